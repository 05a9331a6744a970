/*
 * Binds one task object to XML through three attributes: its name, its data class and its type.
 * The class attribute is read into ObjectClass, and the field is named clazz because class is a
 * reserved word in Java. Inside this package, this class shadows java.lang.Object.
 */
package it.cnr.isti.giove.ctt;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Object element: a task object, with its name, data class and type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Object {

    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "class")
    protected ObjectClass clazz;
    @XmlAttribute(name = "type")
    protected String type;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public ObjectClass getClazz() {
        return clazz;
    }

    public void setClazz(ObjectClass value) {
        this.clazz = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

}
