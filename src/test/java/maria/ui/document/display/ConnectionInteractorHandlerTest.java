/*
 * Tests ConnectionInteractorHandler. Once calculateMetadata has run on a display tree root, it
 * lists the presentations and, for each one, the interactors that lead to other presentations. For
 * the generated AUI the expected lists are rebuilt independently by connected, from the
 * interactorId of each elementary connection in the presentation's connections node. A second test
 * builds a tree by hand and recalculates after a delete, checking that a deleted presentation and
 * its entry are dropped.
 */
package maria.ui.document.display;

import static maria.ui.document.display.GeneratedAui.attr;
import static maria.ui.document.display.GeneratedAui.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import maria.ui.document.display.DisplayTreeNode.nodeType;

/** The activators and navigators of each presentation of an AUI with connections. */
class ConnectionInteractorHandlerTest {

    /** The interactor ids the elementary connections of a presentation leave from. */
    static List<String> connected(DisplayTreeNode presentation) {
        // A presentation with no connections node gives an empty list. Only element children,
        // those whose getAttribute is null, are counted, each giving its interactorId.
        List<String> ids = new ArrayList<>();
        DisplayTreeNode connections = find(presentation, nodeType.ConnectionType);
        if (connections != null) {
            connections.getChildren().stream().filter(c -> c.getAttribute() == null).forEach(c -> ids.add(attr(c, "interactorId")));
        }
        return ids;
    }

    @Test
    void listsTheNavigatingInteractorsOfEachPresentation(@TempDir Path dir) throws Exception {
        DisplayTreeNode root = DisplayDocumentFactory.instantiate(GeneratedAui.save(dir)).getDisplayTreeNodeRoot();
        ConnectionInteractorHandler handler = new ConnectionInteractorHandler();
        // calculateMetadata must run before getPresentations and getPresentationIterators give
        // results for this tree.
        handler.calculateMetadata(root);

        Map<String, List<String>> byPresentation = new HashMap<>();
        for (DisplayTreeNode presentation : handler.getPresentations()) {
            List<String> ids = handler.getPresentationIterators(presentation).stream().map(i -> attr(i, "id")).toList();
            // List equality means the handler must also keep the order in which the connections
            // are listed.
            assertEquals(connected(presentation), ids);
            byPresentation.put(attr(presentation, "name"), ids);
        }
        // The generated AUI has five presentations. Only the placeOrder invocation one leads
        // elsewhere, through an interactor whose id looks like P4_Invoke_placeOrder, while the
        // output presentation has an empty list rather than null. The four entries in total are
        // counted over all presentations.
        assertEquals(5, byPresentation.size());
        List<String> invoke = byPresentation.get("Invoke_placeOrder_presentation");
        assertTrue(invoke.size() == 1 && invoke.get(0).matches("P\\d+_Invoke_placeOrder"), invoke.toString());
        assertEquals(List.of(), byPresentation.get("Output__placeOrder_presentation"));
        assertEquals(4, byPresentation.values().stream().mapToInt(List::size).sum());
    }

    @Test
    void aRecalculationForgetsDeletedPresentationsAndOtherNodesHaveNoEntry() {
        AuiDisplayDocument doc = new AuiDisplayDocument();
        DisplayTreeNode root = doc.getDisplayTreeNodeRoot();
        DisplayTreeNode first = find(root, nodeType.PresentationType);
        DisplayTreeNode grouping = DocumentUtils.getInstance().createNodeFromTag(DisplayDocumentTypeEnum.Aui, first, "grouping");
        DisplayTreeNode navigator = DocumentUtils.getInstance().createNodeFromTag(DisplayDocumentTypeEnum.Aui, grouping, "navigator");
        // The navigator sits in a presentation with no connections node, yet it is expected in
        // that presentation's list below.
        DisplayTreeNode second = DocumentUtils.getInstance().createPresentation(DisplayDocumentTypeEnum.Aui, root);
        ConnectionInteractorHandler handler = new ConnectionInteractorHandler();
        handler.calculateMetadata(root);
        assertEquals(List.of(navigator), handler.getPresentationIterators(first));
        // A node that is not a presentation, and null, have no entry and give null.
        assertNull(handler.getPresentationIterators(grouping));
        assertNull(handler.getPresentationIterators(null));

        DocumentUtils.getInstance().deleteNode(first);
        // The recalculation runs after deleteNode, so the presentation list holds only the one
        // still in the tree.
        handler.calculateMetadata(root);
        assertEquals(List.of(second), List.copyOf(handler.getPresentations()));
        assertNull(handler.getPresentationIterators(first));
    }
}
