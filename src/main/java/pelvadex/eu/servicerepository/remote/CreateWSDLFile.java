package pelvadex.eu.servicerepository.remote;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "repName",
    "fileName",
    "fileUrlWsdl"
})
@XmlRootElement(name = "createWSDLFile")
public class CreateWSDLFile {

    @XmlElementRef(name = "repName", namespace = "http://remote.servicerepository.eu.pelvadex", type = JAXBElement.class)
    protected JAXBElement<String> repName;
    @XmlElementRef(name = "fileName", namespace = "http://remote.servicerepository.eu.pelvadex", type = JAXBElement.class)
    protected JAXBElement<String> fileName;
    @XmlElementRef(name = "fileUrlWsdl", namespace = "http://remote.servicerepository.eu.pelvadex", type = JAXBElement.class)
    protected JAXBElement<String> fileUrlWsdl;

    /**
     * Gets the value of the repName property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getRepName() {
        return repName;
    }

    /**
     * Sets the value of the repName property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setRepName(JAXBElement<String> value) {
        this.repName = value;
    }

    /**
     * Gets the value of the fileName property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getFileName() {
        return fileName;
    }

    /**
     * Sets the value of the fileName property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setFileName(JAXBElement<String> value) {
        this.fileName = value;
    }

    /**
     * Gets the value of the fileUrlWsdl property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getFileUrlWsdl() {
        return fileUrlWsdl;
    }

    /**
     * Sets the value of the fileUrlWsdl property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setFileUrlWsdl(JAXBElement<String> value) {
        this.fileUrlWsdl = value;
    }

}
