/*
 * JAXB registry of the vocal language: each create method returns a new, empty instance.
 * SchemaAnalyzer starts from the create methods declared here to find the package's classes.
 */
package it.cnr.isti.giove.cui.vocal;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Factory methods for the classes of the vocal CUI language.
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
