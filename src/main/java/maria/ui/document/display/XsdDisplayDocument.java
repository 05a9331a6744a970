/*
 * Converts an XSD object model rooted at a Schema into a display tree, and turns such a tree back
 * into a new Schema. The create methods walk the model top-down. Each one builds an
 * XsdDisplayTreeNode for one XSD element, styles it from the icon bundle, adds a hidden child for
 * each non-null XSD attribute, and recurses into nested elements. DisplayTreeNodeToSchema walks
 * the tree back: each emit method builds a fresh model object from a node's children and hands
 * itself to nested emit calls in a UserObjectWrapper tagged with its elemType. Attribute children
 * are named after attrType constants, so attrType.valueOf can map each name back.
 */
package maria.ui.document.display;

import java.awt.Color;
import java.util.List;
import java.util.ResourceBundle;

import uri.xs.All;
import uri.xs.Annotation;
import uri.xs.Any;
import uri.xs.AnyAttribute;
import uri.xs.Appinfo;
import uri.xs.Attribute;
import uri.xs.AttributeGroup;
import uri.xs.Choice;
import uri.xs.ComplexContent;
import uri.xs.ComplexType;
import uri.xs.Documentation;
import uri.xs.Element;
import uri.xs.Enumeration;
import uri.xs.Extension;
import uri.xs.Field;
import uri.xs.FractionDigits;
import uri.xs.Group;
import uri.xs.Import;
import uri.xs.Include;
import uri.xs.Key;
import uri.xs.Keyref;
import uri.xs.Length;
import uri.xs.MaxExclusive;
import uri.xs.MaxInclusive;
import uri.xs.MaxLength;
import uri.xs.MinExclusive;
import uri.xs.MinInclusive;
import uri.xs.MinLength;
import uri.xs.Notation;
import uri.xs.Pattern;
import uri.xs.Redefine;
import uri.xs.Restriction;
import uri.xs.Schema;
import uri.xs.Selector;
import uri.xs.Sequence;
import uri.xs.SimpleContent;
import uri.xs.SimpleType;
import uri.xs.TotalDigits;
import uri.xs.Union;
import uri.xs.Unique;
import uri.xs.WhiteSpace;

/**
 * Functionality to display an XSD file as a tree and to turn such a tree
 * back into a Schema object.
 */
public class XsdDisplayDocument {
        
    /**
     * Bundle keyed per XSD kind: "Xsd.X" gives a node's icon, "Xsd.X.Color" a color string for
     * Integer.decode, and "Aui.Attribute" the icon of attribute children. getBundle runs during
     * class initialization, so a missing bundle makes the class unusable. getString throws
     * MissingResourceException for any absent key, which aborts the tree build partway.
     */
    private final static ResourceBundle icons = ResourceBundle.getBundle("maria.ui.resources.icons");
    /**
     * Document type passed to every node this class builds and to the SchemaAnalyzer descriptor
     * lookups, so all of them are marked as XSD content.
     */
    private final static DisplayDocumentTypeEnum docType = DisplayDocumentTypeEnum.Xsd;

    /**This enum contains all the possible attributes in .xsd files. 
    */
    private static enum attrType
    {
        /**
         * Constant names double as stored attribute names: the helper at the end of the class
         * names each xml.Attribute with type.name(), and every emit method reads it back with
         * valueOf. The leading underscore on _default, _final, _public and _abstract is needed
         * because those words are Java keywords. The stored name keeps the underscore, so an
         * element's default value travels as an attribute named "_default".
         */
        _default, _final, _public, _abstract, arrayType, 
        attributeFormDefault, base, block, blockDefault, 
        elementFormDefault, finalDefault, fixed, form, id, 
        itemType, lang, maxOccurs, minOccurs, memberTypes,
        mixed, name, namespace, nillable, processContents,
        ref, refer, schemaLocation, source, substitutionGroup,
        system, targetNamespace, type, use, value, version,
        /**
         * A name not listed here makes attrType.valueOf throw IllegalArgumentException in
         * whichever emit method meets it. Any new attribute kind shown in the tree therefore needs
         * a constant here, plus a case in the emit method of each owner that should keep it.
         */
        xpath
    }

    /**This enum contains all the possible nodes in .xsd files. 
    */
    private static enum elemType
    {
        /**
         * Tags carried in UserObjectWrapper, so an emit method knows the concrete class of its
         * parent and which setter or list to attach to. The constant List shares its simple name
         * with the imported java.util.List. In switch cases it resolves to this enum constant,
         * while the XSD list type must be written as uri.xs.List throughout the class.
         */
        All, Annotation, Any, AnyAttribute, Appinfo, Attribute,
        AttributeGroup, Choice, ComplexContent, ComplexType,
        Documentation, Element, Enumeration, Extension, Field,
        FractionDigits, Group, Import, Include, Key, Keyref, 
        Length, List, MaxExclusive, MaxInclusive, MaxLength,
        MinExclusive, MinInclusive, MinLength, Notation, 
        Pattern, Redefine, Restriction, Schema, Selector, Sequence,
        SimpleContent, SimpleType, TotalDigits, Union, Unique,
        WhiteSpace
    }

    /**
     * Adds the nodes of an .xsd schema to the tree.
     * @param schema the schema to be added.
     * @param parent the tree parent node to be added.
     */
    public static void createDisplayTreeNode(Schema schema, DisplayTreeNode parent) {
        
        // A null schema or parent adds nothing and returns without any signal to the caller, so
        // callers cannot tell an empty result from a rejected call.
        if (schema == null || parent == null)
            return;

        // Runs on every call, before any node is built and ahead of the getElementDescriptor
        // lookups for the namespace strings at the end of this method, which use the same analyzer
        // singleton.
        SchemaAnalyzer.getSchemaAnalyzer().analyzeSchema("uri.xs");
        // Label text comes from LanguageManager and the icon from the bundle, both under the key
        // "Xsd.Schema". The schema object becomes the node's user object, and "schema" is passed
        // as the tag.
        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.Schema"),         
                icons.getString("Xsd.Schema"), schema, parent, "schema", docType);
        // Integer.decode accepts decimal, 0x or # hexadecimal, or octal with a leading zero. Any
        // other bundle text throws NumberFormatException and stops the build. new Color(int) takes
        // the low 24 bits as RGB with full opacity.
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.Schema.Color")).intValue()));
        // Every create method in this class sets its node non-compact. Only the attribute children
        // made by the helper at the end of the class are treated differently, through
        // setDraw(false).
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.Schema);
        // The node is attached to its parent before its own children are generated, so each
        // attribute and element child below hangs off a node that is already in the tree.
        parent.addChild(node);

        // attributes
        if(schema.getId() != null)
            createAttribute(schema.getId(), node, schema.getId(), attrType.id);
        // Each present attribute becomes one child whose label, stored string and user object all
        // come from the same value. A null value makes no child, so a Schema rebuilt from the tree
        // leaves that field unset as well. The helper repeats this null check, so both guards
        // agree.
        if(schema.getLang() != null)
            createAttribute(schema.getLang(), node, schema.getLang(), attrType.lang);
        if(schema.getBlockDefault() != null)
            createAttribute(schema.getBlockDefault(), node, schema.getBlockDefault(), attrType.blockDefault);
        if(schema.getFinalDefault() != null)
            createAttribute(schema.getFinalDefault(), node, schema.getFinalDefault(), attrType.finalDefault);
        if(schema.getVersion() != null)
            createAttribute(schema.getVersion(), node, schema.getVersion(), attrType.version);
        if(schema.getTargetNamespace() != null)
            createAttribute(schema.getTargetNamespace(), node, schema.getTargetNamespace(), attrType.targetNamespace);
        if(schema.getElementFormDefault() != null)
            createAttribute(schema.getElementFormDefault(), node, schema.getElementFormDefault(), attrType.elementFormDefault);
        if(schema.getAttributeFormDefault() != null)
            createAttribute(schema.getAttributeFormDefault(), node, schema.getAttributeFormDefault(), attrType.attributeFormDefault);
        
        //nodes
        createIncludeOrImportOrRedefine(schema.getSimpleTypeOrComplexTypeOrElement(), node);
        // Both walks read the same mixed top-level list: the call just above picks out Import,
        // Include and Redefine, and this one the other kinds. All includes, imports and redefines
        // are therefore listed before other top-level children, whatever their order in the list.
        // After a round trip through DisplayTreeNodeToSchema, the rebuilt list has that order too.
        createSimpleTypeOrComplexTypeOrElement(schema.getSimpleTypeOrComplexTypeOrElement(), node);

        // Namespace aliases and values become plain string nodes tagged "namespaceAlias" and
        // "namespaceValues". DisplayTreeNodeToSchema depends on exactly these tag texts to route
        // each string back to the matching list, so the two places must change together.
        if(schema.getNamespaceAlias() != null)
        {
            for(String alias : schema.getNamespaceAlias())
            {
                // Each alias gets its own child of the schema node, in list order. The descriptor
                // is fetched for java.lang.String under the XSD document type on every iteration.
                DocumentUtils.getInstance().createStringNode(DisplayDocumentTypeEnum.Xsd, node,SchemaAnalyzer.getSchemaAnalyzer().getElementDescriptor(
                   String.class.getName(), docType), alias,"namespaceAlias");
            }
        }

        // Same pattern as the aliases. An empty list adds no children, and a null list is passed
        // over by this guard.
        if(schema.getNamespaceValues() != null)
        {
            // The loop variable reuses the name alias, but here it holds each namespace value, and
            // its node gets the "namespaceValues" tag.
            for(String alias : schema.getNamespaceValues())
            {
                DocumentUtils.getInstance().createStringNode(DisplayDocumentTypeEnum.Xsd, node, SchemaAnalyzer.getSchemaAnalyzer().getElementDescriptor(
                    java.lang.String.class.getName(),docType), alias,"namespaceValues");
            }
        }
    }

    /**
    * This method if for more-comfortable hierarchy
    */
    private static void createSimpleTypeOrComplexTypeOrElement(List<Object> simpleTypeOrComplexTypeOrElement,
        XsdDisplayTreeNode parent)
    {
        // Returns quietly on a null list or parent, like the other create methods, so callers can
        // pass a getter's result without checking it first.
        if((simpleTypeOrComplexTypeOrElement == null) || (parent == null))
            return;

        // Dispatches each item by runtime type. Items of a kind not tested here, including the
        // Import, Include and Redefine items taken by the sibling walk, get no node from this
        // loop.
        for(Object listElement : simpleTypeOrComplexTypeOrElement)
        {
            if(listElement instanceof Group) {
                Group g = (Group) listElement;
                createGroup(g,parent);
            }
            else if(listElement instanceof AttributeGroup) {
                AttributeGroup aG = (AttributeGroup) listElement;
                createAttributeGroup(aG,parent);
            }
            else if(listElement instanceof SimpleType) {
                SimpleType sT = (SimpleType) listElement;
                createSimpleType(sT, parent);
            } 
            else if(listElement instanceof Notation) { 
                Notation n = (Notation) listElement;
                createNotation(n, parent);
            } 
            else if(listElement instanceof Annotation) {
                Annotation a = (Annotation) listElement;
                createAnnotation(a, parent);
            } 
            else if(listElement instanceof Element) { 
                Element e = (Element) listElement;
                createElement(e, parent);
            } 
            else if(listElement instanceof ComplexType) {
                ComplexType cT = (ComplexType) listElement;
                createComplexType(cT, parent);
            } 
            else if(listElement instanceof Attribute) {
                // Here createAttribute is the two-argument overload for an xs:attribute
                // declaration. It builds a visible node, not one of the hidden attribute children
                // made by the four-argument helper.
                Attribute at = (Attribute) listElement;
                createAttribute(at, parent);
            } 
        }
    }

    
    /**
    * This method creates an annotation node.
    */
    private static void createAnnotation(Annotation annotation, XsdDisplayTreeNode parent)
    {
        // Almost every create method calls this with a getAnnotation() result that may be null.
        // This check is what makes those unconditional calls harmless.
        if((annotation == null) || (parent == null))
            return;

        // Uses the constructor overload with an extra tag string, "annotation", as
        // createDisplayTreeNode and createAny do. Most other create methods use the overload
        // without a tag.
        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.Annotation"), 
                icons.getString("Xsd.Annotation"), annotation, parent, "annotation", docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.Annotation.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.Annotation);
        parent.addChild(node);

        //There ARE NO attributes

        //nodes
        if(annotation.getAppinfoOrDocumentation() != null)
        {
            // Appinfo and Documentation children are created in list order, so an annotation that
            // mixes them keeps its sequence. Any other object in the list gets no child.
            for(Object listEl : annotation.getAppinfoOrDocumentation())
            {
                if(listEl instanceof Appinfo)
                {
                    Appinfo appinfo = (Appinfo) listEl;
                    createAppinfo(appinfo,node);
                }
                else if(listEl instanceof Documentation)
                {
                    Documentation docu = (Documentation) listEl;
                    createDocumentation(docu,node);
                }
            }
        }
    }

    /**
    * This method creates an any node.
    */
    private static void createAny(Any any, XsdDisplayTreeNode parent) {
        // Reached from the particle loops of sequences and choices and from the content of appinfo
        // and documentation nodes. A null Any or parent adds nothing.
        if ((any == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.Any"), 
                icons.getString("Xsd.Any"), any, parent, "any", docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.Any.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.Any);
        parent.addChild(node);

        // attributes
        if (any.getId() != null) 
            createAttribute(any.getId(), node, any.getId(), attrType.id);
        // Attribute children are added in a fixed order: id, maxOccurs, minOccurs, namespace,
        // processContents. emitAny maps them by stored name, not by position, so this order
        // affects only the display.
        if (any.getMaxOccurs() != null) 
            createAttribute(any.getMaxOccurs(), node, any.getMaxOccurs(), attrType.maxOccurs);
        if (any.getMinOccurs() != null) 
            createAttribute(any.getMinOccurs(), node, any.getMinOccurs(), attrType.minOccurs);
        if (any.getNamespace() != null) 
            createAttribute(any.getNamespace(), node, any.getNamespace(), attrType.namespace);
        if (any.getProcessContents() != null) 
            createAttribute(any.getProcessContents(), node, any.getProcessContents(), attrType.processContents);

        // nodes
        createAnnotation(any.getAnnotation(), node);
    }

    /**
    * This method creates an appinfo node.
    * appinfo must always be inside an annotation node.
    */
    private static void createAppinfo(Appinfo appinfo, XsdDisplayTreeNode parent)
    {
        // Reached only from createAnnotation. On the way back, emitAppinfo likewise attaches the
        // rebuilt Appinfo only to an Annotation parent.
        if((appinfo == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.Appinfo"), 
                icons.getString("Xsd.Appinfo"), appinfo, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.Appinfo.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.Appinfo);
        parent.addChild(node);

        //attributes
        if(appinfo.getId() != null)
            createAttribute(appinfo.getId(), node, appinfo.getId(), attrType.id);
        // source is stored under attrType.source, and emitAppinfo restores it with setSource.
        if(appinfo.getSource() != null)
            createAttribute(appinfo.getSource(), node, appinfo.getSource(), attrType.source);

        //nodes
        if(appinfo.getContent() != null)
        {
            // Only content items that are Any instances get a child node. Text and other objects
            // in the content list do not appear in the tree, and so they are absent from a Schema
            // rebuilt by emitAppinfo.
            for(Object obj : appinfo.getContent())
            {
                if(obj instanceof Any)
                {
                    Any a = (Any) obj;
                    createAny(a,node);
                }
            }
        }
    }

    /**
    * This method creates a documentation node.
    * documentation-nodes must always be inside an annotation node.
    */
    private static void createDocumentation(Documentation documentation, XsdDisplayTreeNode parent)
    {
        // A null documentation or parent adds nothing. Like appinfo, this node is only created
        // under an annotation node.
        if((documentation == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.Documentation"),          
                icons.getString("Xsd.Documentation"), documentation, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.Documentation.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.Documentation);
        parent.addChild(node);

        //attributes
        if(documentation.getId() != null)
            createAttribute(documentation.getId(), node, documentation.getId(), attrType.id);
        // lang is kept under the same constant used on the schema root, and emitDocumentation
        // restores it with setLang.
        if(documentation.getLang() != null)
            createAttribute(documentation.getLang(), node, documentation.getLang(), attrType.lang);
        if(documentation.getSource() != null)
            createAttribute(documentation.getSource(), node, documentation.getSource(), attrType.source);

        //nodes
        if(documentation.getContent() != null)
        {
            // As in createAppinfo, only Any items in the mixed content become children. Everything
            // else in the content list is left out of the tree.
            for(Object obj : documentation.getContent())
            {
                if(obj instanceof Any)
                {
                    Any a = (Any) obj;
                    createAny(a,node);
                }
            }
        } 
    }

    /**
    * This method creates a notation node.
    */
    private static void createNotation(Notation notation, XsdDisplayTreeNode parent)
    {
        // Notations are reached only from the top-level schema walk. emitNotation attaches a
        // rebuilt Notation only to a Schema parent.
        if((notation == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.Notation"), 
                icons.getString("Xsd.Notation"), notation, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.Notation.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.Notation);
        parent.addChild(node);

        // attributes
        if(notation.getId() != null)
            createAttribute(notation.getId(), node, notation.getId(), attrType.id);
        if(notation.getName() != null)
            createAttribute(notation.getName(), node, notation.getName(), attrType.name);
        if(notation.getSystem() != null)
            createAttribute(notation.getSystem(), node, notation.getSystem(), attrType.system);
        // The public identifier is stored under _public because public cannot be a constant name,
        // so this attribute child is named "_public" and emitNotation maps it back to setPublic.
        if(notation.getPublic() != null)
            createAttribute(notation.getPublic(), node, notation.getPublic(), attrType._public);

        // nodes
        createAnnotation(notation.getAnnotation(), node);
    }

    /**
    * This method creates a element node.
    */
    private static void createElement(Element element, XsdDisplayTreeNode parent)
    {
        // Elements are created from the schema's top-level list and from all, choice and sequence
        // nodes. A null element or parent adds nothing.
        if((element == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.Element"), 
                icons.getString("Xsd.Element"), element, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.Element.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.Element);
        parent.addChild(node);

        // attributes
        if(element.getId() != null)
            createAttribute(element.getId(), node, element.getId(), attrType.id);
        // name and ref are both offered. The tree shows whichever the model has set, and
        // emitElement sets each one independently from its own child.
        if(element.getName() != null)
            createAttribute(element.getName(), node, element.getName(), attrType.name);
        if(element.getRef() != null)
            createAttribute(element.getRef(), node, element.getRef(), attrType.ref);
        if(element.getType() != null)
            createAttribute(element.getType(), node, element.getType(), attrType.type);
        if(element.getMinOccurs() != null)
            createAttribute(element.getMinOccurs(), node, element.getMinOccurs(), attrType.minOccurs);
        if(element.getMaxOccurs() != null)
            createAttribute(element.getMaxOccurs(), node, element.getMaxOccurs(), attrType.maxOccurs);
        // default travels under _default because default is a Java keyword. fixed keeps its plain
        // name. emitElement reads both back through the matching cases.
        if(element.getDefault() != null)
            createAttribute(element.getDefault(), node, element.getDefault(), attrType._default);
        if(element.getFixed() != null)
            createAttribute(element.getFixed(), node, element.getFixed(), attrType.fixed);
        if(element.getForm() != null)
            createAttribute(element.getForm(), node, element.getForm(), attrType.form);
        if(element.getNillable() != null)
            createAttribute(element.getNillable(), node, element.getNillable(), attrType.nillable);
        if(element.getAbstract() != null)
            createAttribute(element.getAbstract(), node, element.getAbstract(), attrType._abstract);
        if(element.getFinal() != null)
            createAttribute(element.getFinal(), node, element.getFinal(), attrType._final);
        if(element.getBlock() != null)
            createAttribute(element.getBlock(), node, element.getBlock(), attrType.block);
        if(element.getSubstitutionGroup() != null)
            createAttribute(element.getSubstitutionGroup(), node, element.getSubstitutionGroup(), attrType.substitutionGroup);

        // nodes
        createAnnotation(element.getAnnotation(), node);
        // Nested simpleType and complexType are both tried. The callee's null check turns the
        // absent one into a no-op, so at most the ones the model holds get nodes.
        createSimpleType(element.getSimpleType(), node);
        createComplexType(element.getComplexType(), node);

        // Identity constraints come from one mixed list and keep its order. Key, Keyref and Unique
        // items are dispatched by type, and items of any other type are passed over.
        for(Object listElem : element.getUniqueOrKeyOrKeyref())
        {
            if(listElem instanceof Key)
            {
                Key key = (Key) listElem;
                createKey(key,node);
            }
            else if(listElem instanceof Keyref)
            {
                Keyref keyref = (Keyref) listElem;
                createKeyref(keyref,node);
            }   
            else if(listElem instanceof Unique)
            {
                Unique unique = (Unique) listElem;
                createUnique(unique,node);
            }
        }
    }

    /**
    * This method creates a key node.
    */
    private static void createKey(Key key, XsdDisplayTreeNode parent)
    {
        // Keys, keyrefs and unique constraints share one shape: id and name attributes, an
        // optional annotation, one selector and a list of fields.
        if((key == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.Key"),         
                icons.getString("Xsd.Key"), key, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.Key.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.Key);
        parent.addChild(node);

        // attributes
        if(key.getId() != null)
            createAttribute(key.getId(), node, key.getId(), attrType.id);
        if(key.getName() != null)
            createAttribute(key.getName(), node, key.getName(), attrType.name);
        
        // nodes
        createAnnotation(key.getAnnotation(), node);
        // The selector node comes before the field nodes. On the way back, emitSelector puts it on
        // the key through setSelector, and the fields are appended separately, so their relative
        // position in the tree does not matter.
        createSelector(key.getSelector(), node);

        // A key with three fields yields three field children in list order. emitKey then appends
        // three Field objects to the new key in that same order.
        for(Field field : key.getField())
        {
            createField(field,node);
        }
    }

    /**
    * This method creates a field node.
    */
    private static void createField(Field field, XsdDisplayTreeNode parent)
    {
        // Field nodes carry only id and xpath attributes plus an optional annotation, and
        // emitField reads back just those.
        if((field == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.Field"),         
                icons.getString("Xsd.Field"), field, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.Field.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.Field);
        parent.addChild(node);

        // attributes
        if(field.getId() != null)
            createAttribute(field.getId(), node, field.getId(), attrType.id);
        // The xpath text is stored as given. It is not parsed here or on the way back.
        if(field.getXpath() != null)
            createAttribute(field.getXpath(), node, field.getXpath(), attrType.xpath);
        
        // nodes
        createAnnotation(field.getAnnotation(), node);
    }

    /**
    * This method creates a selector node.
    */
    private static void createSelector(Selector selector, XsdDisplayTreeNode parent)
    {
        // Called from createKey, createKeyref and createUnique with a possibly null getSelector()
        // result, which this check absorbs.
        if((selector == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.Selector"),         
                icons.getString("Xsd.Selector"), selector, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.Selector.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.Selector);
        parent.addChild(node);

        // attributes
        if(selector.getId() != null)
            createAttribute(selector.getId(), node, selector.getId(), attrType.id);
        // As with fields, the xpath string passes through unchanged to the selector's attribute
        // child.
        if(selector.getXpath() != null)
            createAttribute(selector.getXpath(), node, selector.getXpath(), attrType.xpath);
        
        // nodes
        createAnnotation(selector.getAnnotation(), node);
    }

    /**
    * This method creates a keyref node.
    */
    private static void createKeyref(Keyref keyref, XsdDisplayTreeNode parent)
    {
        // A null keyref or parent adds nothing. Apart from refer, the layout matches createKey.
        if((keyref == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.Keyref"),         
                icons.getString("Xsd.Keyref"), keyref, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.Keyref.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.Keyref);
        parent.addChild(node);

        // attributes
        if(keyref.getId() != null)
            createAttribute(keyref.getId(), node, keyref.getId(), attrType.id);
        if(keyref.getName() != null)
            createAttribute(keyref.getName(), node, keyref.getName(), attrType.name);
        // refer is the one attribute a keyref has beyond a key, and emitKeyref maps it back with
        // setRefer.
        if(keyref.getRefer() != null)
            createAttribute(keyref.getRefer(), node, keyref.getRefer(), attrType.refer);

        // nodes
        createAnnotation(keyref.getAnnotation(), node);
        createSelector(keyref.getSelector(), node);

        // Fields are created in list order, one child each, just as for keys.
        for(Field field : keyref.getField())
        {
            createField(field,node);
        }
    }

    /**
    * This method creates a unique node.
    */
    private static void createUnique(Unique unique, XsdDisplayTreeNode parent)
    {
        // A null unique constraint or parent adds nothing. The structure is the same as a key.
        if((unique == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.Unique"),         
                icons.getString("Xsd.Unique"), unique, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.Unique.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.Unique);
        parent.addChild(node);

        // attributes
        if(unique.getId() != null)
            createAttribute(unique.getId(), node, unique.getId(), attrType.id);
        if(unique.getName() != null)
            createAttribute(unique.getName(), node, unique.getName(), attrType.name);

        // nodes
        createAnnotation(unique.getAnnotation(), node);
        // Selector first, then each field in list order, mirroring createKey.
        createSelector(unique.getSelector(), node);

        for(Field field : unique.getField())
        {
            createField(field,node);
        }
    }

    /**
    * This method creates a complexType node.
    */
    private static void createComplexType(ComplexType complexType, XsdDisplayTreeNode parent)
    {
        // Complex types are created from the schema's top-level list, from elements and from
        // redefine nodes. emitComplexType attaches rebuilt ones to exactly those three parent
        // kinds.
        if((complexType == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.ComplexType"),       
                icons.getString("Xsd.ComplexType"), complexType, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.ComplexType.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.ComplexType);
        parent.addChild(node);

        // attributes
        if(complexType.getId() != null)
            createAttribute(complexType.getId(), node, complexType.getId(), attrType.id);
        if(complexType.getName() != null)
            createAttribute(complexType.getName(), node, complexType.getName(), attrType.name);
        if(complexType.getFinal() != null)
            createAttribute(complexType.getFinal(), node, complexType.getFinal(), attrType._final);
        // mixed is shown here and on complexContent. Each emit method reads only its own node's
        // children, so the two values stay separate after a round trip.
        if(complexType.getMixed() != null)
            createAttribute(complexType.getMixed(), node, complexType.getMixed(), attrType.mixed);
        if(complexType.getAbstract() != null)
            createAttribute(complexType.getAbstract(), node, complexType.getAbstract(), attrType._abstract);
        if(complexType.getBlock() != null)
            createAttribute(complexType.getBlock(), node, complexType.getBlock(), attrType.block);

        // nodes
        createAnnotation(complexType.getAnnotation(), node);
        // Children come out in a fixed order: annotation, all, sequence, choice, group,
        // anyAttribute, simpleContent, complexContent, then attributes and attribute groups.
        // emitComplexType dispatches by type, not position, so this order only shapes the display.
        createAll(complexType.getAll(), node);
        createSequence(complexType.getSequence(), node);
        createChoice(complexType.getChoice(), node);
        createGroup(complexType.getGroup(), node);
        createAnyAttribute(complexType.getAnyAttribute(), node);
        createSimpleContent(complexType.getSimpleContent(), node);
        createComplexContent(complexType.getComplexContent(), node);

        // Attributes and attribute groups share one list and keep their relative order.
        // emitComplexType appends them back to getAttributeOrAttributeGroup in child order.
        for(Object listEl : complexType.getAttributeOrAttributeGroup())
        {
            if(listEl instanceof Attribute)
            {
                Attribute at = (Attribute) listEl;
                createAttribute(at, node);
            }
            else if(listEl instanceof AttributeGroup)
            {
                AttributeGroup attG = (AttributeGroup) listEl;
                createAttributeGroup(attG,node);
            }
        } 
    }

    /**
    * This method creates an extension node.
    */
    private static void createExtension(Extension extension, XsdDisplayTreeNode parent)
    {
        // Extensions hang off simpleContent or complexContent. Their particles and attribute list
        // mirror createComplexType, without the content nodes.
        if((extension == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.Extension"),      
                icons.getString("Xsd.Extension"), extension, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.Extension.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.Extension);
        parent.addChild(node);

        // attributes
        if(extension.getId() != null)
            createAttribute(extension.getId(), node, extension.getId(), attrType.id);
        // base names the extended type, and emitExtension restores it with setBase.
        if(extension.getBase() != null)
            createAttribute(extension.getBase(), node, extension.getBase(), attrType.base);

        // nodes
        createAnnotation(extension.getAnnotation(), node);
        // all, sequence, choice and group are single-valued on an extension, so each yields at
        // most one child.
        createAll(extension.getAll(), node);
        createSequence(extension.getSequence(), node);
        createChoice(extension.getChoice(), node);
        createGroup(extension.getGroup(), node);
        createAnyAttribute(extension.getAnyAttribute(), node);

        // The mixed attribute and attribute-group list is walked in order, as in
        // createComplexType.
        for(Object listEl : extension.getAttributeOrAttributeGroup())
        {
            if(listEl instanceof Attribute)
            {
                Attribute at = (Attribute) listEl;
                createAttribute(at, node);
            }
            else if(listEl instanceof AttributeGroup)
            {
                AttributeGroup attG = (AttributeGroup) listEl;
                createAttributeGroup(attG,node);
            }
        } 
    }

    /**
    * This method creates a simpleContent node.
    */
    private static void createSimpleContent(SimpleContent simpleContent, XsdDisplayTreeNode parent)
    {
        // Holds a restriction or an extension. Both calls are made, and the one that is null
        // returns at its own check.
        if((simpleContent == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.SimpleContent"),      
                icons.getString("Xsd.SimpleContent"), simpleContent, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.SimpleContent.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.SimpleContent);
        parent.addChild(node);

        // attributes
        if(simpleContent.getId() != null)
            createAttribute(simpleContent.getId(), node, simpleContent.getId(), attrType.id);

        // nodes
        createAnnotation(simpleContent.getAnnotation(), node);
        // Restriction comes before extension in the tree, but emitSimpleContent sets each through
        // its own setter regardless of position.
        createRestriction(simpleContent.getRestriction(), node);
        createExtension(simpleContent.getExtension(), node);
    }

    /**
    * This method creates a complexContent node.
    */
    private static void createComplexContent(ComplexContent complexContent, XsdDisplayTreeNode parent)
    {
        // Mirrors createSimpleContent, with an additional mixed attribute.
        if((complexContent == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.ComplexContent"),      
                icons.getString("Xsd.ComplexContent"), complexContent, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.ComplexContent.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.ComplexContent);
        parent.addChild(node);

        // attributes
        if(complexContent.getId() != null)
            createAttribute(complexContent.getId(), node, complexContent.getId(), attrType.id);
        // mixed on complexContent is stored under the same constant as on complexType, and
        // emitComplexContent restores it with setMixed.
        if(complexContent.getMixed() != null)
            createAttribute(complexContent.getMixed(), node, complexContent.getMixed(), attrType.mixed);

        // nodes
        createAnnotation(complexContent.getAnnotation(), node);
        // Restriction and extension are created here just as under simpleContent. A null one adds
        // nothing.
        createRestriction(complexContent.getRestriction(), node);
        createExtension(complexContent.getExtension(), node);
    }

    /**
    * This method creates a simpleType node.
    */
    private static void createSimpleType(SimpleType simpleType, XsdDisplayTreeNode parent) {
        // Simple types are created from the schema's top-level list, elements, xs:attribute
        // declarations, restrictions, lists, unions and redefine nodes.
        if ((simpleType == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.SimpleType"),
                icons.getString("Xsd.SimpleType"), simpleType, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.SimpleType.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.SimpleType);
        parent.addChild(node);

        // attributes
        if (simpleType.getId() != null) 
            createAttribute(simpleType.getId(), node, simpleType.getId(), attrType.id);
        if (simpleType.getName() != null)
            createAttribute(simpleType.getName(), node, simpleType.getName(), attrType.name);
        if (simpleType.getFinal() != null)
            createAttribute(simpleType.getFinal(), node, simpleType.getFinal(), attrType._final);

        // nodes
        createAnnotation(simpleType.getAnnotation(), node);
        // Restriction, list and union are each tried. Whichever are null return at their own
        // checks, so only those present get nodes.
        createRestriction(simpleType.getRestriction(), node);
        createList(simpleType.getList(), node);
        createUnion(simpleType.getUnion(), node);
    }

    /**
    * This method creates a list node.
    */
    private static void createList(uri.xs.List list, XsdDisplayTreeNode parent)
    {
        // The parameter type is written as uri.xs.List because java.util.List is imported for the
        // method parameters above.
        if((list == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.List"),        
                icons.getString("Xsd.List"), list, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.List.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.List);
        parent.addChild(node);

        // attributes
        if(list.getId() != null)
            createAttribute(list.getId(), node, list.getId(), attrType.id);
        // itemType and a nested simpleType are both offered, and emitList rebuilds each
        // independently.
        if(list.getItemType() != null)
            createAttribute(list.getItemType(), node, list.getItemType(), attrType.itemType);
        
        // nodes
        createAnnotation(list.getAnnotation(), node);
        // Recursing into createSimpleType lets an anonymous item type expand fully, such as list,
        // then simpleType, then restriction with its facets.
        createSimpleType(list.getSimpleType(), node);
    }

    /**
    * This method creates a union node.
    */
    private static void createUnion(Union union, XsdDisplayTreeNode parent)
    {
        // A null union or parent adds nothing. The union node gathers nested simple types and
        // member type names.
        if((union == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.Union"),        
                icons.getString("Xsd.Union"), union, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.Union.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.Union);
        parent.addChild(node);

        // attributes
        if(union.getId() != null)
            createAttribute(union.getId(), node, union.getId(), attrType.id);

        // nodes
        createAnnotation(union.getAnnotation(),node);
        // Items are checked with instanceof before the cast, so anything other than a SimpleType
        // is passed over.
        for(Object listElement : union.getSimpleType())
        {
            if(listElement instanceof SimpleType) {
                SimpleType simple = (SimpleType) listElement;
                createSimpleType(simple, node);
            }
        }

        // Each member type name becomes its own attribute child named memberTypes. For example,
        // member types [xs:int, xs:string] give two such children, and emitUnion appends xs:int
        // then xs:string to getMemberTypes, keeping the order.
        for(String stringEl : union.getMemberTypes())
        {
            createAttribute(stringEl, node, stringEl, attrType.memberTypes);
        }
    }

    /**
    * This method creates a length node.
    */
    private static void createLength(Length length, XsdDisplayTreeNode parent) {
        // The constraining facets below share one shape: id, value and fixed attributes plus an
        // optional annotation. They are reached only from createRestriction's facet loop.
        if ((length == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.Length"), 
                icons.getString("Xsd.Length"), length, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.Length.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.Length);
        parent.addChild(node);

        // attributes
        if (length.getId() != null) 
            createAttribute(length.getId(), node, length.getId(), attrType.id);
        // The value's toString text is shown and stored as the attribute value, and the value
        // object itself becomes the child's user object.
        if (length.getValue() != null)
            createAttribute(length.getValue(), node, length.getValue(), attrType.value);
        if (length.getFixed() != null) 
            createAttribute(length.getFixed(), node, length.getFixed(), attrType.fixed);

        // nodes
        createAnnotation(length.getAnnotation(), node);
    }

    /**
    * This method creates a maxLength node.
    */
    private static void createMaxLength(MaxLength maxLength, XsdDisplayTreeNode parent)
    {
        // Same facet shape. emitMaxLength later adds the rebuilt object back to the restriction's
        // shared facet list, not to a dedicated field.
        if((maxLength == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.MaxLength"),       
                icons.getString("Xsd.MaxLength"), maxLength, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.MaxLength.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.MaxLength);
        parent.addChild(node);

        // attributes
        if(maxLength.getId() != null)
            createAttribute(maxLength.getId(), node, maxLength.getId(), attrType.id);
        // value and fixed are offered independently, so a facet without fixed gets only id and
        // value children.
        if(maxLength.getValue() != null)
            createAttribute(maxLength.getValue(), node, maxLength.getValue(), attrType.value);
        if(maxLength.getFixed() != null)
            createAttribute(maxLength.getFixed(), node, maxLength.getFixed(), attrType.fixed);
        
        // nodes
        createAnnotation(maxLength.getAnnotation(), node);
    }

    /**
    * This method creates a minLength node.
    */
    private static void createMinLength(MinLength minLength, XsdDisplayTreeNode parent)
    {
        // Same facet shape. Resource keys and the display type are the only differences from
        // createMaxLength.
        if((minLength == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.MinLength"),       
                icons.getString("Xsd.MinLength"), minLength, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.MinLength.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.MinLength);
        parent.addChild(node);

        // attributes
        if(minLength.getId() != null)
            createAttribute(minLength.getId(), node, minLength.getId(), attrType.id);
        if(minLength.getValue() != null)
            createAttribute(minLength.getValue(), node, minLength.getValue(), attrType.value);
        if(minLength.getFixed() != null)
            createAttribute(minLength.getFixed(), node, minLength.getFixed(), attrType.fixed);
        
        // nodes
        createAnnotation(minLength.getAnnotation(), node);
    }

    /**
    * This method creates a minExclusive node.
    */
    private static void createMinExclusive(MinExclusive minExclusive, XsdDisplayTreeNode parent)
    {
        // Same facet shape, under the "Xsd.MinExclusive" keys. emitMinExclusive rebuilds it on the
        // way back.
        if((minExclusive == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.MinExclusive"),          
                icons.getString("Xsd.MinExclusive"), minExclusive, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.MinExclusive.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.MinExclusive);
        parent.addChild(node);

        // attributes
        if(minExclusive.getId() != null)
            createAttribute(minExclusive.getId(), node, minExclusive.getId(), attrType.id);
        // The bound is kept as text. No comparison with other facets, such as the matching
        // maximum, is made here.
        if(minExclusive.getValue() != null)
            createAttribute(minExclusive.getValue(), node, minExclusive.getValue(), attrType.value);
        if(minExclusive.getFixed() != null)
            createAttribute(minExclusive.getFixed(), node, minExclusive.getFixed(), attrType.fixed);
        
        // nodes
        createAnnotation(minExclusive.getAnnotation(), node);
    }

    /**
    * This method creates a maxExclusive node.
    */
    private static void createMaxExclusive(MaxExclusive maxExclusive, XsdDisplayTreeNode parent)
    {
        // Same facet shape, under the "Xsd.MaxExclusive" keys. emitMaxExclusive rebuilds it on the
        // way back.
        if((maxExclusive == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.MaxExclusive"),         
                icons.getString("Xsd.MaxExclusive"), maxExclusive, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.MaxExclusive.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.MaxExclusive);
        parent.addChild(node);

        // attributes
        if(maxExclusive.getId() != null)
            createAttribute(maxExclusive.getId(), node, maxExclusive.getId(), attrType.id);
        if(maxExclusive.getValue() != null)
            createAttribute(maxExclusive.getValue(), node, maxExclusive.getValue(), attrType.value);
        if(maxExclusive.getFixed() != null)
            createAttribute(maxExclusive.getFixed(), node, maxExclusive.getFixed(), attrType.fixed);
        
        // nodes
        createAnnotation(maxExclusive.getAnnotation(), node);
    }

    /**
    * This method creates a minInclusive node.
    */
    private static void createMinInclusive(MinInclusive minInclusive, XsdDisplayTreeNode parent)
    {
        // Same facet shape, under the "Xsd.MinInclusive" keys. emitMinInclusive rebuilds it on the
        // way back.
        if((minInclusive == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.MinInclusive"),         
                icons.getString("Xsd.MinInclusive"), minInclusive, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.MinInclusive.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.MinInclusive);
        parent.addChild(node);

        // attributes
        if(minInclusive.getId() != null)
            createAttribute(minInclusive.getId(), node, minInclusive.getId(), attrType.id);
        if(minInclusive.getValue() != null)
            createAttribute(minInclusive.getValue(), node, minInclusive.getValue(), attrType.value);
        if(minInclusive.getFixed() != null)
            createAttribute(minInclusive.getFixed(), node, minInclusive.getFixed(), attrType.fixed);
        
        // nodes
        createAnnotation(minInclusive.getAnnotation(), node);
    }

    /**
    * This method creates a maxInclusive node.
    */
    private static void createMaxInclusive(MaxInclusive maxInclusive, XsdDisplayTreeNode parent)
    {
        // Same facet shape, under the "Xsd.MaxInclusive" keys. emitMaxInclusive rebuilds it on the
        // way back.
        if((maxInclusive == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.MaxInclusive"),        
                icons.getString("Xsd.MaxInclusive"), maxInclusive, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.MaxInclusive.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.MaxInclusive);
        parent.addChild(node);

        // attributes
        if(maxInclusive.getId() != null)
            createAttribute(maxInclusive.getId(), node, maxInclusive.getId(), attrType.id);
        if(maxInclusive.getValue() != null)
            createAttribute(maxInclusive.getValue(), node, maxInclusive.getValue(), attrType.value);
        if(maxInclusive.getFixed() != null)
            createAttribute(maxInclusive.getFixed(), node, maxInclusive.getFixed(), attrType.fixed);
        
        // nodes
        createAnnotation(maxInclusive.getAnnotation(), node);
    }

    /**
    * This method creates a fractionDigits node.
    */
    private static void createFractionDigits(FractionDigits fractionDigits, XsdDisplayTreeNode parent)
    {
        // Same facet shape, under the "Xsd.FractionDigits" keys. emitFractionDigits rebuilds it on
        // the way back.
        if((fractionDigits == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.FractionDigits"),     
                icons.getString("Xsd.FractionDigits"), fractionDigits, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.FractionDigits.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.FractionDigits);
        parent.addChild(node);

        // attributes
        if(fractionDigits.getId() != null)
            createAttribute(fractionDigits.getId(), node, fractionDigits.getId(), attrType.id);
        if(fractionDigits.getValue() != null)
            createAttribute(fractionDigits.getValue(), node, fractionDigits.getValue(), attrType.value);
        if(fractionDigits.getFixed() != null)
            createAttribute(fractionDigits.getFixed(), node, fractionDigits.getFixed(), attrType.fixed);
        
        // nodes
        createAnnotation(fractionDigits.getAnnotation(), node);
    }

    /**
    * This method creates a whiteSpace node.
    */
    private static void createWhiteSpace(WhiteSpace whiteSpace, XsdDisplayTreeNode parent)
    {
        // Same facet shape, under the "Xsd.WhiteSpace" keys. emitWhiteSpace rebuilds it on the way
        // back.
        if((whiteSpace == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.WhiteSpace"),       
                icons.getString("Xsd.WhiteSpace"), whiteSpace, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.WhiteSpace.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.WhiteSpace);
        parent.addChild(node);

        // attributes
        if(whiteSpace.getId() != null)
            createAttribute(whiteSpace.getId(), node, whiteSpace.getId(), attrType.id);
        if(whiteSpace.getValue() != null)
            createAttribute(whiteSpace.getValue(), node, whiteSpace.getValue(), attrType.value);
        if(whiteSpace.getFixed() != null)
            createAttribute(whiteSpace.getFixed(), node, whiteSpace.getFixed(), attrType.fixed);
        
        // nodes
        createAnnotation(whiteSpace.getAnnotation(), node);
    }

    /**
    * This method creates an enumeration node.
    */
    private static void createEnumeration(Enumeration enumeration, XsdDisplayTreeNode parent)
    {
        // Enumeration has no fixed attribute in this mapping, so only id and value are shown, and
        // emitEnumeration reads back just those two.
        if((enumeration == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.Enumeration"),    
                icons.getString("Xsd.Enumeration"), enumeration, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.Enumeration.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.Enumeration);
        parent.addChild(node);

        // attributes
        if(enumeration.getId() != null)
            createAttribute(enumeration.getId(), node, enumeration.getId(), attrType.id);
        if(enumeration.getValue() != null)
            createAttribute(enumeration.getValue(), node, enumeration.getValue(), attrType.value);

        // nodes
        createAnnotation(enumeration.getAnnotation(), node);   
    }

    /**
    * This method creates a totalDigits node.
    */
    private static void createTotalDigits(TotalDigits totalDigits, XsdDisplayTreeNode parent)
    {
        // Same facet shape, under the "Xsd.TotalDigits" keys. emitTotalDigits rebuilds it on the
        // way back.
        if((totalDigits == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.TotalDigits"),    
                icons.getString("Xsd.TotalDigits"), totalDigits, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.TotalDigits.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.TotalDigits);
        parent.addChild(node);

        //attributes
        if(totalDigits.getId() != null)
            createAttribute(totalDigits.getId(), node, totalDigits.getId(), attrType.id);
        if(totalDigits.getValue() != null)
            createAttribute(totalDigits.getValue(), node, totalDigits.getValue(), attrType.value);
        if(totalDigits.getFixed() != null)
            createAttribute(totalDigits.getFixed(), node, totalDigits.getFixed(), attrType.fixed);
        
        // nodes
        createAnnotation(totalDigits.getAnnotation(), node);   
    }

    /**
    * This method creates a pattern node.
    */
    private static void createPattern(Pattern pattern, XsdDisplayTreeNode parent)
    {
        // Like enumeration, a pattern gets only id and value. The pattern text is stored as is and
        // never compiled here.
        if((pattern == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.Pattern"),          
                icons.getString("Xsd.Pattern"), pattern, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.Pattern.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.Pattern);
        parent.addChild(node);

        // attributes
        if(pattern.getId() != null)
            createAttribute(pattern.getId(), node, pattern.getId(), attrType.id);
        if(pattern.getValue() != null)
            createAttribute(pattern.getValue(), node, pattern.getValue(), attrType.value);

        // nodes
        createAnnotation(pattern.getAnnotation(), node);
    }

    /**
    * This method creates a restriction node.
    */
    private static void createRestriction(Restriction restriction, XsdDisplayTreeNode parent)
    {
        // Restrictions are created under simpleType, simpleContent and complexContent, mirroring
        // the three parents emitRestriction can attach to.
        if((restriction == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.Restriction"),          
                icons.getString("Xsd.Restriction"), restriction, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.Restriction.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.Restriction);
        parent.addChild(node);

        // attributes
        if(restriction.getId() != null)
            createAttribute(restriction.getId(), node, restriction.getId(), attrType.id);
        // base names the type being restricted, and emitRestriction restores it with setBase.
        if(restriction.getBase() != null)
            createAttribute(restriction.getBase(), node, restriction.getBase(), attrType.base);

        // Here attributes and attribute groups are created before the annotation and particles, so
        // they appear first in the tree. emitRestriction dispatches by type, so this order does
        // not affect the rebuilt object.
        for(Object listEl : restriction.getAttributeOrAttributeGroup())
        {
            if(listEl instanceof Attribute)
            {
                Attribute at = (Attribute) listEl;
                createAttribute(at, node);
            }
            else if(listEl instanceof AttributeGroup)
            {
                AttributeGroup attG = (AttributeGroup) listEl;
                createAttributeGroup(attG,node);
            }
        } 

        // nodes
        createAnnotation(restriction.getAnnotation(), node);
        // all, choice, group and sequence are each tried in turn, and only non-null ones get
        // nodes.
        createAll(restriction.getAll(), node);
        createChoice(restriction.getChoice(), node);
        createGroup(restriction.getGroup(), node);
        createSequence(restriction.getSequence(), node);
        // A nested anonymous simple type is created before any facets.
        createSimpleType(restriction.getSimpleType(), node);

        // Facets share one mixed list, and each kind is dispatched by type in list order. For
        // example, a list holding minInclusive, maxInclusive and pattern yields three children in
        // that order, which emitRestriction appends back in the same order.
        for(Object listElement : restriction.getMinInclusiveOrMinExclusiveOrMaxInclusive())
        {
            if(listElement instanceof Length) {
                Length length = (Length) listElement;
                createLength(length, node);
            } 
            else if(listElement instanceof MinExclusive) {
                MinExclusive minEx = (MinExclusive) listElement;
                createMinExclusive(minEx,node);
            } 
            else if(listElement instanceof MinInclusive) {
                MinInclusive minInc = (MinInclusive) listElement;
                createMinInclusive(minInc,node);
            } 
            else if(listElement instanceof MaxExclusive) {
                MaxExclusive maxEx = (MaxExclusive) listElement;
                createMaxExclusive(maxEx,node);
            } 
            else if(listElement instanceof MaxInclusive) {
                MaxInclusive maxInc = (MaxInclusive) listElement;
                createMaxInclusive(maxInc,node);
            }    
            else if(listElement instanceof MinLength) {
                MinLength minLength = (MinLength) listElement;
                createMinLength(minLength,node);
            } 
            else if(listElement instanceof MaxLength) { 
                MaxLength maxLength = (MaxLength) listElement;
                createMaxLength(maxLength,node);
            }
            else if(listElement instanceof FractionDigits) { 
                FractionDigits fraction = (FractionDigits) listElement;
                createFractionDigits(fraction,node);
            }
            else if(listElement instanceof WhiteSpace) { 
                WhiteSpace whiteSpace = (WhiteSpace) listElement;
                createWhiteSpace(whiteSpace, node);
            }
            else if(listElement instanceof Enumeration) { 
                Enumeration enumeration = (Enumeration) listElement;
                createEnumeration(enumeration, node);
            }
            else if(listElement instanceof TotalDigits) { 
                TotalDigits total = (TotalDigits) listElement;
                createTotalDigits( total,node);
            }
            else if(listElement instanceof Pattern) { 
                Pattern pattern = (Pattern) listElement;
                createPattern(pattern,node);
            }
        }
    }

    /**
    * This method creates an attributeGroup node.
    */
    private static void createAttributeGroup(AttributeGroup attributeGroup, XsdDisplayTreeNode parent)
    {
        // Attribute groups can nest: an inner group found in the mixed list recurses through this
        // same method.
        if((attributeGroup == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.AttributeGroup"),        
                icons.getString("Xsd.AttributeGroup"), attributeGroup, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.AttributeGroup.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.AttributeGroup);
        parent.addChild(node);

        // attributes
        if(attributeGroup.getId() != null)
            createAttribute(attributeGroup.getId(), node, attributeGroup.getId(), attrType.id);
        // name and ref are both checked. In XSD a definition carries name and a reference carries
        // ref, and each maps back through its own case.
        if(attributeGroup.getName() != null)
            createAttribute(attributeGroup.getName(), node, attributeGroup.getName(), attrType.name);
        if(attributeGroup.getRef() != null)
            createAttribute(attributeGroup.getRef(), node, attributeGroup.getRef(), attrType.ref);

        // nodes
        createAnnotation(attributeGroup.getAnnotation(), node);
        // anyAttribute is created before the attribute list. emitAttributeGroup places it through
        // setAnyAttribute, independent of its position.
        createAnyAttribute(attributeGroup.getAnyAttribute(), node);

        // Attributes and nested groups keep their relative order, and emitAttributeGroup appends
        // them back in child order.
        for(Object listEl : attributeGroup.getAttributeOrAttributeGroup())
        {
            if(listEl instanceof Attribute)
            {
                Attribute at = (Attribute) listEl;
                createAttribute(at, node);
            }
            else if(listEl instanceof AttributeGroup)
            {
                AttributeGroup attG = (AttributeGroup) listEl;
                createAttributeGroup(attG,node);
            }
        } 
    }

    /**
    * This method creates an anyAttribute node.
    */
    private static void createAnyAttribute(AnyAttribute anyAttribute, XsdDisplayTreeNode parent)
    {
        // Reached from complexType, extension, restriction and attributeGroup. A null anyAttribute
        // or parent adds nothing.
        if((anyAttribute == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.AnyAttribute"),       
                icons.getString("Xsd.AnyAttribute"), anyAttribute, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.AnyAttribute.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.AnyAttribute);
        parent.addChild(node);

        // attributes
        if(anyAttribute.getId() != null)
            createAttribute(anyAttribute.getId(), node, anyAttribute.getId(), attrType.id);
        // namespace and processContents pass through as strings, and emitAnyAttribute maps them
        // back by name.
        if(anyAttribute.getNamespace() != null)
            createAttribute(anyAttribute.getNamespace(), node, anyAttribute.getNamespace(), attrType.namespace);
        if(anyAttribute.getProcessContents() != null)
            createAttribute(anyAttribute.getProcessContents(), node, anyAttribute.getProcessContents(), attrType.processContents);

        // nodes
        createAnnotation(anyAttribute.getAnnotation(), node);
    }

    /**
    * This method creates an attribute node.
    */
    private static void createAttribute(Attribute attribute, XsdDisplayTreeNode parent)
    {
        // This two-argument overload makes a visible node for an xs:attribute declaration. The
        // hidden children holding its own name, type and so on come from the four-argument helper.
        if((attribute == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.Attribute"),         
                icons.getString("Xsd.Attribute"), attribute, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.Attribute.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.Attribute);
        parent.addChild(node);

        // attributes
        if(attribute.getId() != null)
            createAttribute(attribute.getId(), node, attribute.getId(), attrType.id);
        if(attribute.getName() != null)
            createAttribute(attribute.getName(), node, attribute.getName(), attrType.name);
        if(attribute.getRef() != null)
            createAttribute(attribute.getRef(), node, attribute.getRef(), attrType.ref);
        if(attribute.getType() != null)
            createAttribute(attribute.getType(), node, attribute.getType(), attrType.type);
        if(attribute.getUse() != null)
            createAttribute(attribute.getUse(), node, attribute.getUse(), attrType.use);
        if(attribute.getDefault() != null)
            createAttribute(attribute.getDefault(), node, attribute.getDefault(), attrType._default);
        if(attribute.getFixed() != null)
            createAttribute(attribute.getFixed(), node, attribute.getFixed(), attrType.fixed);
        if(attribute.getForm() != null)
            createAttribute(attribute.getForm(), node, attribute.getForm(), attrType.form);
        // arrayType is carried through like the other attributes, and emitAttribute maps it back
        // by its constant name.
        if(attribute.getArrayType() != null)
            createAttribute(attribute.getArrayType(), node, attribute.getArrayType(), attrType.arrayType);

        // nodes
        createAnnotation(attribute.getAnnotation(), node);
        // An inline simple type is created after the annotation. The null check inside
        // createSimpleType covers declarations that use type instead.
        createSimpleType(attribute.getSimpleType(), node);
    }

    /**
    * This method creates a group node.
    */
    private static void createGroup(Group group, XsdDisplayTreeNode parent)
    {
        // Groups are created at schema top level, inside redefine, choice, sequence, complexType,
        // extension and restriction.
        if((group == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.Group"),         
                icons.getString("Xsd.Group"), group, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.Group.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.Group);
        parent.addChild(node);

        // attributes
        if(group.getId() != null)
            createAttribute(group.getId(), node, group.getId(), attrType.id);
        if(group.getName() != null)
            createAttribute(group.getName(), node, group.getName(), attrType.name);
        if(group.getRef() != null)
            createAttribute(group.getRef(), node, group.getRef(), attrType.ref);
        // Occurrence bounds are stored as text under maxOccurs and minOccurs, and emitGroup reads
        // them back into the matching setters.
        if(group.getMaxOccurs() != null)
            createAttribute(group.getMaxOccurs(), node, group.getMaxOccurs(), attrType.maxOccurs);
        if(group.getMinOccurs() != null)
            createAttribute(group.getMinOccurs(), node, group.getMinOccurs(), attrType.minOccurs);

        // nodes
        createAnnotation(group.getAnnotation(), node);
        // all, choice and sequence are each tried, and null ones add nothing.
        createAll(group.getAll(), node);
        createChoice(group.getChoice(), node);
        createSequence(group.getSequence(), node);
    }

    /**
    * This method creates an all node.
    */
    private static void createAll(All all, XsdDisplayTreeNode parent) {

        // A null all or parent adds nothing. Its children are limited to an annotation and
        // elements.
        if ((all == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.All"),
        icons.getString("Xsd.All"), all, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.All.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.All);
        parent.addChild(node);

        // attributes
        if (all.getId() != null) 
            createAttribute(all.getId(), node, all.getId(), attrType.id);
        if (all.getMaxOccurs() != null) 
            createAttribute(all.getMaxOccurs(), node, all.getMaxOccurs(), attrType.maxOccurs);
        if (all.getMinOccurs() != null)
            createAttribute(all.getMinOccurs(), node, all.getMinOccurs(), attrType.minOccurs);

        // nodes
        createAnnotation(all.getAnnotation(), node);
        // Items are checked with instanceof before the cast, so anything other than an Element is
        // passed over.
        for (Object listElement : all.getElement()) {
            if (listElement instanceof Element) {
                Element e = (Element) listElement;
                createElement(e, node);
            }
        }
    }

    /**
    * This method creates a choice node.
    */
    private static void createChoice(Choice choice, XsdDisplayTreeNode parent)
    {
        // Choices can contain choices and sequences, so recursion follows the model's nesting to
        // any depth.
        if((choice == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.Choice"),         
                icons.getString("Xsd.Choice"), choice, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.Choice.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.Choice);
        parent.addChild(node);

        // attributes
        if(choice.getId() != null)
            createAttribute(choice.getId(), node, choice.getId(), attrType.id);
        if(choice.getMaxOccurs() != null)
            createAttribute(choice.getMaxOccurs(), node, choice.getMaxOccurs(), attrType.maxOccurs);
        if(choice.getMinOccurs() != null)
            createAttribute(choice.getMinOccurs(), node, choice.getMinOccurs(), attrType.minOccurs);

        // nodes
        createAnnotation(choice.getAnnotation(), node);

        // Particles share one list and keep their order. Each of the five handled kinds is
        // dispatched to its create method, and other objects are passed over.
        for(Object listElement : choice.getElementOrGroupOrChoice())
        {
            if(listElement instanceof Group) {
                Group g = (Group) listElement;
                createGroup(g,node);
            }
            else if(listElement instanceof Any) {
                Any any = (Any) listElement;
                createAny(any,node);
            }
            else if(listElement instanceof Sequence) {
                Sequence sequ = (Sequence) listElement;
                createSequence(sequ,node);
            }
            else if(listElement instanceof Element) { 
                Element e = (Element) listElement;
                createElement(e,node);
            }
            else if(listElement instanceof Choice) { 
                Choice choose = (Choice) listElement;
                createChoice(choose,node);
            }
        }
    }

    /**
    * This method creates a sequence node.
    */
    private static void createSequence(Sequence sequence, XsdDisplayTreeNode parent)
    {
        // Sequences mirror choices: the same attributes, the same particle kinds and the same
        // recursion.
        if((sequence == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.Sequence"),        
                icons.getString("Xsd.Sequence"), sequence, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.Sequence.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.Sequence);
        parent.addChild(node);

        // attributes
        if(sequence.getId() != null)
            createAttribute(sequence.getId(), node, sequence.getId(), attrType.id);
        if(sequence.getMaxOccurs() != null)
            createAttribute(sequence.getMaxOccurs(), node, sequence.getMaxOccurs(), attrType.maxOccurs);
        if(sequence.getMinOccurs() != null)
            createAttribute(sequence.getMinOccurs(), node, sequence.getMinOccurs(), attrType.minOccurs);
        
        // nodes
        createAnnotation(sequence.getAnnotation(), node);
        // Particle children appear in list order. emitSequence appends them back to
        // getElementOrGroupOrChoice in child order, so element order survives a round trip.
        for(Object listElement : sequence.getElementOrGroupOrChoice())
        {
            if(listElement instanceof Group) {
                Group g = (Group) listElement;
                createGroup(g,node);
            }
            else if(listElement instanceof Any) {
                Any any = (Any) listElement;
                createAny(any,node);
            }
            else if(listElement instanceof Sequence) {
                Sequence sequ = (Sequence) listElement;
                createSequence(sequ,node);
            }
            else if(listElement instanceof Element) { 
                Element e = (Element) listElement;
                createElement(e,node);
            }
            else if(listElement instanceof Choice) { 
                Choice choice = (Choice) listElement;
                createChoice(choice,node);
            }
        }
    }

    /**
    * This method if for more-comfortable hierarchy
    */
    private static void createIncludeOrImportOrRedefine(List<Object> includeOrImportOrRedefine,
        XsdDisplayTreeNode parent )
    {
        // A null list or parent adds nothing. This walk shares its list with
        // createSimpleTypeOrComplexTypeOrElement.
        if((includeOrImportOrRedefine == null) || (parent == null))
            return;

        // Only Import, Redefine and Include items are handled here, in list order. Every other
        // kind is left to the sibling walk.
        for(Object listElement : includeOrImportOrRedefine)
        {
            if(listElement instanceof Import) {
                Import imp = (Import) listElement;
                createImport(imp, parent);
            } 
            else if(listElement instanceof Redefine) {
                Redefine red = (Redefine) listElement;
                createRedefine(red, parent);
            } 
            else if(listElement instanceof Include) {
                Include inc = (Include) listElement;
                createInclude(inc, parent);
            } 
        }
    }

    /**
     * This method creates an include node.
     */
    private static void createInclude(Include inc, XsdDisplayTreeNode parent) {
        // A null include or parent adds nothing. Includes carry id, schemaLocation and an optional
        // annotation.
        if ((inc == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.Include"),
                icons.getString("Xsd.Include"), inc, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.Include.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.Include);
        parent.addChild(node);

        // attributes
        if (inc.getId() != null)
            createAttribute(inc.getId(), node, inc.getId(), attrType.id);
        // schemaLocation is shown as text only. Nothing here loads or resolves the referenced
        // schema.
        if (inc.getSchemaLocation() != null)
            createAttribute(inc.getSchemaLocation(), node, inc.getSchemaLocation(), attrType.schemaLocation);
        
        // nodes
        createAnnotation(inc.getAnnotation(), node);
    }

    /**
    * This method creates an import node.
    */
    private static void createImport(Import imp, XsdDisplayTreeNode parent)
    {
        // Imports add a namespace attribute to the include shape.
        if((imp == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.Import"),         
                icons.getString("Xsd.Import"), imp, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.Import.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.Import);
        parent.addChild(node);

        // attributes
        if(imp.getId() != null)
            createAttribute(imp.getId(), node, imp.getId(), attrType.id);
        // namespace and schemaLocation are offered independently, so an import with only a
        // namespace gets just that child.
        if(imp.getNamespace() != null)
            createAttribute(imp.getNamespace(), node, imp.getNamespace(), attrType.namespace);
        if(imp.getSchemaLocation() != null)
            createAttribute(imp.getSchemaLocation(), node, imp.getSchemaLocation(), attrType.schemaLocation);
        
        // nodes
        createAnnotation(imp.getAnnotation(), node);
    }

    /**
    * This method creates a redefine node.
    */
    private static void createRedefine(Redefine redef, XsdDisplayTreeNode parent)
    {
        // A null redefine or parent adds nothing. Like include, it carries a schemaLocation.
        if((redef == null) || (parent == null))
            return;

        XsdDisplayTreeNode node = new XsdDisplayTreeNode(LanguageManager.getString("Xsd.Redefine"),         
                icons.getString("Xsd.Redefine"), redef, parent, docType);
        node.setColor(new Color(Integer.decode(icons.getString("Xsd.Redefine.Color")).intValue()));
        node.setCompact(false);
        node.setDisplayType(DisplayTreeNode.nodeType.Redefine);
        parent.addChild(node);

        // attributes
        if(redef.getId() != null)
            createAttribute(redef.getId(), node, redef.getId(), attrType.id);
        // As with include, the location is only displayed and never followed.
        if(redef.getSchemaLocation() != null)
            createAttribute(redef.getSchemaLocation(), node, redef.getSchemaLocation(), attrType.schemaLocation);

        // nodes
        for(Object listEl : redef.getAnnotationOrSimpleTypeOrComplexType())
        {
            // Redefine keeps annotations in the same mixed list as its redefined components, so
            // there is no separate createAnnotation call. Each item becomes a child in list order.
            if(listEl instanceof Group) {
                Group g = (Group) listEl;
                createGroup(g,node);
            }
            else if(listEl instanceof AttributeGroup) {
                AttributeGroup aG = (AttributeGroup) listEl;
                createAttributeGroup(aG,node);
            }
            else if(listEl instanceof SimpleType) {
                SimpleType sT = (SimpleType) listEl;
                createSimpleType(sT, node);
            } 
            else if(listEl instanceof Annotation) {
                Annotation a = (Annotation) listEl;
                createAnnotation(a, node);
            } 
            else if(listEl instanceof ComplexType) {
                ComplexType cT = (ComplexType) listEl;
                createComplexType(cT, node);
            }
        }
    }
    
    /**
    * This method turns the DisplayTree into a Schema object.
    * @param schemaNode the root node to parse and map in a schema object.
    * @return the schema object that represents the entire tree.
    */
    public static Schema DisplayTreeNodeToSchema(DisplayTreeNode schemaNode)
    {
        // Takes the node built by createDisplayTreeNode, not the parent passed there, and reads
        // its children as the schema's content. A null node yields null.
        if (schemaNode == null) 
            return null;

        // A fresh Schema is filled. The user object stored on schemaNode is never read, so the
        // result reflects only what the child nodes hold.
        Schema schema = new Schema();

        // Each child is either an attribute child, with a non-null getAttribute(), or a node whose
        // user object's class selects the emit method that rebuilds it.
        for (DisplayTreeNode child : schemaNode.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                // valueOf throws IllegalArgumentException for a name that is not an attrType
                // constant. Names written by this class's helper match, because they come from
                // type.name().
                attrType a = attrType.valueOf(attr.getName());
                switch (a)
                {
                    case attributeFormDefault:
                    {
                        schema.setAttributeFormDefault(attr.getValue());
                        break;
                    }
                    case blockDefault:
                    {
                        schema.setBlockDefault(attr.getValue());
                        break;
                    }
                    case elementFormDefault:
                    {
                        schema.setElementFormDefault(attr.getValue());
                        break;
                    }
                    case finalDefault:
                    {
                        schema.setFinalDefault(attr.getValue());
                        break;
                    }
                    case id:
                    {
                        schema.setId(attr.getValue());
                        break;
                    }
                    case lang:
                    {
                        schema.setLang(attr.getValue());
                        break;
                    }
                    case targetNamespace:
                    {
                        schema.setTargetNamespace(attr.getValue());
                        break;
                    }
                    case version:
                    {
                        schema.setVersion(attr.getValue());
                        break;
                    }
                    // Constants that are valid elsewhere but not on a schema, such as name, fall
                    // here and are ignored.
                    default:
                        break;
                }
            } else {
                Object userObj = child.getUserObject();
                // Each emit call gets its own wrapper around this same schema, tagged Schema. The
                // callee appends its result to the top-level list, so top-level children end up in
                // child order.
                if(userObj instanceof Import)
                {
                    emitImport(new UserObjectWrapper(schema, elemType.Schema), child);
                }
                else if(userObj instanceof Include)
                {
                    emitInclude(new UserObjectWrapper(schema, elemType.Schema), child);
                }
                else if(userObj instanceof Redefine)
                {
                    emitRedefine(new UserObjectWrapper(schema, elemType.Schema), child);
                }
                else if(userObj instanceof Group)
                {
                    emitGroup(new UserObjectWrapper(schema, elemType.Schema), child);
                }
                else if(userObj instanceof AttributeGroup)
                {
                    emitAttributeGroup(new UserObjectWrapper(schema, elemType.Schema), child);
                }
                else if(userObj instanceof SimpleType)
                {
                    emitSimpleType(new UserObjectWrapper(schema, elemType.Schema), child);
                }
                else if(userObj instanceof Notation)
                {
                    emitNotation(new UserObjectWrapper(schema, elemType.Schema), child);
                }
                else if(userObj instanceof Annotation)
                {
                    emitAnnotation(new UserObjectWrapper(schema, elemType.Schema), child);
                }
                else if(userObj instanceof Element)
                {
                    emitElement(new UserObjectWrapper(schema, elemType.Schema), child);
                }
                else if(userObj  instanceof ComplexType)
                {
                    emitComplexType(new UserObjectWrapper(schema, elemType.Schema), child);
                }
                else if(userObj instanceof Attribute)
                {
                    emitAttribute(new UserObjectWrapper(schema, elemType.Schema), child);
                }
                else if(userObj instanceof String)
                {
                    // String children are routed by tag text. A string with any other tag, or a
                    // null tag, is dropped, because equals is called on the literal.
                    if("namespaceAlias".equals(child.getTag()))
                        schema.getNamespaceAlias().add((String) userObj);
                    else if("namespaceValues".equals(child.getTag()))
                        schema.getNamespaceValues().add((String) userObj);
                }
            }
        }
        // The schema is returned even if no child matched, in which case it holds only what the
        // Schema constructor sets.
        return schema;
    }

    /**
     * Rebuilds one xs:element from a tree node. Attribute children set its fields, and annotation,
     * type and identity-constraint children recurse with this element as their parent. The
     * finished element is attached to the parent in uow only at the end.
     */
    private static void emitElement(UserObjectWrapper uow, DisplayTreeNode node) 
    {
        if((uow == null) || (node == null))
            return;

        // A new Element is built. The node's own user object is not reused, only its children are
        // read.
        Element element = new Element(); 
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                // Maps the stored name back to its constant. For example, a child named
                // "_abstract" selects the _abstract case and calls setAbstract with the stored
                // text.
                attrType a = attrType.valueOf(attr.getName());
                switch (a)
                {
                    case id:
                    {
                        element.setId(attr.getValue());
                        break;
                    }
                    case name:
                    {
                        element.setName(attr.getValue());
                        break;
                    }
                    case ref:
                    {
                        element.setRef(attr.getValue());
                        break;
                    }
                    case type:
                    {
                        element.setType(attr.getValue());
                        break;
                    }
                    case maxOccurs:
                    {
                        element.setMaxOccurs(attr.getValue());
                        break;
                    }
                    case minOccurs:
                    {
                        element.setMinOccurs(attr.getValue());
                        break;
                    }
                    case nillable:
                    {
                        element.setNillable(attr.getValue());
                        break;
                    }
                    case substitutionGroup:
                    {
                        element.setSubstitutionGroup(attr.getValue());
                        break;
                    }
                    case _abstract:
                    {
                        element.setAbstract(attr.getValue());
                        break;
                    }
                    case _final:
                    {
                        element.setFinal(attr.getValue());
                        break;
                    }
                    case block:
                    {
                        element.setBlock(attr.getValue());
                        break;
                    }
                    case _default:
                    {
                        element.setDefault(attr.getValue());
                        break;
                    }
                    case fixed:
                    {
                        element.setFixed(attr.getValue());
                        break;
                    }
                    case form:
                    {
                        element.setForm(attr.getValue());
                        break;
                    }
                    // Constants that do not belong to an element, such as xpath, are ignored.
                    default:
                        break;
                }
            } else {
                // Non-attribute children are told apart by the class of their user object, which
                // the create methods set to the model object each node was built from.
                Object userObj = child.getUserObject();
                if(userObj instanceof Annotation)
                {
                    emitAnnotation(new UserObjectWrapper(element, elemType.Element), child);
                }
                else if(userObj instanceof SimpleType)
                {
                    emitSimpleType(new UserObjectWrapper(element, elemType.Element), child);
                }
                else if(userObj instanceof Key)
                {
                    emitKey(new UserObjectWrapper(element, elemType.Element), child);
                }
                else if(userObj instanceof Keyref)
                {
                    emitKeyref(new UserObjectWrapper(element, elemType.Element), child);
                }
                else if(userObj instanceof ComplexType)
                {
                    emitComplexType(new UserObjectWrapper(element, elemType.Element), child);
                }
                else if(userObj instanceof Unique)
                {
                    emitUnique(new UserObjectWrapper(element, elemType.Element), child);
                }
            }
        }
        // Attachment depends on the parent tag. Every caller in this class passes Choice, Schema,
        // All or Sequence, so one of these cases applies to each call made here.
        switch(uow.getUserObjectType())
        {
            case Choice :
            {
                ((Choice) uow.getUserObjectWrapper()).getElementOrGroupOrChoice().add(element);
                break;
            }
            case Schema :
            {
                ((Schema) uow.getUserObjectWrapper()).getSimpleTypeOrComplexTypeOrElement().add(element);
                break;
            }
            case All :
            {
                ((All) uow.getUserObjectWrapper()).getElement().add(element);
                break;
            }
            case Sequence :
            {
                ((Sequence) uow.getUserObjectWrapper()).getElementOrGroupOrChoice().add(element);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Rebuilds an xs:unique. The selector child goes through emitSelector, which sets it on this
     * object, and each field child is appended through emitField.
     */
    private static void emitUnique(UserObjectWrapper uow, DisplayTreeNode node) 
    {
        if((uow == null) || (node == null))
            return;

        Unique unique = new Unique(); 
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a)
                {
                    case id:
                    {
                        unique.setId(attr.getValue());
                        break;
                    }
                    case name:
                    {
                        unique.setName(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                // Only annotation, selector and field children are recognised. Any other element
                // child is passed over.
                Object userObj = child.getUserObject();
                if(userObj instanceof Annotation)
                {
                    emitAnnotation(new UserObjectWrapper(unique, elemType.Unique), child);
                }
                else if(userObj instanceof Selector)
                {
                    emitSelector(new UserObjectWrapper(unique, elemType.Unique), child);
                }
                else if(userObj instanceof Field)
                {
                    emitField(new UserObjectWrapper(unique, elemType.Unique), child);
                }
            }
        }
        // Only an Element parent takes a unique, and emitElement is its only caller.
        switch(uow.getUserObjectType())
        {
            case Element :
            {
                ((Element) uow.getUserObjectWrapper()).getUniqueOrKeyOrKeyref().add(unique);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Rebuilds an xs:key with the same layout as emitUnique: id and name attributes, then
     * annotation, selector and fields.
     */
    private static void emitKey(UserObjectWrapper uow, DisplayTreeNode node) 
    {
        if((uow == null) || (node == null))
            return;

        Key key= new Key(); 
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a)
                {
                    case id:
                    {
                        key.setId(attr.getValue());
                        break;
                    }
                    case name:
                    {
                        key.setName(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Object userObj = child.getUserObject();
                if(userObj instanceof Annotation)
                {
                    emitAnnotation(new UserObjectWrapper(key, elemType.Key), child);
                }
                else if(userObj instanceof Selector)
                {
                    emitSelector(new UserObjectWrapper(key, elemType.Key), child);
                }
                else if(userObj instanceof Field)
                {
                    emitField(new UserObjectWrapper(key, elemType.Key), child);
                }
            }
        }
        // The key joins the element's identity-constraint list after any constraints already
        // appended from earlier children, which keeps child order.
        switch(uow.getUserObjectType())
        {
            case Element :
            {
                ((Element) uow.getUserObjectWrapper()).getUniqueOrKeyOrKeyref().add(key);
                break;
            }
            default:
                break;
        }
    }
    /**
     * Rebuilds an xs:keyref, which differs from a key only by its refer attribute.
     */
    private static void emitKeyref(UserObjectWrapper uow, DisplayTreeNode node) 
    {
        if((uow == null) || (node == null))
            return;

        Keyref keyref = new Keyref(); 
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a)
                {
                    case id:
                    {
                        keyref.setId(attr.getValue());
                        break;
                    }
                    case name:
                    {
                        keyref.setName(attr.getValue());
                        break;
                    }
                    // refer is restored as text, and nothing checks that it names an existing key.
                    case refer:
                    {
                        keyref.setRefer(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Object userObj = child.getUserObject();
                if(userObj instanceof Annotation)
                {
                    emitAnnotation(new UserObjectWrapper(keyref, elemType.Keyref), child);
                }
                else if(userObj instanceof Selector)
                {
                    emitSelector(new UserObjectWrapper(keyref, elemType.Keyref), child);
                }
                else if(userObj instanceof Field)
                {
                    emitField(new UserObjectWrapper(keyref, elemType.Keyref), child);
                }
            }
        }
        // Attached to an Element parent only, like keys and unique constraints.
        switch(uow.getUserObjectType())
        {
            case Element :
            {
                ((Element) uow.getUserObjectWrapper()).getUniqueOrKeyOrKeyref().add(keyref);
                break;
            }
            default:
                break;
        }
    }
    /**
     * Rebuilds an xs:selector from its id, xpath and optional annotation.
     */
    private static void emitSelector(UserObjectWrapper uow, DisplayTreeNode node) 
    {
        if((uow == null) || (node == null))
            return;

        Selector selector = new Selector(); 
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a)
                {
                    case id:
                    {
                        selector.setId(attr.getValue());
                        break;
                    }
                    case xpath:
                    {
                        selector.setXpath(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Object userObj = child.getUserObject();
                if(userObj instanceof Annotation)
                {
                    emitAnnotation(new UserObjectWrapper(selector, elemType.Selector), child);
                }
            }
        }
        // setSelector replaces any earlier value. If one key node held two selector children, the
        // second would overwrite the first.
        switch(uow.getUserObjectType())
        {
            case Key :
            {
                ((Key) uow.getUserObjectWrapper()).setSelector(selector);
                break;
            }
            case Keyref :
            {
                ((Keyref) uow.getUserObjectWrapper()).setSelector(selector);
                break;
            }
            case Unique :
            {
                ((Unique) uow.getUserObjectWrapper()).setSelector(selector);
                break;
            }
            default:
                break;
        }
    }
    /**
     * Rebuilds an xs:field, with the same attributes and children as a selector.
     */
    private static void emitField(UserObjectWrapper uow, DisplayTreeNode node) 
    {
        if((uow == null) || (node == null))
            return;

        Field field = new Field(); 
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a)
                {
                    case id:
                    {
                        field.setId(attr.getValue());
                        break;
                    }
                    case xpath:
                    {
                        field.setXpath(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Object userObj = child.getUserObject();
                if(userObj instanceof Annotation)
                {
                    emitAnnotation(new UserObjectWrapper(field, elemType.Field), child);
                }
            }
        }
        // Fields are appended, not set, so a key's field order follows the tree's child order.
        switch(uow.getUserObjectType())
        {
            case Key :
            {
                ((Key) uow.getUserObjectWrapper()).getField().add(field);
                break;
            }
            case Keyref :
            {
                ((Keyref) uow.getUserObjectWrapper()).getField().add(field);
                break;
            }
            case Unique :
            {
                ((Unique) uow.getUserObjectWrapper()).getField().add(field);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Rebuilds an xs:notation from id, name, public, system and an optional annotation.
     */
    private static void emitNotation(UserObjectWrapper uow, DisplayTreeNode node) 
    {
        if((uow == null) || (node == null))
            return;

        Notation notation = new Notation(); 
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a)
                {
                    case id:
                    {
                        notation.setId(attr.getValue());
                        break;
                    }
                    case name:
                    {
                        notation.setName(attr.getValue());
                        break;
                    }
                    // The stored name "_public" maps back here. Without the underscore on both
                    // sides the round trip would not find the case.
                    case _public:
                    {
                        notation.setPublic(attr.getValue());
                        break;
                    }
                    case system:
                    {
                        notation.setSystem(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Object userObj = child.getUserObject();
                if(userObj instanceof Annotation)
                {
                    emitAnnotation(new UserObjectWrapper(notation, elemType.Notation), child);
                }
            }
        }
        // Notations are attached only at schema level, matching where createNotation is reached
        // from.
        switch(uow.getUserObjectType())
        {
            case Schema :
            {
                ((Schema) uow.getUserObjectWrapper()).getSimpleTypeOrComplexTypeOrElement().add(notation);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Rebuilds an xs:redefine. Every child component is routed to an emit method that appends it
     * to the redefine's mixed list.
     */
    private static void emitRedefine(UserObjectWrapper uow, DisplayTreeNode node) {
        if ((uow == null) || (node == null))
            return;

        Redefine redefine = new Redefine();
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a) {
                    case id: {
                        redefine.setId(attr.getValue());
                        break;
                    }
                    case schemaLocation: {
                        redefine.setSchemaLocation(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                // Annotation, simpleType, attributeGroup, group and complexType are recognised.
                // Each callee has a Redefine case that appends to
                // getAnnotationOrSimpleTypeOrComplexType, so child order is kept.
                Object userObj = child.getUserObject();
                if (userObj instanceof Annotation) {
                    emitAnnotation(new UserObjectWrapper(redefine, elemType.Redefine), child);
                } else if (userObj instanceof SimpleType) {
                    emitSimpleType(new UserObjectWrapper(redefine, elemType.Redefine), child);
                } else if (userObj instanceof AttributeGroup) {
                    emitAttributeGroup(new UserObjectWrapper(redefine, elemType.Redefine), child);
                } else if (userObj instanceof Group) {
                    emitGroup(new UserObjectWrapper(redefine, elemType.Redefine), child);
                } else if (userObj instanceof ComplexType) {
                    emitComplexType(new UserObjectWrapper(redefine, elemType.Redefine), child);
                }
            }
        }
        // A redefine is attached only to a Schema, as an item of its top-level list.
        switch (uow.getUserObjectType()) {
            case Schema: {
                ((Schema) uow.getUserObjectWrapper()).getSimpleTypeOrComplexTypeOrElement().add(redefine);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Rebuilds an xs:attributeGroup, recursing for nested attribute groups.
     */
    private static void emitAttributeGroup(UserObjectWrapper uow, DisplayTreeNode node) 
    {
        if((uow == null) || (node == null))
            return;

        AttributeGroup attributeGroup = new AttributeGroup(); 
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a)
                {
                    case id:
                    {
                        attributeGroup.setId(attr.getValue());
                        break;
                    }
                    case name:
                    {
                        attributeGroup.setName(attr.getValue());
                        break;
                    }
                    case ref:
                    {
                        attributeGroup.setRef(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Object userObj = child.getUserObject();
                if(userObj instanceof Annotation)
                {
                    emitAnnotation(new UserObjectWrapper(attributeGroup, elemType.AttributeGroup), child);
                }
                else if(userObj instanceof Attribute)
                {
                    emitAttribute(new UserObjectWrapper(attributeGroup, elemType.AttributeGroup), child);
                }
                else if(userObj instanceof AttributeGroup)
                {
                    // A nested group gets a wrapper tagged AttributeGroup around the outer group,
                    // so it is appended to the outer group's attribute list.
                    emitAttributeGroup(new UserObjectWrapper(attributeGroup, elemType.AttributeGroup), child);
                }
                else if(userObj instanceof AnyAttribute)
                {
                    emitAnyAttribute(new UserObjectWrapper(attributeGroup, elemType.AttributeGroup), child);
                }
            }
        }
        // Six parent kinds are handled, which covers every caller in this class. List-holding
        // parents append the group, so several can coexist.
        switch(uow.getUserObjectType())
        {
            case Schema :
            {
                ((Schema) uow.getUserObjectWrapper()).getSimpleTypeOrComplexTypeOrElement().add(attributeGroup);
                break;
            }
            case Extension :
            {
                ((Extension) uow.getUserObjectWrapper()).getAttributeOrAttributeGroup().add(attributeGroup);
                break;
            }
            case ComplexType :
            {
                ((ComplexType) uow.getUserObjectWrapper()).getAttributeOrAttributeGroup().add(attributeGroup);
                break;
            }
            case Restriction :
            {
                ((Restriction) uow.getUserObjectWrapper()).getAttributeOrAttributeGroup().add(attributeGroup);
                break;
            }
            case AttributeGroup :
            {
                ((AttributeGroup) uow.getUserObjectWrapper()).getAttributeOrAttributeGroup().add(attributeGroup);
                break;
            }
            case Redefine:
            {
                ((Redefine) uow.getUserObjectWrapper()).getAnnotationOrSimpleTypeOrComplexType().add(attributeGroup);
                break;
            }
            default:
                break;
        }
    }
    /**
     * Rebuilds an xs:anyAttribute from id, namespace, processContents and an optional annotation.
     */
    private static void emitAnyAttribute(UserObjectWrapper uow, DisplayTreeNode node) 
    {
        if((uow == null) || (node == null))
            return;

        AnyAttribute anyAttribute= new AnyAttribute(); 
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a)
                {
                    case id:
                    {
                        anyAttribute.setId(attr.getValue());
                        break;
                    }
                    case namespace:
                    {
                        anyAttribute.setNamespace(attr.getValue());
                        break;
                    }
                    case processContents:
                    {
                        anyAttribute.setProcessContents(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Object userObj = child.getUserObject();
                if(userObj instanceof Annotation)
                {
                    emitAnnotation(new UserObjectWrapper(anyAttribute, elemType.AnyAttribute), child);
                }
            }
        }
        // Every parent sets it with setAnyAttribute, so a second anyAttribute child under the same
        // parent would replace the first.
        switch(uow.getUserObjectType())
        {
            case Extension :
            {
                ((Extension) uow.getUserObjectWrapper()).setAnyAttribute(anyAttribute);
                break;
            }
            case ComplexType :
            {
                ((ComplexType) uow.getUserObjectWrapper()).setAnyAttribute(anyAttribute);
                break;
            }
            case Restriction :
            {
                ((Restriction) uow.getUserObjectWrapper()).setAnyAttribute(anyAttribute);
                break;
            }
            case AttributeGroup :
            {
                ((AttributeGroup) uow.getUserObjectWrapper()).setAnyAttribute(anyAttribute);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Rebuilds an xs:attribute declaration, not one of the hidden attribute children. Its own
     * fields arrive as such hidden children.
     */
    private static void emitAttribute(UserObjectWrapper uow, DisplayTreeNode node) 
    {
        if((uow == null) || (node == null))
            return;

        Attribute attribute= new Attribute(); 
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a)
                {
                    case id:
                    {
                        attribute.setId(attr.getValue());
                        break;
                    }
                    case name:
                    {
                        attribute.setName(attr.getValue());
                        break;
                    }
                    case ref:
                    {
                        attribute.setRef(attr.getValue());
                        break;
                    }
                    case type:
                    {
                        attribute.setType(attr.getValue());
                        break;
                    }
                    case _default:
                    {
                        attribute.setDefault(attr.getValue());
                        break;
                    }
                    case fixed:
                    {
                        attribute.setFixed(attr.getValue());
                        break;
                    }
                    case form:
                    {
                        attribute.setForm(attr.getValue());
                        break;
                    }
                    case use:
                    {
                        attribute.setUse(attr.getValue());
                        break;
                    }
                    // arrayType restores the value stored under the same constant by
                    // createAttribute.
                    case arrayType:
                    {
                        attribute.setArrayType(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Object userObj = child.getUserObject();
                if(userObj instanceof Annotation)
                {
                    emitAnnotation(new UserObjectWrapper(attribute, elemType.Attribute), child);
                }
                else if(userObj instanceof SimpleType)
                {
                    emitSimpleType(new UserObjectWrapper(attribute, elemType.Attribute), child);
                }
            }
        }
        // Schema-level attributes go into the shared top-level list. Inside type definitions they
        // go into getAttributeOrAttributeGroup, interleaved with attribute groups in child order.
        switch(uow.getUserObjectType())
        {
            case Schema :
            {
                ((Schema) uow.getUserObjectWrapper()).getSimpleTypeOrComplexTypeOrElement().add(attribute);
                break;
            }
            case Extension :
            {
                ((Extension) uow.getUserObjectWrapper()).getAttributeOrAttributeGroup().add(attribute);
                break;
            }
            case ComplexType :
            {
                ((ComplexType) uow.getUserObjectWrapper()).getAttributeOrAttributeGroup().add(attribute);
                break;
            }
            case Restriction :
            {
                ((Restriction) uow.getUserObjectWrapper()).getAttributeOrAttributeGroup().add(attribute);
                break;
            }
            case AttributeGroup :
            {
                ((AttributeGroup) uow.getUserObjectWrapper()).getAttributeOrAttributeGroup().add(attribute);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Rebuilds an xs:group with its occurrence bounds and at most one of all, choice or sequence.
     */
    private static void emitGroup(UserObjectWrapper uow, DisplayTreeNode node) 
    {
        if((uow == null) || (node == null))
            return;

        Group group = new Group(); 
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a)
                {
                    case id:
                    {
                        group.setId(attr.getValue());
                        break;
                    }
                    case name:
                    {
                        group.setName(attr.getValue());
                        break;
                    }
                    case ref:
                    {
                        group.setRef(attr.getValue());
                        break;
                    }
                    case maxOccurs:
                    {
                        group.setMaxOccurs(attr.getValue());
                        break;
                    }
                    case minOccurs:
                    {
                        group.setMinOccurs(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Object userObj = child.getUserObject();
                if(userObj instanceof Annotation)
                {
                    emitAnnotation(new UserObjectWrapper(group, elemType.Group), child);
                }
                else if(userObj instanceof All)
                {
                    emitAll(new UserObjectWrapper(group, elemType.Group), child);
                }
                else if(userObj instanceof Choice)
                {
                    emitChoice(new UserObjectWrapper(group, elemType.Group), child);
                }
                else if(userObj instanceof Sequence)
                {
                    emitSequence(new UserObjectWrapper(group, elemType.Group), child);
                }
            }
        }
        // Inside choice, sequence, schema and redefine a group is appended to a list. Inside
        // extension, complexType and restriction it goes through setGroup, so there only the last
        // group child is kept.
        switch(uow.getUserObjectType())
        {
            case Choice :
            {
                ((Choice) uow.getUserObjectWrapper()).getElementOrGroupOrChoice().add(group);
                break;
            }
            case Schema :
            {
                ((Schema) uow.getUserObjectWrapper()).getSimpleTypeOrComplexTypeOrElement().add(group);
                break;
            }
            case Sequence :
            {
                ((Sequence) uow.getUserObjectWrapper()).getElementOrGroupOrChoice().add(group);
                break;
            }
            case Extension :
            {
                ((Extension) uow.getUserObjectWrapper()).setGroup(group);
                break;
            }
            case ComplexType :
            {
                ((ComplexType) uow.getUserObjectWrapper()).setGroup(group);
                break;
            }
            case Restriction :
            {
                ((Restriction) uow.getUserObjectWrapper()).setGroup(group);
                break;
            }
            case Redefine:
            {
                ((Redefine) uow.getUserObjectWrapper()).getAnnotationOrSimpleTypeOrComplexType().add(group);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Rebuilds an xs:all. Its only element children are annotations and elements.
     */
    private static void emitAll(UserObjectWrapper uow, DisplayTreeNode node) {
        if ((uow == null) || (node == null))
            return;

        All all = new All();
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a) {
                    case id: {
                        all.setId(attr.getValue());
                        break;
                    }
                    case maxOccurs: {
                        all.setMaxOccurs(attr.getValue());
                        break;
                    }
                    case minOccurs: {
                        all.setMinOccurs(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Object userObj = child.getUserObject();
                if (userObj instanceof Annotation) {
                    emitAnnotation(new UserObjectWrapper(all, elemType.All), child);
                } else if (userObj instanceof Element) {
                    emitElement(new UserObjectWrapper(all, elemType.All), child);
                }
            }
        }
        // All four parents take the all through a setter, so one per parent is kept.
        switch (uow.getUserObjectType()) {
            case Extension: {
                ((Extension) uow.getUserObjectWrapper()).setAll(all);
                break;
            }
            case ComplexType: {
                ((ComplexType) uow.getUserObjectWrapper()).setAll(all);
                break;
            }
            case Restriction: {
                ((Restriction) uow.getUserObjectWrapper()).setAll(all);
                break;
            }
            case Group: {
                ((Group) uow.getUserObjectWrapper()).setAll(all);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Rebuilds an xs:sequence. The particle children are appended to it in child order by the
     * callees' Sequence cases.
     */
    private static void emitSequence(UserObjectWrapper uow, DisplayTreeNode node) {
        if((uow == null) || (node == null))
            return;

        Sequence sequence = new Sequence(); 
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a)
                {
                    case id:
                    {
                        sequence.setId(attr.getValue());
                        break;
                    }
                    case maxOccurs:
                    {
                        sequence.setMaxOccurs(attr.getValue());
                        break;
                    }
                    case minOccurs:
                    {
                        sequence.setMinOccurs(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Object userObj = child.getUserObject();
                if(userObj instanceof Annotation)
                {
                    emitAnnotation(new UserObjectWrapper(sequence, elemType.Sequence), child);
                }
                else if(userObj instanceof Any)
                {
                    emitAny(new UserObjectWrapper(sequence, elemType.Sequence), child);
                }
                else if(userObj instanceof Element)
                {
                    emitElement(new UserObjectWrapper(sequence, elemType.Sequence), child);
                }
                else if(userObj instanceof Choice)
                {
                    emitChoice(new UserObjectWrapper(sequence, elemType.Sequence), child);
                }
                else if(userObj instanceof Sequence)
                {
                    // A nested sequence gets its own wrapper around this sequence, so it is
                    // appended here rather than to the outer parent.
                    emitSequence(new UserObjectWrapper(sequence, elemType.Sequence), child);
                }
                else if(userObj instanceof Group)
                {
                    emitGroup(new UserObjectWrapper(sequence, elemType.Sequence), child);
                }
            }
        }
        // Choice and Sequence parents append. The other four parent kinds replace through
        // setSequence.
        switch(uow.getUserObjectType())
        {
            case Choice :
            {
                ((Choice) uow.getUserObjectWrapper()).getElementOrGroupOrChoice().add(sequence);
                break;
            }
            case Sequence :
            {
                ((Sequence) uow.getUserObjectWrapper()).getElementOrGroupOrChoice().add(sequence);
                break;
            }
            case Extension :
            {
                ((Extension) uow.getUserObjectWrapper()).setSequence(sequence);
                break;
            }
            case ComplexType :
            {
                ((ComplexType) uow.getUserObjectWrapper()).setSequence(sequence);
                break;
            }
            case Restriction :
            {
                ((Restriction) uow.getUserObjectWrapper()).setSequence(sequence);
                break;
            }
            case Group :
            {
                ((Group) uow.getUserObjectWrapper()).setSequence(sequence);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Rebuilds an xs:choice, with the same attributes and particle kinds as a sequence.
     */
    private static void emitChoice(UserObjectWrapper uow, DisplayTreeNode node) 
    {
        if((uow == null) || (node == null))
            return;

        Choice choice = new Choice(); 
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a)
                {
                    case id:
                    {
                        choice.setId(attr.getValue());
                        break;
                    }
                    case maxOccurs:
                    {
                        choice.setMaxOccurs(attr.getValue());
                        break;
                    }
                    case minOccurs:
                    {
                        choice.setMinOccurs(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Object userObj = child.getUserObject();
                if(userObj instanceof Annotation)
                {
                    emitAnnotation(new UserObjectWrapper(choice, elemType.Choice), child);
                }
                else if(userObj instanceof Any)
                {
                    emitAny(new UserObjectWrapper(choice, elemType.Choice), child);
                }
                else if(userObj instanceof Element)
                {
                    emitElement(new UserObjectWrapper(choice, elemType.Choice), child);
                }
                else if(userObj instanceof Choice)
                {
                    // Recursion for nested choices. Each level attaches to the level directly
                    // above it.
                    emitChoice(new UserObjectWrapper(choice, elemType.Choice), child);
                }
                else if(userObj instanceof Sequence)
                {
                    emitSequence(new UserObjectWrapper(choice, elemType.Choice), child);
                }
                else if(userObj instanceof Group)
                {
                    emitGroup(new UserObjectWrapper(choice, elemType.Choice), child);
                }
            }
        }
        // As for sequences, list parents append and the remaining parents take it through
        // setChoice.
        switch(uow.getUserObjectType())
        {
            case Choice :
            {
                ((Choice) uow.getUserObjectWrapper()).getElementOrGroupOrChoice().add(choice);
                break;
            }
            case Sequence :
            {
                ((Sequence) uow.getUserObjectWrapper()).getElementOrGroupOrChoice().add(choice);
                break;
            }
            case Extension :
            {
                ((Extension) uow.getUserObjectWrapper()).setChoice(choice);
                break;
            }
            case ComplexType :
            {
                ((ComplexType) uow.getUserObjectWrapper()).setChoice(choice);
                break;
            }
            case Restriction :
            {
                ((Restriction) uow.getUserObjectWrapper()).setChoice(choice);
                break;
            }
            case Group :
            {
                ((Group) uow.getUserObjectWrapper()).setChoice(choice);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Rebuilds an xs:complexContent, holding a restriction or an extension.
     */
    private static void emitComplexContent(UserObjectWrapper uow, DisplayTreeNode node) 
    {
        if((uow == null) || (node == null))
            return;

        ComplexContent complexContent = new ComplexContent(); 
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a)
                {
                    case id:
                    {
                        complexContent.setId(attr.getValue());
                        break;
                    }
                    case mixed:
                    {
                        complexContent.setMixed(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Object userObj = child.getUserObject();
                if(userObj instanceof Annotation)
                {
                    emitAnnotation(new UserObjectWrapper(complexContent, elemType.ComplexContent), child);
                }
                else if(userObj instanceof Restriction)
                {
                    emitRestriction(new UserObjectWrapper(complexContent, elemType.ComplexContent), child);
                }
                else if(userObj instanceof Extension)
                {
                    emitExtension(new UserObjectWrapper(complexContent, elemType.ComplexContent), child);
                }
            }
        }
        // Only a ComplexType parent takes it, through setComplexContent.
        switch(uow.getUserObjectType())
        {
            case ComplexType :
            {
                ((ComplexType) uow.getUserObjectWrapper()).setComplexContent(complexContent);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Rebuilds an xs:simpleContent, holding a restriction or an extension.
     */
    private static void emitSimpleContent(UserObjectWrapper uow, DisplayTreeNode node) 
    {
        if((uow == null) || (node == null))
            return;

        SimpleContent simpleContent= new SimpleContent(); 
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a)
                {
                    // id is the only attribute read. Any other constant falls to the default
                    // branch.
                    case id:
                    {
                        simpleContent.setId(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Object userObj = child.getUserObject();
                if(userObj instanceof Annotation)
                {
                    emitAnnotation(new UserObjectWrapper(simpleContent, elemType.SimpleContent), child);
                }
                else if(userObj instanceof Restriction)
                {
                    emitRestriction(new UserObjectWrapper(simpleContent, elemType.SimpleContent), child);
                }
                else if(userObj instanceof Extension)
                {
                    emitExtension(new UserObjectWrapper(simpleContent, elemType.SimpleContent), child);
                }
            }
        }
        // Only a ComplexType parent takes it, through setSimpleContent.
        switch(uow.getUserObjectType())
        {
            case ComplexType :
            {
                ((ComplexType) uow.getUserObjectWrapper()).setSimpleContent(simpleContent);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Rebuilds an xs:extension with its base, particles and attribute declarations.
     */
    private static void emitExtension(UserObjectWrapper uow, DisplayTreeNode node) 
    {
        if((uow == null) || (node == null))
            return;

        Extension extension = new Extension(); 
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a)
                {
                    case id:
                    {
                        extension.setId(attr.getValue());
                        break;
                    }
                    case base:
                    {
                        extension.setBase(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Object userObj = child.getUserObject();
                if(userObj instanceof Annotation)
                {
                    emitAnnotation(new UserObjectWrapper(extension, elemType.Extension), child);
                }
                else if(userObj instanceof All)
                {
                    emitAll(new UserObjectWrapper(extension, elemType.Extension), child);
                }
                else if(userObj instanceof Choice)
                {
                    emitChoice(new UserObjectWrapper(extension, elemType.Extension), child);
                }
                else if(userObj instanceof Sequence)
                {
                    emitSequence(new UserObjectWrapper(extension, elemType.Extension), child);
                }
                else if(userObj instanceof Group)
                {
                    emitGroup(new UserObjectWrapper(extension, elemType.Extension), child);
                }
                else if(userObj instanceof AttributeGroup)
                {
                    emitAttributeGroup(new UserObjectWrapper(extension, elemType.Extension), child);
                }
                else if(userObj instanceof Attribute)
                {
                    emitAttribute(new UserObjectWrapper(extension, elemType.Extension), child);
                }
                else if(userObj instanceof AnyAttribute) {
                    emitAnyAttribute(new UserObjectWrapper(extension, elemType.Extension), child);
                }
            }
        }
        // simpleContent and complexContent are the two parents, each taking the extension through
        // setExtension.
        switch(uow.getUserObjectType())
        {
            case ComplexContent :
            {
                ((ComplexContent) uow.getUserObjectWrapper()).setExtension(extension);
                break;
            }
            case SimpleContent :
            {
                ((SimpleContent) uow.getUserObjectWrapper()).setExtension(extension);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Rebuilds an xs:complexType, dispatching ten kinds of child node to their emit methods with
     * this type as the parent.
     */
    private static void emitComplexType(UserObjectWrapper uow, DisplayTreeNode node) 
    {
        if((uow == null) || (node == null))
            return;

        ComplexType complexType = new ComplexType(); 
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a)
                {
                    case id:
                    {
                        complexType.setId(attr.getValue());
                        break;
                    }
                    case name:
                    {
                        complexType.setName(attr.getValue());
                        break;
                    }
                    case _abstract:
                    {
                        complexType.setAbstract(attr.getValue());
                        break;
                    }
                    case _final:
                    {
                        complexType.setFinal(attr.getValue());
                        break;
                    }
                    case block:
                    {
                        complexType.setBlock(attr.getValue());
                        break;
                    }
                    case mixed:
                    {
                        complexType.setMixed(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                // The checks run from annotation through anyAttribute. A child of any other class
                // is passed over.
                Object userObj = child.getUserObject();
                if(userObj instanceof Annotation)
                {
                    emitAnnotation(new UserObjectWrapper(complexType, elemType.ComplexType), child);
                }
                else if(userObj instanceof SimpleContent)
                {
                    emitSimpleContent(new UserObjectWrapper(complexType, elemType.ComplexType), child);
                }
                else if(userObj instanceof ComplexContent)
                {
                    emitComplexContent(new UserObjectWrapper(complexType, elemType.ComplexType), child);
                }
                else if(userObj instanceof All)
                {
                    emitAll(new UserObjectWrapper(complexType, elemType.ComplexType), child);
                }
                else if(userObj instanceof Choice)
                {
                    emitChoice(new UserObjectWrapper(complexType, elemType.ComplexType), child);
                }
                else if(userObj instanceof Sequence)
                {
                    emitSequence(new UserObjectWrapper(complexType, elemType.ComplexType), child);
                }
                else if(userObj instanceof Group)
                {
                    emitGroup(new UserObjectWrapper(complexType, elemType.ComplexType), child);
                }
                else if(userObj instanceof AttributeGroup)
                {
                    emitAttributeGroup(new UserObjectWrapper(complexType, elemType.ComplexType), child);
                }
                else if(userObj instanceof Attribute)
                {
                    emitAttribute(new UserObjectWrapper(complexType, elemType.ComplexType), child);
                }
                else if(userObj instanceof AnyAttribute) {
                    emitAnyAttribute(new UserObjectWrapper(complexType, elemType.ComplexType), child);
                }
            }
        }
        // Schema and Redefine append to their lists, while an Element takes at most one complex
        // type through setComplexType.
        switch(uow.getUserObjectType())
        {
            case Schema:
            {
                ((Schema) uow.getUserObjectWrapper()).getSimpleTypeOrComplexTypeOrElement().add(complexType);
                break;
            }
            case Element :
            {
                ((Element) uow.getUserObjectWrapper()).setComplexType(complexType);
                break;
            }
            case Redefine:
            {
                ((Redefine) uow.getUserObjectWrapper()).getAnnotationOrSimpleTypeOrComplexType().add(complexType);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Rebuilds an xs:simpleType from id, name, final and one of restriction, union or list.
     */
    private static void emitSimpleType(UserObjectWrapper uow, DisplayTreeNode node) {
        if ((uow == null) || (node == null))
            return;

        SimpleType simpleType = new SimpleType();
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a) {
                    case id: {
                        simpleType.setId(attr.getValue());
                        break;
                    }
                    case name: {
                        simpleType.setName(attr.getValue());
                        break;
                    }
                    case _final: {
                        simpleType.setFinal(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Object userObj = child.getUserObject();
                if (userObj instanceof Annotation) {
                    emitAnnotation(new UserObjectWrapper(simpleType, elemType.SimpleType), child);
                } else if (userObj instanceof Restriction) {
                    emitRestriction(new UserObjectWrapper(simpleType, elemType.SimpleType), child);
                } else if (userObj instanceof Union) {
                    emitUnion(new UserObjectWrapper(simpleType, elemType.SimpleType), child);
                } else if (userObj instanceof uri.xs.List) {
                    emitList(new UserObjectWrapper(simpleType, elemType.SimpleType), child);
                }
            }
        }
        // Seven parent kinds are handled, matching every caller. Union appends, so it can collect
        // several types, while the other single-valued parents use setters.
        switch (uow.getUserObjectType()) {
            case Schema: {
                ((Schema) uow.getUserObjectWrapper()).getSimpleTypeOrComplexTypeOrElement().add(simpleType);
                break;
            }
            case Element: {
                ((Element) uow.getUserObjectWrapper()).setSimpleType(simpleType);
                break;
            }
            case Restriction: {
                ((Restriction) uow.getUserObjectWrapper()).setSimpleType(simpleType);
                break;
            }
            case Redefine: {
                ((Redefine) uow.getUserObjectWrapper()).getAnnotationOrSimpleTypeOrComplexType().add(simpleType);
                break;
            }
            case Attribute: {
                ((Attribute) uow.getUserObjectWrapper()).setSimpleType(simpleType);
                break;
            }
            case List: {
                ((uri.xs.List) uow.getUserObjectWrapper()).setSimpleType(simpleType);
                break;
            }
            case Union: {
                ((Union) uow.getUserObjectWrapper()).getSimpleType().add(simpleType);
                break;
            }
            default:
                break;
        }
    }
    
    /**
     * Rebuilds an xs:restriction. Its children span particles, a simple type, the facets and
     * attribute declarations.
     */
    private static void emitRestriction(UserObjectWrapper uow, DisplayTreeNode node) {
        if ((uow == null) || (node == null))
            return;

        Restriction restriction = new Restriction();
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a) {
                    case id: {
                        restriction.setId(attr.getValue());
                        break;
                    }
                    case base: {
                        restriction.setBase(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                // Each facet child goes to its own emit method, which appends to
                // getMinInclusiveOrMinExclusiveOrMaxInclusive. The facet list therefore follows
                // child order, whatever the order of these checks.
                Object userObj = child.getUserObject();
                if (userObj instanceof Annotation) {
                    emitAnnotation(new UserObjectWrapper(restriction, elemType.Restriction), child);
                } else if (userObj instanceof All) {
                    emitAll(new UserObjectWrapper(restriction, elemType.Restriction), child);
                } else if (userObj instanceof Choice) {
                    emitChoice(new UserObjectWrapper(restriction, elemType.Restriction), child);
                } else if (userObj instanceof Group) {
                    emitGroup(new UserObjectWrapper(restriction, elemType.Restriction), child);
                } else if (userObj instanceof Sequence) {
                    emitSequence(new UserObjectWrapper(restriction, elemType.Restriction), child);
                } else if (userObj instanceof SimpleType) {
                    emitSimpleType(new UserObjectWrapper(restriction, elemType.Restriction), child);
                } else if (userObj instanceof Length) {
                    emitLength(new UserObjectWrapper(restriction, elemType.Restriction), child);
                } else if (userObj instanceof MinExclusive) {
                    emitMinExclusive(new UserObjectWrapper(restriction, elemType.Restriction), child);
                } else if (userObj instanceof FractionDigits) {
                    emitFractionDigits(new UserObjectWrapper(restriction, elemType.Restriction), child);
                } else if (userObj instanceof MaxExclusive) {
                    emitMaxExclusive(new UserObjectWrapper(restriction, elemType.Restriction), child);
                } else if (userObj instanceof MinLength) {
                    emitMinLength(new UserObjectWrapper(restriction, elemType.Restriction), child);
                } else if (userObj instanceof WhiteSpace) {
                    emitWhiteSpace(new UserObjectWrapper(restriction, elemType.Restriction), child);
                } else if (userObj instanceof Enumeration) {
                    emitEnumeration(new UserObjectWrapper(restriction, elemType.Restriction), child);
                } else if (userObj instanceof TotalDigits) {
                    emitTotalDigits(new UserObjectWrapper(restriction, elemType.Restriction), child);
                } else if (userObj instanceof MaxLength) {
                    emitMaxLength(new UserObjectWrapper(restriction, elemType.Restriction), child);
                } else if (userObj instanceof MaxInclusive) {
                    emitMaxInclusive(new UserObjectWrapper(restriction, elemType.Restriction), child);
                } else if (userObj instanceof Pattern) {
                    emitPattern(new UserObjectWrapper(restriction, elemType.Restriction), child);
                } else if (userObj instanceof MinInclusive) {
                    emitMinInclusive(new UserObjectWrapper(restriction, elemType.Restriction), child);
                } else if (userObj instanceof Attribute) {
                    emitAttribute(new UserObjectWrapper(restriction, elemType.Restriction), child);
                } else if (userObj instanceof AttributeGroup) {
                    emitAttributeGroup(new UserObjectWrapper(restriction, elemType.Restriction), child);
                }
            }
        }
        // simpleType, simpleContent and complexContent each take the restriction through
        // setRestriction.
        switch (uow.getUserObjectType()) {
            case ComplexContent: {
                ((ComplexContent) uow.getUserObjectWrapper()).setRestriction(restriction);
                break;
            }
            case SimpleContent: {
                ((SimpleContent) uow.getUserObjectWrapper()).setRestriction(restriction);
                break;
            }
            case SimpleType: {
                ((SimpleType) uow.getUserObjectWrapper()).setRestriction(restriction);
                break;
            }
            default:
                break;
        }
    }
    
    /**
     * Rebuilds a totalDigits facet from id, fixed, value and an optional annotation.
     */
    private static void emitTotalDigits(UserObjectWrapper uow, DisplayTreeNode node) 
    {
        if((uow == null) || (node == null))
            return;

        TotalDigits totalDigits = new TotalDigits(); 
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a)
                {
                    case id:
                    {
                        totalDigits.setId(attr.getValue());
                        break;
                    }
                    case fixed:
                    {
                        totalDigits.setFixed(attr.getValue());
                        break;
                    }
                    case value:
                    {
                        totalDigits.setValue(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Object userObj = child.getUserObject();
                if(userObj instanceof Annotation)
                {
                    emitAnnotation(new UserObjectWrapper(totalDigits, elemType.TotalDigits), child);
                }
            }
        }
        // Facets attach only to a Restriction, appended to its shared facet list.
        switch(uow.getUserObjectType())
        {
            case Restriction :
            {
                ((Restriction) uow.getUserObjectWrapper()).getMinInclusiveOrMinExclusiveOrMaxInclusive().add(totalDigits);
                break;
            }
            default:
                break;
        }
    }
    /**
     * Rebuilds an enumeration facet. Only id and value are read, matching createEnumeration.
     */
    private static void emitEnumeration(UserObjectWrapper uow, DisplayTreeNode node) 
    {
        if((uow == null) || (node == null))
            return;

        Enumeration enumeration = new Enumeration(); 
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a)
                {
                    case id:
                    {
                        enumeration.setId(attr.getValue());
                        break;
                    }
                    case value:
                    {
                        enumeration.setValue(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Object userObj = child.getUserObject();
                if(userObj instanceof Annotation)
                {
                    emitAnnotation(new UserObjectWrapper(enumeration, elemType.Enumeration), child);
                }
            }
        }
        // Each enumeration child adds one more entry. A restriction with three enumeration nodes
        // gets three Enumeration objects in child order.
        switch(uow.getUserObjectType())
        {
            case Restriction :
            {
                ((Restriction) uow.getUserObjectWrapper()).getMinInclusiveOrMinExclusiveOrMaxInclusive().add(enumeration);
                break;
            }
            default:
                break;
        }
    }
    /**
     * Rebuilds a whiteSpace facet from id, fixed, value and an optional annotation.
     */
    private static void emitWhiteSpace(UserObjectWrapper uow, DisplayTreeNode node) 
    {
        if((uow == null) || (node == null))
            return;

        WhiteSpace whiteSpace = new WhiteSpace(); 
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a)
                {
                    case id:
                    {
                        whiteSpace.setId(attr.getValue());
                        break;
                    }
                    case fixed:
                    {
                        whiteSpace.setFixed(attr.getValue());
                        break;
                    }
                    case value:
                    {
                        whiteSpace.setValue(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Object userObj = child.getUserObject();
                if(userObj instanceof Annotation)
                {
                    emitAnnotation(new UserObjectWrapper(whiteSpace, elemType.WhiteSpace), child);
                }
            }
        }
        // Appended to the restriction's facet list like the other facets.
        switch(uow.getUserObjectType())
        {
            case Restriction :
            {
                ((Restriction) uow.getUserObjectWrapper()).getMinInclusiveOrMinExclusiveOrMaxInclusive().add(whiteSpace);
                break;
            }
            default:
                break;
        }
    }
    /**
     * Rebuilds a pattern facet from id and value. The pattern text is copied as a string without
     * validation.
     */
    private static void emitPattern(UserObjectWrapper uow, DisplayTreeNode node) 
    {
        if((uow == null) || (node == null))
            return;

        Pattern pattern = new Pattern(); 
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a)
                {
                    case id:
                    {
                        pattern.setId(attr.getValue());
                        break;
                    }
                    case value:
                    {
                        pattern.setValue(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Object userObj = child.getUserObject();
                if(userObj instanceof Annotation)
                {
                    emitAnnotation(new UserObjectWrapper(pattern, elemType.Pattern), child);
                }
            }
        }
        switch(uow.getUserObjectType())
        {
            case Restriction :
            {
                ((Restriction) uow.getUserObjectWrapper()).getMinInclusiveOrMinExclusiveOrMaxInclusive().add(pattern);
                break;
            }
            default:
                break;
        }
    }
    /**
     * Rebuilds a minInclusive facet. Its value stays text, so no check against other bounds
     * happens here.
     */
    private static void emitMinInclusive(UserObjectWrapper uow, DisplayTreeNode node) 
    {
        if((uow == null) || (node == null))
            return;

        MinInclusive minInclusive = new MinInclusive(); 
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a)
                {
                    case id:
                    {
                        minInclusive.setId(attr.getValue());
                        break;
                    }
                    case fixed:
                    {
                        minInclusive.setFixed(attr.getValue());
                        break;
                    }
                    case value:
                    {
                        minInclusive.setValue(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Object userObj = child.getUserObject();
                if(userObj instanceof Annotation)
                {
                    emitAnnotation(new UserObjectWrapper(minInclusive, elemType.MinInclusive), child);
                }
            }
        }
        switch(uow.getUserObjectType())
        {
            case Restriction :
            {
                ((Restriction) uow.getUserObjectWrapper()).getMinInclusiveOrMinExclusiveOrMaxInclusive().add(minInclusive);
                break;
            }
            default:
                break;
        }
    }
    /**
     * Rebuilds a maxInclusive facet with the same three attributes.
     */
    private static void emitMaxInclusive(UserObjectWrapper uow, DisplayTreeNode node) 
    {
        if((uow == null) || (node == null))
            return;

        MaxInclusive maxInclusive = new MaxInclusive(); 
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a)
                {
                    case id:
                    {
                        maxInclusive.setId(attr.getValue());
                        break;
                    }
                    case fixed:
                    {
                        maxInclusive.setFixed(attr.getValue());
                        break;
                    }
                    case value:
                    {
                        maxInclusive.setValue(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Object userObj = child.getUserObject();
                if(userObj instanceof Annotation)
                {
                    emitAnnotation(new UserObjectWrapper(maxInclusive, elemType.MaxInclusive), child);
                }
            }
        }
        switch(uow.getUserObjectType())
        {
            case Restriction :
            {
                ((Restriction) uow.getUserObjectWrapper()).getMinInclusiveOrMinExclusiveOrMaxInclusive().add(maxInclusive);
                break;
            }
            default:
                break;
        }
    }
    /**
     * Rebuilds a maxLength facet with the same three attributes.
     */
    private static void emitMaxLength(UserObjectWrapper uow, DisplayTreeNode node) 
    {
        if((uow == null) || (node == null))
            return;

        MaxLength maxLength= new MaxLength(); 
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a)
                {
                    case id:
                    {
                        maxLength.setId(attr.getValue());
                        break;
                    }
                    case fixed:
                    {
                        maxLength.setFixed(attr.getValue());
                        break;
                    }
                    case value:
                    {
                        maxLength.setValue(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Object userObj = child.getUserObject();
                if(userObj instanceof Annotation)
                {
                    emitAnnotation(new UserObjectWrapper(maxLength, elemType.MaxLength), child);
                }
            }
        }
        switch(uow.getUserObjectType())
        {
            case Restriction :
            {
                ((Restriction) uow.getUserObjectWrapper()).getMinInclusiveOrMinExclusiveOrMaxInclusive().add(maxLength);
                break;
            }
            default:
                break;
        }
    }
    /**
     * Rebuilds a minLength facet with the same three attributes.
     */
    private static void emitMinLength(UserObjectWrapper uow, DisplayTreeNode node) 
    {
        if((uow == null) || (node == null))
            return;

        MinLength minLength= new MinLength(); 
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a)
                {
                    case id:
                    {
                        minLength.setId(attr.getValue());
                        break;
                    }
                    case fixed:
                    {
                        minLength.setFixed(attr.getValue());
                        break;
                    }
                    case value:
                    {
                        minLength.setValue(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Object userObj = child.getUserObject();
                if(userObj instanceof Annotation)
                {
                    emitAnnotation(new UserObjectWrapper(minLength, elemType.MinLength), child);
                }
            }
        }
        switch(uow.getUserObjectType())
        {
            case Restriction :
            {
                ((Restriction) uow.getUserObjectWrapper()).getMinInclusiveOrMinExclusiveOrMaxInclusive().add(minLength);
                break;
            }
            default:
                break;
        }
    }
    /**
     * Rebuilds a maxExclusive facet with the same three attributes.
     */
    private static void emitMaxExclusive(UserObjectWrapper uow, DisplayTreeNode node) 
    {
        if((uow == null) || (node == null))
            return;

        MaxExclusive maxExclusive = new MaxExclusive(); 
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a)
                {
                    case id:
                    {
                        maxExclusive.setId(attr.getValue());
                        break;
                    }
                    case fixed:
                    {
                        maxExclusive.setFixed(attr.getValue());
                        break;
                    }
                    case value:
                    {
                        maxExclusive.setValue(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Object userObj = child.getUserObject();
                if(userObj instanceof Annotation)
                {
                    emitAnnotation(new UserObjectWrapper(maxExclusive, elemType.MaxExclusive), child);
                }
            }
        }
        switch(uow.getUserObjectType())
        {
            case Restriction :
            {
                ((Restriction) uow.getUserObjectWrapper()).getMinInclusiveOrMinExclusiveOrMaxInclusive().add(maxExclusive);
                break;
            }
            default:
                break;
        }
    }
    /**
     * Rebuilds a length facet with the same three attributes.
     */
    private static void emitLength(UserObjectWrapper uow, DisplayTreeNode node) 
    {
        if((uow == null) || (node == null))
            return;

        Length length = new Length(); 
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a)
                {
                    case id:
                    {
                        length.setId(attr.getValue());
                        break;
                    }
                    case fixed:
                    {
                        length.setFixed(attr.getValue());
                        break;
                    }
                    case value:
                    {
                        length.setValue(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Object userObj = child.getUserObject();
                if(userObj instanceof Annotation)
                {
                    emitAnnotation(new UserObjectWrapper(length, elemType.Length), child);
                }
            }
        }
        switch(uow.getUserObjectType())
        {
            case Restriction :
            {
                ((Restriction) uow.getUserObjectWrapper()).getMinInclusiveOrMinExclusiveOrMaxInclusive().add(length);
                break;
            }
            default:
                break;
        }
    }
    /**
     * Rebuilds a fractionDigits facet with the same three attributes.
     */
    private static void emitFractionDigits(UserObjectWrapper uow, DisplayTreeNode node) 
    {
        if((uow == null) || (node == null))
            return;

        FractionDigits fractionDigits = new FractionDigits(); 
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a)
                {
                    case id:
                    {
                        fractionDigits.setId(attr.getValue());
                        break;                        
                    }
                    case fixed:
                    {
                        fractionDigits.setFixed(attr.getValue());
                        break;
                    }
                    case value:
                    {
                        fractionDigits.setValue(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Object userObj = child.getUserObject();
                if(userObj instanceof Annotation)
                {
                    emitAnnotation(new UserObjectWrapper(fractionDigits, elemType.FractionDigits), child);
                }
            }
        }
        switch(uow.getUserObjectType())
        {
            case Restriction :
            {
                ((Restriction) uow.getUserObjectWrapper()).getMinInclusiveOrMinExclusiveOrMaxInclusive().add(fractionDigits);
                break;
            }
            default:
                break;
        }
    }
    /**
     * Rebuilds a minExclusive facet with the same three attributes.
     */
    private static void emitMinExclusive(UserObjectWrapper uow, DisplayTreeNode node) 
    {
        if((uow == null) || (node == null))
            return;

        MinExclusive minExclusive= new MinExclusive(); 
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a)
                {
                    case id:
                    {
                        minExclusive.setId(attr.getValue());
                        break;
                    }
                    case fixed:
                    {
                        minExclusive.setFixed(attr.getValue());
                        break;
                    }
                    case value:
                    {
                        minExclusive.setValue(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Object userObj = child.getUserObject();
                if(userObj instanceof Annotation)
                {
                    emitAnnotation(new UserObjectWrapper(minExclusive, elemType.MinExclusive), child);
                }
            }
        }
        switch(uow.getUserObjectType())
        {
            case Restriction :
            {
                ((Restriction) uow.getUserObjectWrapper()).getMinInclusiveOrMinExclusiveOrMaxInclusive().add(minExclusive);
                break;
            }
            default:
                break;
        }
    }
    /**
     * Rebuilds an xs:union, collecting member type names and nested simple types.
     */
    private static void emitUnion(UserObjectWrapper uow, DisplayTreeNode node) 
    {
        if((uow == null) || (node == null))
            return;

        Union union = new Union(); 
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a)
                {
                    case id:
                    {
                        union.setId(attr.getValue());
                        break;
                    }
                    // Each memberTypes child appends one name. Two such children named memberTypes
                    // give a list of two names, in child order.
                    case memberTypes:
                    {
                        union.getMemberTypes().add(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Object userObj = child.getUserObject();
                if(userObj instanceof Annotation)
                {
                    emitAnnotation(new UserObjectWrapper(union, elemType.Union), child);
                }
                else if(userObj instanceof SimpleType)
                {
                    emitSimpleType(new UserObjectWrapper(union, elemType.Union), child);
                } else if (userObj instanceof String) {
                    String tag = child.getTag();
                    if (tag != null && tag.equals("text")) {
                        union.getMemberTypes().add((String) child.getUserObject());
                    }
                }
            }
        }
        // A union attaches only to a SimpleType, through setUnion.
        switch(uow.getUserObjectType())
        {
            case SimpleType :
            {
                ((SimpleType) uow.getUserObjectWrapper()).setUnion(union);
                break;
            }
            default:
                break;
        }
    }
    /**
     * Rebuilds an xs:list from id, itemType, an optional annotation and an inline simple type.
     */
    private static void emitList(UserObjectWrapper uow, DisplayTreeNode node) 
    {
        if((uow == null) || (node == null))
            return;

        uri.xs.List list = new uri.xs.List(); 
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a)
                {
                    case id:
                    {
                        list.setId(attr.getValue());
                        break;
                    }
                    case itemType:
                    {
                        list.setItemType(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Object userObj = child.getUserObject();
                if(userObj instanceof Annotation)
                {
                    emitAnnotation(new UserObjectWrapper(list, elemType.List), child);
                }
                else if(userObj instanceof SimpleType)
                {
                    emitSimpleType(new UserObjectWrapper(list, elemType.List), child);
                }
            }
        }
        // A list attaches only to a SimpleType, through setList.
        switch(uow.getUserObjectType())
        {
            case SimpleType :
            {
                ((SimpleType) uow.getUserObjectWrapper()).setList(list);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Rebuilds an xs:import. The local variable is named _import because import is a Java keyword.
     */
    private static void emitImport(UserObjectWrapper uow, DisplayTreeNode node) {
        if ((uow == null) || (node == null))
            return;

        Import _import = new Import();
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a) {
                    case id: {
                        _import.setId(attr.getValue());
                        break;
                    }
                    case schemaLocation: {
                        _import.setSchemaLocation(attr.getValue());
                        break;
                    }
                    case namespace: {
                        _import.setNamespace(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Object userObj = child.getUserObject();
                if (userObj instanceof Annotation) {
                    emitAnnotation(new UserObjectWrapper(_import, elemType.Import), child);
                }
            }
        }
        // Appended to the schema's top-level list, the same list the create side reads imports
        // from.
        switch (uow.getUserObjectType()) {
            case Schema: {
                ((Schema) uow.getUserObjectWrapper()).getSimpleTypeOrComplexTypeOrElement().add(_import);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Rebuilds an xs:include from id, schemaLocation and an optional annotation.
     */
    private static void emitInclude(UserObjectWrapper uow, DisplayTreeNode node) {
        if ((uow == null) || (node == null))
            return;

        Include include = new Include();
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a) {
                    case id: {
                        include.setId(attr.getValue());
                        break;
                    }
                    case schemaLocation: {
                        include.setSchemaLocation(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Object userObj = child.getUserObject();
                if (userObj instanceof Annotation) {
                    emitAnnotation(new UserObjectWrapper(include, elemType.Include), child);
                }
            }
        }
        // Appended to the schema's top-level list, like imports and redefines.
        switch (uow.getUserObjectType()) {
            case Schema: {
                ((Schema) uow.getUserObjectWrapper()).getSimpleTypeOrComplexTypeOrElement().add(include);
                break;
            }
            default:
                break;
        }
    }
    /**
     * Reached only through emitAnnotation. Its id and source come from attribute children, and its
     * content from Any children.
     */
    private static void emitAppinfo(UserObjectWrapper uow, DisplayTreeNode node) 
    {
        if((uow == null) || (node == null))
            return;

        Appinfo appinfo = new Appinfo(); 
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a)
                {
                    case id:
                    {
                        appinfo.setId(attr.getValue());
                        break;
                    }
                    case source:
                    {
                        appinfo.setSource(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                // Only Any children are rebuilt, so content that createAppinfo left out of the
                // tree stays absent here.
                Object userObj = child.getUserObject();
                if(userObj instanceof Any)
                {
                    emitAny(new UserObjectWrapper(appinfo, elemType.Appinfo), child);
                }
            }
        }
        switch(uow.getUserObjectType())
        {
            case Annotation :
            {
                ((Annotation) uow.getUserObjectWrapper()).getAppinfoOrDocumentation().add(appinfo);
                break;
            }
            default:
                break;
        }
    }
    /**
     * Reached only through emitAnnotation. Its id, lang and source come from attribute children.
     */
    private static void emitDocumentation(UserObjectWrapper uow, DisplayTreeNode node) 
    {
        if((uow == null) || (node == null))
            return;

        Documentation documentation = new Documentation(); 
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a)
                {
                    case id:
                    {
                        documentation.setId(attr.getValue());
                        break;
                    }
                    case lang:
                    {
                        documentation.setLang(attr.getValue());
                        break;
                    }
                    case source:
                    {
                        documentation.setSource(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Object userObj = child.getUserObject();
                // As with appinfo, only Any children are added back to the content list.
                if(userObj instanceof Any)
                {
                    emitAny(new UserObjectWrapper(documentation, elemType.Documentation), child);
                }
            }
        }
        switch(uow.getUserObjectType())
        {
            case Annotation :
            {
                ((Annotation) uow.getUserObjectWrapper()).getAppinfoOrDocumentation().add(documentation);
                break;
            }
            default:
                break;
        }
    }
    /**
     * Rebuilds an xs:any from its occurrence, namespace and processing attributes plus an optional
     * annotation.
     */
    private static void emitAny(UserObjectWrapper uow, DisplayTreeNode node) 
    {
        if((uow == null) || (node == null))
            return;

        Any any= new Any(); 
        for (DisplayTreeNode child : node.getChildren()) {
            xml.Attribute attr = child.getAttribute();
            if (attr != null) {
                attrType a = attrType.valueOf(attr.getName());
                switch (a)
                {
                    case id:
                    {
                        any.setId(attr.getValue());
                        break;
                    }
                    case maxOccurs:
                    {
                        any.setMaxOccurs(attr.getValue());
                        break;
                    }
                    case minOccurs:
                    {
                        any.setMinOccurs(attr.getValue());
                        break;
                    }
                    case namespace:
                    {
                        any.setNamespace(attr.getValue());
                        break;
                    }
                    case processContents:
                    {
                        any.setProcessContents(attr.getValue());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Object userObj = child.getUserObject();
                if(userObj instanceof Annotation)
                {
                    emitAnnotation(new UserObjectWrapper(any, elemType.Any), child);
                }
            }
        }
        // Choice and Sequence append it as a particle. Appinfo and Documentation append it to
        // their content lists.
        switch(uow.getUserObjectType())
        {
            case Choice :
            {
                ((Choice) uow.getUserObjectWrapper()).getElementOrGroupOrChoice().add(any);
                break;
            }
            case Sequence :
            {
                ((Sequence) uow.getUserObjectWrapper()).getElementOrGroupOrChoice().add(any);
                break;
            }
            case Appinfo :
            {
                ((Appinfo) uow.getUserObjectWrapper()).getContent().add(any);
                break;
            }
            case Documentation :
            {
                ((Documentation) uow.getUserObjectWrapper()).getContent().add(any);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Rebuilds an xs:annotation. Unlike the other emit methods it never reads attribute children,
     * and every child is classed by its user object.
     */
    private static void emitAnnotation(UserObjectWrapper uow, DisplayTreeNode node) 
    {
        if((uow == null) || (node == null))
            return;

        Annotation annotation= new Annotation(); 
        for (DisplayTreeNode child : node.getChildren()) {
            // Only Documentation and Appinfo children contribute, each appended in child order by
            // its own emit method.
            Object userObj = child.getUserObject();
            if(userObj instanceof Documentation)
            {
                emitDocumentation(new UserObjectWrapper(annotation, elemType.Annotation), child);
            }
            else if(userObj instanceof Appinfo)
            {
                emitAppinfo(new UserObjectWrapper(annotation, elemType.Annotation), child);
            }
        }
        // Most parents take the annotation through setAnnotation, which keeps one. Schema and
        // Redefine append it to their mixed lists, so they can hold several.
        switch(uow.getUserObjectType())
        {
            case Choice :
            {
                ((Choice) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case Schema :
            {
                ((Schema) uow.getUserObjectWrapper()).getSimpleTypeOrComplexTypeOrElement().add(annotation);
                break;
            }
            case All :
            {
                ((All) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case Sequence :
            {
                ((Sequence) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case Element :
            {
                ((Element) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case Key :
            {
                ((Key) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case Keyref :
            {
                ((Keyref) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case Unique :
            {
                ((Unique) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case Extension :
            {
                ((Extension) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case ComplexType :
            {
                ((ComplexType) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case Restriction :
            {
                ((Restriction) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case AttributeGroup :
            {
                ((AttributeGroup) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case Redefine:
            {
                ((Redefine) uow.getUserObjectWrapper()).getAnnotationOrSimpleTypeOrComplexType().add(annotation);
                break;
            }
            case Group :
            {
                ((Group) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case ComplexContent :
            {
                ((ComplexContent) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case SimpleContent :
            {
                ((SimpleContent) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case Attribute :
            {
                ((Attribute) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case List :
            {
                ((uri.xs.List) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case Union :
            {
                ((Union) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case SimpleType :
            {
                ((SimpleType) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case Any :
            {
                ((Any) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case AnyAttribute :
            {
                ((AnyAttribute) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case Enumeration :
            {
                ((Enumeration) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case Field :
            {
                ((Field) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case FractionDigits :
            {
                ((FractionDigits) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case Import :
            {
                ((Import) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case Include :
            {
                ((Include) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case MaxLength :
            {
                ((MaxLength) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case MaxExclusive :
            {
                ((MaxExclusive) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case MaxInclusive :
            {
                ((MaxInclusive) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case MinExclusive :
            {
                ((MinExclusive) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case MinInclusive :
            {
                ((MinInclusive) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case MinLength :
            {
                ((MinLength) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case Length :
            {
                ((Length) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case Notation :
            {
                ((Notation) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case Pattern :
            {
                ((Pattern) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case Selector :
            {
                ((Selector) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case TotalDigits :
            {
                ((TotalDigits) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            case WhiteSpace :
            {
                ((WhiteSpace) uow.getUserObjectWrapper()).setAnnotation(annotation);
                break;
            }
            default:
                break;
        }
    }

    /**
    * Pairs an XSD object with its element type, so the emit methods know where to attach children.
    */
    private static class UserObjectWrapper
    {
        /**
         * The parent object an emit method is building. The callee casts it according to type.
         */
        private Object obj;
        /**
         * Selects the case in the callee's switch, and with it which setter or list receives the
         * child.
         */
        private elemType type;

        /**
         * Callers must pair an object with the tag of its own class, because the callee casts by
         * the tag. A mismatched pair fails with ClassCastException there.
         */
        public UserObjectWrapper(Object o, elemType t)
        {
            obj = o;
            type = t;
        }

        /**
         * Returns the wrapped parent object, to be cast to the class named by getUserObjectType.
         */
        public Object getUserObjectWrapper()
        {
            return obj;
        }

        /**
         * Returns the tag chosen by the caller. The wrapped object's class is never checked
         * against it.
         */
        public elemType  getUserObjectType()
        {
            return type;
        }
    }

    /**
     * Overload used by the create methods. It supplies the bundle icon under "Aui.Attribute" for
     * every attribute child.
     */
    private static void createAttribute(Object o, DisplayTreeNode parent, String label, attrType type) {
        createAttribute(o, parent, label, type, icons.getString("Aui.Attribute"));
    }

    /**
     * Builds the hidden child for one XSD attribute. The child holds an xml.Attribute named after
     * the constant, whose string value is o.toString() and whose object value is o. A null o adds
     * nothing.
     */
    private static void createAttribute(Object o, DisplayTreeNode parent, String label, attrType type, String icon) {
        if (o == null) 
            return;

        // The attribute is named after its attrType, so the emit methods can map it back via attrType.valueOf.
        xml.Attribute attribute = new xml.Attribute(type.name(), o.getClass(), false);
        attribute.isRef(false);
        // This string is what every emit method reads back through getValue(). For example, a
        // maxOccurs of "unbounded" is stored as "unbounded" and handed to setMaxOccurs unchanged.
        attribute.setValue(o.toString());
        attribute.setObjectValue(o);
        attribute.setDefaultValue(o.getClass());
        // The xml.Attribute is given to the node here. It is the non-null getAttribute() the emit
        // methods test to tell attribute children from element children.
        XsdDisplayTreeNode node = new XsdDisplayTreeNode(label, icon, o, parent, attribute, docType);
        // Attribute children are marked not to be drawn. No other node in this class calls
        // setDraw.
        node.setDraw(false);
        parent.addChild(node);
    }
}
