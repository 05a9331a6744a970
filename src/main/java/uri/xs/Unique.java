/*
 * Models an xs:unique identity constraint: a name, a selector that picks the nodes in scope, and
 * the list of fields whose combined values must be unique.
 */
package uri.xs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * xs:unique identity constraint.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"annotation", "selector", "field"})
public class Unique {

    @XmlElement(name = "annotation")
    protected Annotation annotation;
    @XmlElement(name = "selector")
    protected Selector selector;
    // Field children are kept in document order, which matters because each field takes one
    // position in the combined key.
    @XmlElement(name = "field")
    protected java.util.List<Field> field;
    @XmlAttribute(name = "id")
    protected String id;
    @XmlAttribute(name = "name")
    protected String name;

    public Annotation getAnnotation() {
        return annotation;
    }

    public void setAnnotation(Annotation value) {
        this.annotation = value;
    }

    public Selector getSelector() {
        return selector;
    }

    public void setSelector(Selector value) {
        this.selector = value;
    }

    // Creates the list on the first call and returns it live. Fields are added to the returned
    // list.
    public java.util.List<Field> getField() {
        if (field == null) {
            field = new java.util.ArrayList<Field>();
        }
        return this.field;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

}
