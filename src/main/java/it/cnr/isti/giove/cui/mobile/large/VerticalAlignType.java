/*
 * Maps vertical alignment text to three constants, top, middle and bottom, each keeping its
 * lowercase XML text for value().
 */
package it.cnr.isti.giove.cui.mobile.large;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/** Vertical alignments. */
@XmlType(name = "VerticalAlignType")
@XmlEnum
public enum VerticalAlignType {

    @XmlEnumValue("top")
    TOP("top"),
    @XmlEnumValue("middle")
    MIDDLE("middle"),
    @XmlEnumValue("bottom")
    BOTTOM("bottom");
    private final String value;

    VerticalAlignType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants and matches ignoring case, so "Middle" gives MIDDLE; anything else,
     * including null, throws IllegalArgumentException.
     */
    public static VerticalAlignType fromValue(String v) {
        for (VerticalAlignType c : VerticalAlignType.values()) {
            if (c.value.equalsIgnoreCase(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
