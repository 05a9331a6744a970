/**
 * Maps this package's JAXB classes to one XML namespace, with all elements namespace-qualified.
 */
@XmlSchema(namespace = "http://remote.servicerepository.eu.pelvadex/xsd", elementFormDefault = XmlNsForm.QUALIFIED)
package pelvadex.eu.servicerepository.remote.xsd;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
