package jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime;

/**
 * Generated classes have to implement this interface for it
 * to be unmarshallable.
 */
public interface UnmarshallableObject
{
    /**
     * Creates an unmarshaller that will unmarshall this object.
     */
    UnmarshallingEventHandler createUnmarshaller( UnmarshallingContext context );
}
