/*
 * JAXB-mapped binding between a task and a web service operation. The service, namespace,
 * operation and operationGroup attributes identify the operation. Repeated parameter and return
 * child elements pair tasks with operation elements, parameter before return as propOrder
 * requires. Fields are bound directly, through field access, rather than through the getters.
 */
package maria.ws.binding;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for binding complex type: a task bound to a service operation, with its parameters and returns.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "binding", propOrder = {
    "parameter",
    "_return"
})
public class Binding {

    // Created lazily by getParameter, which has no matching setter; callers add parameters to the
    // returned list itself.
    protected List<Binding.Parameter> parameter;
    // The field is named _return because return is a Java keyword; the element name maps it back
    // to "return".
    @XmlElement(name = "return")
    protected List<Binding.Return> _return;
    @XmlAttribute
    protected String task;
    @XmlAttribute
    protected String operation;
    // Plain string attribute; this class neither checks nor relates it to the other attributes.
    @XmlAttribute
    protected String operationGroup;
    @XmlAttribute
    protected String service;
    @XmlAttribute
    protected String namespace;

    // Never returns null. When a binding was unmarshalled without parameter elements, the first
    // call creates and keeps an empty list.
    public List<Binding.Parameter> getParameter() {
        if (parameter == null) {
            parameter = new ArrayList<Binding.Parameter>();
        }
        return this.parameter;
    }

    // Same lazy creation as getParameter; the live list is returned, so changes to it change this
    // binding.
    public List<Binding.Return> getReturn() {
        if (_return == null) {
            _return = new ArrayList<Binding.Return>();
        }
        return this._return;
    }

    public String getTask() {
        return task;
    }

    public void setTask(String value) {
        this.task = value;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String value) {
        this.operation = value;
    }

    public String getOperationGroup() {
        return operationGroup;
    }

    public void setOperationGroup(String value) {
        this.operationGroup = value;
    }

    public String getService() {
        return service;
    }

    public void setService(String value) {
        this.service = value;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String value) {
        this.namespace = value;
    }

    /**
     * <p>Java class for anonymous complex type: a task giving an input element of the operation.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Parameter {

        /**
         * Each parameter pairs a task with one input element of the bound operation.
         */
        @XmlAttribute
        protected String task;
        @XmlAttribute
        protected String operationElement;

        public String getTask() {
            return task;
        }

        public void setTask(String value) {
            this.task = value;
        }

        public String getOperationElement() {
            return operationElement;
        }

        public void setOperationElement(String value) {
            this.operationElement = value;
        }

    }

    /**
     * <p>Java class for anonymous complex type: a task showing an output element, optionally under a condition.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Return {

        /**
         * Each return pairs a task with one output element of the bound operation.
         */
        @XmlAttribute
        protected String task;
        @XmlAttribute
        protected String operationElement;
        /**
         * Boxed, so it is null when the attribute is absent.
         */
        @XmlAttribute
        protected Boolean conditional;
        /**
         * operator and value are kept as plain strings, and nothing here checks them.
         */
        @XmlAttribute
        protected String operator;
        @XmlAttribute
        protected String value;

        public String getTask() {
            return task;
        }

        public void setTask(String value) {
            this.task = value;
        }

        public String getOperationElement() {
            return operationElement;
        }

        public void setOperationElement(String value) {
            this.operationElement = value;
        }

        /**
         * Returns the boxed value, which may be null; unboxing it directly in a condition would
         * throw NullPointerException.
         */
        public Boolean isConditional() {
            return conditional;
        }

        public void setConditional(Boolean value) {
            this.conditional = value;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String value) {
            this.operator = value;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }

}
