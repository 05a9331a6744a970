/**
 * Maps this package's JAXB types to one XML namespace, with qualified local elements.
 */
@XmlSchema(namespace = "http://serialize.project.maria", elementFormDefault = XmlNsForm.QUALIFIED)
package maria.project.serialize;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
