/*
 * Binds a named presentation to XML as one grouping element followed by one connections element,
 * plus a name attribute. JAXB reads and writes the fields directly, so the getters and setters
 * serve only application code and do no checks.
 */
package it.cnr.isti.giove.aui;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A presentation: its root grouping and its connections.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PresentationType", propOrder = {"grouping", "connections"})
public class PresentationType {

    // Written before connections, as propOrder fixes. It is null when the element is absent, and a
    // null field is left out when writing.
    @XmlElement(name = "grouping")
    protected GroupingType grouping;
    @XmlElement(name = "connections")
    protected ConnectionType connections;
    @XmlAttribute(name = "name")
    protected String name;

    public GroupingType getGrouping() {
        return grouping;
    }

    public void setGrouping(GroupingType value) {
        this.grouping = value;
    }

    public ConnectionType getConnections() {
        return connections;
    }

    public void setConnections(ConnectionType value) {
        this.connections = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }
}
