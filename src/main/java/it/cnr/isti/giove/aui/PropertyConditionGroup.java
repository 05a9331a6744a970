/*
 * Binds one node of a condition tree to XML: an operator attribute and an ordered mix of literal
 * conditions and nested groups, so groups can nest to any depth. Only the structure is held, and
 * no code here evaluates the operator.
 */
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
 * A condition: an operator applied to conditions and condition groups.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PropertyConditionGroup", propOrder = {"conditionOrConditionGroup"})
public class PropertyConditionGroup {

    // The element name follows each item's class, both when reading and when writing. A
    // PropertyConditionLiteral is written as condition and a PropertyConditionGroup as
    // condition_group.
    @XmlElements({
        @XmlElement(name = "condition", type = PropertyConditionLiteral.class),
        @XmlElement(name = "condition_group", type = PropertyConditionGroup.class)
    })
    protected List<Object> conditionOrConditionGroup;
    @XmlAttribute(name = "operator")
    protected BoolOperatorValueType operator;

    // Creates the list on the first call and returns the live list, not a copy. There is no
    // setter, so callers add or remove children through this list.
    public List<Object> getConditionOrConditionGroup() {
        if (conditionOrConditionGroup == null) {
            conditionOrConditionGroup = new ArrayList<Object>();
        }
        return this.conditionOrConditionGroup;
    }

    public BoolOperatorValueType getOperator() {
        return operator;
    }

    public void setOperator(BoolOperatorValueType value) {
        this.operator = value;
    }
}
