/*
 * Collects connections in one list that keeps the document order of three element kinds; JAXB
 * picks the class from the element name when reading, and the element name from the object's class
 * when writing.
 */
package it.cnr.isti.giove.cui.mobile.large;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/** Connections from a presentation to the others. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConnectionType", propOrder = {"elementaryConnOrComplexConnOrConditionalConn"})
public class ConnectionType {
    // The list is typed Object, so callers check each entry with instanceof against the three
    // connection classes.
    @XmlElements({
        @XmlElement(name = "elementary_conn", type = ElementaryConnType.class),
        @XmlElement(name = "complex_conn", type = ComplexConnType.class),
        @XmlElement(name = "conditional_conn", type = ConditionalConnType.class)
    })
    protected List<Object> elementaryConnOrComplexConnOrConditionalConn;

    // Created empty on the first call and returned live; adding here changes what is marshalled.
    public List<Object> getElementaryConnOrComplexConnOrConditionalConn() {
        if (elementaryConnOrComplexConnOrConditionalConn == null) {
            elementaryConnOrComplexConnOrConditionalConn = new ArrayList<Object>();
        }
        return this.elementaryConnOrComplexConnOrConditionalConn;
    }
}
