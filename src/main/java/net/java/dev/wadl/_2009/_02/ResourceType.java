/*
 * Maps a reusable resource_type definition that holds params, methods and nested resources and is
 * identified by id. Its content mirrors Resource but has no path, type or query type, and it
 * appears in Application's mixed definitions list. Lists are created on first use and returned
 * live.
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

/** Java class for the resource_type element (params, methods and resources shared by resources). */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "doc",
    "param",
    "methodOrResource"
})
@XmlRootElement(name = "resource_type")
public class ResourceType {

    protected List<Doc> doc;
    protected List<Param> param;
    // One ordered list holds both kinds. On reading, the element name chooses Method or Resource;
    // on writing, each item's class chooses the name, so callers test items with instanceof.
    @XmlElements({
        @XmlElement(name = "method", type = Method.class),
        @XmlElement(name = "resource", type = Resource.class)
    })
    protected List<Object> methodOrResource;
    // An XML ID, so it must be unique in the document; whitespace around it is collapsed when
    // read.
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;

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

}
