package org.pelvadex.servfaceannotationmodel.v1_3.annotations;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Unit complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Unit">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="fromDefaultConversion" type="{http://annotations/1.3}Expression" minOccurs="0"/>
 *         &lt;element name="toDefaultConversion" type="{http://annotations/1.3}Expression" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="alias" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Unit", propOrder = { "fromDefaultConversion", "toDefaultConversion" })
public class Unit {

    protected Expression fromDefaultConversion;
    protected Expression toDefaultConversion;
    @XmlAttribute(required = true)
    protected String name;
    @XmlAttribute
    protected String alias;

    /**
     * Gets the value of the fromDefaultConversion property.
     * 
     * @return
     *     possible object is
     *     {@link Expression }
     *     
     */
    public Expression getFromDefaultConversion() {
        return fromDefaultConversion;
    }

    /**
     * Sets the value of the fromDefaultConversion property.
     * 
     * @param value
     *     allowed object is
     *     {@link Expression }
     *     
     */
    public void setFromDefaultConversion(Expression value) {
        this.fromDefaultConversion = value;
    }

    /**
     * Gets the value of the toDefaultConversion property.
     * 
     * @return
     *     possible object is
     *     {@link Expression }
     *     
     */
    public Expression getToDefaultConversion() {
        return toDefaultConversion;
    }

    /**
     * Sets the value of the toDefaultConversion property.
     * 
     * @param value
     *     allowed object is
     *     {@link Expression }
     *     
     */
    public void setToDefaultConversion(Expression value) {
        this.toDefaultConversion = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the alias property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAlias() {
        return alias;
    }

    /**
     * Sets the value of the alias property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAlias(String value) {
        this.alias = value;
    }

}
