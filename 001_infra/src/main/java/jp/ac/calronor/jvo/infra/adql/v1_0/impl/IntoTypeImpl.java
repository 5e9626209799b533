/*
 * Holds one table name bound to the TableName element in the ADQL v1.0 namespace, and converts it
 * to and from XML. It also passes replacement and text rendering to an IntoTypeAdapt. The inner
 * Unmarshaller is a four-state machine. In state 0 it waits for the TableName start tag, in state
 * 1 it expects the tag's text, and in state 2 it waits for the end tag. In state 3 it hands every
 * further event back to the parent handler. serializeBody writes the same element back out, using
 * the stored name as its text.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import com.sun.xml.bind.JAXBObject;

import jp.ac.calronor.jvo.infra.adql.intr.IntoType;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class IntoTypeImpl implements IntoType, JAXBObject, 
UnmarshallableObject, 
XMLSerializable, 
ValidatableObject
{

    /**
     * Null until setTableName or the unmarshaller's eatText1 stores a value. serializeBody writes
     * whatever it holds as the element's text.
     */
    protected String _TableName;
    public static final java.lang.Class version = (jp.ac.calronor.jvo.infra.adql.v1_0.impl.JAXBVersion.class);
    /**
     * Static, so every instance shares it. createRawValidator builds it on the first call and
     * reuses it after that.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (IntoType.class);
    }

    public String getTableName() {
        return _TableName;
    }

    public void setTableName(String value) {
        _TableName = value;
    }

    /**
     * The handler is an inner instance tied to this object, so parsed text goes straight into this
     * object's _TableName.
     */
    public jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler createUnmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
        return new IntoTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The element has no attributes or namespace declarations, so both are closed right away,
        // before the text is written.
        context.startElement("http://www.ivoa.net/xml/ADQL/v1.0", "TableName");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // A conversion failure goes to handlePrintConversionException. The element is still
            // closed afterwards by endElement.
            context.text(((String) _TableName), "TableName");
        } catch (java.lang.Exception e) {
            jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * Writes nothing. All of this type's output comes from serializeBody.
     */
    public void serializeAttributes(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeURIs(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (IntoType.class);
    }

    /**
     * @return
     *     a newly created validator object
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // Built only when the cache is empty. Each call still returns a new declaration that wraps
        // the shared grammar.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * An inner class, so eatText1 can write the enclosing instance's field directly.
     */
    public class Unmarshaller
        extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Starts the handler in a given state instead of 0, so parsing can resume partway through
         * the element.
         */
        protected Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return (IntoTypeImpl.this);
        }

        @Override
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // Example: a TableName start tag moves state 0 to 1. The text "t1" moves 1 to 2 and
            // stores "t1". The end tag moves 2 to 3. The next event after that, such as a sibling
            // start tag, is reverted to the parent.
            switch (state) {
                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                case  0 :
                    // Only a TableName tag in the ADQL v1.0 namespace is accepted here. Any other
                    // tag breaks out and falls through to the base class.
                    if (("TableName" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                        // The attributes are pushed here so that popAttributes, when TableName
                        // ends, keeps the context's attribute stack balanced.
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return ;
                    }
                    break;
            }
            // Reached when a start tag arrives in state 1 or 2, or when state 0 sees a tag that
            // does not match.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        @Override
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case  2 :
                    if (("TableName" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        @Override
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // Attributes are only handled here in state 3, by reverting to the parent. In every
            // other state they go to the base class.
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        @Override
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        @Override
        public void handleText(String value)
            throws SAXException
        {
            try {
                // The state moves to 2 before the text is stored, so only the first text event
                // inside the element is kept. Text that arrives in states 0 or 2 is dropped by the
                // default case.
                switch (state) {
                    case  1 :
                        state = 2;
                        eatText1(value);
                        return ;
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                    default:
                        return ;
                }
            } catch (RuntimeException e) {
                // A RuntimeException raised while handling the text is reported together with the
                // text that caused it.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            try {
                _TableName = ((String) value);
            } catch (java.lang.Exception e) {
                // Any exception raised while storing the value is passed to
                // handleParseConversionException.
                handleParseConversionException(e);
            }
        }

    }

    /**
     * The adaptor is created with this instance when the object is constructed. Until setAdaptor
     * replaces it, it serves replaceWith, getReplacement and both toString methods.
     */
    private jp.ac.calronor.jvo.infra.adql.adapt.IntoTypeAdapt adaptor = new jp.ac.calronor.jvo.infra.adql.adapt.IntoTypeAdapt(this);

    /**
     * Every delegating method below uses whichever adaptor is current. Passing null makes those
     * calls throw NullPointerException.
     */
    protected void setAdaptor(jp.ac.calronor.jvo.infra.adql.adapt.IntoTypeAdapt v) {
        adaptor = v;
    }

    public void replaceWith(String frm) {
        adaptor.replaceWith(frm);
    }

    public String getReplacement() {
        return adaptor.getReplacement();
    }

    public String toString() {
        return adaptor.toString();
    }

    public String toString(boolean canon) {
        return adaptor.toString(canon);
    }

}
