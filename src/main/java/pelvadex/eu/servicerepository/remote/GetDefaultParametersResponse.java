package pelvadex.eu.servicerepository.remote;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import pelvadex.eu.servicerepository.remote.xsd.SFRepositoryParam;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "_return"
})
@XmlRootElement(name = "getDefaultParametersResponse")
public class GetDefaultParametersResponse {

    @XmlElementRef(name = "return", namespace = "http://remote.servicerepository.eu.pelvadex", type = JAXBElement.class)
    protected JAXBElement<SFRepositoryParam> _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link SFRepositoryParam }{@code >}
     *     
     */
    public JAXBElement<SFRepositoryParam> getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link SFRepositoryParam }{@code >}
     *     
     */
    public void setReturn(JAXBElement<SFRepositoryParam> value) {
        this._return = value;
    }

}
