/*
 * Maps a navigator interactor: an id, a data reference, four Boolean flags and a continuous-update
 * function name as attributes, plus an optional events element. The events element reuses the
 * Events class nested in ActivatorType, so a navigator's events have the same shape as that
 * type's.
 */
package it.cnr.isti.giove.aui;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An interactor that moves to another presentation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NavigatorType", propOrder = {"events"})
public class NavigatorType {

    // Null unless set, and while null no events element is written.
    @XmlElement(name = "events")
    protected ActivatorType.Events events;
    @XmlAttribute(name = "id")
    protected String id;
    @XmlAttribute(name = "dataReference")
    protected String dataReference;
    // All four flags are Boolean wrappers where null means the attribute is absent; unboxing
    // isHidden(), isEnabled(), isFocus() or isContinuousUpdate() into a boolean throws
    // NullPointerException when unset.
    @XmlAttribute(name = "hidden")
    protected Boolean hidden;
    @XmlAttribute(name = "enabled")
    protected Boolean enabled;
    @XmlAttribute(name = "focus")
    protected Boolean focus;
    @XmlAttribute(name = "continuousUpdate")
    protected Boolean continuousUpdate;
    // A plain string; nothing here ties it to an external function.
    @XmlAttribute(name = "continuousUpdateFunction")
    protected String continuousUpdateFunction;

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

    public String getDataReference() {
        return dataReference;
    }

    public void setDataReference(String value) {
        this.dataReference = value;
    }

    public Boolean isHidden() {
        return hidden;
    }

    public void setHidden(Boolean value) {
        this.hidden = value;
    }

    public Boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean value) {
        this.enabled = value;
    }

    public Boolean isFocus() {
        return focus;
    }

    public void setFocus(Boolean value) {
        this.focus = value;
    }

    public Boolean isContinuousUpdate() {
        return continuousUpdate;
    }

    public void setContinuousUpdate(Boolean value) {
        this.continuousUpdate = value;
    }

    public String getContinuousUpdateFunction() {
        return continuousUpdateFunction;
    }

    public void setContinuousUpdateFunction(String value) {
        this.continuousUpdateFunction = value;
    }
}
