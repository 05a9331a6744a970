/*
 * Maps the row and column values of the XML to constants and back.
 */
package it.cnr.isti.giove.cui.mobile.large;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/** Layout of the elements of a grouping. */
@XmlType(name = "GroupingPositionType")
@XmlEnum
public enum GroupingPositionType {

    @XmlEnumValue("row")
    ROW("row"),
    @XmlEnumValue("column")
    COLUMN("column");
    private final String value;

    GroupingPositionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Loops over values() with equalsIgnoreCase, so "Column" yields COLUMN; anything else, null
     * included, ends in IllegalArgumentException whose message is the input.
     */
    public static GroupingPositionType fromValue(String v) {
        for (GroupingPositionType c : GroupingPositionType.values()) {
            if (c.value.equalsIgnoreCase(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
