package org.pelvadex.servfaceannotationmodel.v1_3.annotations;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IdentifierMapping complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * <complexType name="IdentifierMapping">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <attribute name="expressionIdentifier" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       <attribute name="modelElement" use="required" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *       <attribute name="selectedItem" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       <attribute name="arrayIndex" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IdentifierMapping")
public class IdentifierMapping {

    @XmlAttribute(required = true)
    protected String expressionIdentifier;
    @XmlAttribute(required = true)
    @XmlSchemaType(name = "anyURI")
    protected String modelElement;
    @XmlAttribute
    protected Boolean selectedItem;
    @XmlAttribute
    protected Integer arrayIndex;

    /**
     * Gets the value of the expressionIdentifier property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExpressionIdentifier() {
        return expressionIdentifier;
    }

    /**
     * Sets the value of the expressionIdentifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExpressionIdentifier(String value) {
        this.expressionIdentifier = value;
    }

    /**
     * Gets the value of the modelElement property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getModelElement() {
        return modelElement;
    }

    /**
     * Sets the value of the modelElement property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setModelElement(String value) {
        this.modelElement = value;
    }

    /**
     * Gets the value of the selectedItem property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isSelectedItem() {
        return selectedItem;
    }

    /**
     * Sets the value of the selectedItem property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setSelectedItem(Boolean value) {
        this.selectedItem = value;
    }

    /**
     * Gets the value of the arrayIndex property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getArrayIndex() {
        return arrayIndex;
    }

    /**
     * Sets the value of the arrayIndex property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setArrayIndex(Integer value) {
        this.arrayIndex = value;
    }

}
