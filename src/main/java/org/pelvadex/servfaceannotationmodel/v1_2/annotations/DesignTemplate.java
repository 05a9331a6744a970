package org.pelvadex.servfaceannotationmodel.v1_2.annotations;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DesignTemplate complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DesignTemplate")
public class DesignTemplate
        extends Annotation {

    @XmlAttribute(required = true)
    protected String layoutTemplateURI;
    @XmlAttribute
    protected String styleSheetURI;
    @XmlAttribute
    protected List<String> platforms;

    /**
     * Gets the value of the layoutTemplateURI property.
     *
     * @return possible object is {@link String }
     */
    public String getLayoutTemplateURI() {
        return layoutTemplateURI;
    }

    /**
     * Sets the value of the layoutTemplateURI property.
     *
     * @param value allowed object is {@link String }
     */
    public void setLayoutTemplateURI(String value) {
        this.layoutTemplateURI = value;
    }

    /**
     * Gets the value of the styleSheetURI property.
     *
     * @return possible object is {@link String }
     */
    public String getStyleSheetURI() {
        return styleSheetURI;
    }

    /**
     * Sets the value of the styleSheetURI property.
     *
     * @param value allowed object is {@link String }
     */
    public void setStyleSheetURI(String value) {
        this.styleSheetURI = value;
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
