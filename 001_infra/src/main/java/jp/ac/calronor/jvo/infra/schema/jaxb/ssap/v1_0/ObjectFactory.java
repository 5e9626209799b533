package jp.ac.calronor.jvo.infra.schema.jaxb.ssap.v1_0;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * jp.ac.calronor.jvo.infra.schema.jaxb.ssap.v1_0 package.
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
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * jp.ac.calronor.jvo.infra.schema.jaxb.ssap.v1_0
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link PosParam }
     * 
     */
    public PosParam createPosParam() {
        // Only the four complex types have factory methods. The enums are used through their
        // constants, and the abstract SSACapRestriction cannot be instantiated.
        return new PosParam();
    }

    /**
     * Create an instance of {@link SimpleSpectralAccess }
     * 
     */
    public SimpleSpectralAccess createSimpleSpectralAccess() {
        return new SimpleSpectralAccess();
    }

    /**
     * Create an instance of {@link Query }
     * 
     */
    public Query createQuery() {
        return new Query();
    }

    /**
     * Create an instance of {@link ProtoSpectralAccess }
     * 
     */
    public ProtoSpectralAccess createProtoSpectralAccess() {
        // Each call returns a new instance with every field unset, so required elements such as
        // maxRecords stay null until the caller fills them.
        return new ProtoSpectralAccess();
    }
}
