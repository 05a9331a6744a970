/*
 * Groups tasks into numbered sets, each with outgoing connections to other sets, and lets one set
 * be folded into another. Ids come from a counter shared by all sets, so creation order fixes
 * them, and resetIdentifiers restarts numbering from 0. Merging takes two steps: markForMerging
 * records a target, then merge copies tasks and connections into it, skipping duplicates.
 * resetMerging clears the mark.
 */
package maria.task;

import java.util.ArrayList;
import java.util.List;

/**
 * The tasks shown together in one presentation, with the connections to the sets that follow.
 */
public class PresentationTaskSet {

    /**
     * Shared by every set and only reset by resetIdentifiers, so the third set made after a reset
     * gets id 2.
     */
    private static int nextId = 0;

    private int id;
    private List<Taskd> tasks = new ArrayList<Taskd>();
    private List<Connection> connections = new ArrayList<Connection>();
    private PresentationTaskSet mergeTarget;

    public static void resetIdentifiers() {
        nextId = 0;
    }

    public PresentationTaskSet() {
        id = nextId++;
    }

    public int getId() {
        return id;
    }

    public List<Taskd> getTasks() {
        return tasks;
    }

    public void setTasks(List<Taskd> tasks) {
        this.tasks = tasks;
    }

    /**
     * Uses contains, so a task already in the set by its equals is not added twice, and insertion
     * order is kept.
     */
    public void addTask(Taskd t) {
        if (!tasks.contains(t)) {
            tasks.add(t);
        }
    }

    public int getCount() {
        return tasks.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getCount() - 1.
     */
    public Taskd getTask(int index) {
        return tasks.get(index);
    }

    public boolean isEmpty() {
        return tasks.isEmpty();
    }

    public List<Connection> getConnections() {
        return connections;
    }

    /**
     * A connection equal to one already present, meaning the same expression and the very same
     * target object, is dropped.
     */
    public void addConnection(Connection c) {
        if (!connections.contains(c)) {
            connections.add(c);
        }
    }

    public void addConnection(TaskExpression expression, PresentationTaskSet target) {
        addConnection(new Connection(expression, target));
    }

    /** true if a task of the set is a login task */
    public boolean checkLogin() {
        for (Taskd t : tasks) {
            if (t.getType() == Taskd.TaskCategory.Login) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only records the target; nothing moves until merge is called.
     */
    public void markForMerging(PresentationTaskSet target) {
        mergeTarget = target;
    }

    public PresentationTaskSet getMergeTarget() {
        return mergeTarget;
    }

    public void resetMerging() {
        mergeTarget = null;
    }

    /** moves the tasks and connections of this set into the set marked for merging; this set keeps its tasks */
    public void merge() {
        // With no target, or with this set as its own target, there is nothing to copy.
        if (mergeTarget == null || mergeTarget == this) {
            return;
        }
        for (Taskd t : tasks) {
            mergeTarget.addTask(t);
        }
        // The same Connection objects are added, so this set and the target then share them, and
        // setTarget on one is seen by both.
        for (Connection c : connections) {
            mergeTarget.addConnection(c);
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < tasks.size(); i++) {
            // For tasks A and B, one connection to set 3 and one with no target, this gives "A, B
            // -> SET 3 -> SET none".
            builder.append(i > 0 ? ", " : "").append(tasks.get(i).getName());
        }
        for (Connection c : connections) {
            builder.append(" -> SET ").append(c.getTarget() != null ? c.getTarget().getId() : "none");
        }
        return builder.toString();
    }

    /**
     * A transition to a following set, triggered by an expression (null if none).
     */
    public static class Connection {

        private TaskExpression expression;
        private PresentationTaskSet target;

        public Connection(TaskExpression expression, PresentationTaskSet target) {
            this.expression = expression;
            this.target = target;
        }

        public TaskExpression getExpression() {
            return expression;
        }

        public PresentationTaskSet getTarget() {
            return target;
        }

        public void setTarget(PresentationTaskSet target) {
            this.target = target;
        }

        /** the same expression leading to the same set */
        @Override
        public boolean equals(Object o) {
            // Targets compare by identity, so connections to two different sets with equal
            // contents stay distinct.
            return o instanceof Connection && java.util.Objects.equals(expression, ((Connection) o).expression)
                    && target == ((Connection) o).target;
        }

        @Override
        public int hashCode() {
            // Hashes the target by identity to stay consistent with equals.
            return java.util.Objects.hash(expression, System.identityHashCode(target));
        }
    }
}
