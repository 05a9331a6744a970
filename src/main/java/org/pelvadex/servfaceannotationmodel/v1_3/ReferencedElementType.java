package org.pelvadex.servfaceannotationmodel.v1_3;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für ReferencedElementType.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * <p>
 * <pre>
 * &lt;simpleType name="ReferencedElementType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Service"/>
 *     &lt;enumeration value="Operation"/>
 *     &lt;enumeration value="DataType"/>
 *     &lt;enumeration value="DataTypeElement"/>
 *     &lt;enumeration value="Parameter"/>
 *     &lt;enumeration value="ParameterElement"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * @generated 
 * 
 */
@XmlType(name = "ReferencedElementType")
@XmlEnum
public enum ReferencedElementType {

    @XmlEnumValue("Service")
    SERVICE("Service"),
    @XmlEnumValue("Operation")
    OPERATION("Operation"),
    @XmlEnumValue("DataType")
    DATA_TYPE("DataType"),
    @XmlEnumValue("DataTypeElement")
    DATA_TYPE_ELEMENT("DataTypeElement"),
    @XmlEnumValue("Parameter")
    PARAMETER("Parameter"),
    @XmlEnumValue("ParameterElement")
    PARAMETER_ELEMENT("ParameterElement");
    private final String value;

    ReferencedElementType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static ReferencedElementType fromValue(String v) {
        for (ReferencedElementType c : ReferencedElementType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
