/*
 * JAXB binding for the vocal side of a choice in the multimodal mobile language. A question and a
 * vocal feedback are both VocalType child elements, written in that order. Either may be null, and
 * a null one is left out of the XML.
 */
package it.cnr.isti.giove.cui.multimodal.mobile;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Vocal counterpart of a choice. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VocalSelectionType", propOrder = {"question", "vocalFeedback"})
public class VocalSelectionType {
    @XmlElement(name = "question")
    protected VocalType question;
    @XmlElement(name = "vocal_feedback")
    protected VocalType vocalFeedback;

    public VocalType getQuestion() {
        return question;
    }

    public void setQuestion(VocalType value) {
        this.question = value;
    }

    public VocalType getVocalFeedback() {
        return vocalFeedback;
    }

    public void setVocalFeedback(VocalType value) {
        this.vocalFeedback = value;
    }
}
