/*
 * Binds a feedback interactor that carries only an id attribute. JAXB reads and writes the field
 * directly, and the accessors neither check nor transform it.
 */
package it.cnr.isti.giove.aui;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * An interactor giving feedback.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FeedbackType")
public class FeedbackType {

    @XmlAttribute(name = "id")
    protected String id;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }
}
