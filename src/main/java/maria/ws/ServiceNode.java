/*
 * Builds a tree of service nodes from parsed WSDL, WADL or XML Schema definitions: a static
 * factory creates a root node, and the matching createTreeModel overload fills it with type lists,
 * services, operation lists, operations and parameters through addChild. A GenerationStruct holds
 * the state of one build: namespace aliases, the root used as target namespace, and the extension
 * and element-ref nodes queued while schemas are parsed. Schema content is expanded by mutually
 * recursive create methods that flatten sequences, choices, groups and all-groups into the owning
 * node. createSchema then resolves the queued nodes against the types already built, and schema
 * locations and foreign namespace URIs are appended to the caller's externalXsdFiles list.
 */
package maria.ws;

import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBElement;

import net.java.dev.wadl._2009._02.Application;
import net.java.dev.wadl._2009._02.Method;
import net.java.dev.wadl._2009._02.Param;
import net.java.dev.wadl._2009._02.Representation;
import net.java.dev.wadl._2009._02.Resource;
import net.java.dev.wadl._2009._02.Resources;
import net.java.dev.wadl._2009._02.Response;

import org.xmlsoap.schemas.wsdl.TBinding;
import org.xmlsoap.schemas.wsdl.TDefinitions;
import org.xmlsoap.schemas.wsdl.TDocumented;
import org.xmlsoap.schemas.wsdl.TFault;
import org.xmlsoap.schemas.wsdl.TMessage;
import org.xmlsoap.schemas.wsdl.TOperation;
import org.xmlsoap.schemas.wsdl.TParam;
import org.xmlsoap.schemas.wsdl.TPart;
import org.xmlsoap.schemas.wsdl.TPort;
import org.xmlsoap.schemas.wsdl.TPortType;
import org.xmlsoap.schemas.wsdl.TService;
import org.xmlsoap.schemas.wsdl.TTypes;

import uri.xs.All;
import uri.xs.Attribute;
import uri.xs.Choice;
import uri.xs.ComplexContent;
import uri.xs.ComplexType;
import uri.xs.Element;
import uri.xs.Enumeration;
import uri.xs.Extension;
import uri.xs.Group;
import uri.xs.Import;
import uri.xs.Include;
import uri.xs.Redefine;
import uri.xs.Restriction;
import uri.xs.Schema;
import uri.xs.Sequence;
import uri.xs.SimpleType;

/**
 * A tree node; parent and children links are kept in step by addChild, and what content holds and
 * how equality and simplicity are judged depend on the node's type.
 */
public class ServiceNode implements Cloneable {

    /**
     * Kind of node; equals, isSimple and the deep clone branch all switch on it.
     */
    private NodeType type;
    /**
     * The parsed object the node was built from (TPart, Element, ComplexType, Resource, Method and
     * so on), or for namespace nodes the namespace URI or source URL string that splitNamespace
     * and getNamespaceNode read back.
     */
    private Object content;
    /**
     * Display text returned by toString; searchServiceNode matches on it, which is how extension
     * bases are found.
     */
    private String label;
    private String namespace;
    /**
     * Local name of the data type the node carries, such as the type of an element or parameter.
     */
    private String dataName;
    /**
     * Namespace of that data type; for WADL parameters isSimple reads it before falling back to
     * namespace.
     */
    private String dataNamespace;
    /**
     * Together with type, the key used by equals, hashCode and searchServiceNodeByName; for
     * element refs it temporarily holds the ref text until createSchema resolves it.
     */
    private String name;
    /**
     * Set to Wsdl by the five-argument constructor and left null by the no-argument one; addChild
     * overwrites it with the parent's value.
     */
    private ServiceDefinition serviceDefinitionType;
    private List<ServiceNode> children;
    /**
     * Set by addChild; the equals checks for operation lists and operations compare parents
     * recursively.
     */
    private ServiceNode parent;
    /**
     * The list is shared, not copied, between a node and its clones.
     */
    private List<AnnotationNode> annotations;
    /**
     * Namespaces equal to this count as built-in types: they make a node simple and are left out
     * of the braced prefix in labels.
     */
    public static final String W3XSD = "http://www.w3.org/2001/XMLSchema";
    /**
     * Matched with contains against binding extension element namespaces, so longer URIs that
     * start with it, such as the SOAP 1.2 binding namespace, also qualify.
     */
    public static final String SOAP = "http://schemas.xmlsoap.org/wsdl/soap";

    public static enum NodeType {

        InputParam, OutputParam, ServiceRepository, Operation, Service,
        OperationList, DataElement, DataType, Restriction, Extension, DataRef,
        DataTypeList, Fault, Namespace, SimpleDataType, ParameterList, Enumeration, DataAttribute
    };

    public static enum ServiceDefinition {

        Wsdl, Wadl
    }

    /**
     * The definition type starts as Wsdl; attaching the node with addChild replaces it with the
     * parent's.
     */
    public ServiceNode(NodeType type, Object content, String label, String name, String namepace) {
        super();
        this.type = type;
        this.content = content;
        this.name = name;
        this.label = label;
        this.namespace = namepace;
        children = new ArrayList<ServiceNode>();
        annotations = new ArrayList<AnnotationNode>();
        serviceDefinitionType = ServiceDefinition.Wsdl;
    }

    /**
     * Leaves type, content, names and definition type null; used by the factories, clones and
     * namespace lookups that fill fields afterwards.
     */
    public ServiceNode() {
        super();
        children = new ArrayList<ServiceNode>();
        annotations = new ArrayList<AnnotationNode>();
    }

    @Override
    public String toString() {
        return label;
    }

    /**
     * Name and type must match for any equal pair; beyond that, services also compare namespace,
     * operation lists and operations with a parent compare parents recursively (operations also
     * child counts), namespace nodes and parentless operations compare namespace, and other types
     * are equal on name and type alone. Because addChild checks children.contains, a second child
     * with the same name and a type such as DataElement is not added.
     */
    @Override
    public boolean equals(Object o) {

        if (o == null) {
            return false;
        } else if (o instanceof ServiceNode) {

            ServiceNode s = (ServiceNode) o;
            if (s == null || s.name == null) {
                return false;
            }

            if (!s.name.equals(name) || s.type != this.type) {
                return false;
            }

            switch (type) {
                case Service:
                    return (name.equals(s.name) && namespace.equals(s.namespace));
                case OperationList:
                    if (parent != null) {
                        return parent.equals(s.parent);
                    }
                    // without a parent, falls through to the operation check
                case Operation:
                    if (parent != null) {
                        boolean eq = parent.equals(s.parent);
                        return (eq && this.getChildren().size() == s.getChildren().size());
                    }
                    break;
                case Namespace:
                    break;
                default:
                    return true;
            }
            return namespace.equals(s.namespace);
        }

        return false;
    }

    /**
     * Uses only type and name, which every pair accepted by equals shares, so equal nodes get
     * equal hashes; with both null the result is 47 * 47 * 5 = 11045.
     */
    @Override
    public int hashCode() {

        int hash = 5;

        hash = 47 * hash + (this.type != null ? this.type.hashCode() : 0);
        hash = 47 * hash + (this.name != null ? this.name.hashCode() : 0);

        return hash;

    }

    /**
     * Depth-first pre-order search returning the first node whose type and label match, or null;
     * createSchema uses it to find extension base types by label.
     */
    public ServiceNode searchServiceNode(String label, NodeType type) {

        if (this.type == type && this.label.equals(label)) {
            return this;
        }

        for (ServiceNode s : children) {
            ServiceNode toRet = s.searchServiceNode(label, type);
            if (toRet != null) {
                return toRet;
            }
        }

        return null;
    }

    /**
     * Same depth-first search keyed on name instead of label; createSchema uses it to resolve
     * element refs.
     */
    public ServiceNode searchServiceNodeByName(String name, NodeType type) {
        if (this.type == type && this.name.equals(name)) {
            return this;
        }

        for (ServiceNode s : children) {
            ServiceNode toRet = s.searchServiceNodeByName(name, type);
            if (toRet != null) {
                return toRet;
            }
        }

        return null;
    }

    /**
     * True only for a DataElement whose maxOccurs, trimmed and lower-cased, is "unbounded"; a
     * numeric bound such as "5" or a missing bound gives false.
     */
    public boolean isDataList() {

        boolean isList = false;
        if (getType() == NodeType.DataElement) {
            Element e = (Element) getContent();
            if (e.getMaxOccurs() != null && e.getMaxOccurs().trim().toLowerCase().equals("unbounded")) {
                isList = true;
            }
        }

        return isList;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public String getDataNamespace() {
        return dataNamespace;
    }

    public void setDataNamespace(String dataNamespace) {
        this.dataNamespace = dataNamespace;
    }

    /**
     * The clone method with a shallow copy on the data management part of the
     * branch
     *
     * @return
     */
    @Override
    public Object clone() {
        return clone(false);
    }

    /**
     * The clone mathod with deep copy on the data management part of the branch
     *
     * @param deepCopy
     * @return
     */
    public Object clone(boolean deepCopy) {

        // Shallow branch: scalar fields are copied and children are cloned recursively, so the
        // tree shape is new while content objects and the annotation list are shared; parents are
        // set by addChild, and the definition type is not copied.
        if (!deepCopy) {

            ServiceNode clone = new ServiceNode();
            clone.label = this.label;
            clone.name = this.name;
            clone.type = this.type;
            clone.content = this.content;
            clone.namespace = this.namespace;
            clone.annotations = this.annotations;
            clone.dataName = this.dataName;
            clone.dataNamespace = this.dataNamespace;

            for (ServiceNode child : children) {
                clone.addChild((ServiceNode) child.clone());
            }
            return clone;

        } else {
            // Deep branch: the XSD content object is deep-copied and re-expanded under a throwaway
            // DataTypeList father, then adjustClone copies the original's names, labels and data
            // fields onto the rebuilt nodes. Node types other than DataType and DataElement return
            // null, and queued extensions and refs are not resolved because only createSchema
            // processes them.
            ServiceNode clone = null;

            ServiceNode father = new ServiceNode();
            father.type = NodeType.DataTypeList;

            father.namespace = this.namespace;
            father.name = this.name;
            father.label = this.label;

            GenerationStruct struct = new GenerationStruct();
            struct.setTargetNamespaceNode(this);


            switch (type) {
                case DataType:
                    ComplexType ct = (ComplexType) XsdStructureFactory.deepCopy(content);
                    createComplexType(ct, father, struct);

                    // The rebuilt node is the first child of the throwaway father, which had no
                    // children before.
                    ServiceNode elementNode = father.getChildren().get(0);
                    adjustClone(this, elementNode);

                    clone = elementNode;
                    break;

                case DataElement:
                    Element el = (Element) XsdStructureFactory.deepCopy(content);
                    createElement(el, father, struct);

                    elementNode = father.getChildren().get(0);
                    adjustClone(this, elementNode);

                    clone = elementNode;
                    break;
            }

            return clone;
        }
    }

    /**
     * Copies identity fields from the original subtree onto the rebuilt one, pairing children by
     * position; this works because rebuilding runs the same create methods in the same order,
     * giving the same child order.
     */
    private static void adjustClone(ServiceNode original, ServiceNode clone) {
        clone.annotations = original.annotations;
        clone.label = original.label;
        clone.name = original.name;
        clone.namespace = original.namespace;
        clone.type = original.type;
        clone.dataName = original.dataName;
        clone.dataNamespace = original.dataNamespace;

        for (int i = 0; i < clone.getChildren().size(); i++) {
            adjustClone(original.getChildren().get(i), clone.getChildren().get(i));
        }
    }

    public void setType(NodeType type) {
        this.type = type;
    }

    public NodeType getType() {
        return type;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public Object getContent() {
        return content;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ServiceNode> getChildren() {
        return children;
    }

    public void setParent(ServiceNode parent) {
        this.parent = parent;
    }

    public ServiceNode getParent() {
        return parent;
    }

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    /**
     * Says if the component is a simple component or not
     *
     * @return
     */
    public boolean isSimple() {
        // Parameters of WSDL services are judged by the namespace of their part's type, or else
        // its element; a missing part, or one with neither, counts as simple. For example a part
        // typed xsd:string is simple because its type's namespace is W3XSD.
        switch (type) {
            case InputParam:
            case OutputParam:
                switch (serviceDefinitionType) {
                    case Wsdl:
                        TPart part = (TPart) getContent();
                        if (part == null) {
                            return true;
                        } else if (part.getType() != null) {
                            return part.getType().getNamespaceURI().equals(W3XSD);
                        } else if (part.getElement() != null) {
                            return part.getElement().getNamespaceURI().equals(W3XSD);
                        }
                        return true;

                    // WADL parameters are judged by dataNamespace, which the create methods set
                    // from the parameter's type, and by namespace only when dataNamespace is null.
                    case Wadl:
                        if (getDataNamespace() != null) {
                            return getDataNamespace().equals(W3XSD);
                        }
                        return namespace.equals(W3XSD);
                    default:
                        return true;
                }
            case DataAttribute:
            case SimpleDataType:
                return true;
            // Other node types are simple only when their namespace is W3XSD; a null namespace
            // counts as complex.
            default:
                if (namespace != null) {
                    return namespace.equals(W3XSD);
                } else {
                    return false;
                }
        }
    }

    /**
     * Creates a ServiceTree starting from a WSDL file
     *
     * @param s
     * @param URL
     * @param externalXsdFiles
     * @return
     */
    public static ServiceNode createFromWsdl(TDefinitions s, String URL, List<String> externalXsdFiles) {
        // The target namespace serves as both namespace and name of the root; createTreeModel then
        // sets its type, label and content.
        if (s == null) {
            return null;
        }

        ServiceNode top = new ServiceNode();
        top.namespace = s.getTargetNamespace();
        top.name = s.getTargetNamespace();
        top.setServiceDefinitionType(ServiceDefinition.Wsdl);

        top.createTreeModel(s, URL, externalXsdFiles);

        return top;
    }

    /**
     * Creates a ServiceTree starting from a WADL file
     *
     * @param s
     * @param url
     * @param externalXsdFiles
     * @return
     */
    public static ServiceNode createFromWadl(Application s, String url, List<String> externalXsdFiles) {
        if (s == null) {
            return null;
        }

        // The name is the text after the last slash: "a/b/app.wadl" gives "app.wadl", a url with
        // no slash gives the whole url, and a url ending in a slash gives an empty name. The full
        // url becomes the namespace.
        int lastSeparator = url.lastIndexOf("/");
        if (lastSeparator < 0) {
            lastSeparator = 0;
        }

        String wadlnamespace = url;
        String wadlname = "";
        if (lastSeparator + 1 < url.length()) {
            wadlname = url.substring(url.lastIndexOf("/") + 1, url.length());
        }
        ServiceNode top = new ServiceNode();
        top.namespace = wadlnamespace;
        top.name = wadlname;
        top.setServiceDefinitionType(ServiceDefinition.Wadl);

        top.createTreeModel(s, wadlnamespace, externalXsdFiles);

        return top;
    }

    /**
     * Creates a ServiceTree starting from a XSD file
     *
     * @param s
     * @param URL
     * @param externalXsdFiles
     * @return
     */
    public static ServiceNode createFromXsd(Schema s, String URL, List<String> externalXsdFiles) {
        // Unlike the other factories, no definition type is set, so the root's stays null.
        if (s == null) {
            return null;
        }

        ServiceNode top = new ServiceNode();
        top.namespace = s.getTargetNamespace();
        top.name = s.getTargetNamespace();

        top.createTreeModel(s, URL, externalXsdFiles);

        return top;
    }

    /**
     * Adds a DataType node under typesNode and expands its content into it in a fixed order, all,
     * sequence, group, choice, complex content and then attributes; the deep clone relies on this
     * order being repeatable. Only entries whose class is exactly Attribute become nodes, so
     * attribute groups are skipped.
     */
    private void createComplexType(ComplexType complex, ServiceNode typesNode, GenerationStruct struct) {

        if (complex != null) {

            ServiceNode complexNode = new ServiceNode(
                    NodeType.DataType, complex, complex.getName(), complex.getName(), typesNode.getNamespace());
            complexNode.dataName = complex.getName();
            complexNode.parent = typesNode;
            typesNode.children.add(complexNode);


            createAll(complex.getAll(), complexNode, struct);

            createSequence(complex.getSequence(), complexNode, struct);

            createGroup(complex.getGroup(), complexNode, struct);

            createChoice(complex.getChoice(), complexNode, struct);

            createComplexContent(complex.getComplexContent(), complexNode, struct);


            for (Object o : complex.getAttributeOrAttributeGroup()) {

                if (o.getClass().equals(Attribute.class)) {
                    createAttribute((Attribute) o, complexNode, struct);
                }
            }

        }
    }

    /**
     * Generates a well formatted, pretty Element label
     *
     * @param typeNamespace
     * @param struct
     * @param elementName
     * @param typeName
     * @param minOccurs
     * @param maxOccurs
     * @return
     */
    private String createElementLabel(String typeNamespace, GenerationStruct struct,
            String elementName, String typeName, String minOccurs, String maxOccurs) {

        StringBuilder buffer = new StringBuilder();

        // The braced namespace prefix appears only for namespaces other than the root's and XSD:
        // element "id" of type xsd:int with maxOccurs "unbounded" gives "id (int)[1..unbounded]",
        // while type Addr from another namespace N gives "{N} addr (Addr)[1..1]".
        if (typeNamespace != null && !typeNamespace.equals(struct.getTargetNamespaceNode().namespace)
                && !typeNamespace.equals(W3XSD)) {
            buffer.append("{");
            buffer.append(typeNamespace);
            buffer.append("} ");
        }

        buffer.append(elementName);

        if (typeName != null && typeName.length() > 0) {
            buffer.append(" (");
            buffer.append(typeName);
            buffer.append(")");
        }

        // Missing bounds print as 1, the XML Schema default for both minOccurs and maxOccurs.
        if (minOccurs == null) {
            minOccurs = "1";
        }
        if (maxOccurs == null) {
            maxOccurs = "1";
        }
        buffer.append("[");
        buffer.append(minOccurs);
        buffer.append("..");
        buffer.append(maxOccurs);
        buffer.append("]");

        return buffer.toString();
    }

    /**
     * Generates a well formatted, pretty Attribute label
     *
     * @param typeNamespace
     * @param struct
     * @param elementName
     * @param typeName
     * @return
     */
    private String createAttributeLabel(String typeNamespace, GenerationStruct struct, String elementName, String typeName) {

        // Same prefix and type rules as element labels, without the occurrence range.
        StringBuilder buffer = new StringBuilder();

        if (typeNamespace != null && !typeNamespace.equals(struct.getTargetNamespaceNode().namespace)
                && !typeNamespace.equals(W3XSD)) {
            buffer.append("{");
            buffer.append(typeNamespace);
            buffer.append("} ");
        }

        buffer.append(elementName);

        if (typeName != null && typeName.length() > 0) {
            buffer.append(" (");
            buffer.append(typeName);
            buffer.append(")");
        }

        return buffer.toString();
    }

    /**
     * Dispatches on the exact class of each entry; anything other than Element, Choice or Group,
     * including subclasses, creates no node. Nested choices and groups add their elements straight
     * to node, so the tree holds no node for the compositor itself.
     */
    private void createElementOrChoiceOrGroup(List<Object> list, ServiceNode node, GenerationStruct struct) {

        for (Object o : list) {

            Class<?> objectClass = o.getClass();
            if (objectClass.equals(Element.class)) {
                Element e = (Element) o;
                createElement(e, node, struct);

            } else if (objectClass.equals(Choice.class)) {
                Choice c = (Choice) o;
                createChoice(c, node, struct);

            } else if (objectClass.equals(Group.class)) {
                Group g = (Group) o;
                createGroup(g, node, struct);
            }
        }
    }

    /**
     * The label combines part name, the message role taken from the JAXB element name and the
     * part's type or element local name: part "in" of type xsd:int inside an input gives "in
     * (input: int)". Only the local name goes into dataName; isSimple reads the namespace from the
     * stored part.
     */
    private void createOperationPart(TPart part, JAXBElement<?> el, ServiceNode.NodeType paramType, ServiceNode operationNode) {

        String partElementOrType = "";
        if (part.getType() != null) {
            partElementOrType = part.getType().getLocalPart();
        } else {
            partElementOrType = part.getElement().getLocalPart();
        }

        String labelNode = part.getName() + " (" + el.getName().getLocalPart() + ": "
                + partElementOrType + ")";
        ServiceNode paramNode = new ServiceNode(paramType, part, labelNode, part.getName(), operationNode.getNamespace());
        paramNode.setDataName(partElementOrType);
        operationNode.addChild(paramNode);
    }

    /**
     * Input, output and fault messages are looked up by local name in messageMap; a message not
     * yet in the map is skipped without error, which is why createTreeModel must meet message
     * declarations before the port type that uses them.
     */
    private void createParameters(TOperation operation, HashMap<String, TMessage> messageMap, ServiceNode operationNode) {

        for (JAXBElement<?> el : operation.getRest()) {

            Object o = el.getValue();
            if (o.getClass().equals(TParam.class)) {

                TParam param = (TParam) o;

                // Only an element whose local name is "output", in any case, yields output
                // parameters; every other TParam, such as input, yields input parameters.
                boolean output = (el.getName() != null && el.getName().getLocalPart().equalsIgnoreCase("output"));

                if (messageMap.containsKey(param.getMessage().getLocalPart())) {

                    TMessage msg = messageMap.get(param.getMessage().getLocalPart());
                    for (TPart part : msg.getPart()) {

                        if (output) {
                            createOperationPart(part, el, ServiceNode.NodeType.OutputParam, operationNode);
                        } else {
                            createOperationPart(part, el, ServiceNode.NodeType.InputParam, operationNode);

                        }
                    }
                }

            } else if (o.getClass().equals(TFault.class)) {
                TFault fault = (TFault) o;

                if (messageMap.containsKey(fault.getMessage().getLocalPart())) {

                    TMessage msg = messageMap.get(fault.getMessage().getLocalPart());

                    for (TPart part : msg.getPart()) {
                        createOperationPart(part, el, ServiceNode.NodeType.Fault, operationNode);
                    }
                }
            }
        }
    }

    /**
     * Runs three passes over one schema: first it records include, import and redefine locations
     * in externalXsdFiles without duplicates, then it builds nodes for the top-level components,
     * and last it resolves the extension and ref nodes queued during building. The passes must run
     * in this order because resolution searches typesNode, which must already hold every type.
     */
    private void createSchema(
            Schema s,
            ServiceNode typesNode,
            GenerationStruct struct,
            List<String> externalXsdFiles) {

        for (Object o : s.getSimpleTypeOrComplexTypeOrElement()) {

            String location = null;

            Class<?> elementClass = o.getClass();
            if (elementClass.equals(Include.class)) {
                Include include = (Include) o;

                location = include.getSchemaLocation();
            } else if (elementClass.equals(Import.class)) {
                Import imp = (Import) o;

                location = imp.getSchemaLocation();
            } else if (elementClass.equals(Redefine.class)) {
                Redefine red = (Redefine) o;

                location = red.getSchemaLocation();
                
                // Redefined components are built here in the first pass, ahead of the schema's own
                // components.
                for (Object obj : red.getAnnotationOrSimpleTypeOrComplexType()) {
                    createSimpleTypeOrComplexTypeOrElement(obj, typesNode, struct);
                }
            }

            if (location != null) {
                if (!externalXsdFiles.contains(location)) {
                    externalXsdFiles.add(location);
                }
            }
        }


        for (Object o : s.getSimpleTypeOrComplexTypeOrElement()) {

            createSimpleTypeOrComplexTypeOrElement(o, typesNode, struct);
        }

        // A queued node is the owner of an extension, and its first child is expected to be the
        // Extension node, whose label is the base type's name. The base is looked up by label
        // among DataType nodes; a base from another namespace carries a braced prefix in that
        // label and so is not found.
        for (ServiceNode toExtend : struct.getExtensionNodes()) {
            ServiceNode reference = toExtend.getChildren().get(0);

            ServiceNode resolved = typesNode.searchServiceNode(reference.getLabel(), NodeType.DataType);
            if (resolved != null) {
                // The base's members are shallow-cloned and replace the Extension node's children,
                // so the extension shows the inherited members; the clones' parents pointed at the
                // temporary clone, hence the reparenting loop.
                ServiceNode clone = (ServiceNode) resolved.clone();
                reference.getChildren().clear();
                reference.getChildren().addAll(clone.getChildren());

                for (ServiceNode child : reference.getChildren()) {
                    child.setParent(reference);
                }
            }
        }



        for (ServiceNode toResolve : struct.getReferences()) {

            // splitNamespace returns a two-slot array, so the branch below is taken for every ref
            // and the lookup goes through the namespace node whose content equals split[0]. When
            // no node matches, getNamespaceNode returns a fresh empty node, the search finds
            // nothing and the ref stays unresolved.
            String[] split = toResolve.splitNamespace(toResolve.getName(), struct);

            ServiceNode nsNode = typesNode;
            String nodeName = toResolve.getName();

            if (split.length == 2) {
                nsNode = struct.getNamespaceNode(split[0]);
                nodeName = split[1];
            }

            ServiceNode resolved = nsNode.searchServiceNodeByName(nodeName, NodeType.DataElement);
            if (resolved != null) {

                // The ref's own local name and namespace become the data type; if the referenced
                // element is simple its data type is copied instead.
                if (split[1] != null) {
                    toResolve.dataName = split[1];
                    toResolve.dataNamespace = nsNode.dataNamespace;
                }
                if (resolved.isSimple()) {
                    toResolve.dataName = resolved.dataName;
                    toResolve.dataNamespace = resolved.dataNamespace;

                }


                Element el = (Element) resolved.getContent();
                Element oldEl = (Element) toResolve.getContent();

                // The ref node takes the target's name and a label built from the target name, the
                // ref's local name and its own occurrence bounds; for example a ref "tns:item"
                // with maxOccurs "unbounded" gives "item (item)[1..unbounded]" when tns is the
                // root's namespace.
                toResolve.setName(resolved.getName());
                toResolve.setLabel(createElementLabel(split[0], struct, resolved.getName(), split[1], oldEl.getMinOccurs(), oldEl.getMaxOccurs()));

                toResolve.setType(NodeType.DataElement);
                toResolve.setNamespace(resolved.getNamespace());
            }
        }


    }

    /**
     * Dispatcher for top-level schema entries; only complex types, elements and simple types
     * produce nodes, by exact class.
     */
    private void createSimpleTypeOrComplexTypeOrElement(
            Object o,
            ServiceNode typesNode,
            GenerationStruct struct) {

        Class<?> objectClass = o.getClass();
        if (objectClass.equals(ComplexType.class)) {
            ComplexType ct = (ComplexType) o;
            createComplexType(ct, typesNode, struct);
        } else if (objectClass.equals(Element.class)) {
            Element e = (Element) o;
            createElement(e, typesNode, struct);
        } else if (objectClass.equals(SimpleType.class)) {
            SimpleType s = (SimpleType) o;
            createSimpleType(s, typesNode, struct);
        }
    }

    /**
     * A restriction and an extension under the same complex content both add to the same node,
     * restriction first.
     */
    private void createComplexContent(ComplexContent c, ServiceNode node, GenerationStruct struct) {

        if (c == null) {
            return;
        }

        createRestriction(c.getRestriction(), node, struct);
        createExtension(c.getExtension(), node, struct);
    }

    /**
     * The Extension node is named "extension" and labelled with the base reference; the owning
     * node, not the Extension node, is queued, since createSchema takes the owner's first child.
     * Members declared inside the extension itself are added to the owner after the Extension
     * node.
     */
    private void createExtension(Extension e, ServiceNode node, GenerationStruct struct) {

        if (e == null) {
            return;
        }

        String[] split = splitNamespace(e.getBase(), struct);
        //split[0] is the namespace
        //split[1] is the local name

        ServiceNode extensionNode = new ServiceNode(
                NodeType.Extension, e, getReferenceLabel(split, struct), "extension", split[0]);
        node.addChild(extensionNode);

        struct.getExtensionNodes().add(node);

        createSequence(e.getSequence(), node, struct);
        createGroup(e.getGroup(), node, struct);
        createChoice(e.getChoice(), node, struct);
    }

    /**
     * The restriction is not queued for resolution: its base only appears in the label, its
     * particles go to the owner, and only enumeration facets become children of the Restriction
     * node; other facets are ignored.
     */
    private void createRestriction(Restriction r, ServiceNode node, GenerationStruct struct) {

        if (r == null) {
            return;
        }

        String[] split = splitNamespace(r.getBase(), struct);
        //split[0] is the namespace
        //split[1] is the local name

        ServiceNode restrictionNode = new ServiceNode(
                NodeType.Restriction, r, getReferenceLabel(split, struct), "restriction", split[0]);
        node.addChild(restrictionNode);


        createSequence(r.getSequence(), node, struct);
        createGroup(r.getGroup(), node, struct);
        createChoice(r.getChoice(), node, struct);
        createSimpleType(r.getSimpleType(), node, struct);

        for (Object o : r.getMinInclusiveOrMinExclusiveOrMaxInclusive()) {

            if (o.getClass().equals(Enumeration.class)) {
                createEnumeration((Enumeration) o, restrictionNode, struct);
            }
        }
    }

    private void createEnumeration(Enumeration e, ServiceNode node, GenerationStruct struct) {
        if (e == null) {
            return;
        }

        // Both label and name are the enumerated value.
        ServiceNode enumeration = new ServiceNode(NodeType.Enumeration, e, e.getValue(), e.getValue(), node.getNamespace());
        node.addChild(enumeration);
    }

    /**
     * Splits a qualified name on colons: one token takes the root's namespace, two tokens map the
     * prefix through the struct to the namespace node and use its content, and an unmapped prefix
     * gives an empty namespace. For example "xsd:string" with xsd mapped gives {W3XSD, "string"};
     * an empty string or three tokens leave both slots null.
     */
    private String[] splitNamespace(String reference, GenerationStruct struct) {

        String[] toRet = new String[2];

        StringTokenizer tokenizer = new StringTokenizer(reference, ":");

        switch (tokenizer.countTokens()) {
            case 1:
                toRet[0] = struct.targetNamespace.getNamespace();
                toRet[1] = tokenizer.nextToken();
                break;

            case 2:
                ServiceNode extNamespaceNode = struct.getNamespaceMapping(tokenizer.nextToken());
                if (extNamespaceNode != null) {
                    toRet[0] = extNamespaceNode.content.toString();
                } else {
                    toRet[0] = "";
                }
                toRet[1] = tokenizer.nextToken();

                break;
        }

        return toRet;
    }

    /**
     * Label for an extension or restriction base, prefixed with the namespace in braces only when
     * it is neither the root's nor XSD.
     */
    private String getReferenceLabel(String[] split, GenerationStruct struct) {


        StringBuilder buffer = new StringBuilder();

        if (split[0] != null && !split[0].equals(struct.getTargetNamespaceNode().namespace)
                && !split[0].equals(W3XSD)) {
            buffer.append("{");
            buffer.append(split[0]);
            buffer.append("} ");
        }

        buffer.append(split[1]);

        return buffer.toString();
    }

    private void createSimpleType(SimpleType s, ServiceNode node, GenerationStruct struct) {

        if (s == null) {
            return;
        }

        // The restriction is built under the simple type node before that node is attached, so the
        // simple type's namespace comes from node.
        ServiceNode simpleTypeNode = new ServiceNode(
                NodeType.SimpleDataType, s, s.getName(), s.getName(), node.getNamespace());
        createRestriction(s.getRestriction(), simpleTypeNode, struct);
        node.addChild(simpleTypeNode);
    }

    /**
     * No node is created for the choice; its alternatives appear as plain siblings of the
     * surrounding content.
     */
    private void createChoice(Choice c, ServiceNode node, GenerationStruct struct) {

        if (c == null) {
            return;
        }

        createElementOrChoiceOrGroup(c.getElementOrGroupOrChoice(), node, struct);
    }

    /**
     * Only the group's inline all, sequence and choice are expanded into node; nothing here
     * follows a reference to a named group.
     */
    private void createGroup(Group g, ServiceNode node, GenerationStruct struct) {

        if (g == null) {
            return;
        }

        createAll(g.getAll(), node, struct);
        createSequence(g.getSequence(), node, struct);
        createChoice(g.getChoice(), node, struct);
    }

    private void createAll(All a, ServiceNode node, GenerationStruct struct) {

        if (a == null) {
            return;
        }

        for (Element e : a.getElement()) {

            createElement(e, node, struct);
        }
    }

    private void createSequence(Sequence s, ServiceNode node, GenerationStruct struct) {

        if (s == null) {
            return;
        }

        createElementOrChoiceOrGroup(s.getElementOrGroupOrChoice(), node, struct);
    }

    /**
     * Untyped elements pass an empty string, whose split is two nulls, so the label has no type
     * part and dataName stays null. A ref element's name is replaced by the ref text and queued
     * for createSchema; an anonymous complex type is named "complex content" on the parsed Element
     * so its DataType node has a label, and it is nested under the element node.
     */
    private void createElement(Element e, ServiceNode node, GenerationStruct struct) {

        if (e == null) {
            return;
        }

        String typeString = e.getType() == null ? "" : e.getType();
        String[] split = splitNamespace(typeString, struct);
        //split[0] is the namespace
        //split[1] is the local name

        String buffer = createElementLabel(split[0], struct, e.getName(), split[1], e.getMinOccurs(), e.getMaxOccurs());

        ServiceNode elementNode = new ServiceNode(NodeType.DataElement, e, buffer, e.getName(), split[0]);
        node.addChild(elementNode);

        if (e.getRef() != null) {
            elementNode.setName(e.getRef());
            struct.addReference(elementNode);
        }
        if (split[1] != null) {
            elementNode.dataName = split[1];
            elementNode.dataNamespace = split[0];
        }

        if (e.getComplexType() != null) {
            if (e.getComplexType().getName() == null) {
                e.getComplexType().setName("complex content");
            }
        }
        createComplexType(e.getComplexType(), elementNode, struct);
    }

    /**
     * The attribute's namespace is forced to W3XSD after construction, so its type namespace only
     * survives in the label; dataName keeps the type's local name.
     */
    private void createAttribute(Attribute a, ServiceNode node, GenerationStruct struct) {
        if (a == null) {
            return;
        }

        String typeString = a.getType() == null ? "" : a.getType();
        String[] split = splitNamespace(typeString, struct);
        //split[0] is the namespace
        //split[1] is the local name

        String buffer = createAttributeLabel(split[0], struct, a.getName(), split[1]);
        ServiceNode attributeNode = new ServiceNode(NodeType.DataAttribute, a, buffer, a.getName(), split[0]);
        attributeNode.setDataName(split[1]);
        attributeNode.setNamespace(W3XSD);

        node.addChild(attributeNode);


    }

    private void createTypes(TTypes types, ServiceNode top, GenerationStruct struct, List<String> externalXsdFiles) {

        // A types section with no content adds no node; otherwise all schemas in it share one
        // types node and the caller's struct, and non-schema entries are ignored.
        if (types.getAny().size() >= 1) {

            ServiceNode typesNode = new ServiceNode(
                    NodeType.DataTypeList, types.getAny(), "types", "types", top.getNamespace());
            top.addChild(typesNode);

            for (Object o : types.getAny()) {

                if (o.getClass().equals(Schema.class)) {
                    Schema s = (Schema) o;

                    createSchema(s, typesNode, struct, externalXsdFiles);
                }
            }

        }
    }

    public void createTreeModel(Schema s, String URL, List<String> externalXsdFiles) {
        if (s == null) {
            return;
        }

        // The root becomes a Namespace node labelled and named by the target namespace, with the
        // source URL as content.
        type = NodeType.Namespace;
        label = s.getTargetNamespace();
        name = s.getTargetNamespace();
        setContent(URL);

        GenerationStruct struct = new GenerationStruct();
        struct.setTargetNamespaceNode(this);

        // The empty alias maps to the root so unprefixed references fall back to it.
        struct.addNamespaceMapping("", this);
        for (int i = 0; i < s.getNamespaceAlias().size(); i++) {
            String alias = s.getNamespaceAlias().get(i);
            String value = s.getNamespaceValues().get(i);

            // getNamespaceNode returns the node already registered for this URI or a fresh one, so
            // two aliases for one URI share a node and namespaceList holds it once.
            ServiceNode namespaceNode = struct.getNamespaceNode(value);
            namespaceNode.setLabel(value);
            namespaceNode.setContent(value);
            namespaceNode.setType(NodeType.Namespace);

            struct.addNamespaceMapping(alias, namespaceNode);
        }
        ServiceNode typesNode = new ServiceNode(NodeType.DataTypeList, s, "types", "types", s.getTargetNamespace());
        this.addChild(typesNode);

        createSchema(s, typesNode, struct, externalXsdFiles);

        // Registered namespaces other than XSD and the root are added by URI, so externalXsdFiles
        // ends up holding both schema locations and namespace URIs.
        for (ServiceNode n : struct.namespaceList) {
            if (!n.getContent().equals(W3XSD)
                    && !n.equals(struct.getTargetNamespaceNode())
                    && !externalXsdFiles.contains(n.getContent().toString())) {
                externalXsdFiles.add(n.getContent().toString());
            }
        }


    }

    public void createTreeModel(TDefinitions definitions, String URL, List<String> externalXsdFiles) {

        if (definitions == null) {
            return;
        }

        String definitionsName = definitions.getName();
        if (definitionsName == null) {
            definitionsName = URL;
        }

        // Unlike the schema overload, name is not set here; createFromWsdl sets it before calling.
        type = NodeType.Namespace;
        label = definitions.getTargetNamespace();
        setContent(URL);


        GenerationStruct struct = new GenerationStruct();
        struct.setTargetNamespaceNode(this);

        struct.addNamespaceMapping("", this);
        for (int i = 0; i < definitions.getNamespaceAlias().size(); i++) {
            String alias = definitions.getNamespaceAlias().get(i);
            String value = definitions.getNamespaceValues().get(i);

            ServiceNode namespaceNode = struct.getNamespaceNode(value);
            namespaceNode.setLabel(value);
            namespaceNode.setContent(value);
            namespaceNode.setType(NodeType.Namespace);

            struct.addNamespaceMapping(alias, namespaceNode);
        }

        // messageMap holds messages by name, portMap the OperationList node built for each port
        // type, and bindingMap maps a SOAP binding's name to its port type's local name.
        HashMap<String, org.xmlsoap.schemas.wsdl.TMessage> messageMap = new HashMap<String, org.xmlsoap.schemas.wsdl.TMessage>();
        HashMap<String, ServiceNode> portMap = new HashMap<String, ServiceNode>();
        HashMap<String, String> bindingMap = new HashMap<String, String>();

        // A single pass in document order: a service only picks up port types whose binding
        // appeared earlier, operations only get parameters from messages already seen, and port
        // types reachable from no service are built but never attached.
        for (TDocumented documented : definitions.getAnyTopLevelOptionalElement()) {

            Class<?> documentedClass = documented.getClass();
            if (documentedClass.equals(org.xmlsoap.schemas.wsdl.TTypes.class)) {
                org.xmlsoap.schemas.wsdl.TTypes types = (TTypes) documented;

                createTypes(types, this, struct, externalXsdFiles);
            } else if (documentedClass.equals(TMessage.class)) {

                org.xmlsoap.schemas.wsdl.TMessage msg = (org.xmlsoap.schemas.wsdl.TMessage) documented;
                messageMap.put(msg.getName(), msg);

            } else if (documentedClass.equals(TPortType.class)) {

                TPortType portType = (org.xmlsoap.schemas.wsdl.TPortType) documented;
                ServiceNode port = new ServiceNode(NodeType.OperationList, portType, portType.getName(), portType.getName(), definitions.getTargetNamespace());
                portMap.put(portType.getName(), port);

                for (org.xmlsoap.schemas.wsdl.TOperation operation : portType.getOperation()) {
                    ServiceNode operationNode = new ServiceNode(
                            NodeType.Operation, operation, operation.getName(), operation.getName(), definitions.getTargetNamespace());
                    port.addChild(operationNode);

                    createParameters(operation, messageMap, operationNode);
                }

            } else if (documentedClass.equals(TService.class)) {

                TService service = (TService) documented;
                ServiceNode serviceNode = new ServiceNode(
                        NodeType.Service, service, service.getName(), service.getName(), definitions.getTargetNamespace());
                // For a WSDL service the source URL is kept in dataNamespace.
                serviceNode.dataNamespace = URL;


                addChild(serviceNode);

                for (TPort s : service.getPort()) {

                    String portName = bindingMap.get(s.getBinding().getLocalPart());
                    if (portName != null) {

                        if (portMap.containsKey(portName)) {
                            ServiceNode portNode = portMap.get(portName);
                            // The same OperationList node can be added under several services;
                            // addChild resets its parent each time, so it points to the last
                            // service.
                            serviceNode.addChild(portNode);
                        }
                    }
                }
            } else if (documentedClass.equals(TBinding.class)) {
                TBinding binding = (TBinding) documented;
                boolean toAdd = false;
                // A binding is recorded only when at least one of its extension elements has a
                // namespace URI containing the SOAP constant; other bindings are ignored.
                for (Object o : binding.getAny()) {
                    if (o instanceof org.w3c.dom.Element) {
                        org.w3c.dom.Element domElement = (org.w3c.dom.Element) o;

                        if (domElement.getNamespaceURI().contains(SOAP)) {
                            toAdd = true;
                        }
                    }
                }
                if (toAdd) {
                    bindingMap.put(binding.getName(), binding.getType().getLocalPart());
                }
            }
        }
        for (ServiceNode n : struct.namespaceList) {
            if (!n.getContent().equals(W3XSD)
                    && !n.equals(struct.getTargetNamespaceNode())
                    && !externalXsdFiles.contains(n.getContent().toString())) {
                externalXsdFiles.add(n.getContent().toString());
            }
        }
    }

    public void createTreeModel(Application a, String wadlnamespace, List<String> externalXsdFiles) {

        if (a == null) {
            return;
        }

        type = NodeType.Namespace;
        label = wadlnamespace;
        // The WADL root sets its definition type before adding children so addChild passes Wadl
        // down the tree, which isSimple needs for WADL parameters.
        serviceDefinitionType = ServiceDefinition.Wadl;
        setContent(wadlnamespace);

        GenerationStruct struct = new GenerationStruct();
        struct.setTargetNamespaceNode(this);
        for (int i = 0; i < a.getNamespaceAlias().size(); i++) {
            ServiceNode namespaceNode = struct.getNamespaceNode(a.getNamespaceValues().get(i));
            namespaceNode.setLabel(a.getNamespaceValues().get(i));
            namespaceNode.setContent(a.getNamespaceValues().get(i));
            namespaceNode.setType(NodeType.Namespace);

            struct.addNamespaceMapping(a.getNamespaceAlias().get(i), namespaceNode);
        }
        // Here the empty alias is mapped after the declared aliases, and grammars are built before
        // resources.
        struct.addNamespaceMapping("", this);

        createGrammars(a, wadlnamespace, externalXsdFiles, struct);

        for (Resources res : a.getResources()) {
            createResources(res, this);
        }
    }

    /**
     * Associates a the resources to a given service in service temp list
     *
     * @param r a reference to a Resources object
     * @param namespaceNode the node the service is added to
     */
    private void createResources(Resources r, ServiceNode namespaceNode) {

        if (r == null) {
            return;
        }

        // The display name is the last segment of the base with a trailing slash removed:
        // "a/b/api/" gives "api"; a base whose only slash is at index 0, such as "/api", is kept
        // whole. The service node's name is the full base.
        String prettyName = "";
        String start = r.getBase();
        if (start.endsWith("/")) {
            start = start.substring(0, start.length() - 1);
        }
        int lastSeparator = start.lastIndexOf("/");
        if (lastSeparator > 0) {
            prettyName = start.substring(lastSeparator + 1, start.length());
        } else {
            prettyName = start;
        }

        ServiceNode serviceNode = new ServiceNode(NodeType.Service, r, prettyName, r.getBase(), namespaceNode.getNamespace());
        namespaceNode.addChild(serviceNode);
        serviceNode.setDataNamespace(namespaceNode.getNamespace());
        for (Resource res : r.getResource()) {

            createResource(res, serviceNode);
        }
    }

    /**
     * Associates the resource to a given operation list in temp list
     *
     * @param r a reference to a Resource object
     * @param serviceNode the service node the operation list is added to
     */
    private void createResource(Resource r, ServiceNode serviceNode) {
        if (r == null) {
            return;
        }
        String prettyName = "";
        // Joins the path's non-template segments with underscores and trims the edges:
        // "/users/{id}/orders" splits into "", "users", "{id}", "orders", builds "_users_orders_",
        // and ends as "users_orders".
        if (r.getPath() != null) {

            String tokens[] = r.getPath().split("/");
            StringBuilder build = new StringBuilder();
            for (String s : tokens) {
                if (!s.startsWith("{")) {
                    build.append(s);
                    build.append("_");
                }
            }
            if (build.length() > 0 && build.charAt(0) == '_') {
                build.delete(0, 1);
            }
            if (build.length() > 0) {
                build.delete(build.length() - 1, build.length());
            }

            prettyName = build.toString();
        }
        ServiceNode opList = new ServiceNode(NodeType.OperationList, r, prettyName, r.getPath(), serviceNode.getNamespace());
        serviceNode.addChild(opList);
        
        // This list starts with the resource's parameters and is shared down the recursion; nested
        // resources add theirs and remove them afterwards, so each method receives the parameters
        // of all enclosing resources.
        List<Param> paramList = new ArrayList<Param>();
        if (r.getParam() != null) {
            paramList.addAll(r.getParam());
        }


        for (Object o : r.getMethodOrResource()) {
            if (o instanceof Method) {
                Method m = (Method) o;
                createMethod(m, opList, r.getPath(),paramList);

            } else if (o instanceof Resource) {

                Resource child = (Resource) o;
                // Nested resources get no OperationList of their own; their methods join the list
                // of the top-level resource.
                createResource(child, opList, r.getPath(),paramList);
            }
        }

    }

    private void createResource(Resource r, ServiceNode opList, String parentPath, List<Param> paramList) {

        if (r == null) {
            return;
        }

        // Paths are concatenated without adding a separator: "users" followed by a child path
        // "/{id}" gives "users/{id}".
        String path = parentPath + r.getPath();
        
        if (r.getParam() != null) {
            paramList.addAll(r.getParam());
        }


        for (Object o : r.getMethodOrResource()) {
            if (o instanceof Method) {

                Method m = (Method) o;

                createMethod(m, opList, path,paramList);
            } else if (o instanceof Resource) {

                Resource child = (Resource) o;

                createResource(child, opList, path,paramList);
            }
        }

        if (r.getParam() != null) {
            paramList.removeAll(r.getParam());
        }
    }

    /**
     * Associates the given method to the operation list in temp list
     *
     * @param m a reference to the method
     * @param opList an operation list
     */
    private void createMethod(Method m, ServiceNode opList, String path, List<Param> paramList) {
        if (m == null) {
            return;
        }

        // Without an id the name is the method name followed by the path's non-template segments:
        // GET on "users/{id}" gives "GETusers", and GET on "/users" gives "GET_users" because,
        // unlike createResource, no leading underscore is trimmed.
        String prettyName = m.getId();
        if (prettyName == null) {
            String tokens[] = path.split("/");
            StringBuilder build = new StringBuilder();
            for (String s : tokens) {
                if (!s.startsWith("{")) {
                    build.append(s);
                    build.append("_");
                }
            }
            if (build.length() > 0) {
                build.delete(build.length() - 1, build.length());
            }

            prettyName = m.getName() + build.toString();
        }
        ServiceNode operation = new ServiceNode(NodeType.Operation, m, prettyName, prettyName, opList.getNamespace());
        opList.addChild(operation);


        ServiceNode inputGroup = null;

        // The input group exists only when there is a request or inherited parameters; otherwise
        // inputGroup stays null and the parameter loop below has nothing to visit.
        if (m.getRequest() != null || paramList.size() > 0) {

            inputGroup = new ServiceNode(NodeType.ParameterList, "input",
                    "Parameter group: input", "input", operation.getNamespace());
            operation.addChild(inputGroup);
        }

        for (Param p : paramList) {
            createInputParameter(p, inputGroup);
        }

        if (m.getRequest() != null) {

            // Only the first text/xml representation is used; other media types are skipped.
            // Without an element it defaults to xsd string; an element with an empty namespace
            // takes the group's namespace, and element "order" in namespace N gives "order (input:
            // {N}order)".
            for (Representation repr : m.getRequest().getRepresentation()) {

                if (!repr.getMediaType().equals("text/xml")) {
                    continue;
                }

                String ptype = "string";
                String ptypeNamespace = W3XSD;

                if (repr.getElement() != null) {
                    ptype = repr.getElement().getLocalPart();
                    ptypeNamespace = repr.getElement().getNamespaceURI();
                    if (ptypeNamespace == null || "".equals(ptypeNamespace)) {
                        ptypeNamespace = inputGroup.getNamespace();
                    }
                }

                String plabel = "";
                if (ptypeNamespace.equals(W3XSD)) {
                    plabel = ptype + " (input: " + ptype + ")";
                } else {
                    plabel = ptype + " (input: {" + ptypeNamespace + "}" + ptype + ")";
                }
                ServiceNode inputParam = new ServiceNode(NodeType.InputParam, repr,
                        plabel, ptype, inputGroup.getNamespace());
                inputParam.setDataNamespace(ptypeNamespace);
                inputParam.setDataName(ptype);
                inputGroup.addChild(inputParam);
                break;
            }

            // Request parameters are added after the inherited parameters and the representation.
            for (Param p : m.getRequest().getParam()) {
                createInputParameter(p, inputGroup);
            }
        }
        // The output group is created only when the method declares at least one response; all
        // responses add to this one group.
        if (!(m.getResponse() == null) && !m.getResponse().isEmpty()) {

            ServiceNode outputGroup = new ServiceNode(NodeType.ParameterList, "output",
                    "Parameter group: output", "output", operation.getNamespace());
            operation.addChild(outputGroup);

            for (Response resp : m.getResponse()) {
                createResponse(resp, outputGroup);
            }

        }
    }

    private void createResponse(Response r, ServiceNode outputGroup) {
        if (r == null) {
            return;
        }

        if (!(r.getRepresentation() == null)) {

            for (Representation repr : r.getRepresentation()) {

                if (repr.getMediaType().equals("text/xml")) {

                    String ptype = "string";
                    String ptypeNamespace = W3XSD;

                    if (repr.getElement() != null) {
                        ptype = repr.getElement().getLocalPart();
                        ptypeNamespace = repr.getElement().getNamespaceURI();
                        if (ptypeNamespace == null || "".equals(ptypeNamespace)) {
                            ptypeNamespace = outputGroup.getNamespace();
                        }
                    }

                    String plabel = "";
                    if (ptypeNamespace.equals(W3XSD)) {
                        plabel = ptype + " (output: " + ptype + ")";
                    } else {
                        plabel = ptype + " (output: {" + ptypeNamespace + "}" + ptype + ")";
                    }
                    ServiceNode outputParam = new ServiceNode(NodeType.OutputParam, repr, plabel,
                            ptype, outputGroup.getNamespace());
                    outputParam.setDataNamespace(ptypeNamespace);
                    outputParam.setDataName(ptype);
                    outputGroup.addChild(outputParam);
                    break;
                } else if (repr.getMediaType().equals("*/*")) {
                    String ptype = "boolean";
                    String ptypeNamespace = W3XSD;

                    String plabel = ptype + " (output: " + ptype + ")";
                    ServiceNode outputParam = new ServiceNode(NodeType.OutputParam, repr, plabel,
                            "result", outputGroup.getNamespace());
                    outputParam.setDataNamespace(ptypeNamespace);
                    outputParam.setDataName(ptype);
                    outputGroup.addChild(outputParam);
                    break;
                }
            }
            for (Param p : r.getParam()) {
                createOutputParameter(p, outputGroup);
            }
        }
    }

    /**
     * An untyped parameter defaults to xsd string and an empty type namespace falls back to the
     * group's: parameter "limit" of type xsd:int is labelled "limit (input: int)", while type T in
     * namespace N gives "limit (input: {N}T)".
     */
    private void createInputParameter(Param p, ServiceNode inputGroup) {
        if (p == null) {
            return;
        }

        String ptype = "string";
        String ptypeNamespace = W3XSD;

        if (p.getType() != null) {
            ptype = p.getType().getLocalPart();
            ptypeNamespace = p.getType().getNamespaceURI();
            if (ptypeNamespace == null || "".equals(ptypeNamespace)) {
                ptypeNamespace = inputGroup.getNamespace();
            }
        }

        String plabel = "";
        if (ptypeNamespace.equals(W3XSD)) {
            plabel = p.getName() + " (input: " + ptype + ")";
        } else {
            plabel = p.getName() + " (input: {" + ptypeNamespace + "}" + ptype + ")";
        }
        ServiceNode inputParam = new ServiceNode(NodeType.InputParam, p, plabel,
                p.getName(), inputGroup.getNamespace());
        inputParam.setDataNamespace(ptypeNamespace);
        inputParam.setDataName(ptype);
        inputGroup.addChild(inputParam);
    }

    /**
     * Mirrors createInputParameter for response parameters, with "output" in the label.
     */
    private void createOutputParameter(Param p, ServiceNode outputGroup) {
        if (p == null) {
            return;
        }

        String ptype = "string";
        String ptypeNamespace = W3XSD;

        if (p.getType() != null) {
            ptype = p.getType().getLocalPart();
            ptypeNamespace = p.getType().getNamespaceURI();
            if (ptypeNamespace == null || "".equals(ptypeNamespace)) {
                ptypeNamespace = outputGroup.getNamespace();
            }
        }

        String plabel = "";
        if (ptypeNamespace.equals(W3XSD)) {
            plabel = p.getName() + " (output: " + ptype + ")";
        } else {
            plabel = p.getName() + " (output: {" + ptypeNamespace + "}" + ptype + ")";
        }

        ServiceNode outputParam = new ServiceNode(NodeType.OutputParam, p, plabel,
                p.getName(), outputGroup.getNamespace());
        outputParam.setDataNamespace(ptypeNamespace);
        outputParam.setDataName(ptype);
        outputGroup.addChild(outputParam);
    }

    /**
     * Creates the Grammars component
     *
     * @param a
     * @param wadlnamespace
     * @param externalXsdFiles
     * @param struct
     */
    private void createGrammars(Application a, String wadlnamespace,
            List<String> externalXsdFiles, GenerationStruct struct) {

        if (a.getGrammars() != null) {

            ServiceNode typesNode = new ServiceNode(NodeType.DataTypeList, a.getGrammars(),
                    "types", "types", wadlnamespace);
            this.addChild(typesNode);

            if (a.getGrammars().getInclude() != null) {
                String extUrl = "";
                String wadlBase = "";
                // Relative include references resolve against the WADL location minus its last
                // segment: with "a/b/app.wadl", "x.xsd" becomes "a/b/x.xsd" and "/x.xsd" becomes
                // "a/b/x.xsd", while http and https references are used unchanged.
                int wbs = wadlnamespace.lastIndexOf("/");
                if (wbs < 0) {
                    wadlBase = wadlnamespace;
                } else {
                    wadlBase = wadlnamespace.substring(0, wbs);
                }

                List<net.java.dev.wadl._2009._02.Include> includes = a.getGrammars().getInclude();
                for (net.java.dev.wadl._2009._02.Include include : includes) {
                    if (include.getHref() != null) {
                        if (include.getHref().startsWith("http://") || include.getHref().startsWith("https://")) {
                            extUrl = include.getHref();
                        } else if (include.getHref().startsWith("/")) {
                            extUrl = wadlBase + include.getHref();
                        } else {
                            extUrl = wadlBase + "/" + include.getHref();
                        }
                    }

                    try {
                        Schema s = XsdStructureFactory.openRemoteXsdlFile(extUrl);
                        if (s == null) {
                            continue;
                        }
                        // Each included schema gets its own struct; its aliases for its own target
                        // namespace, and the empty alias, map to the root so references to its own
                        // types resolve into this tree. Its target namespace is then replaced by
                        // the WADL namespace so labels omit the prefix for its types.
                        GenerationStruct extStruct = new GenerationStruct();

                        for (int i = 0; i < s.getNamespaceAlias().size(); i++) {
                            String alias = s.getNamespaceAlias().get(i);
                            String value = s.getNamespaceValues().get(i);

                            ServiceNode namespaceNode = extStruct.getNamespaceNode(value);
                            namespaceNode.setLabel(value);
                            namespaceNode.setContent(value);
                            namespaceNode.setType(NodeType.Namespace);

                            extStruct.addNamespaceMapping(alias, value.equals(s.getTargetNamespace()) ? this : namespaceNode);
                        }
                        extStruct.addNamespaceMapping("", this);
                        // The WADL's own alias for the included namespace is also mapped to the
                        // root in the main struct, so prefixed references in the WADL grammar
                        // resolve there.
                        int target = a.getNamespaceValues().indexOf(s.getTargetNamespace());
                        if (target >= 0) {
                            struct.addNamespaceMapping(a.getNamespaceAlias().get(target), this);
                        }
                        s.setTargetNamespace(wadlnamespace);
                        extStruct.setTargetNamespaceNode(this);
                        createSchema(s, typesNode, extStruct, externalXsdFiles);

                    } catch (MalformedURLException ex) {
                        // A malformed URL, a refused connection or a timeout is logged and the
                        // loop moves on to the next include.
                        Logger.getLogger(ServiceNode.class.getName()).log(Level.SEVERE, null, ex);
                    } catch (ConnectException ex) {
                        Logger.getLogger(ServiceNode.class.getName()).log(Level.SEVERE, null, ex);
                    } catch (SocketTimeoutException ex) {
                        Logger.getLogger(ServiceNode.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
            }

            if (a.getGrammars().getAny() != null) {
                // Inline schemas share the main struct, unlike included ones.
                for (Object o : a.getGrammars().getAny()) {
                    if (o.getClass().equals(Schema.class)) {
                        Schema s = (Schema) o;
                        int target = a.getNamespaceValues().indexOf(s.getTargetNamespace());
                        if (target >= 0) {
                            struct.addNamespaceMapping(a.getNamespaceAlias().get(target), this);
                        }
                        createSchema(s, typesNode, struct, externalXsdFiles);
                    }
                }
            }
        }
    }

    /**
     * Associates a node to this node
     *
     * @param node a reference to a ServiceNode
     */
    public void addChild(ServiceNode node) {

        // A null node is ignored, and a node equal to an existing child is silently dropped (see
        // equals).
        if (node == null) {
            return;
        }

        if (!children.contains(node)) {

            node.setParent(this);
            children.add(node);

            // Under any parent except a service repository the child takes the parent's definition
            // type and, when it has none, its namespace; under a repository it only gets the
            // definition type if it has none.
            if (this.getType() != NodeType.ServiceRepository) {
                node.setServiceDefinitionType(this.getServiceDefinitionType());
                if (node.getNamespace() == null) {
                    node.setNamespace(namespace);
                }
            }

            if (node.getServiceDefinitionType() == null) {
                node.setServiceDefinitionType(this.getServiceDefinitionType());
            }
        }

    }

    /**
     * Unlike addChild(node), there is no null check, the definition type is copied under any
     * parent, and position must lie between 0 and the current child count.
     */
    public void addChild(ServiceNode node, int position) {

        if (!children.contains(node)) {

            node.setParent(this);
            children.add(position, node);
            node.setServiceDefinitionType(this.getServiceDefinitionType());
            if (node.getNamespace() == null) {
                node.setNamespace(namespace);
            }
        }
    }

    public void setServiceDefinitionType(ServiceDefinition def) {

        this.serviceDefinitionType = def;
    }

    public ServiceDefinition getServiceDefinitionType() {
        return this.serviceDefinitionType;
    }

    public List<AnnotationNode> getAnnotations() {
        return annotations;
    }

    /**
     * Scratch state for one build: namespaces maps aliases to namespace nodes, namespaceList holds
     * each distinct node once in registration order, toExtend and references queue nodes for
     * createSchema, and targetNamespace is the root used for label prefixes and unprefixed names.
     */
    class GenerationStruct {

        private HashMap<String, ServiceNode> namespaces;
        private List<ServiceNode> namespaceList;
        private List<ServiceNode> toExtend;
        private List<ServiceNode> references;
        private ServiceNode targetNamespace;

        public GenerationStruct() {
            super();
            namespaces = new HashMap<String, ServiceNode>();
            namespaceList = new ArrayList<ServiceNode>();
            toExtend = new ArrayList<ServiceNode>();
            references = new ArrayList<ServiceNode>();
        }

        /**
         * A node goes into namespaceList only when no alias maps to it yet; a later mapping for
         * the same alias replaces the earlier one in the map.
         */
        public void addNamespaceMapping(String alias, ServiceNode n) {

            if (!namespaces.containsValue(n)) {
                namespaceList.add(n);
            }
            namespaces.put(alias, n);
        }

        /**
         * Returns null for an alias never mapped; splitNamespace turns that into an empty
         * namespace.
         */
        public ServiceNode getNamespaceMapping(String alias) {
            if (namespaces.containsKey(alias)) {
                return namespaces.get(alias);
            }
            return null;
        }

        /**
         * Linear search by content equality; when nothing matches, the fresh node returned is not
         * registered, so callers must map it themselves.
         */
        public ServiceNode getNamespaceNode(String namespace) {

            for (ServiceNode n : namespaceList) {
                if (n.content.equals(namespace)) {
                    return n;
                }
            }

            return new ServiceNode();
        }

        public void setTargetNamespaceNode(ServiceNode n) {
            targetNamespace = n;
        }

        public ServiceNode getTargetNamespaceNode() {
            return targetNamespace;
        }

        public List<ServiceNode> getExtensionNodes() {
            return toExtend;
        }

        public void addReference(ServiceNode reference) {
            references.add(reference);
        }

        public List<ServiceNode> getReferences() {
            return references;
        }
    }
}
