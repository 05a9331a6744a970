/*
 * Maps an elementary connection to two string attributes pairing an interactor id with a
 * presentation name.
 */
package it.cnr.isti.giove.aui;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A connection loading a presentation when an interactor is activated.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ElementaryConnType")
public class ElementaryConnType {

    @XmlAttribute(name = "interactorId")
    protected String interactorId;
    /**
     * Kept as a bare name; nothing here checks that a presentation with this name exists, and a
     * null leaves the attribute out.
     */
    @XmlAttribute(name = "presentationName")
    protected String presentationName;

    public String getInteractorId() {
        return interactorId;
    }

    public void setInteractorId(String value) {
        this.interactorId = value;
    }

    public String getPresentationName() {
        return presentationName;
    }

    public void setPresentationName(String value) {
        this.presentationName = value;
    }
}
