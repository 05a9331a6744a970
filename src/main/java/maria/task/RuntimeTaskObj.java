/*
 * Runtime state of one task object. Its name and type are fixed at construction. Its value starts
 * as the default passed in and changes through setValue. It also keeps the list of tasks that own
 * it.
 */
package maria.task;

import java.util.ArrayList;
import java.util.List;

/**
 * A task object at simulation time: its type, current value and the tasks that own it.
 */
public class RuntimeTaskObj {

    public enum TaskObjectType {
        Text,
        Numerical,
        Object,
        Description,
        Position,
        String,
        Decimal,
        Integer,
        Boolean,
        Date,
        Time,
        None
    }

    private java.lang.String name;
    private TaskObjectType type;
    private java.lang.Object value;
    private List<Taskd> owners = new ArrayList<Taskd>();

    public RuntimeTaskObj(java.lang.String name, TaskObjectType type, java.lang.Object defaultValue) {
        this.name = name;
        this.type = type;
        this.value = defaultValue;
    }

    public void addOwner(Taskd t) {
        // Skips a task already listed, as judged by equals, so each owner appears once; the check
        // scans the whole list.
        if (!owners.contains(t)) {
            owners.add(t);
        }
    }

    public java.lang.String getName() {
        return name;
    }

    public TaskObjectType getType() {
        return type;
    }

    public java.lang.Object getValue() {
        return value;
    }

    public void setValue(java.lang.Object value) {
        this.value = value;
    }
}
