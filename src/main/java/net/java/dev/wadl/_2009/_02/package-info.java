/**
 * Puts every class here in the WADL namespace, qualifying local elements too.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://wadl.dev.java.net/2009/02", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package net.java.dev.wadl._2009._02;
