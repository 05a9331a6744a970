/*
 * Loads, builds and writes a Vocal CUI interface (an InterfaceType) and mirrors it as a tree of
 * DisplayTreeNode objects for display and editing. A file or XML string is parsed into a DOM with
 * a namespace-aware DocumentBuilder and unmarshalled by JAXB. createDisplayTreeNode then walks the
 * model to build the root node and its children. The no-argument constructor instead builds a
 * one-presentation interface directly. toString and save go the other way: they rebuild the
 * InterfaceType from the tree before marshalling, so edits made on the tree are what gets written.
 * The parser factory, JAXB context, unmarshaller and marshaller are static, created lazily by
 * createMarshaller and shared by every instance.
 */
package maria.ui.document.display;

import it.cnr.isti.giove.cui.vocal.ExternalFunctionListType;
import it.cnr.isti.giove.cui.vocal.InterfaceType;
import it.cnr.isti.giove.cui.vocal.PresentationType;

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

/**
 * A class to read and write Vocal CUI files.
 */
public class VocalCuiDisplayDocument extends DisplayDocument {

    /**
     * Model last parsed, built or rebuilt from the tree; toString and save overwrite it from root
     * before marshalling.
     */
    private InterfaceType vocalCui;
    /**
     * Root of the display tree, replaced each time createDisplayTreeNode runs on a non-null model.
     */
    private DisplayTreeNode root;
    private static final ResourceBundle icons = ResourceBundle.getBundle("maria.ui.resources.icons");
    /**
     * Static, so shared by all instances; the file constructor replaces it with a fresh
     * namespace-aware factory each time, while createMarshaller creates one only if it is still
     * null.
     */
    static DocumentBuilderFactory dbf;
    /**
     * Created once, on first use, by createMarshaller and reused by every instance, together with
     * the unmarshaller and marshaller below.
     */
    static JAXBContext jaxbContext;
    static Unmarshaller unmarshaller;
    static Marshaller marshaller = null;

    /**
     * Parses the named file and builds the tree. SAX, JAXB and parser-configuration failures are
     * logged and reported as IllegalArgumentException carrying only a fixed message. IOException
     * is logged and rethrown unchanged, and any other exception is rethrown without logging.
     */
    public VocalCuiDisplayDocument(String fileName) throws FileNotFoundException, IllegalArgumentException, Exception {
        super(fileName);
        docType = DisplayDocumentTypeEnum.VocalCui;
        try {
            SchemaAnalyzer.getSchemaAnalyzer().analyzeSchema("it.cnr.isti.giove.cui.vocal");
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(true);
            // createMarshaller must run before unmarshall, because unmarshall uses the static
            // unmarshaller it creates.
            DocumentBuilder db = createMarshaller();
            unmarshall(db, fileName);
        } catch (SAXException ex) {
            Logger.getLogger(VocalCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to parse Vocal CUI file");
        } catch (IOException ex) {
            Logger.getLogger(VocalCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        } catch (JAXBException ex) {
            Logger.getLogger(VocalCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to parse Vocal CUI file");
        } catch (ParserConfigurationException ex) {
            Logger.getLogger(VocalCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to parse Vocal CUI file");
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * it creates a new Vocal CUI document.
     */
    public VocalCuiDisplayDocument() {
        docType = DisplayDocumentTypeEnum.VocalCui;
        try {
            SchemaAnalyzer.getSchemaAnalyzer().analyzeSchema("it.cnr.isti.giove.cui.vocal");
            // The returned builder is not needed here; the call is made so that the static
            // marshaller exists for later toString and save.
            createMarshaller();
            vocalCui = new InterfaceType();
            PresentationType dummy = new PresentationType();
            dummy.setName("Presentation 1");
            vocalCui.getPresentation().add(dummy);
            root = new DisplayTreeNode("no name", icons.getString("VocalCui.InterfaceType"), vocalCui, null, "interface", docType);
            // Integer.decode accepts decimal, 0x or # hexadecimal and leading-zero octal, so the
            // colour string in the bundle may use any of these forms.
            root.setColor(new Color(Integer.decode(icons.getString("VocalCui.InterfaceType.Color"))));
            root.setDraw(true);
            createGenericObject(dummy, root, "presentation");
            // The schema version is whatever value the freshly created InterfaceType reports.
            createAttribute(vocalCui.getSchemaVersion(), root, vocalCui.getSchemaVersion(), DisplayTreeNode.attrType.schemaVersion);
            createAttribute("cui-vocal", root, "cui-vocal", DisplayTreeNode.attrType.type);
        } catch (Exception ex) {
            Logger.getLogger(AuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public JAXBContext getJaxbContext() {
        return jaxbContext;
    }

    /**
     * Replaces the model and rebuilds the whole display tree from it, discarding the previous
     * root.
     */
    public void setVocalCui(InterfaceType vocalCui) {
        this.vocalCui = vocalCui;
        createDisplayTreeNode();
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
     * it returns the XML representation of the High-Level view.
     */
    @Override
    public String toString() {
        try {
            // Rebuilding the model from the current tree first makes the XML reflect edits made on
            // the nodes rather than the last loaded model; a marshalling error becomes
            // IllegalArgumentException with the cause attached.
            this.vocalCui = displayDocumentToVocalCui(root);

            StringWriter writer = new StringWriter();
            marshaller.marshal(vocalCui, writer);
            return writer.toString();
           
        } catch (JAXBException ex) {
            Logger.getLogger(VocalCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to marshal Vocal CUI document", ex);
        }
    }

    @Override
    public void importAnnotations(String annotationReference) {
    }

    /**
     * it create a new high-level view object starting from the stored one.
     *
     * @param xmlString the string that contains the XML view
     */
    @Override
    public void load(String xmlString) throws Exception {
        // A new DocumentBuilder is made from the shared factory on each load; the call also
        // ensures that the static unmarshaller exists.
        DocumentBuilder db = createMarshaller();
        org.w3c.dom.Document doc = db.parse(new InputSource(new StringReader(xmlString)));
        // Unmarshalling with an explicit declared type binds the root element to InterfaceType
        // whatever that element's name is.
        JAXBElement<InterfaceType> vocalCuiObj = unmarshaller.unmarshal(doc, InterfaceType.class);
        this.vocalCui = vocalCuiObj.getValue();
        createDisplayTreeNode();
    }

    /**
     * it write down the XML representation on a file.
     *
     * @param f the file that will contain representation
     */
    @Override
    public void save(File f, boolean write) {
        // With write false the method does nothing, not even rebuilding the model.
        if (write) {
            this.vocalCui = displayDocumentToVocalCui(root);
            try {
                // The file is created when missing and then marshalled into; both I/O and JAXB
                // errors are logged and rethrown as IllegalArgumentException with the cause.
                if (!f.exists()) {
                    f.createNewFile();
                }
                marshaller.marshal(vocalCui, f);
            } catch (IOException ex) {
                Logger.getLogger(VocalCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
                throw new IllegalArgumentException("impossible to save Vocal CUI file", ex);
            } catch (JAXBException ex) {
                Logger.getLogger(VocalCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
                throw new IllegalArgumentException("impossible to save Vocal CUI file", ex);
            }
        }
    }

    /**
     * it adjust the JXBContext and create a DocumentBuilder. A custom NamespacePrefixMapperImpl sets the namespace prefixes.
     * @see NamespacePrefixMapperImpl
     */
    private DocumentBuilder createMarshaller() throws JAXBException, ParserConfigurationException, PropertyException {
        if (dbf == null) {
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(true);
        }
        if (jaxbContext == null) {
            // The context path lists two packages separated by a colon, so types from both can be
            // bound by the same unmarshaller and marshaller.
            jaxbContext = JAXBContext.newInstance("it.cnr.isti.giove.cui.vocal:uri.xs");
        }
        if (unmarshaller == null) {
            unmarshaller = jaxbContext.createUnmarshaller();
        }
        if (marshaller == null) {
            marshaller = jaxbContext.createMarshaller();
            // Formatted output indents the written XML.
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            //prefix mapping
            marshaller.setProperty("com.sun.xml.bind.namespacePrefixMapper", new NamespacePrefixMapperImpl());
        }
        // external entities and DTDs are not resolved while parsing
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        // These features are set again on every call, so they also apply to a factory that the
        // file constructor has just replaced.
        dbf.setExpandEntityReferences(false);
        return dbf.newDocumentBuilder();
    }

    /**
     * It unmarshalls CUI.
     */
    private void unmarshall(DocumentBuilder db, String fileName) throws JAXBException, IOException, SAXException {
        // DocumentBuilder.parse(String) treats its argument as a URI, so fileName must be a path
        // or URI the parser can resolve.
        Document doc = db.parse(fileName);
        JAXBElement<InterfaceType> vocalCuiObj = unmarshaller.unmarshal(doc, InterfaceType.class);
        this.vocalCui = vocalCuiObj.getValue();
        createDisplayTreeNode();
    }

    /**
     * create a display tree node for each object found.
     */
    private void createDisplayTreeNode() {
        // The root label is the file name without directories; with no file name, new File throws
        // NullPointerException and the label becomes "No name".
        if (vocalCui != null) {
            File f = null;
            String fN = "";
            try{
                f = new File(fileName);
                fN = f.getName();
            } catch (NullPointerException npe) {
                fN = "No name";
            }
       
            root = new DisplayTreeNode(fN, icons.getString("VocalCui.InterfaceType"), vocalCui, null, "interface", docType);
            root.setColor(new Color(Integer.decode(icons.getString("VocalCui.InterfaceType.Color"))));
            root.setDraw(true);
        }

        // Children are added to root in this order: data, each presentation, the schema-version
        // and type attributes, then each external function list.
        createGenericObject(vocalCui.getData(), root, "data");

        for (PresentationType presentation : vocalCui.getPresentation()) {
            createGenericObject(presentation, root, "presentation");
        }

        createAttribute(vocalCui.getSchemaVersion(), root, vocalCui.getSchemaVersion(), DisplayTreeNode.attrType.schemaVersion);
        createAttribute(vocalCui.getType(), root, vocalCui.getType(), DisplayTreeNode.attrType.type);

        for (ExternalFunctionListType list : vocalCui.getExternalFunctions()) {
            createGenericObject(list, root, "external_functions");
        }
    }

    /**
     * it transforms the display tree into an InterfaceType object.
     */
    private InterfaceType displayDocumentToVocalCui(DisplayTreeNode root) {
        // A null tree yields a null model; otherwise emitGenericObject builds the object from the
        // root node, and its result is cast to InterfaceType.
        if (root == null) {
            return null;
        }
        return (InterfaceType) emitGenericObject(root);
    }
}
