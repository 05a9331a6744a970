/*
 * Builds a table from each presentation node directly under a given node to the activator and
 * navigator nodes found anywhere beneath it. calculateMetadata fills the table by calling
 * analyzeInteractor on every node below each presentation, and the getters read the result. Until
 * it has run, getPresentationIterators returns null and getPresentations an empty set.
 */
package maria.ui.document.display;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ConnectionInteractorHandler {

    public DisplayTreeNode documentTree = null;
    private HashMap<DisplayTreeNode, List<DisplayTreeNode>> metadataTable = null;
    private DisplayTreeNode previousValue;

    public ConnectionInteractorHandler() {
        this.metadataTable = new HashMap<DisplayTreeNode, List<DisplayTreeNode>>(0);
    }

    /**
     * Clears the table first, so a second call replaces the earlier results instead of adding to
     * them; children of other types are skipped.
     */
    public void calculateMetadata(DisplayTreeNode node) {
        metadataTable.clear();
        for (DisplayTreeNode child : node.getChildren()) {
            switch (child.getDisplayType()) {

                case PresentationType:
                    metadataTable.put(child, new ArrayList<DisplayTreeNode>());
                    for (DisplayTreeNode interactor : child.getChildren()) {
                        analyzeInteractor(child, interactor);
                    }
                    break;
            }
        }//for children

    }

    /**
     * Depth-first walk. pres must already be a key, since its list is fetched from the table.
     * current is added before its children are visited, so nested activators and navigators follow
     * their parents in the list.
     */
    public void analyzeInteractor(DisplayTreeNode pres, DisplayTreeNode current) {
          switch (current.getDisplayType()) {
          case ActivatorType:
          case NavigatorType:
              metadataTable.get(pres).add(current);
              break;
          }
     for (DisplayTreeNode child : current.getChildren()) {
        analyzeInteractor(pres,child );
        }
        }

    /**
     * Restituisce gli attivatori e i navigatori di una presentazione.
     *
     * @param presentation
     * @return Lista degli interattori della presentazione, oppure null.
     */
    public List<DisplayTreeNode> getPresentationIterators(DisplayTreeNode presentation) {

        if (presentation != null) {
            if (this.metadataTable.containsKey(presentation)) {
                return this.metadataTable.get(presentation);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Returns the table's key set view, which changes with later calls to calculateMetadata.
     */
    public Set<DisplayTreeNode> getPresentations() {
        if (metadataTable != null) {
            return this.metadataTable.keySet();
        } else {
            return null;
        }
    }

    private String getAttributeKey(DisplayTreeNode.nodeType type) {
        switch (type) {
            case PresentationType:
                return "name";
            case NavigatorType:
            case ActivatorType:
                return "id";
        }
        return null;
    }
}
