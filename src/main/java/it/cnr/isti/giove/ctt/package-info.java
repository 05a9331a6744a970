/**
 * Puts the elements of this package's classes in one namespace, qualified.
 */
@XmlSchema(namespace = "http://giove.isti.cnr.it/ctt", elementFormDefault = XmlNsForm.QUALIFIED)
package it.cnr.isti.giove.ctt;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
