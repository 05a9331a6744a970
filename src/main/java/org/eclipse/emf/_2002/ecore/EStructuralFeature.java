/*
 * Holds the XML attributes of an Ecore structural feature as an abstract JAXB-bound class. Its
 * subtypes EAttribute and EReference are listed in XmlSeeAlso, so a binding context built from
 * this type also knows them. Every field is a nullable wrapper, so a missing attribute stays null
 * and is left out when the object is written back.
 */
package org.eclipse.emf._2002.ecore;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EStructuralFeature")
@XmlSeeAlso({
    EAttribute.class,
    EReference.class
})
public abstract class EStructuralFeature
    extends ETypedElement
{

    @XmlAttribute
    protected Boolean changeable;
    @XmlAttribute(name = "volatile")
    protected Boolean _volatile;
    @XmlAttribute(name = "transient")
    protected Boolean _transient;
    @XmlAttribute
    protected String defaultValueLiteral;
    @XmlAttribute
    protected String defaultValue;
    @XmlAttribute
    protected Boolean unsettable;
    @XmlAttribute
    protected Boolean derived;

    // A missing changeable attribute reads as true. The stored null is kept, so on output the
    // attribute is still omitted even though this getter reports true.
    public boolean isChangeable() {
        if (changeable == null) {
            return true;
        } else {
            return changeable;
        }
    }

    public void setChangeable(Boolean value) {
        this.changeable = value;
    }

    // Unlike isChangeable, this returns the raw wrapper with no default, so callers must handle
    // null when the attribute was absent.
    public Boolean isVolatile() {
        return _volatile;
    }

    public void setVolatile(Boolean value) {
        this._volatile = value;
    }

    public Boolean isTransient() {
        return _transient;
    }

    public void setTransient(Boolean value) {
        this._transient = value;
    }

    public String getDefaultValueLiteral() {
        return defaultValueLiteral;
    }

    public void setDefaultValueLiteral(String value) {
        this.defaultValueLiteral = value;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String value) {
        this.defaultValue = value;
    }

    public Boolean isUnsettable() {
        return unsettable;
    }

    public void setUnsettable(Boolean value) {
        this.unsettable = value;
    }

    public Boolean isDerived() {
        return derived;
    }

    public void setDerived(Boolean value) {
        this.derived = value;
    }

}
