package maria.project.serialize;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for root complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "root", propOrder = {
    "projectReferences",
    "settings",
    "project"
})
@XmlRootElement(name = "root")

public class Root {

    @XmlElement(name = "project_references")
    protected ProjectReferences projectReferences;
    protected Settings settings;
    protected Project project;

    /**
     * Gets the value of the projectReferences property.
     * 
     * @return
     *     possible object is
     *     {@link ProjectReferences }
     *     
     */
    public ProjectReferences getProjectReferences() {
        return projectReferences;
    }

    /**
     * Sets the value of the projectReferences property.
     * 
     * @param value
     *     allowed object is
     *     {@link ProjectReferences }
     *     
     */
    public void setProjectReferences(ProjectReferences value) {
        this.projectReferences = value;
    }

    /**
     * Gets the value of the settings property.
     * 
     * @return
     *     possible object is
     *     {@link Settings }
     *     
     */
    public Settings getSettings() {
        return settings;
    }

    /**
     * Sets the value of the settings property.
     * 
     * @param value
     *     allowed object is
     *     {@link Settings }
     *     
     */
    public void setSettings(Settings value) {
        this.settings = value;
    }

    /**
     * Gets the value of the project property.
     * 
     * @return
     *     possible object is
     *     {@link Project }
     *     
     */
    public Project getProject() {
        return project;
    }

    /**
     * Sets the value of the project property.
     * 
     * @param value
     *     allowed object is
     *     {@link Project }
     *     
     */
    public void setProject(Project value) {
        this.project = value;
    }

}
