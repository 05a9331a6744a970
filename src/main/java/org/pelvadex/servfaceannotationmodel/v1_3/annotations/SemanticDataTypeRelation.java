package org.pelvadex.servfaceannotationmodel.v1_3.annotations;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SemanticDataTypeRelation")
public class SemanticDataTypeRelation
    extends Annotation
{

    @XmlAttribute(required = true)
    @XmlSchemaType(name = "anyURI")
    protected String dataType;
    @XmlAttribute
    protected Boolean pickFromList;

    /**
     * Gets the value of the dataType property.
     *
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getDataType() {
        return dataType;
    }

    /**
     * Sets the value of the dataType property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setDataType(String value) {
        this.dataType = value;
    }

    /**
     * Gets the value of the pickFromList property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     */
    public Boolean isPickFromList() {
        return pickFromList;
    }

    /**
     * Sets the value of the pickFromList property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     */
    public void setPickFromList(Boolean value) {
        this.pickFromList = value;
    }

}
