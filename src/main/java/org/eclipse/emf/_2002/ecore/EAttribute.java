/*
 * Adds the iD flag to an Ecore structural feature. isID returns the Boolean as stored, which is
 * null when the attribute is absent, so check it before unboxing.
 */
package org.eclipse.emf._2002.ecore;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/** An Ecore attribute. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EAttribute")
public class EAttribute
    extends EStructuralFeature
{

    @XmlAttribute(name = "iD")
    protected Boolean id;

    public Boolean isID() {
        return id;
    }

    public void setID(Boolean value) {
        this.id = value;
    }

}
