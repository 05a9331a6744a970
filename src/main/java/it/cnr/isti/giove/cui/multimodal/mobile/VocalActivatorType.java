/*
 * JAXB binding for the vocal side of an activator in the multimodal mobile language: a single
 * optional submit child element, left out of the XML when null.
 */
package it.cnr.isti.giove.cui.multimodal.mobile;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Vocal counterpart of an activator. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VocalActivatorType", propOrder = {"submit"})
public class VocalActivatorType {
    @XmlElement(name = "submit")
    protected SubmitType submit;

    public SubmitType getSubmit() {
        return submit;
    }

    public void setSubmit(SubmitType value) {
        this.submit = value;
    }
}
