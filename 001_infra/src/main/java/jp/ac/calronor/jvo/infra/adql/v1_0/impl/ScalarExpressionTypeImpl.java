/*
 * Represents a scalar-expression item of an ADQL selection as a JAXB-bound object that takes all
 * of its XML content from SelectionItemTypeImpl. Serialization and unmarshalling both pass to the
 * superclass. The three serialize methods call their super versions. The inner Unmarshaller hands
 * the first SAX event to a superclass handler and then gives control back to its parent. The
 * constructor installs a ScalarExpressionTypeAdapt bound to this instance, which is also passed up
 * to the superclass, and toString is answered by that adapter. Validation uses a grammar that is
 * built lazily and shared by every instance.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import jp.ac.calronor.jvo.infra.adql.adapt.ScalarExpressionTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType;

public class ScalarExpressionTypeImpl extends  jp.ac.calronor.jvo.infra.adql.v1_0.impl.SelectionItemTypeImpl
    implements jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType, com.sun.xml.bind.JAXBObject, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject
{

    public final static java.lang.Class version = (JAXBVersion.class);

    /**
     * Returns the same interface class as getPrimaryInterface; both name ScalarExpressionType.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (ScalarExpressionType.class);
    }

    /**
     * Each call builds a fresh handler through the one-argument constructor, so it starts from the
     * base handler's initial state and owns this instance as the object being filled.
     */
    public jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler createUnmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
        return new ScalarExpressionTypeImpl.Unmarshaller(context);
    }

    /**
     * Adds no body of its own, so the body written for a scalar expression is exactly the one
     * SelectionItemTypeImpl writes; attributes and URIs below follow the same rule.
     */
    public void serializeBody(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {

        super.serializeBody(context);

    }

    public void serializeAttributes(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {

        super.serializeAttributes(context);

    }

    public void serializeURIs(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {

        super.serializeURIs(context);

    }

    public java.lang.Class getPrimaryInterface() {
        return (ScalarExpressionType.class);
    }

    /**
     * The grammar is parsed only while schemaFragment is still null and then kept in the static
     * field, so later calls from any instance reuse it; each call still wraps it in a new
     * REDocumentDeclaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Event handler run as a two-state machine: state 0 starts a superclass handler, state 1
     * returns control to the parent handler, and any other state falls to the base class.
     */
    public class Unmarshaller
        extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
            super(context, "");
        }

        /**
         * Lets a caller resume part-way; for example, startState 1 sends the very next event back
         * to the parent without first starting the superclass handler.
         */
        protected Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return (ScalarExpressionTypeImpl.this);
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException {
            int ___state = state;
            switch (___state) {
                case  0 :
                    // The superclass handler is created on this same object through the cast, so
                    // whatever it fills belongs to this instance; 1 is the state this handler
                    // takes up once that handler is done, and the current element event is passed
                    // on to it.
                    spawnHandlerFromEnterElement(((SelectionItemTypeImpl) ScalarExpressionTypeImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                    return ;
                case  1 :
                    // The superclass content is finished, so this element belongs to an enclosing
                    // type and goes back to the parent with its attributes.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                default:
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            int ___state = state;
            switch (___state) {
                case  0 :
                    // Mirrors enterElement for end tags: state 0 starts the superclass handler,
                    // and state 1 hands the event back.
                    spawnHandlerFromLeaveElement(((SelectionItemTypeImpl) ScalarExpressionTypeImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                    return ;
                case  1 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            int ___state = state;
            switch (___state) {
                case  0 :
                    spawnHandlerFromEnterAttribute(((SelectionItemTypeImpl) ScalarExpressionTypeImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                    return ;
                case  1 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            int ___state = state;
            switch (___state) {
                case  0 :
                    spawnHandlerFromLeaveAttribute(((SelectionItemTypeImpl) ScalarExpressionTypeImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                    return ;
                case  1 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException {
            try {
                int ___state = state;
                switch (___state) {
                    case  0 :
                        spawnHandlerFromText(((SelectionItemTypeImpl) ScalarExpressionTypeImpl.this).new Unmarshaller(context), 1, value);
                        return ;
                    case  1 :
                        revertToParentFromText(value);
                        return ;
                    // Text that arrives in any state other than 0 or 1 is dropped without error,
                    // unlike the other events, which fall to the base class.
                    default:
                        return ;
                }
            } catch (java.lang.RuntimeException e) {
                // A RuntimeException raised while handling text, including one from the spawned
                // handler, is passed with the text to handleUnexpectedTextException instead of
                // escaping as is.
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * Shared by all instances; it is null until the first createRawValidator call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;


    public ScalarExpressionTypeImpl() {
        // Calls the overriding setAdaptor below, so a single call stores the adapter here and
        // passes it up to SelectionItemTypeImpl.
        setAdaptor(new ScalarExpressionTypeAdapt(this));
    }

    /**
     * Kept with its concrete type for toString; the superclass receives the same object through
     * super.setAdaptor.
     */
    private ScalarExpressionTypeAdapt adapt;

    /**
     * Both references are updated together, so a replacement adapter changes toString here and
     * whatever the superclass does with its own adapter.
     */
    protected void setAdaptor(ScalarExpressionTypeAdapt adapt)
    {
        this.adapt = adapt;
        super.setAdaptor(adapt);
    }

    public String toString()
    {
        // Needs adapt to be non-null; the constructor ensures this for instances it builds.
        return adapt.toString();
    }

}
