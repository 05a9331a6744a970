package pelvadex.eu.servicerepository.remote;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import pelvadex.eu.servicerepository.remote.xsd.SFRepositoryOperationDef;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "_return"
})
@XmlRootElement(name = "getOperationListResponse")
public class GetOperationListResponse {

    // Each list entry becomes its own return element. nillable lets a null entry be written as
    // xsi:nil rather than dropped.
    @XmlElement(name = "return", nillable = true)
    protected List<SFRepositoryOperationDef> _return;

    /**
     * Gets the value of the return property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the return property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getReturn().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SFRepositoryOperationDef }
     * 
     * 
     */
    public List<SFRepositoryOperationDef> getReturn() {
        // The list is created on first access, so this never returns null. An empty list writes no
        // return elements.
        if (_return == null) {
            _return = new ArrayList<SFRepositoryOperationDef>();
        }
        return this._return;
    }

}
