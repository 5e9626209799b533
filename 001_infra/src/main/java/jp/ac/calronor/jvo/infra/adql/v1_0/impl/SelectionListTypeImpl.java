/*
 * Holds the ordered list of selection items in an ADQL v1.0 select list and maps it to and from
 * XML, where each item is an Item element in the ADQL v1.0 namespace. Serialization walks the list
 * and writes each item in three passes (namespace URIs, attributes, body), adding an xsi:type
 * attribute when an item's primary interface is not SelectionItemType itself. Unmarshalling runs
 * through the inner state machine, which adds one child object to the same lazily created list per
 * Item element. Column, table, evaluation and string operations are not done here but forwarded to
 * a SelectionListTypeAdapt built around this object.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.adapt.SelectionListTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionItemType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionListType;

/**
 * Implements the JAXB runtime contracts (unmarshalling, serialization, validation) and the
 * SelectionListType interface; the contracts share the single _Item list.
 */
public class SelectionListTypeImpl implements SelectionListType, com.sun.xml.bind.JAXBObject, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject
{

    /**
     * Stays null until first accessed through _getItem; the serializer methods treat null as an
     * empty list of length zero.
     */
    protected com.sun.xml.bind.util.ListImpl _Item;
    public final static java.lang.Class version = (jp.ac.calronor.jvo.infra.adql.v1_0.impl.JAXBVersion.class);

    /**
     * Shared by every instance and built only on the first createRawValidator call, then reused.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return SelectionListType.class;
    }

    /**
     * Creates the list on demand, so callers and the unmarshaller always receive a non-null list
     * and add to the same object.
     */
    protected com.sun.xml.bind.util.ListImpl _getItem() {
        if (_Item == null) {
            _Item = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Item;
    }

    /**
     * Returns the field's own list object, so items added or removed here are the ones later
     * serialized.
     */
    public java.util.List getItem() {
        return this._getItem();
    }

    public jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler createUnmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
        return new SelectionListTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Each loop iteration writes exactly one Item element, and only the body pass advances
        // idx0; with two items idx0 goes 0 to 1 to 2 and the loop stops when it equals len0.
        int idx0 = 0;
        int len0;
        len0 = ((_Item == null)? 0 :_Item.size());
        while (idx0 != len0) {
            // idx_0 and idx_1 are copies of idx0, so the URI and attribute passes read the same
            // item as the body pass even though each copy is incremented.
            context.startElement("http://www.ivoa.net/xml/ADQL/v1.0", "Item");
            // URIs, attributes and body are all written for the same item
            int idx_0 = idx0;
            // The item is wrapped as a ValidatableObject to read its primary interface; for a
            // subtype the xsi namespace and the namespace of the QName returned by
            // Table.reverseLookup0 are declared so the xsi:type value can be printed with a
            // prefix.
            if (((jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject) com.sun.xml.bind.ProxyGroup.blindWrap(_Item.get(idx_0), jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject.class, null)).getPrimaryInterface()!= SelectionItemType.class) {
                context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
                context.getNamespaceContext().declareNamespace(jp.ac.calronor.jvo.infra.adql.v1_0.impl.Table.reverseLookup0(_Item.get(idx_0)).getNamespaceURI(), jp.ac.calronor.jvo.infra.adql.v1_0.impl.Table.reverseLookup0(_Item.get(idx_0)).getPrefix(), false);
            }
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Item.get(idx_0++) ), "Item");
            // Namespace declarations have to close before any attribute of the element is started.
            context.endNamespaceDecls();
            int idx_1 = idx0;
            if (((jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject) com.sun.xml.bind.ProxyGroup.blindWrap(_Item.get(idx_1), jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject.class, null)).getPrimaryInterface()!= SelectionItemType.class) {
                // Writes xsi:type as the QName from Table.reverseLookup0, printed against the
                // namespace context declared above.
                context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                context.text(javax.xml.bind.DatatypeConverter.printQName(jp.ac.calronor.jvo.infra.adql.v1_0.impl.Table.reverseLookup0(_Item.get(idx_1)), context.getNamespaceContext()), "Item");
                context.endAttribute();
            }
            // The child's own attributes follow the xsi:type attribute, and endAttributes must
            // come before the body is written.
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Item.get(idx_1++) ), "Item");
            context.endAttributes();
            // The only increment that moves the loop forward.
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Item.get(idx0++) ), "Item");
            context.endElement();
        }
    }

    public void serializeAttributes(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx0 = 0;
        int len0;
        len0 = ((_Item == null)? 0 :_Item.size());
        while (idx0 != len0) {
            idx0 += 1;
        }
    }

    public void serializeURIs(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx0 = 0;
        int len0;
        len0 = ((_Item == null)? 0 :_Item.size());
        while (idx0 != len0) {
            idx0 += 1;
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return SelectionListType.class;
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * State 0 waits for an Item start, state 1 is inside an Item before its content type is known,
     * state 2 is a spawned child that has finished, and state 3 follows a completed Item.
     */
    public class Unmarshaller
        extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets the handler be resumed at a given state instead of the state set by the public
         * constructor.
         */
        protected Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return SelectionListTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0:
                    // Attributes are pushed so lookup1 can inspect xsi:type when the content
                    // arrives in state 1.
                    if (("Item" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1:
                    {
                        // Uses the class named by xsi:type when present, otherwise
                        // SelectionItemTypeImpl; either child handler is told to return to state
                        // 2.
                        java.lang.Class child = lookup1();
                        if (child!= null) {
                            SelectionListTypeImpl.this._getItem().add(((SelectionItemType)spawnChildFromEnterElement(child, 2, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        SelectionListTypeImpl.this._getItem().add(((jp.ac.calronor.jvo.infra.adql.v1_0.impl.SelectionItemTypeImpl)spawnChildFromEnterElement((jp.ac.calronor.jvo.infra.adql.v1_0.impl.SelectionItemTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                        return ;
                    }
                // After one Item, another Item start repeats the cycle; anything else is handed
                // back to the parent handler, ending the list.
                case  3:
                    if (("Item" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                default:
                    break;
            }
            // States with no matching case fall through to the base handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        private java.lang.Class lookup1()
            throws org.xml.sax.SAXException
        {
            // A negative index means no xsi:type attribute was pushed for this element.
            int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            if (idx >= 0) {
                // The attribute is consumed here so the child handler does not see it again.
                return jp.ac.calronor.jvo.infra.adql.v1_0.impl.Table.lookup0(context.eatAttribute(idx), context);
            } else {
                return null;
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                // A leave event in state 1 means the Item element ended right away; the child is
                // still created and fed the leave event.
                case  1:
                    {
                        java.lang.Class child = lookup1();
                        if (child!= null) {
                            SelectionListTypeImpl.this._getItem().add(((SelectionItemType)spawnChildFromLeaveElement(child, 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                        SelectionListTypeImpl.this._getItem().add(((jp.ac.calronor.jvo.infra.adql.v1_0.impl.SelectionItemTypeImpl)spawnChildFromLeaveElement((jp.ac.calronor.jvo.infra.adql.v1_0.impl.SelectionItemTypeImpl.class), 2, ___uri, ___local, ___qname)));
                        return ;
                    }
                case  2:
                    // Pops the attributes pushed when the Item started and moves to state 3, ready
                    // for another Item or the end of the list.
                    if (("Item" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  3:
                    // Any end tag after a completed Item belongs to the parent, so control returns
                    // there.
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                default:
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                // Unlike the element and text paths, attributes in state 1 always spawn
                // SelectionItemTypeImpl without an xsi:type lookup.
                case  1:
                    {
                        SelectionListTypeImpl.this._getItem().add(((jp.ac.calronor.jvo.infra.adql.v1_0.impl.SelectionItemTypeImpl)spawnChildFromEnterAttribute((jp.ac.calronor.jvo.infra.adql.v1_0.impl.SelectionItemTypeImpl.class), 2, ___uri, ___local, ___qname)));
                        return ;
                    }
                case  3:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  1:
                    {
                        SelectionListTypeImpl.this._getItem().add(((jp.ac.calronor.jvo.infra.adql.v1_0.impl.SelectionItemTypeImpl)spawnChildFromLeaveAttribute((jp.ac.calronor.jvo.infra.adql.v1_0.impl.SelectionItemTypeImpl.class), 2, ___uri, ___local, ___qname)));
                        return ;
                    }
                case  3:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Text in state 1 creates the child, in state 3 goes back to the parent, and in
                // any other state is ignored.
                switch (state) {
                    case  1:
                        {
                            java.lang.Class child = lookup1();
                            if (child!= null) {
                                SelectionListTypeImpl.this._getItem().add(((SelectionItemType)spawnChildFromText(child, 2, value)));
                                return ;
                            }
                            SelectionListTypeImpl.this._getItem().add(((jp.ac.calronor.jvo.infra.adql.v1_0.impl.SelectionItemTypeImpl)spawnChildFromText((jp.ac.calronor.jvo.infra.adql.v1_0.impl.SelectionItemTypeImpl.class), 2, value)));
                            return ;
                        }
                    case  3:
                        revertToParentFromText(value);
                        return ;
                    default:
                        return ;
                }
            } catch (java.lang.RuntimeException e) {
                // Runtime failures while handling text are passed to handleUnexpectedTextException
                // together with the offending text.
                handleUnexpectedTextException(value, e);
            }
        }

    }

	/**
	 * Constructed with this instance, so every forwarding method below operates on this object's
	 * data.
	 */
	private SelectionListTypeAdapt adaptor = new SelectionListTypeAdapt(this);	
	
	/**
	 * Swaps the delegate; every later query, evaluation and toString call goes to the new adaptor.
	 */
	protected void setAdaptor( SelectionListTypeAdapt adaptor ){ this.adaptor = adaptor; }
	
	public void replaceWith(String column){ adaptor.replaceWith( column ); }
	public String getReplacement() { return adaptor.getReplacement(); }
	
	/**
	 * Both overloads, and getTableList, propagate the ADQLException raised by the adaptor.
	 */
	public List getColumnList() throws ADQLException { return adaptor.getColumnList(); }
	public List getColumnList(PrimaryTableType defTbl) throws ADQLException { return adaptor.getColumnList(defTbl); }
	public List getTableList() throws ADQLException { return adaptor.getTableList(); }
	
	/**
	 * Returns whatever SelectionListType the adaptor yields, which need not be this object.
	 */
	public SelectionListType evaluate() { return adaptor.evaluate(); }
	
	public SelectionListType evaluateColumn() { return adaptor.evaluateColumn(); }
	
	/**
	 * The string form comes entirely from the adaptor, not from the XML serializer above.
	 */
	public String toString(){ return adaptor.toString(); }
	public String toString(boolean validateFlag){ return adaptor.toString(validateFlag); }

}
