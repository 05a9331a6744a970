/*
 * Maps a change_property statement to five optional string attributes, which target either an
 * interactor property or a data element.
 */
package it.cnr.isti.giove.aui;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A statement setting an interactor property or a data element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChangePropertyType")
public class ChangePropertyType {

    /**
     * The interactor triple (interactorId, propertyName, propertyValue) and the data pair
     * (dataReference, dataValue) are independent; the class enforces neither pairing nor
     * exclusivity.
     */
    @XmlAttribute(name = "interactorId")
    protected String interactorId;
    @XmlAttribute(name = "propertyName")
    protected String propertyName;
    /**
     * Values stay strings whatever the property's type; a null leaves its attribute out on write,
     * and a missing attribute reads back as null.
     */
    @XmlAttribute(name = "propertyValue")
    protected String propertyValue;
    @XmlAttribute(name = "dataReference")
    protected String dataReference;
    @XmlAttribute(name = "dataValue")
    protected String dataValue;

    public String getInteractorId() {
        return interactorId;
    }

    public void setInteractorId(String value) {
        this.interactorId = value;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String value) {
        this.propertyName = value;
    }

    public String getPropertyValue() {
        return propertyValue;
    }

    public void setPropertyValue(String value) {
        this.propertyValue = value;
    }

    public String getDataReference() {
        return dataReference;
    }

    public void setDataReference(String value) {
        this.dataReference = value;
    }

    public String getDataValue() {
        return dataValue;
    }

    public void setDataValue(String value) {
        this.dataValue = value;
    }
}
