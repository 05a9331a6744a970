package maria.ws;

import static maria.ws.WsdlImportTest.child;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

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

/** Job 7: a WADL imported into the service repository, browsed and saved back. */
class WadlImportTest {

    static List<String> names(ServiceNode node) {
        return node.getChildren().stream().map(ServiceNode::getName).toList();
    }

    @Test
    void importsWadlBrowsesItAndSavesItBack(@TempDir Path dir) throws Exception {
        String file = WsdlImportTest.resource("shop.wadl");
        String url = Paths.get(file).toUri().toString();
        ServiceRepository repo = ServiceRepository.getServiceRepository();
        repo.getChildren().removeIf(n -> url.equals(n.getLabel()));

        Application app = WadlStructureFactory.openLocalWadlFile(file, url);
        ServiceNodeCreationResult result = repo.addWadlDefinition(app, url);
        assertEquals(CreationResult.New, result.getResult());

        ServiceNode namespace = result.getServiceNodes().get(0);
        assertEquals(ServiceNode.ServiceDefinition.Wadl, namespace.getServiceDefinitionType());
        ServiceNode service = child(namespace, "http://127.0.0.1/shop/");
        assertEquals("shop", service.getLabel());
        assertEquals(List.of("products", "orders/{orderId}"), names(service));
        ServiceNode products = child(service, "products");
        ServiceNode orders = child(service, "orders/{orderId}");
        assertEquals(List.of("listProducts"), names(products));
        assertEquals(List.of("GETorders", "cancelOrder"), names(orders));

        ServiceNode list = child(products, "listProducts");
        List<ServiceNode> limit = repo.followPath(list, "input/limit", "/");
        assertEquals(NodeType.InputParam, limit.get(2).getType());
        assertTrue(limit.get(2).isSimple());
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

        String saved = dir.resolve("saved.wadl").toString();
        assertTrue(WadlStructureFactory.saveToWadlFile(app, saved));
        Application again = WadlStructureFactory.openLocalWadlFile(saved, url);
        assertEquals("customers.xsd", again.getGrammars().getInclude().get(0).getHref());
        assertEquals(Schema.class, again.getGrammars().getAny().get(0).getClass());
        Resources resources = again.getResources().get(0);
        assertEquals("http://127.0.0.1/shop/", resources.getBase());
        Resource ordersResource = resources.getResource().get(1);
        Param orderId = ordersResource.getParam().get(0);
        assertEquals(ParamStyle.TEMPLATE, orderId.getStyle());
        assertTrue(orderId.isRequired());
        Method get = (Method) ordersResource.getMethodOrResource().get(0);
        assertEquals(List.of(200L), get.getResponse().get(0).getStatus());
        Method listProducts = (Method) resources.getResource().get(0).getMethodOrResource().get(0);
        Param limitParam = listProducts.getRequest().getParam().get(1);
        assertEquals("10", limitParam.getDefault());
        assertEquals(new QName(ServiceNode.W3XSD, "int"), limitParam.getType());
        assertEquals(new QName("urn:maria:test:shop", "Product"),
                listProducts.getResponse().get(0).getRepresentation().get(0).getElement());
    }

    @Test
    void opensARemoteWadlAndItsIncludedGrammarFromTheSameServer() throws Exception {
        HttpServer server = WsdlImportTest.startServer();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ws/shop.wadl";
            Application app = WadlStructureFactory.openRemoteWadlFile(url);
            ServiceNode namespace = ServiceRepository.getLocalRepository().addWadlDefinition(app, url).getServiceNodes().get(0);
            ServiceNode customer = ServiceRepository.getLocalRepository().searchDataType("Customer", namespace.getChildren().get(0));
            assertEquals(List.of("name", "email", "tier"), names(customer));
            assertSame(namespace, customer.getParent().getParent());
        } finally {
            server.stop(0);
        }
    }
}
