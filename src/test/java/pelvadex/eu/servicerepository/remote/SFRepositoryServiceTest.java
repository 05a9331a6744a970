/*
 * Publishes SFRepositoryServiceStandIn as a JAX-WS endpoint on the JDK HttpServer, bound to
 * loopback on a free port, once before all tests. The generated client is then pointed at that
 * endpoint's WSDL URL. The first test drives the client port through round trips: storing,
 * listing, fetching and deleting annotation models; registering a WSDL file and listing its
 * services and operations; and storing default parameters. The second test checks that
 * setWsdlLocation refuses a string that is not a URL. The server, the endpoint and the WSDL
 * location are static state shared by both tests and released after them.
 */
package pelvadex.eu.servicerepository.remote;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.ws.Endpoint;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import pelvadex.eu.servicerepository.remote.xsd.ObjectFactory;
import pelvadex.eu.servicerepository.remote.xsd.SFRepositoryOperationDef;
import pelvadex.eu.servicerepository.remote.xsd.SFRepositoryParam;
import pelvadex.eu.servicerepository.remote.xsd.SFRepositoryServiceDef;

/** The repository client against the in-memory stand-in server on 127.0.0.1. */
class SFRepositoryServiceTest {

    /**
     * The context path where the endpoint is published; appending "?wsdl" to it gives the client's
     * WSDL address.
     */
    private static final String PATH = "/AnnotationRepository/services/SFRepositoryService";
    private static HttpServer server;
    private static Endpoint endpoint;
    private static String wsdl;

    @BeforeAll
    static void startStandIn() throws Exception {
        // Port 0 lets the operating system choose a free port, which is read back after start; a
        // backlog of 0 selects the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // no executor: requests are handled one after the other on the server's own thread, so a
        // one-way call (acknowledged before it runs) is done before the next call is handled
        endpoint = Endpoint.create(new SFRepositoryServiceStandIn());
        endpoint.publish(server.createContext(PATH));
        server.start();
        wsdl = "http://127.0.0.1:" + server.getAddress().getPort() + PATH + "?wsdl";
    }

    @AfterAll
    static void stopStandIn() {
        // The endpoint is stopped before the server that carries its context.
        endpoint.stop();
        server.stop(0);
    }

    /**
     * setWsdlLocation is static and so shared by every client, which is why it is set to the local
     * server before each service is created. It returns true when the location is accepted.
     */
    private static SFRepositoryServicePortType port() {
        assertTrue(SFRepositoryService.setWsdlLocation(wsdl));
        return new SFRepositoryService().getSFRepositoryServiceHttpSoap11Endpoint();
    }

    @Test
    void storesListsFetchesAndDeletesAnnotationModels(@TempDir Path dir) throws Exception {
        // No repository is created beforehand: the first setAnnotationModel call brings "repoA"
        // into being.
        SFRepositoryServicePortType port = port();
        port.setAnnotationModel("repoA", "weather.annotations", "http://example.org/weather.annotations", "<AnnotationModel a='1'/>");
        port.setAnnotationModel("repoA", "maps.annotations", "http://example.org/maps.annotations", "<AnnotationModel a='2'/>");
        // Names are listed in the order they were stored, so weather comes before maps.
        assertEquals(List.of("weather.annotations", "maps.annotations"), port.getAnnotationModelsLists("repoA"));
        assertEquals("<AnnotationModel a='2'/>", port.getAnnotationModel("repoA", "maps.annotations"));
        assertEquals("http://example.org/maps.annotations", port.getAnnotationModelURL("repoA", "maps.annotations"));
        port.deleteAnnotationModel("repoA", "weather.annotations");
        // The removal must already be visible to the next call made after deleteAnnotationModel.
        assertEquals(List.of("maps.annotations"), port.getAnnotationModelsLists("repoA"));
        assertNull(port.getAnnotationModel("repoA", "weather.annotations"));
        // An unknown repository gives null, just as an unknown model does.
        assertNull(port.getAnnotationModel("noSuchRepo", "maps.annotations"));
        // getRepositoriesList wraps the names in a response object; contains is used so that any
        // other repository does not affect the check.
        assertTrue(port.getRepositoriesList().getReturn().contains("repoA"));

        // The WSDL is written to a temporary file and passed as a file: URI. The server side reads
        // that URI itself, which works here because it runs in the same JVM.
        Path file = dir.resolve("weather.wsdl");
        Files.writeString(file, WEATHER_WSDL);
        String url = file.toUri().toString();
        port.createWSDLFile("repoA", "weather.wsdl", url);
        // The URL the file was registered with comes back unchanged.
        assertEquals(url, port.getWSDLFileToURL("repoA", "weather.wsdl"));
        List<SFRepositoryServiceDef> services = port.getServiceList("repoA");
        // Service names come from the WSDL's service elements and are wrapped as JAXB elements,
        // hence getValue().
        assertEquals(List.of("WeatherService"), services.stream().map(s -> s.getServiceModelName().getValue()).collect(Collectors.toList()));
        List<SFRepositoryOperationDef> ops = port.getOperationList("repoA", "WeatherService");
        // Operations are taken from WeatherBinding, the binding that the port of WeatherService
        // uses, in document order.
        assertEquals(List.of("getForecast", "getTemperature"), ops.stream().map(o -> o.getOperationModelName().getValue()).collect(Collectors.toList()));

        // The optional fields of SFRepositoryParam are JAXB elements, which the ObjectFactory
        // creates.
        ObjectFactory xsd = new ObjectFactory();
        SFRepositoryParam params = new SFRepositoryParam();
        params.setLanguage(xsd.createSFRepositoryParamLanguage("it"));
        params.setPlatform(xsd.createSFRepositoryParamPlatform("MobileLarge"));
        port.setDefaultParameters("repoA", params);
        // The parameters make a full SOAP round trip before being compared.
        SFRepositoryParam back = port.getDefaultParameters("repoA");
        assertEquals("it", back.getLanguage().getValue());
        assertEquals("MobileLarge", back.getPlatform().getValue());
    }

    @Test
    void wsdlLocationThatIsNoUrlIsRefused() {
        // A valid location is set first, so the state after the refused call is known.
        assertTrue(SFRepositoryService.setWsdlLocation(wsdl));
        // "nosuchscheme" is not a protocol Java can build a URL for, so the location is refused
        // and false is returned.
        assertFalse(SFRepositoryService.setWsdlLocation("nosuchscheme://x"));
        // the location set before stays
        assertNotNull(new SFRepositoryService().getSFRepositoryServiceHttpSoap11Endpoint());
    }

    /**
     * A minimal WSDL 1.1 document: one port type and one binding with two operations, and one
     * service. Its soap:address is never called by the test.
     */
    private static final String WEATHER_WSDL = """
            <definitions xmlns="http://schemas.xmlsoap.org/wsdl/" xmlns:soap="http://schemas.xmlsoap.org/wsdl/soap/"
                         xmlns:tns="urn:weather" targetNamespace="urn:weather" name="Weather">
              <message name="req"/><message name="res"/>
              <portType name="WeatherPort">
                <operation name="getForecast"><input message="tns:req"/><output message="tns:res"/></operation>
                <operation name="getTemperature"><input message="tns:req"/><output message="tns:res"/></operation>
              </portType>
              <binding name="WeatherBinding" type="tns:WeatherPort">
                <soap:binding style="document" transport="http://schemas.xmlsoap.org/soap/http"/>
                <operation name="getForecast"/>
                <operation name="getTemperature"/>
              </binding>
              <service name="WeatherService">
                <port name="WeatherPort" binding="tns:WeatherBinding"><soap:address location="http://127.0.0.1/weather"/></port>
              </service>
            </definitions>
            """;
}
