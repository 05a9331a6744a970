/*
 * JAXB reads this registry to create the WSDL binding classes. Each plain create method returns a
 * new, empty instance. The three element declarations wrap a TParam or TFault in a JAXBElement
 * named input, output or fault. TOperation.getRest() holds those wrappers, so the element name
 * travels with the value rather than with a field.
 */
package org.xmlsoap.schemas.wsdl;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/** Factory for the classes of the WSDL package. */
@XmlRegistry
public class ObjectFactory {

    /**
     * These qualified names are in the WSDL namespace and are shared by the factory methods below.
     * Only the local part decides whether a wrapped value is written as input, output or fault.
     */
    private final static QName _TOperationInput_QNAME = new QName("http://schemas.xmlsoap.org/wsdl/", "input");
    private final static QName _TOperationOutput_QNAME = new QName("http://schemas.xmlsoap.org/wsdl/", "output");
    private final static QName _TOperationFault_QNAME = new QName("http://schemas.xmlsoap.org/wsdl/", "fault");

    public ObjectFactory() {
    }

    public TDefinitions createTDefinitions() {
        return new TDefinitions();
    }

    public TDocumentation createTDocumentation() {
        return new TDocumentation();
    }

    public TDocumented createTDocumented() {
        return new TDocumented();
    }

    public TImport createTImport() {
        return new TImport();
    }

    public TTypes createTTypes() {
        return new TTypes();
    }

    public TMessage createTMessage() {
        return new TMessage();
    }

    public TPart createTPart() {
        return new TPart();
    }

    public TPortType createTPortType() {
        return new TPortType();
    }

    public TOperation createTOperation() {
        return new TOperation();
    }

    public TParam createTParam() {
        return new TParam();
    }

    public TFault createTFault() {
        return new TFault();
    }

    public TBinding createTBinding() {
        return new TBinding();
    }

    public TBindingOperation createTBindingOperation() {
        return new TBindingOperation();
    }

    public TBindingOperationMessage createTBindingOperationMessage() {
        return new TBindingOperationMessage();
    }

    public TBindingOperationFault createTBindingOperationFault() {
        return new TBindingOperationFault();
    }

    public TService createTService() {
        return new TService();
    }

    public TPort createTPort() {
        return new TPort();
    }

    /**
     * Scope TOperation means this declaration applies only to an input child of tOperation. The
     * JAXBElement carries TParam as its declared type and TOperation as its scope, so adding it to
     * getRest() marshals it as wsdl:input.
     */
    @XmlElementDecl(namespace = "http://schemas.xmlsoap.org/wsdl/", name = "input", scope = TOperation.class)
    public JAXBElement<TParam> createTOperationInput(TParam value) {
        return new JAXBElement<TParam>(_TOperationInput_QNAME, TParam.class, TOperation.class, value);
    }

    @XmlElementDecl(namespace = "http://schemas.xmlsoap.org/wsdl/", name = "output", scope = TOperation.class)
    public JAXBElement<TParam> createTOperationOutput(TParam value) {
        return new JAXBElement<TParam>(_TOperationOutput_QNAME, TParam.class, TOperation.class, value);
    }

    /**
     * Faults follow the same pattern: the value is a TFault and the element name is fault, with
     * the same TOperation scope.
     */
    @XmlElementDecl(namespace = "http://schemas.xmlsoap.org/wsdl/", name = "fault", scope = TOperation.class)
    public JAXBElement<TFault> createTOperationFault(TFault value) {
        return new JAXBElement<TFault>(_TOperationFault_QNAME, TFault.class, TOperation.class, value);
    }

}
