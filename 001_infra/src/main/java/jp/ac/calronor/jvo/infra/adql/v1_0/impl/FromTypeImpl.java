/*
 * Holds the list of Table entries of an ADQL FROM clause and converts it to and from XML in the
 * ADQL v1.0 namespace. Unmarshalling runs through the inner Unmarshaller. It is a state machine
 * that wraps each Table element and hands the element's content to a spawned child handler. The
 * child's result is appended to the shared, lazily created list. serializeBody walks the same list
 * and writes one Table element per entry, adding xsi:type for entries whose primary interface is
 * not FromTableType. Query operations, replacement, removal and string rendering are all forwarded
 * to a FromTypeAdapt built around this instance.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

public class FromTypeImpl implements com.sun.xml.bind.JAXBObject, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject, jp.ac.calronor.jvo.infra.adql.intr.FromType
{

    /**
     * Backing list for the Table entries. It stays null until _getTable first runs, so readers
     * that must not create it test for null instead.
     */
    protected com.sun.xml.bind.util.ListImpl _Table;
    public final static java.lang.Class version = jp.ac.calronor.jvo.infra.adql.v1_0.impl.JAXBVersion.class;
    /**
     * Grammar shared by all instances, built on the first createRawValidator call and reused
     * afterwards.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return jp.ac.calronor.jvo.infra.adql.intr.FromType.class;
    }

    /**
     * Creates the list on first use, so getTable and the unmarshaller always get the same non-null
     * list. Adding to the list that getTable returns changes this object directly.
     */
    protected com.sun.xml.bind.util.ListImpl _getTable() {
        if (_Table == null) {
            _Table = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Table;
    }

    public java.util.List getTable() {
        return ((java.util.List) _getTable());
    }

    public jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler createUnmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
        return new jp.ac.calronor.jvo.infra.adql.v1_0.impl.FromTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        // A null list counts as empty, so serializing an untouched object writes nothing and does
        // not allocate the list.
        final int len = (_Table == null) ? 0 : _Table.size();
        while (idx!= len) {
            context.startElement("http://www.ivoa.net/xml/ADQL/v1.0", "Table");
            // Each pass writes one whole Table element in the order the serializer needs:
            // namespace declarations, endNamespaceDecls, attributes, endAttributes, then the body.
            // idx0 and idx1 are throwaway copies so the earlier stages read the same entry; only
            // idx++ in the childAsBody call moves on to the next entry.
            int idx0 = idx;
            // Subtypes of FromTableType need an xsi:type declaration
            if (((jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject) com.sun.xml.bind.ProxyGroup.blindWrap(_Table.get(idx0), jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject.class, null)).getPrimaryInterface() != jp.ac.calronor.jvo.infra.adql.intr.FromTableType.class) {
                // The xsi namespace and the namespace of the entry's type QName must be declared
                // before endNamespaceDecls, because the xsi:type value written below refers to
                // them by prefix.
                context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
                context.getNamespaceContext().declareNamespace(jp.ac.calronor.jvo.infra.adql.v1_0.impl.Table.reverseLookup0(_Table.get(idx0)).getNamespaceURI(), jp.ac.calronor.jvo.infra.adql.v1_0.impl.Table.reverseLookup0(_Table.get(idx0)).getPrefix(), false);
            }
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Table.get(idx0++)), "Table");
            context.endNamespaceDecls();
            int idx1 = idx;
            // Repeats the subtype test, so an entry whose primary interface is FromTableType gets
            // no attribute, while any other entry gets xsi:type set to its QName, printed with the
            // prefix declared above. With one plain entry followed by one subtype entry, the
            // output is a bare Table element and then a Table element carrying xsi:type.
            if (((jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject) com.sun.xml.bind.ProxyGroup.blindWrap(_Table.get(idx1), jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject.class, null)).getPrimaryInterface() != jp.ac.calronor.jvo.infra.adql.intr.FromTableType.class) {
                context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                context.text(javax.xml.bind.DatatypeConverter.printQName(jp.ac.calronor.jvo.infra.adql.v1_0.impl.Table.reverseLookup0(_Table.get(idx1)), context.getNamespaceContext()), "Table");
                context.endAttribute();
            }
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Table.get(idx1++)), "Table");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Table.get(idx++)), "Table");
            context.endElement();
        }
    }

    public void serializeAttributes(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Table entries are written only as child elements, so this loop and the one in
        // serializeURIs step past every entry without emitting anything.
        int idx = 0;
        final int len = (_Table == null) ? 0 : _Table.size();
        while (idx!= len) {
            idx++;
        }
    }

    public void serializeURIs(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        final int len = (_Table == null) ? 0 : _Table.size();
        while (idx!= len) {
            idx++;
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return jp.ac.calronor.jvo.infra.adql.intr.FromType.class;
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // Deserialized once and cached in the static field; each call still returns a new
        // REDocumentDeclaration over the cached grammar.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Rebuilds the Table list from parse events. State 0 waits for the first Table, and state 1 is
     * just inside a Table start tag. State 2 lasts while a child handler owns that Table's
     * content, and state 3 follows a Table end tag. In state 3 another Table loops back to 1, and
     * anything else returns control to the parent. Only state 3 hands control back to the parent
     * handler.
     */
    public class Unmarshaller
        extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Overrides the state set by the public constructor with startState.
         */
        protected Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing FromTypeImpl, the object this handler fills.
         */
        public java.lang.Object owner() {
            return jp.ac.calronor.jvo.infra.adql.v1_0.impl.FromTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0 :
                    // Names are compared with ==, so a match depends on the incoming uri and local
                    // name being the same interned instances as these literals.
                    if (("Table" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                        // The Table element's attributes are pushed so the xsi:type lookup in
                        // state 1 can read them; they are popped when the matching end tag arrives
                        // in state 2.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    if (("Table" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    // In state 3 any element other than Table ends this list, and the event is
                    // passed back to the parent handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                case  1 :
                    java.lang.Class child;
                    // State 1 is the first event inside a Table. A child is spawned with return
                    // state 2, using the class named by xsi:type if present and FromTableTypeImpl
                    // otherwise, and the child object is appended to the list.
                    child = lookupXsiType();
                    if (child!= null) {
                        _getTable().add(((jp.ac.calronor.jvo.infra.adql.intr.FromTableType) spawnChildFromEnterElement(child, 2, ___uri, ___local, ___qname, __atts)));
                        return ;
                    }
                    _getTable().add(((jp.ac.calronor.jvo.infra.adql.v1_0.impl.FromTableTypeImpl) spawnChildFromEnterElement(jp.ac.calronor.jvo.infra.adql.v1_0.impl.FromTableTypeImpl.class, 2, ___uri, ___local, ___qname, __atts)));
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        // Resolves the class named by an xsi:type attribute, or null if there is none
        private java.lang.Class lookupXsiType()
            throws org.xml.sax.SAXException
        {
            int attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            if (attIdx>= 0) {
                return jp.ac.calronor.jvo.infra.adql.v1_0.impl.Table.lookup0(context.eatAttribute(attIdx), context);
            }
            return null;
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  2 :
                    // Reached once the child handler returns control; the Table end tag closes the
                    // entry, and state 3 then waits for another Table or the end of the list.
                    if (("Table" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    // An end tag in state 3 belongs to the enclosing element, so the parent
                    // handler takes over.
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case  1 :
                    java.lang.Class child;
                    // An end tag straight after the start tag means an empty Table; a child is
                    // still spawned, so the list still gains an entry for it.
                    child = lookupXsiType();
                    if (child!= null) {
                        _getTable().add(((jp.ac.calronor.jvo.infra.adql.intr.FromTableType) spawnChildFromLeaveElement(child, 2, ___uri, ___local, ___qname)));
                        return ;
                    }
                    _getTable().add(((jp.ac.calronor.jvo.infra.adql.v1_0.impl.FromTableTypeImpl) spawnChildFromLeaveElement(jp.ac.calronor.jvo.infra.adql.v1_0.impl.FromTableTypeImpl.class, 2, ___uri, ___local, ___qname)));
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  1 :
                    // Unlike the element and text cases, no xsi:type lookup is done here; the
                    // child is always a FromTableTypeImpl.
                    _getTable().add(((jp.ac.calronor.jvo.infra.adql.v1_0.impl.FromTableTypeImpl) spawnChildFromEnterAttribute(jp.ac.calronor.jvo.infra.adql.v1_0.impl.FromTableTypeImpl.class, 2, ___uri, ___local, ___qname)));
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  1 :
                    _getTable().add(((jp.ac.calronor.jvo.infra.adql.v1_0.impl.FromTableTypeImpl) spawnChildFromLeaveAttribute(jp.ac.calronor.jvo.infra.adql.v1_0.impl.FromTableTypeImpl.class, 2, ___uri, ___local, ___qname)));
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            // Runtime exceptions raised while handling text are passed to
            // handleUnexpectedTextException rather than thrown to the caller.
            try {
                // Text in any state other than 1 and 3 matches no case and is dropped without
                // effect.
                switch (state) {
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                    case  1 :
                        java.lang.Class child;
                        child = lookupXsiType();
                        if (child!= null) {
                            _getTable().add(((jp.ac.calronor.jvo.infra.adql.intr.FromTableType) spawnChildFromText(child, 2, value)));
                            return ;
                        }
                        _getTable().add(((jp.ac.calronor.jvo.infra.adql.v1_0.impl.FromTableTypeImpl) spawnChildFromText(jp.ac.calronor.jvo.infra.adql.v1_0.impl.FromTableTypeImpl.class, 2, value)));
                        return ;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * Built with this instance when the object is constructed. Every query and editing method
     * below forwards to it, so replacing it through setAdaptor changes all of their results at
     * once.
     */
    private jp.ac.calronor.jvo.infra.adql.adapt.FromTypeAdapt adapter = new jp.ac.calronor.jvo.infra.adql.adapt.FromTypeAdapt(this);

    protected void setAdaptor(jp.ac.calronor.jvo.infra.adql.adapt.FromTypeAdapt adapter) {
        this.adapter = adapter;
    }

    public void replaceWith(java.lang.String s) {
        adapter.replaceWith(s);
    }

    public java.lang.String getReplacement() {
        return adapter.getReplacement();
    }

    public jp.ac.calronor.jvo.infra.adql.intr.SearchType getConditionAll()
        throws jp.ac.calronor.jvo.infra.adql.ADQLException
    {
        return adapter.getConditionAll();
    }

    /**
     * The adapter decides how t1 is swapped for t2 and which FromType comes back; this method adds
     * no logic of its own.
     */
    public jp.ac.calronor.jvo.infra.adql.intr.FromType replace(jp.ac.calronor.jvo.infra.adql.intr.FromTableType t1, jp.ac.calronor.jvo.infra.adql.intr.FromTableType t2)
        throws jp.ac.calronor.jvo.infra.adql.ADQLException
    {
        return adapter.replace(t1, t2);
    }

    public jp.ac.calronor.jvo.infra.adql.intr.FromType remove(jp.ac.calronor.jvo.infra.adql.intr.FromTableType t)
        throws jp.ac.calronor.jvo.infra.adql.ADQLException
    {
        return adapter.remove(t);
    }

    public java.util.List getColumnList()
        throws jp.ac.calronor.jvo.infra.adql.ADQLException
    {
        return adapter.getColumnList();
    }

    public java.util.List getColumnList(jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType table)
        throws jp.ac.calronor.jvo.infra.adql.ADQLException
    {
        return adapter.getColumnList(table);
    }

    public java.util.List getTableList()
        throws jp.ac.calronor.jvo.infra.adql.ADQLException
    {
        return adapter.getTableList();
    }

    /**
     * Text rendering comes from the adapter, not from walking the Table list here.
     */
    public java.lang.String toString() {
        return adapter.toString();
    }

    public java.lang.String toString(boolean b) {
        return adapter.toString(b);
    }

}
