/*
 * Maps xs:attributeGroup, used either as a named definition that holds attributes or as a
 * reference through ref. Children are written as propOrder lists them: the annotation, then
 * attributes and nested group references, then anyAttribute. Attribute values stay as text.
 */
package uri.xs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * xs:attributeGroup definition or reference.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"annotation", "attributeOrAttributeGroup", "anyAttribute"})
public class AttributeGroup {

    @XmlElement(name = "annotation")
    protected Annotation annotation;
    // Attribute and AttributeGroup entries share one list so that their order relative to each
    // other is kept; when writing, the runtime class of each entry picks its element name.
    @XmlElements({
        @XmlElement(name = "attribute", type = Attribute.class),
        @XmlElement(name = "attributeGroup", type = AttributeGroup.class)
    })
    protected java.util.List<Object> attributeOrAttributeGroup;
    @XmlElement(name = "anyAttribute")
    protected AnyAttribute anyAttribute;
    @XmlAttribute(name = "id")
    protected String id;
    @XmlAttribute(name = "name")
    protected String name;
    // The qualified name of another group, held as text and not resolved here.
    @XmlAttribute(name = "ref")
    protected String ref;

    public Annotation getAnnotation() {
        return annotation;
    }

    public void setAnnotation(Annotation value) {
        this.annotation = value;
    }

    // Returns the live list, created empty on the first call; adding to it is the only way to set
    // entries.
    public java.util.List<Object> getAttributeOrAttributeGroup() {
        if (attributeOrAttributeGroup == null) {
            attributeOrAttributeGroup = new java.util.ArrayList<Object>();
        }
        return this.attributeOrAttributeGroup;
    }

    public AnyAttribute getAnyAttribute() {
        return anyAttribute;
    }

    public void setAnyAttribute(AnyAttribute value) {
        this.anyAttribute = value;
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

    public String getRef() {
        return ref;
    }

    public void setRef(String value) {
        this.ref = value;
    }

}
