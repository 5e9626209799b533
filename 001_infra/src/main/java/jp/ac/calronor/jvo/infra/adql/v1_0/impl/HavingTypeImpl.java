/*
 * Holds the search condition of an ADQL v1.0 HAVING clause and converts it to and from XML.
 * serializeBody writes the condition as one Condition element in the ADQL namespace. It adds an
 * xsi:type attribute when the stored object's primary interface is not SearchType itself. The
 * inner Unmarshaller reads that element back with a four-state machine, hands its content to a
 * child SearchType handler and stores the result in _Condition. Query-level operations, such as
 * column and table lists, replacement text and toString, are forwarded to a HavingTypeAdapt built
 * around this instance.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.adapt.HavingTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.HavingType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;

/**
 * Everything here centres on the single _Condition child: serialization reads it, the Unmarshaller
 * fills it, and the adaptor works on this whole object.
 */
public class HavingTypeImpl implements com.sun.xml.bind.JAXBObject, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject, HavingType
{

    /**
     * Set by setCondition or by the Unmarshaller when it spawns the child handler; serializeBody
     * casts it to com.sun.xml.bind.JAXBObject, so it has to be one of the bound runtime objects.
     */
    protected SearchType _Condition;
    public final static java.lang.Class version = (jp.ac.calronor.jvo.infra.adql.v1_0.impl.JAXBVersion.class);

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return HavingType.class;
    }
    public SearchType getCondition() {
        return _Condition;
    }

    public void setCondition(SearchType value) {
        _Condition = value;
    }

    /**
     * Each call returns a new handler tied to this instance, so parsing writes straight into this
     * object's _Condition.
     */
    public jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler createUnmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
        return new HavingTypeImpl.Unmarshaller(context);
    }

    /**
     * The serializer calls must follow a fixed order: start the element, then namespace
     * declarations and endNamespaceDecls, then attributes and endAttributes, then the body and
     * endElement.
     */
    public void serializeBody(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {

        context.startElement("http://www.ivoa.net/xml/ADQL/v1.0", "Condition");
        // The xsi namespace and the namespace of the child's actual type are declared only for a
        // subtype, because only then is an xsi:type attribute written below; both must be declared
        // before endNamespaceDecls.
        if (((jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject) com.sun.xml.bind.ProxyGroup.blindWrap(_Condition, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject.class, null)).getPrimaryInterface() != SearchType.class) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
            context.getNamespaceContext().declareNamespace(jp.ac.calronor.jvo.infra.adql.v1_0.impl.Table.reverseLookup0(_Condition).getNamespaceURI(), jp.ac.calronor.jvo.infra.adql.v1_0.impl.Table.reverseLookup0(_Condition).getPrefix(), false);
        }
        // The child's own namespace URIs are gathered while declarations are still open.
        context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Condition), "Condition");
        context.endNamespaceDecls();
        // Same test as above; printQName resolves the type name against the namespace context
        // prepared earlier, so its prefix is already declared.
        if (((jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject) com.sun.xml.bind.ProxyGroup.blindWrap(_Condition, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject.class, null)).getPrimaryInterface() != SearchType.class) {
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            context.text(javax.xml.bind.DatatypeConverter.printQName(jp.ac.calronor.jvo.infra.adql.v1_0.impl.Table.reverseLookup0(_Condition), context.getNamespaceContext()), "Condition");
            context.endAttribute();
        }
        // The child's attributes come after xsi:type, and all of them must precede endAttributes,
        // which closes the attribute phase before the body is written.
        context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Condition), "Condition");
        context.endAttributes();
        context.childAsBody(((com.sun.xml.bind.JAXBObject) _Condition), "Condition");
        context.endElement();
    }

    /**
     * Empty because this type has no attributes or namespace URIs of its own; everything it writes
     * belongs to the Condition child and is handled in serializeBody.
     */
    public void serializeAttributes(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {

    }

    public void serializeURIs(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {

    }

    /**
     * Returns HavingType, the interface a serializer compares against to decide whether an
     * xsi:type is needed, as serializeBody does for its own child.
     */
    public java.lang.Class getPrimaryInterface() {
        return HavingType.class;
    }

    /**
     * The grammar is deserialized on the first call and cached in the static schemaFragment; each
     * call still wraps it in a new REDocumentDeclaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
 "" ));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * States: 0 waits for the Condition start tag, 1 is inside it before any child exists, 2 waits
     * for the Condition end tag after the child handler returns, and 3 means the element is
     * finished, so every later event goes back to the parent handler.
     */
    public class Unmarshaller
        extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller start the machine at a chosen state instead of the one set by the other
         * constructor.
         */
        protected Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object being filled, which is the enclosing HavingTypeImpl.
         */
        public Object owner() {
            return jp.ac.calronor.jvo.infra.adql.v1_0.impl.HavingTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int action1_ = 0;
            int action3_ = 0;
            // The two flags defer work until after the state switch: action3_ hands the event back
            // to the parent, and action1_ starts the child handler.
            switch (state) {
                case  0 :
                    // Names are compared with ==, so this matches only when the parser passes the
                    // same String instances as these literals. Attributes pushed here stay on the
                    // context until leaveElement pops them in state 2.
                    if (("Condition" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    action1_ = 1;
                    break;
                case  3 :
                    action3_ = 1;
                    break;
            }
            switch (action3_) {
                case  1 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            switch (action1_) {
                case  1 :
                    {
                        // An xsi:type on the Condition element selects the concrete SearchType
                        // class, and SearchTypeImpl is used without one; the child receives this
                        // same event, and the machine continues in state 2 when it returns.
                        java.lang.Class child = lookupXsiType();
                        if (child!= null) {
                            jp.ac.calronor.jvo.infra.adql.v1_0.impl.HavingTypeImpl.this._Condition = ((SearchType) spawnChildFromEnterElement(child, 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        jp.ac.calronor.jvo.infra.adql.v1_0.impl.HavingTypeImpl.this._Condition = ((SearchTypeImpl) spawnChildFromEnterElement(jp.ac.calronor.jvo.infra.adql.v1_0.impl.SearchTypeImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
            }
            // Reached for events that have no case here, such as an element other than Condition
            // in state 0 or any start tag in state 2.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        // Returns the class named by an xsi:type attribute, or null if there is none.
        private java.lang.Class lookupXsiType()
            throws org.xml.sax.SAXException
        {
            int idx;
            // A negative index means no xsi:type attribute is present.
            idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            if (idx >= 0) {
                return jp.ac.calronor.jvo.infra.adql.v1_0.impl.Table.lookup0(context.eatAttribute(idx), context);
            } else {
                return null;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int action1_ = 0;
            int action3_ = 0;
            switch (state) {
                case  1 :
                    action1_ = 1;
                    break;
                case  2 :
                    if (("Condition" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    action3_ = 1;
                    break;
            }
            switch (action3_) {
                case  1 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            // Example for an empty <Condition/>: enterElement in state 0 moves to 1. This
            // leaveElement in state 1 spawns the child with the end tag. When control comes back,
            // state 2 matches the Condition end tag, pops the attributes and moves to 3.
            switch (action1_) {
                case  1 :
                    {
                        java.lang.Class child = lookupXsiType();
                        if (child!= null) {
                            jp.ac.calronor.jvo.infra.adql.v1_0.impl.HavingTypeImpl.this._Condition = ((SearchType) spawnChildFromLeaveElement(child, 2, ___uri, ___local, ___qname));
                            return ;
                        }
                        jp.ac.calronor.jvo.infra.adql.v1_0.impl.HavingTypeImpl.this._Condition = ((SearchTypeImpl) spawnChildFromLeaveElement(jp.ac.calronor.jvo.infra.adql.v1_0.impl.SearchTypeImpl.class, 2, ___uri, ___local, ___qname));
                        return ;
                    }
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int action1_ = 0;
            int action3_ = 0;
            switch (state) {
                case  1 :
                    action1_ = 1;
                    break;
                case  3 :
                    action3_ = 1;
                    break;
            }
            switch (action3_) {
                case  1 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            switch (action1_) {
                case  1 :
                    // On the attribute path SearchTypeImpl is spawned directly, with no xsi:type
                    // lookup.
                    jp.ac.calronor.jvo.infra.adql.v1_0.impl.HavingTypeImpl.this._Condition = ((SearchTypeImpl) spawnChildFromEnterAttribute(jp.ac.calronor.jvo.infra.adql.v1_0.impl.SearchTypeImpl.class, 2, ___uri, ___local, ___qname));
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int action1_ = 0;
            int action3_ = 0;
            switch (state) {
                case  1 :
                    action1_ = 1;
                    break;
                case  3 :
                    action3_ = 1;
                    break;
            }
            switch (action3_) {
                case  1 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            switch (action1_) {
                case  1 :
                    jp.ac.calronor.jvo.infra.adql.v1_0.impl.HavingTypeImpl.this._Condition = ((SearchTypeImpl) spawnChildFromLeaveAttribute(jp.ac.calronor.jvo.infra.adql.v1_0.impl.SearchTypeImpl.class, 2, ___uri, ___local, ___qname));
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            int action1_ = 0;
            int action3_ = 0;
            // A RuntimeException while handling text, for example a failed cast of the spawned
            // child, is passed to handleUnexpectedTextException instead of propagating.
            try {
                switch (state) {
                    case  1 :
                        action1_ = 1;
                        break;
                    case  3 :
                        action3_ = 1;
                        break;
                }
                switch (action3_) {
                    case  1 :
                        revertToParentFromText(value);
                        return ;
                }
                switch (action1_) {
                    case  1 :
                        {
                            java.lang.Class child = lookupXsiType();
                            if (child!= null) {
                                jp.ac.calronor.jvo.infra.adql.v1_0.impl.HavingTypeImpl.this._Condition = ((SearchType) spawnChildFromText(child, 2, value));
                                return ;
                            }
                            jp.ac.calronor.jvo.infra.adql.v1_0.impl.HavingTypeImpl.this._Condition = ((SearchTypeImpl) spawnChildFromText(jp.ac.calronor.jvo.infra.adql.v1_0.impl.SearchTypeImpl.class, 2, value));
                            return ;
                        }
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }
    /**
     * Built with this instance in the field initializer; every query-level method below forwards
     * to it, so setAdaptor changes all of them at once.
     */
    private HavingTypeAdapt adaptor = new HavingTypeAdapt(this);
    protected void setAdaptor(HavingTypeAdapt a){adaptor=a;}
    public void replaceWith(String replacement){adaptor.replaceWith(replacement  );}
    public String getReplacement(){return adaptor.getReplacement();}
    public List getColumnList() throws ADQLException{return adaptor.getColumnList();}
    public List getColumnList(PrimaryTableType table) throws ADQLException{return adaptor.getColumnList(table );}
    public List getTableList()throws ADQLException{return adaptor.getTableList();}
    /**
     * The text form comes from the adaptor, not from the XML serialization above.
     */
    public String toString(){return adaptor.toString();}
    public String toString(boolean enclose){return adaptor.toString(enclose  );}

}
