/*
 * JAXB bean for one operation inside a binding. It holds an optional input, an optional output and
 * any number of faults, written in that order after the inherited documentation and extension
 * elements, plus a required name attribute.
 */
package org.xmlsoap.schemas.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/** Java class for the tBindingOperation complex type. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tBindingOperation", propOrder = {
    "input",
    "output",
    "fault"
})
public class TBindingOperation
    extends TExtensibleDocumented {

    // A null input or output is simply omitted when marshalled.
    protected TBindingOperationMessage input;
    protected TBindingOperationMessage output;
    protected List<TBindingOperationFault> fault;
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    protected String name;

    public TBindingOperationMessage getInput() {
        return input;
    }

    public void setInput(TBindingOperationMessage value) {
        this.input = value;
    }

    public TBindingOperationMessage getOutput() {
        return output;
    }

    public void setOutput(TBindingOperationMessage value) {
        this.output = value;
    }

    // The list is created empty on the first call and returned live. There is no setter, so faults
    // are added to or removed from this list, and a fault's position sets its order in the output.
    public List<TBindingOperationFault> getFault() {
        if (fault == null) {
            fault = new ArrayList<TBindingOperationFault>();
        }
        return this.fault;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

}
