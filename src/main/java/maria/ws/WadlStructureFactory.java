/*
 * Reads WADL documents, either downloaded or from a local file, into JAXB Application objects, and
 * writes such objects back to a file. Reading parses the file into a DOM, unmarshals it, then
 * fills the Application's namespace alias and value lists. These lists are parallel, index by
 * index. Entries come first from grammars include hrefs and then from xmlns attributes found by a
 * breadth-first walk over all elements. The parser factory, JAXB context, unmarshaller and
 * marshaller are static fields that every load or save call replaces.
 */
package maria.ws;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedList;
import java.util.Queue;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import maria.task.Taskd;

import net.java.dev.wadl._2009._02.Application;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class WadlStructureFactory {

	private static DocumentBuilderFactory dbf;
	private static JAXBContext jaxbContext;
	private static Unmarshaller unmarshaller;
	private static Marshaller marshaller;
	public static final String XMLSCHEMASPACE = "http://www.w3.org/2001/XMLSchema";

	/**
	 * Downloads the WADL into a temporary file, parses it, and deletes the file. It returns null
	 * when the download fails for reasons other than a timeout or a refused connection, and when
	 * parsing fails. A malformed address is logged and its IllegalArgumentException is rethrown.
	 */
	public static Application openRemoteWadlFile(String address) throws MalformedURLException, ConnectException, SocketTimeoutException {
		URI uri;
		try {
			uri = URI.create(address);
		} catch(IllegalArgumentException e) {
			Logger.getLogger(WadlStructureFactory.class.getName()).log(Level.INFO,null,e);
			throw e;
		}
		Application definition = null;
		String tempFile = null;
		if (uri != null) {
			URL url = uri.toURL();
			try {

				URLConnection connection = url.openConnection();
				// Sets the connect timeout to 500 milliseconds; exceeding it surfaces as the
				// SocketTimeoutException rethrown below.
				connection.setConnectTimeout(500);
				BufferedInputStream in = new BufferedInputStream(connection.getInputStream());

				String tmpPath = System.getProperty("java.io.tmpdir");
				String separator = System.getProperty("file.separator");
				// Names the temporary file in the system temp directory with a random integer from
				// 0 to 9999.
				tempFile = tmpPath + separator + (int) (Math.random() * 10000);
				System.out.println(tempFile);
				// The try-with-resources also closes the existing input stream in, and then the
				// output.
				try (in; OutputStream out = new BufferedOutputStream(new FileOutputStream(tempFile))) {
					byte[] buffer = new byte[1024];
					int numRead;
					while ((numRead = in.read(buffer)) != -1) {
						out.write(buffer, 0, numRead);
					}
					out.flush();
				}
			} catch (SocketTimeoutException sx) {
				Logger.getLogger(WadlStructureFactory.class.getName()).log(Level.SEVERE, null, sx);
				throw sx;
			} catch (ConnectException cex) {
				Logger.getLogger(WadlStructureFactory.class.getName()).log(Level.SEVERE, null, cex);
				throw cex;
			} catch (Exception ex) {
				Logger.getLogger(WadlStructureFactory.class.getName()).log(Level.SEVERE, null, ex);
				if (tempFile != null) {
					new File(tempFile).delete();
				}
				return null;
			}
			// Any parse failure is logged and leaves definition null. The temporary file is
			// deleted either way.
			try {
				definition = instantiate(tempFile, address);
			} catch (Exception ex) {
				Logger.getLogger(XsdStructureFactory.class.getName()).log(Level.SEVERE, null, ex);
			}
			try {
				new File(tempFile).delete();
			} catch (Exception ex) {
				Logger.getLogger(XsdStructureFactory.class.getName()).log(Level.SEVERE, null, ex);
			}
			return definition;
		} else {
			return null;
		}
	}

	public static Application openLocalWadlFile(String fileName, String address) throws FileNotFoundException, IllegalArgumentException, Exception {
		return instantiate(fileName, address);
	}

	/**
	 * The address only supplies a base for relative include hrefs and may be null. SAX, JAXB and
	 * parser-configuration failures become IllegalArgumentException, while IOException is rethrown
	 * unchanged.
	 */
	private static Application instantiate(String fileName, String address) throws FileNotFoundException, IllegalArgumentException, Exception {
		try {
			dbf = DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware(true);
			// do not resolve external entities
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			DocumentBuilder db = dbf.newDocumentBuilder();

			jaxbContext = JAXBContext.newInstance("net.java.dev.wadl._2009._02:uri.xs");
			unmarshaller = jaxbContext.createUnmarshaller();

			marshaller = jaxbContext.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);


			Document doc = db.parse(fileName);
			JAXBElement<Application> definitions = unmarshaller.unmarshal(doc, Application.class);
			Application toReturn = definitions.getValue();
			
			// The base address is everything up to and including the last slash, so a/b/app.wadl
			// gives a/b/. With no slash or a null address, relative hrefs are used as they are.
			String baseAddress = "";
			if(address != null) {
				int lastSlash = address.lastIndexOf("/");
				if(lastSlash != -1) {
					baseAddress = address.substring(0,lastSlash + 1);
				}
			}
			// Only the first element whose tag name is exactly grammars is examined, and only its
			// direct include children.
			Node grammars = doc.getElementsByTagName("grammars").item(0);
			if(grammars != null) {
				NodeList children = grammars.getChildNodes();
				for(int i = 0; i < children.getLength(); i++) {
					Node item = children.item(i);
					if(item.getNodeName().equalsIgnoreCase("include")) {
						Node href = item.getAttributes().getNamedItem("href");
						if(href != null) {
							String value = href.getNodeValue();
							toReturn.getNamespaceAlias().add("");
							toReturn.getNamespaceValues().add(value.startsWith("http://") || value.startsWith("https://") ? value : baseAddress + value);
						} else {
							System.out.println("Attribute href in tag include was not found");
						}
					}
				}
			}
			// Breadth-first over element nodes only, starting at the document element, so outer
			// declarations are recorded before nested ones.
			Queue<Node> nodeQueue = new LinkedList<Node>();
			nodeQueue.offer(doc.getDocumentElement());
			
			Node currentNode;
			while ((currentNode = nodeQueue.poll()) != null) {
				NamedNodeMap attributes = currentNode.getAttributes();
				if(attributes != null) {
					for(int i = 0; i < attributes.getLength(); i++) {
						Node item = attributes.item(i);
						String alias = item.getNodeName();
						// Only attribute names longer than six characters can carry a prefix after
						// xmlns:, and the alias is the text after it. A value already listed,
						// including an include href, is not added again.
						if(alias.length() > 6) {
							
							String sub = alias.substring(0, 6);
							if(sub.equalsIgnoreCase("xmlns:")) {
								if(!toReturn.getNamespaceValues().contains(item.getNodeValue())) {
									toReturn.getNamespaceAlias().add(alias.substring(6, alias.length()));
									toReturn.getNamespaceValues().add(item.getNodeValue());
								}
							}
						}
					}
				}								
				NodeList children = currentNode.getChildNodes();
				for(int i = 0; i < children.getLength(); i++) {
					if(children.item(i).getNodeType() == Node.ELEMENT_NODE) {
						nodeQueue.offer(children.item(i));
					}
				}				
			}
			
			return toReturn;
		} catch (SAXException ex) {
			Logger.getLogger(Taskd.class.getName()).log(Level.SEVERE, null, ex);
			throw new IllegalArgumentException("impossible to parse WADL file");
		} catch (IOException ex) {
			Logger.getLogger(Taskd.class.getName()).log(Level.SEVERE, null, ex);
			throw ex;
		} catch (JAXBException ex) {
			Logger.getLogger(Taskd.class.getName()).log(Level.SEVERE, null, ex);
			throw new IllegalArgumentException("impossible to parse WADL file");
		} catch (ParserConfigurationException ex) {
			Logger.getLogger(Taskd.class.getName()).log(Level.SEVERE, null, ex);
			throw new IllegalArgumentException("impossible to parse WADL file");
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Returns true on success; on failure it throws and never returns false.
	 */
	public static boolean saveToWadlFile(Application def, String path) throws Exception {
		try {
			dbf = DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware(true);

			jaxbContext = JAXBContext.newInstance("net.java.dev.wadl._2009._02:uri.xs");

			marshaller = jaxbContext.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

			marshaller.marshal(def, new File(path));
			return true;
		} catch (JAXBException ex) {
			Logger.getLogger(Taskd.class.getName()).log(Level.SEVERE, null, ex);
			throw new IllegalArgumentException("impossible to save WADL file");
		} catch (Exception e) {
			throw e;
		}
	}
}
