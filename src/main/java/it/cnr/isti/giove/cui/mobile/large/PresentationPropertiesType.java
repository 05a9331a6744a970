/*
 * Binds presentation properties holding one title child element as plain string text. The field
 * stays null when no title element is present, while an empty title element gives an empty string.
 */
package it.cnr.isti.giove.cui.mobile.large;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Properties of a presentation. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PresentationPropertiesType", propOrder = {"title"})
public class PresentationPropertiesType {
    @XmlElement(name = "title")
    protected String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }
}
