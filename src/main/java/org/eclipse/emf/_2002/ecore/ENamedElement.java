/*
 * Abstract base that carries the name attribute for named Ecore elements. The see-also annotation
 * makes binding this class also bind ETypedElement and ETypeParameter, so a context built from it
 * knows those subclasses.
 */
package org.eclipse.emf._2002.ecore;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/** An Ecore element with a name. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENamedElement")
@XmlSeeAlso({
    ETypedElement.class,
    ETypeParameter.class
})
public abstract class ENamedElement {

    @XmlAttribute
    protected String name;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

}
