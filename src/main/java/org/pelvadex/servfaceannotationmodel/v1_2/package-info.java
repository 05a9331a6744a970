/**
 * Places all JAXB-bound types of this package in the annotation model XML namespace.
 */
@XmlSchema(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2")
package org.pelvadex.servfaceannotationmodel.v1_2;

import javax.xml.bind.annotation.XmlSchema;
