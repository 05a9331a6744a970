/*
 * Describes one attribute by its type, its name and a reflective getter and setter Method. It only
 * stores these values, so callers must set them before invoking the methods through reflection,
 * and any unset field stays null.
 */
package maria.ui.document.display;

import java.lang.reflect.Method;

public class AttributeDescriptor {

    private Class<?> clazz;
    private String name;
    private Method getAccessor;
    private Method setAccessor;

    public void setAttributeClass(Class<?> clazz) {
        this.clazz = clazz;
    }

    public Class<?> getAttributeClass() {
        return clazz;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setGetMethod(Method m) {
        this.getAccessor = m;
    }

    public Method getGetMethod() {
        return this.getAccessor;
    }

    public void setSetMethod(Method m) {
        this.setAccessor = m;
    }

    public Method getSetMethod() {
        return this.setAccessor;
    }
}
