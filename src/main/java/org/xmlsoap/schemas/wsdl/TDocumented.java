/*
 * Base JAXB type carrying an optional documentation child, which every subclass writes first.
 * XmlSeeAlso makes a context built from this class also know the two listed extensible subclasses.
 */
package org.xmlsoap.schemas.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/** Java class for the tDocumented complex type: the base of every WSDL component. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tDocumented", propOrder = {
    "documentation"
})
@XmlSeeAlso({
    TExtensibleAttributesDocumented.class,
    TExtensibleDocumented.class
})
public class TDocumented {

    protected TDocumentation documentation;

    public TDocumentation getDocumentation() {
        return documentation;
    }

    public void setDocumentation(TDocumentation value) {
        this.documentation = value;
    }

}
