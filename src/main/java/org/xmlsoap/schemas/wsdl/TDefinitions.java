/*
 * Root JAXB bean for a WSDL definitions element. Imports, types, messages, port types, bindings
 * and services share one ordered list, and each item's class picks its element name, so their
 * document order survives a round trip. Two further string lists sit outside the XML binding for
 * callers' own use.
 */
package org.xmlsoap.schemas.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/** Java class for the tDefinitions complex type: the root of a WSDL document. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tDefinitions", propOrder = {
    "anyTopLevelOptionalElement"
})
@XmlRootElement(name = "definitions")
public class TDefinitions
    extends TExtensibleDocumented {

    // On marshal the runtime class picks the tag, so a TBinding is written as binding. The
    // inherited documentation and extension elements are written before this list.
    @XmlElements({
        @XmlElement(name = "import", type = TImport.class),
        @XmlElement(name = "types", type = TTypes.class),
        @XmlElement(name = "message", type = TMessage.class),
        @XmlElement(name = "portType", type = TPortType.class),
        @XmlElement(name = "binding", type = TBinding.class),
        @XmlElement(name = "service", type = TService.class)
    })
    protected List<TDocumented> anyTopLevelOptionalElement;
    @XmlAttribute
    @XmlSchemaType(name = "anyURI")
    protected String targetNamespace;
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    protected String name;
    // Transient fields are ignored by marshalling and unmarshalling. These lists therefore stay
    // empty after reading a document unless code fills them through the getters.
    @XmlTransient
    protected List<String> namespaceAlias;
    @XmlTransient
    protected List<String> namespaceValues;

    // The list is created lazily and returned live; add items here in the order they should
    // appear.
    public List<TDocumented> getAnyTopLevelOptionalElement() {
        if (anyTopLevelOptionalElement == null) {
            anyTopLevelOptionalElement = new ArrayList<TDocumented>();
        }
        return this.anyTopLevelOptionalElement;
    }

    public String getTargetNamespace() {
        return targetNamespace;
    }

    public void setTargetNamespace(String value) {
        this.targetNamespace = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public List<String> getNamespaceAlias() {
        if (namespaceAlias == null) {
            namespaceAlias = new ArrayList<String>();
        }
        return this.namespaceAlias;
    }

    public List<String> getNamespaceValues() {
        if (namespaceValues == null) {
            namespaceValues = new ArrayList<String>();
        }
        return this.namespaceValues;
    }

}
