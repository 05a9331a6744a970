/*
 * Binds one possible destination of a connection: an optional condition literal and the name of
 * the presentation to load. Only the structure is stored; nothing here evaluates the condition or
 * looks up the presentation.
 */
package it.cnr.isti.giove.aui;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A target presentation of a conditional connection.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TargetType", propOrder = {"condition"})
public class TargetType {

    // This is a single literal, not a group, so a compound test cannot be expressed here.
    @XmlElement(name = "condition")
    protected PropertyConditionLiteral condition;
    @XmlAttribute(name = "presentationToLoad")
    protected String presentationToLoad;

    public PropertyConditionLiteral getCondition() {
        return condition;
    }

    public void setCondition(PropertyConditionLiteral value) {
        this.condition = value;
    }

    public String getPresentationToLoad() {
        return presentationToLoad;
    }

    public void setPresentationToLoad(String value) {
        this.presentationToLoad = value;
    }
}
