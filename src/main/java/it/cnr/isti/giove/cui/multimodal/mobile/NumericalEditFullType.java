/*
 * Binds a numeric input interactor with a spin_box child for the visual form and a
 * vocal_numerical_input child for the voice form, in that order. Its id, input, prompt and
 * feedback attributes are plain strings. Neither child is required by this code, so both getters
 * may return null.
 */
package it.cnr.isti.giove.cui.multimodal.mobile;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Numerical edit interactor. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NumericalEditFullType", propOrder = {"spinBox", "vocalNumericalInput"})
public class NumericalEditFullType {
    // The XML name spin_box differs from the field name and is set by this annotation.
    @XmlElement(name = "spin_box")
    protected SpinBoxType spinBox;
    @XmlElement(name = "vocal_numerical_input")
    protected VocalNumericalInputType vocalNumericalInput;
    @XmlAttribute
    protected String id;
    // No attribute here is parsed or validated; values are stored exactly as in the document.
    @XmlAttribute
    protected String input;
    @XmlAttribute
    protected String prompt;
    @XmlAttribute
    protected String feedback;

    public SpinBoxType getSpinBox() {
        return spinBox;
    }

    public void setSpinBox(SpinBoxType value) {
        this.spinBox = value;
    }

    public VocalNumericalInputType getVocalNumericalInput() {
        return vocalNumericalInput;
    }

    public void setVocalNumericalInput(VocalNumericalInputType value) {
        this.vocalNumericalInput = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getInput() {
        return input;
    }

    public void setInput(String value) {
        this.input = value;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String value) {
        this.prompt = value;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String value) {
        this.feedback = value;
    }
}
