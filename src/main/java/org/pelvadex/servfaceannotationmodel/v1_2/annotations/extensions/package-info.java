/**
 * Gives every class in this package the extensions namespace by default.
 */
@XmlSchema(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations/extensions")
package org.pelvadex.servfaceannotationmodel.v1_2.annotations.extensions;

import javax.xml.bind.annotation.XmlSchema;
