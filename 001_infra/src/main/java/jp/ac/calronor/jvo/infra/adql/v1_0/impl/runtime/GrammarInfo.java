package jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime;

/**
 * Keeps the information about the grammar of the schema:
 * the implementation classes of the interfaces.
 */
public interface GrammarInfo
{
    /**
     * Returns the implementation class of the given interface, or null.
     */
    Class getDefaultImplementation( Class javaContentInterface );
}
