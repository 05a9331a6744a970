/*
 * Models an xs:simpleType, which is named at top level or anonymous inside another component. Its
 * variety depends on which of restriction, list or union is set. The List type here is the
 * package's own class for xs:list, not java.util.List.
 */
package uri.xs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * xs:simpleType definition, named or local.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"annotation", "restriction", "list", "union"})
public class SimpleType {

    @XmlElement(name = "annotation")
    protected Annotation annotation;
    @XmlElement(name = "restriction")
    protected Restriction restriction;
    @XmlElement(name = "list")
    protected List list;
    @XmlElement(name = "union")
    protected Union union;
    @XmlAttribute(name = "id")
    protected String id;
    // Null for an anonymous local type, because the name attribute is then absent.
    @XmlAttribute(name = "name")
    protected String name;
    // The leading underscore is needed because final is a Java keyword. The XML attribute name is
    // still final, and getFinal and setFinal expose the field under that name.
    @XmlAttribute(name = "final")
    protected String _final;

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

    public List getList() {
        return list;
    }

    public void setList(List value) {
        this.list = value;
    }

    public Union getUnion() {
        return union;
    }

    public void setUnion(Union value) {
        this.union = value;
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

    public String getFinal() {
        return _final;
    }

    public void setFinal(String value) {
        this._final = value;
    }

}
