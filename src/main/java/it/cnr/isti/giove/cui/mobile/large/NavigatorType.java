/*
 * Binds a navigator interactor as an optional link child element and an id attribute; JAXB fills
 * both fields directly.
 */
package it.cnr.isti.giove.cui.mobile.large;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Navigator interactor. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NavigatorType", propOrder = {"link"})
public class NavigatorType {
    // When this is null, no link element is written and the navigator carries only its id.
    @XmlElement(name = "link")
    protected LinkType link;
    @XmlAttribute
    protected String id;

    public LinkType getLink() {
        return link;
    }

    public void setLink(LinkType value) {
        this.link = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }
}
