/*
 * Display tree node for XML Schema constructs, whose text label depends on which construct it
 * stands for. Naming constructs show the node type followed by their name attribute, and
 * structural ones show it followed by their id attribute. Any other construct, or any node whose
 * attribute lookup fails, falls back to the split form of the node's tag.
 */
package maria.ui.document.display;

import java.util.ResourceBundle;

import xml.Attribute;

public class XsdDisplayTreeNode extends DisplayTreeNode{

    private static final ResourceBundle icons = ResourceBundle.getBundle("maria.ui.resources.icons");

    /**
     * A node made this way has type XsdType, which takes the default label.
     */
    public XsdDisplayTreeNode(){
        displayType =DisplayTreeNode.nodeType.XsdType;
    }
    
    public XsdDisplayTreeNode(String type, String imageName,
            Object userObject, DisplayTreeNode parent, DisplayDocumentTypeEnum dT) {
        // The tag passed up is the lower-cased name of the document type enum value.
        super(type, imageName, userObject, parent, dT.toString().toLowerCase(), dT);
    }

    public XsdDisplayTreeNode(String type, String imageName,
            Object userObject, DisplayTreeNode parent, Attribute attribute, DisplayDocumentTypeEnum dT) {
        super(type, imageName, userObject, parent, attribute, dT);
    }

    public XsdDisplayTreeNode(String type, String imageName,
            Object userObject, DisplayTreeNode parent, String tag, DisplayDocumentTypeEnum dT) {
        super(type, imageName, userObject, parent, tag, dT);
    }

    @Override
    public String toString(){
        return calculateToString();
    }

    /**
     * Example: an Element node whose type field is "element" and whose name attribute child holds
     * "order" reads "element: order".
     */
    private String calculateToString(){
        if (displayType != null) {
            try {
                String defaultMsg;
                switch (displayType) {
                    // ComplexType, Element and Group fall through to the SimpleType branch, so all
                    // four are labelled by their name attribute.
                    case ComplexType:
                    case Element:

                    case Group:

                    case SimpleType:
                        Attribute attName = findAttributeChild("name");
                        return type + ": " + attName.getValue();

                    case All:
                    case Any:
                    case Appinfo:
                    case Choice:
                    case ComplexContent:
                    case Documentation:
                    case Extension:
                    case Field:
                    case Key:
                    case Keyref:
                    case List:
                    case Restriction:
                    case Selector:
                    case Sequence:
                    case SimpleContent:
                    case Union:
                    case Unique:
                        // A null id value gives an empty suffix, for example "sequence: ".
                        Attribute attId = findAttributeChild("id");
                        return type + ": " + (attId.getValue() == null ? "" : attId.getValue());

                    default:
                        defaultMsg = getDefaultMsg();
                        break;
                }
                return defaultMsg;
            } catch (NullPointerException npe) {
            }
        }
        // Reached when displayType is null, or when a missing attribute child caused a
        // NullPointerException above.
        return getDefaultMsg();
    }

    private String getDefaultMsg(){
        return InnerElementDescriptor.splitTag(tag);
    }

}
