/*
 * Represents one selection option held as the unqualified string attribute "Option", and converts
 * it to and from XML through the JAXB runtime. Serialization writes only that attribute, with no
 * body and no namespace URIs. The inner Unmarshaller is a small state machine that reads the
 * attribute in one of two ways: it pulls it from the context's pending attributes, or it follows
 * the enter-attribute, text and leave-attribute events. Once the value is taken, it hands control
 * back to the parent handler. Replacement and text rendering are delegated to a
 * SelectionOptionTypeAdapt bound to this instance.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import jp.ac.calronor.jvo.infra.adql.adapt.SelectionOptionTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionOptionType;

/**
 * Type for SelectionOptionType
 * <p>
 * This schema handles Selection Options
 */
public class SelectionOptionTypeImpl implements SelectionOptionType, com.sun.xml.bind.JAXBObject, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject
{
    /**
     * Option value. It is written by setOption and by the unmarshaller's eatText1, and read by
     * getOption and serializeAttributes.
     */
    protected String _Option;
    /**
     * Links this class to the JAXBVersion class of the same package.
     */
    public final static java.lang.Class version = (jp.ac.calronor.jvo.infra.adql.v1_0.impl.JAXBVersion.class);
    /**
     * Parsed schema grammar, shared by all instances and built on the first call to
     * createRawValidator.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {return SelectionOptionType.class;}
    
    public java.lang.String getOption() {
        return _Option;
    }
    
    public void setOption(java.lang.String value) {
        _Option = value;
    }
    
    /**
     * Each call returns a new handler bound to this object, so parsed values land in this
     * instance's _Option.
     */
    public jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler createUnmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
        return new SelectionOptionTypeImpl.Unmarshaller(context);
    }
    
    /**
     * Nothing is written in the element body, since the only content is the Option attribute.
     */
    public void serializeBody(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }
    
    public void serializeAttributes(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The attribute has no namespace, which matches the "" URI the unmarshaller checks for.
        context.startAttribute("", "Option");
        try {
            context.text(((java.lang.String) _Option), "Option");
        } catch (Exception e) {
            // Conversion failures go to the runtime's handler; if that handler returns normally,
            // the attribute is still closed below.
            jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }
    
    public void serializeURIs(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }
    
    public java.lang.Class getPrimaryInterface() {
        return (jp.ac.calronor.jvo.infra.adql.intr.SelectionOptionType.class);
    }
    
    /**
     * The grammar is deserialized only once and cached in schemaFragment; each call wraps it in a
     * new validator declaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
                ""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }
    
    /**
     * States: 0 waits for Option, 1 is inside the attribute, 2 has read its text, and 3 is
     * finished and forwards any further event to the parent handler.
     */
    public class Unmarshaller
        extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {
        
        public Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }
        
        /**
         * Lets a caller resume at a given state, for example 3, instead of the default start
         * state.
         */
        protected Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }
        
        public java.lang.Object owner() {
            return SelectionOptionTypeImpl.this;
        }
        
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case (0):
                        // If the attribute is still pending in the context, it is consumed and
                        // stored here. The loop then re-runs in state 3, so the same event is
                        // passed on to the parent.
                        attIdx = context.getAttribute("", "Option");
                        if (attIdx >= 0) {
                            final java.lang.String vu = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(vu);
                            continue;
                        }
                        break;
                    case (3):
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // Events that no state matches fall through to the base handler.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }
        
        /**
         * Any exception raised while storing the value is routed to the parse-conversion handler.
         */
        private void eatText1(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                (SelectionOptionTypeImpl.this)._Option = ((java.lang.String) value);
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
                    case (0):
                        attIdx = context.getAttribute("", "Option");
                        if (attIdx >= 0) {
                            final java.lang.String vu = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(vu);
                            continue;
                        }
                        break;
                    case (3):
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
                case (0):
                    // Only the unqualified Option attribute moves the handler to state 1; other
                    // attributes go to the base handler.
                    if (("Option" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    }
                    break;
                case (3):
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
                    case (0):
                        attIdx = context.getAttribute("", "Option");
                        if (attIdx >= 0) {
                            final java.lang.String vu = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(vu);
                            continue;
                        }
                        break;
                    // Closing the Option attribute after its text has been read completes the
                    // value.
                    case (2):
                        if (("Option" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case (3):
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }
        
        /**
         * Runtime exceptions thrown while processing text are passed, together with the text, to
         * handleUnexpectedTextException.
         */
        public void handleText(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case (0):
                            attIdx = context.getAttribute("", "Option");
                            if (attIdx >= 0) {
                                final java.lang.String vu = context.eatAttribute(attIdx);
                                state = 3;
                                eatText1(vu);
                                continue;
                            }
                            return ;
                        // Text inside the Option attribute becomes the value, and state 2 then
                        // waits for the attribute to close.
                        case (1):
                            state = 2;
                            eatText1(value);
                            return ;
                        case (3):
                            revertToParentFromText(value);
                            return ;
                        // Text seen in state 2 is ignored.
                        default:
                            return ;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }
        
    }
    
    /**
     * Created along with each instance. A subclass may swap it through setAdaptor, and the four
     * delegating methods below then use the new adaptor.
     */
    private SelectionOptionTypeAdapt adaptor = new SelectionOptionTypeAdapt(this);
    
    protected void setAdaptor(SelectionOptionTypeAdapt adaptor)
    {
        this.adaptor = adaptor;
    }
    
    /**
     * The four methods below hold no logic of their own and return whatever the adaptor gives.
     */
    public void replaceWith(java.lang.String s)
    { adaptor.replaceWith(s); }
    public java.lang.String getReplacement()
    { return adaptor.getReplacement(); }
    public java.lang.String toString()
    { return adaptor.toString(); }
    public java.lang.String toString(boolean appendSemiColon)
    { return adaptor.toString(appendSemiColon); }

}
