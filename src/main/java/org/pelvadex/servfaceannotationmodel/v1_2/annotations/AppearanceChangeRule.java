package org.pelvadex.servfaceannotationmodel.v1_2.annotations;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AppearanceChangeRule complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AppearanceChangeRule", propOrder = {"actions", "condition"})
public class AppearanceChangeRule
        extends Annotation {

    @XmlElement(required = true)
    protected List<AppearanceChangeAction> actions;
    @XmlElement(required = true)
    protected Expression condition;

    /**
     * Gets the value of the actions property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getActions().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list {@link AppearanceChangeAction }
     */
    public List<AppearanceChangeAction> getActions() {
        if (actions == null) {
            actions = new ArrayList<AppearanceChangeAction>();
        }
        return this.actions;
    }

    /**
     * Gets the value of the condition property.
     *
     * @return possible object is {@link Expression }
     */
    public Expression getCondition() {
        return condition;
    }

    /**
     * Sets the value of the condition property.
     *
     * @param value allowed object is {@link Expression }
     */
    public void setCondition(Expression value) {
        this.condition = value;
    }

}
