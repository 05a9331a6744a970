/*
 * Loads a small-mobile CUI XML document, from a file or a string, into a JAXB InterfaceType model
 * and mirrors that model as a DisplayTreeNode tree under an "interface" root. It writes the tree
 * back out by converting it to an InterfaceType again and marshalling it. The parser factory, JAXB
 * context, unmarshaller and marshaller are static and shared by every instance. createMarshaller
 * creates any of them that are still null, so it has to run before unmarshall, load, save or
 * toString use them. Parsing always goes through a DOM Document first, with external entities and
 * DTD loading switched off, and only then through JAXB.
 */
package maria.ui.document.display;

import it.cnr.isti.giove.cui.mobile.small.ExternalFunctionListType;
import it.cnr.isti.giove.cui.mobile.small.InterfaceType;
import it.cnr.isti.giove.cui.mobile.small.PresentationType;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;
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
 * Class that contains CUI data and allows its management in a DisplayDocument.
 */
public class MobileSmallCuiDisplayDocument extends DisplayDocument {

    /**
     * The JAXB model; it is replaced on each load and rebuilt from root by toString and save.
     */
    private InterfaceType mobileSmallCui;
    /**
     * Root of the editable display tree; after construction or a load it, not mobileSmallCui,
     * holds the current content.
     */
    private DisplayTreeNode root;
    private static final ResourceBundle icons = ResourceBundle.getBundle("maria.ui.resources.icons");
    /**
     * Shared by all instances; the file constructor replaces dbf on every call, while the other
     * three are created once.
     */
    static DocumentBuilderFactory dbf;
    static JAXBContext jaxbContext;
    static Unmarshaller unmarshaller;
    static Marshaller marshaller = null;
    
    private static final int INTTYPE = 0;
    private static final int INTID = 1;
    private static final int SERVTYPE = 2;
    private static final int NAMESPACE = 3;
    private static final int SERVICE = 4;
    private static final int PORT = 5;
    private static final int OPERATION = 6;
    private static final int PARAM = 7;


    /**
     * Constructor. Reads the file from its fileName and fills fileName field.
     *
     * @param fileName
     * @throws IllegalArgumentException
     * @throws Exception
     */
    public MobileSmallCuiDisplayDocument(String fileName) throws FileNotFoundException, IllegalArgumentException, Exception {
        super(fileName);
        docType = DisplayDocumentTypeEnum.MobileCuiSmall;
        // The CUI package is analyzed before any parsing, so descriptors for its classes exist
        // when the tree is built.
        try {
            /* populates HashTable that contains the names of the java Objects of CUI and the corrisponding class */
            SchemaAnalyzer.getSchemaAnalyzer().analyzeSchema("it.cnr.isti.giove.cui.mobile.small");

            /* creates an instance of DocumentBuilderFactory */
            dbf = DocumentBuilderFactory.newInstance();
            // Namespace awareness is needed because JAXB matches DOM elements by namespace URI.
            dbf.setNamespaceAware(true);

            // dbf is already non-null here, so createMarshaller keeps it, sets the entity features
            // on it and returns a builder from it.
            DocumentBuilder db = createMarshaller();

            unmarshall(db, fileName);

        } catch (SAXException ex) {
            // Parse, JAXB and parser-setup failures are logged and turned into
            // IllegalArgumentException. IOException, including FileNotFoundException, is rethrown
            // as it is.
            Logger.getLogger(MobileSmallCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to parse Desktop CUI file");
        } catch (IOException ex) {
            Logger.getLogger(MobileSmallCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        } catch (JAXBException ex) {
            Logger.getLogger(MobileSmallCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to parse Desktop CUI file");
        } catch (ParserConfigurationException ex) {
            Logger.getLogger(MobileSmallCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to parse Desktop CUI file");
        } catch(Exception e){
            // Any other exception is passed on unchanged.
            throw e;
        }    
    }

    /**
     * Default constructor. Creates an empty file
     */
    public MobileSmallCuiDisplayDocument() {
        docType = DisplayDocumentTypeEnum.MobileCuiSmall;

        // Failures in this block are only logged, so the object can be left with mobileSmallCui or
        // root null.
        try {
            /* populates HashTable that contains the names of the java Objects of CUI and the corrisponding class */
            SchemaAnalyzer.getSchemaAnalyzer().analyzeSchema("it.cnr.isti.giove.cui.mobile.small");

            createMarshaller();
            // A new document starts with one presentation named "Presentation 1", so the tree has
            // a node to edit from the start.
            mobileSmallCui = new InterfaceType();
            PresentationType dummy = new PresentationType();
            dummy.setName("Presentation 1");
            mobileSmallCui.getPresentation().add(dummy);
            root = new DisplayTreeNode("no name", icons.getString("MobileCuiSmall.InterfaceType"), mobileSmallCui, null, "interface", docType);
            // Integer.decode accepts decimal, "0x" or "#" hex forms; for example "0x336699" gives
            // 3368601.
            root.setColor(new Color(Integer.decode(icons.getString("MobileCuiSmall.InterfaceType.Color")).intValue()));
            root.setDraw(true);

            createGenericObject(dummy, root, "presentation");
            // A new InterfaceType can have no device type, so this attribute is added only when
            // one is set.
            if (mobileSmallCui.getDeviceType() != null) {
                createAttribute(mobileSmallCui.getDeviceType(), root, mobileSmallCui.getDeviceType().value(), DisplayTreeNode.attrType.deviceType);
            }
            createAttribute(mobileSmallCui.getSchemaVersion(), root, mobileSmallCui.getSchemaVersion(), DisplayTreeNode.attrType.schemaVersion);
            // The type attribute is written as a fixed literal rather than read from the model.
            createAttribute("cui-mobile-small", root, "cui-mobile-small", DisplayTreeNode.attrType.type);
        } catch (Exception ex) {
            Logger.getLogger(MobileSmallCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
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
     * Swaps in a new model and rebuilds root and its children from it, dropping the previous tree.
     */
    public void setMobileLargeCui(InterfaceType mobileLargeCui) {
        this.mobileSmallCui = mobileLargeCui;
        createDisplayTreeNode();
    }   
               
    @Override
    public void importAnnotations(String annotationReference) {
        // Try-with-resources closes the reader even when a read fails.
        try (BufferedReader reader = new BufferedReader(new FileReader(annotationReference))) {
            String line = reader.readLine();
            HashMap<String, String> annotationIndex = new HashMap<String, String>();
            while (line != null) {
                // Each line splits on "!". "a!b!c" stores key "a" with value "b" and drops "c", a
                // line with no "!" is skipped, and a repeated key keeps its last value.
                String[] valuePair = line.split("!");
                if (valuePair.length > 1) {
                    annotationIndex.put(valuePair[0], valuePair[1]);
                }
                line = reader.readLine();
            }
            File f = new File(annotationReference);
        } catch (IOException ex) {
            ex.printStackTrace();
            Logger.getLogger(MobileSmallCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            // Read failures reach the caller as IllegalArgumentException, with the IOException
            // kept as the cause.
            throw new IllegalArgumentException("impossible to read annotation file", ex);
        }
    }
    

    /**
     * Private method that creates Display Tree Nodes for visualization of the file in a Tree form.
     */
    private void createDisplayTreeNode() {
        if (mobileSmallCui != null) {
            File f = null;
            String fN = "";

            // new File(null) throws NullPointerException, so a document with no file name falls
            // back to "No name".
            try {
                f = new File(fileName);
                // Only the last path segment becomes the root label, for example "/tmp/ui.xml"
                // gives "ui.xml".
                fN = f.getName();
            } catch (NullPointerException npe) {
                fN = "No name";
            }

            root = new DisplayTreeNode(fN, icons.getString("MobileCuiSmall.InterfaceType"), mobileSmallCui, null, "interface", docType);
            root.setColor(new Color(Integer.decode(icons.getString("MobileCuiSmall.InterfaceType.Color")).intValue()));
            root.setDraw(true);
        }
        createGenericObject(mobileSmallCui.getData(), root, "data");
        if (mobileSmallCui.getDeviceType() != null) {
            createAttribute(mobileSmallCui.getDeviceType(), root, mobileSmallCui.getDeviceType().value(), DisplayTreeNode.attrType.deviceType);
        }

        for (PresentationType presentation : mobileSmallCui.getPresentation()) {
            createGenericObject(presentation, root, "presentation");
        }    


        createAttribute(mobileSmallCui.getSchemaVersion(), root, mobileSmallCui.getSchemaVersion(), DisplayTreeNode.attrType.schemaVersion);
        createAttribute(mobileSmallCui.getType(), root, mobileSmallCui.getType(), DisplayTreeNode.attrType.type);
        for (ExternalFunctionListType list : mobileSmallCui.getExternalFunctions()) {
            createGenericObject(list, root, "external_functions");
        }
    }

    /**
     * Each null check means the first call in the JVM builds the shared object and later calls
     * reuse it. The parser features, by contrast, are applied to dbf on every call.
     */
    private DocumentBuilder createMarshaller() throws JAXBException, ParserConfigurationException, PropertyException {
        if (dbf == null) {
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(true);
        }
        if (jaxbContext == null) {
            // The context path lists two packages separated by a colon, so classes from both can
            // be bound.
            jaxbContext = JAXBContext.newInstance("it.cnr.isti.giove.cui.mobile.small:uri.xs");
        }
        if (unmarshaller == null) {
            unmarshaller = jaxbContext.createUnmarshaller();
        }
        if (marshaller == null) {
            marshaller = jaxbContext.createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            // This property name belongs to the JAXB reference implementation and sets the
            // namespace prefixes used in the output.
            marshaller.setProperty("com.sun.xml.bind.namespacePrefixMapper", new NamespacePrefixMapperImpl());
        }
        // external entities and DTDs are not loaded while parsing
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        // Each call returns a new DocumentBuilder from the shared factory.
        return dbf.newDocumentBuilder();
    }

    @Override
    public String toString() {
        try {
            // The model is first rebuilt from the tree, so the output shows the latest edits. As a
            // side effect mobileSmallCui is replaced.
            mobileSmallCui = displayDocumentToMobileCuiSmall(root);
            StringWriter writer = new StringWriter();
            marshaller.marshal(mobileSmallCui, writer);
            return writer.toString();
        } catch (JAXBException ex) {
            Logger.getLogger(MobileSmallCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to marshal Mobile Small CUI document", ex);
        }
    }

    private void unmarshall(DocumentBuilder db, String fileName) throws JAXBException, IOException, SAXException {
        Document doc = db.parse(fileName);
        // Unmarshalling by declared type reads the root element as InterfaceType whatever its
        // element name.
        JAXBElement<InterfaceType> MobileCuiSmallObj = unmarshaller.unmarshal(doc, InterfaceType.class);
        mobileSmallCui = MobileCuiSmallObj.getValue();
        createDisplayTreeNode();
    }

    @Override
    public void load(String xmlString) throws Exception {
        // Called so the shared JAXB objects and parser settings are in place before a string is
        // parsed.
        DocumentBuilder db = createMarshaller();
        Document doc = db.parse(new InputSource(new StringReader(xmlString)));
        JAXBElement<InterfaceType> MobileCuiSmallObj = unmarshaller.unmarshal(doc, InterfaceType.class);
        mobileSmallCui = MobileCuiSmallObj.getValue();
        createDisplayTreeNode();

    }

    @Override
    public void save(File f, boolean write) {       
        // With write false the method does nothing, and the model is not refreshed from the tree.
        if (write) {
            mobileSmallCui = displayDocumentToMobileCuiSmall(root);                 
            try {
                // The file is created if it is absent. Marshalling to a File overwrites any
                // existing content.
                if (!f.exists()) {
                    f.createNewFile();
                }
                marshaller.marshal(mobileSmallCui, f);
            } catch (IOException ex) {
                Logger.getLogger(MobileSmallCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
                throw new IllegalArgumentException("impossible to save Mobile Small CUI file", ex);
            } catch (JAXBException ex) {
                Logger.getLogger(MobileSmallCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
                throw new IllegalArgumentException("impossible to save Mobile Small CUI file", ex);
            }
        }
    }

    private InterfaceType displayDocumentToMobileCuiSmall(DisplayTreeNode root) {
        // With no tree there is nothing to convert, so null is returned.
        if (root == null) {
            return null;
        }
        // emitGenericObject walks the tree back into JAXB objects; the cast relies on the root
        // node carrying an InterfaceType.
        return (InterfaceType) emitGenericObject(root);
    }
}
