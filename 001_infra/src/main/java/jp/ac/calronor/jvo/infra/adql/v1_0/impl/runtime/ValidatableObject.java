package jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime;

import com.sun.msv.verifier.DocumentDeclaration;

/**
 * Generated classes have to implement this interface for it
 * to be validatable.
 */
public interface ValidatableObject extends XMLSerializable
{
    /**
     * Creates a validator that can validate this object.
     */
    DocumentDeclaration createRawValidator();

    /**
     * Returns the interface that this object implements.
     */
    Class getPrimaryInterface();
}
