/*
 * Abstract base that adds a list of extension elements to documented WSDL components. XmlSeeAlso
 * pulls all ten listed subclasses into a context built from it.
 */
package org.xmlsoap.schemas.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/** Java class for the tExtensibleDocumented complex type: documented, with extension elements. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tExtensibleDocumented", propOrder = {
    "any"
})
@XmlSeeAlso({
    TDefinitions.class,
    TTypes.class,
    TMessage.class,
    TOperation.class,
    TBinding.class,
    TBindingOperation.class,
    TBindingOperationMessage.class,
    TBindingOperationFault.class,
    TService.class,
    TPort.class
})
public abstract class TExtensibleDocumented
    extends TDocumented {

    // This is a lax wildcard: an element JAXB knows as a root becomes its bound object, and any
    // other stays a DOM Element. The getter creates the list once and returns it live.
    @XmlAnyElement(lax = true)
    protected List<Object> any;

    public List<Object> getAny() {
        if (any == null) {
            any = new ArrayList<Object>();
        }
        return this.any;
    }

}
