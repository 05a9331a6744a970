package org.pelvadex.servfaceannotationmodel.v1_2.annotations;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Specifies the possible units of the annotated element and the corresponding conversion path to a default unit
 * <p>
 * Java-Klasse für Units complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="Units">
 *   &lt;complexContent>
 *     &lt;extension base="{http://pelvadex.org/servfaceannotationmodel-1.2/annotations}Annotation">
 *       &lt;sequence>
 *         &lt;element name="units" type="{http://pelvadex.org/servfaceannotationmodel-1.2/annotations}Unit" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="defaultUnit" type="{http://pelvadex.org/servfaceannotationmodel-1.2/annotations}Unit"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Units", propOrder = {
    "units",
    "defaultUnit"
})
public class Units
    extends Annotation
{

    protected List<Unit> units;
    @XmlElement(required = true)
    protected Unit defaultUnit;

    /**
     * Gets the value of the units property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the units property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUnits().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Unit }
     * 
     * 
     */
    public List<Unit> getUnits() {
        if (units == null) {
            units = new ArrayList<Unit>();
        }
        return this.units;
    }

    /**
     * Ruft den Wert der defaultUnit-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Unit }
     *     
     */
    public Unit getDefaultUnit() {
        return defaultUnit;
    }

    /**
     * Legt den Wert der defaultUnit-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Unit }
     *     
     */
    public void setDefaultUnit(Unit value) {
        this.defaultUnit = value;
    }

}
