/*
 * Abstract base for ADQL literals that carries no XML content of its own. Its serialize methods
 * write nothing. From the default state 0, its unmarshaller returns every event to the parent
 * handler. The string value, text rendering, comparison and replacement are all passed to a
 * LiteralTypeAdapt, which subclasses supply through setAdaptor. Until an adaptor is set, every one
 * of those delegating calls throws NullPointerException.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import com.sun.xml.bind.JAXBObject;

import jp.ac.calronor.jvo.infra.adql.adapt.LiteralTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.LiteralType;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public abstract class LiteralTypeImpl implements LiteralType, JAXBObject, 
UnmarshallableObject, 
XMLSerializable, 
ValidatableObject
{

    public static final java.lang.Class version = (jp.ac.calronor.jvo.infra.adql.v1_0.impl.JAXBVersion.class);
    /**
     * Shared by every instance. It is built on the first createRawValidator call and reused after
     * that.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (LiteralType.class);
    }

    /**
     * The new handler consumes nothing in state 0, so the parent handler keeps control of the
     * stream.
     */
    public jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler createUnmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
        return new LiteralTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes no body, because a literal here has no child elements or text of its own.
     */
    public void serializeBody(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeAttributes(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeURIs(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (LiteralType.class);
    }

    /**
     * @return
     *     a newly created validator object
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // Built only when the static cache is empty. Each call still returns a new declaration
        // over the shared grammar.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * The handler has no transitions. It stays in whatever state it started in, which is 0 unless
     * the second constructor sets another.
     */
    public class Unmarshaller
        extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
            super(context, "");
        }

        /**
         * With any state other than 0, elements and attributes go to the base class and text is
         * silently dropped.
         */
        protected Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return (LiteralTypeImpl.this);
        }

        @Override
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // In state 0, each element, attribute and text event is passed back to the parent with
            // the matching revertToParent call.
            switch (state) {
                case  0 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                default:
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
        }

        @Override
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
            }
        }

        @Override
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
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
                case  0 :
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
                switch (state) {
                    case  0 :
                        revertToParentFromText(value);
                        return ;
                    default:
                        // Text that arrives in any state other than 0 is ignored.
                        return ;
                }
            } catch (RuntimeException e) {
                // A RuntimeException raised while reverting is reported together with the text
                // that caused it.
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * Protected so subclasses can install their own adaptor. It must be called before any
     * delegating method is used.
     */
    protected void setAdaptor(LiteralTypeAdapt v) {
        adaptor = v;
    }

    public void replaceWith(String frm) {
        adaptor.replaceWith(frm);
    }

    public String getReplacement() {
        return adaptor.getReplacement();
    }

    /**
     * Null until setAdaptor runs, because nothing in this class assigns it otherwise.
     */
    private LiteralTypeAdapt adaptor;

    /**
     * Returns whatever the adaptor gives back for the string value.
     */
    public String getStringValue() { 
        return adaptor.getStringValue();
    }

    public String toString() {
        return adaptor.toString();
    }

    public String toString(boolean canon) {
        return adaptor.toString(canon);
    }

    /**
     * Returns a boolean, not an ordering, so this is not Comparable.compareTo. All three arguments
     * are passed to the adaptor unchanged.
     */
    public boolean compareTo(LiteralType lit, String value, double factor) {
        return adaptor.compareTo(lit, value, factor);
    }


}
