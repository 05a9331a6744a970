package pelvadex.eu.servicerepository.remote.xsd;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für SFRepositoryParam complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="SFRepositoryParam">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://remote.servicerepository.eu.pelvadex/xsd}language" minOccurs="0"/>
 *         &lt;element ref="{http://remote.servicerepository.eu.pelvadex/xsd}platform" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SFRepositoryParam", propOrder = { "language", "platform" })
public class SFRepositoryParam {

	// Both fields are JAXBElements so that an omitted element (null) differs from an xsi:nil one
	// (isNil() true). Elements are written in propOrder, language before platform, and every new
	// field must be added to that list.
	@XmlElementRef(name = "language", namespace = "http://remote.servicerepository.eu.pelvadex/xsd", type = JAXBElement.class)
	protected JAXBElement<String> language;
	@XmlElementRef(name = "platform", namespace = "http://remote.servicerepository.eu.pelvadex/xsd", type = JAXBElement.class)
	protected JAXBElement<String> platform;

	/**
	 * Ruft den Wert der language-Eigenschaft ab.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 *         
	 */
	public JAXBElement<String> getLanguage() {
		// Null means no language element was sent.
		return language;
	}

	/**
	 * Legt den Wert der language-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <}{@link String
	 *            }{@code >} {@code }
	 */
	public void setLanguage(JAXBElement<String> value) {
		// Null drops the element on output; a nil-marked wrapper sends it as xsi:nil.
		this.language = value;
	}

	/**
	 * Ruft den Wert der platform-Eigenschaft ab.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 *         
	 */
	public JAXBElement<String> getPlatform() {
		return platform;
	}

	/**
	 * Legt den Wert der platform-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <}{@link String
	 *            }{@code >} {@code }
	 */
	public void setPlatform(JAXBElement<String> value) {
		// Same null and nil rules as setLanguage.
		this.platform = value;
	}

}
