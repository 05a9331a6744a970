/*
 * Binds an ordered block of statements to XML. All statement kinds share one list, and their order
 * in the document is kept in that list.
 */
package it.cnr.isti.giove.aui;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * A sequence of statements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SequenceType", propOrder = {"statementGroup"})
public class SequenceType {

    // Reading picks the class from the element name (change_property, if, invoke_function or
    // validation). Writing picks the element name from each item's class.
    @XmlElements({
        @XmlElement(name = "change_property", type = ChangePropertyType.class),
        @XmlElement(name = "if", type = IfType.class),
        @XmlElement(name = "invoke_function", type = InvokeFunctionType.class),
        @XmlElement(name = "validation", type = ValidationType.class)
    })
    protected List<Object> statementGroup;

    public List<Object> getStatementGroup() {
        if (statementGroup == null) {
            statementGroup = new ArrayList<Object>();
        }
        return this.statementGroup;
    }
}
