/*
 * A general-purpose tree node that holds a NodeType tag, any user object, a display label, string
 * attributes and a list of child nodes. A tree is built by adding nodes to a parent's children
 * list. Nodes keep no link back to their parent, so a tree can only be walked downward from its
 * root.
 */
package maria.ws;

import java.util.ArrayList;
import java.util.List;

public class AnnotationNode {
	
	public enum NodeType {

		Root,
		//Object
		ServiceModel,
		BaseServiceDescriptionURI,
		//Container
		Namespace,
		TextLabel,
		TextHelp,
		TextError,
		TextWarning,
		TextStatus,
		TextButtonLabel,
		MultimediaLabel,
		MultimediaHelp,
		MultimediaError,
		MultimediaWarning,
		MultimediaStatus,
		MultimediaButtonLabel,
		IdMappings,
		IdMapping,
		ParameterMapping,
		ParameterMappings,
		ErrorMessages,
		From,
		To,
		Platforms,
		PlatformSpecification,
		Language,	
		Units,
		Unit,
		UnitList,
		Conversion,
		Group,
		GroupElements,
		GroupElement,
		Format,
		Validation,
		Suggestion,
		Enum,
		Values,
		DefaultValue,
		ExampleData,
		ExampleList,
		SpecialDataType,
		VisualProperty,
		MIMEType,
		SynchronousUpdate,
		Interval,
		MandatoryField,
		SemanticDataTypeRelation,
		Bundle,
		BundleElements,
		PredefinedAuthentication,
		ParameterAuthentication,
		OperationAuthentication,
		OperationProperties,
		InverseOperation,
		AppearanceChangeRule,
		AppearanceChangeActionList,
		AppereaceChangeAction,
		Condition,
		FormCompletion,
		DesignTemplate,
		//Reference Node
		Reference
		;
	}
	
	private Object userObject;
	private NodeType type;
	private String label;
	private List<String> attributes;
	private List<AnnotationNode> children;
	
	public AnnotationNode(){
		// The no-argument form leaves type, user object and label null, so toString returns null
		// until setLabel is called.
		this(null, null, null);
	}
	
	public AnnotationNode(NodeType type, Object userObject, String label){
		this.type = type;
		this.userObject = userObject;
		this.label=label;
		
		// Both lists are created only here and are never replaced, so the getters never return
		// null.
		this.attributes=new ArrayList<String>();
		children=new ArrayList<AnnotationNode>();
	}
	
	public void setType(NodeType type){
		this.type = type;
	}
	
	public NodeType getType(){
		return type;
	}
	
	public void setUserObject(Object userObject){
		this.userObject = userObject;
	}
	
	public Object getUserObject(){
		return userObject;
	}
	
	public void setLabel(String label)
	{
		this.label=label;
	}
	
	public String getLabel(){
		return label;
	}
	
	public List<String> getAttributes()
	{
		// Returns the node's own list rather than a copy, so callers add or remove attributes
		// through it directly.
		return attributes;
	}
	
	public List<AnnotationNode> getChildren()
	{
		return children;
	}
	
	@Override
	public String toString(){
		// The label may be null.
		return label;
	}

}
