/*
 * Maps xs:annotation: an id attribute and a single list of appinfo and documentation children.
 * Both kinds share the list, so their document order is kept even when they interleave.
 */
package uri.xs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * xs:annotation: appinfo and documentation entries in document order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"appinfoOrDocumentation"})
public class Annotation {

    // When reading, each child becomes an Appinfo or a Documentation according to its element
    // name. When writing, the runtime class of each entry picks the element name, so entries must
    // be instances of those two classes.
    @XmlElements({
        @XmlElement(name = "appinfo", type = Appinfo.class),
        @XmlElement(name = "documentation", type = Documentation.class)
    })
    protected java.util.List<Object> appinfoOrDocumentation;
    @XmlAttribute(name = "id")
    protected String id;

    // Creates the list on first call and returns it live; callers add to it directly.
    public java.util.List<Object> getAppinfoOrDocumentation() {
        if (appinfoOrDocumentation == null) {
            appinfoOrDocumentation = new java.util.ArrayList<Object>();
        }
        return this.appinfoOrDocumentation;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

}
