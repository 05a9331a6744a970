package pelvadex.eu.servicerepository.remote;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import pelvadex.eu.servicerepository.remote.xsd.SFRepositoryAsyncResultSFRepositoryServiceDef;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{http://remote.servicerepository.eu.pelvadex/xsd}SFRepositoryAsyncResult_SF_RepositoryServiceDef__" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "_return"
})
@XmlRootElement(name = "getServiceListAsyncResponse")
public class GetServiceListAsyncResponse {

    // The field is named _return because return is a Java keyword, and propOrder must name this
    // field. JAXBElement wrapping lets an absent element (null field) differ from one sent with
    // xsi:nil.
    @XmlElementRef(name = "return", namespace = "http://remote.servicerepository.eu.pelvadex", type = JAXBElement.class)
    protected JAXBElement<SFRepositoryAsyncResultSFRepositoryServiceDef> _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link SFRepositoryAsyncResultSFRepositoryServiceDef }{@code >}
     *     
     */
    public JAXBElement<SFRepositoryAsyncResultSFRepositoryServiceDef> getReturn() {
        // Null means the response carried no return element. A non-null value may still be nil, so
        // check isNil() before getValue().
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link SFRepositoryAsyncResultSFRepositoryServiceDef }{@code >}
     *     
     */
    public void setReturn(JAXBElement<SFRepositoryAsyncResultSFRepositoryServiceDef> value) {
        // Passing null leaves the element out when marshalled.
        this._return = value;
    }

}
