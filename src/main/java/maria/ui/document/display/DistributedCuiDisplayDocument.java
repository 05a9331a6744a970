/*
 * Loads and saves a distributed CUI XML document by converting between a JAXB `InterfaceType`
 * model and a `DisplayTreeNode` tree that the UI edits. Reading parses the XML to a DOM, binds it
 * to `InterfaceType`, then `createDisplayTreeNode` builds a root node with children for data,
 * presentations, the schema version and type attributes, and external function lists. Saving and
 * `toString` first rebuild the model from the tree with `emitGenericObject`, so edits in the tree
 * win over the held model. The factory, JAXB context, marshaller and unmarshaller are static and
 * shared by all instances, and `createMarshaller` must run before any parse or marshal that uses
 * them.
 */
package maria.ui.document.display;

import it.cnr.isti.giove.cui.distributed.ExternalFunctionListType;
import it.cnr.isti.giove.cui.distributed.InterfaceType;
import it.cnr.isti.giove.cui.distributed.PresentationType;

import java.awt.Color;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.PropertyException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class DistributedCuiDisplayDocument extends DisplayDocument {

    private static final String LABEL = "label";
    private static final String ERROR = "error";
    private static final String WARNING = "warning";
    private static final String HELP = "help";
    /**
     * The bound model; `save` and `toString` overwrite it from the tree, so it can lag behind tree
     * edits until one of them runs.
     */
    private InterfaceType distributedCui;
    /**
     * Tree shown in the editor; a null root makes the rebuilt model null.
     */
    private DisplayTreeNode root;
    private static final ResourceBundle icons = ResourceBundle.getBundle("maria.ui.resources.icons");
    /**
     * These four statics are set lazily by `createMarshaller` and shared across instances, so
     * properties set on the marshaller apply to every document.
     */
    static DocumentBuilderFactory dbf = null;
    static JAXBContext jaxbContext = null;
    static Unmarshaller unmarshaller = null;
    static Marshaller marshaller = null;
    private static final String foreColor = "#787878";
    private static final String backColor = "#F7F7F7";
    private static final String fontSize = "13pt";
    private static final String helpColor = "#B22222";
    private static final String helpBackColor = "#FFFFFF";
    private static final String warningColor = "#D2691E";
    private static final String warningBackColor = "#FFFACD";
    private static final String errorColor = "#B22222";
    private static final String errorBackColor = "#FFC0CB";
    private static final String helpIcon = "http://upload.wikimedia.org/wikipedia/commons/thumb/3/36/Help-content.svg/48px-Help-content.svg.png";
    private static final String warningIcon = "http://www.iconarchive.com/icons/dryicons/aesthetica-2/48/warning-icon.png";
    private static final String errorIcon = "http://www.iconarchive.com/icons/tpdkdesign.net/refresh-cl/48/Symbols-Error-icon.png";

    /**
     * Parse, JAXB and parser-configuration failures are logged and turned into
     * `IllegalArgumentException`; I/O errors, including a missing file, are logged and rethrown
     * unchanged.
     */
    public DistributedCuiDisplayDocument(String fileName) throws FileNotFoundException, IllegalArgumentException, Exception {
        super(fileName);
        docType = DisplayDocumentTypeEnum.DistributedCui;
        packageName = "it.cnr.isti.giove.cui.distributed";
        try {
            SchemaAnalyzer.getSchemaAnalyzer().analyzeSchema("it.cnr.isti.giove.cui.distributed");
            // Replaces the shared factory on each construction; `createMarshaller` then applies
            // the entity features to this new factory.
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(true);
            // Must precede `unmarshall`, which reads the static unmarshaller that this call
            // creates on first use.
            DocumentBuilder db = createMarshaller();
            this.unmarshall(db, fileName);

        } catch (SAXException ex) {
            Logger.getLogger(DistributedCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to parse Desktop CUI file");
        } catch (IOException ex) {
            Logger.getLogger(DistributedCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        } catch (JAXBException ex) {
            Logger.getLogger(DistributedCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to parse Desktop CUI file");
        } catch (ParserConfigurationException ex) {
            Logger.getLogger(DistributedCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to parse Desktop CUI file");
        } catch (Exception e) {
            throw e;
        }

    }

    /**
     * Builds a new, unsaved document holding one presentation named "Presentation 1"; any failure
     * is only logged, so `root` can stay null.
     */
    public DistributedCuiDisplayDocument() {
        docType = DisplayDocumentTypeEnum.DistributedCui;
        packageName = "it.cnr.isti.giove.cui.distributed";
        try {
            SchemaAnalyzer.getSchemaAnalyzer().analyzeSchema("it.cnr.isti.giove.cui.distributed");

            createMarshaller();

            distributedCui = new InterfaceType();
            PresentationType dummy = new PresentationType();
            dummy.setName("Presentation 1");
            distributedCui.getPresentation().add(dummy);

            // No file backs this document, so the root gets a fixed label instead of a file name.
            root = new DisplayTreeNode("no name", icons.getString("DesktopCui.InterfaceType"), distributedCui, null, "interface", docType);
            root.setColor(new Color(Integer.decode(icons.getString("DesktopCui.InterfaceType.Color")).intValue()));
            root.setDraw(true);

            createGenericObject(dummy, root, "presentation");
            createAttribute(distributedCui.getSchemaVersion(), root, distributedCui.getSchemaVersion(), DisplayTreeNode.attrType.schemaVersion);
            // The type attribute is fixed here rather than read from the model, as
            // `createDisplayTreeNode` does.
            createAttribute("cui-distributed", root, "cui-distributed", DisplayTreeNode.attrType.type);
        } catch (Exception ex) {
            Logger.getLogger(DistributedCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public JAXBContext getJaxbContext() {
        return jaxbContext;
    }

    @Override
    public DisplayDocumentTypeEnum getDocumentType() {
        return docType;
    }

    @Override
    public DisplayTreeNode getDisplayTreeNodeRoot() {
        return root;
    }

    /**
	 * Set a new distributed CUI as current distributed CUI.
	 * @param desktopCui
	 */
    public void setDesktopCui(InterfaceType desktopCui) {
        this.distributedCui = desktopCui;
        createDisplayTreeNode();
    }

    /**
     * Rebuilds `root` from `distributedCui`, visiting data, then each presentation, then the
     * schema version and type attributes, then each external function list.
     */
    private void createDisplayTreeNode() {

        if (this.distributedCui != null) {
            File f = null;
            String fN = "";
            // A null `fileName` makes the `File` constructor throw, which falls back to "No name";
            // otherwise only the last path part is kept, e.g. "docs/ui.xml" gives "ui.xml".
            try {
                f = new File(this.fileName);
                fN = f.getName();
            } catch (NullPointerException npe) {
                fN = "No name";
            }
            root = new DisplayTreeNode(fN, icons.getString("DesktopCui.InterfaceType"), distributedCui, null, "interface", docType);
            root.setColor(new Color(Integer.decode(icons.getString("DesktopCui.InterfaceType.Color")).intValue()));
            root.setDraw(true);
        }

        createGenericObject(distributedCui.getData(), root, "data");

        for (PresentationType presentation : distributedCui.getPresentation()) {
            createGenericObject(presentation, root, "presentation");
        }

        createAttribute(distributedCui.getSchemaVersion(), root, distributedCui.getSchemaVersion(), DisplayTreeNode.attrType.schemaVersion);
        createAttribute(distributedCui.getType(), root, distributedCui.getType(), DisplayTreeNode.attrType.type);

        for (ExternalFunctionListType list : distributedCui.getExternalFunctions()) {
            createGenericObject(list, root, "external_functions");
        }
    }

    /**
     * Creates each shared object only if it is still null, but reapplies the entity features on
     * every call, and returns a new `DocumentBuilder` built from the factory's current settings.
     */
    private DocumentBuilder createMarshaller() throws
            JAXBException, ParserConfigurationException, PropertyException {
        if (dbf == null) {
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(true);
        }
        if (jaxbContext == null) {
            // The colon separates two package names, so classes from both packages are known to
            // the context.
            jaxbContext = JAXBContext.newInstance("it.cnr.isti.giove.cui.distributed:uri.xs");
        }
        if (unmarshaller == null) {
            unmarshaller = jaxbContext.createUnmarshaller();
        }
        if (marshaller == null) {
            marshaller = jaxbContext.createMarshaller();
            // Set only when the marshaller is first created; it indents the XML written by
            // `toString` and `save`.
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);

            // Provider-specific property that only the JAXB reference implementation accepts;
            // other providers reject it with a `PropertyException`.
            marshaller.setProperty("com.sun.xml.bind.namespacePrefixMapper", new NamespacePrefixMapperImpl());
        }

        // do not resolve external entities or load external DTDs
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        dbf.setExpandEntityReferences(false);

        return dbf.newDocumentBuilder();
    }

    /**
     * Serializes the tree, not the stored model, and as a side effect replaces `distributedCui`
     * with the rebuilt one; JAXB failures become `IllegalArgumentException`.
     */
    @Override
    public String toString() {
        try {
            this.distributedCui = this.displayDocumentToDistributedCui(root);

            StringWriter writer = new StringWriter();
            marshaller.marshal(this.distributedCui, writer);
            return writer.toString();
        } catch (JAXBException ex) {
            Logger.getLogger(DistributedCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to marshal Distributed CUI document", ex);
        }
    }

    /**
     * Binding a DOM node against an explicit class maps the document element to `InterfaceType`
     * whatever its element name.
     */
    private void unmarshall(DocumentBuilder db, String fileName) throws JAXBException, IOException, SAXException {
        Document doc = db.parse(fileName);
        JAXBElement<InterfaceType> distributedCuiObj = unmarshaller.unmarshal(doc, InterfaceType.class);
        distributedCui = distributedCuiObj.getValue();
        createDisplayTreeNode();
    }

    @Override
    public void load(String xmlString) throws Exception {
        DocumentBuilder db = createMarshaller();
        Document doc = db.parse(new InputSource(new StringReader(xmlString)));
        JAXBElement<InterfaceType> distributedCuiObj = unmarshaller.unmarshal(doc, InterfaceType.class);
        distributedCui = distributedCuiObj.getValue();
        createDisplayTreeNode();
    }

    @Override
    public void save(File f, boolean write) {
        if (write) {
            this.distributedCui = this.displayDocumentToDistributedCui(root);
            try {
                if (!f.exists()) {
                    // Creates the file when it is missing; marshalling to the file then writes the
                    // content, and I/O or JAXB failures become `IllegalArgumentException`.
                    f.createNewFile();
                }
                marshaller.marshal(this.distributedCui, f);
            } catch (IOException ex) {
                Logger.getLogger(DistributedCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
                throw new IllegalArgumentException("impossible to save Distributed CUI file", ex);
            } catch (JAXBException ex) {
                Logger.getLogger(DistributedCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
                throw new IllegalArgumentException("impossible to save Distributed CUI file", ex);
            }
        }
    }

    /**
     * The cast requires the root node to emit an `InterfaceType`; any other result fails with a
     * `ClassCastException`.
     */
    private InterfaceType displayDocumentToDistributedCui(DisplayTreeNode root) {
        if (root == null) {
            return null;
        }
        return (InterfaceType) emitGenericObject(root);
    }

	@Override
	public void importAnnotations(String annotationReference) {
		throw new UnsupportedOperationException("Not supported yet.");
	}
}
