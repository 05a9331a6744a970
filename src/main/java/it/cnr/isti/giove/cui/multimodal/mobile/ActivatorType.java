/*
 * Binds an activator interactor: up to three child elements, a button, an events wrapper and a
 * vocal_activator, written in that order, plus four plain string attributes. The events wrapper is
 * a nested anonymous type holding one activation event. A field stays null when its element or
 * attribute is missing, and no setter checks its input.
 */
package it.cnr.isti.giove.cui.multimodal.mobile;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Activator interactor. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ActivatorType", propOrder = {"button", "events", "vocalActivator"})
public class ActivatorType {
    @XmlElement(name = "button")
    protected ButtonType button;
    // Wrapper element; the activation event sits one level down, so reaching it takes
    // getEvents().getActivation() with a null check at each step.
    @XmlElement(name = "events")
    protected ActivatorType.Events events;
    // The XML name vocal_activator differs from the field name and comes from this annotation.
    @XmlElement(name = "vocal_activator")
    protected VocalActivatorType vocalActivator;
    // Attribute values are stored as given; nothing here checks that the id is unique or that
    // input, prompt and feedback hold particular values.
    @XmlAttribute
    protected String id;
    @XmlAttribute
    protected String input;
    @XmlAttribute
    protected String prompt;
    @XmlAttribute
    protected String feedback;

    /** Events of an activator. */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"activation"})
    public static class Events {
        // Read from the activation element inside events; the empty type name makes this class an
        // anonymous local type rather than a named schema type.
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

    public VocalActivatorType getVocalActivator() {
        return vocalActivator;
    }

    public void setVocalActivator(VocalActivatorType value) {
        this.vocalActivator = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getInput() {
        return input;
    }

    public void setInput(String value) {
        this.input = value;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String value) {
        this.prompt = value;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String value) {
        this.feedback = value;
    }
}
