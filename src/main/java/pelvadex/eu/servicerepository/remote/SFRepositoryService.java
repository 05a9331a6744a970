/*
 * Builds JAX-WS client proxies for the repository service. A static initializer resolves the
 * default WSDL URL into a shared static field, which setWsdlLocation can replace and which the
 * no-argument constructor reads when an instance is created, so a new location must be set before
 * constructing. Each getter asks Service.getPort for an SFRepositoryServicePortType proxy bound to
 * one named port: SOAP 1.1, SOAP 1.2 or plain HTTP, with or without extra WebServiceFeature
 * settings.
 */
package pelvadex.eu.servicerepository.remote;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "SFRepositoryService", 
                  targetNamespace = "http://remote.servicerepository.eu.pelvadex", 
                  wsdlLocation = "http://203.0.113.10:8080/AnnotationRepository/services/SFRepositoryService?wsdl") 
public class SFRepositoryService extends Service {

    /**
     * Shared across the JVM; only the no-argument constructor reads it, so instances built earlier
     * keep the location they were given. It stays null if the static initializer fails.
     */
    private static URL SFREPOSITORYSERVICE_WSDL_LOCATION;
    private static final Logger logger = Logger.getLogger(SFRepositoryService.class.getName());

    static {
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = SFRepositoryService.class.getResource(".");
            // When the second argument is an absolute URL, java.net.URL ignores the base, so the
            // base only matters for relative specs.
            url = new URL(baseUrl, "http://203.0.113.10:8080/AnnotationRepository/services/SFRepositoryService?wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'http://203.0.113.10:8080/AnnotationRepository/services/SFRepositoryService?wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // On MalformedURLException url is still null, so the default constructor would then pass a
        // null WSDL location to Service.
        SFREPOSITORYSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Returns true after replacing the default location, or false and leaves the previous one in
     * place when the string cannot form a URL.
     */
    public static boolean setWsdlLocation(String wsdl)
    {
       URL url = null;
       try {
           URL baseUrl;
           baseUrl = SFRepositoryService.class.getResource(".");
           // A relative value such as "repo.wsdl" resolves against this class's package directory;
           // if getResource(".") returned null, a relative value throws MalformedURLException and
           // the method returns false.
           url = new URL(baseUrl, wsdl);
           SFREPOSITORYSERVICE_WSDL_LOCATION = url;
           return true;
       } catch (MalformedURLException ex) {
           Logger.getLogger(SFRepositoryService.class.getName()).log(Level.SEVERE, null, ex);
           return false;
       }
    }

    /**
     * Bypasses the static default entirely.
     */
    public SFRepositoryService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public SFRepositoryService() {
        super(SFREPOSITORYSERVICE_WSDL_LOCATION, new QName("http://remote.servicerepository.eu.pelvadex", "SFRepositoryService"));
    }        


    /**
     *
     * @return
     *     returns SFRepositoryServicePortType
     */
    @WebEndpoint(name = "SFRepositoryServiceHttpSoap11Endpoint")
    public SFRepositoryServicePortType getSFRepositoryServiceHttpSoap11Endpoint() {
        // The port QName's local part must name a port of this service in the loaded WSDL for
        // getPort to return a proxy.
        return super.getPort(new QName("http://remote.servicerepository.eu.pelvadex", "SFRepositoryServiceHttpSoap11Endpoint"), SFRepositoryServicePortType.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns SFRepositoryServicePortType
     */
    @WebEndpoint(name = "SFRepositoryServiceHttpSoap11Endpoint")
    public SFRepositoryServicePortType getSFRepositoryServiceHttpSoap11Endpoint(WebServiceFeature... features) {
        // Features not listed keep their defaults on the returned proxy.
        return super.getPort(new QName("http://remote.servicerepository.eu.pelvadex", "SFRepositoryServiceHttpSoap11Endpoint"), SFRepositoryServicePortType.class, features);
    }

    /**
     *
     * @return
     *     returns SFRepositoryServicePortType
     */
    @WebEndpoint(name = "SFRepositoryServiceHttpSoap12Endpoint")
    public SFRepositoryServicePortType getSFRepositoryServiceHttpSoap12Endpoint() {
        // Same lookup as the SOAP 1.1 getter, bound to the SOAP 1.2 port instead.
        return super.getPort(new QName("http://remote.servicerepository.eu.pelvadex", "SFRepositoryServiceHttpSoap12Endpoint"), SFRepositoryServicePortType.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns SFRepositoryServicePortType
     */
    @WebEndpoint(name = "SFRepositoryServiceHttpSoap12Endpoint")
    public SFRepositoryServicePortType getSFRepositoryServiceHttpSoap12Endpoint(WebServiceFeature... features) {
        return super.getPort(new QName("http://remote.servicerepository.eu.pelvadex", "SFRepositoryServiceHttpSoap12Endpoint"), SFRepositoryServicePortType.class, features);
    }

    /**
     *
     * @return
     *     returns SFRepositoryServicePortType
     */
    @WebEndpoint(name = "SFRepositoryServiceHttpEndpoint")
    public SFRepositoryServicePortType getSFRepositoryServiceHttpEndpoint() {
        // Same lookup, bound to the plain HTTP port.
        return super.getPort(new QName("http://remote.servicerepository.eu.pelvadex", "SFRepositoryServiceHttpEndpoint"), SFRepositoryServicePortType.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns SFRepositoryServicePortType
     */
    @WebEndpoint(name = "SFRepositoryServiceHttpEndpoint")
    public SFRepositoryServicePortType getSFRepositoryServiceHttpEndpoint(WebServiceFeature... features) {
        return super.getPort(new QName("http://remote.servicerepository.eu.pelvadex", "SFRepositoryServiceHttpEndpoint"), SFRepositoryServicePortType.class, features);
    }

}
