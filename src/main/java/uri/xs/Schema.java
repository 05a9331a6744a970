/*
 * Models the root xs:schema element: its top-level children in one ordered list, its attributes as
 * plain strings, and two lists of namespace prefixes and URIs that JAXB does not touch. Because
 * the class is marked @XmlRootElement, an Unmarshaller can return it directly for a schema
 * document. The namespace lists are @XmlTransient, so they stay empty after unmarshalling unless
 * other code fills them, and their contents never appear in marshalled output.
 */
package uri.xs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * The root of an XML Schema document (xs:schema).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"simpleTypeOrComplexTypeOrElement"})
@XmlRootElement(name = "schema")
public class Schema {

    // Every top-level directive and component goes into this single list in document order, so
    // includes, imports and definitions keep their interleaving from the source. On output, the
    // class of each item decides its element name; for example, an Import item is written as
    // import.
    @XmlElements({
        @XmlElement(name = "include", type = Include.class),
        @XmlElement(name = "import", type = Import.class),
        @XmlElement(name = "redefine", type = Redefine.class),
        @XmlElement(name = "annotation", type = Annotation.class),
        @XmlElement(name = "simpleType", type = SimpleType.class),
        @XmlElement(name = "complexType", type = ComplexType.class),
        @XmlElement(name = "group", type = Group.class),
        @XmlElement(name = "attributeGroup", type = AttributeGroup.class),
        @XmlElement(name = "element", type = Element.class),
        @XmlElement(name = "attribute", type = Attribute.class),
        @XmlElement(name = "notation", type = Notation.class)
    })
    protected java.util.List<Object> simpleTypeOrComplexTypeOrElement;
    @XmlAttribute(name = "id")
    protected String id;
    // Bound to the xml:lang attribute in the XML namespace, not to an unprefixed lang attribute.
    @XmlAttribute(name = "lang", namespace = javax.xml.XMLConstants.XML_NS_URI)
    protected String lang;
    @XmlAttribute(name = "version")
    protected String version;
    @XmlAttribute(name = "targetNamespace")
    protected String targetNamespace;
    // The form, block and final defaults keep the raw attribute text. No default is filled in when
    // an attribute is absent, so its getter returns null.
    @XmlAttribute(name = "elementFormDefault")
    protected String elementFormDefault;
    @XmlAttribute(name = "attributeFormDefault")
    protected String attributeFormDefault;
    @XmlAttribute(name = "blockDefault")
    protected String blockDefault;
    @XmlAttribute(name = "finalDefault")
    protected String finalDefault;
    // Excluded from binding, so JAXB neither fills nor writes this list.
    @XmlTransient
    protected java.util.List<String> namespaceAlias;
    // Also excluded from binding. Whoever adds entries must keep them index-aligned with
    // namespaceAlias, because this class does not compare the two lengths.
    @XmlTransient
    protected java.util.List<String> namespaceValues;

    // Creates the list on the first call and returns the live list. The schema's contents change
    // only through this result.
    public java.util.List<Object> getSimpleTypeOrComplexTypeOrElement() {
        if (simpleTypeOrComplexTypeOrElement == null) {
            simpleTypeOrComplexTypeOrElement = new java.util.ArrayList<Object>();
        }
        return this.simpleTypeOrComplexTypeOrElement;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String value) {
        this.lang = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        this.version = value;
    }

    public String getTargetNamespace() {
        return targetNamespace;
    }

    public void setTargetNamespace(String value) {
        this.targetNamespace = value;
    }

    public String getElementFormDefault() {
        return elementFormDefault;
    }

    public void setElementFormDefault(String value) {
        this.elementFormDefault = value;
    }

    public String getAttributeFormDefault() {
        return attributeFormDefault;
    }

    public void setAttributeFormDefault(String value) {
        this.attributeFormDefault = value;
    }

    public String getBlockDefault() {
        return blockDefault;
    }

    public void setBlockDefault(String value) {
        this.blockDefault = value;
    }

    public String getFinalDefault() {
        return finalDefault;
    }

    public void setFinalDefault(String value) {
        this.finalDefault = value;
    }

    /** The prefixes of the namespaces declared on the document (parallel to the other list). */
    public java.util.List<String> getNamespaceAlias() {
        // Created on demand like the bound lists, so a freshly unmarshalled Schema returns an
        // empty list here.
        if (namespaceAlias == null) {
            namespaceAlias = new java.util.ArrayList<String>();
        }
        return this.namespaceAlias;
    }

    /** The URIs of the namespaces declared on the document (parallel to the other list). */
    public java.util.List<String> getNamespaceValues() {
        if (namespaceValues == null) {
            namespaceValues = new java.util.ArrayList<String>();
        }
        return this.namespaceValues;
    }

}
