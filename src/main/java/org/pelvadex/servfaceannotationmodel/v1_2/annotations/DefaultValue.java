package org.pelvadex.servfaceannotationmodel.v1_2.annotations;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DefaultValue complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DefaultValue")
public class DefaultValue
        extends Annotation {

    @XmlAttribute(required = true)
    protected String value;
    @XmlAttribute
    protected List<String> platforms;

    /**
     * Gets the value of the value property.
     *
     * @return possible object is {@link String }
     */
    public String getValue() {
        return this.value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value allowed object is {@link String }
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the value of the platforms property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPlatforms().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list {@link String }
     */
    public List<String> getPlatforms() {
        if (platforms == null) {
            platforms = new ArrayList<String>();
        }
        return this.platforms;
    }

}
