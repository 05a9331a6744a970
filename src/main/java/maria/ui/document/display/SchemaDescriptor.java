package maria.ui.document.display;

import java.util.HashMap;

/**
 * Class that stores an ElementDescriptor HashTable containing ElementDescriptor objects indexed by their class name.
 *
 */
public class SchemaDescriptor {

    private HashMap<String,ElementDescriptor> nameTable;
    private ElementDescriptor root;

    public SchemaDescriptor()
    {
        this.nameTable=new HashMap<String,ElementDescriptor>();
    }
    
    /**
     * Adds a descriptor to the inner HashTable using as key the name of the Class represented by this Descriptor
     *
     * @param des
     */
    public void addElementDescriptor(ElementDescriptor des)
    {
        if(!nameTable.containsKey(des.getElementClass().getName()))
            nameTable.put(des.getElementClass().getName(), des);
    }

    /**
     * Given the name of a class in input, if its Descriptor exists, the method returns its content.
     *
     * @param name
     * @return the descriptor if it exists, null otherwise
     */
    public ElementDescriptor getElement(String name)
    {
        if(nameTable.containsKey(name))
            return nameTable.get(name);

        return null;
    }

    public void setRoot(ElementDescriptor root)
    {
        this.root=root;
    }

    public ElementDescriptor getRoot()
    {
        return root;
    }
}
