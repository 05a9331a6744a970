/*
 * Maps a handler element whose content mixes script and change_property children in one list.
 */
package it.cnr.isti.giove.aui;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * A handler of an event: scripts and property changes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ActivationHandlerType", propOrder = {"scriptOrChangeProperty"})
public class ActivationHandlerType {

    // An entry is written as script when it is a SequenceType and as change_property when it is a
    // ChangePropertyType; on reading, each child becomes an instance of the matching class,
    // keeping document order.
    @XmlElements({
        @XmlElement(name = "script", type = SequenceType.class),
        @XmlElement(name = "change_property", type = ChangePropertyType.class)
    })
    protected List<Object> scriptOrChangeProperty;

    // Created empty on first call and returned live, so the caller fills it in place.
    public List<Object> getScriptOrChangeProperty() {
        if (scriptOrChangeProperty == null) {
            scriptOrChangeProperty = new ArrayList<Object>();
        }
        return this.scriptOrChangeProperty;
    }
}
