/*
 * Models an xs:selector: an optional annotation plus id and xpath attributes, bound field by field
 * by JAXB.
 */
package uri.xs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * xs:selector of an identity constraint.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"annotation"})
public class Selector {

    @XmlElement(name = "annotation")
    protected Annotation annotation;
    @XmlAttribute(name = "id")
    protected String id;
    // The XPath expression is stored as plain text. It is neither parsed nor checked here.
    @XmlAttribute(name = "xpath")
    protected String xpath;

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

    public String getXpath() {
        return xpath;
    }

    public void setXpath(String value) {
        this.xpath = value;
    }

}
