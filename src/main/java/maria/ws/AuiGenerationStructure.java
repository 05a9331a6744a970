/*
 * A tree of generation entries used while building an abstract interface. Each entry pairs an
 * interface element with the source element it came from: a Taskd, a PresentationTaskSet or
 * another object. It also holds a Type, an optional ServiceNode and a link to its parent entry.
 * addChild and removeChild keep the parent link in step with the children list. searchTask finds
 * the entry whose source element equals a given task.
 */
package maria.ws;

import java.util.ArrayList;
import java.util.List;

import maria.task.PresentationTaskSet;
import maria.task.Taskd;

class AuiGenerationStructure {

	enum Type {

		// agragation
		Interface, Presentation, Grouping,
		// interaction
		TextEdit, Navigator, None, Activator, Description, SingleChoice, MultipleChoice, Feedback,
		
		// presentations
		Alarm, Text,
		
		NumericalEditFull

	}
	
	enum SourceElementType{
		Task,None,Pts
	}

	private Object interfaceElement;
	private Object sourceElement;
	private AuiGenerationStructure father;
	private Type type;
	private SourceElementType sourceElementType;
	private List<AuiGenerationStructure> children = new ArrayList<AuiGenerationStructure>();
	private ServiceNode serviceNode;


	/**
	 * A new entry has no parent, has Type.None and SourceElementType.None, and its elements and
	 * service node are null.
	 */
	AuiGenerationStructure() {
		this.father = null;
		this.type = Type.None;
		this.sourceElementType=SourceElementType.None;
	}

	void setInterfaceElement(Object interfaceElement) {
		this.interfaceElement = interfaceElement;
	}

	Object getInterfaceElement() {
		return this.interfaceElement;
	}

	/**
	 * This overload leaves sourceElementType as it was. Java chooses the overload from the static
	 * type, so a Taskd passed as an Object lands here and is not tagged as Task.
	 */
	void setSourceElement(Object sourceElement) {
		this.sourceElement = sourceElement;
	}

	void setSourceElement(Taskd t) {
		this.sourceElement = t;
		this.sourceElementType=SourceElementType.Task;
	}
	
	void setSourceElement(PresentationTaskSet t) {
		this.sourceElement = t;
		this.sourceElementType=SourceElementType.Pts;
	}
	
	Object getSourceElement() {
		return this.sourceElement;
	}

	Type getType() {
		return this.type;
	}

	void setType(Type type) {
		this.type = type;
	}

	List<AuiGenerationStructure> getChildren() {
		return this.children;
	}

	/**
	 * Sets the child's father to this entry so that getFather matches the children list.
	 */
	void addChild(AuiGenerationStructure child) {
		this.children.add(child);
		child.father = this;
	}

	void removeChild(AuiGenerationStructure child) {
		this.children.remove(child);
		child.father = null;
	}

	AuiGenerationStructure getFather() {
		return this.father;
	}

	/**
	 * Only the back link changes here, and neither father's children list is touched.
	 */
	void setFather(AuiGenerationStructure father) {
		this.father = father;
	}

	void setServiceNode(ServiceNode node) {
		this.serviceNode = node;
	}

	ServiceNode getServiceNode() {
		return this.serviceNode;
	}

	/**
	 * The search checks this entry, then each child in order. With recursive set, it descends into
	 * a child's subtree before moving to the next child, and the first match wins. For example,
	 * with recursive false, a task held only by a grandchild gives null. t must not be null,
	 * because t.equals is called on it.
	 */
	AuiGenerationStructure searchTask(Taskd t, boolean recoursive) {
		if (t.equals(this.sourceElement))
			return this;

		for (AuiGenerationStructure str : this.children) {
			// This direct check lets a non-recursive search still match immediate children.
			if (t.equals(str.getSourceElement()))
				return str;
			if (recoursive){
				AuiGenerationStructure childSearch = str.searchTask(t, recoursive); 
				if(childSearch != null)
					return childSearch;
			}
		}
		return null;
	}
	
	SourceElementType getSourceElementType(){
		return this.sourceElementType;
	}
	
	void setSourceElementType(SourceElementType s){
		this.sourceElementType=s;
	}

}
