package org.pelvadex.servfaceannotationmodel.v1_3.annotations;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PredefinedAuth complex type.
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
     */
    public void setAuthenticationType(String value) {
        this.authenticationType = value;
    }

}
