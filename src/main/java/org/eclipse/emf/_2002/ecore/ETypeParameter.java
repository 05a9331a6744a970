/*
 * Binds an Ecore type parameter whose bounds are a lazily created list of generic types, written
 * as child elements.
 */
package org.eclipse.emf._2002.ecore;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ETypeParameter", propOrder = {
    "eBounds"
})
public class ETypeParameter
    extends ENamedElement
{

    protected List<EGenericType> eBounds;

    // Returns the live list and there is no setter, so callers add bounds to it directly.
    public List<EGenericType> getEBounds() {
        if (eBounds == null) {
            eBounds = new ArrayList<EGenericType>();
        }
        return this.eBounds;
    }

}
