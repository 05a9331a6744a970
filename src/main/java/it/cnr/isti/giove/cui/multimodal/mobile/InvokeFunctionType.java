/*
 * Binds a call to an external function identified by its name and namespace attributes, with a
 * list of parameter children. Each parameter is a nested anonymous type pairing a parameter name
 * with a dataRef string, and the list keeps them in document order.
 */
package it.cnr.isti.giove.cui.multimodal.mobile;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Invocation of an external function. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InvokeFunctionType", propOrder = {"parameter"})
public class InvokeFunctionType {
    // Null until getParameter is first called, which creates it.
    @XmlElement(name = "parameter")
    protected List<InvokeFunctionType.Parameter> parameter;
    @XmlAttribute
    protected String name;
    @XmlAttribute
    protected String namespace;

    /** A parameter of the invocation. */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class Parameter {
        @XmlAttribute
        protected String name;
        // A reference string kept as given; nothing here resolves it against the data model.
        @XmlAttribute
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

    // Returns the live list, created empty on first call; add parameters to the result in the
    // order they should be written.
    public List<InvokeFunctionType.Parameter> getParameter() {
        if (parameter == null) {
            parameter = new ArrayList<InvokeFunctionType.Parameter>();
        }
        return this.parameter;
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
}
