/**
 * Sets the XML namespace JAXB applies when reading and writing classes in this package;
 * subpackages set their own.
 */
@XmlSchema(namespace = "http://annotations/1.3")
package org.pelvadex.servfaceannotationmodel.v1_3.annotations;

import javax.xml.bind.annotation.XmlSchema;
