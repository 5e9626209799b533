/*
 * Holds an ADQL comparison predicate as a bound object: a Comparison string attribute and an
 * ordered list of Arg scalar-expression children, added to whatever SearchTypeImpl carries.
 * Serialization runs in three passes (URIs, attributes, body), and each pass also calls the
 * superclass version. Comparison is written as an unprefixed attribute, and each list entry
 * becomes an Arg element in the ADQL v1.0 namespace. Parsing goes through the inner Unmarshaller,
 * a state machine that reads Comparison, hands the inherited content to SearchTypeImpl's handler,
 * then collects Arg children into the same list. The constructor links a ComparisonPredTypeAdapt,
 * and toString delegates to it.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import jp.ac.calronor.jvo.infra.adql.adapt.ComparisonPredTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.ComparisonPredType;

public class ComparisonPredTypeImpl
    extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.SearchTypeImpl
    implements ComparisonPredType, com.sun.xml.bind.JAXBObject, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject
{

    /**
     * Backing store for the Arg children, created only on first access through _getArg. The
     * serializers test it for null, so writing an object with no arguments does not allocate it.
     */
    protected com.sun.xml.bind.util.ListImpl _Arg;
    /**
     * Comparison operator text as read from or written to the unprefixed Comparison attribute; it
     * is stored as-is with no check of its value.
     */
    protected java.lang.String _Comparison;
    public final static java.lang.Class version = (jp.ac.calronor.jvo.infra.adql.v1_0.impl.JAXBVersion.class);
    /**
     * Companion adaptor built in the constructor and also handed to the superclass; toString
     * output comes from it.
     */
    private ComparisonPredTypeAdapt adaptor;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return ComparisonPredType.class;
    }

    /**
     * Lazily creates the list, so getArg callers and the unmarshaller's add calls share one
     * instance. An object that never received an Arg keeps a null field.
     */
    protected com.sun.xml.bind.util.ListImpl _getArg() {
        if (_Arg == null) {
            _Arg = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Arg;
    }

    /**
     * Returns the field itself, so changes made by the caller are what serializeBody later writes.
     */
    public java.util.List getArg() {
        return this._getArg();
    }

    /**
     * Obtains the value of the comparison property.
     * 
     */
    public java.lang.String getComparison() {
        return _Comparison;
    }

    /**
     * Sets the value of the comparison property.
     * 
     */
    public void setComparison(java.lang.String value) {
        _Comparison = value;
    }

    /**
     * Gives the runtime a fresh state-machine handler bound to this instance; parsed values are
     * written straight into this object's fields.
     */
    public jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler createUnmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
        return new ComparisonPredTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the superclass body, then one Arg element per list entry in list order; an empty or
     * never-created list adds nothing.
     */
    public void serializeBody(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // idx_1 drives the loop, and len_1 is read once, so entries added during serialization are
        // not written.
        int idx_1 = 0;
        int len_1 = ((this._Arg == null)? 0 :this._Arg.size());
        super.serializeBody(context);
        while (idx_1 != len_1) {
            context.startElement("http://www.ivoa.net/xml/ADQL/v1.0", "Arg");
            int idx = idx_1;
            // When the entry's primary interface is a subtype rather than ScalarExpressionType
            // itself, two namespaces must be declared before endNamespaceDecls: the XML Schema
            // instance namespace and the namespace of the entry's mapped type name. The xsi:type
            // attribute written below can then be printed as a prefixed QName.
            if ((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject) com.sun.xml.bind.ProxyGroup.blindWrap(((java.util.List) this._Arg).get(idx), jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject.class, null)).getPrimaryInterface()!= jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType.class)) {
                context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
                context.getNamespaceContext().declareNamespace(jp.ac.calronor.jvo.infra.adql.v1_0.impl.Table.reverseLookup0(((java.util.List) this._Arg).get(idx)).getNamespaceURI(), jp.ac.calronor.jvo.infra.adql.v1_0.impl.Table.reverseLookup0(((java.util.List) this._Arg).get(idx)).getPrefix(), false);
            }
            // First pass over the child writes its namespace URIs. idx is a copy of idx_1, so its
            // increment does not move the loop.
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) this._Arg.get(idx++)), "Arg");
            context.endNamespaceDecls();
            // Second pass over the same entry uses a fresh copy of the index. For a subtype it
            // writes xsi:type with the QName found by Table.reverseLookup0, so parsing can pick
            // the same class again through lookup1.
            int idx_0 = idx_1;
            if ((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject) com.sun.xml.bind.ProxyGroup.blindWrap(((java.util.List) this._Arg).get(idx_0), jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject.class, null)).getPrimaryInterface()!= jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType.class)) {
                context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                context.text(javax.xml.bind.DatatypeConverter.printQName(jp.ac.calronor.jvo.infra.adql.v1_0.impl.Table.reverseLookup0(((java.util.List) this._Arg).get(idx_0)), context.getNamespaceContext()), "Arg");
                context.endAttribute();
            }
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) this._Arg.get(idx_0++)), "Arg");
            context.endAttributes();
            // The last pass writes the child's content and is the only step that advances idx_1,
            // so each entry is visited once per loop turn. Example: with two entries len_1 is 2,
            // and the loop stops after idx_1 goes 0, 1, 2.
            context.childAsBody(((com.sun.xml.bind.JAXBObject) this._Arg.get(idx_1++)), "Arg");
            context.endElement();
        }
    }

    /**
     * Emits Comparison before the superclass's attributes, inside the start tag already opened by
     * the caller.
     */
    public void serializeAttributes(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = ((this._Arg == null)? 0 :this._Arg.size());
        context.startAttribute("", "Comparison");
        try {
            context.text(_Comparison, "Comparison");
        } catch (java.lang.Exception e) {
            jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        super.serializeAttributes(context);
        while (idx != len) {
            idx += 1;
        }
    }

    /**
     * Contributes no URIs of its own, because Arg namespaces are declared from serializeBody
     * instead.
     */
    public void serializeURIs(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = ((this._Arg == null)? 0 :this._Arg.size());
        super.serializeURIs(context);
        while (idx != len) {
            idx += 1;
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return (ComparisonPredType.class);
    }

    /**
     * Grammar shared by all instances, built on the first createRawValidator call and reused
     * afterwards.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Each call returns a new validator declaration over the cached grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Parser state machine. State 0 is the start; states 1 and 2 are inside the Comparison
     * attribute; state 3 means Comparison is read and inherited content comes next. In state 4 the
     * first Arg is expected, and state 5 is inside an Arg start tag before the child exists. State
     * 6 means the child is finished and the Arg end tag is awaited; in state 7 another Arg or the
     * end of this object may follow.
     */
    public class Unmarshaller
        extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
            super(context, "--------");
        }

        /**
         * Lets a caller resume the machine at a given state instead of state 0.
         */
        protected Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object being filled is the enclosing instance, so no separate result object is
         * built.
         */
        public java.lang.Object owner() {
            return ComparisonPredTypeImpl.this;
        }

        /**
         * Cases that finish their work return directly. A state that cannot use the event breaks
         * out of the labelled loop and falls back to the base class handling.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            ul: while (true) {
                switch (state) {
                    case  4 :
                        // Names are compared by reference, so this matches only when the runtime
                        // passes the same String instances as these literals, such as interned
                        // names.
                        if (("Arg" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 5;
                            return ;
                        }
                        break;
                    case  5 :
                        {
                            // An xsi:type attribute on Arg selects the child class; without one,
                            // the base ScalarExpressionTypeImpl is used. Either way the child
                            // takes over the element and returns control in state 6.
                            java.lang.Class child = this.lookup1();
                            if (child!= null) {
                                jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType o = ((jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType) spawnChildFromEnterElement(child, 6, ___uri, ___local, ___qname, __atts));
                                ((java.util.List)(_getArg())).add(o);
                                return ;
                            }
                            jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl o = ((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl) spawnChildFromEnterElement((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl.class), 6, ___uri, ___local, ___qname, __atts));
                            ((java.util.List)(_getArg())).add(o);
                            return ;
                        }
                    // Comparison may already be among the start tag's pushed attributes. If so it
                    // is consumed here and control falls into state 3; if absent, the event goes
                    // to the base handler.
                    case  0 :
                        attIdx = context.getAttribute("", "Comparison");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText2(v);
                        } else {
                            break ul;
                        }
                    case  3 :
                        // Inherited SearchTypeImpl content is parsed by the superclass's own
                        // handler on this same object. The current event is replayed to it, and
                        // control comes back in state 4.
                        spawnHandlerFromEnterElement((((SearchTypeImpl) ComparisonPredTypeImpl.this).new Unmarshaller(context)), 4, ___uri, ___local, ___qname, __atts);
                        return ;
                    // After one Arg, another Arg element repeats the child cycle; any other
                    // element ends this object and is replayed to the parent handler.
                    case  7 :
                        if (("Arg" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 5;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Reads and consumes the xsi:type attribute of the current element and maps it to a class
         * through Table.lookup0; returns null when the attribute is absent.
         */
        private java.lang.Class lookup1()
            throws org.xml.sax.SAXException
        {
            int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            if (idx >= 0) {
                return jp.ac.calronor.jvo.infra.adql.v1_0.impl.Table.lookup0(context.eatAttribute(idx), context);
            } else {
                return null;
            }
        }

        /**
         * Stores the attribute text into _Comparison; any exception is passed to the runtime's
         * parse-conversion handler.
         */
        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            ComparisonPredTypeImpl o;
            try {
                o = ComparisonPredTypeImpl.this;
                o._Comparison = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Mirrors enterElement for end tags. An end tag in state 0 or 3 means the content is
         * empty, so Comparison is still pulled from the attributes and the superclass handler
         * still gets its turn.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            ul: while (true) {
                switch (state) {
                    // On the Arg end tag, the attributes pushed at its start are popped, which
                    // keeps the context's attribute stack balanced.
                    case  6 :
                        if (("Arg" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                            context.popAttributes();
                            state = 7;
                            return ;
                        }
                        break;
                    case  3 :
                        spawnHandlerFromLeaveElement((((SearchTypeImpl) ComparisonPredTypeImpl.this).new Unmarshaller(context)), 4, ___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        attIdx = context.getAttribute("", "Comparison");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText2(v);
                            // Case 3 comes before case 0 in this switch, so the loop is re-entered
                            // to reach it instead of falling through.
                            continue ul;
                        } else {
                            break ul;
                        }
                    case  5 :
                        {
                            java.lang.Class child = this.lookup1();
                            if (child!= null) {
                                jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType o = ((jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType) spawnChildFromLeaveElement(child, 6, ___uri, ___local, ___qname));
                                ((java.util.List)(_getArg())).add(o);
                                return ;
                            }
                            jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl o = ((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl) spawnChildFromLeaveElement((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl.class), 6, ___uri, ___local, ___qname));
                            ((java.util.List)(_getArg())).add(o);
                            return ;
                        }
                    // An end tag after the last Arg closes the enclosing element, so it goes back
                    // to the parent.
                    case  7 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Handles attribute events from the runtime. In state 0, a Comparison attribute moves to
         * state 1; states 1 and 2 then take its text and its end.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  7 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  5 :
                    {
                        // An attribute event inside an Arg, with no xsi:type check here, starts a
                        // default ScalarExpressionTypeImpl child.
                        jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl o = ((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl) spawnChildFromEnterAttribute((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl.class), 6, ___uri, ___local, ___qname));
                        ((java.util.List)(_getArg())).add(o);
                        return ;
                    }
                case  0 :
                    if (("Comparison" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    spawnHandlerFromEnterAttribute((((SearchTypeImpl) ComparisonPredTypeImpl.this).new Unmarshaller(context)), 4, ___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            ul: while (true) {
                switch (state) {
                    case  5 :
                        {
                            jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl o = ((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl) spawnChildFromLeaveAttribute((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl.class), 6, ___uri, ___local, ___qname));
                            ((java.util.List)(_getArg())).add(o);
                            return ;
                        }
                    case  7 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    // Closing the Comparison attribute moves to state 3, ready for the inherited
                    // content.
                    case  2 :
                        if (("Comparison" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    // Same as in enterElement: consume Comparison if present, then fall through
                    // into state 3.
                    case  0 :
                        attIdx = context.getAttribute("", "Comparison");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText2(v);
                        } else {
                            break ul;
                        }
                    case  3 :
                        spawnHandlerFromLeaveAttribute((((SearchTypeImpl) ComparisonPredTypeImpl.this).new Unmarshaller(context)), 4, ___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text in state 1 is the Comparison value, after which state 2 waits for the attribute's
         * end. Runtime exceptions in any state are reported through handleUnexpectedTextException.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                ul: while (true) {
                    switch (state) {
                        case  7 :
                            revertToParentFromText(value);
                            return ;
                        case  1 :
                            state = 2;
                            eatText2(value);
                            break ul;
                        case  0 :
                            int attIdx = context.getAttribute("", "Comparison");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                state = 3;
                                eatText2(v);
                            } else {
                                break ul;
                            }
                        case  3 :
                            spawnHandlerFromText((((SearchTypeImpl) ComparisonPredTypeImpl.this).new Unmarshaller(context)), 4, value);
                            return ;
                        case  5 :
                            {
                                java.lang.Class child = this.lookup1();
                                if (child!= null) {
                                    jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType o = ((jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType) spawnChildFromText(child, 6, value));
                                    ((java.util.List)(_getArg())).add(o);
                                    return ;
                                }
                                jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl o = ((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl) spawnChildFromText((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl.class), 6, value));
                                ((java.util.List)(_getArg())).add(o);
                                return ;
                            }
                    }
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * The adaptor is created with a reference to this object before setAdaptor passes it up, so
     * the superclass and this class share one adaptor.
     */
    public ComparisonPredTypeImpl() {
        adaptor = new ComparisonPredTypeAdapt(this);
        setAdaptor(adaptor);
    }

    /**
     * Keeps the field and the superclass's adaptor the same object; an override must call through
     * to preserve that.
     */
    protected void setAdaptor(ComparisonPredTypeAdapt adaptor){
    	this.adaptor = adaptor;
    	super.setAdaptor(this.adaptor);    	
    }
    /**
     * The text form comes wholly from the adaptor, not from the fields read here.
     */
    public String toString(){
    	return adaptor.toString();
    }

}
