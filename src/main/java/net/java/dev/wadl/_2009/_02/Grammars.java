/*
 * Holds the grammars section: documentation, grammar includes by reference, and any inline
 * content, each as a list created on first use and returned live. Writing follows propOrder, so
 * inline content always comes after every include.
 */
package net.java.dev.wadl._2009._02;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** Java class for the grammars element: included and inline schemas. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "doc",
    "include",
    "any"
})
@XmlRootElement(name = "grammars")
public class Grammars {

    protected List<Doc> doc;
    protected List<Include> include;
    // Catches every other child element in document order. Known element names become their bound
    // classes, and unknown ones are kept as DOM elements.
    @XmlAnyElement(lax = true)
    protected List<Object> any;

    public List<Doc> getDoc() {
        if (doc == null) {
            doc = new ArrayList<Doc>();
        }
        return this.doc;
    }

    public List<Include> getInclude() {
        if (include == null) {
            include = new ArrayList<Include>();
        }
        return this.include;
    }

    public List<Object> getAny() {
        if (any == null) {
            any = new ArrayList<Object>();
        }
        return this.any;
    }

}
