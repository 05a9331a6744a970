package org.pelvadex.servfaceannotationmodel.v1_2.annotations;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ExampleData complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExampleData", propOrder = {"examples"})
public class ExampleData
        extends Annotation {

    @XmlElement(required = true, nillable = true)
    protected List<String> examples;
    @XmlAttribute
    protected List<String> platforms;

    /**
     * Gets the value of the examples property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getExamples().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list {@link String }
     */
    public List<String> getExamples() {
        if (examples == null) {
            examples = new ArrayList<String>();
        }
        return this.examples;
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
