/*
 * Builds and edits the display tree of a document by creating tree nodes for schema elements,
 * attaching attribute child nodes and deleting nodes. A single shared instance holds an optional
 * icon bundle that every creation method reads to pick image names. Element creation instantiates
 * the schema's element class by reflection, derives a label from its simple class name and uses
 * that label for the icon key, the localized type text and the display type. fillAttributesList
 * then asks SchemaAnalyzer for the element's attributes and adds one attribute node per default
 * value. multimodalManager keeps the vocal sub-nodes of an interface element in line with a
 * multimodal attribute, using createNodeFromTag to add nodes and deleteNode to remove them.
 */
package maria.ui.document.display;

import java.awt.Color;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import maria.ui.document.display.DisplayTreeNode.nodeType;
import xml.Attribute;

/**
 * Stateless apart from the icon bundle, so every caller shares one instance through getInstance.
 */
public class DocumentUtils {

    /**
     * Optional; when null, every created node gets an empty image name. When set, a missing key
     * makes ResourceBundle.getString throw MissingResourceException.
     */
    private ResourceBundle nodeIcons;
    private static DocumentUtils singleton;

    /**
     * Creates the instance on first call and returns the same one afterwards.
     */
    public static DocumentUtils getInstance() {
        if (singleton == null) {
            singleton = new DocumentUtils();
        }
        return singleton;
    }

    private DocumentUtils() {
    }

    /**
     * Should be set before nodes are created, since icon names are read only at creation time.
     */
    public void setIconsBundle(ResourceBundle nodeIcons) {
        this.nodeIcons = nodeIcons;
    }

    /**
     * Returns the new node already added to the parent, or null when the parent or descriptor is
     * null, when the presentation rule below refuses the child, or when the element class cannot
     * be instantiated.
     */
    public DisplayTreeNode createNodeFromType(DisplayDocumentTypeEnum docType,
            DisplayTreeNode parent, ElementDescriptor newElement, String tag) {

        if (parent == null || newElement == null) {
            return null;
        }
        // Under a presentation node, any tag other than connections or dialog_model is refused if
        // the parent already holds a child of a type other than defaultType,
        // PresentationPropertiesType or ConnectionType, so a presentation holds at most one such
        // content child. Here tag must not be null.
        if (parent.getDisplayType() == DisplayTreeNode.nodeType.PresentationType) {
            if (!tag.equals("connections") && !tag.equals("dialog_model")) {
                for (DisplayTreeNode ch : parent.getChildren()) {
                    if (ch.getDisplayType() != DisplayTreeNode.nodeType.defaultType && ch.getDisplayType() != DisplayTreeNode.nodeType.PresentationPropertiesType && ch.getDisplayType() != DisplayTreeNode.nodeType.ConnectionType) {
                        return null;
                    }
                }
            }
        }
        try {
            // Needs a public no-argument constructor; failures are caught below, logged and turn
            // into a null result.
            Object userObject = newElement.getElementClass().newInstance();
            // The simple class name is the key for the icon bundle, the language text and the
            // display type. For example, with docType Xsd and class Foo, both lookups use the key
            // "Xsd.Foo".
            String label = newElement.getElementClass().getSimpleName();
            String iconName = "";
            if (nodeIcons != null) {
                iconName = nodeIcons.getString(docType.toString() + "." + label);
            }
            DisplayTreeNode newNode = null;

            // Only Xsd documents get the XsdDisplayTreeNode subclass; every other document type
            // gets a plain DisplayTreeNode.
            switch (docType) {
                case Xsd:
                    newNode = new XsdDisplayTreeNode(null, null, userObject, parent, tag, docType);
                    break;
                default:
                    newNode = new DisplayTreeNode(null, null, userObject, parent, tag, docType);
                    break;
            }

            nodeType displayType = nodeType.defaultType;


            newNode.setParent(parent);

            // A class name that matches a nodeType constant gives that display type; any other
            // name falls back to defaultType.
            try {
                displayType = nodeType.valueOf(label);
            } catch (IllegalArgumentException iae) {

                displayType = nodeType.defaultType;
            }

            newNode.setTag(tag);
            newNode.setType(LanguageManager.getString(docType.toString() + "." + label));
            newNode.setColor(Color.WHITE);
            newNode.setDisplayType(displayType);
            newNode.setImageName(iconName);
            newNode.setDraw();
            // Attributes must exist before the id lookup below, because the id attribute node is
            // created only here when the schema gives it a default.
            fillAttributesList(newNode, docType);
            if (newNode.findAttributeChild("id") != null) {
                // Gives a random non-negative id. Math.random() is below 1, so the product stays
                // below Long.MAX_VALUE; for example, 0.5 gives "id_" followed by about 4.6
                // quintillion.
                newNode.findAttributeChild("id").setValue("id_" + ((long) (Math.random() * Long.MAX_VALUE)));
            }
            // Attached last, so the parent never holds a node whose type, icon and attributes are
            // still unset.
            parent.addChild(newNode);
            return newNode;

        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(DocumentUtils.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(DocumentUtils.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * Builds a node whose user object is the given string rather than an instance of the element
     * class. The class is read only for its name, so nothing is instantiated and no exception path
     * is needed.
     */
    public DisplayTreeNode createStringNode(DisplayDocumentTypeEnum docType,
            DisplayTreeNode parent, ElementDescriptor newElement, String value, String tag) {

        if (parent == null || newElement == null) {
            return null;
        }

        Object userObject = value;
        String label = newElement.getElementClass().getSimpleName();
        String iconName = "";
        if (nodeIcons != null) {
            iconName = nodeIcons.getString(docType.toString() + "." + label);
        }
        DisplayTreeNode newNode = null;

        newNode = new DisplayTreeNode(null, null, userObject, parent, tag, docType);

        nodeType displayType = nodeType.defaultType;


        newNode.setParent(parent);

        try {
            displayType = nodeType.valueOf(label);
        } catch (IllegalArgumentException iae) {

            displayType = nodeType.defaultType;
        }

        newNode.setTag(tag);
        newNode.setType(LanguageManager.getString(docType.toString() + "." + label));
        newNode.setColor(Color.WHITE);
        newNode.setDisplayType(displayType);
        newNode.setImageName(iconName);
        newNode.setDraw();
        fillAttributesList(newNode, docType);
        parent.addChild(newNode);
        return newNode;

    }

    /**
     * Follows the same steps as createNodeFromType but skips the presentation check, always builds
     * a plain DisplayTreeNode and leaves any id attribute at its default.
     */
    public DisplayTreeNode createEventNodeFromType(DisplayDocumentTypeEnum docType,
            DisplayTreeNode parent, ElementDescriptor newElement, String tag) {

        if (parent == null || newElement == null) {
            return null;
        }
        try {
            Object userObject = newElement.getElementClass().newInstance();
            String label = newElement.getElementClass().getSimpleName();
            String iconName = "";
            if (nodeIcons != null) {
                iconName = nodeIcons.getString(docType.toString() + "." + label);
            }
            DisplayTreeNode newNode = null;


            newNode = new DisplayTreeNode(null, null, userObject, parent, tag, docType);

            nodeType displayType = nodeType.defaultType;


            newNode.setParent(parent);

            try {
                displayType = nodeType.valueOf(label);
            } catch (IllegalArgumentException iae) {

                displayType = nodeType.defaultType;
            }

            newNode.setTag(tag);
            newNode.setType(LanguageManager.getString(docType.toString() + "." + label));
            newNode.setColor(Color.WHITE);
            newNode.setDisplayType(displayType);
            newNode.setImageName(iconName);
            newNode.setDraw();
            fillAttributesList(newNode, docType);
            parent.addChild(newNode);
            return newNode;

        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(DocumentUtils.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(DocumentUtils.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * Finds the first child whose user object is exactly a String and whose tag equals the given
     * tag, then replaces its value; with no such child, a new string node is created. Returns
     * false only when a required argument is null, otherwise true.
     */
    public boolean updateStringNode(DisplayDocumentTypeEnum docType,
            DisplayTreeNode parent, ElementDescriptor newElement, String tag, String value) {

        if (parent == null || newElement == null || value == null) {
            return false;
        }
        boolean found = false;
        DisplayTreeNode childFound = null;
        for (DisplayTreeNode child : parent.getChildren()) {
            // getClass().equals(String.class) matches String values only, so element nodes with
            // the same tag are never overwritten.
            if (child.getUserObject() != null && child.getUserObject().getClass().equals(String.class)) {
                if (child.getTag() != null && child.getTag().equals(tag)) {
                    found = true;
                    childFound = child;
                    break;
                }
            }
        }
        if (!found) {
            createStringNode(docType, parent, newElement, value, tag);
            return true;
        } else {
            childFound.setUserObject(value);
            return true;
        }
    }

    /**
     * Adds a new presentation under the document root, built from the "presentation" child element
     * the schema allows for the root's class. Returns null when the root is null, the schema has
     * no such child or instantiation fails.
     */
    public DisplayTreeNode createPresentation(DisplayDocumentTypeEnum docType, DisplayTreeNode documentTree) {

        if (documentTree == null) {
            return null;
        }
        List<InnerElementDescriptor> sons = SchemaAnalyzer.getSchemaAnalyzer().getChildren(documentTree.getUserObject().getClass().getName(), docType);
        Class clazz = null;
        ElementDescriptor clazzDes = SchemaAnalyzer.getSchemaAnalyzer().findElement(sons, "presentation");
        if (clazzDes != null) {
            clazz = clazzDes.getElementClass();
        }
        if (clazz != null) {
            try {
                Object userObject = clazz.newInstance();
                String label = clazz.getSimpleName();
                String iconName = "";
                if (nodeIcons != null) {
                    iconName = nodeIcons.getString(docType.toString() + "." + label);
                }

                DisplayTreeNode newNode = null;
                newNode = new DisplayTreeNode(null, null, userObject, documentTree, "presentation", docType);
                // The display type is fixed to PresentationType and not taken from the class name,
                // so the count below always finds this node.
                nodeType displayType = nodeType.PresentationType;
                newNode.setParent(documentTree);
                newNode.setTag("presentation");
                newNode.setType(LanguageManager.getString(docType.toString() + "." + label));
                newNode.setColor(Color.WHITE);
                newNode.setDisplayType(displayType);
                newNode.setImageName(iconName);
                fillAttributesList(newNode, docType);
                documentTree.addChild(newNode);
                // Counted after the add, so the new node counts itself. With two presentations
                // already present, the new one is named "Presentation 3". The schema must give the
                // presentation a "name" attribute default, or name is null here.
                int id = documentTree.getChildCount(displayType);
                Attribute name = newNode.findAttributeChild("name");
                name.setValue("Presentation " + id);
                return newNode;
            } catch (InstantiationException ex) {
                java.util.logging.Logger.getLogger(DocumentUtils.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IllegalAccessException ex) {
                java.util.logging.Logger.getLogger(DocumentUtils.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return null;
    }

    /**
     * Wraps an attribute in its own tree node and adds it to the parent. The node's value is the
     * attribute's value at creation time, and it is marked as not drawn and not compact, so it
     * stays out of the drawn tree.
     */
    public DisplayTreeNode createAttributeNode(DisplayTreeNode parent,
            Attribute newAttribute, DisplayDocumentTypeEnum docType) {

        if (parent == null || newAttribute == null) {
            return null;
        }
        String icon = "";
        if (nodeIcons != null) {
            // Every attribute node uses the same icon key, whatever the document type.
            icon = nodeIcons.getString("aui.Attribute");
        }
        DisplayTreeNode newAttr = new DisplayTreeNode(newAttribute.getValue(),
                icon, newAttribute.getValue(), parent, newAttribute, docType);
        parent.addChild(newAttr);
        newAttr.setDraw(false);
        newAttr.setCompact(false);
        return newAttr;
    }

    /**
     * Looks up the node's element descriptor by the user object's class name. The schema must know
     * that class, since des is used without a null check.
     */
    public void fillAttributesList(DisplayTreeNode node, DisplayDocumentTypeEnum docType) {

        ElementDescriptor des = SchemaAnalyzer.getSchemaAnalyzer().getElementDescriptor(node.getUserObject().getClass().getName(), docType);
        List<AttributeDescriptor> attributes = des.getAttributes();
        if (attributes != null) {
            for (AttributeDescriptor att : attributes) {
                String name = att.getName();
                Class type = att.getAttributeClass();
                Attribute newAttribute = new Attribute(name, type, false);
                newAttribute.isRef(false);
                // Only attributes with a non-null default get a node, so attributes without one
                // are absent from the tree until added elsewhere.
                Object obj = SchemaAnalyzer.getSchemaAnalyzer().getDefaultValueOf(type, name);
                // String, Boolean, Integer and Float defaults are copied into the attribute as
                // text, for example Boolean.TRUE becomes "true". A default of any other type still
                // adds a node, but this code does not set its value.
                if (obj != null) {
                    if (obj instanceof String) {
                        newAttribute.setValue((String) obj);
                    } else if (obj instanceof Boolean) {
                        newAttribute.setValue(((Boolean) obj).toString());
                    } else if (obj instanceof Integer) {
                        newAttribute.setValue(((Integer) obj).toString());
                    } else if (obj instanceof Float) {
                        newAttribute.setValue(((Float) obj).toString());
                    }
                    createAttributeNode(node, newAttribute, docType);
                }
            }
        }
    }

    /**
     * Resolves the tag to a child element allowed by the schema for the parent's class, then
     * creates it through createNodeFromType, so the presentation rule applies here too. Returns
     * null when the schema allows no child with that tag. The parent must not be null.
     */
    public DisplayTreeNode createNodeFromTag(DisplayDocumentTypeEnum docType, DisplayTreeNode parent, String tag) {

        List<InnerElementDescriptor> list = SchemaAnalyzer.getSchemaAnalyzer().getChildren(parent.getUserObject().getClass().getName(), docType);
        ElementDescriptor childDescriptor = SchemaAnalyzer.getSchemaAnalyzer().findElement(list, tag);
        if (childDescriptor != null) {
            DisplayTreeNode childNode = createNodeFromType(docType, parent, childDescriptor, tag);
            return childNode;
        }
        return null;
    }

    /**
     * Removes the real node behind the given one and returns the node that should be shown next.
     * The real node must have a parent, or this throws.
     */
    public DisplayTreeNode deleteNode(DisplayTreeNode oldNode) {
        DisplayTreeNode toRet = null;
        DisplayTreeNode realNode = oldNode.getRealNode();
        DisplayTreeNode.nodeType type = nodeType.defaultType;
        DisplayTreeNode parentNode = null;
        parentNode = realNode.getParent();
        // The node is removed from the children list directly, and its parent link is cleared so
        // it cannot be reached back from the tree.
        parentNode.getChildren().remove(realNode);
        realNode.setParent(null);
        type = realNode.getDisplayType();
        switch (type) {
            // After a presentation or external function list is removed, the first remaining
            // presentation sibling is returned. If none is left, a new one is created, so the
            // document keeps at least one presentation.
            case PresentationType:
            case ExternalFunctionListType:
                DisplayTreeNode candidate = null;
                for (DisplayTreeNode child : parentNode.getChildren()) {

                    if (child.getDisplayType() == nodeType.PresentationType) {
                        candidate = child;
                        break;
                    }
                }
                if (candidate != null) {
                    toRet = candidate;
                    break;
                } else {
                    toRet = createPresentation(parentNode.getDocumentType(), parentNode);
                    break;
                }
            // Returns the parent when it is drawn, otherwise the nearest drawn ancestor, so the
            // result can be shown in the view.
            case Schema:
                if (parentNode.isDraw()) {
                    toRet = parentNode;
                } else {
                    toRet = parentNode.getFirstDrawParent();
                }

                break;
            default:
                if (parentNode.isDraw()) {
                    toRet = parentNode;
                } else {
                    toRet = parentNode.getFirstDrawParent();
                }
                break;
        }
        return toRet;
    }

    /**
     * Keeps the vocal part of an element in step with a multimodal attribute. From the element's
     * display type and the attribute name, it picks a vocal child type and tag and a nephew type
     * and tag. It finds or creates that child, then creates or deletes the nephew under it
     * depending on the mode.
     */
    public void multimodalManager(DisplayDocumentTypeEnum docType, DisplayTreeNode node, Attribute attr) {

        // fromValue throws IllegalArgumentException for an unknown value, and attrType.valueOf
        // throws for an attribute name that is not one of its constants.
        multimodalValue mode = multimodalValue.fromValue(attr.getValue());
        // Rewrites the value to the enum's name, so "none" is stored as "NULL", which fromValue
        // reads back as NULL on the next call.
        attr.setValue(mode.name());
        DisplayTreeNode.attrType attrType = DisplayTreeNode.attrType.valueOf(attr.getName());

        DisplayTreeNode childFind = null;
        DisplayTreeNode.nodeType childType = null;
        String childTag = "";

        DisplayTreeNode nephew = null;
        DisplayTreeNode.nodeType nephewType = null;
        String nephewTag = "";
        boolean createChild = false;

        switch (node.getDisplayType()) {
            case SingleChoiceType:
                childType = nodeType.VocalSelectionType;
                childTag = "single_vocal_selection";
                nephewType = nodeType.VocalType;

                switch (attrType) {
                    case input:
                        createChild = true;
                        // "no_nephew" marks input as needing the vocal child but no nephew. In the
                        // input case below it also blocks nephew creation under EQUIVALENCE.
                        nephewTag = "no_nephew";
                        break;
                    case prompt:
                        createChild = true;
                        nephewTag = "question";
                        break;
                    case feedback:
                        createChild = true;
                        nephewTag = "vocal_feedback";
                        break;
                }
                break;

            case MultipleChoiceType:
                childType = nodeType.VocalSelectionType;
                childTag = "multiple_vocal_selection";
                nephewType = nodeType.VocalType;

                switch (attrType) {
                    case input:
                        createChild = true;
                        nephewTag = "no_nephew";
                        break;
                    case prompt:
                        createChild = true;
                        nephewTag = "question";
                        break;
                    case feedback:
                        createChild = true;
                        nephewTag = "vocal_feedback";
                        break;
                }
                break;

            case TextEditType:
                childType = nodeType.VocalTextInputType;
                childTag = "vocal_textual_input";

                switch (attrType) {
                    case input:
                        createChild = true;
                        nephewTag = "grammar";
                        nephewType = nodeType.GrammarType;
                        break;
                    case prompt:
                        createChild = true;
                        nephewTag = "request";
                        nephewType = nodeType.VocalType;
                        break;
                    case feedback:
                        createChild = true;
                        nephewTag = "vocal_feedback";
                        nephewType = nodeType.VocalType;
                        break;
                }
                break;

            case NumericalEditFullType:
            case NumericalEditInRangeType:
                childType = nodeType.VocalNumericalInputType;
                childTag = "vocal_numerical_input";

                switch (attrType) {
                    case input:
                        createChild = true;
                        nephewTag = "grammar";
                        nephewType = nodeType.GrammarType;
                        break;
                    case prompt:
                        createChild = true;
                        nephewTag = "request";
                        nephewType = nodeType.VocalType;
                        break;
                    case feedback:
                        createChild = true;
                        nephewTag = "vocal_feedback";
                        nephewType = nodeType.VocalType;
                        break;
                }
                break;

            case ActivatorType:
                childType = nodeType.VocalActivatorType;
                childTag = "vocal_activator";
                nephewType = nodeType.SubmitType;
                switch (attrType) {
                    case input:
                        createChild = true;
                        nephewTag = "submit";
                        break;
                    case prompt:
                        createChild = true;
                        nephewTag = "submit";
                        break;
                    case feedback:
                        createChild = true;
                        nephewTag = "submit";
                        break;
                }
                break;

            case NavigatorType:
                childType = nodeType.VocalNavigatorType;
                childTag = "vocal_navigator";
                nephewType = nodeType.VocalType;
                switch (attrType) {
                    case input:
                        createChild = true;
                        nephewTag = "no_nephew";
                        break;
                    case prompt:
                        createChild = true;
                        nephewTag = "prompt";
                        break;
                    case feedback:
                        createChild = true;
                        nephewTag = "no_nephew";
                        break;
                }
                break;

            case ObjectType:
            case FeedbackType:
            case AlarmType:
                childType = nodeType.VocalOutputType;
                childTag = "vocal_output";
                nephewType = nodeType.VocalType;
                switch (attrType) {
                    case output:
                        createChild = true;
                        nephewTag = "speech";
                        break;
                }
                break;

            case DescriptionType:
                childType = nodeType.VocalOutputDescriptionType;
                childTag = "vocal_output";
                nephewType = nodeType.VocalType;
                switch (attrType) {
                    case output:
                        createChild = true;
                        nephewTag = "speech";
                        break;
                }
                break;

            case TableCellType:

                childType = nodeType.VocalOutputDescriptionType;
                childTag = "vocal_cell";
                nephewType = nodeType.VocalType;
                switch (attrType) {
                    case output:
                        createChild = true;
                        nephewTag = "speech";
                        break;
                }
                break;

            case GroupingType:

                // For grouping, repeater, relation and text nodes, the search moves to the node's
                // parent. Its first child of the same display type is then used as the vocal
                // child, and the nephew is looked for under that child.
                node = node.getParent();
                childType = nodeType.GroupingType;
                childTag = "grouping";
                nephewType = nodeType.VocalGroupingType;
                switch (attrType) {
                    case feedback:
                        createChild = true;
                        nephewTag = "vocal_feedback";
                        break;
                    case output:
                        createChild = true;
                        nephewTag = "vocal_output";
                        break;
                }
                break;
            case RepeaterType:

                node = node.getParent();
                childType = nodeType.RepeaterType;
                childTag = "repeater";
                nephewType = nodeType.VocalGroupingType;
                switch (attrType) {
                    case feedback:
                        createChild = true;
                        nephewTag = "vocal_feedback";
                        break;
                    case output:
                        createChild = true;
                        nephewTag = "vocal_output";
                        break;
                }
                break;

            case RelationType:

                node = node.getParent();
                childType = nodeType.RelationType;
                childTag = "relation";
                nephewType = nodeType.VocalGroupingType;
                switch (attrType) {
                    case feedback:
                        createChild = true;
                        nephewTag = "vocal_feedback";
                        break;
                    case output:
                        createChild = true;
                        nephewTag = "vocal_output";
                        break;
                }
                break;

            case TextType:

                node = node.getParent();
                childType = nodeType.TextType;
                childTag = "text";
                nephewType = nodeType.VocalType;
                switch (attrType) {
                    case output:
                        createChild = true;
                        nephewTag = "speech";
                        break;
                }
                break;

        }

        // Uses the first child of the matching type; later children of that type are ignored.
        for (DisplayTreeNode child : node.getChildren()) {
            if (child.getDisplayType() == childType) {
                childFind = child;
                break;
            }
        }
        // A missing vocal child is created only when the attribute name is handled for this
        // display type and the mode is not GRAPHICAL_ASSIGNMENT, which needs no vocal part. If
        // creation fails, childFind stays null and nothing else happens.
        if (childFind == null && createChild && mode != multimodalValue.GRAPHICAL_ASSIGNMENT) {
            childFind = createNodeFromTag(docType, node, childTag);
        }

        if (childFind != null) {
            // The nephew must match both the display type and the tag. For example, with
            // TextEditType and "prompt", that is a VocalType child tagged "request".
            for (DisplayTreeNode child : childFind.getChildren()) {
                if (child.getDisplayType() != nephewType) {
                    continue;
                }
                if (child.getTag().equals(nephewTag)) {
                    nephew = child;
                    break;
                }
            }
            switch (attrType) {
                case input:
                    // Input gets a nephew only under EQUIVALENCE; every other mode deletes an
                    // existing one.
                    if (mode == multimodalValue.EQUIVALENCE) {
                        if (nephew == null && !nephewTag.equals("no_nephew")) {
                            nephew = createNodeFromTag(docType, childFind, nephewTag);
                        }
                    } else {
                        if (nephew != null) {
                            deleteNode(nephew);
                        }
                    }
                    break;
                case prompt:
                    // For example, a TextEditType node with prompt set to REDUNDANCY gets a
                    // vocal_textual_input child if it lacks one, then a "request" nephew.
                    // Switching prompt to NULL later deletes that request node.
                    if (mode == multimodalValue.REDUNDANCY ||
                            mode == multimodalValue.COMPLEMENTARITY ||
                            mode == multimodalValue.VOCAL_ASSIGNMENT) {
                        if (nephew == null) {
                            nephew = createNodeFromTag(docType, childFind, nephewTag);
                        }
                    } else {
                        if (nephew != null) {
                            deleteNode(nephew);
                        }
                    }
                    break;
                case feedback:
                    if (mode == multimodalValue.REDUNDANCY  ||
                            mode == multimodalValue.VOCAL_ASSIGNMENT ||
                            mode == multimodalValue.COMPLEMENTARITY) {
                        if (nephew == null) {
                            nephew = createNodeFromTag(docType, childFind, nephewTag);
                        }
                    } else {
                        if (nephew != null) {
                            deleteNode(nephew);
                        }
                    }
                    break;
                case output:
                    if (mode == multimodalValue.REDUNDANCY ||
                            mode == multimodalValue.COMPLEMENTARITY ||
                            mode == multimodalValue.VOCAL_ASSIGNMENT) {
                        if (nephew == null) {
                            nephew = createNodeFromTag(docType, childFind, nephewTag);
                        }
                    } else {
                        if (nephew != null) {
                            // For output, the real nephew's parent is deleted instead of the
                            // nephew, so the vocal child built for it goes too.
                            deleteNode(nephew.getRealNode().getParent());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Modes that an attribute can take; NULL stands for the text "none" in attribute values.
     */
    public static enum multimodalValue {

        NULL, EQUIVALENCE, REDUNDANCY, GRAPHICAL_ASSIGNMENT, VOCAL_ASSIGNMENT, COMPLEMENTARITY,UNDEFINED;

        /**
         * Accepts "none" in any letter case. Other values go to valueOf, which needs the exact
         * constant name, so "redundancy" throws while "REDUNDANCY" works.
         */
        public static multimodalValue fromValue(String s) {
            if (s.equalsIgnoreCase("no"+"ne")) {
                return NULL;
            }
            return valueOf(s);
        }
    }

    /**
     * Copies an attribute's value into the user object by reflection. It takes the first field
     * declared on the object's own class whose name equals the attribute name ignoring case, then
     * the first declared method named "set" plus that field name, also ignoring case. It calls
     * that method with the value.
     */
    private void updateSelectedUserObject(Object userObj, Attribute attr) {
        Class userObjClass = userObj.getClass();
        try {
            userObjClass.cast(userObj);
        } catch (ClassCastException cce) {
            userObj = null;
        }
        if (userObj == null) {
            return;
        }
        // getDeclaredFields and getDeclaredMethods list only members of this exact class, so
        // inherited fields and setters are not considered.
        Field[] declaredFields = userObjClass.getDeclaredFields();
        Method[] declaredMethod = userObjClass.getDeclaredMethods();
        for (Field f : declaredFields) {
            if (f.getName().equalsIgnoreCase(attr.getName())) {
                Field field = f;
                Class fieldClass = f.getType();
                Object value = attr.getValue();
                // When the field's type cannot hold the attribute's value, Class.cast throws,
                // value becomes null and nothing is set.
                try {
                    fieldClass.cast(value);
                } catch (ClassCastException cce) {
                    value = null;
                }
                if (value == null) {
                    return;
                }
                Method method = null;
                for (Method m : declaredMethod) {
                    String methodName = m.getName();
                    String name = "set" + field.getName();
                    if (methodName.equalsIgnoreCase(name)) {
                        method = m;
                        break;
                    }
                }
                // Any failure while calling the setter is caught and ends the method without a
                // change being reported, so the caller cannot tell whether the value was set.
                try {
                    if (method == null || value == null) {
                        return;
                    }
                    method.invoke(userObj, value);
                    return;
                } catch (ClassCastException cce) {
                    return;
                } catch (IllegalArgumentException ex) {
                    return;
                } catch (IllegalAccessException ex) {
                    return;
                } catch (InvocationTargetException ex) {
                    return;
                }
            }
        }
    }
}
