/*
 * Lists three communication modes, each tied to the exact string its XML form uses, which
 * fromValue maps back to a constant.
 */
package org.pelvadex.servfaceannotationmodel.v1_2.annotations;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CommunicationType.
 */
@XmlType(name = "CommunicationType")
@XmlEnum
public enum CommunicationType {

    @XmlEnumValue("Polling")
    POLLING("Polling"),
    @XmlEnumValue("LongPolling")
    LONG_POLLING("LongPolling"),
    @XmlEnumValue("Push")
    PUSH("Push");
    /**
     * Holds the same text as the constant's XmlEnumValue, which value() returns and fromValue
     * matches.
     */
    private final String value;

    CommunicationType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive, so "Polling" gives POLLING but "polling" or null
     * throws IllegalArgumentException.
     */
    public static CommunicationType fromValue(String v) {
        for (CommunicationType c : CommunicationType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
