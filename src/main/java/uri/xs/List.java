/*
 * Maps xs:list, whose item type comes either from the itemType attribute or from an inline
 * simpleType child, each kept as given. Inside package uri.xs the simple name List refers to this
 * class, so the other classes spell out java.util.List.
 */
package uri.xs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * xs:list simple type variety.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"annotation", "simpleType"})
public class List {

    @XmlElement(name = "annotation")
    protected Annotation annotation;
    // An inline item type used in place of itemType, although both fields can be set.
    @XmlElement(name = "simpleType")
    protected SimpleType simpleType;
    @XmlAttribute(name = "id")
    protected String id;
    // A qualified type name held as text and not resolved.
    @XmlAttribute(name = "itemType")
    protected String itemType;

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

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String value) {
        this.itemType = value;
    }

}
