/*
 * Maps the root application element of a WADL document to Java, so JAXB can read a description
 * into this tree and write it back. Children are kept in propOrder order: docs, one optional
 * grammars, resources, then a mixed list of reusable definitions. Each list getter creates its
 * list on first call and returns the live list, so callers add children through it and no list
 * setter exists.
 */
package net.java.dev.wadl._2009._02;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/** Java class for the application element: the root of a WADL document. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "doc",
    "grammars",
    "resources",
    "resourceTypeOrMethodOrRepresentation"
})
@XmlRootElement(name = "application")
public class Application {

    protected List<Doc> doc;
    protected Grammars grammars;
    protected List<Resources> resources;
    // On reading, the element name picks the class; on writing, each item's runtime class picks
    // the element name. Items keep their document order even when kinds interleave.
    @XmlElements({
        @XmlElement(name = "resource_type", type = ResourceType.class),
        @XmlElement(name = "method", type = Method.class),
        @XmlElement(name = "representation", type = Representation.class),
        @XmlElement(name = "param", type = Param.class)
    })
    protected List<Object> resourceTypeOrMethodOrRepresentation;
    // Excluded from XML, so anything put here lives only in memory and is lost on a
    // write-then-read round trip.
    @XmlTransient
    protected List<String> namespaceAlias;
    @XmlTransient
    protected List<String> namespaceValues;

    public List<Doc> getDoc() {
        if (doc == null) {
            doc = new ArrayList<Doc>();
        }
        return this.doc;
    }

    public Grammars getGrammars() {
        return grammars;
    }

    public void setGrammars(Grammars value) {
        this.grammars = value;
    }

    public List<Resources> getResources() {
        if (resources == null) {
            resources = new ArrayList<Resources>();
        }
        return this.resources;
    }

    public List<Object> getResourceTypeOrMethodOrRepresentation() {
        if (resourceTypeOrMethodOrRepresentation == null) {
            resourceTypeOrMethodOrRepresentation = new ArrayList<Object>();
        }
        return this.resourceTypeOrMethodOrRepresentation;
    }

    public List<String> getNamespaceAlias() {
        if (namespaceAlias == null) {
            namespaceAlias = new ArrayList<String>();
        }
        return this.namespaceAlias;
    }

    public List<String> getNamespaceValues() {
        if (namespaceValues == null) {
            namespaceValues = new ArrayList<String>();
        }
        return this.namespaceValues;
    }

}
