/*
 * Downloads an XML Schema from a URL to a temporary file, parses it to a DOM and unmarshals it
 * with JAXB into a Schema. It then records the root element's namespace prefix declarations on
 * that Schema. Deletion of the temporary file is attempted in every outcome once the file exists.
 * deepCopy marshals a schema object to a DOM under a wrapper element and unmarshals it back as the
 * same class, giving a new object graph. Both methods build their JAXB context from the uri.xs
 * package.
 */
package maria.ws;

import java.io.File;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.namespace.QName;
import javax.xml.transform.dom.DOMResult;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import uri.xs.Schema;

/** Opens XML Schema files at a URL as {@link Schema}, and deep-copies schema components. */
public class XsdStructureFactory {

	/**
	 * Namespace of the wrapper element that deepCopy marshals its object under.
	 */
	public static final String XMLSCHEMASPACE = "http://www.w3.org/2001/XMLSchema";

	/**
	 * A malformed address throws from the URL constructor before the try. Timeouts and connection
	 * failures are logged and rethrown. Any other failure is logged and gives null.
	 */
	public static Schema openRemoteXsdlFile(String address) throws MalformedURLException, ConnectException, SocketTimeoutException {
		URL url = new URL(address);
		File tempFile = null;
		try {
			tempFile = WsdlStructureFactory.download(url);
			Document doc = WsdlStructureFactory.parse(tempFile.toURI().toString());
			Schema toReturn = JAXBContext.newInstance("uri.xs").createUnmarshaller().unmarshal(doc, Schema.class).getValue();

			// Prefix declarations are attributes of the root element. For example, xmlns:tns adds
			// alias "tns" (the name after its 6-character "xmlns:" prefix) and its value at the
			// same index, so the two lists stay parallel. A default xmlns declaration has no colon
			// and is skipped.
			NamedNodeMap attributes = doc.getDocumentElement().getAttributes();
			for (int i = 0; i < attributes.getLength(); i++) {
				Node item = attributes.item(i);
				String alias = item.getNodeName();
				if (alias.startsWith("xmlns:")) {
					toReturn.getNamespaceAlias().add(alias.substring(6));
					toReturn.getNamespaceValues().add(item.getNodeValue());
				}
			}
			return toReturn;
		} catch (SocketTimeoutException | ConnectException ex) {
			Logger.getLogger(XsdStructureFactory.class.getName()).log(Level.SEVERE, null, ex);
			throw ex;
		} catch (Exception ex) {
			Logger.getLogger(XsdStructureFactory.class.getName()).log(Level.SEVERE, null, ex);
			return null;
		} finally {
			// tempFile stays null when the download itself threw, so there is nothing to delete.
			if (tempFile != null) {
				tempFile.delete();
			}
		}
	}

	/** A deep copy of a schema component (a ComplexType or an Element), made by a JAXB round trip; null if it fails. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static Object deepCopy(Object o) {
		try {
			JAXBContext context = JAXBContext.newInstance("uri.xs");
			// Wrapping lets JAXB marshal a component class that has no root element of its own.
			// Declaring o's runtime class as the type lets the unmarshal below ask for that same
			// class back.
			JAXBElement wrapped = new JAXBElement(new QName(XMLSCHEMASPACE, "copy"), o.getClass(), o);
			DOMResult result = new DOMResult();
			context.createMarshaller().marshal(wrapped, result);
			// After marshalling, the DOMResult holds a Document, and its root element is the
			// wrapper carrying the copied content.
			Node copy = ((Document) result.getNode()).getDocumentElement();
			return context.createUnmarshaller().unmarshal(copy, o.getClass()).getValue();
		} catch (JAXBException ex) {
			Logger.getLogger(XsdStructureFactory.class.getName()).log(Level.SEVERE, null, ex);
			return null;
		}
	}
}
