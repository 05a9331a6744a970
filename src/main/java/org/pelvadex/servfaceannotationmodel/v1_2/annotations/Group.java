package org.pelvadex.servfaceannotationmodel.v1_2.annotations;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Group complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Group", propOrder = {"groupElements", "labels"})
@XmlSeeAlso({GroupElement.class})
public class Group
        extends Annotation {

    protected List<GroupElement> groupElements;
    protected List<Feedback> labels;
    @XmlAttribute
    protected String groupId;
    @XmlAttribute
    protected List<String> platforms;

    /**
     * Gets the value of the groupElements property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getGroupElements().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list {@link GroupElement }
     */
    public List<GroupElement> getGroupElements() {
        if (groupElements == null) {
            groupElements = new ArrayList<GroupElement>();
        }
        return this.groupElements;
    }

    /**
     * Gets the value of the labels property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLabels().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list {@link Feedback }
     */
    public List<Feedback> getLabels() {
        if (labels == null) {
            labels = new ArrayList<Feedback>();
        }
        return this.labels;
    }

    /**
     * Gets the value of the groupId property.
     *
     * @return possible object is {@link String }
     */
    public String getGroupId() {
        return groupId;
    }

    /**
     * Sets the value of the groupId property.
     *
     * @param value allowed object is {@link String }
     */
    public void setGroupId(String value) {
        this.groupId = value;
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
