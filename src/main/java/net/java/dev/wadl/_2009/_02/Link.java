/*
 * Describes a link carried by a param: the resource type it leads to and its rel and rev relation
 * names, with optional documentation kept as a lazily created live list.
 */
package net.java.dev.wadl._2009._02;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/** Java class for the link element of a param. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "doc"
})
@XmlRootElement(name = "link")
public class Link {

    protected List<Doc> doc;
    // Read from the resource_type attribute and kept as an unresolved URI string.
    @XmlAttribute(name = "resource_type")
    @XmlSchemaType(name = "anyURI")
    protected String resourceType;
    // On reading, the collapse adapter trims the value and folds inner whitespace runs to one
    // space, so "  next   page " becomes "next page".
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String rel;
    // Collapsed like rel, so comparisons against relation names are not thrown off by stray
    // spaces.
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String rev;

    public List<Doc> getDoc() {
        if (doc == null) {
            doc = new ArrayList<Doc>();
        }
        return this.doc;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String value) {
        this.resourceType = value;
    }

    public String getRel() {
        return rel;
    }

    public void setRel(String value) {
        this.rel = value;
    }

    public String getRev() {
        return rev;
    }

    public void setRev(String value) {
        this.rev = value;
    }

}
