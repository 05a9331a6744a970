/**
 * Binds this package's JAXB classes to the service namespace, with qualified elements.
 */
@XmlSchema(namespace = "http://remote.servicerepository.eu.pelvadex", elementFormDefault = XmlNsForm.QUALIFIED)
package pelvadex.eu.servicerepository.remote;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
