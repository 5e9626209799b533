package jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;

/**
 * Base class of the ObjectFactory: creates the implementation objects
 * of the interfaces named in the grammar. No property is supported.
 */
public class DefaultJAXBContextImpl
{
    /**
     * This object keeps information about the grammar.
     */
    private final GrammarInfo gi;

    public DefaultJAXBContextImpl( GrammarInfo gi ) {
        this.gi = gi;
    }

    /**
     * Creates an instance of the implementation class of the given interface.
     */
    public Object newInstance( Class javaContentInterface ) throws JAXBException {
        if( javaContentInterface == null ) {
            throw new JAXBException( "javaContentInterface is null" );
        }
        Class c = gi.getDefaultImplementation( javaContentInterface );
        if( c == null ) {
            throw new JAXBException( "unknown interface : " + javaContentInterface.getName() );
        }
        try {
            return c.newInstance();
        } catch( Exception e ) {
            throw new JAXBException( e );
        }
    }

    public Object getProperty( String name ) throws PropertyException {
        throw new PropertyException(name);
    }

    public void setProperty( String name, Object value ) throws PropertyException {
        throw new PropertyException(name, value);
    }
}
