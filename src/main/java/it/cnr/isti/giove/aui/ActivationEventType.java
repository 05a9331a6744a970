/*
 * Maps an event element to an ordered list of handler children through JAXB field binding.
 */
package it.cnr.isti.giove.aui;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An event of an interactor and its handlers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ActivationEventType", propOrder = {"handler"})
public class ActivationEventType {

    @XmlElement(name = "handler")
    protected List<ActivationHandlerType> handler;

    // Creates the list on first call and returns the same live instance; with no setter, handlers
    // are added to it directly, and list order is XML order.
    public List<ActivationHandlerType> getHandler() {
        if (handler == null) {
            handler = new ArrayList<ActivationHandlerType>();
        }
        return this.handler;
    }
}
