/*
 * Tests XmlUtils.getLimits, which finds the start and end offsets (an XmlToken) of a display-tree
 * node's element inside serialised XML, searching within a given range. The four-argument form
 * also takes an ancestor node, which narrows the search to the path from that ancestor. The first
 * test uses the interface built by GeneratedAui; the second loads handwritten XML. That XML has a
 * grouping nested inside a grouping, empty elements and the same id in two presentations, and the
 * test also searches strings with an xml declaration and with a broken tag.
 */
package xml;

import static maria.ui.document.display.GeneratedAui.attr;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import maria.ui.document.display.AuiDisplayDocument;
import maria.ui.document.display.DisplayDocument;
import maria.ui.document.display.DisplayDocumentFactory;
import maria.ui.document.display.DisplayTreeNode;
import maria.ui.document.display.DisplayTreeNode.nodeType;
import maria.ui.document.display.GeneratedAui;

/** The text span of a display-tree node in the document's serialised XML. */
class XmlUtilsTest {

    /**
     * Depth-first and pre-order, so a node is tested before its children and the first match in
     * document order is returned, or null. The attribute is checked for presence before attr reads
     * it.
     */
    static DisplayTreeNode byId(DisplayTreeNode node, String id) {
        if (node.findAttributeChild("id") != null && id.equals(attr(node, "id"))) {
            return node;
        }
        for (DisplayTreeNode child : node.getChildren()) {
            DisplayTreeNode found = byId(child, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * XmlToken's end is used as an exclusive bound, so a token of (5, 12) gives seven characters.
     */
    static String span(XmlToken token, String xml) {
        return xml.substring(token.getStart(), token.getEnd());
    }

    @Test
    void findsTheSpanOfAnInteractorInTheSerialisedDocument(@TempDir Path dir) throws Exception {
        DisplayDocument doc = DisplayDocumentFactory.instantiate(GeneratedAui.save(dir));
        DisplayTreeNode root = doc.getDisplayTreeNodeRoot();
        // Offsets refer to this toString() serialisation, so the expected span and the searched
        // string must both come from it.
        String xml = doc.toString();
        DisplayTreeNode choice = GeneratedAui.find(root, nodeType.SingleChoiceType);
        // The expected span runs from the single_choice opening tag carrying the node's id to the
        // end of the first closing tag.
        String expected = xml.substring(xml.indexOf("<single_choice id=\"" + attr(choice, "id") + "\""),
                xml.indexOf("</single_choice>") + "</single_choice>".length());

        // The search range covers the whole string.
        assertEquals(expected, span(XmlUtils.getLimits(choice, xml, new XmlToken(0, xml.length())), xml));
        // Three levels up from the single choice is the presentation, which the next line
        // confirms.
        DisplayTreeNode presentation = choice.getParent().getParent().getParent();
        assertEquals(nodeType.PresentationType, presentation.getDisplayType());
        // Searching along the path from the presentation down to the choice gives the same span.
        assertEquals(expected, span(XmlUtils.getLimits(presentation, choice, xml, new XmlToken(0, xml.length())), xml));
    }

    @Test
    void nestedSameTagsEmptyElementsAndThePathNarrowTheSpan() throws Exception {
        AuiDisplayDocument doc = new AuiDisplayDocument();
        doc.load("<interface xmlns=\"http://giove.isti.cnr.it\" type=\"aui\"><presentation name=\"A\"><grouping id=\"outer\">"
                + "<grouping id=\"inner\"><navigator id=\"n\"/></grouping><text_edit id=\"t\"/></grouping></presentation>"
                + "<presentation name=\"B\"><grouping id=\"g\"><navigator id=\"n\"/></grouping></presentation></interface>");
        DisplayTreeNode root = doc.getDisplayTreeNodeRoot();
        String xml = doc.toString();
        XmlToken all = new XmlToken(0, xml.length());

        // the outer grouping ends at its own closing tag, not at the inner one's
        String outer = span(XmlUtils.getLimits(byId(root, "outer"), xml, all), xml);
        assertTrue(outer.startsWith("<grouping id=\"outer\">") && outer.endsWith("</grouping>") && outer.contains("<text_edit id=\"t\""), outer);
        // an empty element's span ends with its "/>"
        assertEquals("<text_edit id=\"t\"/>", span(XmlUtils.getLimits(byId(root, "t"), xml, all), xml));
        // alone, the navigator "n" of B matches the first one (of A); the path from B's presentation finds B's
        DisplayTreeNode presentationB = root.getChildren().get(1);
        // The root's second child is presentation B.
        assertEquals("B", attr(presentationB, "name"));
        DisplayTreeNode navigatorB = byId(presentationB, "n");
        // Without a path, getLimits stops at the first navigator with id "n", which lies in
        // presentation A.
        XmlToken first = XmlUtils.getLimits(navigatorB, xml, all);
        XmlToken inB = XmlUtils.getLimits(presentationB, navigatorB, xml, all);
        // The first match starts before B's name attribute, while the path-guided one starts after
        // it.
        assertTrue(first.getStart() < xml.indexOf("name=\"B\"") && inB.getStart() > xml.indexOf("name=\"B\""));
        assertEquals("<navigator id=\"n\"/>", span(inB, xml));
        // a tag right after the xml declaration is found
        String declared = "<?xml version=\"1.0\"?><text_edit id=\"t\"/>";
        // The string searched need not be the document's own serialisation; the declaration before
        // the tag is passed over.
        assertEquals("<text_edit id=\"t\"/>", span(XmlUtils.getLimits(byId(root, "t"), declared, new XmlToken(0, declared.length())), declared));
        // a '<' inside a tag makes the span invalid
        String broken = "<text_edit id=\"t\" <x/>";
        // A malformed tag yields a token whose isValid() is false instead of an exception.
        assertFalse(XmlUtils.getLimits(byId(root, "t"), broken, new XmlToken(0, broken.length())).isValid());
    }
}
