/*
 * Imports customers.xsd into the shared service repository, both on its own and through
 * invoices.wsdl, which imports it by schemaLocation and gets it as a separate namespace node. A
 * second import of a WSDL whose types changed gives ExistingModified and loads the imported schema
 * as well. The class starts its own resource server through WsdlImportTest.startServer, and
 * cleanRepository removes the customers and invoices namespaces so each test imports afresh. Other
 * tests check how the XSD opener reports errors and that a deep clone of a data type copies its
 * schema content.
 */
package maria.ws;

import static maria.ws.WsdlImportTest.child;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.ConnectException;
import java.net.MalformedURLException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import maria.ws.ServiceNode.NodeType;
import maria.ws.ServiceRepository.CreationResult;
import uri.xs.ComplexType;
import uri.xs.Element;
import uri.xs.Schema;
import uri.xs.Sequence;

/** An XSD imported into the service repository, alone and through a WSDL that imports it. */
class XsdImportTest {

    static final String NS = "urn:maria:test:customers";
    static HttpServer server;
    static String base;

    @BeforeAll
    static void start() throws Exception {
        server = WsdlImportTest.startServer();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/ws/";
    }

    @AfterAll
    static void stop() {
        server.stop(0);
    }

    /**
     * Removes both namespaces these tests create, since the repository is a singleton shared
     * between test classes.
     */
    static ServiceRepository cleanRepository() {
        ServiceRepository repo = ServiceRepository.getServiceRepository();
        repo.getChildren().removeIf(n -> NS.equals(n.getLabel()) || "urn:maria:test:invoices".equals(n.getLabel()));
        return repo;
    }

    @Test
    void importsARemoteXsd() throws Exception {
        ServiceRepository repo = cleanRepository();
        Schema schema = XsdStructureFactory.openRemoteXsdlFile(base + "customers.xsd");
        // Aliases and values are parallel lists: the index of an alias gives its namespace in the
        // values list. The schema declares exactly two.
        assertEquals(2, schema.getNamespaceAlias().size());
        assertEquals(NS, schema.getNamespaceValues().get(schema.getNamespaceAlias().indexOf("c")));
        assertEquals(ServiceNode.W3XSD, schema.getNamespaceValues().get(schema.getNamespaceAlias().indexOf("xs")));

        repo.addXsd(schema, base + "customers.xsd");
        ServiceNode types = repo.searchDataTypeList(repo.getNamespace(NS));
        // The type list holds the Customer and Tier types and then the customer element, in this
        // order.
        assertEquals(List.of("Customer", "Tier", "customer"), types.getChildren().stream().map(ServiceNode::getName).toList());
        ServiceNode customer = repo.searchDataType("Customer", types);
        assertEquals(NodeType.DataType, customer.getType());
        ServiceNode tier = child(customer, "tier");
        assertEquals(NS, tier.getNamespace());
        // tier carries the schema's target namespace, and resolveType leads from it to the Tier
        // type node.
        assertSame(repo.searchDataType("Tier", types), repo.resolveType(tier));
    }

    @Test
    void aWsdlImportingTheXsdFindsItsTypes() throws Exception {
        ServiceRepository repo = cleanRepository();
        String url = base + "invoices.wsdl";
        ServiceRepository.ServiceNodeCreationResult result = repo.addWsdlDefinition(WsdlStructureFactory.openRemoteWsdlFile(url), url);
        assertEquals(CreationResult.New, result.getResult());
        // the imported schema is loaded from its schemaLocation as a namespace of its own
        ServiceNode customers = repo.getNamespace(NS);
        // The namespace's content is the schemaLocation URL it was loaded from; it is index 1 of
        // the result, after the WSDL's own namespace.
        assertEquals(base + "customers.xsd", customers.getContent());
        assertSame(customers, result.getServiceNodes().get(1));

        ServiceNode sendInvoice = repo.searchOperationNode("sendInvoice", child(result.getServiceNodes().get(0), "InvoiceService"));
        // The path starts in the invoices namespace and ends on a node of the customers namespace.
        List<ServiceNode> path = repo.followPath(sendInvoice, "input/invoice/customer/tier", "/");
        assertSame(child(repo.searchDataType("Customer", repo.searchDataTypeList(customers)), "tier"), path.get(path.size() - 1));
    }

    @Test
    void typesAddedByASecondImportLoadTheSchemaTheyImport(@TempDir Path dir) throws Exception {
        ServiceRepository repo = cleanRepository();
        String url = base + "invoices.wsdl";
        // (?s) lets .* span lines, and the greedy match removes everything from the first <types>
        // to the last </types>.
        String withoutTypes = Files.readString(Paths.get(WsdlImportTest.resource("invoices.wsdl"))).replaceAll("(?s)<types>.*</types>", "");
        Path file = Files.writeString(dir.resolve("invoices.wsdl"), withoutTypes);
        // Imported from the local file but registered under the remote URL, so the next import of
        // that URL is compared with it.
        assertEquals(CreationResult.New, repo.addWsdlDefinition(WsdlStructureFactory.openLocalWsdlFile(file.toString()), url).getResult());

        ServiceRepository.ServiceNodeCreationResult again = repo.addWsdlDefinition(WsdlStructureFactory.openRemoteWsdlFile(url), url);
        // The remote copy adds the types, so the result is ExistingModified and the imported
        // schema is loaded at that point.
        assertEquals(CreationResult.ExistingModified, again.getResult());
        assertEquals(base + "customers.xsd", repo.getNamespace(NS).getContent());
    }

    @Test
    void openerReportsWhatCannotBeRead() throws Exception {
        // A 404 gives null, a string without a protocol is rejected with MalformedURLException,
        // and a refused connection throws ConnectException.
        assertNull(XsdStructureFactory.openRemoteXsdlFile(base + "missing.xsd"));
        assertThrows(MalformedURLException.class, () -> XsdStructureFactory.openRemoteXsdlFile("customers.xsd"));
        assertThrows(ConnectException.class,
                () -> XsdStructureFactory.openRemoteXsdlFile("http://127.0.0.1:" + WsdlImportTest.closedPort() + "/customers.xsd"));
    }

    @Test
    void deepCloneOfADataTypeCopiesTheSchemaComponent() throws Exception {
        Schema schema = XsdStructureFactory.openRemoteXsdlFile(base + "customers.xsd");
        // Built without the repository; the namespace's first child holds the data types.
        ServiceNode namespace = ServiceNode.createFromXsd(schema, base + "customers.xsd", new java.util.ArrayList<String>());
        ServiceNode customer = child(namespace.getChildren().get(0), "Customer");

        // clone(true) is the deep clone: its content is a different ComplexType object with the
        // same name, and the child labels match.
        ServiceNode clone = (ServiceNode) customer.clone(true);
        ComplexType copy = (ComplexType) clone.getContent();
        assertNotSame(customer.getContent(), copy);
        assertEquals("Customer", copy.getName());
        assertEquals(customer.getChildren().stream().map(ServiceNode::getLabel).toList(),
                clone.getChildren().stream().map(ServiceNode::getLabel).toList());

        // Renaming the copy's first element leaves the original still named name, so the sequence
        // is copied too, not shared.
        Sequence sequence = copy.getSequence();
        ((Element) sequence.getElementOrGroupOrChoice().get(0)).setName("renamed");
        Element original = (Element) ((ComplexType) customer.getContent()).getSequence().getElementOrGroupOrChoice().get(0);
        assertEquals("name", original.getName());
    }
}
