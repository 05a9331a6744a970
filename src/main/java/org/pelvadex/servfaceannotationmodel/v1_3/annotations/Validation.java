package org.pelvadex.servfaceannotationmodel.v1_3.annotations;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Validation complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Validation">
 *   &lt;complexContent>
 *     &lt;extension base="{http://annotations/1.3}Annotation">
 *       &lt;sequence>
 *         &lt;element name="message" type="{http://annotations/1.3}Feedback" maxOccurs="unbounded"/>
 *         &lt;element name="expression" type="{http://annotations/1.3}Expression" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="acceptedValues" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *       &lt;attribute name="languages" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Validation", propOrder = { "message", "expression" })
public class Validation
extends Annotation {

	@XmlElement(required = true)
	protected List<Feedback> message;
	protected Expression expression;

	@XmlAttribute
	@XmlSchemaType(name = "anyURI")
	protected String acceptedValues;

	@XmlAttribute
	protected List<String> languages;

	/**
	 * Gets the value of the message property.
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the message property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getMessage().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Feedback }
	 * 
	 * 
	 */
	public List<Feedback> getMessage() {
		if (message == null) {
			message = new ArrayList<Feedback>();
		}
		return this.message;
	}

	/**
	 * Gets the value of the expression property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link Expression }
	 *         
	 */
	public Expression getExpression() {
		return expression;
	}

	/**
	 * Sets the value of the expression property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link Expression }
	 *            
	 */
	public void setExpression(Expression value) {
		this.expression = value;
	}

	/**
	 * Gets the value of the acceptedValues property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link String }
	 *         
	 */
	public String getAcceptedValues() {
		return acceptedValues;
	}

	/**
	 * Sets the value of the acceptedValues property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 *            
	 */
	public void setAcceptedValues(String value) {
		this.acceptedValues = value;
	}

	/**
	 * Gets the value of the languages property.
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the languages property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getLanguages().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link String }
	 * 
	 * 
	 */
	public List<String> getLanguages() {
		if (languages == null) {
			languages = new ArrayList<String>();
		}
		return this.languages;
	}

}
