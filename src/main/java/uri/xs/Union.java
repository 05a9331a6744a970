/*
 * Models an xs:union, whose member types are given by name in memberTypes, as local simpleType
 * children, or both.
 */
package uri.xs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * xs:union simple type variety.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"annotation", "simpleType"})
public class Union {

    @XmlElement(name = "annotation")
    protected Annotation annotation;
    // Repeated simpleType children are collected in document order.
    @XmlElement(name = "simpleType")
    protected java.util.List<SimpleType> simpleType;
    // JAXB reads and writes a List<String> bound as an attribute as whitespace-separated tokens.
    // For example, memberTypes="a b" yields two entries.
    @XmlAttribute(name = "memberTypes")
    protected java.util.List<String> memberTypes;
    @XmlAttribute(name = "id")
    protected String id;

    public Annotation getAnnotation() {
        return annotation;
    }

    public void setAnnotation(Annotation value) {
        this.annotation = value;
    }

    public java.util.List<SimpleType> getSimpleType() {
        if (simpleType == null) {
            simpleType = new java.util.ArrayList<SimpleType>();
        }
        return this.simpleType;
    }

    // Creates the list on the first call and returns it live. Names added to it are joined with
    // spaces on output.
    public java.util.List<String> getMemberTypes() {
        if (memberTypes == null) {
            memberTypes = new java.util.ArrayList<String>();
        }
        return this.memberTypes;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

}
