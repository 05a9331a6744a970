/*
 * Models an xs:redefine element, with id and schemaLocation attributes and one ordered list that
 * mixes annotations with the redefined components. JAXB reads and writes the fields directly.
 */
package uri.xs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * xs:redefine of the components of another schema document.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"annotationOrSimpleTypeOrComplexType"})
public class Redefine {

    // Each child is unmarshalled into the class mapped to its element name and appended in
    // document order, so annotations and definitions keep their interleaving. When marshalling,
    // the Java class of each item picks its element name, and only these five classes have a
    // mapping.
    @XmlElements({
        @XmlElement(name = "annotation", type = Annotation.class),
        @XmlElement(name = "simpleType", type = SimpleType.class),
        @XmlElement(name = "complexType", type = ComplexType.class),
        @XmlElement(name = "group", type = Group.class),
        @XmlElement(name = "attributeGroup", type = AttributeGroup.class)
    })
    protected java.util.List<Object> annotationOrSimpleTypeOrComplexType;
    @XmlAttribute(name = "id")
    protected String id;
    @XmlAttribute(name = "schemaLocation")
    protected String schemaLocation;

    // Creates the list on the first call and returns the live list. There is no setter, so content
    // is added through this result.
    public java.util.List<Object> getAnnotationOrSimpleTypeOrComplexType() {
        if (annotationOrSimpleTypeOrComplexType == null) {
            annotationOrSimpleTypeOrComplexType = new java.util.ArrayList<Object>();
        }
        return this.annotationOrSimpleTypeOrComplexType;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getSchemaLocation() {
        return schemaLocation;
    }

    public void setSchemaLocation(String value) {
        this.schemaLocation = value;
    }

}
