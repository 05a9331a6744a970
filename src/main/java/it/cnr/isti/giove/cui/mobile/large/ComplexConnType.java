/*
 * Keeps a complex connection without fixed fields: JAXB puts each child element into a list of DOM
 * elements and each attribute into a map keyed by qualified name, so unknown markup is kept and
 * written back as read.
 */
package it.cnr.isti.giove.cui.mobile.large;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;

/** Complex connection, its attributes and elements kept as read. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ComplexConnType", propOrder = {"any"})
public class ComplexConnType {
    // Without lax, children stay raw DOM elements even when their name matches a bound class.
    @XmlAnyElement
    protected List<Element> any;
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    public List<Element> getAny() {
        if (any == null) {
            any = new ArrayList<Element>();
        }
        return this.any;
    }

    // Returns the live map, with no setter, so put or remove entries here to change the attributes
    // written out.
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }
}
