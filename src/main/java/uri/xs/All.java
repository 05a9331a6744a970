/*
 * Maps an xs:all compositor: an optional annotation followed by element declarations, in the order
 * propOrder fixes, together with the id, minOccurs and maxOccurs attributes.
 */
package uri.xs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * xs:all compositor.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"annotation", "element"})
public class All {

    @XmlElement(name = "annotation")
    protected Annotation annotation;
    // A live list that unmarshalling fills; callers add Element objects through getElement, since
    // this field has no setter.
    @XmlElement(name = "element")
    protected java.util.List<Element> element;
    @XmlAttribute(name = "id")
    protected String id;
    // The occurrence bounds stay raw strings and are not checked; null means the attribute is
    // absent, and XML Schema then reads the bound as 1.
    @XmlAttribute(name = "minOccurs")
    protected String minOccurs;
    @XmlAttribute(name = "maxOccurs")
    protected String maxOccurs;

    public Annotation getAnnotation() {
        return annotation;
    }

    public void setAnnotation(Annotation value) {
        this.annotation = value;
    }

    public java.util.List<Element> getElement() {
        if (element == null) {
            element = new java.util.ArrayList<Element>();
        }
        return this.element;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getMinOccurs() {
        return minOccurs;
    }

    public void setMinOccurs(String value) {
        this.minOccurs = value;
    }

    public String getMaxOccurs() {
        return maxOccurs;
    }

    public void setMaxOccurs(String value) {
        this.maxOccurs = value;
    }

}
