/*
 * Binds a multiple choice interactor: its options as choice_element children, the chosen values as
 * selected children, and an id attribute. propOrder writes all options before all selections.
 */
package it.cnr.isti.giove.cui.mobile.large;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Multiple choice interactor. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MultipleChoiceType", propOrder = {"choiceElement", "selected"})
public class MultipleChoiceType {
    @XmlElement(name = "choice_element")
    protected List<ChoiceElementType> choiceElement;
    // Selections are stored as separate elements, each holding only a value string. Nothing in
    // this class checks that a selected value matches any choice element, or removes duplicates.
    @XmlElement(name = "selected")
    protected List<MultipleChoiceType.Selected> selected;
    @XmlAttribute
    protected String id;

    /** A selected value. */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class Selected {
        @XmlAttribute
        protected String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public List<ChoiceElementType> getChoiceElement() {
        if (choiceElement == null) {
            choiceElement = new ArrayList<ChoiceElementType>();
        }
        return this.choiceElement;
    }

    // Lazy and live like getChoiceElement: add Selected objects to the returned list to record
    // choices.
    public List<MultipleChoiceType.Selected> getSelected() {
        if (selected == null) {
            selected = new ArrayList<MultipleChoiceType.Selected>();
        }
        return this.selected;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }
}
