package xml;

/**
* The complete definition of an xml-schema Attribute.
* <p>The variable value holds the value of the attribute as a String when the attribute is a
* simple base type; when the attribute is a reference to a richer type the object value is used
* instead (see isRef). A getter method is provided for each field.</p>
*/
public class Attribute {

    /////////////////////////////////////////////////////////////////////////////////////////
    // dichiarazione variabili di istanza
    /////////////////////////////////////////////////////////////////////////////////////////
    //<editor-fold defaultstate="collapsed" desc="dichiarazione variabili di istanza">
    // <editor-fold defaultstate="collapsed" desc="Standard">
    /** name of the attribute - used to generate the xml file and deserialize */
    String name;
    /** type of the attribute - ex. Integer.class, String.class */
    Class type;

    /** value of the variable when the attribute is simple (basetype) */
    String value;
    /** false for simple basetypes. true if it extends the basetype. If true use the object value
     * and not value in order to correctly set/get the value
     */
    boolean isRef;

    /**
     * Holds the value when isRef is true; value is then not used for get/set.
     */
    Object objectValue;

    /** is the attribute required */
    boolean required;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Extra">

    /** The xml tag of the xml-schema definition of the attribute.
     * Example :<br/>
     * <code>&lt;xsd:attribute name="required" type="xsd:boolean" default="false" /&gt;</code><br/>
     * in this case the xmlTag is "required"
    */
    String xmlTag;

    /** Default value used in the initialization of the missing attribute. */
    Object defaultValue;
    // </editor-fold>
//</editor-fold>

    /////////////////////////////////////////////////////////////////////////////////////////
    //costruttori
    /////////////////////////////////////////////////////////////////////////////////////////
    //<editor-fold defaultstate="collapsed" desc="costruttori">
    /**
     * Constructor: Attribute.<br/>
     * Initialize name, type and required; value and object value are set to null
     * @param name: name of the attribute - ex thickness
     * @param type: type of the attribute - ex. Integer.class (like return value of getClass())
     * @param required: is the attribute required ?
     */
    public Attribute(String name, Class type, boolean required) {
        this.name = name;
        this.type = type;
        this.required = required;
        this.value = null;
        this.objectValue = null;
    }

    /**
     * Leaves name and type null, so getTypeName must not be called until setType has run.
     */
    public Attribute() {
        this.required = false;
    }
    //</editor-fold>

    //////////////////////////////////////////////////////////////////////////////////////////
    //metodi di istanza
    /////////////////////////////////////////////////////////////////////////////////////////
    //<editor-fold defaultstate="collapsed" desc="metodi di istanza">

    //<editor-fold defaultstate="collapsed" desc="Standard Get/Set">
    public String getName() {
        return name;
    }
    public void setName(String name){
        this.name=name;
    }
    
    public void setType(Class type) {
        this.type = type;
    }

    public Class getType(){
        return type;
    }

    public void setTag(String tag) {
        this.xmlTag = tag;
    }

    public String getTag() {
        return xmlTag;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setObjectValue(Object objectValue) {
        this.objectValue = objectValue;
    }

    public Object getObjectValue() {
        return objectValue;
    }

    public void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    /**
     * Despite its name this is the setter for the isRef flag; the matching getter is getIsRef.
     */
    public void isRef(boolean ref) {
        this.isRef = ref;
    }

    public boolean getIsRef() {
        return isRef;
    }
    //</editor-fold>

    /**
     * The canonical name of the class of the attribute.
     * @return the canonical name of the class type
     */
    public String getTypeName(){
        // Throws NullPointerException when type was never set, and yields null for classes without
        // a canonical name, such as anonymous classes.
        return this.type.getCanonicalName();
    }
    //</editor-fold>

    @Override
    public Attribute clone() {

        // Shallow copy: type, objectValue and defaultValue are shared with the original, so
        // changes made through a shared object show in both.
        Attribute toReturn = new Attribute();
        toReturn.setDefaultValue(getDefaultValue());
        toReturn.setName(getName());
        toReturn.setObjectValue(getObjectValue());
        toReturn.setTag(getTag());
        toReturn.setType(getType());
        toReturn.setValue(getValue());
        // Both flags are copied by field, since required has no setter and the isRef setter is
        // named isRef(boolean).
        toReturn.isRef=this.isRef;
        toReturn.required=this.required;

        return toReturn;
    }

}
