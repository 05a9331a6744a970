/*
 * Maps the font-name attribute text to a Java constant; only one constant exists, bound to the
 * lowercase text arial.
 */
package it.cnr.isti.giove.cui.mobile.large;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/** Font names. */
@XmlType(name = "FontValueType")
@XmlEnum
public enum FontValueType {

    @XmlEnumValue("arial")
    ARIAL("arial");
    private final String value;

    FontValueType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Looks up a constant by its text while ignoring case, so "Arial" gives ARIAL; any other text,
     * including null, throws IllegalArgumentException.
     */
    public static FontValueType fromValue(String v) {
        for (FontValueType c : FontValueType.values()) {
            if (c.value.equalsIgnoreCase(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
