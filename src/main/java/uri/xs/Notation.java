/*
 * Maps xs:notation: a name with public and system identifiers, plus an optional annotation and an
 * id, all held as plain strings.
 */
package uri.xs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * xs:notation declaration.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"annotation"})
public class Notation {

    @XmlElement(name = "annotation")
    protected Annotation annotation;
    @XmlAttribute(name = "id")
    protected String id;
    // The declared name, held as text; uniqueness among notations is not checked here.
    @XmlAttribute(name = "name")
    protected String name;
    // The underscore is there because public is a Java keyword; the annotation keeps the XML
    // attribute name public.
    @XmlAttribute(name = "public")
    protected String _public;
    // The system identifier is kept unresolved; null leaves the attribute out.
    @XmlAttribute(name = "system")
    protected String system;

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

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getPublic() {
        return _public;
    }

    public void setPublic(String value) {
        this._public = value;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String value) {
        this.system = value;
    }

}
