/*
 * Reads an AUI XML document into an InterfaceType object through JAXB, mirrors that object as a
 * tree of DisplayTreeNode, and turns the tree back into an InterfaceType when saving or printing.
 * Input from a file or a string goes through a namespace-aware DOM parse, is unmarshalled, then
 * createDisplayTreeNode rebuilds root from aui. Output goes the other way: emitGenericObject(root)
 * rebuilds aui, which the shared marshaller writes out. The parser factory, JAXB context,
 * unmarshaller and marshaller are static, shared by every instance, and created by
 * createMarshaller, which must run before any load, save or toString.
 */
package maria.ui.document.display;

import it.cnr.isti.giove.aui.ExternalFunctionListType;
import it.cnr.isti.giove.aui.InterfaceType;
import it.cnr.isti.giove.aui.PresentationType;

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

public class AuiDisplayDocument extends DisplayDocument {

    private static final ResourceBundle icons = ResourceBundle.getBundle("maria.ui.resources.icons");
    private InterfaceType aui;
    private DisplayTreeNode root;
    /**
     * Each static stays null until the first createMarshaller call, and later calls reuse the same
     * object.
     */
    static DocumentBuilderFactory dbf = null;
    static JAXBContext jaxbContext = null;
    static Unmarshaller unmarshaller = null;
    static Marshaller marshaller = null;

    /**
     * Loads fileName at once; parse, JAXB and parser setup failures are logged and rethrown as
     * IllegalArgumentException, while an IOException is rethrown unchanged.
     */
    public AuiDisplayDocument(String fileName) throws FileNotFoundException, IllegalArgumentException, Exception {
        super(fileName);
        docType = DisplayDocumentTypeEnum.Aui;

        try {
            // Schema analysis runs before the JAXB objects are created, in both constructors.
            SchemaAnalyzer.getSchemaAnalyzer().analyzeSchema("it.cnr.isti.giove.aui");
            DocumentBuilder db = createMarshaller();
            unmarshall(db, fileName);

        } catch (SAXException ex) {
            Logger.getLogger(AuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to parse AUI file");
        } catch (IOException ex) {
            Logger.getLogger(AuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        } catch (JAXBException ex) {
            Logger.getLogger(AuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to parse AUI file");
        } catch (ParserConfigurationException ex) {
            Logger.getLogger(AuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to parse AUI file");
        } catch (Exception e) {
            throw e;
        }

    }

    /**
     * Builds a placeholder interface holding one presentation named "Presentation 1"; any
     * exception is only logged, so the object can end up with a null root.
     */
    public AuiDisplayDocument() {
        docType = DisplayDocumentTypeEnum.Aui;
        try {
            SchemaAnalyzer.getSchemaAnalyzer().analyzeSchema("it.cnr.isti.giove.aui");
            createMarshaller();
            //setup dummy document
            aui = new InterfaceType();
            PresentationType dummy = new PresentationType();
            dummy.setName("Presentation 1");
            aui.getPresentation().add(dummy);
            //setup dummy display document
            root = new DisplayTreeNode("no name", icons.getString("Aui.InterfaceType"), aui, null, "interface", docType);
            // Integer.decode accepts decimal, octal or "0x"/"#" hex text, so the colour in the
            // bundle may be written in any of these forms.
            root.setColor(new Color(Integer.decode(icons.getString("Aui.InterfaceType.Color"))));
            root.setDraw(true);
            createGenericObject(dummy, root, "presentation");
            // Type and schema version attributes come from the new InterfaceType, so they carry
            // whatever defaults that class gives them.
            this.createAttribute(aui.getType(), root, aui.getType(), DisplayTreeNode.attrType.type);
            this.createAttribute(aui.getSchemaVersion(), root, aui.getSchemaVersion(), DisplayTreeNode.attrType.schemaVersion);
        } catch (Exception ex) {
            Logger.getLogger(AuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Permette di settare l'oggetto aui usato dal documento di visualizzazione
     * e ricostruisce l'albero di visualizzazione
     *
     * @param aui
     */
    public void setAui(InterfaceType aui) {
        // Replaces the whole display tree, so nodes obtained earlier from getDisplayTreeNodeRoot
        // no longer belong to this document.
        this.aui = aui;
        this.createDisplayTreeNode();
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

    @Override
    public void importAnnotations(String annotationReference) {
    }

    /**
     * The root label is the file name without its folders, for example "dir/login.xml" gives
     * "login.xml"; without a file name it is "Interface".
     */
    private void createDisplayTreeNode() {
        //create the root of the tree
        if (aui != null) {
            if (this.fileName != null) {
                File f = new File(this.fileName);
                root = new DisplayTreeNode(f.getName(), icons.getString("Aui.InterfaceType"), aui, null, "interface", docType);
            } else {
                root = new DisplayTreeNode("Interface", icons.getString("Aui.InterfaceType"), aui, null, "interface", docType);
            }
            root.setColor(new Color(Integer.decode(icons.getString("Aui.InterfaceType.Color"))));
        }
        // Children are added in a fixed order: data, each presentation in list order, then the
        // schemaVersion and type attributes, then each external function list.
        createGenericObject(aui.getData(), root, "data");

        for (PresentationType presentation : aui.getPresentation()) {
            createGenericObject(presentation, root, "presentation");
        }

        //set mandatory attribute
        this.createAttribute(aui.getSchemaVersion(), root, aui.getSchemaVersion(), DisplayTreeNode.attrType.schemaVersion);
        this.createAttribute(aui.getType(), root, aui.getType(), DisplayTreeNode.attrType.type);

        for (ExternalFunctionListType list : aui.getExternalFunctions()) {
            createGenericObject(list, root, "external_functions");
        }

    }

    /**
     * Creates each shared object only while it is still null, but returns a new DocumentBuilder on
     * every call.
     */
    private DocumentBuilder createMarshaller() throws JAXBException, ParserConfigurationException, PropertyException {
        if (dbf == null) {
            dbf = DocumentBuilderFactory.newInstance();
            // Namespace awareness lets the unmarshaller match elements by their namespaced names
            // in the parsed DOM.
            dbf.setNamespaceAware(true);
            // do not resolve external entities or DTDs while parsing
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        }
        if (jaxbContext == null) {
            // The context path names two packages separated by a colon, so classes from both can
            // be bound.
            jaxbContext = JAXBContext.newInstance("it.cnr.isti.giove.aui:uri.xs");
        }
        if (unmarshaller == null) {
            unmarshaller = jaxbContext.createUnmarshaller();
        }
        if (marshaller == null) {
            marshaller = jaxbContext.createMarshaller();
            // Indents the XML written by toString and save.
            marshaller.setProperty("jaxb.formatted.output", true);
            // This property name belongs to the JAXB reference implementation and sets the
            // prefixes used for namespaces in the output.
            marshaller.setProperty("com.sun.xml.bind.namespacePrefixMapper", new NamespacePrefixMapperImpl());
        }

        return dbf.newDocumentBuilder();
    }

    /**
     * return this Aui document as string
     *
     * @return the document as string
     */
    @Override
    public String toString() {
        // The XML is produced from the current tree, not from the last loaded aui, so tree edits
        // show up; the aui field is overwritten as a side effect.
        try {
            aui = displayDocumentToAui(root);
            StringWriter writer = new StringWriter();
            marshaller.marshal(aui, writer);
            return writer.toString();
        } catch (JAXBException ex) {
            Logger.getLogger(AuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to marshal AUI document", ex);
        }
    }

    /**
     * Parsing to a DOM first and unmarshalling with the declared type InterfaceType means the root
     * element needs no root-element binding of its own.
     */
    private void unmarshall(DocumentBuilder db, String fileName) throws JAXBException, IOException, SAXException {
        Document doc = db.parse(fileName);
        JAXBElement<InterfaceType> auiObj = unmarshaller.unmarshal(doc, InterfaceType.class);
        aui = auiObj.getValue();
        createDisplayTreeNode();
    }

    @Override
    public void load(String xmlString) throws Exception {

        //create generic document builder
        DocumentBuilder db = createMarshaller();

        // Wrapping the text in a StringReader lets the same parser read XML held in memory.
        Document doc = db.parse(new InputSource(new StringReader(xmlString)));
        //get the aui
        JAXBElement<InterfaceType> auiObj = unmarshaller.unmarshal(doc, InterfaceType.class);
        aui = auiObj.getValue();
        createDisplayTreeNode();
    }

    /**
     * Save the current document into a defined file
     *
     * @param f file to store
     * @param write must this document be write
     */
    @Override
    public void save(File f, boolean write) {
        // With write false the call does nothing and the file is left as it is.
        if (write) {
            aui = displayDocumentToAui(root);
            try {
                // An existing file is not deleted first; the marshaller writes over its content.
                if (!f.exists()) {
                    f.createNewFile();
                }
                marshaller.marshal(aui, f);
            } catch (IOException ex) {
                Logger.getLogger(AuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
                throw new IllegalArgumentException("impossible to save AUI file", ex);
            } catch (JAXBException ex) {
                Logger.getLogger(AuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
                throw new IllegalArgumentException("impossible to save AUI file", ex);
            }
        }
    }

    /**
     * A null tree gives a null aui instead of an exception.
     */
    private InterfaceType displayDocumentToAui(DisplayTreeNode root) {
        if (root == null) {
            return null;
        }
        // The cast expects the root node to emit an InterfaceType, as both constructors and
        // createDisplayTreeNode build it from one.
        return (InterfaceType) emitGenericObject(root);
    }
}
