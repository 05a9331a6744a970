/*
 * Describes an Ecore generic type as a classifier URI plus type arguments that are themselves
 * generic types, so a map of string to list of integer nests three levels. The argument list is
 * created on first use and returned live, and the classifier stays an unresolved string.
 */
package org.eclipse.emf._2002.ecore;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/** An Ecore generic type: a classifier reference with its type arguments. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EGenericType", propOrder = {
    "eTypeArguments"
})
public class EGenericType {

    protected List<EGenericType> eTypeArguments;
    @XmlAttribute
    @XmlSchemaType(name = "anyURI")
    protected String eClassifier;

    public List<EGenericType> getETypeArguments() {
        if (eTypeArguments == null) {
            eTypeArguments = new ArrayList<EGenericType>();
        }
        return this.eTypeArguments;
    }

    public String getEClassifier() {
        return eClassifier;
    }

    public void setEClassifier(String value) {
        this.eClassifier = value;
    }

}
