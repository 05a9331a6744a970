/*
 * Binds font settings carried entirely as attributes: a font name enum, size, color and weight
 * strings, and a horizontal alignment enum. The empty propOrder reflects that there are no child
 * elements.
 */
package it.cnr.isti.giove.cui.mobile.large;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/** Font settings. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FontType", propOrder = {})
public class FontType {
    // The font name is limited to FontValueType constants, while size, color and weight below are
    // unchecked strings.
    @XmlAttribute
    protected FontValueType name;
    @XmlAttribute
    protected String size;
    @XmlAttribute
    protected String color;
    @XmlAttribute
    protected String weight;
    // Alignment is typed as HorizontalAlignType; null means the attribute was absent.
    @XmlAttribute
    protected HorizontalAlignType align;

    public FontValueType getName() {
        return name;
    }

    public void setName(FontValueType value) {
        this.name = value;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String value) {
        this.size = value;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String value) {
        this.color = value;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String value) {
        this.weight = value;
    }

    public HorizontalAlignType getAlign() {
        return align;
    }

    public void setAlign(HorizontalAlignType value) {
        this.align = value;
    }
}
