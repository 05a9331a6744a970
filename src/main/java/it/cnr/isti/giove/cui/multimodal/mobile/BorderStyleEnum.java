/*
 * Enumerates the border styles solid and dotted for JAXB and converts strings back to these
 * constants.
 */
package it.cnr.isti.giove.cui.multimodal.mobile;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/** Border styles. */
@XmlType(name = "BorderStyleEnum")
@XmlEnum
public enum BorderStyleEnum {

    @XmlEnumValue("solid")
    SOLID("solid"),
    @XmlEnumValue("dotted")
    DOTTED("dotted");
    private final String value;

    BorderStyleEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear scan ignoring case: "Dotted" yields DOTTED; anything else, null included, throws
     * IllegalArgumentException with the given string.
     */
    public static BorderStyleEnum fromValue(String v) {
        for (BorderStyleEnum c : BorderStyleEnum.values()) {
            if (c.value.equalsIgnoreCase(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
