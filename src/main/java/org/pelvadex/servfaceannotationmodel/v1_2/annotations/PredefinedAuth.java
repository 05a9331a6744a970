package org.pelvadex.servfaceannotationmodel.v1_2.annotations;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 
 * This annotation is used for annotating predefined (Semantic Web Service
 * injected by the platform or the system environment) authentication
 * mechanisms. This annotation is used for annotating authorisation with the
 * token and also channel security with HTTP Basic or other predefined HTTPS
 * schemes (HMAC or TLS)
 * 
 * 
 * 
 * <p>Java class for PredefinedAuth complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PredefinedAuth">
 *   &lt;complexContent>
 *     &lt;extension base="{http://pelvadex.org/servfaceannotationmodel-1.2/annotations}Authentication">
 *       &lt;attribute name="authenticationType" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PredefinedAuth")
public class PredefinedAuth
    extends Authentication
{

    @XmlAttribute(required = true)
    protected String authenticationType;

    /**
     * Gets the value of the authenticationType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAuthenticationType() {
        return authenticationType;
    }

    /**
     * Sets the value of the authenticationType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAuthenticationType(String value) {
        this.authenticationType = value;
    }

}
