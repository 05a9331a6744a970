/*
 * Binds an image that has no child elements, only attributes: alternative text, a source string
 * and a vertical alignment.
 */
package it.cnr.isti.giove.cui.multimodal.mobile;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/** An image. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImageType", propOrder = {})
public class ImageType {
    @XmlAttribute
    protected String alt;
    // Kept as given; nothing here resolves or checks the source.
    @XmlAttribute
    protected String source;
    // Enum-typed, so only values that VerticalAlignType defines map to a constant; an absent
    // attribute leaves null.
    @XmlAttribute
    protected VerticalAlignType verticalAlign;

    public String getAlt() {
        return alt;
    }

    public void setAlt(String value) {
        this.alt = value;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String value) {
        this.source = value;
    }

    public VerticalAlignType getVerticalAlign() {
        return verticalAlign;
    }

    public void setVerticalAlign(VerticalAlignType value) {
        this.verticalAlign = value;
    }
}
