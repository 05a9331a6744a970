package org.pelvadex.servfaceannotationmodel.v1_3.annotations;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CommunicationType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * <simpleType name="CommunicationType">
 *   <restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     <enumeration value="Polling"/>
 *     <enumeration value="LongPolling"/>
 *     <enumeration value="Push"/>
 *   </restriction>
 * </simpleType>
 * </pre>
 * 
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
    private final String value;

    CommunicationType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static CommunicationType fromValue(String v) {
        for (CommunicationType c: CommunicationType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
