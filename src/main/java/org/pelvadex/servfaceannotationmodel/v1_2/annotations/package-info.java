/**
 * Places this package's elements in the annotations namespace, apart from extensions.
 */
@XmlSchema(namespace = "http://pelvadex.org/servfaceannotationmodel-1.2/annotations")
package org.pelvadex.servfaceannotationmodel.v1_2.annotations;

import javax.xml.bind.annotation.XmlSchema;
