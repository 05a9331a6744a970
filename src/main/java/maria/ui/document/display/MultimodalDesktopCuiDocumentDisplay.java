/*
 * Loads a Multimodal Desktop CUI XML document into an InterfaceType, mirrors it as a tree of
 * DisplayTreeNode objects under root, and writes that tree back out as XML. The constructors and
 * load share a parser factory, a JAXB context, an unmarshaller and a marshaller, all static;
 * createMarshaller creates each of them on first use, and toString and save need it to have run.
 * Reading goes from a file or string to DOM, from DOM to InterfaceType, and then through
 * createDisplayTreeNode to the tree. Writing turns the tree back into a fresh InterfaceType with
 * emitGenericObject, and that object replaces the field before it is marshalled.
 */
package maria.ui.document.display;

import it.cnr.isti.giove.cui.multimodal.desktop.ExternalFunctionListType;
import it.cnr.isti.giove.cui.multimodal.desktop.InterfaceType;
import it.cnr.isti.giove.cui.multimodal.desktop.PresentationType;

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
 * A class to read and write Multimodal Desktop CUI files.
 */
public class MultimodalDesktopCuiDocumentDisplay extends DisplayDocument {

    /**
     * Holds the bound document. toString and save replace it with an object rebuilt from the tree,
     * so it matches the tree only after one of those calls.
     */
    private InterfaceType multimodalDesktopCui;
    private DisplayTreeNode root;
    private static final ResourceBundle icons = ResourceBundle.getBundle("maria.ui.resources.icons");
    /**
     * Static and shared by every instance. The file constructor swaps in a fresh namespace-aware
     * factory before createMarshaller sets the entity features on it.
     */
    static DocumentBuilderFactory dbf;
    static JAXBContext jaxbContext;
    static Unmarshaller unmarshaller;
    static Marshaller marshaller = null;

    /**
     * Reads fileName at once. SAX, JAXB and parser-configuration failures are logged and become
     * IllegalArgumentException, while an IOException such as a missing file is logged and rethrown
     * unchanged.
     */
    public MultimodalDesktopCuiDocumentDisplay(String fileName) throws FileNotFoundException, IllegalArgumentException, Exception {
        super(fileName);
        docType = DisplayDocumentTypeEnum.MultimodalDesktopCui;
        packageName = "it.cnr.isti.giove.cui.multimodal.desktop";
        try {
            SchemaAnalyzer.getSchemaAnalyzer().analyzeSchema("it.cnr.isti.giove.cui.multimodal.desktop");
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(true);
            // This call must come before unmarshall, because it creates the shared unmarshaller
            // that unmarshall uses.
            DocumentBuilder db = createMarshaller();
            unmarshall(db, fileName);
        } catch (SAXException ex) {
            Logger.getLogger(MultimodalDesktopCuiDocumentDisplay.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to parse Multimodal Desktop CUI file");
        } catch (IOException ex) {
            Logger.getLogger(MultimodalDesktopCuiDocumentDisplay.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        } catch (JAXBException ex) {
            Logger.getLogger(MultimodalDesktopCuiDocumentDisplay.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to parse Multimodal Desktop CUI file");
        } catch (ParserConfigurationException ex) {
            Logger.getLogger(MultimodalDesktopCuiDocumentDisplay.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to parse Multimodal Desktop CUI file");
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * it creates a new Multimodal Desktop CUI document.
     */
    public MultimodalDesktopCuiDocumentDisplay() {
        docType = DisplayDocumentTypeEnum.MultimodalDesktopCui;
        packageName = "it.cnr.isti.giove.cui.multimodal.desktop";
        // Builds a new document with one presentation named "Presentation 1" and a root labelled
        // "no name". Any failure is logged rather than thrown, so a caller gets no exception here.
        try {
            SchemaAnalyzer.getSchemaAnalyzer().analyzeSchema("it.cnr.isti.giove.cui.multimodal.desktop");
            createMarshaller();
            multimodalDesktopCui = new InterfaceType();
            PresentationType dummy = new PresentationType();
            dummy.setName("Presentation 1");
            multimodalDesktopCui.getPresentation().add(dummy);
            root = new DisplayTreeNode("no name", icons.getString("MultimodalDesktopCui.InterfaceType"), multimodalDesktopCui, null, "interface", docType);
            // Integer.decode accepts decimal and "0x" or "#" hex, so an entry of "#00FF00" gives
            // 65280, which Color reads as RGB.
            root.setColor(new Color(Integer.decode(icons.getString("MultimodalDesktopCui.InterfaceType.Color")).intValue()));
            root.setDraw(true);
            createGenericObject(dummy, root, "presentation");
            createAttribute(multimodalDesktopCui.getSchemaVersion(), root, multimodalDesktopCui.getSchemaVersion(), DisplayTreeNode.attrType.schemaVersion);
            // For a new document the type attribute is the fixed "cui-multimodal-desktop", while
            // the schema version comes from the new InterfaceType.
            createAttribute("cui-multimodal-desktop", root, "cui-multimodal-desktop", DisplayTreeNode.attrType.type);
        } catch (Exception ex) {
            Logger.getLogger(MultimodalDesktopCuiDocumentDisplay.class.getName()).log(Level.SEVERE, null, ex);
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
     * Set a new multimodal desktop CUI as current multimodal desktop CUI.
     * @param multimodalDesktopCui
     */
    public void setMultimodalDesktopCui(InterfaceType multimodalDesktopCui) {
        this.multimodalDesktopCui = multimodalDesktopCui;
        // Replaces root with a tree built from the given object, so the previous tree and any
        // edits to it are dropped.
        createDisplayTreeNode();
    }

    /**
     * Rebuilds root only when multimodalDesktopCui is set, then adds under it in this order: the
     * data model, each presentation, the schemaVersion and type attributes, and each external
     * function list.
     */
    private void createDisplayTreeNode() {
        if (multimodalDesktopCui != null) {
            File f = null;
            String fN = "";
            try {
                f = new File(fileName);
                fN = f.getName();
            } catch (NullPointerException npe) {
                fN = "No name";
            }
            root = new DisplayTreeNode(fN, icons.getString("MultimodalDesktopCui.InterfaceType"), multimodalDesktopCui, null, "interface", docType);
            root.setColor(new Color(Integer.decode(icons.getString("MultimodalDesktopCui.InterfaceType.Color")).intValue()));
            root.setDraw(true);
        }

        createGenericObject(multimodalDesktopCui.getData(), root, "data_model");

        for (PresentationType presentation : multimodalDesktopCui.getPresentation()) {
            createGenericObject(presentation, root, "presentation");
        }

        createAttribute(multimodalDesktopCui.getSchemaVersion(), root, multimodalDesktopCui.getSchemaVersion(), DisplayTreeNode.attrType.schemaVersion);
        createAttribute(multimodalDesktopCui.getType(), root, multimodalDesktopCui.getType(), DisplayTreeNode.attrType.type);

        for (ExternalFunctionListType list : multimodalDesktopCui.getExternalFunctions()) {
            createGenericObject(list, root, "external_functions");
        }
    }

    /**
     * Creates each shared JAXB object only once, but sets the parser features again and returns a
     * new DocumentBuilder on every call.
     */
    private DocumentBuilder createMarshaller() throws JAXBException, ParserConfigurationException, PropertyException {
        if (dbf == null) {
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(true);
        }
        if (jaxbContext == null) {
            // The colon separates two package names in the context path, so classes from both are
            // bound by this one context.
            jaxbContext = JAXBContext.newInstance("it.cnr.isti.giove.cui.multimodal.desktop:uri.xs");
        }
        if (unmarshaller == null) {
            unmarshaller = jaxbContext.createUnmarshaller();
        }
        if (marshaller == null) {
            marshaller = jaxbContext.createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            // Makes the MARIA namespace come out with no prefix and XML Schema as "xs". If the
            // marshaller does not know this property, setProperty throws PropertyException, which
            // is a JAXBException.
            marshaller.setProperty("com.sun.xml.bind.namespacePrefixMapper", new NamespacePrefixMapperImpl());
        }
        // do not resolve external entities or load external DTDs
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        // This feature is specific to the parser; a factory that does not support it throws
        // ParserConfigurationException.
        dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        dbf.setExpandEntityReferences(false);
        return dbf.newDocumentBuilder();
    }

    @Override
    public String toString() {
        try {
            // The document is rebuilt from the tree first, so the returned XML reflects the
            // current edits. A JAXB failure comes out as IllegalArgumentException with its cause
            // attached.
            multimodalDesktopCui = displayDocumentToMultimodalDesktopCui(root);
            StringWriter writer = new StringWriter();
            marshaller.marshal(multimodalDesktopCui, writer);
            return writer.toString();
        } catch (JAXBException ex) {
            Logger.getLogger(MultimodalDesktopCuiDocumentDisplay.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to marshal Multimodal Desktop CUI document", ex);
        }
    }

    private void unmarshall(DocumentBuilder db, String fileName) throws JAXBException, IOException, SAXException {
        // Parsing to DOM first means the entity features set in createMarshaller apply before JAXB
        // reads the content.
        Document doc = db.parse(fileName);
        // Unmarshalling with a declared type binds the root element as InterfaceType, whatever its
        // element name.
        JAXBElement<InterfaceType> multimodalDesktopCuiObj = unmarshaller.unmarshal(doc, InterfaceType.class);
        multimodalDesktopCui = multimodalDesktopCuiObj.getValue();
        createDisplayTreeNode();
    }

    @Override
    public void load(String xmlString) throws Exception {
        DocumentBuilder db = createMarshaller();
        // Does the same as unmarshall, but the XML comes from the string through an InputSource
        // instead of a file.
        Document doc = db.parse(new InputSource(new StringReader(xmlString)));
        JAXBElement<InterfaceType> multimodalDesktopCuiObj = unmarshaller.unmarshal(doc, InterfaceType.class);
        multimodalDesktopCui = multimodalDesktopCuiObj.getValue();
        createDisplayTreeNode();
    }

    @Override
    public void save(File f, boolean write) {
        // When write is false the method does nothing, not even the conversion from the tree.
        if (write) {
            multimodalDesktopCui = displayDocumentToMultimodalDesktopCui(root);
            try {
                if (!f.exists()) {
                    f.createNewFile();
                }
                marshaller.marshal(multimodalDesktopCui, f);
            } catch (IOException ex) {
                Logger.getLogger(MultimodalDesktopCuiDocumentDisplay.class.getName()).log(Level.SEVERE, null, ex);
                // Both IO and JAXB failures are logged and rethrown as IllegalArgumentException
                // with the cause kept.
                throw new IllegalArgumentException("impossible to save Multimodal Desktop CUI file", ex);
            } catch (JAXBException ex) {
                Logger.getLogger(MultimodalDesktopCuiDocumentDisplay.class.getName()).log(Level.SEVERE, null, ex);
                throw new IllegalArgumentException("impossible to save Multimodal Desktop CUI file", ex);
            }
        }
    }

    private InterfaceType displayDocumentToMultimodalDesktopCui(DisplayTreeNode root) {
        if (root == null) {
            // With no tree there is nothing to convert, so the result is null.
            return null;
        }
        // The cast needs the root node to carry an InterfaceType, and both roots built in this
        // class do.
        return (InterfaceType) emitGenericObject(root);
    }

    @Override
    public void importAnnotations(String annotationReference) {
        // Always throws, so callers cannot import annotations into this document type.
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
