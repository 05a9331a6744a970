/*
 * Adds type parameters and parameters to a typed Ecore element, each kept as a list created on
 * first use and returned live. propOrder writes all type parameters before any parameter, whatever
 * order they were added in, and empty lists write no elements.
 */
package org.eclipse.emf._2002.ecore;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/** An Ecore operation with its type parameters and parameters. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EOperation", propOrder = {
    "eTypeParameters",
    "eParameters"
})
public class EOperation
    extends ETypedElement
{

    protected List<ETypeParameter> eTypeParameters;
    protected List<EParameter> eParameters;

    public List<ETypeParameter> getETypeParameters() {
        if (eTypeParameters == null) {
            eTypeParameters = new ArrayList<ETypeParameter>();
        }
        return this.eTypeParameters;
    }

    public List<EParameter> getEParameters() {
        if (eParameters == null) {
            eParameters = new ArrayList<EParameter>();
        }
        return this.eParameters;
    }

}
