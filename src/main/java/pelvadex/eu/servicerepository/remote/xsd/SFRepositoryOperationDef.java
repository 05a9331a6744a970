package pelvadex.eu.servicerepository.remote.xsd;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für SFRepositoryOperationDef complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="SFRepositoryOperationDef">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://remote.servicerepository.eu.pelvadex/xsd}feedBackHelp" minOccurs="0"/>
 *         &lt;element ref="{http://remote.servicerepository.eu.pelvadex/xsd}feedBackLabel" minOccurs="0"/>
 *         &lt;element ref="{http://remote.servicerepository.eu.pelvadex/xsd}operationModelName" minOccurs="0"/>
 *         &lt;element ref="{http://remote.servicerepository.eu.pelvadex/xsd}serviceModelName" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SFRepositoryOperationDef", propOrder = { "feedBackHelp", "feedBackLabel", "operationModelName",
		"serviceModelName" })
public class SFRepositoryOperationDef {

	// Every field is a JAXBElement so that a missing element stays null while one sent as xsi:nil
	// arrives with isNil() true. Both cases must be checked before getValue() is read. Elements
	// are written in the class propOrder, feedBackHelp first and serviceModelName last, and any
	// new field must be listed there too.
	@XmlElementRef(name = "feedBackHelp", namespace = "http://remote.servicerepository.eu.pelvadex/xsd", type = JAXBElement.class)
	protected JAXBElement<String> feedBackHelp;
	// Optional in the schema, like the other three fields.
	@XmlElementRef(name = "feedBackLabel", namespace = "http://remote.servicerepository.eu.pelvadex/xsd", type = JAXBElement.class)
	protected JAXBElement<String> feedBackLabel;
	@XmlElementRef(name = "operationModelName", namespace = "http://remote.servicerepository.eu.pelvadex/xsd", type = JAXBElement.class)
	protected JAXBElement<String> operationModelName;
	@XmlElementRef(name = "serviceModelName", namespace = "http://remote.servicerepository.eu.pelvadex/xsd", type = JAXBElement.class)
	protected JAXBElement<String> serviceModelName;

	/**
	 * Ruft den Wert der feedBackHelp-Eigenschaft ab.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 *         
	 */
	public JAXBElement<String> getFeedBackHelp() {
		// Null when the element was absent; a present but nil element returns a wrapper whose
		// value is null.
		return feedBackHelp;
	}

	/**
	 * Legt den Wert der feedBackHelp-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <}{@link String
	 *            }{@code >} {@code }
	 */
	public void setFeedBackHelp(JAXBElement<String> value) {
		// Passing null leaves the element out of the output entirely; to send an explicit nil,
		// pass a JAXBElement with setNil(true).
		this.feedBackHelp = value;
	}

	/**
	 * Ruft den Wert der feedBackLabel-Eigenschaft ab.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 *         
	 */
	public JAXBElement<String> getFeedBackLabel() {
		return feedBackLabel;
	}

	/**
	 * Legt den Wert der feedBackLabel-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <}{@link String
	 *            }{@code >} {@code }
	 */
	public void setFeedBackLabel(JAXBElement<String> value) {
		this.feedBackLabel = value;
	}

	/**
	 * Ruft den Wert der operationModelName-Eigenschaft ab.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 *         
	 */
	public JAXBElement<String> getOperationModelName() {
		// Returns the wrapper, not the string; call getValue() for the name itself.
		return operationModelName;
	}

	/**
	 * Legt den Wert der operationModelName-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <}{@link String
	 *            }{@code >} {@code }
	 */
	public void setOperationModelName(JAXBElement<String> value) {
		// Null here omits operationModelName when marshalling; the other fields are unaffected.
		this.operationModelName = value;
	}

	/**
	 * Ruft den Wert der serviceModelName-Eigenschaft ab.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 *         
	 */
	public JAXBElement<String> getServiceModelName() {
		return serviceModelName;
	}

	/**
	 * Legt den Wert der serviceModelName-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <}{@link String
	 *            }{@code >} {@code }
	 */
	public void setServiceModelName(JAXBElement<String> value) {
		// Same rule as the other setters: null omits the element, a nil-marked wrapper sends
		// xsi:nil.
		this.serviceModelName = value;
	}

}
