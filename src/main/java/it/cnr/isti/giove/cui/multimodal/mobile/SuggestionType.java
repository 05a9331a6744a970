/*
 * Binds the suggestions offered for a text field: an optional dynamic_values part naming a
 * function to invoke, followed by any number of static_values elements, each carrying one value. A
 * listSize attribute holds an integer of any size. Both parts are nested anonymous types and may
 * appear together; nothing here chooses between them.
 */
package it.cnr.isti.giove.cui.multimodal.mobile;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Suggested values of a text field. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SuggestionType", propOrder = {"dynamicValues", "staticValues"})
public class SuggestionType {
    @XmlElement(name = "dynamic_values")
    protected SuggestionType.DynamicValues dynamicValues;
    // Fixed suggestions in document order; null until getStaticValues is first called.
    @XmlElement(name = "static_values")
    protected List<SuggestionType.StaticValues> staticValues;
    // BigInteger holds any size without overflow; null means the attribute was absent, so callers
    // must check before converting it.
    @XmlAttribute
    protected BigInteger listSize;

    /** Suggestions computed by a function. */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"invokeFunction"})
    public static class DynamicValues {
        // One invoke_function element describing the call that yields the suggestions.
        @XmlElement(name = "invoke_function")
        protected InvokeFunctionType invokeFunction;

        public InvokeFunctionType getInvokeFunction() {
            return invokeFunction;
        }

        public void setInvokeFunction(InvokeFunctionType value) {
            this.invokeFunction = value;
        }
    }

    /** A fixed suggestion. */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class StaticValues {
        // The suggestion text travels in a value attribute, not as element content.
        @XmlAttribute
        protected String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public SuggestionType.DynamicValues getDynamicValues() {
        return dynamicValues;
    }

    public void setDynamicValues(SuggestionType.DynamicValues value) {
        this.dynamicValues = value;
    }

    // Live list created empty on first call; add static suggestions through the result.
    public List<SuggestionType.StaticValues> getStaticValues() {
        if (staticValues == null) {
            staticValues = new ArrayList<SuggestionType.StaticValues>();
        }
        return this.staticValues;
    }

    public BigInteger getListSize() {
        return listSize;
    }

    public void setListSize(BigInteger value) {
        this.listSize = value;
    }
}
