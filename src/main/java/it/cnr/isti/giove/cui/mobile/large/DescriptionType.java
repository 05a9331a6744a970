/*
 * Binds an output-only interactor made of an optional text element and an id attribute; JAXB fills
 * both fields directly and leaves them null when absent.
 */
package it.cnr.isti.giove.cui.mobile.large;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Output-only description interactor. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DescriptionType", propOrder = {"text"})
public class DescriptionType {
    @XmlElement(name = "text")
    protected TextType text;
    // The id is kept as a free string; nothing here checks that it is unique or non-empty.
    @XmlAttribute
    protected String id;

    public TextType getText() {
        return text;
    }

    public void setText(TextType value) {
        this.text = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }
}
