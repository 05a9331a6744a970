package maria.ws;

import it.cnr.isti.giove.aui.ActivationEventType;
import it.cnr.isti.giove.aui.ActivationHandlerType;
import it.cnr.isti.giove.aui.ActivatorType;
import it.cnr.isti.giove.aui.AlarmType;
import it.cnr.isti.giove.aui.BinaryOperationGroup;
import it.cnr.isti.giove.aui.BinaryOperationLiteral;
import it.cnr.isti.giove.aui.BoolOperatorValueType;
import it.cnr.isti.giove.aui.ChangePropertyType;
import it.cnr.isti.giove.aui.ChoiceElementType;
import it.cnr.isti.giove.aui.ConditionalConnType;
import it.cnr.isti.giove.aui.ConnectionType;
import it.cnr.isti.giove.aui.DataType;
import it.cnr.isti.giove.aui.DescriptionType;
import it.cnr.isti.giove.aui.ElementaryConnType;
import it.cnr.isti.giove.aui.ExternalFunctionEnum;
import it.cnr.isti.giove.aui.ExternalFunctionListType;
import it.cnr.isti.giove.aui.ExternalFunctionType;
import it.cnr.isti.giove.aui.FeedbackType;
import it.cnr.isti.giove.aui.GroupingType;
import it.cnr.isti.giove.aui.IfType;
import it.cnr.isti.giove.aui.InterfaceType;
import it.cnr.isti.giove.aui.InvokeFunctionType;
import it.cnr.isti.giove.aui.MultipleChoiceType;
import it.cnr.isti.giove.aui.NavigatorType;
import it.cnr.isti.giove.aui.NumericalEditFullType;
import it.cnr.isti.giove.aui.PresentationType;
import it.cnr.isti.giove.aui.PropertyConditionGroup;
import it.cnr.isti.giove.aui.PropertyConditionLiteral;
import it.cnr.isti.giove.aui.RepeaterType;
import it.cnr.isti.giove.aui.SequenceType;
import it.cnr.isti.giove.aui.SingleChoiceType;
import it.cnr.isti.giove.aui.TargetType;
import it.cnr.isti.giove.aui.TextEditType;
import it.cnr.isti.giove.aui.ValidationLevelType;
import it.cnr.isti.giove.aui.ValidationNotEmptyType;
import it.cnr.isti.giove.aui.ValidationRegexpType;
import it.cnr.isti.giove.aui.ValidationType;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;

import maria.task.ComplexTaskExpression;
import maria.task.ConditionRule;
import maria.task.PresentationTaskSet;
import maria.task.SimpleTaskExpression;
import maria.task.Simulator;
import maria.task.TaskExpression;
import maria.task.Taskd;
import maria.task.Taskd.TaskCategory;
import maria.task.Taskd.TaskType;
import maria.ws.AuiGenerationStructure.Type;
import maria.ws.annotations.expression.Parser;
import maria.ws.annotations.expression.Scanner;

import net.java.dev.wadl._2009._02.Param;
import net.java.dev.wadl._2009._02.Representation;

import org.pelvadex.servfaceannotationmodel.v1_2.annotations.AppearanceChangeAction;
import org.pelvadex.servfaceannotationmodel.v1_2.annotations.AppearanceChangeRule;
import org.pelvadex.servfaceannotationmodel.v1_2.annotations.ExpressionType;
import org.pelvadex.servfaceannotationmodel.v1_2.annotations.Unit;
import org.pelvadex.servfaceannotationmodel.v1_2.annotations.Validation;
import org.xmlsoap.schemas.wsdl.TPart;

import uri.xs.ComplexType;
import uri.xs.Element;
import uri.xs.Schema;
import uri.xs.Sequence;

/**
 * The class implementing the AUI generation starting from the PTS definition,
 * the CTT one, and the user personalization step.
 *
 */
public class AuiGenerator {

    /**
     * Regular expression that identifies the namespace information in data model
     * identifiers.
     */
    public static final String CLEANNAME = "(\\?|\\.)[a-zA-Z]*";

    
    /**
     * The list of task presentations, with the connection between them.
     */
    private List<PresentationTaskSet> pts;

    /**
     * The root node of the task model. It is used to create presentation
     * groupings.
     */
    private Taskd rootTask;

    /**
     * A simulator of the task model state, needed to calculate interface
     * presence.
     */
    private Simulator simulator;

    /**
     * The list of binding between task performed by end user and the operation
     * invoked on the web service side.
     */
    private ArrayList<TaskOperationBinding> bindings;

    /**
     * Mapping between Ids of interface element and objects that reference them.
     */
    private HashMap<String, AuiGenerationStructure> idMap;
    /**
     * Mapping between tasks and the activator structures generated for them.
     */
    private HashMap<Taskd, AuiGenerationStructure> systemActivator;

    /**
     * Name alias for namespaces used in the current web services.
     */
    private HashMap<String, String> namespaceAlias;
    /**
     * Groupings created by annotations or lists, that prevent grouping
     * collapse.
     */
    private List<GroupingType> annotatedGroupings = new ArrayList<GroupingType>();

    /**
     * Set of interface elements that requires some kind of validation.
     */
    private List<AuiGenerationStructure> validationElements = new ArrayList<AuiGenerationStructure>();
    /**
     * Set of form completion annotation elements.
     */
    private List<AnnotationNode> formCompletions = new ArrayList<AnnotationNode>();
    /**
     * Set of appearance change annotations associated with an interface element.
     */
    private List<Pair<AuiGenerationStructure, AnnotationNode>> appearanceChange = new ArrayList<Pair<AuiGenerationStructure, AnnotationNode>>();

    /**
     * File-writer for the log used to save association between auto-generated
     * interface elements and applied annotations.
     */
    private BufferedWriter annotationLog;

    /*
     * Path of the file-writer for the log.
     */
    private String annotationLogPath;

    /**
     * The data section of the previously create abstract interface
     */
    Schema dataSchema = null;

    /**
     * A counter used to define namespace alias (ns1,ns2,ns3,etc.)
     */
    private int namespaceCount = 0;

    /**
     * Build an automatic interface generator given a simulator object. The
     * simulator bringing all information needed to create the abstract
     * interface.
     *
     * @param s the simulator object.
     */
    public AuiGenerator(Simulator s) {
        // Bindings are not taken from the simulator. setBindings must be called before
        // generateAui, because createExternalFunctions iterates them.
        this.pts = s.getPts();
        this.rootTask = s.getRootTask();
        this.simulator = s;
        this.idMap = new HashMap<String, AuiGenerationStructure>();
        this.systemActivator = new HashMap<Taskd, AuiGenerationStructure>();
        this.namespaceAlias = new HashMap<String, String>();
    }

    /**
     * Set the file name where logs about association between auto-generated
     * interface element and the performing annotation are written.
     *
     * @param path the file name.
     */
    public void setCttFileName(String path) {
        annotationLogPath = path;
    }

    /**
     * Set the Presentation Task Set structure used to generate the concrete
     * interface.
     *
     * @param pts the Presentation Task Set structure used to generate the
     * concrete interface.
     */
    public void setPts(List<PresentationTaskSet> pts) {
        this.pts = pts;
    }

    /**
     * Retrieve the Presentation Task Set structure used to generate the
     * concrete interface.
     *
     * @return the Presentation Task Set structure used to generate the concrete
     * interface.
     */
    public List<PresentationTaskSet> getPts() {
        return this.pts;
    }

    /**
     * Set the root tasks used for generating groupings.
     *
     * @param rootTask the root tasks used for generating groupings.
     */
    public void setRootTask(Taskd rootTask) {
        this.rootTask = rootTask;
    }

    /**
     * Get the root tasks used for generating groupings.
     *
     * @return the root tasks used for generating groupings.
     */
    public Taskd getRootTask() {
        return this.rootTask;
    }

    /**
     * Set the binding between tasks perform by user and web services exposed at
     * the application side.
     *
     * @param bindings the binding between tasks perform by user and web
     * services exposed at the application side.
     */
    public void setBindings(ArrayList<TaskOperationBinding> bindings) {
        // The shallow clone lets the sort below reorder only this generator's list, not the
        // caller's.
        this.bindings = (ArrayList<TaskOperationBinding>) bindings.clone();
        //If there is a simulator object, use it to sort the bindings using simulation state
        if (this.simulator != null) {
            // Leaf tasks are numbered in the order the current simulation state lists them,
            // starting at 0, before sorting. Without a simulator, the tasks keep whatever order
            // values they already had.
            Iterator<Taskd> it = this.simulator.getCurrentState().getLeafTasks();
            int i = 0;
            while (it.hasNext()) {
                Taskd t = it.next();
                t.setOrder(i++);//A leaf task sequential index is stored in the task object
            }
        }
        Collections.sort(this.bindings);//Sorting the bindings list
    }

    /**
     * Get the binding between tasks perform by user and web services exposed at
     * the application side.
     *
     * @return the binding between tasks perform by user and web services
     * exposed at the application side.
     */
    public List<TaskOperationBinding> getBindings() {
        return this.bindings;
    }
    /**
     * Generate ths Abstract User Interface element given the information
     * passed to the constructor.
     *
     * @return the resulting AUI, null if a failure occurred (i.e. not complete
     * or missing information).
     */
    public InterfaceType generateAui() {
        if (this.pts != null && this.rootTask != null) {
            // Aliases start at ns1 on every run, and the map is cleared, so two runs over the same
            // input produce the same alias names.
            this.namespaceCount = 1;
            this.namespaceAlias.clear();
            String logPath = "";
            if(this.annotationLogPath == null){
                // Without a configured path the log goes to "bindingRef" in the temporary
                // directory. A missing trailing separator is added, so "/tmp" becomes
                // "/tmp/bindingRef".
                String tempdir = System.getProperty("java.io.tmpdir");
                if (!tempdir.endsWith(System.getProperty("file.separator"))) {
                    tempdir = tempdir + System.getProperty("file.separator");
                }
                logPath = tempdir+"bindingRef";
            }else{
                logPath = this.annotationLogPath;
            }
            try {
                // FileWriter truncates an existing file, so the log only holds the entries of the
                // latest run. A failure to open it is logged and generation continues.
                this.annotationLog = new BufferedWriter(new FileWriter(logPath));
            } catch (IOException ex) {
                Logger.getLogger(AuiGenerator.class.getName()).log(Level.SEVERE, null, ex);
            }
            this.idMap.clear();//Reset the object id associations
            //Reset what a previous generation collected
            this.systemActivator.clear();
            this.annotatedGroupings.clear();
            this.validationElements.clear();
            this.formCompletions.clear();
            this.appearanceChange.clear();
            //Create a new AUI
            InterfaceType toRet = new InterfaceType();
            // This must come before the presentations: it assigns the namespace aliases that
            // getDataModelReference reads. A service namespace without an alias would make every
            // reference start with "null_".
            createExternalFunctions(toRet);//Create all method calls to external functions
            AuiGenerationStructure structure = new AuiGenerationStructure();
            structure.setInterfaceElement(toRet);
            structure.setSourceElement(this.pts);
            structure.setType(AuiGenerationStructure.Type.Interface);
            //For every Presentation in the PTS (task set) generate the correspoding concrete presentatio
            for (PresentationTaskSet set : this.pts) {
                PresentationType pt = new PresentationType();//Create the presentation object
                AuiGenerationStructure presentationStructure = this.createAuiGenerationStructure(pt, set, structure, AuiGenerationStructure.Type.Presentation);
                pt.setName(this.createPresentationId(set));//Create ID name
                markGroupingTasks(set);//Mark the tasks of the current set and their ancestors
                GroupingType rootGrouping = groupingFromMarkedTask(rootTask, presentationStructure, "" + set.getId());
                pt.setGrouping(rootGrouping);//Mark the grouping as the root grouping
                toRet.getPresentation().add(pt);//Set the presentation as a child of the interface
                rootTask.resetMark();//Reset marking on task objects
            }
            //Process form completion annotations, creating conversion rules for data fields
            this.applyFormCompletions();
            // Like the form completions just before it, appearance changes are applied only after
            // all presentations exist. Their targets are looked up in idMap, which by then spans
            // every presentation.
            this.applyAppearanceChangeRules();
            // Connections are built after all presentations so that idMap, systemActivator and the
            // groupings of every target already exist. These two lists collect the precondition
            // pairs in parallel for the conditional connection step below.
            List<PresentationTaskSet> preconditionSets = new ArrayList<PresentationTaskSet>(5);
            List<Taskd> preconditionTask = new ArrayList<Taskd>(5);
            //For each presentation in the AUI, create connection (links to access other presentations) 
            for (AuiGenerationStructure presentationStructure : structure.getChildren()) {
                if (presentationStructure.getSourceElementType() == AuiGenerationStructure.SourceElementType.Pts) {
                    PresentationType presentation = (PresentationType) presentationStructure.getInterfaceElement();//Retrieve the presentation
                    PresentationTaskSet set = (PresentationTaskSet) presentationStructure.getSourceElement();//Retrieve the correspoding presentation task set
                    //For each connection (access to other presentation) create an exit interface element (ex. Navigator, activator, etc.)
                    for (PresentationTaskSet.Connection c : set.getConnections()) {
                        Taskd toSearch = null;
                        List<SimpleTaskExpression> leafExpressions = new ArrayList<SimpleTaskExpression>();//Store the last leaf expression structured encountered during the task model scan
                        // isPreconditionTask below is evaluated only when a task was found,
                        // because of the && short circuit. It has side effects: it adds to
                        // preconditionSets and preconditionTask and marks the expression Enabled.
                        // Connections it accepts get no elementary connection here and are turned
                        // into conditional ones later.
                        toSearch = calculateEnablingVisibleTask(c.getExpression(), leafExpressions);//Retrieve the most terminal task in the task-model that could generate an interface element
                        //Store the presentation for precondition generation (below)
                        if (toSearch != null && !this.isPreconditionTask(c.getExpression(), leafExpressions, set, preconditionSets, preconditionTask)) {
                            AuiGenerationStructure taskStructure = getStructureFromTask(presentationStructure, toSearch);//Search the interface element correspondig the presentation task 
                            if (taskStructure == null) {
                                //If it is not a grouping or a different other element, search the id command element which the task is generating.
                                //This element is also the one used as launching trigger
                                taskStructure = idMap.get(this.createId(toSearch.getName(), "" + set.getId()));
                            }
                            ElementaryConnType conn = new ElementaryConnType();
                            String elementaryConnId = "";
                            //Based on object type, assign navigation launching event to an interface element
                            //or create a new interface object
                            if (taskStructure != null) {
                                switch (taskStructure.getType()) {
                                    case Grouping:
                                        AuiGenerationStructure str = this.idMap.get(this.createId(toSearch.getName(), "" + set.getId()));
                                        // A task that received a stand-alone activator
                                        // (addActivatorToOperand) reuses that activator as the
                                        // trigger, but only when its idMap entry is a grouping.
                                        // The break that follows leaves the outer switch, so in
                                        // any other case elementaryConnId stays "".
                                        if (this.systemActivator.containsKey(toSearch)) {
                                            switch (str.getType()) {
                                                case Grouping:
                                                    ActivatorType act = (ActivatorType) this.systemActivator.get(toSearch).getInterfaceElement();
                                                    elementaryConnId = act.getId();
                                                    break;
                                            }
                                            break;
                                        }
                                        // When exactly one leaf of the enabling expression is a
                                        // Control task, its existing activator or navigator
                                        // becomes the trigger. With two or more, controlTask holds
                                        // the last one but is not used. With none, it is null and
                                        // getStructureFromTask returns null, because no task
                                        // equals null.
                                        int count = 0;
                                        Taskd controlTask = null;
                                        for (SimpleTaskExpression s : leafExpressions) {
                                            if (s.getTask().getType() == TaskCategory.Control) {
                                                count++;
                                                controlTask = s.getTask();
                                            }
                                        }
                                        ActivatorType controlTaskActivator = null;
                                        NavigatorType controlTaskNavigator = null;
                                        AuiGenerationStructure controlTaskStructure = getStructureFromTask(presentationStructure, controlTask);
                                        if (count == 1 && controlTaskStructure != null) {
                                            switch (controlTaskStructure.getType()) {
                                                case Activator:
                                                    controlTaskActivator = (ActivatorType) controlTaskStructure.getInterfaceElement();
                                                    elementaryConnId = controlTaskActivator.getId();
                                                    break;
                                                case Navigator:
                                                    controlTaskNavigator = (NavigatorType) controlTaskStructure.getInterfaceElement();
                                                    elementaryConnId = controlTaskNavigator.getId();
                                                    break;
                                            }
                                            // This break also leaves the outer switch when the
                                            // control structure is neither an activator nor a
                                            // navigator, leaving elementaryConnId as "".
                                            break;
                                        }
                                        switch (str.getType()) {
                                            case Grouping:
                                                NavigatorType nav = new NavigatorType();
                                                // For example, set 1 leading to
                                                // "Search_flights_presentation" gives the id
                                                // "P1_Go_to_Search_flights_presentation".
                                                nav.setId("P" + set.getId() + "_Go_to_" + this.createPresentationId(c.getTarget()));
                                                elementaryConnId = nav.getId();
                                                GroupingType gr = (GroupingType) str.getInterfaceElement();
                                                gr.getInteractorExpressGroup().add(nav);
                                                break;
                                            default:
                                                nav = new NavigatorType();
                                                nav.setId("P" + set.getId() + "_Go_to_" + this.createPresentationId(c.getTarget()));
                                                elementaryConnId = nav.getId();
                                                gr = presentation.getGrouping();
                                                if (gr != null) {
                                                    gr.getInteractorExpressGroup().add(nav);
                                                }
                                                break;
                                        }
                                        break;
                                    case Activator:
                                        //If final task is an activator, use the already created interface object
                                        ActivatorType activator = (ActivatorType) taskStructure.getInterfaceElement();
                                        elementaryConnId = activator.getId();
                                        break;
                                    case Navigator:
                                        //If final task is a navigator, use the already created interface object
                                        NavigatorType navigator = (NavigatorType) taskStructure.getInterfaceElement();
                                        elementaryConnId = navigator.getId();
                                        break;
                                    default:
                                        //Creating a new element based on task structure
                                        NavigatorType nav = new NavigatorType();
                                        nav.setId("P" + set.getId() + "_Go_to_" + (c.getTarget() != null ? this.createPresentationId(c.getTarget()) : ""));
                                        elementaryConnId = nav.getId();
                                        AuiGenerationStructure fatherStruct = taskStructure.getFather();
                                        if (fatherStruct != null && fatherStruct.getType() == AuiGenerationStructure.Type.Grouping) {
                                            //Put the new element inside the presentation grouping
                                            ((GroupingType) fatherStruct.getInterfaceElement()).getInteractorExpressGroup().add(nav);
                                        } else {
                                            presentation.getGrouping().getInteractorExpressGroup().add(nav);
                                        }
                                        elementaryConnId = nav.getId();
                                        break;
                                }
                            } else {
                                //If the interface element could not be found, create a new navigator
                                NavigatorType nav = new NavigatorType();
                                nav.setId("P" + set.getId() + "_Go_to_" + (c.getTarget() != null ? this.createPresentationId(c.getTarget()) : ""));
                                elementaryConnId = nav.getId();
                                GroupingType gr = presentation.getGrouping();
                                if (gr != null) {
                                    gr.getInteractorExpressGroup().add(nav);
                                }
                            }
                            //Create the proper connection object for the AUI according to the presentation task set
                            conn.setInteractorId(elementaryConnId);
                            conn.setPresentationName(this.createPresentationId(c.getTarget()));
                            if (presentation.getConnections() == null) {
                                ConnectionType connections = new ConnectionType();
                                presentation.setConnections(connections);
                            }
                            presentation.getConnections().getElementaryConnOrComplexConnOrConditionalConn().add(conn);
                        }
                    }
                }
            }
            //Turn connections guarded by preconditions into conditional connections
            this.generateConditionalConnectionFromPrecondition(preconditionSets, preconditionTask, toRet);

            //Cleanup operation on final AUI removing groupings with a single child
            for (PresentationType p : toRet.getPresentation()) {
                // Grouping cleanup runs last: the connection steps above add navigators into
                // groupings, and the placeholders inserted during positioning are only removed
                // inside removeOneChildGrouping.
                if (p.getGrouping() != null) {
                    this.removeOneChildGrouping(p.getGrouping());
                }
            }
            //Close the auto-generated reference file
            if (this.annotationLog != null) {
                try {
                    this.annotationLog.flush();
                    this.annotationLog.close();
                } catch (IOException ex) {
                    Logger.getLogger(AuiGenerator.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            return toRet;
        }
        return null;
    }

    /**
     * Start from a task tree expression that enable a particular presentation in
     * the PTS , retrieve the most 'terminal' task in the expression that will
     * generate the interface element to be created.
     *
     * @param exp the expression (that could be a complex expression) to explore.
     * @param leafExpressions the list of leaf expression encountered in the
     * tree.
     */
    private Taskd calculateEnablingVisibleTask(TaskExpression exp, List<SimpleTaskExpression> leafExpressions) {
        Taskd toSearch = null;
        if (exp != null) {
            //If expression has just one term, use that term task
            if (exp.isLeaf()) {
                // A leaf counts as visible only if its task is placed in the PTS or already has a
                // stand-alone activator. Otherwise the search moves to the father expression,
                // which is complex, so the next step inspects its left operand. systemActivator is
                // filled while presentations are built, so this must run after that loop.
                if (!exp.getTask().insertInPts() && !this.systemActivator.containsKey(exp.getTask())) {
                    return this.calculateEnablingVisibleTask(exp.getFather(), leafExpressions);
                }
                toSearch = exp.getTask();
                leafExpressions.add((SimpleTaskExpression) exp);
            } else {
                //If expression is a complex expression, retrieve the leftmost task identifier before
                ComplexTaskExpression complex = (ComplexTaskExpression) exp;
                TaskExpression leftPart = complex.getLeftOperand();
                if (leftPart.isLeaf()) {
                    if (!leftPart.getTask().insertInPts() && !this.systemActivator.containsKey(leftPart.getTask())) {
                        complex.getLeafs(leafExpressions);
                        return this.calculateEnablingVisibleTask(exp.getFather(), leafExpressions);
                    }
                    toSearch = leftPart.getTask();
                    leafExpressions.add((SimpleTaskExpression) leftPart);
                } else {
                    complex = (ComplexTaskExpression) leftPart;
                    TaskExpression current = complex;
                    while (current.getTask() == null && current.getFather() != null) {
                        current = current.getFather();
                    }
                    if (current != null) {
                        toSearch = current.getTask();
                    }
                    if (!current.isLeaf()) {
                        complex.getLeafs(leafExpressions);
                    }
                }
            }
        }
        return toSearch;
    }

    /**
     * Process all task involved in the conditional access to a particular
     * presentation and generate a corrispondent conditional connection for the
     * abstract interface.
     *
     * @param preconditionSets list of presentation affected by conditional
     * access.
     * @param preconditionTask list of task that evaluate the conditional access
     * (only first element of the task sub-tree).
     * @param aui a refernce to the currently generated abstract user interface.
     */
    private void generateConditionalConnectionFromPrecondition(List<PresentationTaskSet> preconditionSets, List<Taskd> preconditionTask, InterfaceType aui) {
        List<TaskExpression> enabling = new ArrayList<TaskExpression>();
        // preconditionSets and preconditionTask are parallel: isPreconditionTask always adds to
        // both together, so index i of one pairs with index i of the other.
        for (int i = 0; i < preconditionSets.size(); i++) {
            PresentationTaskSet set = preconditionSets.get(i);
            Taskd task = preconditionTask.get(i);
            PresentationTaskSet targetSet = null;
            enabling.clear();
            //Extract origin and target presentations of the conditional access from the PTS
            for (PresentationTaskSet.Connection c : set.getConnections()) {
                if (c.getExpression() == null || c.getExpression().isLeaf()) {
                    continue;
                }
                ComplexTaskExpression exp = (ComplexTaskExpression) c.getExpression();
                if (exp.getLeftOperand().getTask() != null && exp.getLeftOperand().getTask().equals(task)) {
                    targetSet = c.getTarget();
                    c.getExpression().getEnablingExpression(enabling);
                    break;
                }
            }
            if (targetSet == null) {
                // A missing target, incoming set or presentation ends the whole method, so the
                // remaining pairs are not processed. A missing selection element, below, only
                // skips the current pair.
                return;//If origin/target presentations were not found, stop processing
            }
            PresentationTaskSet incomingSet = null;
            for (PresentationTaskSet s : this.pts) {
                for (PresentationTaskSet.Connection c : s.getConnections()) {
                    // The break leaves only the inner loop, so when several sets connect to set,
                    // the last one in pts order becomes incomingSet.
                    if (c.getTarget().equals(set)) {
                        incomingSet = s;
                        break;
                    }
                }
            }
            if (incomingSet == null) {
                return;
            }
            Taskd selectionTask = null;
            //Extract trigger task that enable an optional input and load corrispondent element
            for (Taskd t : incomingSet.getTasks()) {
                if (t.getTaskCategory() == TaskType.Interaction && t.getType() == TaskCategory.SingleChoice) {
                    selectionTask = t;
                    break;
                }
            }
            SingleChoiceType single = null;
            if (selectionTask != null) {
                AuiGenerationStructure struct = this.idMap.get(this.createId(selectionTask.getName(), "" + incomingSet.getId()));
                single = (SingleChoiceType) struct.getInterfaceElement();
            }
            if (single == null) {
                continue;//Without a selection element no type condition can be built
            }
            PresentationType pres = null;
            for (PresentationType p : aui.getPresentation()) {
                if (p.getName().equals(this.createPresentationId(incomingSet))) {
                    pres = p;
                    break;
                }
            }
            if (pres == null) {
                return;//If presentation was not found, stop processing
            }
            ConnectionType connections = pres.getConnections();
            if (connections == null) {
                connections = new ConnectionType();
                pres.setConnections(connections);
            }
            ElementaryConnType toRemove = null;
            ConditionalConnType conditional = null;
            // When several elementary connections point to set, the last one becomes toRemove. The
            // last conditional connection found is the one extended. Matching uses the exact
            // class, so subclasses are not recognized.
            for (int j = 0; j < connections.getElementaryConnOrComplexConnOrConditionalConn().size(); j++) {
                Object o = connections.getElementaryConnOrComplexConnOrConditionalConn().get(j);
                if (o.getClass().equals(ElementaryConnType.class)) {
                    ElementaryConnType elementary = (ElementaryConnType) o;
                    if (elementary.getPresentationName().equals(this.createPresentationId(set))) {
                        toRemove = elementary;
                    }
                } else if (o.getClass().equals(ConditionalConnType.class)) {
                    conditional = (ConditionalConnType) o;
                }
            }
            if (conditional == null) {
                conditional = new ConditionalConnType();
                connections.getElementaryConnOrComplexConnOrConditionalConn().add(conditional);
            }
            String genericAlias = "";
            //Converting the existing connection on the input trigger to a conditional connection
            if (toRemove != null) {
                connections.getElementaryConnOrComplexConnOrConditionalConn().remove(toRemove);
                conditional.setInteractorId(toRemove.getInteractorId());
                if (single != null && !single.getChoiceElement().isEmpty()) {
                    genericAlias = single.getChoiceElement().get(0).getGenericElementAlias();
                }
                TargetType condTarget = new TargetType();
                PropertyConditionLiteral condition = new PropertyConditionLiteral();
                // The condition reads the type of the selected list item. For example, the
                // reference "ns1_Shop_Port_list/output/items" and the id "P1_Pick" give
                // "meta:type(data:ns1_Shop_Port_list/output/items[id=ui:P1_Pick/selected])". This
                // target has no data value, unlike the one added below.
                condition.setDataReference("meta:type(data:" + single.getDataReference() + "[id=ui:" + single.getId() + "/selected])");
                condTarget.setPresentationToLoad(toRemove.getPresentationName());
                condTarget.setCondition(condition);
                conditional.getTarget().add(condTarget);
            } else {
                //Conditional connection did not exists in the current AUI, create a new one
                if (conditional.getInteractorId() == null) {
                    NavigatorType nav = new NavigatorType();
                    nav.setId(pres.getName() + "_conditional_navigator");
                    pres.getGrouping().getInteractorExpressGroup().add(nav);
                    conditional.setInteractorId(nav.getId());
                }
                if (single != null && !single.getChoiceElement().isEmpty()) {
                    genericAlias = single.getChoiceElement().get(0).getGenericElementAlias();
                }
            }
            //Create the final additional link to conditional connection
            TargetType condTarget = new TargetType();
            PropertyConditionLiteral currentCond = new PropertyConditionLiteral();
            currentCond.setDataReference("meta:type(data:" + single.getDataReference() + "[id=ui:" + single.getId() + "/selected])");
            condTarget.setPresentationToLoad(this.createPresentationId(targetSet));
            // A data value is set only for a precondition made of exactly one rule of the form
            // type eq value. Any other precondition leaves the target condition without a value.
            if (task.getPrecondition() != null && task.getPrecondition().getChildCount() == 1
                    && task.getPrecondition().getChildAt(0) instanceof ConditionRule) {
                ConditionRule cr = (ConditionRule) task.getPrecondition().getChildAt(0);
                if (cr.getOperand1().equals("type") && cr.getOperator() == ConditionRule.Operator.eq) {
                    String nPref = "";
                    // The alias prefix up to the first underscore is copied onto the compared
                    // value so it matches the prefixed type names in the data schema. For example,
                    // "ns1_Shop_Port_list" with operand "Book" gives the value "ns1_Book". A
                    // reference without such a prefix uses the operand unchanged.
                    if (single.getDataReference().matches("ns[1-9]+_(.)*")) {
                        int firstIndex = single.getDataReference().indexOf("_");
                        nPref = single.getDataReference().substring(0, firstIndex) + "_";
                    }
                    currentCond.setDataValue(nPref + cr.getOperand2());
                }
            }
            condTarget.setCondition(currentCond);
            conditional.getTarget().add(condTarget);
        }
    }

    /**
     * Check if a task sub-tree has conditional access. The task element is in
     * leafs list or it is in a complex tree.
     *
     * @param texp the task sub-tree.
     * @param leafs the list of leafs task to check.
     * @param set the presentation task set being checked.
     * @param preconditionSets a list of presentation task set used to for
     * further conditional access expansion.
     * @param preconditionTasks a list of tasks used for further conditional
     * access expansion.
     */
    private boolean isPreconditionTask(TaskExpression texp, List<SimpleTaskExpression> leafs, PresentationTaskSet set, List<PresentationTaskSet> preconditionSets, List<Taskd> preconditionTasks) {
        if (texp == null) {
            return false;
        }
        if (texp.isLeaf()) {
            //If expression is a leaf check the leaf task
            return isPreconditionTask(texp.getTask(), set, preconditionSets, preconditionTasks);
        }
        ComplexTaskExpression exp = (ComplexTaskExpression) texp;
        exp.setExecutionState(TaskExpression.ExecutionState.Enabled);
        for (SimpleTaskExpression se : leafs) {
            //The expression left part is the access restriction
            if (se.getExecutionState() == TaskExpression.ExecutionState.Enabled) {
                Taskd task = se.getTask();
                if (task.getTaskObject() != null && task.getPrecondition() != null && task.getPrecondition().getChildCount() == 1 && task.getPrecondition().getChildAt(0) instanceof ConditionRule) {
                    ConditionRule cr = (ConditionRule) task.getPrecondition().getChildAt(0);
                    if (cr.getOperand1().equals("type") && cr.getOperator() == ConditionRule.Operator.eq) {
                        //mark current presentation and keep precondition task like its left operand in a conditional access
                        preconditionSets.add(set);
                        preconditionTasks.add(task);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Check if a task has conditional access
     *
     * @param task the task element being checked.
     * @param set the presentation task set being checked.
     * @param preconditionSets a list of presentation task set used to for
     * further conditional access expansion.
     * @param preconditionTasks a list of tasks used for further conditional
     * access expansion.
     */
    private boolean isPreconditionTask(Taskd task, PresentationTaskSet set, List<PresentationTaskSet> preconditionSets, List<Taskd> preconditionTasks) {
        //Check if the expression top operand has a object reference from WS
        if (task.getTaskObject() != null && task.getPrecondition() != null && task.getPrecondition().getChildCount() == 1 && task.getPrecondition().getChildAt(0) instanceof ConditionRule) {
            ConditionRule cr = (ConditionRule) task.getPrecondition().getChildAt(0);
            if (cr.getOperand1().equals("type") && cr.getOperator() == ConditionRule.Operator.eq) {
                //mark current presentation and keep precondition task like its left operand in a conditional access
                preconditionSets.add(set);
                preconditionTasks.add(task);
                return true;
            }
        }
        return false;
    }

    /**
     * Attaches the appearance change annotations to their elements' event handlers. This needs all
     * presentations built, because the targets are found through idMap.
     */
    private void applyAppearanceChangeRules() {
        //Processing appearance change rules
        for (Pair<AuiGenerationStructure, AnnotationNode> app : this.appearanceChange) {
            AppearanceChangeRule acr = (AppearanceChangeRule) app.second.getUserObject();
            //Create the action that is executed when conditions are satisfied
            IfType _if = null;
            SequenceType _seq = new SequenceType();
            Parser expParser = null;
            if (acr.getCondition() != null) {
                _if = new IfType();
                IfType.Then _then = new IfType.Then();
                _if.setThen(_then);
                InputStream expStream = new ByteArrayInputStream(acr.getCondition().getExpression().getBytes());
                Scanner expScanner = new Scanner(expStream);
                expParser = new Parser(expScanner);
            }
            HashMap<String, String> idMapping = new HashMap<String, String>();
            for (AnnotationNode child : app.second.getChildren()) {
                switch (child.getType()) {
                    case Conversion:
                        for (AnnotationNode conversionChild : child.getChildren()) {
                            if (conversionChild.getType() == AnnotationNode.NodeType.IdMappings) {
                                for (AnnotationNode mapping : conversionChild.getChildren()) {
                                    if (mapping.getType() == AnnotationNode.NodeType.Reference) {
                                        String to = this.getParameterElementReference((ServiceNode) mapping.getUserObject());
                                        String from = mapping.getAttributes().get(0);
                                        idMapping.put(from, to);
                                    }
                                }
                            }
                        }
                        break;
                    case AppearanceChangeActionList:
                        AppearanceChangeAction action;
                        String attribute = "";
                        String value = "";
                        action = (AppearanceChangeAction) child.getUserObject();
                        // Action names are compared ignoring case. An unknown action still adds a
                        // change with an empty property name and value.
                        if (action.getChangeAction().equalsIgnoreCase("show")) {
                            attribute = "hidden";
                            value = "false";
                        } else if (action.getChangeAction().equalsIgnoreCase("hide")) {
                            attribute = "hidden";
                            value = "true";
                        } else if (action.getChangeAction().equalsIgnoreCase("clear")) {
                            attribute = "value";
                            value = "";
                        } else if (action.getChangeAction().equalsIgnoreCase("enable")) {
                            attribute = "enabled";
                            value = "true";
                        } else if (action.getChangeAction().equalsIgnoreCase("disable")) {
                            attribute = "enabled";
                            value = "false";
                        }
                        String interactorId = this.getId(app.first);
                        ChangePropertyType ch = new ChangePropertyType();
                        ch.setInteractorId(interactorId);
                        ch.setPropertyName(attribute);
                        ch.setPropertyValue(value);
                        _seq.getStatementGroup().add(ch);
                        break;
                }
            }
            ActivationHandlerType aht = new ActivationHandlerType();
            if (_if != null) {
                // The identifier map must be set before Parse(), because parsing turns the
                // annotation identifiers into data references. The map is only complete after all
                // Conversion children above have been read, so the parse runs here and not where
                // the parser is created.
                expParser.setIdentifierMap(idMapping);
                expParser.Parse();
                PropertyConditionGroup condition = expParser.getPropertyConditionGroup();
                _if.setConditionGroup(condition);
                _if.getThen().setSequence(_seq);
                SequenceType _ifSeq = new SequenceType();
                _ifSeq.getStatementGroup().add(_if);
                aht.getScriptOrChangeProperty().add(_ifSeq);
            } else {
                aht.getScriptOrChangeProperty().add(_seq);
            }
            // The handler is attached to each type's main event: activation for activators,
            // selection change for choices and value change for edits. Structures of other types
            // receive nothing.
            switch (app.first.getType()) {
                case Activator:
                    ActivatorType interactor = (ActivatorType) app.first.getInterfaceElement();
                    if (interactor.getEvents() == null) {
                        interactor.setEvents(new ActivatorType.Events());
                    }
                    if (interactor.getEvents().getActivation() == null) {
                        interactor.getEvents().setActivation(new ActivationEventType());
                    }
                    interactor.getEvents().getActivation().getHandler().add(aht);
                    break;
                case MultipleChoice:
                    MultipleChoiceType multipleChoice = (MultipleChoiceType) app.first.getInterfaceElement();
                    if (multipleChoice.getEvents() == null) {
                        multipleChoice.setEvents(new MultipleChoiceType.Events());
                    }
                    if (multipleChoice.getEvents().getSelectionChange() == null) {
                        multipleChoice.getEvents().setSelectionChange(new ActivationEventType());
                    }
                    multipleChoice.getEvents().getSelectionChange().getHandler().add(aht);
                    break;
                case NumericalEditFull:
                    NumericalEditFullType numericalEdit = (NumericalEditFullType) app.first.getInterfaceElement();
                    if (numericalEdit.getEvents() == null) {
                        numericalEdit.setEvents(new NumericalEditFullType.Events());
                    }
                    if (numericalEdit.getEvents().getValueChange() == null) {
                        numericalEdit.getEvents().setValueChange(new ActivationEventType());
                    }
                    numericalEdit.getEvents().getValueChange().getHandler().add(aht);
                    break;
                case SingleChoice:
                    SingleChoiceType singleChoice = (SingleChoiceType) app.first.getInterfaceElement();
                    if (singleChoice.getEvents() == null) {
                        singleChoice.setEvents(new MultipleChoiceType.Events());
                    }
                    if (singleChoice.getEvents().getSelectionChange() == null) {
                        singleChoice.getEvents().setSelectionChange(new ActivationEventType());
                    }
                    singleChoice.getEvents().getSelectionChange().getHandler().add(aht);
                    break;
                case TextEdit:
                    TextEditType textEdit = (TextEditType) app.first.getInterfaceElement();
                    if (textEdit.getEvents() == null) {
                        textEdit.setEvents(new NumericalEditFullType.Events());
                    }
                    if (textEdit.getEvents().getValueChange() == null) {
                        textEdit.getEvents().setValueChange(new ActivationEventType());
                    }
                    textEdit.getEvents().getValueChange().getHandler().add(aht);
                    break;
            }
        }
    }

    /**
     * Retrieve ID from generated abstract interface element before generation
     * ends.
     *
     * @param struct the structure generated for the interface element.
     */
    private String getId(AuiGenerationStructure struct) {
        switch (struct.getType()) {
            case Grouping:
                return ((GroupingType) struct.getInterfaceElement()).getId();
            case Activator:
                return ((ActivatorType) struct.getInterfaceElement()).getId();
            case Navigator:
                return ((NavigatorType) struct.getInterfaceElement()).getId();
            case MultipleChoice:
                return ((MultipleChoiceType) struct.getInterfaceElement()).getId();
            case NumericalEditFull:
                return ((NumericalEditFullType) struct.getInterfaceElement()).getId();
            case SingleChoice:
                return ((SingleChoiceType) struct.getInterfaceElement()).getId();
            case TextEdit:
                return ((TextEditType) struct.getInterfaceElement()).getId();
            case Alarm:
                return ((AlarmType) struct.getInterfaceElement()).getId();
            case Description:
                return ((DescriptionType) struct.getInterfaceElement()).getId();
            case Feedback:
                return ((FeedbackType) struct.getInterfaceElement()).getId();
        }
        // Returns null for structure types without an id getter here, such as Interface or
        // Presentation.
        return null;
    }

    /**
     * Apply form completion annotation changes to abstract interface element
     * data.
     */
    private void applyFormCompletions() {
        for (AnnotationNode formCompletion : this.formCompletions) {
            AnnotationNode keys = null;
            AnnotationNode results = null;
            ServiceNode operationNode = null;
            for (AnnotationNode child : formCompletion.getChildren()) {
                switch (child.getType()) {
                    case ParameterMappings:
                        // The key and result sections are recognized only by these substrings in
                        // their labels.
                        if (child.getLabel().contains("Key mappings")) {
                            keys = child;
                        }
                        if (child.getLabel().contains("Result mappings")) {
                            results = child;
                        }
                        break;
                    case Reference:
                        operationNode = (ServiceNode) child.getUserObject();
                        break;
                }
            }
            List<ChangePropertyType> changes = new ArrayList<ChangePropertyType>(3);
            if (results != null) {
                for (AnnotationNode child : results.getChildren()) {
                    if (child.getType() == AnnotationNode.NodeType.ParameterMapping) {
                        AnnotationNode from = null;
                        AnnotationNode to = null;
                        for (AnnotationNode n : child.getChildren()) {
                            if(n.getType() == AnnotationNode.NodeType.From){
                                from = n;
                            }
                            if(n.getType() == AnnotationNode.NodeType.To){
                                to = n;
                            }
                        }
                        List<AuiGenerationStructure> interactorStructs = null;
                        String dataRef = "";
                        if(from != null){
                            dataRef = this.getParameterElementReference((ServiceNode) from.getUserObject());
                        }
                        if(to != null){
                            interactorStructs = this.getStructureByServiceNode((ServiceNode) to.getUserObject());
                        }
                        // Every element generated from the target node gets its own change, so a
                        // result shown in several places fills all of them.
                        for(AuiGenerationStructure interactorStruct:interactorStructs){
                            ChangePropertyType change = new ChangePropertyType();
                            String interactorId = "";
                            String propertyValue = "";
                            switch (interactorStruct.getType()) {
                                case MultipleChoice:
                                    interactorId = ((MultipleChoiceType) interactorStruct.getInterfaceElement()).getId();
                                    propertyValue = "selectedValue";
                                    break;
                                // Elements of other types get a change with an empty id and
                                // property name.
                                case NumericalEditFull:
                                    interactorId = ((NumericalEditFullType) interactorStruct.getInterfaceElement()).getId();
                                    propertyValue = "value";
                                    break;
                                case SingleChoice:
                                    interactorId = ((SingleChoiceType) interactorStruct.getInterfaceElement()).getId();
                                    propertyValue = "selectedValue";
                                    break;
                                case TextEdit:
                                    interactorId = ((TextEditType) interactorStruct.getInterfaceElement()).getId();
                                    propertyValue = "value";
                                    break;
                                case Description:
                                    interactorId = ((DescriptionType) interactorStruct.getInterfaceElement()).getId();
                                    propertyValue = "value";
                                    break;
                            }
                            change.setDataValue(dataRef);
                            change.setInteractorId(interactorId);
                            change.setPropertyName(propertyValue);
                            changes.add(change);
                        }
                    }
                }
            }
            if (keys != null) {
                InvokeFunctionType invokeFunction = new InvokeFunctionType();
                if (operationNode != null) {
                    invokeFunction.setNamespace(operationNode.getNamespace());
                    invokeFunction.setName(operationNode.getName());
                }
                AnnotationNode from = null;
                AnnotationNode to = null;
                for (AnnotationNode child : keys.getChildren()) {
                    if (child.getType() == AnnotationNode.NodeType.ParameterMapping) {
                        // From and To are overwritten for every key mapping, so only the last
                        // mapping's pair is used.
                        for (AnnotationNode n : child.getChildren()) {
                            if(n.getType() == AnnotationNode.NodeType.From){
                                from = n;
                            }
                            if(n.getType() == AnnotationNode.NodeType.To){
                                to = n;
                            }
                        }
                    }
                }
                List<AuiGenerationStructure> keyStructs = from != null ? this.getStructureByServiceNode((ServiceNode) from.getUserObject()) : new ArrayList<AuiGenerationStructure>();
                // Only one key element is used; with several candidates, which one comes first
                // depends on HashMap order.
                AuiGenerationStructure interactorStruct = keyStructs.isEmpty() ? null : keyStructs.get(0);
                if(interactorStruct != null && to != null){
                    InvokeFunctionType.Parameter par = new InvokeFunctionType.Parameter();
                    par.setName(this.getOperationParameterPath((ServiceNode) to.getUserObject()));
                    invokeFunction.getParameter().add(par);
                    SequenceType sequence = new SequenceType();
                    ActivationHandlerType handler = new ActivationHandlerType();
                    handler.getScriptOrChangeProperty().add(sequence);
                    // The invocation goes first and the result-copy changes after it, so the
                    // changes read the values the call has just written into the data model.
                    sequence.getStatementGroup().add(invokeFunction);
                    sequence.getStatementGroup().addAll(changes);
                    // Only single choice and text edit key elements get the handler; for other
                    // types the invocation is built and then dropped.
                    switch (interactorStruct.getType()) {
                        case SingleChoice:
                            SingleChoiceType single = (SingleChoiceType) interactorStruct.getInterfaceElement();
                            par.setDataRef("ui:" + single.getId() + "/selectedValue");
                            if(single.getEvents() == null){
                                single.setEvents(new MultipleChoiceType.Events());
                            }
                            if(single.getEvents().getSelectionChange() == null){
                                single.getEvents().setSelectionChange(new ActivationEventType());
                            }
                            single.getEvents().getSelectionChange().getHandler().add(handler);
                            break;
                        case TextEdit:
                            TextEditType textEdit = (TextEditType) interactorStruct.getInterfaceElement();
                            par.setDataRef("ui:" + textEdit.getId() + "/value");
                            if(textEdit.getEvents() == null){
                                textEdit.setEvents(new NumericalEditFullType.Events());
                            }
                            if(textEdit.getEvents().getValueChange() == null){
                                textEdit.getEvents().setValueChange(new ActivationEventType());
                            }
                            textEdit.getEvents().getValueChange().getHandler().add(handler);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Retrieve all interface elements created from a specific object in the web
     * service domain.
     *
     * @param node the object to link to the interface element
     * @return the list of created interface elements
     */
    private List<AuiGenerationStructure> getStructureByServiceNode(ServiceNode node) {
        List<AuiGenerationStructure> candidates = new ArrayList<AuiGenerationStructure>();
        // The scan follows HashMap order, so with several matches the order of the result is not
        // predictable. Only structures registered in idMap are found.
        for (AuiGenerationStructure structure : this.idMap.values()) {
            if (structure.getServiceNode() != null && structure.getServiceNode().equals(node)) {
                candidates.add(structure);
            }
        }
        return candidates;
    }

    /**
     * Generate a data reference for a service node. Useful to link parameter
     * elements to data element when applying annotations.
     *
     * @param parameterElement the object to generate the reference.
     * @return the resulting reference.
     */
    private String getParameterElementReference(ServiceNode parameterElement) {
        StringBuilder build = new StringBuilder();
        ServiceNode cursor = parameterElement;
        ServiceNode top = cursor;
        // Walks upward until an operation-level node or the root, prepending one segment per node.
        // top ends as the last node visited below the stop node, which decides the input/output
        // prefix. It is set before the "complex content" check, so top can be a skipped wrapper
        // node.
        while (cursor.getType() != ServiceNode.NodeType.Operation
                && cursor.getType() != ServiceNode.NodeType.OperationList
                && cursor.getType() != ServiceNode.NodeType.Service
                && cursor.getType() != ServiceNode.NodeType.ServiceRepository
                && cursor.getParent() != null) {
            top = cursor;
            if (cursor.getLabel().equals("complex content")) {
                cursor = cursor.getParent();
                continue;
            }
            build.insert(0, "/");
            build.insert(0, cursor.getName());
            cursor = cursor.getParent();
        }
        if (cursor.getType() == ServiceNode.NodeType.Operation) {
            // WSDL parts hang directly under their operation, while the data model built in
            // createExternalFunctions places them under the "input" or "output" element of the
            // call type, so the matching step is added here.
            if (top.getType() == ServiceNode.NodeType.InputParam || top.getType() == ServiceNode.NodeType.OutputParam) {
                //a WSDL part hangs directly under its operation: the data model holds it under input or output
                build.insert(0, top.getType() == ServiceNode.NodeType.InputParam ? "input/" : "output/");
            }
            build.insert(0, "/");
            build.insert(0, this.getDataModelReference(cursor.getParent().getParent(), cursor));
        }
        // Every segment is inserted as name + "/", so the built text always ends with one '/', and
        // this removes it. For example, the operation reference "ns1_Shop_Port_getOrder", the
        // input part "p" and the element "city" give "ns1_Shop_Port_getOrder/input/p/city".
        build.replace(build.length() - 1, build.length(), "");
        return build.toString();
    }

    /**
     * Generate a operation parameter path from a service node. Used for form
     * completion, when the invoke function statement needs to reference a
     * operation parameter.
     *
     * @param parameterElement the object to generate the parameter path.
     * @return the resulting reference.
     */
    private String getOperationParameterPath(ServiceNode parameterElement) {
        StringBuilder build = new StringBuilder();
        ServiceNode cursor = parameterElement;
        while (cursor.getType() != ServiceNode.NodeType.Operation
                && cursor.getType() != ServiceNode.NodeType.OperationList
                && cursor.getType() != ServiceNode.NodeType.Service
                && cursor.getType() != ServiceNode.NodeType.ServiceRepository
                && cursor.getParent() != null) {
            if (cursor.getLabel().equals("complex content")) {
                cursor = cursor.getParent();
                continue;
            }
            build.insert(0, "/");
            build.insert(0, cursor.getName());
            cursor = cursor.getParent();
        }
        build.replace(build.length() - 1, build.length(), "");
        return build.toString();
    }

    /**
     * Recursive method used to create all operation activation inside the AUI
     * under construction. This method supports web services with complex
     * enabling relations.
     *
     * @param rs the recursion structure.
     * @param taskExp the current operand expression being processed.
     * @param bind a reference to the task-operation binding.
     * @param progId the process id (used when there are multiple form of
     * activation for the same task).
     */
    private void addActivatorToOperand(RecursionStruct rs, TaskExpression taskExp, TaskOperationBinding bind, int progId) {
        if (taskExp.isLeaf()) {
            //The current operand is a leaf, we can create the correspoding element of call the recursion again
            Taskd enablingTask = taskExp.getTask();
            switch (enablingTask.getTaskCategory()) {
                case System:
                    //If the enabling task is a system task, we need to investigate the enabling task
                    TaskExpression enablingExp = this.getEnablingExpression(enablingTask);
                    // A system task enables this one, so the search continues with its own
                    // enabling expression, one structure level up.
                    RecursionStruct rs2 = new RecursionStruct(rs.t, rs.fatherStruct.getFather(), rs.g, rs.presId);
                    this.generateWsActivator(rs2, enablingExp, bind);
                    rs2 = null;
                    break;
                case Interaction:
                    //If the enabling task is an interaction, we can always create an activator
                    Taskd enablingFather = enablingTask.getFather();
                    // The activator is placed in the grouping generated for the enabling task's
                    // father, or one level up when there is none.
                    AuiGenerationStructure str = rs.fatherStruct.searchTask(enablingFather, true);
                    if (str != null) {
                        GroupingType g2 = (GroupingType) str.getInterfaceElement();
                        rs2 = new RecursionStruct(rs.t, str, g2, rs.presId);
                        this.collapseActivator(rs2, enablingTask, bind, progId);
                        rs2 = null;
                    } else {
                        rs2 = new RecursionStruct(rs.t, rs.fatherStruct.getFather(), rs.g, rs.presId);
                        this.collapseActivator(rs2, enablingTask, bind, progId);
                        rs2 = null;
                    }
                    break;
            }
        } else if (taskExp.getTask() != null) {
            //The operand is a complex expression, but with a task associated with the current operand
            Taskd enablingTask = taskExp.getTask();
            AuiGenerationStructure str = rs.fatherStruct.searchTask(enablingTask, true);
            if (str != null) {
                GroupingType g2 = (GroupingType) str.getInterfaceElement();
                ActivatorType act = new ActivatorType();
                // For example, "P1_Get_weather_activator_2" for the right operand of a choice.
                act.setId(this.createId(rs.t.getName(), rs.presId) + "_activator_" + progId);
                AnnotationInfo info = new AnnotationInfo(rs.presId, bind.getOperation());
                if (info.filled) {
                    this.addAnnotationLogEntry(act.getId(), bind.getOperation());
                }
                createWsCall(act, bind, rs.fatherStruct);
                g2.getInteractorExpressGroup().add(act);
            }
        } else {
            //The current operand is a completely ideterminate expression, create a stand alone trigger element (not inside a grouping)
            ActivatorType act = new ActivatorType();
            act.setId(this.createId(rs.t.getName(), rs.presId) + "_activator_" + progId);
            AnnotationInfo info = new AnnotationInfo(rs.presId, bind.getOperation());
            if (info.filled) {
                this.addAnnotationLogEntry(act.getId(), bind.getOperation());
            }
            createWsCall(act, bind, rs.fatherStruct);
            AuiGenerationStructure struct = new AuiGenerationStructure();
            struct.setType(Type.Activator);
            struct.setSourceElement(bind.getTask());
            struct.setInterfaceElement(act);
            rs.fatherStruct.addChild(struct);
            rs.g.getInteractorExpressGroup().add(act);
            // Registering the activator makes calculateEnablingVisibleTask treat this task as
            // visible, and lets the connection builder reuse this activator as the trigger of a
            // presentation change.
            this.systemActivator.put(bind.getTask(), struct);
        }
    }

    /**
     * Append a line to the task to element id reference log file.
     *
     * @param id the id of the interface element.
     * @param element the object in the web service domain (operation or
     * parameter) where to write information about the interface element.
     */
    private void addAnnotationLogEntry(String id, ServiceNode element) {
        if (this.annotationLog == null) {
            return;
        }
        try {
            // Each entry is one line: the element id, '!', then the node's path built by
            // createFullPath with '#'. Write failures are ignored, so logging never interrupts
            // generation.
            this.annotationLog.write(id);
            this.annotationLog.write("!");
            this.annotationLog.write(ServiceRepository.getServiceRepository().createFullPath(element, "#"));
            this.annotationLog.newLine();
        } catch (IOException e) {
        }
    }

    /**
     * Create interface element from parameter nodes for a web service, creating
     * the interface element given the parameter node definition.
     *
     * @param rs the recursion structure.
     * @param isChild indicates is the parameterNode is a leaf or not.
     * @param childName the name of the parameter node.
     * @param info the information associated with the parameter node by
     * annotations.
     * @param parameterNode a reference to the parameter node (this element is
     * returned to the caller).
     * @param dataReference the corespondent element data reference.
     * @param output indicates if the element is an output of the web service
     * function.
     * @return the resulting interaction element from the parameter node
     * transformation.
     */
    private Object applyAnnotationInfo(RecursionStruct rs, boolean isChild, String childName, AnnotationInfo info, ServiceNode parameterNode, String dataReference, boolean output, int pos) {
        Object toRet = null;
        String id = this.createId(rs.t.getName(), rs.presId);
        // The child name is appended only for children with a non-empty name, so "P1_Get_order"
        // becomes "P1_Get_order_city".
        if (isChild && childName.length() > 0) {
            id = id + "_" + childName;
        }
        if (info.filled) {
            this.addAnnotationLogEntry(id, parameterNode);
        }
        if (info.formCompletion != null) {
            this.formCompletions.add(info.formCompletion);//Send futher processing for form completion annotations
        }
        if (output) {
            // Outputs become a description unless the task is a system task of type None, in which
            // case nothing is created and null is returned.
            if (rs.t.getTaskCategory() != TaskType.System || rs.t.getType() != TaskCategory.None) {
                DescriptionType text = new DescriptionType();
                text.setId(id);
                text.setDataReference(dataReference);
                // A pos of -1 means append. Any other value may have been shifted past message
                // groupings and placeholders by calculateGroupingPosition.
                pos = this.calculateGroupingPosition(pos, rs.g);
                if (pos < 0) {
                    rs.g.getInteractorExpressGroup().add(text);
                } else {
                    rs.g.getInteractorExpressGroup().add(pos, text);
                }
                this.idMap.put(text.getId(), this.createAuiGenerationStructure(text, rs.t, rs.fatherStruct, Type.Description, parameterNode));
                toRet = text;
            }
        } else {
            switch (info.simpleDataType) {
                case Enumeration:
                    SingleChoiceType single = new SingleChoiceType();
                    // Enumerations become a single choice with one choice element per annotated
                    // enumeration value, in annotation order.
                    toRet = single;
                    single.setId(id);
                    single.setDataReference(dataReference);
                    pos = this.calculateGroupingPosition(pos, rs.g);
                    if (pos < 0) {
                        rs.g.getInteractorExpressGroup().add(toRet);
                    } else {
                        rs.g.getInteractorExpressGroup().add(pos, toRet);
                    }
                    this.idMap.put(single.getId(), this.createAuiGenerationStructure(single, rs.t, rs.fatherStruct, Type.SingleChoice, parameterNode));
                    if (!info.editable) {
                        single.setEnabled(Boolean.FALSE);
                    }
                    if (!info.enabled) {
                        single.setEnabled(Boolean.FALSE);
                    }
                    if (info.hidden) {
                        single.setHidden(Boolean.TRUE);
                    }
                    for (String s : info.enumValues) {
                        ChoiceElementType choice = new ChoiceElementType();
                        choice.setValue(s);
                        single.getChoiceElement().add(choice);
                    }
                    break;
                case Boolean:
                    single = new SingleChoiceType();
                    ChoiceElementType choiceElYes = new ChoiceElementType();
                    ChoiceElementType choiceElNo = new ChoiceElementType();
                    choiceElYes.setValue("true");
                    choiceElNo.setValue("false");
                    // Booleans become a single choice with exactly the two choices "true" and
                    // "false", matching the cardinality of 2.
                    single.setCardinality(BigInteger.valueOf(2));
                    single.getChoiceElement().add(choiceElYes);
                    single.getChoiceElement().add(choiceElNo);
                    toRet = single;
                    single.setId(id);
                    single.setDataReference(dataReference);
                    pos = this.calculateGroupingPosition(pos, rs.g);
                    if (pos < 0) {
                        rs.g.getInteractorExpressGroup().add(toRet);
                    } else {
                        rs.g.getInteractorExpressGroup().add(pos, toRet);
                    }
                    this.idMap.put(single.getId(), this.createAuiGenerationStructure(single, rs.t, rs.fatherStruct, Type.SingleChoice, parameterNode));
                    // A non-editable element and a disabled one are rendered the same way, as
                    // enabled = false.
                    if (!info.editable) {
                        single.setEnabled(Boolean.FALSE);
                    }
                    if (!info.enabled) {
                        single.setEnabled(Boolean.FALSE);
                    }
                    if (info.hidden) {
                        single.setHidden(Boolean.TRUE);
                    }
                    break;
                case String:
                case None:
                    TextEditType text = new TextEditType();
                    toRet = text;
                    text.setId(id);
                    text.setDataReference(dataReference);
                    pos = this.calculateGroupingPosition(pos, rs.g);
                    if (pos < 0) {
                        rs.g.getInteractorExpressGroup().add(toRet);
                    } else {
                        rs.g.getInteractorExpressGroup().add(pos, toRet);
                    }
                    this.idMap.put(text.getId(), this.createAuiGenerationStructure(text, rs.t, rs.fatherStruct, Type.TextEdit, parameterNode));
                    if (!info.editable) {
                        text.setEnabled(Boolean.FALSE);
                    }
                    if (!info.enabled) {
                        text.setEnabled(Boolean.FALSE);
                    }
                    if (info.hidden) {
                        text.setHidden(Boolean.TRUE);
                    }
                    // Only text and number elements take the annotated default value.
                    if (info.defaultValue != null) {
                        text.setValue(info.defaultValue);
                    }
                    break;
                case Number:
                    NumericalEditFullType number = new NumericalEditFullType();
                    toRet = number;
                    number.setId(id);
                    number.setDataReference(dataReference);
                    pos = this.calculateGroupingPosition(pos, rs.g);
                    if (pos < 0) {
                        rs.g.getInteractorExpressGroup().add(toRet);
                    } else {
                        rs.g.getInteractorExpressGroup().add(pos, toRet);
                    }
                    this.idMap.put(number.getId(), this.createAuiGenerationStructure(number, rs.t, rs.fatherStruct, Type.NumericalEditFull, parameterNode));
                    if (!info.editable) {
                        number.setEnabled(Boolean.FALSE);
                    }
                    if (!info.enabled) {
                        number.setEnabled(Boolean.FALSE);
                    }
                    if (info.hidden) {
                        number.setHidden(Boolean.TRUE);
                    }
                    if (info.defaultValue != null) {
                        number.setValue(info.defaultValue);
                    }
                    break;
            }
            if (info.units != null) {
                SingleChoiceType units = new SingleChoiceType();
                // For an element "P1_Convert_amount", the unit selector is
                // "P1_Convert_amount_units" and the schema holds a float
                // "P1_Convert_amount_def_unit_val" with the value converted to the default unit.
                // The selector is always appended at the end, not at pos.
                String unId = id + "_units";
                units.setId(unId);
                rs.g.getInteractorExpressGroup().add(units);
                // When no data schema exists, the float element is created but never added to a
                // schema.
                Element defaultUnitValue = new Element();
                defaultUnitValue.setName(id+"_def_unit_val");
                defaultUnitValue.setType("xs:float");
                if (this.dataSchema != null) {
                    this.dataSchema.getSimpleTypeOrComplexTypeOrElement().add(defaultUnitValue);
                }
                ActivationHandlerType valueChangeHandler = new ActivationHandlerType();
                SequenceType valueChangeSequence = new SequenceType();
                ActivationHandlerType unitChangeHandler = new ActivationHandlerType();
                SequenceType unitChangeSequence = new SequenceType();
                valueChangeHandler.getScriptOrChangeProperty().add(valueChangeSequence);
                unitChangeHandler.getScriptOrChangeProperty().add(unitChangeSequence);
                for (AnnotationNode unitNode : info.units.getChildren()) {
                    switch (unitNode.getType()) {
                        case Unit:
                            Unit unit = (Unit) unitNode.getUserObject();
                            ChoiceElementType choiceElement = new ChoiceElementType();
                            choiceElement.setValue(unit.getAlias());
                            units.getChoiceElement().add(choiceElement);
                            BinaryOperationGroup fromConversion = null;
                            if (unit.getFromDefaultConversion() != null) {
                                InputStream fromStream = new ByteArrayInputStream(unit.getFromDefaultConversion().getExpression().getBytes());
                                maria.ws.annotations.calculation.Scanner fromScanner = new maria.ws.annotations.calculation.Scanner(fromStream);
                                maria.ws.annotations.calculation.Parser fromParser = new maria.ws.annotations.calculation.Parser(fromScanner);
                                HashMap<String, String> idMapping = new HashMap<String, String>();
                                for (AnnotationNode conversion : unitNode.getChildren()) {
                                    if (conversion.getType() == AnnotationNode.NodeType.Conversion) {
                                        for (AnnotationNode conversionChild : conversion.getChildren()) {
                                            if (conversionChild.getType() == AnnotationNode.NodeType.IdMappings) {
                                                for (AnnotationNode mapping : conversionChild.getChildren()) {
                                                    if (mapping.getType() == AnnotationNode.NodeType.Reference) {
                                                        String to = this.getParameterElementReference((ServiceNode) mapping.getUserObject());
                                                        // The first attribute of a mapping node is the
                                                        // identifier used inside the conversion expression;
                                                        // it maps to the data reference of the referenced
                                                        // service node.
                                                        String from = mapping.getAttributes().get(0);
                                                        idMapping.put(from, to);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                fromParser.setIdentifierMap(idMapping);
                                fromParser.Parse();
                                fromConversion = new BinaryOperationGroup();
                                fromConversion.setOperator("assing");
                                BinaryOperationLiteral leftAss = new BinaryOperationLiteral();
                                leftAss.setDataReference(defaultUnitValue.getName());
                                fromConversion.getOperandOrOperandGroup().add(leftAss);
                                fromConversion.getOperandOrOperandGroup().add(fromParser.getBinaryOperationGroup());
                            }
                            BinaryOperationGroup toConversion = null;
                            if (unit.getToDefaultConversion() != null) {
                                InputStream toStream = new ByteArrayInputStream(unit.getToDefaultConversion().getExpression().getBytes());
                                maria.ws.annotations.calculation.Scanner toScanner = new maria.ws.annotations.calculation.Scanner(toStream);
                                maria.ws.annotations.calculation.Parser toParser = new maria.ws.annotations.calculation.Parser(toScanner);
                                HashMap<String, String> idMapping = new HashMap<String, String>();
                                for (AnnotationNode conversion : unitNode.getChildren()) {
                                    if (conversion.getType() == AnnotationNode.NodeType.Conversion) {
                                        for (AnnotationNode conversionChild : conversion.getChildren()) {
                                            if (conversionChild.getType() == AnnotationNode.NodeType.IdMappings) {
                                                for (AnnotationNode mapping : conversionChild.getChildren()) {
                                                    if (mapping.getType() == AnnotationNode.NodeType.Reference) {
                                                        // In the conversion back from the default unit,
                                                        // every mapped identifier points to the stored
                                                        // default-unit value.
                                                        String to = defaultUnitValue.getName();
                                                        String from = mapping.getAttributes().get(0);
                                                        idMapping.put(from, to);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                toParser.setIdentifierMap(idMapping);
                                toParser.Parse();
                                toConversion = new BinaryOperationGroup();
                                toConversion.setOperator("assing");
                                BinaryOperationLiteral leftAss = new BinaryOperationLiteral();
                                leftAss.setInteractorId(id);
                                // The element under id is looked up to choose its property: single
                                // choices use "selectedValue", the others "value".
                                if (this.idMap.get(id).getType() == Type.SingleChoice) {
                                    leftAss.setPropertyName("selectedValue");
                                } else {
                                    leftAss.setPropertyName("value");
                                }
                                toConversion.getOperandOrOperandGroup().add(leftAss);
                                toConversion.getOperandOrOperandGroup().add(toParser.getBinaryOperationGroup());
                            }
                            if (fromConversion != null) {
                                // On a value change, the value is converted into the default unit
                                // only when this unit is the one currently selected.
                                IfType ifValueChange = new IfType();
                                PropertyConditionGroup valueChangeTest = new PropertyConditionGroup();
                                PropertyConditionLiteral valueChangeLiteral1 = new PropertyConditionLiteral();
                                valueChangeLiteral1.setInteractorId(unId);
                                valueChangeLiteral1.setPropertyName("selectedValue");
                                valueChangeTest.setOperator(BoolOperatorValueType.EQ);
                                valueChangeTest.getConditionOrConditionGroup().add(valueChangeLiteral1);
                                PropertyConditionLiteral valueChangeLiteral2 = new PropertyConditionLiteral();
                                valueChangeLiteral2.setDataValue(unit.getAlias());
                                valueChangeTest.getConditionOrConditionGroup().add(valueChangeLiteral2);
                                ifValueChange.setConditionGroup(valueChangeTest);
                                ifValueChange.setThen(new IfType.Then());
                                ifValueChange.getThen().setOperation(fromConversion);
                                valueChangeSequence.getStatementGroup().add(ifValueChange);
                            }
                            if (toConversion != null) {
                                // On a unit change, the stored default-unit value is converted
                                // back into the element's value, again only for the selected unit.
                                IfType unitValueChange = new IfType();
                                PropertyConditionGroup unitChangeTest = new PropertyConditionGroup();
                                PropertyConditionLiteral unitChangeLiteral1 = new PropertyConditionLiteral();
                                unitChangeLiteral1.setInteractorId(unId);
                                unitChangeLiteral1.setPropertyName("selectedValue");
                                unitChangeTest.setOperator(BoolOperatorValueType.EQ);
                                unitChangeTest.getConditionOrConditionGroup().add(unitChangeLiteral1);
                                PropertyConditionLiteral unitChangeLiteral2 = new PropertyConditionLiteral();
                                unitChangeLiteral2.setDataValue(unit.getAlias());
                                unitChangeTest.getConditionOrConditionGroup().add(unitChangeLiteral2);
                                unitValueChange.setConditionGroup(unitChangeTest);
                                unitValueChange.setThen(new IfType.Then());
                                unitValueChange.getThen().setOperation(toConversion);
                                unitChangeSequence.getStatementGroup().add(unitValueChange);
                            }
                            break;
                    }
                }
                // The unit selector's handler is added only after all units are processed, so it
                // holds one guarded conversion per unit.
                units.setEvents(new MultipleChoiceType.Events());
                units.getEvents().setSelectionChange(new ActivationEventType());
                units.getEvents().getSelectionChange().getHandler().add(unitChangeHandler);
                AuiGenerationStructure valueStructure = this.idMap.get(id);
                switch (valueStructure.getType()) {
                    case NumericalEditFull:
                        NumericalEditFullType interactor = (NumericalEditFullType) valueStructure.getInterfaceElement();
                        if (interactor.getEvents() == null) {
                            interactor.setEvents(new NumericalEditFullType.Events());
                        }
                        if (interactor.getEvents().getValueChange() == null) {
                            interactor.getEvents().setValueChange(new ActivationEventType());
                        }
                        interactor.getEvents().getValueChange().getHandler().add(valueChangeHandler);
                        break;
                    case SingleChoice:
                        SingleChoiceType singleChoice = (SingleChoiceType) valueStructure.getInterfaceElement();
                        if (singleChoice.getEvents() == null) {
                            singleChoice.setEvents(new MultipleChoiceType.Events());
                        }
                        if (singleChoice.getEvents().getSelectionChange() == null) {
                            singleChoice.getEvents().setSelectionChange(new ActivationEventType());
                        }
                        singleChoice.getEvents().getSelectionChange().getHandler().add(valueChangeHandler);
                        break;
                    case TextEdit:
                        TextEditType textEdit = (TextEditType) valueStructure.getInterfaceElement();
                        if (textEdit.getEvents() == null) {
                            textEdit.setEvents(new NumericalEditFullType.Events());
                        }
                        if (textEdit.getEvents().getValueChange() == null) {
                            textEdit.getEvents().setValueChange(new ActivationEventType());
                        }
                        textEdit.getEvents().getValueChange().getHandler().add(valueChangeHandler);
                        break;
                }
            }
        }
        // Elements are queued here and validated when createWsCall builds the call that uses them,
        // so the queueing must happen before that call is built.
        if ((info.validation != null && !info.validation.isEmpty()) || info.mandatory != null || info.format != null) {
            //If the current element has validation annotations, add it to the validation list
            AuiGenerationStructure currentStruct = this.idMap.get(id);
            this.validationElements.add(currentStruct);
        }
        if (info.appearance != null) {
            this.appearanceChange.add(new Pair<AuiGenerationStructure, AnnotationNode>(this.idMap.get(id), info.appearance));
        }
        return toRet;
    }

    /**
     * Build a corrispondent validation statement for the abstract interface.
     *
     * @param validation the interface element structure of the element to
     * validate.
     * @return the resulting validation statement.
     */
    private ValidationType createValidationStatement(AuiGenerationStructure validation) {
        ValidationType validationStatement = new ValidationType();
        String interactorId = "";
        String interactorValue = "";
        switch (validation.getType()) {
            case NumericalEditFull:
                NumericalEditFullType inputNumerical = (NumericalEditFullType) validation.getInterfaceElement();
                interactorId = inputNumerical.getId();
                interactorValue = "value";
                break;
            case SingleChoice:
                SingleChoiceType inputSingleChoice = (SingleChoiceType) validation.getInterfaceElement();
                interactorId = inputSingleChoice.getId();
                interactorValue = "selectedValue";
                break;
            case TextEdit:
                TextEditType inputTextEdit = (TextEditType) validation.getInterfaceElement();
                interactorId = inputTextEdit.getId();
                interactorValue = "value";
                break;
        }
        // All statements are errors. Types other than the three handled leave an empty interactor
        // id and property name.
        validationStatement.setInteractorId(interactorId);
        validationStatement.setPropertyName(interactorValue);
        validationStatement.setLevel(ValidationLevelType.ERROR);
        return validationStatement;
    }

    /**
     * Detect if the data element is a list or not, considering its annotation
     * and cardinalities information.
     *
     * @param e the data element that has to be inspected.
     * @param ref the reference to the data element (could be the same of
     * e/parent).
     * @return true if the data element is a list, false otherwise.
     */
    private boolean isList(Element e, Element ref) {
        boolean isList = false;
        if (ref != null && ref.getMaxOccurs() != null) {
            // Only the "unbounded" comparison trims and ignores case. The numeric parse does not
            // trim, so " 5" throws, is ignored and does not count as a list. "5" counts, "1" does
            // not.
            if (ref.getMaxOccurs().trim().toLowerCase().equals("unbounded")) {
                isList = true;
            } else {
                try {
                    int els = Integer.parseInt(ref.getMaxOccurs());
                    if (els > 1) {
                        isList = true;
                    }
                } catch (NumberFormatException ex) {
                }
            }
            // A list cardinality on ref decides alone; e is consulted only when ref does not mark
            // a list.
            if (isList) {
                return isList;
            }
        }
        if (e != null && e.getMaxOccurs() != null) {
            if (e.getMaxOccurs().trim().toLowerCase().equals("unbounded")) {
                isList = true;
            } else {
                try {
                    int els = Integer.parseInt(e.getMaxOccurs());
                    if (els > 1) {
                        isList = true;
                    }
                } catch (NumberFormatException ex) {
                }
            }
        }
        return isList;
    }

    /**
     * Finds the service node that supplies a task's input by walking the task expression up to the
     * operator that enables it. It returns null when the task is not a leaf or nothing is found.
     */
    private ServiceNode searchTaskInput(Taskd task) {
        ServiceNode toRet = null;
        TaskExpression taskExp = this.simulator.getExpression().search(task);
        if (taskExp != null && taskExp.isLeaf()) {
            SimpleTaskExpression exp = (SimpleTaskExpression) taskExp;
            TaskExpression currentExp = exp;
            boolean stop = false;
            ComplexTaskExpression fatherExp = exp.getFather();
            // Climbs while the chain is a left operand; it stops at the first father of which it
            // is the right operand.
            while ((fatherExp != null) && (currentExp != fatherExp.getRightOperand())) {
                currentExp = fatherExp;
                fatherExp = fatherExp.getFather();
            }
            TaskExpression rootNode = fatherExp;
            if (fatherExp == null) {
                return null;
            }
            do {
                switch (fatherExp.getOperator()) {
                    case EnablingInfo:
                        TaskExpression leftOperand = fatherExp.getLeftOperand();
                        if (!leftOperand.isLeaf()) {
                            fatherExp = (ComplexTaskExpression) leftOperand;
                            // Follows the right operands of nested EnablingInfo expressions down
                            // to the last enabling task.
                            while (!leftOperand.isLeaf() && fatherExp.getOperator() == Taskd.TemporalOperator.EnablingInfo) {
                                leftOperand = fatherExp.getRightOperand();
                                if (!leftOperand.isLeaf()) {
                                    fatherExp = (ComplexTaskExpression) leftOperand;
                                }
                            }
                        }
                        TaskOperationBinding binding = this.searchBinding(leftOperand.getTask());
                        if (binding == null) {
                            List<ParameterDescriptor> des = this.searchBindingParameter(leftOperand.getTask());
                            if (des != null) {
                                for (int i = 0; i < des.size(); i++) {
                                    ParameterDescriptor pd = des.get(i);
                                    // The list comes fresh from searchBindingParameter, so
                                    // removing input descriptors here does not touch the bindings.
                                    // The i-- keeps the element that shifts into slot i from being
                                    // skipped.
                                    if (pd.getTaskFunction() == TaskOperationBinding.TaskFunction.Input) {
                                        des.remove(pd);
                                        i--;
                                    }
                                }
                                switch (des.size()) {
                                    case 0:
                                        break;
                                    case 1:
                                        ServiceNode last = des.get(0).getElements().get(des.get(0).getElements().size() - 1);
                                        toRet = last;
                                        stop = true;
                                        break;
                                    default:
                                        List<ServiceNode> one = des.get(0).getElements();
                                        List<ServiceNode> two = des.get(1).getElements();
                                        int index = 1;
                                        boolean different = false;
                                        // Finds the deepest element shared by the first two paths,
                                        // comparing by identity from index 1 on. For example, [op,
                                        // out, list, item, a] and [op, out, list, item, b] differ
                                        // at index 4, so index - 1 = 3 returns item. Paths after
                                        // the second are ignored.
                                        while (index < one.size() && index < two.size() && !different) {
                                            different = one.get(index) != two.get(index);
                                            if (!different) {
                                                index++;
                                            }
                                        }
                                        toRet = one.get(index - 1);
                                        stop = true;
                                        break;
                                }
                            }
                            fatherExp = fatherExp.getFather();
                            break;
                        } else {
                            ServiceNode operationNode = binding.getOperation();
                            ServiceNode outputNode = null;
                            int outputCount = 0;
                            for (ServiceNode child : operationNode.getChildren()) {
                                switch (child.getType()) {
                                    case OutputParam:
                                        outputCount++;
                                        outputNode = child;
                                        break;
                                    case ParameterList:
                                        for (ServiceNode child2 : child.getChildren()) {
                                            if (child2.getType() == ServiceNode.NodeType.OutputParam) {
                                                outputCount++;
                                                outputNode = child2;
                                            }
                                        }
                                        break;
                                }
                            }
                            if (outputCount == 1) {
                                outputNode = ServiceRepository.getServiceRepository().resolveType(outputNode);
                                // Unwraps single-child wrappers, resolving each type, until a data
                                // list or a node with several or no children is reached. That node
                                // is returned as the task's input data.
                                while (outputNode.getChildren().size() == 1 && !outputNode.isDataList()) {
                                    outputNode = outputNode.getChildren().get(0);
                                    if (!outputNode.isDataList()) {
                                        outputNode = ServiceRepository.getServiceRepository().resolveType(outputNode);
                                    }
                                }
                                return outputNode;
                            }
                            return null;
                        }
                    case Choice:
                        // A choice is skipped together with its father.
                        fatherExp = fatherExp.getFather();
                        if (fatherExp != null) {
                            fatherExp = fatherExp.getFather();
                        }
                        break;
                    default:
                        stop = true;
                        break;
                }
            } while (fatherExp != null && fatherExp != rootNode && !stop);
            return toRet;
        } else {
            return toRet;
        }
    }

    /**
     * Generate all abstract interface elements given a parameter node object of
     * the web service scope.
     *
     * @param rs the recursion structure.
     * @param parameterNode the node to extract information to build the
     * abstract interface elements.
     * @param baseDataReference the corespondent element data reference.
     * @param output indicates if the parameter is an output of the web service
     * operation.
     * @param suffix the suffix to add to the current abstract interface element
     * id.
     * @return the result of the parameter node transformation to abstract
     * interface element.
     */
    private Object applyAnnotationsToParameter(RecursionStruct rs, ServiceNode parameterNode, String baseDataReference, boolean output, String suffix, int pos) {
        if (parameterNode == null) {
            return null;
        }
        String partLocalType = parameterNode.getDataName();
        //Searching data type for the parameter
        ServiceRepository repo = ServiceRepository.getServiceRepository();
        ServiceNode namespaceNode = repo.getNamespace(parameterNode.getNamespace());
        ServiceNode dataListNode = repo.searchDataTypeList(namespaceNode);
        ServiceNode dataType = repo.searchDataType(partLocalType, dataListNode);
        // A parameter counts as simple if it is simple itself or if its named data type is.
        boolean isSimple = parameterNode.isSimple() || (dataType != null && dataType.isSimple());
        //Checking is the parameter is a simple type (not a complex UI must be generated)
        if (isSimple) {
            //The data is a Simple type, create a simple interaction element
            RecursionStruct rs2 = new RecursionStruct(rs.t, rs.fatherStruct, rs.g, rs.presId);
            Object toRet = applyAnnotationsToSimpleType(rs2, partLocalType, null, parameterNode, true, suffix, baseDataReference, output, pos);
            rs2 = null;
            //If the simple data generated is in an input task and it is a pointer to an output, modify the interface
            //element default, creting a single choice with value corresponding to the list element
            if (!output) {
                ServiceNode taskInputData = this.searchTaskInput(rs.t);
                if (taskInputData != null && taskInputData.isDataList()) {
                    // When a single choice task takes its input from a data list, the generated
                    // text or number element is replaced at the same position by a single choice
                    // with the same id and hidden flag. The choice value is the list's data name +
                    // "/id".
                    switch (rs.t.getType()) {
                        case SingleChoice:
                            SingleChoiceType single = null;
                            if (toRet.getClass().equals(SingleChoiceType.class)) {
                                single = (SingleChoiceType) toRet;
                            } else if (toRet.getClass().equals(TextEditType.class)) {
                                TextEditType text = (TextEditType) toRet;
                                single = new SingleChoiceType();
                                single.setId(text.getId());
                                single.setHidden(text.isHidden());
                                int retIndex = rs.g.getInteractorExpressGroup().indexOf(toRet);
                                rs.g.getInteractorExpressGroup().set(retIndex, single);
                            } else if (toRet.getClass().equals(NumericalEditFullType.class)) {
                                NumericalEditFullType numerical = (NumericalEditFullType) toRet;
                                single = new SingleChoiceType();
                                single.setId(numerical.getId());
                                single.setHidden(numerical.isHidden());
                                int retIndex = rs.g.getInteractorExpressGroup().indexOf(toRet);
                                rs.g.getInteractorExpressGroup().set(retIndex, single);
                            } else {
                                single = new SingleChoiceType();
                            }
                            ChoiceElementType choice = new ChoiceElementType();
                            choice.setGenericElementAlias(taskInputData.getDataName());
                            choice.setValue(taskInputData.getDataName() + "/id");
                            single.getChoiceElement().add(choice);
                            List<ParameterDescriptor> des = this.searchBindingParameter(rs.t);
                            for (ParameterDescriptor d : des) {
                                if (d.getTaskFunction() == TaskOperationBinding.TaskFunction.Output) {
                                    single.setDataReference(this.getDataModelReference(d.getFather().getOperation().getParent().getParent(), d.getFather()) + "/" + d.getPath());
                                }
                            }
                            toRet = single;
                            break;
                    }
                }
            }
            return toRet;
        } else if (dataType != null) {
            boolean isList = false;
            Element e = null;
            Element ref = null;
            if (dataType.getType() == ServiceNode.NodeType.DataElement) {
                e = (Element) dataType.getContent();
            }
            if (parameterNode.getType() == ServiceNode.NodeType.DataElement) {
                ref = (Element) parameterNode.getContent();
            }
            isList = this.isList(e, ref);//Detect if the parameter is a list of parameter of the same type
            // With an empty suffix the id ends with '_', for example "P1_Get_order_".
            String id = this.createId(rs.t.getName(), rs.presId) + "_" + suffix;
            String oldBaseDataReference = baseDataReference;
            if (isList) {
                if (!output) {
                    GroupingType listGrouping = new GroupingType();
                    listGrouping.setId(id + "_list");
                    SingleChoiceType listSingleChoice = new SingleChoiceType();
                    listSingleChoice.setId(id + "_elements");
                    rs.g.getInteractorExpressGroup().add(listGrouping);
                    listSingleChoice.setDataReference(baseDataReference);
                    ChoiceElementType newEl = new ChoiceElementType();
                    newEl.setValue("_new_");
                    listSingleChoice.getChoiceElement().add(newEl);
                    ChoiceElementType genericElement = new ChoiceElementType();
                    genericElement.setGenericElementAlias("item");
                    genericElement.setValue("item/id");
                    listSingleChoice.getChoiceElement().add(genericElement);
                } else {
                    RepeaterType repeater = new RepeaterType();
                    repeater.setId(id + "_list");
                    rs.g.getInteractorExpressGroup().add(repeater);
                    // From here on, the children of this parameter go inside the repeater. The
                    // change is local to the rs passed in, which callers create fresh for each
                    // call.
                    rs.g = repeater;
                    repeater.setGenericElementAlias("item");
                    // Children of a repeated output are referenced through the item alias instead
                    // of the absolute path.
                    baseDataReference = "item";
                    this.annotatedGroupings.add(repeater);
                }
            }
            GroupingType parameterGrouping = null;
            if (parameterNode.getChildren().size() > 0) {
                AnnotationInfo groupingInfo = new AnnotationInfo(partLocalType, parameterNode);
                AnnotationInfo dataTypeInfo = new AnnotationInfo(partLocalType, dataType);
                this.overrideAnnotations(groupingInfo, dataTypeInfo);
                parameterGrouping = new GroupingType();
                parameterGrouping.setId(id);
                this.applyAnnotationInfo(parameterGrouping, dataTypeInfo, dataType);
                rs.g.getInteractorExpressGroup().add(parameterGrouping);
                AuiGenerationStructure parStruct = this.createAuiGenerationStructure(parameterGrouping, rs.t, rs.fatherStruct, Type.Grouping, parameterNode);
                this.idMap.put(id, parStruct);
                for (int i = 0; i < parameterNode.getChildren().size(); i++) {
                    ServiceNode parChild = parameterNode.getChildren().get(i);
                    // Children are paired with the data type's children by index, so dataType must
                    // have at least as many children as parameterNode.
                    ServiceNode dataChild = dataType.getChildren().get(i);
                    Stack<String> nested = new Stack<String>();
                    String completeName = parameterNode.getNamespace() + ":" + dataType;
                    nested.push(completeName);
                    RecursionStruct rs2 = new RecursionStruct(rs.t, parStruct, parameterGrouping, rs.presId);
                    applyAnnotationsToParameterChildren(rs2, parChild, dataChild, nested, baseDataReference, output, parameterNode.getName());
                    rs2 = null;
                }
            } else {
                parameterGrouping = new GroupingType();
                parameterGrouping.setId(id);
                AnnotationInfo groupingDataInfo = new AnnotationInfo(partLocalType, dataType);
                AnnotationInfo groupingParInfo = new AnnotationInfo(partLocalType, parameterNode);
                if (groupingParInfo.filled) {
                    this.applyAnnotationInfo(parameterGrouping, groupingParInfo, parameterNode);
                } else {
                    this.applyAnnotationInfo(parameterGrouping, groupingDataInfo, dataType);
                }
                rs.g.getInteractorExpressGroup().add(parameterGrouping);
                AuiGenerationStructure parStruct = this.createAuiGenerationStructure(parameterGrouping, rs.t, rs.fatherStruct, Type.Grouping, parameterNode);
                this.idMap.put(id, parStruct);
                // A single "complex content" wrapper is skipped so that its children become the
                // grouping's children.
                if (dataType.getChildren().size() == 1 && dataType.getChildren().get(0).getName().equals("complex content")) {
                    dataType = dataType.getChildren().get(0);
                }
                for (int i = 0; i < dataType.getChildren().size(); i++) {
                    ServiceNode dataChild = dataType.getChildren().get(i);
                    ServiceNode parChild = null;
                    if (parameterNode != null && i < parameterNode.getChildren().size()) {
                        parChild = parameterNode.getChildren().get(i);
                    }
                    Stack<String> nested = new Stack<String>();
                    String completeName = parameterNode.getNamespace() + ":" + dataType;
                    nested.push(completeName);
                    RecursionStruct rs2 = new RecursionStruct(rs.t, parStruct, parameterGrouping, rs.presId);
                    applyAnnotationsToParameterChildren(rs2, parChild, dataChild, nested, baseDataReference, output, null);
                    rs2 = null;
                }
                if (isList) {
                    if (!output) {
                        ActivatorType save = new ActivatorType();
                        ActivatorType remove = new ActivatorType();
                        save.setId(id + "_save");
                        remove.setId(id + "_remove");
                        rs.g.getInteractorExpressGroup().add(save);
                        rs.g.getInteractorExpressGroup().add(remove);
                    } else {
                        // The cast holds because rs.g was replaced by the repeater earlier in this
                        // call, when the list was an output.
                        RepeaterType r = (RepeaterType) rs.g;
                        r.setDataListReference(oldBaseDataReference);
                    }
                }
            }
            // A grouping that received no children is removed and unregistered, so connections
            // cannot point to an empty element.
            if (parameterGrouping.getInteractorExpressGroup().isEmpty()) {
                rs.g.getInteractorExpressGroup().remove(parameterGrouping);
                this.idMap.remove(id);
            }
            return parameterGrouping;
        }
        return null;
    }

    /**
     * Calculate the layout position of an element given the grouping in which
     * it will insert.
     *
     * @param pos the preferred position
     * @param g the target grouping
     * @return the position in the grouping that roughly corresponds to the
     * calculated on, if it is not possible to place correctly the element the
     * method return -1
     */
    private int calculateGroupingPosition(int pos, GroupingType g) {
        if (pos == -1) {
            return pos;
        }
        // Pads the list with plain Object placeholders until it holds at least pos entries, so
        // that an insert at pos stays in range. For example, with pos 3 and one existing child,
        // two placeholders are added and the new element goes to index 3. removeOneChildGrouping
        // later drops every entry whose class is exactly Object, so only the real elements keep
        // their relative order.
        while (g.getInteractorExpressGroup().size() < pos) {
            g.getInteractorExpressGroup().add(new Object());
        }
        //Scanning actual element to determine correct position
        for (int i = pos; i < g.getInteractorExpressGroup().size(); i++) {
            Object current = g.getInteractorExpressGroup().get(i);
            if (current.getClass().equals(GroupingType.class)) {
                GroupingType currentGrouping = (GroupingType) current;
                if (currentGrouping.getId().endsWith("_messages")) {
                    pos++;//Message groupings shift the position
                }
            }
        }
        return pos;
    }

    /**
     * Collapse a interface structure based on the its task type and related
     * grouping. This method is needed to collapse the structure based on the
     * source task type and the existing structure.
     *
     * @param rs the recursion structure
     * @param enablingTask information about the source element between the
     * operand.
     * @param bind a reference to the task-operation binding
     * @param progId the process id (used when there are multiple form of
     * activation for the same task).
     */
    private void collapseActivator(RecursionStruct rs, Taskd enablingTask, TaskOperationBinding bind, int progId) {
        //Move back to a pts grouping
        while (rs.fatherStruct.getFather() != null && rs.fatherStruct.getSourceElementType() != AuiGenerationStructure.SourceElementType.Pts) {
            rs.fatherStruct = rs.fatherStruct.getFather();
        }
        // At this point fatherStruct is the first PTS-sourced ancestor, so the search covers the
        // whole presentation. A single choice reuses an activator only when one already exists for
        // it; control tasks always try to reuse.
        switch (enablingTask.getType()) {
            case SingleChoice:
                AuiGenerationStructure str = rs.fatherStruct.searchTask(enablingTask, true);
                if (str != null && str.getType() == AuiGenerationStructure.Type.Activator) {
                    collapseActivator(rs, enablingTask, bind);
                } else {
                    createFreshActivator(rs, progId, bind);
                }
                break;
            case Control:
                collapseActivator(rs, enablingTask, bind);
                break;
            default:
                createFreshActivator(rs, progId, bind);
                break;
        }
    }

    /**
     * Collapse a interface structure based on the its task type and related
     * grouping. This method is needed to collapse the structure based on the
     * source task type and the existing structure.
     *
     * @param rs the recursion structure
     * @param enablingTask information about the source element between the
     * operand.
     * @param bind a reference to the task-operation binding
     */
    private void collapseActivator(RecursionStruct rs, Taskd enablingTask, TaskOperationBinding bind) {
        AuiGenerationStructure str = rs.fatherStruct.searchTask(enablingTask, true);
        // When the task is not found below this structure, the search is repeated one level up.
        // The reuse below happens only when this level found it.
        if (str == null && rs.fatherStruct.getFather() != null) {
            RecursionStruct rs2 = new RecursionStruct(rs.t, rs.fatherStruct.getFather(), rs.g, rs.presId);
            collapseActivator(rs2, enablingTask, bind);
            rs2 = null;
        }
        if (str != null) {
            switch (str.getType()) {
                case Activator:
                    // The new structure is attached under the activator's father but is not put in
                    // idMap.
                    ActivatorType act = (ActivatorType) str.getInterfaceElement();
                    //Creating structure for new web service call invocation
                    this.createAuiGenerationStructure(act, bind.getTask(), str.getFather(), Type.Activator, bind.getOperation());
                    //Creating new WS call box
                    createWsCall(act, bind, rs.fatherStruct);
                    AnnotationInfo info = new AnnotationInfo(rs.presId, bind.getOperation());
                    if (info.filled) {
                        this.addAnnotationLogEntry(act.getId(), bind.getOperation());
                    }
                    if (str.getFather() != null && str.getFather().getType() == AuiGenerationStructure.Type.Grouping) {
                        GroupingType enclosing = (GroupingType) str.getFather().getInterfaceElement();
                        this.addAnnotationLogEntry(enclosing.getId(), bind.getOperation());
                    }
                    break;
                case Navigator:
                    // A navigator that must now invoke a service is replaced in place by an
                    // activator with the same id, so existing connections still point to it.
                    act = new ActivatorType();
                    NavigatorType nav = (NavigatorType) str.getInterfaceElement();
                    act.setContinuousUpdate(nav.isContinuousUpdate());
                    act.setContinuousUpdateFunction(nav.getContinuousUpdateFunction());
                    act.setDataReference(nav.getDataReference());
                    act.setId(nav.getId());
                    act.setFocus(nav.isFocus());
                    act.setHidden(nav.isHidden());
                    act.setEnabled(nav.isEnabled());
                    // Only an empty events object is created; the navigator's handlers are not
                    // carried over.
                    if (nav.getEvents() != null) {
                        act.setEvents(new ActivatorType.Events());
                    }
                    str.setInterfaceElement(act);
                    str.setType(AuiGenerationStructure.Type.Activator);
                    AuiGenerationStructure father = str.getFather();
                    if (father.getType() == AuiGenerationStructure.Type.Grouping) {
                        GroupingType navGrouping = (GroupingType) father.getInterfaceElement();
                        // The activator takes the navigator's slot, keeping the layout order.
                        int index = navGrouping.getInteractorExpressGroup().indexOf(nav);
                        if (index > -1) {
                            navGrouping.getInteractorExpressGroup().set(index, act);
                        }
                    }
                    //Creating new WS call box
                    createWsCall(act, bind, rs.fatherStruct);
                    info = new AnnotationInfo(rs.presId, bind.getOperation());
                    if (info.filled) {
                        this.addAnnotationLogEntry(act.getId(), bind.getOperation());
                    }
                    break;
            }
        }
    }

    /**
     * Given a task enabling information create an activator on destination
     * grouping.
     *
     * @param rs the recursion structure
     * @param progId the process id (used when there are multiple form of
     * activation for the same task).
     * @param bind a reference to the task-operation binding.
     */
    private void createFreshActivator(RecursionStruct rs, int progId, TaskOperationBinding bind) {
        ActivatorType act = new ActivatorType();
        act.setId(this.createId(rs.t.getName(), rs.presId) + "_activator_" + progId);
        createWsCall(act, bind, rs.fatherStruct);
        AnnotationInfo info = new AnnotationInfo(rs.presId, bind.getOperation());
        if (info.filled) {
            this.addAnnotationLogEntry(act.getId(), bind.getOperation());
        }
        rs.g.getInteractorExpressGroup().add(act);
    }

    /**
     * Create an ordered list of structure elements and store into list
     * paramater 'toCheckPath' from an interface element to the closer
     * presentation task.
     *
     * @param toCheckCursor interface element to start the construction of the
     * list.
     * @param toCheckPath the resulting list containing the elements.
     */
    private void createStructurePath(AuiGenerationStructure toCheckCursor, LinkedList<AuiGenerationStructure> toCheckPath) {
        while (toCheckCursor != null && toCheckCursor.getSourceElementType() != AuiGenerationStructure.SourceElementType.Pts) {
            // Nodes are prepended, so the path runs from just below the presentation down to the
            // starting structure.
            toCheckPath.add(0, toCheckCursor);
            toCheckCursor = toCheckCursor.getFather();
        }
    }

    /**
     * Retrieve from a list of structures the one closest to a given structure.
     *
     * @param list the list of structure to scan.
     * @param toCheck the structure to compare the candidates with.
     * @return the structure sharing the longest path with toCheck, null if the
     * list is empty.
     */
    private AuiGenerationStructure getClosestStruct(List<AuiGenerationStructure> list, AuiGenerationStructure toCheck) {
        switch (list.size()) {
            case 0:
                return null;
            case 1:
                return list.get(0);
            default:
                int maxhops = -1;
                AuiGenerationStructure toReturn = null;
                LinkedList<AuiGenerationStructure> toCheckPath = new LinkedList<AuiGenerationStructure>();
                AuiGenerationStructure toCheckCursor = toCheck;
                this.createStructurePath(toCheckCursor, toCheckPath);
                for (AuiGenerationStructure element : list) {
                    LinkedList<AuiGenerationStructure> elementPath = new LinkedList<AuiGenerationStructure>();
                    AuiGenerationStructure elementCursor = element;
                    this.createStructurePath(elementCursor, elementPath);
                    ListIterator<AuiGenerationStructure> el = elementPath.listIterator();
                    ListIterator<AuiGenerationStructure> ch = toCheckPath.listIterator();
                    // hops counts shared ancestors from the presentation down. Because the
                    // comparison is strict, the first candidate wins on a tie.
                    int hops = 0;
                    AuiGenerationStructure ch_i = null;
                    while (ch.hasNext() && el.hasNext()) {
                        AuiGenerationStructure el_i = el.next();
                        ch_i = ch.next();
                        if (ch_i != el_i) {
                            break;
                        }
                        hops++;
                    }
                    if (hops > maxhops) {
                        toReturn = element;
                        maxhops = hops;
                    }
                }
                return toReturn;
        }
    }

    /**
     * Build the data model reference of a parameter descriptor.
     *
     * @param des the parameter descriptor.
     * @return the data model reference.
     */
    private String createParameterReferenceName(ParameterDescriptor des) {
        TaskOperationBinding binding = des.getFather();
        ServiceNode operationNode = binding.getOperation();
        ServiceNode serviceNode = operationNode.getParent().getParent();
        String baseName = this.getDataModelReference(serviceNode, operationNode) + "/" + des.getPath();
        return baseName;
    }

    /**
     * Fill the activation handler of an activator with the statements that
     * validate the inputs, copy them into the data model and invoke the web
     * service operation of a binding.
     *
     * @param act the activator that triggers the call.
     * @param bind the task-operation binding to invoke.
     * @param fatherStruct the structure from which the root structure is
     * searched.
     */
    private void createWsCall(ActivatorType act, TaskOperationBinding bind, AuiGenerationStructure fatherStruct) {
        List<ParameterDescriptor> _outDes = this.searchBindingParameter(bind.getTask(), TaskOperationBinding.TaskFunction.Output);
        // Each conditional output descriptor replaces _if, so only the last one guards the call.
        // An operator other than the three handled leaves the group's operator unset.
        IfType _if = null;
        //Conditional outputs generate a guard around the call
        for (ParameterDescriptor d : _outDes) {
            if (d.getConditional()) {
                _if = new IfType();
                String conditionReference = this.getDataModelReference(d.getFather().getOperation().getParent().getParent(), d.getFather()) + "/" + d.getPath();
                PropertyConditionLiteral literal1 = new PropertyConditionLiteral();
                PropertyConditionLiteral literal2 = new PropertyConditionLiteral();
                PropertyConditionGroup pcGroup = new PropertyConditionGroup();
                pcGroup.getConditionOrConditionGroup().add(literal1);
                pcGroup.getConditionOrConditionGroup().add(literal2);
                switch (d.getOperator()) {
                    case Equals:
                        pcGroup.setOperator(BoolOperatorValueType.EQ);
                        break;
                    case LessThan:
                        pcGroup.setOperator(BoolOperatorValueType.LT);
                        break;
                    case GreaterThan:
                        pcGroup.setOperator(BoolOperatorValueType.GT);
                        break;
                }
                literal1.setDataReference(conditionReference);
                literal2.setDataValue(d.getValue());
                _if.setConditionGroup(pcGroup);
            }
        }
        if (act.getEvents() == null) {
            act.setEvents(new ActivatorType.Events());
        }
        if (act.getEvents().getActivation() == null) {
            act.getEvents().setActivation(new ActivationEventType());
        }
        ActivationHandlerType wsCall = null;
        // All bindings collapsed onto one activator share its first handler and that handler's
        // first script, so their statements pile up in one sequence. The cast below requires the
        // first entry to be a SequenceType.
        if (act.getEvents().getActivation().getHandler().isEmpty()) {
            wsCall = new ActivationHandlerType();
            act.getEvents().getActivation().getHandler().add(wsCall);
        } else {
            wsCall = act.getEvents().getActivation().getHandler().get(0);
        }
        SequenceType script = null;
        if (wsCall.getScriptOrChangeProperty().isEmpty()) {
            wsCall.getScriptOrChangeProperty().add(new SequenceType());
        }
        script = (SequenceType) wsCall.getScriptOrChangeProperty().get(0);
        // When no new guard is built, a guard left as the last statement by an earlier call on
        // this activator is reused. The next call then runs under the same condition instead of
        // outside it.
        boolean ifAdded = false;
        //Reuse a guard already appended to the script
        if (_if == null) {
            Object o = wsCall.getScriptOrChangeProperty().get(0);
            if (o.getClass().equals(SequenceType.class)) {
                SequenceType seq = (SequenceType) o;
                if (!seq.getStatementGroup().isEmpty()) {
                    Object o2 = seq.getStatementGroup().get(seq.getStatementGroup().size() - 1);
                    if (o2.getClass().equals(IfType.class)) {
                        _if = (IfType) o2;
                        ifAdded = true;
                    }
                }
            }
        }
        if (_if != null && !ifAdded) {
            script.getStatementGroup().add(_if);
        }
        if (_if != null) {
            if (_if.getThen() == null) {
                _if.setThen(new IfType.Then());
            }
            if (_if.getThen().getSequence() != null) {
                script = _if.getThen().getSequence();
            } else {
                script = new SequenceType();
                _if.getThen().setSequence(script);
            }
        }
        AuiGenerationStructure struct = fatherStruct;
        while (struct.getFather() != null) {
            struct = struct.getFather();
        }
        //Validation statements for the inputs of the call
        for (ParameterDescriptor des : bind.getParameterDescriptors()) {
            for (int i = 0; i < this.validationElements.size(); i++) {
                AuiGenerationStructure validation = this.getParameterChild(this.validationElements.get(i), des);
                if (validation != null) {
                    ServiceNode origin = null;
                    // For a structure generated from a task, the annotations are read from the
                    // descriptor's parameter element instead.
                    if (validation.getSourceElement().getClass().equals(Taskd.class)) {
                        origin = des.getParameterElement();
                    } else {
                        origin = (ServiceNode) validation.getSourceElement();
                    }
                    AnnotationInfo info = new AnnotationInfo("", origin);
                    boolean addEntry = false;
                    if (!info.validation.isEmpty()) {
                        addEntry = true;
                        for (Validation v : info.validation) {
                            ValidationType validationStatement = this.createValidationStatement(validation);
                            // Only regular expression validations get a check; other expression
                            // types add a statement without one.
                            if (v.getExpression().getExpressionType() == ExpressionType.REGEX) {
                                ValidationRegexpType regexp = new ValidationRegexpType();
                                regexp.setExpression(v.getExpression().getExpression());
                                validationStatement.getRegexpOrExternalFunctionOrPropertyCondition().add(regexp);
                            }
                            script.getStatementGroup().add(validationStatement);
                        }
                    }
                    if (info.format != null) {
                        addEntry = true;
                        ValidationType validationStatement = this.createValidationStatement(validation);
                        if (info.format.getPattern() != null) {
                            ValidationRegexpType regexp = new ValidationRegexpType();
                            regexp.setExpression(info.format.getPattern());
                            validationStatement.getRegexpOrExternalFunctionOrPropertyCondition().add(regexp);
                            script.getStatementGroup().add(validationStatement);
                        }
                    }
                    if (info.mandatory != null) {
                        addEntry = true;
                        ValidationType validationStatement = this.createValidationStatement(validation);
                        ValidationNotEmptyType notEmpty = new ValidationNotEmptyType();
                        validationStatement.getRegexpOrExternalFunctionOrPropertyCondition().add(notEmpty);
                        script.getStatementGroup().add(validationStatement);
                    }
                    if (addEntry) {
                        this.addAnnotationLogEntry(act.getId(), origin);
                    }
                    // Each validation element is consumed by the first activator whose binding
                    // reaches it, so its statements are generated once only. The i-- keeps the
                    // scan from skipping the element that shifts into slot i. Elements added to
                    // validationElements after this activator's call is built get no statements
                    // here.
                    this.validationElements.remove(i--);
                }
            }
        }
        //Copy the input values into the data model
        for (ParameterDescriptor des : bind.getParameterDescriptors()) {
            if (des.getTaskFunction() == TaskOperationBinding.TaskFunction.Input) {
                // Inputs are searched from the topmost structure, so an input task in any
                // presentation can supply the value.
                AuiGenerationStructure inputStruct = struct.searchTask(des.getTask(), true);
                ChangePropertyType change = new ChangePropertyType();
                change.setDataReference(this.getDataModelReference(bind.getOperation().getParent().getParent(), bind) + "/" + des.getPath());
                if (inputStruct != null) {
                    switch (inputStruct.getType()) {
                        case Activator:
                            AuiGenerationStructure grStruct = inputStruct.getFather();
                            if (grStruct != null) {
                                GroupingType gr = (GroupingType) grStruct.getInterfaceElement();
                                // An activator inside a repeater supplies the id of its row, for
                                // example "item/id".
                                RepeaterType rp = searchRepeater(gr);
                                if (rp != null) {
                                    change.setDataValue(rp.getGenericElementAlias() + "/id");
                                }
                            }
                            if (change.getDataValue() == null) {
                                Taskd inputTask = (Taskd) inputStruct.getSourceElement();
                                TaskOperationBinding inputBind = this.searchBinding(inputTask);
                                // Only the last path segment is compared. For example, an input
                                // path "input/order/id" matches any output of the input task whose
                                // path ends in "/id", such as "output/list/id". The last match
                                // wins, and without a match the change keeps no value.
                                String toSearch = des.getPath();
                                int desIndex = toSearch.lastIndexOf("/");
                                // lastIndexOf must be greater than 0, so a path starting with '/'
                                // and containing no other separator is compared whole.
                                if (desIndex > 0) {
                                    toSearch = toSearch.substring(desIndex + 1);
                                }
                                String path = "";
                                if (inputBind != null) {
                                    for (int i = 0; i < inputBind.getParameterDescriptors().size(); i++) {
                                        if (inputBind.getParameterDescriptors().get(i).getTaskFunction() == TaskOperationBinding.TaskFunction.Output) {
                                            ParameterDescriptor outDes = inputBind.getParameterDescriptors().get(i);
                                            String parName = inputBind.getParameterDescriptors().get(i).getPath();
                                            int index = parName.lastIndexOf("/");
                                            if (index > 0) {
                                                parName = parName.substring(index + 1);
                                            }
                                            if (parName.equals(toSearch)) {
                                                path = this.getDataModelReference(outDes.getFather().getOperation().getParent().getParent(), outDes.getFather()) + "/" + outDes.getPath();
                                            }
                                        }
                                    }
                                    if (path.length() > 0) {
                                        change.setDataValue("data:" + path);
                                    }
                                }
                            }
                            break;
                        case NumericalEditFull:
                            NumericalEditFullType numericalEditFullType = (NumericalEditFullType) inputStruct.getInterfaceElement();
                            change.setDataValue("ui:" + numericalEditFullType.getId() + "/value");
                            break;
                        case SingleChoice:
                            SingleChoiceType singleChoice = (SingleChoiceType) inputStruct.getInterfaceElement();
                            change.setDataValue("ui:" + singleChoice.getId() + "/selected");
                            break;
                        case TextEdit:
                            TextEditType inputTextEdit = (TextEditType) inputStruct.getInterfaceElement();
                            change.setDataValue("ui:" + inputTextEdit.getId() + "/value");
                            break;
                    }
                }
                script.getStatementGroup().add(change);
            }
        }
        //Invoke the operation
        InvokeFunctionType invoke = new InvokeFunctionType();
        // The invocation follows the validations and data copies that are already in the script.
        script.getStatementGroup().add(invoke);
        ServiceNode service = bind.getOperation().getParent().getParent();
        invoke.setNamespace(service.getNamespace());
        invoke.setName(this.getOperationReference(service, bind));
        ServiceNode parList = bind.getOperation();
        List<ChangePropertyType> typeEquivalence = new ArrayList<ChangePropertyType>(3);
        scanWsCallParameters(parList, service, bind, invoke, typeEquivalence);
        // The result-copy changes are placed after the invocation.
        if (!typeEquivalence.isEmpty()) {
            script.getStatementGroup().addAll(typeEquivalence);
        }
        AnnotationInfo info = new AnnotationInfo("", bind.getOperation());
        // Continuous update is set only on a grouping father and names the operation, not the full
        // function reference.
        if (info.synchUpdate && fatherStruct.getType() == AuiGenerationStructure.Type.Grouping) {
            GroupingType group = (GroupingType) fatherStruct.getInterfaceElement();
            group.setContinuousUpdate(Boolean.TRUE);
            group.setContinuousUpdateFunction(bind.getOperation().getName());
        }
    }

    /**
     * Create the activators that invoke a web service operation, following the
     * expression that enables the bound task.
     *
     * @param rs the recursion structure.
     * @param enablingExp the enabling expression of the task.
     * @param bind a reference to the task-operation binding.
     */
    private void generateWsActivator(RecursionStruct rs, TaskExpression enablingExp, TaskOperationBinding bind) {
        if (enablingExp != null) {
            if (enablingExp.isLeaf()) {
                Taskd enablingTask = enablingExp.getTask();
                if (enablingTask.getTaskCategory() != TaskType.System) {
                    AuiGenerationStructure presStruc = rs.fatherStruct;
                    // The search starts from the topmost structure.
                    while (presStruc.getFather() != null) {
                        presStruc = presStruc.getFather();
                    }
                    RecursionStruct rs2 = new RecursionStruct(rs.t, presStruc, rs.g, rs.presId);
                    this.collapseActivator(rs2, enablingTask, bind, 1);
                    rs2 = null;
                } else {
                    RecursionStruct rs2 = new RecursionStruct(rs.t, rs.fatherStruct, rs.g, rs.presId);
                    this.addActivatorToOperand(rs2, enablingExp, bind, 1);
                    rs2 = null;
                }
            } else {
                ComplexTaskExpression complexEnablingExp = (ComplexTaskExpression) enablingExp;
                // Sequential operators create one activator from the right operand; choice,
                // concurrency and suspend-resume create one per operand, numbered 1 and 2. Other
                // operators create nothing.
                switch (complexEnablingExp.getOperator()) {
                    case EnablingInfo:
                    case OrderIndependence:
                    case Enabling:
                    case Disabling:
                        RecursionStruct rs2 = new RecursionStruct(rs.t, rs.fatherStruct, rs.g, rs.presId);
                        this.addActivatorToOperand(rs2, complexEnablingExp.getRightOperand(), bind, 1);
                        rs2 = null;
                        break;
                    case Choice:
                    case Concurrency:
                    case SuspendResume:
                        rs2 = new RecursionStruct(rs.t, rs.fatherStruct, rs.g, rs.presId);
                        this.addActivatorToOperand(rs2, complexEnablingExp.getLeftOperand(), bind, 1);
                        rs2 = null;
                        rs2 = new RecursionStruct(rs.t, rs.fatherStruct, rs.g, rs.presId);
                        this.addActivatorToOperand(rs2, complexEnablingExp.getRightOperand(), bind, 2);
                        rs2 = null;
                        break;
                }
            }
        }
    }

    /**
     * Search, from a structure up to its ancestors, the one generated from the
     * task or from one of the elements of a parameter descriptor.
     *
     * @param start the structure to start from.
     * @param des the parameter descriptor.
     * @return the matching structure, null if not found.
     */
    private AuiGenerationStructure getParameterChild(AuiGenerationStructure start, ParameterDescriptor des) {
        if (start != null && des != null) {
            // Climbs through the fathers, matching the descriptor's task or any node on its path.
            if (start.getSourceElement().equals(des.getTask())) {
                return start;
            }
            for (ServiceNode s : des.getElements()) {
                if (start.getSourceElement().equals(s)) {
                    return start;
                }
            }
            if (start.getFather() != null) {
                return getParameterChild(start.getFather(), des);
            }
            return null;
        }
        return null;
    }

    /**
     * Simplify a grouping tree, removing empty groupings and collapsing
     * groupings with a single child that are not annotated.
     *
     * @param content the element to simplify.
     */
    private void removeOneChildGrouping(Object content) {
        if (content instanceof GroupingType) {
            GroupingType g = (GroupingType) content;
            for (int i = 0; i < g.getInteractorExpressGroup().size(); i++) {
                Object o = g.getInteractorExpressGroup().get(i);
                if (o instanceof GroupingType) {
                    GroupingType g2 = (GroupingType) o;
                    if (g2.getInteractorExpressGroup().isEmpty()) {
                        g.getInteractorExpressGroup().remove(o);
                        i--;
                    }
                }
            }
            // Checked once before the loop: a grouping listed in annotatedGroupings never takes
            // over an annotated child's identity.
            boolean canCollapseFather = !this.annotatedGroupings.contains(g);
            boolean stop = false;
            while (!stop && g.getInteractorExpressGroup().size() == 1) {
                Object o = g.getInteractorExpressGroup().get(0);
                if (o instanceof GroupingType) {
                    GroupingType g2 = (GroupingType) o;
                    // An unannotated single child grouping is dissolved, and its children move up
                    // into g. The loop repeats in case the result is again a single grouping.
                    if (!this.annotatedGroupings.contains(g2)) {
                        g.getInteractorExpressGroup().remove(0);
                        for (Object o2 : g2.getInteractorExpressGroup()) {
                            g.getInteractorExpressGroup().add(o2);
                        }
                        continue;
                    }
                    // When only the child is annotated, g takes its id and hidden flag before
                    // absorbing its children, so the annotated identity survives even though the
                    // child object disappears.
                    if (canCollapseFather) {
                        g.setId(g2.getId());
                        g.setHidden(g2.isHidden());
                        g.getInteractorExpressGroup().remove(0);
                        for (Object o2 : g2.getInteractorExpressGroup()) {
                            g.getInteractorExpressGroup().add(o2);
                        }
                        continue;
                    }
                    stop = true;
                    continue;
                }
                stop = true;
            }
            stop = false;
            // Repeats until no single-child unannotated grouping is left, because a replacement
            // can expose another one.
            while (!stop) {
                stop = true;
                for (int i = 0; i < g.getInteractorExpressGroup().size(); i++) {
                    Object o = g.getInteractorExpressGroup().get(i);
                    if (o instanceof GroupingType) {
                        GroupingType g2 = (GroupingType) o;
                        if (g2.getInteractorExpressGroup().size() == 1) {
                            Object o2 = g2.getInteractorExpressGroup().get(0);
                            if (!this.annotatedGroupings.contains(g2)) {
                                g.getInteractorExpressGroup().set(i, o2);
                                stop = false;
                            }
                        }
                    }
                }
            }
            for (int i = 0; i < g.getInteractorExpressGroup().size(); i++) {
                Object o = g.getInteractorExpressGroup().get(i);
                if (o instanceof GroupingType) {
                    GroupingType g2 = (GroupingType) o;
                    if (g2.getInteractorExpressGroup().isEmpty()) {
                        g.getInteractorExpressGroup().remove(o);
                        i--;
                    }
                }
            }
            // Drops the plain Object placeholders added by calculateGroupingPosition and
            // setChildGroupPosition. Until this point they count as children, so the size() == 1
            // tests above do not treat a grouping holding one element plus placeholders as
            // single-child. Only entries whose class is exactly Object are removed, never
            // subclasses.
            g.getInteractorExpressGroup().removeIf(o -> o.getClass() == Object.class);
            for (Object o : g.getInteractorExpressGroup()) {
                removeOneChildGrouping(o);
            }
        }
    }

    /**
     * Generate the abstract interface elements for a child of a complex
     * parameter, recursing into nested data types.
     *
     * @param rs the recursion structure.
     * @param parChildNode the parameter child node (may be null).
     * @param dataTypeNode the data type node of the child.
     * @param nested the data types already visited, to avoid endless recursion.
     * @param baseDataReference the corespondent element data reference.
     * @param output indicates if the parameter is an output of the web service
     * operation.
     * @param fatherSuffix the suffix of the father element id.
     */
    private void applyAnnotationsToParameterChildren(RecursionStruct rs, ServiceNode parChildNode, ServiceNode dataTypeNode, Stack<String> nested, String baseDataReference, boolean output, String fatherSuffix) {
        boolean isList = false;
        String dataType = "";
        String dataName = "";
        ServiceNode dataSource = parChildNode == null ? dataTypeNode : parChildNode;
        ServiceNode resolvedDataType = ServiceRepository.getServiceRepository().resolveType(dataTypeNode);
        String suffix = "";
        switch (dataSource.getType()) {
            case DataElement:
                Element e = (Element) dataSource.getContent();
                if (e.getType() != null) {
                    // Prefixes are stripped, so "xs:string" gives "string" and a plain "string"
                    // stays as it is.
                    String[] qualName = e.getType().split(":");
                    if (qualName.length == 1) {
                        dataType = qualName[0];
                    } else {
                        dataType = qualName[1];
                    }
                    dataName = e.getName();
                } else if (e.getRef() != null) {
                    String[] split = e.getRef().split(":");
                    if (split.length == 2) {
                        dataName = split[1];
                    } else {
                        dataName = split[0];
                    }
                } else {
                    dataName = e.getName();
                }
                if (dataName == null) {
                    // Elements with neither type, ref nor name take their name from the resolved
                    // definition.
                    Element resolvedElement = (Element) resolvedDataType.getContent();
                    dataName = resolvedElement.getName();
                }
                if (fatherSuffix != null) {
                    suffix = fatherSuffix + "_" + dataName;
                } else {
                    suffix = dataName;
                }
                Element ref = null;
                if (dataTypeNode.getContent() != null && dataTypeNode.getContent().getClass().equals(Element.class)) {
                    ref = (Element) dataTypeNode.getContent();
                }
                isList = this.isList(e, ref);
                break;
            case DataType:
                ComplexType c = (ComplexType) dataSource.getContent();
                dataType = c.getName();
                suffix = fatherSuffix;
                break;
        }
        // The suffix already carries the father's parts, so task "Get order", suffix "order_id"
        // and presentation "1" give "P1_Get_order_order_id".
        String id = this.createId(rs.t.getName() + "_" + suffix, rs.presId);
        String oldBaseDataReference = baseDataReference;
        if (isList) {
            if (!output) {
                GroupingType listGrouping = new GroupingType();
                listGrouping.setId(id + "_list");
                SingleChoiceType listSingleChoice = new SingleChoiceType();
                listSingleChoice.setId(id + "_elements");
                rs.g.getInteractorExpressGroup().add(listGrouping);
                listSingleChoice.setDataReference(baseDataReference);
                ChoiceElementType newEl = new ChoiceElementType();
                newEl.setValue("_new_");
                listSingleChoice.getChoiceElement().add(newEl);
                ChoiceElementType genericElement = new ChoiceElementType();
                genericElement.setGenericElementAlias("item");
                genericElement.setValue("item/id");
                listSingleChoice.getChoiceElement().add(genericElement);
            } else {
                RepeaterType repeater = new RepeaterType();
                this.annotatedGroupings.add(repeater);
                repeater.setId(id + "_list");
                rs.g.getInteractorExpressGroup().add(repeater);
                rs.g = repeater;
                repeater.setGenericElementAlias("item");
                baseDataReference = "item";
            }
        }
        if (resolvedDataType.getChildren().isEmpty() || resolvedDataType.isSimple()) {
            // Types without a namespace produce nothing. This returns before the list buttons or
            // repeater reference below are set.
            if (resolvedDataType.getNamespace() == null) {
                return;
            }
            if (resolvedDataType.isSimple()) {
                RecursionStruct rs2 = new RecursionStruct(rs.t, rs.fatherStruct, rs.g, rs.presId);
                applyAnnotationsToSimpleType(rs2, dataType, parChildNode, dataSource, true, suffix, baseDataReference + "/" + dataName, output, -1);
                rs2 = null;
            } else {
                ServiceRepository repo = ServiceRepository.getServiceRepository();
                ServiceNode namespaceNode = repo.getNamespace(dataTypeNode.getNamespace());
                ServiceNode dataListNode = repo.searchDataTypeList(namespaceNode);
                ServiceNode newDataNode = repo.searchDataType(dataType, dataListNode);
                String completeName = dataListNode.getNamespace() + ":" + dataType;
                // nested holds the qualified type names on the current descent path. A type
                // already on it is not expanded again, which stops recursive type definitions from
                // recursing forever.
                if (newDataNode != null && !nested.contains(completeName)) {
                    nested.push(completeName);
                    RecursionStruct rs2 = new RecursionStruct(rs.t, rs.fatherStruct, rs.g, rs.presId);
                    applyAnnotationsToParameterChildren(rs2, dataTypeNode, newDataNode, nested, baseDataReference, output, fatherSuffix);
                    // The pop keeps nested limited to the current path, so sibling elements of the
                    // same type are still expanded; only a type inside itself is cut.
                    nested.pop();
                }
            }
        } else {
            GroupingType g2 = new GroupingType();
            g2.setId(id);
            rs.g.getInteractorExpressGroup().add(g2);
            if (parChildNode != null) {
                AnnotationInfo parameterChildInfo = new AnnotationInfo("", parChildNode);
                AnnotationInfo dataTypeInfo = new AnnotationInfo("", dataTypeNode);
                // The annotations on the parameter child take precedence over those on its data
                // type; only one of them is applied.
                if (parameterChildInfo.filled) {
                    this.applyAnnotationInfo(g2, parameterChildInfo, parChildNode);
                } else if (dataTypeInfo.filled) {
                    this.applyAnnotationInfo(g2, dataTypeInfo, dataTypeNode);
                }
            } else {
                AnnotationInfo dataTypeInfo = new AnnotationInfo("", dataTypeNode);
                if (dataTypeInfo.filled) {
                    this.applyAnnotationInfo(g2, dataTypeInfo, dataTypeNode);
                }
            }
            for (int i = 0; i < resolvedDataType.getChildren().size(); i++) {
                ServiceNode data = resolvedDataType.getChildren().get(i);
                ServiceNode par = null;
                if (parChildNode != null && i < parChildNode.getChildren().size()) {
                    par = parChildNode.getChildren().get(i);
                }
                String currentRef = baseDataReference;
                // Child references grow by one segment per non-list element. For example, base
                // "data:ns1_S_P_op/input/order" and name "address" give ".../order/address". List
                // children stay on the item alias.
                if (dataSource.getType() == ServiceNode.NodeType.DataElement && !isList) {
                    currentRef = currentRef.equals("") ? dataName : currentRef + "/" + dataName;
                }
                RecursionStruct rs2 = new RecursionStruct(rs.t, rs.fatherStruct, g2, rs.presId);
                applyAnnotationsToParameterChildren(rs2, par, data, nested, currentRef, output, suffix);
                rs2 = null;
            }
        }
        if (isList) {
            if (!output) {
                ActivatorType save = new ActivatorType();
                ActivatorType remove = new ActivatorType();
                save.setId(id + "_save");
                remove.setId(id + "_remove");
                rs.g.getInteractorExpressGroup().add(save);
                rs.g.getInteractorExpressGroup().add(remove);
            } else {
                RepeaterType r = (RepeaterType) rs.g;
                // The repeater iterates the list under the reference active before the alias took
                // over, plus this element's name.
                r.setDataListReference(oldBaseDataReference + "/" + dataName);
            }
        }
    }

    /**
     * Merge the annotations of a sub type with the ones of its base type.
     *
     * @param subType the annotations of the sub type.
     * @param base the annotations of the base type.
     */
    private void overrideAnnotations(AnnotationInfo subType, AnnotationInfo base) {
        // Only the sub type's suggestion is cleared; the base annotations are left as they are.
        subType.suggestion = null;
    }

    /**
     * Apply the annotation information to a grouping, logging it and
     * preventing its collapse.
     *
     * @param g the grouping.
     * @param info the annotation information.
     * @param parameterNode the annotated node.
     */
    private void applyAnnotationInfo(GroupingType g, AnnotationInfo info, ServiceNode parameterNode) {
        if (info.filled) {
            // Annotated groupings are recorded so removeOneChildGrouping never dissolves them.
            this.addAnnotationLogEntry(g.getId(), parameterNode);
            this.annotatedGroupings.add(g);
        }
    }

    /**
     * Create the interface element for a parameter of simple type, applying
     * the annotations of its data type.
     *
     * @return the created interface element.
     */
    private Object applyAnnotationsToSimpleType(RecursionStruct rs, String partLocalType, ServiceNode parameterNode, ServiceNode dataTypeNode, boolean isChild, String childName, String baseDataReference, boolean output, int pos) {
        Object toRet = null;
        AnnotationInfo dataInfo = null;
        if (parameterNode != null) {
            AnnotationInfo info = new AnnotationInfo(partLocalType, parameterNode);
            dataInfo = new AnnotationInfo(partLocalType, dataTypeNode);
            this.overrideAnnotations(info, dataInfo);
            RecursionStruct rs2 = new RecursionStruct(rs.t, rs.fatherStruct, rs.g, rs.presId);
            toRet = this.applyAnnotationInfo(rs2, isChild, childName, dataInfo, parameterNode, baseDataReference, output, pos);
            rs2 = null;
        } else {
            dataInfo = new AnnotationInfo(partLocalType, dataTypeNode);
            RecursionStruct rs2 = new RecursionStruct(rs.t, rs.fatherStruct, rs.g, rs.presId);
            toRet = this.applyAnnotationInfo(rs2, isChild, childName, dataInfo, dataTypeNode, baseDataReference, output, pos);
            rs2 = null;
        }
        return toRet;
    }

    /**
     * Copy the definition of a data type into the data model schema, giving it
     * a name prefixed with the namespace alias.
     *
     * @param dataList the schema receiving the definition.
     * @param namespace the namespace of the data type.
     * @param dataType the local name of the data type.
     * @param alreadyDefined the names already defined in the schema.
     * @return the name of the data type in the schema.
     */
    private String loadDataTypeDefinition(Schema dataList, String namespace, String dataType, List<String> alreadyDefined) {
        String completeName = null;
        if (namespace.equals(ServiceNode.W3XSD)) {
            // XML Schema built-in types are referenced with the "xs:" prefix and never copied into
            // the schema.
            return "xs:" + dataType;
        }
        if (!this.namespaceAlias.containsKey(namespace)) {
            // The alias uses the counter before it is incremented: with the counter at 2 the alias
            // is "ns2" and the counter becomes 3. Aliases are shared with createExternalFunctions.
            this.namespaceAlias.put(namespace, "ns" + this.namespaceCount++);
        }
        completeName = this.namespaceAlias.get(namespace) + "_" + dataType;
        if (alreadyDefined.contains(completeName)) {
            return completeName;
        }
        ServiceRepository repo = ServiceRepository.getServiceRepository();
        ServiceNode namespaceNode = repo.getNamespace(namespace);
        ServiceNode dataListNode = repo.searchDataTypeList(namespaceNode);
        ServiceNode dataNode = repo.searchDataType(dataType, dataListNode);
        // When the type cannot be found, nothing is added, but the prefixed name is still returned
        // and used as a type reference.
        if (dataNode != null) {
            switch (dataNode.getType()) {
                case DataElement: {
                    ServiceNode deepCopyNode = (ServiceNode) dataNode.clone(true);
                    Element newElement = (Element) deepCopyNode.getContent();
                    dataList.getSimpleTypeOrComplexTypeOrElement().add(newElement);
                    newElement.setName(completeName);
                    // The name is recorded before adjustDataTypeNames recurses into the copy. A
                    // type that refers to itself, directly or through others, therefore finds its
                    // own name in alreadyDefined and returns instead of being copied again without
                    // end.
                    alreadyDefined.add(completeName);
                    // The anonymous wrapper's "complex content" name is cleared, so it is not
                    // emitted as a named type.
                    if (newElement.getComplexType() != null && newElement.getComplexType().getName().equals("complex content")) {
                        newElement.getComplexType().setName(null);
                    }
                    this.adjustDataTypeNames(deepCopyNode, dataList, alreadyDefined);
                    break;
                }
                case DataType: {
                    ServiceNode deepCopyNode = (ServiceNode) dataNode.clone(true);
                    ComplexType newElement = (ComplexType) deepCopyNode.getContent();
                    dataList.getSimpleTypeOrComplexTypeOrElement().add(newElement);
                    newElement.setName(completeName);
                    alreadyDefined.add(completeName);
                    this.adjustDataTypeNames(deepCopyNode, dataList, alreadyDefined);
                    break;
                }
            }
        }
        return completeName;
    }

    /**
     * Rename the types referenced by a copied data type, loading their
     * definitions into the schema.
     *
     * @param deepCopyNode the copied node.
     * @param dataList the schema receiving the definitions.
     * @param alreadyDefined the names already defined in the schema.
     */
    private void adjustDataTypeNames(ServiceNode deepCopyNode, Schema dataList, List<String> alreadyDefined) {
        if (deepCopyNode.getChildren().isEmpty()) {
            switch (deepCopyNode.getType()) {
                case DataElement:
                    Element e = (Element) deepCopyNode.getContent();
                    if (e.getType() != null) {
                        String[] split = e.getType().split(":");
                        String dataName = "";
                        if (split.length == 2) {
                            dataName = split[1];
                        } else {
                            dataName = split[0];
                        }
                        e.setType(this.loadDataTypeDefinition(dataList, deepCopyNode.getNamespace(), dataName, alreadyDefined));
                    }
                    if (e.getRef() != null) {
                        String[] split = e.getRef().split(":");
                        String dataName = "";
                        if (split.length == 2) {
                            dataName = split[1];
                        } else {
                            dataName = split[0];
                        }
                        String namespace = deepCopyNode.getNamespace();
                        // When the node's data namespace is XML Schema, the referenced definition
                        // is looked up in the parent's namespace instead.
                        if (ServiceNode.W3XSD.equals(deepCopyNode.getDataNamespace())) {
                            namespace = deepCopyNode.getParent().getNamespace();
                        }
                        // A ref is turned into a local element named after the original ref text,
                        // for example "tns:Address", with its type set to the copied definition.
                        e.setName(e.getRef());
                        e.setRef(null);
                        e.setType(this.loadDataTypeDefinition(dataList, namespace, dataName, alreadyDefined));
                    }
                    break;
            }
        } else {
            for (ServiceNode child : deepCopyNode.getChildren()) {
                this.adjustDataTypeNames(child, dataList, alreadyDefined);
            }
        }
    }

    /**
     * Add the inputs and outputs of an operation node to an external function
     * and to the data model.
     *
     * @param n the node to scan.
     * @param ext the external function.
     * @param inputDataElement the data model element of the inputs.
     * @param outputDataElement the data model element of the outputs.
     * @param schema the data model schema.
     * @param alreadyDefined the names already defined in the schema.
     */
    private void createExternalFunctionParameters(ServiceNode n, ExternalFunctionType ext, Element inputDataElement, Element outputDataElement, Schema schema, List<String> alreadyDefined) {
        switch (n.getType()) {
            case OutputParam: {
                ExternalFunctionType.Output o = new ExternalFunctionType.Output();
                String partElementOrType = null;
                String partName = null;
                switch (n.getServiceDefinitionType()) {
                    case Wsdl: {
                        TPart part = (TPart) n.getContent();
                        o.setName(part.getName());
                        partName = part.getName();
                        // A WSDL part typed by a type uses that type; otherwise its element name
                        // is used.
                        if (part.getType() != null) {
                            partElementOrType = part.getType().getLocalPart();
                            break;
                        }
                        partElementOrType = part.getElement().getLocalPart();
                        break;
                    }
                    case Wadl:
                        if (n.getContent() instanceof Param) {
                            Param part = (Param) n.getContent();
                            o.setName(part.getName());
                            partName = part.getName();
                            partElementOrType = part.getType().getLocalPart();
                            break;
                        }
                        if (n.getContent() instanceof Representation) {
                            Representation part = (Representation) n.getContent();
                            if (part.getElement() != null) {
                                o.setName(part.getElement().getLocalPart());
                                partName = o.getName();
                                partElementOrType = part.getElement().getLocalPart();
                                break;
                            }
                            // A WADL representation without an element is named "result" and typed
                            // by the node's data name.
                            o.setName("result");
                            partName = o.getName();
                            partElementOrType = n.getDataName();
                        }
                        break;
                }
                String namespace = n.getNamespace();
                // Simple nodes are typed from XML Schema, so they become "xs:" types with no copy.
                if (n.isSimple()) {
                    namespace = ServiceNode.W3XSD;
                }
                String dataName = this.loadDataTypeDefinition(schema, namespace, partElementOrType, alreadyDefined);
                o.setType(dataName);
                ext.getOutput().add(o);
                Element dataModelElement = new Element();
                dataModelElement.setName(partName);
                dataModelElement.setType(dataName);
                outputDataElement.getComplexType().getSequence().getElementOrGroupOrChoice().add(dataModelElement);
                break;
            }
            case ParameterList:
                for (ServiceNode n2 : n.getChildren()) {
                    this.createExternalFunctionParameters(n2, ext, inputDataElement, outputDataElement, schema, alreadyDefined);
                }
                break;
            case InputParam: {
                ExternalFunctionType.Input i = new ExternalFunctionType.Input();
                String partElementOrType = null;
                String partName = null;
                switch (n.getServiceDefinitionType()) {
                    case Wsdl: {
                        TPart part = (TPart) n.getContent();
                        i.setName(part.getName());
                        partName = part.getName();
                        if (part.getType() != null) {
                            partElementOrType = part.getType().getLocalPart();
                            break;
                        }
                        partElementOrType = part.getElement().getLocalPart();
                        break;
                    }
                    case Wadl:
                        if (n.getContent() instanceof Param) {
                            Param part = (Param) n.getContent();
                            i.setName(part.getName());
                            partName = part.getName();
                            partElementOrType = part.getType().getLocalPart();
                            break;
                        }
                        if (n.getContent() instanceof Representation) {
                            Representation part = (Representation) n.getContent();
                            i.setName(part.getElement().getLocalPart());
                            partName = part.getElement().getLocalPart();
                            partElementOrType = part.getElement().getLocalPart();
                        }
                        break;
                }
                String namespace = n.getNamespace();
                if (n.isSimple()) {
                    namespace = ServiceNode.W3XSD;
                }
                String dataName = this.loadDataTypeDefinition(schema, namespace, partElementOrType, alreadyDefined);
                i.setType(dataName);
                ext.getInput().add(i);
                Element dataModelElement = new Element();
                dataModelElement.setName(partName);
                dataModelElement.setType(dataName);
                inputDataElement.getComplexType().getSequence().getElementOrGroupOrChoice().add(dataModelElement);
                break;
            }
        }
    }

    /**
     * Create the external function declarations and the data model of every
     * bound web service operation.
     *
     * @param toRet the abstract interface under construction.
     */
    private void createExternalFunctions(InterfaceType toRet) {
        // An existing data section is reused, so the call types are appended to whatever schema it
        // already holds.
        if (toRet.getData() == null) {
            this.dataSchema = new Schema();
            DataType data = new DataType();
            toRet.setData(data);
            data.setAny(this.dataSchema);
        } else {
            this.dataSchema = (Schema) toRet.getData().getAny();
            if (this.dataSchema == null) {
                this.dataSchema = new Schema();
                toRet.getData().setAny(this.dataSchema);
            }
        }
        ExternalFunctionListType extList = new ExternalFunctionListType();
        toRet.getExternalFunctions().add(extList);
        List<String> alreadyDefined = new ArrayList<String>();
        for (TaskOperationBinding b : this.bindings) {
            ExternalFunctionType ext = new ExternalFunctionType();
            ext.setType(ExternalFunctionEnum.WEB_SERVICE);
            ServiceNode service = b.getOperation().getParent().getParent();
            ext.setName(this.getOperationReference(service, b));
            ext.setNamespace(service.getDataNamespace());
            if (!this.namespaceAlias.containsKey(service.getNamespace())) {
                this.namespaceAlias.put(service.getNamespace(), "ns" + this.namespaceCount++);
            }
            switch (b.getOperation().getServiceDefinitionType()) {
                case Wsdl:
                    // WSDL functions are referenced by the path from the service's parent to the
                    // operation.
                    ext.setReference(ServiceRepository.getServiceRepository().createPath(service.getParent(), b.getOperation(), "/"));
                    break;
                case Wadl:
                    String baseResource = b.getOperation().getParent().getParent().getName();
                    String currResource = b.getOperation().getParent().getName();
                    // Exactly one slash is dropped when both sides provide one, so "api/" and
                    // "/items" give "api/items". Parts without slashes are joined as they are.
                    if (currResource.startsWith("/") && baseResource.endsWith("/")) {
                        currResource = currResource.substring(1);
                    }
                    ext.setReference(baseResource + currResource);
                    break;
            }
            ComplexType callData = new ComplexType();
            String dataName = this.getDataModelReference(service, b);
            // An operation bound to several tasks yields one external function and one call type;
            // the later ExternalFunctionType objects are built and then discarded.
            if (!alreadyDefined.contains(dataName)) {
                alreadyDefined.add(dataName);
                this.dataSchema.getSimpleTypeOrComplexTypeOrElement().add(callData);
                callData.setName(this.getDataModelReference(service, b));
                Sequence seq = new Sequence();
                seq.setMinOccurs("1");
                seq.setMaxOccurs("1");
                callData.setSequence(seq);
                Element inputDataElement = new Element();
                Element outputDataElement = new Element();
                inputDataElement.setName("input");
                outputDataElement.setName("output");
                seq.getElementOrGroupOrChoice().add(inputDataElement);
                seq.getElementOrGroupOrChoice().add(outputDataElement);
                // Each call type holds exactly one input and one output element, and the
                // parameters are appended to their sequences. This is the "/input/" and "/output/"
                // layout used by every data reference.
                inputDataElement.setComplexType(new ComplexType());
                outputDataElement.setComplexType(new ComplexType());
                inputDataElement.getComplexType().setSequence(new Sequence());
                outputDataElement.getComplexType().setSequence(new Sequence());
                for (ServiceNode n : b.getOperation().getChildren()) {
                    this.createExternalFunctionParameters(n, ext, inputDataElement, outputDataElement, this.dataSchema, alreadyDefined);
                }
                // The function is listed only together with a newly defined call type.
                extList.getFunction().add(ext);
            }
        }
    }

    /**
     * Given a recursion structure that contains a task, create one or more
     * interfaces elements from parameter passed/returned from the task
     * execution.
     *
     * @param rs the recursion structure (current father, grouping, task and
     * presentation id).
     * @return the object created (or null if no element was created).
     */
    private Object createFromParameterBinding(RecursionStruct rs) {
        Object toRet = null;
        List<ParameterDescriptor> parameterNodes = this.searchBindingParameter(rs.t);
        boolean allInputs = true;
        for (ParameterDescriptor des : parameterNodes) {
            allInputs = allInputs && (des.getTaskFunction() == TaskOperationBinding.TaskFunction.Input);
        }
        // When all descriptors are inputs and there are several, only the first one generates
        // elements.
        if (allInputs && parameterNodes.size() > 1) {
            ParameterDescriptor des = parameterNodes.get(0);
            GroupingType currentGrouping = this.createDescriptorStructure(des, rs.g);
            String baseName = "data:" + this.createParameterReferenceName(des);
            if (currentGrouping.getClass().equals(RepeaterType.class)) {
                RepeaterType repeater = (RepeaterType) currentGrouping;
                baseName = repeater.getGenericElementAlias() + "/" + des.getParameterElement().getName();
            }
            RecursionStruct rs2 = new RecursionStruct(rs.t, rs.fatherStruct, currentGrouping, rs.presId);
            toRet = this.applyAnnotationsToParameter(rs2, des.getParameterElement(), baseName, des.getTaskFunction() == TaskOperationBinding.TaskFunction.Output, "", des.getGroupingIndex());
            rs2 = null;
            return toRet;
        }
        switch (parameterNodes.size()) {
            case 0:
                break;
            case 1: {
                boolean selectionInRepeater = false;
                ParameterDescriptor des = parameterNodes.get(0);
                ServiceNode pickFromListRef = this.checkPickFromList(rs.t, des);
                // A single choice whose parameter is annotated as "pick from list" becomes an
                // activator placed next to the displayed list instead of a new choice element.
                if ((rs.t.getType() == TaskCategory.SingleChoice) && pickFromListRef != null) {
                    //Extract reference structure common denominator
                    ServiceNode cursor = pickFromListRef;
                    while (cursor.getType() != ServiceNode.NodeType.Operation && cursor.getParent() != null) {
                        cursor = cursor.getParent();
                    }
                    if (cursor.getParent() != null) {
                        // The structures generated from the referenced operation are the
                        // candidates, and the one whose path shares the most ancestors with the
                        // current father is chosen.
                        List<AuiGenerationStructure> displayGroup = this.getStructureByServiceNode(cursor);
                        if (displayGroup.size() > 0) {
                            AuiGenerationStructure closer = this.getClosestStruct(displayGroup, rs.fatherStruct);
                            ActivatorType selectionActivator = new ActivatorType();
                            selectionActivator.setId(this.createId(rs.t.getName(), rs.presId));
                            AuiGenerationStructure selectionStruct = this.createAuiGenerationStructure(selectionActivator, rs.t, closer, Type.Activator, des.getParameterElement());
                            this.idMap.put(selectionActivator.getId(), selectionStruct);
                            GroupingType gr = (GroupingType) closer.getInterfaceElement();
                            RepeaterType rp = searchRepeater(gr);
                            // Inside a repeater, the activator is repeated for every list item,
                            // which makes it a per-row selection.
                            if (rp != null) {
                                rp.getInteractorExpressGroup().add(selectionActivator);
                                toRet = selectionActivator;
                                selectionInRepeater = true;
                            } else {
                                gr.getInteractorExpressGroup().add(selectionActivator);
                                toRet = selectionActivator;
                                selectionInRepeater = true;
                            }
                        }
                    }
                }
                if (!selectionInRepeater) {
                    GroupingType currenGrouping = this.createDescriptorStructure(des, rs.g);
                    String baseName = "data:" + this.createParameterReferenceName(des);
                    RecursionStruct rs2 = new RecursionStruct(rs.t, rs.fatherStruct, currenGrouping, rs.presId);
                    if (currenGrouping.getClass().equals(RepeaterType.class)) {
                        RepeaterType repeater = (RepeaterType) currenGrouping;
                        baseName = repeater.getGenericElementAlias() + "/" + des.getParameterElement().getName();
                    }
                    toRet = this.applyAnnotationsToParameter(rs2, des.getParameterElement(), baseName, des.getTaskFunction() == TaskOperationBinding.TaskFunction.Output, "", des.getGroupingIndex());
                    rs2 = null;
                }
                break;
            }
            default:
                switch (rs.t.getTaskCategory()) {
                    case Interaction:
                        switch (rs.t.getType()) {
                            case SingleChoice:
                                ParameterDescriptor inputDes = null;
                                for (ParameterDescriptor des : parameterNodes) {
                                    // For several descriptors, a single choice is built only from
                                    // an output descriptor named "ID", ignoring case. Other
                                    // interaction types return null, so the caller creates its
                                    // default element.
                                    if ((des.getTaskFunction() == TaskOperationBinding.TaskFunction.Output) && des.getParameterElement().getName().equalsIgnoreCase("ID")) {
                                        inputDes = des;
                                        break;
                                    }
                                }
                                if (inputDes != null) {
                                    SingleChoiceType single = new SingleChoiceType();
                                    single.setId(this.createId(rs.t.getName(), rs.presId));
                                    ServiceNode dataList = this.getDataList(inputDes.getElements());
                                    // start is the index of the deepest data list in the path. For
                                    // example, [op, output, list, id] with the list at index 2
                                    // gives the data reference base + "/output/list" and the
                                    // choice value alias + "/id".
                                    int start = inputDes.getElements().indexOf(dataList);
                                    if (dataList != null) {
                                        String dataRef = this.getDataModelReference(inputDes.getFather().getOperation().getParent().getParent(), inputDes.getFather().getOperation());
                                        StringBuilder buf = new StringBuilder(dataRef);
                                        for (int i = 1; i <= start; i++) {
                                            ServiceNode el = inputDes.getElements().get(i);
                                            buf.append("/");
                                            buf.append(el.getName());
                                        }
                                        single.setDataReference(buf.toString());
                                        ChoiceElementType choice = new ChoiceElementType();
                                        choice.setGenericElementAlias(dataList.getDataName());
                                        buf.replace(0, buf.length(), "");
                                        buf.append(dataList.getDataName());
                                        for (int i = start + 1; i < inputDes.getElements().size(); i++) {
                                            ServiceNode el = inputDes.getElements().get(i);
                                            buf.append("/");
                                            buf.append(el.getName());
                                        }
                                        choice.setValue(buf.toString());
                                        single.getChoiceElement().add(choice);
                                    }
                                    this.idMap.put(single.getId(), this.createAuiGenerationStructure(single, rs.t, rs.fatherStruct, Type.SingleChoice, dataList));
                                    rs.g.getInteractorExpressGroup().add(single);
                                    toRet = single;
                                }
                                break;
                        }
                        break;
                    default:
                        // Non-interaction tasks with several descriptors get one grouping holding
                        // one subgrouping per descriptor, each suffixed with its parameter name.
                        GroupingType compositionGrouping = new GroupingType();
                        compositionGrouping.setId(this.createId(rs.t.getName(), rs.presId));
                        AuiGenerationStructure parStruct = this.createAuiGenerationStructure(compositionGrouping, rs.t, rs.fatherStruct, Type.Grouping, parameterNodes.get(0).getFather().getOperation());
                        this.idMap.put(compositionGrouping.getId(), parStruct);
                        for (ParameterDescriptor des : parameterNodes) {
                            GroupingType currenGrouping = this.createDescriptorStructure(des, compositionGrouping);
                            String baseName = "data:" + this.createParameterReferenceName(des);
                            if (currenGrouping.getClass().equals(RepeaterType.class)) {
                                RepeaterType repeater = (RepeaterType) currenGrouping;
                                baseName = repeater.getGenericElementAlias() + "/" + des.getParameterElement().getName();
                            }
                            RecursionStruct rs2 = new RecursionStruct(rs.t, parStruct, currenGrouping, rs.presId);
                            this.applyAnnotationsToParameter(rs2, des.getParameterElement(), baseName, des.getTaskFunction() == TaskOperationBinding.TaskFunction.Output, des.getParameterElement().getName(), des.getGroupingIndex());
                            rs2 = null;
                        }
                        rs.g.getInteractorExpressGroup().add(compositionGrouping);
                        toRet = compositionGrouping;
                        break;
                }
                break;
        }
        return toRet;
    }

    /**
     * Scan grouping and sub grouping to retrieve repeater object if present.
     *
     * @param gr the grouping type to scan.
     * @return the repeater element retrieved or null if it was not found.
     */
    private RepeaterType searchRepeater(GroupingType gr) {
        if (gr.getClass().equals(RepeaterType.class)) {
            return (RepeaterType) gr;
        }
        // Direct repeater children are checked before any nested grouping is searched. Only plain
        // GroupingType children are descended into.
        for (Object o : gr.getInteractorExpressGroup()) {
            if (o.getClass().equals(RepeaterType.class)) {
                return (RepeaterType) o;
            }
        }
        for (Object o : gr.getInteractorExpressGroup()) {
            if (o.getClass().equals(GroupingType.class)) {
                GroupingType current = (GroupingType) o;
                RepeaterType currentRepeater = searchRepeater(current);
                if (currentRepeater != null) {
                    return currentRepeater;
                }
            }
        }
        return null;
    }

    /**
     * Retrieve the data list structure from the argument parameter.
     *
     * @param n the list of nodes to scan.
     * @return the data list.
     */
    private ServiceNode getDataList(List<ServiceNode> n) {
        // Scans from the end, so the deepest data list in the path is returned.
        for (int i = n.size() - 1; i >= 0; i--) {
            ServiceNode node = n.get(i);
            if (node.isDataList()) {
                return node;
            }
        }
        return null;
    }

    /**
     * Create a grouping for each parameter that belonging to a complex type. If
     * the parameter belong to a complex type composed of other complex types,
     * multiple nested grouping are created.
     *
     * @param des the parameter descriptor of the grouping with.
     * @param g the top-most grouping.
     * @return the grouping in which the element should be inserted.
     */
    private GroupingType createDescriptorStructure(ParameterDescriptor des, GroupingType g) {
        GroupingType current = g;
        String id = g.getId();
        List<ServiceNode> currentOrder = null;
        // The first element and the leaf are skipped; one nested grouping is created or reused for
        // each element in between.
        for (int i = 1; i < des.getElements().size() - 1; i++) {
            ServiceNode currentNode = des.getElements().get(i);
            AnnotationInfo info = new AnnotationInfo("", currentNode);
            id = id + "_" + currentNode.getName();
            GroupingType next = null;
            for (Object o : current.getInteractorExpressGroup()) {
                if (o instanceof GroupingType) {
                    GroupingType element = (GroupingType) o;
                    // A grouping with the accumulated id is reused, so descriptors sharing a path
                    // prefix end up in the same nested groupings. For example, "P1_Task" with
                    // "output" and "order" gives "P1_Task_output_order".
                    if (element.getId().equals(id)) {
                        next = element;
                        break;
                    }
                }
            }
            if (next == null) {
                boolean isList = false;
                if (currentNode.getType() == ServiceNode.NodeType.DataElement) {
                    Element e = (Element) currentNode.getContent();
                    isList = this.isList(e, null);
                }
                if (isList) {
                    RepeaterType repeater = new RepeaterType();
                    repeater.setId(id);
                    this.annotatedGroupings.add(repeater);
                    repeater.setGenericElementAlias(currentNode.getDataName());
                    String dataListref = "";
                    // Inside another repeater, the list is addressed relative to the outer item
                    // alias; otherwise the absolute reference is cut down to this node.
                    if (current instanceof RepeaterType) {
                        RepeaterType currentRep = (RepeaterType) current;
                        dataListref = currentRep.getGenericElementAlias() + "/" + currentNode.getDataName();
                    } else {
                        dataListref = createParameterReferenceName(des);
                        // diff counts the path elements after position i, excluding the leaf. For
                        // example, with 4 elements and i = 2, diff is 1 and one trailing segment
                        // is cut, so "a/b/c" becomes "a/b". The result is the reference of the
                        // list node itself, not of one of its children.
                        int lastIndex = lastIndexOf(dataListref, '/', des.getElements().size() - i - 1);
                        dataListref = dataListref.substring(0, lastIndex);
                    }
                    repeater.setDataListReference(dataListref);
                    this.applyAnnotationInfo(repeater, info, currentNode);
                    setChildGroupPosition(currentOrder, current, i, des, repeater);
                    current = repeater;
                } else {
                    GroupingType grouping = new GroupingType();
                    grouping.setId(id);
                    this.applyAnnotationInfo(grouping, info, currentNode);
                    setChildGroupPosition(currentOrder, current, i, des, grouping);
                    current = grouping;
                }
            } else {
                current = next;
            }
            if (!currentNode.getName().equals("complex content")) {
                currentOrder = info.groupElements;
            }
        }
        if (currentOrder != null) {
            // The leaf's index in the annotated element order becomes its grouping position. A
            // leaf not in that order gets -1, which calculateGroupingPosition treats as append.
            des.setGroupingIndex(currentOrder.indexOf(des.getElements().get(des.getElements().size() - 1)));
        }
        return current;
    }

    /**
     * Get the last position of a character separator inside a string.
     *
     * @param ref the string to scan.
     * @param sep the separator.
     * @param diff the number of packets that has to be considered before
     * checking separator.
     * @return the last position.
     */
    private int lastIndexOf(String ref, char sep, int diff) {
        int count = 0;
        // Scans from the end and returns the index at which the diff-th separator from the end has
        // been counted. For "a/b/c/d" and diff 2, the second '/' from the end is at index 3, so
        // substring(0, 3) gives "a/b". With diff 0 it returns the last index. It returns -1 when
        // the string has fewer than diff separators.
        for (int i = ref.length() - 1; i >= 0; i--) {
            if (ref.charAt(i) == sep) {
                count++;
            }
            if (count == diff) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Search and retrieve from a task the enabling expression.
     *
     * @param t the task to scan for the enabling expression.
     * @return the left operand of the enabling operator, null if not found.
     */
    private TaskExpression getEnablingExpression(Taskd t) {
        TaskExpression exp = this.simulator.getExpression().search(t);
        if (exp != null) {
            TaskExpression current = exp;
            TaskExpression enablingExp = null;
            TaskExpression next = null;
            boolean found = false;
            do {
                next = current.getFather();
                // Climbs until the chain is the right operand of an Enabling or EnablingInfo
                // operator; the left operand of that operator is the enabling expression. It
                // returns null at the root.
                if (next != null && !next.isLeaf()) {
                    ComplexTaskExpression c = (ComplexTaskExpression) next;
                    if (c.getRightOperand().equals(current)) {
                        if (c.getOperator() == Taskd.TemporalOperator.Enabling || c.getOperator() == Taskd.TemporalOperator.EnablingInfo) {
                            found = true;
                            enablingExp = c.getLeftOperand();
                        }
                    }
                    current = next;
                }
            } while (found == false && next != null);
            if (found) {
                return enablingExp;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Given a ServiceNode of type Parameter List, we can create a Web Service
     * Call activation structure inside a script block.
     *
     * @param parList the ServiceNode to scan for information.
     * @param service the root ServiceNode element.
     * @param bind the corresponding binding between user and application task.
     * @param invoke the webservice invocation root statement.
     * @param changes list of change property objects that are applied to
     * convert external data from web service application to abstract interface.
     */
    private void scanWsCallParameters(ServiceNode parList, ServiceNode service, TaskOperationBinding bind, InvokeFunctionType invoke, List<ChangePropertyType> changes) {
        for (ServiceNode par : parList.getChildren()) {
            switch (par.getType()) {
                case InputParam:
                    InvokeFunctionType.Parameter invokeParameter = new InvokeFunctionType.Parameter();
                    switch (par.getServiceDefinitionType()) {
                        case Wsdl:
                            TPart parameter = (TPart) par.getContent();
                            invokeParameter.setName(parameter.getName());
                            // Input references follow the call type layout, for example
                            // "ns1_S_P_op/input/city".
                            invokeParameter.setDataRef(this.getDataModelReference(service, bind) + "/input/" + parameter.getName());
                            invoke.getParameter().add(invokeParameter);
                            break;
                        case Wadl:
                            if (par.getContent() instanceof Param) {
                                Param part = (Param) par.getContent();
                                String partName = part.getName();
                                // A WADL parameter without a name is named after the local part of
                                // its type.
                                if (partName == null) {
                                    partName = part.getType().getLocalPart();
                                }
                                invokeParameter.setName(partName);
                                invokeParameter.setDataRef(this.getDataModelReference(service, bind) + "/input/" + partName);
                            } else if (par.getContent() instanceof Representation) {
                                Representation part = (Representation) par.getContent();
                                if (part.getElement() != null) {
                                    invokeParameter.setName(part.getElement().getLocalPart());
                                    invokeParameter.setDataRef(this.getDataModelReference(service, bind) + "/input/" + part.getElement().getLocalPart());
                                } else {
                                    invokeParameter.setName(par.getDataName());
                                    invokeParameter.setDataRef(this.getDataModelReference(service, bind) + "/input/" + par.getDataName());
                                }
                            }
                            invoke.getParameter().add(invokeParameter);
                            break;
                    }
                    break;
                case OutputParam:
                    InvokeFunctionType.Result invokeResult = new InvokeFunctionType.Result();
                    switch (par.getServiceDefinitionType()) {
                        case Wsdl:
                            TPart result = (TPart) par.getContent();
                            invokeResult.setName(result.getName());
                            invokeResult.setDataRef(this.getDataModelReference(service, bind) + "/output/" + result.getName());
                            break;
                        case Wadl:
                            if (par.getContent() instanceof Param) {
                                Param part = (Param) par.getContent();
                                String partName = part.getName();
                                if (partName == null) {
                                    partName = part.getType().getLocalPart();
                                }
                                invokeResult.setName(partName);
                                invokeResult.setDataRef(this.getDataModelReference(service, bind) + "/output/" + partName);
                            } else if (par.getContent() instanceof Representation) {
                                Representation part = (Representation) par.getContent();
                                if (part.getElement() != null) {
                                    invokeResult.setName(part.getElement().getLocalPart());
                                    invokeResult.setDataRef(this.getDataModelReference(service, bind) + "/output/" + part.getElement().getLocalPart());
                                } else {
                                    invokeResult.setName(par.getDataName());
                                    invokeResult.setDataRef(this.getDataModelReference(service, bind) + "/output/" + par.getDataName());
                                }
                            }
                            break;
                    }
                    invoke.getResult().add(invokeResult);
                    for (AnnotationNode an : par.getAnnotations()) {
                        switch (an.getType()) {
                            case SemanticDataTypeRelation:
                                // A semantic relation on an output adds a change that copies the
                                // result into the related data element, for example from
                                // "data:ns1_S_P_op/output/result".
                                if (!an.getChildren().isEmpty() && an.getChildren().get(0).getType() == AnnotationNode.NodeType.Reference) {
                                    ChangePropertyType cp = new ChangePropertyType();
                                    //Create variable reference
                                    cp.setDataReference(this.getParameterElementReference((ServiceNode) an.getChildren().get(0).getUserObject()));
                                    //Set model data reference for result
                                    cp.setDataValue("data:" + invokeResult.getDataRef());
                                    changes.add(cp);//Add action to changes list
                                }
                                break;
                        }
                    }
                    // Nested elements of the output are scanned next, resolving the type first
                    // when the output has no children of its own.
                    ServiceNode next = par;
                    if (!par.isSimple() && par.getChildren().isEmpty()) {
                        next = ServiceRepository.getServiceRepository().resolveType(par);
                        ChangePropertyType cp = new ChangePropertyType();
                        cp.setDataValue("data:" + invokeResult.getDataRef());
                    }
                    scanWsCallParameters(next, service, bind, invoke, changes);
                    break;
                case ParameterList:
                    scanWsCallParameters(par, service, bind, invoke, changes);
                    break;
                case DataElement:
                    if (!changes.isEmpty()) {
                        // A nested data element extends the change added last, appending its name
                        // to the copied value and possibly redirecting its target.
                        ChangePropertyType cp = changes.get(changes.size() - 1);
                        for (AnnotationNode an : par.getAnnotations()) {
                            switch (an.getType()) {
                                case SemanticDataTypeRelation:
                                    if (!an.getChildren().isEmpty() && an.getChildren().get(0).getType() == AnnotationNode.NodeType.Reference) {
                                        //Create variable reference
                                        cp.setDataReference(this.getParameterElementReference((ServiceNode) an.getChildren().get(0).getUserObject()));
                                    }
                                    break;
                            }
                        }
                        //Set model data reference for result
                        cp.setDataValue(cp.getDataValue() + "/" + par.getName());
                    }
                    break;
                case DataType:
                    scanWsCallParameters(par, service, bind, invoke, changes);
                    break;
            }
        }
    }

    /**
     * Search the binding of a task.
     *
     * @param task the task to search for.
     * @return the first binding for the task, null if not found.
     */
    private TaskOperationBinding searchBinding(Taskd task) {
        for (TaskOperationBinding bind : bindings) {
            // Returns the first match in the order sorted by setBindings.
            if (bind.getTask().equals(task)) {
                return bind;
            }
        }
        return null;
    }

    /**
     * Search all parameter binding for a task. In several cases a task has
     * multiple binding (ex. An output parameter use by two different input
     * parameters of follow-up tasks).
     *
     * @param task the task to search for.
     * @return all binding for the task.
     */
    private List<ParameterDescriptor> searchBindingParameter(Taskd task) {
        List<ParameterDescriptor> toRet = new ArrayList<ParameterDescriptor>();
        for (TaskOperationBinding bind : bindings) {
            for (ParameterDescriptor des : bind.getParameterDescriptors()) {
                if (des.getTask().equals(task)) {
                    toRet.add(des);
                }
            }
        }
        return toRet;
    }

    /**
     * Search a task in the parameters descriptor of the bindings.
     *
     * @param task the task to retrieve.
     * @param function the parameter function that must match with parameter in
     * the binding.
     * @return the list of parameters of the binding, empty if not found.
     */
    private List<ParameterDescriptor> searchBindingParameter(Taskd task, TaskOperationBinding.TaskFunction function) {
        List<ParameterDescriptor> toRet = new ArrayList<ParameterDescriptor>();
        for (TaskOperationBinding bind : bindings) {
            for (ParameterDescriptor des : bind.getParameterDescriptors()) {
                if (des.getTask().equals(task) && des.getTaskFunction() == function) {
                    toRet.add(des);
                }
            }
        }
        return toRet;
    }

    /**
     * Search the leaf expression of the current simulator state associated
     * with a task.
     *
     * @param t the task to retrieve.
     * @return the leaf expression of the task, null if not found.
     */
    private SimpleTaskExpression getSimpleExpression(Taskd t) {
        if (this.simulator != null) {
            // Only leaves of the current simulation state are searched.
            for (SimpleTaskExpression s : this.simulator.getCurrentState().getLeafExpressions()) {
                if (s.getTask().equals(t)) {
                    return s;
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Add a 'mark=true' to all task that are linked to the presentation from
     * the current instance.
     *
     * @param set the presentation used to identify task to mark.
     */
    private void markGroupingTasks(PresentationTaskSet set) {
        this.rootTask.resetMark();
        // Every ancestor is marked too, so groupingFromMarkedTask can descend from the root down
        // to each task.
        for (Taskd t : set.getTasks()) {
            t.mark();
            Taskd father = t.getFather();
            while (father != null) {
                father.mark();
                father = father.getFather();
            }
        }
    }

    /**
     * Create an identifier by replacing invalid value from passed name
     * parameter.
     *
     * @param name the name used as base for the identifier.
     * @return the proper identifier.
     */
    private String createId(String name, String presentationId) {
        // Whitespace, quotes, commas, semicolons, colons, braces and parentheses become '_'. For
        // example, "Select city (list)" in presentation "2" gives "P2_Select_city__list_". Names
        // differing only in these characters give the same id, and a later put in idMap replaces
        // the earlier entry.
        String id = "P" + presentationId + "_" + name.replaceAll("\\s|'|,|;|:|\\{|\\}|\\(|\\)", "_");
        return id;
    }

    /**
     * Insert a child grouping into a grouping, at the position given by the
     * element order when it is known.
     *
     * @param currentOrder the order of the elements, or null.
     * @param current the grouping receiving the child.
     * @param i the index of the current element in the descriptor path.
     * @param des the parameter descriptor.
     * @param group the child grouping.
     */
    private void setChildGroupPosition(List<ServiceNode> currentOrder, GroupingType current, int i, ParameterDescriptor des, GroupingType group) {
        if (currentOrder != null) {
            int index = -1;
            for (int h = 0; h < currentOrder.size(); h++) {
                // One placeholder is appended for every entry of currentOrder, so the list is at
                // least as long as the order. The slot at the matched order index can then be
                // overwritten with set(). For example, with order [a, b, c] and b found in the
                // descriptor path from index i on, an empty grouping becomes [placeholder, group,
                // placeholder]. If nothing matches, the placeholders stay until
                // removeOneChildGrouping clears them.
                current.getInteractorExpressGroup().add(new Object());
                ServiceNode n = currentOrder.get(h);
                int j = i;
                while (j < des.getElements().size() - 1) {
                    if (n.equals(des.getElements().get(j))) {
                        index = h;
                        break;
                    }
                    j++;
                }
            }
            if (index >= 0) {
                current.getInteractorExpressGroup().set(index, group);
            }
        } else {
            current.getInteractorExpressGroup().add(group);
        }
    }

    /**
     * Support method that generate a representative name for a task presentation
     * object. The name is useful for connections.
     *
     * @param set the souce task set from which the presentation has to be
     * created.
     * @return the generated name id for the presentation in the abstract
     * interface
     */
    private String createPresentationId(PresentationTaskSet set) {
        if (!set.getTasks().isEmpty()) {
            // Only spaces are replaced here, unlike createId. "Search flights" gives
            // "Search_flights_presentation", and a set with no tasks gives "Presentation_" plus
            // its id. Sets whose first tasks share a name get the same presentation name.
            return set.getTask(0).getName().replace(" ", "_") + "_presentation";
        }
        return "Presentation_" + set.getId();
    }

    /**
     * Support method to generate data model reference. The reference is based
     * on a custom web services namespace alias.
     *
     * @param service the web service to scan to create reference.
     * @param b the task binding to start the reference building creation.
     * @return s representative string of the input paramter service and
     * binding.
     */
    private String getDataModelReference(ServiceNode service, TaskOperationBinding b) {
        int index = service.getDataNamespace().lastIndexOf("/");
        // CLEANNAME removes every '?' or '.' together with the letters after it, so "Weather.asmx"
        // becomes "Weather" and "svc?wsdl" becomes "svc". When the data namespace has a '/' after
        // its first character, the text after the last '/' is used instead.
        String serviceName = service.toString().replaceAll(AuiGenerator.CLEANNAME, "");
        if (index > 0) {
            serviceName = service.getDataNamespace().substring(index + 1).replaceAll(AuiGenerator.CLEANNAME, "");
        }
        // The result is alias_service_parent_operation, for example
        // "ns1_Orders_OrdersPort_getOrder". createExternalFunctions names each call data type with
        // this method, so every data path built on it starts from that type.
        return this.namespaceAlias.get(service.getNamespace()) + "_" + serviceName + "_" + b.getOperation().getParent() + "_" + b.getOperation();
    }

    /**
     * Support method to generate data model reference. The reference is based
     * on a custom web services namespace alias.
     *
     * @param service the web service to scan to create reference.
     * @param operation the starting task operation to start the reference
     * building creation.
     * @return s representative string of the input paramter service and
     * binding.
     */
    private String getDataModelReference(ServiceNode service, ServiceNode operation) {
        int index = service.getDataNamespace().lastIndexOf("/");
        String serviceName = service.toString().replaceAll(AuiGenerator.CLEANNAME, "");
        if (index > 0) {
            serviceName = service.getDataNamespace().substring(index + 1).replaceAll(AuiGenerator.CLEANNAME, "");
        }
        // Unlike the binding overload, the operation's parent contributes its label rather than
        // its toString(). The operation's grandparent is expected to be the service node.
        return this.namespaceAlias.get(service.getNamespace()) + "_" + serviceName + "_" + operation.getParent().getLabel() + "_" + operation.toString();
    }

    /**
     * Support method to generate data model reference. The reference is based
     * on a custom web services namespace alias.
     *
     * @param service the web service to scan to create reference.
     * @param b the task binding to start the reference building creation.
     * @return a representative string of the input paramter service and
     * binding.
     */
    private String getOperationReference(ServiceNode service, TaskOperationBinding b) {
        int index = service.getDataNamespace().lastIndexOf("/");
        String serviceName = service.toString().replaceAll(AuiGenerator.CLEANNAME, "");
        if (index > 0) {
            serviceName = service.getDataNamespace().substring(index + 1).replaceAll(AuiGenerator.CLEANNAME, "");
        }
        // No namespace alias is included here, so operations with the same service, parent and
        // operation labels in different namespaces get the same function name.
        return serviceName + "_" + b.getOperation().getParent().getLabel() + "_" + b.getOperation().getLabel();
    }

    /**
     * Scan a generation structure to find an element corrisponding to the task.
     *
     * @param root the root generation structure from which to start the scan.
     * @param t the task to wich the element is associated.
     * @return the element associated with the task, or null if is not found.
     */
    private AuiGenerationStructure getStructureFromTask(AuiGenerationStructure root, Taskd t) {
        // Only task- and PTS-sourced structures are descended into; other branches are not
        // searched.
        switch (root.getSourceElementType()) {
            case Task:
                Taskd task = (Taskd) root.getSourceElement();
                if (task.equals(t)) {
                    return root;
                }
                for (AuiGenerationStructure s : root.getChildren()) {
                    AuiGenerationStructure found = this.getStructureFromTask(s, t);
                    if (found != null) {
                        return found;
                    }
                }
                return null;
            case Pts:
                for (AuiGenerationStructure s : root.getChildren()) {
                    AuiGenerationStructure found = this.getStructureFromTask(s, t);
                    if (found != null) {
                        return found;
                    }
                }
                return null;
            default:
                return null;
        }
    }

    /**
     * Create a AUI generation structure object.
     *
     * @param interfaceStructure the abstract interface element object which the
     * generation structure created is associated
     * @param sourceElement the task of PTS used to generate the abstract
     * interface element (that is grouped inside structureSourceElement)
     * @param fatherStructure the father generation structure
     * @param generationType the type of abstract interface element
     * @return the reference to a generation structure that justify the creation
     * of the interface element.
     */
    private AuiGenerationStructure createAuiGenerationStructure(Object interfaceStructure, Taskd sourceElement, AuiGenerationStructure fatherStructure, Type generationType, ServiceNode node) {
        // The structure is attached to its father here, but callers must put it in idMap
        // themselves for id lookups to find it.
        AuiGenerationStructure returnStructure = new AuiGenerationStructure();
        returnStructure.setInterfaceElement(interfaceStructure);
        returnStructure.setSourceElement(sourceElement);
        fatherStructure.addChild(returnStructure);
        returnStructure.setType(generationType);
        returnStructure.setSourceElementType(AuiGenerationStructure.SourceElementType.Task);
        returnStructure.setServiceNode(node);
        return returnStructure;
    }

    /**
     * Create a task-interface structure that store related interface-task.
     *
     * @param interfaceStructure the interface element object of interface.
     * @param sourceElement the presentation task set associated with element.
     * @param fatherStructure the father structure.
     * @param generationType the type of structure generation.
     * @return the structure created.
     */
    private AuiGenerationStructure createAuiGenerationStructure(Object interfaceStructure, PresentationTaskSet sourceElement, AuiGenerationStructure fatherStructure, Type generationType) {
        AuiGenerationStructure returnStructure = new AuiGenerationStructure();
        returnStructure.setInterfaceElement(interfaceStructure);
        returnStructure.setSourceElement(sourceElement);
        fatherStructure.addChild(returnStructure);
        returnStructure.setType(generationType);
        returnStructure.setSourceElementType(AuiGenerationStructure.SourceElementType.Pts);
        return returnStructure;
    }

    /**
     * Recognize a grouping content start a scan of the subtree with the task
     * root to identify layout structures (Groupings).
     *
     * @param t the root element of the grouping detection .
     * @param fatherStruct the start father to use for the structure building.
     * @param presId the starting part of the presentation id.
     * @return the calculated grouping object.
     */
    private GroupingType groupingFromMarkedTask(Taskd t, AuiGenerationStructure fatherStruct, String presId) {
        GroupingType g = new GroupingType();
        g.setId(this.createId(t.getName(), presId));
        AuiGenerationStructure groupStructure = this.createAuiGenerationStructure(g, t, fatherStruct, Type.Grouping, null);
        this.idMap.put(g.getId(), groupStructure);
        for (Taskd child : t.getChildren()) {
            // Only marked children are visited, so each presentation contains just its own tasks
            // and their ancestors as groupings.
            if (child.isMarked()) {
                if (child.getChildrenCount() > 0) {
                    GroupingType childGroup = groupingFromMarkedTask(child, groupStructure, presId);
                    g.getInteractorExpressGroup().add(childGroup);
                } else {
                    RecursionStruct rs = new RecursionStruct(child, groupStructure, g, presId);
                    createInteractor(rs);
                }
            }
        }
        return g;
    }

    /**
     * Create an interactor of type given by the task passed as argument.
     *
     * @param rs the recursion structure (current father, grouping, task and
     * presentation id).
     */
    private void createInteractor(RecursionStruct rs) {
        Object toRet = null;
        switch (rs.t.getTaskCategory()) {
            case Interaction:
                switch (rs.t.getType()) {
                    case SingleChoice:
                        RecursionStruct rs2 = new RecursionStruct(rs.t, rs.fatherStruct, rs.g, rs.presId);
                        toRet = this.createFromParameterBinding(rs2);
                        rs2 = null;
                        if (toRet == null) {
                            SingleChoiceType single = new SingleChoiceType();
                            single.setCardinality(BigInteger.valueOf(4));
                            toRet = single;
                            rs.g.getInteractorExpressGroup().add(toRet);
                            single.setId(this.createId(rs.t.getName(), rs.presId));
                            this.idMap.put(single.getId(), this.createAuiGenerationStructure(single, rs.t, rs.fatherStruct, Type.SingleChoice, null));
                        }
                        break;
                    case MultipleChoice:
                        rs2 = new RecursionStruct(rs.t, rs.fatherStruct, rs.g, rs.presId);
                        toRet = this.createFromParameterBinding(rs2);
                        rs2 = null;
                        if (toRet == null) {
                            MultipleChoiceType multiple = new MultipleChoiceType();
                            toRet = multiple;
                            rs.g.getInteractorExpressGroup().add(toRet);
                            multiple.setId(this.createId(rs.t.getName(), rs.presId));
                            this.idMap.put(multiple.getId(), this.createAuiGenerationStructure(multiple, rs.t, rs.fatherStruct, Type.MultipleChoice, null));
                        }
                        break;
                    case Control: {
                        // Both outcomes of the check below are Activator, so control tasks always
                        // become activators here.
                        Type st = Type.Activator;
                        SimpleTaskExpression exp = this.getSimpleExpression(rs.t);
                        if (exp != null) {
                            ComplexTaskExpression cExp = exp.getFather();
                            if (cExp != null && ((cExp.getLeftOperand() == exp && cExp.getOperator() == Taskd.TemporalOperator.EnablingInfo)
                                    || (cExp.getRightOperand() == exp && cExp.getOperator() == Taskd.TemporalOperator.Disabling))) {
                                st = Type.Activator;
                            }
                        }
                        switch (st) {
                            case Activator:
                                ActivatorType act = new ActivatorType();
                                toRet = act;
                                rs.g.getInteractorExpressGroup().add(toRet);
                                act.setId(this.createId(rs.t.getName(), rs.presId));
                                this.idMap.put(act.getId(), this.createAuiGenerationStructure(act, rs.t, rs.fatherStruct, Type.Activator, null));
                                break;
                            case Navigator:
                                NavigatorType nav = new NavigatorType();
                                toRet = nav;
                                rs.g.getInteractorExpressGroup().add(toRet);
                                nav.setId(this.createId(rs.t.getName(), rs.presId));
                                this.idMap.put(nav.getId(), this.createAuiGenerationStructure(nav, rs.t, rs.fatherStruct, Type.Navigator, null));
                                break;
                        }
                        break;
                    }
                    case Edit:
                        rs2 = new RecursionStruct(rs.t, rs.fatherStruct, rs.g, rs.presId);
                        toRet = this.createFromParameterBinding(rs2);
                        rs2 = null;
                        if (toRet == null) {
                            TextEditType text = new TextEditType();
                            toRet = text;
                            rs.g.getInteractorExpressGroup().add(toRet);
                            text.setId(this.createId(rs.t.getName(), rs.presId));
                            this.idMap.put(text.getId(), this.createAuiGenerationStructure(text, rs.t, rs.fatherStruct, Type.TextEdit, null));
                        }
                        break;
                    case Monitoring:
                        rs2 = new RecursionStruct(rs.t, rs.fatherStruct, rs.g, rs.presId);
                        toRet = this.createFromParameterBinding(rs2);
                        rs2 = null;
                        if (toRet == null) {
                            DescriptionType des = new DescriptionType();
                            toRet = des;
                            rs.g.getInteractorExpressGroup().add(toRet);
                            des.setId(this.createId(rs.t.getName(), rs.presId));
                            this.idMap.put(des.getId(), this.createAuiGenerationStructure(des, rs.t, rs.fatherStruct, Type.Description, null));
                        }
                        break;
                    default:
                        TextEditType text = new TextEditType();
                        toRet = text;
                        rs.g.getInteractorExpressGroup().add(toRet);
                        text.setId(this.createId(rs.t.getName(), rs.presId));
                        this.idMap.put(text.getId(), this.createAuiGenerationStructure(text, rs.t, rs.fatherStruct, Type.TextEdit, null));
                        break;
                }
                break;
            case System:
                TaskOperationBinding bind = this.searchBinding(rs.t);
                if (bind != null) {
                    TaskExpression enablingExp = this.getEnablingExpression(rs.t);
                    RecursionStruct rs2 = new RecursionStruct(rs.t, rs.fatherStruct, rs.g, rs.presId);
                    this.generateWsActivator(rs2, enablingExp, bind);
                    rs2 = null;
                    if (rs.t.getType() == TaskCategory.Visualize) {
                        int outputCount = 0;
                        for (ParameterDescriptor des : bind.getParameterDescriptors()) {
                            if (des.getTaskFunction() == TaskOperationBinding.TaskFunction.Output) {
                                outputCount++;
                            }
                        }
                        // When the binding names no output descriptor, every operation output is
                        // shown instead.
                        if (outputCount == 0) {
                            for (ServiceNode child : bind.getOperation().getChildren()) {
                                switch (child.getType()) {
                                    case OutputParam:
                                        // Outputs directly under the operation are referenced
                                        // under "output", for example ".../output/result".
                                        String baseName = "data:" + this.getDataModelReference(bind.getOperation().getParent().getParent(), bind.getOperation()) + "/output/" + child.getName();
                                        rs2 = new RecursionStruct(rs.t, rs.fatherStruct, rs.g, rs.presId);
                                        toRet = this.applyAnnotationsToParameter(rs2, child, baseName, true, "", -1);
                                        rs2 = null;
                                        break;
                                    case ParameterList:
                                        for (ServiceNode child2 : child.getChildren()) {
                                            switch (child2.getType()) {
                                                case OutputParam:
                                                    // Outputs inside a parameter list are referenced
                                                    // under the list's own name instead of "output".
                                                    baseName = "data:" + this.getDataModelReference(bind.getOperation().getParent().getParent(), bind.getOperation()) + "/" + child.getName() + "/" + child2.getName();
                                                    rs2 = new RecursionStruct(rs.t, rs.fatherStruct, rs.g, rs.presId);
                                                    toRet = this.applyAnnotationsToParameter(rs2, child2, baseName, true, "", -1);
                                                    rs2 = null;
                                                    break;
                                            }
                                        }
                                        break;
                                }
                            }
                            // This break leaves the outer switch, like the one at the end of the
                            // System case.
                            break;
                        }
                    }
                } else {
                    switch (rs.t.getType()) {
                        case Visualize:
                            RecursionStruct rs2 = new RecursionStruct(rs.t, rs.fatherStruct, rs.g, rs.presId);
                            toRet = this.createFromParameterBinding(rs2);
                            rs2 = null;
                            if (toRet == null) {
                                DescriptionType des = new DescriptionType();
                                toRet = des;
                                rs.g.getInteractorExpressGroup().add(toRet);
                                des.setId(this.createId(rs.t.getName(), rs.presId));
                                this.idMap.put(des.getId(), this.createAuiGenerationStructure(des, rs.t, rs.fatherStruct, Type.Description, null));
                            }
                            break;
                        case GeneratingAlert:
                            rs2 = new RecursionStruct(rs.t, rs.fatherStruct, rs.g, rs.presId);
                            toRet = this.createFromParameterBinding(rs2);
                            rs2 = null;
                            if (toRet == null) {
                                AlarmType alarm = new AlarmType();
                                alarm.setId(this.createId(rs.t.getName(), rs.presId));
                                toRet = alarm;
                                rs.g.getInteractorExpressGroup().add(toRet);
                                this.idMap.put(alarm.getId(), this.createAuiGenerationStructure(alarm, rs.t, rs.fatherStruct, Type.Alarm, null));
                            }
                            break;
                        case Feedback:
                            rs2 = new RecursionStruct(rs.t, rs.fatherStruct, rs.g, rs.presId);
                            toRet = this.createFromParameterBinding(rs2);
                            rs2 = null;
                            if (toRet == null) {
                                FeedbackType feedback = new FeedbackType();
                                feedback.setId(this.createId(rs.t.getName(), rs.presId));
                                toRet = feedback;
                                rs.g.getInteractorExpressGroup().add(toRet);
                                this.idMap.put(feedback.getId(), this.createAuiGenerationStructure(feedback, rs.t, rs.fatherStruct, Type.Feedback, null));
                            }
                            break;
                        default:
                            // A bound-less system task with no visual counterpart maps its id to
                            // the enclosing structure. The connection builder in generateAui then
                            // finds a grouping under this id and puts the navigator inside it.
                            this.idMap.put(this.createId(rs.t.getName(), rs.presId), rs.fatherStruct);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Search for a parameter that could be matched by a list selection.
     *
     * @param t the task to retrieve.
     * @param des the parameter binding.
     * @return the element in the application domain that should be use for the
     * list display.
     */
    private ServiceNode checkPickFromList(Taskd t, ParameterDescriptor des) {
        ServiceNode node = des.getParameterElement();
        AnnotationInfo info = new AnnotationInfo("", node);
        if (info.semanticDataTypeRelation != null && info.semanticDataTypeRelation.getChildren().size() > 0) {
            AnnotationNode ref = info.semanticDataTypeRelation.getChildren().get(0);
            if (info.semanticDataTypeRelation.getAttributes().size() > 0) {
                // Only the first attribute is checked, ignoring case, and the first child
                // reference is returned.
                if (info.semanticDataTypeRelation.getAttributes().get(0).equalsIgnoreCase("pick from list")) {
                    return (ServiceNode) ref.getUserObject();
                }
            }
        }
        return null;
    }

    /**
     * The class is a inner classed used to collapse recursion stack variables
     * into a single object.
     */
    private class RecursionStruct {

        /**
         * The current task to examine during the recursion.
         */
        public Taskd t;
        /**
         * The father structure used to build the interface structure tree.
         */
        public AuiGenerationStructure fatherStruct;
        /**
         * The grouping where the interaction element should be inserted.
         */
        public GroupingType g;
        /**
         * The identifier of the presentation that is starting the structure
         * creation.
         */
        public String presId;

        public RecursionStruct(Taskd t, AuiGenerationStructure fatherStruct, GroupingType g, String presId) {
            // Callers build a fresh instance for each call because some methods reassign g or
            // fatherStruct on the one they receive.
            this.t = t;
            this.fatherStruct = fatherStruct;
            this.g = g;
            this.presId = presId;
        }
    }

    /**
     * A simple pair of objects.
     */
    private class Pair<L, R> {

        /**
         * The left object.
         */
        L first;
        /**
         * The right object.
         */
        R second;

        public Pair(L first, R second) {
            this.first = first;
            this.second = second;
        }
    }
}
