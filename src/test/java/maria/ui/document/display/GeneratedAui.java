package maria.ui.document.display;

import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Path;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import it.cnr.isti.giove.aui.InterfaceType;
import maria.ws.AuiGeneratorTest;
import maria.ws.TaskGeneratorTest;

/** The AUI of the order service of the test resources, made by WSDL import, task generation, presentation task sets and AUI generation. */
public final class GeneratedAui {

    public static final String ORDERS = "urn:maria:test:orders";

    private GeneratedAui() {
    }

    /** WSDL import -> task model -> presentation task sets -> AUI; the generator's log goes into dir. */
    public static InterfaceType generate(Path dir) throws Exception {
        // The generator writes its id!path log to dir/bindingRef.
        return AuiGeneratorTest.generate(TaskGeneratorTest.importService("/ws/orders.wsdl", ORDERS), dir.resolve("bindingRef"));
    }

    /** The generated AUI saved as dir/orders.aui through an AuiDisplayDocument; the file's URI. */
    public static String save(Path dir) throws Exception {
        AuiDisplayDocument doc = new AuiDisplayDocument();
        doc.setAui(generate(dir));
        Path file = dir.resolve("orders.aui");
        DisplayDocumentFactory.saveAs(doc, true, file.toString());
        // A URI string, the form DisplayDocumentFactory.instantiate accepts in the tests.
        return file.toUri().toString();
    }

    /** The node of that display type first met depth first, or null. */
    public static DisplayTreeNode find(DisplayTreeNode node, DisplayTreeNode.nodeType type) {
        if (node.getDisplayType() == type) {
            return node;
        }
        for (DisplayTreeNode child : node.getChildren()) {
            DisplayTreeNode found = find(child, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The value of the named attribute child of a node. */
    public static String attr(DisplayTreeNode node, String name) {
        // This throws if the node has no such attribute child, so callers must know it exists or
        // check first.
        return node.findAttributeChild(name).getValue();
    }

    /** The XML text without blank text nodes and prefix declarations, attributes in name order, to compare content. */
    public static String content(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Namespace awareness lets prefix declarations show up as xmlns: attributes, which strip
        // then removes.
        factory.setNamespaceAware(true);
        Document doc = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        strip(doc.getDocumentElement());
        StringWriter out = new StringWriter();
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc.getDocumentElement()), new StreamResult(out));
        return out.toString();
    }

    private static void strip(Node node) {
        NamedNodeMap attributes = node.getAttributes();
        // The loop runs backwards because removing an item shifts the indices of the ones after
        // it.
        for (int i = attributes.getLength() - 1; i >= 0; i--) {
            if (attributes.item(i).getNodeName().startsWith("xmlns:")) {
                attributes.removeNamedItem(attributes.item(i).getNodeName());
            }
        }
        for (Node child = node.getFirstChild(); child != null;) {
            // The next sibling is read before removal, because a removed child is no longer linked
            // to its siblings.
            Node next = child.getNextSibling();
            // Only whitespace-only text is dropped. Text with content, such as a label string,
            // stays.
            if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().isBlank()) {
                node.removeChild(child);
            } else if (child.getNodeType() == Node.ELEMENT_NODE) {
                strip(child);
            }
            child = next;
        }
    }
}
