package jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Base class of the unmarshallers of the generated classes.
 * The generated code keeps its position in {@link #state}; an event
 * that the generated code does not accept reaches the methods of this
 * class and is reported as an error.
 *
 * No ADQL document is read by this project: handing the events over to
 * the handler of a child or back to the parent is not supported.
 */
public abstract class AbstractUnmarshallingEventHandlerImpl implements UnmarshallingEventHandler
{
    public AbstractUnmarshallingEventHandlerImpl( UnmarshallingContext _ctxt,
        String _stateTextTypes ) {

        this.context = _ctxt;
        this.stateTextTypes = _stateTextTypes.toCharArray();
    }

    public final UnmarshallingContext context;

    /**
     * Text type of each state: '-' ignores text, any other letter collects it.
     */
    private final char[] stateTextTypes;

    /**
     * Current state of this unmarshaller.
     */
    public int state;

//
//
// methods that will be provided by the generated code.
//
//
    // internal events
    public void enterElement(String uri, String local, String qname, Attributes atts) throws SAXException {
        unexpectedEnterElement(qname);
    }
    public void leaveElement(String uri, String local, String qname) throws SAXException {
        unexpectedLeaveElement(qname);
    }
    public final void text(String text) throws SAXException {
        handleText(text);
    }
    public void handleText(String s) throws SAXException {
        if( isIgnorableText(s) )
            return;
        unexpectedText(s);
    }
    public void enterAttribute(String uri, String local, String qname) throws SAXException {
        unexpectedEnterAttribute(qname);
    }
    public void leaveAttribute(String uri, String local, String qname) throws SAXException {
        unexpectedLeaveAttribute(qname);
    }

    /**
     * Whitespace is ignorable in a state that does not collect text.
     */
    private boolean isIgnorableText( String s ) {
        if( state < stateTextTypes.length && stateTextTypes[state] != '-' )
            return false;
        return s.trim().length() == 0;
    }

//
//
// error reporting
//
//
    protected void unexpectedEnterElement( String qname ) throws SAXException {
        throw new SAXException("unexpected start tag <" + qname + "> in state " + state);
    }
    protected void unexpectedLeaveElement( String qname ) throws SAXException {
        throw new SAXException("unexpected end tag </" + qname + "> in state " + state);
    }
    protected void unexpectedEnterAttribute( String qname ) throws SAXException {
        throw new SAXException("unexpected attribute " + qname + " in state " + state);
    }
    protected void unexpectedLeaveAttribute( String qname ) throws SAXException {
        throw new SAXException("unexpected end of attribute " + qname + " in state " + state);
    }
    protected void unexpectedText( String s ) throws SAXException {
        throw new SAXException("unexpected text \"" + s.trim() + "\" in state " + state);
    }

    /**
     * Reports an exception thrown while the generated code handled a text.
     */
    protected void handleUnexpectedTextException( String text, RuntimeException e ) throws SAXException {
        throw new SAXException("unexpected text \"" + text + "\" in state " + state, e);
    }

    /**
     * Reports a value that could not be converted from its lexical form.
     */
    public void handleParseConversionException(Exception e) throws SAXException {
        if( e instanceof SAXException )
            throw (SAXException)e;
        throw new SAXException(e.getMessage(), e);
    }

//
//
// handing events to a child / back to the parent
//
//
    private Object unsupported() throws SAXException {
        throw new SAXException("unmarshalling of ADQL XML is not supported");
    }

    protected final Object spawnChildFromEnterElement(Class clazz, int memento, String uri, String local, String qname, Attributes atts)
            throws SAXException {
        return unsupported();
    }
    protected final Object spawnChildFromEnterAttribute(Class clazz, int memento, String uri, String local, String qname)
            throws SAXException {
        return unsupported();
    }
    protected final Object spawnChildFromLeaveElement(Class clazz, int memento, String uri, String local, String qname)
            throws SAXException {
        return unsupported();
    }
    protected final Object spawnChildFromLeaveAttribute(Class clazz, int memento, String uri, String local, String qname)
            throws SAXException {
        return unsupported();
    }
    protected final Object spawnChildFromText(Class clazz, int memento, String value)
            throws SAXException {
        return unsupported();
    }

    protected final void spawnHandlerFromEnterElement(UnmarshallingEventHandler unm, int memento, String uri, String local, String qname, Attributes atts)
            throws SAXException {
        unsupported();
    }
    protected final void spawnHandlerFromEnterAttribute(UnmarshallingEventHandler unm, int memento, String uri, String local, String qname)
            throws SAXException {
        unsupported();
    }
    protected final void spawnHandlerFromLeaveElement(UnmarshallingEventHandler unm, int memento, String uri, String local, String qname)
            throws SAXException {
        unsupported();
    }
    protected final void spawnHandlerFromLeaveAttribute(UnmarshallingEventHandler unm, int memento, String uri, String local, String qname)
            throws SAXException {
        unsupported();
    }
    protected final void spawnHandlerFromText(UnmarshallingEventHandler unm, int memento, String value)
            throws SAXException {
        unsupported();
    }

    protected final void revertToParentFromEnterElement(String uri, String local, String qname, Attributes atts)
            throws SAXException {
        unsupported();
    }
    protected final void revertToParentFromLeaveElement(String uri, String local, String qname)
            throws SAXException {
        unsupported();
    }
    protected final void revertToParentFromEnterAttribute(String uri, String local, String qname)
            throws SAXException {
        unsupported();
    }
    protected final void revertToParentFromLeaveAttribute(String uri, String local, String qname)
            throws SAXException {
        unsupported();
    }
    protected final void revertToParentFromText(String value)
            throws SAXException {
        unsupported();
    }
}
