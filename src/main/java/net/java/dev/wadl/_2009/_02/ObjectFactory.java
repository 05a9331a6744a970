/*
 * Registers the WADL classes with JAXB: the registry annotation lets a context built for this
 * package find every element class here. Each create method returns a new empty instance with
 * lists unset and attributes null. The factory holds no state, and defaults such as a param's type
 * still come from that class's getters.
 */
package net.java.dev.wadl._2009._02;

import javax.xml.bind.annotation.XmlRegistry;

/** Factory for the classes of the WADL package. */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public Application createApplication() {
        return new Application();
    }

    public Doc createDoc() {
        return new Doc();
    }

    public Grammars createGrammars() {
        return new Grammars();
    }

    public Include createInclude() {
        return new Include();
    }

    public Resources createResources() {
        return new Resources();
    }

    public Resource createResource() {
        return new Resource();
    }

    public ResourceType createResourceType() {
        return new ResourceType();
    }

    public Method createMethod() {
        return new Method();
    }

    public Request createRequest() {
        return new Request();
    }

    public Response createResponse() {
        return new Response();
    }

    public Representation createRepresentation() {
        return new Representation();
    }

    public Param createParam() {
        return new Param();
    }

    public Option createOption() {
        return new Option();
    }

    public Link createLink() {
        return new Link();
    }

}
