/*
 * Binds a grouping of interactors, which can hold further groupings and so forms a tree. Children
 * are written in the order grouping_properties, the mixed interactor list, grid, vocal_feedback,
 * vocal_output, with seven string or enum attributes alongside. The interactor list keeps children
 * of the nine listed kinds together in document order, and each element name decides the class of
 * its entry. @XmlSeeAlso makes RepeaterType known to the JAXB context whenever this class is.
 */
package it.cnr.isti.giove.cui.multimodal.mobile;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/** Grouping of interactors. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GroupingType", propOrder = {"properties", "interactorExpressGroup", "grid", "vocalFeedback", "vocalOutput"})
@XmlSeeAlso({RepeaterType.class})
public class GroupingType {
    @XmlElement(name = "grouping_properties")
    protected GroupingPropertiesType properties;
    // On unmarshal each element name picks its class, for example repeater becomes RepeaterType;
    // on marshal the entry's runtime class picks the element name back. Mixed kinds stay
    // interleaved as in the document, so activator, description, activator keep that order.
    @XmlElements({
        // A grouping element nests another GroupingType, so code walking the tree must recurse
        // through this list.
        @XmlElement(name = "grouping", type = GroupingType.class),
        @XmlElement(name = "repeater", type = RepeaterType.class),
        @XmlElement(name = "activator", type = ActivatorType.class),
        @XmlElement(name = "navigator", type = NavigatorType.class),
        @XmlElement(name = "text_edit", type = TextEditType.class),
        @XmlElement(name = "single_choice", type = SingleChoiceType.class),
        @XmlElement(name = "multiple_choice", type = MultipleChoiceType.class),
        @XmlElement(name = "numerical_edit_full", type = NumericalEditFullType.class),
        @XmlElement(name = "description", type = DescriptionType.class)
    })
    protected List<Object> interactorExpressGroup;
    // Single optional grid child, written after all interactors.
    @XmlElement(name = "grid")
    protected GridType grid;
    // vocalFeedback and vocalOutput share the type VocalGroupingType and differ only by element
    // name.
    @XmlElement(name = "vocal_feedback")
    protected VocalGroupingType vocalFeedback;
    @XmlElement(name = "vocal_output")
    protected VocalGroupingType vocalOutput;
    @XmlAttribute
    protected String id;
    // Width, border and border color are kept as raw strings; nothing here parses units or colors.
    @XmlAttribute
    protected String width;
    @XmlAttribute
    protected String border;
    @XmlAttribute
    protected String borderColor;
    // Bound through BorderStyleEnum, so only solid or dotted map to a constant.
    @XmlAttribute
    protected BorderStyleEnum borderStyle;
    @XmlAttribute
    protected String feedback;
    @XmlAttribute
    protected String output;

    public GroupingPropertiesType getProperties() {
        return properties;
    }

    public void setProperties(GroupingPropertiesType value) {
        this.properties = value;
    }

    // Returns the live list, creating it empty on first call; with no setter, children are added
    // or removed through the result, and readers check each entry's class before casting.
    public List<Object> getInteractorExpressGroup() {
        if (interactorExpressGroup == null) {
            interactorExpressGroup = new ArrayList<Object>();
        }
        return this.interactorExpressGroup;
    }

    public GridType getGrid() {
        return grid;
    }

    public void setGrid(GridType value) {
        this.grid = value;
    }

    public VocalGroupingType getVocalFeedback() {
        return vocalFeedback;
    }

    public void setVocalFeedback(VocalGroupingType value) {
        this.vocalFeedback = value;
    }

    public VocalGroupingType getVocalOutput() {
        return vocalOutput;
    }

    public void setVocalOutput(VocalGroupingType value) {
        this.vocalOutput = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String value) {
        this.width = value;
    }

    public String getBorder() {
        return border;
    }

    public void setBorder(String value) {
        this.border = value;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String value) {
        this.borderColor = value;
    }

    public BorderStyleEnum getBorderStyle() {
        return borderStyle;
    }

    public void setBorderStyle(BorderStyleEnum value) {
        this.borderStyle = value;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String value) {
        this.feedback = value;
    }

    public String getOutput() {
        return output;
    }

    public void setOutput(String value) {
        this.output = value;
    }
}
