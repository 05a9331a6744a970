package org.pelvadex.servfaceannotationmodel.v1_3;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * root element of the annotationModel.
 *             
 * 
 * <p>Java-Klasse für AnnotationModel complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="AnnotationModel">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="referenceObjects" type="{http://pelvadex.org/servfaceannotationmodel-1.3}ServiceModelElement" maxOccurs="unbounded"/>
 *         &lt;element name="platforms" type="{http://pelvadex.org/servfaceannotationmodel-1.3}PlatformSpecification" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="languages" type="{http://pelvadex.org/servfaceannotationmodel-1.3}LanguageSpecification" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="baseDescriptionFileURI" use="required" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *       &lt;attribute name="baseNamespace" use="required" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *       &lt;attribute name="rootElementType" use="required" type="{http://pelvadex.org/servfaceannotationmodel-1.3}RootType" />
 *       &lt;attribute name="root" use="required" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *       &lt;attribute name="descriptionFileType" use="required" type="{http://pelvadex.org/servfaceannotationmodel-1.3}DescriptionFileType" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * @generated 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AnnotationModel", propOrder = {
    "referenceObjects",
    "platforms",
    "languages"
})
public class AnnotationModel {

    @XmlElement(required = true)
    protected List<ServiceModelElement> referenceObjects;
    protected List<PlatformSpecification> platforms;
    protected List<LanguageSpecification> languages;
    @XmlAttribute(required = true)
    protected String baseDescriptionFileURI;
    @XmlAttribute(required = true)
    protected String baseNamespace;
    @XmlAttribute(required = true)
    protected RootType rootElementType;
    @XmlAttribute(required = true)
    @XmlSchemaType(name = "anyURI")
    protected String root;
    @XmlAttribute(required = true)
    protected DescriptionFileType descriptionFileType;

    /**
     * Gets the value of the referenceObjects property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the referenceObjects property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getReferenceObjects().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ServiceModelElement }
     * 
     * 
     * @generated 
     */
    public List<ServiceModelElement> getReferenceObjects() {
        if (referenceObjects == null) {
            referenceObjects = new ArrayList<ServiceModelElement>();
        }
        return this.referenceObjects;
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
     * {@link PlatformSpecification }
     * 
     * 
     * @generated 
     */
    public List<PlatformSpecification> getPlatforms() {
        if (platforms == null) {
            platforms = new ArrayList<PlatformSpecification>();
        }
        return this.platforms;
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
     * {@link LanguageSpecification }
     * 
     * 
     * @generated 
     */
    public List<LanguageSpecification> getLanguages() {
        if (languages == null) {
            languages = new ArrayList<LanguageSpecification>();
        }
        return this.languages;
    }

    /**
     * Ruft den Wert der baseDescriptionFileURI-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     * @generated 
     */
    public String getBaseDescriptionFileURI() {
        return baseDescriptionFileURI;
    }

    /**
     * Legt den Wert der baseDescriptionFileURI-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     * @generated 
     */
    public void setBaseDescriptionFileURI(String value) {
        this.baseDescriptionFileURI = value;
    }

    /**
     * Ruft den Wert der baseNamespace-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     * @generated 
     */
    public String getBaseNamespace() {
        return baseNamespace;
    }

    /**
     * Legt den Wert der baseNamespace-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     * @generated 
     */
    public void setBaseNamespace(String value) {
        this.baseNamespace = value;
    }

    /**
     * Ruft den Wert der rootElementType-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link RootType }
     *     
     * @generated 
     */
    public RootType getRootElementType() {
        return rootElementType;
    }

    /**
     * Legt den Wert der rootElementType-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link RootType }
     *     
     * @generated 
     */
    public void setRootElementType(RootType value) {
        this.rootElementType = value;
    }

    /**
     * Ruft den Wert der root-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     * @generated 
     */
    public String getRoot() {
        return root;
    }

    /**
     * Legt den Wert der root-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     * @generated 
     */
    public void setRoot(String value) {
        this.root = value;
    }

    /**
     * Ruft den Wert der descriptionFileType-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link DescriptionFileType }
     *     
     * @generated 
     */
    public DescriptionFileType getDescriptionFileType() {
        return descriptionFileType;
    }

    /**
     * Legt den Wert der descriptionFileType-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link DescriptionFileType }
     *     
     * @generated 
     */
    public void setDescriptionFileType(DescriptionFileType value) {
        this.descriptionFileType = value;
    }

}
