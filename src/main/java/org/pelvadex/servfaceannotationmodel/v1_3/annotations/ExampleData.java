package org.pelvadex.servfaceannotationmodel.v1_3.annotations;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ExampleData complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * <complexType name="ExampleData">
 *   <complexContent>
 *     <extension base="Annotation">
 *       <sequence>
 *         <element name="examples" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
 *       </sequence>
 *       <attribute name="platforms" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     </extension>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExampleData", propOrder = {
    "examples"
})
public class ExampleData
    extends Annotation
{

    @XmlElement(required = true, nillable = true)
    protected List<String> examples;
    @XmlAttribute
    protected List<String> platforms;

    /**
     * Gets the value of the examples property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the examples property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getExamples().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getExamples() {
        if (examples == null) {
            examples = new ArrayList<>();
        }
        return this.examples;
    }

    /**
     * Gets the value of the platforms property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the platforms property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPlatforms().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getPlatforms() {
        if (platforms == null) {
            platforms = new ArrayList<>();
        }
        return this.platforms;
    }

}
