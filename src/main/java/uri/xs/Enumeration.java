/*
 * Maps one xs:enumeration facet: a permitted value held as text, with an optional annotation and
 * an id.
 */
package uri.xs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * xs:enumeration facet.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"annotation"})
public class Enumeration {

    @XmlElement(name = "annotation")
    protected Annotation annotation;
    @XmlAttribute(name = "id")
    protected String id;
    // The value is kept verbatim, with no trimming and no check against the base type; null leaves
    // out the value attribute.
    @XmlAttribute(name = "value")
    protected String value;

    public Annotation getAnnotation() {
        return annotation;
    }

    public void setAnnotation(Annotation value) {
        this.annotation = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getValue() {
        return value;
    }

    // The parameter has the same name as the field, so this.value is needed to assign the field.
    public void setValue(String value) {
        this.value = value;
    }

}
