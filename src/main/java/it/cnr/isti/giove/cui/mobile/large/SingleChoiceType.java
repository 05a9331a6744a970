/*
 * Binds a single choice interactor: its options, an optional drop-down list or radio button
 * rendering, an id, and the selected value. Child elements are written in the order
 * choice_element, drop_down_list, radio_button.
 */
package it.cnr.isti.giove.cui.mobile.large;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Single choice interactor. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SingleChoiceType", propOrder = {"choiceElement", "dropDownList", "radioButton"})
public class SingleChoiceType {
    @XmlElement(name = "choice_element")
    protected List<ChoiceElementType> choiceElement;
    // The two renderings are independent fields, so this class allows none, one or both to be set,
    // and it marshals whichever ones are not null.
    @XmlElement(name = "drop_down_list")
    protected DropDownListType dropDownList;
    @XmlElement(name = "radio_button")
    protected RadioButtonType radioButton;
    @XmlAttribute
    protected String id;
    // The selection is a single string attribute; nothing here checks that it equals the value of
    // any choice element.
    @XmlAttribute
    protected String selectedValue;

    // Creates the option list on first call and returns it live; options are added through it,
    // since there is no setter.
    public List<ChoiceElementType> getChoiceElement() {
        if (choiceElement == null) {
            choiceElement = new ArrayList<ChoiceElementType>();
        }
        return this.choiceElement;
    }

    public DropDownListType getDropDownList() {
        return dropDownList;
    }

    public void setDropDownList(DropDownListType value) {
        this.dropDownList = value;
    }

    public RadioButtonType getRadioButton() {
        return radioButton;
    }

    public void setRadioButton(RadioButtonType value) {
        this.radioButton = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(String value) {
        this.selectedValue = value;
    }
}
