/*
 * Models an xs:restriction: an optional content-model particle (group, all, choice or sequence),
 * an optional local simpleType, the facets, the attribute declarations, and the id and base
 * attributes. JAXB binds the fields directly, and propOrder fixes the order in which children are
 * written. Facets therefore follow any particle or simple type, and attribute declarations follow
 * the facets. Single children sit in plain fields with setters, while repeating children live in
 * lists that are created on first access.
 */
package uri.xs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * xs:restriction of a base type: facets in document order, or a content model.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"annotation", "group", "all", "choice", "sequence", "simpleType", "minInclusiveOrMinExclusiveOrMaxInclusive", "attributeOrAttributeGroup", "anyAttribute"})
public class Restriction {

    // Nothing in this class limits how many of group, all, choice and sequence are set. Each one
    // that is not null is written, in propOrder order.
    @XmlElement(name = "annotation")
    protected Annotation annotation;
    @XmlElement(name = "group")
    protected Group group;
    @XmlElement(name = "all")
    protected All all;
    @XmlElement(name = "choice")
    protected Choice choice;
    @XmlElement(name = "sequence")
    protected Sequence sequence;
    @XmlElement(name = "simpleType")
    protected SimpleType simpleType;
    // All twelve facet kinds share one list, so their relative order survives a round trip. For
    // example, the children minInclusive, pattern, pattern unmarshal to [MinInclusive, Pattern,
    // Pattern], and marshalling writes them back in that order, naming each from the item's class.
    @XmlElements({
        @XmlElement(name = "minExclusive", type = MinExclusive.class),
        @XmlElement(name = "minInclusive", type = MinInclusive.class),
        @XmlElement(name = "maxExclusive", type = MaxExclusive.class),
        @XmlElement(name = "maxInclusive", type = MaxInclusive.class),
        @XmlElement(name = "totalDigits", type = TotalDigits.class),
        @XmlElement(name = "fractionDigits", type = FractionDigits.class),
        @XmlElement(name = "length", type = Length.class),
        @XmlElement(name = "minLength", type = MinLength.class),
        @XmlElement(name = "maxLength", type = MaxLength.class),
        @XmlElement(name = "enumeration", type = Enumeration.class),
        @XmlElement(name = "whiteSpace", type = WhiteSpace.class),
        @XmlElement(name = "pattern", type = Pattern.class)
    })
    protected java.util.List<Object> minInclusiveOrMinExclusiveOrMaxInclusive;
    // Attributes and attribute groups share one list for the same reason, which keeps their
    // interleaving from the document.
    @XmlElements({
        @XmlElement(name = "attribute", type = Attribute.class),
        @XmlElement(name = "attributeGroup", type = AttributeGroup.class)
    })
    protected java.util.List<Object> attributeOrAttributeGroup;
    // Written after the attribute list, matching its last place in propOrder.
    @XmlElement(name = "anyAttribute")
    protected AnyAttribute anyAttribute;
    @XmlAttribute(name = "id")
    protected String id;
    // Holds the attribute text as written, including any namespace prefix. The text is not
    // resolved against declared namespaces.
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

    public SimpleType getSimpleType() {
        return simpleType;
    }

    public void setSimpleType(SimpleType value) {
        this.simpleType = value;
    }

    // Creates the facet list on the first call and returns it live. No setter exists, so callers
    // add facets to the result.
    public java.util.List<Object> getMinInclusiveOrMinExclusiveOrMaxInclusive() {
        if (minInclusiveOrMinExclusiveOrMaxInclusive == null) {
            minInclusiveOrMinExclusiveOrMaxInclusive = new java.util.ArrayList<Object>();
        }
        return this.minInclusiveOrMinExclusiveOrMaxInclusive;
    }

    // Same lazy creation as the facet list. Attributes are added to the returned list.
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
