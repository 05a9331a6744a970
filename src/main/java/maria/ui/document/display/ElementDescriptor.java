package maria.ui.document.display;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that describes the elements of Schema, parsed by SchemaAnalyzer
 * 
 */
public class ElementDescriptor {

    /**
     * Class represented by this instance of ElementDescriptor
     */
    private Class<?> clazz;

    /**
     * List containing the descriptors of the children attributes of this instance of ElementDescriptor
     */
    private List<InnerElementDescriptor> children;

    /**
     * List containing the descriptors of the attributes of this instance of ElementDescriptor
     */
    private List<AttributeDescriptor> attributes;

    /**
     * Constructor for the ElementDescriptor. Takes the class that this Descriptor will represent as argument.
     *
     * @param clazz a Class object
     */
    public ElementDescriptor(Class<?> clazz) {
        // Both lists start empty, so the getters never return null.
        this.clazz=clazz;
        children=new ArrayList<InnerElementDescriptor>();
        attributes=new ArrayList<AttributeDescriptor>();

    }

    /**
     * If there is a Class represented by this Descriptor, it is returned by this method.
     *
     * @return a Class object if it exists, null otherwise
     */
    public Class<?> getElementClass() {
        return clazz;
    }

    /**
     * Add an InnerElementDescriptor as a children of this ElementDescriptor
     *
     * @param des
     */
    public void addInnerElementDescriptor(InnerElementDescriptor des) {
        children.add(des);
    }

    /**
     * Removes the specified InnerElementDescriptor from children of this ElementDescriptor
     * @param des
     */
    public void removeInnerElementDescriptor(InnerElementDescriptor des) {
        children.remove(des);
    }

    /**
     * Returns the children of this ElementDescriptor
     *
     * @return a List of InnerElementDescriptors if there are children, an empty List otherwise
     */
    public List<InnerElementDescriptor> getChildElements() {
        // Returns the live list, so changes made by the caller change this descriptor.
        return children;
    }

    /**
     * Add an AttributeDescriptor as a children of this ElementDescriptor
     *
     * @param des
     */
    public void addAttributeDescriptor(AttributeDescriptor des) {
        attributes.add(des);
    }

    /**
     * Removes the specified AttributeDescriptor from attributes of this ElementDescriptor
     * @param des
     */
    public void removeAttributeDescriptor(AttributeDescriptor des) {
        attributes.remove(des);
    }

    /**
     * Returns the attributes of this ElementDescriptor
     *
     * @return  a List of AttributeDescriptors if there are children, an empty List otherwise
     */
    public List<AttributeDescriptor> getAttributes() {
        // Returns the live list, so changes made by the caller change this descriptor.
        return attributes;
    }

    /**
     * Method for building inherited classes Descriptors.
     * The Descriptor of this class will contain a copy of the Inner Element and Attribute Descriptors
     * of the base class specified
     *
     * @param base the ElementDescriptor of the base class
     */
    public void setBaseElement(ElementDescriptor base) {
        // Appends references to the base's current entries, so both descriptors share the same
        // child and attribute objects. Entries added to the base later are not seen here, and
        // calling this twice adds duplicates.
        children.addAll(base.children);
        attributes.addAll(base.attributes);
    }
    
    /**
     * Method that returns the descriptor of the AttributeDescriptor of the specified name contained in 
     * this ElementDescriptor
     *
     * @param name
     * @return the descriptor if it exists, null otherwise
     */
    public AttributeDescriptor getAttributeByName(String name) {
        // The first attribute whose name matches wins. The name must not be null once the list
        // holds any entry.
        for (AttributeDescriptor des : attributes) {
            if (name.equals(des.getName())) {
                return des;
            }
        }

        return null;
    }

    /**
     * Method that returns the descriptor of the InnerElementDescriptor contained in 
     * this ElementDescriptor and whose specified class is an abstract case of Class passed as input
     * and whose name matches the name passed as input
     *
     * @param elClass
     * @param name
     * @return the InnerElementDescriptor if it exists, null otherwise
     */
    public InnerElementDescriptor getInnerElement(Class<?> elClass, String name) {

        if (elClass == null || name == null ) return null;

        for (InnerElementDescriptor inDes : children) {
            // Element descriptors and names are parallel lists: the name at index i belongs to the
            // descriptor at index i. Names must be at least as long as the descriptors.
            for (int i = 0; i < inDes.getElementDescriptors().size(); i++) {
                ElementDescriptor child = inDes.getElementDescriptors().get(i);
                if (child != null && child.getElementClass() != null) {
                    String elName = inDes.getNames().get(i);
                    // The stored class must be the same as elClass or a supertype of it. For
                    // example, a stored Object matches a requested String, but not the reverse.
                    if (child.getElementClass().isAssignableFrom(elClass) && name.equals(elName)) {
                        return inDes;
                    }
                }
            }
        }

        return null;
    }

    /**
     * toString method. Returns the simple name of the class this ElementDescriptor is referring to in a better human-readable form than simpleName.
     *
     * @return a String representing the name of this ElementDescriptor
     */
    @Override
    public String toString() {

        // Splits lower-upper boundaries with a space and then removes every "Type". For example,
        // "InterfaceType" becomes "Interface Type" and then "Interface " with a trailing space.
        return clazz == null ? "" : clazz.getSimpleName().replaceAll("(\\p{Ll})(\\p{Lu})", "$1 $2").replace("Type", "");
    }
}
