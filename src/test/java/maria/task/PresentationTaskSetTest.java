/*
 * Tests how a Simulator groups tasks into presentation task sets and how each heuristic merges
 * them. Most tests load a task model from the test resources, start the simulation, compute the
 * sets and then apply one heuristic. The sets are compared as text, so both the ids and the order
 * of tasks matter.
 */
package maria.task;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import org.junit.jupiter.api.Test;

/** Presentation task sets and the four heuristics. */
class PresentationTaskSetTest {

    /** the sets as "id: tasks -> target ids" */
    static List<String> sets(Simulator s) {
        // Each entry is the set's id followed by the set's own text form, which lists its tasks
        // and any link to another set.
        List<String> out = new ArrayList<String>();
        for (PresentationTaskSet p : s.getPts()) {
            out.add(p.getId() + ": " + p);
        }
        return out;
    }

    /**
     * The calls must come in this order: the simulation starts before calculatePTS, and the
     * heuristic only works on the sets already computed.
     */
    static Simulator pts(String file, Consumer<Simulator> heuristic) throws Exception {
        Simulator s = new Simulator(Taskd.instantiate(TaskModelFileTest.uri(file)).getRootTask(), true);
        s.startSimulation();
        s.calculatePTS();
        heuristic.accept(s);
        return s;
    }

    @Test
    void calculatesPtsAndAppliesHeuristics() throws Exception {
        Simulator s = pts("booking.xml", x -> { });
        // Booking yields two sets, the first linking to SET 1, and three of the heuristics leave
        // them as they are.
        assertEquals(List.of("0: Enter City, Enter Date -> SET 1", "1: Show Results, Pay"), sets(s));

        s.applySingleTaskHeuristic();
        s.applySharingMostTaskEuristic(0.5);
        s.applyJoiningWhenEnabling();
        assertEquals(List.of("0: Enter City, Enter Date -> SET 1", "1: Show Results, Pay"), sets(s));
        // the search passes information to the results: one presentation
        s.applyInfoExchangeHeuristic();
        assertEquals(List.of("0: Enter City, Enter Date, Show Results, Pay"), sets(s));

        // System.out is swapped for a buffer so the test can read what printPTS writes. It is
        // restored in finally, so a failure cannot leave later tests writing into the buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            s.printPTS();
        } finally {
            System.setOut(out);
        }
        assertEquals("SET 0: Enter City, Enter Date, Show Results, Pay", buffer.toString().lines().findFirst().get());
    }

    @Test
    void mergesSetsIntoTheHigherIdAndDropsSelfConnections() throws Exception {
        // (Pick >> Change) [> Cancel: Cancel is offered with both Pick and Change
        assertEquals(List.of("0: Pick, Cancel -> SET 1", "1: Change, Cancel"), sets(pts("editing.xml", x -> { })));
        // Each set holds two tasks and both contain Cancel, one of two or 0.5, which meets the 0.5
        // threshold. The merged set keeps the higher id, 1, and its link to itself is dropped.
        assertEquals(List.of("1: Pick, Change, Cancel"),
                sets(pts("editing.xml", x -> x.applySharingMostTaskEuristic(0.5))));
        assertEquals(List.of("1: Pick, Change, Cancel"), sets(pts("editing.xml", Simulator::applyJoiningWhenEnabling)));
        // At 0.6 the same share of 0.5 falls short, so the two sets stay apart.
        assertEquals(List.of("0: Pick, Cancel -> SET 1", "1: Change, Cancel"),
                sets(pts("editing.xml", x -> x.applySharingMostTaskEuristic(0.6))));
    }

    @Test
    void joinsSingleTaskSetsOfAChain() throws Exception {
        // A, B and C each form a set linked to the next. The single-task heuristic merges them
        // under id 1, while joining on enabling ends at id 2.
        assertEquals(List.of("0: A -> SET 1", "1: B -> SET 2", "2: C"), sets(pts("chain.xml", x -> { })));
        assertEquals(List.of("1: A, B, C"), sets(pts("chain.xml", Simulator::applySingleTaskHeuristic)));
        assertEquals(List.of("2: A, B, C"), sets(pts("chain.xml", Simulator::applyJoiningWhenEnabling)));
    }

    @Test
    void sharingHeuristicMergesAgainAfterAMerge() {
        Taskd root = SimulatorTest.parent("Root", Taskd.TemporalOperator.Concurrency, SimulatorTest.leaf("a"),
                SimulatorTest.leaf("b"), SimulatorTest.leaf("c"), SimulatorTest.leaf("d"), SimulatorTest.leaf("e"));
        Simulator s = new Simulator(root);
        // Resetting the counter makes the three sets built below take ids 0, 1 and 2, which the
        // expected "2:" relies on.
        PresentationTaskSet.resetIdentifiers();
        ArrayList<PresentationTaskSet> sets = new ArrayList<PresentationTaskSet>();
        for (String names : new String[] {"abc", "abd", "cde"}) {
            PresentationTaskSet p = new PresentationTaskSet();
            for (char n : names.toCharArray()) {
                p.addTask(root.searchTask(String.valueOf(n)));
            }
            sets.add(p);
        }
        s.setPts(sets);
        // 0 and 1 share two tasks of three; merged, 1 shares two of three with 2 (left apart before the mend)
        s.applySharingMostTaskEuristic(0.6);
        // The final set carries the highest id and all five tasks.
        assertEquals(List.of("2: a, b, c, d, e"), sets(s));
    }
}
