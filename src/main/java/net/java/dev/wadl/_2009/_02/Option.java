/*
 * Describes one allowed value of a param, with optional documentation and a media type.
 */
package net.java.dev.wadl._2009._02;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** Java class for the option element: one allowed value of a param. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "doc"
})
@XmlRootElement(name = "option")
public class Option {

    protected List<Doc> doc;
    // Marked required in the schema only. The Java field is a plain String, so an Option built
    // through the factory or constructor has a null value until setValue is called.
    @XmlAttribute(required = true)
    protected String value;
    // Held as written; no whitespace collapsing applies here.
    @XmlAttribute
    protected String mediaType;

    public List<Doc> getDoc() {
        if (doc == null) {
            doc = new ArrayList<Doc>();
        }
        return this.doc;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String value) {
        this.mediaType = value;
    }

}
