/*
 * JAXB registry for the extension elements. The no-argument methods return empty CustomAnnotation
 * and Property objects. The overloads wrap a given object in a JAXBElement carrying its qualified
 * element name, so it can be marshalled as a top-level element. The @XmlElementDecl annotations
 * let JAXB map those names back to these classes when unmarshalling.
 */
package org.pelvadex.servfaceannotationmodel.v1_2.annotations.extensions;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/*
 * extension elements
 */
@XmlRegistry
public class ObjectFactory {

	private final static QName _Property_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2/annotations/extensions", "Property");
	private final static QName _CustomAnnotation_QNAME = new QName("http://pelvadex.org/servfaceannotationmodel-1.2/annotations/extensions", "CustomAnnotation");

	public ObjectFactory() {
		// NOP
	}

	public CustomAnnotation createCustomAnnotation() {
		return new CustomAnnotation();
	}

	public Property createProperty() {
		return new Property();
	}

	@XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations/extensions", name = "Property")
	public JAXBElement<Property> createProperty(Property value) {
		// A null scope marks a global element rather than one local to an enclosing type.
		return new JAXBElement<>(_Property_QNAME, Property.class, null, value);
	}

	@XmlElementDecl(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations/extensions", name = "CustomAnnotation")
	public JAXBElement<CustomAnnotation> createCustomAnnotation(CustomAnnotation value) {
		return new JAXBElement<>(_CustomAnnotation_QNAME, CustomAnnotation.class, null, value);
	}
}
