/*
 * Binds a single-choice interactor to XML: its choice elements in order, an optional events
 * element, and attributes for id, data reference, cardinality, hidden and enabled. The events
 * element reuses the nested Events class of MultipleChoiceType, so both interactors share one
 * events structure.
 */
package it.cnr.isti.giove.aui;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An interactor selecting one of its choice elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SingleChoiceType", propOrder = {"choiceElement", "events"})
public class SingleChoiceType {

    // Written before events, per propOrder. The list may be empty, and then no choice_element is
    // written.
    @XmlElement(name = "choice_element")
    protected List<ChoiceElementType> choiceElement;
    @XmlElement(name = "events")
    protected MultipleChoiceType.Events events;
    @XmlAttribute(name = "id")
    protected String id;
    @XmlAttribute(name = "dataReference")
    protected String dataReference;
    // A BigInteger holds whatever integer the attribute carries, with no size limit. Nothing here
    // checks its range or compares it with the number of choice elements.
    @XmlAttribute(name = "cardinality")
    protected BigInteger cardinality;
    @XmlAttribute(name = "hidden")
    protected Boolean hidden;
    @XmlAttribute(name = "enabled")
    protected Boolean enabled;

    public List<ChoiceElementType> getChoiceElement() {
        if (choiceElement == null) {
            choiceElement = new ArrayList<ChoiceElementType>();
        }
        return this.choiceElement;
    }

    public MultipleChoiceType.Events getEvents() {
        return events;
    }

    public void setEvents(MultipleChoiceType.Events value) {
        this.events = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getDataReference() {
        return dataReference;
    }

    public void setDataReference(String value) {
        this.dataReference = value;
    }

    public BigInteger getCardinality() {
        return cardinality;
    }

    public void setCardinality(BigInteger value) {
        this.cardinality = value;
    }

    // Returns the wrapper, which is null when the attribute was absent, so unboxing it directly in
    // a condition throws NullPointerException. isEnabled behaves the same way.
    public Boolean isHidden() {
        return hidden;
    }

    public void setHidden(Boolean value) {
        this.hidden = value;
    }

    public Boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean value) {
        this.enabled = value;
    }
}
