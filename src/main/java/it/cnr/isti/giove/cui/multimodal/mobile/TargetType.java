/*
 * Binds the target of a conditional connection, with no child elements and one presentationToLoad
 * attribute naming the presentation to load; nothing here checks that the name exists.
 */
package it.cnr.isti.giove.cui.multimodal.mobile;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/** Target of a conditional connection. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TargetType", propOrder = {})
public class TargetType {
    @XmlAttribute
    protected String presentationToLoad;

    public String getPresentationToLoad() {
        return presentationToLoad;
    }

    public void setPresentationToLoad(String value) {
        this.presentationToLoad = value;
    }
}
