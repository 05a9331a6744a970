/*
 * Binds an output-only interactor: an optional text child followed by an optional vocal_output
 * child, plus id and output string attributes. The visual and vocal parts are independent fields,
 * and either may be null.
 */
package it.cnr.isti.giove.cui.multimodal.mobile;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Output-only description interactor. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DescriptionType", propOrder = {"text", "vocalOutput"})
public class DescriptionType {
    @XmlElement(name = "text")
    protected TextType text;
    // The element name vocal_output comes from the annotation; its type is
    // VocalOutputDescriptionType, not the VocalGroupingType used by groupings.
    @XmlElement(name = "vocal_output")
    protected VocalOutputDescriptionType vocalOutput;
    @XmlAttribute
    protected String id;
    // Stored as read; nothing here interprets the output value.
    @XmlAttribute
    protected String output;

    public TextType getText() {
        return text;
    }

    public void setText(TextType value) {
        this.text = value;
    }

    public VocalOutputDescriptionType getVocalOutput() {
        return vocalOutput;
    }

    public void setVocalOutput(VocalOutputDescriptionType value) {
        this.vocalOutput = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getOutput() {
        return output;
    }

    public void setOutput(String value) {
        this.output = value;
    }
}
