/*
 * Maps a binary expression element to Java and back: an operator string held in the unqualified
 * Oper attribute, plus an ordered list of Arg child elements, each a scalar expression, on top of
 * what ScalarExpressionTypeImpl already handles. When writing, serializeAttributes emits Oper
 * before the base attributes, and serializeBody emits the base body before one Arg element per
 * list entry. When reading, the nested Unmarshaller runs a numbered state machine: it takes Oper,
 * hands the base content to the superclass unmarshaller, then collects Arg children until an
 * unrelated event returns control to the parent. toString is delegated to a BinaryExprTypeAdapt
 * that is registered with this class and with the base class at construction.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import jp.ac.calronor.jvo.infra.adql.adapt.BinaryExprTypeAdapt;

public class BinaryExprTypeImpl extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl implements jp.ac.calronor.jvo.infra.adql.intr.BinaryExprType, com.sun.xml.bind.JAXBObject, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject
{

    /**
     * Operator text, set either through setOper or by the unmarshaller's eatOperText, and written
     * out as the Oper attribute.
     */
    protected String _Oper;
    /**
     * Created lazily, so null means no arguments. The serializers read its size with a null check
     * instead of calling _getArg, so writing an object never creates an empty list.
     */
    protected com.sun.xml.bind.util.ListImpl _Arg;

    public final static java.lang.Class version = (jp.ac.calronor.jvo.infra.adql.v1_0.impl.JAXBVersion.class);

    /**
     * Shared by every instance of the class and built on the first createRawValidator call, after
     * which it is reused.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (jp.ac.calronor.jvo.infra.adql.intr.BinaryExprType.class);
    }

    /**
     * Field initializers run after the superclass constructor returns, so this is already non-null
     * when the constructor body passes it to setAdaptor.
     */
    private BinaryExprTypeAdapt adapt = new BinaryExprTypeAdapt(this);

    public java.lang.String getOper() {
        return _Oper;
    }

    public void setOper(java.lang.String value) {
        _Oper = value;
    }

    /**
     * getArg and all of the unmarshaller's add calls go through this method, so the list exists
     * from the first access onward and later calls get the same instance.
     */
    protected com.sun.xml.bind.util.ListImpl _getArg() {
        if (_Arg == null) {
            _Arg = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Arg;
    }

    /**
     * Returns the live list rather than a copy held here, so anything a caller adds or removes
     * shows up in the next serialization.
     */
    public java.util.List getArg() {
        return this._getArg();
    }

    public jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler createUnmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
        return new jp.ac.calronor.jvo.infra.adql.v1_0.impl.BinaryExprTypeImpl.Unmarshaller(context);
    }

    /**
     * For each argument the serializer calls must come in this order: namespace declarations,
     * endNamespaceDecls, attributes, endAttributes, body, endElement. With two arguments, the base
     * body is followed by two Arg elements in list order.
     */
    public void serializeBody(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        // The size is read once before the loop, so a null list gives len 0 and the loop writes no
        // Arg elements.
        int len = ((_Arg) == null) ? 0 : _Arg.size();
        super.serializeBody(context);
        while (idx!= len) {
            context.startElement("http://www.ivoa.net/xml/ADQL/v1.0", "Arg");
            int idx_2 = idx;
            // An argument whose primary interface is a subtype rather than ScalarExpressionType
            // itself needs an xsi:type attribute. The XML Schema instance namespace and the
            // namespace of that type's QName are declared here so that the attribute written later
            // can be printed with bound prefixes.
            if (((jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject) com.sun.xml.bind.ProxyGroup.blindWrap(_Arg.get(idx_2), jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject.class, null)).getPrimaryInterface() != (jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType.class)) {
                context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
                {
                    context.getNamespaceContext().declareNamespace(Table.reverseLookup0(_Arg.get(idx_2)).getNamespaceURI(), Table.reverseLookup0(_Arg.get(idx_2)).getPrefix(), false);
                }
            }
            // Lets the child declare its own namespaces while the Arg start tag is still open.
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Arg.get(idx_2)), "Arg");
            context.endNamespaceDecls();
            int idx_3 = idx;
            // Repeats the subtype test in the attribute phase. For example, a BinaryExprTypeImpl
            // used as an argument reports BinaryExprType, so it gets an xsi:type whose value is
            // the QName that Table.reverseLookup0 returns for it.
            if (((jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject) com.sun.xml.bind.ProxyGroup.blindWrap(_Arg.get(idx_3), jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject.class, null)).getPrimaryInterface() != (jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType.class)) {
                context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                {
                    context.text(javax.xml.bind.DatatypeConverter.printQName(Table.reverseLookup0(_Arg.get(idx_3)), context.getNamespaceContext()), "Arg");
                }
                context.endAttribute();
            }
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Arg.get(idx_3)), "Arg");
            context.endAttributes();
            // Writes the argument's own content as the body of the Arg element.
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Arg.get(idx)), "Arg");
            context.endElement();
            idx += 1;
        }
    }

    /**
     * Oper is written before the base attributes. A failure while converting its text is passed to
     * Util.handlePrintConversionException instead of leaving this method directly.
     */
    public void serializeAttributes(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = ((_Arg) == null) ? 0 : _Arg.size();
        context.startAttribute("", "Oper");
        try {
            context.text(((java.lang.String) _Oper), "Oper");
        } catch (java.lang.Exception e) {
            jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        super.serializeAttributes(context);
        while (idx!= len) {
            idx += 1;
        }
    }

    /**
     * Only the base class contributes URIs here; the arguments write theirs per element inside
     * serializeBody.
     */
    public void serializeURIs(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = ((_Arg) == null) ? 0 : _Arg.size();
        super.serializeURIs(context);
        while (idx!= len) {
            idx += 1;
        }
    }

    /**
     * Containing serializers compare this value with ScalarExpressionType, as serializeBody does
     * for its own arguments, so this object gets an xsi:type whenever it is nested as an argument.
     */
    public java.lang.Class getPrimaryInterface() {
        return (jp.ac.calronor.jvo.infra.adql.intr.BinaryExprType.class);
    }

    /**
     * The grammar is deserialized only while the cached fragment is still null; each call still
     * returns a new declaration that wraps the shared fragment.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    // State machine that fills the Oper attribute and the Arg children while parsing.
    public class Unmarshaller
        extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * The string passed to the superclass is its state table and is used as given.
         */
        public Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
            super(context, "--------");
        }

        /**
         * Lets a handler resume at a given state instead of the default one.
         */
        protected Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            this.state = startState;
        }

        /**
         * The object returned here is the one that the parsed Oper value and Arg children are
         * written into.
         */
        public java.lang.Object owner() {
            return BinaryExprTypeImpl.this;
        }

        /**
         * In state 0, a pending Oper attribute is consumed, the state becomes 3, and the loop runs
         * again so the same start tag is then handled as state 3. State 3 passes control to the
         * base class unmarshaller, which resumes this handler in state 4. An Arg start tag in
         * state 4 or 7 moves to state 5. Name tests use ==, so the URI and local name must be
         * interned strings.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int ai;
            java.lang.String _valueString;
            while (true) {
                switch (this.state) {
                    case  0 :
                        ai = context.getAttribute("", "Oper");
                        if (ai >= 0) {
                            _valueString = context.eatAttribute(ai);
                            this.state = 3;
                            eatOperText(_valueString);
                            continue;
                        }
                        break;
                    case  5 :
                        {
                            // The child's class comes from its xsi:type when one is present;
                            // otherwise it defaults to ScalarExpressionTypeImpl. The new child is
                            // added to the list in document order, and this handler resumes in
                            // state 6 when the child finishes.
                            java.lang.Class type = lookupArgType();
                            if (type!= null) {
                                BinaryExprTypeImpl.this._getArg().add(((jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType) spawnChildFromEnterElement(type, 6, ___uri, ___local, ___qname, __atts)));
                                return;
                            }
                            BinaryExprTypeImpl.this._getArg().add(((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl) spawnChildFromEnterElement(jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl.class, 6, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                    case  3 :
                        spawnHandlerFromEnterElement((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl) BinaryExprTypeImpl.this).new Unmarshaller(context)), 4, ___uri, ___local, ___qname, __atts);
                        return;
                    case  7 :
                        if (((___local == "Arg")&&(___uri == "http://www.ivoa.net/xml/ADQL/v1.0"))) {
                            context.pushAttributes(__atts, false);
                            this.state = 5;
                            return;
                        }
                        // After at least one Arg, any other element ends this object and is
                        // replayed to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    case  4 :
                        if (((___local == "Arg")&&(___uri == "http://www.ivoa.net/xml/ADQL/v1.0"))) {
                            context.pushAttributes(__atts, false);
                            this.state = 5;
                            return;
                        }
                        break;
                }
                // Events that no state accepts go to the superclass handler.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        /**
         * Consumes the xsi:type attribute so the child handler does not see it again, and returns
         * null when the element has none.
         */
        private java.lang.Class lookupArgType()
            throws org.xml.sax.SAXException
        {
            int ai = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            if (ai >= 0) {
                return Table.lookup0(context.eatAttribute(ai), context);
            }
            return null;
        }

        /**
         * The value is already a String, so it is stored unchanged; any exception is passed to
         * handleParseConversionException.
         */
        private void eatOperText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                BinaryExprTypeImpl.this._Oper = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * An Arg end tag in state 6 pops the attributes that were pushed at its start and moves to
         * state 7, ready for another Arg or for the parent. In state 5, an end tag means the Arg
         * element was empty, and a child is still created and added.
         */
        public void leaveElement(java.lang.String __uri, java.lang.String __local, java.lang.String __qname)
            throws org.xml.sax.SAXException
        {
            java.lang.String _valueString;
            int ai;
            while (true) {
                switch (this.state) {
                    case  0 :
                        ai = context.getAttribute("", "Oper");
                        if (ai >= 0) {
                            _valueString = context.eatAttribute(ai);
                            this.state = 3;
                            eatOperText(_valueString);
                            continue;
                        }
                        break;
                    case  7 :
                        revertToParentFromLeaveElement(__uri, __local, __qname);
                        return;
                    case  5 :
                        {
                            java.lang.Class type = lookupArgType();
                            if (type!= null) {
                                BinaryExprTypeImpl.this._getArg().add(((jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType) spawnChildFromLeaveElement(type, 6, __uri, __local, __qname)));
                                return;
                            }
                            BinaryExprTypeImpl.this._getArg().add(((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl) spawnChildFromLeaveElement(jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl.class, 6, __uri, __local, __qname)));
                            return;
                        }
                    case  6 :
                        if (((__local == "Arg")&&(__uri == "http://www.ivoa.net/xml/ADQL/v1.0"))) {
                            context.popAttributes();
                            this.state = 7;
                            return;
                        }
                        break;
                    case  3 :
                        spawnHandlerFromLeaveElement((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl) BinaryExprTypeImpl.this).new Unmarshaller(context)), 4, __uri, __local, __qname);
                        return;
                }
                super.leaveElement(__uri, __local, __qname);
                return;
            }
        }

        /**
         * An Oper attribute event in state 0 moves to state 1. handleText in state 1 stores the
         * value and moves to state 2, and leaveAttribute in state 2 moves to state 3. In state 5,
         * attribute events always create a ScalarExpressionTypeImpl child without looking up
         * xsi:type.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (this.state) {
                case  0 :
                    if (((___local == "Oper")&&(___uri == ""))) {
                        this.state = 1;
                        return;
                    }
                    break;
                case  3 :
                    spawnHandlerFromEnterAttribute((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl) BinaryExprTypeImpl.this).new Unmarshaller(context)), 4, ___uri, ___local, ___qname);
                    return;
                case  7 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                case  5 :
                    BinaryExprTypeImpl.this._getArg().add(((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl) spawnChildFromEnterAttribute(jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl.class, 6, ___uri, ___local, ___qname)));
                    return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * State 0 checks for a pending Oper attribute the same way enterElement does, so Oper is
         * taken whichever kind of event arrives first.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            java.lang.String _valueString;
            int ai;
            while (true) {
                switch (this.state) {
                    case  0 :
                        ai = context.getAttribute("", "Oper");
                        if (ai >= 0) {
                            _valueString = context.eatAttribute(ai);
                            this.state = 3;
                            eatOperText(_valueString);
                            continue;
                        }
                        break;
                    case  7 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  2 :
                        if (((___local == "Oper")&&(___uri == ""))) {
                            this.state = 3;
                            return;
                        }
                        break;
                    case  5 :
                        BinaryExprTypeImpl.this._getArg().add(((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl) spawnChildFromLeaveAttribute(jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl.class, 6, ___uri, ___local, ___qname)));
                        return;
                    case  3 :
                        spawnHandlerFromLeaveAttribute((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl) BinaryExprTypeImpl.this).new Unmarshaller(context)), 4, ___uri, ___local, ___qname);
                        return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Text in state 0 with no pending Oper attribute is ignored. Any RuntimeException is
         * passed to handleUnexpectedTextException together with the text that caused it.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            java.lang.String _valueString;
            int ai;
            try {
                while (true) {
                    switch (this.state) {
                        case  1 :
                            this.state = 2;
                            eatOperText(value);
                            return;
                        case  0 :
                            ai = context.getAttribute("", "Oper");
                            if (ai >= 0) {
                                _valueString = context.eatAttribute(ai);
                                this.state = 3;
                                eatOperText(_valueString);
                                continue;
                            }
                            return;
                        case  7 :
                            revertToParentFromText(value);
                            return;
                        case  5 :
                            {
                                java.lang.Class type = lookupArgType();
                                if (type!= null) {
                                    BinaryExprTypeImpl.this._getArg().add(((jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType) spawnChildFromText(type, 6, value)));
                                    return;
                                }
                                BinaryExprTypeImpl.this._getArg().add(((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl) spawnChildFromText(jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl.class, 6, value)));
                                return;
                            }
                        // Text in state 3 is handed to the base class unmarshaller, which resumes
                        // this handler in state 4, just as element and attribute events do.
                        case  3 :
                            spawnHandlerFromText((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl) BinaryExprTypeImpl.this).new Unmarshaller(context)), 4, value);
                            return;
                    }
                    return;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * Registers the adapter created by the field initializer with this class and with the base
     * class.
     */
    public BinaryExprTypeImpl() {
        super();
        this.setAdaptor(adapt);
    }

    /**
     * Stores the adapter here and also passes it to the base class, so both levels use the same
     * adapter; replacing it later therefore changes toString too.
     */
    protected void setAdaptor(BinaryExprTypeAdapt adapter) {
        this.adapt = adapter;
        super.setAdaptor(adapter);
    }

    /**
     * The text depends entirely on the adapter that was last set through setAdaptor.
     */
    public java.lang.String toString() {
        return adapt.toString();
    }

}
