package it.cnr.isti.giove.cui.mobile.small;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The data model of a mobile small CUI document: an XML Schema ({@code uri.xs.Schema}).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "data_type", propOrder = {
    "any"
})
public class DataType {

    @XmlAnyElement(lax = true)
    protected Object any;

    public Object getAny() {
        return any;
    }

    public void setAny(Object value) {
        this.any = value;
    }

}
