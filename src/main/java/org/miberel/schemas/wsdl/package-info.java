@javax.xml.bind.annotation.XmlSchema(namespace = "http://schemas.miberel.org/wsdl/", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package org.miberel.schemas.wsdl;
