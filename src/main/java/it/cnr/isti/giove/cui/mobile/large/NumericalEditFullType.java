/*
 * Binds a numerical edit interactor as one optional spin_box child and an id attribute. The Java
 * field is spinBox while the XML element is spin_box. A missing element leaves the field null, so
 * callers reading the spin box must check it.
 */
package it.cnr.isti.giove.cui.mobile.large;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Numerical edit interactor. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NumericalEditFullType", propOrder = {"spinBox"})
public class NumericalEditFullType {
    @XmlElement(name = "spin_box")
    protected SpinBoxType spinBox;
    @XmlAttribute
    protected String id;

    public SpinBoxType getSpinBox() {
        return spinBox;
    }

    public void setSpinBox(SpinBoxType value) {
        this.spinBox = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }
}
