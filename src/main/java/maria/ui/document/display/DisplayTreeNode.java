/*
 * A document is shown as a tree of these nodes. An element node wraps the JAXB object of an
 * element in userObject. An attribute node wraps an Attribute and its value and is not drawn, so
 * drawing climbs past it through getFirstDrawParent. The constructors set the parent link, but a
 * parent lists a child only after addChild, so builders must do both. getSerialElement turns an
 * element and its attribute children into regular expressions that match the element as written in
 * XML, mapping Java field names back to XML names by reflection.
 */
package maria.ui.document.display;

import java.awt.Color;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.xml.XMLConstants;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchema;

import xml.Attribute;

/**
 * Node of the display tree of a MARIA document: an element node holds a JAXB object,
 * an attribute node holds the value of one of its parent's attributes.
 */
public class DisplayTreeNode {

    /**
     * Display types: one per JAXB class shown (named after its simple name), plus the
     * ones the editor names.
     */
    public enum nodeType {
        /**
         * defaultType is the display type of every node until setDisplayType is called;
         * getChildCount and setDraw compare display types by identity.
         */
        defaultType, String, XsdType, ActivationEventType, ActivationHandlerType, ActivatorType,
        AlarmType, All, Annotation, Any, AnyAttribute, Appinfo, Attribute, AttributeGroup,
        BackgroundType, BinaryOperationGroup, BinaryOperationLiteral, BoolOperatorValueType,
        BorderStyleEnum, ButtonType, Cell, ChangePropertyType, Choice, ChoiceElementType,
        ComplexContent, ComplexType, ConditionalConnType, ConnectionType, DataType, DescriptionType,
        DeviceType, DeviceTypeEnum, Documentation, DropDownListType, DynamicValues, Element,
        ElementaryConnType, Enumeration, Events, Extension, ExternalFunctionEnum,
        ExternalFunctionListType, ExternalFunctionType, FeedbackType, Field, FontType,
        FontValueType, FractionDigits, GrammarType, GridRow, GridType, Group, GroupingPositionType,
        GroupingPropertiesType, GroupingType, HorizontalAlignType, IfType, ImageType, Import,
        Include, Input, InterfaceType, InvokeFunctionType, Key, Keyref, LabelType, Length, LinkType,
        List, MaxExclusive, MaxInclusive, MaxLength, MinExclusive, MinInclusive, MinLength,
        MultipleChoiceType, NavigatorType, Notation, NumericalEditFullType,
        NumericalEditInRangeType, ObjectType, Output, Parameter, Pattern, Point2DType,
        PresentationPropertiesType, PresentationType, PropertyConditionGroup,
        PropertyConditionLiteral, RadioButtonType, Redefine, RelationType, RepeaterType,
        Restriction, Result, RoleType, Schema, Selected, Selector, Sequence, SequenceType,
        SimpleContent, SimpleType, SingleChoiceType, SpinBoxType, StaticValues, SubmitType,
        SuggestionType, TableCellType, TargetType, TextEditType, TextFieldType, TextType, Then,
        TotalDigits, Union, Unique, ValidationLevelType, ValidationNotEmptyType,
        ValidationRegexpType, ValidationType, VerticalAlignType, VocalActivatorType,
        VocalGroupingType, VocalNavigatorType, VocalNumericalInputType, VocalOutputDescriptionType,
        VocalOutputType, VocalSelectionType, VocalTextInputType, VocalType, WhiteSpace;
    }

    /**
     * Attribute names: the Java field names of the XML attributes of the JAXB classes shown.
     */
    public enum attrType {
        _abstract, _default, _final, _public, align, alt, arrayType, attributeFormDefault,
        backgroundColor, base, block, blockDefault, border, borderBottom, borderBottomColor,
        borderBottomStyle, borderColor, borderLeft, borderLeftColor, borderLeftStyle, borderRight,
        borderRightColor, borderRightStyle, borderStyle, borderTop, borderTopColor, borderTopStyle,
        cardinality, color, continuousUpdate, continuousUpdateFunction, dataListReference, dataRef,
        dataReference, dataValue, deviceType, elementFormDefault, enabled, expression, feedback,
        finalDefault, fixed, focus, form, genericElementAlias, hidden, id, input, interactorId,
        itemType, lang, level, listSize, marginBottom, marginLeft, marginRight, marginTop,
        maxOccurs, memberTypes, messageIndex, minOccurs, mixed, name, namespace, nillable, operator,
        output, password, position, presentationName, presentationToLoad, processContents, prompt,
        propertyName, propertyValue, ref, refer, reference, role, schemaLocation, schemaVersion,
        selectedValue, size, source, substitutionGroup, system, targetNamespace, type, use, value,
        version, verticalAlign, weight, width, x, xpath, y;

        /**
         * valueOf matches constant names exactly, so an attribute named after a keyword must be
         * asked for with its underscore, "_default" rather than "default". An unlisted name throws
         * IllegalArgumentException.
         */
        public static attrType fromValue(java.lang.String v) {
            return valueOf(v);
        }
    }

    /**
     * getChildren returns this list itself, so callers that add or remove through it change the
     * tree directly.
     */
    protected List<DisplayTreeNode> children = new ArrayList<DisplayTreeNode>();
    protected nodeType displayType = nodeType.defaultType;
    protected String tag;
    protected String type;
    private String imageName;
    private Object userObject;
    private DisplayTreeNode parent;
    private Attribute attribute;
    private DisplayDocumentTypeEnum documentType;
    private Color color = Color.WHITE;
    private boolean compact;
    private boolean draw = true;

    public DisplayTreeNode() {
    }

    /**
     * Element node constructor: it sets the parent link only; the parent lists this node after its
     * addChild is called.
     */
    public DisplayTreeNode(String type, String imageName, Object userObject, DisplayTreeNode parent,
            String tag, DisplayDocumentTypeEnum docType) {
        this.type = type;
        this.imageName = imageName;
        this.userObject = userObject;
        this.parent = parent;
        this.tag = tag;
        this.documentType = docType;
    }

    /**
     * Attribute node constructor: the value goes into userObject and the Attribute is kept for
     * serialising. The node starts hidden from drawing.
     */
    public DisplayTreeNode(String type, String imageName, Object value, DisplayTreeNode parent,
            Attribute attribute, DisplayDocumentTypeEnum docType) {
        this.type = type;
        this.imageName = imageName;
        this.userObject = value;
        this.parent = parent;
        this.attribute = attribute;
        this.documentType = docType;
        this.draw = false;
    }

    public void addChild(DisplayTreeNode child) {
        children.add(child);
    }

    public List<DisplayTreeNode> getChildren() {
        return children;
    }

    /**
     * Counts the direct children whose display type is t. For example, two TextType children
     * beside an attribute child left at defaultType give 2 for TextType and 1 for defaultType.
     */
    public int getChildCount(nodeType t) {
        int count = 0;
        for (DisplayTreeNode child : children) {
            if (child.displayType == t) {
                count++;
            }
        }
        return count;
    }

    /**
     * @return the attribute of the attribute child of that name, null if there is none
     */
    public Attribute findAttributeChild(String name) {
        // Returns the first attribute child whose name equals name. name must be non-null, since
        // equals is called on it.
        for (DisplayTreeNode child : children) {
            if (child.attribute != null && name.equals(child.attribute.getName())) {
                return child.attribute;
            }
        }
        return null;
    }

    public Attribute getAttribute() {
        return attribute;
    }

    public nodeType getDisplayType() {
        return displayType;
    }

    public void setDisplayType(nodeType displayType) {
        this.displayType = displayType;
    }

    public DisplayDocumentTypeEnum getDocumentType() {
        return documentType;
    }

    public DisplayTreeNode getParent() {
        return parent;
    }

    public void setParent(DisplayTreeNode parent) {
        this.parent = parent;
    }

    /**
     * @return the nearest ancestor that is drawn, null if there is none
     */
    public DisplayTreeNode getFirstDrawParent() {
        // Starts from the parent, so the node itself is never returned. It passes over hidden
        // nodes such as attribute nodes and returns the nearest drawn ancestor.
        DisplayTreeNode p = parent;
        while (p != null && !p.draw) {
            p = p.parent;
        }
        return p;
    }

    /**
     * @return the node that holds this node's content in the tree (the node itself)
     */
    public DisplayTreeNode getRealNode() {
        return this;
    }

    /**
     * The element as serialised: [0] its XML tag, then one regular expression
     * {@code name="value"} per attribute child.
     */
    public Vector<String> getSerialElement() {
        // The tag comes first, then one pattern per attribute child, in child order. For example,
        // an attribute id with value a&b becomes a&amp;b, which escape turns into a\&amp\;b. The
        // entry is then \sid="a\&amp\;b", which matches a whitespace character followed by
        // id="a&amp;b".
        Vector<String> serial = new Vector<String>();
        serial.add(serialTag());
        for (DisplayTreeNode child : children) {
            if (child.attribute != null) {
                // An unset attribute serialises as an empty value, so its pattern matches name="".
                String value = child.attribute.getValue() == null ? "" : child.attribute.getValue();
                // Entities are substituted before regex escaping because the written XML holds
                // them. & is replaced first, so the & of each later entity is not turned into
                // &amp; again.
                serial.add("\\s" + escape(xmlAttributeName(child.attribute.getName())) + "=\""
                        + escape(value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")) + "\"");
            }
        }
        return serial;
    }

    private String serialTag() {
        if (userObject == null) {
            return tag;
        }
        Class<?> c = userObject.getClass();
        // Reads the XmlSchema annotation of the object's package; a class with no package or no
        // annotation keeps the stored tag.
        XmlSchema schema = c.getPackage() == null ? null : c.getPackage().getAnnotation(XmlSchema.class);
        if (schema != null && XMLConstants.W3C_XML_SCHEMA_NS_URI.equals(schema.namespace())) {
            // XML Schema nodes carry the document type as tag: their element is named after the class
            XmlRootElement root = c.getAnnotation(XmlRootElement.class);
            // "##default" is the JAXB marker for a root element with no name given.
            if (root != null && !root.name().equals("##default")) {
                return "xs:" + root.name();
            }
            // Decapitalises the simple class name: ComplexType gives xs:complexType.
            return "xs:" + Character.toLowerCase(c.getSimpleName().charAt(0)) + c.getSimpleName().substring(1);
        }
        return tag;
    }

    private String xmlAttributeName(String fieldName) {
        // Walks from the object's class up through its superclasses, and the first class that
        // declares the field decides. An explicit @XmlAttribute name is returned when there is
        // one; for example, a field _default annotated with name default gives default. Otherwise
        // the field name is returned.
        for (Class<?> c = userObject == null ? null : userObject.getClass(); c != null; c = c.getSuperclass()) {
            try {
                // getDeclaredField sees only this class's own fields, so NoSuchFieldException
                // moves the search on to the superclass. When no class declares the field, or
                // userObject is null, the field name comes back unchanged.
                Field f = c.getDeclaredField(fieldName);
                XmlAttribute a = f.getAnnotation(XmlAttribute.class);
                if (a != null && !a.name().equals("##default")) {
                    return a.name();
                }
                return fieldName;
            } catch (NoSuchFieldException e) {
            }
        }
        return fieldName;
    }

    private static String escape(String s) {
        StringBuilder sb = new StringBuilder();
        for (char ch : s.toCharArray()) {
            // Puts a backslash before every character other than letters, digits, space and
            // underscore, so the regex matches it literally. Character.isLetterOrDigit also admits
            // non-ASCII letters, which stay unescaped.
            if (!Character.isLetterOrDigit(ch) && ch != ' ' && ch != '_') {
                sb.append('\\');
            }
            sb.append(ch);
        }
        return sb.toString();
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getUserObject() {
        return userObject;
    }

    public void setUserObject(Object userObject) {
        this.userObject = userObject;
    }

    public boolean isDraw() {
        return draw;
    }

    public void setDraw(boolean draw) {
        this.draw = draw;
    }

    /**
     * Works the flag out from the node: elements are drawn, attributes and strings are not.
     */
    public void setDraw() {
        // Reads displayType, so call it after setDisplayType: a String node whose type is not yet
        // set would still count as drawn.
        this.draw = attribute == null && displayType != nodeType.String;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public boolean isCompact() {
        return compact;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    @Override
    public String toString() {
        // Shows the type when it is set, else the tag, which may be null.
        return type != null ? type : tag;
    }
}
