/*
 * Maps a task's Category attribute to an enum of five constants, each stored with its lower-case
 * XML spelling.
 */
package it.cnr.isti.giove.ctt;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Category: the kind of a task (who performs it).
 */
@XmlType(name = "Category")
@XmlEnum
public enum Category {

    @XmlEnumValue("abstraction")
    ABSTRACTION("abstraction"),
    @XmlEnumValue("user")
    USER("user"),
    @XmlEnumValue("interaction")
    INTERACTION("interaction"),
    @XmlEnumValue("application")
    APPLICATION("application"),
    @XmlEnumValue("cooperation")
    COOPERATION("cooperation");
    private final String value;

    Category(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares with equals, so matching is case-sensitive. For example, user gives USER, while
     * User or null throws IllegalArgumentException with the input as its message.
     */
    public static Category fromValue(String v) {
        for (Category c: Category.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
