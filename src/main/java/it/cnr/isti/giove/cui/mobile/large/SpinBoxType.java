/*
 * Binds a spin box: optional label, help, warning and error texts as child elements, all of
 * LabelType, plus a width attribute. Elements are written in that order, and any left null are
 * omitted.
 */
package it.cnr.isti.giove.cui.mobile.large;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Spin box rendering a numerical edit. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SpinBoxType", propOrder = {"label", "help", "warning", "error"})
public class SpinBoxType {
    @XmlElement(name = "label")
    protected LabelType label;
    @XmlElement(name = "help")
    protected LabelType help;
    // Warning and error reuse LabelType like label and help, so all four texts share one structure
    // and differ only by element name.
    @XmlElement(name = "warning")
    protected LabelType warning;
    @XmlElement(name = "error")
    protected LabelType error;
    // Width is kept as an unchecked string and is null when the attribute is absent.
    @XmlAttribute
    protected String width;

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

    public String getWidth() {
        return width;
    }

    public void setWidth(String value) {
        this.width = value;
    }
}
