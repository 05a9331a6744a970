/*
 * Runs task models through the Simulator and checks which tasks it enables after each step. It
 * also checks how the runtime heap evaluates preconditions and how reset and the
 * order-independence operator behave. Models come either from booking.xml or from small trees
 * built with parent and leaf, and results are compared as lists of enabled task names in iterator
 * order.
 */
package maria.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.cnr.isti.giove.ctt.ObjectClass;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Simulate a task model against the runtime heap. */
class SimulatorTest {

    /**
     * Collects the names of the tasks enabled in the current state in the order the iterator
     * yields them, so expected lists must follow that order.
     */
    static List<String> enabled(Simulator s) {
        List<String> names = new ArrayList<String>();
        for (Iterator<Taskd> i = s.getCurrentState().getEnabledIterator(); i.hasNext();) {
            names.add(i.next().getName());
        }
        return names;
    }

    static Taskd booking() throws Exception {
        return Taskd.instantiate(TaskModelFileTest.uri("booking.xml")).getRootTask();
    }

    /** an abstract task whose children are joined by one operator */
    static Taskd parent(String name, Taskd.TemporalOperator op, Taskd... children) {
        // Every child gets the same operator: parent("P", Enabling, a, b) sets Enabling on both a
        // and b.
        Taskd t = new Taskd(name, "", "Abstraction Task");
        for (Taskd c : children) {
            t.addChild(c);
            c.setTemporalOperator(op);
        }
        return t;
    }

    static Taskd leaf(String name) {
        return new Taskd(name, "Edit", "Interaction Task");
    }

    @Test
    void simulatesWithPreconditions() throws Exception {
        Taskd root = booking();
        // The true flag makes the simulation check preconditions, and the Pay steps below depend
        // on that.
        Simulator s = new Simulator(root, true);
        s.startSimulation();
        // Enter City and Enter Date start out enabled together, and executing one leaves only the
        // other.
        assertEquals(List.of("Enter City", "Enter Date"), enabled(s));
        s.execute("Enter City");
        assertEquals(List.of("Enter Date"), enabled(s));
        s.execute("Enter Date");
        // Show Results becomes enabled only once both entries are done.
        assertEquals(List.of("Show Results"), enabled(s));
        s.execute("Show Results");
        // amount 0 and member false: the "or" precondition of Pay is refused
        assertEquals(List.of(), enabled(s));
        // Pay is not merely missing from the enabled list; its expression is marked as disabled by
        // a precondition.
        assertTrue(s.getExpression().search(root.searchTask("Pay")).isDisabledByPrecondition());

        // only amount > 100 holds: enough for an "or" group (read as "and" before the mend)
        s.getHeap().getObject("amount").setValue(150);
        // reset restarts the task expression but keeps the heap, so the amount of 150 set above
        // still holds when Pay is reached.
        s.reset();
        assertEquals(List.of("Enter City", "Enter Date"), enabled(s));
        // This time the entries run in the other order, which the model allows.
        s.execute("Enter Date");
        s.execute("Enter City");
        s.execute("Show Results");
        assertEquals(List.of("Pay"), enabled(s));
        s.execute("Pay");
        assertEquals(List.of(), enabled(s));
        // After Pay the root expression reports Complete.
        assertEquals(TaskExpression.ExecutionState.Complete, s.getExpression().getExecutionState());
    }

    @Test
    void resetStartsAnInterleavingOver() throws Exception {
        Simulator s = new Simulator(booking());
        s.startSimulation();
        s.execute("Enter City");
        s.reset();
        s.execute("Enter Date");
        // as in a fresh simulation: Enter City is still to be done (before the mend, Search was complete)
        assertEquals(List.of("Enter City"), enabled(s));
    }

    @Test
    void withoutCheckingPreconditionsPayIsEnabled() throws Exception {
        // Without the flag, preconditions are not checked, so Pay is enabled even with amount 0
        // and member false.
        Simulator s = new Simulator(booking());
        s.startSimulation();
        s.execute("Enter City");
        s.execute("Enter Date");
        s.execute("Show Results");
        assertEquals(List.of("Pay"), enabled(s));
    }

    @Test
    void xorHoldsOnlyWhenExactlyOneChildHolds() throws Exception {
        Taskd root = booking();
        Taskd pay = root.searchTask("Pay");
        RuleGroup group = new RuleGroup();
        group.setOperand(RuleGroup.Operand.xor);
        ConditionRule amount = new ConditionRule();
        amount.setOperand1("amount", true);
        amount.setOperator(ConditionRule.Operator.gt);
        amount.setOperand2("100");
        ConditionRule member = new ConditionRule();
        member.setOperand1("member", true);
        member.setOperator(ConditionRule.Operator.eq);
        member.setOperand2("true");
        group.addChild(amount);
        group.addChild(member);
        pay.setPrecondition(group);
        // The heap starts with amount 0 and member false, so changing one value at a time takes
        // xor through none, one and then both children holding.
        RuntimeHeap heap = new Simulator(root, true).getHeap();

        assertFalse(heap.checkPrecondition(pay)); // neither holds
        heap.getObject("amount").setValue(150);
        assertTrue(heap.checkPrecondition(pay));
        heap.getObject("member").setValue(true);
        assertFalse(heap.checkPrecondition(pay)); // both hold
    }

    @Test
    void orderIndependenceWaitsForEveryPartAndEnablesTheOthersAgain() {
        Taskd.TemporalOperator seq = Taskd.TemporalOperator.Enabling;
        Taskd.TemporalOperator any = Taskd.TemporalOperator.OrderIndependence;
        // Four sub-tasks are joined by order independence, and each one is a two-step sequence.
        Simulator s = new Simulator(parent("Fill", any, parent("A", seq, leaf("A1"), leaf("A2")),
                parent("B", seq, leaf("B1"), leaf("B2")), parent("C", seq, leaf("C1"), leaf("C2")),
                parent("D", seq, leaf("D1"), leaf("D2"))));
        s.startSimulation();
        // Starting C1 holds back A1, B1 and D1 until C2 finishes the C sequence.
        s.execute("C1");
        assertEquals(List.of("C2"), enabled(s));
        s.execute("C2");
        // A1 stayed disabled before the mend
        assertEquals(List.of("A1", "B1", "D1"), enabled(s));

        // c waits for both a and b (it was enabled after a alone before the mend)
        s = new Simulator(parent("Root", seq, parent("Both", any, leaf("a"), leaf("b")), leaf("c")));
        s.startSimulation();
        s.execute("a");
        assertEquals(List.of("b"), enabled(s));
        s.execute("b");
        assertEquals(List.of("c"), enabled(s));
    }

    @Test
    void decimalsOfEqualValueAreEqual() throws Exception {
        Taskd root = booking();
        Taskd pay = root.searchTask("Pay");
        // Adds a decimal object named price to Pay's task object, so a heap created afterwards
        // holds it with its default value.
        it.cnr.isti.giove.ctt.Object price = new it.cnr.isti.giove.ctt.Object();
        price.setName("price");
        price.setClazz(ObjectClass.DECIMAL);
        pay.getTaskObject().getObject().add(price);
        ConditionRule free = new ConditionRule();
        free.setOperand1("price", true);
        free.setOperator(ConditionRule.Operator.eq);
        // 0.00 has two decimal places, so a textual comparison with the default would fail; the
        // rule must compare the two as numbers.
        free.setOperand2("0.00");
        RuleGroup group = new RuleGroup();
        group.addChild(free);
        pay.setPrecondition(group);
        // the default price 0 equals 0.00 (refused before the mend, as BigDecimal.equals compares the scale)
        assertTrue(new Simulator(root, true).getHeap().checkPrecondition(pay));
    }
}
