package org.pelvadex.servfaceannotationmodel.v1_2.annotations;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Represents a single unit. Specifies the name 
 * of the unit including its use case ("duration")
 * and its alias ("s") by which it can be refered
 * (e.g. to connect entities to specific units in ontologies) 
 * <p>
 * Java-Klasse für Unit complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="Unit">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="fromDefaultConversion" type="{http://pelvadex.org/servfaceannotationmodel-1.2/annotations}Expression" minOccurs="0"/>
 *         &lt;element name="toDefaultConversion" type="{http://pelvadex.org/servfaceannotationmodel-1.2/annotations}Expression" minOccurs="0"/>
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
@XmlType(name = "Unit", propOrder = {
    "fromDefaultConversion",
    "toDefaultConversion"
})
public class Unit {

    protected Expression fromDefaultConversion;
    protected Expression toDefaultConversion;
    @XmlAttribute(required = true)
    protected String name;
    @XmlAttribute
    protected String alias;

    /**
     * Ruft den Wert der fromDefaultConversion-Eigenschaft ab.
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
     * Legt den Wert der fromDefaultConversion-Eigenschaft fest.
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
     * Ruft den Wert der toDefaultConversion-Eigenschaft ab.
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
     * Legt den Wert der toDefaultConversion-Eigenschaft fest.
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
     * Ruft den Wert der name-Eigenschaft ab.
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
     * Legt den Wert der name-Eigenschaft fest.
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
     * Ruft den Wert der alias-Eigenschaft ab.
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
     * Legt den Wert der alias-Eigenschaft fest.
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
