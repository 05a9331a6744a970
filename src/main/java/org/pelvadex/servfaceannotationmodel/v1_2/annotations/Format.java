package org.pelvadex.servfaceannotationmodel.v1_2.annotations;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Format complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Format")
public class Format
        extends Annotation {

    @XmlAttribute
    protected String pattern;
    @XmlAttribute
    protected List<String> platforms;
    @XmlAttribute
    protected Integer rowCount;
    @XmlAttribute
    protected Integer columnCount;

    /**
     * Gets the value of the pattern property.
     *
     * @return possible object is {@link String }
     */
    public String getPattern() {
        return pattern;
    }

    /**
     * Sets the value of the pattern property.
     *
     * @param value allowed object is {@link String }
     */
    public void setPattern(String value) {
        this.pattern = value;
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

    /**
     * Gets the value of the rowCount property.
     *
     * @return possible object is {@link Integer }
     */
    public Integer getRowCount() {
        return rowCount;
    }

    /**
     * Sets the value of the rowCount property.
     *
     * @param value allowed object is {@link Integer }
     */
    public void setRowCount(Integer value) {
        this.rowCount = value;
    }

    /**
     * Gets the value of the columnCount property.
     *
     * @return possible object is {@link Integer }
     */
    public Integer getColumnCount() {
        return columnCount;
    }

    /**
     * Sets the value of the columnCount property.
     *
     * @param value allowed object is {@link Integer }
     */
    public void setColumnCount(Integer value) {
        this.columnCount = value;
    }

}
