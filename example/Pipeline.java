/*
 * Runs the generation chain once from the command line. It registers a WSDL file, picks a service
 * from it, builds a task model and its bindings, and derives task sets with a simulator. It then
 * generates an abstract interface, saves it as a document and reads it back. Each stage is built
 * from the previous stage's result, so the calls must run in this order, and a progress line is
 * printed after each.
 */
import java.io.File;
import java.util.ArrayList;

import it.cnr.isti.giove.aui.InterfaceType;
import maria.task.Simulator;
import maria.ui.document.display.AuiDisplayDocument;
import maria.ui.document.display.DisplayDocument;
import maria.ui.document.display.DisplayDocumentFactory;
import maria.ws.AuiGenerator;
import maria.ws.ServiceNode;
import maria.ws.ServiceRepository;
import maria.ws.TaskGenerator;
import maria.ws.WsdlStructureFactory;

/** The README's example: WSDL -> task model -> presentation task sets -> AUI -> saved and reopened document. */
public class Pipeline {

    public static void main(String[] args) throws Exception {
        // Both paths are optional arguments, and relative defaults resolve against the working
        // directory, so with no arguments the input is example/weather.wsdl there.
        String wsdl = new File(args.length > 0 ? args[0] : "example/weather.wsdl").getAbsolutePath();
        String out = new File(args.length > 1 ? args[1] : "target/weather.aui.xml").getAbsolutePath();

        ServiceNode namespace = ServiceRepository.getServiceRepository()
                .addWsdlDefinition(WsdlStructureFactory.openLocalWsdlFile(wsdl), wsdl).getServiceNodes().get(0);
        // The first child of type Service is used; get() throws NoSuchElementException if the
        // first service node has none.
        ServiceNode service = namespace.getChildren().stream()
                .filter(n -> n.getType() == ServiceNode.NodeType.Service).findFirst().get();
        System.out.println("service:       " + service.getLabel() + " in " + namespace.getLabel());

        TaskGenerator generator = new TaskGenerator();
        generator.generateTaskModel(service);
        System.out.println("task model:    " + generator.getGeneratedTask().getName() + " with "
                + generator.getGeneratedTask().getChildren().size() + " subtasks, "
                + generator.getBindings().size() + " bindings");

        Simulator simulator = new Simulator(generator.getGeneratedTask());
        System.out.println("task sets:     " + simulator.calculatePTS());

        AuiGenerator auiGenerator = new AuiGenerator(simulator);
        // The bindings are handed over as a fresh ArrayList copy of the task generator's
        // collection, and the log file sits beside the output, e.g. target/weather.aui.xml.log.
        auiGenerator.setBindings(new ArrayList<>(generator.getBindings()));
        auiGenerator.setCttFileName(out + ".log");
        InterfaceType aui = auiGenerator.generateAui();
        System.out.println("AUI:           " + aui.getPresentation().size() + " presentations, "
                + aui.getExternalFunctions().get(0).getFunction().size() + " external functions");

        AuiDisplayDocument document = new AuiDisplayDocument();
        document.setAui(aui);
        DisplayDocumentFactory.saveAs(document, true, out);
        // Reading the saved file back through its file URI checks that the save round-trips; the
        // printed node count comes from the reopened copy, not from the in-memory document.
        DisplayDocument reopened = DisplayDocumentFactory.instantiate(new File(out).toURI().toString());
        System.out.println("saved:         " + out + " (" + DisplayDocumentFactory.getDocumentType(out) + ", "
                + reopened.getDisplayTreeNodeRoot().getChildren().size() + " nodes under the root)");
    }
}
