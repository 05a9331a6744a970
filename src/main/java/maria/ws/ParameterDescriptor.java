/*
 * Describes one parameter bound to a task. It holds the chain of service nodes leading to the
 * parameter, a task function, a path string and the owning TaskOperationBinding. It can optionally
 * carry a condition, made of a comparison operator and a value string, that is flagged by the
 * conditional field. The grouping index starts at -1 until a caller sets it.
 */
package maria.ws;

import java.util.ArrayList;
import java.util.List;

import maria.task.Taskd;

public class ParameterDescriptor {

	private Taskd task;
	private List<ServiceNode> elements;
	private TaskOperationBinding.TaskFunction function;
	private String path;
	private TaskOperationBinding father;
	/**
	 * -1 means no group has been assigned.
	 */
	private int groupingIndex = -1;
	private boolean conditional;
	private Operator operator;
	private String value;

	public enum Operator {
		/**
		 * Each constant carries an order number, which Order() returns, with Equals 0, LessThan 1
		 * and GreaterThan 2.
		 */
		Equals(0), LessThan(1), GreaterThan(2);
		private int order;

		Operator(int order) {
			this.order = order;
		}

		public int Order() {
			return order;
		}
	}

	public ParameterDescriptor(Taskd task, List<ServiceNode> elements,
			TaskOperationBinding.TaskFunction function, String path) {
		this.task = task;
		this.elements=elements;
		this.function = function;
		this.path = path;
		// Operator and value stay null until set, and conditional stays false until setConditional
		// changes it.
		this.conditional = false;
	}

	public void setTask(Taskd task) {
		this.task = task;
	}

	public Taskd getTask() {
		return this.task;
	}

	public void setElements(List<ServiceNode> elements) {
		this.elements = elements;
	}
	
	// The last element of the path is the parameter itself
	public ServiceNode getParameterElement(){
		// Yields null when the list is null or empty, so callers must check for null before using
		// the result.
		if(this.elements != null && !this.elements.isEmpty())
			return this.elements.get(this.elements.size()-1);
		else 
			return null;
	}
	
	public List<ServiceNode> getElements(){
		// Lazily creates the list, so this getter never returns null, and nodes added to the
		// returned list are kept on the descriptor.
		if(this.elements == null){
			this.elements = new ArrayList<ServiceNode>();
		}
		return this.elements;
	}

	public void setTaskFunction(TaskOperationBinding.TaskFunction function) {
		this.function = function;
	}

	public TaskOperationBinding.TaskFunction getTaskFunction() {
		return this.function;
	}

	public String getPath() {
		return this.path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setFather(TaskOperationBinding father) {
		this.father = father;
	}

	public TaskOperationBinding getFather() {
		return this.father;
	}

	public void setGroupingIndex(int index) {
		this.groupingIndex = index;
	}

	public int getGroupingIndex() {
		return this.groupingIndex;
	}

	public Operator getOperator() {
		return this.operator;
	}

	public void setOperator(Operator operator) {
		this.operator = operator;
	}

	public void setOperator(String operator) {
		// Matching is exact and case-sensitive. An unrecognised name leaves the previous operator
		// unchanged, and a null argument throws NullPointerException.
		if (operator.equals("Equals")) {
			this.operator = Operator.Equals;
		} else if (operator.equals("GreaterThan")) {
			this.operator = Operator.GreaterThan;
		} else if (operator.equals("LessThan")) {
			this.operator = Operator.LessThan;
		}
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return this.value;
	}

	public boolean getConditional() {
		return this.conditional;
	}

	public void setConditional(boolean conditional) {
		this.conditional = conditional;
	}
}
