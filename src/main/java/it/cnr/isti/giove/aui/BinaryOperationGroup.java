/*
 * Maps an operation element that can nest: operands and further operation groups share one ordered
 * list, so an expression tree of any depth becomes nested operand_group elements.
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
 * An operation: an operator applied to operands and operation groups.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BinaryOperationGroup", propOrder = {"operandOrOperandGroup"})
public class BinaryOperationGroup {

    // Each entry's class picks its element name, BinaryOperationLiteral as operand and
    // BinaryOperationGroup as operand_group, in list order.
    @XmlElements({
        @XmlElement(name = "operand", type = BinaryOperationLiteral.class),
        @XmlElement(name = "operand_group", type = BinaryOperationGroup.class)
    })
    protected List<Object> operandOrOperandGroup;
    // Free text; nothing here ties it to BoolOperatorValueType or checks it against the number of
    // operands.
    @XmlAttribute(name = "operator")
    protected String operator;

    public List<Object> getOperandOrOperandGroup() {
        if (operandOrOperandGroup == null) {
            operandOrOperandGroup = new ArrayList<Object>();
        }
        return this.operandOrOperandGroup;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String value) {
        this.operator = value;
    }
}
