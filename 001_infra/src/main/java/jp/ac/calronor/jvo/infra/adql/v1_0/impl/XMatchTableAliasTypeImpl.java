/*
 * Implementation of the cross-match table alias element that can be read, written and validated
 * but carries no content of its own. Reading goes through the inner Unmarshaller, whose only
 * defined state hands every event back to the parent handler. Writing emits no attributes,
 * namespaces or body. Validation builds a verifier from a grammar cached in a static field, and
 * toString is delegated to an XMatchTableAliasTypeAdapt.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import jp.ac.calronor.jvo.infra.adql.adapt.XMatchTableAliasTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.XMatchTableAliasType;

public class XMatchTableAliasTypeImpl
    implements jp.ac.calronor.jvo.infra.adql.intr.XMatchTableAliasType, com.sun.xml.bind.JAXBObject, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject
{

    public final static Class version = (jp.ac.calronor.jvo.infra.adql.v1_0.impl.JAXBVersion.class);
    /**
     * Shared by all instances and filled on the first createRawValidator call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (XMatchTableAliasType.class);
    }

    /**
     * Each call returns a new handler bound to this instance, so two unmarshalling runs do not
     * share handler state.
     */
    public jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler createUnmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
        return new jp.ac.calronor.jvo.infra.adql.v1_0.impl.XMatchTableAliasTypeImpl.Unmarshaller(context);
    }

    /**
     * The type has no child content, so nothing is written; the same holds for the two methods
     * below.
     */
    public void serializeBody(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
    }

    public void serializeAttributes(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
    }

    public void serializeURIs(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
    }

    public java.lang.Class getPrimaryInterface() {
        return (XMatchTableAliasType.class);
    }

    /**
     * Builds the grammar on first use and reuses the cached one afterwards; each call still
     * returns a new declaration object.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Event handler with one state, 0. The type has no attributes, children or text, so any event
     * in that state means this element is finished and is passed to the parent handler.
     */
    public class Unmarshaller
        extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
            super(context, "");
        }

        /**
         * Lets a caller resume in a given state instead of 0.
         */
        protected Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Lets the runtime find the object this handler fills in, which is the enclosing instance.
         */
        public Object owner() {
            return XMatchTableAliasTypeImpl.this;
        }

        /**
         * An element start seen in state 0 belongs to the parent, so control reverts and the
         * parent handles the event; any other state falls through to the base class.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException {
            switch (state) {
                case  0 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                default:
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    break;
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            switch (state) {
                case  0 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    break;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            switch (state) {
                case  0 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            switch (state) {
                case  0 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        /**
         * Text in state 0 is likewise handed to the parent. A RuntimeException raised while doing
         * so goes to handleUnexpectedTextException instead of propagating, and in any other state
         * the text is ignored.
         */
        public void handleText(final java.lang.String value)
            throws org.xml.sax.SAXException {
            try {
                switch (state) {
                    case  0 :
                        revertToParentFromText(value);
                        return ;
                    default:
                        break;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }
    /**
     * Created in the field initializer with this, so it exists before toString can be called on
     * the instance.
     */
    private XMatchTableAliasTypeAdapt adaptor = new XMatchTableAliasTypeAdapt(this);

    public String toString() {
        return adaptor.toString();
    }

}
