/*
 * Maps an ADQL selection item that pairs a scalar expression with an alias to and from XML.
 * Writing goes through serializeAttributes, which emits the alias when it is set, and
 * serializeBody, which emits the base item's content followed by one Expression element; that
 * element carries an xsi:type marker when the expression is a subtype. Reading runs the inner
 * Unmarshaller, a state machine that the unmarshalling context feeds with element, attribute and
 * text events. It takes the alias, hands the base part to the parent type's handler, then builds
 * the expression from the Expression element. createRawValidator supplies a cached schema grammar,
 * and toString is delegated to an adapter bound to this instance.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.ProxyGroup;
import com.sun.xml.bind.validator.SchemaDeserializer;

import jp.ac.calronor.jvo.infra.adql.adapt.AliasSelectionItemTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.AliasSelectionItemType;
import jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.Util;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;

public class AliasSelectionItemTypeImpl extends SelectionItemTypeImpl implements AliasSelectionItemType,JAXBObject,UnmarshallableObject,XMLSerializable,ValidatableObject
{
    
    /**
     * Expression child, written and read as the Expression element in the ADQL namespace; it may
     * hold an implementation of a subtype, which is then marked with xsi:type on output.
     */
    protected ScalarExpressionType _Expression;
    /**
     * Alias text, filled by eatText2 while reading; when null, serializeAttributes writes no alias
     * attribute.
     */
    protected java.lang.String _As;
    public final static java.lang.Class version = (JAXBVersion.class);
    
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return AliasSelectionItemType.class;
    }
    
    public ScalarExpressionType getExpression() {
        return _Expression;
    }
    
    public void setExpression(ScalarExpressionType value) {
        _Expression = value;
    }
    
    public java.lang.String getAs() {
        return _As;
    }
    
    public void setAs(java.lang.String value) {
        _As = value;
    }
    
    /**
     * Each call returns a fresh handler in state 0 that fills this existing instance rather than
     * creating a new object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new AliasSelectionItemTypeImpl.Unmarshaller(context);
    }
    
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The base selection item's content is written first, so on reading the parent handler
        // (state 3) runs before the Expression element is expected (state 4).
        super.serializeBody(context);
        context.startElement("http://www.ivoa.net/xml/ADQL/v1.0", "Expression");
        // When the expression's primary interface is a subtype of ScalarExpressionType, the reader
        // needs xsi:type to pick the class. So the XML Schema instance namespace and the namespace
        // of the type name found by Table.reverseLookup0 are declared while declarations are still
        // open.
        if (((ValidatableObject)ProxyGroup.blindWrap(_Expression, ValidatableObject.class, null)).getPrimaryInterface() != ScalarExpressionType.class) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
            context.getNamespaceContext().declareNamespace(Table.reverseLookup0(_Expression).getNamespaceURI(), Table.reverseLookup0(_Expression).getPrefix(), false);
        }
        // The child adds its own namespace declarations here; every declaration has to come before
        // endNamespaceDecls closes that phase.
        context.childAsURIs(((JAXBObject) _Expression), "Expression");
        context.endNamespaceDecls();
        if (((ValidatableObject)ProxyGroup.blindWrap(_Expression, ValidatableObject.class, null)).getPrimaryInterface() != ScalarExpressionType.class) {
            // The type name is printed as a prefixed name using the prefix declared above; on
            // reading, lookup1 turns it back into a class through Table.lookup0.
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            context.text(javax.xml.bind.DatatypeConverter.printQName(Table.reverseLookup0(_Expression), context.getNamespaceContext()), "Expression");
            context.endAttribute();
        }
        // The serializer is driven in phases for the element: the child's attributes after the
        // type marker, then endAttributes, then the child's content, then endElement.
        context.childAsAttributes(((JAXBObject) _Expression), "Expression");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _Expression), "Expression");
        context.endElement();
    }
    
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The alias is written before the base attributes; a conversion failure is routed to
        // Util.handlePrintConversionException instead of escaping from the try block.
        if (_As!= null) {
            context.startAttribute("", "");
            try {
                context.text(((java.lang.String) _As), "");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        super.serializeAttributes(context);
    }
    
    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Only the base item's namespaces are declared here; those for the expression are declared
        // inside serializeBody.
        super.serializeURIs(context);
    }
    
    public Class getPrimaryInterface() {
        return AliasSelectionItemType.class;
    }
    /**
     * Grammar shared by all instances, built on first use by createRawValidator.
     */
    private static Grammar schemaFragment;
    
    public DocumentDeclaration createRawValidator() {
        // Deserialized once and reused afterwards, while each call still wraps it in a new
        // REDocumentDeclaration.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize(
                  "");
        }
        return new REDocumentDeclaration(schemaFragment);
    }
    
    /**
     * States: 0 reads the alias attribute, 1 and 2 are inside that attribute, 3 hands off to the
     * base handler, 4 waits for the Expression start tag, 5 takes the first event inside
     * Expression, 6 waits for its end tag, 7 returns to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {
        
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--------");
        }
        
        /**
         * Lets a handler resume partway through the sequence: it is built normally and then its
         * state is overwritten with startState.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }
        
        /**
         * The object being filled is the enclosing instance, so every state writes straight into
         * its fields.
         */
        public Object owner() {
            return AliasSelectionItemTypeImpl.this;
        }
        
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            // A continue outer re-dispatches the same event after a state change without consuming
            // it. For example, state 0 moves to 3 and the same start tag is then handed to the
            // base handler.
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        // In state 0 the alias arrives as an already-pushed attribute. If it is
                        // present, it is eaten so no other handler sees it and is stored by
                        // eatText2; if absent, _As stays null. Either way the state becomes 3.
                        attIdx = context.getAttribute("", "");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText2(v);
                            continue outer;
                        } else {
                            state = 3;
                            continue outer;
                        }
                    case  3 :
                        // Spawns the parent type's handler on the same instance; it consumes the
                        // base content and hands control back here in state 4.
                        spawnHandlerFromEnterElement(((SelectionItemTypeImpl) AliasSelectionItemTypeImpl.this).new Unmarshaller(context), 4,___uri, ___local, ___qname, __atts);
                        return;
                    case  4 :
                        // Names are compared by reference, so the context has to pass the same
                        // interned instances as these literals.
                        if (("Expression" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                            // The Expression element's attributes are pushed so that lookup1 can
                            // find xsi:type in state 5; they are popped again in state 6.
                            context.pushAttributes(__atts, false);
                            state = 5;
                            return;
                        }
                        break;
                    case  5 :
                        // With an xsi:type attribute the child class comes from Table.lookup0;
                        // without one it defaults to ScalarExpressionTypeImpl. Either child
                        // returns control in state 6.
                        Class child1 = lookup1();
                        if (child1 != null) {
                            AliasSelectionItemTypeImpl.this._Expression = ((ScalarExpressionType) spawnChildFromEnterElement(child1, 6,___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        AliasSelectionItemTypeImpl.this._Expression = ((ScalarExpressionTypeImpl) spawnChildFromEnterElement(ScalarExpressionTypeImpl.class, 6,___uri, ___local, ___qname, __atts));
                        return ;
                    case  7 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                }
                // Events that no state here accepts are passed to the base handler.
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }
        
        /**
         * Eats the xsi:type attribute, so the spawned child does not see it again, and returns
         * null when that attribute is absent.
         */
        private Class lookup1()
            throws org.xml.sax.SAXException
        {
            int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            if (idx >= 0) {
                return Table.lookup0(context.eatAttribute(idx), context);
            }
            return null;
        }
        
        /**
         * Stores the alias text into _As; conversion errors go to handleParseConversionException.
         */
        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            
            try {
                AliasSelectionItemTypeImpl.this._As = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }
        
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText2(v);
                            continue outer;
                        } else {
                            state = 3;
                            continue outer;
                        }
                    case  3 :
                        spawnHandlerFromLeaveElement(((SelectionItemTypeImpl) AliasSelectionItemTypeImpl.this).new Unmarshaller(context), 4,___uri, ___local, ___qname);
                        return;
                    // Reaching state 5 on an end tag means Expression was empty, so the child is
                    // spawned from the end event itself.
                    case  5 :
                        Class child2 = lookup1();
                        if (child2 != null) {
                            AliasSelectionItemTypeImpl.this._Expression = ((ScalarExpressionType) spawnChildFromLeaveElement(child2, 6,___uri, ___local, ___qname));
                            return ;
                        }
                        AliasSelectionItemTypeImpl.this._Expression = ((ScalarExpressionTypeImpl) spawnChildFromLeaveElement(ScalarExpressionTypeImpl.class, 6,___uri, ___local, ___qname));
                        return ;
                    case  6 :
                        // The end of Expression restores the attribute stack pushed in state 4 and
                        // moves to 7.
                        if (("Expression" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                            context.popAttributes();
                            state = 7;
                            return;
                        }
                        break;
                    case  7 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }
        
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        // An attribute event in state 0 that matches the alias name moves to state
                        // 1 to receive its text; any other attribute moves to 3 and is
                        // re-dispatched to the base handler.
                        if (("" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return;
                        }
                        state = 3;
                        continue outer;
                    case  3 :
                        spawnHandlerFromEnterAttribute(((SelectionItemTypeImpl) AliasSelectionItemTypeImpl.this).new Unmarshaller(context), 4,___uri, ___local, ___qname);
                        return;
                    case  5 :
                        // For attribute events inside Expression no xsi:type lookup is made, so
                        // the default ScalarExpressionTypeImpl is always used.
                        AliasSelectionItemTypeImpl.this._Expression = ((ScalarExpressionTypeImpl) spawnChildFromEnterAttribute(ScalarExpressionTypeImpl.class, 6,___uri, ___local, ___qname));
                        return ;
                    case  7 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }
        
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText2(v);
                            continue outer;
                        } else {
                            state = 3;
                            continue outer;
                        }
                    case  2 :
                        // Closing the alias attribute ends the alias part and moves to state 3,
                        // where the base handler takes over.
                        if (("" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return;
                        }
                        break;
                    case  3 :
                        spawnHandlerFromLeaveAttribute(((SelectionItemTypeImpl) AliasSelectionItemTypeImpl.this).new Unmarshaller(context), 4,___uri, ___local, ___qname);
                        return;
                    case  5 :
                        AliasSelectionItemTypeImpl.this._Expression = ((ScalarExpressionTypeImpl) spawnChildFromLeaveAttribute(ScalarExpressionTypeImpl.class, 6,___uri, ___local, ___qname));
                        return ;
                    case  7 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }
        
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int attIdx;
                outer:
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                state = 3;
                                eatText2(v);
                                continue outer;
                            } else {
                                state = 3;
                                continue outer;
                            }
                        case  1 :
                            // Text in state 1 is the alias value; state 2 then waits for the
                            // attribute to close.
                            state = 2;
                            eatText2(value);
                            return;
                        case  3 :
                            spawnHandlerFromText(((SelectionItemTypeImpl) AliasSelectionItemTypeImpl.this).new Unmarshaller(context), 4, value);
                            return;
                        case  5 :
                            Class child3 = lookup1();
                            if (child3 != null) {
                                AliasSelectionItemTypeImpl.this._Expression = ((ScalarExpressionType) spawnChildFromText(child3, 6, value));
                                return ;
                            }
                            AliasSelectionItemTypeImpl.this._Expression = ((ScalarExpressionTypeImpl) spawnChildFromText(ScalarExpressionTypeImpl.class, 6, value));
                            return ;
                        case  7 :
                            revertToParentFromText(value);
                            return;
                    }
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                // A runtime failure anywhere in the text dispatch is reported with the offending
                // text through handleUnexpectedTextException.
                handleUnexpectedTextException(value, e);
            }
        }
        
    }
    
    public AliasSelectionItemTypeImpl(){
    	// Field initializers run before the constructor body, so adapt is already constructed when
    	// it is passed here.
    	setAdaptor(adapt);
    }
        
        /**
     * AliasSelectionItemTypeAdapt オブジェクトを設定します。
     * 
     * @param adapt
     */
    protected void setAdaptor(AliasSelectionItemTypeAdapt adapt) {
        // Keeps the typed reference for toString and passes the same adapter to the base class so
        // both levels share it.
        this.adapt = adapt;
        super.setAdaptor(adapt);
    }

    /**
     * {@inheritDoc}
     * 
     * AliasSelectionItemTypeImpl#toString()
     */
    public String toString(){
        // The text comes entirely from the adapter, which was built around this instance.
        return adapt.toString();
    }

    
    /**
     * One adapter per instance, bound to it at construction and installed by the constructor
     * through setAdaptor.
     */
    private AliasSelectionItemTypeAdapt adapt = new AliasSelectionItemTypeAdapt(this);


}
