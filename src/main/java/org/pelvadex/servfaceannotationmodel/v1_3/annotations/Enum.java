/*
 * Binds an annotation that lists allowed values. Each string in elements is written as its own
 * elements child, in list order.
 */
package org.pelvadex.servfaceannotationmodel.v1_3.annotations;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/** Enumeration annotation: the values a parameter may take. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Enum", propOrder = {
    "elements"
})
public class Enum
    extends Annotation
{

    protected List<String> elements;

    // Creates the list on first use and returns it live, so adding to it is how values are set; an
    // empty list writes no children.
    public List<String> getElements() {
        if (elements == null) {
            elements = new ArrayList<String>();
        }
        return this.elements;
    }

}
