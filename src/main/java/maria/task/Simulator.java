package maria.task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * This class is responsible for executing the task model, provide Presentation Task Sets and run what-if analysis such as
 * task execution and precondition and postcondition verification
 */
public class Simulator implements maria.task.TaskExpressionListener {

    /*root task of the transaction */
    private maria.task.Taskd rootTask;

    /*root task expression*/
    private maria.task.TaskExpression expression;

    /*the state current state of execution. Holds the execution status of the complete task expression
    * as well as the enabled subexpressions*/
    private maria.task.State currentState;

    /*listeners notified when a task expression is completed*/
    private List<maria.task.TaskExpressionListener> listeners;

    /*presentation task sets calculated for the current state*/
    private ArrayList<maria.task.PresentationTaskSet> pts;

    /*the current pre-condition verifier*/
    private maria.task.PreconditionVerifier verifier;

    /*object representing the current heap state*/
    private maria.task.RuntimeHeap heap;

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
    public Simulator(maria.task.Taskd rootTask) {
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
    public Simulator(maria.task.Taskd rootTask, boolean checkPreconditions) {
        this.rootTask = rootTask;
        currentState = new maria.task.State();
        listeners = new ArrayList<maria.task.TaskExpressionListener>();
        heap = new maria.task.RuntimeHeap();
        heap.buildHeap(rootTask);

        if (checkPreconditions) {
            verifier = new maria.task.PreconditionVerifier() {
                @Override
                public boolean verifyPrecondition(maria.task.Taskd t) {
                    if (heap != null) {
                        return heap.checkPrecondition(t);
                    } else return true; //DEFAULT = enabled
                }
            };
        } else {
            verifier = new maria.task.PreconditionVerifier() {
                @Override
                public boolean verifyPrecondition(maria.task.Taskd t) {
                    return true; //DEFAULT = enabled
                }
            };
        }
        expression = createTaskExpression(rootTask);
    }

    /**
     * Returns the current state of the application heap
     *
     * @return a {@link maria.task.RuntimeHeap} representing the state of the application heap
     */
    public maria.task.RuntimeHeap getHeap() {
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
    public void addTaskExpressionListener(maria.task.TaskExpressionListener e) {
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
    public maria.task.Taskd getRootTask() {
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
    public void removeTaskExpressionListener(maria.task.TaskExpressionListener e) {
        listeners.remove(e);
    }

    /**
     * Retuns the complete task expression for the service model
     *
     * @return the complete task expression for the service model
     */
    public maria.task.TaskExpression getExpression() {
        return expression;
    }

    /**
     * Gets the Presentation Task Sets (PTS) for the task model of the Service
     *
     * @return the Presentation Task Sets (PTS) for the task model of the Service. This is a mutable list
     */
    public List<maria.task.PresentationTaskSet> getPts() {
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
    public void setPts(ArrayList<maria.task.PresentationTaskSet> pts) {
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
    public void setPreconditionVerifier(maria.task.PreconditionVerifier verifier) {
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
    public maria.task.State getCurrentState() {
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
    public void setCurrentState(maria.task.State state) {
        currentState = state;
        currentState.refreshExpressions();
    }

    /**
     * Starts the simulation
     */
    public void startSimulation() {
        expression.setExecutionState(maria.task.TaskExpression.ExecutionState.Enabled);
    }

    /**
     * Executes the leaf expressions of the current state that belong to the given task.
     *
     * @param task the task to execute
     */
    public void execute(maria.task.Taskd task) {
        for (SimpleTaskExpression exp : currentState.getLeafExpressions()) {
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
    public boolean checkPostcondition(maria.task.Taskd t) {
        return heap.checkPostcondition(t);
    }

    /**
     * Calculates the Presentation Task Sets of the current service to execute
     */
    public List<maria.task.PresentationTaskSet> calculatePTS() {

        maria.task.PresentationTaskSet.resetIdentifiers();

        if (expression != null && pts == null) {
            pts = new ArrayList<maria.task.PresentationTaskSet>();
            maria.task.PresentationTaskSet first = new maria.task.PresentationTaskSet();
            pts.add(first);
            expression.generatePTS(pts, first, null);

            //removes empty task sets and task sets with empty targets connections
            List<maria.task.PresentationTaskSet> toRemove = new ArrayList<maria.task.PresentationTaskSet>();
            for (maria.task.PresentationTaskSet s : pts) {
                if (s.isEmpty()) {
                    toRemove.add(s);
                }

                //check possible connections that go nowhere. to be removed
                for (int i = 0; i < s.getConnections().size(); i++) {
                    maria.task.PresentationTaskSet.Connection c = s.getConnections().get(i);
                    if (c.getTarget() == null || c.getTarget().getTasks().isEmpty()) {
                        s.getConnections().remove(i);
                        i--;
                    }
                }
            }

            adjustPtsConnections(toRemove);
        }

        return pts;
    }

    /**
     * Prints the Presentation Task Sets to the standard output
     */
    public void printPTS() {
        for (maria.task.PresentationTaskSet s : pts) {
            System.out.print("SET " + s.getId() + ": ");
            System.out.println(s.toString());
            System.out.println("---------------------------------------------");
        }
    }


    public void applySingleTaskHeuristic() {
        if (pts == null) {
            return;
        }

        List<maria.task.PresentationTaskSet> toRemove = new ArrayList<maria.task.PresentationTaskSet>();
        for (maria.task.PresentationTaskSet currentSet : pts) {
            //if it has a insertion of more or less than one task. aggregation useless
            if (currentSet.getCount() == 1 && currentSet.getTask(0).insertInPts()) {
                //searches for all the incoming task sets
                List<maria.task.PresentationTaskSet> incoming = new ArrayList<maria.task.PresentationTaskSet>();
                for (maria.task.PresentationTaskSet set : pts) {
                    for (maria.task.PresentationTaskSet.Connection c : set.getConnections()) {
                        if (c.getTarget() == currentSet) {
                            incoming.add(set);
                        }
                    }
                }

                //checks the login criterion
                boolean clearIncoming = false;
                for (maria.task.PresentationTaskSet in : incoming) {
                    if (in.checkLogin()) {
                        clearIncoming = true;
                    }
                }
                if (clearIncoming) {
                    incoming.clear();
                }

                //searches for the outcoming task set
                maria.task.PresentationTaskSet outcoming = null;
                for (maria.task.PresentationTaskSet.Connection c : currentSet.getConnections()) {
                    //the last connection's target is used
                    outcoming = c.getTarget();
                }
                boolean toRemoveInserted = false; //holds if the task set has been removed. done only one time

                switch (singleTaskHeuristicMergeCandidate(incoming, outcoming)) {
                    case Incoming:
                        for (maria.task.PresentationTaskSet in : incoming) {
                            in.addTask(currentSet.getTask(0));
                            if (!toRemoveInserted) {
                                toRemove.add(currentSet);
                                toRemoveInserted = true;
                            }
                            for (maria.task.PresentationTaskSet.Connection c : currentSet.getConnections()) {
                                in.addConnection(c);
                            }
                            int i = 0;
                            boolean found = false;
                            while (i < in.getConnections().size() && !found) {
                                if (in.getConnections().get(i).getTarget() == currentSet) {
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

                            for (maria.task.PresentationTaskSet set : incoming) {
                                for (maria.task.PresentationTaskSet.Connection c : set.getConnections()) {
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

    private void safelyRemovePts(List<maria.task.PresentationTaskSet> toRemove) {
        //remove deleted presentation task sets
        pts.removeAll(toRemove);

        //now checks if there are connections that points to non previously existing task sets and correct them
        for (maria.task.PresentationTaskSet set : pts) {
            for (int i = 0; i < set.getConnections().size(); i++) {
                maria.task.PresentationTaskSet.Connection c = set.getConnections().get(i);
                if (toRemove.contains(c.getTarget())) {
                    maria.task.PresentationTaskSet p = searchContainingPts(c.getTarget());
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

    private void adjustPtsConnections(List<maria.task.PresentationTaskSet> toRemove) {
        //remove processed task sets
        pts.removeAll(toRemove);

        //for all removed task sets repair the connections to outcoming task sets
        for (maria.task.PresentationTaskSet set : toRemove) {
            for (maria.task.PresentationTaskSet.Connection c : set.getConnections()) {
                maria.task.PresentationTaskSet p = null;
                if (c.getExpression().isLeaf()) {
                    p = searchContainingPts(c.getExpression().getTask());
                } else {
                    //check the first leaf of the operand. If it's also an expression, search
                    //for a set containing all its leaf tasks
                    maria.task.ComplexTaskExpression cexp = (maria.task.ComplexTaskExpression) c.getExpression();
                    if (cexp.getLeftOperand().isLeaf()) {
                        p = searchContainingPts(cexp.getLeftOperand().getTask());
                    } else {
                        maria.task.ComplexTaskExpression left = (maria.task.ComplexTaskExpression) cexp.getLeftOperand();
                        List<maria.task.Taskd> leafs = new ArrayList<maria.task.Taskd>();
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

    private maria.task.PresentationTaskSet searchContainingPts(maria.task.PresentationTaskSet set) {
        for (maria.task.PresentationTaskSet p : pts) {
            if (p.getTasks().containsAll(set.getTasks())) {
                return p;
            }
        }
        return null;
    }

    private maria.task.PresentationTaskSet searchContainingPts(List<maria.task.Taskd> set) {
        for (maria.task.PresentationTaskSet p : pts) {
            if (p.getTasks().containsAll(set)) {
                return p;
            }
        }
        return null;
    }

    private maria.task.PresentationTaskSet searchContainingPts(maria.task.Taskd task) {
        for (maria.task.PresentationTaskSet p : pts) {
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

        do {
            setMerged = false;
            for (int i = 0; i < pts.size(); i++) {
                for (int j = i + 1; j < pts.size(); j++) {
                    maria.task.PresentationTaskSet one = pts.get(i);
                    maria.task.PresentationTaskSet two = pts.get(j);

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
                    maria.task.PresentationTaskSet one = pts.get(i);
                    maria.task.PresentationTaskSet two = pts.get(j);

                    List<maria.task.Taskd> differentTask = new ArrayList<maria.task.Taskd>();
                    if (one.getTasks().size() == two.getTasks().size()) {
                        maria.task.Taskd first = null;
                        maria.task.Taskd second = null;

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
                            maria.task.Taskd father = first.getFather();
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
        List<maria.task.PresentationTaskSet> emptySets = new ArrayList<maria.task.PresentationTaskSet>();
        List<maria.task.PresentationTaskSet.Connection> addInPts = new ArrayList<maria.task.PresentationTaskSet.Connection>();

        List<maria.task.SimpleTaskExpression> leafs = new ArrayList<maria.task.SimpleTaskExpression>();
        List<maria.task.Taskd> tasks = new ArrayList<maria.task.Taskd>();

        for (int i = pts.size() - 1; i >= 0; i--) {
            maria.task.PresentationTaskSet set = pts.get(i);

            boolean stop = false;
            addInPts.clear();
            for (maria.task.PresentationTaskSet.Connection c : set.getConnections()) {
                if (!c.getExpression().isLeaf()) {
                    maria.task.ComplexTaskExpression exp = (maria.task.ComplexTaskExpression) c.getExpression();

                    if (exp.getOperator() == maria.task.Taskd.TemporalOperator.EnablingInfo) {
                        if (!set.checkLogin()) {

                            boolean isHomogeneus = true;
                            leafs.clear();
                            if (!exp.getLeftOperand().isLeaf()) {
                                maria.task.ComplexTaskExpression leftOperand = (maria.task.ComplexTaskExpression) exp.getLeftOperand();
                                leftOperand.getLeafs(leafs);
                                //checks that every leaf of the left expression shown in the pts belongs to the same set
                                maria.task.PresentationTaskSet uniqueSet = null;

                                for (maria.task.SimpleTaskExpression se : leafs) {
                                    if (se.getTask().insertInPts()) {
                                        uniqueSet = getContainingSet(se);
                                        break;
                                    }
                                }

                                for (maria.task.SimpleTaskExpression se : leafs) {
                                    if (se.getTask().insertInPts()) {
                                        maria.task.PresentationTaskSet currentSet = getContainingSet(se);
                                        if (currentSet == null || !currentSet.equals(uniqueSet)) {
                                            isHomogeneus = false;
                                            break;
                                        }
                                    }
                                }
                            }

                            if (isHomogeneus) {
                                maria.task.PresentationTaskSet toMerge = c.getTarget();

                                if (toMerge != null) {
                                    for (maria.task.Taskd mergeTask : toMerge.getTasks()) {
                                        set.addTask(mergeTask);
                                    }

                                    for (maria.task.PresentationTaskSet.Connection conn : toMerge.getConnections()) {
                                        if (!addInPts.contains(conn) && !set.getConnections().contains(conn)) {
                                            addInPts.add(conn);
                                        }
                                    }

                                    toMerge.getTasks().removeAll(toMerge.getTasks());
                                    stop = true;
                                }
                            }
                        }
                    }
                }
            }

            set.getConnections().addAll(addInPts);

            if (stop) {
                break;
            }

        }

        for (maria.task.PresentationTaskSet p : pts) {
            if (p.isEmpty()) {
                emptySets.add(p);
            }
            for (int i = 0; i < p.getConnections().size(); i++) {
                maria.task.PresentationTaskSet.Connection c = p.getConnections().get(i);
                if (c.getTarget() == null || c.getTarget().isEmpty()) {
                    p.getConnections().remove(c);
                    i--;
                }
            }
        }

        pts.removeAll(emptySets);

        sortTaskInPts();

    }

    private maria.task.PresentationTaskSet getContainingSet(maria.task.SimpleTaskExpression s) {
        for (maria.task.PresentationTaskSet set : pts) {
            if (set.getTasks().contains(s.getTask())) {
                return set;
            }
        }

        return null;
    }

    private maria.task.PresentationTaskSet getContainingSet(maria.task.Taskd s) {
        for (maria.task.PresentationTaskSet set : pts) {
            if (set.getTasks().contains(s)) {
                return set;
            }
        }

        return null;
    }

    private double calculateSimilarity(maria.task.PresentationTaskSet one, maria.task.PresentationTaskSet two) {
        int count = 0;

        int minElements = Math.min(one.getCount(), two.getCount());

        if (minElements == 0) {
            return 0;
        }

        for (maria.task.Taskd t : one.getTasks()) {
            boolean found = false;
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
    private void markForMerging(maria.task.PresentationTaskSet one, maria.task.PresentationTaskSet two) {
        if (one.getId() > two.getId()) {
            two.markForMerging(one);
        } else {
            one.markForMerging(two);
        }
    }

    private MergeCandidate singleTaskHeuristicMergeCandidate(List<maria.task.PresentationTaskSet> incoming, maria.task.PresentationTaskSet outcoming) {
        if (incoming.isEmpty()) {
            return MergeCandidate.Outcoming;
        }
        return MergeCandidate.Incoming;
    }

    //sorts task in pts, updates the pts with the state ordering
    private void sortTaskInPts() {
        for (maria.task.PresentationTaskSet set : pts) {
            List<maria.task.Taskd> sortedSet = new ArrayList<maria.task.Taskd>(set.getCount());
            Iterator<maria.task.Taskd> iterator = currentState.getLeafTasks();
            while (iterator.hasNext()) {
                maria.task.Taskd t = iterator.next();
                if (set.getTasks().contains(t)) {
                    sortedSet.add(t);
                }
            }
            set.setTasks(sortedSet);
        }
    }

    private maria.task.TaskExpression createTaskExpression(maria.task.Taskd task) {
        switch (task.getChildrenCount()) {
            case 0:
            case 1:
                maria.task.SimpleTaskExpression toReturn = new maria.task.SimpleTaskExpression(task);
                toReturn.setPreconditionVerifier(verifier);
                currentState.addLeafExpression(toReturn);
                toReturn.addTaskExpressionListener(this);
                return toReturn;
            case 2:
                maria.task.ComplexTaskExpression toReturn1 = new maria.task.ComplexTaskExpression();
                toReturn1.setPreconditionVerifier(verifier);
                toReturn1.setTask(task);
                toReturn1.setOperator(task.getChild(0).getTemporalOperator());
                toReturn1.setLeftOperand(createTaskExpression(task.getChild(0)));
                toReturn1.setRightOperand(createTaskExpression(task.getChild(1)));
                currentState.addComplexExpression(toReturn1);
                toReturn1.addTaskExpressionListener(this);
                return toReturn1;
            default:
                maria.task.ComplexTaskExpression toReturn2 = (maria.task.ComplexTaskExpression) streamLineOperations(task);
                toReturn2.setPreconditionVerifier(verifier);
                currentState.addComplexExpression(toReturn2);
                toReturn2.addTaskExpressionListener(this);
                return toReturn2;
        }
    }

    //creates a stream line representation of the task model, arranging the children
    //of the task according to the operator priorities
    private maria.task.TaskExpression streamLineOperations(maria.task.Taskd task) {
        maria.task.ComplexTaskExpression toReturn = new maria.task.ComplexTaskExpression();

        maria.task.ComplexTaskExpression currentExp = toReturn;

        int currentPriority = -1;
        int nextPriority = -1;

        int childrenCount = task.getChildrenCount();
        for (int i = 0; i < childrenCount; i++) {
            maria.task.TaskExpression exp = createTaskExpression(task.getChild(i));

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
                    currentExp.setRightOperand(exp);
                } else {
                    //tries to calculate two operators at a times
                    //the operators with higher priority are assigned first
                    nextPriority = getPriority(exp.getTask().getTemporalOperator());

                    if (currentPriority <= nextPriority) {
                        //if the priority is higher, creates a new operation to add
                        //the previous ones, chain of priorities
                        //A -> (B <> C)
                        maria.task.ComplexTaskExpression nextExp = new maria.task.ComplexTaskExpression();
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

                        maria.task.ComplexTaskExpression nextExp = new maria.task.ComplexTaskExpression();
                        nextExp.setOperator(exp.getTask().getTemporalOperator());

                        //rebuild the tree with the operator with higher priority on the highest position
                        maria.task.Taskd.TemporalOperator op = currentExp.getOperator();
                        while (currentExp.getFather() != null && currentExp.getFather().getOperator() == op) {
                            currentExp = currentExp.getFather();
                        }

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
    private int getPriority(maria.task.Taskd.TemporalOperator op) {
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
    public void onTaskExpressionCompleted(maria.task.TaskExpression e) {
        for (maria.task.TaskExpressionListener listener : listeners) {
            listener.onTaskExpressionCompleted(e);
        }
    }

    private void updateMergedPts() {
        List<maria.task.PresentationTaskSet> toRemove = new ArrayList<maria.task.PresentationTaskSet>();

        HashMap<maria.task.PresentationTaskSet, maria.task.PresentationTaskSet> nameTable =
                new HashMap<maria.task.PresentationTaskSet, maria.task.PresentationTaskSet>();

        for (maria.task.PresentationTaskSet s : pts) {
            if (s.getMergeFlag() != null) {
                maria.task.PresentationTaskSet entry = getFromNameTable(nameTable, s.getMergeFlag());
                s.markForMerging(entry);
                s.merge();
                toRemove.add(s);
                nameTable.put(s, entry);
                s.resetMerging();
            }
        }


        for (maria.task.PresentationTaskSet s : pts) {
            if (s.getCount() == 0) {
                toRemove.add(s);
            }
        }

        pts.removeAll(toRemove);

        for (maria.task.PresentationTaskSet set : pts) {
            for (int i = 0; i < set.getConnections().size(); i++) {
                maria.task.PresentationTaskSet.Connection c = set.getConnections().get(i);
                if (toRemove.contains(c.getTarget())) {
                    maria.task.PresentationTaskSet p = searchContainingPts(c.getTarget());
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

    private maria.task.PresentationTaskSet getFromNameTable(HashMap<maria.task.PresentationTaskSet,
            maria.task.PresentationTaskSet> nameTable, maria.task.PresentationTaskSet key) {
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
