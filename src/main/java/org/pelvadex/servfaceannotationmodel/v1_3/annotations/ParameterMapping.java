package org.pelvadex.servfaceannotationmodel.v1_3.annotations;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParameterMapping")
public class ParameterMapping {

    @XmlAttribute(required = true)
    @XmlSchemaType(name = "anyURI")
    protected String to;
    @XmlAttribute(required = true)
    @XmlSchemaType(name = "anyURI")
    protected String from;

    /**
     * Gets the value of the to property.
     *
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getTo() {
        return to;
    }

    /**
     * Sets the value of the to property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setTo(String value) {
        this.to = value;
    }

    /**
     * Gets the value of the from property.
     *
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getFrom() {
        return from;
    }

    /**
     * Sets the value of the from property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setFrom(String value) {
        this.from = value;
    }

}
