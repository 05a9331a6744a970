package org.pelvadex.servfaceannotationmodel.v1_2.annotations;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MandatoryField complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MandatoryField", propOrder = {"errorMessage"})
public class MandatoryField
        extends Annotation {

    protected List<Feedback> errorMessage;

    /**
     * Gets the value of the errorMessage property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getErrorMessage().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list {@link Feedback }
     */
    public List<Feedback> getErrorMessage() {
        if (errorMessage == null) {
            errorMessage = new ArrayList<Feedback>();
        }
        return this.errorMessage;
    }

}
