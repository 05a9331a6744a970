/*
 * Maps an external_functions element that wraps an ordered list of function children.
 */
package it.cnr.isti.giove.aui;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A list of external functions.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExternalFunctionListType", propOrder = {"function"})
public class ExternalFunctionListType {

    @XmlElement(name = "function")
    protected List<ExternalFunctionType> function;

    // Created on first call and returned live, it is the only way to add functions; an instance
    // with no functions still writes as an empty element.
    public List<ExternalFunctionType> getFunction() {
        if (function == null) {
            function = new ArrayList<ExternalFunctionType>();
        }
        return this.function;
    }
}
