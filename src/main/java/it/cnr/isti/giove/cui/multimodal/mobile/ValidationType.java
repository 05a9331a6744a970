package it.cnr.isti.giove.cui.multimodal.mobile;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/** Validation of an interactor value. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValidationType", propOrder = {"regexpOrExternalFunctionOrPropertyCondition"})
public class ValidationType {
    @XmlElements({
        @XmlElement(name = "validation_not_empty", type = ValidationNotEmptyType.class)
    })
    protected List<Object> regexpOrExternalFunctionOrPropertyCondition;
    @XmlAttribute
    protected String interactorId;
    @XmlAttribute
    protected String messageIndex;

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

    public String getMessageIndex() {
        return messageIndex;
    }

    public void setMessageIndex(String value) {
        this.messageIndex = value;
    }
}
