/*
 * Tests the AUI document type from file to display tree and back. DisplayDocumentFactory picks a
 * document's type from its file name and root element, and an AUI built by GeneratedAui is saved,
 * reopened as a tree of DisplayTreeNode, edited through an attribute node and saved again. A new
 * or loaded AuiDisplayDocument must write back the XML it holds. The helpers ids and tasks turn a
 * tree into lists that can be compared with what JAXB marshals. The helper write puts a text into
 * the JUnit temporary folder and returns its file URI, which is the form these tests hand to
 * getDocumentType and instantiate.
 */
package maria.ui.document.display;

import static maria.ui.document.display.GeneratedAui.attr;
import static maria.ui.document.display.GeneratedAui.content;
import static maria.ui.document.display.GeneratedAui.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileNotFoundException;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import it.cnr.isti.giove.aui.InterfaceType;
import it.cnr.isti.giove.aui.PresentationType;
import maria.ui.document.display.DisplayTreeNode.nodeType;

/** The AUI: a document's type from its file; the AUI as a display tree, saved and opened again. */
class AuiDocumentTest {

    /** The ids of the nodes of that display type, depth first. */
    static List<String> ids(DisplayTreeNode node, nodeType type) {
        // Collects in pre-order: a matching node is listed before any matches among its
        // descendants, and children are visited in their tree order, so the list follows the order
        // of the elements in the document. For a grouping g holding a text_edit t, asking for
        // GroupingType gives [g] and asking for TextEditType gives [t].
        List<String> ids = new ArrayList<>();
        if (node.getDisplayType() == type) {
            ids.add(attr(node, "id"));
        }
        node.getChildren().forEach(c -> ids.addAll(ids(c, type)));
        return ids;
    }

    /** The task part of interactor ids, sorted. */
    static List<String> tasks(List<String> ids) {
        // Only a leading P, its digits and one underscore are removed, so P3_Enter_placeOrder_city
        // becomes Enter_placeOrder_city, and an id without that prefix is kept whole. Sorting
        // makes the result independent of which presentation holds the interactor.
        return ids.stream().map(id -> id.replaceFirst("^P\\d+_", "")).sorted().toList();
    }

    static String write(Path dir, String name, String text) throws Exception {
        // Files.writeString returns the path it wrote, so the text is on disk before its URI is
        // returned.
        return Files.writeString(dir.resolve(name), text).toUri().toString();
    }

    @Test
    void tellsTheTypeOfADocumentFromItsFile(@TempDir Path dir) throws Exception {
        // The generated AUI, a desktop CUI known by its type value cui-desktop, and a WSDL
        // resource whose root is not a MARIA interface, which comes out UnManaged.
        assertEquals(DisplayDocumentTypeEnum.Aui, DisplayDocumentFactory.getDocumentType(GeneratedAui.save(dir)));
        assertEquals(DisplayDocumentTypeEnum.DesktopCui, DisplayDocumentFactory.getDocumentType(write(dir, "d.cui",
                "<interface xmlns=\"http://giove.isti.cnr.it\" type=\"cui-desktop\"><presentation name=\"P\"/></interface>")));
        // Going from the resource URL through a Path gives a file URI of the same form as the
        // other inputs.
        String wsdl = Paths.get(getClass().getResource("/ws/orders.wsdl").toURI()).toUri().toString();
        assertEquals(DisplayDocumentTypeEnum.UnManaged, DisplayDocumentFactory.getDocumentType(wsdl));
    }

    @Test
    void theTypeComesFromTheRootInTheMariaNamespaceOrFromAVxmlName(@TempDir Path dir) throws Exception {
        // a prefix bound to the MARIA namespace, and the underscore spelling
        assertEquals(DisplayDocumentTypeEnum.VocalCui, DisplayDocumentFactory.getDocumentType(write(dir, "v.xml",
                "<m:interface xmlns:m=\"http://giove.isti.cnr.it\" type=\"cui_vocal\"/>")));
        // The root must be in the MARIA namespace: type="aui" in another namespace is not enough,
        // and a root with no type attribute is not recognised either.
        assertEquals(DisplayDocumentTypeEnum.UnManaged, DisplayDocumentFactory.getDocumentType(write(dir, "other.xml",
                "<interface xmlns=\"urn:other\" type=\"aui\"/>")));
        assertEquals(DisplayDocumentTypeEnum.UnManaged, DisplayDocumentFactory.getDocumentType(write(dir, "untyped.xml",
                "<interface xmlns=\"http://giove.isti.cnr.it\"/>")));
        // A file that does not exist gives UnManaged rather than an exception.
        assertEquals(DisplayDocumentTypeEnum.UnManaged, DisplayDocumentFactory.getDocumentType(dir.resolve("missing.aui").toUri().toString()));
        // The .vxml name wins over the root, which says aui.
        assertEquals(DisplayDocumentTypeEnum.Vxml, DisplayDocumentFactory.getDocumentType(write(dir, "page.vxml",
                "<interface xmlns=\"http://giove.isti.cnr.it\" type=\"aui\"/>")));
    }

    @Test
    void theGeneratedAuiIsSavedOpenedAsATreeEditedAndSavedBack(@TempDir Path dir) throws Exception {
        InterfaceType aui = GeneratedAui.generate(dir);
        StringWriter generated = new StringWriter();
        // The context path lists two packages separated by a colon, so JAXB knows the classes of
        // both when marshalling. The text it produces is the reference for the saved file and for
        // the ids below.
        JAXBContext.newInstance("it.cnr.isti.giove.aui:uri.xs").createMarshaller().marshal(aui, generated);
        AuiDisplayDocument doc = new AuiDisplayDocument();
        doc.setAui(aui);
        Path file = dir.resolve("orders.aui");
        DisplayDocumentFactory.saveAs(doc, true, file.toString());
        // The file written by saveAs must hold the same elements, attributes and text as JAXB's
        // own output.
        assertEquals(content(generated.toString()), content(Files.readString(file)));

        DisplayDocument opened = DisplayDocumentFactory.instantiate(file.toUri().toString());
        assertInstanceOf(AuiDisplayDocument.class, opened);
        DisplayTreeNode root = opened.getDisplayTreeNodeRoot();
        List<String> presentations = new ArrayList<>();
        // Attribute nodes are children too. They are the ones whose getAttribute is not null, so
        // the first child without one is the presentation's first element, which must be its
        // grouping.
        for (DisplayTreeNode child : root.getChildren()) {
            if (child.getDisplayType() == nodeType.PresentationType) {
                presentations.add(attr(child, "name"));
                assertEquals(nodeType.GroupingType, child.getChildren().stream().filter(c -> c.getAttribute() == null).findFirst().get()
                        .getDisplayType());
            }
        }
        // The presentations appear in the tree in the same order and with the same names as in the
        // JAXB model.
        assertEquals(aui.getPresentation().stream().map(PresentationType::getName).toList(), presentations);
        // each interactor and grouping of the AUI is a node, in the document's order; ids are P<presentation>_<task>
        for (nodeType type : List.of(nodeType.GroupingType, nodeType.TextEditType, nodeType.NumericalEditFullType,
                nodeType.SingleChoiceType, nodeType.NavigatorType, nodeType.ActivatorType, nodeType.DescriptionType)) {
            // The first node of each type gives the element name. The regular expression collects
            // every id of that element from the marshalled text in document order, and the tree's
            // pre-order ids must equal that list, which checks both count and order. It only
            // matches elements whose first attribute is id.
            String tag = find(root, type).getTag();
            assertEquals(Pattern.compile("<" + tag + " id=\"([^\"]+)\"").matcher(generated.toString()).results().map(r -> r.group(1)).toList(),
                    ids(root, type), tag);
        }
        // These are the parameters of the two WSDL operations, for example Enter_placeOrder_city,
        // compared after stripping the P<number>_ prefix and sorting.
        assertEquals(List.of("Enter_getOrderStatus_orderId", "Enter_placeOrder_city", "Enter_placeOrder_product", "Enter_placeOrder_street"),
                tasks(ids(root, nodeType.TextEditType)));
        assertEquals(List.of("Enter_placeOrder_quantity"), tasks(ids(root, nodeType.NumericalEditFullType)));
        assertEquals(List.of("Enter_placeOrder_express"), tasks(ids(root, nodeType.SingleChoiceType)));
        assertEquals(List.of("Invoke_getOrderStatus", "Invoke_placeOrder"), tasks(ids(root, nodeType.ActivatorType)));
        assertEquals(2, ids(root, nodeType.NavigatorType).size());
        assertEquals(4, ids(root, nodeType.DescriptionType).size());
        assertEquals(10, ids(root, nodeType.GroupingType).size());
        // The data section holds a Schema node, and one of that node's children prints as a
        // complex type taken from the WSDL.
        DisplayTreeNode data = find(root, nodeType.DataType);
        assertEquals(nodeType.Schema, data.getChildren().get(0).getDisplayType());
        assertTrue(data.getChildren().get(0).getChildren().stream().anyMatch(c -> "complexType: ns1_OrderRequest".equals(c.toString())));
        // The reopened document's own serialisation matches the file it was read from.
        assertEquals(content(Files.readString(file)), content(opened.toString()));

        // an attribute edited in the tree is in the file saved to the document's own URI
        DisplayTreeNode edit = find(root, nodeType.TextEditType);
        // setValue on the attribute node is the edit itself. save with no file name then writes to
        // the URI the document was opened from.
        edit.findAttributeChild("enabled").setValue("true");
        DisplayDocumentFactory.save(opened, true);
        // The saved element keeps its attributes in the order id, dataReference, enabled and stays
        // self-closing. The file text is the failure message.
        assertTrue(Files.readString(file).contains("<text_edit id=\"" + attr(edit, "id") + "\" dataReference=\""
                + attr(edit, "dataReference") + "\" enabled=\"true\"/>"), Files.readString(file));
        // Opening the file again shows that the value reached disk, not only the tree in memory.
        DisplayTreeNode reopened = DisplayDocumentFactory.instantiate(file.toUri().toString()).getDisplayTreeNodeRoot();
        assertEquals("true", attr(find(reopened, nodeType.TextEditType), "enabled"));
    }

    @Test
    void aNewDocumentHasOnePresentationAndLoadReadsXml() throws Exception {
        AuiDisplayDocument doc = new AuiDisplayDocument();
        // A new document starts with one presentation named Presentation 1.
        assertEquals(content("<interface xmlns=\"http://giove.isti.cnr.it\" type=\"aui\"><presentation name=\"Presentation 1\"/></interface>"),
                content(doc.toString()));
        String xml = "<interface xmlns=\"http://giove.isti.cnr.it\" type=\"aui\"><presentation name=\"A\"><grouping id=\"g\">"
                + "<text_edit id=\"t\" dataReference=\"data:x\"/></grouping></presentation><presentation name=\"B\"/></interface>";
        // load replaces that content with the given XML, here two presentations, one of which
        // holds a grouping with a text_edit.
        doc.load(xml);
        assertEquals(List.of("t"), ids(doc.getDisplayTreeNodeRoot(), nodeType.TextEditType));
        assertEquals(content(xml), content(doc.toString()));
    }

    @Test
    void aBrokenAuiIsRefusedAndAFileOfAnotherKindGivesNoDocument(@TempDir Path dir) throws Exception {
        // The root is never closed. The type is still found from the root, but building the
        // document fails with the message checked below.
        String broken = write(dir, "broken.aui", "<interface xmlns=\"http://giove.isti.cnr.it\" type=\"aui\"><presentation name=\"A\">");
        assertEquals(DisplayDocumentTypeEnum.Aui, DisplayDocumentFactory.getDocumentType(broken));
        Exception e = assertThrows(Exception.class, () -> DisplayDocumentFactory.instantiate(broken));
        assertEquals("Impossible to load data", e.getMessage());
        // A root outside the MARIA namespace yields null from instantiate instead of an exception.
        assertNull(DisplayDocumentFactory.instantiate(write(dir, "other.xml", "<interface xmlns=\"urn:other\" type=\"aui\"/>")));
        // a file that cannot be read, and a save that cannot be written, are reported
        assertThrows(FileNotFoundException.class, () -> new AuiDisplayDocument(dir.resolve("missing.aui").toString()));
        // Saving into a folder that does not exist is reported as IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new AuiDisplayDocument().save(dir.resolve("no/such.aui").toFile(), true));
    }

    @Test
    void complexConnectionsAndValidationRulesAreWrittenBackAsRead() throws Exception {
        String xml = "<interface xmlns=\"http://giove.isti.cnr.it\" type=\"aui\"><presentation name=\"A\"><grouping id=\"g\">"
                + "<activator id=\"go\"><events><activation><handler><script>"
                + "<validation interactorId=\"t\"><external_function name=\"known\"/></validation>"
                + "<validation interactorId=\"t\"><property_condition interactorId=\"t\" propertyName=\"enabled\"/></validation>"
                + "</script></handler></activation></events></activator></grouping><connections>"
                + "<complex_conn id=\"c\"><elementary_conn interactorId=\"go\" presentationName=\"B\"/></complex_conn>"
                + "</connections></presentation><presentation name=\"B\"/></interface>";
        JAXBContext context = JAXBContext.newInstance("it.cnr.isti.giove.aui:uri.xs");
        StringWriter saved = new StringWriter();
        // The JAXB binding alone, with no display tree, must keep both kinds of validation rule
        // (external_function and property_condition) and a complex connection holding an
        // elementary one.
        context.createMarshaller().marshal(context.createUnmarshaller().unmarshal(new StringReader(xml)), saved);
        assertEquals(content(xml), content(saved.toString()));
    }
}
