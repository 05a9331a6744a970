/*
 * Loads a multimodal mobile CUI XML document into a JAXB InterfaceType model and mirrors it as a
 * tree of DisplayTreeNode objects, built through the inherited createGenericObject and
 * createAttribute. importAnnotations reads an index that maps interactor ids to service repository
 * paths, and expandAnnotations walks the tree to add labels, messages, defaults, suggestions,
 * grids and validation message indexes taken from those service nodes. toggleDefaultStyles is a
 * separate recursive pass that applies fixed fonts, borders, icons and backgrounds. The JAXB
 * context, marshaller, unmarshaller and DocumentBuilderFactory are static and built lazily by
 * createMarshaller, so every instance shares them. toString and save first rebuild the model from
 * the tree, which makes the tree the source of truth once it exists.
 */
package maria.ui.document.display;

import it.cnr.isti.giove.cui.multimodal.mobile.BackgroundType;
import it.cnr.isti.giove.cui.multimodal.mobile.BorderStyleEnum;
import it.cnr.isti.giove.cui.multimodal.mobile.ExternalFunctionListType;
import it.cnr.isti.giove.cui.multimodal.mobile.FontType;
import it.cnr.isti.giove.cui.multimodal.mobile.FontValueType;
import it.cnr.isti.giove.cui.multimodal.mobile.GridType;
import it.cnr.isti.giove.cui.multimodal.mobile.GroupingPropertiesType;
import it.cnr.isti.giove.cui.multimodal.mobile.GroupingType;
import it.cnr.isti.giove.cui.multimodal.mobile.HorizontalAlignType;
import it.cnr.isti.giove.cui.multimodal.mobile.ImageType;
import it.cnr.isti.giove.cui.multimodal.mobile.InterfaceType;
import it.cnr.isti.giove.cui.multimodal.mobile.InvokeFunctionType;
import it.cnr.isti.giove.cui.multimodal.mobile.LabelType;
import it.cnr.isti.giove.cui.multimodal.mobile.MultipleChoiceType;
import it.cnr.isti.giove.cui.multimodal.mobile.PresentationType;
import it.cnr.isti.giove.cui.multimodal.mobile.RoleType;
import it.cnr.isti.giove.cui.multimodal.mobile.SuggestionType;
import it.cnr.isti.giove.cui.multimodal.mobile.TextFieldType;
import it.cnr.isti.giove.cui.multimodal.mobile.TextType;
import it.cnr.isti.giove.cui.multimodal.mobile.ValidationNotEmptyType;
import it.cnr.isti.giove.cui.multimodal.mobile.ValidationType;
import it.cnr.isti.giove.cui.multimodal.mobile.VerticalAlignType;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigInteger;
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

public class MultimodalMobileCuiDocumentDisplay extends DisplayDocument {

	/**
	 * These four tags are compared case-insensitively with node tags in toggleDefaultStyles. They
	 * match the tags under which applyAnnotationInfo attaches label, error, warning and help
	 * LabelType nodes, so a tag renamed in one place must be renamed in the other.
	 */
	private final static String LABEL = "label";
	private final static String ERROR = "error";
	private final static String WARNING = "warning";
	private final static String HELP = "help";
	/**
	 * The JAXB model of the whole interface. It is replaced by loading, by setMultimodalMobileCui,
	 * and by the tree-to-model conversion in toString and save.
	 */
	private InterfaceType multimodalMobileCui;
	/**
	 * Root of the display tree. It stays null if the default constructor fails, because that
	 * constructor only logs its exception.
	 */
	private DisplayTreeNode root;
	/**
	 * The icon bundle must hold the keys MobileCuiLarge.InterfaceType and
	 * MobileCuiLarge.InterfaceType.Color. The color value goes through Integer.decode, so it must
	 * be a decimal, 0x or # number.
	 */
	private static final ResourceBundle icons = ResourceBundle.getBundle("maria.ui.resources.icons");
	/**
	 * These four statics are shared by all instances. createMarshaller fills each one only while
	 * it is still null, and the file constructor always replaces the factory.
	 */
	static DocumentBuilderFactory dbf;
	static JAXBContext jaxbContext;
	static Unmarshaller unmarshaller;
	static Marshaller marshaller = null;
	/**
	 * Default style values that toggleDefaultStyles writes into fonts, backgrounds and borders.
	 * The message colors are grouped as help, warning and error pairs of foreground and
	 * background.
	 */
	private static final String foreColor =      "#787878"; //gray
	private static final String backColor =      "#F7F7F7"; //white smoke
	private static final String fontSize  =      "13pt";
	private static final String helpColor =      "#B22222"; //firebrick
	private static final String helpBackColor =  "#FFFFFF"; //white
	private static final String warningColor = 	 "#D2691E"; //chocolate
	private static final String warningBackColor = "#FFFACD"; //lemon chiffon	
	private static final String errorColor = 	 "#B22222"; //firebrick
	private static final String errorBackColor = "#FFC0CB"; //pink
	/**
	 * Image sources put into the ImageType that toggleDefaultStyles places first in help, warning
	 * and error labels.
	 */
	private static final String helpIcon = "http://upload.wikimedia.org/wikipedia/commons/thumb/3/36/Help-content.svg/48px-Help-content.svg.png";
	private static final String warningIcon = "http://www.iconarchive.com/icons/dryicons/aesthetica-2/48/warning-icon.png";
	private static final String errorIcon = "http://www.iconarchive.com/icons/tpdkdesign.net/refresh-cl/48/Symbols-Error-icon.png";

	/**
	 * Parses the given file into the model and builds the tree. SAX, JAXB and parser-configuration
	 * failures are logged and rethrown as IllegalArgumentException without a cause. IOException is
	 * logged and rethrown as it is, and any other exception passes through unchanged.
	 */
	public MultimodalMobileCuiDocumentDisplay(String fileName) throws FileNotFoundException, IllegalArgumentException, Exception {
		super(fileName);
		docType = DisplayDocumentTypeEnum.MultimodalMobileCui;
		try {
			// The schema package is analyzed before parsing, so the analyzer already knows the
			// package when the tree nodes are created from the model.
			SchemaAnalyzer.getSchemaAnalyzer().analyzeSchema("it.cnr.isti.giove.cui.multimodal.mobile");
			dbf = DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware(true);
			// With external general and parameter entities turned off, the parser does not load
			// entity content that the XML declares outside the document.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// Because dbf was just set, createMarshaller keeps this factory and only fills the
			// JAXB objects that are still missing. It then hands back a new DocumentBuilder.
			DocumentBuilder db = createMarshaller();
			unmarshall(db, fileName);
		} catch (SAXException ex) {
			Logger.getLogger(MultimodalMobileCuiDocumentDisplay.class.getName()).log(Level.SEVERE, null, ex);
			throw new IllegalArgumentException("impossible to parse Multimodal Mobile CUI file");
		} catch (IOException ex) {
			Logger.getLogger(MultimodalMobileCuiDocumentDisplay.class.getName()).log(Level.SEVERE, null, ex);
			throw ex;
		} catch (JAXBException ex) {
			Logger.getLogger(MultimodalMobileCuiDocumentDisplay.class.getName()).log(Level.SEVERE, null, ex);
			throw new IllegalArgumentException("impossible to parse Multimodal Mobile CUI file");
		} catch (ParserConfigurationException ex) {
			Logger.getLogger(MultimodalMobileCuiDocumentDisplay.class.getName()).log(Level.SEVERE, null, ex);
			throw new IllegalArgumentException("impossible to parse Multimodal Mobile CUI file");
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Builds an empty document: one presentation named "Presentation 1" under a root named "no
	 * name". Any exception is only logged, so the object can be left with a partial tree or none
	 * at all.
	 */
	public MultimodalMobileCuiDocumentDisplay() {
		docType = DisplayDocumentTypeEnum.MultimodalMobileCui;
		try {
			SchemaAnalyzer.getSchemaAnalyzer().analyzeSchema("it.cnr.isti.giove.cui.multimodal.mobile");
			createMarshaller();
			multimodalMobileCui = new InterfaceType();
			PresentationType dummy = new PresentationType();
			dummy.setName("Presentation 1");
			multimodalMobileCui.getPresentation().add(dummy);
			root = new DisplayTreeNode("no name", icons.getString("MobileCuiLarge.InterfaceType"),
					multimodalMobileCui, null, "interface", docType);
			root.setColor(new Color(Integer.decode(
					icons.getString("MobileCuiLarge.InterfaceType.Color")).intValue()));
			root.setDraw(true);
			// The presentation child is created before the attributes, so it comes ahead of them
			// in the root's children.
			createGenericObject(dummy, root, "presentation");
			// A device type attribute is added only when the model has one set.
			if (multimodalMobileCui.getDeviceType() != null)
				createAttribute(multimodalMobileCui.getDeviceType(), root, multimodalMobileCui.getDeviceType().value(),
						DisplayTreeNode.attrType.deviceType);
			createAttribute(multimodalMobileCui.getSchemaVersion(), root, multimodalMobileCui.getSchemaVersion(),
					DisplayTreeNode.attrType.schemaVersion);
			// The type attribute is always the fixed string cui-multimodal-mobile, both as value
			// and as name.
			createAttribute("cui-multimodal-mobile", root, "cui-multimodal-mobile",
					DisplayTreeNode.attrType.type);
		} catch (Exception ex) {
			Logger.getLogger(MultimodalMobileCuiDocumentDisplay.class.getName()).log(Level.SEVERE, null, ex);
		}
	}

	@Override
	public JAXBContext getJaxbContext() {
		return jaxbContext;
	}

	public InterfaceType getInterfaceType() {
		return multimodalMobileCui;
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
	 * Replacing the model discards the old tree. createDisplayTreeNode builds a new root and
	 * children from the new model.
	 */
	public void setMultimodalMobileCui(InterfaceType multimodalMobileCui) {
        this.multimodalMobileCui = multimodalMobileCui;
		createDisplayTreeNode();
	}
	
	/**
	 * Imports the annotations (that can be extracted from the file passed as an argument) into the display tree.
	 * @param annotationReference file containing the annotation index
	 */
	@Override
	public void importAnnotations (String annotationReference) {
		// Each line of the index has the form interactorId!path. For example, "email!Svc#op#p"
		// maps email to Svc#op#p. Lines without a "!" are skipped, anything after a second "!" is
		// ignored, and a later line for the same id overwrites an earlier one.
		try (BufferedReader reader = new BufferedReader(new FileReader(annotationReference))) {
			String line = reader.readLine();

			//maps an interactor id to a path in the service repository
			HashMap<String,String> annotationIndex = new HashMap<String,String>();
			while (line != null) {
				String[] valuePair = line.split("!");
				if (valuePair.length > 1) {
					annotationIndex.put(valuePair[0], valuePair[1]);
				}
				line = reader.readLine();
			}

			// The map is applied in one recursive pass from the root. The "#" separators inside
			// each path are resolved later by ServiceRepository.followPath.
			expandAnnotations(this.root, annotationIndex);
			File interfaceFile = new File(annotationReference);

		} catch (IOException ex) {
			ex.printStackTrace();
			Logger.getLogger(MultimodalMobileCuiDocumentDisplay.class.getName()).log(Level.SEVERE, null, ex);
			// The IOException is wrapped, so callers see only an unchecked
			// IllegalArgumentException that carries the cause.
			throw new IllegalArgumentException("impossible to read annotation file", ex);
		}
	}

	/**
	 * Takes modifier parameters from the annotation info and applies them to the
	 * corresponding DisplayTreeNode.
	 * @param info Modification instructions
	 * @param node Node to be modified
	 * @param id id of the annotated interactor
	 */
	private void applyAnnotationInfo(AnnotationInfo info, DisplayTreeNode node, String id) {
		// The password flag changes an existing password attribute only. Nothing is created when
		// the node lacks one.
		if(info.password) {
			Attribute password = node.findAttributeChild("password");
			if(password != null){
				password.setValue("True");
			}
		}
		if (info.label != null) {
			LabelType label = new LabelType();
			TextType labelTextual = new TextType();
			// The node must have a parent. A label whose node sits directly under a grouping gets
			// the heading2 role.
			if (node.getParent().getDisplayType() == DisplayTreeNode.nodeType.GroupingType)
				labelTextual.setRole(RoleType.HEADING_2);
			labelTextual.setString(info.label);
			label.getTextOrImage().add(labelTextual);
			createGenericObject(label, node, "label");
		}
		
		// Status text applies only to TextType nodes. It is written both to the tree's string
		// child, through updateStringNode, and to the model object, so the two stay equal.
		if (info.status != null) {
			if (node.getDisplayType() == DisplayTreeNode.nodeType.TextType) {
			DocumentUtils.getInstance().updateStringNode(DisplayDocumentTypeEnum.MultimodalMobileCui, node, SchemaAnalyzer.getSchemaAnalyzer().getElementDescriptor(String.class.getName(), docType), "string", info.status);
			TextType textual = (TextType) node.getUserObject();
			textual.setString(info.status);
			}
			
		}
		if (info.help != null) {
			LabelType help = new LabelType();
			TextType helpTxt = new TextType();
			helpTxt.setString(info.help);
			help.getTextOrImage().add(helpTxt);
			createGenericObject(help, node, "help");
		}
		// Per-node sequence counters: index 0 for errors and index 1 for warnings. Each message
		// whose id is set later takes the current count and then increments it. For example, a
		// plain warning makes the count 1, so the first validation warning becomes "<id> 1".
		int[] msgCount = new int[2];
		msgCount[0] = 0; //errors count
		msgCount[1] = 0; //warning count
		if (info.warning != null) {
			LabelType warning = new LabelType();
			TextType warningTxt = new TextType();
			warningTxt.setString(info.warning);
			warning.getTextOrImage().add(warningTxt);
			createGenericObject(warning, node, "warning");
			msgCount[1]++;
		}
		if (info.error != null) {
			LabelType error = new LabelType();
			TextType errorTxt = new TextType();
			errorTxt.setString(info.error);
			error.getTextOrImage().add(errorTxt);
			createGenericObject(error, node, "error");
			msgCount[0]++;
		}
		// The default value goes to the node's parent, which is the edit interactor when the node
		// is the text field made in expandAnnotations. TextEdit and SingleChoice parents must
		// already have the value or selectedValue attribute. Other parent types are ignored.
		if (info.defaultValue != null) {
			DisplayTreeNode parent = node.getParent();
			switch (parent.getDisplayType()) {
				case TextEditType:
					Attribute value = parent.findAttributeChild("value");
					value.setValue(info.defaultValue);
					break;
				case SingleChoiceType:
					value = parent.findAttributeChild("selectedValue");
					value.setValue(info.defaultValue);
					break;
				case MultipleChoiceType:
					MultipleChoiceType.Selected selected = new MultipleChoiceType.Selected();
					selected.setValue(info.defaultValue);
					createGenericObject(selected, parent, "selected");
					break;
			}
		}

		// For each validation, its feedback is sorted into one error label and one warning label.
		// Only labels that received content are attached. If both are attached, the validation id
		// is set twice, and the error id overwrites the warning id.
		if (!info.validation.isEmpty()) {
			//check if need to create error or warning message
			for (Validation v : info.validation) {
				boolean[] addMsg = new boolean[2];
				addMsg[0] = false;
				addMsg[1] = false;
				LabelType errorLabel = new LabelType();
				LabelType warningLabel = new LabelType();
				for (Feedback f : v.getMessage()) {
					createValidationErrorMessage(addMsg, f, errorLabel,
							warningLabel);
				}
				if (addMsg[1]) { //create warning node
					createGenericObject(warningLabel, node, "warning");
					// The post-increment uses the current count first. With id email and a warning
					// count of 0, the id becomes "email 0" and the counter moves to 1.
					v.setId(id + " " + (msgCount[1]++));
				}
				if (addMsg[0]) { //create error node
					createGenericObject(errorLabel, node, "error");
					v.setId(id + " " + (msgCount[0]++));
				}
			}
		}
		// Mandatory feedback follows the same split and numbering as the validations above,
		// sharing the same counters. Its id is therefore later than those of all the validations.
		if (info.mandatory != null) {
			boolean[] addMsg = new boolean[2];
			addMsg[0] = false;
			addMsg[1] = false;
			LabelType errorLabel = new LabelType();
			LabelType warningLabel = new LabelType();
			for (Feedback f : info.mandatory.getErrorMessage()) {
				createValidationErrorMessage(addMsg, f, errorLabel,
						warningLabel);
			}
			if (addMsg[1]) { //create warning node
				createGenericObject(warningLabel, node, "warning");
				info.mandatory.setId(id + " " + (msgCount[1]++));
			}
			if (addMsg[0]) { //create error node
				createGenericObject(errorLabel, node, "error");
				info.mandatory.setId(id + " " + (msgCount[0]++));
			}
		}
		// A format constraint always adds an error label that shows the pattern. It takes the next
		// error number, after the validations and the mandatory message.
		if (info.format != null) {
			LabelType errorLabel = new LabelType();
			TextType text = new TextType();
			errorLabel.getTextOrImage().add(text);
			text.setString("Invalid field format: " + info.format.getPattern());
			createGenericObject(errorLabel, node, "error");
			info.format.setId(id + " " + (msgCount[0]++));
		}
		// Suggestions apply only to text field nodes and always show a list of 5 entries. They are
		// dynamic when an operation is given, and static values from the accepted-values list
		// otherwise.
		if (info.suggestion != null && node.getDisplayType() == DisplayTreeNode.nodeType.TextFieldType) {
			SuggestionType suggestion = new SuggestionType();
			suggestion.setListSize(new BigInteger("5"));
			if (info.suggestionOperation != null) {
				SuggestionType.DynamicValues dynamic = new SuggestionType.DynamicValues();
				InvokeFunctionType ift = new InvokeFunctionType();
				ift.setNamespace(info.suggestionOperation.getNamespace());
				// The operation's grandparent in the repository is taken as the service. The
				// function is named "<service>_<operation>", for example "Weather_getCities".
				ServiceNode service = info.suggestionOperation.getParent().getParent();
				ift.setName(service.toString() + "_" + info.suggestionOperation.getName());
				dynamic.setInvokeFunction(ift);
				InvokeFunctionType.Parameter parameter = new InvokeFunctionType.Parameter();
				// The parameter name comes from InputParam children, or from InputParam children
				// of a ParameterList named Input. When several match, the last one wins, and when
				// none match the name stays unset.
				for (ServiceNode p : info.suggestionOperation.getChildren()) {
					switch (p.getType()) {
						case InputParam:							
							parameter.setName(p.getName());
							break;
						case ParameterList:
							if (p.getName().equals("Input")) {
								//usually there is only one input parameter, if there are more then there is no
								//correct way to map one of them to the input widget
								for (ServiceNode pChild : p.getChildren()) {
									if (pChild.getType() == ServiceNode.NodeType.InputParam) {
										parameter.setName(pChild.getName());
									}
								}
							}
					}
				}
				ift.getParameter().add(parameter);
				// The data reference ties the function parameter to the annotated interactor's
				// value, for example ui:email/value.
				parameter.setDataRef("ui:" + id + "/value");
				suggestion.setDynamicValues(dynamic);
			} else {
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
	 * Turns one feedback into content for the error or warning label and sets addMsg[0] for errors
	 * or addMsg[1] for warnings. The class check is exact, so only TextFeedback itself counts as
	 * text. Anything else is read as multimedia, and only MIME types containing "image" yield an
	 * image. Feedback types other than ERROR and WARNING add nothing.
	 */
	private void createValidationErrorMessage(boolean[] addMsg,
			Feedback	f, LabelType errorLabel, LabelType warningLabel) {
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
		} else if (multimediaFeedback.getMimeType().contains("image")) { //only support images now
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
	 * Looks only along the chain Events, then ActivationEventType, then ActivationHandlerType,
	 * then SequenceType below the node. It returns the first SequenceType reached in child order,
	 * or null if the chain is incomplete.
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
	 * split holds an interactor id and a message number from an id of the form "id n". Among the
	 * ValidationType children of the script that belong to that interactor, the i-th one (counting
	 * from 0) gets a messageIndex attribute with value n. Example: for split ["email","3"] and i =
	 * 1, the second email validation gets index 3.
	 */
	private void setValidationMessageIndex(DisplayTreeNode script, String[] split, int i) {
		int j = 0;
		for (DisplayTreeNode child : script.getChildren()) {
			if (child.getDisplayType() == DisplayTreeNode.nodeType.ValidationType) {
				ValidationType validation = (ValidationType) child.getUserObject();
				if (validation.getInteractorId().equals(split[0])) {
					if (j == i) {
						createAttribute(split[1], child, split[1],
								DisplayTreeNode.attrType.messageIndex);
					}
					j++;
				}
			}
		}
	}

	/**
	 * Applies fixed default styles to this node by its display type, then recurses into its
	 * children. Nodes created here, such as fonts, images and grouping properties, are also
	 * visited, because the child loop runs after the switch.
	 */
	private void toggleDefaultStyles(DisplayTreeNode node) {
		switch (node.displayType) {
			case RepeaterType:
				setBorder(node, BorderStyleEnum.DOTTED, "#000000", "1px");
				break;
			// The presentation must have a name attribute and a grouping in its model. A header
			// grouping with the id "<name>_header" and a heading1 title is inserted first in the
			// model.
			case PresentationType: {
				GroupingType header = new GroupingType();
				header.setId(node.findAttributeChild("name").getValue() + "_header");
				GroupingPropertiesType prop = new GroupingPropertiesType();
				header.setProperties(prop);
				LabelType headLabel = new LabelType();
				prop.setLabel(headLabel);
				TextType text = new TextType();
				text.setString("Educational Scenario");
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
				font.setSize("28pt");
				font.setName(FontValueType.ARIAL);
				font.setAlign(HorizontalAlignType.CENTER);
				text.setFontSettings(font);
				PresentationType pres = (PresentationType) node.getUserObject();
				pres.getGrouping().getInteractorExpressGroup().add(0, header);

				//append a grouping node containing the header as first child of the presentation's grouping node
				for (int i=0; i<node.children.size(); i++) {
					if (node.children.get(i).getDisplayType() == DisplayTreeNode.nodeType.GroupingType) {
						createGenericObject(header, node.children.get(i), "grouping");
						DisplayTreeNode child = node.children.get(i).children.get(node.children.get(i).children.size()-1);
						node.children.get(i).children.remove(child);
						node.children.get(i).children.add(0, child);
						break;
					}
				}

				break;
			}
			// When there are several String children, the last one provides the text.
			case TextType:
				String str = null;
				for (DisplayTreeNode child : node.getChildren()) {
					if (child.getDisplayType() == DisplayTreeNode.nodeType.String) {
						str = child.getUserObject().toString();
					}
				}
				if (str != null) {
					// Removes every P<digits>_ prefix, so "P12_Name" becomes "Name", and writes
					// the result back into the string node.
					String label = str.replaceAll("P\\d+_", "");
					DocumentUtils.getInstance().updateStringNode(DisplayDocumentTypeEnum.MultimodalMobileCui, node, SchemaAnalyzer.getSchemaAnalyzer().getElementDescriptor(String.class.getName(), docType), "string", label);
				}

				Attribute role = node.findAttributeChild("role");
				// A heading2 text gets a solid bottom border, a border color and an 18pt font. The
				// borderBottom attribute must already exist, while the style and color attributes
				// are created if missing.
				if (role != null && role.getValue().equals("heading2")) {
					Attribute border = node.findAttributeChild("borderBottom");
					border.setValue("1px");
					Attribute borderStyle = node.findAttributeChild("borderBottomStyle");
					if(borderStyle == null){
						 createAttribute(BorderStyleEnum.SOLID.value(), node, "borderBottomStyle",
					         DisplayTreeNode.attrType.borderBottomStyle);
					}else{
						borderStyle.setValue(BorderStyleEnum.SOLID.value());
					}
				    Attribute borderColor = node.findAttributeChild("borderBottomColor");
				    if(borderColor == null){
				    	 createAttribute("#E2E2E2", node, "borderBottomColor",
						         DisplayTreeNode.attrType.borderBottomColor);
				    }else{
				    	borderColor.setValue("#E2E2E2");
				    }
				    FontType font = new FontType();
				    font.setColor("#32639A");
				    font.setSize("18pt");
				    font.setName(FontValueType.ARIAL);
				    createGenericObject(font, node, "font_settings");
				}

				TextType t = (TextType) node.getUserObject();
				// A missing role counts as NORMAL. A missing parent or grandparent counts as
				// defaultType, so the checks below still work on a detached node.
				RoleType r = t.getRole() == null ? RoleType.NORMAL : t.getRole();
				DisplayTreeNode.nodeType parentType = node.getParent() == null ?
					DisplayTreeNode.nodeType.defaultType :
					node.getParent().getDisplayType();
				DisplayTreeNode.nodeType grandpaType = (node.getParent() == null || node.getParent().getParent() == null) ?
					DisplayTreeNode.nodeType.defaultType :
					node.getParent().getParent().getDisplayType();

				// For normal text inside a label that is not on a button or link, the label's tag
				// picks the font. Label text is bold gray and its width is set to 170px, while
				// help, warning and error text take their message colors.
				if (r == RoleType.NORMAL &&
						(parentType == DisplayTreeNode.nodeType.LabelType
						 && grandpaType != DisplayTreeNode.nodeType.ButtonType
						 && grandpaType != DisplayTreeNode.nodeType.LinkType)) {
							if (node.getParent().getTag().equalsIgnoreCase(LABEL)) {
								FontType font = new FontType();
								font.setColor(this.foreColor);
								font.setSize(this.fontSize);
								font.setName(FontValueType.ARIAL);
								font.setWeight("bold");
								createGenericObject(font, node, "font_settings");
								Attribute width = node.findAttributeChild("width");
								if(width != null){
									width.setValue("170px");
								}
							} else if (node.getParent().getTag().equalsIgnoreCase(HELP)) {
								FontType font = new FontType();
								font.setColor(this.helpColor);
								font.setSize(this.fontSize);
								font.setName(FontValueType.ARIAL);
								createGenericObject(font, node, "font_settings");
							} else if (node.getParent().getTag().equalsIgnoreCase(WARNING)) {
								FontType font = new FontType();
								font.setColor(this.warningColor);
								font.setSize(this.fontSize);
								font.setName(FontValueType.ARIAL);
								createGenericObject(font, node, "font_settings");
							} else if (node.getParent().getTag().equalsIgnoreCase(ERROR)) {
								FontType font = new FontType();
								font.setColor(this.errorColor);
								font.setSize(this.fontSize);
								font.setName(FontValueType.ARIAL);
								createGenericObject(font, node, "font_settings");
							}
				}
				
				// Normal label text on a button is always black and bold.
				if (r == RoleType.NORMAL &&
						(parentType == DisplayTreeNode.nodeType.LabelType
						 && grandpaType == DisplayTreeNode.nodeType.ButtonType)) {
					FontType font = new FontType();
					font.setColor("#000000");
					font.setSize(this.fontSize);
					font.setName(FontValueType.ARIAL);
					font.setWeight("bold");
					createGenericObject(font, node, "font_settings");
				}
				break;
			case LabelType:
				// Help, warning and error labels are all styled the same way, differing only in
				// icon, colors and alt text. The icon is inserted first in the model's content
				// list, and its tree node is moved from the end to index 0 to match. The
				// background is set both in the model and as a tree node.
				if (node.getTag().equalsIgnoreCase(HELP)) {
					ImageType helpImage = new ImageType();
					helpImage.setAlt("help");
					helpImage.setSource(this.helpIcon);
					helpImage.setVerticalAlign(VerticalAlignType.MIDDLE);
					setBorder(node, BorderStyleEnum.SOLID, helpColor, "2px");
					LabelType label = (LabelType) node.getUserObject();
					label.getTextOrImage().add(0, helpImage);
					createGenericObject(helpImage, node, "image");
					DisplayTreeNode helpIconNode = node.children.get(node.children.size()-1);
					node.children.remove(helpIconNode);
					node.children.add(0, helpIconNode);
					BackgroundType background = new BackgroundType();
					background.setBackgroundColor(this.helpBackColor);
					label.setBackground(background);
					createGenericObject(background, node, "background");
				} else if (node.getTag().equalsIgnoreCase(WARNING)) {
					ImageType helpImage = new ImageType();
					helpImage.setAlt("Warning");
					helpImage.setSource(this.warningIcon);
					helpImage.setVerticalAlign(VerticalAlignType.MIDDLE);
					setBorder(node, BorderStyleEnum.SOLID, this.warningColor, "2px");
					LabelType label = (LabelType) node.getUserObject();
					label.getTextOrImage().add(0, helpImage);
					createGenericObject(helpImage, node, "image");
					DisplayTreeNode helpIconNode = node.children.get(node.children.size()-1);
					node.children.remove(helpIconNode);
					node.children.add(0, helpIconNode);
					BackgroundType background = new BackgroundType();
					background.setBackgroundColor(this.warningBackColor);
					label.setBackground(background);
					createGenericObject(background, node, "background");
				} else if (node.getTag().equalsIgnoreCase(ERROR)) {
					ImageType helpImage = new ImageType();
					helpImage.setAlt("error");
					helpImage.setSource(this.errorIcon);
					helpImage.setVerticalAlign(VerticalAlignType.MIDDLE);
					setBorder(node, BorderStyleEnum.SOLID, this.errorColor, "2px");
					LabelType label = (LabelType) node.getUserObject();
					label.getTextOrImage().add(0, helpImage);
					createGenericObject(helpImage, node, "image");
					DisplayTreeNode helpIconNode = node.children.get(node.children.size()-1);
					node.children.remove(helpIconNode);
					node.children.add(0, helpIconNode);
					BackgroundType background = new BackgroundType();
					background.setBackgroundColor(this.errorBackColor);
					label.setBackground(background);
					createGenericObject(background, node, "background");
				}
				break;
			case TextFieldType:
				setBorder(node, BorderStyleEnum.SOLID, "#000000", "1px");
				break;
			case ButtonType:
				// Button borders get the width "1" and a 3px margin on all four sides.
				setBorder(node, BorderStyleEnum.SOLID, "#000000", "1");
				setMargin(node, "3px");
				break;
			case GroupingType:
				// Groupings are styled only when they have no properties yet, and they need a
				// parent and a width attribute. A grouping directly under a presentation gets a
				// 100% width and a font size of "12". Nested groupings get a 98% width, the shared
				// font size and column position.
				GroupingType g = (GroupingType) node.getUserObject();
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
						font.setSize("12");
						properties.setFontSettings(font);
						g.setProperties(properties);
						createGenericObject(properties, node, "grouping_properties");
					}
				} else {
					if (g.getProperties() == null) {
						GroupingPropertiesType properties = new GroupingPropertiesType();
						Attribute width = node.findAttributeChild("width");
						width.setValue("98%");
						BackgroundType background = new BackgroundType();
						background.setBackgroundColor(backColor);
						properties.setBackground(background);
						FontType font = new FontType();
						font.setColor(foreColor);
						font.setName(FontValueType.ARIAL);
						font.setSize(this.fontSize);
						properties.setFontSettings(font);
						properties.setPosition("column");
						g.setProperties(properties);
						createGenericObject(properties, node, "grouping_properties");
					}
				}
				break;
			case GroupingPropertiesType:
				// Every grouping properties node, including one just made by the GroupingType
				// case, ends up with position column. The attribute is created if missing.
				Attribute position = node.findAttributeChild("position");
				if (position == null) {
					createAttribute("column", node, "position", DisplayTreeNode.attrType.position);
				} else {
					position.setValue("column");
				}
				break;
		}
		for (int i = 0; i < node.getChildren().size(); i++) {
			DisplayTreeNode child = node.children.get(i);
			toggleDefaultStyles(child);
		}
	}

	/**
	 * 
	 * @param node node to be expanded with annotations
	 * @param annotationIndex maps an interactor id to a path in the service repository
	 */
	private void expandAnnotations(DisplayTreeNode node, HashMap<String, String> annotationIndex) {
		if (node == null) {
			return;
		}

		// Nodes without a non-empty id are not annotated, but both branches below still recurse
		// into the children.
		Attribute idAttr = node.findAttributeChild("id");

		if(idAttr!=null && idAttr.getValue()!=null && !idAttr.getValue().equals("")){
			String id = node.findAttributeChild("id").getValue();
			ServiceRepository repo = ServiceRepository.getServiceRepository();

			String path = annotationIndex.get(id);
			// The path is resolved from the repository root with "#" as separator. The last node
			// of the returned list is the annotated service node. An id with no index entry gets
			// no annotation.
			List<ServiceNode> annotationPath = path != null ? repo.followPath(repo.getRoot(),path,"#") : null;
			if(annotationPath != null){
				ServiceNode annotationNode = annotationPath.get(annotationPath.size()-1);
				// A missing data name is passed on as an empty string.
				String dataName = annotationNode.getDataName()==null? "" : annotationNode.getDataName();
				AnnotationInfo info = new AnnotationInfo(dataName,annotationNode);

				//switch either on displayed object or interactor type
				switch(node.displayType){
					// The annotation goes to the TextEdit's text field child, which is created
					// when absent and then looked up again to get its tree node.
					case TextEditType:
						DisplayTreeNode textField = null;
						for (DisplayTreeNode child : node.getChildren()) {
							if (child.getDisplayType() == DisplayTreeNode.nodeType.TextFieldType) {
								textField = child;
								break;
							}
						}
						if (textField == null) {
							TextFieldType interactor = new TextFieldType();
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
					case GroupingType:
						// For table annotations a grid is built from the grouping's children,
						// which must all be groupings. rows is the child count plus 1, and cols is
						// the first child's child count plus 1. Example: 3 row groupings of 2
						// cells each give 4 rows and 3 columns.
						if (info.table) {
							GroupingType currentGrouping = (GroupingType) node.getUserObject();
							
							int rows = currentGrouping.getInteractorExpressGroup().size() + 1;
							int cols = ((GroupingType) currentGrouping.getInteractorExpressGroup().get(0)).getInteractorExpressGroup().size() + 1;
															
							currentGrouping.setGrid(new GridType());
							//create the rows
							for (int i = 0; i < rows; i++) {
								GridType.GridRow row = new GridType.GridRow();
								currentGrouping.getGrid().getGridRow().add(row);
								// Only the header row is filled. Its first cell is empty, and each
								// other cell copies the label and help of the matching cell in the
								// first child grouping. The label object is the same one that the
								// cell grouping's properties hold, so clearing its text and
								// setting heading2 changes it there too. The other rows are added
								// with no cells.
								if (i == 0) { // the header row
									GroupingType rowGrouping = (GroupingType) currentGrouping.getInteractorExpressGroup().get(i);
									//create the cells of the first row
									for (int j = 0; j < cols; j++) {
										if (j > 0) { //create a cell in row i-th
											GroupingType cellGroup = (GroupingType) rowGrouping.getInteractorExpressGroup().get(j - 1);
											TextType header = new TextType();
											header.setString("");
											//create a cell from the grouping structure
											if (cellGroup.getProperties() != null) {
												header.setLabel(cellGroup.getProperties().getLabel());
												if (header.getLabel() != null) {
													TextType labelText = (TextType) header.getLabel().getTextOrImage().get(0);
													labelText.setString("");
													labelText.setRole(RoleType.HEADING_2);
												}
												header.setHelp(cellGroup.getProperties().getHelp());
											}
											GridType.GridRow.Cell cell = new GridType.GridRow.Cell();
											cell.getInteractorCompositionGroup().add(header);
											row.getCell().add(cell);
										} else {
											//create an empty cell in row i-th
											TextType header = new TextType();
											header.setString("");
											GridType.GridRow.Cell cell = new GridType.GridRow.Cell();											
											cell.getInteractorCompositionGroup().add(header);
											row.getCell().add(cell);
										}
									}
								} else {
									GroupingType rowGrouping = (GroupingType) currentGrouping.getInteractorExpressGroup().get(i-1);
								}
							}
														
							createGenericObject(currentGrouping.getGrid(), node, "grid");
						}
                        // Grouping properties are created only when the node has none. They take
                        // the annotation label as heading2 and the help with a solid 2px border,
                        // and their position is always column.
                        DisplayTreeNode groupingProperties = null;
                        for (DisplayTreeNode child : node.getChildren()) {
                            if (child.getDisplayType() == DisplayTreeNode.nodeType.GroupingPropertiesType) {
                                groupingProperties = child;
                                break;
                            }
                        }
                        if (groupingProperties == null) {
							GroupingPropertiesType prop = new GroupingPropertiesType();
							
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
							prop.setPosition("column");
							g.setProperties(prop);
							createGenericObject(prop, node, "grouping_properties");
						}
						break;
					case DescriptionType:
						break;
					case ActivatorType:
						// Activators tag the validations in their script with message indexes.
						// This expects each validation id in the "interactorId n" form that
						// applyAnnotationInfo assigns. Without a script, no tagging happens.
						DisplayTreeNode script = searchScriptNode(node);
						if (!info.validation.isEmpty() && script != null) {
							for (int validIndex = 0; validIndex < info.validation.size(); validIndex++) {
								Validation v = info.validation.get(validIndex);
								String[] split = v.getId().split(" ");
								setValidationMessageIndex(script, split, validIndex);
							}
						}
						if (info.format != null && script != null) {
							String[] split = info.format.getId().split(" ");
							// The format check's validation comes after all annotated validations,
							// so it is looked up at index validation.size().
							setValidationMessageIndex(script, split, info.validation.size());
						}
						// For mandatory fields, every validation of that interactor whose first
						// condition is a not-empty check gets the mandatory message index.
						if (info.mandatory != null && script != null) {
							String[] split = info.mandatory.getId().split(" ");
							for (DisplayTreeNode child : script.getChildren()) {
								if (child.getDisplayType() == DisplayTreeNode.nodeType.ValidationType) {
									ValidationType validation = (ValidationType) child.getUserObject();
									if (validation.getInteractorId().equals(split[0]) && !validation.getRegexpOrExternalFunctionOrPropertyCondition().isEmpty()) {
										if (validation.getRegexpOrExternalFunctionOrPropertyCondition().get(0).getClass().equals(ValidationNotEmptyType.class)) {
											createAttribute(split[1], child, split[1], DisplayTreeNode.attrType.messageIndex);
										}
									}
								}
							}
						}
						// The first ButtonType child gets the annotation label. A label is created
						// when missing; otherwise the label's first text child is updated, or a
						// text is added when it has none.
						DisplayTreeNode buttonNode = null;
						for (DisplayTreeNode child : node.getChildren()) {
							if (child.getDisplayType() == DisplayTreeNode.nodeType.ButtonType) {
								buttonNode = child;
								break;
							}
						}
						if (buttonNode != null) {
							DisplayTreeNode labelNode = null;
							for (DisplayTreeNode child : buttonNode.getChildren()) {
								if (child.getDisplayType() == DisplayTreeNode.nodeType.LabelType) {
									labelNode = child;
									break;
								}
							}
							if (labelNode == null) {
								LabelType label = new LabelType();
								TextType labelTextual = new TextType();
								labelTextual.setString(info.label);

								label.getTextOrImage().add(labelTextual);
								createGenericObject(label, buttonNode, "label");
							} else {
								boolean createTextual = true;
								for (DisplayTreeNode labelChild : labelNode.getChildren()) {
									if (labelChild.getDisplayType() == DisplayTreeNode.nodeType.TextType) {
										DocumentUtils.getInstance().updateStringNode(DisplayDocumentTypeEnum.MultimodalMobileCui, labelChild, SchemaAnalyzer.getSchemaAnalyzer().getElementDescriptor(String.class.getName(), docType), "string", info.label);
										createTextual = false;
										break;
									}
								}
								if (createTextual) {
									TextType labelTextual = new TextType();
									labelTextual.setString(info.label);
									createGenericObject(labelTextual, labelNode, "text");
								}
							}
						}
						//falls through to the spin box label handling
					case NumericalEditFullType:
						// The first SpinBoxType child gets the same label handling as buttons.
						// Activators reach this code too, so an activator with a spin box child
						// labels it as well.
						buttonNode = null;
						for (DisplayTreeNode child : node.getChildren()) {
							if (child.getDisplayType() == DisplayTreeNode.nodeType.SpinBoxType) {
								buttonNode = child;
								break;
							}
						}
						if (buttonNode != null) {
							DisplayTreeNode labelNode = null;
							for (DisplayTreeNode child : buttonNode.getChildren()) {
								if (child.getDisplayType() == DisplayTreeNode.nodeType.LabelType) {
									labelNode = child;
									break;
								}
							}
							if (labelNode == null) {
								LabelType label = new LabelType();
								TextType labelTextual = new TextType();
								labelTextual.setString(info.label);

								label.getTextOrImage().add(labelTextual);
								createGenericObject(label, buttonNode, "label");
							} else {
								boolean createTextual = true;
								for (DisplayTreeNode labelChild : labelNode.getChildren()) {
									if (labelChild.getDisplayType() == DisplayTreeNode.nodeType.TextType) {
										DocumentUtils.getInstance().updateStringNode(DisplayDocumentTypeEnum.MultimodalMobileCui, labelChild, SchemaAnalyzer.getSchemaAnalyzer().getElementDescriptor(String.class.getName(), docType), "string", info.label);
										createTextual = false;
										break;
									}
								}
								if (createTextual) {
									TextType labelTextual = new TextType();
									labelTextual.setString(info.label);
									createGenericObject(labelTextual, labelNode, "text");
								}
							}
						}
						break;
				}
				//only text edits and descriptions annotate their first text child
				if (node.displayType == DisplayTreeNode.nodeType.TextEditType
						|| node.displayType == DisplayTreeNode.nodeType.DescriptionType) {
					for (DisplayTreeNode child : node.getChildren()) {
						if (child.getDisplayType() == DisplayTreeNode.nodeType.TextType) {
							applyAnnotationInfo(info, child, id);
							break;
						}
					}
				}
			}
			// Recursion comes after annotation, so children created above, such as text fields,
			// grids and properties, are visited as well.
			for(DisplayTreeNode child : node.children){
				expandAnnotations(child, annotationIndex);
			}
		} else {
			for (DisplayTreeNode child : node.children) {
				expandAnnotations(child, annotationIndex);
			}
		}
	}

	/**
	 * Each of the three border attributes is updated when present and created with its typed
	 * attribute kind when missing. The style is stored through its toString form.
	 */
	private void setBorder(DisplayTreeNode node, BorderStyleEnum style,
			String color, String width) {
		Attribute border = node.findAttributeChild("border");
		if(border != null){
			border.setValue(width);
		}else{
			createAttribute(width, node, width,
					DisplayTreeNode.attrType.border);
		}
		Attribute borderColor = node.findAttributeChild("borderColor");
		if(borderColor != null){
			borderColor.setValue(color);
		}else{
			createAttribute(color, node, color,
					DisplayTreeNode.attrType.borderColor);
		}
		Attribute borderStyle = node.findAttributeChild("borderStyle");
		if(borderStyle != null){
			borderStyle.setValue(style.toString());
		}else{
			createAttribute(style, node, style.toString(),
					DisplayTreeNode.attrType.borderStyle);
		}
	}

	/**
	 * Writes the same width to the left, right, top and bottom margin attributes. All four must
	 * already exist on the node.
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
	 * Rebuilds the root from the model. The root name is the document's file name, or "No name"
	 * when fileName is null. Root children are added in this order: data model, device type,
	 * presentations, schema version, type and external function lists.
	 */
	private void createDisplayTreeNode() {
		if (multimodalMobileCui != null) {
			File f = null;
			String fN = "";
			try {
				f = new File(fileName);
				fN = f.getName();
			} catch (NullPointerException npe) {
				fN = "No name";
			}
			root = new DisplayTreeNode(fN, icons.getString("MobileCuiLarge.InterfaceType"),
					multimodalMobileCui, null, "interface", docType);
			root.setColor(new Color(Integer.decode(
					icons.getString("MobileCuiLarge.InterfaceType.Color")).intValue()));
			root.setDraw(true);
		}
		createGenericObject(multimodalMobileCui.getData(), root, "data_model");
		if (multimodalMobileCui.getDeviceType() != null)
			createAttribute(multimodalMobileCui.getDeviceType(), root, multimodalMobileCui.getDeviceType().value(),
					DisplayTreeNode.attrType.deviceType);
		for (PresentationType presentation : multimodalMobileCui.getPresentation()) {
			createGenericObject(presentation, root, "presentation");
		}
		createAttribute(multimodalMobileCui.getSchemaVersion(), root, multimodalMobileCui.getSchemaVersion(),
				DisplayTreeNode.attrType.schemaVersion);
		createAttribute(multimodalMobileCui.getType(), root, multimodalMobileCui.getType(),
				DisplayTreeNode.attrType.type);
		for (ExternalFunctionListType list : multimodalMobileCui.getExternalFunctions()) {
			createGenericObject(list, root, "external_functions");
		}
	}

	/**
	 * Each static object is created only while it is still null, so after the first call all
	 * instances reuse them. Each call returns a new DocumentBuilder. The context covers two
	 * packages separated by ":", and the prefix-mapper property name is the one read by the JAXB
	 * reference implementation.
	 */
	private DocumentBuilder createMarshaller() throws JAXBException, ParserConfigurationException, PropertyException {
		if (dbf == null) {
			dbf = DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware(true);
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		}
		if (jaxbContext == null)
			jaxbContext = JAXBContext.newInstance("it.cnr.isti.giove.cui.multimodal.mobile:uri.xs");
		if (unmarshaller == null)
			unmarshaller = jaxbContext.createUnmarshaller();
		if (marshaller == null) {
			marshaller = jaxbContext.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			marshaller.setProperty("com.sun.xml.bind.namespacePrefixMapper", new NamespacePrefixMapperImpl());
		}
		return dbf.newDocumentBuilder();
	}

	/**
	 * Returns the XML text of the document. It first rebuilds the held model from the tree, so any
	 * tree edits are included and replace the stored model. Marshalling errors become
	 * IllegalArgumentException.
	 */
	@Override
	public String toString() {
		try {
			this.multimodalMobileCui = this.displayDocumentToMultimodalMobileCui(root);
			StringWriter writer = new StringWriter();
			marshaller.marshal(multimodalMobileCui, writer);
			return writer.toString();
		} catch (JAXBException ex) {
			Logger.getLogger(MultimodalMobileCuiDocumentDisplay.class.getName()).log(Level.SEVERE, null, ex);
			throw new IllegalArgumentException("impossible to marshal Multimodal Mobile CUI document", ex);
		}
	}

	/**
	 * Parses into a DOM and then unmarshals it with InterfaceType as the declared type, so the
	 * root element name does not decide the result type.
	 */
	private void unmarshall(DocumentBuilder db, String fileName) throws JAXBException, IOException, SAXException {
		Document doc = db.parse(fileName);
		JAXBElement<InterfaceType> multimodalMobileCuiObj = unmarshaller.unmarshal(doc, InterfaceType.class);
		this.multimodalMobileCui = multimodalMobileCuiObj.getValue();
		createDisplayTreeNode();
	}

	/**
	 * Does the same as file loading but from an XML string. createMarshaller runs first so that
	 * the unmarshaller exists even if no constructor has set it up.
	 */
	@Override
	public void load(String xmlString) throws Exception {
		DocumentBuilder db = createMarshaller();
		Document doc = db.parse(new InputSource(new StringReader(xmlString)));
		JAXBElement<InterfaceType> multimodalMobileCuiObj = unmarshaller.unmarshal(doc, InterfaceType.class);
		this.multimodalMobileCui = multimodalMobileCuiObj.getValue();
		createDisplayTreeNode();		
	}

	/**
	 * Does nothing unless write is true. It then rebuilds the model from the tree, creates the
	 * file if missing, and marshals into it. IO and JAXB failures are wrapped in
	 * IllegalArgumentException.
	 */
	@Override
	public void save(File f, boolean write) {
		if (write) {
			this.multimodalMobileCui = this.displayDocumentToMultimodalMobileCui(root);
			try {
				if (!f.exists())
					f.createNewFile();
				marshaller.marshal(multimodalMobileCui, f);
			} catch (IOException ex) {
				Logger.getLogger(MultimodalMobileCuiDocumentDisplay.class.getName()).log(Level.SEVERE, null, ex);
				throw new IllegalArgumentException("impossible to save Multimodal Mobile CUI file", ex);
			} catch (JAXBException ex) {
				Logger.getLogger(MultimodalMobileCuiDocumentDisplay.class.getName()).log(Level.SEVERE, null, ex);
				throw new IllegalArgumentException("impossible to save Multimodal Mobile CUI file", ex);
			}
		}
	}

	/**
	 * Converts the tree back into a model through the inherited emitGenericObject, casting the
	 * result to InterfaceType. A null root gives null.
	 */
	public InterfaceType displayDocumentToMultimodalMobileCui(DisplayTreeNode root) {
		if (root == null)
			return null;
		return (InterfaceType) this.emitGenericObject(root);
	}
}
