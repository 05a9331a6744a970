package pelvadex.eu.servicerepository.remote.xsd;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für SFRepositoryAsyncResultSFRepositoryOperationDef complex
 * type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="SFRepositoryAsyncResultSFRepositoryOperationDef">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://remote.servicerepository.eu.pelvadex/xsd}key" minOccurs="0"/>
 *         &lt;element name="result" type="{http://remote.servicerepository.eu.pelvadex/xsd}SFRepositoryOperationDef" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SFRepositoryAsyncResultSFRepositoryOperationDef", propOrder = { "key", "result" })
public class SFRepositoryAsyncResultSFRepositoryOperationDef {

	// Held as a JAXBElement so that an absent key (null field) differs from a key sent as xsi:nil
	// (a JAXBElement whose isNil() is true). Name and namespace must match a registered element
	// declaration, or the key is not filled on unmarshalling.
	@XmlElementRef(name = "key", namespace = "http://remote.servicerepository.eu.pelvadex/xsd", type = JAXBElement.class)
	protected JAXBElement<String> key;
	// A null entry in this list is written as a nil result element, and a nil element read back
	// becomes a null entry, so readers must allow nulls.
	@XmlElement(nillable = true)
	protected List<SFRepositoryOperationDef> result;

	/**
	 * Ruft den Wert der key-Eigenschaft ab.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 *         
	 */
	public JAXBElement<String> getKey() {
		// Null when the message carried no key element.
		return key;
	}

	/**
	 * Legt den Wert der key-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <}{@link String
	 *            }{@code >} {@code }
	 */
	public void setKey(JAXBElement<String> value) {
		this.key = value;
	}

	/**
	 * Gets the value of the result property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the result property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getResult().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link SFRepositoryOperationDef }
	 * 
	 * 
	 */
	public List<SFRepositoryOperationDef> getResult() {
		// Created on first access, so callers never get null: a message with no result elements
		// gives an empty list.
		if (result == null) {
			result = new ArrayList<SFRepositoryOperationDef>();
		}
		return this.result;
	}

}
