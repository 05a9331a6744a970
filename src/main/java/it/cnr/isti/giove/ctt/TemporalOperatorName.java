/*
 * Maps the CTT temporal operator names to an enum of eight constants with CamelCase XML spellings,
 * and accepts looser names when parsing.
 */
package it.cnr.isti.giove.ctt;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TemporalOperatorName: the CTT temporal operators.
 */
@XmlType(name = "TemporalOperatorName")
@XmlEnum
public enum TemporalOperatorName {

    @XmlEnumValue("SequentialEnabling")
    SEQUENTIAL_ENABLING("SequentialEnabling"),
    @XmlEnumValue("SequentialEnablingInfo")
    SEQUENTIAL_ENABLING_INFO("SequentialEnablingInfo"),
    @XmlEnumValue("Choice")
    CHOICE("Choice"),
    @XmlEnumValue("Interleaving")
    INTERLEAVING("Interleaving"),
    @XmlEnumValue("Synchronization")
    SYNCHRONIZATION("Synchronization"),
    @XmlEnumValue("Disabling")
    DISABLING("Disabling"),
    @XmlEnumValue("SuspendResume")
    SUSPEND_RESUME("SuspendResume"),
    @XmlEnumValue("OrderIndependence")
    ORDER_INDEPENDENCE("OrderIndependence");
    private final String value;

    TemporalOperatorName(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /** Takes the XML value or its end ignoring case, as Taskd's short names ("enabling", "choice"). */
    public static TemporalOperatorName fromValue(String v) {
        // First pass: a full match ignoring case, so choice or CHOICE gives CHOICE.
        for (TemporalOperatorName c: TemporalOperatorName.values()) {
            if (c.value.equalsIgnoreCase(v)) {
                return c;
            }
        }
        // Second pass: a suffix match ignoring case that takes the first constant in declaration
        // order. For example, ing gives SEQUENTIAL_ENABLING, although INTERLEAVING and DISABLING
        // also end that way, so reordering the constants changes such results. A null input fails
        // both passes and throws IllegalArgumentException.
        for (TemporalOperatorName c: TemporalOperatorName.values()) {
            if (v != null && c.value.toLowerCase().endsWith(v.toLowerCase())) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
