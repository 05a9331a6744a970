/*
 * Binds an activator interactor: an optional button element, then an optional events element, then
 * an id attribute. The nested Events class is an anonymous XML type, so it exists only inline
 * under the events element and holds at most one activation event.
 */
package it.cnr.isti.giove.cui.mobile.large;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Activator interactor. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ActivatorType", propOrder = {"button", "events"})
public class ActivatorType {
    @XmlElement(name = "button")
    protected ButtonType button;
    // Written after button, as propOrder requires. It is null when the activator declares no
    // events.
    @XmlElement(name = "events")
    protected ActivatorType.Events events;
    // No name is given, so the attribute is named after the field, id.
    @XmlAttribute
    protected String id;

    /** Events of an activator. */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"activation"})
    public static class Events {
        @XmlElement(name = "activation")
        protected ActivationEventType activation;

        public ActivationEventType getActivation() {
            return activation;
        }

        public void setActivation(ActivationEventType value) {
            this.activation = value;
        }
    }

    public ButtonType getButton() {
        return button;
    }

    public void setButton(ButtonType value) {
        this.button = value;
    }

    public ActivatorType.Events getEvents() {
        return events;
    }

    public void setEvents(ActivatorType.Events value) {
        this.events = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }
}
