package org.pelvadex.servfaceannotationmodel.v1_3.annotations.extension;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface in the org.pelvadex.servfaceannotationmodel.v1_3.annotations.extension package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups.  Factory
 * methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _Property_QNAME = new QName("http://extensions/1.3", "Property");
    private final static QName _CustomAnnotation_QNAME = new QName("http://extensions/1.3", "CustomAnnotation");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: org.pelvadex.servfaceannotationmodel.v1_3.annotations.extension
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Property }
     * 
     */
    public Property createProperty() {
        return new Property();
    }

    /**
     * Create an instance of {@link CustomAnnotation }
     * 
     */
    public CustomAnnotation createCustomAnnotation() {
        return new CustomAnnotation();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Property }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://extensions/1.3", name = "Property")
    public JAXBElement<Property> createProperty(Property value) {
        return new JAXBElement<Property>(_Property_QNAME, Property.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CustomAnnotation }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://extensions/1.3", name = "CustomAnnotation")
    public JAXBElement<CustomAnnotation> createCustomAnnotation(CustomAnnotation value) {
        return new JAXBElement<CustomAnnotation>(_CustomAnnotation_QNAME, CustomAnnotation.class, null, value);
    }

}
