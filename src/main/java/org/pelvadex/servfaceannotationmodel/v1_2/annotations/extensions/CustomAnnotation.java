/*
 * Binds one custom annotation to XML: the data inherited from Annotation, a name attribute and a
 * repeated properties element made of Property name/value pairs.
 */
package org.pelvadex.servfaceannotationmodel.v1_2.annotations.extensions;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

import org.pelvadex.servfaceannotationmodel.v1_2.annotations.Annotation;

/** An annotation of a user-defined kind: a name and a list of properties. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomAnnotation", propOrder = {
    "properties"
})
public class CustomAnnotation
    extends Annotation
{

    // This field has no mapping annotation, so field access binds it as one child element per
    // entry, each named properties after the field.
    protected List<Property> properties;
    @XmlAttribute
    protected String name;

    // Creates the list on the first call and returns it live; there is no setter, so callers add
    // entries to the returned list.
    public List<Property> getProperties() {
        if (properties == null) {
            properties = new ArrayList<Property>();
        }
        return this.properties;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

}
