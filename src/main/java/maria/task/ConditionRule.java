/*
 * Holds one comparison or logical rule: an operator and two operands. Each operand is a string
 * with a flag telling whether it is a constant or the name of a task object. The one-argument
 * operand setters pass false, so they also clear any earlier task-object flag; the two-argument
 * setters set the operand and its flag at once.
 */
package maria.task;

import java.io.Serializable;

/**
 * A condition comparing two operands, each a constant or the name of a task object.
 */
public class ConditionRule implements Serializable {

    public enum Operator {
        and,
        or,
        xor,
        contains,
        starts,
        ends,
        gt,
        gteq,
        lt,
        lteq,
        eq,
        neq
    }

    private Operator operator;
    private String operand1;
    private String operand2;
    private boolean operand1TaskObj;
    private boolean operand2TaskObj;

    public Operator getOperator() {
        return operator;
    }

    public void setOperator(Operator operator) {
        this.operator = operator;
    }

    /**
     * Converts by Enum.valueOf, which matches constant names exactly: "gt" works, while "GT" or
     * ">" throws IllegalArgumentException. Null clears the operator.
     */
    public void setOperator(String operator) {
        this.operator = operator == null ? null : Operator.valueOf(operator);
    }

    public String getOperand1() {
        return operand1;
    }

    public void setOperand1(String operand1) {
        setOperand1(operand1, false);
    }

    public void setOperand1(String operand1, boolean isTaskObject) {
        this.operand1 = operand1;
        this.operand1TaskObj = isTaskObject;
    }

    public String getOperand2() {
        return operand2;
    }

    public void setOperand2(String operand2) {
        setOperand2(operand2, false);
    }

    public void setOperand2(String operand2, boolean isTaskObject) {
        this.operand2 = operand2;
        this.operand2TaskObj = isTaskObject;
    }

    public boolean isOperand1TaskObj() {
        return operand1TaskObj;
    }

    public boolean isOperand2TaskObj() {
        return operand2TaskObj;
    }
}
