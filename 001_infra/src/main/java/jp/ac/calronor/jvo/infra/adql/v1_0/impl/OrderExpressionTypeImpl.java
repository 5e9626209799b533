/*
 * Holds an ordered list of ORDER BY entries from the ADQL v1.0 schema, each an OrderType, and
 * converts it to and from XML. serializeBody writes each list entry as its own Item element in the
 * ADQL namespace, handing the child its namespace, attribute and body passes in turn. The inner
 * Unmarshaller is a SAX state machine that reads Item elements and their Expression children back
 * into the same list, one OrderTypeImpl per Expression. Query-level operations such as toString,
 * getColumnList and getTableList are passed to an OrderExpressionTypeAdapt built around this
 * instance.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import jp.ac.calronor.jvo.infra.adql.adapt.OrderExpressionTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.OrderType;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable;

/**
 * <p>Java content class for OrderExpressionType complex type.
 *
 */
public class OrderExpressionTypeImpl implements XMLSerializable, ValidatableObject, com.sun.xml.bind.JAXBObject, jp.ac.calronor.jvo.infra.adql.intr.OrderExpressionType, UnmarshallableObject
{

    /**
     * Backing list of OrderType entries; it stays null until first accessed through _getItem, and
     * the serializers treat null as an empty list.
     */
    protected com.sun.xml.bind.util.ListImpl _Item;

    /**
     * Refers to the JAXBVersion class in this package, marking which generated runtime this class
     * pairs with.
     */
    public final static java.lang.Class version = (jp.ac.calronor.jvo.infra.adql.v1_0.impl.JAXBVersion.class);


    /**
     * Returns a fresh state machine bound to this object, so parsed Expression children are
     * appended to this instance's list.
     */
    public jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler createUnmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
        return new OrderExpressionTypeImpl.Unmarshaller(context);
    }

    /**
     * Emits one Item element per list entry, in list order; with two entries the output is two
     * sibling Item elements, and with a null or empty list nothing is written.
     */
    public void serializeBody(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // idx0 marks the entry whose Item element is being written; it advances only at the end of
        // each loop pass.
        int idx0 = 0;
        int len0;
        if (_Item == null) {
            len0 = 0;
        } else {
            len0 = _Item.size();
        }
        // Each entry needs three passes over the same child (namespace declarations, then
        // attributes, then body) because the serializer must close each phase before starting the
        // next.
        while (idx0!= len0) {
            // class property
            // start serializing an element ///////////////////////////////////////
            context.startElement("http://www.ivoa.net/xml/ADQL/v1.0", "Item");
            // idx1 is a scratch cursor: each pass reads the entry at idx0 and moves idx1 one step
            // past it.
            int idx1 = idx0;
            // An OrderType entry declares its own namespaces on the Item element being opened; any
            // other object goes to the type-mismatch handler.
            if (_Item.get(idx1) instanceof OrderType) {
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Item.get(idx1++)), "Item");
            }
            else {
                if (_Item.get(idx1) instanceof OrderType) {
                    context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
                    context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Item.get(idx1++)), "Item");
                } else {
                    jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.Util.handleTypeMismatchError(context, this, "Item", _Item.get(idx1));
                }
            }
            // add namespace declarations to this element
            context.endNamespaceDecls();
            // Reset so the attribute pass reads the same entry again, not the next one.
            idx1 = idx0;
            // start serializing attribute list ///////////////////////////////////
            if (_Item.get(idx1) instanceof OrderType) {
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Item.get(idx1++)), "Item");
            }
            else {
                if (_Item.get(idx1) instanceof OrderType) {
                    context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                    context.text(javax.xml.bind.DatatypeConverter.printQName(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "orderType"), context.getNamespaceContext()), null);
                    context.endAttribute();
                    context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Item.get(idx1++)), "Item");
                } else {
                    jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.Util.handleTypeMismatchError(context, this, "Item", _Item.get(idx1));
                }
            }
            // finish serializing attribute list //////////////////////////////////
            context.endAttributes();
            // Reset once more for the body pass; after it idx1 equals idx0 plus one, and that
            // value becomes the next idx0.
            idx1 = idx0;
            // start serializing body /////////////////////////////////////////////
            if (_Item.get(idx1) instanceof OrderType) {
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _Item.get(idx1++)), "Item");
            }
            else {
                if (_Item.get(idx1) instanceof OrderType) {
                    context.childAsBody(((com.sun.xml.bind.JAXBObject) _Item.get(idx1++)), "Item");
                } else {
                    jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.Util.handleTypeMismatchError(context, this, "Item", _Item.get(idx1));
                }
            }
            // finish serializing body ////////////////////////////////////////////
            context.endElement();
            // finish serializing an element //////////////////////////////////////
            idx0 = idx1;
        }
    }

    /**
     * Writes no attributes of its own, because each entry's attributes are emitted inside its Item
     * element by serializeBody; the loop only checks that every entry is an OrderType.
     */
    public void serializeAttributes(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx0 = 0;
        int len0;
        if (_Item == null) {
            len0 = 0;
        } else {
            len0 = _Item.size();
        }
        while (idx0!= len0) {
            // class property
            if (_Item.get(idx0) instanceof OrderType) {
                idx0++;
            }
            else {
                if (_Item.get(idx0) instanceof OrderType) {
                    idx0++;
                } else {
                    jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.Util.handleTypeMismatchError(context, this, "Item", _Item.get(idx0));
                }
            }
        }
    }

    /**
     * Like serializeAttributes, declares no namespaces at this level and only steps through the
     * entries, checking their type.
     */
    public void serializeURIs(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx0 = 0;
        int len0;
        if (_Item == null) {
            len0 = 0;
        } else {
            len0 = _Item.size();
        }
        while (idx0!= len0) {
            // class property
            if (_Item.get(idx0) instanceof OrderType) {
                idx0++;
            }
            else {
                if (_Item.get(idx0) instanceof OrderType) {
                    idx0++;
                } else {
                    jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.Util.handleTypeMismatchError(context, this, "Item", _Item.get(idx0));
                }
            }
        }
    }

    /**
     * Reports the public interface this class implements, so the runtime can map the object to its
     * schema type.
     */
    public java.lang.Class getPrimaryInterface() {
        return (jp.ac.calronor.jvo.infra.adql.intr.OrderExpressionType.class);
    }

    /**
     * Shared by all instances and filled in on the first createRawValidator call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Builds the grammar once and reuses it, then wraps it in a new document declaration on every
     * call so each validation has its own verifier state.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Creates the list on first use, so callers never see null; the serializers read the field
     * directly and skip the list while it is still null.
     */
    protected com.sun.xml.bind.util.ListImpl _getItem() {
        if (_Item == null) {
            _Item = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Item;
    }

    /**
     * Returns the live list rather than a copy, so adding or removing entries changes what
     * serializeBody writes next.
     */
    public java.util.List getItem() {
        return _getItem();
    }

    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (jp.ac.calronor.jvo.infra.adql.intr.OrderExpressionType.class);
    }

    /**
     * Parse states: 0 waits for an Item element, 1 is inside Item and waits for Expression or an
     * xsi:type attribute, 2 is where the spawned child hands control back, 3 follows a closed
     * Item, and 4 to 6 step through an xsi:type attribute.
     */
    public class Unmarshaller
        extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Lets a caller resume the machine at a given state instead of the start state 0.
         */
        protected Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Gives the runtime the object being filled in, which is the enclosing
         * OrderExpressionTypeImpl.
         */
        public Object owner() {
            return OrderExpressionTypeImpl.this;
        }

        /**
         * Names are compared by reference, so a match needs the incoming strings to be the same
         * instances as these literals, as with interned names.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            // Each case either consumes the event and returns, or breaks out so the base handler
            // reports an unexpected element.
            outer:
            while (true) {
                switch (state) {
                    // Inside Item, an Expression starts an OrderTypeImpl child that parses the
                    // subtree, is appended to the list and returns control in state 2.
                    case  1 :
                        if (("Expression" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                            _getItem().add(((jp.ac.calronor.jvo.infra.adql.v1_0.impl.OrderTypeImpl) spawnChildFromEnterElement((jp.ac.calronor.jvo.infra.adql.v1_0.impl.OrderTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        // When Item carries xsi:type, the attribute is consumed and the same
                        // element event is replayed on whatever handler is now current.
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break outer;
                    // After one Item is closed, another Item repeats the cycle from state 1; any
                    // other element means the list has ended and control returns to the parent
                    // handler.
                    case  3 :
                        if (("Item" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // After the xsi:type attribute has been read, an Expression is handled exactly
                    // as in state 1.
                    case  6 :
                        if (("Expression" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                            _getItem().add(((jp.ac.calronor.jvo.infra.adql.v1_0.impl.OrderTypeImpl) spawnChildFromEnterElement((jp.ac.calronor.jvo.infra.adql.v1_0.impl.OrderTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break outer;
                    // Start state: only an Item element is accepted, and its attributes are pushed
                    // so the xsi:type lookups in state 1 can find them.
                    case  0 :
                        if (("Item" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break outer;
                    default:
                        break outer;
                }
            }
            // Reached only when no case consumed the event; the base class deals with the
            // unexpected element.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Closing events move the machine from the end of an Expression child to the state that
         * allows another Item or a return to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    // The child returns control here; closing Item pops the attributes pushed when
                    // it opened and moves to state 3.
                    case  2 :
                        if (("Item" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break outer;
                    // Any end tag here belongs to an enclosing element, so it is passed to the
                    // parent.
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // An Item that closes while its attributes still hold xsi:type gets that
                    // attribute consumed and the end event replayed on the current handler.
                    case  1 :
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break outer;
                    default:
                        break outer;
                }
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Only the xsi:type attribute is accepted inside Item, and it starts the 4, 5, 6 sequence.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            outer:
            while (true) {
                switch (state) {
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        break outer;
                    default:
                        break outer;
                }
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * The end of the xsi:type attribute moves from state 5 to 6, where an Expression element
         * is expected.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  5 :
                        if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break outer;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break outer;
                    default:
                        break outer;
                }
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Runtime exceptions thrown while text is handled are passed to
         * handleUnexpectedTextException rather than escaping the parser.
         */
        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            try {
                int attIdx;
                outer:
                while (true) {
                    switch (state) {
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        // The value of xsi:type is not stored; receiving it only moves the machine
                        // on to state 5.
                        case  4 :
                            state = 5;
                            return ;
                        case  1 :
                            attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            break outer;
                        default:
                            break outer;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * Built with a reference to this object, so the query operations below can reach this
     * instance's list.
     */
    private OrderExpressionTypeAdapt adaptor
        = new OrderExpressionTypeAdapt(this);

    /**
     * Replaces the delegate that the query and toString methods below call.
     */
    protected void setAdaptor(OrderExpressionTypeAdapt adaptor) {
        this.adaptor = adaptor;
    }

    /**
     * Passes the ADQL text straight to the adaptor; any effect on output depends on that class.
     */
    public void replaceWith(java.lang.String adqlForm) {
        this.adaptor.replaceWith(adqlForm);
    }

    public java.lang.String getReplacement() {
        return this.adaptor.getReplacement();
    }

    /**
     * Both column-list forms, and getTableList, pass the adaptor's ADQLException straight to the
     * caller.
     */
    public java.util.List getColumnList()
        throws jp.ac.calronor.jvo.infra.adql.ADQLException {
        return this.adaptor.getColumnList();
    }

    public java.util.List getColumnList(jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType table)
        throws jp.ac.calronor.jvo.infra.adql.ADQLException {
        return this.adaptor.getColumnList(table);
    }

    public java.util.List getTableList()
        throws jp.ac.calronor.jvo.infra.adql.ADQLException {
        return this.adaptor.getTableList();
    }

    /**
     * The text comes from the adaptor rather than Object's default; the boolean overload passes
     * its flag through unchanged.
     */
    public java.lang.String toString() {
        return this.adaptor.toString();
    }

    public java.lang.String toString(boolean nl) {
        return this.adaptor.toString(nl);
    }

}
