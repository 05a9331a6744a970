/*
 * Registry that JAXB reads when it builds a context for this package, giving one factory method
 * per bound class. Each method returns a fresh instance with every field unset, so callers fill it
 * through its setters or list getters.
 */
package it.cnr.isti.giove.cui.multimodal.desktop;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Factory methods for the classes of the multimodal desktop CUI language.
 */
@XmlRegistry
public class ObjectFactory {

    public InterfaceType createInterfaceType() {
        return new InterfaceType();
    }

    public DataType createDataType() {
        return new DataType();
    }

    public PresentationType createPresentationType() {
        return new PresentationType();
    }

    public TextType createTextType() {
        return new TextType();
    }

    public ExternalFunctionListType createExternalFunctionListType() {
        return new ExternalFunctionListType();
    }

}
