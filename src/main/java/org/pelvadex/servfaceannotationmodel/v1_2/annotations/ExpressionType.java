/*
 * Names the kinds of expression an Expression annotation holds, each constant paired with its
 * exact XML string.
 */
package org.pelvadex.servfaceannotationmodel.v1_2.annotations;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ExpressionType.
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

    /**
     * Exact, case-sensitive match: "Condition" gives CONDITION, while "condition" or null throws.
     */
    public static ExpressionType fromValue(String v) {
        for (ExpressionType c : ExpressionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
