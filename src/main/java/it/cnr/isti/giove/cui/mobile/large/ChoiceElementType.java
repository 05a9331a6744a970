/*
 * Binds one option of a choice interactor: a label element shown for it and a value attribute that
 * identifies it, both filled by JAXB directly and null when absent.
 */
package it.cnr.isti.giove.cui.mobile.large;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** An element of a choice. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChoiceElementType", propOrder = {"label"})
public class ChoiceElementType {
    @XmlElement(name = "label")
    protected LabelType label;
    @XmlAttribute
    protected String value;

    public LabelType getLabel() {
        return label;
    }

    public void setLabel(LabelType value) {
        this.label = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
