/*
 * Maps a function element: four attributes identify the operation and its kind, and two ordered
 * child lists, inputs then outputs, describe its parameters. Input and Output are nested anonymous
 * types with a name and a type string each, so they appear only inline inside this element.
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
 * An external function (a web service operation) with its inputs and outputs.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExternalFunctionType", propOrder = {"input", "output"})
public class ExternalFunctionType {

    // propOrder writes every input element before any output element, whatever order the lists
    // were filled in.
    @XmlElement(name = "input")
    protected List<ExternalFunctionType.Input> input;
    @XmlElement(name = "output")
    protected List<ExternalFunctionType.Output> output;
    // Typed by ExternalFunctionEnum, whose only constant is written as web_service; a null type
    // leaves the attribute out.
    @XmlAttribute(name = "type")
    protected ExternalFunctionEnum type;
    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "namespace")
    protected String namespace;
    @XmlAttribute(name = "reference")
    protected String reference;

    // Both list getters create their list on first call and return the same live instance; there
    // are no setters, so callers add to these lists.
    public List<ExternalFunctionType.Input> getInput() {
        if (input == null) {
            input = new ArrayList<ExternalFunctionType.Input>();
        }
        return this.input;
    }

    public List<ExternalFunctionType.Output> getOutput() {
        if (output == null) {
            output = new ArrayList<ExternalFunctionType.Output>();
        }
        return this.output;
    }

    public ExternalFunctionEnum getType() {
        return type;
    }

    public void setType(ExternalFunctionEnum value) {
        this.type = value;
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

    public String getReference() {
        return reference;
    }

    public void setReference(String value) {
        this.reference = value;
    }

    /**
     * An input of an external function.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Input {

        @XmlAttribute(name = "name")
        protected String name;
        /**
         * Unlike the function's own kind, an input's type is a free string, not an enum.
         */
        @XmlAttribute(name = "type")
        protected String type;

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
    }

    /**
     * An output of an external function.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Output {

        @XmlAttribute(name = "name")
        protected String name;
        /**
         * Same two string attributes as Input; an Output cannot be put in the input list or the
         * reverse, since each list is typed to its own class.
         */
        @XmlAttribute(name = "type")
        protected String type;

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
    }
}
