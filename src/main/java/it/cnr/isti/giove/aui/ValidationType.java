package it.cnr.isti.giove.aui;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * A statement validating an interactor property.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValidationType", propOrder = {"regexpOrExternalFunctionOrPropertyCondition"})
public class ValidationType {

    @XmlElements({
        @XmlElement(name = "regexp", type = ValidationRegexpType.class),
        @XmlElement(name = "not_empty", type = ValidationNotEmptyType.class)
    })
    protected List<Object> regexpOrExternalFunctionOrPropertyCondition;
    @XmlAttribute(name = "interactorId")
    protected String interactorId;
    @XmlAttribute(name = "propertyName")
    protected String propertyName;
    @XmlAttribute(name = "level")
    protected ValidationLevelType level;

    public List<Object> getRegexpOrExternalFunctionOrPropertyCondition() {
        if (regexpOrExternalFunctionOrPropertyCondition == null) {
            regexpOrExternalFunctionOrPropertyCondition = new ArrayList<Object>();
        }
        return this.regexpOrExternalFunctionOrPropertyCondition;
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

    public ValidationLevelType getLevel() {
        return level;
    }

    public void setLevel(ValidationLevelType value) {
        this.level = value;
    }
}
