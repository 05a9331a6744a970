package org.pelvadex.servfaceannotationmodel.v1_3.annotations;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SynchronousUpdate complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SynchronousUpdate">
 *   &lt;complexContent>
 *     &lt;extension base="{http://annotations/1.3}Annotation">
 *       &lt;attribute name="communicationType" use="required" type="{http://annotations/1.3}CommunicationType" />
 *       &lt;attribute name="interval" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="platforms" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SynchronousUpdate")
public class SynchronousUpdate
extends Annotation {

	@XmlAttribute(required = true)
	protected CommunicationType communicationType;

	@XmlAttribute
	protected Integer interval;

	@XmlAttribute
	protected List<String> platforms;

	/**
	 * Gets the value of the communicationType property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link CommunicationType }
	 *         
	 */
	public CommunicationType getCommunicationType() {
		return communicationType;
	}

	/**
	 * Sets the value of the communicationType property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link CommunicationType }
	 *            
	 */
	public void setCommunicationType(CommunicationType value) {
		this.communicationType = value;
	}

	/**
	 * Gets the value of the interval property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link Integer }
	 *         
	 */
	public Integer getInterval() {
		return interval;
	}

	/**
	 * Sets the value of the interval property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link Integer }
	 *            
	 */
	public void setInterval(Integer value) {
		this.interval = value;
	}

	/**
	 * Gets the value of the platforms property.
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the platforms property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getPlatforms().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link String }
	 * 
	 * 
	 */
	public List<String> getPlatforms() {
		if (platforms == null) {
			platforms = new ArrayList<String>();
		}
		return this.platforms;
	}

}
