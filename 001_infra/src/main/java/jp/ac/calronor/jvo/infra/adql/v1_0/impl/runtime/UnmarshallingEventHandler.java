package jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Receives the SAX events of the part of a document that
 * one generated object unmarshals.
 */
public interface UnmarshallingEventHandler
{
    /**
     * Returns the object being unmarshalled by this handler.
     */
    Object owner();

    void enterElement(String uri, String local, String qname, Attributes atts) throws SAXException;

    void leaveElement(String uri, String local, String qname) throws SAXException;

    void text(String s) throws SAXException;

    void enterAttribute(String uri, String local, String qname) throws SAXException;

    void leaveAttribute(String uri, String local, String qname) throws SAXException;
}
