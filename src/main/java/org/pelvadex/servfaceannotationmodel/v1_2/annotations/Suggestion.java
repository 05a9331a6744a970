package org.pelvadex.servfaceannotationmodel.v1_2.annotations;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Suggestion realization for SerVal. Serves as predefined accepted values.
 * Enumerations can be used as components of Ontologies for special data types (if they are used in suggestions).
 * <p>
 * Java-Klasse für Suggestion complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="Suggestion">
 *   &lt;complexContent>
 *     &lt;extension base="{http://pelvadex.org/servfaceannotationmodel-1.2/annotations}Annotation">
 *       &lt;sequence>
 *         &lt;element name="acceptedValues" type="{http://pelvadex.org/servfaceannotationmodel-1.2/annotations}Enum" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="platforms" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="suggestionOperation" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *       &lt;attribute name="languages" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Suggestion", propOrder = {
    "acceptedValues"
})
public class Suggestion
    extends Annotation
{

    // Field access is set on the class, so JAXB reads and writes this field directly during
    // marshalling and unmarshalling, and any logic added to the getter or setter is bypassed.
    protected Enum acceptedValues;
    // Because this attribute is a list, JAXB writes the items as one whitespace-separated value,
    // so an item that contains a space comes back as two items after a round trip.
    @XmlAttribute
    protected List<String> platforms;
    // The anyURI type only shapes the schema; any String is stored here without a URI check.
    @XmlAttribute
    @XmlSchemaType(name = "anyURI")
    protected String suggestionOperation;
    // Uses the same whitespace-separated list binding as platforms.
    @XmlAttribute
    protected List<String> languages;

    /**
     * Ruft den Wert der acceptedValues-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Enum }
     *     
     */
    public Enum getAcceptedValues() {
        return acceptedValues;
    }

    /**
     * Legt den Wert der acceptedValues-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Enum }
     *     
     */
    public void setAcceptedValues(Enum value) {
        this.acceptedValues = value;
    }

    /**
     * Gets the value of the platforms property.
     * 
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
        // The list is created on first access so callers can add items without a setter. Until
        // then the field stays null and the attribute is not written.
        if (platforms == null) {
            platforms = new ArrayList<String>();
        }
        return this.platforms;
    }

    /**
     * Ruft den Wert der suggestionOperation-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSuggestionOperation() {
        return suggestionOperation;
    }

    /**
     * Legt den Wert der suggestionOperation-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSuggestionOperation(String value) {
        // Null clears the attribute, and the value is not checked for URI syntax.
        this.suggestionOperation = value;
    }

    /**
     * Gets the value of the languages property.
     * 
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
        // Uses the same lazy creation as getPlatforms. The returned list is the field itself, so
        // changes made to it land in this object.
        if (languages == null) {
            languages = new ArrayList<String>();
        }
        return this.languages;
    }

}
