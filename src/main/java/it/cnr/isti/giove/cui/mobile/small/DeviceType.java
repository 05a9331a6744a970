/*
 * Maps the device_type attribute values smartphone and pda to enum constants for JAXB, and turns
 * strings read elsewhere back into these constants.
 */
package it.cnr.isti.giove.cui.mobile.small;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The kinds of device a mobile small CUI is for.
 */
@XmlType(name = "device_type")
@XmlEnum
public enum DeviceType {

    @XmlEnumValue("smartphone")
    SMARTPHONE("smartphone"),
    @XmlEnumValue("pda")
    PDA("pda");
    private final String value;

    DeviceType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches ignoring case, so "PDA" or "Pda" both yield PDA; a string matching no constant, null
     * included, throws IllegalArgumentException carrying that string.
     */
    public static DeviceType fromValue(String v) {
        for (DeviceType c: DeviceType.values()) {
            if (c.value.equalsIgnoreCase(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
