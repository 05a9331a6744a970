/*
 * Lists the two description file kinds, mapped to and from XML by exact constant name. fromValue
 * throws IllegalArgumentException for any other text.
 */
package org.pelvadex.servfaceannotationmodel.v1_2;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "DescriptionFileType")
@XmlEnum
public enum DescriptionFileType {

    WSDL,
    XSD;

    public String value() {
        return name();
    }

    public static DescriptionFileType fromValue(String v) {
        return valueOf(v);
    }

}
