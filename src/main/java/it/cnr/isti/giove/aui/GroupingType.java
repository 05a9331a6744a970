/*
 * Maps a grouping element: a container whose one mixed list holds interactors, repeaters and
 * further groupings, so groups nest to any depth. Each child's element name comes from its class,
 * and three optional attributes control visibility and continuous updating.
 */
package it.cnr.isti.giove.aui;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * A grouping of interactors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GroupingType", propOrder = {"interactorExpressGroup"})
public class GroupingType {

    // The runtime class of each entry selects its element name, e.g. a DescriptionType is written
    // as description and a nested GroupingType as grouping; entries keep list order on write and
    // document order on read.
    @XmlElements({
        @XmlElement(name = "grouping", type = GroupingType.class),
        @XmlElement(name = "repeater", type = RepeaterType.class),
        @XmlElement(name = "activator", type = ActivatorType.class),
        @XmlElement(name = "navigator", type = NavigatorType.class),
        @XmlElement(name = "single_choice", type = SingleChoiceType.class),
        @XmlElement(name = "multiple_choice", type = MultipleChoiceType.class),
        @XmlElement(name = "text_edit", type = TextEditType.class),
        @XmlElement(name = "numerical_edit_full", type = NumericalEditFullType.class),
        @XmlElement(name = "description", type = DescriptionType.class),
        @XmlElement(name = "alarm", type = AlarmType.class),
        @XmlElement(name = "feedback", type = FeedbackType.class)
    })
    protected List<Object> interactorExpressGroup;
    @XmlAttribute(name = "id")
    protected String id;
    // Boolean wrappers: null means the attribute is absent, so unboxing isHidden() or
    // isContinuousUpdate() straight into a boolean throws NullPointerException when it was never
    // set.
    @XmlAttribute(name = "hidden")
    protected Boolean hidden;
    @XmlAttribute(name = "continuousUpdate")
    protected Boolean continuousUpdate;
    // Only a string; nothing here links it to an external function or requires continuousUpdate to
    // be true.
    @XmlAttribute(name = "continuousUpdateFunction")
    protected String continuousUpdateFunction;

    public List<Object> getInteractorExpressGroup() {
        if (interactorExpressGroup == null) {
            interactorExpressGroup = new ArrayList<Object>();
        }
        return this.interactorExpressGroup;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public Boolean isHidden() {
        return hidden;
    }

    public void setHidden(Boolean value) {
        this.hidden = value;
    }

    public Boolean isContinuousUpdate() {
        return continuousUpdate;
    }

    public void setContinuousUpdate(Boolean value) {
        this.continuousUpdate = value;
    }

    public String getContinuousUpdateFunction() {
        return continuousUpdateFunction;
    }

    public void setContinuousUpdateFunction(String value) {
        this.continuousUpdateFunction = value;
    }
}
