package org.pelvadex.servfaceannotationmodel.v1_3;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für DescriptionFileType.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * <p>
 * <pre>
 * &lt;simpleType name="DescriptionFileType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="WSDL"/>
 *     &lt;enumeration value="XSD"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * @generated 
 * 
 */
@XmlType(name = "DescriptionFileType")
@XmlEnum
public enum DescriptionFileType {

    WSDL,
    XSD;

    public String value() {
        return name();
    }

    public static DescriptionFileType fromValue(String v) {
        return valueOf(v);
    }

}
