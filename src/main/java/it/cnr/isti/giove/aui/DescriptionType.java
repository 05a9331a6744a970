/*
 * Maps a description element: an id and the data reference whose value it shows, both optional
 * string attributes.
 */
package it.cnr.isti.giove.aui;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * An interactor showing a value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DescriptionType")
public class DescriptionType {

    @XmlAttribute(name = "id")
    protected String id;
    /**
     * Stored as an unresolved string; nothing here checks that it names an existing data element.
     */
    @XmlAttribute(name = "dataReference")
    protected String dataReference;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getDataReference() {
        return dataReference;
    }

    public void setDataReference(String value) {
        this.dataReference = value;
    }
}
