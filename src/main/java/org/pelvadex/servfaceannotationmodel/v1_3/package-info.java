/**
 * Gives the version 1.3 classes their own, differently formed namespace.
 */
@XmlSchema(namespace = "http://servfaceannotationmodel/1.3")
package org.pelvadex.servfaceannotationmodel.v1_3;

import javax.xml.bind.annotation.XmlSchema;
