/*
 * Binds a text-edit interactor to XML: an optional events element and attributes for id, data
 * reference, current value, hidden and enabled. The events element reuses the nested Events class
 * of NumericalEditFullType, so any change to that class changes this element too.
 */
package it.cnr.isti.giove.aui;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An interactor editing a text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TextEditType", propOrder = {"events"})
public class TextEditType {

    @XmlElement(name = "events")
    protected NumericalEditFullType.Events events;
    @XmlAttribute(name = "id")
    protected String id;
    @XmlAttribute(name = "dataReference")
    protected String dataReference;
    // The text is held as given in an attribute. An empty string and null differ here, since a
    // null value is left out when writing.
    @XmlAttribute(name = "value")
    protected String value;
    @XmlAttribute(name = "hidden")
    protected Boolean hidden;
    @XmlAttribute(name = "enabled")
    protected Boolean enabled;

    public NumericalEditFullType.Events getEvents() {
        return events;
    }

    public void setEvents(NumericalEditFullType.Events value) {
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    // Returns the wrapper, which is null when the attribute is absent, so callers must handle null
    // before unboxing. isEnabled works the same way.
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
