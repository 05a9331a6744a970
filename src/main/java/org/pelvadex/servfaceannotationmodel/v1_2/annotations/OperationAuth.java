package org.pelvadex.servfaceannotationmodel.v1_2.annotations;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 *
 * This annotation is used for defining an authentication operation for
 * authentication, if the operation is present and the parameter mappings are
 * used.
 *
 *
 *
 * <p>
 * Java class for OperationAuth complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="OperationAuth">
 *   &lt;complexContent>
 *     &lt;extension base="{http://pelvadex.org/servfaceannotationmodel-1.2/annotations}Authentication">
 *       &lt;sequence>
 *         &lt;element name="outputMappings" type="{http://pelvadex.org/servfaceannotationmodel-1.2/annotations}ParameterMapping" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="authenticationOperation" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OperationAuth", propOrder = {
    "outputMappings"
})
public class OperationAuth
        extends Authentication {

    protected List<ParameterMapping> outputMappings;
    @XmlAttribute
    @XmlSchemaType(name = "anyURI")
    protected String authenticationOperation;

    /**
     * Gets the value of the outputMappings property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the outputMappings property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOutputMappings().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ParameterMapping }
     *
     *
     */
    public List<ParameterMapping> getOutputMappings() {
        if (outputMappings == null) {
            outputMappings = new ArrayList<ParameterMapping>();
        }
        return this.outputMappings;
    }

    /**
     * Gets the value of the authenticationOperation property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAuthenticationOperation() {
        return authenticationOperation;
    }

    /**
     * Sets the value of the authenticationOperation property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setAuthenticationOperation(String value) {
        this.authenticationOperation = value;
    }

}
