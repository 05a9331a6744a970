/*
 * Registers the task-model classes with JAXB. When a context is built from this package, this
 * registry class lets JAXB find each bound class through its create method. Each method returns a
 * new instance with every field unset, and createObject returns this package's Object, not
 * java.lang.Object.
 */
package it.cnr.isti.giove.ctt;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface
 * generated in the it.cnr.isti.giove.ctt package.
 */
@XmlRegistry
public class ObjectFactory {

    public TaskModel createTaskModel() {
        return new TaskModel();
    }

    public Task createTask() {
        return new Task();
    }

    public SubTask createSubTask() {
        return new SubTask();
    }

    public Parent createParent() {
        return new Parent();
    }

    public SiblingLeft createSiblingLeft() {
        return new SiblingLeft();
    }

    public SiblingRight createSiblingRight() {
        return new SiblingRight();
    }

    public TemporalOperator createTemporalOperator() {
        return new TemporalOperator();
    }

    public ConditionGroup createConditionGroup() {
        return new ConditionGroup();
    }

    public ConditionLiteral createConditionLiteral() {
        return new ConditionLiteral();
    }

    public Object createObject() {
        return new Object();
    }

}
