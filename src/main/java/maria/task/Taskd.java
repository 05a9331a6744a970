/*
 * Wraps the JAXB task objects of a CTT task model in a tree of Taskd nodes, each holding a drawing
 * rectangle, UI flags, a cached temporal operator and rule-group conditions next to the wrapped
 * Task. Loading reads an XML file into text, normalizes it, parses it with DOM, unmarshals a
 * TaskModel and recursively builds the Taskd tree, ordering children by their sibling links. Edits
 * made through addChild, addLink, setTemporalOperator and the condition setters are copied into
 * the wrapped Task so that saveTaskModel can marshal that Task tree back out. The parser factory,
 * JAXB context, marshaller and unmarshaller are static and shared, and they are created lazily on
 * the first load or save, when dbf is still null. Conditions are converted both ways:
 * checkConditionGroup turns XML condition groups into RuleGroup and ConditionRule objects, and
 * createConditionGroup turns them back.
 */
package maria.task;

import it.cnr.isti.giove.ctt.BinaryOperator;
import it.cnr.isti.giove.ctt.Category;
import it.cnr.isti.giove.ctt.ConditionGroup;
import it.cnr.isti.giove.ctt.ConditionLiteral;
import it.cnr.isti.giove.ctt.Parent;
import it.cnr.isti.giove.ctt.SiblingLeft;
import it.cnr.isti.giove.ctt.SiblingRight;
import it.cnr.isti.giove.ctt.SubTask;
import it.cnr.isti.giove.ctt.Task;
import it.cnr.isti.giove.ctt.TaskModel;
import it.cnr.isti.giove.ctt.TemporalOperatorName;

import java.awt.Rectangle;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.StringReader;
import java.io.Writer;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.PropertyException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import sun.reflect.generics.reflectiveObjects.NotImplementedException;

/**
 * One node of an editable task tree, backed by a JAXB Task; equality and hashing use the task
 * identifier, and natural ordering uses the order field.
 */
public class Taskd implements Comparable<Taskd>{

    /**
     * Temporal operator of a task as cached in link; Concurrency is stored in the XML as
     * INTERLEAVING, and Nothing means the Task carries no operator at all.
     */
    public enum TemporalOperator {

        Enabling,
        Choice,
        Concurrency,
        Synchronization,
        EnablingInfo,
        Disabling,
        SuspendResume,
        OrderIndependence,
        Nothing
    }

    /**
     * Tells checkConditionGroup which top-level slot, precondition or postcondition, receives the
     * rule tree it builds.
     */
    public enum ConditionType {

        PreCondition,
        PostCondition
    }

    /**
     * Kind of task, taken from the Task's Category in instantiate or from the type string in init;
     * System corresponds to the APPLICATION category.
     */
    public enum TaskType {

        System,
        Interaction,
        Abstract,
        User,
        Cooperation
    }

    /**
     * Category parsed from the Task's free-text type string by parseCategory; None is the fallback
     * for null or unmatched text.
     */
    public enum TaskCategory {

        Visualize,
        Overview,
        Feedback,
        GeneratingAlert,
        Locate,
        Control,
        Edit,
        Monitoring,
        RespondAlert,
        SingleChoice,
        MultipleChoice,
        Comparison,
        Login,
        None
    }

    /**
     * Builds the shared namespace-aware DOM factory with external entities and DTD loading turned
     * off, a JAXB context over the generated CTT package, and one unmarshaller and one
     * formatted-output marshaller reused by every load and save.
     */
    private static void initMarshaller() throws PropertyException, JAXBException, ParserConfigurationException {
        dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        // do not resolve external entities or DTDs while parsing task model files
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        // This feature name is specific to Xerces-based parsers; setFeature throws
        // ParserConfigurationException if the factory does not support it, which callers turn into
        // IllegalArgumentException.
        dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        dbf.setExpandEntityReferences(false);
        jaxbContext = JAXBContext.newInstance(
                "it.cnr.isti.giove.ctt");
        unmarshaller = jaxbContext.createUnmarshaller();
        marshaller = jaxbContext.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, new Boolean(true));
        // This property name is understood by the JAXB reference implementation, where it supplies
        // the prefixes used for namespaces in the written XML.
        marshaller.setProperty("com.sun.xml.bind.namespacePrefixMapper",
                new CttNameSpaceMapper());

    }

    /**
     * Matches by substring on the trimmed, lowercased text, and the first test that hits wins; for
     * example "Edit Control" becomes "edit control", which reaches the control test before the
     * edit test and yields Control, and " Single Choice " yields SingleChoice.
     */
    private static TaskCategory parseCategory(String taskCategory){

        TaskCategory toReturn = TaskCategory.None;

        if(taskCategory != null){
            
            String tc = taskCategory.trim().toLowerCase();

            if (tc.contains("visualise") || tc.contains("visualize")) {
                toReturn = TaskCategory.Visualize;
            } else if (tc.contains("overview")) {
                toReturn = TaskCategory.Overview;
            } else if (tc.contains("feedback")) {
                toReturn = TaskCategory.Feedback;
            } else if (tc.contains("generating_alert")) {
                toReturn = TaskCategory.GeneratingAlert;
            } else if (tc.contains("locate")) {
                toReturn = TaskCategory.Locate;
            } else if (tc.contains("control")) {
                toReturn = TaskCategory.Control;
            } else if (tc.contains("edit")) {
                toReturn = TaskCategory.Edit;
            } else if (tc.contains("monitoring")) {
                toReturn = TaskCategory.Monitoring;
            } else if (tc.contains("single")) {
                toReturn = TaskCategory.SingleChoice;
            } else if (tc.contains("multiple")) {
                toReturn = TaskCategory.MultipleChoice;
            } else if (tc.contains("comparison")) {
                toReturn = TaskCategory.Comparison;
            } else if(tc.contains("login")) {
                toReturn = TaskCategory.Login;
            }else{
                toReturn = TaskCategory.None;
            }

        }else{
            toReturn = TaskCategory.None;
        }

        return toReturn;

    }

    /**
     * Drawing rectangle; the accessors below change this object in place rather than replacing it.
     */
    private Rectangle bounds;
    /**
     * Set only on this node by mark(), but resetMark clears the whole subtree.
     */
    private boolean mark = false;
    /**
     * The JAXB task mirrored by this node; name, category, flags, conditions, operator and
     * subtasks are read from it and written back to it.
     */
    private Task taskObject;
    /**
     * Cached temporal operator, kept in step with taskObject by loadLink, addLink,
     * setTemporalOperator and deleteLink.
     */
    private TemporalOperator link;
    private TaskCategory category;
    private boolean drawable;
    private boolean multiUser;
    private boolean selected;
    private boolean enabled;
    private boolean visited;
    private boolean wsSystem;
    /**
     * Rule trees for the conditions; setPrecondition and setPostcondition also rewrite the Task's
     * condition groups from them.
     */
    private RuleGroup precondition;
    private RuleGroup postcondition;
    private TaskType type;
    private Taskd father;
    /**
     * Sort key used by compareTo; it defaults to 0, so unsorted nodes compare equal.
     */
    private int order = 0;
    /**
     * Shared lazily created parsing and binding objects; a null dbf is the test for whether
     * initMarshaller still has to run.
     */
    private static DocumentBuilderFactory dbf;
    private static JAXBContext jaxbContext;
    private static Unmarshaller unmarshaller;
    private static Marshaller marshaller;
    /**
     * Values passed by addLink to TemporalOperatorName.fromValue, so each must equal a value that
     * enum accepts.
     */
    private static final String SequentialEnabling = "enabling";
    private static final String Choice = "choice";
    private static final String Interleaving = "interleaving";
    private static final String Concurrency = "concurren";
    private static final String Synchronization = "synchronization";
    private static final String ConcurrentInfoExchange = "concurrentwithinfoexchange";
    private static final String SequentialEnablingInfo = "enablinginfo";
    private static final String Disabling = "disabling";
    private static final String SuspendResume = "suspendresume";
    private static final String OrderIndependence = "orderindependence";
    private List<Taskd> children;
    /**
     * Matches a line that consists of nothing but a DOCTYPE declaration; instantiate drops such
     * lines before parsing.
     */
    private static final Pattern docType = Pattern.compile("<!DOCTYPE[^>]*>");
    /**
     * Start of the root element tag; the default namespace is inserted right after it when the
     * file lacks one.
     */
    private static final String taskString = "<TaskModel";
    
    
    /**
     * fileName must be a URI string, such as a file: URI, because it goes through new File(new
     * URI(...)); the returned record holds the root Taskd and a model name derived from
     * NameTaskModelID.
     */
    public static TaskModelRecord instantiate(String fileName) throws FileNotFoundException, IllegalArgumentException, Exception {

        try {

            if (dbf == null) {
                initMarshaller();
            }

            
            DocumentBuilder db = dbf.newDocumentBuilder();


            StringBuilder buffer = new StringBuilder();

            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(
                    new File(new URI(fileName)))))) {

                String line = null;

                // A continue in a do-while jumps to the loop condition, so a null line ends the
                // loop and a DOCTYPE line is skipped without being appended.
                do {
                    line = reader.readLine();

                    if(line == null || docType.matcher(line).matches()){
                        continue;
                    }

                    // Rewrites spelled-out category attribute values into short forms, for example
                    // Category="User Task" into Category="user", so that they bind to the Category
                    // enum; each line is rewritten separately.
                    buffer.append(line.replaceAll("Category=\"Abstraction Task\"", "Category=\"abstraction\"").
                            replaceAll("Category=\"Interaction Task\"", "Category=\"interaction\"").
                            replaceAll("Category=\"Application Task\"", "Category=\"application\"").
                            replaceAll("Category=\"User Task\"", "Category=\"user\""));
                    // readLine strips line terminators, so one is added back to keep the
                    // document's line structure.
                    buffer.append(System.getProperty("line.separator"));
                } while (line != null);
            }

            // JAXB binds the CTT elements only in their namespace, so a file without the default
            // namespace declaration gets one inserted into the root tag, turning "<TaskModel
            // NameTaskModelID=..." into "<TaskModel xmlns=... NameTaskModelID=...".
            if (buffer.indexOf("xmlns=\"http://giove.isti.cnr.it/ctt\"") < 0) {
                int start = buffer.indexOf(taskString);
                buffer.insert(start + taskString.length(), " xmlns=\"http://giove.isti.cnr.it/ctt\"");
            }


            InputSource input = new InputSource(new StringReader(buffer.toString()));

            // Parsing goes through the builder from the factory configured in initMarshaller, so
            // external entities and DTDs are not resolved.
            Document doc = db.parse(input);

            // Unmarshalling with an explicit declared type returns a JAXBElement whatever the root
            // element's name is.
            JAXBElement<TaskModel> taskObj = unmarshaller.unmarshal(doc, TaskModel.class);
            TaskModel task = taskObj.getValue();

            Taskd root = instantiate(task.getTask());

            TaskModelRecord record = new TaskModelRecord();

            record.setRootTask(root);

            // Trims the model id to a bare file name: everything up to the last backslash, then up
            // to the last slash, is dropped, and then every ".xml" is removed, so
            // "C:\models\shop.xml" becomes "shop"; a missing id gives "".
            String identifier = task.getNameTaskModelID() != null ? task.getNameTaskModelID() : "";

            if(identifier.contains("\\")){
                int index = identifier.lastIndexOf("\\");
                identifier = identifier.substring(index + 1, identifier.length());
            }
            
            if(identifier.contains("/")){
                int index = identifier.lastIndexOf("/");
                identifier = identifier.substring(index + 1, identifier.length());
            }

            if(identifier.contains(".xml")){
                identifier = identifier.replace(".xml", "");
            }

            record.setTaskModelName(identifier);

            return record;


        } catch (SAXException ex) {
            Logger.getLogger(Taskd.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to parse CTT file");
        } catch (IOException ex) {
            Logger.getLogger(Taskd.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        } catch (JAXBException ex) {
            Logger.getLogger(Taskd.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to parse CTT file");
        }catch(ParserConfigurationException ex){
            Logger.getLogger(Taskd.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to parse CTT file");
        }catch(Exception e){
            throw e;
        }
    }


    /**
     * Wraps the given root Task, with its whole subtree as mirrored by Taskd edits, in a new
     * TaskModel with the given id and marshals it to the file with formatted output.
     */
    public static void saveTaskModel(Task rootTask, String modelId, File f) throws Exception{

        TaskModel toSerialize = new TaskModel();

        toSerialize.setNameTaskModelID(modelId);
        toSerialize.setTask(rootTask);

        try {
            if (dbf == null) {
                initMarshaller();
            }
            // createNewFile throws IOException when the file cannot be created, for example when
            // its directory does not exist; that error is logged and rethrown below.
            if(!f.exists()){
                f.createNewFile();
            }

            marshaller.marshal(toSerialize, f);
            
        } catch (IOException ex) {
            Logger.getLogger(Taskd.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        } catch (JAXBException ex) {
            Logger.getLogger(Taskd.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to parse CTT file");
        }catch(ParserConfigurationException ex){
            Logger.getLogger(Taskd.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to parse CTT file");
        }catch(Exception e){
            throw e;
        }
    }

    /**
     * Same serialization as the File variant, but written to a caller-supplied stream, which this
     * method does not close.
     */
    public static void saveTaskModel(Task rootTask, String modelId, OutputStream f) throws Exception{

        TaskModel toSerialize = new TaskModel();

        toSerialize.setNameTaskModelID(modelId);
        toSerialize.setTask(rootTask);

        try {
            if (dbf == null) {
                initMarshaller();
            }
            

            marshaller.marshal(toSerialize, f);

        } catch (JAXBException ex) {
            Logger.getLogger(Taskd.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to parse CTT file");
        } catch (ParserConfigurationException ex) {
            Logger.getLogger(Taskd.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to parse CTT file");
        } catch (Exception e) {
            throw e;
        }
    }


    /**
     * Same serialization written to a caller-supplied Writer, which this method does not close.
     */
    public static void saveTaskModel(Task rootTask, String modelId, Writer f) throws Exception{

        TaskModel toSerialize = new TaskModel();

        toSerialize.setNameTaskModelID(modelId);
        toSerialize.setTask(rootTask);

        try {
            if (dbf == null) {
                initMarshaller();
            }


            marshaller.marshal(toSerialize, f);

        } catch (JAXBException ex) {
            Logger.getLogger(Taskd.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to parse CTT file");
        } catch (ParserConfigurationException ex) {
            Logger.getLogger(Taskd.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException("impossible to parse CTT file");
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Recursively builds a Taskd for the given Task and its subtasks; every Task must carry a
     * category, since switching on a null enum throws NullPointerException.
     */
    private static Taskd instantiate(Task rootTask) {

        Taskd toReturn = new Taskd();
        toReturn.taskObject = rootTask;

        Category taskType = rootTask.getCategory();

        switch (taskType) {

            case APPLICATION:
                toReturn.type = TaskType.System;
                break;
            case INTERACTION:
                toReturn.type = TaskType.Interaction;
                break;
            case ABSTRACTION:
                toReturn.type = TaskType.Abstract;
                break;
            case USER:
                toReturn.type = TaskType.User;
                break;
            case COOPERATION:
                toReturn.type = TaskType.Cooperation;
                break;
        }

        String taskCategory = rootTask.getType();
        toReturn.category = parseCategory(taskCategory);

        // The private constructor's init has already set a blank Task, off-grid bounds and a
        // LinkedList; the loaded Task, a 32 by 32 box at (50,50) and an ArrayList of children
        // replace them here, while the empty condition groups from init stay unless
        // checkConditionGroup sets them.
        toReturn.bounds = new Rectangle(50, 50, 32, 32);

        toReturn.children = new ArrayList<Taskd>();
        toReturn.loadLink();
        toReturn.drawable = true;

        SubTask subTask = rootTask.getSubTask();

        Taskd firstChild = null;
        // Loaded subtasks keyed by trimmed identifier; each key holds a list, so several subtasks
        // with the same identifier are kept in file order.
        HashMap<String,ArrayList<Taskd>> childMap = new HashMap<String, ArrayList<Taskd>>();

        // Setting a condition here goes through setPrecondition or setPostcondition, which also
        // replaces the Task's loaded condition group with one regenerated from the rule tree.
        checkConditionGroup(rootTask.getPrecondition(), toReturn, null, ConditionType.PreCondition);
        checkConditionGroup(rootTask.getPostcondition(), toReturn, null, ConditionType.PostCondition);

        if (subTask != null && subTask.getTask() != null) {

            for (Task t : subTask.getTask()) {
                Taskd c = instantiate(t);

                c.father = toReturn;
                // The subtask without a left sibling starts the chain; if several have none, the
                // last one in file order wins.
                if (t.getSiblingLeft() == null) {
                    firstChild = c;
                }

                if (!childMap.containsKey(c.getName().trim())) {
                    ArrayList<Taskd> content = new ArrayList<Taskd>();
                    content.add(c);
                    childMap.put(c.getName().trim(), content);
                } else {
                    ArrayList<Taskd> content = childMap.get(c.getName().trim());
                    content.add(c);
                }
                
            }
        }

        // Orders children by following sibling-right names from the first child; for example, with
        // subtasks listed B, A, C, where A has no left sibling, A points right to B and B to C,
        // the children become A, B, C. A subtask that the chain never reaches gets its father set
        // but is not added to children.
        while (firstChild != null) {

            toReturn.children.add(firstChild);
            firstChild.father = toReturn;
            // Consumes the head entry for this name, so a later sibling reference to the same name
            // picks the next task with it, and the walk ends even if the sibling names form a
            // loop.
            childMap.get(firstChild.getName().trim()).remove(0);
            SiblingRight r = firstChild.taskObject.getSiblingRight();

            if (r != null && r.getName() != null && childMap.get(r.getName().trim()) != null && !childMap.get(r.getName().trim()).isEmpty()) {
                firstChild = childMap.get(r.getName().trim()).get(0);
            } else {
                firstChild = null;
            }
        }

        return toReturn;
    }

    /**
     * Converts a JAXB condition group into a RuleGroup. Literals are paired in order into
     * ConditionRule objects that carry the group's operator string, and a trailing unpaired
     * literal is dropped. Nested groups recurse with this rule as their father. Only exact
     * ConditionGroup and ConditionLiteral classes are handled.
     */
    private static void checkConditionGroup(Object node, Taskd t, RuleGroup father, ConditionType mode) {

        if(node == null){
            return;
        }


        if (node.getClass().equals(ConditionGroup.class)) {

            String op = null;
            ConditionGroup cg = (ConditionGroup) node;

            RuleGroup rule = new RuleGroup();
            
            if (cg.getOperator() != null) {
                op = cg.getOperator().value();
                // Only the logical operators set the group's operand; a comparison operator such
                // as eq reaches the rules through op instead.
                if (op.equals("and") || op.equals("or") || op.equals("xor")) rule.setOperand(RuleGroup.Operand.valueOf(op));
            }

            ConditionRule cr = null;

            for (int i = 0; i < cg.getConditionGroupOrConditionLiteral().size(); i++) {
                
                Object child = cg.getConditionGroupOrConditionLiteral().get(i);

                if (child.getClass().equals(ConditionLiteral.class)) {

                    ConditionLiteral cl = (ConditionLiteral) child;

                    // The first literal of a pair fills operand1 and the second completes the
                    // rule; for example, literals object x and value 5 under operator eq become
                    // the rule x eq 5.
                    if (cr == null) {
                        cr = new ConditionRule();
                        cr.setOperator(op);
                        if (cl.getObject() != null) {

                            // Object references are passed with the flag true; if a value is also
                            // present, the value setter runs afterwards.
                            cr.setOperand1(cl.getObject(), true);
                        }

                        if (cl.getValue() != null) {
                            cr.setOperand1(cl.getValue());
                        }

                    } else {
                        if (cl.getObject() != null) {
                            cr.setOperand2(cl.getObject(), true);
                        }
                        if (cl.getValue() != null) {
                            cr.setOperand2(cl.getValue());
                        }

                        rule.addChild(cr);
                        cr = null;
                    }

                } else if (child.getClass().equals(ConditionGroup.class)) {
                    checkConditionGroup(child,t,rule,mode);
                }
            }

            // Only the outermost group is stored on the task, in the slot chosen by mode; nested
            // groups are attached to their father.
            if (father == null) {
                switch (mode) {
                    case PreCondition:
                        t.setPrecondition(rule);
                        break;
                    case PostCondition:
                        t.setPostcondition(rule);
                        break;
                }
            } else {

                // A nested group that produced exactly one ConditionRule is flattened into its
                // father, which undoes the one-rule wrapper group that
                // createConditionGroup(ConditionRule) writes.
                if(rule.getChildCount() == 1 && rule.getChildAt(0).getClass().equals(ConditionRule.class)){
                    father.addChild(rule.getChildAt(0));
                }else{
                    father.addChild(rule);
                }
            }
        }

    }

    /**
     * Used only by the loader; the placeholder name, category and type given to init are
     * overwritten by instantiate.
     */
    private Taskd() {
        init("", "Edit", "interaction");
    }

    /**
     * Creates a node with a fresh Task whose name and identifier are both set to name; category is
     * the free-text type string, and type picks the Category by substring.
     */
    public Taskd(String name, String category, String type) {
        init(name, category, type);
    }

    /**
     * Depth-first preorder search that compares the identifier with exact equals, without
     * trimming, and returns the first node that matches.
     */
    public Taskd searchTask(String name) {
        if (getName().equals(name)) {
            return this;
        } else {
            for (Taskd t : children) {
                Taskd ret = t.searchTask(name);
                if (ret != null) {
                    return ret;
                }
            }
        }
        return null;
    }

    public Task getTaskObject(){
        return taskObject;
    }

    public RuleGroup getPrecondition(){
        return precondition;
    }

    /**
     * Also rewrites the Task's precondition; a null or empty rule group produces a null condition
     * group, which clears it.
     */
    public void setPrecondition(RuleGroup rule){
        precondition = rule;
        taskObject.setPrecondition(createConditionGroup(rule));
    }

    public RuleGroup getPostcondition(){
        return postcondition;
    }

    /**
     * Same as setPrecondition, for the postcondition.
     */
    public void setPostcondition(RuleGroup rule){
        postcondition = rule;
        taskObject.setPostcondition(createConditionGroup(rule));
    }

    /**
     * Returns the task identifier, or null when no Task is wrapped.
     */
    @Override
    public String toString() {
        if (taskObject != null) {
            return taskObject.getIdentifier();
        }
        return null;
    }

    /**
     * Two nodes are equal when their identifiers are equal, so getChildIndex returns the first
     * child with the same identifier, not necessarily the same object.
     */
    public boolean equals(Object o) {

        if (o instanceof Taskd) {
            Taskd t = (Taskd) o;
            return t.getName().equals(getName());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        hash = 97 * hash + (this.taskObject != null && getName() != null ? getName().hashCode() : 0);
        return hash;
    }

    /**
     * Returns the TaskType derived from the Task category, not the TaskCategory.
     */
    public TaskType getTaskCategory() {
        return type;
    }

    /**
     * Returns the TaskCategory parsed from the Task's type string.
     */
    public TaskCategory getType(){

        return category;
    }

    /**
     * Raw type string of the Task, or "" when no Task is wrapped.
     */
    public String getCategoryString() {
        if (taskObject != null) {
            return taskObject.getType();
        }
        return "";
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isWsSystemTask() {

        return wsSystem;
    }

    public void setWsSystemTask(boolean flag) {

        this.wsSystem = flag;
    }

    /**
     * Lowercases the Category enum name, so APPLICATION matches "application".
     */
    public boolean isSystemTask() {

        return getCategory().trim().toLowerCase().contains("application");
    }

    public int getX() {
        return bounds.x;
    }

    public void setX(int x) {
        bounds.x = x;
    }

    public int getY() {
        return bounds.y;
    }

    public void setY(int y) {
        bounds.y = y;
    }

    public int getHeight() {
        return bounds.height;
    }

    public void setHeight(int height) {
        bounds.height = height;
    }

    public void setWidth(int width) {
        bounds.width = width;
    }

    public int getWidth() {
        return bounds.width;
    }

    /**
     * Stores the given rectangle itself, so later setX and similar calls also change the caller's
     * object.
     */
    public void setBounds(Rectangle r) {
        this.bounds = r;
    }

    public Rectangle getBounds() {
        return bounds;
    }

    public void setFather(Taskd father){

        this.father = father;
    }

    public Taskd getFather(){

        return father;
    }

    public void setDrawable(boolean drawable) {
        this.drawable = drawable;
    }

    public boolean isDrawable() {
        return drawable;
    }

    /**
     * Appends the child, sets its father and mirrors it into the Task's subtask list at the same
     * index, with sibling and parent links.
     */
    public void addChild(Taskd child) {
        children.add(child);
        child.father = this;
        addChildIntoTaskObject(children.size() - 1, child);
    }

    /**
     * position must be between 0 and the current child count, or List.add throws
     * IndexOutOfBoundsException.
     */
    public void addChild(Taskd child, int position) {
        child.father = this;
        children.add(position, child);
        addChildIntoTaskObject(position, child);
    }

    /**
     * Returns null instead of throwing for an out-of-range index; the brother lookups below depend
     * on that to return null at the ends of the list.
     */
    public Taskd getChild(int index) {
        if (index >= 0 && index < children.size()) {
            return children.get(index);
        }
        return null;
    }

    public int getChildIndex(Taskd child) {
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i).equals(child)) {
                return i;
            }
        }
        return -1;
    }

    public void setSelected(boolean selected) {

        this.selected = selected;

    }

    public boolean getSelected() {
        return selected;
    }

    public int getChildrenCount() {
        return children.size();
    }

    public void moveTo(int posx, int posy, int new_width, int new_height) {

        bounds.x = posx;
        bounds.y = posy;
        bounds.width = new_width;
        bounds.height = new_height;
    }

    /**
     * Finds this node by identity, unlike getChildIndex, and returns the next child; for the last
     * child, index + 1 equals the size and the result is null.
     */
    public Taskd getRightBrother() {

        if (father == null) {
            return null;
        }

        int childIndex = -1;

        for (int i = 0; i < father.getChildrenCount(); i++) {
            if (father.children.get(i) == this) {
                childIndex = i;
                break;
            }
        }
        return father.getChild(childIndex + 1);
    }

    /**
     * For the first child, the index is 0 - 1 = -1 and getChild returns null.
     */
    public Taskd getLeftBrother() {

        if (father == null) {
            return null;
        }

        int childIndex = -1;

        for (int i = 0; i < father.getChildrenCount(); i++) {
            if (father.children.get(i) == this) {
                childIndex = i;
                break;
            }
        }
        return father.getChild(childIndex - 1);
    }

    /**
     * Replaces the slot left of this node in the father's children list; the wrapped Task's
     * subtasks and sibling links, and the brother's father field, are left as they are, and a
     * first child changes nothing.
     */
    public void setLeftBrother(Taskd brother) {

        if (father != null) {

            int childIndex = -1;

            for (int i = 0; i < father.getChildrenCount(); i++) {
                if (father.children.get(i) == this) {
                    childIndex = i;
                    break;
                }
            }

            if (childIndex > 0) {
                father.children.set(childIndex - 1, brother);
            }

            return;
        }

    }

    /**
     * Replaces the slot to the right of this node when there is one; like setLeftBrother, it
     * changes only the Taskd list.
     */
    public void setRightBrother(Taskd brother) {
        if (father != null) {

            int childIndex = -1;

            for (int i = 0; i < father.getChildrenCount(); i++) {
                if (father.children.get(i) == this) {
                    childIndex = i;
                    break;
                }
            }

            if (childIndex >= 0 && childIndex + 1 < father.children.size()) {
                father.children.set(childIndex + 1, brother);
            }
            return;
        }
    }


    public void deleteSubtree() {

        throw new NotImplementedException();
    }

    /**
     * Lazily fills a null link with Nothing, so callers never get null.
     */
    public TemporalOperator getTemporalOperator() {
        if (link == null) {

            link = TemporalOperator.Nothing;
        }
        return link;
    }

    /**
     * Updates both the cached link and the Task's operator; Concurrency is written as
     * INTERLEAVING, and Nothing removes the operator from the Task.
     */
    public void setTemporalOperator(TemporalOperator operator){

        link = operator;
        it.cnr.isti.giove.ctt.TemporalOperator tmp = new it.cnr.isti.giove.ctt.TemporalOperator();
        
        switch(operator){

            case Choice:
                tmp.setName(TemporalOperatorName.CHOICE);
                break;
            case Concurrency:
                tmp.setName(TemporalOperatorName.INTERLEAVING);
                break;
            case Disabling:
                tmp.setName(TemporalOperatorName.DISABLING);
                break;
            case Enabling:
                tmp.setName(TemporalOperatorName.SEQUENTIAL_ENABLING);
                break;
            case EnablingInfo:
                tmp.setName(TemporalOperatorName.SEQUENTIAL_ENABLING_INFO);
                break;
            case OrderIndependence:
                tmp.setName(TemporalOperatorName.ORDER_INDEPENDENCE);
                break;
            case SuspendResume:
                tmp.setName(TemporalOperatorName.SUSPEND_RESUME);
                break;
            case Synchronization:
                tmp.setName(TemporalOperatorName.SYNCHRONIZATION);
                break;
            case Nothing:
                tmp = null;
                break;
        }

        this.taskObject.setTemporalOperator(tmp);

    }

    public List<Taskd> getChildren() {
        return children;
    }

    public void mark() {
        this.mark = true;
    }

    public boolean isMarked() {

        return mark;
    }

    /**
     * Clears the mark recursively on every node in this subtree.
     */
    public void resetMark() {
        mark = false;
        for (Taskd t : children) {
            t.resetMark();
        }
    }

    /**
     * Runs after the child is already in children at position, so position - 1 and position + 1
     * are its neighbours. The Task is inserted at the same index in the subtask list, which
     * assumes both lists line up. For example, inserting B at 1 into [A, C] sets A right to B, B
     * left to A, B right to C and C left to B.
     */
    private void addChildIntoTaskObject(int position, Taskd child) {
        if (taskObject != null) {

            if (taskObject.getSubTask() == null) {
                taskObject.setSubTask(new SubTask());
            }
            taskObject.getSubTask().getTask().add(position, child.getTaskObject());

            if (position - 1 >= 0) {
                SiblingLeft left = new SiblingLeft();
                left.setName(children.get(position-1).getName());
                child.getTaskObject().setSiblingLeft(left);
                SiblingRight right = new SiblingRight();
                right.setName(child.getName());
                children.get(position - 1).getTaskObject().setSiblingRight(right);
            }

            if (position + 1 < children.size()) {
                SiblingRight right = new SiblingRight();
                right.setName(children.get(position+1).getName());
                child.getTaskObject().setSiblingRight(right);
                SiblingLeft left = new SiblingLeft();
                left.setName(child.getName());
                children.get(position + 1).getTaskObject().setSiblingLeft(left);
            }

            Parent parent = new Parent();

            parent.setName(getName());
            child.getTaskObject().setParent(parent);
        }
    }

    /**
     * Sets up a fresh Task. The type string is matched by substring, first hit wins, and if
     * nothing matches, type stays null and the Task has no category. Bounds start at (-40,-40)
     * with size 1 by 1, and both conditions start as empty rule groups.
     */
    private void init(String name, String category, String type) {
        
        Task task = new Task();
        task.setName(name);
        task.setIdentifier(name);
        children = new LinkedList<Taskd>();
        taskObject = task;

        drawable = true;
        setCategory(category);

        String str = type.trim().toLowerCase();

        if (str.contains("application")) {
            this.type = TaskType.System;
            task.setCategory(Category.APPLICATION);
        } else if (str.contains("interaction")) {
            this.type = TaskType.Interaction;
            task.setCategory(Category.INTERACTION);
        } else if (str.contains("abstraction")) {
            this.type = TaskType.Abstract;
            task.setCategory(Category.ABSTRACTION);
        } else if (str.contains("user")) {
            this.type = TaskType.User;
            task.setCategory(Category.USER);
        } else if (str.contains("cooperation")) {
            this.type = TaskType.Cooperation;
            task.setCategory(Category.COOPERATION);
        }

        bounds = new Rectangle(-40, -40, 1, 1);
        link = TemporalOperator.Nothing;
        drawable = true;
        precondition = new RuleGroup();
        postcondition = new RuleGroup();

    }

    /**
     * Maps the Task's operator name back to the cached enum, the inverse of setTemporalOperator;
     * when the Task has no operator, link keeps its current value.
     */
    private void loadLink() {

        if (taskObject != null && taskObject.getTemporalOperator() != null) {
            link = TemporalOperator.Nothing;
            switch (taskObject.getTemporalOperator().getName()) {

                case CHOICE:
                    link = TemporalOperator.Choice;
                    break;
                case DISABLING:
                    link = TemporalOperator.Disabling;
                    break;
                case INTERLEAVING:
                    link = TemporalOperator.Concurrency;
                    break;
                case ORDER_INDEPENDENCE:
                    link = TemporalOperator.OrderIndependence;
                    break;
                case SEQUENTIAL_ENABLING:
                    link = TemporalOperator.Enabling;
                    break;
                case SEQUENTIAL_ENABLING_INFO:
                    link = TemporalOperator.EnablingInfo;
                    break;
                case SUSPEND_RESUME:
                    link = TemporalOperator.SuspendResume;
                    break;
                case SYNCHRONIZATION:
                    link = TemporalOperator.Synchronization;
                    break;
            }

        }
    }

    /**
     * Takes the operator symbol, trimmed; for example "[]>>" sets EnablingInfo and writes
     * "enablinginfo" into the Task. Any unrecognized string, including "", sets Nothing and
     * removes the Task's operator.
     */
    public void addLink(String str) {

        if (str.trim().equals(">>")) {
            link = TemporalOperator.Enabling;
            updateTaskTemporalOperator(SequentialEnabling);

        } else if (str.trim().equals("[]")) {
            link = TemporalOperator.Choice;
            updateTaskTemporalOperator(Choice);

        } else if (str.trim().equals("|||")) {
            link = TemporalOperator.Concurrency;
            updateTaskTemporalOperator(Interleaving);

        } else if (str.trim().equals("|[]|")) {
            link = TemporalOperator.Synchronization;
            updateTaskTemporalOperator(Synchronization);

        } else if (str.trim().equals("[]>>")) {
            
            link = TemporalOperator.EnablingInfo;
            updateTaskTemporalOperator(SequentialEnablingInfo);

        } else if (str.trim().equals("[>")) {
            
            link = TemporalOperator.Disabling;
            updateTaskTemporalOperator(Disabling);

        } else if (str.trim().equals("|>")) {
            
            link = TemporalOperator.SuspendResume;
            updateTaskTemporalOperator(SuspendResume);

        } else if (str.trim().equals("|=|")) {

            link = TemporalOperator.OrderIndependence;
            updateTaskTemporalOperator(OrderIndependence);

        } else {
            
            link = TemporalOperator.Nothing;
            taskObject.setTemporalOperator(null);
        }
    }

    /**
     * Inverse of addLink: returns the symbol for the cached operator, or "" for Nothing.
     */
    public String getLink() {

        switch (link) {
            case Choice:
                return "[]";
            case Concurrency:
                return "|||";
            case Disabling:
                return "[>";
            case Enabling:
                return ">>";
            case EnablingInfo:
                return "[]>>";
            case OrderIndependence:
                return "|=|";
            case SuspendResume:
                return "|>";
            case Synchronization:
                return "|[]|";
            default:
                return "";
        }
    }

    /**
     * Clears both the cached operator and the one on the Task.
     */
    public void deleteLink() {

        link = TemporalOperator.Nothing;
        taskObject.setTemporalOperator(null);
    }

    /**
     * rec chooses a copy of the subtree over a copy of the single task; the copy then has its
     * operator cleared through addLink("") and is deselected.
     */
    public Taskd duplicate(boolean rec) throws CloneNotSupportedException{
        Taskd ct;

        if(rec){
            ct = cloneSubTreeLevel();
        }

        else{
            ct = cloneTask();
        }

        ct.addLink("");
        ct.selected = false;

        return ct;
    }

    public Taskd cloneTask() {

        throw new NotImplementedException();
    }

    public Taskd cloneSubTreeLevel() {

        throw new NotImplementedException();
    }

    public void deleteNode() {

        throw new NotImplementedException();
    }

    /**
     * Changes only the identifier; the Task's name, and any parent or sibling references already
     * written into other Tasks, keep the old value.
     */
    public void setName(String n) {
        taskObject.setIdentifier(n);
    }

    public String getName() {
        return taskObject.getIdentifier();
    }

    /**
     * Stores the raw string as the Task's type and caches its parsed category.
     */
    public void setCategory(String c) {

        taskObject.setType(c);
        category = parseCategory(c);

    }
    /**
     * Returns the Task's Category enum name, such as APPLICATION, not the TaskCategory.
     */
    public String getCategory(){

        return taskObject.getCategory().toString();
    }

    public boolean isIterative() {
        if (taskObject == null) {
            return false;
        }

        return taskObject.isIterative();
    }

    public void setIterative(boolean iterative) {
        taskObject.setIterative(iterative);
    }

    public boolean isOptional() {
        if (taskObject == null) {
            return false;
        }

        return taskObject.isOptional();
    }

    public void setOptional(boolean optional) {
        taskObject.setOptional(optional);
    }


    /**
     * Converts a rule tree back to a JAXB group. Null and empty groups give null, so empty nested
     * groups are left out. Nested RuleGroups recurse, and each ConditionRule becomes its own
     * two-literal child group.
     */
    private ConditionGroup createConditionGroup(RuleGroup ruleGroup){

        if(ruleGroup == null || ruleGroup.getChildCount() == 0){
            return null;
        }

        ConditionGroup toRet = new ConditionGroup();

        switch(ruleGroup.getOperand()){

            case and: toRet.setOperator(BinaryOperator.AND);
                break;
            case or: toRet.setOperator(BinaryOperator.OR);
                break;
            case xor: toRet.setOperator(BinaryOperator.XOR);
                break;
        }

        for(Serializable s : ruleGroup){
            if(s instanceof RuleGroup){
                ConditionGroup child = createConditionGroup((RuleGroup)s);
                if(child != null){
                    toRet.getConditionGroupOrConditionLiteral().add(child);
                }
            }else if(s instanceof ConditionRule){
                ConditionGroup child = createConditionGroup((ConditionRule)s);
                if(child != null){
                    toRet.getConditionGroupOrConditionLiteral().add(child);
                }
            }
        }

        return toRet;
    }

    /**
     * Builds a group holding the rule's operator and two literals, each written as an object
     * reference or a plain value according to its flag; for example, x eq 5 becomes group
     * EQ(object x, value 5), which checkConditionGroup reads back as one rule.
     */
    private ConditionGroup createConditionGroup(ConditionRule rule){

        if(rule == null){
            return null;
        }

        ConditionGroup toRet = new ConditionGroup();

        ConditionLiteral literal1 = new ConditionLiteral();

        if(rule.isOperand1TaskObj()){
            literal1.setObject(rule.getOperand1());
        }else{
            literal1.setValue(rule.getOperand1());
        }

        ConditionLiteral literal2 = new ConditionLiteral();

        if(rule.isOperand2TaskObj()){
            literal2.setObject(rule.getOperand2());
        }else{
            literal2.setValue(rule.getOperand2());
        }

        switch(rule.getOperator()){

            case and:
                toRet.setOperator(BinaryOperator.AND);
                break;
            case contains:
                toRet.setOperator(BinaryOperator.CONTAINS);
                break;
            case ends:
                toRet.setOperator(BinaryOperator.ENDS);
                break;
            case eq:
                toRet.setOperator(BinaryOperator.EQ);
                break;
            case gt:
                toRet.setOperator(BinaryOperator.GT);
                break;
            case gteq:
                toRet.setOperator(BinaryOperator.GTEQ);
                break;
            case lt:
                toRet.setOperator(BinaryOperator.LT);
                break;
            case lteq:
                toRet.setOperator(BinaryOperator.LTEQ);
                break;
            case neq:
                toRet.setOperator(BinaryOperator.NEQ);
                break;
            case or:
                toRet.setOperator(BinaryOperator.OR);
                break;
            case starts:
                toRet.setOperator(BinaryOperator.STARTS);
                break;
            case xor:
                toRet.setOperator(BinaryOperator.XOR);
                break;
        }

        toRet.getConditionGroupOrConditionLiteral().add(literal1);
        toRet.getConditionGroupOrConditionLiteral().add(literal2);

        return toRet;
    }
    
    public boolean isMultiUser ( )
    {
        return multiUser;
    }

    public void setMultiUser ( boolean multiUser )
    {
        this.multiUser = multiUser;
    }
    
    public void setVisited(boolean visited){

        this.visited = visited;
    }

    public boolean isVisited(){

        return visited;
    }

    /**
     * Creates the Task's operator element if it is absent, then sets its name; fromValue must
     * recognize the string.
     */
    private void updateTaskTemporalOperator(String str){

        if(taskObject.getTemporalOperator() == null){
            
            taskObject.setTemporalOperator(new it.cnr.isti.giove.ctt.TemporalOperator());
        }

        taskObject.getTemporalOperator().setName(TemporalOperatorName.fromValue(str));
    }
    
    public void setOrder(int order){
       
        this.order = order;
    }
    
    public int getOrder(){
        
        return order;
    }

    @Override
    public int compareTo(Taskd o) {
        return order - o.order;
    }

    /**
     * Abstract tasks give false. System tasks give true for the Visualize, Feedback, Overview and
     * GeneratingAlert categories, and for any other category only when the ws-system flag is set.
     * Every other task type gives true.
     */
    public boolean insertInPts() {

        switch (getTaskCategory()) {
            case Abstract:
                return false;
            case System:

                switch (getType()) {
                    case Visualize:
                    case Feedback:
                    case Overview:
                    case GeneratingAlert:
                        return true;
                    default:

                        if(isWsSystemTask()){
                            return true;
                        }

                        return false;
                }

            default:
                return true;
        }
    }
}
