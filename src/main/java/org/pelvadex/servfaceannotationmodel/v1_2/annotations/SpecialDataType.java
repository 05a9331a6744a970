package org.pelvadex.servfaceannotationmodel.v1_2.annotations;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * This annotation can be used for complex semantic data types when there are
 * not corresponding validations or formats for XML Schema atomic types. The
 * value type of the synchronous feedback variable will not be defined in the
 * service description, only a semantic data type will be annotated. This
 * annotation can also be used to indicate that the item can be presented or
 * parsed only by a specific Pattern. One example for such semantic data type is
 * a geographical location. Depending on the provider, it might have to be
 * presented in different formats or a specific user interface component should
 * be used for inputting or outputting the variable. Both XML Schema and WSDL 2.0
 * anyType and any-element should be avoided as much as possible, because there
 * is not a clear definition of structure, leaving the validation and
 * parsing of the XML document to platform-specific tools.
 * 
 * 
 * <p>Java class for SpecialDataType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SpecialDataType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://pelvadex.org/servfaceannotationmodel-1.2/annotations}Annotation">
 *       &lt;attribute name="type" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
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
     *     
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
     *     
     */
    public void setType(String value) {
        this.type = value;
    }

}
