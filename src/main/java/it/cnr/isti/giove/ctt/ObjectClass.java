/*
 * Maps a task object's class attribute to an enum of eleven data classes, each stored with its
 * capitalised XML spelling.
 */
package it.cnr.isti.giove.ctt;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ObjectClass: the data class of a task object.
 */
@XmlType(name = "ObjectClass")
@XmlEnum
public enum ObjectClass {

    @XmlEnumValue("Text")
    TEXT("Text"),
    @XmlEnumValue("Numerical")
    NUMERICAL("Numerical"),
    @XmlEnumValue("Object")
    OBJECT("Object"),
    @XmlEnumValue("Description")
    DESCRIPTION("Description"),
    @XmlEnumValue("Position")
    POSITION("Position"),
    @XmlEnumValue("String")
    STRING("String"),
    @XmlEnumValue("Decimal")
    DECIMAL("Decimal"),
    @XmlEnumValue("Integer")
    INTEGER("Integer"),
    @XmlEnumValue("Boolean")
    BOOLEAN("Boolean"),
    @XmlEnumValue("Date")
    DATE("Date"),
    @XmlEnumValue("Time")
    TIME("Time");
    private final String value;

    ObjectClass(String v) {
        value = v;
    }

    /**
     * Returns the XML spelling. Because the spellings are distinct, fromValue(c.value()) gives c
     * back for every constant.
     */
    public String value() {
        return value;
    }

    /**
     * Matches exactly and case-sensitively, in declaration order. For example, Integer gives
     * INTEGER, but integer or null throws IllegalArgumentException. No suffix fallback is tried.
     */
    public static ObjectClass fromValue(String v) {
        for (ObjectClass c: ObjectClass.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
