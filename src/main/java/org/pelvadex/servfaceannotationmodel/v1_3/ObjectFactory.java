package org.pelvadex.servfaceannotationmodel.v1_3;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the org.pelvadex.servfaceannotationmodel.v1_3 package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 * @generated 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: org.pelvadex.servfaceannotationmodel.v1_3
     * 
     * @generated 
     */
    public ObjectFactory() {
    }

    private final static QName _AnnotationModel_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.3", "AnnotationModel");
    private final static QName _PlatformSpecification_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.3", "PlatformSpecification");
    private final static QName _LanguageSpecification_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.3", "LanguageSpecification");
    private final static QName _ServiceModelElement_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.3", "ServiceModelElement");

    /**
     * Create an instance of {@link LanguageSpecification}
     * 
     * @generated 
     */
    public LanguageSpecification createLanguageSpecification() {
        return new LanguageSpecification();
    }

    /**
     * Create an instance of {@link AnnotationModel }
     * 
     * @generated 
     */
    public AnnotationModel createAnnotationModel() {
        return new AnnotationModel();
    }

    /**
     * Create an instance of {@link PlatformSpecification}
     * 
     * @generated 
     */
    public PlatformSpecification createPlatformSpecification() {
        return new PlatformSpecification();
    }

    /**
     * Create an instance of {@link ServiceModelElement}
     * 
     * @generated 
     */
    public ServiceModelElement createServiceModelElement() {
        return new ServiceModelElement();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AnnotationModel }{@code >}}
     * 
     * @param value
     *            Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link AnnotationModel }{@code >}}
     * @generated 
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.3", name = "AnnotationModel")
    public JAXBElement<AnnotationModel> createAnnotationModel(AnnotationModel value) {
        return new JAXBElement<AnnotationModel>(_AnnotationModel_QNAME, AnnotationModel.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PlatformSpecification }{@code >}}
     * 
     * @param value
     *            Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link PlatformSpecification }{@code >}}
     * @generated 
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.3", name = "PlatformSpecification")
    public JAXBElement<PlatformSpecification> createPlatformSpecification(PlatformSpecification value) {
        return new JAXBElement<PlatformSpecification>(_PlatformSpecification_QNAME, PlatformSpecification.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LanguageSpecification }{@code >}}
     * 
     * @param value
     *            Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link LanguageSpecification }{@code >}}
     * @generated 
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.3", name = "LanguageSpecification")
    public JAXBElement<LanguageSpecification> createLanguageSpecification(LanguageSpecification value) {
        return new JAXBElement<LanguageSpecification>(_LanguageSpecification_QNAME, LanguageSpecification.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServiceModelElement }{@code >}}
     * 
     * @param value
     *            Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link ServiceModelElement }{@code >}}
     * @generated 
     */
    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.3", name = "ServiceModelElement")
    public JAXBElement<ServiceModelElement> createServiceModelElement(ServiceModelElement value) {
        return new JAXBElement<ServiceModelElement>(_ServiceModelElement_QNAME, ServiceModelElement.class, null, value);
    }

}
