/*
 * Runs the generation pipeline, from an imported WSDL or WADL service (or a task model read from a
 * file) through task generation and presentation task sets to the AUI, and inspects the resulting
 * JAXB objects: presentations, interactors and their data references, the schema of the data
 * model, external functions, connections, event scripts, and the id!path log. Annotations are
 * attached to service nodes before generate, which is also used by the display tests. The service
 * repository is shared across imports, which is why importWadl removes an earlier import of the
 * same file first. Helpers flatten the grouping trees of the presentations so that interactors can
 * be found by class and by id suffix.
 */
package maria.ws;

import static maria.ws.TaskGeneratorTest.ORDERS;
import static maria.ws.TaskGeneratorTest.child;
import static maria.ws.TaskGeneratorTest.importService;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.pelvadex.servfaceannotationmodel.v1_2.annotations.AppearanceChangeAction;
import org.pelvadex.servfaceannotationmodel.v1_2.annotations.AppearanceChangeRule;
import org.pelvadex.servfaceannotationmodel.v1_2.annotations.Expression;
import org.pelvadex.servfaceannotationmodel.v1_2.annotations.MultimediaFeedback;
import org.pelvadex.servfaceannotationmodel.v1_2.annotations.TextFeedback;
import org.pelvadex.servfaceannotationmodel.v1_2.annotations.Unit;
import org.pelvadex.servfaceannotationmodel.v1_2.annotations.Units;
import org.pelvadex.servfaceannotationmodel.v1_2.annotations.VisualProperty;

import it.cnr.isti.giove.aui.ActivationHandlerType;
import it.cnr.isti.giove.aui.ActivatorType;
import it.cnr.isti.giove.aui.BinaryOperationGroup;
import it.cnr.isti.giove.aui.BinaryOperationLiteral;
import it.cnr.isti.giove.aui.BoolOperatorValueType;
import it.cnr.isti.giove.aui.ChangePropertyType;
import it.cnr.isti.giove.aui.ChoiceElementType;
import it.cnr.isti.giove.aui.ConditionalConnType;
import it.cnr.isti.giove.aui.DescriptionType;
import it.cnr.isti.giove.aui.ElementaryConnType;
import it.cnr.isti.giove.aui.ExternalFunctionEnum;
import it.cnr.isti.giove.aui.ExternalFunctionType;
import it.cnr.isti.giove.aui.GroupingType;
import it.cnr.isti.giove.aui.IfType;
import it.cnr.isti.giove.aui.InterfaceType;
import it.cnr.isti.giove.aui.InvokeFunctionType;
import it.cnr.isti.giove.aui.NumericalEditFullType;
import it.cnr.isti.giove.aui.PresentationType;
import it.cnr.isti.giove.aui.PropertyConditionGroup;
import it.cnr.isti.giove.aui.PropertyConditionLiteral;
import it.cnr.isti.giove.aui.SequenceType;
import it.cnr.isti.giove.aui.SingleChoiceType;
import it.cnr.isti.giove.aui.TextEditType;
import maria.task.Simulator;
import maria.task.Taskd;
import uri.xs.ComplexType;
import uri.xs.Element;
import uri.xs.Schema;

/** An AUI generated from a simulated task model and the bindings of an imported service. */
public class AuiGeneratorTest {

    /**
     * The namespace given to importService for the rooms WSDL; log lines and function references
     * use it.
     */
    static final String ROOMS = "urn:maria:test:rooms";

    /** WSDL import -> task model -> presentation task sets -> AUI, logging to the given file. */
    public static InterfaceType generate(ServiceNode service, Path log) {
        // The steps run in a fixed order. generateTaskModel fills the task and the bindings read
        // below, calculatePTS must run before the generator reads the simulator's presentation
        // task sets, and setCttFileName must be set before generateAui, which writes the log
        // there.
        TaskGenerator generator = new TaskGenerator();
        generator.generateTaskModel(service);
        Simulator simulator = new Simulator(generator.getGeneratedTask());
        simulator.calculatePTS();
        AuiGenerator aui = new AuiGenerator(simulator);
        aui.setBindings(new ArrayList<>(generator.getBindings()));
        aui.setCttFileName(log.toString());
        return aui.generateAui();
    }

    /**
     * The context covers both the AUI package and uri.xs, because the data part of the interface
     * holds a Schema.
     */
    static String marshal(InterfaceType aui) throws Exception {
        StringWriter out = new StringWriter();
        JAXBContext.newInstance("it.cnr.isti.giove.aui:uri.xs").createMarshaller().marshal(aui, out);
        return out.toString();
    }

    /** Every interactor and grouping below a presentation, depth first. */
    static List<Object> interactors(Object o) {
        List<Object> all = new ArrayList<>();
        all.add(o);
        if (o instanceof GroupingType g) {
            g.getInteractorExpressGroup().forEach(c -> all.addAll(interactors(c)));
        }
        return all;
    }

    /**
     * Collects across all presentations, starting at each presentation's root grouping. isInstance
     * also matches subclasses, so GroupingType.class returns the root groupings as well.
     */
    static <T> List<T> all(InterfaceType aui, Class<T> type) {
        return aui.getPresentation().stream().flatMap(p -> interactors(p.getGrouping()).stream())
                .filter(type::isInstance).map(type::cast).toList();
    }

    /**
     * Reflection is used because the interactor classes share no common type in this code; an
     * object without getId fails with NoSuchMethodException.
     */
    static String id(Object interactor) throws Exception {
        return (String) interactor.getClass().getMethod("getId").invoke(interactor);
    }

    @Test
    void generatesPresentationsInteractorsDataFunctionsAndConnections(@TempDir Path dir) throws Exception {
        ServiceNode service = importService("/ws/orders.wsdl", ORDERS);
        Path log = dir.resolve("bindingRef");
        InterfaceType aui = generate(service, log);

        // The presentation names are kept for the connection checks further down.
        List<String> names = aui.getPresentation().stream().map(PresentationType::getName).toList();
        assertTrue(names.containsAll(List.of("Invoke_placeOrder_presentation", "Output__placeOrder_presentation",
                "Invoke_getOrderStatus_presentation", "Output__getOrderStatus_presentation")), names.toString());
        // Comparing the size with that of a set shows that no two presentations share a name.
        assertEquals(names.size(), Set.copyOf(names).size());

        // interactors by parameter type, bound to the data model of the operation
        String place = "data:ns1_orders_OrderPortType_placeOrder/";
        Set<String> edits = new HashSet<>();
        all(aui, TextEditType.class).forEach(t -> edits.add(t.getDataReference()));
        assertTrue(edits.containsAll(List.of(place + "input/order/product", place + "input/order/shipTo/city")), edits.toString());
        assertEquals(List.of(place + "input/order/quantity"),
                all(aui, NumericalEditFullType.class).stream().map(NumericalEditFullType::getDataReference).toList());
        // The test takes the first single choice to be express and expects its choices "true" then
        // "false".
        SingleChoiceType express = all(aui, SingleChoiceType.class).get(0);
        assertEquals(place + "input/express", express.getDataReference());
        assertEquals(List.of("true", "false"), express.getChoiceElement().stream().map(ChoiceElementType::getValue).toList());
        // inputs with no annotation are not disabled
        assertEquals(null, express.isEnabled());
        all(aui, TextEditType.class).forEach(t -> assertEquals(null, t.isEnabled(), t.getId()));
        all(aui, NumericalEditFullType.class).forEach(n -> assertEquals(null, n.isEnabled(), n.getId()));
        // an output of complex type shows each element, a simple-type (enumerated) one included
        String status = "data:ns1_orders_OrderPortType_getOrderStatus/output/status/";
        // The three fields of the status output plus the orderId output of placeOrder; the
        // distinct count of 4 shows that each description has its own id.
        List<DescriptionType> descriptions = all(aui, DescriptionType.class);
        assertEquals(Set.of(status + "orderId", status + "state", status + "total", place + "output/orderId"),
                descriptions.stream().map(DescriptionType::getDataReference).collect(Collectors.toSet()));
        assertEquals(4, descriptions.stream().map(DescriptionType::getId).distinct().count());
        // each operation is invoked by an activator that copies the inputs and calls the function
        for (String op : List.of("placeOrder", "getOrderStatus")) {
            ActivatorType activator = all(aui, ActivatorType.class).stream().filter(a -> a.getId().endsWith("_Invoke_" + op))
                    .findFirst().get();
            SequenceType script = (SequenceType) activator.getEvents().getActivation().getHandler().get(0).getScriptOrChangeProperty().get(0);
            InvokeFunctionType invoke = (InvokeFunctionType) script.getStatementGroup().get(script.getStatementGroup().size() - 1);
            assertEquals("orders_OrderPortType_" + op, invoke.getName());
            assertEquals(ORDERS, invoke.getNamespace());
        }

        // assertInstanceOf returns the cast value, so the complex types can be read by name.
        Schema data = assertInstanceOf(Schema.class, aui.getData().getAny());
        Set<String> types = new HashSet<>();
        for (Object o : data.getSimpleTypeOrComplexTypeOrElement()) {
            if (o instanceof ComplexType c) {
                types.add(c.getName());
            }
        }
        assertTrue(types.containsAll(List.of("ns1_orders_OrderPortType_placeOrder", "ns1_orders_OrderPortType_getOrderStatus",
                "ns1_OrderRequest", "ns1_Address", "ns1_OrderStatus")), types.toString());

        // Only the first group of external functions is read. A reference has the form
        // namespace/service/port/operation.
        List<ExternalFunctionType> functions = aui.getExternalFunctions().get(0).getFunction();
        assertEquals(Set.of(ORDERS + "/OrderService/OrderPortType/placeOrder", ORDERS + "/OrderService/OrderPortType/getOrderStatus"),
                functions.stream().map(ExternalFunctionType::getReference).collect(Collectors.toSet()));
        for (ExternalFunctionType f : functions) {
            assertEquals(ExternalFunctionEnum.WEB_SERVICE, f.getType());
        }
        ExternalFunctionType placeOrder = functions.stream().filter(f -> f.getName().endsWith("placeOrder")).findFirst().get();
        // The inputs are expected in the order of the operation's parameters, with order before
        // express.
        assertEquals(List.of("order", "express"), placeOrder.getInput().stream().map(ExternalFunctionType.Input::getName).toList());
        assertEquals(List.of("orderId"), placeOrder.getOutput().stream().map(ExternalFunctionType.Output::getName).toList());

        // connections lead from an interactor of their presentation to another presentation
        int connections = 0;
        for (PresentationType p : aui.getPresentation()) {
            if (p.getConnections() == null) {
                continue;
            }
            Set<String> ids = new HashSet<>();
            for (Object o : interactors(p.getGrouping())) {
                ids.add(id(o));
            }
            for (Object c : p.getConnections().getElementaryConnOrComplexConnOrConditionalConn()) {
                ElementaryConnType conn = (ElementaryConnType) c;
                assertTrue(ids.contains(conn.getInteractorId()), conn.getInteractorId());
                // The target must be a known presentation and must not be the connection's own
                // presentation.
                assertTrue(names.contains(conn.getPresentationName()) && !p.getName().equals(conn.getPresentationName()));
                connections++;
            }
        }
        // At least 4, since the exact number is not asserted.
        assertTrue(connections >= 4);

        String xml = marshal(aui);
        assertTrue(xml.contains("<interface") && xml.contains("xs:schema"));
        List<String> lines = Files.readAllLines(log);
        for (String op : List.of("placeOrder", "getOrderStatus")) {
            // The namespace is put into the regex as it is; it contains no regex metacharacters.
            // \\w+ after P and digits accepts any interactor id built from word characters.
            assertTrue(lines.stream().anyMatch(l -> l.matches("P\\d+_\\w+!" + ORDERS + "#OrderService#OrderPortType#" + op)), lines.toString());
        }
    }

    /**
     * Wraps the text of an expression in an annotation model Expression.
     */
    static Expression expression(String text) {
        Expression e = new Expression();
        e.setExpression(text);
        return e;
    }

    /** A Conversion annotation mapping an identifier of an expression to a service node. */
    static AnnotationNode conversion(String identifier, ServiceNode node) {
        AnnotationNode reference = new AnnotationNode(AnnotationNode.NodeType.Reference, node, node.getName());
        reference.getAttributes().add(identifier);
        AnnotationNode mappings = new AnnotationNode(AnnotationNode.NodeType.IdMappings, null, "mappings");
        mappings.getChildren().add(reference);
        AnnotationNode conversion = new AnnotationNode(AnnotationNode.NodeType.Conversion, null, "conversion");
        conversion.getChildren().add(mappings);
        return conversion;
    }

    /**
     * A VisualProperty annotation whose property text is also its label.
     */
    static AnnotationNode visualProperty(String property) {
        VisualProperty visual = new VisualProperty();
        visual.setProperty(property);
        return new AnnotationNode(AnnotationNode.NodeType.VisualProperty, visual, property);
    }

    /**
     * The first item of the first handler is cast to SequenceType, so a handler that starts
     * otherwise fails with ClassCastException.
     */
    static SequenceType firstScript(List<?> handlers) {
        return (SequenceType) ((ActivationHandlerType) handlers.get(0)).getScriptOrChangeProperty().get(0);
    }

    @Test
    void appearanceRulesAndUnitConversionsBecomeConditionsAndOperations(@TempDir Path dir) throws Exception {
        ServiceNode service = importService("/pipeline/rooms.wsdl", ROOMS);
        ServiceNode bookRoom = child(child(service, "RoomPortType"), "bookRoom");
        ServiceNode guests = child(bookRoom, "guests");
        ServiceNode size = child(bookRoom, "size");
        ServiceNode roomType = child(bookRoom, "roomType");

        // The rule is attached to roomType, so its condition is expected in roomType's valueChange
        // handler. Its conversions map both identifiers of the expression to parameters, and the
        // action list shows the field.
        AppearanceChangeRule rule = new AppearanceChangeRule();
        rule.setCondition(expression("guests > 3 and roomType == 'suite'"));
        AppearanceChangeAction show = new AppearanceChangeAction();
        show.setChangeAction("show");
        AnnotationNode ruleNode = new AnnotationNode(AnnotationNode.NodeType.AppearanceChangeRule, rule, "rule");
        ruleNode.getChildren().add(conversion("guests", guests));
        ruleNode.getChildren().add(conversion("roomType", roomType));
        ruleNode.getChildren().add(new AnnotationNode(AnnotationNode.NodeType.AppearanceChangeActionList, show, "show"));
        roomType.getAnnotations().add(ruleNode);
        // a rule with no condition, and visual properties that disable inputs
        AppearanceChangeAction hide = new AppearanceChangeAction();
        // With no condition, the action is expected as a plain change-property statement, not
        // inside an if.
        hide.setChangeAction("hide");
        AnnotationNode unconditional = new AnnotationNode(AnnotationNode.NodeType.AppearanceChangeRule, new AppearanceChangeRule(), "rule");
        unconditional.getChildren().add(new AnnotationNode(AnnotationNode.NodeType.AppearanceChangeActionList, hide, "hide"));
        guests.getAnnotations().add(unconditional);
        // Both read-only and disabled are expected to make isEnabled FALSE.
        guests.getAnnotations().add(visualProperty("read-only"));
        roomType.getAnnotations().add(visualProperty("disabled"));

        // With x bound to size, a value in square feet converts into the default unit as x * 10.76
        // and back as (x - 1) / 10.76.
        Unit sqft = new Unit();
        sqft.setAlias("sqft");
        sqft.setFromDefaultConversion(expression("x * 10.76"));
        sqft.setToDefaultConversion(expression("(x - 1) / 10.76"));
        AnnotationNode unitNode = new AnnotationNode(AnnotationNode.NodeType.Unit, sqft, "sqft");
        unitNode.getChildren().add(conversion("x", size));
        AnnotationNode unitsNode = new AnnotationNode(AnnotationNode.NodeType.Units, new Units(), "units");
        unitsNode.getChildren().add(unitNode);
        size.getAnnotations().add(unitsNode);

        Path log = dir.resolve("bindingRef");
        InterfaceType aui = generate(service, log);
        // rules and conversions refer to the elements of the data model that the interactors are bound to
        String ref = "ns1_rooms_RoomPortType_bookRoom/input/";

        TextEditType type = all(aui, TextEditType.class).stream().filter(t -> t.getId().endsWith("roomType")).findFirst().get();
        assertEquals("data:" + ref + "roomType", type.getDataReference());
        assertEquals(Boolean.FALSE, type.isEnabled());
        NumericalEditFullType guestsEdit = all(aui, NumericalEditFullType.class).stream().filter(n -> n.getId().endsWith("guests"))
                .findFirst().get();
        assertEquals(Boolean.FALSE, guestsEdit.isEnabled());
        // The unconditional hide on guests becomes a change-property statement on the guests edit
        // with the value "true".
        ChangePropertyType hidden = (ChangePropertyType) firstScript(guestsEdit.getEvents().getValueChange().getHandler()).getStatementGroup().get(0);
        assertEquals(guestsEdit.getId(), hidden.getInteractorId());
        assertEquals("true", hidden.getPropertyValue());
        // "guests > 3 and roomType == 'suite'" is expected as an AND group of a GT group (guests,
        // "3") and an EQ group (roomType, "suite"). The literal loses its single quotes.
        IfType rule1 = (IfType) firstScript(type.getEvents().getValueChange().getHandler()).getStatementGroup().get(0);
        PropertyConditionGroup and = rule1.getConditionGroup();
        assertEquals(BoolOperatorValueType.AND, and.getOperator());
        PropertyConditionGroup gt = (PropertyConditionGroup) and.getConditionOrConditionGroup().get(0);
        PropertyConditionGroup eq = (PropertyConditionGroup) and.getConditionOrConditionGroup().get(1);
        assertEquals(BoolOperatorValueType.GT, gt.getOperator());
        assertEquals(ref + "guests", ((PropertyConditionLiteral) gt.getConditionOrConditionGroup().get(0)).getDataReference());
        assertEquals("3", ((PropertyConditionLiteral) gt.getConditionOrConditionGroup().get(1)).getDataValue());
        assertEquals(BoolOperatorValueType.EQ, eq.getOperator());
        assertEquals(ref + "roomType", ((PropertyConditionLiteral) eq.getConditionOrConditionGroup().get(0)).getDataReference());
        assertEquals("suite", ((PropertyConditionLiteral) eq.getConditionOrConditionGroup().get(1)).getDataValue());
        // The show action sets the hidden property to "false" on the roomType edit.
        ChangePropertyType change = (ChangePropertyType) rule1.getThen().getSequence().getStatementGroup().get(0);
        assertEquals(type.getId(), change.getInteractorId());
        assertEquals("hidden", change.getPropertyName());
        assertEquals("false", change.getPropertyValue());

        // a value typed in square feet is converted into the default unit, and back when the unit changes
        NumericalEditFullType value = all(aui, NumericalEditFullType.class).stream().filter(n -> n.getId().endsWith("size"))
                .findFirst().get();
        assertEquals("data:" + ref + "size", value.getDataReference());
        assertEquals(null, value.isEnabled());
        // The unit selector has the id of the value edit plus "_units" and lists each unit alias;
        // here only sqft.
        SingleChoiceType units = all(aui, SingleChoiceType.class).stream().filter(s -> (value.getId() + "_units").equals(s.getId()))
                .findFirst().get();
        assertEquals(List.of("sqft"), units.getChoiceElement().stream().map(ChoiceElementType::getValue).toList());
        // On value change, if the selected unit equals "sqft", the value is assigned to the
        // default-unit element, worked out from x * 10.76 as size mul 10.76.
        IfType fromUnit = (IfType) firstScript(value.getEvents().getValueChange().getHandler()).getStatementGroup().get(0);
        PropertyConditionLiteral selected = (PropertyConditionLiteral) fromUnit.getConditionGroup().getConditionOrConditionGroup().get(0);
        assertEquals(units.getId(), selected.getInteractorId());
        assertEquals("sqft", ((PropertyConditionLiteral) fromUnit.getConditionGroup().getConditionOrConditionGroup().get(1)).getDataValue());
        BinaryOperationGroup assign = fromUnit.getThen().getOperation();
        // The id of the value edit plus "_def_unit_val" names the data element that holds the
        // value in the default unit; the schema is expected to declare it.
        String defaultValue = value.getId() + "_def_unit_val";
        assertEquals(defaultValue, ((BinaryOperationLiteral) assign.getOperandOrOperandGroup().get(0)).getDataReference());
        BinaryOperationGroup mul = (BinaryOperationGroup) assign.getOperandOrOperandGroup().get(1);
        assertEquals("mul", mul.getOperator());
        assertEquals(ref + "size", ((BinaryOperationLiteral) mul.getOperandOrOperandGroup().get(0)).getDataReference());
        assertEquals("10.76", ((BinaryOperationLiteral) mul.getOperandOrOperandGroup().get(1)).getDataValue());

        // On unit selection change, the value property of the edit gets the default value
        // converted back by (x - 1) / 10.76, a div whose first operand is a sub on the default
        // value. The operands of the second parts are not asserted.
        IfType toUnit = (IfType) firstScript(units.getEvents().getSelectionChange().getHandler()).getStatementGroup().get(0);
        BinaryOperationGroup back = toUnit.getThen().getOperation();
        BinaryOperationLiteral target = (BinaryOperationLiteral) back.getOperandOrOperandGroup().get(0);
        assertEquals(value.getId(), target.getInteractorId());
        assertEquals("value", target.getPropertyName());
        BinaryOperationGroup div = (BinaryOperationGroup) back.getOperandOrOperandGroup().get(1);
        assertEquals("div", div.getOperator());
        BinaryOperationGroup sub = (BinaryOperationGroup) div.getOperandOrOperandGroup().get(0);
        assertEquals("sub", sub.getOperator());
        assertEquals(defaultValue, ((BinaryOperationLiteral) sub.getOperandOrOperandGroup().get(0)).getDataReference());
        Schema data = (Schema) aui.getData().getAny();
        assertTrue(data.getSimpleTypeOrComplexTypeOrElement().stream()
                .anyMatch(o -> o instanceof Element e && defaultValue.equals(e.getName())));

        String xml = marshal(aui);
        assertTrue(xml.contains("suite") && xml.contains("10.76"));
        List<String> lines = Files.readAllLines(log);
        // Each line maps an interactor id to the parameter's path:
        // namespace#service#port#operation#parameter.
        assertTrue(lines.contains(type.getId() + "!" + ROOMS + "#RoomService#RoomPortType#bookRoom#roomType"), lines.toString());
        assertTrue(lines.contains(value.getId() + "!" + ROOMS + "#RoomService#RoomPortType#bookRoom#size"), lines.toString());
    }

    @Test
    void aGroupAnnotationOrdersTheGroupingsOfAComplexParameter(@TempDir Path dir) throws Exception {
        ServiceNode service = importService("/ws/orders.wsdl", ORDERS);
        ServiceNode order = child(child(child(service, "OrderPortType"), "placeOrder"), "order");
        ServiceNode request = ServiceRepository.getServiceRepository().resolveType(order);
        AnnotationNode elements = new AnnotationNode(AnnotationNode.NodeType.GroupElements, null, "elements");
        for (String name : List.of("shipTo", "quantity", "product")) {
            elements.getChildren().add(new AnnotationNode(AnnotationNode.NodeType.GroupElement, child(request, name), name));
        }
        AnnotationNode group = new AnnotationNode(AnnotationNode.NodeType.Group, null, "group");
        group.getChildren().add(elements);
        order.getAnnotations().add(group);

        InterfaceType aui = generate(service, dir.resolve("bindingRef"));
        // Quantity is the only numeric edit, so the grouping that contains it is the grouping of
        // the order parameter.
        GroupingType orderGrouping = all(aui, GroupingType.class).stream()
                .filter(g -> g.getInteractorExpressGroup().contains(all(aui, NumericalEditFullType.class).get(0))).findFirst().get();
        List<String> ids = new ArrayList<>();
        for (Object o : orderGrouping.getInteractorExpressGroup()) {
            ids.add(id(o));
        }
        // in the annotated order, not the order of the tasks; shipTo has a grouping of its own task
        assertEquals(List.of("P0_Enter_placeOrder_quantity", "P0_Enter_placeOrder_product"), ids);
        assertTrue(marshal(aui).contains("P0_Enter_placeOrder_street"));
    }

    /** An annotation node made by the no-argument constructor and filled by its setters. */
    static AnnotationNode annotation(AnnotationNode.NodeType type, Object userObject) {
        AnnotationNode node = new AnnotationNode();
        node.setType(type);
        node.setUserObject(userObject);
        return node;
    }

    static AnnotationNode textFeedback(AnnotationNode.NodeType type, String text) {
        TextFeedback feedback = new TextFeedback();
        feedback.setText(text);
        return annotation(type, feedback);
    }

    static AnnotationNode multimediaFeedback(AnnotationNode.NodeType type, String text) {
        MultimediaFeedback feedback = new MultimediaFeedback();
        feedback.setAlternativeText(text);
        return annotation(type, feedback);
    }

    /**
     * Each feedback kind is expected in its own field of AnnotationInfo. Text feedback is read by
     * its text and multimedia feedback by its alternative text, and suggestionOperation is the
     * user object of the Suggestion's Reference.
     */
    @Test
    void annotationInfoKeepsEachFeedbackInItsField() throws Exception {
        ServiceNode bookRoom = child(child(importService("/pipeline/rooms.wsdl", ROOMS), "RoomPortType"), "bookRoom");
        ServiceNode roomType = child(bookRoom, "roomType");
        roomType.getAnnotations().add(textFeedback(AnnotationNode.NodeType.TextWarning, "few rooms left"));
        roomType.getAnnotations().add(textFeedback(AnnotationNode.NodeType.TextError, "unknown room type"));
        roomType.getAnnotations().add(multimediaFeedback(AnnotationNode.NodeType.MultimediaHelp, "help.png"));
        roomType.getAnnotations().add(multimediaFeedback(AnnotationNode.NodeType.MultimediaWarning, "warning.png"));
        roomType.getAnnotations().add(multimediaFeedback(AnnotationNode.NodeType.MultimediaError, "error.png"));
        AnnotationNode suggestion = annotation(AnnotationNode.NodeType.Suggestion, null);
        suggestion.getChildren().add(annotation(AnnotationNode.NodeType.Reference, bookRoom));
        roomType.getAnnotations().add(suggestion);

        AnnotationInfo info = new AnnotationInfo("string", roomType);
        assertEquals(List.of("few rooms left", "unknown room type", "help.png", "warning.png", "error.png"),
                Arrays.asList(info.warning, info.error, info.multimediaHelp, info.multimediaWarning, info.multimediaError));
        assertSame(bookRoom, info.suggestionOperation);
    }

    @Test
    void searchTaskPassesStructuresWithoutASource() {
        Taskd task = new Taskd("Enter city", "Edit", "Interaction Task");
        AuiGenerationStructure root = new AuiGenerationStructure();
        root.addChild(new AuiGenerationStructure());
        AuiGenerationStructure found = new AuiGenerationStructure();
        found.setSourceElement(task);
        root.addChild(found);
        assertSame(found, root.searchTask(task, false));
    }

    @Test
    void aFormCompletionInvokesItsOperationWhenTheKeyFieldChangesAtEachGeneration(@TempDir Path dir) throws Exception {
        ServiceNode service = importService("/pipeline/rooms.wsdl", ROOMS);
        ServiceNode bookRoom = child(child(service, "RoomPortType"), "bookRoom");
        ServiceNode roomType = child(bookRoom, "roomType");
        AnnotationNode key = new AnnotationNode(AnnotationNode.NodeType.ParameterMapping, null, "mapping");
        key.getChildren().add(new AnnotationNode(AnnotationNode.NodeType.From, roomType, "roomType"));
        key.getChildren().add(new AnnotationNode(AnnotationNode.NodeType.To, roomType, "roomType"));
        AnnotationNode keys = new AnnotationNode(AnnotationNode.NodeType.ParameterMappings, null, "Key mappings");
        keys.getChildren().add(key);
        AnnotationNode completion = new AnnotationNode(AnnotationNode.NodeType.FormCompletion, null, "completion");
        completion.getChildren().add(keys);
        completion.getChildren().add(new AnnotationNode(AnnotationNode.NodeType.Reference, bookRoom, "bookRoom"));
        roomType.getAnnotations().add(completion);

        TaskGenerator tasks = new TaskGenerator();
        tasks.generateTaskModel(service);
        Simulator simulator = new Simulator(tasks.getGeneratedTask());
        simulator.calculatePTS();
        AuiGenerator generator = new AuiGenerator(simulator);
        generator.setBindings(new ArrayList<>(tasks.getBindings()));
        generator.setCttFileName(dir.resolve("bindingRef").toString());
        // This first result is thrown away; the test checks the second call on the same generator.
        generator.generateAui();
        // a second generation by the same generator gives the same interface
        InterfaceType aui = generator.generateAui();
        TextEditType edit = all(aui, TextEditType.class).stream().filter(t -> t.getId().endsWith("roomType")).findFirst().get();
        List<?> handlers = edit.getEvents().getValueChange().getHandler();
        // Exactly one handler after two generations shows that the first run left no duplicated
        // handler on the edit.
        assertEquals(1, handlers.size());
        InvokeFunctionType invoke = (InvokeFunctionType) firstScript(handlers).getStatementGroup().get(0);
        assertEquals("bookRoom", invoke.getName());
        assertEquals("roomType", invoke.getParameter().get(0).getName());
        // The parameter takes its value from the edit at run time, as ui:, the edit's id, and
        // /value.
        assertEquals("ui:" + edit.getId() + "/value", invoke.getParameter().get(0).getDataRef());
    }

    /** Imports a WADL of the test resources afresh and gives its Service node. */
    static ServiceNode importWadl(String resource) throws Exception {
        String file = Paths.get(AuiGeneratorTest.class.getResource(resource).toURI()).toString();
        String url = Paths.get(file).toUri().toString();
        ServiceRepository repo = ServiceRepository.getServiceRepository();
        repo.getChildren().removeIf(n -> url.equals(n.getLabel()));
        ServiceNode ns = repo.addWadlDefinition(WadlStructureFactory.openLocalWadlFile(file, url), url).getServiceNodes().get(0);
        return ns.getChildren().stream().filter(c -> c.getType() == ServiceNode.NodeType.Service).findFirst().get();
    }

    /**
     * Preorder search for the first task whose name starts with prefix, or null when there is
     * none.
     */
    static Taskd firstTask(Taskd t, String prefix) {
        if (t.getName().startsWith(prefix)) {
            return t;
        }
        return t.getChildren().stream().map(c -> firstTask(c, prefix)).filter(c -> c != null).findFirst().orElse(null);
    }

    @Test
    void aVisualizeTaskBoundToAnOperationShowsEachOutput(@TempDir Path dir) throws Exception {
        ServiceNode parcels = child(child(importWadl("/pipeline/parcels.wadl"), "parcels/{code}"), "trackParcel");
        ServiceNode rooms = child(child(importService("/pipeline/rooms.wsdl", ROOMS), "RoomPortType"), "bookRoom");
        // an output in the parameter list of a WADL method, and a WSDL part: both under output in the data model
        for (ServiceNode operation : List.of(parcels, rooms)) {
            TaskGenerator tasks = new TaskGenerator();
            // The task model is generated for the operation's grandparent, which is the service:
            // operation, then port or resource, then service.
            tasks.generateTaskModel(operation.getParent().getParent());
            Simulator simulator = new Simulator(tasks.getGeneratedTask());
            simulator.calculatePTS();
            ArrayList<TaskOperationBinding> bindings = new ArrayList<>(tasks.getBindings());
            // An extra binding, inserted at index 0, binds the first Output task to the operation.
            // Exactly one description is expected, for location of trackParcel or price of
            // bookRoom.
            bindings.add(0, new TaskOperationBinding(firstTask(tasks.getGeneratedTask(), "Output"), operation));
            AuiGenerator generator = new AuiGenerator(simulator);
            generator.setBindings(bindings);
            generator.setCttFileName(dir.resolve("bindingRef").toString());
            String output = operation == parcels ? "ns1_parcels_parcels_trackParcel/output/location" : "ns1_rooms_RoomPortType_bookRoom/output/price";
            assertEquals(List.of("data:" + output), all(generator.generateAui(), DescriptionType.class).stream()
                    .map(DescriptionType::getDataReference).toList());
        }
    }

    @Test
    void aWadlOutputElementShowsTheFieldsOfItsGrammarTypes(@TempDir Path dir) throws Exception {
        // the fields are typed by the prefixes of the application: XSD's, the inline grammar's and the included customers.xsd's
        InterfaceType aui = generate(importWadl("/pipeline/sales.wadl"), dir.resolve("bindingRef"));
        String sale = "data:ns1_sales_sales_getSale/output/Sale/";
        assertEquals(List.of(sale + "code", sale + "price/amount", sale + "price/currency", sale + "buyer/name", sale + "buyer/email",
                sale + "buyer/tier"), all(aui, DescriptionType.class).stream().map(DescriptionType::getDataReference).toList());
    }

    /** The AUI of the parcel-check task model, its pick task of the given type bound to an input of trackParcel. */
    static InterfaceType parcelCheck(String pickType, Path log) throws Exception {
        ServiceNode trackParcel = child(child(importWadl("/pipeline/parcels.wadl"), "parcels/{code}"), "trackParcel");
        Taskd root = Taskd.instantiate(AuiGeneratorTest.class.getResource("/pipeline/parcel-check.xml").toURI().toString()).getRootTask();
        Taskd pick = root.searchTask("Pick Parcel");
        pick.setCategory(pickType);
        TaskOperationBinding binding = new TaskOperationBinding(root.searchTask("Track Parcel"), trackParcel);
        // followPath returns the nodes along input/insured; subList(1, 3) passes the nodes at
        // indexes 1 and 2 to the descriptor.
        List<ServiceNode> insured = ServiceRepository.getServiceRepository().followPath(trackParcel, "input/insured", "/");
        binding.addParameterDescriptor(new ParameterDescriptor(pick, new ArrayList<>(insured.subList(1, 3)),
                TaskOperationBinding.TaskFunction.Input, "input/insured"));
        Simulator simulator = new Simulator(root);
        simulator.calculatePTS();
        AuiGenerator generator = new AuiGenerator(simulator);
        generator.setBindings(new ArrayList<>(List.of(binding)));
        generator.setCttFileName(log.toString());
        return generator.generateAui();
    }

    @Test
    void aTaskCheckedByTypeIsReachedThroughAConditionalConnection(@TempDir Path dir) throws Exception {
        // With a SingleChoice pick, the first connection of the first presentation is expected to
        // be conditional.
        InterfaceType aui = parcelCheck("SingleChoice", dir.resolve("bindingRef"));
        SingleChoiceType pick = all(aui, SingleChoiceType.class).get(0);
        ConditionalConnType conditional = (ConditionalConnType) aui.getPresentation().get(0).getConnections()
                .getElementaryConnOrComplexConnOrConditionalConn().get(0);
        // the connection to the check, turned conditional, keeps its condition on the picked element
        assertEquals("Check_Parcel_presentation", conditional.getTarget().get(0).getPresentationToLoad());
        // The condition reads the type of the data element picked in the choice: meta:type(data:,
        // the choice's data reference, [id=ui:, the choice's id, /selected]).
        assertEquals("meta:type(data:" + pick.getDataReference() + "[id=ui:" + pick.getId() + "/selected])",
                ((PropertyConditionLiteral) conditional.getTarget().get(0).getCondition()).getDataReference());
        // The second target is checked only for its condition value, "Parcel".
        assertEquals("Parcel", ((PropertyConditionLiteral) conditional.getTarget().get(1).getCondition()).getDataValue());

        // with no choice to pick from, the connection stays elementary
        aui = parcelCheck("Edit", dir.resolve("bindingRef"));
        ElementaryConnType conn = (ElementaryConnType) aui.getPresentation().get(0).getConnections()
                .getElementaryConnOrComplexConnOrConditionalConn().get(0);
        assertEquals("Check_Parcel_presentation", conn.getPresentationName());
    }
}
