/*
 * Checks that task-operation bindings made by TaskGenerator from the orders WSDL survive
 * saveBindingsToXml and openBindingsFromXml. Loading resolves each saved entry against a given
 * task tree and the shared service repository, so the tests compare loaded bindings by identity:
 * operations must be the very repository nodes, and tasks must be the nodes of the tree passed in.
 * Wrongly named tasks, operations or namespaces are reported as TaskNotFound, and unreadable XML
 * as Failed. Tests that add repository nodes remove them again, since the repository is a
 * singleton shared by all test classes.
 */
package maria.ws;

import static maria.ws.TaskGeneratorTest.ORDERS;
import static maria.ws.TaskGeneratorTest.descriptors;
import static maria.ws.TaskGeneratorTest.importService;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import maria.task.Taskd;
import maria.ws.TaskOperationBinding.BindingLoadState;

/** Task-operation bindings saved to XML and loaded back onto a reopened task model. */
class TaskOperationBindingTest {

    /**
     * Keys bindings by task name; Collectors.toMap throws IllegalStateException on a repeated key,
     * so two bindings for one task would fail the test here instead of one hiding the other.
     */
    static Map<String, TaskOperationBinding> byTask(List<TaskOperationBinding> bindings) {
        return bindings.stream().collect(Collectors.toMap(b -> b.getTask().getName(), b -> b));
    }

    @Test
    void savedBindingsLoadOntoTheReopenedTaskModel(@TempDir Path dir) throws Exception {
        TaskGenerator generator = new TaskGenerator();
        generator.generateTaskModel(importService("/ws/orders.wsdl", ORDERS));
        Taskd root = generator.getGeneratedTask();
        // Takes the first Output descriptor of getOrderStatus and gives it a condition, greater
        // than "3", so the saved file has a conditional descriptor to read back; the end of the
        // test expects it at path output/status.
        ParameterDescriptor status = byTask(generator.getBindings()).get("Execute getOrderStatus").getParameterDescriptors()
                .stream().filter(d -> d.getTaskFunction() == TaskOperationBinding.TaskFunction.Output).findFirst().get();
        status.setConditional(true);
        status.setOperator(ParameterDescriptor.Operator.GreaterThan);
        status.setValue("3");

        // The task model goes to its own file and is reopened, so the loaded bindings get fresh
        // Taskd objects to attach to; the assertSame checks below tell those apart from the
        // generator's tasks.
        Path ctt = dir.resolve("orders-ctt.xml");
        Path file = dir.resolve("orders-bindings.xml");
        Taskd.saveTaskModel(root.getTaskObject(), "orders-ctt", ctt.toFile());
        assertTrue(TaskOperationBinding.saveBindingsToXml(generator.getBindings(), file.toString()));
        Taskd reopened = Taskd.instantiate(ctt.toUri().toString()).getRootTask();
        List<TaskOperationBinding> loaded = new ArrayList<>();
        // The loader fills the list passed in and reports its outcome as a state rather than by
        // throwing.
        assertEquals(BindingLoadState.Ok, TaskOperationBinding.openBindingsFromXml(file.toString(), reopened, loaded));

        Map<String, TaskOperationBinding> generated = byTask(generator.getBindings());
        Map<String, TaskOperationBinding> read = byTask(loaded);
        assertEquals(generated.keySet(), read.keySet());
        for (String task : generated.keySet()) {
            TaskOperationBinding b = read.get(task);
            // Same instance, not an equal copy: the operation is looked up in the repository
            // rather than built anew.
            assertSame(generated.get(task).getOperation(), b.getOperation());
            // Each loaded task is the node of that name in the reopened tree, and it is now marked
            // as a web-service system task.
            assertSame(reopened.searchTask(task), b.getTask());
            assertTrue(b.getTask().isWsSystemTask());
            assertEquals(descriptors(generated.get(task)), descriptors(b));
            // Maps each descriptor path of the generated binding to its parameter element; toMap
            // throws on a repeated path, so the test requires paths to be unique within a binding.
            Map<String, ServiceNode> elements = generated.get(task).getParameterDescriptors().stream()
                    .collect(Collectors.toMap(ParameterDescriptor::getPath, ParameterDescriptor::getParameterElement));
            for (ParameterDescriptor d : b.getParameterDescriptors()) {
                // Descriptor tasks are also rebound into the reopened tree, while each parameter
                // element is the same node as in the generated binding.
                assertSame(reopened.searchTask(d.getTask().getName()), d.getTask());
                assertSame(elements.get(d.getPath()), d.getParameterElement());
            }
        }
        // A task of the reopened model that no binding names is not marked as a web-service system
        // task.
        assertFalse(reopened.searchTask("Output  placeOrder").isWsSystemTask());
        ParameterDescriptor conditional = read.get("Execute getOrderStatus").getParameterDescriptors().stream()
                .filter(ParameterDescriptor::getConditional).findFirst().get();
        assertEquals("output/status", conditional.getPath());
        assertEquals(ParameterDescriptor.Operator.GreaterThan, conditional.getOperator());
        assertEquals("3", conditional.getValue());
    }

    @Test
    void bindingsNamingWhatIsNotThereAreReported(@TempDir Path dir) throws Exception {
        TaskGenerator generator = new TaskGenerator();
        generator.generateTaskModel(importService("/ws/orders.wsdl", ORDERS));
        Taskd root = generator.getGeneratedTask();
        Path file = dir.resolve("bindings.xml");
        TaskOperationBinding.saveBindingsToXml(generator.getBindings(), file.toString());
        String saved = Files.readString(file);

        // The bound task is renamed to one absent from the tree: the load reports TaskNotFound but
        // still fills the list with the entry it could resolve, so one bad entry does not stop the
        // rest.
        Files.writeString(file, saved.replace("task=\"Execute placeOrder\"", "task=\"Execute cancelOrder\""));
        List<TaskOperationBinding> loaded = new ArrayList<>();
        assertEquals(BindingLoadState.TaskNotFound, TaskOperationBinding.openBindingsFromXml(file.toString(), root, loaded));
        assertEquals(List.of("Execute getOrderStatus"), loaded.stream().map(b -> b.getTask().getName()).toList());

        // An unknown operation, or a namespace that no repository node has, is reported with the
        // same TaskNotFound state.
        Files.writeString(file, saved.replace("operation=\"placeOrder\"", "operation=\"cancelOrder\""));
        assertEquals(BindingLoadState.TaskNotFound, TaskOperationBinding.openBindingsFromXml(file.toString(), root, new ArrayList<>()));
        Files.writeString(file, saved.replace("namespace=\"" + ORDERS + "\"", "namespace=\"urn:elsewhere\""));
        assertEquals(BindingLoadState.TaskNotFound, TaskOperationBinding.openBindingsFromXml(file.toString(), root, new ArrayList<>()));

        // A truncated document cannot be parsed at all, which gives Failed rather than
        // TaskNotFound.
        Files.writeString(file, "<bindingList");
        assertEquals(BindingLoadState.Failed, TaskOperationBinding.openBindingsFromXml(file.toString(), root, new ArrayList<>()));
    }

    @Test
    void aBindingLoadsTheOperationOfItsOwnService(@TempDir Path dir) throws Exception {
        // the same port type in two namespaces: the bindings of the second must not load onto the first
        importService("/ws/orders.wsdl", ORDERS);
        // The orders WSDL is copied with its namespace replaced, so both namespaces hold a
        // service, a port type and operations of the same names.
        String second = "urn:maria:test:orders:v2";
        String wsdl = Files.readString(Paths.get(getClass().getResource("/ws/orders.wsdl").toURI())).replace(ORDERS, second);
        Files.createDirectories(dir.resolve("v2"));
        Files.writeString(dir.resolve("v2/orders.wsdl"), wsdl);
        ServiceRepository repo = ServiceRepository.getServiceRepository();
        // Drops a namespace left by an earlier run so this import builds fresh nodes; the same
        // removal at the end restores the shared repository.
        repo.getChildren().removeIf(n -> second.equals(n.getLabel()));
        ServiceNode namespace = repo.addWsdlDefinition(WsdlStructureFactory.openLocalWsdlFile(dir.resolve("v2/orders.wsdl").toString()),
                dir.resolve("v2/orders.wsdl").toString()).getServiceNodes().get(0);
        TaskGenerator generator = new TaskGenerator();
        generator.generateTaskModel(TaskGeneratorTest.child(namespace, "OrderService"));

        Path file = dir.resolve("bindings.xml");
        TaskOperationBinding.saveBindingsToXml(generator.getBindings(), file.toString());
        List<TaskOperationBinding> loaded = new ArrayList<>();
        // The bindings are saved and loaded onto the v2 task model; each operation found must come
        // from the v2 namespace, not from the first namespace with the same names.
        assertEquals(BindingLoadState.Ok, TaskOperationBinding.openBindingsFromXml(file.toString(), generator.getGeneratedTask(), loaded));
        for (TaskOperationBinding b : loaded) {
            assertEquals(second, b.getOperation().getNamespace());
        }
        repo.getChildren().removeIf(n -> second.equals(n.getLabel()));
    }

    @Test
    void aBindingOfAnOperationRightUnderItsServiceLoadsBack(@TempDir Path dir) throws Exception {
        ServiceNode service = importService("/ws/orders.wsdl", ORDERS);
        // An operation hung directly under the service node, with no port type node between them
        // as the generated ones have.
        ServiceNode operation = new ServiceNode(ServiceNode.NodeType.Operation, null, "cancelOrder", "cancelOrder", ORDERS);
        service.addChild(operation);
        Taskd task = new Taskd("Execute cancelOrder", "", "Application Task");

        Path file = dir.resolve("bindings.xml");
        assertTrue(TaskOperationBinding.saveBindingsToXml(List.of(new TaskOperationBinding(task, operation)), file.toString()));
        List<TaskOperationBinding> loaded = new ArrayList<>();
        // The task itself serves as the root to search, so the load resolves it without a
        // generated task tree.
        assertEquals(BindingLoadState.Ok, TaskOperationBinding.openBindingsFromXml(file.toString(), task, loaded));
        assertSame(operation, loaded.get(0).getOperation());
        // Removes the added operation so the shared service node stays as imported for other
        // tests.
        service.getChildren().remove(operation);
    }
}
