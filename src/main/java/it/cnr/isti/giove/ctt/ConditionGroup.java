/*
 * Binds one node of a task condition tree: a binary operator and an ordered list that mixes nested
 * groups and literals, so conditions can nest to any depth.
 */
package it.cnr.isti.giove.ctt;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ConditionGroup: two literals compared, or nested groups joined by and/or/xor.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConditionGroup", propOrder = {
    "conditionGroupOrConditionLiteral"
})
public class ConditionGroup {

    // The element name follows each item's class, ConditionGroup or ConditionLiteral, both when
    // reading and when writing. java.lang.Object is spelled out because this package declares its
    // own Object class, which would otherwise be the one meant.
    @XmlElements({
        @XmlElement(name = "ConditionGroup", type = ConditionGroup.class),
        @XmlElement(name = "ConditionLiteral", type = ConditionLiteral.class)
    })
    protected List<java.lang.Object> conditionGroupOrConditionLiteral;
    @XmlAttribute(name = "operator")
    protected BinaryOperator operator;

    public List<java.lang.Object> getConditionGroupOrConditionLiteral() {
        if (conditionGroupOrConditionLiteral == null) {
            conditionGroupOrConditionLiteral = new ArrayList<java.lang.Object>();
        }
        return this.conditionGroupOrConditionLiteral;
    }

    public BinaryOperator getOperator() {
        return operator;
    }

    public void setOperator(BinaryOperator value) {
        this.operator = value;
    }

}
