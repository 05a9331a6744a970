/*
 * Binds a single-choice interactor: a list of choice_element children, then an optional
 * single_vocal_selection child, plus five string attributes. The choices are kept in document
 * order in a lazily created list, and selectedValue records the chosen value as text.
 */
package it.cnr.isti.giove.cui.multimodal.mobile;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Single choice interactor. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SingleChoiceType", propOrder = {"choiceElement", "singleVocalSelection"})
public class SingleChoiceType {
    // Null until getChoiceElement is first called.
    @XmlElement(name = "choice_element")
    protected List<ChoiceElementType> choiceElement;
    @XmlElement(name = "single_vocal_selection")
    protected VocalSelectionType singleVocalSelection;
    @XmlAttribute
    protected String id;
    // Stored as text; nothing here checks that it equals one of the choice elements, so a value
    // matching none is kept unchanged.
    @XmlAttribute
    protected String selectedValue;
    @XmlAttribute
    protected String input;
    @XmlAttribute
    protected String prompt;
    @XmlAttribute
    protected String feedback;

    // Returns the live list, created empty on first call and the same list afterwards; add choices
    // through it in the order they should be written.
    public List<ChoiceElementType> getChoiceElement() {
        if (choiceElement == null) {
            choiceElement = new ArrayList<ChoiceElementType>();
        }
        return this.choiceElement;
    }

    public VocalSelectionType getSingleVocalSelection() {
        return singleVocalSelection;
    }

    public void setSingleVocalSelection(VocalSelectionType value) {
        this.singleVocalSelection = value;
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

    public String getInput() {
        return input;
    }

    public void setInput(String value) {
        this.input = value;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String value) {
        this.prompt = value;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String value) {
        this.feedback = value;
    }
}
