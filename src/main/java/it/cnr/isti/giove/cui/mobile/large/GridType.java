/*
 * Binds a grid layout as nested lists: the grid holds rows, each row holds cells, and each cell
 * holds interactors and nested groupings or repeaters. The grid and each cell carry their own
 * width, border and border style attributes. Each list field is created lazily by its getter and
 * returned live, so code that builds a grid adds rows and cells through those getters. After
 * unmarshalling, an element with no children still gives an empty list.
 */
package it.cnr.isti.giove.cui.mobile.large;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/** Grid layout of a grouping. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GridType", propOrder = {"gridRow"})
public class GridType {
    // Rows are kept in document order; the XML element name uses an underscore, grid_row.
    @XmlElement(name = "grid_row")
    protected List<GridType.GridRow> gridRow;
    @XmlAttribute
    protected String width;
    @XmlAttribute
    protected String border;
    @XmlAttribute
    protected BorderStyleEnum borderStyle;

    /** A row of a grid. */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"cell"})
    public static class GridRow {
        // Cells of this row, in document order. A row has no attributes, so nothing here fixes a
        // column count, and rows may hold different numbers of cells.
        @XmlElement(name = "cell")
        protected List<GridType.GridRow.Cell> cell;

        /** A cell of a grid row. */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"interactorGroup", "interactorCompositionGroup"})
        public static class Cell {
            // Each child element name picks the Java class, for example text becomes TextType and
            // description becomes DescriptionType. On output, the class of each object picks the
            // element name. Items of different kinds share one list and keep their relative order.
            @XmlElements({
                @XmlElement(name = "text", type = TextType.class),
                @XmlElement(name = "activator", type = ActivatorType.class),
                @XmlElement(name = "navigator", type = NavigatorType.class),
                @XmlElement(name = "text_edit", type = TextEditType.class),
                @XmlElement(name = "single_choice", type = SingleChoiceType.class),
                @XmlElement(name = "multiple_choice", type = MultipleChoiceType.class),
                @XmlElement(name = "numerical_edit_full", type = NumericalEditFullType.class),
                @XmlElement(name = "description", type = DescriptionType.class)
            })
            protected List<Object> interactorGroup;
            // Groupings and repeaters sit in a separate list. Because propOrder puts the
            // interactor list first, marshalling writes every interactor of a cell before any
            // grouping or repeater, whatever order they had when read.
            @XmlElements({
                @XmlElement(name = "grouping", type = GroupingType.class),
                @XmlElement(name = "repeater", type = RepeaterType.class)
            })
            protected List<Object> interactorCompositionGroup;
            @XmlAttribute
            protected String width;
            @XmlAttribute
            protected String border;
            @XmlAttribute
            protected BorderStyleEnum borderStyle;

            // Lazily creates the list and returns it live; since there is no setter, callers add
            // objects of the listed classes to the returned list.
            public List<Object> getInteractorGroup() {
                if (interactorGroup == null) {
                    interactorGroup = new ArrayList<Object>();
                }
                return this.interactorGroup;
            }

            public List<Object> getInteractorCompositionGroup() {
                if (interactorCompositionGroup == null) {
                    interactorCompositionGroup = new ArrayList<Object>();
                }
                return this.interactorCompositionGroup;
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

            public BorderStyleEnum getBorderStyle() {
                return borderStyle;
            }

            public void setBorderStyle(BorderStyleEnum value) {
                this.borderStyle = value;
            }
        }

        // Uses the same lazy pattern as the cell lists: the first call stores an empty list so
        // that later additions are kept.
        public List<GridType.GridRow.Cell> getCell() {
            if (cell == null) {
                cell = new ArrayList<GridType.GridRow.Cell>();
            }
            return this.cell;
        }
    }

    public List<GridType.GridRow> getGridRow() {
        if (gridRow == null) {
            gridRow = new ArrayList<GridType.GridRow>();
        }
        return this.gridRow;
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

    public BorderStyleEnum getBorderStyle() {
        return borderStyle;
    }

    public void setBorderStyle(BorderStyleEnum value) {
        this.borderStyle = value;
    }
}
