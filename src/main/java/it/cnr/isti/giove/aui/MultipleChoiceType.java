/*
 * Maps a multiple_choice interactor: an id attribute plus an optional events element, whose nested
 * Events type holds one selection_change event.
 */
package it.cnr.isti.giove.aui;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An interactor selecting several choice elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MultipleChoiceType", propOrder = {"events"})
public class MultipleChoiceType {

    // Null unless set; when null no events element is written, and reading XML without one leaves
    // it null, so callers must check before calling getSelectionChange.
    @XmlElement(name = "events")
    protected MultipleChoiceType.Events events;
    @XmlAttribute(name = "id")
    protected String id;

    public MultipleChoiceType.Events getEvents() {
        return events;
    }

    public void setEvents(MultipleChoiceType.Events value) {
        this.events = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    /**
     * The events of a choice interactor.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"selectionChange"})
    public static class Events {

        // One event at most; several handlers go inside that ActivationEventType's handler list
        // instead.
        @XmlElement(name = "selection_change")
        protected ActivationEventType selectionChange;

        public ActivationEventType getSelectionChange() {
            return selectionChange;
        }

        public void setSelectionChange(ActivationEventType value) {
            this.selectionChange = value;
        }
    }
}
