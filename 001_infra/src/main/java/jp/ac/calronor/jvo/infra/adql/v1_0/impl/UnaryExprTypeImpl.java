/*
 * Holds a unary expression, an operator string plus one scalar operand, and lets it be written to
 * and read from XML in the ADQL v1.0 namespace. Writing goes through serializeAttributes, which
 * emits Oper as an unqualified attribute ahead of the inherited attributes, and serializeBody,
 * which emits the inherited content and then a single Arg child, tagged with xsi:type when the
 * operand is a subtype. Reading is done by the inner Unmarshaller, a state machine driven by
 * SAX-style events. It fills _Oper, lets the superclass handler consume the inherited content, and
 * then builds _Arg from the Arg element. The text form is delegated to the adaptor object that the
 * constructor installs.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import jp.ac.calronor.jvo.infra.adql.adapt.UnaryExprTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.UnaryExprType;

/**
 * Extends the base scalar expression class, so inherited fields and their serialization come
 * first, and adds the operator and operand on top.
 */
public class UnaryExprTypeImpl
    extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl
    implements UnaryExprType, com.sun.xml.bind.JAXBObject, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject
{

    /**
     * Operator text, set either by setOper or by eatText1 during reading, and written out as the
     * Oper attribute.
     */
    protected java.lang.String _Oper;
    /**
     * Operand, which may be any ScalarExpressionType implementation; its runtime primary interface
     * decides whether serializeBody adds xsi:type.
     */
    protected jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType _Arg;
    public final static java.lang.Class version = (jp.ac.calronor.jvo.infra.adql.v1_0.impl.JAXBVersion.class);
    /**
     * Validation grammar shared by all instances, built on the first createRawValidator call and
     * reused afterwards.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return UnaryExprType.class;
    }

    /**
     * Gets the value of the oper property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String }
     *     
     */
    public java.lang.String getOper() {
        return _Oper;
    }

    /**
     * Sets the value of the oper property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String }
     *     
     */
    public void setOper(java.lang.String value) {
        _Oper = value;
    }

    /**
     * Gets the value of the arg property.
     * 
     * @return
     *     possible object is
     *     {@link jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType }
     *     
     */
    public jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType getArg() {
        return _Arg;
    }

    /**
     * Sets the value of the arg property.
     * 
     * @param value
     *     allowed object is
     *     {@link jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType }
     *     
     */
    public void setArg(jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType value) {
        _Arg = value;
    }

    /**
     * Binds the new handler to this instance, so parsed values land in this object's fields.
     */
    public jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler createUnmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
        return new jp.ac.calronor.jvo.infra.adql.v1_0.impl.UnaryExprTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Inherited content goes first, so the Arg element always follows it in the output.
        super.serializeBody(context);
        context.startElement("http://www.ivoa.net/xml/ADQL/v1.0", "Arg");
        // When the operand reports ScalarExpressionType as its primary interface, no type tag is
        // needed; a UnaryExprTypeImpl operand reports UnaryExprType, so the namespaces are
        // declared here and xsi:type is written below.
        if ((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject) com.sun.xml.bind.ProxyGroup.blindWrap(_Arg, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject.class, null)).getPrimaryInterface() != ScalarExpressionType.class)) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
            // The type's own namespace is declared as well, so that printQName can find a prefix
            // for the type name when it writes xsi:type.
            context.getNamespaceContext().declareNamespace(Table.reverseLookup0(_Arg).getNamespaceURI(), Table.reverseLookup0(_Arg).getPrefix(), false);
        }
        // Namespace declarations the operand itself needs must be added before endNamespaceDecls
        // closes the declaration phase.
        context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Arg), "Arg");
        context.endNamespaceDecls();
        // The same test is repeated because attributes may only be started after
        // endNamespaceDecls.
        if ((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject) com.sun.xml.bind.ProxyGroup.blindWrap(_Arg, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject.class, null)).getPrimaryInterface() != ScalarExpressionType.class)) {
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            context.text(javax.xml.bind.DatatypeConverter.printQName(Table.reverseLookup0(_Arg), context.getNamespaceContext()), "Arg");
            context.endAttribute();
        }
        // The operand's own attributes follow xsi:type, and its body is written only after
        // endAttributes.
        context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Arg), "Arg");
        context.endAttributes();
        context.childAsBody(((com.sun.xml.bind.JAXBObject) _Arg), "Arg");
        context.endElement();
    }

    public void serializeAttributes(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The empty namespace URI makes Oper an unqualified attribute; a conversion failure goes
        // to Util.handlePrintConversionException together with this object and the serializer
        // instead of propagating directly.
        context.startAttribute("", "Oper");
        try {
            context.text(((java.lang.String) _Oper), "Oper");
        } catch (java.lang.Exception e) {
            jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        // Inherited attributes are written after Oper, on the same element.
        super.serializeAttributes(context);
    }

    /**
     * This type adds no namespace URIs of its own, so only the superclass's are emitted.
     */
    public void serializeURIs(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        super.serializeURIs(context);
    }

    /**
     * An owner that serializes this object the way serializeBody treats _Arg sees UnaryExprType
     * here and not ScalarExpressionType, so it writes xsi:type for it.
     */
    public java.lang.Class getPrimaryInterface() {
        return (UnaryExprType.class);
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is deserialized lazily, only the first time a validator is requested.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                "");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * State machine for reading: 0 waits for Oper, 1 is inside the Oper attribute, 2 waits for its
     * end, 3 passes inherited content to the superclass handler, which hands back in 4, 4 expects
     * the Arg start tag, 5 creates the operand, 6 waits for the Arg end tag, and 7 returns control
     * to the parent.
     */
    public class Unmarshaller
        extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
            super(context, "--------");
        }

        /**
         * Lets a caller resume reading at a chosen state instead of the one the other constructor
         * leaves.
         */
        protected Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * State 3 casts this enclosing instance to ScalarExpressionTypeImpl to create the
         * superclass's handler, so inherited fields are filled on this same object.
         */
        public Object owner() {
            return jp.ac.calronor.jvo.infra.adql.v1_0.impl.UnaryExprTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            // The loop lets case 0 change the state and re-dispatch the same event with continue;
            // any break falls through to super.enterElement.
            while (true) {
                switch (state) {
                    // In state 7 this element is complete, so the event belongs to the parent
                    // handler.
                    case  7:
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    case  5:
                        {
                            // An xsi:type on Arg picks a specific operand class; the child handler
                            // returns control in state 6.
                            java.lang.Class child = this.lookup2();
                            if (child!= null) {
                                _Arg = ((jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType) spawnChildFromEnterElement(child, 6, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                        }
                        // Without xsi:type, the operand is built as the base
                        // ScalarExpressionTypeImpl.
                        _Arg = ((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl) spawnChildFromEnterElement((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl.class), 6, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  4:
                        // Names are compared by reference with ==, so this matches only when the
                        // incoming strings are the same instances as these literals.
                        if ((("Arg" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri))) {
                            // The Arg element's attributes are pushed so lookup2 and the operand's
                            // handler can read them; state 6 pops them at the end tag.
                            context.pushAttributes(__atts, false);
                            state = 5;
                            return ;
                        }
                        break;
                    case  0:
                        // Oper may already sit among the attributes held by the context. For
                        // example, with Oper="-" the value is taken, _Oper becomes "-", and the
                        // state jumps to 3, where the same event is dispatched again.
                        attIdx = context.getAttribute("", "Oper");
                        if (attIdx >= 0) {
                            final java.lang.String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                            continue;
                        }
                        break;
                    case  3:
                        // The superclass handler consumes the inherited content and gives control
                        // back in state 4.
                        spawnHandlerFromEnterElement((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl) owner()).new Unmarshaller(context)), 4, ___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores the parsed operator on the enclosing object; any failure is routed to
         * handleParseConversionException.
         */
        private void eatText1(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                jp.ac.calronor.jvo.infra.adql.v1_0.impl.UnaryExprTypeImpl.this._Oper = ((java.lang.String)((java.lang.String) value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Returns null when Arg carries no xsi:type. Otherwise it takes the attribute and resolves
         * its value to a class through Table.lookup0, which also receives the context.
         */
        private java.lang.Class lookup2()
            throws org.xml.sax.SAXException
        {
            final int idx1 = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            if (idx1 >= 0) {
                final java.lang.String value = context.eatAttribute(idx1);
                return ((java.lang.Class) jp.ac.calronor.jvo.infra.adql.v1_0.impl.Table.lookup0(value, context));
            }
            return null;
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  7:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    case  6:
                        // On the matching Arg end tag, the attributes pushed at entry are popped
                        // and the state moves to 7.
                        if ((("Arg" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri))) {
                            context.popAttributes();
                            state = 7;
                            return ;
                        }
                        break;
                    case  5:
                        {
                            // An Arg that closes without a child element still gets its operand,
                            // created here from the end-tag event.
                            java.lang.Class child = this.lookup2();
                            if (child!= null) {
                                _Arg = ((jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType) spawnChildFromLeaveElement(child, 6, ___uri, ___local, ___qname));
                                return ;
                            }
                        }
                        _Arg = ((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl) spawnChildFromLeaveElement((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl.class), 6, ___uri, ___local, ___qname));
                        return ;
                    case  3:
                        spawnHandlerFromLeaveElement((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl) owner()).new Unmarshaller(context)), 4, ___uri, ___local, ___qname);
                        return ;
                    case  0:
                        attIdx = context.getAttribute("", "Oper");
                        if (attIdx >= 0) {
                            final java.lang.String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                            continue;
                        }
                        break;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  7:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                case  5:
                    // Unlike the element and text paths, this path does not consult xsi:type and
                    // always creates the base class.
                    _Arg = ((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl) spawnChildFromEnterAttribute((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl.class), 6, ___uri, ___local, ___qname));
                    return ;
                case  3:
                    spawnHandlerFromEnterAttribute((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl) owner()).new Unmarshaller(context)), 4, ___uri, ___local, ___qname);
                    return ;
                case  0:
                    // When Oper arrives as an attribute event, its value comes through handleText
                    // in state 1, and leaveAttribute in state 2 then moves on to 3.
                    if (("Oper" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    }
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
                    case  7:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  5:
                        _Arg = ((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl) spawnChildFromLeaveAttribute((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl.class), 6, ___uri, ___local, ___qname));
                        return ;
                    case  3:
                        spawnHandlerFromLeaveAttribute((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl) owner()).new Unmarshaller(context)), 4, ___uri, ___local, ___qname);
                        return ;
                    case  2:
                        // This closes the Oper attribute; the following events go to the
                        // superclass handler in state 3.
                        if (("Oper" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  0:
                        attIdx = context.getAttribute("", "Oper");
                        if (attIdx >= 0) {
                            final java.lang.String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                            continue;
                        }
                        break;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Runtime exceptions raised while processing text are passed to
         * handleUnexpectedTextException together with the text.
         */
        public void handleText(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  7:
                            revertToParentFromText(value);
                            return;
                        case  5:
                            {
                                java.lang.Class child = this.lookup2();
                                if (child!= null) {
                                    _Arg = ((jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType) spawnChildFromText(child, 6, value));
                                    return ;
                                }
                            }
                            _Arg = ((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl) spawnChildFromText((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl.class), 6, value));
                            return ;
                        case  3:
                            spawnHandlerFromText((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl) owner()).new Unmarshaller(context)), 4, value);
                            return ;
                        // Text read inside the Oper attribute becomes the operator; state 2 then
                        // waits for the attribute to end.
                        case  1:
                            state = 2;
                            eatText1(value);
                            return ;
                        case  0:
                            attIdx = context.getAttribute("", "Oper");
                            if (attIdx >= 0) {
                                final java.lang.String v = context.eatAttribute(attIdx);
                                state = 3;
                                eatText1(v);
                                continue;
                            }
                            break;
                    }
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

	/**
	 * Adaptor that supplies this object's string form; the constructor sets it.
	 */
	private UnaryExprTypeAdapt adapt;
    
    public UnaryExprTypeImpl() {
    	// Each new instance gets an adaptor wrapping itself before any other use.
    	setAdaptor(new UnaryExprTypeAdapt(this));
    }
    
    /**
     * Keeps the adaptor here for toString and also hands it to the superclass, so both levels
     * share one adaptor.
     */
    protected void setAdaptor(UnaryExprTypeAdapt adapt) {
    	this.adapt = adapt;
    	super.setAdaptor(adapt);
    }

    /**
     * The text form depends entirely on UnaryExprTypeAdapt, which is built around this object.
     */
    public String toString() {
       return adapt.toString();
    }

}
