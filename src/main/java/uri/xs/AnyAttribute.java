/*
 * Maps xs:anyAttribute: an optional annotation child plus the id, namespace and processContents
 * attributes, all kept as they were written.
 */
package uri.xs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * xs:anyAttribute wildcard.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"annotation"})
public class AnyAttribute {

    @XmlElement(name = "annotation")
    protected Annotation annotation;
    @XmlAttribute(name = "id")
    protected String id;
    // Holds the raw namespace constraint text, such as ##any, ##other or a list of URIs, and does
    // not parse it.
    @XmlAttribute(name = "namespace")
    protected String namespace;
    // Holds strict, lax or skip as plain text; null means the attribute is absent, and XML Schema
    // then treats it as strict.
    @XmlAttribute(name = "processContents")
    protected String processContents;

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

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String value) {
        this.namespace = value;
    }

    public String getProcessContents() {
        return processContents;
    }

    public void setProcessContents(String value) {
        this.processContents = value;
    }

}
