/*
 * Binds a multiple-choice interactor: ordered options, the values currently selected and an
 * optional vocal selection child, plus id, input, prompt and feedback attributes. Selected entries
 * hold only a value string. Nothing here checks that each one matches an option's value or that
 * values are not repeated.
 */
package it.cnr.isti.giove.cui.multimodal.mobile;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Multiple choice interactor. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MultipleChoiceType", propOrder = {"choiceElement", "selected", "multipleVocalSelection"})
public class MultipleChoiceType {
    @XmlElement(name = "choice_element")
    protected List<ChoiceElementType> choiceElement;
    // Each selected child is a Selected object carrying one value attribute, so two chosen options
    // give two list items.
    @XmlElement(name = "selected")
    protected List<MultipleChoiceType.Selected> selected;
    // A single optional child; null when absent.
    @XmlElement(name = "multiple_vocal_selection")
    protected VocalSelectionType multipleVocalSelection;
    @XmlAttribute
    protected String id;
    // Input, prompt and feedback are plain strings passed through as read.
    @XmlAttribute
    protected String input;
    @XmlAttribute
    protected String prompt;
    @XmlAttribute
    protected String feedback;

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

    // Live list created on first call; adding Selected items is how selections are set, as there
    // is no setter.
    public List<MultipleChoiceType.Selected> getSelected() {
        if (selected == null) {
            selected = new ArrayList<MultipleChoiceType.Selected>();
        }
        return this.selected;
    }

    public VocalSelectionType getMultipleVocalSelection() {
        return multipleVocalSelection;
    }

    public void setMultipleVocalSelection(VocalSelectionType value) {
        this.multipleVocalSelection = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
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
