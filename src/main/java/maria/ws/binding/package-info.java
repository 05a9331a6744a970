/**
 * Puts this package's elements in one namespace, with local elements qualified.
 */
@XmlSchema(namespace = "http://binding.ws.maria", elementFormDefault = XmlNsForm.QUALIFIED)
package maria.ws.binding;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
