package jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime;

import javax.xml.namespace.NamespaceContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Methods exposed by the unmarshalling coordinator object
 * to the generated code.
 *
 * Also resolves the namespace prefixes of QName values.
 */
public interface UnmarshallingContext extends NamespaceContext
{
    /**
     * Returns the handler that receives the current SAX event.
     */
    UnmarshallingEventHandler getCurrentHandler();

    /**
     * Stores the attributes of a new element.
     *
     * @param collectText true when the text of the element is collected
     */
    void pushAttributes( Attributes atts, boolean collectText );

    /**
     * Discards the attributes stored by the last pushAttributes.
     */
    void popAttributes();

    /**
     * Returns the index of the given attribute of the current element, or -1.
     */
    int getAttribute( String uri, String local );

    /**
     * Marks the attribute as consumed and returns its value.
     */
    String eatAttribute( int idx ) throws SAXException;

    /**
     * Marks the attribute as consumed and sends its events
     * to the current handler.
     */
    void consumeAttribute( int idx ) throws SAXException;
}
