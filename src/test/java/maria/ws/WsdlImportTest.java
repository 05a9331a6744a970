/*
 * Imports orders.wsdl into the shared service repository and browses it: namespace, service, port
 * type as an operation list, operations with their parameters, and the data types that parameters
 * resolve to. Paths are followed by name segments and by full references built with
 * createFullPath. Importing the same WSDL again over HTTP gives ExistingEquals with no duplicate
 * namespace. A class-wide HTTP server started before the tests serves the test resources;
 * startServer, resource, closedPort and child are also used by the WADL and XSD import tests.
 */
package maria.ws;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.xmlsoap.schemas.wsdl.TDefinitions;

import com.sun.net.httpserver.HttpServer;

import maria.ws.ServiceNode.NodeType;
import maria.ws.ServiceRepository.CreationResult;
import maria.ws.ServiceRepository.ServiceNodeCreationResult;

/** A WSDL imported into the service repository and browsed. */
class WsdlImportTest {

    /**
     * Namespace label under which orders.wsdl appears in the repository.
     */
    static final String NS = "urn:maria:test:orders";
    static HttpServer server;
    /**
     * Base URL of the server, ending in /ws/, set by start.
     */
    static String base;

    /** Serves the files of src/test/resources/ws on 127.0.0.1, with @BASE@ replaced by its own address; 404 otherwise. */
    static HttpServer startServer() throws IOException {
        // Port 0 lets the system choose a free port; a backlog of 0 takes the system default.
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Used to replace @BASE@, so a served file can refer to other files on this same server,
        // whose port is only known at this point.
        String address = "http://127.0.0.1:" + s.getAddress().getPort() + "/ws";
        s.createContext("/ws/", exchange -> {
            // The request path, for example /ws/orders.wsdl, is used as the classpath resource
            // name as it stands; no resource means 404 with -1, that is, no body.
            try (InputStream in = WsdlImportTest.class.getResourceAsStream(exchange.getRequestURI().getPath())) {
                if (in == null) {
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    // Decoded as UTF-8 for the replacement and encoded again; the header gets the
                    // new byte length, since replacing changes it.
                    byte[] body = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("@BASE@", address)
                            .getBytes(StandardCharsets.UTF_8);
                    exchange.sendResponseHeaders(200, body.length);
                    exchange.getResponseBody().write(body);
                }
            }
            // Closing ends the exchange in both branches.
            exchange.close();
        });
        s.start();
        return s;
    }

    static String resource(String name) throws Exception {
        // Resolves a test resource to a filesystem path; this works only while the resources are
        // plain files, not entries in a jar.
        return Paths.get(WsdlImportTest.class.getResource("/ws/" + name).toURI()).toString();
    }

    /** A port nothing listens on. */
    static int closedPort() throws IOException {
        // Binding port 0 lets the system choose a free port; closing the socket on return releases
        // it, so a later connection there is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * Returns the first child whose name equals the given one, or null; the name must not be null.
     */
    static ServiceNode child(ServiceNode node, String name) {
        for (ServiceNode c : node.getChildren()) {
            if (name.equals(c.getName())) {
                return c;
            }
        }
        return null;
    }

    @BeforeAll
    static void start() throws IOException {
        server = startServer();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/ws/";
    }

    @AfterAll
    static void stop() {
        server.stop(0);
    }

    @Test
    void importsWsdlLocallyAndRemotelyAndBrowsesIt() throws Exception {
        ServiceRepository repo = ServiceRepository.getServiceRepository();
        // Removes any namespace left by another test so this import reports New.
        repo.getChildren().removeIf(n -> NS.equals(n.getLabel()));

        String path = resource("orders.wsdl");
        TDefinitions local = WsdlStructureFactory.openLocalWsdlFile(path);
        ServiceNodeCreationResult first = repo.addWsdlDefinition(local, path);
        assertEquals(CreationResult.New, first.getResult());

        ServiceNode namespace = repo.getNamespace(NS);
        assertSame(first.getServiceNodes().get(0), namespace);
        ServiceNode types = repo.searchDataTypeList(namespace);
        ServiceNode service = child(namespace, "OrderService");
        assertEquals(NodeType.Service, service.getType());
        ServiceNode port = child(service, "OrderPortType");
        assertEquals(NodeType.OperationList, port.getType());
        ServiceNode placeOrder = repo.searchOperationNode("placeOrder", service);
        assertSame(child(port, "placeOrder"), placeOrder);
        assertNotNull(repo.searchOperationNode("getOrderStatus", service));
        List<String> params = new ArrayList<>();
        // Each parameter's label has the form name (direction: type), as the expected list shows.
        for (ServiceNode p : placeOrder.getChildren()) {
            params.add(p.getType() + " " + p.getLabel());
        }
        assertEquals(List.of("InputParam order (input: OrderRequest)", "InputParam express (input: boolean)",
                "OutputParam orderId (output: string)", "Fault reason (fault: string)"), params);
        assertTrue(child(placeOrder, "express").isSimple());

        ServiceNode orderRequest = repo.searchDataType("OrderRequest", types);
        assertEquals(NodeType.DataType, orderRequest.getType());
        // resolveType leads from the order parameter to the OrderRequest data type node itself.
        assertSame(orderRequest, repo.resolveType(child(placeOrder, "order")));
        ServiceNode state = repo.searchDataType("State", types);
        // The enumeration values sit one level below the State type's first child.
        assertEquals(List.of("placed", "shipped"),
                state.getChildren().get(0).getChildren().stream().map(ServiceNode::getName).toList());

        // The result starts with the start node, and the four segments give only three more nodes,
        // as input adds none here. city is the node inside the Address type, so the path goes
        // through type definitions.
        List<ServiceNode> path1 = repo.followPath(placeOrder, "input/order/shipTo/city", "/");
        assertEquals(List.of("placeOrder", "order", "shipTo", "city"), path1.stream().map(ServiceNode::getName).toList());
        assertSame(child(repo.searchDataType("Address", types), "city"), path1.get(3));
        // Goes from the namespace, with no input or output segment, down to total inside the
        // status type.
        List<ServiceNode> path2 = repo.followPath(namespace, "OrderService/OrderPortType/getOrderStatus/status/total", "/");
        assertEquals("total (double)[1..1]", path2.get(path2.size() - 1).getLabel());
        // A segment that matches nothing makes the whole result null.
        assertNull(repo.followPath(placeOrder, "input/order/missing", "/"));

        // The full path is the namespace label and node names joined by /, without an input
        // segment; followInvokeFunctionRef leads back from it to the same node.
        String full = repo.createFullPath(child(placeOrder, "order"), "/");
        assertEquals(NS + "/OrderService/OrderPortType/placeOrder/order", full);
        List<ServiceNode> followed = repo.followInvokeFunctionRef(full);
        assertSame(child(placeOrder, "order"), followed.get(followed.size() - 1));

        // The same WSDL fetched from the HTTP server: the repository recognises equal content,
        // returns the existing namespace and adds none.
        TDefinitions remote = WsdlStructureFactory.openRemoteWsdlFile(base + "orders.wsdl");
        ServiceNodeCreationResult second = repo.addWsdlDefinition(remote, base + "orders.wsdl");
        assertEquals(CreationResult.ExistingEquals, second.getResult());
        assertSame(namespace, second.getServiceNodes().get(0));
        assertEquals(1, repo.getChildren().stream().filter(n -> NS.equals(n.getLabel())).count());
    }

    @Test
    void onlySoapBindingsBringTheirPortTypeIntoTheService(@TempDir Path dir) throws Exception {
        // The SOAP binding element is moved into the HTTP binding namespace; createFromWsdl builds
        // the tree without adding it to the repository, and the service then has no children.
        String wsdl = Files.readString(Paths.get(resource("orders.wsdl")))
                .replace("<binding xmlns=\"http://schemas.xmlsoap.org/wsdl/soap/\"", "<binding xmlns=\"http://schemas.xmlsoap.org/wsdl/http/\"");
        Path file = Files.writeString(dir.resolve("http.wsdl"), wsdl);
        ServiceNode namespace = ServiceNode.createFromWsdl(WsdlStructureFactory.openLocalWsdlFile(file.toString()),
                file.toString(), new ArrayList<String>());
        assertTrue(child(namespace, "OrderService").getChildren().isEmpty());
    }

    @Test
    void openersReportWhatCannotBeRead(@TempDir Path dir) throws Exception {
        // A 404 gives null, a refused connection throws ConnectException, and an unparseable local
        // file throws IllegalArgumentException.
        assertNull(WsdlStructureFactory.openRemoteWsdlFile(base + "missing.wsdl"));
        assertThrows(ConnectException.class,
                () -> WsdlStructureFactory.openRemoteWsdlFile("http://127.0.0.1:" + closedPort() + "/orders.wsdl"));
        Path broken = Files.writeString(dir.resolve("broken.wsdl"), "<definitions");
        assertThrows(IllegalArgumentException.class, () -> WsdlStructureFactory.openLocalWsdlFile(broken.toString()));
    }

    @Test
    void repositoryLoadsAMissingNamespaceFromAWsdlPath() throws Exception {
        ServiceRepository repo = ServiceRepository.getServiceRepository();
        // Emptied first, so the namespace lookup below finds nothing.
        repo.getChildren().removeIf(n -> NS.equals(n.getLabel()));
        assertNull(repo.getNamespace(NS));

        // not a URL: the remote opener gives null and the repository falls back to the local one
        ServiceNode loaded = repo.getNamespace(resource("orders.wsdl"), true);
        // Loading by file path adds the namespace to the repository, so the lookup by label
        // returns the same node.
        assertEquals(NS, loaded.getLabel());
        assertSame(loaded, repo.getNamespace(NS));
    }
}
