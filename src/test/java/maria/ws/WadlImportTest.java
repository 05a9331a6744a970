/*
 * Covers WADL import into the service repository: a local shop.wadl is opened, added, and browsed
 * as namespace, one service per resources base, resources, methods and their parameters, then
 * saved and reopened to check what the file keeps. Other tests open a WADL over HTTP from the test
 * server in WsdlImportTest, follow a reference across two services, check that an absolute https
 * grammar include is requested at its own address, and check how the openers report unreadable
 * input. answerOnce acts as a one-shot raw socket server for answers the HTTP server cannot
 * produce.
 */
package maria.ws;

import static maria.ws.WsdlImportTest.child;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.xml.namespace.QName;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import maria.ws.ServiceNode.NodeType;
import maria.ws.ServiceRepository.CreationResult;
import maria.ws.ServiceRepository.ServiceNodeCreationResult;
import net.java.dev.wadl._2009._02.Application;
import net.java.dev.wadl._2009._02.Method;
import net.java.dev.wadl._2009._02.Param;
import net.java.dev.wadl._2009._02.ParamStyle;
import net.java.dev.wadl._2009._02.Resource;
import net.java.dev.wadl._2009._02.Resources;
import uri.xs.Schema;

/** A WADL imported into the service repository, browsed and saved back. */
class WadlImportTest {

    /**
     * Names of the node's children in their order, for comparing with List.of.
     */
    static List<String> names(ServiceNode node) {
        return node.getChildren().stream().map(ServiceNode::getName).toList();
    }

    /** Accepts one connection on the socket, reads the request, answers with the bytes and closes; done once it has. */
    static CompletableFuture<Void> answerOnce(ServerSocket socket, byte[] answer) {
        // Runs on the common ForkJoinPool. A single read of at most 4096 bytes is taken as the
        // request, whatever it held, and the answer is written without waiting for more. An
        // IOException becomes an UncheckedIOException, which completes the future exceptionally,
        // so a caller's get throws ExecutionException.
        return CompletableFuture.runAsync(() -> {
            try (Socket s = socket.accept()) {
                s.getInputStream().read(new byte[4096]);
                s.getOutputStream().write(answer);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    @Test
    void importsWadlBrowsesItAndSavesItBack(@TempDir Path dir) throws Exception {
        String file = WsdlImportTest.resource("shop.wadl");
        String url = Paths.get(file).toUri().toString();
        ServiceRepository repo = ServiceRepository.getServiceRepository();
        // The repository is a shared singleton; removing any namespace labelled with this URL lets
        // the import below report New instead of an existing result.
        repo.getChildren().removeIf(n -> url.equals(n.getLabel()));

        Application app = WadlStructureFactory.openLocalWadlFile(file, url);
        ServiceNodeCreationResult result = repo.addWadlDefinition(app, url);
        assertEquals(CreationResult.New, result.getResult());

        ServiceNode namespace = result.getServiceNodes().get(0);
        assertEquals(ServiceNode.ServiceDefinition.Wadl, namespace.getServiceDefinitionType());
        // The service node is named by the resources base address and labelled shop.
        ServiceNode service = child(namespace, "http://127.0.0.1/shop/");
        assertEquals("shop", service.getLabel());
        assertEquals(List.of("products", "orders/{orderId}"), names(service));
        ServiceNode products = child(service, "products");
        ServiceNode orders = child(service, "orders/{orderId}");
        assertEquals(List.of("listProducts"), names(products));
        assertEquals(List.of("GETorders", "cancelOrder"), names(orders));

        ServiceNode list = child(products, "listProducts");
        // The third node on the followed path is a simple input parameter.
        List<ServiceNode> limit = repo.followPath(list, "input/limit", "/");
        assertEquals(NodeType.InputParam, limit.get(2).getType());
        assertTrue(limit.get(2).isSimple());
        // The output data node keeps the namespace and local name of the representation's element.
        ServiceNode product = child(child(list, "output"), "Product");
        assertEquals("urn:maria:test:shop", product.getDataNamespace());
        assertEquals("Product", product.getDataName());
        // the resource's template parameter is an input of each of its methods
        for (ServiceNode method : orders.getChildren()) {
            assertEquals(List.of("orderId"), names(child(method, "input")));
        }
        assertEquals(List.of("state"), names(child(child(orders, "GETorders"), "output")));
        assertEquals(List.of("result"), names(child(child(orders, "cancelOrder"), "output")));

        // inline grammar and the included customers.xsd, both in the WADL's types
        ServiceNode types = repo.searchDataTypeList(namespace);
        assertNotNull(repo.searchDataType("Product", types));
        assertNotNull(repo.searchDataType("Customer", types));

        // Round trip: the saved file is reopened and checked for the relative include href, the
        // inline schema unmarshalled as Schema, the template and default parameters, the response
        // status and the representation element.
        String saved = dir.resolve("saved.wadl").toString();
        assertTrue(WadlStructureFactory.saveToWadlFile(app, saved));
        Application again = WadlStructureFactory.openLocalWadlFile(saved, url);
        assertEquals("customers.xsd", again.getGrammars().getInclude().get(0).getHref());
        assertEquals(Schema.class, again.getGrammars().getAny().get(0).getClass());
        Resources resources = again.getResources().get(0);
        assertEquals("http://127.0.0.1/shop/", resources.getBase());
        // Resources keep their order, so index 1 is orders/{orderId}, whose template parameter is
        // required.
        Resource ordersResource = resources.getResource().get(1);
        Param orderId = ordersResource.getParam().get(0);
        assertEquals(ParamStyle.TEMPLATE, orderId.getStyle());
        assertTrue(orderId.isRequired());
        // getMethodOrResource mixes Method and Resource objects, so the entry is cast.
        Method get = (Method) ordersResource.getMethodOrResource().get(0);
        assertEquals(List.of(200L), get.getResponse().get(0).getStatus());
        Method listProducts = (Method) resources.getResource().get(0).getMethodOrResource().get(0);
        // Index 1 of the request parameters carries its default as a string and its type as an XSD
        // QName.
        Param limitParam = listProducts.getRequest().getParam().get(1);
        assertEquals("10", limitParam.getDefault());
        assertEquals(new QName(ServiceNode.W3XSD, "int"), limitParam.getType());
        assertEquals(new QName("urn:maria:test:shop", "Product"),
                listProducts.getResponse().get(0).getRepresentation().get(0).getElement());
    }

    @Test
    void opensARemoteWadlAndItsIncludedGrammarFromTheSameServer() throws Exception {
        // Reuses the resource server from WsdlImportTest; the finally block stops it even if an
        // assertion fails.
        HttpServer server = WsdlImportTest.startServer();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ws/shop.wadl";
            Application app = WadlStructureFactory.openRemoteWadlFile(url);
            ServiceNode namespace = ServiceRepository.getLocalRepository().addWadlDefinition(app, url).getServiceNodes().get(0);
            // Customer, from the included customers.xsd, is found under the namespace's first
            // child, and its grandparent is the WADL's namespace node: the included grammar joins
            // that namespace instead of getting one of its own.
            ServiceNode customer = ServiceRepository.getLocalRepository().searchDataType("Customer", namespace.getChildren().get(0));
            assertEquals(List.of("name", "email", "tier"), names(customer));
            assertSame(namespace, customer.getParent().getParent());
            // the repository tries the address as a WSDL first, then as a WADL
            assertEquals(ServiceNode.ServiceDefinition.Wadl, ServiceRepository.getLocalRepository().getNamespace(url, true).getServiceDefinitionType());
        } finally {
            server.stop(0);
        }
    }

    @Test
    void aReferenceIsFollowedIntoTheServiceWhoseResourceMatches() throws Exception {
        String file = WsdlImportTest.resource("shop-admin.wadl");
        String url = Paths.get(file).toUri().toString();
        ServiceRepository repo = ServiceRepository.getLocalRepository();
        repo.addWadlDefinition(WadlStructureFactory.openLocalWadlFile(file, url), url);
        // the first service's base is a prefix of the reference but has no such resource
        List<ServiceNode> followed = repo.followInvokeFunctionRef("http://127.0.0.1/shop/admin/users");
        // skip(1) drops the first node of the result; the rest is the admin service's base and its
        // /users resource.
        assertEquals(List.of("http://127.0.0.1/shop/admin/", "/users"), followed.stream().skip(1).map(ServiceNode::getName).toList());
    }

    @Test
    void anIncludedGrammarAtAnAbsoluteHttpsAddressIsFetchedThere(@TempDir Path dir) throws Exception {
        // Port 0 picks a free loopback port, and a backlog of 1 is enough for the single
        // connection. The socket answers with no bytes, because the test only needs to see the
        // connection arrive.
        try (ServerSocket tls = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            CompletableFuture<Void> reached = answerOnce(tls, new byte[0]);
            Path wadl = Files.writeString(dir.resolve("secure.wadl"), "<application xmlns=\"http://wadl.dev.java.net/2009/02\"><grammars>"
                    + "<include href=\"https://127.0.0.1:" + tls.getLocalPort() + "/customers.xsd\"/></grammars>"
                    + "<resources base=\"http://127.0.0.1/secure/\"/></application>");
            String url = wadl.toUri().toString();
            ServiceNode.createFromWadl(WadlStructureFactory.openLocalWadlFile(wadl.toString(), url), url, new ArrayList<String>());
            // Throws TimeoutException if no connection reached the socket within five seconds, so
            // passing shows the include was requested at its absolute address.
            reached.get(5, TimeUnit.SECONDS);
        }
    }

    @Test
    void openersReportWhatCannotBeRead(@TempDir Path dir) throws Exception {
        // A missing local file is reported by throwing FileNotFoundException.
        assertThrows(FileNotFoundException.class,
                () -> WadlStructureFactory.openLocalWadlFile(dir.resolve("missing.wadl").toString(), null));

        // the whole document arrives, then the transfer breaks off before its last chunk
        byte[] wadl = Files.readAllBytes(Paths.get(WsdlImportTest.resource("shop.wadl")));
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        // The chunk size is the whole document's length in hex, followed by the body; no
        // chunk-ending CRLF or final zero chunk follows before the socket closes.
        answer.write(("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n" + Integer.toHexString(wadl.length) + "\r\n")
                .getBytes(StandardCharsets.US_ASCII));
        answer.write(wadl);
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            answerOnce(socket, answer.toByteArray());
            // The opener returns null for the broken transfer instead of a document parsed from
            // the bytes it did receive.
            assertNull(WadlStructureFactory.openRemoteWadlFile("http://127.0.0.1:" + socket.getLocalPort() + "/shop.wadl"));
        }
    }
}
