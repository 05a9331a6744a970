/*
 * JAXB binding for the vocal side of a description in the multimodal mobile language: one optional
 * speech child element of VocalType, left out of the XML when null.
 */
package it.cnr.isti.giove.cui.multimodal.mobile;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Vocal counterpart of a description. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VocalOutputDescriptionType", propOrder = {"speech"})
public class VocalOutputDescriptionType {
    @XmlElement(name = "speech")
    protected VocalType speech;

    public VocalType getSpeech() {
        return speech;
    }

    public void setSpeech(VocalType value) {
        this.speech = value;
    }
}
