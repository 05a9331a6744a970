package org.pelvadex.servfaceannotationmodel.v1_3;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

import org.pelvadex.servfaceannotationmodel.v1_3.annotations.Annotation;

/**
 * 
 * describes a single object from the service description which is referenced in the annotationModel file.
 *             
 * 
 * <p>Java-Klasse für ServiceModelElement complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="ServiceModelElement">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="annotations" type="{http://pelvadex.org/servfaceannotationmodel-1.3/annotations}Annotation" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="hierarchicalName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="descriptionFileURI" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *       &lt;attribute name="namespace" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *       &lt;attribute name="refType" type="{http://pelvadex.org/servfaceannotationmodel-1.3}ReferencedElementType" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * @generated 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceModelElement", propOrder = {
    "annotations"
})
public class ServiceModelElement {

    protected List<Annotation> annotations;
    @XmlAttribute(required = true)
    protected String hierarchicalName;
    @XmlAttribute
    protected String descriptionFileURI;
    @XmlAttribute
    protected String namespace;
    @XmlAttribute
    protected ReferencedElementType refType;

    /**
     * Gets the value of the annotations property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the annotations property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAnnotations().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Annotation }
     * 
     * 
     * @generated 
     */
    public List<Annotation> getAnnotations() {
        if (annotations == null) {
            annotations = new ArrayList<Annotation>();
        }
        return this.annotations;
    }

    /**
     * Ruft den Wert der hierarchicalName-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     * @generated 
     */
    public String getHierarchicalName() {
        return hierarchicalName;
    }

    /**
     * Legt den Wert der hierarchicalName-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     * @generated 
     */
    public void setHierarchicalName(String value) {
        this.hierarchicalName = value;
    }

    /**
     * Ruft den Wert der descriptionFileURI-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     * @generated 
     */
    public String getDescriptionFileURI() {
        return descriptionFileURI;
    }

    /**
     * Legt den Wert der descriptionFileURI-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     * @generated 
     */
    public void setDescriptionFileURI(String value) {
        this.descriptionFileURI = value;
    }

    /**
     * Ruft den Wert der namespace-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     * @generated 
     */
    public String getNamespace() {
        return namespace;
    }

    /**
     * Legt den Wert der namespace-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     * @generated 
     */
    public void setNamespace(String value) {
        this.namespace = value;
    }

    /**
     * Ruft den Wert der refType-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ReferencedElementType }
     *     
     * @generated 
     */
    public ReferencedElementType getRefType() {
        return refType;
    }

    /**
     * Legt den Wert der refType-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ReferencedElementType }
     *     
     * @generated 
     */
    public void setRefType(ReferencedElementType value) {
        this.refType = value;
    }

}
