/**
 * Puts every JAXB-bound type of this package in the Ecore XML namespace.
 */
@XmlSchema(namespace = "http://www.eclipse.org/emf/2002/Ecore")
package org.eclipse.emf._2002.ecore;

import javax.xml.bind.annotation.XmlSchema;
