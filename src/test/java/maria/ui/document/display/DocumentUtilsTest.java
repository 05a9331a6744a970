/*
 * Tests DocumentUtils, the shared instance that edits a display tree. It adds a child node by tag
 * or by a schema element descriptor, adds a presentation and deletes nodes, and each test checks
 * the result in the tree and in the document's toString. byId finds a node by a regular expression
 * on its id, because ids in the generated AUI carry a P<number>_ prefix. The tests check the names
 * and ids DocumentUtils assigns, which children the schema lets a parent take, and which node
 * deleteNode returns.
 */
package maria.ui.document.display;

import static maria.ui.document.display.GeneratedAui.attr;
import static maria.ui.document.display.GeneratedAui.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import it.cnr.isti.giove.aui.ActivatorType;
import maria.ui.document.display.DisplayTreeNode.nodeType;

/** Editing a display tree with DocumentUtils (the AUI; the multimodal assignment is a CUI matter). */
class DocumentUtilsTest {

    /** The first node, depth first, whose id matches the pattern. */
    static DisplayTreeNode byId(DisplayTreeNode node, String idPattern) {
        // The id attribute is looked up first so that nodes without one are skipped before its
        // value is read. matches must cover the whole id, not a part of it.
        if (node.findAttributeChild("id") != null && attr(node, "id").matches(idPattern)) {
            return node;
        }
        for (DisplayTreeNode child : node.getChildren()) {
            DisplayTreeNode found = byId(child, idPattern);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    void interactorsAndAPresentationAreAddedAndANodeDeleted(@TempDir Path dir) throws Exception {
        DisplayDocument doc = DisplayDocumentFactory.instantiate(GeneratedAui.save(dir));
        DisplayTreeNode root = doc.getDisplayTreeNodeRoot();
        DocumentUtils utils = DocumentUtils.getInstance();
        DisplayTreeNode grouping = byId(root, "P\\d+_getOrderStatus");

        DisplayTreeNode edit = utils.createNodeFromTag(DisplayDocumentTypeEnum.Aui, grouping, "text_edit");
        // The descriptor comes from SchemaAnalyzer by the JAXB class name of the activator, as a
        // second way to create a node besides its tag.
        ElementDescriptor activator = SchemaAnalyzer.getSchemaAnalyzer().getElementDescriptor(ActivatorType.class.getName(),
                DisplayDocumentTypeEnum.Aui);
        DisplayTreeNode button = utils.createNodeFromType(DisplayDocumentTypeEnum.Aui, grouping, activator, "activator");
        assertEquals(nodeType.TextEditType, edit.getDisplayType());
        assertEquals(nodeType.ActivatorType, button.getDisplayType());
        // Created interactors get ids of the form id_ followed by digits, unlike the P<number>_
        // ids of the generated AUI.
        assertTrue(attr(edit, "id").matches("id_\\d+") && attr(button, "id").matches("id_\\d+"));

        DisplayTreeNode presentation = utils.createPresentation(DisplayDocumentTypeEnum.Aui, root);
        // With five presentations already in the generated AUI, the added one is named
        // Presentation 6.
        assertEquals("Presentation 6", attr(presentation, "name"));

        DisplayTreeNode navigator = byId(root, "P\\d+_Go_to_Invoke_getOrderStatus_presentation");
        // Deleting the navigator returns the grouping that held it.
        assertSame(grouping, utils.deleteNode(navigator));

        String xml = doc.toString();
        // The id is read from the deleted node, which still has its attributes after leaving the
        // tree.
        String navigatorId = attr(navigator, "id");
        // After the edits, the grouping must hold only the original orderId text_edit, then the
        // new text_edit, then the new activator. New children go after the existing ones, and the
        // navigator is gone.
        Matcher m = Pattern.compile("<grouping id=\"" + attr(grouping, "id") + "\">\\s*<text_edit id=\"P\\d+_Enter_getOrderStatus_orderId\"[^>]*/>\\s*"
                + "<text_edit id=\"" + attr(edit, "id") + "\"[^>]*/>\\s*<activator id=\"" + attr(button, "id") + "\"[^>]*/>\\s*</grouping>")
                .matcher(xml);
        assertTrue(m.find(), xml);
        assertTrue(xml.contains("<presentation name=\"Presentation 6\"/>"), xml);
        assertFalse(xml.contains("<navigator id=\"" + navigatorId + "\""), xml);
    }

    @Test
    void aPresentationTakesOneGroupingAndOnlyTheChildrenItsSchemaAllows() {
        AuiDisplayDocument doc = new AuiDisplayDocument();
        DisplayTreeNode root = doc.getDisplayTreeNodeRoot();
        DocumentUtils utils = DocumentUtils.getInstance();
        DisplayTreeNode presentation = find(root, nodeType.PresentationType);

        assertEquals(nodeType.GroupingType, utils.createNodeFromTag(DisplayDocumentTypeEnum.Aui, presentation, "grouping").getDisplayType());
        // A second grouping under the same presentation is refused with null, while a connections
        // node is still allowed. A text_edit directly under the root is also refused.
        assertNull(utils.createNodeFromTag(DisplayDocumentTypeEnum.Aui, presentation, "grouping"));
        assertEquals(nodeType.ConnectionType, utils.createNodeFromTag(DisplayDocumentTypeEnum.Aui, presentation, "connections").getDisplayType());
        assertNull(utils.createNodeFromTag(DisplayDocumentTypeEnum.Aui, root, "text_edit"));
    }

    @Test
    void createdInteractorsGetDistinctIds() {
        AuiDisplayDocument doc = new AuiDisplayDocument();
        DocumentUtils utils = DocumentUtils.getInstance();
        DisplayTreeNode grouping = utils.createNodeFromTag(DisplayDocumentTypeEnum.Aui, find(doc.getDisplayTreeNodeRoot(), nodeType.PresentationType), "grouping");
        Set<String> ids = new HashSet<>();
        // A HashSet drops repeats, so a size of 1001 shows that no two of the 1001 created ids are
        // equal.
        for (int i = 0; i < 1001; i++) {
            ids.add(attr(utils.createNodeFromTag(DisplayDocumentTypeEnum.Aui, grouping, "text_edit"), "id"));
        }
        assertEquals(1001, ids.size());
    }

    @Test
    void deletingAPresentationSelectsAnotherAndDeletingTheLastMakesANewOne() {
        AuiDisplayDocument doc = new AuiDisplayDocument();
        DisplayTreeNode root = doc.getDisplayTreeNodeRoot();
        DocumentUtils utils = DocumentUtils.getInstance();
        DisplayTreeNode first = find(root, nodeType.PresentationType);
        DisplayTreeNode second = utils.createPresentation(DisplayDocumentTypeEnum.Aui, root);
        assertEquals("Presentation 2", attr(second, "name"));

        // Deleting a presentation returns another one that is still in the tree.
        assertSame(second, utils.deleteNode(first));
        // Deleting the last presentation makes a new one named Presentation 1 and returns it, so
        // the document never has zero presentations.
        DisplayTreeNode made = utils.deleteNode(second);
        assertEquals("Presentation 1", attr(made, "name"));
        assertEquals(1, root.getChildCount(nodeType.PresentationType));
        assertTrue(doc.toString().contains("<presentation name=\"Presentation 1\"/>"));
    }
}
