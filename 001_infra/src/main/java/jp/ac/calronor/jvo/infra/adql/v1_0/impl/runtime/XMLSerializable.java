package jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime;

import org.xml.sax.SAXException;

/**
 * Generated classes have to implement this interface for it
 * to be marshallable.
 */
public interface XMLSerializable
{
    /**
     * Serializes child elements and texts into the specified target.
     */
    void serializeBody( XMLSerializer target ) throws SAXException;

    /**
     * Serializes attributes into the specified target.
     */
    void serializeAttributes( XMLSerializer target ) throws SAXException;

    /**
     * Declares all the namespace URIs this object is using at
     * its top-level scope into the specified target.
     */
    void serializeURIs( XMLSerializer target ) throws SAXException;
}
