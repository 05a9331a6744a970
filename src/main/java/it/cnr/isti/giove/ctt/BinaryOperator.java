/*
 * Maps the operator attribute of a condition group to an enum of twelve constants: three logical
 * operators, three string tests and six comparisons. Each constant keeps its lower-case XML
 * spelling.
 */
package it.cnr.isti.giove.ctt;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BinaryOperator: the operator of a condition group (logical or comparison).
 */
@XmlType(name = "BinaryOperator")
@XmlEnum
public enum BinaryOperator {

    @XmlEnumValue("and")
    AND("and"),
    @XmlEnumValue("or")
    OR("or"),
    @XmlEnumValue("xor")
    XOR("xor"),
    @XmlEnumValue("contains")
    CONTAINS("contains"),
    @XmlEnumValue("starts")
    STARTS("starts"),
    @XmlEnumValue("ends")
    ENDS("ends"),
    @XmlEnumValue("gt")
    GT("gt"),
    @XmlEnumValue("gteq")
    GTEQ("gteq"),
    @XmlEnumValue("lt")
    LT("lt"),
    @XmlEnumValue("lteq")
    LTEQ("lteq"),
    @XmlEnumValue("eq")
    EQ("eq"),
    @XmlEnumValue("neq")
    NEQ("neq");
    private final String value;

    BinaryOperator(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in declaration order and matches exactly, case included. For example,
     * gteq gives GTEQ, but GTEQ or null throws IllegalArgumentException carrying the input.
     */
    public static BinaryOperator fromValue(String v) {
        for (BinaryOperator c: BinaryOperator.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
