/*
 * Binds one referenced element of a service description. It has a required hierarchical name;
 * optional attributes for the description file URI, namespace and reference type; and a lazily
 * created list of annotations written as child elements.
 */
package org.pelvadex.servfaceannotationmodel.v1_2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

import org.pelvadex.servfaceannotationmodel.v1_2.annotations.Annotation;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceModelElement", propOrder = {
    "annotations"
})
public class ServiceModelElement {

    // This is the only field without XmlAttribute, so it alone becomes child element content.
    // getAnnotations returns the live list, which is the only way to add entries.
    protected List<Annotation> annotations;
    @XmlAttribute(required = true)
    protected String hierarchicalName;
    // This attribute, namespace and refType are optional and stay null when absent from the input.
    @XmlAttribute
    protected String descriptionFileURI;
    @XmlAttribute
    protected String namespace;
    @XmlAttribute
    protected ReferencedElementType refType;

    public List<Annotation> getAnnotations() {
        if (annotations == null) {
            annotations = new ArrayList<Annotation>();
        }
        return this.annotations;
    }

    public String getHierarchicalName() {
        return hierarchicalName;
    }

    public void setHierarchicalName(String value) {
        this.hierarchicalName = value;
    }

    public String getDescriptionFileURI() {
        return descriptionFileURI;
    }

    public void setDescriptionFileURI(String value) {
        this.descriptionFileURI = value;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String value) {
        this.namespace = value;
    }

    public ReferencedElementType getRefType() {
        return refType;
    }

    public void setRefType(ReferencedElementType value) {
        this.refType = value;
    }

}
