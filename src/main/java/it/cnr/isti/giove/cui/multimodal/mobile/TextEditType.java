/*
 * JAXB binding for a text edit interactor of the multimodal mobile language. With field access the
 * binding reads and writes the annotated fields directly, so the getters and setters are plain
 * accessors for application code. The graphical part, text_field, and the vocal part,
 * vocal_textual_input, are child elements written in propOrder order. The five strings become XML
 * attributes named after their fields, such as id and prompt. Every member starts null, and a null
 * member is left out of the XML written.
 */
package it.cnr.isti.giove.cui.multimodal.mobile;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Text edit interactor. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TextEditType", propOrder = {"textField", "vocalTextualInput"})
public class TextEditType {
    // propOrder lists this field by its Java name, so renaming the field means editing propOrder
    // too.
    @XmlElement(name = "text_field")
    protected TextFieldType textField;
    @XmlElement(name = "vocal_textual_input")
    protected VocalTextInputType vocalTextualInput;
    @XmlAttribute
    protected String id;
    @XmlAttribute
    protected String value;
    @XmlAttribute
    protected String input;
    @XmlAttribute
    protected String prompt;
    @XmlAttribute
    protected String feedback;

    public TextFieldType getTextField() {
        return textField;
    }

    public void setTextField(TextFieldType value) {
        this.textField = value;
    }

    public VocalTextInputType getVocalTextualInput() {
        return vocalTextualInput;
    }

    public void setVocalTextualInput(VocalTextInputType value) {
        this.vocalTextualInput = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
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
