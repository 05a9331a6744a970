package org.pelvadex.servfaceannotationmodel.v1_3.annotations;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FeedbackType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * <simpleType name="FeedbackType">
 *   <restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     <enumeration value="Label"/>
 *     <enumeration value="Help"/>
 *     <enumeration value="Error"/>
 *     <enumeration value="Warning"/>
 *     <enumeration value="Status"/>
 *     <enumeration value="ButtonLabel"/>
 *   </restriction>
 * </simpleType>
 * </pre>
 * 
 */
@XmlType(name = "FeedbackType")
@XmlEnum
public enum FeedbackType {

    @XmlEnumValue("Label")
    LABEL("Label"),
    @XmlEnumValue("Help")
    HELP("Help"),
    @XmlEnumValue("Error")
    ERROR("Error"),
    @XmlEnumValue("Warning")
    WARNING("Warning"),
    @XmlEnumValue("Status")
    STATUS("Status"),
    @XmlEnumValue("ButtonLabel")
    BUTTON_LABEL("ButtonLabel");
    private final String value;

    FeedbackType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static FeedbackType fromValue(String v) {
        for (FeedbackType c: FeedbackType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
