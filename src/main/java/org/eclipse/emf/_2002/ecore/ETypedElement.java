/*
 * Binds the typed-element part of an Ecore model: an optional nested eGenericType element plus
 * attributes for multiplicity, ordering and a type reference. Parameters, operations and
 * structural features share it through XmlSeeAlso. When the attribute is missing, the getters for
 * ordered, unique and upperBound substitute defaults, while the other getters return null.
 */
package org.eclipse.emf._2002.ecore;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ETypedElement", propOrder = {
    "eGenericType"
})
@XmlSeeAlso({
    EParameter.class,
    EOperation.class,
    EStructuralFeature.class
})
public abstract class ETypedElement
    extends ENamedElement
{

    // This field has no XmlAttribute, so under field access it is written as a child element; it
    // is the only entry in propOrder.
    protected EGenericType eGenericType;
    @XmlAttribute
    protected Boolean ordered;
    @XmlAttribute
    protected Boolean unique;
    @XmlAttribute
    protected Integer lowerBound;
    @XmlAttribute
    protected Integer upperBound;
    @XmlAttribute
    protected Boolean many;
    @XmlAttribute
    protected Boolean required;
    // The type reference is kept as plain anyURI text and is not resolved to a type object here.
    @XmlAttribute
    @XmlSchemaType(name = "anyURI")
    protected String eType;

    public EGenericType getEGenericType() {
        return eGenericType;
    }

    public void setEGenericType(EGenericType value) {
        this.eGenericType = value;
    }

    public boolean isOrdered() {
        if (ordered == null) {
            return true;
        } else {
            return ordered;
        }
    }

    public void setOrdered(Boolean value) {
        this.ordered = value;
    }

    public boolean isUnique() {
        if (unique == null) {
            return true;
        } else {
            return unique;
        }
    }

    public void setUnique(Boolean value) {
        this.unique = value;
    }

    public Integer getLowerBound() {
        return lowerBound;
    }

    public void setLowerBound(Integer value) {
        this.lowerBound = value;
    }

    // A missing upperBound reads as 1. By contrast, getLowerBound returns the raw Integer, which
    // may be null.
    public int getUpperBound() {
        if (upperBound == null) {
            return  1;
        } else {
            return upperBound;
        }
    }

    public void setUpperBound(Integer value) {
        this.upperBound = value;
    }

    public Boolean isMany() {
        return many;
    }

    public void setMany(Boolean value) {
        this.many = value;
    }

    public Boolean isRequired() {
        return required;
    }
    
    public void setRequired(Boolean value) {
        this.required = value;
    }

    public String getEType() {
        return eType;
    }

    public void setEType(String value) {
        this.eType = value;
    }

}
