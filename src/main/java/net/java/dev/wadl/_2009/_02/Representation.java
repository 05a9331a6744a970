/*
 * Maps a WADL representation: a media type, an optional grammar element name, an id, an href and
 * profile URIs, with documentation and params. Lists are created on first access and returned
 * live; scalar attributes use plain setters.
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

/** Java class for the representation element: a media type, optionally bound to a grammar element. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "doc",
    "param"
})
@XmlRootElement(name = "representation")
public class Representation {

    protected List<Doc> doc;
    protected List<Param> param;
    // Must be unique within the document as an XML ID; surrounding whitespace is collapsed on
    // reading.
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;
    // A qualified name, so the prefix in the attribute is resolved against the namespaces in scope
    // when read, giving a namespace URI plus a local part.
    @XmlAttribute
    protected QName element;
    // Not collapsed, so any spaces in the media type are kept.
    @XmlAttribute
    protected String mediaType;
    @XmlAttribute
    @XmlSchemaType(name = "anyURI")
    protected String href;
    // A list-typed attribute holds whitespace-separated tokens, so profile="a b" reads as two
    // entries, and two entries are written back joined by a space.
    @XmlAttribute
    protected List<String> profile;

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

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public QName getElement() {
        return element;
    }

    public void setElement(QName value) {
        this.element = value;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String value) {
        this.mediaType = value;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String value) {
        this.href = value;
    }

    public List<String> getProfile() {
        if (profile == null) {
            profile = new ArrayList<String>();
        }
        return this.profile;
    }

}
