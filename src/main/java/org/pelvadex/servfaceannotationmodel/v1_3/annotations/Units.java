package org.pelvadex.servfaceannotationmodel.v1_3.annotations;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Units complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Units">
 *   &lt;complexContent>
 *     &lt;extension base="{http://annotations/1.3}Annotation">
 *       &lt;sequence>
 *         &lt;element name="units" type="{http://annotations/1.3}Unit" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="defaultUnit" type="{http://annotations/1.3}Unit"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Units", propOrder = { "units", "defaultUnit" })
public class Units
extends Annotation {

    protected List<Unit> units;
    @XmlElement(required = true)
    protected Unit defaultUnit;

    /**
     * Gets the value of the units property.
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
     * Gets the value of the defaultUnit property.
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
     * Sets the value of the defaultUnit property.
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
