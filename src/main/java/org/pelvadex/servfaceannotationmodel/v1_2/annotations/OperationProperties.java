package org.pelvadex.servfaceannotationmodel.v1_2.annotations;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 *
 * This annotation can be used to annotation for certain properties of an
 * operation. Currently, the only properties defined are isIdempotent and
 * inverseOperation.
 *
 *
 * <p>
 * Java class for OperationProperties complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="OperationProperties">
 *   &lt;complexContent>
 *     &lt;extension base="{http://pelvadex.org/servfaceannotationmodel-1.2/annotations}Annotation">
 *       &lt;attribute name="isIdempotent" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="inverseOperation" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OperationProperties")
public class OperationProperties
        extends Annotation {

    @XmlAttribute
    protected Boolean isIdempotent;
    @XmlAttribute
    protected List<String> inverseOperation;

    /**
     * Gets the value of the isIdempotent property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isIsIdempotent() {
        return isIdempotent;
    }

    /**
     * Sets the value of the isIdempotent property.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setIsIdempotent(Boolean value) {
        this.isIdempotent = value;
    }

    /**
     * Gets the value of the inverseOperation property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the inverseOperation property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInverseOperation().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     *
     *
     */
    public List<String> getInverseOperation() {
        if (inverseOperation == null) {
            inverseOperation = new ArrayList<String>();
        }
        return this.inverseOperation;
    }

}
