package org.xmlsoap.schemas.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.namespace.QName;

/**
 * <p>
 * Java class for tPort complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="tPort">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.xmlsoap.org/wsdl/}tExtensibleDocumented">
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}NCName" />
 *       &lt;attribute name="binding" use="required" type="{http://www.w3.org/2001/XMLSchema}QName" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tPort")
public class TPort
    extends TExtensibleDocumented {

    /**
     * Whitespace is collapsed on read. Required is not enforced without schema validation, so this
     * may be null.
     */
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    protected String name;
    /**
     * Refers to a binding by qualified name. For example, binding="tns:QuoteBinding" resolves tns
     * from the declarations in scope.
     */
    @XmlAttribute(required = true)
    protected QName binding;

    /**
     * Set and read only through the accessors below; nothing in this class derives it from
     * binding.
     */
    private String bindingTypeName;

    /**
     * Gets the value of the name property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the binding property.
     *
     * @return
     *     possible object is
     *     {@link QName }
     *
     */
    public QName getBinding() {
        // May be null if the attribute was missing and no schema validation ran.
        return binding;
    }

    /**
     * Sets the value of the binding property.
     *
     * @param value
     *     allowed object is
     *     {@link QName }
     *
     */
    public void setBinding(QName value) {
        this.binding = value;
    }

    public void setBindingTypeName(String name) {
        this.bindingTypeName = name;
    }

    public String getBindingTypeName() {
        return bindingTypeName;
    }

}
