/*
 * Loads and saves the links between tasks and web-service operations, using XML files bound to the
 * maria.ws.binding JAXB types. Loading resolves each stored binding against the shared
 * ServiceRepository tree and a given task tree, then appends the resolved bindings to a list the
 * caller owns. Saving walks such a list and rebuilds the namespace, service, optional operation
 * group and operation names from each operation node's parents. Each TaskOperationBinding pairs
 * one task with one operation node. It holds input and output ParameterDescriptors, and each
 * descriptor gets this binding as its father when added.
 */
package maria.ws;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import maria.task.Taskd;
import maria.ws.binding.Binding;
import maria.ws.binding.BindingList;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Ordered by task, and equal when task name and operation label match.
 */
public class TaskOperationBinding implements Comparable<TaskOperationBinding> {

    private Taskd task;
    private ServiceNode operation;
    private List<ParameterDescriptor> parameterDescriptors;
    
    public static enum TaskFunction {Input, Output, Activation};
    
    /**
     * Open a Binding XML file and fill bindingList
     */
    public static BindingLoadState openBindingsFromXml(String path, Taskd taskRoot, List<TaskOperationBinding> bindingList) {
        try {

            JAXBContext jaxbContext = JAXBContext.newInstance("maria.ws.binding");
            Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();

            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(true);
            // do not resolve external entities
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(path);

            JAXBElement<BindingList> bindingObj = unmarshaller.unmarshal(doc, BindingList.class);
            BindingList loadedBindings = bindingObj.getValue();

            boolean errorFlag = false;

            // A failed lookup for one binding does not stop the loop. It only sets errorFlag, so
            // the bindings that resolve are still added.
            for (Binding b : loadedBindings.getBinding()) {
                ServiceNode operation = null;
                Taskd task = null;

                // Lookup goes root, then namespace, then service, then operation, and any null
                // along the way leaves operation null. When an operation group is named but not
                // found, the operation is searched directly under the service instead.
                ServiceNode serviceRoot = ServiceRepository.getServiceRepository().getRoot();
                if (serviceRoot != null) {
                    ServiceNode namespaceNode = serviceRoot.searchServiceNode(b.getNamespace(), ServiceNode.NodeType.Namespace);
                    if (namespaceNode != null) {
                        ServiceNode serviceNode = namespaceNode.searchServiceNode(b.getService(), ServiceNode.NodeType.Service);
                        if (serviceNode != null) {
                            if (b.getOperationGroup() != null) {
                                ServiceNode operationGroup = serviceNode.searchServiceNode(b.getOperationGroup(), ServiceNode.NodeType.OperationList);
                                if (operationGroup != null) {
                                    operation = operationGroup.searchServiceNode(b.getOperation(), ServiceNode.NodeType.Operation);
                                } else {
                                    operation = serviceNode.searchServiceNode(b.getOperation(), ServiceNode.NodeType.Operation);
                                }
                            } else {
                                operation = serviceNode.searchServiceNode(b.getOperation(), ServiceNode.NodeType.Operation);
                            }
                        }
                    }
                }
                // A null taskRoot leaves task null, so that binding is reported as a task not
                // found.
                if (taskRoot != null) {
                    task = taskRoot.searchTask(b.getTask());
                }

                if (task != null && operation != null) {
                    // A task becomes flagged as a web-service system task only once both ends of
                    // its binding have resolved.
                    task.setWsSystemTask(true);
                    TaskOperationBinding binding = new TaskOperationBinding(task, operation);
                    bindingList.add(binding);
                    for (Binding.Parameter p : b.getParameter()) {
                        // taskRoot cannot be null here, because task was found through it.
                        Taskd parameterTask = taskRoot.searchTask(p.getTask());
                        // The operation element is a slash-separated path followed from the
                        // operation node. A parameter whose task or path does not resolve is
                        // dropped without setting errorFlag.
                        List<ServiceNode> parameterNode = ServiceRepository.getServiceRepository().followPath(operation, p.getOperationElement(), "/");
                        if (parameterTask != null && parameterNode != null) {
                            binding.addParameterDescriptor(new ParameterDescriptor(parameterTask, parameterNode, TaskFunction.Input, p.getOperationElement()));
                        }
                    }
                    for (Binding.Return p : b.getReturn()) {
                        Taskd parameterTask = taskRoot.searchTask(p.getTask());
                        List<ServiceNode> parameterNode = ServiceRepository.getServiceRepository().followPath(operation, p.getOperationElement(), "/");
                        if (parameterTask != null && parameterNode != null) {
                            ParameterDescriptor des = new ParameterDescriptor(parameterTask, parameterNode, TaskFunction.Output, p.getOperationElement());
                            // isConditional returns a Boolean that may be absent, so it is
                            // null-checked before unboxing. Operator and value are copied only
                            // when it is true.
                            if (p.isConditional() != null && p.isConditional()) {
                                des.setConditional(p.isConditional());
                                des.setOperator(p.getOperator());
                                des.setValue(p.getValue());
                            }
                            binding.addParameterDescriptor(des);
                        }
                    }

                } else {
                    // Both checks run, so a binding missing its task and its operation logs two
                    // messages.
                    if(task == null) {
                        Logger.getAnonymousLogger().log(Level.INFO, "Impossible to find the {0} task", b.getTask());
                        errorFlag = true;
                    }
                    if(operation == null) {
                        Logger.getAnonymousLogger().log(Level.INFO, "Impossible to find the {0} operation", b.getOperation());
                        errorFlag = true;
                    }
                }
            }
            // The TaskNotFound state is also returned when only the operation was missing.
            if (errorFlag) {
                return BindingLoadState.TaskNotFound;
            } else {
                return BindingLoadState.Ok;
            }
        } catch (SAXException ex) {
            Logger.getAnonymousLogger().log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getAnonymousLogger().log(Level.SEVERE, null, ex);
        } catch (ParserConfigurationException ex) {
            Logger.getAnonymousLogger().log(Level.SEVERE, null, ex);
        } catch (JAXBException ex) {
            Logger.getAnonymousLogger().log(Level.SEVERE, null, ex);
        } 
        // Reached only through one of the caught exceptions above.
        return BindingLoadState.Failed;
    }

    public static enum BindingLoadState {Ok, Failed, TaskNotFound};    

    /**
     * Save bindingList to a file
     */
    public static boolean saveBindingsToXml(List<TaskOperationBinding> bindingList, String path) {
        try {
            BindingList bl = new BindingList();
            if (bindingList == null) {
                bindingList = new ArrayList<TaskOperationBinding>();
            }
            for (TaskOperationBinding b : bindingList) {
                Binding binding = new Binding();
                binding.setTask(b.getTask().getName());
                binding.setOperation(b.getOperation().getLabel());
                // The operation's parent is either the service itself or an operation group under
                // the service. In the second case the group label is stored and the service is
                // taken one level higher, matching the lookup order used when loading.
                ServiceNode group = b.getOperation().getParent();
                if (group.getType() != ServiceNode.NodeType.Service) {
                    binding.setOperationGroup(group.getLabel());
                    group = group.getParent();
                }
                binding.setService(group.getLabel());
                binding.setNamespace(b.getOperation().getNamespace());
                // Descriptors with a null task are skipped. Input ones become Parameter entries
                // and Output ones become Return entries.
                for (ParameterDescriptor des : b.getParameterDescriptors()) {
                    switch (des.getTaskFunction()) {
                        case Input:
                            Binding.Parameter p = new Binding.Parameter();
                            if (des.getTask() != null) {
                                p.setTask(des.getTask().getName());
                                p.setOperationElement(des.getPath());
                                binding.getParameter().add(p);
                            }
                            break;

                        case Output:
                            Binding.Return r = new Binding.Return();
                            if (des.getTask() != null) {
                                r.setTask(des.getTask().getName());
                                r.setOperationElement(des.getPath());
                                r.setConditional(des.getConditional());
                                // Operator and value are written only for conditional returns, so
                                // they are absent in the file otherwise, which is the case loading
                                // checks for.
                                if (des.getConditional()) {
                                    r.setOperator(des.getOperator().toString());
                                    r.setValue(des.getValue());
                                }
                                binding.getReturn().add(r);
                            }
                            break;
                    }
                }
                bl.getBinding().add(binding);
            }
           
            JAXBContext jaxbContext = JAXBContext.newInstance("maria.ws.binding");
            Marshaller marshaller = jaxbContext.createMarshaller();
            marshaller.setProperty("jaxb.formatted.output", true);
            File f = new File(path);
            // Creates the file first when it does not exist; the marshaller then writes into it.
            if (!f.exists()) {
                f.createNewFile();
            }
            marshaller.marshal(bl, f);
            return true;
        } catch (JAXBException ex) {
            Logger.getAnonymousLogger().log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getAnonymousLogger().log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * Leaves task and operation null, and equals treats a binding with either null as unequal to
     * everything.
     */
    public TaskOperationBinding() {
        parameterDescriptors = new ArrayList<ParameterDescriptor>();
    }

    public TaskOperationBinding(Taskd task, ServiceNode operation) {
        this.task = task;
        this.operation = operation;
        parameterDescriptors = new ArrayList<ParameterDescriptor>();
    }

    public void setTask(Taskd task) {
        this.task = task;
    }

    public Taskd getTask() {
        return task;
    }

    public void setOperation(ServiceNode operation) {
        this.operation = operation;
    }

    public ServiceNode getOperation() {
        return operation;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof TaskOperationBinding) {
            TaskOperationBinding b = (TaskOperationBinding) o;
            if ((this.task == null) || (this.operation == null) || (b == null) || (b.operation == null) || (b.task == null)) {
                return false;
            }
            return this.task.getName().equals(b.task.getName()) && this.operation.getLabel().equals(b.operation.getLabel());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int hash = 5;
        hash = 97 * hash + (this.task != null ? this.task.hashCode() : 0);
        hash = 97 * hash + (this.operation != null ? this.operation.hashCode() : 0);
        return hash;
    }

    public List<ParameterDescriptor> getParameterDescriptors() {
        return parameterDescriptors;
    }

    public void addParameterDescriptor(ParameterDescriptor des) {
        // Sets the back-reference so the descriptor can reach this binding.
        parameterDescriptors.add(des);
        des.setFather(this);
    }

    @Override
    public int compareTo(TaskOperationBinding o) {
        return getTask().compareTo(o.getTask());
    }
}
