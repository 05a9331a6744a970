/*
 * Maps the validation level attribute to a Java enum with a single constant, error.
 */
package it.cnr.isti.giove.aui;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The levels of a failed validation.
 */
@XmlType(name = "ValidationLevelType")
@XmlEnum
public enum ValidationLevelType {

    @XmlEnumValue("error")
    ERROR("error");

    private final String value;

    ValidationLevelType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches ignoring case, so both ERROR and Error give ERROR. Any other text, null included,
     * throws IllegalArgumentException carrying the input.
     */
    public static ValidationLevelType fromValue(String v) {
        for (ValidationLevelType c : ValidationLevelType.values()) {
            if (c.value.equalsIgnoreCase(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
