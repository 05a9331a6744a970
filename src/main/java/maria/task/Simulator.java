package maria.task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * This class is responsible for executing the task model, provide Presentation Task Sets and run what-if analysis such as
 * task execution and precondition and postcondition verification
 */
public class Simulator implements TaskExpressionListener {

    /*root task of the transaction */
    private Taskd rootTask;

    /*root task expression*/
    private TaskExpression expression;

    /*the state current state of execution. Holds the execution status of the complete task expression
    * as well as the enabled subexpressions*/
    private State currentState;

    /*listeners notified when a task expression is completed*/
    private List<TaskExpressionListener> listeners;

    /*presentation task sets calculated for the current state*/
    private ArrayList<PresentationTaskSet> pts;

    /*the current pre-condition verifier*/
    private PreconditionVerifier verifier;

    /*object representing the current heap state*/
    private RuntimeHeap heap;

    /**
     * Default constructor
     *
     * <pre><b>Postconditions : </b>
     * rootTask != null AND
     * expression != null AND
     * state != null AND
     *         listeners != null AND
     *         heap != null AND
     *         verifier != null
     * </pre>
     *
     * @param rootTask the root task of the service to execute
     */
    public Simulator(Taskd rootTask) {
        this(rootTask, false);
    }

    /**
     * Constructor
     *
     * <pre><b>Postconditions : </b>
     * rootTask != null AND
     *         expression != null AND
     *         state != null AND
     *         listeners != null AND
     *         heap != null AND
     *         verifier != null
     * </pre>
     *
     * @param rootTask           the root task of the service to execute
     * @param checkPreconditions true if preconditions are to be checked at each step.
     *                           False to disable precondition checking
     */
    public Simulator(Taskd rootTask, boolean checkPreconditions) {
        this.rootTask = rootTask;
        currentState = new State();
        listeners = new ArrayList<TaskExpressionListener>();
        heap = new RuntimeHeap();
        heap.buildHeap(rootTask);

        if (checkPreconditions) {
            verifier = new PreconditionVerifier() {
                @Override
                public boolean verifyPrecondition(Taskd t) {
                    // The inner class reads the heap field at call time, so it checks against
                    // whatever heap the simulator holds then. A null heap leaves every task
                    // enabled.
                    if (heap != null) {
                        return heap.checkPrecondition(t);
                    } else return true; //DEFAULT = enabled
                }
            };
        } else {
            verifier = new PreconditionVerifier() {
                @Override
                public boolean verifyPrecondition(Taskd t) {
                    return true; //DEFAULT = enabled
                }
            };
        }
        // Must run after the verifier and currentState are set. Every expression built here
        // receives the verifier, and every leaf is registered in currentState.
        expression = createTaskExpression(rootTask);
    }

    /**
     * Returns the current state of the application heap
     *
     * @return a {@link RuntimeHeap} representing the state of the application heap
     */
    public RuntimeHeap getHeap() {
        return heap;
    }

    /**
     * Adds a listener for the root expression
     *
     * @param e the listener to add
     *
     * <pre><b>Preconditions : </b>
     * e != null
     * </pre>
     */
    public void addTaskExpressionListener(TaskExpressionListener e) {
        listeners.add(e);
    }

    /**
     * Returns the root task of the service to execute
     *
     * @return The root task of the service to execute
     *
     * <pre><b>Postconditions : </b>
     * result != null
     * </pre>
     */
    public Taskd getRootTask() {
        return rootTask;
    }

    /**
     * Removes a listener for the root task expression
     *
     * @param e the listener to remove
     *
     * <pre><b>Preconditions : </b>
     * e != null
     * </pre>
     */
    public void removeTaskExpressionListener(TaskExpressionListener e) {
        listeners.remove(e);
    }

    /**
     * Retuns the complete task expression for the service model
     *
     * @return the complete task expression for the service model
     */
    public TaskExpression getExpression() {
        return expression;
    }

    /**
     * Gets the Presentation Task Sets (PTS) for the task model of the Service
     *
     * @return the Presentation Task Sets (PTS) for the task model of the Service. This is a mutable list
     */
    public List<PresentationTaskSet> getPts() {
        // Null until calculatePTS or setPts has run.
        return pts;
    }

    /**
     * Sets the Presentation Task Sets (PTS) for the task model of the Service
     *
     * <pre><b>Preconditions : </b>
     * pts != null
     * </pre>
     *
     * @param pts the Presentation Task Sets (PTS) for the task model of the Service
     */
    public void setPts(ArrayList<PresentationTaskSet> pts) {
        this.pts = pts;
    }

    /**
     * Completely resets the task model to the first state
     *
     * <pre><b>Postconditions : </b>
     * new state of items equals to initial state of items
     * </pre>
     */
    public void reset() {
        expression.reset();
        // Only execution is reset, then the root is enabled again; pts keep their computed value.
        startSimulation();
    }

    /**
     * Sets the current pre-condition verifier to use for task expressions. This can be used to override the default implementation
     * verifying with the current state of the heap
     *
     * <pre><b>Postconditions : </b>
     * verifier equals verifier
     * </pre>
     *
     * @param verifier the verifier to set. <code>If value is null, this operation is ignored</code>
     */
    public void setPreconditionVerifier(PreconditionVerifier verifier) {
        if (verifier != null) {
            this.verifier = verifier;
        }
    }

    @Override
    public String toString() {
        return expression.toString();
    }

    /**
     * Return the current state of the executing service
     *
     * @return current state of execution
     */
    public State getCurrentState() {
        // Refreshed before returning so callers see the current execution status.
        currentState.refresh();
        return currentState;
    }

    /**
     * Sets the current state of the executing service
     *
     * @param state the state of execution to set
     *
     * <pre><b>Preconditions : </b>
     * state != null
     * </pre>
     */
    public void setCurrentState(State state) {
        currentState = state;
        // Expressions are refreshed so they follow the newly set state.
        currentState.refreshExpressions();
    }

    /**
     * Starts the simulation
     */
    public void startSimulation() {
        expression.setExecutionState(TaskExpression.ExecutionState.Enabled);
    }

    /**
     * Executes the leaf expressions of the current state that belong to the given task.
     *
     * @param task the task to execute
     */
    public void execute(Taskd task) {
        for (SimpleTaskExpression exp : currentState.getLeafExpressions()) {
            // Identity comparison. Every current leaf holding this task is executed, not just the
            // first, and no match does nothing.
            if (exp.getTask() == task) {
                exp.execute();
            }
        }
    }

    /**
     * Executes the leaf expressions of the current state whose task has the given name.
     *
     * @param taskName the name of the task to execute
     */
    public void execute(String taskName) {
        for (SimpleTaskExpression exp : currentState.getLeafExpressions()) {
            // Matches on the task's toString, so every leaf whose task yields that string is
            // executed.
            if (exp.getTask().toString().equals(taskName)) {
                exp.execute();
            }
        }
    }

    /**
     * Verifies the postconditions of the given task against the heap
     *
     * @param t the task to verify
     *
     * @return true if it verifies all postconditions, false otherwise
     */
    public boolean checkPostcondition(Taskd t) {
        return heap.checkPostcondition(t);
    }

    /**
     * Calculates the Presentation Task Sets of the current service to execute
     */
    public List<PresentationTaskSet> calculatePTS() {

        // New sets are numbered from the start again. markForMerging relies on these ids to decide
        // the direction of each merge.
        PresentationTaskSet.resetIdentifiers();

        // PTS are generated only while pts is null. After a first calculation, or after setPts,
        // the existing list is returned unchanged, even though identifiers are reset above on
        // every call.
        if (expression != null && pts == null) {
            pts = new ArrayList<PresentationTaskSet>();
            PresentationTaskSet first = new PresentationTaskSet();
            pts.add(first);
            expression.generatePTS(pts, first, null);

            //removes empty task sets and task sets with empty targets connections
            List<PresentationTaskSet> toRemove = new ArrayList<PresentationTaskSet>();
            for (PresentationTaskSet s : pts) {
                if (s.isEmpty()) {
                    toRemove.add(s);
                }

                //check possible connections that go nowhere. to be removed
                for (int i = 0; i < s.getConnections().size(); i++) {
                    PresentationTaskSet.Connection c = s.getConnections().get(i);
                    if (c.getTarget() == null || c.getTarget().getTasks().isEmpty()) {
                        s.getConnections().remove(i);
                        // Steps back after a removal so the connection shifted into index i is not
                        // skipped. The same pattern is used wherever connections are removed by
                        // index below.
                        i--;
                    }
                }
            }

            // Empty sets were only collected during the loop, so pts is not modified while
            // iterated. They are removed here and their outgoing connections handed to surviving
            // sets.
            adjustPtsConnections(toRemove);
        }

        return pts;
    }

    /**
     * Prints the Presentation Task Sets to the standard output
     */
    public void printPTS() {
        for (PresentationTaskSet s : pts) {
            System.out.print("SET " + s.getId() + ": ");
            System.out.println(s.toString());
            System.out.println("---------------------------------------------");
        }
    }


    public void applySingleTaskHeuristic() {
        if (pts == null) {
            return;
        }

        List<PresentationTaskSet> toRemove = new ArrayList<PresentationTaskSet>();
        // Sets are only collected in toRemove and removed after the loop, because pts is being
        // iterated.
        for (PresentationTaskSet currentSet : pts) {
            //if it has a insertion of more or less than one task. aggregation useless
            if (currentSet.getCount() == 1 && currentSet.getTask(0).insertInPts()) {
                //searches for all the incoming task sets
                List<PresentationTaskSet> incoming = new ArrayList<PresentationTaskSet>();
                for (PresentationTaskSet set : pts) {
                    for (PresentationTaskSet.Connection c : set.getConnections()) {
                        if (c.getTarget() == currentSet) {
                            incoming.add(set);
                        }
                    }
                }

                //checks the login criterion
                boolean clearIncoming = false;
                for (PresentationTaskSet in : incoming) {
                    if (in.checkLogin()) {
                        clearIncoming = true;
                    }
                }
                // One incoming set passing the login check empties the list, which forces the
                // merge toward the outgoing set.
                if (clearIncoming) {
                    incoming.clear();
                }

                //searches for the outcoming task set
                PresentationTaskSet outcoming = null;
                for (PresentationTaskSet.Connection c : currentSet.getConnections()) {
                    //the last connection's target is used
                    outcoming = c.getTarget();
                }
                boolean toRemoveInserted = false; //holds if the task set has been removed. done only one time

                // With incoming sets, the lone task and currentSet's connections are copied into
                // each of them. With none, the task moves into the target of the last outgoing
                // connection.
                switch (singleTaskHeuristicMergeCandidate(incoming, outcoming)) {
                    case Incoming:
                        for (PresentationTaskSet in : incoming) {
                            in.addTask(currentSet.getTask(0));
                            if (!toRemoveInserted) {
                                toRemove.add(currentSet);
                                toRemoveInserted = true;
                            }
                            for (PresentationTaskSet.Connection c : currentSet.getConnections()) {
                                in.addConnection(c);
                            }
                            int i = 0;
                            boolean found = false;
                            while (i < in.getConnections().size() && !found) {
                                if (in.getConnections().get(i).getTarget() == currentSet) {
                                    // Only the first connection to currentSet is removed here. Any
                                    // other connection still pointing at it is retargeted or
                                    // dropped in safelyRemovePts once currentSet is gone.
                                    in.getConnections().remove(in.getConnections().get(i));
                                    found = true;
                                } else i++;
                            }
                        }
                        break;
                    case Outcoming:
                        if (outcoming != null) {
                            outcoming.addTask(currentSet.getTask(0));
                            if (!toRemoveInserted) {
                                toRemove.add(currentSet);
                                toRemoveInserted = true;
                            }

                            for (PresentationTaskSet set : incoming) {
                                for (PresentationTaskSet.Connection c : set.getConnections()) {
                                    c.setTarget(outcoming);
                                }
                            }
                        }
                        break;
                }
            }
        }
        safelyRemovePts(toRemove);
    }

    /**
     * A connection to a removed set is retargeted to the first remaining set holding all of the
     * removed set's tasks, such as the set that absorbed it. Connections that end up null or
     * pointing back at their own set are dropped. Task order is rebuilt at the end.
     */
    private void safelyRemovePts(List<PresentationTaskSet> toRemove) {
        //remove deleted presentation task sets
        pts.removeAll(toRemove);

        //now checks if there are connections that points to non previously existing task sets and correct them
        for (PresentationTaskSet set : pts) {
            for (int i = 0; i < set.getConnections().size(); i++) {
                PresentationTaskSet.Connection c = set.getConnections().get(i);
                if (toRemove.contains(c.getTarget())) {
                    PresentationTaskSet p = searchContainingPts(c.getTarget());
                    if (p != null) {
                        c.setTarget(p);
                    } else {
                        set.getConnections().remove(c);
                        i--;
                    }
                }
                if (c.getTarget() == null || c.getTarget().equals(set)) {
                    set.getConnections().remove(c);
                    i--;
                }
            }
        }
        sortTaskInPts();
    }

    private void adjustPtsConnections(List<PresentationTaskSet> toRemove) {
        //remove processed task sets
        pts.removeAll(toRemove);

        //for all removed task sets repair the connections to outcoming task sets
        for (PresentationTaskSet set : toRemove) {
            // Each connection of a removed set moves to the first remaining set that contains the
            // first leaf task of the connection's expression. When the left operand is complex,
            // that set must contain all of the operand's leaf tasks. If no set matches, the
            // connection is dropped.
            for (PresentationTaskSet.Connection c : set.getConnections()) {
                PresentationTaskSet p = null;
                if (c.getExpression().isLeaf()) {
                    p = searchContainingPts(c.getExpression().getTask());
                } else {
                    //check the first leaf of the operand. If it's also an expression, search
                    //for a set containing all its leaf tasks
                    ComplexTaskExpression cexp = (ComplexTaskExpression) c.getExpression();
                    if (cexp.getLeftOperand().isLeaf()) {
                        p = searchContainingPts(cexp.getLeftOperand().getTask());
                    } else {
                        ComplexTaskExpression left = (ComplexTaskExpression) cexp.getLeftOperand();
                        List<Taskd> leafs = new ArrayList<Taskd>();
                        left.getLeafTasks(leafs);
                        p = searchContainingPts(leafs);
                    }
                }
                if (p != null) {
                    p.addConnection(c);
                }
            }
        }
        sortTaskInPts();
    }

    /**
     * Returns the first set in pts order whose tasks include all of the given ones.
     */
    private PresentationTaskSet searchContainingPts(PresentationTaskSet set) {
        for (PresentationTaskSet p : pts) {
            if (p.getTasks().containsAll(set.getTasks())) {
                return p;
            }
        }
        return null;
    }

    private PresentationTaskSet searchContainingPts(List<Taskd> set) {
        for (PresentationTaskSet p : pts) {
            if (p.getTasks().containsAll(set)) {
                return p;
            }
        }
        return null;
    }

    private PresentationTaskSet searchContainingPts(Taskd task) {
        for (PresentationTaskSet p : pts) {
            if (p.getTasks().contains(task)) {
                return p;
            }
        }
        return null;
    }

    public void applySharingMostTaskEuristic(double similarity) {
        if (pts == null) {
            return;
        }

        boolean setMerged = false;

        // A pass only marks pairs, so indices stay valid while scanning. Marked pairs are merged
        // afterwards, and passes repeat on the merged result until a full pass finds no pair at or
        // above the threshold.
        do {
            setMerged = false;
            for (int i = 0; i < pts.size(); i++) {
                for (int j = i + 1; j < pts.size(); j++) {
                    PresentationTaskSet one = pts.get(i);
                    PresentationTaskSet two = pts.get(j);

                    double currentSimilarity = calculateSimilarity(one, two);
                    if (currentSimilarity >= similarity) {
                        markForMerging(one, two);
                        setMerged = true;
                    }
                }
            }

            updateMergedPts();
        } while (setMerged);

        sortTaskInPts();
    }

    public void applyJoiningWhenEnabling() {
        if (pts == null) {
            return;
        }

        boolean setMerged = false;

        do {
            setMerged = false;
            for (int i = 0; i < pts.size(); i++) {
                for (int j = i + 1; j < pts.size(); j++) {
                    PresentationTaskSet one = pts.get(i);
                    PresentationTaskSet two = pts.get(j);

                    List<Taskd> differentTask = new ArrayList<Taskd>();
                    // Sets of equal size that differ by exactly one task each are merged when
                    // those two tasks are adjacent children of the same father. For example, {A,
                    // B, C} and {A, B, D} merge when C and D are children 2 and 3 of one task.
                    if (one.getTasks().size() == two.getTasks().size()) {
                        Taskd first = null;
                        Taskd second = null;

                        differentTask.clear();
                        differentTask.addAll(one.getTasks());
                        differentTask.removeAll(two.getTasks());
                        if (differentTask.size() == 1) {
                            first = differentTask.get(0);
                        }

                        differentTask.clear();
                        differentTask.addAll(two.getTasks());
                        differentTask.removeAll(one.getTasks());
                        if (differentTask.size() == 1) {
                            second = differentTask.get(0);
                        }

                        if (first != null && second != null) {
                            Taskd father = first.getFather();
                            if (first.getFather() == second.getFather() && Math.abs(father.getChildIndex(first) - father.getChildIndex(second)) == 1) {
                                markForMerging(one, two);
                                setMerged = true;
                            }
                        }
                    }

                }
            }

            updateMergedPts();
        } while (setMerged);

        sortTaskInPts();
        return;
    }

    public void applyInfoExchangeHeuristic() {
        List<PresentationTaskSet> emptySets = new ArrayList<PresentationTaskSet>();
        List<PresentationTaskSet.Connection> addInPts = new ArrayList<PresentationTaskSet.Connection>();

        List<SimpleTaskExpression> leafs = new ArrayList<SimpleTaskExpression>();
        List<Taskd> tasks = new ArrayList<Taskd>();

        // Walks pts from the last set backwards and stops after the first set that absorbs a
        // target. That set may absorb several targets in the same step.
        for (int i = pts.size() - 1; i >= 0; i--) {
            PresentationTaskSet set = pts.get(i);

            boolean stop = false;
            addInPts.clear();
            for (PresentationTaskSet.Connection c : set.getConnections()) {
                if (!c.getExpression().isLeaf()) {
                    ComplexTaskExpression exp = (ComplexTaskExpression) c.getExpression();

                    if (exp.getOperator() == Taskd.TemporalOperator.EnablingInfo) {
                        // Sets passing the login check never absorb their targets.
                        if (!set.checkLogin()) {

                            // A leaf left operand counts as homogeneous. Otherwise every leaf of
                            // the left operand shown in the PTS must lie in one and the same set;
                            // if none is shown, the check passes.
                            boolean isHomogeneus = true;
                            leafs.clear();
                            if (!exp.getLeftOperand().isLeaf()) {
                                ComplexTaskExpression leftOperand = (ComplexTaskExpression) exp.getLeftOperand();
                                leftOperand.getLeafs(leafs);
                                //checks that every leaf of the left expression shown in the pts belongs to the same set
                                PresentationTaskSet uniqueSet = null;

                                for (SimpleTaskExpression se : leafs) {
                                    if (se.getTask().insertInPts()) {
                                        uniqueSet = getContainingSet(se);
                                        break;
                                    }
                                }

                                for (SimpleTaskExpression se : leafs) {
                                    if (se.getTask().insertInPts()) {
                                        PresentationTaskSet currentSet = getContainingSet(se);
                                        if (currentSet == null || !currentSet.equals(uniqueSet)) {
                                            isHomogeneus = false;
                                            break;
                                        }
                                    }
                                }
                            }

                            if (isHomogeneus) {
                                PresentationTaskSet toMerge = c.getTarget();

                                if (toMerge != null) {
                                    for (Taskd mergeTask : toMerge.getTasks()) {
                                        set.addTask(mergeTask);
                                    }

                                    for (PresentationTaskSet.Connection conn : toMerge.getConnections()) {
                                        if (!addInPts.contains(conn) && !set.getConnections().contains(conn)) {
                                            addInPts.add(conn);
                                        }
                                    }

                                    // The target is emptied rather than removed, so pts is not
                                    // modified inside the loop. The cleanup below removes it along
                                    // with every connection pointing at it.
                                    toMerge.getTasks().removeAll(toMerge.getTasks());
                                    stop = true;
                                }
                            }
                        }
                    }
                }
            }

            // Collected connections are added only after iterating set's connections, so that list
            // is not modified while iterated.
            set.getConnections().addAll(addInPts);

            if (stop) {
                break;
            }

        }

        for (PresentationTaskSet p : pts) {
            if (p.isEmpty()) {
                emptySets.add(p);
            }
            for (int i = 0; i < p.getConnections().size(); i++) {
                PresentationTaskSet.Connection c = p.getConnections().get(i);
                if (c.getTarget() == null || c.getTarget().isEmpty()) {
                    p.getConnections().remove(c);
                    i--;
                }
            }
        }

        pts.removeAll(emptySets);

        sortTaskInPts();

    }

    private PresentationTaskSet getContainingSet(SimpleTaskExpression s) {
        for (PresentationTaskSet set : pts) {
            if (set.getTasks().contains(s.getTask())) {
                return set;
            }
        }

        return null;
    }

    private PresentationTaskSet getContainingSet(Taskd s) {
        for (PresentationTaskSet set : pts) {
            if (set.getTasks().contains(s)) {
                return set;
            }
        }

        return null;
    }

    /**
     * Shared tasks divided by the smaller count. Counts of 3 and 4 sharing 2 tasks give 2 / 3 ≈
     * 0.67. When either count is 0 the result is 0.
     */
    private double calculateSimilarity(PresentationTaskSet one, PresentationTaskSet two) {
        int count = 0;

        int minElements = Math.min(one.getCount(), two.getCount());

        if (minElements == 0) {
            return 0;
        }

        for (Taskd t : one.getTasks()) {
            boolean found = false;
            // The search stops at the first match, so each task of one is counted at most once.
            for (int i = 0; i < two.getTasks().size() && !found; i++) {
                if (t.equals(two.getTask(i))) {
                    count++;
                    found = true;
                    continue;
                }
            }

        }

        return (1.0 * count) / minElements;
    }

    //marks the sets for merging. does not delete task sets
    //the set with the lowest id is marked for merging into the one with the highest id
    private void markForMerging(PresentationTaskSet one, PresentationTaskSet two) {
        // Ordering by id makes the merge direction independent of argument order.
        if (one.getId() > two.getId()) {
            two.markForMerging(one);
        } else {
            one.markForMerging(two);
        }
    }

    /**
     * Incoming is chosen whenever at least one incoming set exists; outcoming is not consulted.
     */
    private MergeCandidate singleTaskHeuristicMergeCandidate(List<PresentationTaskSet> incoming, PresentationTaskSet outcoming) {
        if (incoming.isEmpty()) {
            return MergeCandidate.Outcoming;
        }
        return MergeCandidate.Incoming;
    }

    //sorts task in pts, updates the pts with the state ordering
    private void sortTaskInPts() {
        // Rebuilds each set's task list in the order the current state yields its leaf tasks. A
        // task the state does not yield is dropped.
        for (PresentationTaskSet set : pts) {
            List<Taskd> sortedSet = new ArrayList<Taskd>(set.getCount());
            Iterator<Taskd> iterator = currentState.getLeafTasks();
            while (iterator.hasNext()) {
                Taskd t = iterator.next();
                if (set.getTasks().contains(t)) {
                    sortedSet.add(t);
                }
            }
            set.setTasks(sortedSet);
        }
    }

    private TaskExpression createTaskExpression(Taskd task) {
        // A task with one child still becomes a leaf, and that child gets no expression of its
        // own. With two children the operator comes from the first child, which is the same way
        // streamLineOperations reads the operator between siblings.
        switch (task.getChildrenCount()) {
            case 0:
            case 1:
                SimpleTaskExpression toReturn = new SimpleTaskExpression(task);
                toReturn.setPreconditionVerifier(verifier);
                // Every leaf is registered in the current state. execute and sortTaskInPts see
                // only leaves registered here, so currentState must exist before the first call.
                currentState.addLeafExpression(toReturn);
                toReturn.addTaskExpressionListener(this);
                return toReturn;
            case 2:
                ComplexTaskExpression complex = new ComplexTaskExpression();
                complex.setPreconditionVerifier(verifier);
                complex.setTask(task);
                complex.setOperator(task.getChild(0).getTemporalOperator());
                complex.setLeftOperand(createTaskExpression(task.getChild(0)));
                complex.setRightOperand(createTaskExpression(task.getChild(1)));
                currentState.addComplexExpression(complex);
                complex.addTaskExpressionListener(this);
                return complex;
            default:
                // The leaves of the streamlined tree were already configured by the recursive
                // createTaskExpression calls inside streamLineOperations.
                ComplexTaskExpression streamLined = (ComplexTaskExpression) streamLineOperations(task);
                streamLined.setPreconditionVerifier(verifier);
                currentState.addComplexExpression(streamLined);
                streamLined.addTaskExpressionListener(this);
                return streamLined;
        }
    }

    //creates a stream line representation of the task model, arranging the children
    //of the task according to the operator priorities
    private TaskExpression streamLineOperations(Taskd task) {
        ComplexTaskExpression toReturn = new ComplexTaskExpression();

        ComplexTaskExpression currentExp = toReturn;

        // -1 is overwritten by the first child before any comparison is made.
        int currentPriority = -1;
        int nextPriority = -1;

        int childrenCount = task.getChildrenCount();
        for (int i = 0; i < childrenCount; i++) {
            TaskExpression exp = createTaskExpression(task.getChild(i));

            if (i == 0) {
                //if is the first assigns the first task
                toReturn.setLeftOperand(exp);
                toReturn.setOperator(exp.getTask().getTemporalOperator());
                currentPriority = getPriority(exp.getTask().getTemporalOperator());
                currentExp = toReturn;
            } else {
                //else creates the operation by using the previous task as left and the current as right
                //first checks if it is the last task
                if (i == childrenCount - 1) {
                    // The last child only fills the open right slot, so its own temporal operator
                    // is never read.
                    currentExp.setRightOperand(exp);
                } else {
                    //tries to calculate two operators at a times
                    //the operators with higher priority are assigned first
                    nextPriority = getPriority(exp.getTask().getTemporalOperator());

                    // The operator between child i and child i + 1 is child i's temporal operator,
                    // and a larger priority value binds tighter. Children A (Enabling, 1), B
                    // (Choice, 7), C take this branch because 1 <= 7 and give A Enabling (B Choice
                    // C). Equal values also nest to the right.
                    if (currentPriority <= nextPriority) {
                        //if the priority is higher, creates a new operation to add
                        //the previous ones, chain of priorities
                        //A -> (B <> C)
                        ComplexTaskExpression nextExp = new ComplexTaskExpression();
                        nextExp.setOperator(exp.getTask().getTemporalOperator());
                        nextExp.setLeftOperand(exp);
                        currentPriority = nextPriority;
                        currentExp.setRightOperand(nextExp);
                        currentExp = nextExp;
                    } else {
                        //if the priority on the right is lower, rebuild the expression
                        //A -> (B <> C) => (A -> B) <> C
                        //if the next operation has a different operator than the one in the father store the father
                        currentExp.setRightOperand(exp);
                        currentPriority = nextPriority;

                        ComplexTaskExpression nextExp = new ComplexTaskExpression();
                        nextExp.setOperator(exp.getTask().getTemporalOperator());

                        //rebuild the tree with the operator with higher priority on the highest position
                        Taskd.TemporalOperator op = currentExp.getOperator();
                        // Climbs past ancestors that use the same operator, so the new node wraps
                        // the whole run of that operator and not just its innermost node.
                        while (currentExp.getFather() != null && currentExp.getFather().getOperator() == op) {
                            currentExp = currentExp.getFather();
                        }

                        // When the climb reaches the top, the new node replaces toReturn as root.
                        // This is why setTask is applied at the end, to whichever root remains.
                        if (currentExp.getFather() == null) {
                            toReturn = nextExp;
                        } else if (currentExp == currentExp.getFather().getLeftOperand()) {
                            currentExp.getFather().setLeftOperand(nextExp);
                        } else {
                            currentExp.getFather().setRightOperand(nextExp);
                        }

                        //current expression now becomes the first operand of the new one
                        //that needs the right operand, the next iteration of the for takes care of it
                        nextExp.setLeftOperand(currentExp);
                        currentExp = nextExp;
                    }
                }
            }
        }
        toReturn.setTask(task);

        return toReturn;
    }

    //operator priority used to build the expression tree
    private int getPriority(Taskd.TemporalOperator op) {
        // A larger value binds tighter in streamLineOperations. Enabling and EnablingInfo share a
        // level, so a mix of the two associates to the right. Unlisted operators get -1.
        switch (op) {
            case Nothing:
                return 0;
            case EnablingInfo:
                return 1;
            case Enabling:
                return 1;
            case SuspendResume:
                return 2;
            case Disabling:
                return 3;
            case Synchronization:
                return 4;
            case Concurrency:
                return 5;
            case OrderIndependence:
                return 6;
            case Choice:
                return 7;
            default:
                return -1;
        }
    }

    //loops and forward messages from the various TaskExpressions
    @Override
    public void onTaskExpressionCompleted(TaskExpression e) {
        // createTaskExpression adds the simulator as listener on leaves, binary nodes and
        // streamlined roots. Their completions therefore reach every registered listener, in
        // registration order.
        for (TaskExpressionListener listener : listeners) {
            listener.onTaskExpressionCompleted(e);
        }
    }

    /**
     * nameTable records where each set merged in this pass went. A later set whose merge target
     * was itself merged is sent to that destination instead of the emptied set. Empty sets are
     * then removed and connections repaired as in safelyRemovePts, without the final sort.
     */
    private void updateMergedPts() {
        List<PresentationTaskSet> toRemove = new ArrayList<PresentationTaskSet>();

        HashMap<PresentationTaskSet, PresentationTaskSet> nameTable =
                new HashMap<PresentationTaskSet, PresentationTaskSet>();

        for (PresentationTaskSet s : pts) {
            if (s.getMergeTarget() != null) {
                PresentationTaskSet entry = getFromNameTable(nameTable, s.getMergeTarget());
                s.markForMerging(entry);
                s.merge();
                toRemove.add(s);
                nameTable.put(s, entry);
                // The mark is cleared so the caller's next pass starts with no pending merges.
                s.resetMerging();
            }
        }


        for (PresentationTaskSet s : pts) {
            if (s.getCount() == 0) {
                toRemove.add(s);
            }
        }

        pts.removeAll(toRemove);

        for (PresentationTaskSet set : pts) {
            for (int i = 0; i < set.getConnections().size(); i++) {
                PresentationTaskSet.Connection c = set.getConnections().get(i);
                if (toRemove.contains(c.getTarget())) {
                    PresentationTaskSet p = searchContainingPts(c.getTarget());
                    if (p != null) {
                        c.setTarget(p);
                    } else {
                        set.getConnections().remove(c);
                        i--;
                    }
                }
                if (c.getTarget() == null || c.getTarget().equals(set)) {
                    set.getConnections().remove(c);
                    i--;
                }
            }
        }
    }

    private PresentationTaskSet getFromNameTable(HashMap<PresentationTaskSet,
            PresentationTaskSet> nameTable, PresentationTaskSet key) {
        if (nameTable.containsKey(key)) {
            return nameTable.get(key);
        } else {
            return key;
        }
    }

    private enum MergeCandidate {
        Incoming,
        Outcoming
    }
}
