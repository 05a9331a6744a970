/*
 * Binds a named desktop presentation that holds an ordered list of text elements, with the name as
 * an attribute.
 */
package it.cnr.isti.giove.cui.desktop;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A presentation of a desktop CUI document: its name and its text elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "presentation_type", propOrder = {
    "text"
})
public class PresentationType {

    // No annotation is needed here: with field access, JAXB binds the list as a repeated element
    // named text, written in list order.
    protected List<TextType> text;
    @XmlAttribute
    protected String name;

    public List<TextType> getText() {
        if (text == null) {
            text = new ArrayList<TextType>();
        }
        return this.text;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

}
