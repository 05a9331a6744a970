/*
 * Lists the kinds of external function, with one constant whose XML spelling is web_service.
 */
package it.cnr.isti.giove.aui;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The kinds of external function.
 */
@XmlType(name = "ExternalFunctionEnum")
@XmlEnum
public enum ExternalFunctionEnum {

    @XmlEnumValue("web_service")
    WEB_SERVICE("web_service");

    private final String value;

    ExternalFunctionEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching ignores case, so "WEB_SERVICE" also returns WEB_SERVICE; any other string, or null,
     * throws IllegalArgumentException.
     */
    public static ExternalFunctionEnum fromValue(String v) {
        for (ExternalFunctionEnum c : ExternalFunctionEnum.values()) {
            if (c.value.equalsIgnoreCase(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
