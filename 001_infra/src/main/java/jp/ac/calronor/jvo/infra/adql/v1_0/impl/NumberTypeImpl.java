/*
 * Represents a numeric literal in an ADQL object tree. It adds no XML content of its own, so both
 * serialization and unmarshalling hand off to LiteralTypeImpl. Parsing runs through the inner
 * Unmarshaller: it passes the first event to the parent's handler, bound to this same object, and
 * then hands the next event back to its own caller. The numeric and string views come from an
 * adaptor, which setAdaptor must install before doubleValue, longValue or toString is called.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import jp.ac.calronor.jvo.infra.adql.adapt.NumberTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.NumberType;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer;

/**
 * The class is abstract, so only subclasses are instantiated, and they all share the static schema
 * fragment below.
 */
public abstract class NumberTypeImpl
    extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.LiteralTypeImpl
    implements NumberType, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    private static final Class PRIMARY_INTERFACE_CLASS() {return NumberType.class;}
    
    /**
     * The fragment is built on the first createRawValidator call and, being static, is then reused
     * by every instance.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    public static final Class version = (jp.ac.calronor.jvo.infra.adql.v1_0.impl.JAXBVersion.class);

    public UnmarshallingEventHandler  createUnmarshaller(UnmarshallingContext context) {

        return new NumberTypeImpl.Unmarshaller(context);
    }

    /**
     * The three serialize methods add nothing and forward to LiteralTypeImpl, so the XML written
     * is exactly the parent's.
     */
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException {

        super.serializeBody(context);
    }

    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException {

        super.serializeAttributes(context);
    }

    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException {

        super.serializeURIs(context);
    }

    public Class getPrimaryInterface() {

        return (NumberType.class);
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {

        // This is lazy initialization: the schema is deserialized once, but each call wraps it in
        // a new REDocumentDeclaration.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    // State 0 hands every event to a fresh child handler; state 1 returns control to the parent.
    public class Unmarshaller
        extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {

            super(context, "");
        }

        /**
         * This constructor lets a caller resume in a chosen state; for example, passing 1 makes
         * the very next event return straight to the parent.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {

            this(context);
            state = startState;
        }

        public Object owner() {

            return (NumberTypeImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException {

            int ___stateSave = state;
            switch (___stateSave) {
                case  0 :
                    // The cast picks LiteralTypeImpl's own Unmarshaller, created on this same
                    // outer object, so the parent's fields are filled in place. The value 1 is the
                    // state this handler moves to once that child finishes.
                    spawnHandlerFromEnterElement((((LiteralTypeImpl) NumberTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                    break;
                case  1 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    break;
                default:
                    // States other than 0 and 1 fall to the base handler's default treatment.
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    break;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException {

            int ___stateSave = state;
            switch (___stateSave) {
                case  0 :
                    spawnHandlerFromLeaveElement((((LiteralTypeImpl) NumberTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    break;
                case  1 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    break;
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    break;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException {

            int ___stateSave = state;
            switch (___stateSave) {
                case  0 :
                    spawnHandlerFromEnterAttribute((((LiteralTypeImpl) NumberTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    break;
                case  1 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    break;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException {

            int ___stateSave = state;
            switch (___stateSave) {
                case  0 :
                    spawnHandlerFromLeaveAttribute((((LiteralTypeImpl) NumberTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    break;
                case  1 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    break;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void handleText(String value)
            throws org.xml.sax.SAXException {

            // Unlike the element and attribute methods, this switch has no default branch, so text
            // in any other state takes no action. A RuntimeException from either branch goes to
            // handleUnexpectedTextException together with the text.
            try {
                int ___stateSave = state;
                switch(___stateSave) {
                    case  0 :
                        spawnHandlerFromText((((LiteralTypeImpl) NumberTypeImpl.this).new Unmarshaller(context)), 1, value);
                        break;
                    case  1 :
                        revertToParentFromText(value);
                        break;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * Keeps a NumberTypeAdapt-typed reference for the numeric accessors below, while still giving
     * the parent the same object through its setAdaptor.
     */
    protected void setAdaptor(NumberTypeAdapt adaptor) {

        this.adaptor = adaptor;
        super.setAdaptor(adaptor);
    }

    private NumberTypeAdapt adaptor;

    /**
     * Each accessor forwards to the adaptor. If setAdaptor has not been called, the field is null
     * and the call throws NullPointerException.
     */
    public double doubleValue() {

        return adaptor.doubleValue();
    }

    public long longValue() {

        return adaptor.longValue();
    }

    /**
     * The text form is the adaptor's rendering, not the XML produced by the serialize methods.
     */
    public String toString() {

        return adaptor.toString();
    }

}
