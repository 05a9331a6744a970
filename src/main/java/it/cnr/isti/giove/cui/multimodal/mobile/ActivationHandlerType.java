/*
 * Binds an event handler whose one optional script child, a SequenceType, is read from the script
 * element; a missing element leaves the field null.
 */
package it.cnr.isti.giove.cui.multimodal.mobile;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Handler of an event. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ActivationHandlerType", propOrder = {"script"})
public class ActivationHandlerType {
    @XmlElement(name = "script")
    protected SequenceType script;

    public SequenceType getScript() {
        return script;
    }

    public void setScript(SequenceType value) {
        this.script = value;
    }
}
