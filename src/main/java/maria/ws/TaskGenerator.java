/*
 * Builds a hierarchical Taskd model from a service description tree. For each operation it also
 * records a TaskOperationBinding that links the operation's execution task, and the tasks that
 * edit inputs, show outputs or pick values, to paths in the operation's parameter data.
 * generateTaskModel first wraps every operation and reads authentication and semantic data-type
 * annotations to derive dependency levels. It then emits one nested level task per level, with
 * input, invoke, execute and output subtasks for each operation. The recursive helpers
 * scanParameter, bindOutputElements and scanOutputParameter walk parameter types resolved through
 * the ServiceRepository, sharing the elements list as a stack for the current path that they push
 * onto and pop from. Results are read through getGeneratedTask and getBindings after a call on a
 * Service node, which rebuilds both.
 */
package maria.ws;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import maria.task.ConditionRule;
import maria.task.RuleGroup;
import maria.task.Taskd;

/**
 * Working maps and the path stack live in fields, so one generator runs one generation at a time.
 * A list taken from getBindings is the field itself and is emptied by the next generation on a
 * Service node.
 */
public class TaskGenerator {

    /**
     * Result of the last generation: the root task, or its sole child when the root ends up with
     * exactly one child. It is null when the node passed in was not a Service.
     */
    private Taskd generatedTask;
    /**
     * One binding per generated operation task, in generation order, rebuilt on each generation
     * over a Service node.
     */
    private List<TaskOperationBinding> bindings;
    /**
     * Path stack of service nodes from the parameter root down to the node being scanned.
     * Descriptors snapshot it with clone while it keeps changing, which is why it is declared as
     * ArrayList rather than List.
     */
    private ArrayList<ServiceNode> elements;
    /**
     * Maps a data-type group name to its group task, so operations sharing a group name, even on
     * different levels, end up under one check task. It is cleared at the start of each run.
     */
    private HashMap<String, Taskd> typeCheck = new HashMap<String, Taskd>();
    /**
     * One wrapper per operation node, keyed by that node; the same map is passed to checkRelation
     * and read directly by isPickFromList and scanParameter.
     */
    HashMap<ServiceNode, LevelWrapper> wrappers = new HashMap<ServiceNode, LevelWrapper>();


    public TaskGenerator(){
        this.bindings = new ArrayList<TaskOperationBinding>();
        this.elements = new ArrayList<ServiceNode>();
    }

    /**
     * Returns the field itself, so the caller sees later clears and additions.
     */
    public List<TaskOperationBinding> getBindings(){
        return this.bindings;
    }

    public Taskd getGeneratedTask(){
        return this.generatedTask;
    }

    /**
     * Works in three passes: collect operations into wrappers, derive levels from annotations
     * until they are stable, then emit tasks level by level. A node that is not a Service leaves
     * generatedTask null and the bindings from the previous run in place.
     */
    public void generateTaskModel(ServiceNode service){
        typeCheck.clear();
        generatedTask = null;
        if (service.getType() == ServiceNode.NodeType.Service){
            Taskd toRet = new Taskd(service.getLabel(), "", "Abstraction Task");
            // With more than one child under the service, task names are prefixed with the
            // operation's parent label; for example, parent label Accounts and operation login
            // give Accounts_login.
            boolean addOpereationGroup = service.getChildren().size() > 1;
            wrappers.clear();
            for (ServiceNode c : service.getChildren()){
                if (c.getType() == ServiceNode.NodeType.OperationList){
                    for (ServiceNode operation : c.getChildren()){
                        LevelWrapper operationWrapper = new LevelWrapper();
                        //create a wrapper for each operation containing the
                        //corresponding ServiceNode together with information about
                        //the result data type and authentication mechanism (if present)
                        operationWrapper.setOperation(operation);
                        wrappers.put(operation, operationWrapper);
                    }
                    
                }
            }
            // Levels set in this pass depend on map iteration order, because a referenced
            // operation may not have been raised yet; the loop below corrects authentication and
            // pick-from-list dependencies afterwards.
            for (LevelWrapper w : wrappers.values()){
                ServiceNode operation = w.getOperation();
                for (AnnotationNode annotation : operation.getAnnotations()){
                    switch (annotation.getType()){
                        case OperationAuthentication:
                            // Only the first child of the annotation is examined, and it counts
                            // only when it references an operation of this service; other
                            // references are ignored.
                            if (!annotation.getChildren().isEmpty()) {
                                AnnotationNode ref =
                                    annotation.getChildren().get(0);
                                if (ref.getType() == AnnotationNode.NodeType.Reference) {
                                    ServiceNode refNode =
                                        (ServiceNode) ref.getUserObject();
                                    LevelWrapper opWrapper = wrappers.get(refNode);
                                    if (opWrapper != null) {
                                        // Puts the operation one level after its login operation,
                                        // so the login task is generated first.
                                        w.setLevel(opWrapper.getLevel()+1);
                                        w.setAuthentication(refNode);
                                    }
                                }
                            }
                            break;
                    }
                }
                // Input parameters are searched for semantic relations to other operations, either
                // under a ParameterList named input or as direct InputParam children; output
                // parameters are not searched.
                for (ServiceNode parameterGroup : operation.getChildren()){
                    switch (parameterGroup.getType()){
                        case ParameterList:
                            if (parameterGroup.getName().equals("input")){
                                semanticDataTypeRelationRecursion(parameterGroup,
                                        wrappers, w);
                            }
                            break;
                        case InputParam:
                            // An InputParam's own annotations are checked here because the
                            // recursion below only checks its descendants.
                            for (AnnotationNode parameterAnnotation : parameterGroup.getAnnotations()){
                                checkRelation(parameterAnnotation, wrappers, w);
                            }
                            semanticDataTypeRelationRecursion(parameterGroup, wrappers, w);
                            break;
                    }
                }
            }
            // Repeats full passes until no level changes, so each operation ends above its
            // authentication operation and above the operation it picks from. Example: if B picks
            // from A and A authenticates through L, then L stays 0, A becomes 1 and B becomes 2,
            // possibly over several passes. A cycle among these references would keep raising
            // levels, so the loop ends only when they form none.
            boolean adjustNeeded = true;
            // Highest level seen over all passes; levels only rise inside the loop, so this equals
            // the final maximum.
            int maxlevel = 0;
            //according to the dependencies the operations are ordered in levels
            while (adjustNeeded){
                adjustNeeded = false;
                for (LevelWrapper w : wrappers.values()){
                    if (w.getAuthentication() != null){
                        // Not null here: authentication is only set when the referenced node had a
                        // wrapper, and pickFromList is set under the same condition.
                        LevelWrapper authWrapper = wrappers.get(w.getAuthentication());
                        if (authWrapper.getLevel() >= w.getLevel()){
                            w.setLevel(authWrapper.getLevel()+1);
                            adjustNeeded = true;
                        }
                        // Marks the referenced operation so that its execution task gets the Login
                        // category.
                        authWrapper.setIsLogin(true);
                    }
                    if (w.getPickFromList() != null){
                        LevelWrapper pickWrapper = wrappers.get(w.getPickFromList());
                        if (pickWrapper.getLevel() >= w.getLevel()){
                            w.setLevel(pickWrapper.getLevel()+1);
                            adjustNeeded = true;
                        }
                        // Marks the referenced operation so that a pick task listing its output is
                        // generated right after its own task.
                        pickWrapper.setGeneratePickTask(true);
                    }
                    if (w.getLevel() > maxlevel){
                        maxlevel = w.getLevel();
                    }
                }
            }
            // Each level task is nested as the last child of the previous one, so cursor walks
            // down that chain; level 0 tasks go straight under the root.
            Taskd cursor = toRet;
            bindings.clear();
            //generate the task model for each level
            for (int level=0;level <= maxlevel;level++){
                Taskd levelTask = cursor;
                // Level tasks are named from 2 upward, so level 1 becomes Level 2. The previous
                // level's last child and the new level task are joined by the enabling operator,
                // so the new level follows what came before.
                if (level > 0){
                    levelTask = new Taskd("Level " + (level+1),"",
                            "Abstraction Task");
                    if (cursor.getChildrenCount() > 0){
                        Taskd last = cursor.getChild(cursor.getChildrenCount()-1);
                        last.setTemporalOperator(Taskd.TemporalOperator.EnablingInfo);
                    }
                    levelTask.setTemporalOperator(Taskd.TemporalOperator.EnablingInfo);
                    cursor.addChild(levelTask);
                }
                for (LevelWrapper w : wrappers.values()){
                    ServiceNode operation = w.getOperation();
                    // Non-Operation nodes found in an OperationList get wrappers and levels but no
                    // tasks.
                    if ((w.getLevel() == level) && (operation.getType() ==
                            ServiceNode.NodeType.Operation)){
                        String taskName = getOperationTaskName(addOpereationGroup, operation);
                        Taskd opTask = new Taskd(taskName, "", "Abstraction Task");
                        // The execution task is the one bound to the operation; its category is
                        // Login only for operations that others authenticate through.
                        Taskd executionTask = new Taskd("Execute " + taskName, w.getLogin() ? "Login" :"",
                                "Application Task");
                        // Choice is the default link to the next sibling; it becomes enabling
                        // below when a pick task follows.
                        opTask.setTemporalOperator(Taskd.TemporalOperator.Choice);
                        if (w.getIsGroup() != null){
                            //operations related to the same data type are grouped
                            //under a task that checks the type before enabling them
                            Taskd groupTask = typeCheck.get(w.getIsGroup());
                            if (groupTask == null){
                                groupTask = new Taskd(w.getIsGroup(), "",
                                        "Abstraction Task");
                                groupTask.setTemporalOperator(Taskd.TemporalOperator.Choice);
                                levelTask.addChild(groupTask);
                                Taskd checkTask = new Taskd("Check "+ w.getIsGroup(),
                                        "", "Application Task");
                                // The precondition is an AND group holding a single rule: type eq
                                // the group name.
                                RuleGroup gr = new RuleGroup();
                                gr.setOperand(RuleGroup.Operand.and);
                                ConditionRule cr = new ConditionRule();
                                gr.addChild(cr);
                                cr.setOperand1("type");
                                cr.setOperator(ConditionRule.Operator.eq);
                                cr.setOperand2(w.getIsGroup());
                                checkTask.setPrecondition(gr);
                                checkTask.setTemporalOperator(Taskd.TemporalOperator.EnablingInfo);
                                groupTask.addChild(checkTask);
                                Taskd enabledTask = new Taskd("Enabled "+ w.getIsGroup(),
                                        "", "Abstraction Task");
                                groupTask.addChild(enabledTask);
                                typeCheck.put(w.getIsGroup(), groupTask);
                            }
                            Taskd enabledTask = groupTask.getChild(1);
                            enabledTask.addChild(opTask);
                        }
                        else{
                            levelTask.addChild(opTask);
                        }
                        // Created before the parameter scans so that they can attach descriptors
                        // to it.
                        TaskOperationBinding binding = new TaskOperationBinding(executionTask, operation);
                        bindings.add(binding);
                        // Only operations referenced by a pick-from-list relation reach this. The
                        // pick task is stored on the wrapper because dependents sit at higher
                        // levels, are generated later, and bind their inputs to it.
                        if (w.getGeneratePickTask()){
                            //generate a single choice task reflecting that users
                            //have to pick data from a list before proceeding
                            String pickTaskName = "pick from " + getDataTypeName(w.getOperation());
                            Taskd pickTask = new Taskd(pickTaskName,"SingleChoice",
                                    "Interaction Task");
                            w.setPickTask(pickTask);
                            // The operation task enables the pick task added right after it in the
                            // level, and the pick task in turn enables what follows.
                            opTask.setTemporalOperator(Taskd.TemporalOperator.EnablingInfo);
                            pickTask.setTemporalOperator(Taskd.TemporalOperator.EnablingInfo);
                            levelTask.addChild(pickTask);
                            List<ServiceNode> parameterPath = new ArrayList<ServiceNode>(3);
                            StringBuilder path = new StringBuilder();
                            // Finds the path to the first id element in the output, such as
                            // output/result/id/; the trailing slash is trimmed below.
                            scanOutputParameter(operation, parameterPath, path);
                            if (path.length() > 0){
                                path.replace(path.length()-1, path.length(), "");
                            }
                            ParameterDescriptor des = new ParameterDescriptor(pickTask,
                                    parameterPath, TaskOperationBinding.TaskFunction.Output,
                                    path.toString());
                            binding.addParameterDescriptor(des);
                        }

                        // Input and output subtasks are collected first and wrapped afterwards,
                        // since the wrapping depends on how many there are.
                        List<Taskd> inputTaskList = new ArrayList<Taskd>();
                        List<Taskd> outputTaskList = new ArrayList<Taskd>();
                        for (ServiceNode parameter : operation.getChildren()){
                            switch (parameter.getType()){
                                case ParameterList:
                                    for (ServiceNode parameterElement : parameter.getChildren()){
                                        switch (parameterElement.getType()){
                                            case InputParam:
                                                // The path for a parameter inside a ParameterList
                                                // starts at that list node.
                                                elements.clear();
                                                elements.add(parameter);
                                                Taskd inputTask = scanParameter(null,
                                                    parameterElement, operation, binding, addOpereationGroup);
                                                // Collapses single-child chains, so a parameter with
                                                // one editable field yields just that field's task.
                                                // Null means the parameter was routed to a pick task
                                                // or its type had no fields.
                                                inputTask = removeOneChildTask(inputTask);
                                                if (inputTask != null){
                                                    inputTask.setCategory("Edit");
                                                    inputTaskList.add(inputTask);
                                                }
                                                break;
                                            case OutputParam:
                                                String operationTaskName = getOperationTaskName(addOpereationGroup, operation);
                                                // Output tasks only carry names here; their data
                                                // descriptors are attached by bindOutputElements.
                                                Taskd parameterTask = new
                                                    Taskd("Output  " +operationTaskName+ " " +
                                                    parameterElement.getName(), "Visualise",
                                                    "Application Task");
                                                parameterTask.setTemporalOperator(
                                                        Taskd.TemporalOperator.OrderIndependence);
                                                outputTaskList.add(parameterTask);
                                                break;
                                        }
                                    }
                                    break;
                                case InputParam:
                                    // A direct InputParam gets a new ParameterList node as its
                                    // path root, so its paths are built like those of an input
                                    // inside a list.
                                    elements.clear();
                                    elements.add(new ServiceNode(ServiceNode.NodeType.ParameterList,
                                            "","input","input",""));
                                    Taskd inputTask = scanParameter(null,
                                            parameter, operation, binding, addOpereationGroup);
                                    inputTask = removeOneChildTask(inputTask);
                                    if (inputTask != null){
                                        inputTaskList.add(inputTask);
                                    }
                                    break;
                               case OutputParam:
                                    String operationTaskName = getOperationTaskName(addOpereationGroup, operation);
                                    Taskd parameterTask =new Taskd("Output  "+ operationTaskName,
                                            "Visualise", "Application Task");
                                    parameterTask.setTemporalOperator(
                                            Taskd.TemporalOperator.OrderIndependence);
                                    outputTaskList.add(parameterTask);
                                    break;
                            }
                            
                        }
                        // The path stack starts empty for the output walk, which begins at the
                        // operation node itself.
                        elements.clear();
                        if (!outputTaskList.isEmpty()) {
                            // Every output descriptor points at the first output task, even when
                            // several output tasks were made.
                            bindOutputElements(operation, binding, outputTaskList.get(0));
                        }
                        //let's create a control task with 1 input and 1 output
                        Taskd inputTask = null;
                        String operationTaskName =getOperationTaskName(addOpereationGroup, operation);
                        Taskd controlTask = new Taskd("Invoke " + operationTaskName,
                                "Control", "Interaction Task");
                        Taskd outputTask = null;
                        // Several inputs are grouped under one operation_input task; a single
                        // input is used as it is, and no input means no input task.
                        switch (inputTaskList.size()){
                            case 0: break;
                            case 1: inputTask =inputTaskList.get(0);break;
                            default:
                                String operString = getOperationTaskName(addOpereationGroup, operation);
                                inputTask = new Taskd(operString+"_input", "Edit",
                                        "Interaction Task");
                                for (Taskd i : inputTaskList){
                                    inputTask.addChild(i);
                                }
                                break;
                        }
                        switch (outputTaskList.size()){
                            case 0: break;
                            case 1: outputTask = outputTaskList.get(0); break;
                            default: outputTask = new Taskd(operationTaskName+"_output","",
                                    "Application Task");
                                for (Taskd i : outputTaskList){
                                        outputTask.addChild(i);
                                }
                                break;
                                
                        }
                        // Children end up ordered input, Invoke, Execute, output, with enabling
                        // links so each step follows the previous one. Execute links onward only
                        // when an output task follows it.
                        if (inputTask != null){
                            opTask.addChild(inputTask);
                            inputTask.setTemporalOperator(
                                    Taskd.TemporalOperator.EnablingInfo);
                        }
                        opTask.addChild(controlTask);
                        opTask.addChild(executionTask);
                        controlTask.setTemporalOperator(
                                    Taskd.TemporalOperator.EnablingInfo);
                        if (outputTask != null){
                            opTask.addChild(outputTask);
                            executionTask.setTemporalOperator(
                                    Taskd.TemporalOperator.EnablingInfo);
                        }
                    }
                }
                cursor = levelTask;
            }
            // After all operations are placed, a group's Enabled task is replaced by the end of
            // its single-child chain. Removing index 1 and appending keeps the replacement at
            // index 1, because a group holds exactly two children.
            for (Taskd t : typeCheck.values()){
                Taskd enabled = t.getChild(1);
                enabled = removeOneChildTask(enabled);
                if (enabled != t.getChild(1)){
                    t.getChildren().remove(1);
                    t.addChild(enabled);
                }
            }
            // A root with a single child, for example one level holding one operation, is
            // unwrapped.
            generatedTask = toRet.getChildrenCount() == 1 ? toRet.getChild(0) : toRet;
        }
    }

    /**
     * Adds one path segment with a trailing slash, and nodes named complex content add nothing, so
     * they stay invisible in paths. Callers cut off the final slash; for example, output, result
     * and id give output/result/id.
     */
    private void appendElement(StringBuilder build, ServiceNode n){
        if (!n.getName().equals("complex content")){
            build.append(n.getName());
            build.append("/");
        }
    }

    /**
     * Used for every generated task name, so all tasks of one operation share the same prefix. It
     * reads the operation's parent only when grouping is on.
     */
    private String getOperationTaskName(boolean addOpereationGroup, ServiceNode operation){
            String taskName = addOpereationGroup ? operation.getParent().getLabel()
                    + "_" + operation.getName() : operation.getName();
            return taskName;

    }

    //try to find the path in the data structure describing the
    //output data of an operation which contains the first 'id' data element
    private boolean scanOutputParameter(ServiceNode node, List<ServiceNode> parameterPath,
            StringBuilder path){
        // Searches depth-first and returns true as soon as an element named id is reached, leaving
        // parameterPath and path ending at it. A complex content wrapper is skipped in favour of
        // its first child. Example: an OutputParam result whose type contains id gives
        // output/result/id/. A ParameterList output holding result gives the same path, because
        // then the list's own name starts it.
        ServiceNode resolved = ServiceRepository.getServiceRepository().resolveType(node);
        if (resolved.getName().equals("complex content")){
            resolved = resolved.getChildren().get(0);
        }
        for (ServiceNode child : resolved.getChildren()){
            // Length of the path before this child, used to undo its segment when nothing below it
            // leads to an id.
            int pathLength = path.length();
            switch (child.getType()){
                case ParameterList:
                    if (child.getName().equals("output")){
                        parameterPath.add(child);
                        appendElement(path, child);
                        if (scanOutputParameter(child, parameterPath, path)){
                            return true;
                        }
                    }
                    break;
                case OutputParam:
                    parameterPath.add(child);
                    if (path.length() == 0){
                        // A direct OutputParam has no list name in front of it, so output/ is
                        // added to start the path in the same way.
                        path.append("output/");
                    }
                    appendElement(path, child);
                    if (scanOutputParameter(child, parameterPath, path)){
                        return true;
                    }
                    break;
                case DataElement:
                    if (child.getName().equals("id")){
                        parameterPath.add(child);
                        appendElement(path, child);
                        return true;
                    }
                    // Simple elements other than id are skipped; complex ones are searched and,
                    // when no id lies below them, removed again.
                    if (!child.isSimple()) {
                        parameterPath.add(child);
                        appendElement(path, child);
                        if (scanOutputParameter(child, parameterPath, path)){
                            return true;
                        }
                        //no id below this element: drop it from the path
                        parameterPath.remove(parameterPath.size()-1);
                        path.setLength(pathLength);
                    }
                    break;
                case DataType:
                    parameterPath.add(child);
                    appendElement(path, child);
                    if (scanOutputParameter(child, parameterPath, path)){
                        return true;
                    }
                    parameterPath.remove(parameterPath.size()-1);
                    path.setLength(pathLength);
                    break;
            }
        }
        return false;
    }

    /**
     * Walks the resolved output structure and adds Output descriptors to the binding, all pointing
     * at task t, with elements holding the path down to each simple leaf. Paths start with
     * output/: either the walk enters a ParameterList named output, whose name starts the path, or
     * output/ is prepended. Nodes are pushed before a descent and removed afterwards.
     */
    private void bindOutputElements(ServiceNode node, TaskOperationBinding binding,
            Taskd t){
        ServiceNode resolved = ServiceRepository.getServiceRepository().resolveType(node);
        // A complex content wrapper around a single simple value is treated as the leaf itself.
        if (resolved.getName().equals("complex content")){
            resolved = resolved.getChildren().get(0);
            if (resolved.isSimple()){
                elements.add(resolved);
                StringBuilder build = new StringBuilder();
                if (!elements.isEmpty()){
                    if (elements.get(0).getType() !=
                            ServiceNode.NodeType.ParameterList){
                        build.append("output/");
                    }
                }
                for (ServiceNode n: elements){
                    appendElement(build, n);
                }
                // Drops the trailing slash left by appendElement.
                build.replace(build.length()-1, build.length(), "");
                // The clone snapshots the path, since elements keeps changing as the walk goes on.
                ParameterDescriptor des = new ParameterDescriptor(t,
                        (List<ServiceNode>) elements.clone(),
                        TaskOperationBinding.TaskFunction.Output,
                        build.toString());
                binding.addParameterDescriptor(des);
                elements.remove(elements.size()-1);
                return;
            }
        }
        // A resolved DataElement or DataType is taken as a leaf whose path is already on elements.
        switch (resolved.getType()){
            case DataElement:
            case DataType:
                StringBuilder build = new StringBuilder();
                if (!elements.isEmpty()){
                    if (elements.get(0).getType() !=
                            ServiceNode.NodeType.ParameterList){
                        build.append("output/");
                    }
                }
                for (ServiceNode n: elements){
                    appendElement(build, n);
                }
                build.replace(build.length()-1, build.length(), "");
                ParameterDescriptor des = new ParameterDescriptor(t,
                        (List<ServiceNode>) elements.clone(),
                        TaskOperationBinding.TaskFunction.Output,
                        build.toString());
                binding.addParameterDescriptor(des);
                elements.remove(elements.size()-1);
                break;
            // Any other node, such as the operation itself, is searched through its children.
            default: for (ServiceNode child : resolved.getChildren()){
                switch (child.getType()){
                    case ParameterList:
                        // Only the list named output is followed; input lists are ignored.
                        if (child.getName().equals("output")){
                            elements.add(child);
                            bindOutputElements(child, binding, t);
                            if (!elements.isEmpty()){
                                elements.remove(elements.size()-1);
                            }
                        }
                        break;
                    case OutputParam:
                        if (child.isSimple()){
                            elements.add(child);
                            build = new StringBuilder();
                            if (!elements.isEmpty()){
                                // Here output/ is added when the path begins at a direct
                                // OutputParam; under an output list, the list name already starts
                                // it.
                                if (elements.get(0).getType() == ServiceNode.NodeType.OutputParam){
                                    build.append("output/");
                                }
                            }
                            for (ServiceNode n: elements){
                                appendElement(build, n);
                            }
                            build.replace(build.length()-1, build.length(), "");
                            des = new ParameterDescriptor(t,
                                    (List<ServiceNode>) elements.clone(),
                                    TaskOperationBinding.TaskFunction.Output,
                                    build.toString());
                            binding.addParameterDescriptor(des);
                            elements.remove(elements.size()-1);
                        }
                        else{
                            elements.add(child);
                            bindOutputElements(child, binding, t);
                            if (!elements.isEmpty()){
                                elements.remove(elements.size()-1);
                            }
                        }
                        break;
                    case DataElement:
                        if (child.isSimple()){
                            elements.add(child);
                            build = new StringBuilder();
                            if (!elements.isEmpty()){
                                if (elements.get(0).getType() !=
                                        ServiceNode.NodeType.ParameterList){
                                    build.append("output/");
                                }
                            }
                            for (ServiceNode n: elements){
                                appendElement(build, n);
                            }
                            build.replace(build.length()-1, build.length(), "");
                            des = new ParameterDescriptor(t,
                                    (List<ServiceNode>) elements.clone(),
                                    TaskOperationBinding.TaskFunction.Output,
                                    build.toString());
                            binding.addParameterDescriptor(des);
                            elements.remove(elements.size()-1);
                        }
                        else {
                            elements.add(child);
                            bindOutputElements(child, binding, t);
                            elements.remove(elements.size()-1);
                        }
                        break;
                    case DataType:
                        elements.add(child);
                        bindOutputElements(child, binding, t);
                        elements.remove(elements.size()-1);
                        break;
                }
            }}
    }

    /**
     * Follows the chain of only children down to the first task with zero or several children and
     * returns that task. For example, A with only child B, whose children are C and D, yields B. A
     * null stays null.
     */
    private Taskd removeOneChildTask(Taskd task){
        if (task == null){
            return null;
        }
        else if (task.getChildrenCount() == 1){
            return removeOneChildTask(task.getChildren().get(0));
        }
        else {
            return task;
        }
    }

    //tries to guess a data name from the operation node
    private String getDataTypeName(ServiceNode node){
        // For a DataElement, the name comes from its parent, or from the grandparent when the
        // parent is an Extension. For an Operation, the last OutputParam inside an output
        // ParameterList wins over a direct one; its type is resolved and, when it has children,
        // the first child is resolved too before its data name is read. Any other case gives an
        // empty string, which checkRelation treats as no group.
        switch (node.getType()){

            case DataElement:
                ServiceNode father = node.getParent();
                if (father.getType() == ServiceNode.NodeType.Extension){
                    father = father.getParent();
                }
                return father.getDataName();
            case Operation:
                ServiceNode outputParameterList = null;
                ServiceNode outputParameter = null;
                for (ServiceNode opChild : node.getChildren()){
                    switch (opChild.getType()){
                        case ParameterList:
                            if (opChild.getName().equals("output")){
                                outputParameterList = opChild;
                            }
                            break;
                        case OutputParam:
                            outputParameter = opChild;
                            break;
                    }
                }
                if (outputParameterList != null){
                    for (ServiceNode listChild : outputParameterList.getChildren()){
                        switch (listChild.getType()){
                            case OutputParam:
                                outputParameter = listChild;
                                break;
                        }
                    }
                }
                if (outputParameter != null){
                    outputParameter = ServiceRepository.getServiceRepository().resolveType(outputParameter);
                    if (outputParameter != null && !outputParameter.getChildren().isEmpty()){
                        outputParameter = outputParameter.getChildren().get(0);
                        outputParameter = ServiceRepository.getServiceRepository().resolveType(outputParameter);
                    }
                    return outputParameter.getDataName();
                }
                break;
        }

        return "";
    }

    /**
     * Checks the annotations of every descendant of parameterGroup, depth-first, but not those of
     * parameterGroup itself; each relation found is applied to w.
     */
    private void semanticDataTypeRelationRecursion(ServiceNode parameterGroup,
            HashMap<ServiceNode, LevelWrapper> wrappers, LevelWrapper w){
        for (ServiceNode parameter : parameterGroup.getChildren()){
            for (AnnotationNode parameterAnnotation : parameter.getAnnotations()){
                checkRelation(parameterAnnotation, wrappers, w);
            }
            semanticDataTypeRelationRecursion(parameter, wrappers, w);
        }
    }

    //this method checks if an operation needs the result of another
    //operation in order to be executed, i.e., checks dependencies
    private void checkRelation(AnnotationNode parameterAnnotation,
            HashMap<ServiceNode, LevelWrapper> wrappers, LevelWrapper w){
        // Only SemanticDataTypeRelation annotations whose first child is a reference matter. A
        // reference to another operation of the service puts w one level after it, overwriting any
        // level set before, and records a pick dependency when the first attribute says pick from
        // list. A reference to any other node leaves levels alone; its data name, when not empty,
        // becomes w's group, so w is placed under a type-check task.
        switch (parameterAnnotation.getType()){
            case SemanticDataTypeRelation:
                if (!parameterAnnotation.getChildren().isEmpty()) {
                    AnnotationNode ref =
                        parameterAnnotation.getChildren().get(0);
                    if (ref.getType() == AnnotationNode.NodeType.Reference) {
                        ServiceNode refNode =
                            (ServiceNode) ref.getUserObject();
                        LevelWrapper opWrapper = wrappers.get(refNode);
                        if (opWrapper != null) {
                            w.setLevel(opWrapper.getLevel()+1);
                            if (!parameterAnnotation.getAttributes().isEmpty() &&
                                    parameterAnnotation.getAttributes().get(0).
                                    equals("pick from list")){
                                w.setPickFromList(refNode);
                            }
                        }
                        else {
                            String dataGroup = getDataTypeName(refNode);
                            if (dataGroup != null && !dataGroup.isEmpty()){
                                w.setIsGroup(dataGroup);
                            }
                            w.setIs(refNode);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Returns the operation a parameter picks its value from, or null. Only the first semantic
     * relation carrying the pick from list attribute decides: if its reference is not an operation
     * with a wrapper, null is returned without looking at later annotations.
     */
    private ServiceNode isPickFromList(ServiceNode parameterNode){
        for (AnnotationNode an : parameterNode.getAnnotations()){
            if (an.getType() == AnnotationNode.NodeType.SemanticDataTypeRelation &&
                        !an.getAttributes().isEmpty() &&
                        an.getAttributes().get(0).
                        equals("pick from list")){
                if (!an.getChildren().isEmpty() &&
                        an.getChildren().get(0).getType() == AnnotationNode.NodeType.Reference &&
                        wrappers.containsKey(an.getChildren().get(0).getUserObject())){
                    return (ServiceNode) an.getChildren().get(0).getUserObject();
                }
                else {
                    return null;
                }
            }
        }

        return null;
    }
    //generates recursively a task model for the management
    //of an operation delivering simple or composite data types
    //with different logic depending whether a pick from list
    //precondition is affecting the given data element
    private Taskd scanParameter(Taskd father, ServiceNode parameterNode,
            ServiceNode operation, TaskOperationBinding binding,
            boolean appendOperationGroup){
        // Returns the task made for the parameter, or null when its value comes from a pick task
        // or its type has no fields. Each call adds at least one Input descriptor to the binding,
        // and elements is back at its entry size on return.
        ServiceNode resolvedType = ServiceRepository.getServiceRepository().resolveType(parameterNode);
        String operationTaskName = getOperationTaskName(appendOperationGroup, operation);
        // The parameter is treated as a leaf when either the declared node or its resolved type is
        // simple.
        if (parameterNode.isSimple() || resolvedType.isSimple()){
            //if the parameter is pick from list
            //modify the taskmodel to reflect this fact
            ServiceNode pickNode = isPickFromList(parameterNode);
            // The value is picked from another operation's list, so no edit task is made. The
            // descriptor binds that operation's pick task instead, which was stored on its wrapper
            // when its level was generated.
            if (pickNode != null){
                LevelWrapper pickWrapper = wrappers.get(pickNode);
                elements.add(parameterNode);
                StringBuilder build = new StringBuilder();
                for (ServiceNode n: elements){
                    appendElement(build, n);
                }
                build.replace(build.length()-1, build.length(), "");
                ParameterDescriptor des = new ParameterDescriptor(pickWrapper.getPickTask(),
                        (List<ServiceNode>) elements.clone(),
                        TaskOperationBinding.TaskFunction.Input,
                        build.toString());
                binding.addParameterDescriptor(des);
                elements.remove(elements.size()-1);
                return null;
            }
            // Leaf names use a space, such as Enter getOrder id, while composite task names below
            // use an underscore.
            Taskd parameterTask = new Taskd("Enter "+ operationTaskName +
                " " + parameterNode.getName(), "Edit", "Interaction Task");
            parameterTask.setTemporalOperator(Taskd.TemporalOperator.OrderIndependence);
            if (father != null){
                father.addChild(parameterTask);
            }
            // A list-valued parameter is marked iterative, so it can be entered repeatedly.
            if (parameterNode.isDataList()){
                parameterTask.setIterative(true);
            }
            elements.add(parameterNode);
            StringBuilder build = new StringBuilder();
            for (ServiceNode n: elements){
                appendElement(build, n);
            }
            build.replace(build.length()-1, build.length(), "");
            ParameterDescriptor des = new ParameterDescriptor(parameterTask,
                    (List<ServiceNode>) elements.clone(),
                    TaskOperationBinding.TaskFunction.Input,
                    build.toString());
            binding.addParameterDescriptor(des);
            elements.remove(elements.size()-1);
            return parameterTask;
        }
        else {
           Taskd parameterTask = new Taskd("Enter " +  operationTaskName+
                "_"+ parameterNode.getName(), "Edit", "Interaction Task");
           parameterTask.setTemporalOperator(Taskd.TemporalOperator.OrderIndependence);
           if (parameterNode.isDataList()){
                parameterTask.setIterative(true);
           }
           // Stack size on entry; this branch may push several nodes, and everything from this
           // index on is dropped before returning.
           int depth = elements.size();
           elements.add(parameterNode);
           ServiceNode nodeType = ServiceRepository.getServiceRepository().
                   resolveType(parameterNode);
           
           // A type with no children that is not simple is resolved once more, so a type that only
           // refers to another type is followed.
           if (nodeType.getChildren().isEmpty() && !nodeType.isSimple()){
                nodeType = ServiceRepository.getServiceRepository().resolveType(nodeType);
           }
           if (nodeType != null && nodeType.getChildren().size() > 0){
               // Single-child wrappers are skipped without creating tasks, so the task describes
               // the innermost structure. Each skipped node except complex content still becomes a
               // path segment, and a data list anywhere along the way makes the task iterative.
               while (nodeType.getChildren().size() == 1){
                    if (nodeType.isDataList()){
                        parameterTask.setIterative(true);
                    }
                    ServiceNode onlyChild = nodeType.getChildren().get(0);
                    nodeType = ServiceRepository.getServiceRepository().resolveType(onlyChild);
                    if (!onlyChild.getName().equals("complex content")){
                        elements.add(onlyChild);
                    }
               }
               if (nodeType.isDataList()){
                   parameterTask.setIterative(true);
               }
               // When the chain ends at a leaf, the task is renamed after that leaf.
               if (nodeType.getChildren().isEmpty()) {
                   parameterTask.setName("Enter " + operationTaskName +
                "_" + nodeType.getName());
               }
               //we make the check here if the parameter is pick from list
               //in case we discard the task model for the parameter data type just computed
               ServiceNode pickNode = isPickFromList(nodeType);
               // The descriptor path covers the whole skipped chain, and the task built so far is
               // discarded.
               if (pickNode != null){
                    LevelWrapper pickWrapper = wrappers.get(pickNode);
                    StringBuilder build = new StringBuilder();
                    for (ServiceNode n: elements){
                        appendElement(build, n);
                    }
                    build.replace(build.length()-1, build.length(), "");
                    ParameterDescriptor des = new ParameterDescriptor(pickWrapper.getPickTask(),
                            (List<ServiceNode>) elements.clone(),
                            TaskOperationBinding.TaskFunction.Input,
                            build.toString());
                    binding.addParameterDescriptor(des);
                    elements.subList(depth, elements.size()).clear();
                    return null;
                }
               // Each field attaches its task to parameterTask through the father argument, so the
               // returned values are not needed here.
               for (ServiceNode child : nodeType.getChildren()){
                   scanParameter(parameterTask, child, operation,
                           binding, appendOperationGroup);
               }
                
            }
            else {
                parameterTask = null; //avoiding to create elementary task without children
            }

            // The composite descriptor is added even when the task is null, with the path leading
            // to this parameter.
            if (father != null && parameterTask != null){
                father.addChild(parameterTask);
            }
            StringBuilder build = new StringBuilder();
            for (ServiceNode n: elements){
                appendElement(build, n);
            }
            build.replace(build.length()-1, build.length(), "");
            ParameterDescriptor des = new ParameterDescriptor(parameterTask,
                    (List<ServiceNode>) elements.clone(),
                    TaskOperationBinding.TaskFunction.Input,
                    build.toString());
            binding.addParameterDescriptor(des);
            elements.subList(depth, elements.size()).clear();
            return parameterTask;
        }
        
    }

    //trivial wrapper to store operation details
    //such as the level, authentication, etc.
    private class LevelWrapper{

        private ServiceNode operation;
        /**
         * Generation level; it starts at 0 and is raised to one more than each operation this one
         * depends on.
         */
        private int level;
        /**
         * Operation this one authenticates through.
         */
        private ServiceNode authentication;
        /**
         * Non-operation node referenced by a semantic relation.
         */
        private ServiceNode is;
        /**
         * Operation whose output list supplies a value for one of this operation's inputs.
         */
        private ServiceNode pickFromList;
        /**
         * Set on an operation that another operation picks from, so a pick task follows its own
         * task.
         */
        private boolean generatePickTask;
        /**
         * Data name shared by the operations grouped under one type-check task; null when the
         * operation is not grouped.
         */
        private String isGroup = null;
        /**
         * Set on operations that others authenticate through.
         */
        private boolean isLogin = false;
        /**
         * Pick task generated for this operation, read by the input scans of its dependents.
         */
        private Taskd pickTask;

        public LevelWrapper(){
            this.level = 0;
            this.generatePickTask = false;
        }

        public void setOperation(ServiceNode operation){
            this.operation = operation;
        }

        public ServiceNode getOperation(){
            return this.operation;
        }
        
        public void setLevel(int level){
            this.level = level;
        }

        public int getLevel(){
            return this.level;
        }

        public void setAuthentication(ServiceNode authentication){
            this.authentication = authentication;
        }

        public ServiceNode getAuthentication(){
            return this.authentication;
        }

        public void setIs(ServiceNode is){
            this.is = is;
        }

        public ServiceNode getIs(){
            return this.is;
        }

        public void setPickFromList(ServiceNode pick){
            this.pickFromList = pick;
        }

        public ServiceNode getPickFromList(){
            return this.pickFromList;
        }

        public void setGeneratePickTask(boolean pickTask){
            this.generatePickTask = pickTask;
        }

        public boolean getGeneratePickTask(){
            return this.generatePickTask;
        }

        public String getIsGroup() {
            return isGroup;
        }

        public void setIsGroup(String isGroup) {
            this.isGroup = isGroup;
        }

        public void setIsLogin(boolean login) {
            this.isLogin = login;
        }

        public boolean getLogin() {
            return isLogin;
        }

        public Taskd getPickTask(){
            return this.pickTask;
        }

        public void setPickTask(Taskd pickTask){
            this.pickTask = pickTask;
        }

    }

}
