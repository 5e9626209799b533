package jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime;

import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Keeps the information about the grammar of the schema,
 * as built by the static part of the ObjectFactory.
 */
public class GrammarInfoImpl implements GrammarInfo
{
    /**
     * Map from {@link QName}s of the root elements to their interfaces.
     */
    private final Map rootTagMap;

    /**
     * Map from interfaces to the names of their implementation classes.
     */
    private final Map defaultImplementationMap;

    /**
     * The ObjectFactory class, whose class loader loads the implementations.
     */
    private final Class objectFactoryClass;

    /**
     * The maps are kept by reference: the ObjectFactory fills them after this constructor.
     */
    public GrammarInfoImpl( Map _rootTagMap, Map _defaultImplementationMap, Class _objectFactoryClass ) {
        this.rootTagMap = _rootTagMap;
        this.defaultImplementationMap = _defaultImplementationMap;
        this.objectFactoryClass = _objectFactoryClass;
    }

    public final Class getRootElement( String namespaceUri, String localName ) {
        return (Class)rootTagMap.get(new QName(namespaceUri, localName));
    }

    public final Class getDefaultImplementation( Class javaContentInterface ) {
        String name = (String)defaultImplementationMap.get(javaContentInterface);
        if( name == null )
            return null;
        try {
            return Class.forName(name, true, objectFactoryClass.getClassLoader());
        } catch( ClassNotFoundException e ) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
