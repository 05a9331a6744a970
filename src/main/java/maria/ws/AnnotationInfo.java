/*
 * Collects the presentation hints for one service parameter. These are a coarse data type derived
 * from the schema type name, whether the parameter is a vector or a table, and the values carried
 * by its annotation nodes. Everything is computed once in the constructor and exposed through
 * public fields. The type name is classified by regular expressions first; checkTable then
 * inspects the resolved type structure through the ServiceRepository. Finally, each annotation
 * attached to the parameter node sets, or appends to, the matching field.
 */
package maria.ws;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.pelvadex.servfaceannotationmodel.v1_2.annotations.DefaultValue;
import org.pelvadex.servfaceannotationmodel.v1_2.annotations.Format;
import org.pelvadex.servfaceannotationmodel.v1_2.annotations.MandatoryField;
import org.pelvadex.servfaceannotationmodel.v1_2.annotations.MultimediaFeedback;
import org.pelvadex.servfaceannotationmodel.v1_2.annotations.Suggestion;
import org.pelvadex.servfaceannotationmodel.v1_2.annotations.TextFeedback;
import org.pelvadex.servfaceannotationmodel.v1_2.annotations.Validation;
import org.pelvadex.servfaceannotationmodel.v1_2.annotations.VisualProperty;

public class AnnotationInfo {

    
    /**
     * Each pattern is used with matches(), so it must cover the whole type name: "int" is a number
     * but "intValue" is not, and matching is case sensitive.
     */
    private static Pattern booleanPattern = Pattern.compile("boolean");
    private static Pattern numberPattern = Pattern.compile("decimal|integer|nonPositiveInteger|long|nonNegativeInteger|negativeInteger|int|short|byte|unsigned(Long|Int|Short|Byte)|positiveInteger|float|double");
    private static Pattern stringPattern = Pattern.compile("string|normalizedString|token|language|Name|NMTOKEN(S)?|ID|NCName|ID|IDREF|ENTITY|IDREF(S)?|ENTIT(Y|IES)|anyURI|QName");
    private static Pattern datePattern = Pattern.compile("duration|date(Time)?|time|g(Year(Month)?|Month(Day)?|Day)");
    private static Pattern binaryPatter = Pattern.compile("base64Binary|hexBinary");
    
    /**
     * Text labels, multimedia labels, button labels and group labels are kept only when the
     * annotation's language list contains exactly this string.
     */
    private String language = "//@languages.0";
    

    public static enum SimpleDataTypeEnum {
        Number, String, Enumeration, None, Binary, Boolean
    };
    /**
     * None until the constructor classifies the type; an Enum annotation later overrides the
     * pattern result with Enumeration.
     */
    public SimpleDataTypeEnum simpleDataType = SimpleDataTypeEnum.None;

    public String label;
    public String multimediaLabel;

    public AnnotationNode units;
    public List<String> values = new ArrayList<String>();
    public String warning;
    public String error;
    public String status;
    public String help;

    public String buttonLabel;
    public String multimediaHelp;
    public String multimediaError;
    public String multimediaStatus;
    public String multimediaWarning;

    public String groupLabel;

    public AnnotationNode formCompletion;

    public List<String> enumValues = new ArrayList<String>();
    /**
     * Stays null unless a Group annotation has a GroupElements child.
     */
    public List<ServiceNode> groupElements;

    /**
     * Every Validation annotation is appended, so several can apply; the initial capacity of 3 is
     * only a sizing hint.
     */
    public List<Validation> validation = new ArrayList<Validation>(3);
    public Suggestion suggestion;
    /**
     * Service node referenced by a Reference child of the Suggestion annotation.
     */
    public ServiceNode suggestionOperation;
    
    public String defaultValue;
    public MandatoryField mandatory;
    public Format format;

    /**
     * Number of enumeration elements, left at 0 when there is no Enum annotation.
     */
    public int enumerationCard;

    /**
     * Together with enabled and editable below, the defaults are visible, enabled and editable;
     * only VisualProperty annotations change them.
     */
    public boolean hidden;

    public boolean enabled = true;

    public boolean editable = true;
    public boolean password = false;

    //input field is prefilled or not
    public boolean filled = false;

    public boolean synchUpdate = false;
    public AnnotationNode appearance;

    //The parameter is table
    public boolean table = false;
    //The parameter is vector
    public boolean vector = false;
    public AnnotationNode semanticDataTypeRelation;

    /**
     * The type name drives the simple type, while parameterNode supplies both the type structure
     * for checkTable and the annotation nodes that are read afterwards.
     */
    public AnnotationInfo(String partLocalType, ServiceNode parameterNode) {
        
         // type part
        Matcher isNumber = numberPattern.matcher(partLocalType);
        Matcher isString = stringPattern.matcher(partLocalType);
        Matcher isBinary = binaryPatter.matcher(partLocalType);
        Matcher isDate = datePattern.matcher(partLocalType);
        Matcher isBoolean = booleanPattern.matcher(partLocalType);
        
        // Tests run in this order and the first match wins; date and time names map to String,
        // since the enum has no date kind. Example: "dateTime" fails the number and string
        // patterns, matches the date one and becomes String, while "anyType" matches none and
        // stays None.
        if (isNumber.matches()) {
            simpleDataType = SimpleDataTypeEnum.Number;
        } else if (isString.matches()){
            simpleDataType = SimpleDataTypeEnum.String;
        } else if (isDate.matches()){
            simpleDataType = SimpleDataTypeEnum.String;
        } else if (isBinary.matches()){
            simpleDataType = SimpleDataTypeEnum.Binary;
        } else if (isBoolean.matches()){
            simpleDataType = SimpleDataTypeEnum.Boolean;
        } else {
            simpleDataType = SimpleDataTypeEnum.None;
        }

        //table or vector
        checkTable(parameterNode);
        if (table){
            filled = true;
        }

        // Any annotation at all marks the parameter as filled, even one of a type the switch
        // ignores. Annotations are applied in list order, so when two set the same field the later
        // one wins.
        for (AnnotationNode annotation : parameterNode.getAnnotations()) {
            
            filled = true;
            
            switch (annotation.getType()) {
                // Only a label in the configured language is kept; other languages are skipped.
                case TextLabel: {
                    TextFeedback labelAnnotation = ((TextFeedback) annotation.getUserObject());
                    if (labelAnnotation.getLanguages().contains(language)) {
                        this.label = labelAnnotation.getText();
                    }
                    break;
                }
                case MultimediaLabel: {
                    MultimediaFeedback labelAnnotation = ((MultimediaFeedback) annotation.getUserObject());
                    if (labelAnnotation.getLanguages().contains(language)) {
                        this.multimediaLabel = labelAnnotation.getAlternativeText();
                    }
                    break;
                }
                case TextButtonLabel: {
                    TextFeedback labelAnnotation = ((TextFeedback) annotation.getUserObject());
                    if (labelAnnotation.getLanguages().contains(language)) {
                        this.buttonLabel = labelAnnotation.getText();
                    }
                    break;
                }
                // A multimedia button label is stored in multimediaLabel, the same field
                // MultimediaLabel uses, so whichever comes later in the list remains.
                case MultimediaButtonLabel: {
                    MultimediaFeedback labelAnnotation = ((MultimediaFeedback) annotation.getUserObject());
                    if (labelAnnotation.getLanguages().contains(language)) {
                        this.multimediaLabel = labelAnnotation.getAlternativeText();
                    }
                    break;
                }
                // Help, warning, status and error texts are taken without any language check.
                case TextHelp: {
                    TextFeedback helpAnnotation = ((TextFeedback) annotation.getUserObject());
                    this.help = helpAnnotation.getText();
                    break;
                }
                case MultimediaHelp: {
                    MultimediaFeedback multimediaHelpAnnotation = ((MultimediaFeedback) annotation.getUserObject());
                    this.multimediaHelp = multimediaHelpAnnotation.getAlternativeText();
                    break;
                }
                case TextWarning: {
                    TextFeedback warningFeedback = ((TextFeedback) annotation.getUserObject());
                    this.warning = warningFeedback.getText();
                    break;
                }
                case MultimediaWarning: {
                    MultimediaFeedback warningFeedback = ((MultimediaFeedback) annotation.getUserObject());
                    this.multimediaWarning = warningFeedback.getAlternativeText();
                    break;
                }
                case TextStatus: {
                    TextFeedback statusFeedback = ((TextFeedback) annotation.getUserObject());
                    this.status = statusFeedback.getText();
                    break;
                }
                case MultimediaStatus: {
                    MultimediaFeedback statusFeedback = ((MultimediaFeedback) annotation.getUserObject());
                    this.multimediaStatus = statusFeedback.getAlternativeText();
                    break;
                }
                case TextError: {
                    TextFeedback errorFeedback = ((TextFeedback) annotation.getUserObject());
                    this.error = errorFeedback.getText();
                    break;
                }
                case MultimediaError: {
                    MultimediaFeedback warningFeedback = ((MultimediaFeedback) annotation.getUserObject());
                    this.multimediaError = warningFeedback.getAlternativeText();
                    break;
                }

                // The enumeration overrides the simple type found above; enumValues holds the list
                // returned by getElements, and enumerationCard is that list's size at this moment.
                case Enum: {
                    org.pelvadex.servfaceannotationmodel.v1_2.annotations.Enum enumAnnotation = ((org.pelvadex.servfaceannotationmodel.v1_2.annotations.Enum) annotation.getUserObject());
                    this.enumerationCard = enumAnnotation.getElements().size();
                    this.simpleDataType = SimpleDataTypeEnum.Enumeration;
                    this.enumValues = enumAnnotation.getElements();
                    break;
                }

                // Units, form completion and appearance rules are kept as whole annotation nodes
                // for later reading.
                case Units:
                    units = annotation;
                    break;

                case FormCompletion:
                    formCompletion = annotation;
                    break;

                case AppearanceChangeRule:
                    appearance = annotation;
                    break;

                case VisualProperty: {
                    VisualProperty visual = (VisualProperty) annotation.getUserObject();
                    // Trimming and lower-casing make the comparison lenient, so " Read-Only " sets
                    // editable to false. Each recognised value sets one flag, "obscured" marks a
                    // password field, and unknown values change nothing.
                    String property = visual.getProperty().trim().toLowerCase();
                    if (property.equals("visible")) {
                        hidden = false;
                        break;
                    }
                    if (property.equals("hidden")) {
                        hidden = true;
                        break;
                    }
                    if (property.equals("enabled")) {
                        enabled = true;
                        break;
                    }
                    if (property.equals("disabled")) {
                        enabled = false;
                        break;
                    }
                    if (property.equals("read-only")) {
                        editable = false;
                        break;
                    }
                    if (property.equals("editable")) {
                        editable = true;
                        break;
                    }

                    if (property.equals("obscured")) {
                        password = true;
                    }
                    break;
                }

                case Validation: {
                    Validation val = (Validation) annotation.getUserObject();
                    validation.add(val);
                    break;
                }
                case Suggestion: {

                    Suggestion s = (Suggestion) annotation.getUserObject();
                    // suggestionOperation becomes the service node of the last Reference child;
                    // with no such child it keeps its previous value, possibly null.
                    for (AnnotationNode child : annotation.getChildren()){
                        if (child.getType() == AnnotationNode.NodeType.Reference) {
                            suggestionOperation = (ServiceNode) child.getUserObject();
                        }
                    }
                    this.suggestion = s;
                    break;
                }
                case SynchronousUpdate: {
                    // Any SynchronousUpdate annotation switches the flag on; nothing switches it
                    // back off.
                    synchUpdate = true;
                    break;
                }

                case DefaultValue: {
                    org.pelvadex.servfaceannotationmodel.v1_2.annotations.DefaultValue value = (org.pelvadex.servfaceannotationmodel.v1_2.annotations.DefaultValue) annotation.getUserObject();
                    this.defaultValue = value.getValue();
                    break;
                }
                case MandatoryField: {
                    org.pelvadex.servfaceannotationmodel.v1_2.annotations.MandatoryField mand = (org.pelvadex.servfaceannotationmodel.v1_2.annotations.MandatoryField) annotation.getUserObject();
                    this.mandatory = mand;
                    break;
                }
                case Group: {

                    // Group children are read one level down. Each GroupElements child appends its
                    // own children's service nodes to a list created on first need, and a
                    // TextLabel child in the configured language becomes groupLabel; other child
                    // types are ignored.
                    for (AnnotationNode childAnnotation : annotation.getChildren()) {
                        switch (childAnnotation.getType()) {
                            case GroupElements:
                                if (groupElements == null)
                                    groupElements = new ArrayList<ServiceNode>();
                                for (AnnotationNode groupElement : childAnnotation.getChildren())
                                    groupElements.add((ServiceNode) groupElement.getUserObject());
                                break;
                            case TextLabel: {
                                TextFeedback labelAnnotation = ((TextFeedback) childAnnotation.getUserObject());
                                if (labelAnnotation.getLanguages().contains(language)) {
                                    this.groupLabel = labelAnnotation.getText();
                                }
                                break;
                            }


                        }

                    }
                    break;
                }

                case Format: {
                    Format form = (Format) annotation.getUserObject();
                    this.format = form;
                    break;
                }

                case SemanticDataTypeRelation: {
                    this.semanticDataTypeRelation = annotation;
                    break;
                }


            }
        }
    }

    /**
     * Check if the parameter node is table or vector.
     * @param parameterNode 
     */
    private void checkTable(ServiceNode parameterNode) {
        // The parameter is a vector when its resolved definition has more than one child. The
        // first child's resolved content must also be non-simple with more than one child, and
        // every child of the definition must resolve to that content's data name. It is also a
        // table when, in addition, each child of the content resolves to a non-null node with more
        // than one child and the content's children share one data name.
        String firstDataType = null; //to verify all tags are of the same type
        ServiceNode typeDefinitionContent;
        ServiceNode typeDefinition = parameterNode;
        //trickyComplexConent
        if (typeDefinition.getName().equals("complex content")){
            typeDefinition = typeDefinition.getChildren().get(0);
        }
        
        // resolveType may return null, in which case neither flag is set.
        typeDefinition = ServiceRepository.getServiceRepository().resolveType(typeDefinition);

        // A definition with fewer than two children is never a vector.
        if ((typeDefinition != null) && (typeDefinition.getChildren().size() > 1)) {
            typeDefinitionContent = typeDefinition.getChildren().get(0);
            //another trickyComplexContent
            if (typeDefinition.getChildren().size() > 0 && typeDefinition.getChildren().get(0).getName().equals("complex content")) {
                typeDefinitionContent = typeDefinitionContent.getChildren().get(0);
            }
            if (typeDefinitionContent != null) {
                typeDefinitionContent = ServiceRepository.getServiceRepository().resolveType(typeDefinitionContent);
            }
            if (typeDefinitionContent != null && (!typeDefinitionContent.isSimple()) && typeDefinitionContent.getChildren().size() > 1) {
                firstDataType = typeDefinitionContent.getDataName();
                this.vector = IsHomogeneus(typeDefinition, firstDataType);
            }
            //it's vector
            if (vector) {
                //checks if it's table
                this.table = true;
                if (typeDefinitionContent != null && typeDefinitionContent.getChildren().size() > 0) {
                    if (typeDefinitionContent != null) {
                        for (ServiceNode level2 : typeDefinitionContent.getChildren()) {
                            ServiceNode level1;
                            firstDataType = null;
                            level1 = ServiceRepository.getServiceRepository().resolveType(level2);
                            if (level1 == null) {
                                this.table = false;

                                break;
                            }
                            if (level1.getChildren().size() > 0 && level1.getChildren().get(0).getName().equals("complex content")) {
                                level1 = level1.getChildren().get(0);
                                level1 = ServiceRepository.getServiceRepository().resolveType(level1);
                            }
                            if (level1 == null) {
                                this.table = false;

                                break;
                            }
                            // The row check tests the whole content node against the data name of
                            // its first child, so it is the same test for every child visited.
                            if (level1.getChildren().size() > 1) {
                                firstDataType = typeDefinitionContent.getChildren().get(0).getDataName();
                                boolean tableRow = IsHomogeneus(typeDefinitionContent, firstDataType);
                                if (!tableRow) {
                                    this.table = false;
                                    break;
                                }
                            } else {
                                // A child with at most one sub-element cannot be a row; this
                                // clears table but, unlike the null cases above, lets the loop go
                                // on.
                                this.table = false;
                            }
                        }
                    } else {
                        this.table = false;
                    }
                } else {
                    this.table = false;
                }
            }
        }
        if (table){
            // Each detected table is printed to standard output with the parameter's label.
            System.out.println("Table: " + parameterNode.getLabel());
        }
    }

    /**
     * Returns true when every child of the given node resolves to the same data name. A null
     * firstDataType is seeded from the first child; otherwise each child must equal the given
     * name. A node with no children counts as homogeneous. Example: children resolving to "Item"
     * and "Item", with firstDataType "Item", give true, while a third child resolving to "Row"
     * gives false at that child.
     */
    private boolean IsHomogeneus(ServiceNode level2, String firstDataType) {
        for (ServiceNode level1 : level2.getChildren()) {
            ServiceNode resolvedLevel = ServiceRepository.getServiceRepository().resolveType(level1);
            if (firstDataType == null) {
                firstDataType = resolvedLevel.getDataName();
            } else if (!(firstDataType.equals(resolvedLevel.getDataName()))) {
                return false;
            }
        }
        return true;
    }
}
