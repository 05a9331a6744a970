/*
 * Reads a desktop CUI XML document, from a file or a string, into a JAXB InterfaceType and turns
 * it into a DisplayTreeNode tree held in root. save and toString go the other way: they rebuild an
 * InterfaceType from that tree and marshal it. The parser factory, JAXB context, unmarshaller and
 * marshaller are static. createMarshaller builds them once and all instances share them, so it
 * runs before any read or write. The tree, not desktopCui, is what gets written, and each write
 * replaces desktopCui with the object rebuilt from root.
 */
package maria.ui.document.display;

import it.cnr.isti.giove.cui.desktop.ExternalFunctionListType;
import it.cnr.isti.giove.cui.desktop.InterfaceType;
import it.cnr.isti.giove.cui.desktop.PresentationType;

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
 * A class to read and write Desktop CUI files.
 */
public class DesktopCuiDisplayDocument extends DisplayDocument {

    private InterfaceType desktopCui;
    private DisplayTreeNode root;
    private static final ResourceBundle icons = ResourceBundle.getBundle("maria.ui.resources.icons");
    /**
     * These four are static, so every document shares one factory, context, unmarshaller and
     * marshaller.
     */
    static DocumentBuilderFactory dbf;
    static JAXBContext jaxbContext;
    static Unmarshaller unmarshaller;
    static Marshaller marshaller = null;

    /**
     * Reads the named file at once. SAX, JAXB and parser-setup failures are logged and turned into
     * IllegalArgumentException. An IOException, such as FileNotFoundException for a missing file,
     * is logged and rethrown, and any other exception is rethrown as is.
     */
    public DesktopCuiDisplayDocument(String fileName) throws FileNotFoundException, IllegalArgumentException, Exception {
        super(fileName);
        // Tree nodes are created with docType, so it is set before the file is read.
        docType = DisplayDocumentTypeEnum.DesktopCui;
        packageName = "it.cnr.isti.giove.cui.desktop";
        try {
            SchemaAnalyzer.getSchemaAnalyzer().analyzeSchema("it.cnr.isti.giove.cui.desktop");
            // A fresh factory replaces the shared one on every file load; createMarshaller then
            // finds it non-null and only applies its parser features.
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(true);
            // Must come before unmarshall, which uses the static unmarshaller built here.
            DocumentBuilder db = createMarshaller();
            unmarshall(db, fileName);
        } catch (SAXException ex) {
            Logger.getLogger(DesktopCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to parse Desktop CUI file");
        } catch (IOException ex) {
            Logger.getLogger(DesktopCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        } catch (JAXBException ex) {
            Logger.getLogger(DesktopCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to parse Desktop CUI file");
        } catch (ParserConfigurationException ex) {
            Logger.getLogger(DesktopCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to parse Desktop CUI file");
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * it creates a new Desktop CUI document.
     */
    public DesktopCuiDisplayDocument() {
        // Builds a document with one empty presentation named "Presentation 1" and a root labelled
        // "no name"; any failure is logged and not rethrown.
        docType = DisplayDocumentTypeEnum.DesktopCui;
        packageName = "it.cnr.isti.giove.cui.desktop";
        try {
            SchemaAnalyzer.getSchemaAnalyzer().analyzeSchema("it.cnr.isti.giove.cui.desktop");
            createMarshaller();
            desktopCui = new InterfaceType();
            PresentationType dummy = new PresentationType();
            dummy.setName("Presentation 1");
            desktopCui.getPresentation().add(dummy);
            root = new DisplayTreeNode("no name", icons.getString("DesktopCui.InterfaceType"), desktopCui, null, "interface", docType);
            // The colour string goes through Integer.decode, so hex such as 0x3366CC or #3366CC
            // and plain decimal are all accepted. Color keeps the low 24 bits as RGB, here 51,
            // 102, 204.
            root.setColor(new Color(Integer.decode(icons.getString("DesktopCui.InterfaceType.Color")).intValue()));
            root.setDraw(true);
            createGenericObject(dummy, root, "presentation");
            createAttribute(desktopCui.getSchemaVersion(), root, desktopCui.getSchemaVersion(), DisplayTreeNode.attrType.schemaVersion);
            createAttribute("cui-desktop", root, "cui-desktop", DisplayTreeNode.attrType.type);
        } catch (Exception ex) {
            Logger.getLogger(DesktopCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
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
     * Set a new desktop CUI as current desktop CUI.
     * @param desktopCui
     */
    public void setDesktopCui(InterfaceType desktopCui) {
        // Replaces root with a tree built from the given object.
        this.desktopCui = desktopCui;
        createDisplayTreeNode();
    }

    private void createDisplayTreeNode() {
        if (desktopCui != null) {
            File f = null;
            String fN = "";
            // new File(null) throws NullPointerException, which is how a document without a file
            // name gets the label "No name". Otherwise only the last path part is shown, so
            // /a/b/ui.xml gives ui.xml.
            try {
                f = new File(fileName);
                fN = f.getName();
            } catch (NullPointerException npe) {
                fN = "No name";
            }
            root = new DisplayTreeNode(fN, icons.getString("DesktopCui.InterfaceType"), desktopCui, null, "interface", docType);
            root.setColor(new Color(Integer.decode(icons.getString("DesktopCui.InterfaceType.Color")).intValue()));
            root.setDraw(true);
        }

        // Children follow schema order: data, each presentation, the two attributes, then each
        // external_functions list.
        createGenericObject(desktopCui.getData(), root, "data");

        for (PresentationType presentation : desktopCui.getPresentation()) {
            createGenericObject(presentation, root, "presentation");
        }

        createAttribute(desktopCui.getSchemaVersion(), root, desktopCui.getSchemaVersion(), DisplayTreeNode.attrType.schemaVersion);
        createAttribute(desktopCui.getType(), root, desktopCui.getType(), DisplayTreeNode.attrType.type);

        for (ExternalFunctionListType list : desktopCui.getExternalFunctions()) {
            createGenericObject(list, root, "external_functions");
        }
    }

    /**
     * Builds each shared JAXB object only while it is still null, so the first document creates
     * them and later ones reuse them. The colon-separated path makes one context cover both the
     * desktop CUI package and the uri.xs package.
     */
    private DocumentBuilder createMarshaller() throws JAXBException, ParserConfigurationException, PropertyException {
        if (dbf == null) {
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(true);
        }
        if (jaxbContext == null) {
            jaxbContext = JAXBContext.newInstance("it.cnr.isti.giove.cui.desktop:uri.xs");
        }
        if (unmarshaller == null) {
            unmarshaller = jaxbContext.createUnmarshaller();
        }
        if (marshaller == null) {
            marshaller = jaxbContext.createMarshaller();
            // Output is indented, and namespace prefixes come from NamespacePrefixMapperImpl
            // through the JAXB reference implementation's property.
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            marshaller.setProperty("com.sun.xml.bind.namespacePrefixMapper", new NamespacePrefixMapperImpl());
        }
        // do not resolve external entities or load external DTDs
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        // These settings run on every call, not only when the factory is made, because the file
        // constructor swaps in a new factory before calling here.
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        dbf.setExpandEntityReferences(false);
        return dbf.newDocumentBuilder();
    }

    @Override
    public String toString() {
        try {
            // Rebuilds desktopCui from the tree first, so edits made to the tree are what the
            // string shows. A marshalling failure becomes IllegalArgumentException with the cause
            // kept.
            desktopCui = displayDocumentToDesktopCui(root);
            StringWriter writer = new StringWriter();
            marshaller.marshal(desktopCui, writer);
            return writer.toString();
        } catch (JAXBException ex) {
            Logger.getLogger(DesktopCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to marshal Desktop CUI document", ex);
        }
    }

    private void unmarshall(DocumentBuilder db, String fileName) throws JAXBException, IOException, SAXException {
        Document doc = db.parse(fileName);
        // Passing InterfaceType.class binds the root element by declared type, whatever its
        // element name.
        JAXBElement<InterfaceType> desktopCuiObj = unmarshaller.unmarshal(doc, InterfaceType.class);
        desktopCui = desktopCuiObj.getValue();
        createDisplayTreeNode();
    }

    @Override
    public void load(String xmlString) throws Exception {
        // Runs first so the shared unmarshaller exists and the parser features are applied before
        // the string is parsed.
        DocumentBuilder db = createMarshaller();
        Document doc = db.parse(new InputSource(new StringReader(xmlString)));
        JAXBElement<InterfaceType> desktopCuiObj = unmarshaller.unmarshal(doc, InterfaceType.class);
        desktopCui = desktopCuiObj.getValue();
        createDisplayTreeNode();
    }

    @Override
    public void save(File f, boolean write) {
        // With write false nothing happens and the file is left untouched.
        if (write) {
            desktopCui = displayDocumentToDesktopCui(root);
            try {
                // The file is created if missing before marshalling into it. IO and JAXB failures
                // both become IllegalArgumentException with the cause kept.
                if (!f.exists()) {
                    f.createNewFile();
                }
                marshaller.marshal(desktopCui, f);
            } catch (IOException ex) {
                Logger.getLogger(DesktopCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
                throw new IllegalArgumentException("impossible to save Desktop CUI file", ex);
            } catch (JAXBException ex) {
                Logger.getLogger(DesktopCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
                throw new IllegalArgumentException("impossible to save Desktop CUI file", ex);
            }
        }
    }

    private InterfaceType displayDocumentToDesktopCui(DisplayTreeNode root) {
        // A null root gives null; otherwise the inherited emitGenericObject result is cast to
        // InterfaceType.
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
