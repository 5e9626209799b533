/*
 * Binds a sub-query inclusion set: the inherited inclusion-set content plus one selection element
 * in the ADQL v1.0 namespace, whose content is held in _Selection as a SelectType. Writing goes
 * through serializeBody, which lets the superclass write first and then emits the selection
 * element in three passes (namespace URIs, then attributes, then body), each delegated to the held
 * object. Reading goes through the inner Unmarshaller, a state machine that first hands events to
 * the superclass's unmarshaller. It then expects the selection start tag, builds a SelectTypeImpl
 * from its child element and finishes on the matching end tag. createRawValidator supplies a
 * grammar shared by all instances for validation.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import com.sun.xml.bind.JAXBObject;

import jp.ac.calronor.jvo.infra.adql.intr.SelectType;
import jp.ac.calronor.jvo.infra.adql.intr.SubQuerySetType;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer;

public class SubQuerySetImpl
    extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.InclusionSetTypeImpl
    implements SubQuerySetType, com.sun.xml.bind.JAXBObject, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject
{

    /**
     * The select content of the selection element, set by setSelection or by the Unmarshaller when
     * an Allow, Restrict or SelectionList child starts; serializing while it is null reaches the
     * type-mismatch handler.
     */
    protected SelectType _Selection;
    public final static Class version = (JAXBVersion.class);

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return jp.ac.calronor.jvo.infra.adql.intr.SubQuerySetType.class;
    }

    public SelectType getSelection() {
        return _Selection;
    }

    public void setSelection(SelectType value) {
        _Selection = value;
    }

    public jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler createUnmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
        return new SubQuerySetImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Superclass content is written before selection, matching the order the Unmarshaller
        // expects: state 0 hands off to the inherited reader before state 1 looks for selection.
        super.serializeBody(context);
        context.startElement("http://www.ivoa.net/xml/ADQL/v1.0", "selection");
        // Each of the three phases tests the field again; a null or non-SelectType value makes
        // instanceof false and goes to Util.handleTypeMismatchError instead of being cast.
        if (_Selection instanceof SelectType) {
            context.childAsURIs((((JAXBObject) _Selection)), "Selection");
        } else {
            if (_Selection instanceof SelectType) {
                context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
                context.childAsURIs((((JAXBObject) _Selection)), "Selection");
            } else {
                jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.Util.handleTypeMismatchError(context, this, "Selection", _Selection);
            }
        }
        // Namespace declarations must be closed before attributes are written, and attributes
        // before body content; the held object contributes to each phase in turn.
        context.endNamespaceDecls();
        if (_Selection instanceof SelectType) {
            context.childAsAttributes((((JAXBObject) _Selection)), "Selection");
        } else {
            if (_Selection instanceof SelectType) {
                context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                context.text(javax.xml.bind.DatatypeConverter.printQName(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "selectType"), context.getNamespaceContext()), null);
                context.endAttribute();
                context.childAsAttributes((((JAXBObject) _Selection)), "Selection");
            } else {
                jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.Util.handleTypeMismatchError(context, this, "Selection", _Selection);
            }
        }
        context.endAttributes();
        if (_Selection instanceof SelectType) {
            context.childAsBody((((JAXBObject) _Selection)), "Selection");
        } else {
            if (_Selection instanceof SelectType) {
                context.childAsBody((((JAXBObject) _Selection)), "Selection");
            } else {
                jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.Util.handleTypeMismatchError(context, this, "Selection", _Selection);
            }
        }
        context.endElement();
    }

    /**
     * Adds nothing of its own, because selection is a child element whose attributes and URIs are
     * written inside serializeBody rather than on the enclosing element.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        super.serializeAttributes(context);
    }

    /**
     * As with attributes, only the inherited URIs belong to the enclosing element; the selection
     * child's URIs are declared in serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        super.serializeURIs(context);
    }

    public Class getPrimaryInterface() {
        return (jp.ac.calronor.jvo.infra.adql.intr.SubQuerySetType.class);
    }

    /**
     * The grammar is built on the first call and kept in the static schemaFragment, so later calls
     * from any instance reuse it and only wrap it in a new REDocumentDeclaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                "");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    // SAX-driven state machine that fills in the selection element
    public class Unmarshaller
        extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
            super(context, "--------");
        }

        /**
         * Lets a caller resume the machine at a given state instead of the one set by the public
         * constructor.
         */
        protected Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing object, the one whose _Selection this handler fills.
         */
        public java.lang.Object owner() {
            return SubQuerySetImpl.this;
        }

        /**
         * States run 0 (inherited content), 1 (expect selection), 2 (inside selection), 6 (child
         * done) and 7 (finished), while 3, 4 and 5 track an xsi:type attribute on selection. Each
         * case either returns or breaks, so the loop body runs once and unmatched events fall to
         * the superclass handler.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer: while (true) {
                switch (state) {
                    case  1 :
                        // Names are compared with ==, that is by reference, so matching relies on
                        // the context passing interned strings.
                        if (("selection" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                            // The selection element's attributes are pushed so that state 2 can
                            // look for xsi:type; they stay until the end tag pops them in state 6.
                            context.pushAttributes(__atts, false);
                            state = 2;
                            return ;
                        }
                        break;
                    case  2 :
                        if (("Allow" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                            // Any of the three child names starts a SelectTypeImpl whose own
                            // handler reads the element; the 6 passed along is the only way this
                            // handler reaches state 6, where it then waits for the selection end
                            // tag.
                            _Selection = ((SelectTypeImpl) spawnChildFromEnterElement((jp.ac.calronor.jvo.infra.adql.v1_0.impl.SelectTypeImpl.class), 6, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("Restrict" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                            _Selection = ((SelectTypeImpl) spawnChildFromEnterElement((jp.ac.calronor.jvo.infra.adql.v1_0.impl.SelectTypeImpl.class), 6, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("SelectionList" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                            _Selection = ((SelectTypeImpl) spawnChildFromEnterElement((jp.ac.calronor.jvo.infra.adql.v1_0.impl.SelectTypeImpl.class), 6, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        // If no expected child matched but selection carries xsi:type, the
                        // attribute is consumed (enterAttribute, handleText and leaveAttribute
                        // below step through states 3 and 4 to 5) and the same start tag is
                        // dispatched again to whichever handler is now current.
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    // State 5 accepts the same children as state 2 but does not look for xsi:type
                    // again.
                    case  5 :
                        if (("Allow" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                            _Selection = ((SelectTypeImpl) spawnChildFromEnterElement((jp.ac.calronor.jvo.infra.adql.v1_0.impl.SelectTypeImpl.class), 6, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("Restrict" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                            _Selection = ((SelectTypeImpl) spawnChildFromEnterElement((jp.ac.calronor.jvo.infra.adql.v1_0.impl.SelectTypeImpl.class), 6, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("SelectionList" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                            _Selection = ((SelectTypeImpl) spawnChildFromEnterElement((jp.ac.calronor.jvo.infra.adql.v1_0.impl.SelectTypeImpl.class), 6, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        break;
                    case  7 :
                        // Selection is complete, so any further event belongs to the parent and is
                        // handed back.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  0 :
                        // On the first event a handler for the inherited inclusion-set content
                        // takes over and returns control here in state 1, so superclass content
                        // must come before selection.
                        spawnHandlerFromEnterElement((((InclusionSetTypeImpl) SubQuerySetImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer: while (true) {
                switch (state) {
                    case  2 :
                        // An end tag in state 2 means selection had no expected child; as in
                        // enterElement, a pending xsi:type is consumed and the end tag dispatched
                        // again.
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  6 :
                        if (("selection" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                            // Popping here balances the push done on entering selection in state
                            // 1.
                            context.popAttributes();
                            state = 7;
                            return ;
                        }
                        break;
                    case  7 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        spawnHandlerFromLeaveElement((((InclusionSetTypeImpl) SubQuerySetImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  7 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  2 :
                    // xsi:type on selection moves to state 3, where handleText takes its value and
                    // moves on to 4.
                    if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                        state = 3;
                        return ;
                    }
                    break;
                case  0 :
                    spawnHandlerFromEnterAttribute((((InclusionSetTypeImpl) SubQuerySetImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer: while (true) {
                switch (state) {
                    case  2 :
                        attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  4 :
                        // Closing xsi:type after its text lands in state 5, which accepts the
                        // child elements.
                        if (("type" == ___local)&&("http://www.w3.org/2001/XMLSchema-instance" == ___uri)) {
                            state = 5;
                            return ;
                        }
                        break;
                    case  7 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        spawnHandlerFromLeaveAttribute((((InclusionSetTypeImpl) SubQuerySetImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Unlike the other events, text that no case handles is dropped silently: breaking out of
         * the loop ends the method without calling the superclass.
         */
        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            try {
                int attIdx;
                outer: while (true) {
                    switch (state) {
                        case  2 :
                            attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            // In state 2 without xsi:type, text is ignored and the state stays at
                            // 2.
                            return ;
                        case  3 :
                            // The xsi:type value itself is not stored; only the state advances.
                            state = 4;
                            return ;
                        case  7 :
                            revertToParentFromText(value);
                            return ;
                        case  0 :
                            spawnHandlerFromText((((InclusionSetTypeImpl) SubQuerySetImpl.this).new Unmarshaller(context)), 1, value);
                            return ;
                    }
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                // A RuntimeException raised while handling text is passed, with the text, to
                // handleUnexpectedTextException rather than escaping.
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * Set lazily by createRawValidator; because it is static, one grammar serves every instance.
     */
    static private com.sun.msv.grammar.Grammar schemaFragment;

}
