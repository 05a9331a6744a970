/*
 * Root JAXB binding for an annotation model document. It holds a list of referenced service model
 * elements, optional lists of platform and language specifications, and required attributes naming
 * the base description file, its namespace, the root element and that element's type. Each list is
 * created on its first get and returned live, so content is added through the getter rather than
 * set. propOrder fixes the output order of the three child element lists.
 */
package org.pelvadex.servfaceannotationmodel.v1_2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "AnnotationModel")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AnnotationModel", propOrder = {
    "referenceObjects",
    "platforms",
    "languages"
})
public class AnnotationModel {

    // The element is required in the schema, but when it is absent this field stays null until the
    // getter creates an empty list.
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
    // Takes one of the two DescriptionFileType constants, WSDL or XSD.
    @XmlAttribute(required = true)
    protected DescriptionFileType descriptionFileType;

    // Creates the list on the first call and returns the same instance afterwards, so every later
    // call sees one shared list.
    public List<ServiceModelElement> getReferenceObjects() {
        if (referenceObjects == null) {
            referenceObjects = new ArrayList<ServiceModelElement>();
        }
        return this.referenceObjects;
    }

    public List<PlatformSpecification> getPlatforms() {
        if (platforms == null) {
            platforms = new ArrayList<PlatformSpecification>();
        }
        return this.platforms;
    }

    public List<LanguageSpecification> getLanguages() {
        if (languages == null) {
            languages = new ArrayList<LanguageSpecification>();
        }
        return this.languages;
    }

    public String getBaseDescriptionFileURI() {
        return baseDescriptionFileURI;
    }

    public void setBaseDescriptionFileURI(String value) {
        this.baseDescriptionFileURI = value;
    }

    public String getBaseNamespace() {
        return baseNamespace;
    }

    public void setBaseNamespace(String value) {
        this.baseNamespace = value;
    }

    public RootType getRootElementType() {
        return rootElementType;
    }

    public void setRootElementType(RootType value) {
        this.rootElementType = value;
    }

    public String getRoot() {
        return root;
    }

    public void setRoot(String value) {
        this.root = value;
    }

    public DescriptionFileType getDescriptionFileType() {
        return descriptionFileType;
    }

    public void setDescriptionFileType(DescriptionFileType value) {
        this.descriptionFileType = value;
    }

}
