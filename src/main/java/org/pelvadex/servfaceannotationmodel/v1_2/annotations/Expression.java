package org.pelvadex.servfaceannotationmodel.v1_2.annotations;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Expression complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Expression", propOrder = {"idMappings"})
public class Expression
        extends Annotation {

    protected List<IdentifierMapping> idMappings;
    @XmlAttribute(required = true)
    protected String expression;
    @XmlAttribute(required = true)
    protected ExpressionType expressionType;

    /**
     * Gets the value of the idMappings property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIdMappings().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list {@link IdentifierMapping }
     */
    public List<IdentifierMapping> getIdMappings() {
        if (idMappings == null) {
            idMappings = new ArrayList<IdentifierMapping>();
        }
        return this.idMappings;
    }

    /**
     * Gets the value of the expression property.
     *
     * @return possible object is {@link String }
     */
    public String getExpression() {
        return expression;
    }

    /**
     * Sets the value of the expression property.
     *
     * @param value allowed object is {@link String }
     */
    public void setExpression(String value) {
        this.expression = value;
    }

    /**
     * Gets the value of the expressionType property.
     *
     * @return possible object is {@link ExpressionType }
     */
    public ExpressionType getExpressionType() {
        return expressionType;
    }

    /**
     * Sets the value of the expressionType property.
     *
     * @param value allowed object is {@link ExpressionType }
     */
    public void setExpressionType(ExpressionType value) {
        this.expressionType = value;
    }

}
