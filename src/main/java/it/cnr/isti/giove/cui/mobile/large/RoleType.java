/*
 * Maps the role attribute of a text to one of three constants, normal, heading1 and heading2, each
 * keeping its XML text.
 */
package it.cnr.isti.giove.cui.mobile.large;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/** Role of a text. */
@XmlType(name = "RoleType")
@XmlEnum
public enum RoleType {

    @XmlEnumValue("normal")
    NORMAL("normal"),
    @XmlEnumValue("heading1")
    HEADING_1("heading1"),
    @XmlEnumValue("heading2")
    HEADING_2("heading2");
    private final String value;

    RoleType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares ignoring case, so "Heading1" yields HEADING_1; unknown text or null throws
     * IllegalArgumentException.
     */
    public static RoleType fromValue(String v) {
        for (RoleType c : RoleType.values()) {
            if (c.value.equalsIgnoreCase(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
