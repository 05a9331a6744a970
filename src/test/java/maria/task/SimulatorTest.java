package maria.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Job 4: simulate a task model against the runtime heap. */
class SimulatorTest {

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

    @Test
    void simulatesWithPreconditions() throws Exception {
        Taskd root = booking();
        Simulator s = new Simulator(root, true);
        s.startSimulation();
        assertEquals(List.of("Enter City", "Enter Date"), enabled(s));
        s.execute("Enter City");
        assertEquals(List.of("Enter Date"), enabled(s));
        s.execute("Enter Date");
        assertEquals(List.of("Show Results"), enabled(s));
        s.execute("Show Results");
        // amount 0 and member false: the "or" precondition of Pay is refused
        assertEquals(List.of(), enabled(s));
        assertTrue(s.getExpression().search(root.searchTask("Pay")).isDisabledByPrecondition());

        // only amount > 100 holds: enough for an "or" group (read as "and" before the mend)
        s.getHeap().getObject("amount").setValue(150);
        s.reset();
        assertEquals(List.of("Enter City", "Enter Date"), enabled(s));
        s.execute("Enter Date");
        s.execute("Enter City");
        s.execute("Show Results");
        assertEquals(List.of("Pay"), enabled(s));
        s.execute("Pay");
        assertEquals(List.of(), enabled(s));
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
        RuntimeHeap heap = new Simulator(root, true).getHeap();

        assertFalse(heap.checkPrecondition(pay)); // neither holds
        heap.getObject("amount").setValue(150);
        assertTrue(heap.checkPrecondition(pay));
        heap.getObject("member").setValue(true);
        assertFalse(heap.checkPrecondition(pay)); // both hold
    }
}
