/*
 * Maps an xs:attribute, which is either a named declaration or a reference through ref. Its
 * optional annotation and inline simpleType children are written in that order. Every schema
 * attribute is held as a string, so values such as use or form are neither checked nor given
 * defaults here.
 */
package uri.xs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * xs:attribute declaration or reference (with the wsdl:arrayType of SOAP-encoded arrays).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"annotation", "simpleType"})
public class Attribute {

    @XmlElement(name = "annotation")
    protected Annotation annotation;
    // Holds an inline anonymous type. The type and ref fields are separate, and nothing here stops
    // more than one of them from being set.
    @XmlElement(name = "simpleType")
    protected SimpleType simpleType;
    @XmlAttribute(name = "id")
    protected String id;
    @XmlAttribute(name = "name")
    protected String name;
    // The qualified name of a global attribute, held as text; its prefix is not resolved against
    // any namespace here.
    @XmlAttribute(name = "ref")
    protected String ref;
    @XmlAttribute(name = "type")
    protected String type;
    // The raw use value, such as optional, required or prohibited; null means the attribute is
    // absent, and XML Schema then reads it as optional.
    @XmlAttribute(name = "use")
    protected String use;
    // The underscore is there because default is a Java keyword. XML Schema forbids default and
    // fixed together, but both fields can be set here.
    @XmlAttribute(name = "default")
    protected String _default;
    @XmlAttribute(name = "fixed")
    protected String fixed;
    @XmlAttribute(name = "form")
    protected String form;
    // This attribute is bound to the WSDL namespace, not the schema namespace, so it matches
    // wsdl:arrayType. Its value, for example tns:Item[], is kept as written.
    @XmlAttribute(name = "arrayType", namespace = "http://schemas.xmlsoap.org/wsdl/")
    protected String arrayType;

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

    public String getUse() {
        return use;
    }

    public void setUse(String value) {
        this.use = value;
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

    public String getForm() {
        return form;
    }

    public void setForm(String value) {
        this.form = value;
    }

    public String getArrayType() {
        return arrayType;
    }

    public void setArrayType(String value) {
        this.arrayType = value;
    }

}
