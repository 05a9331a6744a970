package org.pelvadex.servfaceannotationmodel.v1_3.annotations;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FormCompletion complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * <complexType name="FormCompletion">
 *   <complexContent>
 *     <extension base="Annotation">
 *       <sequence>
 *         <element name="keyMappings" type="ParameterMapping" maxOccurs="unbounded" minOccurs="0"/>
 *         <element name="resultMappings" type="ParameterMapping" maxOccurs="unbounded" minOccurs="0"/>
 *       </sequence>
 *       <attribute name="completionOperation" use="required" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *     </extension>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FormCompletion", propOrder = {
    "keyMappings",
    "resultMappings"
})
public class FormCompletion
    extends Annotation
{

    protected List<ParameterMapping> keyMappings;
    protected List<ParameterMapping> resultMappings;
    @XmlAttribute(required = true)
    @XmlSchemaType(name = "anyURI")
    protected String completionOperation;

    /**
     * Gets the value of the keyMappings property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the keyMappings property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getKeyMappings().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ParameterMapping }
     * 
     * 
     */
    public List<ParameterMapping> getKeyMappings() {
        if (keyMappings == null) {
            keyMappings = new ArrayList<>();
        }
        return this.keyMappings;
    }

    /**
     * Gets the value of the resultMappings property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the resultMappings property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getResultMappings().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ParameterMapping }
     * 
     * 
     */
    public List<ParameterMapping> getResultMappings() {
        if (resultMappings == null) {
            resultMappings = new ArrayList<>();
        }
        return this.resultMappings;
    }

    /**
     * Gets the value of the completionOperation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompletionOperation() {
        return completionOperation;
    }

    /**
     * Sets the value of the completionOperation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompletionOperation(String value) {
        this.completionOperation = value;
    }

}
