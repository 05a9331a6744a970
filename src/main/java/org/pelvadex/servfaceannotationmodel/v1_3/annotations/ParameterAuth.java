package org.pelvadex.servfaceannotationmodel.v1_3.annotations;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ParameterAuth complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParameterAuth")
public class ParameterAuth
    extends Authentication
{

    @XmlAttribute
    protected List<String> credentialElements;

    /**
     * Gets the value of the credentialElements property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the credentialElements property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCredentialElements().add(newItem);
<pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getCredentialElements() {
        if (credentialElements == null) {
            credentialElements = new ArrayList<String>();
        }
        return this.credentialElements;
    }

}
