package it.cnr.isti.giove.ctt;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TemporalOperator element: the operator between a task and its right sibling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class TemporalOperator {

    /**
     * Bound through the TemporalOperatorName enum instead of a String, so only its mapped XML
     * values convert. An absent attribute leaves null.
     */
    @XmlAttribute(name = "name")
    protected TemporalOperatorName name;

    public TemporalOperatorName getName() {
        return name;
    }

    public void setName(TemporalOperatorName value) {
        this.name = value;
    }

}
