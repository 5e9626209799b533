package jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime;

import javax.xml.namespace.NamespaceContext;

/**
 * Maintains namespace&lt;->prefix bindings during marshalling.
 */
public interface NamespaceContext2 extends NamespaceContext
{
    /**
     * Declares a new namespace binding within the current context.
     *
     * @param namespaceUri    the namespace URI
     * @param preferedPrefix  the prefix to use if possible, or null
     * @param requirePrefix   true when the URI must be bound to a non-empty prefix
     * @return the prefix assigned to the namespace URI
     */
    String declareNamespace( String namespaceUri, String preferedPrefix, boolean requirePrefix );
}
