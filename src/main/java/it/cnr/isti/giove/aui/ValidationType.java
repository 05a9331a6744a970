/*
 * Maps a validation statement. interactorId and propertyName name the property under check, level
 * is an enum-typed attribute, and the child elements form an ordered list of rules. Each rule
 * element picks its class by name: regexp, external_function, property_condition or not_empty. The
 * external-function and property-condition rules have no fixed shape, so two nested holders keep
 * their raw DOM content and attributes.
 */
package it.cnr.isti.giove.aui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;

/**
 * A statement validating an interactor property.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValidationType", propOrder = {"regexpOrExternalFunctionOrPropertyCondition"})
public class ValidationType {

    // This is a mixed list that keeps the order of the rules as read. On marshalling, each
    // object's class selects its element name, so only the four listed classes map to elements.
    @XmlElements({
        @XmlElement(name = "regexp", type = ValidationRegexpType.class),
        @XmlElement(name = "external_function", type = ValidationType.ExternalFunction.class),
        @XmlElement(name = "property_condition", type = ValidationType.PropertyCondition.class),
        @XmlElement(name = "not_empty", type = ValidationNotEmptyType.class)
    })
    protected List<Object> regexpOrExternalFunctionOrPropertyCondition;
    @XmlAttribute(name = "interactorId")
    protected String interactorId;
    @XmlAttribute(name = "propertyName")
    protected String propertyName;
    // Null when the attribute is absent.
    @XmlAttribute(name = "level")
    protected ValidationLevelType level;

    /**
     * A validation by an external function, its attributes and elements kept as read.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"any"})
    public static class ExternalFunction {

        // Without lax, each child element is kept as a raw DOM Element and never turned into a
        // bound object.
        @XmlAnyElement
        protected List<Element> any;
        // Starts as an empty HashMap rather than being created lazily, so getOtherAttributes never
        // returns null. JAXB fills it with the element's attributes, keyed by qualified name.
        @XmlAnyAttribute
        private Map<QName, String> otherAttributes = new HashMap<QName, String>();

        public List<Element> getAny() {
            if (any == null) {
                any = new ArrayList<Element>();
            }
            return this.any;
        }

        public Map<QName, String> getOtherAttributes() {
            return otherAttributes;
        }
    }

    /**
     * A validation by a property condition, its attributes and elements kept as read.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"any"})
    public static class PropertyCondition {

        // Uses the same raw-content scheme as ExternalFunction: unknown children stay DOM Elements
        // and are written back as they are.
        @XmlAnyElement
        protected List<Element> any;
        @XmlAnyAttribute
        private Map<QName, String> otherAttributes = new HashMap<QName, String>();

        public List<Element> getAny() {
            if (any == null) {
                any = new ArrayList<Element>();
            }
            return this.any;
        }

        public Map<QName, String> getOtherAttributes() {
            return otherAttributes;
        }
    }

    public List<Object> getRegexpOrExternalFunctionOrPropertyCondition() {
        // Created on first call and returned live. With no setter, callers add or remove rules on
        // this list, and its order is the order in which they are marshalled.
        if (regexpOrExternalFunctionOrPropertyCondition == null) {
            regexpOrExternalFunctionOrPropertyCondition = new ArrayList<Object>();
        }
        return this.regexpOrExternalFunctionOrPropertyCondition;
    }

    public String getInteractorId() {
        return interactorId;
    }

    public void setInteractorId(String value) {
        this.interactorId = value;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String value) {
        this.propertyName = value;
    }

    public ValidationLevelType getLevel() {
        return level;
    }

    public void setLevel(ValidationLevelType value) {
        this.level = value;
    }
}
