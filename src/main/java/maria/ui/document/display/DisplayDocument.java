/*
 * Converts between schema-bound model objects and a tree of DisplayTreeNode nodes, using
 * reflection driven by descriptors from SchemaAnalyzer. createGenericObject walks an object's
 * described attributes and child elements, adds one node per element and one undrawn attribute
 * node per attribute, and recurses into children. emitGenericObject walks such a tree back: it
 * builds each element class through its no-argument constructor and fills it through the
 * descriptors' setters or list getters. Both directions look descriptors up under the docType
 * field, which createGenericObject copies from the parent node. Labels, icons and colours come
 * from resource bundles keyed by document type and simple class name.
 */
package maria.ui.document.display;

import it.cnr.isti.giove.aui.RepeaterType;
import it.cnr.isti.giove.cui.desktop.Point2DType;

import java.awt.Color;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;

import uri.xs.Schema;

import xml.Attribute;

public abstract class DisplayDocument {

    /**
     * Stores the uri as fileName, which DisplayDocumentFactory.save later resolves either as a
     * path or as a file: URI.
     */
    public DisplayDocument(String uri) {
        this.fileName = uri;
    }
    public DisplayDocument() {
    }
    public String getFileName() {
        return fileName;
    }
    public void setFileName(String fN) {
        this.fileName = fN;
    }
    public abstract JAXBContext getJaxbContext();
    public abstract DisplayDocumentTypeEnum getDocumentType();
    public abstract DisplayTreeNode getDisplayTreeNodeRoot();

    /**
     * The write flag is passed through unchanged from DisplayDocumentFactory.save and saveAs.
     */
    public abstract void save(File file, boolean write);
    public abstract void load(String uri) throws Exception;
    public abstract void importAnnotations(String uri);

    /**
     * Builds the node for o under parent, recurses into its descendants and returns the new node.
     * It returns null when o or parent is null, or when any reflective call or resource lookup
     * throws; that failure is logged. The node is added to parent before its attributes and
     * children are processed, so a failure partway leaves a partial subtree attached.
     */
    public DisplayTreeNode createGenericObject(Object o, DisplayTreeNode parent, String tag) {

        if (o == null || parent == null) {
            return null;
        }
        // Schema instances are also rendered through XsdDisplayDocument; processing then continues
        // with the generic path below.
        if(o.getClass() == Schema.class) {
            XsdDisplayDocument.createDisplayTreeNode((Schema)o, parent);
        }
        if(o.getClass()==RepeaterType.class){
            System.out.println();
        }
        try {
            // The field set here is later read by createAttribute for attribute nodes and by
            // emitGenericObject for descriptor lookups.
            this.docType=parent.getDocumentType();
            ElementDescriptor elDes = SchemaAnalyzer.getSchemaAnalyzer().getElementDescriptor(o.getClass().getName(), docType);
            Class oClass = o.getClass();
            // The key combines document type and simple class name. For example, docType
            // DesktopCui and class RepeaterType give "DesktopCui.RepeaterType", and the node
            // colour is read from "DesktopCui.RepeaterType.Color".
            String s = docType.name() + "." + oClass.getSimpleName();

            DisplayTreeNode node = new DisplayTreeNode(LanguageManager.getString(s), icons.getString(s), o, parent, tag, docType);
            // Integer.decode accepts decimal, "0x"/"#" hex or leading-zero octal text; a missing
            // key or bad number throws, and the exception is caught below.
            node.setColor(new Color(Integer.decode(icons.getString(s + ".Color"))));
            node.setCompact(false);
            // Requires a nodeType constant spelled exactly like the simple class name; otherwise
            // valueOf throws and the method returns null.
            node.setDisplayType(DisplayTreeNode.nodeType.valueOf(oClass.getSimpleName()));
            node.setTag(tag);

            parent.addChild(node);
            if (elDes != null) {
                for (AttributeDescriptor attr : elDes.getAttributes()) {
                    if (attr.getGetMethod() == null) {
                        System.out.println("null : " + elDes.getElementClass().getName() + " : " + attr.getName());
                    }
                    Object val = attr.getGetMethod().invoke(o);
                    // An enum value is stored as the string its value() method returns, while the
                    // descriptor's declared attribute class is kept as the attribute type.
                    if (val != null && val.getClass().isEnum()) {
                        Method m = val.getClass().getMethod("value");
                        String xmlValue = m.invoke(val).toString();
                        createAttribute(xmlValue, node, attr.getName(), attr.getAttributeClass(), DisplayTreeNode.attrType.fromValue(attr.getName()));
                    } else {
                        // Non-enum values, including null, go through the overload that takes the
                        // runtime class as the type and turns null into an empty string.
                        createAttribute(val, node, attr.getName(), DisplayTreeNode.attrType.fromValue(attr.getName()));
                    }
                }
                for (InnerElementDescriptor inDes : elDes.getChildElements()) {
                    if (inDes.isList()) {
                        List<ElementDescriptor> assignable = new ArrayList<ElementDescriptor>();
                        List<String> assignableNames = new ArrayList<String>();

                        List objList = (List) inDes.getGetMethod().invoke(o);
                        for (Object o1 : objList) {
                            assignableNames.clear();
                            assignable.clear();
                            // Collects every candidate descriptor whose class is a supertype of
                            // the item's runtime class, together with the name at the same index;
                            // getNames() is read in parallel with getElementDescriptors().
                            for (int i = 0; i < inDes.getElementDescriptors().size(); i++) {
                                ElementDescriptor childEl = inDes.getElementDescriptors().get(i);
                                if (childEl.getElementClass().isAssignableFrom(o1.getClass())) {
                                    assignable.add(inDes.getElementDescriptors().get(i));
                                    assignableNames.add(inDes.getNames().get(i));
                                }
                            }
                            if (!assignable.isEmpty()) {
                                // pick the most specific descriptor matching the item
                                ElementDescriptor min = assignable.get(0);
                                String minName = assignableNames.get(0);
                                // Example: candidates A and B where B extends A; min starts as A,
                                // A.isAssignableFrom(B) holds, so B and its name win. Items that
                                // match no descriptor are skipped entirely.
                                for (int i = 1; i < assignable.size(); i++) {
                                    ElementDescriptor current = assignable.get(i);
                                    if (min.getElementClass().isAssignableFrom(current.getElementClass())) {
                                        min = current;
                                        minName = assignableNames.get(i);
                                    }
                                }
                                // The chosen name becomes the child's tag, which emitGenericObject
                                // later uses to find the same property again.
                                createGenericObject(o1, node, minName);
                            }
                        }

                    } else {
                        // A single-valued child is tagged with the first descriptor name; a null
                        // value makes the recursive call return null without adding a node.
                        Object o1 = inDes.getGetMethod().invoke(o);

                        createGenericObject(o1, node, inDes.getNames().get(0));

                    }
                }
                
            }
            return node;
        } catch (Exception ex) {
            Logger.getLogger(DisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
        }

        return null;
    }

    /**
     * Rebuilds a model object from node and its subtree and returns it. It returns null when no
     * descriptor matches the node's user object, or when one of the caught reflective exceptions
     * occurs; those exceptions are logged.
     */
    public Object emitGenericObject(DisplayTreeNode node) {
        try {
            switch (node.displayType) {
                // String nodes hold the value itself as user object and are returned unchanged.
                case String:
                    return node.getUserObject();
                        case GroupingPropertiesType:
                            System.out.println();
                            break;
                        case GroupingType:
                            System.out.println();
                            break;
                        case DataType:
                            System.out.println();
                            break;
                        case ExternalFunctionListType:
                            System.out.println();
                            break;
            }

            // The descriptor is found from the runtime class of the user object that
            // createGenericObject stored in the node, under this.docType.
            ElementDescriptor elDes = SchemaAnalyzer.getSchemaAnalyzer().getElementDescriptor(node.getUserObject().getClass().getName(), this.docType);
            if (elDes == null) {
                return null;
            }
            if(elDes.getElementClass().equals(Point2DType.class))
                System.out.println("");
            // The element class needs a public no-argument constructor; without one getConstructor
            // throws NoSuchMethodException, which is logged, and null is returned.
            Constructor constructor = elDes.getElementClass().getConstructor();
            if (constructor == null) {
                return null;
            }
            Object o = constructor.newInstance();

            // For DataType nodes only the first child is converted, through XsdDisplayDocument,
            // and passed to setAny. The return sits inside the loop, so later children are
            // ignored; a DataType node with no children falls through to the generic loop.
            if (node.getDisplayType() == DisplayTreeNode.nodeType.DataType) {
                for (DisplayTreeNode schema : node.getChildren()) {
                    Object schemaObject = XsdDisplayDocument.DisplayTreeNodeToSchema(schema);
                    Method m = o.getClass().getMethod("setAny", new Class[]{Object.class});
                    if (m != null) {
                        m.invoke(o, new Object[]{schemaObject});
                    }
                    return o;
                }
            }
            // A child carrying an Attribute sets a property of o; any other child is an element
            // emitted recursively.
            for (DisplayTreeNode child : node.getChildren()) {
                Attribute attribute = child.getAttribute();
                if (attribute != null) {
                    AttributeDescriptor attrDes = elDes.getAttributeByName(attribute.getName());
                    if (attrDes != null) {
                        Object attrValue = null;
                        // Missing or empty text leaves the property at whatever value the
                        // constructor gave it.
                        if (attribute.getValue() != null && !attribute.getValue().equals("")) {
                            if (attrDes.getAttributeClass().isEnum()) {
                                Method m = null;
                                try {
                                    m = attrDes.getAttributeClass().getMethod("fromValue", new Class[]{String.class});
                                    if (m != null) {
                                        // The text is lower-cased before the enum's fromValue is
                                        // called, so "Left" is looked up as "left".
                                        attrValue = m.invoke(o, new Object[]{attribute.getValue().toLowerCase()});
                                    }
                                } catch (NoSuchMethodException ex) {
                                    Logger.getLogger(DisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
                                }
                            } else {
                                try {
                                    // Only String, float, int, BigInteger and boolean are
                                    // converted; any other class leaves attrValue null, so no
                                    // setter is called. Unparsable numbers are logged and skipped,
                                    // and parseBoolean yields false for anything but "true" in any
                                    // case.
                                    if (attrDes.getAttributeClass().equals(String.class)) {
                                        attrValue = attribute.getValue();
                                    } else if (attrDes.getAttributeClass().equals(Float.class) || attrDes.getAttributeClass().equals(Float.TYPE)) {
                                        attrValue = Float.parseFloat(attribute.getValue());
                                    } else if (attrDes.getAttributeClass().equals(Integer.class) || attrDes.getAttributeClass().equals(Integer.TYPE)) {
                                        attrValue = Integer.parseInt(attribute.getValue());
                                    } else if (attrDes.getAttributeClass().equals(BigInteger.class)) {
                                        attrValue = new BigInteger(attribute.getValue());
                                    } else if (attrDes.getAttributeClass().equals(Boolean.class) || attrDes.getAttributeClass().equals(Boolean.TYPE)) {
                                        attrValue = Boolean.parseBoolean(attribute.getValue());
                                    }
                                } catch (NumberFormatException ex) {
                                    Logger.getLogger(DisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
                                }
                            }
                            if (attrValue != null) {
                                attrDes.getSetMethod().invoke(o, new Object[]{attrValue});
                            }
                        }
                    }
                } else {
                    ElementDescriptor childElementDescriptor = SchemaAnalyzer.getSchemaAnalyzer().getElementDescriptor(child.getUserObject().getClass().getName(), this.docType);
                    if (childElementDescriptor == null) {
                        String primitiveKey = "";
                        // A child whose own class has no descriptor can still match through the
                        // String descriptor when it is displayed as a String.
                        switch (child.displayType) {
                            case String:
                                primitiveKey = String.class.getName();
                                break;
                        }
                        childElementDescriptor = SchemaAnalyzer.getSchemaAnalyzer().getElementDescriptor(primitiveKey, this.docType);
                    }
                    if (childElementDescriptor != null) {
                        // The inner element is matched by both class and the child's tag, so two
                        // properties of the same type stay distinct on the way back.
                        InnerElementDescriptor inDes = elDes.getInnerElement(childElementDescriptor.getElementClass(), child.getTag());
                        if (inDes != null) {
                            Object childObj = emitGenericObject(child);
                            if (childObj != null) {
                                // List properties are filled by adding to the list returned by
                                // their getter; only single-valued properties use a setter.
                                if (inDes.isList()) {
                                    List list = (List) inDes.getGetMethod().invoke(o);
                                    list.add(childObj);
                                } else {
                                    inDes.getSetMethod().invoke(o, childObj);
                                }
                            }
                        }
                    }
                }
            }
            return o;
        } catch (InstantiationException ex) {
            Logger.getLogger(DisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        } catch (IllegalAccessException ex) {
            Logger.getLogger(DisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(DisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        } catch (InvocationTargetException ex) {
            Logger.getLogger(DisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        } catch (NoSuchMethodException ex) {
            Logger.getLogger(DisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        } catch (SecurityException ex) {
            Logger.getLogger(DisplayDocument.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }    
    protected void createAttribute(String value, DisplayTreeNode parent, String name, DisplayTreeNode.attrType type) {
        createAttribute((Object) value, parent, name, type);
    }
    /**
     * A null value becomes an empty string, and its runtime class serves as the declared type.
     */
    protected void createAttribute(Object value, DisplayTreeNode parent, String name, DisplayTreeNode.attrType type) {
        if (value == null) {
            value = "";
        }
        createAttribute(value, parent, name, value.getClass(), type, icons.getString("DesktopCui.Attribute"));
    }
    /**
     * Keeps the caller's declared class, for example an enum class whose value has already been
     * turned into its XML string.
     */
    protected void createAttribute(String value, DisplayTreeNode parent, String name, Class<?> tClass, DisplayTreeNode.attrType type) {
        createAttribute(value, parent, name, tClass, type, icons.getString("DesktopCui.Attribute"));
    }
    /**
     * The Attribute is named after the attrType constant, while name becomes the node label. The
     * node is created with the current docType field and marked not to be drawn.
     */
    protected void createAttribute(Object value, DisplayTreeNode parent, String name, Class<?> tClass, DisplayTreeNode.attrType type, String icon) {
        if (value == null) {
            value = "";
        }
        Attribute attribute = new Attribute(type.name(), value.getClass(), false);
        attribute.isRef(false);
        attribute.setValue(value.toString());
        attribute.setObjectValue(value);
        attribute.setDefaultValue(value.getClass());
        attribute.setType(tClass);

        DisplayTreeNode node = new DisplayTreeNode(name, icon, value, parent, attribute, docType);
        node.setDraw(false);
        parent.addChild(node);
    }
    /**
     * Path or URI of the document, read by DisplayDocumentFactory.save and replaced by saveAs.
     */
    protected String fileName;
    protected DisplayDocumentTypeEnum docType;
    protected String packageName;
    /**
     * Holds icon names, colour strings and the shared "DesktopCui.Attribute" icon used for
     * attribute nodes of every document type.
     */
    private static final ResourceBundle icons = ResourceBundle.getBundle("maria.ui.resources.icons");

}
