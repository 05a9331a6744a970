/*
 * Maps a method's response: documentation, params and representations, plus the status codes it
 * covers. All four members are lists created on first use and returned live, so callers fill them
 * through the getters.
 */
package net.java.dev.wadl._2009._02;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** Java class for the response element of a method. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "doc",
    "param",
    "representation"
})
@XmlRootElement(name = "response")
public class Response {

    protected List<Doc> doc;
    protected List<Param> param;
    protected List<Representation> representation;
    // A list of Long values in one space-separated attribute, so status="200 201" reads as [200,
    // 201], and several codes are written back joined by spaces.
    @XmlAttribute
    protected List<Long> status;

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

    public List<Representation> getRepresentation() {
        if (representation == null) {
            representation = new ArrayList<Representation>();
        }
        return this.representation;
    }

    public List<Long> getStatus() {
        if (status == null) {
            status = new ArrayList<Long>();
        }
        return this.status;
    }

}
