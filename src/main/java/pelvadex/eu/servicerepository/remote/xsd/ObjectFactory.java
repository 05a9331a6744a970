package pelvadex.eu.servicerepository.remote.xsd;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the pelvadex.eu.servicerepository.remote.xsd
 * package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	private final static QName _SFRepositoryOperationDefServiceModelName_QNAME = new QName(
			"http://remote.servicerepository.eu.pelvadex/xsd", "serviceModelName");
	private final static QName _SFRepositoryOperationDefFeedBackHelp_QNAME = new QName(
			"http://remote.servicerepository.eu.pelvadex/xsd", "feedBackHelp");
	private final static QName _SFRepositoryOperationDefOperationModelName_QNAME = new QName(
			"http://remote.servicerepository.eu.pelvadex/xsd", "operationModelName");
	private final static QName _SFRepositoryOperationDefFeedBackLabel_QNAME = new QName(
			"http://remote.servicerepository.eu.pelvadex/xsd", "feedBackLabel");
	private final static QName _SFRepositoryParamPlatform_QNAME = new QName(
			"http://remote.servicerepository.eu.pelvadex/xsd", "platform");
	private final static QName _SFRepositoryParamLanguage_QNAME = new QName(
			"http://remote.servicerepository.eu.pelvadex/xsd", "language");
	private final static QName _SFRepositoryAsyncResultSFRepositoryServiceDefKey_QNAME = new QName(
			"http://remote.servicerepository.eu.pelvadex/xsd", "key");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: pelvadex.eu.servicerepository.remote.xsd
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link SFRepositoryOperationDef }
	 * 
	 */
	public SFRepositoryOperationDef createSFRepositoryOperationDef() {
		return new SFRepositoryOperationDef();
	}

	/**
	 * Create an instance of {@link SFRepositoryParam }
	 * 
	 */
	public SFRepositoryParam createSFRepositoryParam() {
		return new SFRepositoryParam();
	}

	/**
	 * Create an instance of {@link SFRepositoryAsyncResultSFRepositoryServiceDef }
	 * 
	 */
	public SFRepositoryAsyncResultSFRepositoryServiceDef createSFRepositoryAsyncResultSFRepositoryServiceDef() {
		return new SFRepositoryAsyncResultSFRepositoryServiceDef();
	}

	/**
	 * Create an instance of {@link SFRepositoryAsyncResultSFRepositoryOperationDef }
	 * 
	 */
	public SFRepositoryAsyncResultSFRepositoryOperationDef createSFRepositoryAsyncResultSFRepositoryOperationDef() {
		return new SFRepositoryAsyncResultSFRepositoryOperationDef();
	}

	/**
	 * Create an instance of {@link SFRepositoryServiceDef }
	 * 
	 */
	public SFRepositoryServiceDef createSFRepositoryServiceDef() {
		return new SFRepositoryServiceDef();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * {@code }
	 * 
	 */
	@XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex/xsd", name = "serviceModelName", scope = SFRepositoryOperationDef.class)
	public JAXBElement<String> createSFRepositoryOperationDefServiceModelName(String value) {
		return new JAXBElement<String>(_SFRepositoryOperationDefServiceModelName_QNAME, String.class,
				SFRepositoryOperationDef.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * {@code }
	 * 
	 */
	@XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex/xsd", name = "feedBackHelp", scope = SFRepositoryOperationDef.class)
	public JAXBElement<String> createSFRepositoryOperationDefFeedBackHelp(String value) {
		return new JAXBElement<String>(_SFRepositoryOperationDefFeedBackHelp_QNAME, String.class,
				SFRepositoryOperationDef.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * {@code }
	 * 
	 */
	@XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex/xsd", name = "operationModelName", scope = SFRepositoryOperationDef.class)
	public JAXBElement<String> createSFRepositoryOperationDefOperationModelName(String value) {
		return new JAXBElement<String>(_SFRepositoryOperationDefOperationModelName_QNAME, String.class,
				SFRepositoryOperationDef.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * {@code }
	 * 
	 */
	@XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex/xsd", name = "feedBackLabel", scope = SFRepositoryOperationDef.class)
	public JAXBElement<String> createSFRepositoryOperationDefFeedBackLabel(String value) {
		return new JAXBElement<String>(_SFRepositoryOperationDefFeedBackLabel_QNAME, String.class,
				SFRepositoryOperationDef.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * {@code }
	 * 
	 */
	@XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex/xsd", name = "platform", scope = SFRepositoryParam.class)
	public JAXBElement<String> createSFRepositoryParamPlatform(String value) {
		return new JAXBElement<String>(_SFRepositoryParamPlatform_QNAME, String.class, SFRepositoryParam.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * {@code }
	 * 
	 */
	@XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex/xsd", name = "language", scope = SFRepositoryParam.class)
	public JAXBElement<String> createSFRepositoryParamLanguage(String value) {
		return new JAXBElement<String>(_SFRepositoryParamLanguage_QNAME, String.class, SFRepositoryParam.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * {@code }
	 * 
	 */
	@XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex/xsd", name = "key", scope = SFRepositoryAsyncResultSFRepositoryServiceDef.class)
	public JAXBElement<String> createSFRepositoryAsyncResultSFRepositoryServiceDefKey(String value) {
		return new JAXBElement<String>(_SFRepositoryAsyncResultSFRepositoryServiceDefKey_QNAME, String.class,
				SFRepositoryAsyncResultSFRepositoryServiceDef.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * {@code }
	 * 
	 */
	@XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex/xsd", name = "key", scope = SFRepositoryAsyncResultSFRepositoryOperationDef.class)
	public JAXBElement<String> createSFRepositoryAsyncResultSFRepositoryOperationDefKey(String value) {
		return new JAXBElement<String>(_SFRepositoryAsyncResultSFRepositoryServiceDefKey_QNAME, String.class,
				SFRepositoryAsyncResultSFRepositoryOperationDef.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * {@code }
	 * 
	 */
	@XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex/xsd", name = "serviceModelName", scope = SFRepositoryServiceDef.class)
	public JAXBElement<String> createSFRepositoryServiceDefServiceModelName(String value) {
		return new JAXBElement<String>(_SFRepositoryOperationDefServiceModelName_QNAME, String.class,
				SFRepositoryServiceDef.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * {@code }
	 * 
	 */
	@XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex/xsd", name = "feedBackHelp", scope = SFRepositoryServiceDef.class)
	public JAXBElement<String> createSFRepositoryServiceDefFeedBackHelp(String value) {
		return new JAXBElement<String>(_SFRepositoryOperationDefFeedBackHelp_QNAME, String.class,
				SFRepositoryServiceDef.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * {@code }
	 * 
	 */
	@XmlElementDecl(namespace = "http://remote.servicerepository.eu.pelvadex/xsd", name = "feedBackLabel", scope = SFRepositoryServiceDef.class)
	public JAXBElement<String> createSFRepositoryServiceDefFeedBackLabel(String value) {
		return new JAXBElement<String>(_SFRepositoryOperationDefFeedBackLabel_QNAME, String.class,
				SFRepositoryServiceDef.class, value);
	}

}
