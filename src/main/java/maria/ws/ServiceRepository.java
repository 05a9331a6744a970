/*
 * Keeps a tree of service descriptions under one root node, whose top-level children are namespace
 * nodes built from WSDL, WADL and XSD documents. Definitions enter through addWsdlDefinition or
 * addWadlDefinition, which either append a new namespace node or merge into an equal existing one,
 * and then load any external schemas the definition refers to. getNamespace with loadRemote set
 * can also load a definition on demand, trying WSDL (remote, then local) before WADL. followPath
 * and followInvokeFunctionRef walk the tree by separated name paths, calling resolveType at each
 * step to swap an empty type reference for the matching entry in the namespace's DataTypeList
 * child. getServiceRepository returns one shared, lazily created instance, while
 * getLocalRepository returns a separate tree.
 */
package maria.ws;

import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.java.dev.wadl._2009._02.Application;

import org.xmlsoap.schemas.wsdl.TDefinitions;
import org.xmlsoap.schemas.wsdl.TOperation;
import org.xmlsoap.schemas.wsdl.TPart;
import org.xmlsoap.schemas.wsdl.TService;

import uri.xs.Attribute;
import uri.xs.ComplexType;
import uri.xs.Element;
import uri.xs.Schema;
import uri.xs.SimpleType;

/**
 * Every query and insertion works on the children of serviceRoot, so two instances never see each
 * other's nodes.
 */
public class ServiceRepository {

    /**
     * Outcome set by checkAndInsertService: New when no equal namespace node was present,
     * ExistingEquals when one was present and nothing was added to it, ExistingModified once any
     * type or child has been merged into it.
     */
    public enum CreationResult {

        New,
        ExistingEquals,
        ExistingModified,
        Failed
    }

    /**
     * Inner, non-static class, so each instance belongs to a repository. It carries the outcome,
     * the affected nodes and, for a matched node, its position among the root's children.
     */
    public class ServiceNodeCreationResult {

        /**
         * First entry is the new or matched service node; addExternalXsdFiles then appends the
         * namespace nodes of any schemas added as new root children.
         */
        private List<ServiceNode> newNodes = new ArrayList<ServiceNode>();
        private CreationResult result;
        /**
         * Only set when an equal node already existed; it stays 0 for a New result.
         */
        private int index;

        public List<ServiceNode> getServiceNodes() {
            return newNodes;
        }

        public CreationResult getResult() {
            return result;
        }

        public void setCreationResult(CreationResult res) {
            result = res;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
    /**
     * Shared instance handed out by getServiceRepository, created on its first call.
     */
    private static ServiceRepository singleton;
    /**
     * Root of the tree, with type ServiceRepository and no namespace; its children are the
     * namespace nodes that every lookup scans.
     */
    private ServiceNode serviceRoot = new ServiceNode(
            ServiceNode.NodeType.ServiceRepository,
            null,
            "Service repository",
            "Service repository",
            null);

    /**
     * Creates the shared repository on first use and returns the same object afterwards.
     */
    public static ServiceRepository getServiceRepository() {

        if (singleton == null) {
            singleton = new ServiceRepository();
        }

        return singleton;
    }

    /**
     * Returns a fresh repository with its own root. It is not stored in singleton, so nodes added
     * to it are not visible through getServiceRepository.
     */
    public static ServiceRepository getLocalRepository() {
        return new ServiceRepository();
    }

    private ServiceRepository() {
    }

    public ServiceNode getRoot() {
        return serviceRoot;
    }

    /**
     * A Namespace child matches when its label, name or content equals the given string, and the
     * first match wins. With no match and loadRemote set, the string is used as the location of a
     * definition to load, and the loaded node is added to the root before it is returned.
     */
    public ServiceNode getNamespace(String namespace, boolean loadRemote) {
        for (ServiceNode node : getChildren()) {
            if (node.getType() == ServiceNode.NodeType.Namespace
                    && (node.getLabel().equals(namespace)
                    || node.getName().equals(namespace)
                    || node.getContent().equals(namespace))) {
                return node;
            }
        }

        if (!loadRemote) {
            return null;
        }

        ServiceNode node = null;
        // createFromWsdl or createFromWadl fills this list with the locations of schemas the
        // definition refers to; they are loaded only after the node has been attached.
        List<String> externalXsds = new ArrayList();
        //if we got here it means that we do not have this node in memory but we can try to load it

        //first we try to load it as a WSDL, remote and then local
        try {
            // Any exception in the WSDL attempt is dropped here, so the WADL attempt below still
            // runs.
            TDefinitions def = WsdlStructureFactory.openRemoteWsdlFile(namespace);
            if (def == null) {
                def = WsdlStructureFactory.openLocalWsdlFile(namespace);
            }

            if (def != null) {
                node = ServiceNode.createFromWsdl(def, namespace, externalXsds);
            }
        } catch (Exception e) {
        }

        if (node == null) {
            //if node is null we try also with a WADL
            try {
                Application def = WadlStructureFactory.openRemoteWadlFile(namespace);
                if (def == null) {
                    // The same string is passed as both arguments of the local WADL lookup.
                    def = WadlStructureFactory.openLocalWadlFile(namespace, namespace);
                }

                if (def != null) {
                    node = ServiceNode.createFromWadl(def, namespace, externalXsds);
                }
            } catch (Exception e) {
                Logger.getLogger(ServiceRepository.class.getName()).log(Level.SEVERE, null, e);
            }
        }

        if (node != null) {
            // The definition type is read before the node is attached to the root and written back
            // afterwards, so it holds the same value after addChild as before.
            ServiceNode.ServiceDefinition def = node.getServiceDefinitionType();
            serviceRoot.addChild(node);
            node.setServiceDefinitionType(def);

            // The size is read again on every pass, so locations that createFromXsd appends to
            // externalXsds while this loop runs are loaded as well.
            for (int i = 0; i < externalXsds.size(); i++) {
                try {
                    Schema xsd = XsdStructureFactory.openRemoteXsdlFile(externalXsds.get(i));
                    ServiceNode xsdNode = ServiceNode.createFromXsd(xsd, externalXsds.get(i), externalXsds);
                    serviceRoot.addChild(xsdNode);
                } catch (MalformedURLException ex) {
                    Logger.getLogger(ServiceRepository.class.getName()).log(Level.SEVERE, null, ex);
                } catch (ConnectException ex) {
                    Logger.getLogger(ServiceRepository.class.getName()).log(Level.SEVERE, null, ex);
                } catch (SocketTimeoutException ex) {
                    Logger.getLogger(ServiceRepository.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }

        return node;
    }

    /**
     * Turns a reference string into the chain of nodes it names, trying namespaces in root order
     * and returning the first hit; an empty list means nothing matched.
     */
    public List<ServiceNode> followInvokeFunctionRef(String ref) {
        ArrayList<ServiceNode> toReturn = new ArrayList<ServiceNode>();

        String reference = ref;

        for (ServiceNode level1 : serviceRoot.getChildren()) {
            switch (level1.getServiceDefinitionType()) {

                case Wsdl:

                    if (level1.getType() == ServiceNode.NodeType.Namespace) {
                        if (ref.startsWith(level1.getName())) {
                            // String.replace removes every occurrence of the name plus "/", not
                            // only the leading one. Example: name "ns" and ref "ns/Svc/op" give
                            // followPath(level1, "Svc/op", "/").
                            String followingRef = ref.replace(level1.getName() + "/", "");

                            // A null result means the path did not fit this namespace, so the scan
                            // moves on to the next one.
                            List<ServiceNode> fl = followPath(level1, followingRef, "/");

                            if (fl != null) {
                                return fl;
                            }
                        }
                    }
                    break;

                case Wadl:
                    if (level1.getType() == ServiceNode.NodeType.Namespace) {
                        for (ServiceNode level2 : level1.getChildren()) {

                            String serviceName = level2.getName();
                            if (level2.getType() == ServiceNode.NodeType.Service) {
                                // Example: service name "api" and ref "api/users" leave "users",
                                // which becomes "/users" and must equal a child's name exactly. On
                                // a match the list is namespace, service, resource.
                                if (ref.startsWith(serviceName)) {
                                    reference = ref.substring(serviceName.length());

                                    if (!reference.startsWith("/")) {
                                        reference = "/" + reference;
                                    }

                                    for (ServiceNode level3 : level2.getChildren()) {
                                        if (level3.getName().equals(reference)) {
                                            toReturn.add(level1);
                                            toReturn.add(level2);
                                            toReturn.add(level3);
                                            return toReturn;
                                        }
                                    }
                                }
                            }


                        }
                    }
                    break;
            }
        }

        return toReturn;

    }

    /**
     * Looks only at nodes already in memory and never loads a definition.
     */
    public ServiceNode getNamespace(String namespace) {
        return getNamespace(namespace, false);
    }

    /**
     * Returns the first DataTypeList child of the namespace, or null when the namespace is null or
     * has none.
     */
    public ServiceNode searchDataTypeList(ServiceNode namespaceNode) {
        int i = 0;
        ServiceNode currentNode;
        ServiceNode dataNode = null;

        if (namespaceNode == null) {
            return null;
        }
        // i is advanced only when the current child does not match, so the loop exits with
        // dataNode holding the first match.
        while ((dataNode == null) && (i < namespaceNode.getChildren().size())) {
            currentNode = namespaceNode.getChildren().get(i);

            if (currentNode.getType() == ServiceNode.NodeType.DataTypeList) {
                dataNode = currentNode;
            } else {
                i++;
            }
        }

        return dataNode;
    }

    /**
     * Appends straight to the root without checking for an equal node already present.
     */
    public void addChild(ServiceNode child) {
        serviceRoot.addChild(child);
    }

    public List<ServiceNode> getChildren() {
        return serviceRoot.getChildren();
    }

    /**
     * A node that is simple or already has children counts as resolved and is returned unchanged.
     * Otherwise the type is looked up by data name in the DataTypeList of its namespace (in memory
     * only), and the node itself is returned when no type is found.
     */
    public ServiceNode resolveType(ServiceNode toResolve) {
        if (toResolve.isSimple() || toResolve.getChildren().size() > 0) {
            return toResolve;
        }

        ServiceNode namespaceNode = getNamespace(toResolve.getNamespace());
        ServiceNode dataListNode = searchDataTypeList(namespaceNode);
        ServiceNode dataType = searchDataType(toResolve, dataListNode);

        if (dataType != null) {
            return dataType;
        } else {
            return toResolve;
        }
    }

    /**
     * Returns the nodes from start to the last segment, with start first, or null as soon as a
     * segment cannot be matched. The separator goes to String.split, which reads it as a regular
     * expression.
     */
    public List<ServiceNode> followPath(ServiceNode start, String path, String separator) {
        String[] split = path.split(separator);
        List<String> realPath = new ArrayList(split.length);
        for (String s : split) {
            // "complex content" segments are dropped because the walk below steps into such
            // wrapper nodes by itself.
            if (!s.equals("complex content")) {
                realPath.add(s);
            }
        }

        List<ServiceNode> toReturn = new ArrayList<ServiceNode>();
        ServiceNode current = start;
        toReturn.add(start);


        int index = 0;

        //we need to skip input and output or input param, output param
        if (realPath.size() > 0) {

            // A child named "input" is preferred and consumes one segment. Failing that, an
            // InputParam named like the second segment consumes two. Example: "input/order/id"
            // with no "input" child but an InputParam "order" continues from "id". The loop does
            // not break, so the last matching child wins.
            if (realPath.get(0).equals("input")) {
                ServiceNode next = null;

                for (ServiceNode child : current.getChildren()) {
                    if (child.getName().equals("input")) {
                        next = child;
                        index = 1;
                    }
                }

                if (next == null && realPath.size() > 1) {
                    for (ServiceNode child : current.getChildren()) {
                        if (child.getType() == ServiceNode.NodeType.InputParam) {
                            if (child.getName().equals(realPath.get(1))) {
                                next = child;
                                index = 2;
                            }
                        }
                    }

                }

                // If neither form matched, index stays 0 and "input" is then looked for as an
                // ordinary segment.
                if (next != null) {
                    current = next;
                    toReturn.add(current);
                }
            } else if (realPath.get(0).equals("output")) {
                ServiceNode next = null;

                for (ServiceNode child : current.getChildren()) {
                    if (child.getName().equals("output")) {
                        next = child;
                        index = 1;
                    }
                }

                if (next == null && realPath.size() > 1) {
                    for (ServiceNode child : current.getChildren()) {
                        if (child.getType() == ServiceNode.NodeType.OutputParam) {
                            if (child.getName().equals(realPath.get(1))) {
                                next = child;
                                index = 2;
                            }
                        }
                    }

                }

                if (next != null) {
                    current = next;
                    toReturn.add(current);
                }
            }

        }

        // Each step resolves the current node's type, unwraps a single "complex content" child,
        // and then needs a child whose name equals the segment exactly, taking the first such
        // child.
        for (int i = index; i < realPath.size(); i++) {
            String s = realPath.get(i);
            current = resolveType(current);

            if (current.getChildren().size() == 1 && current.getChildren().get(0).getLabel().equals("complex content")) {
                current = current.getChildren().get(0);
            }

            // A node with no children even after resolution cannot hold the segment, so the whole
            // path fails.
            if (current.getChildren().isEmpty()) {
                return null;
            }

            ServiceNode next = null;

            for (ServiceNode child : current.getChildren()) {
                if (child.getName() != null && child.getName().equals(s)) {
                    next = child;
                    break;
                }
            }

            if (next == null) {
                return null;
            } else {
                current = next;
                toReturn.add(current);
            }

        }

        return toReturn;


    }

    /**
     * Walks up from node to its first Namespace ancestor, putting each name plus the separator in
     * front. Example: op under Service S in namespace "ns" with "/" builds "S/op/", then
     * "ns/S/op/", and returns "ns/S/op". The prefix is the namespace node's getNamespace value,
     * not its name.
     */
    public String createFullPath(ServiceNode node, String separator) {
        StringBuilder build = new StringBuilder();

        ServiceNode current = node;
        while (current.getType() != ServiceNode.NodeType.Namespace && current != null) {
            build.insert(0, separator);
            build.insert(0, current.getName());
            current = current.getParent();
        }

        build.insert(0, separator);
        build.insert(0, current.getNamespace());

        // Drops the last character, the separator left at the end by the inserts above.
        build.delete(build.length() - 1, build.length());

        return build.toString();
    }

    /**
     * Builds a path relative to start by walking up from end until it reaches start, a Namespace
     * node or null. Example: "id" under "order" under op gives "order/id/", then "op/order/id/",
     * and returns "op/order/id". start's name is added in front even when the walk stopped at a
     * Namespace node.
     */
    public String createPath(ServiceNode start, ServiceNode end, String separator) {
        StringBuilder build = new StringBuilder();


        ServiceNode current = end;
        while (current.getType() != ServiceNode.NodeType.Namespace
                && current != start
                && current != null) {
            build.insert(0, separator);
            build.insert(0, current.getName());
            current = current.getParent();
        }

        build.insert(0, separator);
        build.insert(0, start.getName());

        build.delete(build.length() - 1, build.length());

        return build.toString();
    }

    /**
     * Builds a namespace node from the parsed WADL and its URL, collects the external schema
     * locations it refers to, and merges the node into the repository.
     */
    public ServiceNodeCreationResult addWadlDefinition(Application s, String URL) {
        ServiceNodeCreationResult result = new ServiceNodeCreationResult();

        List<String> externalXsdFiles = new ArrayList();
        ServiceNode service = ServiceNode.createFromWadl(s, URL, externalXsdFiles);

        checkAndInsertService(service, result, externalXsdFiles);
        return result;
    }

    /**
     * Same as addWadlDefinition, but builds the node from a parsed WSDL.
     */
    public ServiceNodeCreationResult addWsdlDefinition(TDefinitions s, String URL) {
        ServiceNodeCreationResult result = new ServiceNodeCreationResult();
        List<String> externalXsdFiles = new ArrayList();
        ServiceNode service = ServiceNode.createFromWsdl(s, URL, externalXsdFiles);

        checkAndInsertService(service, result, externalXsdFiles);
        return result;

    }

    /**
     * Membership uses ServiceNode.equals through contains and indexOf. In the existing branch,
     * both nodes must have at least one child, since the first child of each is read as a possible
     * DataTypeList.
     */
    private void checkAndInsertService(ServiceNode service, ServiceNodeCreationResult result, List<String> externalXsdFiles) {

        if (!getChildren().contains(service)) {
            result.setCreationResult(CreationResult.New);
            addChild(service);
            result.getServiceNodes().add(service);
        } else {
            // Starts as ExistingEquals and becomes ExistingModified as soon as anything is added
            // below.
            result.setCreationResult(CreationResult.ExistingEquals);
            int index = getChildren().indexOf(service);
            result.setIndex(index);
            ServiceNode existing = getChildren().get(index);
            result.getServiceNodes().add(existing);


            int servStart = 0;
            int newServStart = 0;
            ServiceNode typeNode = existing.getChildren().get(0);
            ServiceNode newTypeNode = service.getChildren().get(0);

            if (typeNode.getType() == ServiceNode.NodeType.DataTypeList) {
                servStart++;
            }
            if (newTypeNode.getType() == ServiceNode.NodeType.DataTypeList) {
                newServStart++;
            }

            // Both have type lists: new types missing from the old list are appended. Only the new
            // one has a list: it is inserted at position 0, so the type list stays the first
            // child. Only the old one has a list: nothing changes here.
            if (newServStart == 1) {
                if (servStart == 1) {
                    for (ServiceNode type : newTypeNode.getChildren()) {
                        if (!typeNode.getChildren().contains(type)) {
                            typeNode.addChild(type);
                            result.setCreationResult(CreationResult.ExistingModified);
                        }
                    }
                } else {
                    existing.addChild(newTypeNode, 0);
                    result.setCreationResult(CreationResult.ExistingModified);
                }
            }

            // Starts after the new type list, if there is one. Example: existing [types, S1] and
            // new [types', S1, S2] append S2 and give ExistingModified.
            for (int i = newServStart; i < service.getChildren().size(); i++) {
                ServiceNode current = service.getChildren().get(i);

                if (!existing.getChildren().contains(current)) {
                    existing.addChild(current);
                    result.setCreationResult(CreationResult.ExistingModified);
                }
            }
        }

        // An unchanged re-add loads no external schemas.
        if (result.getResult() == CreationResult.New || result.getResult() == CreationResult.ExistingModified) {
            addExternalXsdFiles(externalXsdFiles, result);
        }
    }

    /**
     * Loads each referenced schema that is not yet the content of a root child. The size is read
     * again on every pass, so locations that createFromXsd appends during the loop are handled
     * too.
     */
    private void addExternalXsdFiles(List<String> externalXsdFiles, ServiceNodeCreationResult result) {
        for (int i = 0; i < externalXsdFiles.size(); i++) {
            String ext = externalXsdFiles.get(i);

            boolean found = false;//check if we already added this file

            for (ServiceNode n : getChildren()) {
                if (n.getContent().equals(ext)) {
                    found = true;
                }
            }

            if (!found) {
                try {
                    Schema schema = XsdStructureFactory.openRemoteXsdlFile(ext);

                    if (schema != null) {

                        // A missing target namespace is filled in before the node is built, so the
                        // code below always has a non-null value.
                        if (schema.getTargetNamespace() == null) {
                            schema.setTargetNamespace("");
                        }

                        ServiceNode schemaNode = ServiceNode.createFromXsd(schema, ext, externalXsdFiles);
                        if (schemaNode != null) {
                            // Looks in memory only. A schema with a new namespace becomes a root
                            // child and is reported in the result. Otherwise its types are
                            // appended, without a duplicate check, to the first child of the
                            // existing namespace node and are not reported.
                            ServiceNode namespaceNode = getNamespace(schemaNode.getNamespace());

                            if (namespaceNode == null) {
                                addChild(schemaNode);
                                result.getServiceNodes().add(schemaNode);

                            } else {
                                ServiceNode typeNode = namespaceNode.getChildren().get(0);
                                for (ServiceNode child : schemaNode.getChildren().get(0).getChildren()) {
                                    typeNode.addChild(child);
                                }
                            }
                        }
                    }
                } catch (MalformedURLException ex) {
                    Logger.getLogger(ServiceRepository.class.getName()).log(
                            Level.SEVERE, null, ex);

                } catch (ConnectException ex) {
                    Logger.getLogger(ServiceRepository.class.getName()).log(
                            Level.SEVERE, null, ex);

                } catch (SocketTimeoutException ex) {
                    Logger.getLogger(ServiceRepository.class.getName()).log(
                            Level.SEVERE, null, ex);

                } catch (Exception ex) {
                    Logger.getLogger(ServiceRepository.class.getName()).log(
                            Level.SEVERE, null, ex);

                }


            }
        }
    }

    /**
     * Adds an already parsed schema the same way addExternalXsdFiles adds one it loaded, with
     * namespace passed as its location. Schemas that it refers to go into a throwaway list and are
     * not loaded.
     */
    public void addXsd(Schema schema, String namespace) {

        if (schema != null) {

            if (schema.getTargetNamespace() == null) {
                schema.setTargetNamespace("");
            }

            ServiceNode schemaNode = ServiceNode.createFromXsd(schema, namespace, new ArrayList());
            if (schemaNode != null) {
                ServiceNode namespaceNode = getNamespace(schemaNode.getNamespace());

                if (namespaceNode == null) {
                    addChild(schemaNode);
                } else {
                    ServiceNode typeNode = namespaceNode.getChildren().get(0);
                    for (ServiceNode child : schemaNode.getChildren().get(0).getChildren()) {
                        typeNode.addChild(child);
                    }
                }
            }
        }

    }

    /**
     * Returns the first InputParam or OutputParam child whose part name equals name, or null. The
     * content of such children must be a TPart, or the cast throws.
     */
    public ServiceNode searchParameter(String name, ServiceNode parGroup) {
        ServiceNode toRet = null;

        for (int i = 0; i < parGroup.getChildren().size() && toRet == null; i++) {
            ServiceNode parNode = parGroup.getChildren().get(i);

            if (parNode.getType() == ServiceNode.NodeType.InputParam || parNode.getType() == ServiceNode.NodeType.OutputParam) {
                TPart parameter = (TPart) parNode.getContent();
                if (parameter.getName().equals(name)) {
                    toRet = parNode;
                }
            }
        }
        return toRet;
    }

    /**
     * Same as the two-argument form, but only children of the given node type are considered.
     */
    public ServiceNode searchParameter(String name, ServiceNode parGroup, ServiceNode.NodeType type) {
        ServiceNode toRet = null;

        for (int i = 0; i < parGroup.getChildren().size() && toRet == null; i++) {
            ServiceNode parNode = parGroup.getChildren().get(i);

            if (parNode.getType() == type) {
                TPart parameter = (TPart) parNode.getContent();
                if (parameter.getName().equals(name)) {
                    toRet = parNode;
                }
            }
        }
        return toRet;
    }

    /**
     * Finds the ParameterList child whose string content equals name. If there is none, it creates
     * one with that content and the operation's namespace, and appends it, so repeated calls with
     * the same name return the same node.
     */
    public ServiceNode searchOrCreateParameterGroup(String name, ServiceNode operation) {
        ServiceNode toRet = null;

        for (int i = 0; i < operation.getChildren().size() && toRet == null; i++) {
            ServiceNode parameterGroupNode = operation.getChildren().get(i);
            if (parameterGroupNode.getType() == ServiceNode.NodeType.ParameterList) {
                String parameterGroupName = (String) parameterGroupNode.getContent();
                if (parameterGroupName.equals(name)) {
                    toRet = parameterGroupNode;
                }
            }
        }

        if (toRet == null) {
            toRet = new ServiceNode(ServiceNode.NodeType.ParameterList,
                    name,
                    "Parameter group: " + name,
                    name,
                    operation.getNamespace());

            operation.addChild(toRet);
        }

        return toRet;
    }

    /**
     * Searches two levels, OperationList children of the service and then their Operation
     * children. Only WSDL operations are compared by name; other definition types fall through the
     * switch.
     */
    public ServiceNode searchOperationNode(String name, ServiceNode service) {
        ServiceNode toRet = null;

        for (int i = 0; i < service.getChildren().size() && toRet == null; i++) {
            ServiceNode port = service.getChildren().get(i);
            if (port.getType() == ServiceNode.NodeType.OperationList) {
                for (int j = 0; j < port.getChildren().size() && toRet == null; j++) {

                    ServiceNode operationNode = port.getChildren().get(j);
                    if (operationNode.getType() == ServiceNode.NodeType.Operation) {
                        switch (operationNode.getServiceDefinitionType()) {
                            case Wsdl:
                                TOperation op = (TOperation) operationNode.getContent();
                                if (op.getName().equals(name)) {
                                    toRet = operationNode;
                                }
                                break;
                        }
                    }
                }
            }
        }

        return toRet;
    }

    /**
     * Returns the first Service child whose TService name equals name, or null.
     */
    public ServiceNode searchServiceNode(String name, ServiceNode namespace) {
        ServiceNode toRet = null;

        for (int j = 0; j < namespace.getChildren().size() && toRet == null; j++) {
            ServiceNode node = namespace.getChildren().get(j);
            if (node.getType() == ServiceNode.NodeType.Service) {
                TService service = (TService) node.getContent();
                if (service.getName().equals(name)) {
                    toRet = node;
                }
            }
        }

        return toRet;
    }

    /**
     * The name-only overloads pass a null toResolve; those that take a node use its data name.
     * When not given, deep search is true.
     */
    public ServiceNode searchDataType(String name, ServiceNode current) {
        return searchDataType((ServiceNode) null, name, current);
    }

    public ServiceNode searchDataType(String name, ServiceNode current, boolean deepSearchIntoElements) {
        return searchDataType((ServiceNode) null, name, current, deepSearchIntoElements);
    }

    public ServiceNode searchDataType(ServiceNode toResolve, ServiceNode current, boolean deepSearchIntoElements) {
        return searchDataType(toResolve, toResolve.getDataName(), current,deepSearchIntoElements);
    }

    public ServiceNode searchDataType(ServiceNode toResolve, ServiceNode current) {
        return searchDataType(toResolve, toResolve.getDataName(), current);
    }

    private ServiceNode searchDataType(ServiceNode toResolve, String name, ServiceNode current) {
        return searchDataType(toResolve, name, current,true);
    }

    /**
     * Scans current's children in order until one matches, skipping toResolve so that a reference
     * never resolves to itself. Returns null when current is null or nothing matches.
     */
    private ServiceNode searchDataType(ServiceNode toResolve, String name, ServiceNode current, boolean deepSearch) {
        int j = 0;
        ServiceNode node, base;
        ServiceNode next = null;

        if (current == null) {
            return null;
        }
        while (j < current.getChildren().size() && next == null) {
            node = current.getChildren().get(j);
            

            if (node != toResolve) {
                switch (node.getType()) {
                    // Extension nodes are searched recursively with the same arguments.
                    case Extension:
                        base = searchDataType(toResolve, name, node, deepSearch);
                        
                        if (base != null) {
                            next = base;
                        }
                        break;
                    case DataElement:
                        Element e = (Element) node.getContent();
                        
                        if (e.getName().equals(name)) {
                            if (!deepSearch) {
                                next = node;
                                // This break leaves only the switch; the while loop then ends
                                // because next is set.
                                break;
                            }
                            // In deep mode, an element matches only if it is simple or has
                            // children, so an empty reference element with the same name is passed
                            // over.
                            if (node.isSimple() || !node.getChildren().isEmpty()) {
                                next = node;
                            }
                        }
                        break;
                    case DataAttribute:
                        Attribute a = (Attribute) node.getContent();
                        // Attributes, like simple types below, match either toResolve's data name
                        // or the given name.
                        if (toResolve != null && a.getName().equals(toResolve.getDataName())) {
                            next = node;
                        }
                        if (a.getName().equals(name)) {
                            next = node;
                        }
                        break;
                    case SimpleDataType:
                        SimpleType s = (SimpleType) node.getContent();
                        if (toResolve != null && s.getName().equals(toResolve.getDataName())) {
                            next = node;
                        }
                        if (s.getName().equals(name)) {
                            next = node;
                        }

                        break;
                    case DataType:
                        ComplexType c = (ComplexType) node.getContent();
                        // a "complex content" wrapper restarts the scan inside it
                        if (c.getName().equals("complex content")) {
                            current = node;
                            // Set to -1 so that the j++ below starts the scan at index 0 of the
                            // wrapper; the wrapper's own name is still compared first.
                            j = -1;
                        }
                        if (c.getName().equals(name)) {
                            next = node;
                        }
                        break;
                }
            }
            j++;
        }

        return next;
    }
}
