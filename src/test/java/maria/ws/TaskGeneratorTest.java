/*
 * Checks that TaskGenerator turns an imported WSDL service into a task tree with one choice
 * subtree per operation, and records bindings between each Execute task and its operation's
 * parameter paths. Every test calls importService first, so the repository's earlier node for that
 * namespace, along with the annotations another test attached to it, is dropped before annotating
 * afresh. Annotations added before generateTaskModel steer the result: an authentication reference
 * moves the referenced operation ahead of a "Level 2" node, and a pick-from-list relation reorders
 * operations and replaces Enter tasks. The first test also saves the model and reopens it.
 */
package maria.ws;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import maria.task.TaskModelRecord;
import maria.task.Taskd;
import maria.task.Taskd.TaskCategory;
import maria.task.Taskd.TaskType;
import maria.task.Taskd.TemporalOperator;

/** A CTT task model generated from an imported WSDL service, saved and opened again. */
public class TaskGeneratorTest {

    /**
     * Namespace labels by which importService finds and removes an earlier import of each WSDL.
     */
    static final String ORDERS = "urn:maria:test:orders";
    static final String LIBRARY = "urn:maria:test:library";

    /** Imports a WSDL of the test resources afresh (dropping an earlier import) and gives its Service node. */
    public static ServiceNode importService(String resource, String namespace) throws Exception {
        ServiceRepository repo = ServiceRepository.getServiceRepository();
        // The repository comes from a static accessor and can hold an import from an earlier test,
        // so the node with the same namespace label is removed first.
        repo.getChildren().removeIf(n -> namespace.equals(n.getLabel()));
        // openLocalWsdlFile takes a file-system path, so the classpath URL is converted; a missing
        // resource makes getResource return null and toURI throw.
        String path = Paths.get(TaskGeneratorTest.class.getResource(resource).toURI()).toString();
        ServiceNode ns = repo.addWsdlDefinition(WsdlStructureFactory.openLocalWsdlFile(path), path).getServiceNodes().get(0);
        // Takes the first child of type Service; get() throws NoSuchElementException when the WSDL
        // declares none.
        return ns.getChildren().stream().filter(c -> c.getType() == ServiceNode.NodeType.Service).findFirst().get();
    }

    /**
     * Returns the first child with that name; get() throws when none matches, which fails the
     * calling test.
     */
    public static ServiceNode child(ServiceNode node, String name) {
        return node.getChildren().stream().filter(c -> name.equals(c.getName())).findFirst().get();
    }

    /** The task tree, one line per task: name, category, operator, iteration. */
    static String outline(Taskd t, String indent) {
        // getTaskCategory yields a TaskType and getType a TaskCategory, as the assertions below
        // show, so an Execute step prints e.g. "Execute placeOrder System/None EnablingInfo"; each
        // level adds two spaces of indent.
        StringBuilder b = new StringBuilder(indent + t.getName() + " " + t.getTaskCategory() + "/" + t.getType() + " "
                + t.getTemporalOperator() + (t.isIterative() ? " *" : "") + "\n");
        t.getChildren().forEach(c -> b.append(outline(c, indent + "  ")));
        return b.toString();
    }

    static List<String> names(List<Taskd> tasks) {
        return tasks.stream().map(Taskd::getName).toList();
    }

    /** "function task path" of each parameter descriptor of a binding. */
    static Set<String> descriptors(TaskOperationBinding b) {
        // A binding without a task prints "null" in the middle; the TreeSet sorts and merges
        // entries, so comparisons ignore descriptor order.
        return b.getParameterDescriptors().stream().map(d -> d.getTaskFunction() + " "
                + (d.getTask() == null ? null : d.getTask().getName()) + " " + d.getPath())
                .collect(Collectors.toCollection(TreeSet::new));
    }

    @Test
    void generatesEnterInvokeExecuteOutputTasksAndSavesTheModel(@TempDir Path dir) throws Exception {
        ServiceNode service = importService("/ws/orders.wsdl", ORDERS);
        TaskGenerator generator = new TaskGenerator();
        // getGeneratedTask and getBindings are read only after generateTaskModel has run.
        generator.generateTaskModel(service);
        Taskd root = generator.getGeneratedTask();

        assertEquals("OrderService", root.getName());
        assertEquals(Set.of("placeOrder", "getOrderStatus"), Set.copyOf(names(root.getChildren())));
        for (String op : List.of("placeOrder", "getOrderStatus")) {
            Taskd opTask = root.searchTask(op);
            assertEquals(TemporalOperator.Choice, opTask.getTemporalOperator());
            List<Taskd> steps = opTask.getChildren();
            // Index 0 is the Enter step, whose name depends on the parameters; the Output name
            // keeps its two spaces as generated.
            assertEquals(List.of("Invoke " + op, "Execute " + op, "Output  " + op), names(steps.subList(1, 4)));
            assertEquals(List.of(TaskCategory.Edit, TaskCategory.Control, TaskCategory.None, TaskCategory.Visualize),
                    steps.stream().map(Taskd::getType).toList());
            assertEquals(List.of(TaskType.Interaction, TaskType.Interaction, TaskType.System, TaskType.System),
                    steps.stream().map(Taskd::getTaskCategory).toList());
            // Only the first three steps are checked: each enables the next with EnablingInfo,
            // while the Output step's operator is left open.
            assertEquals(List.of(TemporalOperator.EnablingInfo, TemporalOperator.EnablingInfo, TemporalOperator.EnablingInfo),
                    steps.subList(0, 3).stream().map(Taskd::getTemporalOperator).toList());
        }
        // A single simple parameter gives a leaf Enter task named by operation and element.
        assertEquals("Enter getOrderStatus orderId", root.searchTask("getOrderStatus").getChild(0).getName());
        // a complex parameter is a tree of enter tasks, one per simple element
        Taskd input = root.searchTask("placeOrder").getChild(0);
        // A complex element is named with an underscore ("placeOrder_order"), a simple one with a
        // space.
        assertEquals(List.of("Enter placeOrder_order", "Enter placeOrder express"), names(input.getChildren()));
        assertEquals(List.of("Enter placeOrder product", "Enter placeOrder quantity", "Enter placeOrder_shipTo"),
                names(input.getChild(0).getChildren()));
        assertEquals(List.of("Enter placeOrder street", "Enter placeOrder city"),
                names(root.searchTask("Enter placeOrder_shipTo").getChildren()));

        // toMap throws on a repeated task name, so this also checks that each Execute task has
        // exactly one binding.
        Map<String, TaskOperationBinding> bindings = generator.getBindings().stream()
                .collect(Collectors.toMap(b -> b.getTask().getName(), b -> b));
        assertEquals(Set.of("Execute placeOrder", "Execute getOrderStatus"), bindings.keySet());
        TaskOperationBinding place = bindings.get("Execute placeOrder");
        // assertSame: the binding holds the repository's own operation node, found through the
        // port.
        assertSame(child(child(service, "OrderPortType"), "placeOrder"), place.getOperation());
        assertSame(root.searchTask("Execute placeOrder"), place.getTask());
        // Composite and leaf Enter tasks both get Input descriptors; paths join element names with
        // "/" under "input" or "output".
        assertEquals(Set.of("Input Enter placeOrder product input/order/product",
                "Input Enter placeOrder quantity input/order/quantity",
                "Input Enter placeOrder street input/order/shipTo/street",
                "Input Enter placeOrder city input/order/shipTo/city",
                "Input Enter placeOrder_shipTo input/order/shipTo", "Input Enter placeOrder_order input/order",
                "Input Enter placeOrder express input/express", "Output Output  placeOrder output/orderId"),
                descriptors(place));
        assertEquals(Set.of("Input Enter getOrderStatus orderId input/orderId", "Output Output  getOrderStatus output/status"),
                descriptors(bindings.get("Execute getOrderStatus")));

        Path file = dir.resolve("orders-ctt.xml");
        // Saves the generated root's task object under the model name, then reads it back by file
        // URI.
        Taskd.saveTaskModel(root.getTaskObject(), "orders-ctt", file.toFile());
        TaskModelRecord reopened = Taskd.instantiate(file.toUri().toString());
        assertEquals("orders-ctt", reopened.getTaskModelName());
        // Comparing outlines checks that names, type, category, operator and iteration all survive
        // the round trip.
        assertEquals(outline(root, ""), outline(reopened.getRootTask(), ""));
    }

    @Test
    void anAuthenticationOperationComesFirstAndTheOthersOnTheNextLevel() throws Exception {
        ServiceNode service = importService("/ws/orders.wsdl", ORDERS);
        ServiceNode port = child(service, "OrderPortType");
        // The authentication annotation is attached to getOrderStatus and references placeOrder,
        // so placeOrder must come first.
        AnnotationNode auth = new AnnotationNode(AnnotationNode.NodeType.OperationAuthentication, null, "auth");
        auth.getChildren().add(new AnnotationNode(AnnotationNode.NodeType.Reference, child(port, "placeOrder"), "placeOrder"));
        child(port, "getOrderStatus").getAnnotations().add(auth);

        TaskGenerator generator = new TaskGenerator();
        generator.generateTaskModel(service);
        Taskd root = generator.getGeneratedTask();

        assertEquals(List.of("placeOrder", "Level 2"), names(root.getChildren()));
        // EnablingInfo on the first child means "Level 2" is reached only after placeOrder.
        assertEquals(TemporalOperator.EnablingInfo, root.getChild(0).getTemporalOperator());
        assertEquals(List.of("getOrderStatus"), names(root.getChild(1).getChildren()));
        // Only the referenced operation's Execute task becomes a Login task.
        assertEquals(TaskCategory.Login, root.searchTask("Execute placeOrder").getType());
        assertEquals(TaskCategory.None, root.searchTask("Execute getOrderStatus").getType());
        // "Level 2" adds no binding; each operation still has one.
        assertEquals(2, generator.getBindings().size());
    }

    /** A "pick from list" relation to the node whose result lists the values. */
    static AnnotationNode pickFromList(ServiceNode source) {
        AnnotationNode pick = new AnnotationNode(AnnotationNode.NodeType.SemanticDataTypeRelation, null, "relation");
        // The attribute text marks the relation as a pick from list; the Reference child names the
        // node whose result supplies the values.
        pick.getAttributes().add("pick from list");
        pick.getChildren().add(new AnnotationNode(AnnotationNode.NodeType.Reference, source, source.getName()));
        return pick;
    }

    @Test
    void aParameterPickedFromAListComesAfterTheOperationThatListsTheValues() throws Exception {
        ServiceNode service = importService("/ws/library.wsdl", LIBRARY);
        ServiceNode port = child(service, "LibraryPortType");
        ServiceNode findBooks = child(port, "findBooks");
        // borrowBook itself carries no annotation: its parameter and the type of a field name findBooks
        child(child(port, "borrowBook"), "bookId").getAnnotations().add(pickFromList(findBooks));
        // Data types sit under the namespace node, the Service node's parent, beside the services.
        child(child(service.getParent(), "types"), "BookRef").getAnnotations().add(pickFromList(findBooks));

        TaskGenerator generator = new TaskGenerator();
        generator.generateTaskModel(service);
        Taskd root = generator.getGeneratedTask();

        // A "pick from string" task follows findBooks and comes before "Level 2", which holds
        // borrowBook.
        assertEquals(List.of("findBooks", "pick from string", "Level 2"), names(root.getChildren()));
        assertEquals(List.of("borrowBook"), names(root.getChild(2).getChildren()));
        // The BookRef field "book" has no Enter task under the loan, since its value is picked
        // from findBooks' result.
        assertEquals(List.of("Enter borrowBook reader", "Enter borrowBook_card", "Enter borrowBook days"),
                names(root.searchTask("Enter borrowBook_loan").getChildren()));
        Map<String, TaskOperationBinding> bindings = generator.getBindings().stream()
                .collect(Collectors.toMap(b -> b.getTask().getName(), b -> b));
        // the list gives the path of the books' first id, not of the complex fields passed on the way
        assertEquals(Set.of("Input Enter findBooks query input/query", "Output Output  findBooks output/books",
                "Output pick from string output/books/id"), descriptors(bindings.get("Execute findBooks")));
        // the card's one field is named by its element, and the fields after it keep their own paths
        assertEquals(Set.of("Input pick from string input/bookId", "Input pick from string input/loan/book",
                "Input Enter borrowBook reader input/loan/reader", "Input Enter borrowBook_card input/loan/card/holder",
                "Input Enter borrowBook name input/loan/card/holder/name",
                "Input Enter borrowBook number input/loan/card/holder/number",
                "Input Enter borrowBook days input/loan/days", "Input Enter borrowBook_loan input/loan",
                "Output Output  borrowBook output/due"), descriptors(bindings.get("Execute borrowBook")));
    }

    @Test
    void aPickFromListNamingADataTypeLeavesTheParametersToEnter() throws Exception {
        ServiceNode service = importService("/ws/library.wsdl", LIBRARY);
        ServiceNode port = child(service, "LibraryPortType");
        ServiceNode types = child(service.getParent(), "types");
        // These relations reference data type nodes rather than an operation, so no operation
        // lists the values.
        child(child(port, "borrowBook"), "bookId").getAnnotations().add(pickFromList(child(child(types, "Book"), "id")));
        child(types, "BookRef").getAnnotations().add(pickFromList(child(types, "Book")));

        TaskGenerator generator = new TaskGenerator();
        generator.generateTaskModel(service);

        Set<String> borrow = descriptors(generator.getBindings().stream()
                .filter(b -> b.getTask().getName().equals("Execute borrowBook")).findFirst().get());
        // Both parameters therefore stay ordinary Enter tasks bound to their own paths.
        assertTrue(borrow.contains("Input Enter borrowBook bookId input/bookId"));
        assertTrue(borrow.contains("Input Enter borrowBook_book input/loan/book"));
    }
}
