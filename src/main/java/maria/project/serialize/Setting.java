/*
 * JAXB binding of one user preference: a name and a value, both plain string attributes. Both are
 * null until set, and a null one is left out of the XML.
 */
package maria.project.serialize;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for setting complex type: a named value of the user preferences.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setting")
public class Setting {

    @XmlAttribute
    @XmlSchemaType(name = "anySimpleType")
    protected String name;
    /**
     * The value is held as text whatever setting it belongs to; for example, a number is stored as
     * "12".
     */
    @XmlAttribute
    @XmlSchemaType(name = "anySimpleType")
    protected String value;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
