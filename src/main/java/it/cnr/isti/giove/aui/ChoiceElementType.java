/*
 * Maps one choice element carrying a value and an alias, both optional string attributes.
 */
package it.cnr.isti.giove.aui;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * An element of a choice interactor.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChoiceElementType")
public class ChoiceElementType {

    /**
     * The field is named value like its attribute; the setter's parameter shadows it, hence
     * this.value in setValue.
     */
    @XmlAttribute(name = "value")
    protected String value;
    @XmlAttribute(name = "genericElementAlias")
    protected String genericElementAlias;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getGenericElementAlias() {
        return genericElementAlias;
    }

    public void setGenericElementAlias(String value) {
        this.genericElementAlias = value;
    }
}
