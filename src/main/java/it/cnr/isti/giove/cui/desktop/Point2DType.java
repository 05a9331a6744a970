/*
 * Binds a point as two integer attributes whose names default to the field names, x and y.
 */
package it.cnr.isti.giove.cui.desktop;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A point on the desktop screen.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "point_2d_type")
public class Point2DType {

    /**
     * Typed Integer, not int, so an absent attribute stays null and a null coordinate is left out
     * when writing.
     */
    @XmlAttribute
    protected Integer x;
    @XmlAttribute
    protected Integer y;

    public Integer getX() {
        return x;
    }

    public void setX(Integer value) {
        this.x = value;
    }

    public Integer getY() {
        return y;
    }

    public void setY(Integer value) {
        this.y = value;
    }

}
