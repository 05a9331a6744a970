/*
 * Wraps the result of a getGDTFromWSDL call as the root element getGDTFromWSDLResponse, which
 * holds a list of strings.
 */
package pelvadex.eu.servicerepository.remote;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** Response wrapper of getGDTFromWSDL: a list of names. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "_return"
})
@XmlRootElement(name = "getGDTFromWSDLResponse")
public class GetGDTFromWSDLResponse {

    // Each entry becomes a return element, and the field has a leading underscore because return
    // is a Java keyword. Because nillable is true, a null entry is written as an xsi:nil element
    // instead of being dropped.
    @XmlElement(name = "return", nillable = true)
    protected List<String> _return;

    public List<String> getReturn() {
        if (_return == null) {
            _return = new ArrayList<String>();
        }
        return this._return;
    }

}
