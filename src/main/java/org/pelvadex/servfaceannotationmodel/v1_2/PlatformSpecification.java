package org.pelvadex.servfaceannotationmodel.v1_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/** A target platform the annotations of an annotation model can be restricted to. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PlatformSpecification")
public class PlatformSpecification {

    @XmlAttribute
    protected String name;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

}
