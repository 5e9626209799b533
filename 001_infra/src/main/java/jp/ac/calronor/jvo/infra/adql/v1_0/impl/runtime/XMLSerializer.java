package jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime;

import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

import com.sun.xml.bind.JAXBObject;

/**
 * Receives the marshalling events of the generated code
 * (elements, attributes, texts and children) in document order.
 * A marshaller writing a concrete output extends this class.
 */
public abstract class XMLSerializer
{
    /**
     * Reports an error found while marshalling.
     */
    public abstract void reportError( ValidationEvent e ) throws SAXException;

    /**
     * Starts marshalling of an element.
     */
    public abstract void startElement( String uri, String local ) throws SAXException;

    /**
     * Switches to the mode to write attributes.
     */
    public abstract void endNamespaceDecls() throws SAXException;

    /**
     * Switches to the mode to write the body of the element.
     */
    public abstract void endAttributes() throws SAXException;

    /**
     * Ends marshalling of the current element.
     */
    public abstract void endElement() throws SAXException;

    /**
     * Marshalls text.
     *
     * @param fieldName name of the property that holds the text, for error messages
     */
    public abstract void text( String text, String fieldName ) throws SAXException;

    /**
     * Starts an attribute. Its value is given by text() calls.
     */
    public abstract void startAttribute( String uri, String local ) throws SAXException;

    public abstract void endAttribute() throws SAXException;

    /**
     * Returns the namespace bindings in use.
     */
    public abstract NamespaceContext2 getNamespaceContext();

    /**
     * Marshals the body of a child object.
     */
    public abstract void childAsBody( JAXBObject o, String fieldName ) throws SAXException;

    /**
     * Marshals the attributes of a child object.
     */
    public abstract void childAsAttributes( JAXBObject o, String fieldName ) throws SAXException;

    /**
     * Declares the namespace URIs of a child object.
     */
    public abstract void childAsURIs( JAXBObject o, String fieldName ) throws SAXException;
}
