/*
 * Binds one ADQL Where element to Java and back: it holds a single SearchType condition, writes it
 * as a Condition child element, and reads it back through the nested event-driven Unmarshaller.
 * Serialization adds an xsi:type attribute, with its namespaces declared first, only when the
 * condition's primary interface is not SearchType itself; unmarshalling uses the same xsi:type
 * attribute to pick the class it creates. The Unmarshaller moves through states 0 to 3: wait for
 * the Condition start tag, create the child, wait for the Condition end tag, then hand events back
 * to the parent. All query, rewrite and toString methods forward to a WhereTypeAdapt built around
 * this instance, and setAdaptor can swap it.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import com.sun.xml.bind.JAXBObject;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.adapt.WhereTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;
import jp.ac.calronor.jvo.infra.adql.intr.TableType;
import jp.ac.calronor.jvo.infra.adql.intr.WhereType;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable;

public class WhereTypeImpl implements WhereType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject

{

    /**
     * The only content of this element; the Unmarshaller sets it while parsing and serializeBody
     * reads it, so it must be set before serializing.
     */
    protected SearchType _Condition;
    /**
     * Links this class to JAXBVersion so both are resolved together.
     */
    public final static java.lang.Class version = (JAXBVersion.class);

    /**
     * Never called in this class; getPrimaryInterface returns the same value.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return WhereType.class;
    }

    public SearchType getCondition() {
        return _Condition;
    }

    public void setCondition(SearchType value) {
        _Condition = value;
    }

    /**
     * Each call returns a new state machine, starting in state 0, that fills in this instance
     * rather than a new one.
     */
    public jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler createUnmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
        return new WhereTypeImpl.Unmarshaller(context);
    }

    /**
     * The calls must run in this order: start the element, declare namespaces, let the child add
     * its URIs, end namespace declarations, write attributes, end attributes, write the body, end
     * the element.
     */
    public void serializeBody(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startElement("http://www.ivoa.net/xml/ADQL/v1.0", "Condition");
        // If the condition's primary interface is a subtype rather than SearchType, the xsi
        // namespace and the namespace of the subtype's QName are declared here, before
        // endNamespaceDecls, so the xsi:type value written later can be resolved.
        if (((jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject) com.sun.xml.bind.ProxyGroup.blindWrap(_Condition, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject.class, null)).getPrimaryInterface()!= (jp.ac.calronor.jvo.infra.adql.intr.SearchType.class)) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
            context.getNamespaceContext().declareNamespace(Table.reverseLookup0(_Condition).getNamespaceURI(), Table.reverseLookup0(_Condition).getPrefix(), false);
        }
        // The child may declare namespaces of its own; this must come before endNamespaceDecls.
        context.childAsURIs(((JAXBObject) _Condition), "Condition");
        context.endNamespaceDecls();
        // Same test as above; when it holds, the attribute carries the subtype's QName, printed
        // with a prefix from the namespace context.
        if (((jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject) com.sun.xml.bind.ProxyGroup.blindWrap(_Condition, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject.class, null)).getPrimaryInterface()!= (jp.ac.calronor.jvo.infra.adql.intr.SearchType.class)) {
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            context.text(javax.xml.bind.DatatypeConverter.printQName(Table.reverseLookup0(_Condition), context.getNamespaceContext()), "Condition");
            context.endAttribute();
        }
        // The child's own attributes go onto the same Condition element, after any xsi:type and
        // before endAttributes.
        context.childAsAttributes(((JAXBObject) _Condition), "Condition");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _Condition), "Condition");
        context.endElement();
    }

    /**
     * Empty because this type writes no attributes or URIs of its own; everything goes inside the
     * Condition element.
     */
    public void serializeAttributes(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeURIs(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (WhereType.class);
    }

    /**
     * Parses the schema fragment once, caches it in the static field below, and wraps it in a new
     * declaration on each call.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Shared by all instances and filled lazily with no locking, so concurrent first calls may
     * each parse it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Inner class, so every handler writes into the WhereTypeImpl that created it, which owner
     * returns.
     */
    public class Unmarshaller
        extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl

    {

        public Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets parsing resume in a given state rather than at 0.
         */
        protected Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return (WhereTypeImpl.this);
        }

        /**
         * The loop body runs once: a matched case returns, and anything else breaks out to the
         * superclass.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  0 : 
                        // Names are compared with ==, so a match needs the same String instances
                        // as these literals, as interned names give.
                        if (("Condition" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                            // Pushed so lookup1 can read the xsi:type attribute of Condition when
                            // the child is created in state 1.
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case  1 :
                        {
                            // The child is given 2, the state in which the closing Condition tag
                            // is matched once the child finishes.
                            java.lang.Class child = lookup1();
                            if (child!= null) {
                                WhereTypeImpl.this._Condition = ((jp.ac.calronor.jvo.infra.adql.intr.SearchType) spawnChildFromEnterElement(child, 2, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                            // With no xsi:type, the default SearchTypeImpl is created.
                            WhereTypeImpl.this._Condition = ((jp.ac.calronor.jvo.infra.adql.v1_0.impl.SearchTypeImpl) spawnChildFromEnterElement(jp.ac.calronor.jvo.infra.adql.v1_0.impl.SearchTypeImpl.class, 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                    // State 3 means Condition is finished, so the event goes back to the parent
                    // handler.
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Returns the class named by xsi:type on the pushed Condition attributes, or null if there
         * is none; eatAttribute consumes the attribute so the child does not see it again.
         */
        private java.lang.Class lookup1()
            throws org.xml.sax.SAXException
        {
            int attIdx;
            if (((attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type"))>= 0)) {
                return Table.lookup0(context.eatAttribute(attIdx), context);
            }
            return null;
        }

        /**
         * In state 1 a leave event means Condition had no child element, so the condition is still
         * created from the end tag.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  1 :
                        {
                            java.lang.Class child = lookup1();
                            if (child!= null) {
                                WhereTypeImpl.this._Condition = ((jp.ac.calronor.jvo.infra.adql.intr.SearchType) spawnChildFromLeaveElement(child, 2, ___uri, ___local, ___qname));
                                return ;
                            }
                            WhereTypeImpl.this._Condition = ((jp.ac.calronor.jvo.infra.adql.v1_0.impl.SearchTypeImpl) spawnChildFromLeaveElement(jp.ac.calronor.jvo.infra.adql.v1_0.impl.SearchTypeImpl.class, 2, ___uri, ___local, ___qname));
                            return ;
                        }
                    case  2 :
                        // Pops the attributes pushed in state 0, keeping the attribute stack
                        // balanced.
                        if (("Condition" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Unlike the element and text handlers, state 1 here does not look up xsi:type and always
         * creates SearchTypeImpl.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  1 :
                    WhereTypeImpl.this._Condition = ((jp.ac.calronor.jvo.infra.adql.v1_0.impl.SearchTypeImpl) spawnChildFromEnterAttribute(jp.ac.calronor.jvo.infra.adql.v1_0.impl.SearchTypeImpl.class, 2, ___uri, ___local, ___qname));
                    return ;
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        /**
         * States 0 and 2 go to the superclass; states 1 and 3 match the enterAttribute handling.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  1 :
                    WhereTypeImpl.this._Condition = ((jp.ac.calronor.jvo.infra.adql.v1_0.impl.SearchTypeImpl) spawnChildFromLeaveAttribute(jp.ac.calronor.jvo.infra.adql.v1_0.impl.SearchTypeImpl.class, 2, ___uri, ___local, ___qname));
                    return ;
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        /**
         * With no default case, text in states 0 and 2 is passed over.
         */
        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            try {
                switch (state) {
                    case  1 :
                        {
                            java.lang.Class child = lookup1();
                            if (child!= null) {
                                WhereTypeImpl.this._Condition = ((jp.ac.calronor.jvo.infra.adql.intr.SearchType) spawnChildFromText(child, 2, value));
                                return ;
                            }
                            WhereTypeImpl.this._Condition = ((jp.ac.calronor.jvo.infra.adql.v1_0.impl.SearchTypeImpl) spawnChildFromText(jp.ac.calronor.jvo.infra.adql.v1_0.impl.SearchTypeImpl.class, 2, value));
                            return ;
                        }
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (java.lang.RuntimeException e) {
                // Runtime failures from creating a child from text are passed to the superclass
                // handler with the text that caused them.
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * Built from this instance, so the query methods below work on this object's current
     * condition.
     */
    private WhereTypeAdapt adapt = new WhereTypeAdapt(this);

    /**
     * Replaces the delegate used by every forwarding method from then on.
     */
    protected void setAdaptor(final WhereTypeAdapt adapt){
        this.adapt = adapt;
    }

    /* (non-Javadoc)
     * @see jp.ac.calronor.jvo.infra.adql.intr.WhereType#replaceWith(java.lang.String)
     */
    @Override
    public void replaceWith(final String fragment) {
        // Forwarded; what the fragment holds and how it is used are left to the adaptor.
        adapt.replaceWith(fragment);
    }

    /* (non-Javadoc)
     * @see jp.ac.calronor.jvo.infra.adql.intr.WhereType#getReplacement()
     */
    @Override
    public String getReplacement() {
        return adapt.getReplacement();
    }

    /* (non-Javadoc)
     * @see jp.ac.calronor.jvo.infra.adql.intr.WhereType#getColumnList()
     */
    @Override
    public List getColumnList() throws ADQLException {
        // Forwarded; ADQLException comes from the adaptor.
        return adapt.getColumnList();
    }

    /* (non-Javadoc)
     * @see jp.ac.calronor.jvo.infra.adql.intr.WhereType#getColumnList(jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType)
     */
    @Override
    public List getColumnList(final PrimaryTableType directTable) throws ADQLException {
        // Same as above, but limited to the given primary table.
        return adapt.getColumnList(directTable);
    }

	@Override
	public List getTableList() throws ADQLException {
		// Forwarded to the adaptor, which may throw ADQLException.
		return adapt.getTableList();
	}

	@Override
	public SearchType getCondition(final TableType tableType) throws ADQLException {
        // Forwarded; the matching rules are the adaptor's.
        return adapt.getCondition(tableType);
	}

	@Override
	public SearchType getCondition(final TableType basePrimaryTable, final TableType targetTable) throws ADQLException {
        // Forwarded with both tables, in the order given.
        return adapt.getCondition(basePrimaryTable, targetTable);
	}

	@Override
	public SearchType getCondition(final List tableList) throws ADQLException {
		return adapt.getCondition(tableList);
	}

	@Override
	public SearchType getRegionCondition() throws ADQLException {
		// Forwarded; the region overloads below differ only in what they pass along.
		return adapt.getRegionCondition();
	}

	@Override
	public SearchType getRegionCondition(final TableType tableType) throws ADQLException {
		return adapt.getRegionCondition(tableType);
	}

	@Override
	public SearchType getRegionCondition(final List spaceColumnList) throws ADQLException {
		return adapt.getRegionCondition(spaceColumnList);
	}

	@Override
	public SearchType getXmatchCondition(final TableType basePrimaryTable, final TableType targetTable) throws ADQLException {
        // Forwarded with the base and target tables, in the order given.
        return adapt.getXmatchCondition(basePrimaryTable, targetTable);
	}

	@Override
	public WhereType remove(final SearchType target) throws ADQLException {
		// Returns whatever WhereType the adaptor produces.
		return adapt.remove(target);
	}

	@Override
	public WhereType replace(
		final SearchType target,
		final SearchType condition
	) throws ADQLException {
		// Forwarded with target and condition in the order given.
		return adapt.replace(target, condition);
	}
	
	@Override
	public String toString() {
		// Text comes from the adaptor, not from the XML serializer above.
		return adapt.toString();
	}

	@Override
	public String toString(final boolean indentFlag) {
		// The flag is passed through to the adaptor.
		return adapt.toString(indentFlag);
	}
}
