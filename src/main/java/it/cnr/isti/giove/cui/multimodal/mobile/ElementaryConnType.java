/*
 * Binds a connection with no child elements, only two string attributes naming the interactor that
 * triggers it and the presentation it leads to.
 */
package it.cnr.isti.giove.cui.multimodal.mobile;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/** Connection to a presentation, triggered by an interactor. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ElementaryConnType", propOrder = {})
public class ElementaryConnType {
    // Holds an interactor id as plain text; nothing here checks that it matches an id in the
    // document, and the same holds for presentationName.
    @XmlAttribute
    protected String interactorId;
    @XmlAttribute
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
