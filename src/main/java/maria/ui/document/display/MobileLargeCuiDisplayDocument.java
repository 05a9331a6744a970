/*
 * Holds a mobile-large CUI interface both as generated JAXB objects and as a DisplayTreeNode tree,
 * and moves it between XML, the object model and the tree. Loading parses XML into an
 * InterfaceType, and createDisplayTreeNode mirrors that model under root; toString and save go the
 * other way, rebuilding the model from the tree with emitGenericObject and writing it through the
 * shared static marshaller. importAnnotations reads an index from interactor ids to annotation
 * paths, and expandAnnotations and applyAnnotationInfo use it to rewrite the annotated nodes;
 * toggleDefaultStyles then runs even when no annotation file was given, adding fonts, borders,
 * icons, headers and breadcrumbs across the tree. Most edits change a JAXB object first and then
 * call createGenericObject so the tree gets a matching node, which is why new nodes are often
 * moved to the front afterwards.
 */
package maria.ui.document.display;

import it.cnr.isti.giove.cui.mobile.large.ActivatorType;
import it.cnr.isti.giove.cui.mobile.large.BackgroundType;
import it.cnr.isti.giove.cui.mobile.large.BorderStyleEnum;
import it.cnr.isti.giove.cui.mobile.large.ChoiceElementType;
import it.cnr.isti.giove.cui.mobile.large.ConditionalConnType;
import it.cnr.isti.giove.cui.mobile.large.ConnectionType;
import it.cnr.isti.giove.cui.mobile.large.DescriptionType;
import it.cnr.isti.giove.cui.mobile.large.ElementaryConnType;
import it.cnr.isti.giove.cui.mobile.large.ExternalFunctionListType;
import it.cnr.isti.giove.cui.mobile.large.FontType;
import it.cnr.isti.giove.cui.mobile.large.FontValueType;
import it.cnr.isti.giove.cui.mobile.large.GridType;
import it.cnr.isti.giove.cui.mobile.large.GroupingPositionType;
import it.cnr.isti.giove.cui.mobile.large.GroupingPropertiesType;
import it.cnr.isti.giove.cui.mobile.large.GroupingType;
import it.cnr.isti.giove.cui.mobile.large.HorizontalAlignType;
import it.cnr.isti.giove.cui.mobile.large.ImageType;
import it.cnr.isti.giove.cui.mobile.large.InterfaceType;
import it.cnr.isti.giove.cui.mobile.large.InvokeFunctionType;
import it.cnr.isti.giove.cui.mobile.large.LabelType;
import it.cnr.isti.giove.cui.mobile.large.LinkType;
import it.cnr.isti.giove.cui.mobile.large.MultipleChoiceType;
import it.cnr.isti.giove.cui.mobile.large.NavigatorType;
import it.cnr.isti.giove.cui.mobile.large.PresentationType;
import it.cnr.isti.giove.cui.mobile.large.RoleType;
import it.cnr.isti.giove.cui.mobile.large.SpinBoxType;
import it.cnr.isti.giove.cui.mobile.large.SuggestionType;
import it.cnr.isti.giove.cui.mobile.large.TargetType;
import it.cnr.isti.giove.cui.mobile.large.TextFieldType;
import it.cnr.isti.giove.cui.mobile.large.TextType;
import it.cnr.isti.giove.cui.mobile.large.ValidationNotEmptyType;
import it.cnr.isti.giove.cui.mobile.large.ValidationType;
import it.cnr.isti.giove.cui.mobile.large.VerticalAlignType;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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

import maria.ws.AnnotationInfo;
import maria.ws.ServiceNode;
import maria.ws.ServiceRepository;

import org.pelvadex.servfaceannotationmodel.v1_2.annotations.Feedback;
import org.pelvadex.servfaceannotationmodel.v1_2.annotations.MultimediaFeedback;
import org.pelvadex.servfaceannotationmodel.v1_2.annotations.TextFeedback;
import org.pelvadex.servfaceannotationmodel.v1_2.annotations.Validation;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import xml.Attribute;

/*
 * Classe che definisce il documento CUI visualizzato ad albero, e ne permette anche salvataggio e caricamento
 *
 */
public class MobileLargeCuiDisplayDocument extends DisplayDocument {

    /**
     * Tag usati per label, errori, warning e help
     */
    private static final String LABEL = "label";
    /**
     * These tag strings are compared case-insensitively with node tags in toggleDefaultStyles, and
     * applyAnnotationInfo uses the last three as the tags of the message labels it creates, so
     * both places depend on the same spelling.
     */
    private static final String ERROR = "error";
    private static final String WARNING = "warning";
    private static final String HELP = "help";
    /**
     * Interfaccia CUI
     */
    private InterfaceType mobileLargeCui;
    /**
     * Nodo radice dell'albero
     */
    private DisplayTreeNode root;
    /**
     * Apriamo il file utilizzato per le icone
     */
    private static final ResourceBundle icons = ResourceBundle.getBundle("maria.ui.resources.icons");
    /**
     * Factory dei DocumentBuilder utilizzati per parsare i file XML
     */
    static DocumentBuilderFactory dbf;
    //Jaxb Objects
    static JAXBContext jaxbContext;
    /**
     * Created lazily by createMarshaller; because the field is static, every instance shares it,
     * and unmarshall and load need it to be set before they bind a parsed document.
     */
    static Unmarshaller unmarshaller;
    /**
     * Stays null until createMarshaller has run; toString and save write through it, and both
     * constructors and load call createMarshaller first.
     */
    static Marshaller marshaller = null;
    
    //Define CUI default styles constant
    private final static String foreColor = "#787878";
    /**
     * Default colours and font size used by toggleDefaultStyles: the fore and back colours for
     * groupings and ordinary label text, and each help, warning and error pair for the text and
     * background of those message labels.
     */
    private final static String backColor = "#F7F7F7";
    private final static String fontSize = "9pt";
    private final static String helpColor = "#B22222";
    private final static String helpBackColor = "#FFFFFF";
    private final static String warningColor = "#D2691E";
    private final static String warningBackColor = "#FFFACD";
    private final static String errorColor = "#B22222";
    private final static String errorBackColor = "#FFC0CB";
    /**
     * Image sources that the LabelType case of toggleDefaultStyles places, through
     * ImageType.setSource, at the front of help, warning and error labels.
     */
    private final static String helpIcon = "http://upload.wikimedia.org/wikipedia/commons/thumb/3/36/Help-content.svg/48px-Help-content.svg.png";
    private final static String warningIcon = "http://www.iconarchive.com/icons/dryicons/aesthetica-2/48/warning-icon.png";
    private final static String errorIcon = "http://www.iconarchive.com/icons/tpdkdesign.net/refresh-cl/48/Symbols-Error-icon.png";
            
    /**
     * Costruttore a partire dal nome di un file XML
     *
     * @param fileName
     * @throws FileNotFoundException
     */
    public MobileLargeCuiDisplayDocument(String fileName) throws FileNotFoundException, IllegalArgumentException, Exception {
        super(fileName);
        // docType must be set before parsing, because createDisplayTreeNode gives it to the root
        // node and the string updates look up element descriptors by it.
        this.docType=DisplayDocumentTypeEnum.MobileCuiLarge;

        try {
            // The schema for the binding package is analysed first; the element descriptors it
            // builds are read later through getElementDescriptor whenever a string node is
            // rewritten.
            SchemaAnalyzer.getSchemaAnalyzer().analyzeSchema("it.cnr.isti.giove.cui.mobile.large");
            // The factory is rebuilt here with namespace awareness and external entities turned
            // off, so createMarshaller finds it non-null and only creates the JAXB context,
            // unmarshaller and marshaller.
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(true);
            //Niente entità esterne nei documenti parsati
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // createMarshaller must run before unmarshall, which binds the parsed DOM with the
            // static unmarshaller that createMarshaller creates.
            DocumentBuilder db = createMarshaller();
            unmarshall(db, fileName);

        } catch (SAXException ex) {
            Logger.getLogger(MobileLargeCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to parse Desktop CUI file");
        } catch (IOException ex) {
            Logger.getLogger(MobileLargeCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        } catch (JAXBException ex) {
            Logger.getLogger(MobileLargeCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to parse Desktop CUI file");
        } catch (ParserConfigurationException ex) {
            Logger.getLogger(MobileLargeCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to parse Desktop CUI file");
        } catch (Exception e){
            // Any other exception passes through without being logged.
            throw e;
        }
    }

    /**
     * Set-up iniziale del document
     */
    public MobileLargeCuiDisplayDocument() {
        // Builds a new interface in memory instead of reading a file, with one presentation named
        // "Presentation 1", so a new document starts with one presentation node under root.
        this.docType=DisplayDocumentTypeEnum.MobileCuiLarge;

        try {
            SchemaAnalyzer.getSchemaAnalyzer().analyzeSchema("it.cnr.isti.giove.cui.mobile.large");
            // Only the static JAXB objects are needed here; the returned DocumentBuilder is not
            // kept because nothing is parsed.
            createMarshaller();
            mobileLargeCui = new InterfaceType();
            PresentationType dummy = new PresentationType();
            dummy.setName("Presentation 1");
            mobileLargeCui.getPresentation().add(dummy);
            root = new DisplayTreeNode("no name", icons.getString("MobileCuiLarge.InterfaceType"),
                    mobileLargeCui, null, "interface", this.docType);
            root.setColor(new Color(Integer.decode(icons.getString("MobileCuiLarge.InterfaceType.Color"))));

            //Rendo l'elemento root disegnato di default
            root.setDraw(true);
            // The presentation is already in the model's list, so this only adds its matching tree
            // node under root.
            createGenericObject(dummy, root, "presentation");
            // A freshly built InterfaceType may have no device type, so its attribute node is
            // added only when one is set.
            if (mobileLargeCui.getDeviceType() != null) {
                createAttribute(mobileLargeCui.getDeviceType(), root, mobileLargeCui.getDeviceType().value(), DisplayTreeNode.attrType.deviceType);
            }
            createAttribute(mobileLargeCui.getSchemaVersion(), root, mobileLargeCui.getSchemaVersion(), DisplayTreeNode.attrType.schemaVersion);
            // The type attribute gets the fixed value "cui-mobile-large" here, while
            // createDisplayTreeNode copies it from the loaded model.
            createAttribute("cui-mobile-large", root, "cui-mobile-large", DisplayTreeNode.attrType.type);

        } catch (Exception ex) {
            Logger.getLogger(MobileLargeCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public JAXBContext getJaxbContext() {
        // Returns the static context, which is null until a constructor or load has called
        // createMarshaller.
        return jaxbContext;
    }

    /**
     * Ritornamo il tipo di documento
     *
     * @return enumerativo indicante il tipo di documento
     */
    @Override
    public DisplayDocumentTypeEnum getDocumentType() {
        return docType;
    }

    /**
     * Ritorniamo la root del documento ad albero
     *
     * @return la root del documento ad albero
     */
    @Override
    public DisplayTreeNode getDisplayTreeNodeRoot() {
        // Returns the tree built by the last constructor, load or setMobileLargeCui call; each of
        // them replaces root with a new node.
        return root;
    }

    /**
     * Imposta l'oggetto della classe CUI mobile large. Crea l'equivalente del file
     * XML in un albero
     *
     * @param mobileLargeCui documento CUI mobile large
     *
     * @see InterfaceType
     */
    public void setMobileLargeCui(InterfaceType mobileLargeCui) {
        // Setting a model rebuilds root from it at once, so tree edits not yet turned back into a
        // model by toString or save are lost.
        this.mobileLargeCui = mobileLargeCui;
        createDisplayTreeNode();
    }

    /**
     * Import annotation references from data model
     *
     * @param annotationReference the reference to the notes
     *
     */
    @Override
    public void importAnnotations(String annotationReference) {
        // A null reference skips reading annotations but still applies the default styles below.
        if (annotationReference != null) {
            // Each line has the form key!path, e.g. "email!Svc#op#ann" maps the id "email" to that
            // repository path; lines without a "!" part after the key are skipped, fields after
            // the second are ignored, and a repeated key adds another path to the same list.
            try (BufferedReader reader = new BufferedReader(new FileReader(annotationReference))) {
                String str = reader.readLine();
                HashMap<String, List<String>> annotationIndex = new HashMap<String, List<String>>();
                while (str != null) {
                    String valuePair[] = str.split("!");
                    if (valuePair.length < 2) {
                        str = reader.readLine();
                        continue;
                    }
                    if (!annotationIndex.containsKey(valuePair[0])) {
                        // The capacity of 3 is only a size hint; the list grows when more paths
                        // arrive for the same id.
                        ArrayList<String> curList = new ArrayList<String>(3);
                        curList.add(valuePair[1]);
                        annotationIndex.put(valuePair[0], curList);
                    } else {
                        List<String> curList = annotationIndex.get(valuePair[0]);
                        curList.add(valuePair[1]);
                    }
                    str = reader.readLine();
                }

                //Expand the document with all the relevant annotations
                expandAnnotations(root, annotationIndex);

                File f = new File(annotationReference);

            } catch (IOException ex) {
                ex.printStackTrace();
                Logger.getLogger(MobileLargeCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        
        //Now expands the CUI with the default styles
        toggleDefaultStyles(root);
    }

    /**
     * Walks the tree depth-first, handling each node before its children and choosing a styling
     * step by the node's display type. Types without a case are left as they are but still
     * descended into. The child loop reads the size again on each pass, so nodes added by a step
     * (headers, breadcrumbs, font settings, icons, properties) are visited and styled as well. A
     * second pass over the same tree would add the header, breadcrumb and icons again, so it is
     * meant to run once per loaded document.
     */
    private void toggleDefaultStyles(DisplayTreeNode node) {
        //Set the default values for label, help, warning and error parameters
        switch (node.getDisplayType()) {
            case ChoiceElementType: {
                ChoiceElementType choiceEl = (ChoiceElementType) node.getUserObject();
                // Choice values ending in "/id" have their label text rewritten to show the name
                // instead, e.g. "customer/id" becomes "customer/name"; the labelled breaks stop at
                // the first LabelType child, whether or not a string was found under it.
                if (choiceEl.getValue().endsWith("/id")) {
                    //Find label
                    choiceSearch:
                    for (DisplayTreeNode child : node.getChildren()) {
                        if (child.getDisplayType() == DisplayTreeNode.nodeType.LabelType) {
                            for (DisplayTreeNode child2 : child.getChildren()) {
                                if (child2.getDisplayType() == DisplayTreeNode.nodeType.TextType) {
                                    for (DisplayTreeNode child3 : child2.getChildren()) {
                                        if (child3.getDisplayType() == DisplayTreeNode.nodeType.String) {
                                            String s = child3.getUserObject().toString();
                                            // updateStringNode rewrites the String child under the
                                            // TextType node, and String.replace swaps every "/id"
                                            // in the text, not only the suffix.
                                            DocumentUtils.getInstance().updateStringNode(DisplayDocumentTypeEnum.DesktopCui, child2, SchemaAnalyzer.getSchemaAnalyzer().getElementDescriptor(String.class.getName(), this.docType), "string", s.replace("/id", "/name"));
                                            break choiceSearch;
                                        }
                                    }
                                    break choiceSearch;
                                }
                            }
                            break choiceSearch;
                        }
                    }
                }
                break;
            }

            // Each presentation gets two new groupings at the front of its top grouping: a header
            // showing the presentation name as an 18pt white Arial heading on a dark blue
            // background, and a breadcrumb grouping that createBreadcrumb fills with back links.
            case PresentationType: {
                PresentationType p = (PresentationType) node.getUserObject();

                GroupingType header = new GroupingType();
                // The header id is the presentation's name attribute plus "_header", e.g.
                // "Home_header", and the breadcrumb id appends "_breadcrumb" to give
                // "Home_header_breadcrumb", the suffix the GroupingType case tests.
                header.setId(node.findAttributeChild("name").getValue() + "_header");
                GroupingPropertiesType prop = new GroupingPropertiesType();
                header.setProperties(prop);
                LabelType headLabel = new LabelType();
                prop.setLabel(headLabel);
                TextType text = new TextType();
                // Underscores become spaces for display, e.g. "Order_Details" is shown as "Order
                // Details".
                text.setString(p.getName().replaceAll("_", " "));
                headLabel.getTextOrImage().add(text);
                text.setRole(RoleType.HEADING_1);
                text.setMarginTop("0px");
                text.setMarginBottom("0px");
                text.setMarginLeft("0px;");
                text.setMarginRight("0px;");
                BackgroundType back = new BackgroundType();
                back.setBackgroundColor("#32639A");
                prop.setBackground(back);
                text.setBorder("2px");
                text.setBorderColor("#000000");
                text.setBorderStyle(BorderStyleEnum.SOLID);
                FontType font = new FontType();
                font.setColor("#FFFFFF");
                font.setSize("18pt");
                font.setName(FontValueType.ARIAL);
                font.setAlign(HorizontalAlignType.CENTER);
                text.setFontSettings(font);

                PresentationType pres = (PresentationType) node.getUserObject();
                GroupingType breadcrumb = new GroupingType();
                breadcrumb.setId(header.getId() + "_breadcrumb");
                // Inserting the breadcrumb and then the header at index 0 leaves the header first
                // and the breadcrumb second; the tree moves below give the same order.
                pres.getGrouping().getInteractorExpressGroup().add(0, breadcrumb);
                pres.getGrouping().getInteractorExpressGroup().add(0, header);

                // The breadcrumb is filled before its tree node is made below, so that node is
                // built from the grouping that already holds its links.
                createBreadcrumb(breadcrumb, p, node);

                // Only the first GroupingType child is used; createGenericObject adds each new
                // node last, and moving it to index 0 places it ahead of the content, the
                // breadcrumb first and then the header in front of it.
                for (int i = 0; i < node.children.size(); i++) {
                    if (node.children.get(i).getDisplayType() == DisplayTreeNode.nodeType.GroupingType) {
                        createGenericObject(breadcrumb, node.children.get(i), "grouping");
                        DisplayTreeNode child = (node.children.get(i).children.get(node.children.get(i).children.size() - 1));
                        node.children.get(i).children.remove(child);
                        node.children.get(i).children.add(0, child);

                        createGenericObject(header, node.children.get(i), "grouping");
                        child = (node.children.get(i).children.get(node.children.get(i).children.size() - 1));
                        node.children.get(i).children.remove(child);
                        node.children.get(i).children.add(0, child);
                        break;
                    }
                }
                break;
            }
            case PresentationPropertiesType: {
                // When the properties node has a "title" child, its title string is replaced with
                // the parent presentation's name attribute; updateStringNode is applied to the
                // properties node itself.
                DisplayTreeNode parent = node.getParent();
                if (parent != null) {
                    for (DisplayTreeNode ch : node.getChildren()) {
                        Attribute attrName = parent.findAttributeChild("name");
                        if (ch.getTag().equals("title")) {
                            DocumentUtils.getInstance().updateStringNode(docType, node, SchemaAnalyzer.getSchemaAnalyzer().getElementDescriptor(String.class.getName(), docType), "title", attrName.getValue());
                        }
                    }
                }
                break;
            }
            case TextType: {
                //Elimino eventuali sequenze "P\d+_"
                String str = null;
                for (DisplayTreeNode child : node.getChildren()) {
                    if (child.getDisplayType() == DisplayTreeNode.nodeType.String) {
                        str = child.getUserObject().toString();
                    }
                }
                if (str != null) {
                    String label = (str.replaceAll("P\\d+_", ""));

                    //Update label in Desktop CUI
                    DocumentUtils.getInstance().updateStringNode(DisplayDocumentTypeEnum.DesktopCui, node,
                            SchemaAnalyzer.getSchemaAnalyzer().getElementDescriptor(String.class.getName(), this.docType),
                            "string", label);
                }
                
                //Per i TextType con ruolo heading2 aggiungiamo il border inferiore esplicito
                Attribute role = node.findAttributeChild("role");
                // Text whose role attribute is "heading2" gets a 1px solid light grey bottom
                // border and blue 12pt Arial font settings; the borderBottom attribute is expected
                // to exist, while the style and colour attributes are created when missing.
                if (role != null && role.getValue().equals("heading2")) {
                    Attribute border = node.findAttributeChild("borderBottom");
                    border.setValue("1px");
                    Attribute borderStyle = node.findAttributeChild("borderBottomStyle");
                    if (borderStyle == null) {
                        createAttribute(BorderStyleEnum.SOLID.value(), node, "borderBottomStyle", DisplayTreeNode.attrType.borderBottomStyle);
                    } else {
                        borderStyle.setValue(BorderStyleEnum.SOLID.value());
                    }
                    Attribute borderColor = node.findAttributeChild("borderBottomColor");
                    if (borderColor == null) {
                        createAttribute("#E2E2E2", node, "borderBottomColor", DisplayTreeNode.attrType.borderBottomColor);
                    } else {
                        borderColor.setValue("#E2E2E2");
                    }
                    FontType font = new FontType();
                    font.setColor("#32639A");
                    font.setSize("12pt");
                    font.setName(FontValueType.ARIAL);
                    font.setAlign(HorizontalAlignType.LEFT);
                    createGenericObject(font, node, "font_settings");
                }
                
                // The parent and grandparent types decide which font default below applies;
                // defaultType is used when there is no parent or grandparent, so the comparisons
                // never read a missing ancestor, and a missing role counts as normal.
                TextType t = (TextType) node.getUserObject();
                RoleType r = t.getRole() == null ? RoleType.NORMAL : t.getRole();
                DisplayTreeNode.nodeType parentType = node.getParent() == null ? DisplayTreeNode.nodeType.defaultType : node.getParent().getDisplayType();
                DisplayTreeNode.nodeType grandpaType = (node.getParent() == null || node.getParent().getParent() == null) ? DisplayTreeNode.nodeType.defaultType : node.getParent().getParent().getDisplayType();

                // Normal text in a label that is not inside a button or a link is styled by the
                // label's tag: bold grey for "label", and the help, warning or error colour at 9pt
                // Arial for those message labels, so text in a warning label turns orange-brown.
                if (r == RoleType.NORMAL && parentType == DisplayTreeNode.nodeType.LabelType
                        && grandpaType != DisplayTreeNode.nodeType.ButtonType && grandpaType != DisplayTreeNode.nodeType.LinkType) {
                    if (node.getParent().getTag().equalsIgnoreCase(LABEL)) {
                        FontType font = new FontType();
                        font.setColor(foreColor);
                        font.setSize(fontSize);
                        font.setName(FontValueType.ARIAL);
                        font.setWeight("bold");
                        font.setAlign(HorizontalAlignType.LEFT);
                        createGenericObject(font, node, "font_settings");
                        //Se è dentro un TextFieldType e la width è vuota la si imposta a 100%
                        if (grandpaType == DisplayTreeNode.nodeType.TextFieldType) {
                            Attribute width = node.findAttributeChild("width");
                            if (width != null && width.getValue().length() == 0) {
                                width.setValue("100%");
                            }
                        }
                    } else if (node.getParent().getTag().equalsIgnoreCase(HELP)) {
                        FontType font = new FontType();
                        font.setColor(helpColor);
                        font.setSize(fontSize);
                        font.setName(FontValueType.ARIAL);
                        font.setAlign(HorizontalAlignType.LEFT);
                        createGenericObject(font, node, "font_settings");
                    } else if (node.getParent().getTag().equalsIgnoreCase(WARNING)) {
                        FontType font = new FontType();
                        font.setColor(warningColor);
                        font.setSize(fontSize);
                        font.setName(FontValueType.ARIAL);
                        font.setAlign(HorizontalAlignType.LEFT);
                        createGenericObject(font, node, "font_settings");
                    } else if (node.getParent().getTag().equalsIgnoreCase(ERROR)) {
                        FontType font = new FontType();
                        font.setColor(errorColor);
                        font.setSize(fontSize);
                        font.setName(FontValueType.ARIAL);
                        font.setAlign(HorizontalAlignType.LEFT);
                        createGenericObject(font, node, "font_settings");
                    }
                }
                // Button captions get bold black 9pt Arial text.
                if (r == RoleType.NORMAL && parentType == DisplayTreeNode.nodeType.LabelType
                        && grandpaType == DisplayTreeNode.nodeType.ButtonType) {
                    FontType font = new FontType();
                    font.setColor("#000000");
                    font.setSize(fontSize);
                    font.setName(FontValueType.ARIAL);
                    font.setAlign(HorizontalAlignType.LEFT);
                    font.setWeight("bold");
                    createGenericObject(font, node, "font_settings");
                }
                // Link captions, such as the breadcrumb's back links, get the same blue used for
                // heading-2 text.
                if (r == RoleType.NORMAL && parentType == DisplayTreeNode.nodeType.LabelType
                        && grandpaType == DisplayTreeNode.nodeType.LinkType) {
                    FontType font = new FontType();
                    font.setColor("#32639A");
                    font.setSize(fontSize);
                    font.setName(FontValueType.ARIAL);
                    font.setAlign(HorizontalAlignType.LEFT);
                    createGenericObject(font, node, "font_settings");
                }
                break;
            }
            // Help, warning and error labels each get an icon image at position 0 of both the
            // model list and the tree children, a 2px solid border in their colour and a
            // background colour; labels with any other tag are left unchanged.
            case LabelType:
                if (node.getTag().equalsIgnoreCase(HELP)){
                    ImageType helpImage = new ImageType();
                    helpImage.setAlt("help");
                    helpImage.setSource(helpIcon);
                    helpImage.setVerticalAlign(VerticalAlignType.MIDDLE);
                    setBorder(node, BorderStyleEnum.SOLID, "#B22222", "2px");
                    LabelType label = (LabelType)node.getUserObject();
                    label.getTextOrImage().add(0, helpImage);
                    createGenericObject(helpImage, node, "image");
                    // createGenericObject adds the image node last; moving it to index 0 keeps the
                    // tree in the same order as the model, where the image was inserted first.
                    DisplayTreeNode helpIconNode = node.children.get(node.children.size()-1);
                    node.children.remove(helpIconNode);
                    node.children.add(0, helpIconNode);
                    BackgroundType background = new BackgroundType();
                    background.setBackgroundColor(helpBackColor);
                    label.setBackground(background);
                    createGenericObject(background, node, "background");
                }else if (node.getTag().equalsIgnoreCase(WARNING)){
                    ImageType helpImage = new ImageType();
                    helpImage.setAlt("Warning");
                    helpImage.setSource(warningIcon);
                    helpImage.setVerticalAlign(VerticalAlignType.MIDDLE);
                    setBorder(node, BorderStyleEnum.SOLID, "#D2691E", "2px");
                    LabelType label = (LabelType)node.getUserObject();
                    label.getTextOrImage().add(0, helpImage);
                    createGenericObject(helpImage, node, "image");
                    DisplayTreeNode helpIconNode = node.children.get(node.children.size()-1);
                    node.children.remove(helpIconNode);
                    node.children.add(0, helpIconNode);
                    BackgroundType background = new BackgroundType();
                    background.setBackgroundColor(warningBackColor);
                    label.setBackground(background);
                    createGenericObject(background, node, "background");
                }else if (node.getTag().equalsIgnoreCase(ERROR)){
                    ImageType helpImage = new ImageType();
                    helpImage.setAlt("error");
                    helpImage.setSource(errorIcon);
                    helpImage.setVerticalAlign(VerticalAlignType.MIDDLE);
                    setBorder(node, BorderStyleEnum.SOLID, "#B22222", "2px");
                    LabelType label = (LabelType)node.getUserObject();
                    label.getTextOrImage().add(0, helpImage);
                    createGenericObject(helpImage, node, "image");
                    DisplayTreeNode helpIconNode = node.children.get(node.children.size()-1);
                    node.children.remove(helpIconNode);
                    node.children.add(0, helpIconNode);
                    BackgroundType background = new BackgroundType();
                    background.setBackgroundColor(errorBackColor);
                    label.setBackground(background);
                    createGenericObject(background, node, "background");
                }
                break;

            // Text fields get a 1px solid black border and 100% width, except that a 90% width,
            // which applyAnnotationInfo sets when a help message is attached, is kept.
            case TextFieldType: {
                //Impostiamo il border style
                setBorder(node, BorderStyleEnum.SOLID, "#000000", "1px");
                //Impostiamo la width al 100% se non è già al 90%
                Attribute width = node.findAttributeChild("width");
                if (width != null && !width.getValue().equals("90%")) {
                    width.setValue("100%");
                }
                break;
            }
            // Buttons get a black solid border whose width is passed as "1" with no unit, 3px
            // margins on all four sides and 100% width; the width attribute is expected to exist.
            case ButtonType: {
                //Impostiamo il border style
                setBorder(node, BorderStyleEnum.SOLID, "#000000", "1");
                //Impostiamo il margine a 3px
                setMargin(node, "3px");
                //Impostiamo la width 100%
                Attribute width = node.findAttributeChild("width");
                width.setValue("100%");
                break;
            }
            case RepeaterType:
            // Repeaters share the grouping defaults, and both kinds of node hold a GroupingType
            // object.
            case GroupingType: {
                GroupingType g = (GroupingType) node.getUserObject();
                // A grouping directly under a presentation that has no properties gets full width,
                // the default background and Arial font at size "9"; a nested grouping without
                // properties also gets a label and, except the breadcrumb, a column position.
                if (node.getParent().getDisplayType() == DisplayTreeNode.nodeType.PresentationType) {
                    if (g.getProperties() == null) {
                        GroupingPropertiesType properties = new GroupingPropertiesType();
                        Attribute width = node.findAttributeChild("width");
                        width.setValue("100%");
                        BackgroundType background = new BackgroundType();
                        background.setBackgroundColor(backColor);
                        properties.setBackground(background);
                        FontType font = new FontType();
                        font.setColor(foreColor);
                        font.setName(FontValueType.ARIAL);
                        font.setSize("9");
                        font.setAlign(HorizontalAlignType.LEFT);
                        properties.setFontSettings(font);
                        g.setProperties(properties);
                        createGenericObject(properties, node, "properties");
                    }
                } else {
                    if (g.getProperties() == null) {
                        GroupingPropertiesType properties = new GroupingPropertiesType();
                        BackgroundType background = new BackgroundType();
                        background.setBackgroundColor(backColor);
                        properties.setBackground(background);
                        FontType font = new FontType();
                        font.setColor(foreColor);
                        font.setName(FontValueType.ARIAL);
                        font.setAlign(HorizontalAlignType.LEFT);
                        font.setSize("9pt");
                        properties.setFontSettings(font);
                        //Sempre in colonna, eccetto il grouping del breadcrumb
                        if (!g.getId().endsWith("header_breadcrumb")) {
                            properties.setPosition(GroupingPositionType.COLUMN);
                        }
                        properties.setLabel(new LabelType());
                        g.setProperties(properties);
                        TextType labelText = new TextType();
                        // Nested groupings that are not inside a grid cell, not repeaters and not
                        // the breadcrumb get a heading-2 label showing their raw id; the others
                        // get a text with no string in their label.
                        if (node.getParent().getDisplayType() != DisplayTreeNode.nodeType.Cell && node.displayType != DisplayTreeNode.nodeType.RepeaterType && !g.getId().endsWith("header_breadcrumb")) {
                            //Settiamo la label al grouping
                            labelText.setRole(RoleType.HEADING_2);
                            labelText.setString(g.getId());
                        }
                        // Repeaters get a 1px solid light grey border on all four sides and 5px
                        // margins; each side's width attribute is expected to exist, while the
                        // style and colour attributes are created when absent.
                        if (node.getDisplayType() == DisplayTreeNode.nodeType.RepeaterType) {
                            Attribute border = node.findAttributeChild("borderBottom");
                            border.setValue("1px");
                            Attribute borderStyle = node.findAttributeChild("borderBottomStyle");
                            if (borderStyle == null) {
                                createAttribute(BorderStyleEnum.SOLID.value(), node, "borderBottomStyle", DisplayTreeNode.attrType.borderBottomStyle);
                            } else {
                                borderStyle.setValue(BorderStyleEnum.SOLID.value());
                            }
                            Attribute borderColor = node.findAttributeChild("borderBottomColor");
                            if (borderColor == null) {
                                createAttribute("#E2E2E2", node, "borderBottomColor", DisplayTreeNode.attrType.borderBottomColor);
                            } else {
                                borderColor.setValue("#E2E2E2");
                            }
                            border = node.findAttributeChild("borderTop");
                            border.setValue("1px");
                            borderStyle = node.findAttributeChild("borderTopStyle");
                            if (borderStyle == null) {
                                createAttribute(BorderStyleEnum.SOLID.value(), node, "borderTopStyle", DisplayTreeNode.attrType.borderTopStyle);
                            } else {
                                borderStyle.setValue(BorderStyleEnum.SOLID.value());
                            }
                            borderColor = node.findAttributeChild("borderTopColor");
                            if (borderColor == null) {
                                createAttribute("#E2E2E2", node, "borderTopColor", DisplayTreeNode.attrType.borderTopColor);
                            } else {
                                borderColor.setValue("#E2E2E2");
                            }
                            border = node.findAttributeChild("borderLeft");
                            border.setValue("1px");
                            borderStyle = node.findAttributeChild("borderLeftStyle");
                            if (borderStyle == null) {
                                createAttribute(BorderStyleEnum.SOLID.value(), node, "borderLeftStyle", DisplayTreeNode.attrType.borderLeftStyle);
                            } else {
                                borderStyle.setValue(BorderStyleEnum.SOLID.value());
                            }
                            borderColor = node.findAttributeChild("borderLeftColor");
                            if (borderColor == null) {
                                createAttribute("#E2E2E2", node, "borderLeftColor", DisplayTreeNode.attrType.borderLeftColor);
                            } else {
                                borderColor.setValue("#E2E2E2");
                            }
                            border = node.findAttributeChild("borderRight");
                            border.setValue("1px");
                            borderStyle = node.findAttributeChild("borderRightStyle");
                            if (borderStyle == null) {
                                createAttribute(BorderStyleEnum.SOLID.value(), node, "borderRightStyle", DisplayTreeNode.attrType.borderRightStyle);
                            } else {
                                borderStyle.setValue(BorderStyleEnum.SOLID.value());
                            }
                            borderColor = node.findAttributeChild("borderRightColor");
                            if (borderColor == null) {
                                createAttribute("#E2E2E2", node, "borderRightColor", DisplayTreeNode.attrType.borderRightColor);
                            } else {
                                borderColor.setValue("#E2E2E2");
                            }

                            setMargin(node, "5px");
                        }
                        properties.getLabel().getTextOrImage().add(labelText);
                        // The properties are mirrored in the tree only after all settings, the
                        // label included, have been made on the object.
                        createGenericObject(properties, node, "properties");
                    }
                }
                break;
            }
            case GroupingPropertiesType: {
                // Every grouping properties node ends up with a "column" position attribute,
                // updated if it exists and created otherwise.
                Attribute position = node.findAttributeChild("position");
                if (position == null) {
                    createAttribute("column", node, "position", DisplayTreeNode.attrType.position);
                } else {
                    position.setValue("column");
                }
                break;
            }
        }

        // The size is read again on every pass, so children added by the step above are visited
        // too.
        for (int i = 0; i < node.getChildren().size(); i++) {
            DisplayTreeNode child = node.children.get(i);
            toggleDefaultStyles(child);
        }
    }
    
    /**
     * Create the breadcrumb for the current presentation
     *
     * @param breadcrumb Grouping destination for the breadcrumb
     * @param p current peresentation
     * @param presNode current presentation node
     */
    private void createBreadcrumb(GroupingType breadcrumb, PresentationType p, DisplayTreeNode presNode) {
        // toSearch starts as p and moves to each presentation found to lead to the current target,
        // so the scan follows a chain backwards but only in list order; with order [C, B, A], A
        // linking to B and B to C, processing C finds B and then A, while with order [A, B, C]
        // only B is found because A was already passed.
        PresentationType toSearch = p;
        // A presentation with no connections gets an empty ConnectionType and its tree node, so
        // the back-link connections have a model list and a tree parent to go to.
        if (p.getConnections() == null) {
            p.setConnections(new ConnectionType());
            createGenericObject(p.getConnections(), presNode, "connections");
        }
        DisplayTreeNode connectionNode = null;
        for (DisplayTreeNode child : presNode.getChildren()) {
            if (child.getDisplayType() == DisplayTreeNode.nodeType.ConnectionType) {
                connectionNode = child;
                break;
            }
        }
        //Dobbiamo trovare la presentazione che porta a p
        List<ElementaryConnType> conn = new ArrayList<ElementaryConnType>();
        for (PresentationType p1 : mobileLargeCui.getPresentation()) {
            // p itself is skipped, and so is any presentation without connections.
            if (p1 != p && p1.getConnections() != null) {
                for (Object o : p1.getConnections().getElementaryConnOrComplexConnOrConditionalConn()) {
                    if (o.getClass().equals(ElementaryConnType.class)) {
                        ElementaryConnType el = (ElementaryConnType) o;
                        if (el.getPresentationName() != null && el.getPresentationName().equals(toSearch.getName())) {
                            // Connections whose interactor id starts with "_breadcrumb_" are back
                            // links made earlier for another presentation and do not count as
                            // forward navigation; the break stops at the first match in that
                            // presentation.
                            if (el.getInteractorId() != null && !el.getInteractorId().startsWith("_breadcrumb_")) {
                                toSearch = p1;
                                conn.add(createBreadcrumbElement(toSearch, p1, breadcrumb, p, connectionNode));
                                break;
                            }
                        }
                    } else if (o.getClass().equals(ConditionalConnType.class)) {
                        // A conditional connection matches when any of its targets loads the
                        // presentation being searched for.
                        ConditionalConnType cond = (ConditionalConnType) o;
                        for (TargetType target : cond.getTarget()) {
                            if (target.getPresentationToLoad() != null && target.getPresentationToLoad().equals(toSearch.getName())) {
                                toSearch = p1;
                                conn.add(createBreadcrumbElement(toSearch, p1, breadcrumb, p, connectionNode));
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Each recorded connection gets its tree node under the presentation's connection node.
        for (ElementaryConnType el : conn) {
            createGenericObject(el, connectionNode, "elementary_conn");
        }
    }
    
    
    
    /**
     * Adds a navigator link at the front of the breadcrumb, plus an elementary connection on p
     * that loads p1 when the link is used. Callers pass toSearch already equal to p1, so the id
     * repeats that name, e.g. "_breadcrumb_Home2Home". Only the link made while the breadcrumb is
     * still empty gets the "<< Back" text; later ones get a text with 9pt Arial settings and no
     * string. Because every link goes in at index 0, the "<< Back" link ends up last.
     */
    private ElementaryConnType createBreadcrumbElement(PresentationType toSearch, PresentationType p1, GroupingType breadcrumb, PresentationType p, DisplayTreeNode connectionNode) {
        NavigatorType nav = new NavigatorType();
        nav.setId("_breadcrumb_" + toSearch.getName() + "2" + p1.getName());
        LinkType link = new LinkType();
        nav.setLink(link);
        TextType text = new TextType();
        if (breadcrumb.getInteractorExpressGroup().isEmpty()) {
            text.setString("<< Back");
        }
        FontType f = new FontType();
        f.setName(FontValueType.ARIAL);
        f.setSize("9pt");
        text.setFontSettings(f);
        LabelType label = new LabelType();
        label.getTextOrImage().add(text);
        link.setLabel(label);
        breadcrumb.getInteractorExpressGroup().add(0, nav);
        // breadcrumb con le connessioni
        toSearch = p1;
        ElementaryConnType conn = new ElementaryConnType();
        conn.setInteractorId(nav.getId());
        conn.setPresentationName(p1.getName());
        // The connection goes straight into p's model list; the caller builds its tree node from
        // the returned object.
        p.getConnections().getElementaryConnOrComplexConnOrConditionalConn().add(conn);
        return conn;
    }

    /**
     * Sets the border width, colour and style of a node; each attribute found on the node is
     * updated, and one that is missing is made with createAttribute.
     */
    private void setBorder(DisplayTreeNode node, BorderStyleEnum style, String color, String width) {
        Attribute border = node.findAttributeChild("border");
        if (border != null) {
            border.setValue(width);
        } else {
            createAttribute(width, node, width, DisplayTreeNode.attrType.border);
        }
        Attribute borderColor = node.findAttributeChild("borderColor");
        if (borderColor != null) {
            borderColor.setValue(color);
        } else {
            createAttribute(color, node, color, DisplayTreeNode.attrType.borderColor);
        }
        Attribute borderStyle = node.findAttributeChild("borderStyle");
        if (borderStyle != null) {
            borderStyle.setValue(style.toString());
        } else {
            createAttribute(style, node, style.toString(), DisplayTreeNode.attrType.borderStyle);
        }
    }

    /**
     * Sets all four side margins to the same width; the marginLeft, marginRight, marginTop and
     * marginBottom attributes are each expected to exist on the node.
     */
    private void setMargin(DisplayTreeNode node, String width) {
        Attribute margin = node.findAttributeChild("margin");
        margin = node.findAttributeChild("marginLeft");
        margin.setValue(width);
        margin = node.findAttributeChild("marginRight");
        margin.setValue(width);
        margin = node.findAttributeChild("marginTop");
        margin.setValue(width);
        margin = node.findAttributeChild("marginBottom");
        margin.setValue(width);
    }

    /**
     * Used to expand the CUI with external annotations
     *
     * @param node the current node to annotate
     * @param annotationIndex the index with all the annotation references
     */
    private void expandAnnotations(DisplayTreeNode node, HashMap<String, List<String>> annotationIndex) {
        //Check if the node id is not null
        if (node == null) {
            return;
        }
        // A node without a non-empty id carries no annotation itself, but its children are still
        // searched.
        Attribute idAttr = node.findAttributeChild("id");
        if (idAttr == null || idAttr.getValue() == null || idAttr.getValue().equals("")) {
            //Continue this inspection on the nodes children
            for (DisplayTreeNode child : node.children) {
                expandAnnotations(child, annotationIndex);
            }
        } else {
            // Ids are matched exactly against the keys read from the annotation file.
            String id = node.findAttributeChild("id").getValue();
            ServiceRepository repo = ServiceRepository.getServiceRepository();
            if (annotationIndex.containsKey(id)) {
                List<String> pathList = annotationIndex.get(id);
                // Each path is resolved from the repository root with "#" as separator; a path
                // that does not resolve (null) is skipped, and the last node of a resolved path is
                // read as the annotation.
                for (String path : pathList) {
                    //Grab the annotation path from the root
                    List<ServiceNode> annotationPath = repo.followPath(repo.getRoot(), path, "#");
                    if (annotationPath != null) {
                        //The last node in the path should be the annotation declaration
                        ServiceNode annotationNode = annotationPath.get(annotationPath.size() - 1);
                        //Parse the annotation
                        String dataName = annotationNode.getDataName() == null ? "" : annotationNode.getDataName();
                        AnnotationInfo info = new AnnotationInfo(dataName, annotationNode);
                        // What the annotation changes depends on the node's display type; a node
                        // of any other type gets nothing from it, though its children are still
                        // searched below.
                        switch (node.displayType) {
                            case GroupingType:
                                // A table annotation turns a grouping of row groupings into a
                                // grid. The first grid row is a header of empty descriptions
                                // taking their ids from the first row's cells, and each later row
                                // i holds the cells of row grouping i-1. Every row starts with an
                                // extra description cell, so 3 row groupings of 4 cells become 4
                                // rows of 5 cells.
                                if (info.table) {
                                    GroupingType currentGrouping = (GroupingType) node.getUserObject();
                                    //Remove all the children
                                    node.getChildren().clear();
                                    //Put the children in a best granularity element and transform the grouping object
                                    //A:[The elements are grouped in rows --> we need a group defined for each row]
                                    int rows = (currentGrouping.getInteractorExpressGroup().size()) + 1;
                                    //A:[The elements are grouped in columns --> we need to include them in a rows]
                                    int cols = ((GroupingType) currentGrouping.getInteractorExpressGroup().get(0)).getInteractorExpressGroup().size() + 1;
                                    //We have to transform this grouping into a grid element
                                    currentGrouping.setGrid(new GridType());
                                    currentGrouping.getGrid().setWidth("100%");
                                    currentGrouping.getGrid().setBorder("1px;");
                                    currentGrouping.getGrid().setBorderStyle(BorderStyleEnum.SOLID);
                                    //Create the columns
                                    int width = 100 / cols;
                                    for (int i = 0; i < rows; i++) {
                                        GridType.GridRow row = new GridType.GridRow();
                                        currentGrouping.getGrid().getGridRow().add(row);
                                        //Row 0 is the header row
                                        if (i == 0) {
                                            // Header row: column 0 holds an empty description with
                                            // id "<row id>_empty", and the other columns hold
                                            // empty descriptions that copy the ids of the first
                                            // row's cell groupings.
                                            GroupingType rowGrouping = (GroupingType) currentGrouping.getInteractorExpressGroup().get(i);
                                            for (int j = 0; j < cols; j++) {
                                                if (j > 0) {
                                                    //Grab the inner element
                                                    GroupingType cellGroup = (GroupingType) rowGrouping.getInteractorExpressGroup().get(j - 1);
                                                    //Put in the description the id of this grouping
                                                    DescriptionType description = new DescriptionType();
                                                    description.setId(cellGroup.getId());
                                                    TextType header = new TextType();
                                                    header.setString("");
                                                    description.setText(header);
                                                    //Create a cell and add in it the description previously created
                                                    GridType.GridRow.Cell cell = new GridType.GridRow.Cell();
                                                    cell.getInteractorGroup().add(description);
                                                    cell.setWidth(width + "%");
                                                    cell.setBorder("1px");
                                                    cell.setBorderStyle(BorderStyleEnum.SOLID);
                                                    row.getCell().add(cell);
                                                } else {
                                                    DescriptionType description = new DescriptionType();
                                                    description.setId(rowGrouping.getId() + "_empty");
                                                    TextType header = new TextType();
                                                    header.setString("");
                                                    description.setText(header);
                                                    GridType.GridRow.Cell cell = new GridType.GridRow.Cell();
                                                    cell.getInteractorGroup().add(description);
                                                    cell.setWidth(width + "%");
                                                    cell.setBorder("1px");
                                                    cell.setBorderStyle(BorderStyleEnum.SOLID);
                                                    row.getCell().add(cell);
                                                }
                                            }
                                        } else {
                                            //Manage labels from previous row
                                            GroupingType rowGrouping = (GroupingType) currentGrouping.getInteractorExpressGroup().get(i - 1);

                                            // Content rows: column 0 is a description carrying the
                                            // row grouping's id, followed by the original cell
                                            // groupings, each renamed with "_content" and moved
                                            // into a grid cell.
                                            for (int j = 0; j < cols; j++) {
                                                if (j > 0) {
                                                    GroupingType cellGroup = (GroupingType) rowGrouping.getInteractorExpressGroup().get(j - 1);
                                                    cellGroup.setId(cellGroup.getId() + "_content");
                                                    GridType.GridRow.Cell cell = new GridType.GridRow.Cell();
                                                    cell.getInteractorCompositionGroup().add(cellGroup);
                                                    cell.setWidth(width + "%");
                                                    cell.setBorder("1px");
                                                    cell.setBorderStyle(BorderStyleEnum.SOLID);
                                                    row.getCell().add(cell);
                                                } else {
                                                    DescriptionType description = new DescriptionType();
                                                    description.setId(rowGrouping.getId());
                                                    TextType header = new TextType();
                                                    header.setString("");
                                                    description.setText(header);
                                                    GridType.GridRow.Cell cell = new GridType.GridRow.Cell();
                                                    cell.getInteractorGroup().add(description);
                                                    cell.setWidth(width + "%");
                                                    cell.setBorder("1px");
                                                    cell.setBorderStyle(BorderStyleEnum.SOLID);
                                                    row.getCell().add(cell);
                                                }
                                            }
                                        }
                                    }
                                    // The old row list is emptied once everything lives in the
                                    // grid; the grid is then mirrored under the node, whose tree
                                    // children were cleared above, and an id attribute node is
                                    // added back.
                                    currentGrouping.getInteractorExpressGroup().clear();
                                    createGenericObject(currentGrouping.getGrid(), node, "grid");
                                    createAttribute(currentGrouping.getId() + "_table", node, currentGrouping.getId(), DisplayTreeNode.attrType.id);
                                }
                                // Every annotated grouping, table or not, has its properties
                                // rebuilt: an existing properties node is taken out of the tree
                                // and its object reused, otherwise a new object is made, and the
                                // result is mirrored again at the end.
                                DisplayTreeNode groupingProperties = null;
                                for (DisplayTreeNode child : node.getChildren()) {
                                    if (child.getDisplayType() == DisplayTreeNode.nodeType.GroupingPropertiesType) {
                                        groupingProperties = child;
                                        break;
                                    }
                                }
                                GroupingPropertiesType prop = null;
                                if (groupingProperties == null) {
                                    prop = new GroupingPropertiesType();
                                } else {
                                    prop = (GroupingPropertiesType) groupingProperties.getUserObject();
                                    node.getChildren().remove(groupingProperties);
                                }
                                // The annotation label becomes a heading-2 text and the help a
                                // label with a 2px solid red border; neither is set when the
                                // annotation lacks it, so a reused properties object keeps its old
                                // values.
                                if (info.label != null) {
                                    LabelType label = new LabelType();
                                    TextType labelTextual = new TextType();
                                    labelTextual.setString(info.label);
                                    labelTextual.setRole(RoleType.HEADING_2);
                                    label.getTextOrImage().add(labelTextual);
                                    prop.setLabel(label);
                                }
                                if (info.help != null) {
                                    LabelType help = new LabelType();
                                    help.setBorder("2px");
                                    help.setBorderStyle(BorderStyleEnum.SOLID);
                                    help.setBorderColor("#B22222");
                                    TextType helpTxt = new TextType();
                                    helpTxt.setString(info.help);
                                    help.getTextOrImage().add(helpTxt);
                                    prop.setHelp(help);
                                }
                                GroupingType g = (GroupingType) node.getUserObject();
                                // Position is forced to column before the properties are set back
                                // on the grouping.
                                prop.setPosition(GroupingPositionType.COLUMN);
                                g.setProperties(prop);
                                createGenericObject(prop, node, "properties");
                                break;
                            // For text edits the annotation goes to the TextFieldType child, which
                            // is created when missing and then found again by scanning the
                            // children.
                            case TextEditType:
                                DisplayTreeNode textField = null;
                                for (DisplayTreeNode child : node.getChildren()) {
                                    if (child.getDisplayType() == DisplayTreeNode.nodeType.TextFieldType) {
                                        textField = child;
                                        break;
                                    }
                                }
                                if (textField == null) {
                                    //Create the field element
                                    TextFieldType interactor = new TextFieldType();
                                    //Connect it to the current element node
                                    createGenericObject(interactor, node, "text_field");
                                    for (DisplayTreeNode child : node.getChildren()) {
                                        if (child.getDisplayType() == DisplayTreeNode.nodeType.TextFieldType) {
                                            textField = child;
                                            break;
                                        }
                                    }
                                }
                                if (textField != null) {
                                    applyAnnotationInfo(info, textField, id);
                                }
                                break;
                            // Single choices prefer a drop-down child and fall back to radio
                            // buttons; with neither, nothing is applied.
                            case SingleChoiceType:
                                DisplayTreeNode choiceField = null;
                                for (DisplayTreeNode child : node.getChildren()) {
                                    if (child.getDisplayType() == DisplayTreeNode.nodeType.DropDownListType) {
                                        choiceField = child;
                                        break;
                                    }
                                }
                                if (choiceField == null) {
                                    for (DisplayTreeNode child : node.getChildren()) {
                                        if (child.getDisplayType() == DisplayTreeNode.nodeType.RadioButtonType) {
                                            choiceField = child;
                                            break;
                                        }
                                    }
                                }
                                if (choiceField != null) {
                                    applyAnnotationInfo(info, choiceField, id);
                                }
                                break;
                            // Descriptions apply the annotation to their first TextType child
                            // only.
                            case DescriptionType:
                                //Apply the changes in this specific case
                                for (DisplayTreeNode child : node.getChildren()) {
                                    if (child.getDisplayType() == DisplayTreeNode.nodeType.TextType) {
                                        applyAnnotationInfo(info, child, id);
                                        break;
                                    }
                                }
                                break;
                            // Activators get no message labels of their own; instead the
                            // validations in their handler script are told which message each one
                            // shows, reading ids of the form "interactorId index", the form
                            // applyAnnotationInfo gives them with setId.
                            case ActivatorType:
                                //Check for validations
                                ActivatorType act = (ActivatorType) node.getUserObject();
                                //Find the script node
                                DisplayTreeNode script = searchScriptNode(node);
                                // Validation i is matched to the i-th ValidationType in the script
                                // that targets the same interactor, e.g. id "email 1" with i = 0
                                // gives the first email validation a message index of 1.
                                if (!info.validation.isEmpty()) {
                                    if (script != null) {
                                        //Find all validation ids and associate them to the proper validation message
                                        for (int i = 0; i < info.validation.size(); i++) {
                                            Validation v = info.validation.get(i);
                                            String split[] = v.getId().split(" ");
                                            setValidationMessageIndex(script, split, i);
                                        }
                                    }
                                }
                                // The format check is expected to follow the annotation's own
                                // validations in the script, so it is matched at position
                                // validation.size().
                                if (info.format != null && script != null) {
                                    String split[] = info.format.getId().split(" ");
                                    //Grab all validation children and associate the message with the correct one
                                    int j = info.validation.size();
                                    setValidationMessageIndex(script, split, j);
                                }
                                // The mandatory message goes on every validation of the same
                                // interactor whose first condition is a not-empty check; the id
                                // must be set and have two parts for split[1] to exist.
                                if (info.mandatory != null && script != null && info.mandatory.getId() != null) {
                                    String split[] = info.mandatory.getId().split(" ");
                                    //Search the validationNotEmpty types for that interactor
                                    //Grab all validation children and associate the message with the correct one
                                    for (DisplayTreeNode child : script.getChildren()) {
                                        if (child.getDisplayType() == DisplayTreeNode.nodeType.ValidationType) {
                                            ValidationType validation = (ValidationType) child.getUserObject();
                                            if (validation.getInteractorId().equals(split[0])) {
                                                if (!validation.getRegexpOrExternalFunctionOrPropertyCondition().isEmpty()
                                                        && validation.getRegexpOrExternalFunctionOrPropertyCondition().get(0).getClass().equals(ValidationNotEmptyType.class)) {
                                                    createAttribute(split[1], child, split[1], DisplayTreeNode.attrType.messageIndex);
                                                }
                                            }
                                        }
                                    }
                                }
                                // Button label: when the button has no label one is created;
                                // otherwise only its first text is considered and replaced when
                                // the activator id, underscores read as spaces, ends with it, e.g.
                                // id "send_form" and text "form". A new text is added only when
                                // the label has no text at all.
                                if (info.buttonLabel != null) {
                                    DisplayTreeNode buttonNode = null;
                                    for (DisplayTreeNode child : node.getChildren()) {
                                        if (child.getDisplayType() == DisplayTreeNode.nodeType.ButtonType) {
                                            buttonNode = child;
                                            break;
                                        }
                                    }
                                    if (buttonNode != null) {
                                        DisplayTreeNode labelNode = null;
                                        for (DisplayTreeNode child2 : buttonNode.getChildren()) {
                                            if (child2.getDisplayType() == DisplayTreeNode.nodeType.LabelType) {
                                                labelNode = child2;
                                                break;
                                            }
                                        }
                                        if (labelNode == null) {
                                            LabelType label = new LabelType();
                                            TextType labelTextual = new TextType();
                                            labelTextual.setString(info.buttonLabel);
                                            label.getTextOrImage().add(labelTextual);
                                            createGenericObject(label, buttonNode, "label");
                                        } else {
                                            boolean createTextual = true;
                                            for (DisplayTreeNode labelChild : labelNode.getChildren()) {
                                                if (labelChild.getDisplayType() == DisplayTreeNode.nodeType.TextType) {
                                                    TextType oldTxt = (TextType) labelChild.getUserObject();
                                                    if (act.getId().replace("_", " ").endsWith(oldTxt.getString())) {
                                                        //change the string with the info
                                                        //Update label in Desktop CUI
                                                        DocumentUtils.getInstance().updateStringNode(DisplayDocumentTypeEnum.DesktopCui, labelChild,
                                                                SchemaAnalyzer.getSchemaAnalyzer().getElementDescriptor(String.class.getName(), docType),
                                                                "string", info.buttonLabel);
                                                        oldTxt.setString(info.buttonLabel);
                                                    }
                                                    createTextual = false;
                                                    break;
                                                }
                                            }
                                            if (createTextual) {
                                                TextType labelTextual = new TextType();
                                                labelTextual.setString(info.buttonLabel);
                                                createGenericObject(labelTextual, labelNode, "text");
                                            }
                                        }
                                    }
                                }
                                break;
                            // Numerical edits are handled like text edits, with a SpinBoxType
                            // child created when missing.
                            case NumericalEditFullType:
                                DisplayTreeNode spinBox = null;
                                for (DisplayTreeNode child : node.getChildren()) {
                                    if (child.getDisplayType() == DisplayTreeNode.nodeType.SpinBoxType) {
                                        spinBox = child;
                                        break;
                                    }
                                }
                                if (spinBox == null) {
                                    //Create the field element
                                    SpinBoxType interactor = new SpinBoxType();
                                    //Connect it to the current element node
                                    createGenericObject(interactor, node, "spin_box");
                                    for (DisplayTreeNode child : node.getChildren()) {
                                        if (child.getDisplayType() == DisplayTreeNode.nodeType.SpinBoxType) {
                                            spinBox = child;
                                            break;
                                        }
                                    }
                                }
                                if (spinBox != null) {
                                    applyAnnotationInfo(info, spinBox, id);
                                }
                                break;
                        }
                    }
                }
                //Si procede recursivamente
                for (DisplayTreeNode child : node.children) {
                    // Recursion comes after the changes, so children created above, such as
                    // labels, properties and grids, are visited as well; those whose id is not in
                    // the index are left unchanged.
                    expandAnnotations(child, annotationIndex);
                }
            } else {
                //Si procede recursivamente
                for (DisplayTreeNode child : node.children) {
                    expandAnnotations(child, annotationIndex);
                }
            }
        }
    }

    /**
     * Applies one annotation to an interactor node: password flag, replacement label, status text,
     * help, warning and error messages, a default value on the parent, validation and mandatory
     * messages, a format error and suggestions. Message labels are attached with the help, warning
     * or error tag, which toggleDefaultStyles later decorates. msgCount numbers error and warning
     * labels separately in creation order, and that number is written into the validation,
     * mandatory and format ids as "id n", e.g. "email 0", for the ActivatorType case to read.
     */
    private void applyAnnotationInfo(AnnotationInfo info, DisplayTreeNode node, String id) {
        if (info.password) {
            Attribute password = node.findAttributeChild("password");
            if (password != null) {
                // The flag is set only when the node already has a password attribute.
                password.setValue("True");
            }
        }
        // Any existing label child is replaced; if there are several, only the last one found is
        // removed.
        if (info.label != null) {
            //Cerchiamo il label node
            DisplayTreeNode labelNode = null;
            for (DisplayTreeNode child : node.getChildren()) {
                if (child.getDisplayType() == DisplayTreeNode.nodeType.LabelType) {
                    labelNode = child;
                }
            }
            if (labelNode != null) {
                //la elimino
                node.getChildren().remove(labelNode);
            }
            LabelType label = new LabelType();
            TextType labelTextual = new TextType();
            // An interactor directly inside a grouping gets a heading-2 label.
            if (node.getParent().getDisplayType() == DisplayTreeNode.nodeType.GroupingType) {
                labelTextual.setRole(RoleType.HEADING_2);
            }
            labelTextual.setString(info.label);
            label.getTextOrImage().add(labelTextual);
            createGenericObject(label, node, "label");
        }
        // Status text only applies to TextType nodes and overwrites both the tree string and the
        // model object.
        if (info.status != null && node.getDisplayType() == DisplayTreeNode.nodeType.TextType) {
            //Update label in Desktop CUI
            DocumentUtils.getInstance().updateStringNode(DisplayDocumentTypeEnum.DesktopCui, node,
                    SchemaAnalyzer.getSchemaAnalyzer().getElementDescriptor(String.class.getName(), docType),
                    "string", info.status);
            TextType textual = (TextType) node.getUserObject();
            textual.setString(info.status);
        }
        // A help message narrows the field's width to 90%, which the TextFieldType default styling
        // then keeps instead of widening to 100%.
        if (info.help != null) {
            LabelType help = new LabelType();
            TextType helpTxt = new TextType();
            helpTxt.setString(info.help);
            help.getTextOrImage().add(helpTxt);
            Attribute width = node.findAttributeChild("width");
            if (width != null) {
                width.setValue("90%");
            }
            createGenericObject(help, node, HELP);
        }
        //Il primo int conta gli errori, il secondo i warning
        int msgCount[] = {0,0};
        // The plain warning and error each take index 0 of their kind, so when one is present the
        // messages from validations of that kind start at 1.
        if (info.warning != null) {
            LabelType warning = new LabelType();
            TextType warningTxt = new TextType();
            warningTxt.setString(info.warning);
            warning.getTextOrImage().add(warningTxt);
            createGenericObject(warning, node, WARNING);
            msgCount[1]++;
        }
        if (info.error != null) {
            LabelType error = new LabelType();
            TextType errorTxt = new TextType();
            errorTxt.setString(info.error);
            error.getTextOrImage().add(errorTxt);
            createGenericObject(error, node, ERROR);
            msgCount[0]++;
        }
        // The default value goes on the parent interactor: its value for text edits, its
        // selectedValue for single choices, and a new selected element for multiple choices; other
        // parent types are ignored.
        if (info.defaultValue != null) {
            DisplayTreeNode parent = node.getParent();
            switch(parent.getDisplayType()){
                case TextEditType:
                    Attribute value = parent.findAttributeChild("value");
                    value.setValue(info.defaultValue);
                    break;
                case SingleChoiceType:
                    value = parent.findAttributeChild("selectedValue");
                    value.setValue(info.defaultValue);
                    break;
                case MultipleChoiceType:
                    //Create a new selected element holding the default value
                    MultipleChoiceType.Selected selected = new MultipleChoiceType.Selected();
                    selected.setValue(info.defaultValue);
                    createGenericObject(selected, parent, "selected");
                    break;
            } 
        }
        // Each validation collects its feedbacks into one error label and one warning label, and a
        // label is attached only when it received content. When both kinds are present, the id is
        // set twice and the error index is the one kept.
        if (!info.validation.isEmpty()) {
            for (Validation v : info.validation) {
                boolean addMsg[] = {false, false};
                LabelType errorLabel = new LabelType();
                LabelType warningLabel = new LabelType();
                for (Feedback f : v.getMessage()) {
                    createValidationErrorMessage(addMsg, f, errorLabel, warningLabel);
                }
                if (addMsg[1]) {
                    createGenericObject(warningLabel, node, WARNING);
                    // Post-increment: the id takes the current count, and the count then moves on
                    // for the next message of that kind.
                    v.setId(id + " " + msgCount[1]++);
                }
                if (addMsg[0]) {
                    createGenericObject(errorLabel, node, ERROR);
                    v.setId(id + " " + msgCount[0]++);
                }
            }
        }
        // The mandatory feedback is handled like a validation, taking the next free index of its
        // kind.
        if (info.mandatory != null) {
            boolean addMsg[] = {false, false};
            LabelType errorLabel = new LabelType();
            LabelType warningLabel = new LabelType();
            for (Feedback f : info.mandatory.getErrorMessage()) {
                createValidationErrorMessage(addMsg, f, errorLabel, warningLabel);
            }
            if (addMsg[1]) {
                createGenericObject(warningLabel, node, WARNING);
                info.mandatory.setId(id + " " + msgCount[1]++);
            }
            if (addMsg[0]) {
                createGenericObject(errorLabel, node, ERROR);
                info.mandatory.setId(id + " " + msgCount[0]++);
            }
        }
        // A format check gets a fixed error text with the pattern appended, e.g. "Invalid field
        // format: [0-9]+", and takes the next error index.
        if (info.format != null) {
            LabelType errorLabel = new LabelType();
            TextType text = new TextType();
            errorLabel.getTextOrImage().add(text);
            text.setString("Invalid field format: "+info.format.getPattern());
            createGenericObject(errorLabel, node, ERROR);
            info.format.setId(id + " " + msgCount[0]++);
        }
        // Suggestions apply only to text fields, with a list size of 5.
        if (info.suggestion != null && node.getDisplayType()==DisplayTreeNode.nodeType.TextFieldType) {
            SuggestionType suggestion = new SuggestionType();
            suggestion.setListSize(new BigInteger("5"));
            // With an operation, the values come from calling it: the function name is the
            // operation's grandparent node plus "_" plus the operation name, e.g.
            // "Weather_getCity", and its single parameter is bound to this field's value through
            // "ui:<id>/value".
            if (info.suggestionOperation != null) {
                SuggestionType.DynamicValues dynamic = new SuggestionType.DynamicValues();
                InvokeFunctionType ift = new InvokeFunctionType();
                ift.setNamespace(info.suggestionOperation.getNamespace());
                ServiceNode service = (info.suggestionOperation.getParent().getParent());
                ift.setName(service.toString() + "_" + info.suggestionOperation.getName());
                dynamic.setInvokeFunction(ift);
                InvokeFunctionType.Parameter parameter = new InvokeFunctionType.Parameter();
                // The parameter name is the last input parameter found, either directly under the
                // operation or inside its "Input" parameter list.
                for (ServiceNode p : info.suggestionOperation.getChildren()) {
                    switch (p.getType()) {
                        case InputParam:
                            parameter.setName(p.getName());
                            break;
                        case ParameterList:
                            if (p.getName().equals("Input")) {
                                for (ServiceNode pChild : p.getChildren()) {
                                    if (pChild.getType() == ServiceNode.NodeType.InputParam) {
                                        parameter.setName(pChild.getName());
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
                ift.getParameter().add(parameter);
                parameter.setDataRef("ui:" + id + "/value");
                suggestion.setDynamicValues(dynamic);
            } else {
                // Without an operation, each accepted value becomes one static suggestion, in the
                // order given.
                for (String s : info.suggestion.getAcceptedValues().getElements()) {
                    SuggestionType.StaticValues val = new SuggestionType.StaticValues();
                    val.setValue(s);
                    suggestion.getStaticValues().add(val);
                }
            }
            createGenericObject(suggestion, node, "suggestion");
        }
    }

    /**
     * Turns one feedback into a text or an image and adds it to the error or warning label
     * according to the feedback's type, setting addMsg[0] for errors and addMsg[1] for warnings so
     * the caller knows which labels to attach. Classes are compared exactly, and a multimedia
     * feedback yields an image only when its MIME type contains "image". Feedback of another type
     * leaves both labels and flags untouched.
     */
    private void createValidationErrorMessage(boolean addMsg[], Feedback f, LabelType errorLabel, LabelType warningLabel) {
        TextFeedback textFeedback = null;
        MultimediaFeedback multimediaFeedback = null;
        if (f.getClass().equals(TextFeedback.class)) {
            textFeedback = (TextFeedback) f;
        } else if (f.getClass().equals(MultimediaFeedback.class)) {
            multimediaFeedback = (MultimediaFeedback) f;
        }
        TextType txt = null;
        ImageType img = null;
        if (textFeedback != null) {
            txt = new TextType();
            txt.setString(textFeedback.getText());
        } else if (multimediaFeedback.getMimeType().contains("image")) {
            img = new ImageType();
            img.setSource(multimediaFeedback.getMultimediaFileURI());
            img.setAlt(multimediaFeedback.getAlternativeText());
        }
        switch (f.getType()) {
            case ERROR:
                if (txt != null) {
                    errorLabel.getTextOrImage().add(txt);
                    addMsg[0] = true;
                }
                if (img != null) {
                    errorLabel.getTextOrImage().add(img);
                    addMsg[0] = true;
                }
                break;
            case WARNING:
                if (txt != null) {
                    warningLabel.getTextOrImage().add(txt);
                    addMsg[1] = true;
                }
                if (img != null) {
                    warningLabel.getTextOrImage().add(img);
                    addMsg[1] = true;
                }
                break;
        }
    }

    /**
     * Returns the first SequenceType reached along Events, ActivationEventType and
     * ActivationHandlerType children, in child order, or null when that chain is not complete.
     */
    private DisplayTreeNode searchScriptNode(DisplayTreeNode node) {
        DisplayTreeNode script = null;
        for (DisplayTreeNode child : node.getChildren()) {
            if (child.getDisplayType() == DisplayTreeNode.nodeType.Events) {
                for (DisplayTreeNode child2 : child.getChildren()) {
                    if (child2.getDisplayType() == DisplayTreeNode.nodeType.ActivationEventType) {
                        for (DisplayTreeNode child3 : child2.getChildren()) {
                            if (child3.getDisplayType() == DisplayTreeNode.nodeType.ActivationHandlerType) {
                                for (DisplayTreeNode child4 : child3.getChildren()) {
                                    if (child4.getDisplayType() == DisplayTreeNode.nodeType.SequenceType) {
                                        script = child4;
                                        return script;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Counts the script's ValidationType children that target split[0] and gives the i-th of them,
     * counting from 0, a messageIndex attribute of split[1]; if there are fewer matches, nothing
     * is added. split must hold at least two parts.
     */
    private void setValidationMessageIndex(DisplayTreeNode script, String[] split, int i) {
        int j = 0;
        for (DisplayTreeNode child : script.getChildren()) {
            if (child.getDisplayType() == DisplayTreeNode.nodeType.ValidationType) {
                ValidationType validation = (ValidationType) child.getUserObject();
                if (validation.getInteractorId().equals(split[0])) {
                    if (j == i) {
                        createAttribute(split[1], child, split[1], DisplayTreeNode.attrType.messageIndex);
                        break;
                    }
                    j++;
                }
            }
        }
    }

    /**
     * Crea l'albero con radice root a partire dal documento CUI in memoria
     */
    private void createDisplayTreeNode() {
        if (mobileLargeCui != null) {
            File f = null;
            String fN = "";
            // With no file name, new File(null) throws NullPointerException, which is caught so
            // the root is labelled "No name".
            try {
                f = new File(fileName);
                fN = f.getName();
            } catch (NullPointerException npe) {
                fN = "No name";
            }
            root = new DisplayTreeNode(fN, icons.getString("MobileCuiLarge.InterfaceType"),
                    mobileLargeCui, null, "interface", this.docType);
            root.setColor(new Color(Integer.decode(icons.getString("MobileCuiLarge.InterfaceType.Color"))));

            //Rendo l'elemento root disegnato di default
            root.setDraw(true);
        }

        // Children are added in a fixed order: data, device type, presentations, schema version,
        // type, then the external function lists.
        createGenericObject(mobileLargeCui.getData(), root, "data");
        if (mobileLargeCui.getDeviceType() != null) {
            createAttribute(mobileLargeCui.getDeviceType(), root, mobileLargeCui.getDeviceType().value(), DisplayTreeNode.attrType.deviceType);
        }
        for (PresentationType presentation : mobileLargeCui.getPresentation()) {
            createGenericObject(presentation, root, "presentation");
        }
        createAttribute(mobileLargeCui.getSchemaVersion(), root, mobileLargeCui.getSchemaVersion(), DisplayTreeNode.attrType.schemaVersion);
        createAttribute(mobileLargeCui.getType(), root, mobileLargeCui.getType(), DisplayTreeNode.attrType.type);

        for (ExternalFunctionListType list : mobileLargeCui.getExternalFunctions()) {
            createGenericObject(list, root, "external_functions");
        }
    }

    /**
     * Creates the shared static parser factory and JAXB objects on first use and returns a new
     * DocumentBuilder on each call. The context path lists two packages separated by ":", so
     * classes from both are bound. The marshaller writes indented XML and uses
     * NamespacePrefixMapperImpl through the prefix-mapper property of the JAXB reference
     * implementation.
     */
    private DocumentBuilder createMarshaller() throws JAXBException, ParserConfigurationException, PropertyException {
        if (dbf == null) {
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(true);
            //Niente entità esterne nei documenti parsati
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        }
        if (jaxbContext == null) {
            jaxbContext = JAXBContext.newInstance("it.cnr.isti.giove.cui.mobile.large:uri.xs");
        }
        if (unmarshaller == null) {
            unmarshaller = jaxbContext.createUnmarshaller();
        }
        if (marshaller == null) {
            marshaller = jaxbContext.createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            marshaller.setProperty("com.sun.xml.bind.namespacePrefixMapper", new NamespacePrefixMapperImpl());
        }
        return dbf.newDocumentBuilder();
    }

    /**
     * XML rappresentante l'albero dei display (converte la root dell'albero
     * in un oggetto {@link InterfaceType} e lo serializza)
     *
     * @return La stringa rappresentante l'albero dei display
     */
    @Override
    public String toString() {
        try {
            // The model is rebuilt from the tree first, so the string reflects tree edits, and the
            // field is replaced by that rebuilt object.
            mobileLargeCui = displayDocumentToMobileCuiLarge(root);
            StringWriter writer = new StringWriter();
            marshaller.marshal(mobileLargeCui, writer);
            return writer.toString();
        } catch (JAXBException ex) {
            Logger.getLogger(MobileLargeCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            // Marshalling failures become an unchecked exception that carries the cause.
            throw new IllegalArgumentException("impossible to marshal Mobile Large CUI document", ex);
        }
    }

    private void unmarshall(DocumentBuilder db, String fileName) throws JAXBException, IOException, SAXException {
        // Parsing to a DOM first applies the factory's settings before binding, and unmarshal with
        // InterfaceType.class binds the document element as an InterfaceType whatever its element
        // name.
        Document doc = db.parse(fileName);
        JAXBElement<InterfaceType> MobileCuiLargeObj = unmarshaller.unmarshal(doc, InterfaceType.class);
        mobileLargeCui = MobileCuiLargeObj.getValue();
        createDisplayTreeNode();
    }

    /**
     * Caricamento del documento CUI partendo da una stringa XML invece che da un file
     * @param xmlString
     */
    @Override
    public void load(String xmlString) throws Exception{
        // Same steps as loading a file, but from a string; exceptions are not caught here and
        // reach the caller.
        DocumentBuilder db = createMarshaller();
        Document doc = db.parse(new InputSource(new StringReader(xmlString)));
        JAXBElement<InterfaceType> MobileCuiLargeObj = unmarshaller.unmarshal(doc, InterfaceType.class);
        mobileLargeCui = MobileCuiLargeObj.getValue();
        createDisplayTreeNode();

    }

    /**
     * Salvataggio del file CUI partendo da un oggetto file e da
     * un boolean.
     * @param f
     * @param write 
     */
    @Override
    public void save(File f, boolean write){
        // With write false nothing happens; otherwise the tree is turned back into the model
        // first, so the file reflects the tree's current state.
        if (write) {
            mobileLargeCui = displayDocumentToMobileCuiLarge(root);
            try {
                // createNewFile only makes sure the file exists; marshal then writes the content.
                if (!f.exists()){
                    f.createNewFile();
                }
                marshaller.marshal(mobileLargeCui, f);
            } catch (IOException ex) {
                Logger.getLogger(MobileLargeCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
                throw new IllegalArgumentException("impossible to save Mobile Large CUI file", ex);
            } catch (JAXBException ex) {
                Logger.getLogger(MobileLargeCuiDisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
                throw new IllegalArgumentException("impossible to save Mobile Large CUI file", ex);
            }
        }
    }

    /**
     * Permette di trasferire l'albero di tipo {@link DisplayTreeNode} in un
     * oggetto {@link InterfaceType}
     *
     * @param root la radice dell'albero da trasferire in oggetto
     * @return un oggetto {@link InterfaceType} che mantiene le informazioni
     * complete sull'albero root
     */
    private InterfaceType displayDocumentToMobileCuiLarge(DisplayTreeNode root) {
        if (root == null) {
            return null;
        }
        // emitGenericObject builds the object graph from the tree, and the root node's object is
        // expected to be an InterfaceType.
        return (InterfaceType) emitGenericObject(root);
    }
}
