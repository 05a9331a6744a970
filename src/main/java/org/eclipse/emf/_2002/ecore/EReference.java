/*
 * Adds reference flags and an opposite to an Ecore structural feature. The containment and
 * resolve-proxies getters return the stored Boolean, which is null when the attribute is absent,
 * so callers must choose the default themselves. The opposite is a URI string and is not resolved
 * to another reference.
 */
package org.eclipse.emf._2002.ecore;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/** An Ecore reference. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EReference")
public class EReference
    extends EStructuralFeature
{

    @XmlAttribute
    protected Boolean containment;
    @XmlAttribute
    protected Boolean resolveProxies;
    @XmlAttribute
    @XmlSchemaType(name = "anyURI")
    protected String eOpposite;

    public Boolean isContainment() {
        return containment;
    }

    public void setContainment(Boolean value) {
        this.containment = value;
    }

    public Boolean isResolveProxies() {
        return resolveProxies;
    }

    public void setResolveProxies(Boolean value) {
        this.resolveProxies = value;
    }

    public String getEOpposite() {
        return eOpposite;
    }

    public void setEOpposite(String value) {
        this.eOpposite = value;
    }

}
