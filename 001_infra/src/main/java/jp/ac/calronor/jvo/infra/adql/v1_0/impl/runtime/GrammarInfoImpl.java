package jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime;

import java.util.Map;

/**
 * Keeps the information about the grammar of the schema,
 * as built by the static part of the ObjectFactory.
 */
public class GrammarInfoImpl implements GrammarInfo
{
    /**
     * Map from interfaces to the names of their implementation classes.
     */
    private final Map defaultImplementationMap;

    /**
     * The ObjectFactory class, whose class loader loads the implementations.
     */
    private final Class objectFactoryClass;

    /**
     * The map is kept by reference: the ObjectFactory fills it after this constructor.
     * The root elements are not kept: no ADQL document is read.
     */
    public GrammarInfoImpl( Map _rootTagMap, Map _defaultImplementationMap, Class _objectFactoryClass ) {
        this.defaultImplementationMap = _defaultImplementationMap;
        this.objectFactoryClass = _objectFactoryClass;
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
