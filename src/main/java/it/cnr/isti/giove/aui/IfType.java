/*
 * Maps an if statement: a condition group followed by a then part, which in turn holds an optional
 * sequence and an optional operation.
 */
package it.cnr.isti.giove.aui;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A conditional statement.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IfType", propOrder = {"conditionGroup", "then"})
public class IfType {

    // propOrder writes condition_group before then; either may be null, and its element is then
    // omitted.
    @XmlElement(name = "condition_group")
    protected PropertyConditionGroup conditionGroup;
    // Then is an anonymous nested type, so its element appears only inline here.
    @XmlElement(name = "then")
    protected IfType.Then then;

    public PropertyConditionGroup getConditionGroup() {
        return conditionGroup;
    }

    public void setConditionGroup(PropertyConditionGroup value) {
        this.conditionGroup = value;
    }

    public IfType.Then getThen() {
        return then;
    }

    public void setThen(IfType.Then value) {
        this.then = value;
    }

    /**
     * What a conditional statement runs: a sequence or an operation.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"sequence", "operation"})
    public static class Then {

        // Neither sequence nor operation is required, and nothing stops both being set; when both
        // are, sequence is written first.
        @XmlElement(name = "sequence")
        protected SequenceType sequence;
        @XmlElement(name = "operation")
        protected BinaryOperationGroup operation;

        public SequenceType getSequence() {
            return sequence;
        }

        public void setSequence(SequenceType value) {
            this.sequence = value;
        }

        public BinaryOperationGroup getOperation() {
            return operation;
        }

        public void setOperation(BinaryOperationGroup value) {
            this.operation = value;
        }
    }
}
