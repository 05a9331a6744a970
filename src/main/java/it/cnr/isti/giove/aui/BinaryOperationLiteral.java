/*
 * Maps an operand element whose four optional string attributes name what the operand reads.
 */
package it.cnr.isti.giove.aui;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * An operand of an operation: a data reference, a value or an interactor property.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BinaryOperationLiteral")
public class BinaryOperationLiteral {

    /**
     * Nothing requires exactly one source to be set; each null field is simply omitted, so an
     * operand with only interactorId and propertyName set writes just those two attributes, and a
     * missing attribute reads back as null.
     */
    @XmlAttribute(name = "dataReference")
    protected String dataReference;
    @XmlAttribute(name = "dataValue")
    protected String dataValue;
    @XmlAttribute(name = "interactorId")
    protected String interactorId;
    @XmlAttribute(name = "propertyName")
    protected String propertyName;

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
}
