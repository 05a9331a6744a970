/*
 * Binds the interface root of the multimodal mobile language: an optional data model, then
 * repeated presentation and external_functions elements, in that order. The device type, schema
 * version and type are attributes. Neither list has a setter, so both are created lazily on first
 * read and filled in place.
 */
package it.cnr.isti.giove.cui.multimodal.mobile;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** Root of a multimodal mobile CUI document. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InterfaceType", propOrder = {"data", "presentation", "externalFunctions"})
@XmlRootElement(name = "interface")
public class InterfaceType {
    // The XML element is data_model even though the field is named data.
    @XmlElement(name = "data_model")
    protected DataType data;
    @XmlElement(name = "presentation")
    protected List<PresentationType> presentation;
    @XmlElement(name = "external_functions")
    protected List<ExternalFunctionListType> externalFunctions;
    // Bound through DeviceTypeEnum, so only smartphone or tablet map to a constant.
    @XmlAttribute
    protected DeviceTypeEnum deviceType;
    @XmlAttribute
    protected String schemaVersion;
    @XmlAttribute
    protected String type;

    public DataType getData() {
        return data;
    }

    public void setData(DataType value) {
        this.data = value;
    }

    // Returns the live list, creating it empty on first call; later calls return the same list, so
    // additions through it are kept.
    public List<PresentationType> getPresentation() {
        if (presentation == null) {
            presentation = new ArrayList<PresentationType>();
        }
        return this.presentation;
    }

    // Same lazy pattern, for the external_functions elements.
    public List<ExternalFunctionListType> getExternalFunctions() {
        if (externalFunctions == null) {
            externalFunctions = new ArrayList<ExternalFunctionListType>();
        }
        return this.externalFunctions;
    }

    public DeviceTypeEnum getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DeviceTypeEnum value) {
        this.deviceType = value;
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
}
