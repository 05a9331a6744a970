package org.pelvadex.servfaceannotationmodel.v1_3.annotations;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *                 It has no further sub-elements; a single required attribute
 *                 specifies the type of this reference.
 *
 * <p>
 * Java class for SpecialDataType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SpecialDataType")
public class SpecialDataType
    extends Annotation
{

    @XmlAttribute(required = true)
    protected String type;

    /**
     * Gets the value of the type property.
     *
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setType(String value) {
        this.type = value;
    }

}
