/*
 * Enumerates the horizontal alignments left, center and right and converts strings back to these
 * constants.
 */
package it.cnr.isti.giove.cui.multimodal.mobile;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/** Horizontal alignments. */
@XmlType(name = "HorizontalAlignType")
@XmlEnum
public enum HorizontalAlignType {

    @XmlEnumValue("left")
    LEFT("left"),
    @XmlEnumValue("center")
    CENTER("center"),
    @XmlEnumValue("right")
    RIGHT("right");
    private final String value;

    HorizontalAlignType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-insensitive scan over the three constants: "Center" yields CENTER; any other string, or
     * null, throws IllegalArgumentException carrying the input.
     */
    public static HorizontalAlignType fromValue(String v) {
        for (HorizontalAlignType c : HorizontalAlignType.values()) {
            if (c.value.equalsIgnoreCase(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
