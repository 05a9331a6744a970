/*
 * Opens a WSDL file from a path, or from a URL by first copying it into a temporary file, and
 * returns it as a TDefinitions. Parsing goes through DOM with external entities turned off, and
 * the root must have the local name "definitions" before JAXB binds it. A breadth-first walk over
 * every element then records each xmlns: prefix whose namespace URI is not already known, in two
 * parallel lists of aliases and URIs. A remote timeout or refused connection reaches the caller;
 * any other remote failure gives null, and the temporary copy is always deleted.
 */
package maria.ws;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedList;
import java.util.Queue;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.xmlsoap.schemas.wsdl.TDefinitions;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/** Opens WSDL files (local or at a URL) as {@link TDefinitions}, with the namespace prefixes they declare. */
public class WsdlStructureFactory {

	/** The WSDL at the URL; null when the address is not a URL or the file cannot be read. */
	public static TDefinitions openRemoteWsdlFile(String address) throws ConnectException, SocketTimeoutException {
		// Declared outside the try so the finally block can delete the copy.
		File tempFile = null;
		try {
			tempFile = download(new URL(address));
			// The temporary file is handed to the parser as a file: URI.
			return instantiate(tempFile.toURI().toString());
		} catch (SocketTimeoutException | ConnectException ex) {
			Logger.getLogger(WsdlStructureFactory.class.getName()).log(Level.SEVERE, null, ex);
			throw ex;
		} catch (Exception ex) {
			Logger.getLogger(WsdlStructureFactory.class.getName()).log(Level.SEVERE, null, ex);
			return null;
		} finally {
			if (tempFile != null) {
				tempFile.delete();
			}
		}
	}

	public static TDefinitions openLocalWsdlFile(String fileName) throws FileNotFoundException, IllegalArgumentException, Exception {
		return instantiate(fileName);
	}

	/** Copies the content at the URL into a temporary file. */
	static File download(URL url) throws IOException {
		URLConnection connection = url.openConnection();
		// Connecting is limited to 500 ms; a slower connection raises SocketTimeoutException,
		// which openRemoteWsdlFile rethrows.
		connection.setConnectTimeout(500);
		File tempFile = File.createTempFile("maria", ".xml");
		try (InputStream in = new BufferedInputStream(connection.getInputStream());
				OutputStream out = new BufferedOutputStream(new FileOutputStream(tempFile))) {
			in.transferTo(out);
		} catch (IOException ex) {
			// The partial copy is removed here because the caller never receives it and cannot
			// delete it.
			tempFile.delete();
			throw ex;
		}
		return tempFile;
	}

	/** Parses the file (a path or a URL) to DOM without resolving external entities. */
	static Document parse(String fileName) throws ParserConfigurationException, SAXException, IOException {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		// do not resolve external entities
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		DocumentBuilder db = dbf.newDocumentBuilder();
		return db.parse(fileName);
	}

	private static TDefinitions instantiate(String fileName) throws FileNotFoundException, IllegalArgumentException, Exception {
		try {
			Document doc = parse(fileName);
			// getLocalName ignores the prefix, so "wsdl:definitions" passes; it relies on the
			// namespace-aware factory set in parse.
			if (!"definitions".equals(doc.getDocumentElement().getLocalName())) {
				throw new IllegalArgumentException("impossible to parse WSDL file");
			}
			Unmarshaller unmarshaller = JAXBContext.newInstance("org.xmlsoap.schemas.wsdl:uri.xs").createUnmarshaller();
			TDefinitions toReturn = unmarshaller.unmarshal(doc, TDefinitions.class).getValue();

			Queue<Node> nodeQueue = new LinkedList<Node>();
			nodeQueue.offer(doc.getDocumentElement());
			// Visits elements level by level from the root. Only element children are queued, so
			// attributes and text are never walked into.
			do {
				Node currentNode = nodeQueue.poll();
				NamedNodeMap attributes = currentNode.getAttributes();
				for (int i = 0; i < attributes.getLength(); i++) {
					Node item = attributes.item(i);
					String alias = item.getNodeName();
					// Only the first prefix found for each URI is kept. If "tns" and "ns1" both
					// map to the same URI, only "tns" is recorded when it comes first;
					// substring(6) drops "xmlns:".
					if (alias.startsWith("xmlns:") && !toReturn.getNamespaceValues().contains(item.getNodeValue())) {
						toReturn.getNamespaceAlias().add(alias.substring(6));
						toReturn.getNamespaceValues().add(item.getNodeValue());
					}
				}
				NodeList children = currentNode.getChildNodes();
				for (int i = 0; i < children.getLength(); i++) {
					if (children.item(i).getNodeType() == Node.ELEMENT_NODE) {
						nodeQueue.offer(children.item(i));
					}
				}
			} while (!nodeQueue.isEmpty());

			return toReturn;
		} catch (SAXException | JAXBException | ParserConfigurationException ex) {
			Logger.getLogger(WsdlStructureFactory.class.getName()).log(Level.SEVERE, null, ex);
			throw new IllegalArgumentException("impossible to parse WSDL file");
		}
	}
}
