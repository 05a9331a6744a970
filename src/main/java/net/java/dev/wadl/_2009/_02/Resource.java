/*
 * Maps a WADL resource: a path with its params, methods and nested resources, plus id, type and
 * query type attributes. Nesting is recursive through the mixed list, so a tree of paths is walked
 * by checking each item's class. Lists are created on first access and returned live.
 */
package net.java.dev.wadl._2009._02;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/** Java class for the resource element: a path with its params, methods and sub-resources. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "doc",
    "param",
    "methodOrResource"
})
@XmlRootElement(name = "resource")
public class Resource {

    protected List<Doc> doc;
    protected List<Param> param;
    // Methods and child resources share one list in document order. The element name picks Method
    // or Resource on reading, and each item's class picks the name on writing.
    @XmlElements({
        @XmlElement(name = "method", type = Method.class),
        @XmlElement(name = "resource", type = Resource.class)
    })
    protected List<Object> methodOrResource;
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;
    // Several space-separated tokens in one attribute, so type="#a #b" reads as two strings, which
    // are kept unresolved.
    @XmlAttribute
    protected List<String> type;
    @XmlAttribute
    protected String queryType;
    // Kept exactly as written, with no trimming and no joining with parent paths.
    @XmlAttribute
    protected String path;

    public List<Doc> getDoc() {
        if (doc == null) {
            doc = new ArrayList<Doc>();
        }
        return this.doc;
    }

    public List<Param> getParam() {
        if (param == null) {
            param = new ArrayList<Param>();
        }
        return this.param;
    }

    public List<Object> getMethodOrResource() {
        if (methodOrResource == null) {
            methodOrResource = new ArrayList<Object>();
        }
        return this.methodOrResource;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public List<String> getType() {
        if (type == null) {
            type = new ArrayList<String>();
        }
        return this.type;
    }

    // Returns the form-encoded media type when the attribute is absent but leaves the field null,
    // so writing omits the attribute. setQueryType(null) restores the default.
    public String getQueryType() {
        if (queryType == null) {
            return "application/x-www-form-urlencoded";
        }
        return queryType;
    }

    public void setQueryType(String value) {
        this.queryType = value;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String value) {
        this.path = value;
    }

}
