package org.pelvadex.servfaceannotationmodel.v1_2;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RootType")
@XmlEnum
public enum RootType {

    /**
     * This annotation model is referring to the root element of a <code>Webservice</code> type.
     * 
     */
    @XmlEnumValue("Webservice")
    WEBSERVICE("Webservice"),

    /**
     * This annotation model is referring to the root element of a <code>GlobalDataType</code> type.
     * 
     */
    @XmlEnumValue("GlobalDataType")
    GLOBAL_DATA_TYPE("GlobalDataType");
    private final String value;

    RootType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static RootType fromValue(String v) {
        for (RootType c: RootType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
