/*
 * Binds a grouping: optional properties, a mixed list of child interactors and nested groupings or
 * repeaters, an optional grid, and many border and margin attributes. Groupings nest through the
 * same list, and grid cells also hold groupings, so trees of any depth can be read and written.
 * @XmlSeeAlso registers RepeaterType with any JAXB context built from this class. All values are
 * plain fields filled by JAXB, and they are null, or an empty list, when absent.
 */
package it.cnr.isti.giove.cui.mobile.large;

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
@XmlType(name = "GroupingType", propOrder = {"properties", "interactorExpressGroup", "grid"})
@XmlSeeAlso({RepeaterType.class})
public class GroupingType {
    // Properties come first in propOrder, then the child list, then the grid; this fixes the
    // element order on output.
    @XmlElement(name = "properties")
    protected GroupingPropertiesType properties;
    // Each child element name maps to one class, for example grouping to GroupingType and repeater
    // to RepeaterType. A nested grouping goes into this same list, which is how groupings recurse.
    // A text child is not among the names accepted here, although a grid cell accepts one.
    @XmlElements({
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
    // A grouping can hold both direct children and a grid; when both exist, the children are
    // written before the grid.
    @XmlElement(name = "grid")
    protected GridType grid;
    // The grouping's identifier is a free string; nothing here checks its uniqueness.
    @XmlAttribute
    protected String id;
    @XmlAttribute
    protected String width;
    // The general border width, color and style sit beside the side-specific fields below. This
    // class does not combine or resolve them, so a consumer must decide which one wins when both
    // are set.
    @XmlAttribute
    protected String border;
    @XmlAttribute
    protected String borderColor;
    @XmlAttribute
    protected BorderStyleEnum borderStyle;
    // Each side has three attributes, repeated for top, bottom, left and right: width and color as
    // strings, and style as BorderStyleEnum.
    @XmlAttribute
    protected String borderTop;
    @XmlAttribute
    protected String borderTopColor;
    @XmlAttribute
    protected BorderStyleEnum borderTopStyle;
    @XmlAttribute
    protected String borderBottom;
    @XmlAttribute
    protected String borderBottomColor;
    @XmlAttribute
    protected BorderStyleEnum borderBottomStyle;
    @XmlAttribute
    protected String borderLeft;
    @XmlAttribute
    protected String borderLeftColor;
    @XmlAttribute
    protected BorderStyleEnum borderLeftStyle;
    @XmlAttribute
    protected String borderRight;
    @XmlAttribute
    protected String borderRightColor;
    @XmlAttribute
    protected BorderStyleEnum borderRightStyle;
    // Margins are unchecked strings, one per side, like those of a button.
    @XmlAttribute
    protected String marginTop;
    @XmlAttribute
    protected String marginBottom;
    @XmlAttribute
    protected String marginLeft;
    @XmlAttribute
    protected String marginRight;

    public GroupingPropertiesType getProperties() {
        return properties;
    }

    public void setProperties(GroupingPropertiesType value) {
        this.properties = value;
    }

    // Returns the live list, creating it on first use. There is no setter, so children are added
    // through this getter, and an unmarshalled grouping without children returns an empty list.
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

    public String getBorderTop() {
        return borderTop;
    }

    public void setBorderTop(String value) {
        this.borderTop = value;
    }

    public String getBorderTopColor() {
        return borderTopColor;
    }

    public void setBorderTopColor(String value) {
        this.borderTopColor = value;
    }

    public BorderStyleEnum getBorderTopStyle() {
        return borderTopStyle;
    }

    public void setBorderTopStyle(BorderStyleEnum value) {
        this.borderTopStyle = value;
    }

    public String getBorderBottom() {
        return borderBottom;
    }

    public void setBorderBottom(String value) {
        this.borderBottom = value;
    }

    public String getBorderBottomColor() {
        return borderBottomColor;
    }

    public void setBorderBottomColor(String value) {
        this.borderBottomColor = value;
    }

    public BorderStyleEnum getBorderBottomStyle() {
        return borderBottomStyle;
    }

    public void setBorderBottomStyle(BorderStyleEnum value) {
        this.borderBottomStyle = value;
    }

    public String getBorderLeft() {
        return borderLeft;
    }

    public void setBorderLeft(String value) {
        this.borderLeft = value;
    }

    public String getBorderLeftColor() {
        return borderLeftColor;
    }

    public void setBorderLeftColor(String value) {
        this.borderLeftColor = value;
    }

    public BorderStyleEnum getBorderLeftStyle() {
        return borderLeftStyle;
    }

    public void setBorderLeftStyle(BorderStyleEnum value) {
        this.borderLeftStyle = value;
    }

    public String getBorderRight() {
        return borderRight;
    }

    public void setBorderRight(String value) {
        this.borderRight = value;
    }

    public String getBorderRightColor() {
        return borderRightColor;
    }

    public void setBorderRightColor(String value) {
        this.borderRightColor = value;
    }

    public BorderStyleEnum getBorderRightStyle() {
        return borderRightStyle;
    }

    public void setBorderRightStyle(BorderStyleEnum value) {
        this.borderRightStyle = value;
    }

    public String getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(String value) {
        this.marginTop = value;
    }

    public String getMarginBottom() {
        return marginBottom;
    }

    public void setMarginBottom(String value) {
        this.marginBottom = value;
    }

    public String getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(String value) {
        this.marginLeft = value;
    }

    public String getMarginRight() {
        return marginRight;
    }

    public void setMarginRight(String value) {
        this.marginRight = value;
    }
}
