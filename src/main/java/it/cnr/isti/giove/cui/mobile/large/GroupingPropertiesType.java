/*
 * Binds the presentation properties of a grouping: label and help texts, a background, font
 * settings and a position attribute. Child elements are written in the order label, help,
 * background, font_settings. Each is a single optional object, left null when absent.
 */
package it.cnr.isti.giove.cui.mobile.large;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Presentation properties of a grouping. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GroupingPropertiesType", propOrder = {"label", "help", "background", "fontSettings"})
public class GroupingPropertiesType {
    @XmlElement(name = "label")
    protected LabelType label;
    // Help reuses LabelType, so it has the same structure as the label.
    @XmlElement(name = "help")
    protected LabelType help;
    @XmlElement(name = "background")
    protected BackgroundType background;
    // The field name and the XML name differ here: the element is font_settings.
    @XmlElement(name = "font_settings")
    protected FontType fontSettings;
    // The position is an enum attribute; null means the grouping gave none.
    @XmlAttribute
    protected GroupingPositionType position;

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

    public BackgroundType getBackground() {
        return background;
    }

    public void setBackground(BackgroundType value) {
        this.background = value;
    }

    public FontType getFontSettings() {
        return fontSettings;
    }

    public void setFontSettings(FontType value) {
        this.fontSettings = value;
    }

    public GroupingPositionType getPosition() {
        return position;
    }

    public void setPosition(GroupingPositionType value) {
        this.position = value;
    }
}
