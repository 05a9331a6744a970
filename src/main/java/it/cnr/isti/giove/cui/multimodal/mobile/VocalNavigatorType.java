/*
 * JAXB binding for the vocal side of a navigator in the multimodal mobile language: one optional
 * prompt child element of VocalType, left out of the XML when null.
 */
package it.cnr.isti.giove.cui.multimodal.mobile;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Vocal counterpart of a navigator. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VocalNavigatorType", propOrder = {"prompt"})
public class VocalNavigatorType {
    @XmlElement(name = "prompt")
    protected VocalType prompt;

    public VocalType getPrompt() {
        return prompt;
    }

    public void setPrompt(VocalType value) {
        this.prompt = value;
    }
}
