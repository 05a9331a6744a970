/*
 * Registry that JAXB consults to build the annotation model types. The no-argument factories
 * return fresh empty instances. The overloads that take a value wrap it in a JAXBElement tagged
 * with a fixed qualified name, so it can be marshalled as a top-level element of that name. All
 * four QName constants share one namespace URI, which matches the package's XmlSchema namespace.
 * Each constant pairs with one XmlElementDecl, whose namespace and local name must stay identical
 * to it.
 */
package org.pelvadex.servfaceannotationmodel.v1_2;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _AnnotationModel_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2", "AnnotationModel");
    private final static QName _PlatformSpecification_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2", "PlatformSpecification");
    private final static QName _LanguageSpecification_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2", "LanguageSpecification");
    private final static QName _ServiceModelElement_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2", "ServiceModelElement");

    public ObjectFactory() {
    }

    /**
     * AnnotationModel also carries XmlRootElement, so it can be marshalled directly as well as
     * through the wrapper overload below.
     */
    public AnnotationModel createAnnotationModel() {
        return new AnnotationModel();
    }

    public PlatformSpecification createPlatformSpecification() {
        return new PlatformSpecification();
    }

    public LanguageSpecification createLanguageSpecification() {
        return new LanguageSpecification();
    }

    public ServiceModelElement createServiceModelElement() {
        return new ServiceModelElement();
    }

    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2", name = "AnnotationModel")
    public JAXBElement<AnnotationModel> createAnnotationModel(AnnotationModel value) {
        // The null scope argument makes the declaration global rather than local to an enclosing
        // type. The declared class argument fixes the element's type for marshalling.
        return new JAXBElement<AnnotationModel>(_AnnotationModel_QNAME, AnnotationModel.class, null, value);
    }

    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2", name = "PlatformSpecification")
    public JAXBElement<PlatformSpecification> createPlatformSpecification(PlatformSpecification value) {
        return new JAXBElement<PlatformSpecification>(_PlatformSpecification_QNAME, PlatformSpecification.class, null, value);
    }

    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2", name = "LanguageSpecification")
    public JAXBElement<LanguageSpecification> createLanguageSpecification(LanguageSpecification value) {
        return new JAXBElement<LanguageSpecification>(_LanguageSpecification_QNAME, LanguageSpecification.class, null, value);
    }

    @XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2", name = "ServiceModelElement")
    public JAXBElement<ServiceModelElement> createServiceModelElement(ServiceModelElement value) {
        return new JAXBElement<ServiceModelElement>(_ServiceModelElement_QNAME, ServiceModelElement.class, null, value);
    }

}
