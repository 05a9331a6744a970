/*
 * Maps an invocation statement: name and namespace attributes pick the function, and two ordered
 * child lists map its parameters and results onto data through dataRef strings. Parameter and
 * Result are nested anonymous types, written only inline inside this element.
 */
package it.cnr.isti.giove.aui;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A statement invoking an external function.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InvokeFunctionType", propOrder = {"parameter", "result"})
public class InvokeFunctionType {

    // Written as all parameter elements, then all result elements, each in its list's order.
    @XmlElement(name = "parameter")
    protected List<InvokeFunctionType.Parameter> parameter;
    @XmlElement(name = "result")
    protected List<InvokeFunctionType.Result> result;
    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "namespace")
    protected String namespace;

    // Created on first call and returned live, as is the result list; with no setters, adding to
    // these lists is how an invocation is filled.
    public List<InvokeFunctionType.Parameter> getParameter() {
        if (parameter == null) {
            parameter = new ArrayList<InvokeFunctionType.Parameter>();
        }
        return this.parameter;
    }

    public List<InvokeFunctionType.Result> getResult() {
        if (result == null) {
            result = new ArrayList<InvokeFunctionType.Result>();
        }
        return this.result;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String value) {
        this.namespace = value;
    }

    /**
     * A parameter of an invocation and the data it takes.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Parameter {

        @XmlAttribute(name = "name")
        protected String name;
        /**
         * Names the data the parameter's value is taken from; it is only a string, not checked
         * against the data model.
         */
        @XmlAttribute(name = "dataRef")
        protected String dataRef;

        public String getName() {
            return name;
        }

        public void setName(String value) {
            this.name = value;
        }

        public String getDataRef() {
            return dataRef;
        }

        public void setDataRef(String value) {
            this.dataRef = value;
        }
    }

    /**
     * A result of an invocation and the data receiving it.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Result {

        @XmlAttribute(name = "name")
        protected String name;
        /**
         * Names the data that receives this result; like Parameter's dataRef it is an unchecked
         * string, and the two classes differ only in their list and element name.
         */
        @XmlAttribute(name = "dataRef")
        protected String dataRef;

        public String getName() {
            return name;
        }

        public void setName(String value) {
            this.name = value;
        }

        public String getDataRef() {
            return dataRef;
        }

        public void setDataRef(String value) {
            this.dataRef = value;
        }
    }
}
