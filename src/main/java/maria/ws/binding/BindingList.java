/*
 * Holds the ordered Binding items of the bindingList element. getBinding creates the list on first
 * call and returns the live list, so callers add items through it and no setter is needed.
 */
package maria.ws.binding;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for bindingList complex type: the task-operation bindings of a task model.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bindingList", propOrder = {
    "binding"
})
@XmlRootElement(name = "bindingList")
public class BindingList {

    protected List<Binding> binding;

    public List<Binding> getBinding() {
        if (binding == null) {
            binding = new ArrayList<Binding>();
        }
        return this.binding;
    }

}
