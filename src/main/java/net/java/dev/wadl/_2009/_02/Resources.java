/*
 * Groups top-level resources under one base URI, with optional documentation. Each list getter
 * creates its list on first use and returns it live, and resource order in the list is the order
 * written back.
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

/** Java class for the resources element: the resources under a base URI. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "doc",
    "resource"
})
@XmlRootElement(name = "resources")
public class Resources {

    protected List<Doc> doc;
    protected List<Resource> resource;
    // Held as a plain string. Nothing here joins it with resource paths, so any combining of base
    // and path is left to callers.
    @XmlAttribute
    @XmlSchemaType(name = "anyURI")
    protected String base;

    public List<Doc> getDoc() {
        if (doc == null) {
            doc = new ArrayList<Doc>();
        }
        return this.doc;
    }

    public List<Resource> getResource() {
        if (resource == null) {
            resource = new ArrayList<Resource>();
        }
        return this.resource;
    }

    public String getBase() {
        return base;
    }

    public void setBase(String value) {
        this.base = value;
    }

}
