/*
 * Binds a text field: label, help, warning and error texts, an optional suggestion, and attributes
 * for password mode, width and border. Children are written in the order label, help, warning,
 * error, suggestion, and each is omitted when null.
 */
package it.cnr.isti.giove.cui.mobile.large;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Text field rendering a text edit. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TextFieldType", propOrder = {"label", "help", "warning", "error", "suggestion"})
public class TextFieldType {
    @XmlElement(name = "label")
    protected LabelType label;
    @XmlElement(name = "help")
    protected LabelType help;
    @XmlElement(name = "warning")
    protected LabelType warning;
    @XmlElement(name = "error")
    protected LabelType error;
    // The suggestion uses its own SuggestionType, unlike the four texts above, which share
    // LabelType.
    @XmlElement(name = "suggestion")
    protected SuggestionType suggestion;
    // This is a Boolean rather than a boolean, so an absent password attribute leaves null instead
    // of false.
    @XmlAttribute
    protected Boolean password;
    @XmlAttribute
    protected String width;
    @XmlAttribute
    protected String border;
    @XmlAttribute
    protected String borderColor;
    // Border width and color are strings and the style is a BorderStyleEnum, matching the border
    // attributes of a button.
    @XmlAttribute
    protected BorderStyleEnum borderStyle;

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

    public LabelType getWarning() {
        return warning;
    }

    public void setWarning(LabelType value) {
        this.warning = value;
    }

    public LabelType getError() {
        return error;
    }

    public void setError(LabelType value) {
        this.error = value;
    }

    public SuggestionType getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(SuggestionType value) {
        this.suggestion = value;
    }

    // Returns the boxed value as stored, so it may be null. Code such as if (field.isPassword())
    // unboxes it and throws NullPointerException when the attribute was absent;
    // Boolean.TRUE.equals(field.isPassword()) avoids that.
    public Boolean isPassword() {
        return password;
    }

    public void setPassword(Boolean value) {
        this.password = value;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String value) {
        this.width = value;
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
}
