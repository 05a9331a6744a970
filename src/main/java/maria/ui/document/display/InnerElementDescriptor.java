package maria.ui.document.display;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Class that describes the Inner elementary attributes of Java Class elments, parsed by SchemaAnalyzer.
 * The accessors are available through getGetMethod() and getSetMethod().
 * For a non list attribute there is usually only one element inside els list,
 * for lists there are usually more elements.
 *
 */
public class InnerElementDescriptor {

    private Method getAccessor;
    private Method setAccessor;
    private boolean isList = false;
    private List<String> names;
    private List<ElementDescriptor> els;

    public InnerElementDescriptor(boolean isList) {

        if (isList) {
            // The capacities are only initial sizes. A non-list descriptor can still hold more
            // than one entry.
            els = new ArrayList<ElementDescriptor>(10);
            names = new ArrayList<String>(10);
        } else {
            els = new ArrayList<ElementDescriptor>(1);
            names = new ArrayList<String>(1);
        }

        // setIsList can change this flag later without resizing the lists.
        this.isList = isList;
    }

    public void setGetMethod(Method m) {
        getAccessor = m;
    }

    public Method getGetMethod() {
        return getAccessor;
    }

    public void setSetMethod(Method m) {
        setAccessor = m;
    }

    public Method getSetMethod() {
        return setAccessor;
    }

    public void setIsList(boolean isList) {
        this.isList = isList;
    }

    public boolean isList() {
        return isList;
    }

    public void addName(String name) {
        // Names must be added in step with addElementDescriptor, because
        // ElementDescriptor.getInnerElement pairs them by index.
        names.add(name);
    }

    public List<String> getNames() {
        return names;
    }

    public void addElementDescriptor(ElementDescriptor el) {
        els.add(el);
    }

    public List<ElementDescriptor> getElementDescriptors() {
        return els;
    }

    /**
     * Replaces every underscore after the first character with a space and lowercases the result.
     */
    static public String splitTag(String tag) {
        if (tag == null) return null;
        StringBuilder sb=new StringBuilder(tag);
        // Starts at index 1 so that a leading underscore is kept. For example, "_A_B" becomes "_a
        // b" and "FOO_BAR" becomes "foo bar".
        for(int i=1;i<sb.length();i++) {
            if(sb.charAt(i)=='_')sb.replace(i,i+1," ");
        }
        // Lowercases using the default locale.
        return sb.toString().toLowerCase();
    }
}
