package jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0 package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Service }
     * 
     */
    public Service createService() {
        // @XmlRegistry lets JAXB find the bound classes of this package through these methods.
        // Each one only calls the no-arg constructor, so every list and optional field starts
        // null.
        return new Service();
    }

    /**
     * Create an instance of {@link ResourceName }
     * 
     */
    public ResourceName createResourceName() {
        return new ResourceName();
    }

    /**
     * Create an instance of {@link Validation }
     * 
     */
    public Validation createValidation() {
        return new Validation();
    }

    /**
     * Create an instance of {@link WebBrowser }
     * 
     */
    public WebBrowser createWebBrowser() {
        return new WebBrowser();
    }

    /**
     * Create an instance of {@link Date }
     * 
     */
    public Date createDate() {
        // Returns this package's Date type, not java.util.Date.
        return new Date();
    }

    /**
     * Create an instance of {@link SecurityMethod }
     * 
     */
    public SecurityMethod createSecurityMethod() {
        return new SecurityMethod();
    }

    /**
     * Create an instance of {@link Content }
     * 
     */
    public Content createContent() {
        return new Content();
    }

    /**
     * Create an instance of {@link WebService }
     * 
     */
    public WebService createWebService() {
        // The abstract Interface has no create method; concrete interfaces such as WebService and
        // WebBrowser are built here instead.
        return new WebService();
    }

    /**
     * Create an instance of {@link AccessURL }
     * 
     */
    public AccessURL createAccessURL() {
        return new AccessURL();
    }

    /**
     * Create an instance of {@link Curation }
     * 
     */
    public Curation createCuration() {
        return new Curation();
    }

    /**
     * Create an instance of {@link Resource }
     * 
     */
    public Resource createResource() {
        // Returns a plain Resource. The subclasses Service and Organisation have their own create
        // methods, so use those when the subtype matters for xsi:type.
        return new Resource();
    }

    /**
     * Create an instance of {@link Creator }
     * 
     */
    public Creator createCreator() {
        return new Creator();
    }

    /**
     * Create an instance of {@link Contact }
     * 
     */
    public Contact createContact() {
        return new Contact();
    }

    /**
     * Create an instance of {@link Organisation }
     * 
     */
    public Organisation createOrganisation() {
        return new Organisation();
    }

    /**
     * Create an instance of {@link Source }
     * 
     */
    public Source createSource() {
        return new Source();
    }

    /**
     * Create an instance of {@link Capability }
     * 
     */
    public Capability createCapability() {
        // A new Capability has a null description and standardID. Its lists appear on the first
        // get call.
        return new Capability();
    }

    /**
     * Create an instance of {@link Relationship }
     * 
     */
    public Relationship createRelationship() {
        return new Relationship();
    }

}
