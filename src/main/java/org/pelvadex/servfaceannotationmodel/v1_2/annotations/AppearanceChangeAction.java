package org.pelvadex.servfaceannotationmodel.v1_2.annotations;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AppearanceChangeAction complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AppearanceChangeAction")
public class AppearanceChangeAction {

    @XmlAttribute(required = true)
    protected List<String> effectedElements;
    @XmlAttribute(required = true)
    protected String changeAction;

    /**
     * Gets the value of the effectedElements property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEffectedElements().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list {@link String }
     */
    public List<String> getEffectedElements() {
        if (effectedElements == null) {
            effectedElements = new ArrayList<String>();
        }
        return this.effectedElements;
    }

    /**
     * Gets the value of the changeAction property.
     *
     * @return possible object is {@link String }
     */
    public String getChangeAction() {
        return changeAction;
    }

    /**
     * Sets the value of the changeAction property.
     *
     * @param value allowed object is {@link String }
     */
    public void setChangeAction(String value) {
        this.changeAction = value;
    }

}
