package org.pelvadex.servfaceannotationmodel.v1_3;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für RootType.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * <p>
 * <pre>
 * &lt;simpleType name="RootType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Webservice"/>
 *     &lt;enumeration value="GlobalDataType"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * @generated 
 * 
 */
@XmlType(name = "RootType")
@XmlEnum
public enum RootType {

    @XmlEnumValue("Webservice")
    WEBSERVICE("Webservice"),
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
        for (RootType c : RootType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
