package org.pelvadex.servfaceannotationmodel.v1_2.annotations;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Bundle complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Bundle")
public class Bundle
        extends Annotation {

    @XmlAttribute(required = true)
    protected List<String> bundleElements;
    @XmlAttribute
    protected String description;

    /**
     * Gets the value of the bundleElements property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBundleElements().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list {@link String }
     */
    public List<String> getBundleElements() {
        if (bundleElements == null) {
            bundleElements = new ArrayList<String>();
        }
        return this.bundleElements;
    }

    /**
     * Gets the value of the description property.
     *
     * @return possible object is {@link String }
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDescription(String value) {
        this.description = value;
    }

}
