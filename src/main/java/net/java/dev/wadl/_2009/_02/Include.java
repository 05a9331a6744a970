/*
 * Points to an external grammar through href, with optional documentation children. The doc list
 * is created on first use and returned live.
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

/** Java class for the include element (a grammar by reference). */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "doc"
})
@XmlRootElement(name = "include")
public class Include {

    protected List<Doc> doc;
    // Typed anyURI in the schema but held as a plain String, so no URI parsing or resolution
    // happens here.
    @XmlAttribute
    @XmlSchemaType(name = "anyURI")
    protected String href;

    public List<Doc> getDoc() {
        if (doc == null) {
            doc = new ArrayList<Doc>();
        }
        return this.doc;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String value) {
        this.href = value;
    }

}
