/*
 * Holds an ADQL atom, a literal value with an optional unit, as an object that can be read from
 * and written to XML in the ADQL v1.0 namespace and that answers numeric, string and comparison
 * queries. serializeBody writes the inherited scalar-expression content first, then a Literal
 * element, then a Unit element when a unit is set. It adds an xsi:type attribute to Literal when
 * the literal's class is a subtype. The inner Unmarshaller is a state machine driven by SAX-style
 * events that fills _Literal and _Unit in that same order. Value queries and toString all go
 * through the AtomTypeAdapt held in adapt.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import jp.ac.calronor.jvo.infra.adql.adapt.AtomTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.AtomType;

public class AtomTypeImpl extends ScalarExpressionTypeImpl implements jp.ac.calronor.jvo.infra.adql.intr.AtomType, com.sun.xml.bind.JAXBObject, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject
{

    /**
     * Unit text. When it is null no Unit element is written, and when parsing it is set from the
     * raw element text without any conversion.
     */
    protected java.lang.String _Unit;
    /**
     * The atom's literal value. serializeBody dereferences it unconditionally, so it must be set
     * before this object is serialized.
     */
    protected jp.ac.calronor.jvo.infra.adql.intr.LiteralType _Literal;
    /**
     * Ties this class to the JAXBVersion class of the same package.
     */
    public final static java.lang.Class version = (jp.ac.calronor.jvo.infra.adql.v1_0.impl.JAXBVersion.class);
    /**
     * Static, so the grammar is built once on the first createRawValidator call and then shared by
     * every instance.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Adaptor that computes values for this atom. The field initializer creates it around this
     * instance, and the constructor then also hands it to the superclass.
     */
    private jp.ac.calronor.jvo.infra.adql.adapt.AtomTypeAdapt adapt = new jp.ac.calronor.jvo.infra.adql.adapt.AtomTypeAdapt(this);

    /**
     * Returns the same interface that getPrimaryInterface reports.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return jp.ac.calronor.jvo.infra.adql.intr.AtomType.class;
    }

    public java.lang.String getUnit() {
        return _Unit;
    }

    public void setUnit(java.lang.String value) {
        _Unit = value;
    }

    public jp.ac.calronor.jvo.infra.adql.intr.LiteralType getLiteral() {
        return _Literal;
    }

    public void setLiteral(jp.ac.calronor.jvo.infra.adql.intr.LiteralType value) {
        _Literal = value;
    }

    /**
     * Creates a new unmarshaller
     */
    public jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler createUnmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
        // Each call gives a fresh handler bound to this instance, so parsed values land in this
        // object's fields.
        return new jp.ac.calronor.jvo.infra.adql.v1_0.impl.AtomTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Inherited content is written first, matching the unmarshaller, which lets the superclass
        // handler consume events before it looks for Literal.
        super.serializeBody(context);
        context.startElement("http://www.ivoa.net/xml/ADQL/v1.0", "Literal");
        // A primary interface other than exactly LiteralType means a subtype. In that case the xsi
        // namespace and the namespace of the subtype's XML type name are declared here, because
        // declarations must come before endNamespaceDecls.
        if (((jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject) com.sun.xml.bind.ProxyGroup.blindWrap(_Literal, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject.class, null)).getPrimaryInterface() != jp.ac.calronor.jvo.infra.adql.intr.LiteralType.class) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
            context.getNamespaceContext().declareNamespace(jp.ac.calronor.jvo.infra.adql.v1_0.impl.Table.reverseLookup0(_Literal).getNamespaceURI(), jp.ac.calronor.jvo.infra.adql.v1_0.impl.Table.reverseLookup0(_Literal).getPrefix(), false);
        }
        // Lets the literal add its own namespace declarations before the declaration phase is
        // closed.
        context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Literal), "Literal");
        context.endNamespaceDecls();
        // Same subtype test as above. This writes xsi:type as the type's QName so that lookup1 can
        // rebuild the right literal class when the XML is read back.
        if (((jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject) com.sun.xml.bind.ProxyGroup.blindWrap(_Literal, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject.class, null)).getPrimaryInterface() != jp.ac.calronor.jvo.infra.adql.intr.LiteralType.class) {
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            context.text(javax.xml.bind.DatatypeConverter.printQName(jp.ac.calronor.jvo.infra.adql.v1_0.impl.Table.reverseLookup0(_Literal), context.getNamespaceContext()), "Literal");
            context.endAttribute();
        }
        // The child's attribute phase and then its body phase follow, each closed in the order the
        // serializer expects.
        context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Literal), "Literal");
        context.endAttributes();
        context.childAsBody(((com.sun.xml.bind.JAXBObject) _Literal), "Literal");
        context.endElement();
        // Unit is optional. When nothing is written here, the unmarshaller goes from state 4
        // straight to state 7.
        if (_Unit != null) {
            context.startElement("http://www.ivoa.net/xml/ADQL/v1.0", "Unit");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Unit, "Unit");
            } catch (java.lang.Exception e) {
                // A failure turning the unit into text goes to the runtime's print-conversion
                // handler instead of escaping directly.
                jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    public void serializeAttributes(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        super.serializeAttributes(context);
    }

    public void serializeURIs(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        super.serializeURIs(context);
    }

    /**
     * Reports the interface rather than the implementation class. serializeBody uses the same kind
     * of check on its literal to decide whether xsi:type is needed.
     */
    public java.lang.Class getPrimaryInterface() {
        return (jp.ac.calronor.jvo.infra.adql.intr.AtomType.class);
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // Built only on first use; later calls reuse it and only create a new declaration object.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States are 0 inherited content, 1 expecting Literal start, 2 inside Literal, 3 literal child
     * finished, 4 optional Unit, 5 inside Unit, 6 waiting for Unit end, and 7 done, which hands
     * events back to the parent.
     */
    public class Unmarshaller
        extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
            super(context, "--------");
        }

        /**
         * Starts at the given state instead of 0, so parsing can resume partway through the
         * element.
         */
        protected Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            // The enclosing atom is the object that receives the parsed values.
            return jp.ac.calronor.jvo.infra.adql.v1_0.impl.AtomTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // Cases that change state and then continue re-dispatch the same event in the new
            // state. The other cases either return or fall through to the base handler.
            while (true) {
                switch (state) {
                    case  0 :
                        // State 0 hands the event to the superclass's unmarshaller to read
                        // inherited content. When that handler finishes, parsing resumes at state
                        // 1.
                        spawnHandlerFromEnterElement((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl) AtomTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                        return;
                    case  1 :
                        // The == comparison matches only when the names arrive as the same
                        // interned String instances as these literals.
                        if (("Literal" == ___local) && ("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                            // Saves Literal's attributes so that lookup1 can read xsi:type in
                            // state 2. They are popped at Literal's end tag in state 3.
                            context.pushAttributes(__atts, false);
                            state = 2;
                            return;
                        }
                        break;
                    case  2 :
                    {
                        // An xsi:type attribute selects whatever class Table.lookup0 maps that
                        // name to. Without one, the default LiteralTypeImpl is used. Either way
                        // the child handler consumes the Literal content, and state becomes 3 when
                        // it returns.
                        java.lang.Class child1 = lookup1();
                        if (child1 != null) {
                            _Literal = ((jp.ac.calronor.jvo.infra.adql.intr.LiteralType) spawnChildFromEnterElement(child1, 3, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        _Literal = ((jp.ac.calronor.jvo.infra.adql.v1_0.impl.LiteralTypeImpl) spawnChildFromEnterElement(jp.ac.calronor.jvo.infra.adql.v1_0.impl.LiteralTypeImpl.class, 3, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    case  4 :
                        // Unit is optional after Literal.
                        if (("Unit" == ___local) && ("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 5;
                            return;
                        }
                        // Any other element means this atom has ended. State becomes 7 and the
                        // same event is re-dispatched, so the parent handler receives it.
                        state = 7;
                        continue;
                    case  7 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    default:
                        break;
                }
                // Events not matched above, such as a non-Literal element in state 1, go to the
                // base handler.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        /**
         * Returns the class named by xsi:type among Literal's pushed attributes, or null when
         * there is no such attribute.
         */
        private java.lang.Class lookup1()
            throws org.xml.sax.SAXException
        {
            int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            if (idx >= 0) {
                return jp.ac.calronor.jvo.infra.adql.v1_0.impl.Table.lookup0(context.eatAttribute(idx), context);
            }
            return null;
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        spawnHandlerFromLeaveElement((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl) AtomTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        return;
                    case  2 :
                    {
                        // Literal's end tag arriving while still in state 2 means it had no
                        // content events. The child object is still created here, using the same
                        // xsi:type choice.
                        java.lang.Class child1 = lookup1();
                        if (child1 != null) {
                            _Literal = ((jp.ac.calronor.jvo.infra.adql.intr.LiteralType) spawnChildFromLeaveElement(child1, 3, ___uri, ___local, ___qname));
                            return;
                        }
                        _Literal = ((jp.ac.calronor.jvo.infra.adql.v1_0.impl.LiteralTypeImpl) spawnChildFromLeaveElement(jp.ac.calronor.jvo.infra.adql.v1_0.impl.LiteralTypeImpl.class, 3, ___uri, ___local, ___qname));
                        return;
                    }
                    case  3 :
                        // End of Literal restores the attribute stack and moves on to the optional
                        // Unit.
                        if (("Literal" == ___local) && ("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                            context.popAttributes();
                            state = 4;
                            return;
                        }
                        break;
                    case  4 :
                        // The enclosing element ended without a Unit, so parsing finishes and the
                        // event is re-dispatched in state 7.
                        state = 7;
                        continue;
                    case  6 :
                        // End of Unit after its text has been stored in state 5.
                        if (("Unit" == ___local) && ("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                            context.popAttributes();
                            state = 7;
                            return;
                        }
                        break;
                    case  7 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        spawnHandlerFromEnterAttribute((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl) AtomTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        return;
                    case  2 :
                        // Attributes inside Literal create the child directly as LiteralTypeImpl,
                        // with no xsi:type lookup.
                        _Literal = ((jp.ac.calronor.jvo.infra.adql.v1_0.impl.LiteralTypeImpl) spawnChildFromEnterAttribute(jp.ac.calronor.jvo.infra.adql.v1_0.impl.LiteralTypeImpl.class, 3, ___uri, ___local, ___qname));
                        return;
                    case  4 :
                        state = 7;
                        continue;
                    case  7 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return;
                }
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        spawnHandlerFromLeaveAttribute((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl) AtomTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        return;
                    case  2 :
                        _Literal = ((jp.ac.calronor.jvo.infra.adql.v1_0.impl.LiteralTypeImpl) spawnChildFromLeaveAttribute(jp.ac.calronor.jvo.infra.adql.v1_0.impl.LiteralTypeImpl.class, 3, ___uri, ___local, ___qname));
                        return;
                    case  4 :
                        state = 7;
                        continue;
                    case  7 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return;
                }
            }
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            // A RuntimeException raised while handling text is passed to
            // handleUnexpectedTextException instead of propagating.
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            spawnHandlerFromText((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl) AtomTypeImpl.this).new Unmarshaller(context)), 1, value);
                            return;
                        case  2 :
                        {
                            java.lang.Class child1 = lookup1();
                            if (child1 != null) {
                                _Literal = ((jp.ac.calronor.jvo.infra.adql.intr.LiteralType) spawnChildFromText(child1, 3, value));
                                return;
                            }
                            _Literal = ((jp.ac.calronor.jvo.infra.adql.v1_0.impl.LiteralTypeImpl) spawnChildFromText(jp.ac.calronor.jvo.infra.adql.v1_0.impl.LiteralTypeImpl.class, 3, value));
                            return;
                        }
                        case  4 :
                            state = 7;
                            continue;
                        case  5 :
                            // State moves to 6 before the text is stored, so Unit's end tag is
                            // expected next even if storing fails.
                            state = 6;
                            eatText2(value);
                            return;
                        case  7 :
                            revertToParentFromText(value);
                            return;
                        default:
                            // Text in any other state, for example whitespace between elements in
                            // state 1 or 3, is dropped silently.
                            return;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * The unit is kept as the exact text received, with no parsing.
         */
        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Unit = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    	/**
    	 * The adapt field initializer has already run before this body. setAdaptor stores that
    	 * adaptor again and passes it to ScalarExpressionTypeImpl's setAdaptor.
    	 */
    	public AtomTypeImpl() {
    		this.setAdaptor(adapt);
    	}
    	
    	/**
    	 * Keeps a typed reference for the delegating methods below and registers the same adaptor
    	 * with the superclass.
    	 */
    	protected void setAdaptor(AtomTypeAdapt adaptor) {
    		this.adapt = adaptor;
    		super.setAdaptor(adaptor);
    		
    	}
    	
    	/**
    	 * Each value method below only forwards to adapt, so the conversion rules live in
    	 * AtomTypeAdapt.
    	 */
    	public double doubleValue() {
    		return adapt.doubleValue();
    	}
    	/**
    	 * The unit argument is passed to the adaptor unchanged.
    	 */
    	public double doubleValue(String unit) {
    		return adapt.doubleValue(unit);
    	}
    	public double doubleValueInThisUnit() {
    		return adapt.doubleValueInThisUnit();
    	}
    	public long longValue() {
    		return adapt.longValue();
    	}
    	public String stringValue() {
    		return adapt.stringValue();
    	}
		/**
		 * Returns a boolean outcome, not an ordering. cmp is an operator string passed through to
		 * the adaptor unchanged.
		 */
		public boolean compareTo(AtomType other, String cmp) {
			return adapt.compareTo(other,cmp);
		}

		/**
		 * The text comes from the adaptor, not from the XML form.
		 */
		public String toString() {
			return adapt.toString();
		}
}
