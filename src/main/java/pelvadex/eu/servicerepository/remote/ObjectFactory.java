package pelvadex.eu.servicerepository.remote;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import pelvadex.eu.servicerepository.remote.xsd.SFRepositoryAsyncResultSFRepositoryOperationDef;
import pelvadex.eu.servicerepository.remote.xsd.SFRepositoryAsyncResultSFRepositoryServiceDef;
import pelvadex.eu.servicerepository.remote.xsd.SFRepositoryParam;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the generated package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private static final QName _GetWSDLFileToURLRepName_QNAME = new QName("http://remote.servicerepository.eu.pelvadex", "repName");
    private static final QName _GetWSDLFileToURLFileName_QNAME = new QName("http://remote.servicerepository.eu.pelvadex", "fileName");
    private static final QName _GetGDTFileRepositoryName_QNAME = new QName("http://remote.servicerepository.eu.pelvadex", "repositoryName");
    private static final QName _GetGDTFileGdtFile_QNAME = new QName("http://remote.servicerepository.eu.pelvadex", "gdtFile");
    private static final QName _GetOperationListServiceName_QNAME = new QName("http://remote.servicerepository.eu.pelvadex", "serviceName");
    private static final QName _SetDefaultParametersParams_QNAME = new QName("http://remote.servicerepository.eu.pelvadex", "params");
    private static final QName _CreateWSDLFileFileUrlWsdl_QNAME = new QName("http://remote.servicerepository.eu.pelvadex", "fileUrlWsdl");
    private static final QName _GetAnnotationModelURLResponseReturn_QNAME = new QName("http://remote.servicerepository.eu.pelvadex", "return");
    private static final QName _GetServiceListAsyncKeyName_QNAME = new QName("http://remote.servicerepository.eu.pelvadex", "keyName");
    private static final QName _SetAnnotationModelAnnotationName_QNAME = new QName("http://remote.servicerepository.eu.pelvadex", "annotationName");
    private static final QName _SetAnnotationModelUrl_QNAME = new QName("http://remote.servicerepository.eu.pelvadex", "url");
    private static final QName _SetAnnotationModelFileContent_QNAME = new QName("http://remote.servicerepository.eu.pelvadex", "fileContent");
    private static final QName _GetAnnotationModelURLAnnotationModelName_QNAME = new QName("http://remote.servicerepository.eu.pelvadex", "annotationModelName");
    private static final QName _GetServiceModelUrlWsdl_QNAME = new QName("http://remote.servicerepository.eu.pelvadex", "urlWsdl");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: pelvadex.eu.servicerepository.remote
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link GetGDTListResponse }
     * 
     */
    public GetGDTListResponse createGetGDTListResponse() {
        return new GetGDTListResponse();
    }

    /**
     * Create an instance of {@link GetWSDLFileToURL }
     * 
     */
    public GetWSDLFileToURL createGetWSDLFileToURL() {
        return new GetWSDLFileToURL();
    }

    /**
     * Create an instance of {@link GetGDTFile }
     * 
     */
    public GetGDTFile createGetGDTFile() {
        return new GetGDTFile();
    }

    /**
     * Create an instance of {@link GetDefaultParameters }
     * 
     */
    public GetDefaultParameters createGetDefaultParameters() {
        return new GetDefaultParameters();
    }

    /**
     * Create an instance of {@link GetOperationListResponse }
     * 
     */
    public GetOperationListResponse createGetOperationListResponse() {
        return new GetOperationListResponse();
    }

    /**
     * Create an instance of {@link GetAnnotationModelsListsResponse }
     * 
     */
    public GetAnnotationModelsListsResponse createGetAnnotationModelsListsResponse() {
        return new GetAnnotationModelsListsResponse();
    }

    /**
     * Create an instance of {@link GetGDTList }
     * 
     */
    public GetGDTList createGetGDTList() {
        return new GetGDTList();
    }

    /**
     * Create an instance of {@link GetOperationList }
     * 
     */
    public GetOperationList createGetOperationList() {
        return new GetOperationList();
    }

    /**
     * Create an instance of {@link GetAnnotationGDTList }
     * 
     */
    public GetAnnotationGDTList createGetAnnotationGDTList() {
        return new GetAnnotationGDTList();
    }

    /**
     * Create an instance of {@link GetGDTFromWSDLResponse }
     * 
     */
    public GetGDTFromWSDLResponse createGetGDTFromWSDLResponse() {
        return new GetGDTFromWSDLResponse();
    }

    /**
     * Create an instance of {@link SetDefaultParameters }
     * 
     */
    public SetDefaultParameters createSetDefaultParameters() {
        return new SetDefaultParameters();
    }

    /**
     * Create an instance of {@link CreateWSDLFile }
     * 
     */
    public CreateWSDLFile createCreateWSDLFile() {
        return new CreateWSDLFile();
    }

    /**
     * Create an instance of {@link GetAnnotationModelURLResponse }
     * 
     */
    public GetAnnotationModelURLResponse createGetAnnotationModelURLResponse() {
        return new GetAnnotationModelURLResponse();
    }

    /**
     * Create an instance of {@link GetServiceListAsync }
     * 
     */
    public GetServiceListAsync createGetServiceListAsync() {
        return new GetServiceListAsync();
    }

    /**
     * Create an instance of {@link SetAnnotationModel }
     * 
     */
    public SetAnnotationModel createSetAnnotationModel() {
        return new SetAnnotationModel();
    }

    /**
     * Create an instance of {@link GetAnnotationModelsLists }
     * 
     */
    public GetAnnotationModelsLists createGetAnnotationModelsLists() {
        return new GetAnnotationModelsLists();
    }

    /**
     * Create an instance of {@link GetServiceListResponse }
     * 
     */
    public GetServiceListResponse createGetServiceListResponse() {
        return new GetServiceListResponse();
    }

    /**
     * Create an instance of {@link GetAnnotationModel }
     * 
     */
    public GetAnnotationModel createGetAnnotationModel() {
        return new GetAnnotationModel();
    }

    /**
     * Create an instance of {@link GetRepositoriesListResponse }
     * 
     */
    public GetRepositoriesListResponse createGetRepositoriesListResponse() {
        return new GetRepositoriesListResponse();
    }

    /**
     * Create an instance of {@link GetWSDLFileToURLResponse }
     * 
     */
    public GetWSDLFileToURLResponse createGetWSDLFileToURLResponse() {
        return new GetWSDLFileToURLResponse();
    }

    /**
     * Create an instance of {@link SetAddGDTModel }
     * 
     */
    public SetAddGDTModel createSetAddGDTModel() {
        return new SetAddGDTModel();
    }

    /**
     * Create an instance of {@link GetDefaultParametersResponse }
     * 
     */
    public GetDefaultParametersResponse createGetDefaultParametersResponse() {
        return new GetDefaultParametersResponse();
    }

    /**
     * Create an instance of {@link GetGDTFromWSDL }
     * 
     */
    public GetGDTFromWSDL createGetGDTFromWSDL() {
        return new GetGDTFromWSDL();
    }

    /**
     * Create an instance of {@link DeleteAnnotationModel }
     * 
     */
    public DeleteAnnotationModel createDeleteAnnotationModel() {
        return new DeleteAnnotationModel();
    }

    /**
     * Create an instance of {@link GetServiceListAsyncResponse }
     * 
     */
    public GetServiceListAsyncResponse createGetServiceListAsyncResponse() {
        return new GetServiceListAsyncResponse();
    }

    /**
     * Create an instance of {@link GetAnnotationModelResponse }
     * 
     */
    public GetAnnotationModelResponse createGetAnnotationModelResponse() {
        return new GetAnnotationModelResponse();
    }

    /**
     * Create an instance of {@link GetAnnotationModelURL }
     * 
     */
    public GetAnnotationModelURL createGetAnnotationModelURL() {
        return new GetAnnotationModelURL();
    }

    /**
     * Create an instance of {@link GetGDTFileResponse }
     * 
     */
    public GetGDTFileResponse createGetGDTFileResponse() {
        return new GetGDTFileResponse();
    }

    /**
     * Create an instance of {@link GetAnnotationGDTListResponse }
     * 
     */
    public GetAnnotationGDTListResponse createGetAnnotationGDTListResponse() {
        return new GetAnnotationGDTListResponse();
    }

    /**
     * Create an instance of {@link GetOperationListAsyncResponse }
     * 
     */
    public GetOperationListAsyncResponse createGetOperationListAsyncResponse() {
        return new GetOperationListAsyncResponse();
    }

    /**
     * Create an instance of {@link GetOperationListAsync }
     * 
     */
    public GetOperationListAsync createGetOperationListAsync() {
        return new GetOperationListAsync();
    }

    /**
     * Create an instance of {@link GetServiceList }
     * 
     */
    public GetServiceList createGetServiceList() {
        return new GetServiceList();
    }

    /**
     * Create an instance of {@link CreateWSDLFileResponse }
     * 
     */
    public CreateWSDLFileResponse createCreateWSDLFileResponse() {
        return new CreateWSDLFileResponse();
    }

    /**
     * Create an instance of {@link SetAnnotationModelGDT }
     * 
     */
    public SetAnnotationModelGDT createSetAnnotationModelGDT() {
        return new SetAnnotationModelGDT();
    }

    /**
     * Create an instance of {@link GetServiceModel }
     * 
     */
    public GetServiceModel createGetServiceModel() {
        return new GetServiceModel();
    }

    /**
     * Create an instance of {@link GetServiceModelResponse }
     * 
     */
    public GetServiceModelResponse createGetServiceModelResponse() {
        return new GetServiceModelResponse();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "repName", scope = GetWSDLFileToURL.class)
    public JAXBElement<String> createGetWSDLFileToURLRepName(String value) {
        return new JAXBElement<String>(_GetWSDLFileToURLRepName_QNAME, String.class, GetWSDLFileToURL.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "fileName", scope = GetWSDLFileToURL.class)
    public JAXBElement<String> createGetWSDLFileToURLFileName(String value) {
        return new JAXBElement<String>(_GetWSDLFileToURLFileName_QNAME, String.class, GetWSDLFileToURL.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "repositoryName", scope = GetGDTFile.class)
    public JAXBElement<String> createGetGDTFileRepositoryName(String value) {
        return new JAXBElement<String>(_GetGDTFileRepositoryName_QNAME, String.class, GetGDTFile.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "gdtFile", scope = GetGDTFile.class)
    public JAXBElement<String> createGetGDTFileGdtFile(String value) {
        return new JAXBElement<String>(_GetGDTFileGdtFile_QNAME, String.class, GetGDTFile.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "repositoryName", scope = GetDefaultParameters.class)
    public JAXBElement<String> createGetDefaultParametersRepositoryName(String value) {
        return new JAXBElement<String>(_GetGDTFileRepositoryName_QNAME, String.class, GetDefaultParameters.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "repositoryName", scope = GetGDTList.class)
    public JAXBElement<String> createGetGDTListRepositoryName(String value) {
        return new JAXBElement<String>(_GetGDTFileRepositoryName_QNAME, String.class, GetGDTList.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "serviceName", scope = GetOperationList.class)
    public JAXBElement<String> createGetOperationListServiceName(String value) {
        return new JAXBElement<String>(_GetOperationListServiceName_QNAME, String.class, GetOperationList.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "repositoryName", scope = GetOperationList.class)
    public JAXBElement<String> createGetOperationListRepositoryName(String value) {
        return new JAXBElement<String>(_GetGDTFileRepositoryName_QNAME, String.class, GetOperationList.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "repositoryName", scope = GetAnnotationGDTList.class)
    public JAXBElement<String> createGetAnnotationGDTListRepositoryName(String value) {
        return new JAXBElement<String>(_GetGDTFileRepositoryName_QNAME, String.class, GetAnnotationGDTList.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SFRepositoryParam }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "params", scope = SetDefaultParameters.class)
    public JAXBElement<SFRepositoryParam> createSetDefaultParametersParams(SFRepositoryParam value) {
        return new JAXBElement<SFRepositoryParam>(_SetDefaultParametersParams_QNAME, SFRepositoryParam.class, SetDefaultParameters.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "repositoryName", scope = SetDefaultParameters.class)
    public JAXBElement<String> createSetDefaultParametersRepositoryName(String value) {
        return new JAXBElement<String>(_GetGDTFileRepositoryName_QNAME, String.class, SetDefaultParameters.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "repName", scope = CreateWSDLFile.class)
    public JAXBElement<String> createCreateWSDLFileRepName(String value) {
        return new JAXBElement<String>(_GetWSDLFileToURLRepName_QNAME, String.class, CreateWSDLFile.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "fileName", scope = CreateWSDLFile.class)
    public JAXBElement<String> createCreateWSDLFileFileName(String value) {
        return new JAXBElement<String>(_GetWSDLFileToURLFileName_QNAME, String.class, CreateWSDLFile.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "fileUrlWsdl", scope = CreateWSDLFile.class)
    public JAXBElement<String> createCreateWSDLFileFileUrlWsdl(String value) {
        return new JAXBElement<String>(_CreateWSDLFileFileUrlWsdl_QNAME, String.class, CreateWSDLFile.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "return", scope = GetAnnotationModelURLResponse.class)
    public JAXBElement<String> createGetAnnotationModelURLResponseReturn(String value) {
        return new JAXBElement<String>(_GetAnnotationModelURLResponseReturn_QNAME, String.class, GetAnnotationModelURLResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "keyName", scope = GetServiceListAsync.class)
    public JAXBElement<String> createGetServiceListAsyncKeyName(String value) {
        return new JAXBElement<String>(_GetServiceListAsyncKeyName_QNAME, String.class, GetServiceListAsync.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "repositoryName", scope = GetServiceListAsync.class)
    public JAXBElement<String> createGetServiceListAsyncRepositoryName(String value) {
        return new JAXBElement<String>(_GetGDTFileRepositoryName_QNAME, String.class, GetServiceListAsync.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "annotationName", scope = SetAnnotationModel.class)
    public JAXBElement<String> createSetAnnotationModelAnnotationName(String value) {
        return new JAXBElement<String>(_SetAnnotationModelAnnotationName_QNAME, String.class, SetAnnotationModel.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "url", scope = SetAnnotationModel.class)
    public JAXBElement<String> createSetAnnotationModelUrl(String value) {
        return new JAXBElement<String>(_SetAnnotationModelUrl_QNAME, String.class, SetAnnotationModel.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "fileContent", scope = SetAnnotationModel.class)
    public JAXBElement<String> createSetAnnotationModelFileContent(String value) {
        return new JAXBElement<String>(_SetAnnotationModelFileContent_QNAME, String.class, SetAnnotationModel.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "repositoryName", scope = SetAnnotationModel.class)
    public JAXBElement<String> createSetAnnotationModelRepositoryName(String value) {
        return new JAXBElement<String>(_GetGDTFileRepositoryName_QNAME, String.class, SetAnnotationModel.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "repositoryName", scope = GetAnnotationModelsLists.class)
    public JAXBElement<String> createGetAnnotationModelsListsRepositoryName(String value) {
        return new JAXBElement<String>(_GetGDTFileRepositoryName_QNAME, String.class, GetAnnotationModelsLists.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "annotationName", scope = GetAnnotationModel.class)
    public JAXBElement<String> createGetAnnotationModelAnnotationName(String value) {
        return new JAXBElement<String>(_SetAnnotationModelAnnotationName_QNAME, String.class, GetAnnotationModel.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "repositoryName", scope = GetAnnotationModel.class)
    public JAXBElement<String> createGetAnnotationModelRepositoryName(String value) {
        return new JAXBElement<String>(_GetGDTFileRepositoryName_QNAME, String.class, GetAnnotationModel.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "fileContent", scope = SetAddGDTModel.class)
    public JAXBElement<String> createSetAddGDTModelFileContent(String value) {
        return new JAXBElement<String>(_SetAnnotationModelFileContent_QNAME, String.class, SetAddGDTModel.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "repositoryName", scope = SetAddGDTModel.class)
    public JAXBElement<String> createSetAddGDTModelRepositoryName(String value) {
        return new JAXBElement<String>(_GetGDTFileRepositoryName_QNAME, String.class, SetAddGDTModel.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "gdtFile", scope = SetAddGDTModel.class)
    public JAXBElement<String> createSetAddGDTModelGdtFile(String value) {
        return new JAXBElement<String>(_GetGDTFileGdtFile_QNAME, String.class, SetAddGDTModel.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "return", scope = GetWSDLFileToURLResponse.class)
    public JAXBElement<String> createGetWSDLFileToURLResponseReturn(String value) {
        return new JAXBElement<String>(_GetAnnotationModelURLResponseReturn_QNAME, String.class, GetWSDLFileToURLResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SFRepositoryParam }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "return", scope = GetDefaultParametersResponse.class)
    public JAXBElement<SFRepositoryParam> createGetDefaultParametersResponseReturn(SFRepositoryParam value) {
        return new JAXBElement<SFRepositoryParam>(_GetAnnotationModelURLResponseReturn_QNAME, SFRepositoryParam.class, GetDefaultParametersResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "url", scope = GetGDTFromWSDL.class)
    public JAXBElement<String> createGetGDTFromWSDLUrl(String value) {
        return new JAXBElement<String>(_SetAnnotationModelUrl_QNAME, String.class, GetGDTFromWSDL.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "repositoryName", scope = GetGDTFromWSDL.class)
    public JAXBElement<String> createGetGDTFromWSDLRepositoryName(String value) {
        return new JAXBElement<String>(_GetGDTFileRepositoryName_QNAME, String.class, GetGDTFromWSDL.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "annotationName", scope = DeleteAnnotationModel.class)
    public JAXBElement<String> createDeleteAnnotationModelAnnotationName(String value) {
        return new JAXBElement<String>(_SetAnnotationModelAnnotationName_QNAME, String.class, DeleteAnnotationModel.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "repositoryName", scope = DeleteAnnotationModel.class)
    public JAXBElement<String> createDeleteAnnotationModelRepositoryName(String value) {
        return new JAXBElement<String>(_GetGDTFileRepositoryName_QNAME, String.class, DeleteAnnotationModel.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SFRepositoryAsyncResultSFRepositoryServiceDef }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "return", scope = GetServiceListAsyncResponse.class)
    public JAXBElement<SFRepositoryAsyncResultSFRepositoryServiceDef> createGetServiceListAsyncResponseReturn(SFRepositoryAsyncResultSFRepositoryServiceDef value) {
        return new JAXBElement<SFRepositoryAsyncResultSFRepositoryServiceDef>(_GetAnnotationModelURLResponseReturn_QNAME, SFRepositoryAsyncResultSFRepositoryServiceDef.class, GetServiceListAsyncResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "annotationModelName", scope = GetAnnotationModelURL.class)
    public JAXBElement<String> createGetAnnotationModelURLAnnotationModelName(String value) {
        return new JAXBElement<String>(_GetAnnotationModelURLAnnotationModelName_QNAME, String.class, GetAnnotationModelURL.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "repositoryName", scope = GetAnnotationModelURL.class)
    public JAXBElement<String> createGetAnnotationModelURLRepositoryName(String value) {
        return new JAXBElement<String>(_GetGDTFileRepositoryName_QNAME, String.class, GetAnnotationModelURL.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "return", scope = GetGDTFileResponse.class)
    public JAXBElement<String> createGetGDTFileResponseReturn(String value) {
        return new JAXBElement<String>(_GetAnnotationModelURLResponseReturn_QNAME, String.class, GetGDTFileResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "return", scope = GetAnnotationModelResponse.class)
    public JAXBElement<String> createGetAnnotationModelResponseReturn(String value) {
        return new JAXBElement<String>(_GetAnnotationModelURLResponseReturn_QNAME, String.class, GetAnnotationModelResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SFRepositoryAsyncResultSFRepositoryOperationDef }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "return", scope = GetOperationListAsyncResponse.class)
    public JAXBElement<SFRepositoryAsyncResultSFRepositoryOperationDef> createGetOperationListAsyncResponseReturn(SFRepositoryAsyncResultSFRepositoryOperationDef value) {
        return new JAXBElement<SFRepositoryAsyncResultSFRepositoryOperationDef>(_GetAnnotationModelURLResponseReturn_QNAME, SFRepositoryAsyncResultSFRepositoryOperationDef.class, GetOperationListAsyncResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "keyName", scope = GetOperationListAsync.class)
    public JAXBElement<String> createGetOperationListAsyncKeyName(String value) {
        return new JAXBElement<String>(_GetServiceListAsyncKeyName_QNAME, String.class, GetOperationListAsync.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "serviceName", scope = GetOperationListAsync.class)
    public JAXBElement<String> createGetOperationListAsyncServiceName(String value) {
        return new JAXBElement<String>(_GetOperationListServiceName_QNAME, String.class, GetOperationListAsync.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "repositoryName", scope = GetOperationListAsync.class)
    public JAXBElement<String> createGetOperationListAsyncRepositoryName(String value) {
        return new JAXBElement<String>(_GetGDTFileRepositoryName_QNAME, String.class, GetOperationListAsync.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "repositoryName", scope = GetServiceList.class)
    public JAXBElement<String> createGetServiceListRepositoryName(String value) {
        return new JAXBElement<String>(_GetGDTFileRepositoryName_QNAME, String.class, GetServiceList.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "return", scope = CreateWSDLFileResponse.class)
    public JAXBElement<String> createCreateWSDLFileResponseReturn(String value) {
        return new JAXBElement<String>(_GetAnnotationModelURLResponseReturn_QNAME, String.class, CreateWSDLFileResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "annotationName", scope = SetAnnotationModelGDT.class)
    public JAXBElement<String> createSetAnnotationModelGDTAnnotationName(String value) {
        return new JAXBElement<String>(_SetAnnotationModelAnnotationName_QNAME, String.class, SetAnnotationModelGDT.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "url", scope = SetAnnotationModelGDT.class)
    public JAXBElement<String> createSetAnnotationModelGDTUrl(String value) {
        return new JAXBElement<String>(_SetAnnotationModelUrl_QNAME, String.class, SetAnnotationModelGDT.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "fileContent", scope = SetAnnotationModelGDT.class)
    public JAXBElement<String> createSetAnnotationModelGDTFileContent(String value) {
        return new JAXBElement<String>(_SetAnnotationModelFileContent_QNAME, String.class, SetAnnotationModelGDT.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "repositoryName", scope = SetAnnotationModelGDT.class)
    public JAXBElement<String> createSetAnnotationModelGDTRepositoryName(String value) {
        return new JAXBElement<String>(_GetGDTFileRepositoryName_QNAME, String.class, SetAnnotationModelGDT.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "urlWsdl", scope = GetServiceModel.class)
    public JAXBElement<String> createGetServiceModelUrlWsdl(String value) {
        return new JAXBElement<String>(_GetServiceModelUrlWsdl_QNAME, String.class, GetServiceModel.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex", name = "return", scope = GetServiceModelResponse.class)
    public JAXBElement<String> createGetServiceModelResponseReturn(String value) {
        return new JAXBElement<String>(_GetAnnotationModelURLResponseReturn_QNAME, String.class, GetServiceModelResponse.class, value);
    }

}
