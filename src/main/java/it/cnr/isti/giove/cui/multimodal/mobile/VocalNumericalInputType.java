/*
 * JAXB binding for the vocal side of a numerical edit in the multimodal mobile language. A
 * grammar, a request and a vocal feedback are child elements, written in that propOrder order.
 * Each starts null, and a null one is left out of the XML.
 */
package it.cnr.isti.giove.cui.multimodal.mobile;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Vocal counterpart of a numerical edit. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VocalNumericalInputType", propOrder = {"grammar", "request", "vocalFeedback"})
public class VocalNumericalInputType {
    @XmlElement(name = "grammar")
    protected GrammarType grammar;
    @XmlElement(name = "request")
    protected VocalType request;
    // Written under the XML name vocal_feedback, not under the field name.
    @XmlElement(name = "vocal_feedback")
    protected VocalType vocalFeedback;

    public GrammarType getGrammar() {
        return grammar;
    }

    public void setGrammar(GrammarType value) {
        this.grammar = value;
    }

    public VocalType getRequest() {
        return request;
    }

    public void setRequest(VocalType value) {
        this.request = value;
    }

    public VocalType getVocalFeedback() {
        return vocalFeedback;
    }

    public void setVocalFeedback(VocalType value) {
        this.vocalFeedback = value;
    }
}
