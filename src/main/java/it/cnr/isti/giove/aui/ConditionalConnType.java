/*
 * Maps a conditional connection: the interactor it is attached to plus an ordered list of target
 * children.
 */
package it.cnr.isti.giove.aui;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A connection loading one of several presentations, by condition.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConditionalConnType", propOrder = {"target"})
public class ConditionalConnType {

    @XmlElement(name = "target")
    protected List<TargetType> target;
    @XmlAttribute(name = "interactorId")
    protected String interactorId;

    // Created empty on first call; targets are appended to the returned live list, and list order
    // is the order they are written and read back.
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
