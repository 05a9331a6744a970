/*
 * JAXB binding for a styled text of the multimodal mobile language. Its content, label, help, font
 * and speech are child elements, written in propOrder order, and its layout is held in attributes.
 * With field access the binding uses the annotated fields directly; the accessors only read and
 * write them for application code. Members start null and null ones are left out of the XML
 * written, so each style attribute is optional.
 */
package it.cnr.isti.giove.cui.multimodal.mobile;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** A text with its style. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TextType", propOrder = {"string", "label", "help", "fontSettings", "speech"})
public class TextType {
    // Because it is annotated as an element, this string is written as a string child element, not
    // as the text content of the element.
    @XmlElement(name = "string")
    protected String string;
    @XmlElement(name = "label")
    protected LabelType label;
    // Help shares LabelType with label; the two differ only by their element name, and help is
    // written after label.
    @XmlElement(name = "help")
    protected LabelType help;
    @XmlElement(name = "font_settings")
    protected FontType fontSettings;
    @XmlElement(name = "speech")
    protected VocalType speech;
    @XmlAttribute
    protected RoleType role;
    // Width, margins and border sizes are plain strings. The binding passes them through as
    // written, with no unit or number parsing, so "10px" and "10" are both kept as given.
    @XmlAttribute
    protected String width;
    // An @XmlAttribute with no name takes the field name, so this attribute is written as
    // marginTop, in camel case, and the same holds for the attributes below.
    @XmlAttribute
    protected String marginTop;
    @XmlAttribute
    protected String marginBottom;
    @XmlAttribute
    protected String marginLeft;
    @XmlAttribute
    protected String marginRight;
    @XmlAttribute
    protected String border;
    @XmlAttribute
    protected String borderColor;
    @XmlAttribute
    protected BorderStyleEnum borderStyle;
    // The bottom border has its own width, colour and style, kept apart from border, borderColor
    // and borderStyle; both sets can be present at once.
    @XmlAttribute
    protected String borderBottom;
    @XmlAttribute
    protected String borderBottomColor;
    @XmlAttribute
    protected BorderStyleEnum borderBottomStyle;
    @XmlAttribute
    protected String output;

    public String getString() {
        return string;
    }

    public void setString(String value) {
        this.string = value;
    }

    public LabelType getLabel() {
        return label;
    }

    public void setLabel(LabelType value) {
        this.label = value;
    }

    public LabelType getHelp() {
        return help;
    }

    public void setHelp(LabelType value) {
        this.help = value;
    }

    public FontType getFontSettings() {
        return fontSettings;
    }

    public void setFontSettings(FontType value) {
        this.fontSettings = value;
    }

    public VocalType getSpeech() {
        return speech;
    }

    public void setSpeech(VocalType value) {
        this.speech = value;
    }

    public RoleType getRole() {
        return role;
    }

    public void setRole(RoleType value) {
        this.role = value;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String value) {
        this.width = value;
    }

    public String getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(String value) {
        this.marginTop = value;
    }

    public String getMarginBottom() {
        return marginBottom;
    }

    public void setMarginBottom(String value) {
        this.marginBottom = value;
    }

    public String getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(String value) {
        this.marginLeft = value;
    }

    public String getMarginRight() {
        return marginRight;
    }

    public void setMarginRight(String value) {
        this.marginRight = value;
    }

    public String getBorder() {
        return border;
    }

    public void setBorder(String value) {
        this.border = value;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String value) {
        this.borderColor = value;
    }

    public BorderStyleEnum getBorderStyle() {
        return borderStyle;
    }

    public void setBorderStyle(BorderStyleEnum value) {
        this.borderStyle = value;
    }

    public String getBorderBottom() {
        return borderBottom;
    }

    public void setBorderBottom(String value) {
        this.borderBottom = value;
    }

    public String getBorderBottomColor() {
        return borderBottomColor;
    }

    public void setBorderBottomColor(String value) {
        this.borderBottomColor = value;
    }

    public BorderStyleEnum getBorderBottomStyle() {
        return borderBottomStyle;
    }

    public void setBorderBottomStyle(BorderStyleEnum value) {
        this.borderBottomStyle = value;
    }

    public String getOutput() {
        return output;
    }

    public void setOutput(String value) {
        this.output = value;
    }
}
