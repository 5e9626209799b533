package jp.ac.calronor.jvo.infra.schema.jaxb.standards.v1_0;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the jp.ac.calronor.jvo.infra.schema.jaxb.standards.v1_0 package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	
	/**
     * Create a new ObjectFactory that can be used to create new instances of schema derived
     * classes for package: jp.ac.calronor.jvo.infra.schema.jaxb.standards.v1_0
     * 
     */
    public ObjectFactory() {
    	
    }

    /**
     * Create an instance of {@link ServiceStandard }
     * 
     */
    public ServiceStandard createServiceStandard() {
        // ServiceStandard extends Standard. Both factories exist so either element type can be
        // built; the caller chooses which one is wanted.
        return new ServiceStandard();
    }

    /**
     * Create an instance of {@link Standard }
     * 
     */
    public Standard createStandard() {
        return new Standard();
    }

    /**
     * Create an instance of {@link StandardKey }
     * 
     */
    public StandardKey createStandardKey() {
        return new StandardKey();
    }
    
    /**
     * Create an instance of {@link StandardKeyEnumeration }
     * 
     */
    public StandardKeyEnumeration createStandardKeyEnumeration() {
        return new StandardKeyEnumeration();
    }

    /**
     * Create an instance of {@link Schema }
     * 
     */
    public Schema createSchema() {
        return new Schema();
    }

    /**
     * Create an instance of {@link EndorsedVersion }
     * 
     */
    public EndorsedVersion createEndorsedVersion() {
        // Every factory returns an empty instance. Required content such as a Standard's
        // endorsedVersion is not filled in, and list fields stay null until their getters run.
        return new EndorsedVersion();
    }

}
