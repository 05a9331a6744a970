/*
 * Maps xs:appinfo and keeps its body unparsed, so any markup inside it survives a read followed by
 * a write.
 */
package uri.xs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlType;

/**
 * xs:appinfo, whose mixed content is kept as text and DOM elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"content"})
public class Appinfo {

    // XmlMixed together with XmlAnyElement turns each run of text into a String and each child
    // element into a DOM Element, both in document order. Entries added by callers must be of
    // those two types.
    @XmlMixed
    @XmlAnyElement
    protected java.util.List<Object> content;
    @XmlAttribute(name = "id")
    protected String id;
    // The source URI is kept exactly as written and is not resolved.
    @XmlAttribute(name = "source")
    protected String source;

    public java.util.List<Object> getContent() {
        if (content == null) {
            content = new java.util.ArrayList<Object>();
        }
        return this.content;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String value) {
        this.source = value;
    }

}
