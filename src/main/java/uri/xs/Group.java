/*
 * Maps xs:group, which is either a named model group definition holding a particle or a reference
 * through ref that carries occurrence bounds. Its content is an all, choice or sequence after an
 * optional annotation, written in propOrder order. Attributes stay as strings.
 */
package uri.xs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * xs:group definition or reference.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"annotation", "all", "choice", "sequence"})
public class Group {

    @XmlElement(name = "annotation")
    protected Annotation annotation;
    // The all, choice and sequence fields are separate; the class does not limit them to one, so
    // every non-null one is written.
    @XmlElement(name = "all")
    protected All all;
    @XmlElement(name = "choice")
    protected Choice choice;
    @XmlElement(name = "sequence")
    protected Sequence sequence;
    @XmlAttribute(name = "id")
    protected String id;
    // A definition uses name and a reference uses ref. Both can be set here, and neither is
    // validated.
    @XmlAttribute(name = "name")
    protected String name;
    // The qualified name of the target group, held as text and not resolved here.
    @XmlAttribute(name = "ref")
    protected String ref;
    // The bounds are strings so that unbounded fits; null means the attribute is absent, and XML
    // Schema then uses 1.
    @XmlAttribute(name = "minOccurs")
    protected String minOccurs;
    @XmlAttribute(name = "maxOccurs")
    protected String maxOccurs;

    public Annotation getAnnotation() {
        return annotation;
    }

    public void setAnnotation(Annotation value) {
        this.annotation = value;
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

}
