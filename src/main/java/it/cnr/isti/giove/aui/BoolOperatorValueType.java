/*
 * Lists the condition operators, each constant holding the lowercase string used as its XML
 * spelling.
 */
package it.cnr.isti.giove.aui;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The operators of a condition: comparisons and logical connectives.
 */
@XmlType(name = "BoolOperatorValueType")
@XmlEnum
public enum BoolOperatorValueType {

    @XmlEnumValue("eq")
    EQ("eq"),
    @XmlEnumValue("neq")
    NEQ("neq"),
    @XmlEnumValue("lt")
    LT("lt"),
    @XmlEnumValue("lte")
    LTE("lte"),
    @XmlEnumValue("gt")
    GT("gt"),
    @XmlEnumValue("gte")
    GTE("gte"),
    @XmlEnumValue("and")
    AND("and"),
    @XmlEnumValue("or")
    OR("or"),
    @XmlEnumValue("not")
    NOT("not");

    private final String value;

    BoolOperatorValueType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans all constants and compares without case, so "EQ" and "eq" both give EQ; an unknown
     * string throws IllegalArgumentException, and so does null, since equalsIgnoreCase(null) is
     * false for every constant.
     */
    public static BoolOperatorValueType fromValue(String v) {
        for (BoolOperatorValueType c : BoolOperatorValueType.values()) {
            if (c.value.equalsIgnoreCase(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
