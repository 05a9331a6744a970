/*
 * Maps a whole abstract interface document as the root interface element: an optional data model,
 * lists of external function groups and of presentations, and schemaVersion and type attributes.
 * The lists are filled through their getters, and the same getters serve to read counts back.
 */
package it.cnr.isti.giove.aui;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An abstract user interface (type "aui", written on every save): its data model, external functions and presentations.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InterfaceType", propOrder = {"data", "externalFunctions", "presentation"})
@XmlRootElement(name = "interface")
public class InterfaceType {

    // propOrder writes data, then every external_functions element, then every presentation,
    // regardless of when each was set or added.
    @XmlElement(name = "data")
    protected DataType data;
    @XmlElement(name = "external_functions")
    protected List<ExternalFunctionListType> externalFunctions;
    @XmlElement(name = "presentation")
    protected List<PresentationType> presentation;
    // Null by default, so no schemaVersion attribute is written until one is set.
    @XmlAttribute(name = "schemaVersion")
    protected String schemaVersion;
    // The initializer makes every new instance start as aui; reading XML that has its own type
    // attribute replaces it, while setType(null) drops the attribute on write.
    @XmlAttribute(name = "type")
    protected String type = "aui";

    public DataType getData() {
        return data;
    }

    public void setData(DataType value) {
        this.data = value;
    }

    public List<ExternalFunctionListType> getExternalFunctions() {
        if (externalFunctions == null) {
            externalFunctions = new ArrayList<ExternalFunctionListType>();
        }
        return this.externalFunctions;
    }

    public List<PresentationType> getPresentation() {
        if (presentation == null) {
            presentation = new ArrayList<PresentationType>();
        }
        return this.presentation;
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
