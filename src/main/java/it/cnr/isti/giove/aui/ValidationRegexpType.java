/*
 * Binds a regular-expression validation to XML through its single expression attribute. The
 * pattern is stored as text and is neither compiled nor checked here.
 */
package it.cnr.isti.giove.aui;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A validation by regular expression.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValidationRegexpType")
public class ValidationRegexpType {

    @XmlAttribute(name = "expression")
    protected String expression;

    public String getExpression() {
        return expression;
    }

    public void setExpression(String value) {
        this.expression = value;
    }
}
