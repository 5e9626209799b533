/*
 * Binds an ADQL cross-match search to Java objects, holding a list of table aliases, a Nature
 * string and a Sigma number, and converting them to and from XML and to and from a generic
 * function call. Writing goes through serializeBody, which emits the inherited search content
 * first, then one Table element per list entry, then Nature, then Sigma. Reading goes through the
 * inner Unmarshaller, a state machine driven by SAX-style events that first hands control to the
 * superclass handler and then expects one or more Table elements, one Nature text and one Sigma
 * element, in that order. setFunction and getFunction translate between these fields and a
 * FunctionType whose argument list carries the tables, then a sigma atom, then one trailing atom.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.adapt.BooleanValueFunctionTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.adapt.SearchTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.AtomType;
import jp.ac.calronor.jvo.infra.adql.intr.BooleanValueFunctionType;
import jp.ac.calronor.jvo.infra.adql.intr.FunctionType;
import jp.ac.calronor.jvo.infra.adql.intr.IntegerType;
import jp.ac.calronor.jvo.infra.adql.intr.NumberType;
import jp.ac.calronor.jvo.infra.adql.intr.ObjectFactory;
import jp.ac.calronor.jvo.infra.adql.intr.XMatchTableAliasType;

/**
 * Reports BooleanValueFunctionType as its primary interface and reuses SearchTypeImpl for the
 * inherited part of the content in every serialize and unmarshal step.
 */
public class XMatchTypeImpl
    extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.SearchTypeImpl
    implements BooleanValueFunctionType, com.sun.xml.bind.JAXBObject, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject
{

    /**
     * Match tolerance, written as the Sigma element and filled from the Sigma child or from the
     * second-to-last function argument; it stays null until one of those or setSigma assigns it.
     */
    protected NumberType _Sigma;
    /**
     * Table alias entries in document order. The list is created lazily by _getTable, so it stays
     * null until first accessed, and the serializers treat null as an empty list.
     */
    protected com.sun.xml.bind.util.ListImpl _Table;
    /**
     * Text of the Nature element; the constructor and setFunction both set it to "<".
     */
    protected java.lang.String _Nature;
    public final static java.lang.Class version = (jp.ac.calronor.jvo.infra.adql.v1_0.impl.JAXBVersion.class);

    /**
     * Grammar shared by every instance, built on the first createRawValidator call and reused
     * after that.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (BooleanValueFunctionType.class);
    }

    public NumberType getSigma() {
        return _Sigma;
    }

    public void setSigma(NumberType value) {
        _Sigma = ((NumberType) value);
    }

    /**
     * Creates the backing list on first call so callers and the unmarshaller can always add to a
     * non-null list; reads that should not allocate check _Table directly, as the serializers do.
     */
    protected com.sun.xml.bind.util.ListImpl _getTable() {
        if (_Table == null) {
            _Table = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Table;
    }

    /**
     * Returns the field's own list object, so additions through it change what serializeBody
     * writes and what getFunction returns.
     */
    public java.util.List getTable() {
        return this._getTable();
    }

    public java.lang.String getNature() {
        return _Nature;
    }

    public void setNature(java.lang.String value) {
        _Nature = ((java.lang.String) value);
    }

    /**
     * Each call gives a fresh handler bound to this instance, so parsed children land in this
     * object's fields.
     */
    public jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler createUnmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
        return new XMatchTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the content in schema order: inherited search content, then each Table entry, then
     * Nature, then Sigma. Each child goes through three passes, namespace URIs, then attributes,
     * then body, and endNamespaceDecls and endAttributes close each phase before the next one
     * starts.
     */
    public void serializeBody(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx0 = 0;
        // A null list counts as empty, so no Table element is written and no list is created.
        int len0 = ((_Table == null)?0 :_Table.size());
        super.serializeBody(context);
        while (idx0!= len0) {
            context.startElement("http://www.ivoa.net/xml/ADQL/v1.0", "Table");
            // The URI and attribute passes read the current entry through their own copies of the
            // index, so idx0 advances only once, in the body pass; for two entries the loop body
            // runs with idx0 at 0 and then at 1.
            int h_2_idx = idx0;
            // When the entry's primary interface is not plain XMatchTableAliasType, the xsi
            // namespace and the namespace of its type name are declared, so the xsi:type attribute
            // written below can be resolved.
            if (((jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject)com.sun.xml.bind.ProxyGroup.blindWrap(_Table.get(h_2_idx), jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject.class, null)).getPrimaryInterface() != XMatchTableAliasType.class) {
                context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
                context.getNamespaceContext().declareNamespace(Table.reverseLookup0(_Table.get(h_2_idx)).getNamespaceURI(), Table.reverseLookup0(_Table.get(h_2_idx)).getPrefix(), false);
            }
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Table.get(h_2_idx++)), "Table");
            context.endNamespaceDecls();
            int h_1_idx = idx0;
            if (((jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject)com.sun.xml.bind.ProxyGroup.blindWrap(_Table.get(h_1_idx), jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject.class, null)).getPrimaryInterface() != XMatchTableAliasType.class) {
                // Writes xsi:type as the QName that Table.reverseLookup0 gives for the entry,
                // printed with the prefixes declared above.
                context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                context.text(javax.xml.bind.DatatypeConverter.printQName(Table.reverseLookup0(_Table.get(h_1_idx)), context.getNamespaceContext()), "Table");
                context.endAttribute();
            }
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Table.get(h_1_idx++)), "Table");
            context.endAttributes();
            // The body pass advances idx0, the only step that moves the loop toward len0.
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Table.get(idx0++)), "Table");
            context.endElement();
        }
        // Nature is written as an element with text only and no attributes.
        context.startElement("http://www.ivoa.net/xml/ADQL/v1.0", "Nature");
        context.endNamespaceDecls();
        context.endAttributes();
        // A failure to print the text is passed to Util.handlePrintConversionException instead of
        // propagating directly.
        try {
            context.text(_Nature, "Nature");
        } catch (java.lang.Exception e) {
            jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("http://www.ivoa.net/xml/ADQL/v1.0", "Sigma");
        // Sigma gets the same xsi:type handling as the Table entries, keyed on NumberType instead.
        if (((jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject)com.sun.xml.bind.ProxyGroup.blindWrap(_Sigma, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject.class, null)).getPrimaryInterface() != NumberType.class) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
            context.getNamespaceContext().declareNamespace(Table.reverseLookup0(_Sigma).getNamespaceURI(), Table.reverseLookup0(_Sigma).getPrefix(), false);
        }
        context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Sigma), "Sigma");
        context.endNamespaceDecls();
        if (((jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject)com.sun.xml.bind.ProxyGroup.blindWrap(_Sigma, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject.class, null)).getPrimaryInterface() != NumberType.class) {
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            context.text(javax.xml.bind.DatatypeConverter.printQName(Table.reverseLookup0(_Sigma), context.getNamespaceContext()), "Sigma");
            context.endAttribute();
        }
        context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Sigma), "Sigma");
        context.endAttributes();
        context.childAsBody(((com.sun.xml.bind.JAXBObject) _Sigma), "Sigma");
        context.endElement();
    }

    /**
     * Adds no attributes of its own; the loop only counts over the Table entries, because each
     * entry's attributes are written inside its own element by serializeBody.
     */
    public void serializeAttributes(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx0 = 0;
        int len0 = ((_Table == null)?0 :_Table.size());
        super.serializeAttributes(context);
        while (idx0 != len0) {
            idx0 += 1;
        }
    }

    /**
     * Declares no namespaces beyond the inherited ones; the namespaces of Table entries are
     * declared per element inside serializeBody.
     */
    public void serializeURIs(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx0 = 0;
        int len0 = ((_Table == null)?0 :_Table.size());
        super.serializeURIs(context);
        while (idx0 != len0) {
            idx0 += 1;
        }
    }

    /**
     * Objects that hold this one compare this value with the declared type, as serializeBody does
     * for its children, to decide whether xsi:type must be written.
     */
    public Class getPrimaryInterface() {
        return (BooleanValueFunctionType.class);
    }

    /**
     * Builds a validator around the shared grammar; the null check means the grammar is
     * deserialized once and then reused by all instances.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Handles parse events for one XMatch element. States, as set below: 0 delegates to the
     * superclass handler and resumes at 1; 1 needs a Table start; 2 creates the alias child; 3
     * waits for the Table end; 4 accepts another Table or the Nature start; 5 takes the Nature
     * text; 6 waits for its end; 7 needs the Sigma start; 8 creates the number child; 9 waits for
     * the Sigma end; 10 hands events back to the parent.
     */
    public class Unmarshaller
        extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
            super(context, "-----------");
        }

        /**
         * Starts at a given state instead of the default, so handling can resume part way through
         * the element.
         */
        protected Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            this.state = startState;
        }

        public java.lang.Object owner() {
            return (XMatchTypeImpl.this);
        }

        /**
         * Names are compared with ==, so a match depends on the context passing interned strings
         * for the namespace and local name.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            switch (this.state) {
                case  0 :
                    // The inherited search content comes first; the superclass handler consumes
                    // it, and control returns here in state 1.
                    spawnHandlerFromEnterElement(((SearchTypeImpl) XMatchTypeImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                    return ;
                case  1 :
                    if (("Table" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                        // The Table element's attributes are saved so the child created in state 2
                        // can read its xsi:type.
                        context.pushAttributes(__atts, false);
                        state = 2;
                        return ;
                    }
                    break;
                case  2 :
                    {
                        // An xsi:type on the Table element picks the child class; without one, the
                        // default alias implementation is used. Either way the new child is added
                        // to the list and takes over until the Table end brings state 3.
                        Class h_3_clazz = lookup2();
                        if (h_3_clazz!= null) {
                            _getTable().add(((XMatchTableAliasType) spawnChildFromEnterElement(h_3_clazz, 3, ___uri, ___local, ___qname, __atts)));
                            return ;
                        } else {
                            _getTable().add(((jp.ac.calronor.jvo.infra.adql.v1_0.impl.XMatchTableAliasTypeImpl) spawnChildFromEnterElement((jp.ac.calronor.jvo.infra.adql.v1_0.impl.XMatchTableAliasTypeImpl.class), 3, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                    }
                // After a Table ends, another Table repeats the cycle, so any number of entries is
                // accepted; a Nature start ends the list.
                case  4 :
                    if (("Table" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 2;
                        return ;
                    }
                    if (("Nature" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 5;
                        return ;
                    }
                    break;
                case  7 :
                    // Sigma must follow Nature directly; any other element falls through to the
                    // base handler.
                    if (("Sigma" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 8;
                        return ;
                    }
                    break;
                case  8 :
                    {
                        // Same type choice as for Table, defaulting to NumberTypeImpl; the child
                        // replaces any earlier _Sigma.
                        Class h_1_clazz = lookup1();
                        if (h_1_clazz!= null) {
                            _Sigma = ((NumberType) spawnChildFromEnterElement(h_1_clazz, 9, ___uri, ___local, ___qname, __atts));
                            return ;
                        } else {
                            _Sigma = ((jp.ac.calronor.jvo.infra.adql.v1_0.impl.NumberTypeImpl) spawnChildFromEnterElement((jp.ac.calronor.jvo.infra.adql.v1_0.impl.NumberTypeImpl.class), 9, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                    }
                case  10 :
                    // All content has been read, so the event belongs to the enclosing element and
                    // is passed up.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                default:
            }
            // Element starts not matched for the current state end up in the base handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Reads xsi:type from the current attributes, eats it from the context and maps it to a
         * class through Table.lookup0; returns null when the attribute is absent, which selects
         * the default class.
         */
        private Class lookup1()
            throws org.xml.sax.SAXException
        {
            int idx;
            idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            if (idx>= 0) {
                return Table.lookup0(context.eatAttribute(idx), context);
            } else {
                return null;
            }
        }

        /**
         * Same lookup as lookup1, used for the Table entries.
         */
        private Class lookup2()
            throws org.xml.sax.SAXException
        {
            int idx;
            idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            if (idx>= 0) {
                return Table.lookup0(context.eatAttribute(idx), context);
            } else {
                return null;
            }
        }

        /**
         * Mirrors enterElement for end tags. States 2 and 8 also create the child on an end tag,
         * which covers an empty Table or Sigma element, and states 3, 6 and 9 pop the attributes
         * pushed at the matching start tag.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (this.state) {
                case  0 :
                    spawnHandlerFromLeaveElement(((SearchTypeImpl) XMatchTypeImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                    return ;
                case  2 :
                    {
                        Class h_2_clazz = lookup2();
                        if (h_2_clazz!= null) {
                            _getTable().add(((XMatchTableAliasType) spawnChildFromLeaveElement(h_2_clazz, 3, ___uri, ___local, ___qname)));
                            return ;
                        } else {
                            _getTable().add(((jp.ac.calronor.jvo.infra.adql.v1_0.impl.XMatchTableAliasTypeImpl) spawnChildFromLeaveElement((jp.ac.calronor.jvo.infra.adql.v1_0.impl.XMatchTableAliasTypeImpl.class), 3, ___uri, ___local, ___qname)));
                            return ;
                        }
                    }
                case  3 :
                    if (("Table" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                        // Popping here balances the push made in state 1 or 4; the next state, 4,
                        // allows another Table or the Nature element.
                        context.popAttributes();
                        state = 4;
                        return ;
                    }
                    break;
                case  6 :
                    if (("Nature" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                        context.popAttributes();
                        state = 7;
                        return ;
                    }
                    break;
                case  8 :
                    {
                        Class h_1_clazz = lookup1();
                        if (h_1_clazz!= null) {
                            _Sigma = ((NumberType) spawnChildFromLeaveElement(h_1_clazz, 9, ___uri, ___local, ___qname));
                            return ;
                        } else {
                            _Sigma = ((jp.ac.calronor.jvo.infra.adql.v1_0.impl.NumberTypeImpl) spawnChildFromLeaveElement((jp.ac.calronor.jvo.infra.adql.v1_0.impl.NumberTypeImpl.class), 9, ___uri, ___local, ___qname));
                            return ;
                        }
                    }
                // The Sigma end closes the content; from state 10 any later event goes to the
                // parent.
                case  9 :
                    if (("Sigma" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                        context.popAttributes();
                        state = 10;
                        return ;
                    }
                    break;
                case  10 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                default:
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attribute events in states 2 and 8 create the default child class without an xsi:type
         * lookup.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (this.state) {
                case  0 :
                    spawnHandlerFromEnterAttribute(((SearchTypeImpl) XMatchTypeImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                    return ;
                case  2 :
                    {
                        _getTable().add(((jp.ac.calronor.jvo.infra.adql.v1_0.impl.XMatchTableAliasTypeImpl) spawnChildFromEnterAttribute((jp.ac.calronor.jvo.infra.adql.v1_0.impl.XMatchTableAliasTypeImpl.class), 3, ___uri, ___local, ___qname)));
                        return ;
                    }
                case  8 :
                    _Sigma = ((jp.ac.calronor.jvo.infra.adql.v1_0.impl.NumberTypeImpl) spawnChildFromEnterAttribute((jp.ac.calronor.jvo.infra.adql.v1_0.impl.NumberTypeImpl.class), 9, ___uri, ___local, ___qname));
                    return ;
                case  10 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        /**
         * Same state handling as enterAttribute, for attribute end events.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (this.state) {
                case  0 :
                    spawnHandlerFromLeaveAttribute(((SearchTypeImpl) XMatchTypeImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                    return ;
                case  2 :
                    {
                        _getTable().add(((jp.ac.calronor.jvo.infra.adql.v1_0.impl.XMatchTableAliasTypeImpl) spawnChildFromLeaveAttribute((jp.ac.calronor.jvo.infra.adql.v1_0.impl.XMatchTableAliasTypeImpl.class), 3, ___uri, ___local, ___qname)));
                        return ;
                    }
                case  8 :
                    _Sigma = ((jp.ac.calronor.jvo.infra.adql.v1_0.impl.NumberTypeImpl) spawnChildFromLeaveAttribute((jp.ac.calronor.jvo.infra.adql.v1_0.impl.NumberTypeImpl.class), 9, ___uri, ___local, ___qname));
                    return ;
                case  10 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        /**
         * Text supplies the Nature value in state 5 and can start a child in states 2 and 8;
         * runtime errors in these steps go to handleUnexpectedTextException.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                switch (this.state) {
                    case  0 :
                        // As with elements, text seen before any Table is handed to the superclass
                        // handler.
                        spawnHandlerFromText(((SearchTypeImpl) XMatchTypeImpl.this).new Unmarshaller(context), 1, value);
                        break;
                    case  5 :
                        {
                            // The state moves to 6 before the text is stored, so the Nature end
                            // tag is what is expected next.
                            state = 6;
                            eatText3(value);
                            return ;
                        }
                    case  2 :
                        {
                            Class h_3_clazz = lookup2();
                            if (h_3_clazz!= null) {
                                _getTable().add(((XMatchTableAliasType) spawnChildFromText(h_3_clazz, 3, value)));
                                break;
                            } else {
                                _getTable().add(((jp.ac.calronor.jvo.infra.adql.v1_0.impl.XMatchTableAliasTypeImpl) spawnChildFromText((jp.ac.calronor.jvo.infra.adql.v1_0.impl.XMatchTableAliasTypeImpl.class), 3, value)));
                                break;
                            }
                        }
                    case  8 :
                        {
                            Class h_1_clazz = lookup1();
                            if (h_1_clazz!= null) {
                                _Sigma = ((NumberType) spawnChildFromText(h_1_clazz, 9, value));
                                break;
                            } else {
                                _Sigma = ((jp.ac.calronor.jvo.infra.adql.v1_0.impl.NumberTypeImpl) spawnChildFromText((jp.ac.calronor.jvo.infra.adql.v1_0.impl.NumberTypeImpl.class), 9, value));
                                break;
                            }
                        }
                    case  10 :
                        revertToParentFromText(value);
                        break;
                    default:
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the Nature text unchanged; a conversion error is passed to
         * handleParseConversionException.
         */
        private void eatText3(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Nature = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    /**
     * Same adapter instance that setAdaptor also hands to the superclass.
     */
    private BooleanValueFunctionTypeAdapt adapter;
    private ObjectFactory factory;
    private SearchTypeAdapt searchTypeAdapter;

    /**
     * Wires an adapter around this object, a factory for building function arguments, and the
     * default Nature of "<".
     */
    public XMatchTypeImpl() {
        setAdaptor(new BooleanValueFunctionTypeAdapt(this));
        this.factory = new jp.ac.calronor.jvo.infra.adql.v1_0.ObjectFactory();
        setNature("<");
    }

    /**
     * Stores the adapter here and also passes it to SearchTypeImpl, so both levels use the same
     * instance.
     */
    protected void setAdaptor(
            BooleanValueFunctionTypeAdapt adapter) {
        this.adapter = adapter;
        super.setAdaptor(adapter);
    }

    public ObjectFactory getFactory() {
        return factory;
    }

    /**
     * Accepts only functions named XMATCH or XMATCH_CHI2, ignoring case; any other name returns
     * without changing anything. The arguments are read as tables, then sigma, then one final
     * argument that is not used here.
     */
    public void setFunction(FunctionType function) {
        if (!function.getName().equalsIgnoreCase("XMATCH")
                && !function.getName().equalsIgnoreCase("XMATCH_CHI2"))
            return;

        // Needs at least two arguments: with fewer, args.get(args.size()-2) uses a negative index
        // and throws. For four arguments, indexes 0 and 1 become tables and index 2 supplies
        // sigma.
        List args = function.getArgs();
        // Entries are appended to the existing list, so entries from earlier calls or from parsing
        // stay in front of the new ones.
        List tlist=getTable();
        for (int i = 0; i < args.size()-2; i++) {
            tlist.add(args.get(i));
        }
        setNature("<");
        // The second-to-last argument must be an AtomType whose literal is a NumberType, or a
        // ClassCastException results.
        setSigma((NumberType) ((AtomType)args.get(args.size()-2)).getLiteral());
    }

    /**
     * Builds an XMATCH call from the fields, in the order setFunction reads them: all tables, an
     * atom wrapping sigma, and an atom holding the integer 1. The name is always XMATCH, even for
     * an object filled from XMATCH_CHI2.
     */
    public FunctionType getFunction() {
        try {
            FunctionType function=getFactory().createFunctionType("XMATCH");
            List args = function.getArgs();
            List tlist=getTable();
            // Adds the table entries themselves, not copies, so the function shares them with this
            // object.
            args.addAll(tlist);
            AtomType sigma=getFactory().createAtomType();
            sigma.setLiteral(getSigma());
            args.add(sigma);
            AtomType atom=getFactory().createAtomType();
            IntegerType integer=getFactory().createIntegerType();
            // The trailing atom fixed at 1 fills the last slot, which setFunction skips when
            // reading back.
            integer.setValue(1L);
            atom.setLiteral(integer);
            args.add(atom);
            return function;
        } finally {
        }
    }
}
