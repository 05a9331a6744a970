/*
 * Extends a grouping with two string attributes that tie it to a data list: the reference naming
 * that list and the alias given to its element. Both are bound by JAXB as plain text; nothing here
 * resolves the reference or checks the alias.
 */
package it.cnr.isti.giove.aui;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A grouping repeated for each element of a data list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RepeaterType")
public class RepeaterType extends GroupingType {

    @XmlAttribute(name = "genericElementAlias")
    protected String genericElementAlias;
    @XmlAttribute(name = "dataListReference")
    protected String dataListReference;

    public String getGenericElementAlias() {
        return genericElementAlias;
    }

    public void setGenericElementAlias(String value) {
        this.genericElementAlias = value;
    }

    public String getDataListReference() {
        return dataListReference;
    }

    public void setDataListReference(String value) {
        this.dataListReference = value;
    }
}
