/*
 * JAXB binding of a project file entry: a single name attribute, written as a plain string.
 */
package maria.project.serialize;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for file complex type: a project file, equal to another of the same name.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "file")
public class File {

    @XmlAttribute
    @XmlSchemaType(name = "anySimpleType")
    protected String name;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    @Override
    public boolean equals(Object obj) {
        // Two objects are equal when both are File instances with equal names, two null names
        // included. hashCode hashes the same name, so the two methods agree for sets and map keys.
        return obj instanceof File && java.util.Objects.equals(name, ((File) obj).name);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(name);
    }

}
