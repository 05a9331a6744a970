/*
 * Declares the client-side JAX-WS contract for a remote repository service, where each Java method
 * maps to one SOAP operation whose name and action come from its @WebMethod. Most operations use
 * wrapped document style, so arguments and results travel inside request and response wrapper
 * classes from this package, and element namespaces come from the same URI throughout. Methods
 * marked @Oneway send a request and return at once with no reply, so callers get no result or
 * fault back from those writes. For getOperationListAsync, the Javadoc lists parameters in a
 * different order from the signature, and callers must follow the signature.
 */
package pelvadex.eu.servicerepository.remote;

import java.util.List;

import javax.jws.Oneway;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

import pelvadex.eu.servicerepository.remote.xsd.SFRepositoryAsyncResultSFRepositoryOperationDef;
import pelvadex.eu.servicerepository.remote.xsd.SFRepositoryAsyncResultSFRepositoryServiceDef;
import pelvadex.eu.servicerepository.remote.xsd.SFRepositoryOperationDef;
import pelvadex.eu.servicerepository.remote.xsd.SFRepositoryParam;
import pelvadex.eu.servicerepository.remote.xsd.SFRepositoryServiceDef;

@WebService(name = "SFRepositoryServicePortType", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
@XmlSeeAlso({
    // Lists both ObjectFactory classes, the xsd subpackage's and, by its unqualified name, this
    // package's own, so the JAXB context built for this interface knows the wrapper and xsd types.
    // Types that the method signatures do not reach directly can then still be marshalled and
    // unmarshalled.
    pelvadex.eu.servicerepository.remote.xsd.ObjectFactory.class,
    ObjectFactory.class
})
public interface SFRepositoryServicePortType {


    /**
     * 
     * @param repositoryName
     * @param params
     */
    @WebMethod(operationName = "setDefaultParameters", action = "urn:setDefaultParameters")
    @Oneway
    @RequestWrapper(localName = "setDefaultParameters", targetNamespace = "http://remote.servicerepository.eu.pelvadex", className = "pelvadex.eu.servicerepository.remote.SetDefaultParameters")
    public void setDefaultParameters(
        @WebParam(name = "repositoryName", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
        String repositoryName,
        @WebParam(name = "params", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
        SFRepositoryParam params);

    /**
     * 
     * @param repositoryName
     * @return
     *     returns java.util.List<java.lang.String>
     */
    @WebMethod(operationName = "getAnnotationModelsLists", action = "urn:getAnnotationModelsLists")
    @WebResult(targetNamespace = "http://remote.servicerepository.eu.pelvadex")
    @RequestWrapper(localName = "getAnnotationModelsLists", targetNamespace = "http://remote.servicerepository.eu.pelvadex", className = "pelvadex.eu.servicerepository.remote.GetAnnotationModelsLists")
    @ResponseWrapper(localName = "getAnnotationModelsListsResponse", targetNamespace = "http://remote.servicerepository.eu.pelvadex", className = "pelvadex.eu.servicerepository.remote.GetAnnotationModelsListsResponse")
    public List<String> getAnnotationModelsLists(
            @WebParam(name = "repositoryName", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String repositoryName);

    /**
     * 
     * @param repositoryName
     * @return
     *     returns java.util.List<java.lang.String>
     */
    @WebMethod(operationName = "getGDTList", action = "urn:getGDTList")
    @WebResult(targetNamespace = "http://remote.servicerepository.eu.pelvadex")
    @RequestWrapper(localName = "getGDTList", targetNamespace = "http://remote.servicerepository.eu.pelvadex", className = "pelvadex.eu.servicerepository.remote.GetGDTList")
    @ResponseWrapper(localName = "getGDTListResponse", targetNamespace = "http://remote.servicerepository.eu.pelvadex", className = "pelvadex.eu.servicerepository.remote.GetGDTListResponse")
    public List<String> getGDTList(
            @WebParam(name = "repositoryName", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String repositoryName);

    /**
     * 
     * @param repositoryName
     * @param keyName
     * @param serviceName
     * @return
     *     returns pelvadex.eu.servicerepository.remote.xsd.SFRepositoryAsyncResultSFRepositoryOperationDef
     */
    @WebMethod(operationName = "getOperationListAsync", action = "urn:getOperationListAsync")
    @WebResult(targetNamespace = "http://remote.servicerepository.eu.pelvadex")
    @RequestWrapper(localName = "getOperationListAsync", targetNamespace = "http://remote.servicerepository.eu.pelvadex", className = "pelvadex.eu.servicerepository.remote.GetOperationListAsync")
    @ResponseWrapper(localName = "getOperationListAsyncResponse", targetNamespace = "http://remote.servicerepository.eu.pelvadex", className = "pelvadex.eu.servicerepository.remote.GetOperationListAsyncResponse")
    public SFRepositoryAsyncResultSFRepositoryOperationDef getOperationListAsync(
            @WebParam(name = "keyName", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String keyName,
            @WebParam(name = "repositoryName", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String repositoryName,
            @WebParam(name = "serviceName", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String serviceName);

    /**
     * 
     * @param repositoryName
     * @param annotationName
     */
    @WebMethod(operationName = "deleteAnnotationModel", action = "urn:deleteAnnotationModel")
    @Oneway
    @RequestWrapper(localName = "deleteAnnotationModel", targetNamespace = "http://remote.servicerepository.eu.pelvadex", className = "pelvadex.eu.servicerepository.remote.DeleteAnnotationModel")
    public void deleteAnnotationModel(
            @WebParam(name = "repositoryName", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String repositoryName,
            @WebParam(name = "annotationName", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String annotationName);

    /**
     * 
     * @param repositoryName
     * @param keyName
     * @return
     *     returns pelvadex.eu.servicerepository.remote.xsd.SFRepositoryAsyncResultSFRepositoryServiceDef
     */
    @WebMethod(operationName = "getServiceListAsync", action = "urn:getServiceListAsync")
    @WebResult(targetNamespace = "http://remote.servicerepository.eu.pelvadex")
    @RequestWrapper(localName = "getServiceListAsync", targetNamespace = "http://remote.servicerepository.eu.pelvadex", className = "pelvadex.eu.servicerepository.remote.GetServiceListAsync")
    @ResponseWrapper(localName = "getServiceListAsyncResponse", targetNamespace = "http://remote.servicerepository.eu.pelvadex", className = "pelvadex.eu.servicerepository.remote.GetServiceListAsyncResponse")
    public SFRepositoryAsyncResultSFRepositoryServiceDef getServiceListAsync(
            @WebParam(name = "keyName", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String keyName,
            @WebParam(name = "repositoryName", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String repositoryName);

    /**
     * 
     * @param repositoryName
     * @param serviceName
     * @return
     *     returns java.util.List<pelvadex.eu.servicerepository.remote.xsd.SFRepositoryOperationDef>
     */
    @WebMethod(operationName = "getOperationList", action = "urn:getOperationList")
    @WebResult(targetNamespace = "http://remote.servicerepository.eu.pelvadex")
    @RequestWrapper(localName = "getOperationList", targetNamespace = "http://remote.servicerepository.eu.pelvadex", className = "pelvadex.eu.servicerepository.remote.GetOperationList")
    @ResponseWrapper(localName = "getOperationListResponse", targetNamespace = "http://remote.servicerepository.eu.pelvadex", className = "pelvadex.eu.servicerepository.remote.GetOperationListResponse")
    public List<SFRepositoryOperationDef> getOperationList(
            @WebParam(name = "repositoryName", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String repositoryName,
            @WebParam(name = "serviceName", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String serviceName);

    /**
     * 
     * @param repositoryName
     * @param annotationName
     * @param url
     * @param fileContent
     */
    @WebMethod(operationName = "setAnnotationModel", action = "urn:setAnnotationModel")
    @Oneway
    @RequestWrapper(localName = "setAnnotationModel", targetNamespace = "http://remote.servicerepository.eu.pelvadex", className = "pelvadex.eu.servicerepository.remote.SetAnnotationModel")
    public void setAnnotationModel(
            @WebParam(name = "repositoryName", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String repositoryName,
            @WebParam(name = "annotationName", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String annotationName,
            @WebParam(name = "url", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String url,
            @WebParam(name = "fileContent", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String fileContent);

    /**
     * 
     * @param repositoryName
     * @param annotationModelName
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "getAnnotationModelURL", action = "urn:getAnnotationModelURL")
    @WebResult(targetNamespace = "http://remote.servicerepository.eu.pelvadex")
    @RequestWrapper(localName = "getAnnotationModelURL", targetNamespace = "http://remote.servicerepository.eu.pelvadex", className = "pelvadex.eu.servicerepository.remote.GetAnnotationModelURL")
    @ResponseWrapper(localName = "getAnnotationModelURLResponse", targetNamespace = "http://remote.servicerepository.eu.pelvadex", className = "pelvadex.eu.servicerepository.remote.GetAnnotationModelURLResponse")
    public String getAnnotationModelURL(
            @WebParam(name = "repositoryName", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String repositoryName,
            @WebParam(name = "annotationModelName", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String annotationModelName);

    /**
     * 
     * @param repositoryName
     * @param annotationName
     * @param url
     * @param fileContent
     */
    @WebMethod(operationName = "setAnnotationModelGDT", action = "urn:setAnnotationModelGDT")
    @Oneway
    @RequestWrapper(localName = "setAnnotationModelGDT", targetNamespace = "http://remote.servicerepository.eu.pelvadex", className = "pelvadex.eu.servicerepository.remote.SetAnnotationModelGDT")
    public void setAnnotationModelGDT(
            @WebParam(name = "repositoryName", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String repositoryName,
            @WebParam(name = "annotationName", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String annotationName,
            @WebParam(name = "url", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String url,
            @WebParam(name = "fileContent", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String fileContent);

    /**
     * 
     * @param repName
     * @param fileName
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "getWSDLFileToURL", action = "urn:getWSDLFileToURL")
    @WebResult(targetNamespace = "http://remote.servicerepository.eu.pelvadex")
    @RequestWrapper(localName = "getWSDLFileToURL", targetNamespace = "http://remote.servicerepository.eu.pelvadex", className = "pelvadex.eu.servicerepository.remote.GetWSDLFileToURL")
    @ResponseWrapper(localName = "getWSDLFileToURLResponse", targetNamespace = "http://remote.servicerepository.eu.pelvadex", className = "pelvadex.eu.servicerepository.remote.GetWSDLFileToURLResponse")
    public String getWSDLFileToURL(
            @WebParam(name = "repName", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String repName,
            @WebParam(name = "fileName", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String fileName);

    /**
     * 
     * @return
     *     returns pelvadex.eu.servicerepository.remote.GetRepositoriesListResponse
     */
    @WebMethod(operationName = "getRepositoriesList", action = "urn:getRepositoriesList")
    @WebResult(name = "getRepositoriesListResponse", targetNamespace = "http://remote.servicerepository.eu.pelvadex", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetRepositoriesListResponse getRepositoriesList();

    /**
     * 
     * @param repositoryName
     * @return
     *     returns java.util.List<java.lang.String>
     */
    @WebMethod(operationName = "getAnnotationGDTList", action = "urn:getAnnotationGDTList")
    @WebResult(targetNamespace = "http://remote.servicerepository.eu.pelvadex")
    @RequestWrapper(localName = "getAnnotationGDTList", targetNamespace = "http://remote.servicerepository.eu.pelvadex", className = "pelvadex.eu.servicerepository.remote.GetAnnotationGDTList")
    @ResponseWrapper(localName = "getAnnotationGDTListResponse", targetNamespace = "http://remote.servicerepository.eu.pelvadex", className = "pelvadex.eu.servicerepository.remote.GetAnnotationGDTListResponse")
    public List<String> getAnnotationGDTList(
            @WebParam(name = "repositoryName", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String repositoryName);

    /**
     * 
     * @param repositoryName
     * @param gdtFile
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "getGDTFile", action = "urn:getGDTFile")
    @WebResult(targetNamespace = "http://remote.servicerepository.eu.pelvadex")
    @RequestWrapper(localName = "getGDTFile", targetNamespace = "http://remote.servicerepository.eu.pelvadex", className = "pelvadex.eu.servicerepository.remote.GetGDTFile")
    @ResponseWrapper(localName = "getGDTFileResponse", targetNamespace = "http://remote.servicerepository.eu.pelvadex", className = "pelvadex.eu.servicerepository.remote.GetGDTFileResponse")
    public String getGDTFile(
            @WebParam(name = "repositoryName", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String repositoryName,
            @WebParam(name = "gdtFile", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String gdtFile);

    /**
     * 
     * @param repositoryName
     * @return
     *     returns java.util.List<pelvadex.eu.servicerepository.remote.xsd.SFRepositoryServiceDef>
     */
    @WebMethod(operationName = "getServiceList", action = "urn:getServiceList")
    @WebResult(targetNamespace = "http://remote.servicerepository.eu.pelvadex")
    @RequestWrapper(localName = "getServiceList", targetNamespace = "http://remote.servicerepository.eu.pelvadex", className = "pelvadex.eu.servicerepository.remote.GetServiceList")
    @ResponseWrapper(localName = "getServiceListResponse", targetNamespace = "http://remote.servicerepository.eu.pelvadex", className = "pelvadex.eu.servicerepository.remote.GetServiceListResponse")
    public List<SFRepositoryServiceDef> getServiceList(
            @WebParam(name = "repositoryName", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String repositoryName);

    /**
     * 
     * @param repName
     * @param fileName
     * @param fileUrlWsdl
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "createWSDLFile", action = "urn:createWSDLFile")
    @WebResult(targetNamespace = "http://remote.servicerepository.eu.pelvadex")
    @RequestWrapper(localName = "createWSDLFile", targetNamespace = "http://remote.servicerepository.eu.pelvadex", className = "pelvadex.eu.servicerepository.remote.CreateWSDLFile")
    @ResponseWrapper(localName = "createWSDLFileResponse", targetNamespace = "http://remote.servicerepository.eu.pelvadex", className = "pelvadex.eu.servicerepository.remote.CreateWSDLFileResponse")
    public String createWSDLFile(
            @WebParam(name = "repName", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String repName,
            @WebParam(name = "fileName", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String fileName,
            @WebParam(name = "fileUrlWsdl", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String fileUrlWsdl);

    /**
     * 
     * @param repositoryName
     * @return
     *     returns pelvadex.eu.servicerepository.remote.xsd.SFRepositoryParam
     */
    @WebMethod(operationName = "getDefaultParameters", action = "urn:getDefaultParameters")
    @WebResult(targetNamespace = "http://remote.servicerepository.eu.pelvadex")
    @RequestWrapper(localName = "getDefaultParameters", targetNamespace = "http://remote.servicerepository.eu.pelvadex", className = "pelvadex.eu.servicerepository.remote.GetDefaultParameters")
    @ResponseWrapper(localName = "getDefaultParametersResponse", targetNamespace = "http://remote.servicerepository.eu.pelvadex", className = "pelvadex.eu.servicerepository.remote.GetDefaultParametersResponse")
    public SFRepositoryParam getDefaultParameters(
            @WebParam(name = "repositoryName", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String repositoryName);

    /**
     * 
     * @param urlWsdl
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "getServiceModel", action = "urn:getServiceModel")
    @WebResult(targetNamespace = "http://remote.servicerepository.eu.pelvadex")
    @RequestWrapper(localName = "getServiceModel", targetNamespace = "http://remote.servicerepository.eu.pelvadex", className = "pelvadex.eu.servicerepository.remote.GetServiceModel")
    @ResponseWrapper(localName = "getServiceModelResponse", targetNamespace = "http://remote.servicerepository.eu.pelvadex", className = "pelvadex.eu.servicerepository.remote.GetServiceModelResponse")
    public String getServiceModel(
            @WebParam(name = "urlWsdl", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String urlWsdl);

    /**
     * 
     * @param repositoryName
     * @param annotationName
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "getAnnotationModel", action = "urn:getAnnotationModel")
    @WebResult(targetNamespace = "http://remote.servicerepository.eu.pelvadex")
    @RequestWrapper(localName = "getAnnotationModel", targetNamespace = "http://remote.servicerepository.eu.pelvadex", className = "pelvadex.eu.servicerepository.remote.GetAnnotationModel")
    @ResponseWrapper(localName = "getAnnotationModelResponse", targetNamespace = "http://remote.servicerepository.eu.pelvadex", className = "pelvadex.eu.servicerepository.remote.GetAnnotationModelResponse")
    public String getAnnotationModel(
            @WebParam(name = "repositoryName", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String repositoryName,
            @WebParam(name = "annotationName", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String annotationName);

    /**
     * 
     * @param repositoryName
     * @param gdtFile
     * @param fileContent
     */
    @WebMethod(operationName = "setAddGDTModel", action = "urn:setAddGDTModel")
    @Oneway
    @RequestWrapper(localName = "setAddGDTModel", targetNamespace = "http://remote.servicerepository.eu.pelvadex", className = "pelvadex.eu.servicerepository.remote.SetAddGDTModel")
    public void setAddGDTModel(
            @WebParam(name = "repositoryName", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String repositoryName,
            @WebParam(name = "gdtFile", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String gdtFile,
            @WebParam(name = "fileContent", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String fileContent);

    /**
     * 
     * @param repositoryName
     * @param url
     * @return
     *     returns java.util.List<java.lang.String>
     */
    @WebMethod(operationName = "getGDTFromWSDL", action = "urn:getGDTFromWSDL")
    @WebResult(targetNamespace = "http://remote.servicerepository.eu.pelvadex")
    @RequestWrapper(localName = "getGDTFromWSDL", targetNamespace = "http://remote.servicerepository.eu.pelvadex", className = "pelvadex.eu.servicerepository.remote.GetGDTFromWSDL")
    @ResponseWrapper(localName = "getGDTFromWSDLResponse", targetNamespace = "http://remote.servicerepository.eu.pelvadex", className = "pelvadex.eu.servicerepository.remote.GetGDTFromWSDLResponse")
    public List<String> getGDTFromWSDL(
            @WebParam(name = "repositoryName", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String repositoryName,
            @WebParam(name = "url", targetNamespace = "http://remote.servicerepository.eu.pelvadex")
            String url);

}
