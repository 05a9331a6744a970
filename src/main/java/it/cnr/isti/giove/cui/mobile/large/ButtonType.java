/*
 * Holds the XML binding of a button: one nested label element plus attributes for width, border
 * and the four margins. Because of field access, JAXB reads and writes the fields directly, so the
 * getters and setters serve only Java callers. Each value is a plain reference that stays null
 * when its attribute or element is absent from the XML.
 */
package it.cnr.isti.giove.cui.mobile.large;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Button rendering an activator. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ButtonType", propOrder = {"label"})
public class ButtonType {
    // The only child element of a button; when it is null, no label element is written.
    @XmlElement(name = "label")
    protected LabelType label;
    // Width, border and margins are kept as raw strings, so no unit or number check happens on
    // read or write, and an absent attribute leaves its field null.
    @XmlAttribute
    protected String width;
    @XmlAttribute
    protected String border;
    @XmlAttribute
    protected String borderColor;
    // Unlike border width and color, the style is typed as BorderStyleEnum, so it can hold only a
    // constant of that enum or null.
    @XmlAttribute
    protected BorderStyleEnum borderStyle;
    @XmlAttribute
    protected String marginTop;
    @XmlAttribute
    protected String marginBottom;
    @XmlAttribute
    protected String marginLeft;
    @XmlAttribute
    protected String marginRight;

    public LabelType getLabel() {
        return label;
    }

    public void setLabel(LabelType value) {
        this.label = value;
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
}
