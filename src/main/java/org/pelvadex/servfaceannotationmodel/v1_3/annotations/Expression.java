package org.pelvadex.servfaceannotationmodel.v1_3.annotations;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Expression complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * <complexType name="Expression">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="idMappings" type="IdentifierMapping" maxOccurs="unbounded" minOccurs="0"/>
 *       </sequence>
 *       <attribute name="expression" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       <attribute name="expressionType" use="required" type="ExpressionType" />
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Expression", propOrder = {
    "idMappings"
})
public class Expression {

    protected List<IdentifierMapping> idMappings;
    @XmlAttribute(required = true)
    protected String expression;
    @XmlAttribute(required = true)
    protected ExpressionType expressionType;

    /**
     * Gets the value of the idMappings property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the idMappings property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIdMappings().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IdentifierMapping }
     * 
     * 
     */
    public List<IdentifierMapping> getIdMappings() {
        if (idMappings == null) {
            idMappings = new ArrayList<>();
        }
        return this.idMappings;
    }

    /**
     * Gets the value of the expression property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExpression() {
        return expression;
    }

    /**
     * Sets the value of the expression property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExpression(String value) {
        this.expression = value;
    }

    /**
     * Gets the value of the expressionType property.
     * 
     * @return
     *     possible object is
     *     {@link ExpressionType }
     *     
     */
    public ExpressionType getExpressionType() {
        return expressionType;
    }

    /**
     * Sets the value of the expressionType property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExpressionType }
     *     
     */
    public void setExpressionType(ExpressionType value) {
        this.expressionType = value;
    }

}
