/*
 * Holds an ADQL inclusive search made of a scalar expression and an inclusion set, and converts it
 * to and from XML in the ADQL v1.0 namespace. Serialization writes the inherited search content
 * first, then an Expression element, then a Set element, adding xsi:type when a child's runtime
 * type is a subtype of the declared one. The inner Unmarshaller is a state machine fed by parse
 * events: it first lets the parent type's unmarshaller consume its part, then reads Expression and
 * Set in that order, and finally hands control back to its caller. The adapter built in the
 * constructor produces the text for toString.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.validator.SchemaDeserializer;

import jp.ac.calronor.jvo.infra.adql.adapt.InclusiveSearchTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.InclusionSetType;
import jp.ac.calronor.jvo.infra.adql.intr.InclusiveSearchType;
import jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Both child fields are written unconditionally by serializeBody and filled in a fixed order by
 * the Unmarshaller, so the XML form always has Expression before Set.
 */
public class InclusiveSearchTypeImpl extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.SearchTypeImpl implements InclusiveSearchType, com.sun.xml.bind.JAXBObject, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject
{

    /**
     * Filled while the unmarshaller is in state 2; its runtime class may be a subtype chosen from
     * an xsi:type attribute.
     */
    protected ScalarExpressionType _Expression;
    /**
     * Filled while the unmarshaller is in state 5, after Expression has been closed.
     */
    protected InclusionSetType _Set;
    public final static java.lang.Class version = (jp.ac.calronor.jvo.infra.adql.v1_0.impl.JAXBVersion.class);
    /**
     * Cached grammar shared by every instance; built on the first createRawValidator call and
     * reused afterwards.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    
    /**
     * Returns the same interface as getPrimaryInterface.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return InclusiveSearchType.class;
    }
    
    public ScalarExpressionType getExpression() {
        return this._Expression;
    }
    
    public void setExpression(ScalarExpressionType value) {
        this._Expression = value;
    }
    
    public InclusionSetType getSet() {
        return this._Set;
    }
    
    public void setSet(InclusionSetType value) {
        this._Set = value;
    }
    
    /**
     * Each call returns a fresh state machine bound to this instance, so the parsed children land
     * in this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new InclusiveSearchTypeImpl.Unmarshaller(context);
    }
    
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The inherited search content goes first because the unmarshaller also consumes the
        // parent part before Expression.
        super.serializeBody(context);
        context.startElement("http://www.ivoa.net/xml/ADQL/v1.0", "Expression");
        // When the child's primary interface is not exactly ScalarExpressionType, its namespace is
        // declared here, before endNamespaceDecls, so that the xsi:type value written below can
        // use a bound prefix.
        if (((ValidatableObject) com.sun.xml.bind.ProxyGroup.blindWrap(this._Expression, ValidatableObject.class, null)).getPrimaryInterface() != ScalarExpressionType.class) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
            context.getNamespaceContext().declareNamespace(Table.reverseLookup0(this._Expression).getNamespaceURI(), Table.reverseLookup0(this._Expression).getPrefix(), false);
        }
        // The child contributes its own namespace declarations before they are closed; it must be
        // cast to JAXBObject, so a value that is not one fails here.
        context.childAsURIs(((com.sun.xml.bind.JAXBObject) this._Expression), "Expression");
        context.endNamespaceDecls();
        // Same subtype test as above; the xsi:type attribute written here is what
        // lookupExpressionType reads back when parsing.
        if (((ValidatableObject) com.sun.xml.bind.ProxyGroup.blindWrap(this._Expression, ValidatableObject.class, null)).getPrimaryInterface() != ScalarExpressionType.class) {
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            context.text(javax.xml.bind.DatatypeConverter.printQName(Table.reverseLookup0(this._Expression), context.getNamespaceContext()), "Expression");
            context.endAttribute();
        }
        // Attributes must all be written between endNamespaceDecls and endAttributes, so the
        // child's attributes follow the xsi:type attribute here.
        context.childAsAttributes(((com.sun.xml.bind.JAXBObject) this._Expression), "Expression");
        context.endAttributes();
        context.childAsBody(((com.sun.xml.bind.JAXBObject) this._Expression), "Expression");
        context.endElement();
        // Set is written with the same sequence as Expression: declarations, attributes, then
        // body.
        context.startElement("http://www.ivoa.net/xml/ADQL/v1.0", "Set");
        // Subtype test against InclusionSetType; when true, xsi:type names the concrete type so a
        // reader can rebuild the right class.
        if (((ValidatableObject) com.sun.xml.bind.ProxyGroup.blindWrap(this._Set, ValidatableObject.class, null)).getPrimaryInterface() != InclusionSetType.class) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
            context.getNamespaceContext().declareNamespace(Table.reverseLookup0(this._Set).getNamespaceURI(), Table.reverseLookup0(this._Set).getPrefix(), false);
        }
        context.childAsURIs(((com.sun.xml.bind.JAXBObject) this._Set), "Set");
        context.endNamespaceDecls();
        if (((ValidatableObject) com.sun.xml.bind.ProxyGroup.blindWrap(this._Set, ValidatableObject.class, null)).getPrimaryInterface() != InclusionSetType.class) {
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            context.text(javax.xml.bind.DatatypeConverter.printQName(Table.reverseLookup0(this._Set), context.getNamespaceContext()), "Set");
            context.endAttribute();
        }
        context.childAsAttributes(((com.sun.xml.bind.JAXBObject) this._Set), "Set");
        context.endAttributes();
        context.childAsBody(((com.sun.xml.bind.JAXBObject) this._Set), "Set");
        context.endElement();
    }
    
    /**
     * No attributes of its own; only the inherited ones are written.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        super.serializeAttributes(context);
    }
    
    /**
     * Adds no namespace URIs beyond those of the parent type.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        super.serializeURIs(context);
    }
    
    public java.lang.Class getPrimaryInterface() {
        return InclusiveSearchType.class;
    }

    /**
     * The grammar is deserialized once and kept in the static field; each call still wraps it in a
     * new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = ((Grammar) SchemaDeserializer.deserialize(""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }
    
    /**
     * States: 0 delegates to the parent type's handler, which returns in state 1; 1 expects the
     * Expression start tag; 2 creates the Expression child, which returns in 3; 3 expects the
     * Expression end tag; 4 expects the Set start tag; 5 creates the Set child, which returns in
     * 6; 6 expects the Set end tag; 7 passes the next event back to the parent handler.
     */
    public class Unmarshaller
        extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {
        
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--------");
        }
        
        /**
         * Allows starting the machine part way through, for example at state 4 to read only the
         * Set.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            this.state = startState;
        }
        
        /**
         * The enclosing instance is the object whose fields this handler fills.
         */
        public Object owner() {
            return InclusiveSearchTypeImpl.this;
        }
        
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // The parent type's handler works on the same object through its
                    // SearchTypeImpl view and resumes this machine at state 1 when done.
                    spawnHandlerFromEnterElement(((((SearchTypeImpl) InclusiveSearchTypeImpl.this))).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                    return ;
                case  1 :
                    // On a match, the element's attributes are pushed so the child's type lookup
                    // in state 2 can find xsi:type; the matching pop happens in state 3.
                    if (("Expression" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 2;
                        return ;
                    }
                    break;
                case  2 :
                {
                    // An xsi:type naming a known class wins; otherwise the default
                    // ScalarExpressionTypeImpl is created. Either child resumes this machine at
                    // state 3.
                    java.lang.Class child = lookupExpressionType();
                    if (child!= null) {
                        InclusiveSearchTypeImpl.this._Expression = ((ScalarExpressionType) spawnChildFromEnterElement(child, 3, ___uri, ___local, ___qname, __atts));
                    }
                    else {
                        InclusiveSearchTypeImpl.this._Expression = ((ScalarExpressionTypeImpl) spawnChildFromEnterElement((ScalarExpressionTypeImpl.class), 3, ___uri, ___local, ___qname, __atts));
                    }
                    return ;
                }
                case  4 :
                    if (("Set" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 5;
                        return ;
                    }
                    break;
                case  5 :
                {
                    // Same choice as for Expression: xsi:type class if present, else
                    // InclusionSetTypeImpl, resuming at state 6.
                    java.lang.Class child = lookupSetType();
                    if (child!= null) {
                        InclusiveSearchTypeImpl.this._Set = ((InclusionSetType) spawnChildFromEnterElement(child, 6, ___uri, ___local, ___qname, __atts));
                    }
                    else {
                        InclusiveSearchTypeImpl.this._Set = ((InclusionSetTypeImpl) spawnChildFromEnterElement((InclusionSetTypeImpl.class), 6, ___uri, ___local, ___qname, __atts));
                    }
                    return ;
                }
                case  7 :
                    // Anything after the closing Set tag belongs to the enclosing element, so
                    // control returns to the parent handler with the same event.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Events that no state accepts go to the base handler, for example a start tag other
            // than Expression in state 1.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }
        
        // Resolves an xsi:type override on the current element, or null if none is given.
        private java.lang.Class lookupExpressionType()
            throws SAXException
        {
            int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            if (idx >= 0) {
                // The attribute is consumed so the child being created does not see it again.
                return Table.lookup0(context.eatAttribute(idx), context);
            }
            return null;
        }
        
        /**
         * Same lookup as lookupExpressionType, used for the Set element.
         */
        private java.lang.Class lookupSetType()
            throws SAXException
        {
            int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            if (idx >= 0) {
                return Table.lookup0(context.eatAttribute(idx), context);
            }
            return null;
        }
        
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // An end tag in state 0 means the parent part may be empty, so the parent
                    // handler is still run first and resumes at 1.
                    spawnHandlerFromLeaveElement(((((SearchTypeImpl) InclusiveSearchTypeImpl.this))).new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                    return ;
                case  2 :
                {
                    // An end tag right after the Expression start tag means empty content; the
                    // child is still created so the field is set.
                    java.lang.Class child = lookupExpressionType();
                    if (child!= null) {
                        InclusiveSearchTypeImpl.this._Expression = ((ScalarExpressionType) spawnChildFromLeaveElement(child, 3, ___uri, ___local, ___qname));
                    }
                    else {
                        InclusiveSearchTypeImpl.this._Expression = ((ScalarExpressionTypeImpl) spawnChildFromLeaveElement((ScalarExpressionTypeImpl.class), 3, ___uri, ___local, ___qname));
                    }
                    return ;
                }
                case  3 :
                    if (("Expression" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                        // Pops the attributes pushed in state 1 and moves on to look for Set.
                        context.popAttributes();
                        state = 4;
                        return ;
                    }
                    break;
                case  5 :
                {
                    java.lang.Class child = lookupSetType();
                    if (child!= null) {
                        InclusiveSearchTypeImpl.this._Set = ((InclusionSetType) spawnChildFromLeaveElement(child, 6, ___uri, ___local, ___qname));
                    }
                    else {
                        InclusiveSearchTypeImpl.this._Set = ((InclusionSetTypeImpl) spawnChildFromLeaveElement((InclusionSetTypeImpl.class), 6, ___uri, ___local, ___qname));
                    }
                    return ;
                }
                case  6 :
                    if (("Set" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                        // Pops the attributes pushed in state 4; the object is complete once state
                        // 7 is reached.
                        context.popAttributes();
                        state = 7;
                        return ;
                    }
                    break;
                case  7 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }
        
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    spawnHandlerFromEnterAttribute(((((SearchTypeImpl) InclusiveSearchTypeImpl.this))).new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                    return ;
                // Attribute events in states 2 and 5 create the default implementation class
                // without an xsi:type lookup.
                case  2 :
                    InclusiveSearchTypeImpl.this._Expression = ((ScalarExpressionTypeImpl) spawnChildFromEnterAttribute((ScalarExpressionTypeImpl.class), 3, ___uri, ___local, ___qname));
                    return ;
                case  5 :
                    InclusiveSearchTypeImpl.this._Set = ((InclusionSetTypeImpl) spawnChildFromEnterAttribute((InclusionSetTypeImpl.class), 6, ___uri, ___local, ___qname));
                    return ;
                case  7 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }
        
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    spawnHandlerFromLeaveAttribute(((((SearchTypeImpl) InclusiveSearchTypeImpl.this))).new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                    return ;
                case  2 :
                    InclusiveSearchTypeImpl.this._Expression = ((ScalarExpressionTypeImpl) spawnChildFromLeaveAttribute((ScalarExpressionTypeImpl.class), 3, ___uri, ___local, ___qname));
                    return ;
                case  5 :
                    InclusiveSearchTypeImpl.this._Set = ((InclusionSetTypeImpl) spawnChildFromLeaveAttribute((InclusionSetTypeImpl.class), 6, ___uri, ___local, ___qname));
                    return ;
                case  7 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }
        
        /**
         * Text in states 1, 3, 4 and 6 reaches the default branch and is dropped, since this
         * method does not call super.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                switch (state) {
                    case  0 :
                        spawnHandlerFromText(((((SearchTypeImpl) InclusiveSearchTypeImpl.this))).new Unmarshaller(context), 1, value);
                        return ;
                    case  2 :
                    {
                        java.lang.Class child = lookupExpressionType();
                        if (child!= null) {
                            InclusiveSearchTypeImpl.this._Expression = ((ScalarExpressionType) spawnChildFromText(child, 3, value));
                        }
                        else {
                            InclusiveSearchTypeImpl.this._Expression = ((ScalarExpressionTypeImpl) spawnChildFromText((ScalarExpressionTypeImpl.class), 3, value));
                        }
                        return ;
                    }
                    case  5 :
                    {
                        java.lang.Class child = lookupSetType();
                        if (child!= null) {
                            InclusiveSearchTypeImpl.this._Set = ((InclusionSetType) spawnChildFromText(child, 6, value));
                        }
                        else {
                            InclusiveSearchTypeImpl.this._Set = ((InclusionSetTypeImpl) spawnChildFromText((InclusionSetTypeImpl.class), 6, value));
                        }
                        return ;
                    }
                    case  7 :
                        revertToParentFromText(value);
                        return ;
                    default:
                        break;
                }
            } catch (RuntimeException e) {
                // Runtime errors from creating children out of text, for example a failed cast,
                // are passed to the base handler's text-error hook rather than thrown.
                handleUnexpectedTextException(value, e);
            }
        }
        
    }

    /**
     * Set in the constructor and passed to the parent, so both layers share one adapter.
     */
    private InclusiveSearchTypeAdapt adapt;

    public InclusiveSearchTypeImpl() {
        super();
        // The adapter is created here with this instance, so every instance built through this
        // constructor has one before toString is called.
        this.setAdaptor(new InclusiveSearchTypeAdapt(this));
    }
    
    /**
     * Stores the adapter locally for toString and also registers it with the parent type.
     */
    protected void setAdaptor(InclusiveSearchTypeAdapt adapt) {
        this.adapt = adapt;
        super.setAdaptor(adapt);
    }

    public String toString() {
        // Text comes from the adapter, not from the field values directly.
        return adapt.toString();
    }

}
