/*
 * Binds a navigator interactor with an optional link child for the visual form and an optional
 * vocal_navigator child for the voice form, written in that order. Four string attributes, id,
 * input, prompt and feedback, are stored as read. Either form may be missing, so code rendering
 * one mode must check its field for null.
 */
package it.cnr.isti.giove.cui.multimodal.mobile;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Navigator interactor. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NavigatorType", propOrder = {"link", "vocalNavigator"})
public class NavigatorType {
    @XmlElement(name = "link")
    protected LinkType link;
    // The element name vocal_navigator comes from the annotation, not the field name.
    @XmlElement(name = "vocal_navigator")
    protected VocalNavigatorType vocalNavigator;
    @XmlAttribute
    protected String id;
    @XmlAttribute
    protected String input;
    @XmlAttribute
    protected String prompt;
    @XmlAttribute
    protected String feedback;

    public LinkType getLink() {
        return link;
    }

    public void setLink(LinkType value) {
        this.link = value;
    }

    public VocalNavigatorType getVocalNavigator() {
        return vocalNavigator;
    }

    public void setVocalNavigator(VocalNavigatorType value) {
        this.vocalNavigator = value;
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
