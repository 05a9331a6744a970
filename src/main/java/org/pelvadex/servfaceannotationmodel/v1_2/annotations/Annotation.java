package org.pelvadex.servfaceannotationmodel.v1_2.annotations;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import org.pelvadex.servfaceannotationmodel.v1_2.annotations.extensions.CustomAnnotation;

/**
 * <p>Java class for Annotation complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Annotation")
@XmlSeeAlso({CustomAnnotation.class, Format.class, MIMEType.class, DefaultValue.class, Validation.class, SpecialDataType.class, ExampleData.class, OperationProperties.class, Units.class, Enum.class, FormCompletion.class, Expression.class, Group.class, Authentication.class, Feedback.class, SemanticDataTypeRelation.class, AppearanceChangeRule.class, Suggestion.class, SynchronousUpdate.class, Bundle.class, MandatoryField.class, VisualProperty.class, DesignTemplate.class})
public abstract class Annotation {

    @XmlAttribute(required = true)
    protected String id;

    /**
     * Gets the value of the id property.
     *
     * @return possible object is {@link String }
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value allowed object is {@link String }
     */
    public void setId(String value) {
        this.id = value;
    }

}
