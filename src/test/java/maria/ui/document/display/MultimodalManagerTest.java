/*
 * Drives the multimodal manager on a multimodal-mobile CUI the way an attribute edit does: the new
 * value goes into the attribute child first, then the manager is called with the document type,
 * the node and that attribute. Each test finds interactors by id in the display tree, assigns
 * input, prompt, feedback or output modalities, and checks the vocal elements that are added or
 * removed, both in the document's toString and through child lookups. The document is reloaded
 * before every test, so each one starts from the unedited resource.
 */
package maria.ui.document.display;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Paths;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xml.Attribute;

/** A multimodal-mobile CUI: a modality assigned to an interactor adds or removes its vocal counterpart. */
class MultimodalManagerTest {

    /**
     * Replaced by open before every test.
     */
    DisplayDocument doc;

    @BeforeEach
    void open() throws Exception {
        doc = DisplayDocumentFactory.instantiate(
                Paths.get(getClass().getResource("/display/mobile/multimodal-mobile.xml").toURI()).toString());
    }

    /**
     * Searches from the root of the current document.
     */
    DisplayTreeNode find(String id) {
        return find(doc.getDisplayTreeNodeRoot(), id);
    }

    /**
     * A depth-first preorder search that returns the first node whose id attribute child equals
     * id, or null. Nodes without an id attribute are passed over, but their children are still
     * searched.
     */
    static DisplayTreeNode find(DisplayTreeNode node, String id) {
        Attribute a = node.findAttributeChild("id");
        if (a != null && id.equals(a.getValue())) {
            return node;
        }
        for (DisplayTreeNode c : node.getChildren()) {
            DisplayTreeNode f = find(c, id);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /**
     * Attribute children are display nodes too, so they are filtered out by getAttribute() ==
     * null; the result is the first element child with the tag, or null.
     */
    static DisplayTreeNode child(DisplayTreeNode node, String tag) {
        return node.getChildren().stream().filter(c -> c.getAttribute() == null && tag.equals(c.getTag())).findFirst().orElse(null);
    }

    /** What an attribute edit does: the new value into the attribute node, then the manager. */
    void assign(DisplayTreeNode node, String attribute, String value) {
        // findAttributeChild can return null for an attribute the node lacks, and setValue would
        // then throw, so callers pass only attributes the resource has.
        Attribute a = node.findAttributeChild(attribute);
        a.setValue(value);
        // The value is set before this call because the manager receives the attribute node
        // itself.
        DocumentUtils.getInstance().multimodalManager(doc.getDocumentType(), node, a);
    }

    @Test
    void anEquivalentVocalInputAddsItsGrammarAndNoneRemovesIt() {
        // Setting EQUIVALENCE is expected to add vocal_textual_input holding a grammar straight
        // after text_field. (?s) lets . match across lines, and \\s* allows for indentation.
        DisplayTreeNode edit = find("P0_Enter_book_guest");
        assign(edit, "input", "EQUIVALENCE");
        assertTrue(doc.toString().matches("(?s).*<text_edit id=\"P0_Enter_book_guest\" input=\"EQUIVALENCE\">\\s*<text_field/>"
                + "\\s*<vocal_textual_input>\\s*<grammar/>\\s*</vocal_textual_input>.*"), doc.toString());

        // "None" is expected to be stored as "NULL". The grammar goes away, but an empty
        // vocal_textual_input element stays.
        assign(edit, "input", "None");
        assertEquals("NULL", edit.findAttributeChild("input").getValue());
        assertFalse(doc.toString().contains("<grammar/>"), doc.toString());
        assertTrue(doc.toString().contains("<vocal_textual_input/>"));
        // a graphical assignment adds no vocal part
        assign(find("P0_Enter_book_nights"), "input", "GRAPHICAL_ASSIGNMENT");
        assertFalse(doc.toString().contains("vocal_numerical_input"));
    }

    @Test
    void promptAndFeedbackOfAChoiceComeAndGoOneByOne() {
        DisplayTreeNode choice = find("P0_Enter_book_breakfast");
        // Each attribute adds its own element to single_vocal_selection, and the regex expects
        // question before vocal_feedback.
        assign(choice, "prompt", "REDUNDANCY");
        assign(choice, "feedback", "VOCAL_ASSIGNMENT");
        DisplayTreeNode vocal = child(choice, "single_vocal_selection");
        assertTrue(child(vocal, "question") != null && child(vocal, "vocal_feedback") != null);
        assertTrue(doc.toString().matches("(?s).*<single_vocal_selection>\\s*<question/>\\s*<vocal_feedback/>.*"), doc.toString());

        // removing the feedback leaves the prompt, whichever comes first
        assign(choice, "feedback", "none");
        assertTrue(child(vocal, "question") != null);
        assertEquals(null, child(vocal, "vocal_feedback"));
        // Once both are removed, single_vocal_selection remains as an empty element.
        assign(choice, "prompt", "none");
        assertEquals(null, child(vocal, "question"));
        assertTrue(doc.toString().contains("<single_vocal_selection/>"), doc.toString());
    }

    @Test
    void aVocalOutputOfADescriptionIsAddedAndRemovedWhole() {
        DisplayTreeNode description = find("P3_Output__book");
        // COMPLEMENTARITY is expected to add vocal_output with speech. A later graphical
        // assignment removes the whole vocal_output, while the text string of the description
        // stays.
        assign(description, "output", "COMPLEMENTARITY");
        assertTrue(doc.toString().matches("(?s).*<vocal_output>\\s*<speech/>\\s*</vocal_output>.*"), doc.toString());
        assign(description, "output", "GRAPHICAL_ASSIGNMENT");
        assertEquals(null, child(description, "vocal_output"));
        assertTrue(doc.toString().contains("<string>confirmation</string>"));
    }
}
