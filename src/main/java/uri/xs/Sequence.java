/*
 * Models an xs:sequence: an optional annotation, an ordered list of mixed particles, and the id,
 * minOccurs and maxOccurs attributes. Because the list accepts Sequence itself, sequences can nest
 * to any depth.
 */
package uri.xs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * xs:sequence compositor: its particles in document order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"annotation", "elementOrGroupOrChoice"})
public class Sequence {

    @XmlElement(name = "annotation")
    protected Annotation annotation;
    // Particles of the five kinds share one list, so their order, which a sequence depends on, is
    // kept. For example, the children element, choice, element unmarshal to [Element, Choice,
    // Element], and they are written back in that order.
    @XmlElements({
        @XmlElement(name = "element", type = Element.class),
        @XmlElement(name = "group", type = Group.class),
        @XmlElement(name = "choice", type = Choice.class),
        @XmlElement(name = "sequence", type = Sequence.class),
        @XmlElement(name = "any", type = Any.class)
    })
    protected java.util.List<Object> elementOrGroupOrChoice;
    @XmlAttribute(name = "id")
    protected String id;
    // The occurrence bounds stay strings, so a maxOccurs of unbounded fits without a numeric type.
    // A null value means the attribute was absent.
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

    // Creates the list on the first call and returns it live. Particles are added to the returned
    // list.
    public java.util.List<Object> getElementOrGroupOrChoice() {
        if (elementOrGroupOrChoice == null) {
            elementOrGroupOrChoice = new java.util.ArrayList<Object>();
        }
        return this.elementOrGroupOrChoice;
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
