/*
 * Binds one node of a task tree to XML. Its child elements are name, type, description,
 * precondition, postcondition, temporal operator, parent and sibling references, task objects and
 * subtasks. Its attributes are identifier, category, iterative and optional. Subtasks hold further
 * Task instances through SubTask, so a whole model nests from one root task. Both conditions are
 * ConditionGroup trees.
 */
package it.cnr.isti.giove.ctt;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Task element: a task of a CTT model with its conditions, operator, objects and subtasks.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "name",
    "type",
    "description",
    "precondition",
    "postcondition",
    "temporalOperator",
    "parent",
    "siblingLeft",
    "siblingRight",
    "object",
    "subTask"
})
public class Task {

    // propOrder fixes the element order on writing, so Name comes first and SubTask last. Any
    // element field added here must also be listed in propOrder, or JAXB rejects the class when
    // the context is built.
    @XmlElement(name = "Name")
    protected String name;
    @XmlElement(name = "Type")
    protected String type;
    @XmlElement(name = "Description")
    protected String description;
    // Both conditions are optional, so null means the task has none. Each may be a single group or
    // a tree of nested groups.
    @XmlElement(name = "Precondition")
    protected ConditionGroup precondition;
    @XmlElement(name = "Postcondition")
    protected ConditionGroup postcondition;
    @XmlElement(name = "TemporalOperator")
    protected TemporalOperator temporalOperator;
    @XmlElement(name = "Parent")
    protected Parent parent;
    @XmlElement(name = "SiblingLeft")
    protected SiblingLeft siblingLeft;
    @XmlElement(name = "SiblingRight")
    protected SiblingRight siblingRight;
    // The element type is this package's Object class, which shadows java.lang.Object here. Each
    // task object becomes one repeated Object element.
    @XmlElement(name = "Object")
    protected List<Object> object;
    @XmlElement(name = "SubTask")
    protected SubTask subTask;
    // Identifier, Category, Iterative and Optional are XML attributes, not child elements, so they
    // stay out of propOrder.
    @XmlAttribute(name = "Identifier")
    protected String identifier;
    @XmlAttribute(name = "Category")
    protected Category category;
    @XmlAttribute(name = "Iterative")
    protected Boolean iterative;
    @XmlAttribute(name = "Optional")
    protected Boolean optional;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public ConditionGroup getPrecondition() {
        return precondition;
    }

    public void setPrecondition(ConditionGroup value) {
        this.precondition = value;
    }

    public ConditionGroup getPostcondition() {
        return postcondition;
    }

    public void setPostcondition(ConditionGroup value) {
        this.postcondition = value;
    }

    public TemporalOperator getTemporalOperator() {
        return temporalOperator;
    }

    public void setTemporalOperator(TemporalOperator value) {
        this.temporalOperator = value;
    }

    public Parent getParent() {
        return parent;
    }

    public void setParent(Parent value) {
        this.parent = value;
    }

    public SiblingLeft getSiblingLeft() {
        return siblingLeft;
    }

    public void setSiblingLeft(SiblingLeft value) {
        this.siblingLeft = value;
    }

    public SiblingRight getSiblingRight() {
        return siblingRight;
    }

    public void setSiblingRight(SiblingRight value) {
        this.siblingRight = value;
    }

    // Creates the list on the first call and hands back the live list. There is no setter, so
    // objects are added through this list.
    public List<Object> getObject() {
        if (object == null) {
            object = new ArrayList<Object>();
        }
        return this.object;
    }

    public SubTask getSubTask() {
        return subTask;
    }

    public void setSubTask(SubTask value) {
        this.subTask = value;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String value) {
        this.identifier = value;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category value) {
        this.category = value;
    }

    // Folds null into false, so an absent Iterative attribute reads the same as Iterative=false.
    // After setIterative(null), this getter cannot tell that state apart from false. isOptional
    // folds null in the same way.
    public boolean isIterative() {
        return iterative != null && iterative;
    }

    public void setIterative(Boolean value) {
        this.iterative = value;
    }

    public boolean isOptional() {
        return optional != null && optional;
    }

    public void setOptional(Boolean value) {
        this.optional = value;
    }

}
