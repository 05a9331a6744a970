package maria.ws.binding;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface
 * in the maria.ws.binding package.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public BindingList createBindingList() {
        return new BindingList();
    }

    public Binding createBinding() {
        return new Binding();
    }

    public Binding.Parameter createBindingParameter() {
        return new Binding.Parameter();
    }

    public Binding.Return createBindingReturn() {
        return new Binding.Return();
    }

}
