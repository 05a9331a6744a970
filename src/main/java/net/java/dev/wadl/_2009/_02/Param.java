/*
 * Maps a WADL param: name, style, type, default and fixed values, flags and path, with
 * documentation, allowed options and at most one link. Several getters return a default instead of
 * null when the attribute is absent. The field itself stays null, so writing the object back omits
 * the attribute rather than storing the default.
 */
package net.java.dev.wadl._2009._02;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.namespace.QName;

/** Java class for the param element: a named, typed parameter of a resource, request, response or representation. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "doc",
    "option",
    "link"
})
@XmlRootElement(name = "param")
public class Param {

    protected List<Doc> doc;
    protected List<Option> option;
    protected Link link;
    @XmlAttribute
    @XmlSchemaType(name = "anyURI")
    protected String href;
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String name;
    // Takes one of the ParamStyle constants; JAXB maps the attribute text to the constant whose
    // XmlEnumValue matches.
    @XmlAttribute
    protected ParamStyle style;
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;
    @XmlAttribute
    protected QName type;
    // Named with a leading underscore because default is a Java keyword; the attribute name
    // restores the XML name.
    @XmlAttribute(name = "default")
    protected String _default;
    @XmlAttribute
    protected Boolean required;
    @XmlAttribute
    protected Boolean repeating;
    @XmlAttribute
    protected String fixed;
    @XmlAttribute
    protected String path;

    public List<Doc> getDoc() {
        if (doc == null) {
            doc = new ArrayList<Doc>();
        }
        return this.doc;
    }

    public List<Option> getOption() {
        if (option == null) {
            option = new ArrayList<Option>();
        }
        return this.option;
    }

    public Link getLink() {
        return link;
    }

    public void setLink(Link value) {
        this.link = value;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String value) {
        this.href = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public ParamStyle getStyle() {
        return style;
    }

    public void setStyle(ParamStyle value) {
        this.style = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    // With no type attribute, this builds a fresh QName for the XML Schema string type on each
    // call. Compare results with equals, which checks namespace and local part and ignores the xs
    // prefix.
    public QName getType() {
        if (type == null) {
            return new QName("http://www.w3.org/2001/XMLSchema", "string", "xs");
        }
        return type;
    }

    public void setType(QName value) {
        this.type = value;
    }

    public String getDefault() {
        return _default;
    }

    public void setDefault(String value) {
        this._default = value;
    }

    // Unboxes the stored flag and treats an absent value as false. Passing null to setRequired
    // restores that default, and the attribute then disappears on writing.
    public boolean isRequired() {
        if (required == null) {
            return false;
        }
        return required;
    }

    public void setRequired(Boolean value) {
        this.required = value;
    }

    // Follows the same rule as isRequired: null reads as false, so a param repeats only when the
    // attribute was explicitly true.
    public boolean isRepeating() {
        if (repeating == null) {
            return false;
        }
        return repeating;
    }

    public void setRepeating(Boolean value) {
        this.repeating = value;
    }

    public String getFixed() {
        return fixed;
    }

    public void setFixed(String value) {
        this.fixed = value;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String value) {
        this.path = value;
    }

}
