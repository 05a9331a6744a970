/**
 * Gives JAXB-mapped classes in this extension package their own XML namespace, separate from the
 * parent annotations package.
 */
@XmlSchema(namespace = "http://extensions/1.3")
package org.pelvadex.servfaceannotationmodel.v1_3.annotations.extension;

import javax.xml.bind.annotation.XmlSchema;
