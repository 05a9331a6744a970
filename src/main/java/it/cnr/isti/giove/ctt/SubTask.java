/*
 * Wraps the ordered child tasks of a task, so each Task can hold more Task elements and the tree
 * nests to any depth.
 */
package it.cnr.isti.giove.ctt;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SubTask element: the subtasks of a task.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "task"
})
public class SubTask {

    @XmlElement(name = "Task")
    protected List<Task> task;

    // Creates the list on the first call and returns the live list, not a copy.
    public List<Task> getTask() {
        if (task == null) {
            task = new ArrayList<Task>();
        }
        return this.task;
    }

}
