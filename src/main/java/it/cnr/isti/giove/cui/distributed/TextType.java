/*
 * Binds a text element that carries an id attribute and a string child element.
 */
package it.cnr.isti.giove.cui.distributed;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A text shown by a distributed CUI presentation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "text_type", propOrder = {
    "string"
})
public class TextType {

    // Unannotated, so field access binds it as a child element named string. A null value leaves
    // that element out.
    protected String string;
    @XmlAttribute
    protected String id;

    public String getString() {
        return string;
    }

    public void setString(String value) {
        this.string = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

}
