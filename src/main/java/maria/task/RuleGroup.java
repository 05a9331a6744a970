/*
 * Tree of rules: a group holds ConditionRule leaves or nested groups, in insertion order, joined
 * by one operand that starts as and. Children are typed only as Serializable, so addChild accepts
 * any such object.
 */
package maria.task;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A group of condition rules and nested groups joined by one logical operand.
 */
public class RuleGroup implements Serializable, Iterable<Serializable> {

    public enum Operand {
        and,
        or,
        xor
    }

    private Operand operand = Operand.and;
    private List<Serializable> children = new ArrayList<Serializable>();

    public Operand getOperand() {
        return operand;
    }

    public void setOperand(Operand operand) {
        this.operand = operand;
    }

    public void addChild(Serializable child) {
        children.add(child);
    }

    public int getChildCount() {
        return children.size();
    }

    public Serializable getChildAt(int index) {
        return children.get(index);
    }

    @Override
    public Iterator<Serializable> iterator() {
        // This is the list's own iterator, so removing through it removes the child from the
        // group.
        return children.iterator();
    }
}
