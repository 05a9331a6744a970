package org.pelvadex.servfaceannotationmodel.v1_2.annotations;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 
 * Comprises information which describes how a given property 
 * appears in the visual framework.
 * (e.g. " java, label, text-color, green").
 * 
 * Please note that Layout informations will be handled separately.
 * Due to this the corresponding positions(x,y) 
 * and all connected information have to be given in the layout definitions.
 * <p>
 * Java-Klasse für VisualProperty complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="VisualProperty">
 *   &lt;complexContent>
 *     &lt;extension base="{http://pelvadex.org/servfaceannotationmodel-1.2/annotations}Annotation">
 *       &lt;attribute name="property" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="fixed" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VisualProperty")
public class VisualProperty
    extends Annotation
{

    @XmlAttribute(required = true)
    protected String property;
    @XmlAttribute
    protected Boolean fixed;

    /**
     * Ruft den Wert der property-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProperty() {
        return property;
    }

    /**
     * Legt den Wert der property-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProperty(String value) {
        this.property = value;
    }

    /**
     * Ruft den Wert der fixed-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public Boolean isFixed() {
        return fixed;
    }

    /**
     * Legt den Wert der fixed-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setFixed(Boolean value) {
        this.fixed = value;
    }

}
