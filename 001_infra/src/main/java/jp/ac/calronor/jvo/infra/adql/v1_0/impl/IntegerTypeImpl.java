/*
 * Holds one ADQL integer as a long, with a flag that records whether it was ever set, on top of
 * the number type it extends. On output, the value goes into an unqualified Value attribute and
 * the parent type adds its own attributes and body. Each serialize pass reports a missing-object
 * error while the flag is still false. On input, the inner state machine takes Value either from
 * the current element's stored attributes or from attribute events, parses it into the field, and
 * then hands later events to the parent type's unmarshaller. The text form comes from an adaptor
 * created in the constructor.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import jp.ac.calronor.jvo.infra.adql.intr.IntegerType;

public class IntegerTypeImpl extends NumberTypeImpl implements IntegerType, com.sun.xml.bind.JAXBObject, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject
{

    /**
     * Becomes true only through setValue or a successful parse in eatText1, because _Value alone
     * cannot tell an unset 0 from a real 0.
     */
    protected boolean has_Value;
    protected long _Value;
    public final static java.lang.Class version = (jp.ac.calronor.jvo.infra.adql.v1_0.impl.JAXBVersion.class);
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return IntegerType.class;
    }

    public long getValue() {
        return _Value;
    }

    public void setValue(long value) {
        _Value = value;
        has_Value = true;
    }

    public jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler createUnmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
        return new IntegerTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The missing value is reported through the serializer rather than thrown here, and the
        // parent's body is written afterwards.
        if (!has_Value) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "Value"));
        }
        super.serializeBody(context);
    }

    public void serializeAttributes(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // If the report returns, the attribute below is still written, carrying the field's
        // default of 0.
        if (!has_Value) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "Value"));
        }
        context.startAttribute("", "Value");
        try {
            // printLong gives the decimal form, so -7 becomes "-7". A conversion failure goes to
            // the runtime Util instead of escaping, and endAttribute still runs.
            context.text(javax.xml.bind.DatatypeConverter.printLong(((long) _Value)), "Value");
        } catch (java.lang.Exception e) {
            jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        // Value must be closed by endAttribute before the parent type starts writing its own
        // attributes.
        super.serializeAttributes(context);
    }

    public void serializeURIs(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        if (!has_Value) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "Value"));
        }
        super.serializeURIs(context);
    }

    public java.lang.Class getPrimaryInterface() {
        return IntegerType.class;
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // Built on the first call and kept in the static field, so every instance shares one
        // grammar.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * State 0 waits for Value. State 1 is inside a Value attribute event, and state 2 has read its
     * text. State 3 has the value and hands off to the parent type's unmarshaller with 4 as the
     * return state. State 4 passes the event back to the parent handler.
     */
    public class Unmarshaller
        extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
            // Five states, 0 to 4, each marked '-', so the base class counts whitespace-only text
            // as ignorable in all of them.
            super(context, "-----");
        }

        protected Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return IntegerTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        // Value may already be among the attributes stored for the current
                        // element. Eating it marks it consumed so it is not seen again, and
                        // continue reruns the switch in state 3.
                        attIdx = context.getAttribute("", "Value");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                            continue;
                        }
                        break;
                    case  3 :
                        // In the runtime base class this hand-off throws a SAXException, so any
                        // event reaching state 3 ends unmarshalling there.
                        spawnHandlerFromEnterElement((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler)(((NumberTypeImpl) IntegerTypeImpl.this).new Unmarshaller(context)))), 4, ___uri, ___local, ___qname, __atts);
                        return ;
                    case  4 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // States 1 and 2, and state 0 without a Value attribute, fall through to the base
                // class, which rejects the start tag.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Whitespace is collapsed before parsing, so " 42 " becomes 42. has_Value is set
                // only after parseLong succeeds.
                IntegerTypeImpl.this._Value = (javax.xml.bind.DatatypeConverter.parseLong(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)));
                IntegerTypeImpl.this.has_Value = true;
            } catch (java.lang.Exception e) {
                // The base class rethrows this as a SAXException, wrapping it if needed.
                handleParseConversionException(e);
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "Value");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                            continue;
                        }
                        break;
                    case  3 :
                        spawnHandlerFromLeaveElement((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler)(((NumberTypeImpl) IntegerTypeImpl.this).new Unmarshaller(context)))), 4, ___uri, ___local, ___qname);
                        return ;
                    case  4 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0 :
                    // The == operator compares references, so this branch matches only when the
                    // context passes the same interned String instances as the literals.
                    if (("Value" == ___local)&&("" == ___uri)) {
                        // State 1 expects the attribute's text next, which handleText parses.
                        state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    spawnHandlerFromEnterAttribute((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler)(((NumberTypeImpl) IntegerTypeImpl.this).new Unmarshaller(context)))), 4, ___uri, ___local, ___qname);
                    return ;
                case  4 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  2 :
                        // Leaving the Value attribute after its text was read completes the value
                        // and moves the machine to state 3.
                        if (("Value" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  0 :
                        attIdx = context.getAttribute("", "Value");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                            continue;
                        }
                        break;
                    case  3 :
                        spawnHandlerFromLeaveAttribute((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler)(((NumberTypeImpl) IntegerTypeImpl.this).new Unmarshaller(context)))), 4, ___uri, ___local, ___qname);
                        return ;
                    case  4 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  1 :
                            // The state moves to 2 before parsing, so leaveAttribute can then
                            // close the Value attribute.
                            state = 2;
                            eatText1(value);
                            return ;
                        case  0 :
                            int attIdx = context.getAttribute("", "Value");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                state = 3;
                                eatText1(v);
                                continue;
                            }
                            // Without a stored Value attribute, text in state 0 is dropped rather
                            // than reported.
                            return ;
                        case  3 :
                            spawnHandlerFromText((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler)(((NumberTypeImpl) IntegerTypeImpl.this).new Unmarshaller(context)))), 4, value);
                            return ;
                        case  4 :
                            revertToParentFromText(value);
                            return ;
                        // State 2 and any unknown state ignore text without error.
                        default:
                            return ;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                // A RuntimeException from any case above becomes a SAXException through the base
                // class.
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * This is the same object that setAdaptor also passes up to the parent type.
     */
    private jp.ac.calronor.jvo.infra.adql.adapt.IntegerTypeAdapt adaptor;
    public IntegerTypeImpl()
    {
	
	this.setAdaptor( new jp.ac.calronor.jvo.infra.adql.adapt.IntegerTypeAdapt(this) );
    }
    protected void setAdaptor( jp.ac.calronor.jvo.infra.adql.adapt.IntegerTypeAdapt adaptor )
    {
	this.adaptor = adaptor;
	// The parent type's setAdaptor receives the same adaptor, so both levels hold one object.
	super.setAdaptor(adaptor);
    }
    
    public String toString()
    {
	// The text form is decided entirely by the adaptor.
	return adaptor.toString();
    }
}
