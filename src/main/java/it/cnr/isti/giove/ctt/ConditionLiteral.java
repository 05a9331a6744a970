package it.cnr.isti.giove.ctt;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ConditionLiteral: an operand of a condition, a task object or a constant value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ConditionLiteral {

    @XmlAttribute(name = "object")
    protected String object;
    @XmlAttribute(name = "value")
    protected String value;

    public String getObject() {
        return object;
    }

    public void setObject(String value) {
        this.object = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
