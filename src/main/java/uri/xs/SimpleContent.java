/*
 * Models an xs:simpleContent. It has fields for an optional annotation, a restriction and an
 * extension of the complex type's base, and the id attribute.
 */
package uri.xs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * xs:simpleContent of a complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"annotation", "restriction", "extension"})
public class SimpleContent {

    @XmlElement(name = "annotation")
    protected Annotation annotation;
    // Restriction and extension can both be set at once. When both are set, propOrder writes the
    // restriction before the extension.
    @XmlElement(name = "restriction")
    protected Restriction restriction;
    @XmlElement(name = "extension")
    protected Extension extension;
    @XmlAttribute(name = "id")
    protected String id;

    public Annotation getAnnotation() {
        return annotation;
    }

    public void setAnnotation(Annotation value) {
        this.annotation = value;
    }

    public Restriction getRestriction() {
        return restriction;
    }

    public void setRestriction(Restriction value) {
        this.restriction = value;
    }

    public Extension getExtension() {
        return extension;
    }

    public void setExtension(Extension value) {
        this.extension = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

}
