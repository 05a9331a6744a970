/*
 * JAXB binding for the interface root of this language: one optional data part, then any number of
 * presentation and external_functions elements in that order, plus three attributes. Neither list
 * has a setter, so each is created on first read and filled in place.
 */
package it.cnr.isti.giove.cui.mobile.small;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The root of a mobile small CUI document: its data model, presentations and external functions.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "interface_type", propOrder = {
    "data",
    "presentation",
    "externalFunctions"
})
@XmlRootElement(name = "interface")
public class InterfaceType {

    // With no annotation and field access, the child element takes the field's name, data.
    protected DataType data;
    // Repeated presentation elements kept in document order; null until the getter first creates
    // it.
    protected List<PresentationType> presentation;
    @XmlElement(name = "external_functions")
    protected List<ExternalFunctionListType> externalFunctions;
    @XmlAttribute
    protected String schemaVersion;
    @XmlAttribute
    protected String type;
    // Bound through DeviceType, so only smartphone or pda map to a constant; an absent attribute
    // leaves null.
    @XmlAttribute
    protected DeviceType deviceType;

    public DataType getData() {
        return data;
    }

    public void setData(DataType value) {
        this.data = value;
    }

    // Returns the live list, creating it empty on first call; every later call returns that same
    // list, so adding to the result changes this object.
    public List<PresentationType> getPresentation() {
        if (presentation == null) {
            presentation = new ArrayList<PresentationType>();
        }
        return this.presentation;
    }

    // Same lazy pattern as getPresentation, for the external_functions elements.
    public List<ExternalFunctionListType> getExternalFunctions() {
        if (externalFunctions == null) {
            externalFunctions = new ArrayList<ExternalFunctionListType>();
        }
        return this.externalFunctions;
    }

    public String getSchemaVersion() {
        return schemaVersion;
    }

    public void setSchemaVersion(String value) {
        this.schemaVersion = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DeviceType value) {
        this.deviceType = value;
    }

}
