/*
 * Binds a text edit interactor: an optional text_field child describing its presentation, an id
 * attribute, and a value attribute holding its text value.
 */
package it.cnr.isti.giove.cui.mobile.large;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Text edit interactor. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TextEditType", propOrder = {"textField"})
public class TextEditType {
    @XmlElement(name = "text_field")
    protected TextFieldType textField;
    @XmlAttribute
    protected String id;
    // Because the field is named value, setValue assigns this.value from a parameter of the same
    // name, and the explicit this is needed there.
    @XmlAttribute
    protected String value;

    public TextFieldType getTextField() {
        return textField;
    }

    public void setTextField(TextFieldType value) {
        this.textField = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
