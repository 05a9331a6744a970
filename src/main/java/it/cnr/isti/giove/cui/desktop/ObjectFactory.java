/*
 * Lets JAXB find the desktop CUI classes when a context is built from this package. Each create
 * method returns a fresh instance with no fields set, so callers fill it in through its setters.
 */
package it.cnr.isti.giove.cui.desktop;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Factory methods for the classes of the desktop CUI language.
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

    public Point2DType createPoint2DType() {
        return new Point2DType();
    }

}
