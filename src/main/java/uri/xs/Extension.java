/*
 * Maps xs:extension, which derives a type from the one named in base and adds content and
 * attributes to it. propOrder writes the children as the annotation, then a group reference or one
 * of all, choice and sequence, then attributes and attribute groups, then anyAttribute. These
 * content fields match those in ComplexType.
 */
package uri.xs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * xs:extension of a base type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"annotation", "group", "all", "choice", "sequence", "attributeOrAttributeGroup", "anyAttribute"})
public class Extension {

    @XmlElement(name = "annotation")
    protected Annotation annotation;
    // The group, all, choice and sequence fields are independent; each one that is set gets
    // written, and no check limits them to one.
    @XmlElement(name = "group")
    protected Group group;
    @XmlElement(name = "all")
    protected All all;
    @XmlElement(name = "choice")
    protected Choice choice;
    @XmlElement(name = "sequence")
    protected Sequence sequence;
    // Attribute and AttributeGroup entries keep their relative order in this list, and each
    // entry's class decides its element name on output.
    @XmlElements({
        @XmlElement(name = "attribute", type = Attribute.class),
        @XmlElement(name = "attributeGroup", type = AttributeGroup.class)
    })
    protected java.util.List<Object> attributeOrAttributeGroup;
    @XmlElement(name = "anyAttribute")
    protected AnyAttribute anyAttribute;
    @XmlAttribute(name = "id")
    protected String id;
    // The qualified name of the base type, held as text; its prefix is not resolved to a namespace
    // here.
    @XmlAttribute(name = "base")
    protected String base;

    public Annotation getAnnotation() {
        return annotation;
    }

    public void setAnnotation(Annotation value) {
        this.annotation = value;
    }

    public Group getGroup() {
        return group;
    }

    public void setGroup(Group value) {
        this.group = value;
    }

    public All getAll() {
        return all;
    }

    public void setAll(All value) {
        this.all = value;
    }

    public Choice getChoice() {
        return choice;
    }

    public void setChoice(Choice value) {
        this.choice = value;
    }

    public Sequence getSequence() {
        return sequence;
    }

    public void setSequence(Sequence value) {
        this.sequence = value;
    }

    // Creates the list on first call; entries added to the returned list are the ones that get
    // marshalled.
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

    public String getBase() {
        return base;
    }

    public void setBase(String value) {
        this.base = value;
    }

}
