/*
 * JAXB bean for the input or output of a binding operation. It adds only an optional name
 * attribute to the inherited documentation and extension elements.
 */
package org.xmlsoap.schemas.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/** Java class for the tBindingOperationMessage complex type (a binding operation's input or output). */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tBindingOperationMessage")
public class TBindingOperationMessage
    extends TExtensibleDocumented {

    /**
     * The name is not marked required, so null is allowed and then no name attribute is written. A
     * value that is present has its whitespace collapsed when read.
     */
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    protected String name;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

}
