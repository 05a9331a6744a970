/*
 * Round-trips XML Schema objects through the display tree: createDisplayTreeNode turns a Schema
 * into nodes under a given parent, and DisplayTreeNodeToSchema builds a Schema back from the
 * schema node. Each test compares the JAXB-marshalled text before and after. The sources are the
 * data part of the generated order AUI, saved and reopened, and two XSD resources unmarshalled
 * directly. One test also edits attribute children of the tree and expects those edits in the
 * rebuilt schema.
 */
package maria.ui.document.display;

import static maria.ui.document.display.GeneratedAui.attr;
import static maria.ui.document.display.GeneratedAui.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringWriter;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import it.cnr.isti.giove.aui.DataType;
import maria.ui.document.display.DisplayTreeNode.nodeType;
import uri.xs.Schema;

/** The data model of an AUI shown as XML Schema nodes of the display tree and written back. */
class XsdDisplayDocumentTest {

    /**
     * Both sides of each comparison are marshalled with the same context and default settings, so
     * their texts differ only where the content differs.
     */
    static String marshal(Schema schema) throws Exception {
        StringWriter out = new StringWriter();
        JAXBContext.newInstance("uri.xs").createMarshaller().marshal(schema, out);
        return out.toString();
    }

    @Test
    void theDataOfTheGeneratedAuiGoesToXsdNodesAndBack(@TempDir Path dir) throws Exception {
        // The AUI is saved to the temp directory and opened again by its URI, so the schema under
        // test is the one read back from the file.
        DisplayTreeNode root = DisplayDocumentFactory.instantiate(GeneratedAui.save(dir)).getDisplayTreeNodeRoot();
        // The first DataType node found depth first holds the AUI's DataType as its user object,
        // and its any content is expected to be a Schema.
        Schema schema = (Schema) ((DataType) find(root, nodeType.DataType).getUserObject()).getAny();

        // A bare node is used only to receive the created subtree; the schema node is its first
        // child.
        DisplayTreeNode parent = new DisplayTreeNode();
        XsdDisplayDocument.createDisplayTreeNode(schema, parent);
        DisplayTreeNode schemaNode = parent.getChildren().get(0);
        assertEquals(nodeType.Schema, schemaNode.getDisplayType());
        // Compared as a set because the order of the types is not asserted; a node's toString has
        // the form "kind: name".
        assertEquals(Set.of("complexType: ns1_orders_OrderPortType_placeOrder", "complexType: ns1_OrderRequest",
                "complexType: ns1_Address", "complexType: ns1_orders_OrderPortType_getOrderStatus", "complexType: ns1_OrderStatus"),
                schemaNode.getChildren().stream().map(DisplayTreeNode::toString).collect(Collectors.toSet()));
        DisplayTreeNode request = schemaNode.getChildren().stream().filter(c -> "complexType: ns1_OrderRequest".equals(c.toString()))
                .findFirst().get();
        // Attribute children are dropped so that only the elements are compared, and those must
        // keep their schema order.
        DisplayTreeNode sequence = find(request, nodeType.Sequence);
        assertEquals(List.of("element: product", "element: quantity", "element: shipTo"),
                sequence.getChildren().stream().filter(c -> c.getAttribute() == null).map(DisplayTreeNode::toString).toList());

        // Marshalling both Schema objects to the same text shows that the round trip lost nothing.
        assertEquals(marshal(schema), marshal(XsdDisplayDocument.DisplayTreeNodeToSchema(schemaNode)));
    }

    @Test
    void simpleTypesFacetsOccurrencesAndSchemaAttributesSurviveAndTreeEditsAreWritten() throws Exception {
        Path xsd = Paths.get(getClass().getResource("/ws/customers.xsd").toURI());
        Schema schema = (Schema) JAXBContext.newInstance("uri.xs").createUnmarshaller().unmarshal(xsd.toFile());
        DisplayTreeNode parent = new DisplayTreeNode();
        XsdDisplayDocument.createDisplayTreeNode(schema, parent);
        DisplayTreeNode schemaNode = parent.getChildren().get(0);
        // The fixture's target namespace, enumeration and minOccurs are checked to be present, so
        // the equality above also shows that they survive the round trip.
        String before = marshal(schema);
        assertEquals(before, marshal(XsdDisplayDocument.DisplayTreeNodeToSchema(schemaNode)));
        assertTrue(before.contains("targetNamespace=\"urn:maria:test:customers\"") && before.contains("<xs:enumeration value=\"silver\"/>")
                && before.contains("minOccurs=\"0\""), before);

        // The first SimpleType's name and the first Enumeration's value are edited. The expected
        // text swaps every quoted exact "Tier" and "gold", so each must appear as a whole
        // attribute value only where the edited node writes it.
        find(schemaNode, nodeType.SimpleType).findAttributeChild("name").setValue("Level");
        find(schemaNode, nodeType.Enumeration).findAttributeChild("value").setValue("platinum");
        assertEquals(before.replace("\"Tier\"", "\"Level\"").replace("\"gold\"", "\"platinum\""),
                marshal(XsdDisplayDocument.DisplayTreeNodeToSchema(schemaNode)));
    }

    @Test
    void notationsIncludesImportsUnionMembersPatternsAndElementBlocksAreShownAndSurvive() throws Exception {
        Path xsd = Paths.get(getClass().getResource("/display/xsd-constructs.xsd").toURI());
        Schema schema = (Schema) JAXBContext.newInstance("uri.xs").createUnmarshaller().unmarshal(xsd.toFile());
        DisplayTreeNode parent = new DisplayTreeNode();
        XsdDisplayDocument.createDisplayTreeNode(schema, parent);
        DisplayTreeNode schemaNode = parent.getChildren().get(0);
        assertEquals("common.xsd", attr(find(schemaNode, nodeType.Include), "schemaLocation"));
        assertEquals("urn:maria:test:other", attr(find(schemaNode, nodeType.Import), "namespace"));
        assertEquals("[A-Z]{2}", attr(find(schemaNode, nodeType.Pattern), "value"));
        // getType of a Pattern node is expected to give the facet name.
        assertEquals("pattern", find(schemaNode, nodeType.Pattern).getType());
        assertEquals("substitution", attr(find(schemaNode, nodeType.Element), "block"));

        String before = marshal(schema);
        String after = marshal(XsdDisplayDocument.DisplayTreeNodeToSchema(schemaNode));
        assertTrue(after.contains("<xs:notation name=\"gif\" public=\"image/gif\"/>"), after);
        assertTrue(after.contains("<xs:include schemaLocation=\"common.xsd\"/>") && after.contains("<xs:import namespace=\"urn:maria:test:other\""), after);
        assertTrue(after.contains("<xs:union memberTypes=\"c:Code xs:int\"/>"), after);
        assertTrue(after.contains("block=\"substitution\""), after);
        // Besides the particular constructs above, the whole marshalled schema must come back
        // unchanged.
        assertEquals(before, after);
    }
}
