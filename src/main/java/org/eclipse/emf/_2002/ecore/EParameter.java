package org.eclipse.emf._2002.ecore;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/** A parameter of an Ecore operation. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EParameter")
public class EParameter
    extends ETypedElement
{

}
