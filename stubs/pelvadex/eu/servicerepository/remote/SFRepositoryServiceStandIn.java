/*
 * Stand-in for the remote ServFace annotation repository server, for tests only: the real
 * server is not part of this code. It implements the client's port type and keeps its
 * repositories in memory: annotation models (and GDT annotation models and GDT files) are
 * stored, listed, returned and deleted; WSDL files registered with createWSDLFile are read
 * from their URL and listed as services with the operations of their bindings; default
 * parameters are stored and returned. Publish it with javax.xml.ws.Endpoint on 127.0.0.1, its
 * requests handled on one thread: the one-way operations are acknowledged before they run.
 */
package pelvadex.eu.servicerepository.remote;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.jws.WebService;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import pelvadex.eu.servicerepository.remote.xsd.ObjectFactory;
import pelvadex.eu.servicerepository.remote.xsd.SFRepositoryAsyncResultSFRepositoryOperationDef;
import pelvadex.eu.servicerepository.remote.xsd.SFRepositoryAsyncResultSFRepositoryServiceDef;
import pelvadex.eu.servicerepository.remote.xsd.SFRepositoryOperationDef;
import pelvadex.eu.servicerepository.remote.xsd.SFRepositoryParam;
import pelvadex.eu.servicerepository.remote.xsd.SFRepositoryServiceDef;

@WebService(serviceName = "SFRepositoryService", portName = "SFRepositoryServiceHttpSoap11Endpoint",
        targetNamespace = "http://remote.servicerepository.eu.pelvadex",
        endpointInterface = "pelvadex.eu.servicerepository.remote.SFRepositoryServicePortType")
public class SFRepositoryServiceStandIn implements SFRepositoryServicePortType {

    private static final String WSDL_NS = "http://schemas.xmlsoap.org/wsdl/";
    private static final ObjectFactory XSD = new ObjectFactory();

    /** One repository: named files with the URL they came from and their content. */
    private static class Repository {
        final Map<String, String[]> annotationModels = new LinkedHashMap<>();
        final Map<String, String[]> gdtAnnotationModels = new LinkedHashMap<>();
        final Map<String, String> gdtFiles = new LinkedHashMap<>();
        final Map<String, String> wsdlUrls = new LinkedHashMap<>();
        final Map<String, Document> wsdlFiles = new LinkedHashMap<>();
        String language, platform;
    }

    private final Map<String, Repository> repositories = new ConcurrentHashMap<>();

    private Repository repo(String name) {
        return repositories.computeIfAbsent(name, n -> new Repository());
    }

    private Repository existing(String name) {
        return name == null ? null : repositories.get(name);
    }

    public GetRepositoriesListResponse getRepositoriesList() {
        GetRepositoriesListResponse r = new GetRepositoriesListResponse();
        r.getReturn().addAll(repositories.keySet());
        return r;
    }

    public synchronized void setAnnotationModel(String repositoryName, String annotationName, String url, String fileContent) {
        repo(repositoryName).annotationModels.put(annotationName, new String[] {url, fileContent});
    }

    public synchronized List<String> getAnnotationModelsLists(String repositoryName) {
        Repository r = existing(repositoryName);
        return r == null ? new ArrayList<>() : new ArrayList<>(r.annotationModels.keySet());
    }

    public synchronized String getAnnotationModel(String repositoryName, String annotationName) {
        Repository r = existing(repositoryName);
        String[] m = r == null ? null : r.annotationModels.get(annotationName);
        return m == null ? null : m[1];
    }

    public synchronized String getAnnotationModelURL(String repositoryName, String annotationModelName) {
        Repository r = existing(repositoryName);
        String[] m = r == null ? null : r.annotationModels.get(annotationModelName);
        return m == null ? null : m[0];
    }

    public synchronized void deleteAnnotationModel(String repositoryName, String annotationName) {
        Repository r = existing(repositoryName);
        if (r != null) {
            r.annotationModels.remove(annotationName);
        }
    }

    public synchronized void setAnnotationModelGDT(String repositoryName, String annotationName, String url, String fileContent) {
        repo(repositoryName).gdtAnnotationModels.put(annotationName, new String[] {url, fileContent});
    }

    public synchronized List<String> getAnnotationGDTList(String repositoryName) {
        Repository r = existing(repositoryName);
        return r == null ? new ArrayList<>() : new ArrayList<>(r.gdtAnnotationModels.keySet());
    }

    public synchronized void setAddGDTModel(String repositoryName, String gdtFile, String fileContent) {
        repo(repositoryName).gdtFiles.put(gdtFile, fileContent);
    }

    public synchronized List<String> getGDTList(String repositoryName) {
        Repository r = existing(repositoryName);
        return r == null ? new ArrayList<>() : new ArrayList<>(r.gdtFiles.keySet());
    }

    public synchronized String getGDTFile(String repositoryName, String gdtFile) {
        Repository r = existing(repositoryName);
        return r == null ? null : r.gdtFiles.get(gdtFile);
    }

    public List<String> getGDTFromWSDL(String repositoryName, String url) {
        throw new UnsupportedOperationException("getGDTFromWSDL is not offered by this stand-in");
    }

    public String getServiceModel(String urlWsdl) {
        throw new UnsupportedOperationException("getServiceModel is not offered by this stand-in");
    }

    /** Reads the WSDL at fileUrlWsdl and keeps it under fileName; returns the URL it is kept under. */
    public String createWSDLFile(String repName, String fileName, String fileUrlWsdl) {
        Document wsdl;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            wsdl = f.newDocumentBuilder().parse(fileUrlWsdl);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot read WSDL " + fileUrlWsdl + ": " + e.getMessage(), e);
        }
        synchronized (this) {
            Repository r = repo(repName);
            r.wsdlFiles.put(fileName, wsdl);
            r.wsdlUrls.put(fileName, fileUrlWsdl);
        }
        return fileUrlWsdl;
    }

    public synchronized String getWSDLFileToURL(String repName, String fileName) {
        Repository r = existing(repName);
        return r == null ? null : r.wsdlUrls.get(fileName);
    }

    public synchronized List<SFRepositoryServiceDef> getServiceList(String repositoryName) {
        List<SFRepositoryServiceDef> list = new ArrayList<>();
        Repository r = existing(repositoryName);
        if (r != null) {
            for (Document wsdl : r.wsdlFiles.values()) {
                for (Element service : children(wsdl.getDocumentElement(), "service")) {
                    SFRepositoryServiceDef d = new SFRepositoryServiceDef();
                    d.setServiceModelName(XSD.createSFRepositoryServiceDefServiceModelName(service.getAttribute("name")));
                    list.add(d);
                }
            }
        }
        return list;
    }

    /** The operations of the bindings that the ports of the named service use. */
    public synchronized List<SFRepositoryOperationDef> getOperationList(String repositoryName, String serviceName) {
        List<SFRepositoryOperationDef> list = new ArrayList<>();
        Repository r = existing(repositoryName);
        if (r == null) {
            return list;
        }
        for (Document wsdl : r.wsdlFiles.values()) {
            Element defs = wsdl.getDocumentElement();
            for (Element service : children(defs, "service")) {
                if (!service.getAttribute("name").equals(serviceName)) {
                    continue;
                }
                List<String> seen = new ArrayList<>();
                for (Element port : children(service, "port")) {
                    String binding = port.getAttribute("binding").replaceFirst("^.*:", "");
                    for (Element b : children(defs, "binding")) {
                        if (!b.getAttribute("name").equals(binding)) {
                            continue;
                        }
                        for (Element op : children(b, "operation")) {
                            String name = op.getAttribute("name");
                            if (!seen.contains(name)) {
                                seen.add(name);
                                SFRepositoryOperationDef d = new SFRepositoryOperationDef();
                                d.setOperationModelName(XSD.createSFRepositoryOperationDefOperationModelName(name));
                                d.setServiceModelName(XSD.createSFRepositoryOperationDefServiceModelName(serviceName));
                                list.add(d);
                            }
                        }
                    }
                }
            }
        }
        return list;
    }

    public SFRepositoryAsyncResultSFRepositoryServiceDef getServiceListAsync(String keyName, String repositoryName) {
        SFRepositoryAsyncResultSFRepositoryServiceDef res = new SFRepositoryAsyncResultSFRepositoryServiceDef();
        res.setKey(XSD.createSFRepositoryAsyncResultSFRepositoryServiceDefKey(keyName));
        res.getResult().addAll(getServiceList(repositoryName));
        return res;
    }

    public SFRepositoryAsyncResultSFRepositoryOperationDef getOperationListAsync(String keyName, String repositoryName, String serviceName) {
        SFRepositoryAsyncResultSFRepositoryOperationDef res = new SFRepositoryAsyncResultSFRepositoryOperationDef();
        res.setKey(XSD.createSFRepositoryAsyncResultSFRepositoryOperationDefKey(keyName));
        res.getResult().addAll(getOperationList(repositoryName, serviceName));
        return res;
    }

    public synchronized void setDefaultParameters(String repositoryName, SFRepositoryParam params) {
        Repository r = repo(repositoryName);
        r.language = params == null || params.getLanguage() == null ? null : params.getLanguage().getValue();
        r.platform = params == null || params.getPlatform() == null ? null : params.getPlatform().getValue();
    }

    public synchronized SFRepositoryParam getDefaultParameters(String repositoryName) {
        Repository r = existing(repositoryName);
        if (r == null || (r.language == null && r.platform == null)) {
            return null;
        }
        SFRepositoryParam p = new SFRepositoryParam();
        if (r.language != null) {
            p.setLanguage(XSD.createSFRepositoryParamLanguage(r.language));
        }
        if (r.platform != null) {
            p.setPlatform(XSD.createSFRepositoryParamPlatform(r.platform));
        }
        return p;
    }

    private static List<Element> children(Element parent, String wsdlName) {
        List<Element> list = new ArrayList<>();
        NodeList nodes = parent.getElementsByTagNameNS(WSDL_NS, wsdlName);
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getParentNode() == parent) {
                list.add((Element) nodes.item(i));
            }
        }
        return list;
    }
}
