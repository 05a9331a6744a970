/*
 * Keeps one runtime value per named task object and evaluates task preconditions and
 * postconditions against those values. buildHeap walks a task tree and registers every named
 * object it finds, giving it a typed default value and recording each task that uses it; addObject
 * and getObject then read and write the same name-keyed map. Condition checks evaluate a nested
 * rule tree: groups combine their children with and, or or xor, and leaf rules compare two
 * operands, each a literal or the current value of a heap object, after choosing one common type.
 * Objects must be registered before conditions naming them are checked, or those operands count as
 * missing.
 */
package maria.task;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import maria.task.RuntimeTaskObj.TaskObjectType;

/**
 * Classe che indica l'heap di tutti gli oggetti
 */
public class RuntimeHeap {
    /**
     * Maps each object name to its runtime object, so a name can only ever hold one object at a
     * time.
     */
    private HashMap<String,RuntimeTaskObj> heap=new HashMap<String,RuntimeTaskObj>();

    public void addObject(RuntimeTaskObj obj) {
        // Replaces any object already stored under the same name, unlike scanObjects, which keeps
        // the first one and only adds owners.
        heap.put(obj.getName(), obj);
    }

    public RuntimeTaskObj getObject(String name) {
        return heap.get(name);
    }

    public void buildHeap(Taskd root) {
        recursiveBuild(root);
    }

    /**
     * Returns the map's live values view, so objects added later show up in it, and removing from
     * it removes from the heap.
     */
    public Collection<RuntimeTaskObj> getValues() {
        return heap.values();
    }

    /**
     * Pre-order depth-first walk: a task's own objects are registered before its children's, so
     * when several tasks declare the same name, the type of the first one met in this order is
     * kept.
     */
    private void recursiveBuild(Taskd t) {
        if (t==null) return;
        if (t.getTaskObject()!=null) {
            if (t.getTaskObject().getObject()!=null) {
                for (it.cnr.isti.giove.ctt.Object des : t.getTaskObject().getObject()) {
                    scanObjects(des, t);
                }
            }
        }
        for (Taskd child : t.getChildren()) recursiveBuild(child);
    }

    private void scanObjects(it.cnr.isti.giove.ctt.Object des, Taskd t) {
        if (des==null) return;
        if (des.getName()==null) return;
        // Null, empty or all-blank names are skipped. The trim is used only for this test; the
        // stored key is the name as written, so "a " and "a" become separate objects.
        if (des.getName().trim().equals("")) return;
        // The first declaration creates the object with the default for its declared class. A
        // later one with the same name only adds its task as an owner, and its own class is
        // ignored.
        if (!heap.containsKey(des.getName())) {
            TaskObjectType type=toTaskObjectType(des.getClazz().value());
            RuntimeTaskObj rto=new RuntimeTaskObj(des.getName(),type,getDefaultValue(type));
            rto.addOwner(t);
            heap.put(des.getName(),rto);
        } else {
            RuntimeTaskObj existing=heap.get(des.getName());
            existing.addOwner(t);
        }
    }

    /**
     * Matches case-insensitively, so "integer" and "INTEGER" both give Integer; any unrecognised
     * name falls back to String.
     */
    public static TaskObjectType toTaskObjectType(String type) {
        if (type.equalsIgnoreCase("Text")) return TaskObjectType.Text;
        else if (type.equalsIgnoreCase("Numerical")) return TaskObjectType.Numerical;
        else if (type.equalsIgnoreCase("Object")) return TaskObjectType.Object;
        else if (type.equalsIgnoreCase("Description")) return TaskObjectType.Description;
        else if (type.equalsIgnoreCase("Position")) return TaskObjectType.Position;
        else
        if (type.equalsIgnoreCase("String")) return TaskObjectType.String;
        else if (type.equalsIgnoreCase("Decimal")) return TaskObjectType.Decimal;
        else if (type.equalsIgnoreCase("Integer")) return TaskObjectType.Integer;
        else if (type.equalsIgnoreCase("Boolean")) return TaskObjectType.Boolean;
        else if (type.equalsIgnoreCase("Date")) return TaskObjectType.Date;
        else if (type.equalsIgnoreCase("Time")) return TaskObjectType.Time;
        else return TaskObjectType.String;
    }

    /**
     * Gives each new object a typed starting value: false, zero, an empty string, or a calendar
     * set to the moment of creation for Date and Time. Numerical shares the boxed int zero of
     * Integer, and Object gets a plain new Object.
     */
    private Object getDefaultValue(TaskObjectType type) {
        switch (type) {
            case Boolean: return false;
            case Date: return new GregorianCalendar();
            case Decimal: return new BigDecimal(0.0);
            case Description: return "";
            case Integer: return 0;
            case Numerical: return 0;
            case Position: return "";
            case String: return "";
            case Text: return "";
            case Time: return new GregorianCalendar();
            default: return new Object();
        }
    }

    public boolean checkPrecondition(Taskd t) {
        return checkRuleGroup(t.getPrecondition());
    }

    public boolean checkPostcondition(Taskd t) {
        return checkRuleGroup(t.getPostcondition());
    }

    /**
     * A missing group means there is no condition, so it passes. With no children, and gives true
     * while or and xor give false.
     */
    private boolean checkRuleGroup(RuleGroup r) {
        if (r==null) return true;
        switch (r.getOperand()) {
            case and:
                for (int i=0; i<r.getChildCount();i++) {
                    Serializable child=r.getChildAt(i);
                    boolean check=checkChild(child);
                    if (!check) return false;
                }
                return true;
            case or:
                for (int i=0; i<r.getChildCount();i++) {
                    Serializable child=r.getChildAt(i);
                    boolean check=checkChild(child);
                    if (check) return true;
                }
                return false;
            // Stops at the second true child; for example, children true, false, true return false
            // on reaching the third, so this xor needs exactly one true child rather than an odd
            // count.
            case xor:
                boolean trueFound=false;
                for (int i=0; i<r.getChildCount();i++) {
                    Serializable child=r.getChildAt(i);
                    boolean check=checkChild(child);
                    if (check&&trueFound) return false;
                    if (check) trueFound=true;
                }
                return trueFound;
        }
        return false;
    }

    /**
     * Resolves each operand to a value and a type, picks one comparison type, then applies the
     * operator in that type.
     */
    private boolean checkConditionRule(ConditionRule c) {
        if (c==null) return true;
        try {
            Object value1=null;TaskObjectType type1=TaskObjectType.None;
            Object value2=null;TaskObjectType type2=TaskObjectType.None;
            // An operand naming a task object takes that object's value and type; if no object has
            // that name, the value stays null and the type None, just like an absent operand. A
            // literal keeps type None and is read in whatever type the other side supplies.
            if (c.getOperand1()!=null) {
                if (c.isOperand1TaskObj()) {
                    RuntimeTaskObj ref=getObject(c.getOperand1());
                    if (ref!=null) {
                        value1=ref.getValue();
                        type1=ref.getType();
                    }
                } else {
                    value1=c.getOperand1();
                }
            }
            if (c.getOperand2()!=null) {
                if (c.isOperand2TaskObj()) {
                    RuntimeTaskObj ref=getObject(c.getOperand2());
                    if (ref!=null) {
                        value2=ref.getValue();
                        type2=ref.getType();
                    }
                } else {
                    value2=c.getOperand2();
                }
            }
            // Equal types are kept. A single typed side wins, so an Integer object against the
            // literal "5" compares as Integer. Numerical with Integer becomes Integer, and
            // Description with String becomes String. Any other mix stays None, for example Date
            // against Time or two literals.
            TaskObjectType expType=TaskObjectType.None;
            if (type1==type2) expType=type1;
            else if ((type1!=TaskObjectType.None)&&(type2==TaskObjectType.None)) {
                expType=type1;
            } else if ((type2!=TaskObjectType.None)&&(type1==TaskObjectType.None)) {
                expType=type2;
            }
            else if (((type1==TaskObjectType.Numerical)&&(type2==TaskObjectType.Integer))||
                ((type2==TaskObjectType.Numerical)&&(type1==TaskObjectType.Integer))) {
                expType=TaskObjectType.Integer;
            } else if (((type1==TaskObjectType.Description)&&(type2==TaskObjectType.String))||
                ((type2==TaskObjectType.Description)&&(type1==TaskObjectType.String))) {
                expType=TaskObjectType.String;
            }
            switch (expType) {
                case Boolean: {
                    // parseBoolean gives true only for "true" in any letter case; every other
                    // text, and a missing operand, reads as false.
                    Boolean first=(value1!=null?Boolean.parseBoolean(value1.toString()):false);
                    Boolean second=(value2!=null?Boolean.parseBoolean(value2.toString()):false);
                    switch (c.getOperator()) {
                        case and: return (first&&second);
                        case eq: return (first==second);
                        case neq: return (first!=second);
                        case or: return (first||second);
                        case xor: return ((first&&!second)||(!first&&second));
                        default: return false;
                    }
                }
                case Date:
                case Time: {
                    // Calendar values are used directly; other values are parsed with this
                    // pattern, whose month names follow the default locale. A missing operand
                    // becomes the latest representable date, so a missing first operand is gt any
                    // real second one.
                    DateFormat df=new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
                    java.util.Date first=(value1 instanceof Calendar?((Calendar) value1).getTime():value1!=null?df.parse(value1.toString()):new java.util.Date(Long.MAX_VALUE));
                    java.util.Date second=(value2 instanceof Calendar?((Calendar) value2).getTime():value2!=null?df.parse(value2.toString()):new java.util.Date(Long.MAX_VALUE));
                    switch (c.getOperator()) {
                        case eq: return first.equals(second);
                        case neq: return (!first.equals(second));
                        case gt: return second.before(first);
                        case gteq: return (second.before(first)||first.equals(second));
                        case lt: return first.before(second);
                        case lteq: return (first.before(second)||first.equals(second));
                        default: return false;
                    }
                }
                case Decimal: {
                    // Values are parsed from their text, and compareTo ignores scale, so "1.50" eq
                    // "1.5" is true. A missing operand becomes the smallest positive double, not
                    // zero.
                    BigDecimal first=(value1!=null?new BigDecimal(value1.toString()):new BigDecimal(Double.MIN_VALUE));
                    BigDecimal second=(value2!=null?new BigDecimal(value2.toString()):new BigDecimal(Double.MIN_VALUE));
                    switch (c.getOperator()) {
                        case eq: return first.compareTo(second)==0;
                        case neq: return first.compareTo(second)!=0;
                        case gt: return first.compareTo(second)>0;
                        case gteq: return first.compareTo(second)>=0;
                        case lt: return first.compareTo(second)<0;
                        case lteq: return first.compareTo(second)<=0;
                        default: return false;
                    }
                }
                case Integer:
                case Numerical: {
                    // Text must be a plain integer: "3.5" or "abc" throws, which is caught below
                    // and fails the rule. A missing operand becomes Integer.MIN_VALUE, so it is lt
                    // any present value.
                    Integer first=(value1!=null?Integer.parseInt(value1.toString()):Integer.MIN_VALUE);
                    Integer second=(value2!=null?Integer.parseInt(value2.toString()):Integer.MIN_VALUE);
                    switch (c.getOperator()) {
                        case eq: return first.equals(second);
                        case neq: return (!first.equals(second));
                        case gt: return first.compareTo(second)>0;
                        case gteq: return first.compareTo(second)>=0;
                        case lt: return first.compareTo(second)<0;
                        case lteq: return first.compareTo(second)<=0;
                        default: return false;
                    }
                }
                case Position:
                case Object: {
                    // A missing operand gets a fresh Object that equals nothing, so two missing
                    // operands are not eq. Ordering operators give false here.
                    Object first=(value1!=null?value1:new Object());
                    Object second=(value2!=null?value2:new Object());
                    switch (c.getOperator()) {
                        case eq: return first.equals(second);
                        case neq: return (!first.equals(second));
                        default: return false;
                    }
                }
                case String: {
                    // Comparison is by character code, so "10" lt "9" is true. A missing operand
                    // reads as "", and every string contains, starts with and ends with "".
                    String first=(value1!=null?value1.toString():"");
                    String second=(value2!=null?value2.toString():"");
                    switch (c.getOperator()) {
                        case eq: return first.equals(second);
                        case neq: return (!first.equals(second));
                        case gt: return first.compareTo(second)>0;
                        case gteq: return first.compareTo(second)>=0;
                        case lt: return first.compareTo(second)<0;
                        case lteq: return first.compareTo(second)<=0;
                        case contains: return (first.contains(second));
                        case ends: return first.endsWith(second);
                        case starts: return first.startsWith(second);
                        default: return false;
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure during conversion, such as a parse error, is logged at SEVERE and counts
            // as a failed condition.
            Logger.getLogger(RuntimeHeap.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
        // Reached when the chosen type has no case above, such as None, Text or Description.
        return false;
    }

    /**
     * Children that are neither a group nor a rule, including null, count as false, so they fail
     * an and group and are skipped over by or.
     */
    private boolean checkChild(Serializable child) {
        boolean check=false;
        if (child instanceof RuleGroup) {
            check=checkRuleGroup((RuleGroup) child);
        } else if (child instanceof ConditionRule) {
            check=checkConditionRule((ConditionRule) child);
        }
        return check;
    }
}
