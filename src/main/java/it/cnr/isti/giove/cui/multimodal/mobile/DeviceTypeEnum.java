/*
 * Enumerates the device kinds smartphone and tablet for the deviceType attribute of this
 * language's interface root, and converts strings back to them.
 */
package it.cnr.isti.giove.cui.multimodal.mobile;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/** Kind of device the interface is meant for. */
@XmlType(name = "DeviceTypeEnum")
@XmlEnum
public enum DeviceTypeEnum {

    @XmlEnumValue("smartphone")
    SMARTPHONE("smartphone"),
    @XmlEnumValue("tablet")
    TABLET("tablet");
    private final String value;

    DeviceTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Ignores case, so "TABLET" gives TABLET; "pda", which this enum lacks, or null throws
     * IllegalArgumentException with that string.
     */
    public static DeviceTypeEnum fromValue(String v) {
        for (DeviceTypeEnum c : DeviceTypeEnum.values()) {
            if (c.value.equalsIgnoreCase(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
