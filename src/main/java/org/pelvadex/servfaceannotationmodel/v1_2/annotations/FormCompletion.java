package org.pelvadex.servfaceannotationmodel.v1_2.annotations;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FormCompletion complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FormCompletion", propOrder = {"keyMappings", "resultMappings"})
public class FormCompletion
        extends Annotation {

    protected List<ParameterMapping> keyMappings;
    protected List<ParameterMapping> resultMappings;
    @XmlAttribute(required = true)
    @XmlSchemaType(name = "anyURI")
    protected String completionOperation;

    /**
     * Gets the value of the keyMappings property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getKeyMappings().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list {@link ParameterMapping }
     */
    public List<ParameterMapping> getKeyMappings() {
        if (keyMappings == null) {
            keyMappings = new ArrayList<ParameterMapping>();
        }
        return this.keyMappings;
    }

    /**
     * Gets the value of the resultMappings property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getResultMappings().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list {@link ParameterMapping }
     */
    public List<ParameterMapping> getResultMappings() {
        if (resultMappings == null) {
            resultMappings = new ArrayList<ParameterMapping>();
        }
        return this.resultMappings;
    }

    /**
     * Gets the value of the completionOperation property.
     *
     * @return possible object is {@link String }
     */
    public String getCompletionOperation() {
        return completionOperation;
    }

    /**
     * Sets the value of the completionOperation property.
     *
     * @param value allowed object is {@link String }
     */
    public void setCompletionOperation(String value) {
        this.completionOperation = value;
    }

}
