/*
 * Binds a connection keyed by an interactor id attribute, with any number of target child elements
 * kept in document order in one list.
 */
package it.cnr.isti.giove.cui.mobile.large;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Connection whose target presentation depends on conditions. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConditionalConnType", propOrder = {"target"})
public class ConditionalConnType {
    @XmlElement(name = "target")
    protected List<TargetType> target;
    @XmlAttribute
    protected String interactorId;

    // Creates the list on first call and returns the live list, so callers add targets through it.
    // There is no setter, and a connection with no target elements gives an empty list rather than
    // null.
    public List<TargetType> getTarget() {
        if (target == null) {
            target = new ArrayList<TargetType>();
        }
        return this.target;
    }

    public String getInteractorId() {
        return interactorId;
    }

    public void setInteractorId(String value) {
        this.interactorId = value;
    }
}
