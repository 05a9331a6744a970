/*
 * Binds one regexp rule as an XML attribute; JAXB reads and writes the field directly, and the
 * getter and setter only pass the string through.
 */
package it.cnr.isti.giove.cui.mobile.large;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/** Validation: the value must match a regular expression. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValidationRegexpType", propOrder = {})
public class ValidationRegexpType {
    // Null when the attribute is absent; nothing here compiles or checks the pattern.
    @XmlAttribute
    protected String expression;

    public String getExpression() {
        return expression;
    }

    public void setExpression(String value) {
        this.expression = value;
    }
}
