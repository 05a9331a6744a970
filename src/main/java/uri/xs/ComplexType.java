/*
 * Maps an xs:complexType, which is named when global and can also appear inline inside an Element.
 * Its content comes from simpleContent, from complexContent, or from a group, all, choice or
 * sequence particle, followed by attributes and an attribute wildcard. propOrder writes these in
 * that order. Flags such as mixed, abstract, final and block stay raw strings, and null means the
 * attribute is absent.
 */
package uri.xs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * xs:complexType definition, named or local.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"annotation", "simpleContent", "complexContent", "group", "all", "choice", "sequence", "attributeOrAttributeGroup", "anyAttribute"})
public class ComplexType {

    @XmlElement(name = "annotation")
    protected Annotation annotation;
    // simpleContent, complexContent and the four particle fields are independent of each other:
    // each non-null one is marshalled in propOrder order. The class does not enforce the XML
    // Schema rule that at most one content form appears.
    @XmlElement(name = "simpleContent")
    protected SimpleContent simpleContent;
    @XmlElement(name = "complexContent")
    protected ComplexContent complexContent;
    // A reference to a named model group, separate from the inline all, choice and sequence fields
    // that follow.
    @XmlElement(name = "group")
    protected Group group;
    @XmlElement(name = "all")
    protected All all;
    @XmlElement(name = "choice")
    protected Choice choice;
    @XmlElement(name = "sequence")
    protected Sequence sequence;
    // Attributes and attribute-group references share one list in document order; entries must be
    // Attribute or AttributeGroup instances, because those are the only two types mapped.
    @XmlElements({
        @XmlElement(name = "attribute", type = Attribute.class),
        @XmlElement(name = "attributeGroup", type = AttributeGroup.class)
    })
    protected java.util.List<Object> attributeOrAttributeGroup;
    // The wildcard for undeclared attributes; it is written after every entry of the list above.
    @XmlElement(name = "anyAttribute")
    protected AnyAttribute anyAttribute;
    @XmlAttribute(name = "id")
    protected String id;
    // The name is null for an anonymous type declared inline.
    @XmlAttribute(name = "name")
    protected String name;
    // Text such as true or false; null means the attribute is absent, and XML Schema then reads it
    // as false.
    @XmlAttribute(name = "mixed")
    protected String mixed;
    // The underscore is there because abstract is a Java keyword; the annotation supplies the XML
    // name.
    @XmlAttribute(name = "abstract")
    protected String _abstract;
    // The final and block fields hold raw derivation sets, such as #all or extension restriction,
    // without parsing them.
    @XmlAttribute(name = "final")
    protected String _final;
    @XmlAttribute(name = "block")
    protected String block;

    public Annotation getAnnotation() {
        return annotation;
    }

    public void setAnnotation(Annotation value) {
        this.annotation = value;
    }

    public SimpleContent getSimpleContent() {
        return simpleContent;
    }

    public void setSimpleContent(SimpleContent value) {
        this.simpleContent = value;
    }

    public ComplexContent getComplexContent() {
        return complexContent;
    }

    public void setComplexContent(ComplexContent value) {
        this.complexContent = value;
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

    // Creates the list on first call and returns it live; callers fill it directly.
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

    public String getMixed() {
        return mixed;
    }

    public void setMixed(String value) {
        this.mixed = value;
    }

    public String getAbstract() {
        return _abstract;
    }

    public void setAbstract(String value) {
        this._abstract = value;
    }

    public String getFinal() {
        return _final;
    }

    public void setFinal(String value) {
        this._final = value;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String value) {
        this.block = value;
    }

}
