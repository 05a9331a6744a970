/*
 * Binds a label whose content is a mixed sequence of text and image elements, followed by an
 * optional background and three border attributes. Texts and images share one list in document
 * order, so a label reading text, image, text keeps that interleaving.
 */
package it.cnr.isti.giove.cui.multimodal.mobile;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/** Label made of texts and images. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LabelType", propOrder = {"textOrImage", "background"})
public class LabelType {
    // Element name text yields TextType and image yields ImageType; on marshal the entry's class
    // selects the element name.
    @XmlElements({
        @XmlElement(name = "text", type = TextType.class),
        @XmlElement(name = "image", type = ImageType.class)
    })
    protected List<Object> textOrImage;
    @XmlElement(name = "background")
    protected BackgroundType background;
    // Border and borderColor stay raw strings; only borderStyle is restricted, to solid or dotted.
    @XmlAttribute
    protected String border;
    @XmlAttribute
    protected String borderColor;
    @XmlAttribute
    protected BorderStyleEnum borderStyle;

    // Live list created empty on first call; callers add TextType or ImageType objects and check
    // each entry's class when reading.
    public List<Object> getTextOrImage() {
        if (textOrImage == null) {
            textOrImage = new ArrayList<Object>();
        }
        return this.textOrImage;
    }

    public BackgroundType getBackground() {
        return background;
    }

    public void setBackground(BackgroundType value) {
        this.background = value;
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
