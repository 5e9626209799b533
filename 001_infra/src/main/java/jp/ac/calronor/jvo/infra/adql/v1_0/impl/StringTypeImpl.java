/*
 * Holds one string Value for an ADQL literal, writes it out as an XML attribute named Value and
 * reads it back through an inner event-driven state machine. When unmarshalling, the Unmarshaller
 * takes Value either from the attributes still pending in the context or from separate attribute
 * events, stores it in _Value, then passes the remaining events to LiteralTypeImpl's handler and
 * finally returns control to its parent handler. Serialization writes the Value attribute first
 * and then delegates to the superclass. The constructor installs a StringTypeAdapt that is shared
 * with the superclass and answers toString.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

public class StringTypeImpl extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.LiteralTypeImpl implements jp.ac.calronor.jvo.infra.adql.intr.StringType, com.sun.xml.bind.JAXBObject, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject
{

    /**
     * Stays null until setValue or the unmarshaller assigns it; serializeAttributes reads it
     * through getValue, while eatText1 writes it directly.
     */
    protected java.lang.String _Value;
    public final static java.lang.Class version = (jp.ac.calronor.jvo.infra.adql.v1_0.impl.JAXBVersion.class);
    /**
     * Static, so one grammar is shared by every instance; it stays null until the first
     * createRawValidator call loads it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Returns the same interface class as getPrimaryInterface.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (jp.ac.calronor.jvo.infra.adql.intr.StringType.class);
    }

    /**
     * Getter method for the Value attribute.
     *
     */
    public String getValue() {
        return _Value;
    }

    /**
     * Setter method for the Value attribute.
     *
     */
    public void setValue(java.lang.String _Value) {
        this._Value = _Value;
    }

    /**
     * Each call builds a fresh handler bound to this object, so one instance can be filled by
     * several unmarshalling passes, and each pass overwrites _Value.
     */
    public jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler createUnmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
        return new jp.ac.calronor.jvo.infra.adql.v1_0.impl.StringTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The type has no body content of its own, so only the superclass contributes here.
        super.serializeBody(context);
    }

    public void serializeAttributes(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The own attribute is written before the superclass attributes; a failure while
        // converting the text goes to handlePrintConversionException, and endAttribute still runs
        // afterwards.
        context.startAttribute("", "Value");
        try {
            context.text(getValue(), "Value");
        } catch (java.lang.Exception e) {
            jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        super.serializeAttributes(context);
    }

    public void serializeURIs(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        super.serializeURIs(context);
    }

    public java.lang.Class getPrimaryInterface() {
        return (jp.ac.calronor.jvo.infra.adql.intr.StringType.class);
    }

    /**
     * The grammar is deserialized once and cached in the static field, but every call wraps it in
     * a new REDocumentDeclaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    // States: 0 = expecting the Value attribute, 1 = inside it, 2 = after its text,
    // 3 = hand over to a child handler, 4 = return to the parent handler.
    public class Unmarshaller
        extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
            super(context, "-----");
        }

        /**
         * Lets a handler begin partway through the state machine instead of at the base-class
         * default, for example directly at state 3.
         */
        protected Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            // Reports the enclosing StringTypeImpl as the object this handler fills.
            return (jp.ac.calronor.jvo.infra.adql.v1_0.impl.StringTypeImpl.this);
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case 0:
                        // If Value is still among the context's pending attributes, it is
                        // consumed, so it is not delivered again, then stored, and the loop
                        // replays this same event in state 3. Example: for an element carrying
                        // Value="abc", state 0 finds the index, _Value becomes "abc", state
                        // becomes 3, and the superclass handler is spawned.
                        attIdx = context.getAttribute("", "Value");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                            continue;
                        }
                        break;
                    case 3:
                        // Return state 4 means that once the LiteralTypeImpl handler finishes, the
                        // next event arriving here is handed back to the parent.
                        spawnHandlerFromEnterElement((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.LiteralTypeImpl) jp.ac.calronor.jvo.infra.adql.v1_0.impl.StringTypeImpl.this).new Unmarshaller(context)), 4, ___uri, ___local, ___qname, __atts);
                        return ;
                    case 4:
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        break;
                }
                // Reached when state 0 finds no Value attribute, and for states 1 and 2, where an
                // element is not expected; the base class decides how to report it.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // A plain assignment; the catch sends any failure to
                // handleParseConversionException, which keeps the same shape as other conversions.
                _Value = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case 0:
                        // The same lookup on leaving an element lets an element that has
                        // attributes but no child content still pick up Value before the handler
                        // moves on.
                        attIdx = context.getAttribute("", "Value");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                            continue;
                        }
                        break;
                    case 3:
                        spawnHandlerFromLeaveElement((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.LiteralTypeImpl) jp.ac.calronor.jvo.infra.adql.v1_0.impl.StringTypeImpl.this).new Unmarshaller(context)), 4, ___uri, ___local, ___qname);
                        return ;
                    case 4:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case 0:
                    // The names are compared with ==, so a match needs the exact same String
                    // instances as these literals, not just equal text.
                    if (("Value" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    }
                    break;
                case 3:
                    // Once Value has been consumed, any further attribute belongs to the
                    // superclass handler, which runs until it hands back in state 4.
                    spawnHandlerFromEnterAttribute((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.LiteralTypeImpl) jp.ac.calronor.jvo.infra.adql.v1_0.impl.StringTypeImpl.this).new Unmarshaller(context)), 4, ___uri, ___local, ___qname);
                    return ;
                case 4:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case 0:
                        attIdx = context.getAttribute("", "Value");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                            continue;
                        }
                        break;
                    case 2:
                        // Closing the Value attribute after its text has been read (state 2) moves
                        // to state 3; the handler then spawns the superclass handler on the next
                        // event, not on this one.
                        if (("Value" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case 3:
                        spawnHandlerFromLeaveAttribute((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.LiteralTypeImpl) jp.ac.calronor.jvo.infra.adql.v1_0.impl.StringTypeImpl.this).new Unmarshaller(context)), 4, ___uri, ___local, ___qname);
                        return ;
                    case 4:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            try {
                while (true) {
                    switch (state) {
                        case 0:
                            // Text that arrives before any Value is found is dropped by the return
                            // below, rather than passed to the base class.
                            attIdx = context.getAttribute("", "Value");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                state = 3;
                                eatText1(v);
                                continue;
                            }
                            return ;
                        case 1:
                            // Text inside the Value attribute becomes the value; moving to state 2
                            // makes leaveAttribute expect the closing of Value next.
                            state = 2;
                            eatText1(value);
                            return ;
                        case 3:
                            spawnHandlerFromText((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.LiteralTypeImpl) jp.ac.calronor.jvo.infra.adql.v1_0.impl.StringTypeImpl.this).new Unmarshaller(context)), 4, value);
                            return ;
                        case 4:
                            revertToParentFromText(value);
                            return ;
                        default:
                            // Text arriving in state 2, after the value has been read, is ignored.
                            return ;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                // Runtime failures from any branch, including ones raised by spawned handlers, are
                // reported together with the text that caused them.
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * Keeps a reference typed as StringTypeAdapt for toString, and passes the same object up so
     * both class levels use one adapter.
     */
    protected void setAdaptor(jp.ac.calronor.jvo.infra.adql.adapt.StringTypeAdapt adapter) {
        this.adapter = adapter;
        super.setAdaptor(adapter);
    }

    private jp.ac.calronor.jvo.infra.adql.adapt.StringTypeAdapt adapter;

    public StringTypeImpl() {
        // Every instance gets its own adapter built around itself, which is why toString can rely
        // on the field being set.
        setAdaptor(new jp.ac.calronor.jvo.infra.adql.adapt.StringTypeAdapt(this));
    }

    public String toString() {
        // The string form comes entirely from the adapter, not from _Value directly.
        return adapter.toString();
    }

}
