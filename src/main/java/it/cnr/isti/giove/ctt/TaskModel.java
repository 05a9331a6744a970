/*
 * Binds the root element TaskModel of a task-model document: a single root Task and the
 * NameTaskModelID attribute. Being marked as a root element, it is the type to pass to, or expect
 * from, a JAXB unmarshaller for such documents.
 */
package it.cnr.isti.giove.ctt;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaskModel element: a CTT task model, its root task and its identifier.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "task"
})
@XmlRootElement(name = "TaskModel")
public class TaskModel {

    // Declared required, but the setter accepts null and does no check.
    @XmlElement(name = "Task", required = true)
    protected Task task;
    @XmlAttribute(name = "NameTaskModelID")
    protected String nameTaskModelID;

    public Task getTask() {
        return task;
    }

    public void setTask(Task value) {
        this.task = value;
    }

    public String getNameTaskModelID() {
        return nameTaskModelID;
    }

    public void setNameTaskModelID(String value) {
        this.nameTaskModelID = value;
    }

}
