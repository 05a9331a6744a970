package org.pelvadex.servfaceannotationmodel.v1_3.annotations;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ExpressionType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * <simpleType name="ExpressionType">
 *   <restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     <enumeration value="Condition"/>
 *     <enumeration value="SimpleCalculation"/>
 *     <enumeration value="REGEX"/>
 *   </restriction>
 * </simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ExpressionType")
@XmlEnum
public enum ExpressionType {

    @XmlEnumValue("Condition")
    CONDITION("Condition"),
    @XmlEnumValue("SimpleCalculation")
    SIMPLE_CALCULATION("SimpleCalculation"),
    REGEX("REGEX");
    private final String value;

    ExpressionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static ExpressionType fromValue(String v) {
        for (ExpressionType c: ExpressionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
