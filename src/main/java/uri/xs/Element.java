/*
 * Maps an xs:element, which is either a declaration with a name or a reference through ref. It can
 * carry an annotation, an inline simpleType or complexType, and identity constraints, and
 * propOrder writes them in that order. All attributes on the tag are kept as unparsed strings. A
 * null attribute field means the attribute is left out, so the XML Schema default applies.
 */
package uri.xs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * xs:element declaration or reference.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"annotation", "simpleType", "complexType", "uniqueOrKeyOrKeyref"})
public class Element {

    @XmlElement(name = "annotation")
    protected Annotation annotation;
    // The inline simpleType and complexType fields exist alongside the type attribute, and no
    // check keeps them mutually exclusive.
    @XmlElement(name = "simpleType")
    protected SimpleType simpleType;
    @XmlElement(name = "complexType")
    protected ComplexType complexType;
    // Unique, Key and Keyref entries share one list so their document order survives. When
    // writing, the runtime class of each entry picks its element name, and other types have no
    // mapping.
    @XmlElements({
        @XmlElement(name = "unique", type = Unique.class),
        @XmlElement(name = "key", type = Key.class),
        @XmlElement(name = "keyref", type = Keyref.class)
    })
    protected java.util.List<Object> uniqueOrKeyOrKeyref;
    @XmlAttribute(name = "id")
    protected String id;
    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "ref")
    protected String ref;
    // A qualified type name held as text, such as xs:string; its prefix is not resolved here.
    @XmlAttribute(name = "type")
    protected String type;
    // The name of the head element, held as text and not resolved.
    @XmlAttribute(name = "substitutionGroup")
    protected String substitutionGroup;
    // The occurrence bounds are strings so that maxOccurs can hold unbounded; a null minOccurs or
    // maxOccurs means 1 under XML Schema.
    @XmlAttribute(name = "minOccurs")
    protected String minOccurs;
    @XmlAttribute(name = "maxOccurs")
    protected String maxOccurs;
    // The underscore avoids the Java keyword default. Both this field and fixed can be set here,
    // even though XML Schema allows only one of them.
    @XmlAttribute(name = "default")
    protected String _default;
    @XmlAttribute(name = "fixed")
    protected String fixed;
    // Text such as true; when the attribute is absent, XML Schema reads it as false.
    @XmlAttribute(name = "nillable")
    protected String nillable;
    // The underscore avoids a Java keyword, as it does for _final; the annotation keeps the XML
    // attribute name.
    @XmlAttribute(name = "abstract")
    protected String _abstract;
    @XmlAttribute(name = "final")
    protected String _final;
    // Holds a derivation set as plain text, for example #all.
    @XmlAttribute(name = "block")
    protected String block;
    // Holds qualified or unqualified as text; null leaves the choice to the schema's
    // elementFormDefault.
    @XmlAttribute(name = "form")
    protected String form;

    public Annotation getAnnotation() {
        return annotation;
    }

    public void setAnnotation(Annotation value) {
        this.annotation = value;
    }

    public SimpleType getSimpleType() {
        return simpleType;
    }

    public void setSimpleType(SimpleType value) {
        this.simpleType = value;
    }

    public ComplexType getComplexType() {
        return complexType;
    }

    public void setComplexType(ComplexType value) {
        this.complexType = value;
    }

    // Creates the list on first call and returns it live; constraints are added to it.
    public java.util.List<Object> getUniqueOrKeyOrKeyref() {
        if (uniqueOrKeyOrKeyref == null) {
            uniqueOrKeyOrKeyref = new java.util.ArrayList<Object>();
        }
        return this.uniqueOrKeyOrKeyref;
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

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public String getSubstitutionGroup() {
        return substitutionGroup;
    }

    public void setSubstitutionGroup(String value) {
        this.substitutionGroup = value;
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

    public String getDefault() {
        return _default;
    }

    public void setDefault(String value) {
        this._default = value;
    }

    public String getFixed() {
        return fixed;
    }

    public void setFixed(String value) {
        this.fixed = value;
    }

    public String getNillable() {
        return nillable;
    }

    public void setNillable(String value) {
        this.nillable = value;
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

    public String getForm() {
        return form;
    }

    public void setForm(String value) {
        this.form = value;
    }

}
