/*
 * JAXB bean for a WSDL binding element. The inherited documentation and extension elements come
 * first, then the operation children in list order; name and type travel as attributes.
 */
package org.xmlsoap.schemas.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.namespace.QName;

/** Java class for the tBinding complex type: its extension elements (soap:binding) are in {@link #getAny()}. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tBinding", propOrder = {
    "operation"
})
public class TBinding
    extends TExtensibleDocumented {

    protected List<TBindingOperation> operation;
    // CollapsedStringAdapter trims the name and collapses its inner whitespace on unmarshal, so "
    // ab  c " reads as "ab c".
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    protected String name;
    // The type is held as a QName, so a prefixed value such as tns:Foo is resolved against the
    // namespace declarations in scope when read.
    @XmlAttribute(required = true)
    protected QName type;

    public List<TBindingOperation> getOperation() {
        if (operation == null) {
            operation = new ArrayList<TBindingOperation>();
        }
        return this.operation;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public QName getType() {
        return type;
    }

    public void setType(QName value) {
        this.type = value;
    }

}
