/*
 * Binds a search element that wraps one nested search condition to and from XML. serializeBody
 * writes the inherited search content first, then a Condition child in the ADQL v1.0 namespace,
 * adding an xsi:type attribute when the stored condition is a subtype. The inner Unmarshaller
 * reverses this as a state machine driven by SAX-style events; it hands nested content to child
 * unmarshallers and stores the result in _Condition. _Condition is the state both directions
 * share, and toString delegates to an adaptor created in the constructor.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.ProxyGroup;

import jp.ac.calronor.jvo.infra.adql.adapt.ClosedSearchTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.ClosedSearchType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ClosedSearchTypeImpl
    extends SearchTypeImpl
    implements ClosedSearchType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * The nested condition. serializeBody reads it and the Unmarshaller assigns it in state 2, so
     * it may hold any SearchType implementation named by xsi:type.
     */
    protected SearchType _Condition;
    public final static Class version = (JAXBVersion.class);
    /**
     * Shared by all instances; filled on the first createRawValidator call and reused afterwards.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Set through setAdaptor during construction; toString relies on it being non-null.
     */
    private ClosedSearchTypeAdapt adaptor;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return ClosedSearchType.class;
    }

    public SearchType getCondition() {
        return _Condition;
    }

    public void setCondition(SearchType value) {
        _Condition = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ClosedSearchTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Inherited search content must come before Condition. This matches the unmarshaller,
        // which reads the parent's content in state 0 before it looks for Condition.
        super.serializeBody(context);
        context.startElement("http://www.ivoa.net/xml/ADQL/v1.0", "Condition");
        // When the condition's primary interface is a subtype of SearchType, a reader needs
        // xsi:type to rebuild the right class. So the schema-instance namespace and the namespace
        // of the type's QName are declared here, before endNamespaceDecls closes the declaration
        // phase.
        if (((ValidatableObject)(ProxyGroup.blindWrap(_Condition, ValidatableObject.class, null))).getPrimaryInterface() != SearchType.class) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
            context.getNamespaceContext().declareNamespace(Table.reverseLookup0(_Condition).getNamespaceURI(), Table.reverseLookup0(_Condition).getPrefix(), false);
        }
        // The child may declare namespaces of its own, and that has to happen before
        // endNamespaceDecls.
        context.childAsURIs(((JAXBObject) _Condition), "Condition");
        context.endNamespaceDecls();
        // Same test as above, repeated because the attribute can only be written after the
        // namespace declarations have ended.
        if (((ValidatableObject)(ProxyGroup.blindWrap(_Condition, ValidatableObject.class, null))).getPrimaryInterface() != SearchType.class) {
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            context.text(javax.xml.bind.DatatypeConverter.printQName(Table.reverseLookup0(_Condition), context.getNamespaceContext()), "Condition");
            context.endAttribute();
        }
        // Child attributes go on the Condition element itself. The attribute phase then closes
        // before the child body is written.
        context.childAsAttributes(((JAXBObject) _Condition), "Condition");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _Condition), "Condition");
        context.endElement();
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        super.serializeAttributes(context);
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        super.serializeURIs(context);
    }

    public Class getPrimaryInterface() {
        return (ClosedSearchType.class);
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // Built once and cached in the static field; later calls only wrap the cached grammar in a
        // fresh REDocumentDeclaration.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States are as follows. 0 is parent content, handled by a SearchTypeImpl unmarshaller that
     * returns here in state 1. 1 waits for the Condition start tag. In 2 (inside Condition), the
     * first event spawns the child unmarshaller and stores its result in _Condition, with return
     * state 3. 3 waits for the Condition end tag. In 4 (done), any further event reverts to the
     * enclosing handler. Element and attribute events that no case accepts fall through to the
     * superclass handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----");
        }

        /**
         * Lets a caller resume at a given state instead of 0, for example 1 to skip the inherited
         * content.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return ClosedSearchTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            Class child;
            switch (state) {
                case  0 :
                    // The parent handler is created through owner(), so the inherited fields are
                    // filled into this same object.
                    spawnHandlerFromEnterElement((((SearchTypeImpl) owner()).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                    return ;
                case  1 :
                    // Attributes are pushed so that lookupXsiType in state 2 can find xsi:type on
                    // Condition; they are popped in leaveElement state 3.
                    if (("Condition" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 2;
                        return ;
                    }
                    break;
                case  2 :
                    // With an xsi:type on Condition, the class it resolves to is spawned. Without
                    // one, lookupXsiType returns null and a plain SearchTypeImpl is built.
                    child = lookupXsiType();
                    if (child!= null) {
                        _Condition = ((SearchType) spawnChildFromEnterElement(child, 3, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    _Condition = ((SearchTypeImpl) spawnChildFromEnterElement(SearchTypeImpl.class, 3, ___uri, ___local, ___qname, __atts));
                    return ;
                case  4 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                default:
                    break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        // Resolves the class named by an xsi:type attribute, if present.
        private Class lookupXsiType()
            throws SAXException
        {
            // A negative index means the attribute is absent, which yields null.
            int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            if (idx >= 0) {
                String typeName = (context.eatAttribute(idx));
                return Table.lookup0(typeName, context);
            }
            return null;
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            Class child;
            switch (state) {
                case  2 :
                    // An empty Condition reaches its end tag still in state 2, so the child is
                    // created here and the end tag is then matched in state 3.
                    child = lookupXsiType();
                    if (child!= null) {
                        _Condition = ((SearchType) spawnChildFromLeaveElement(child, 3, ___uri, ___local, ___qname));
                        return ;
                    }
                    _Condition = ((SearchTypeImpl) spawnChildFromLeaveElement(SearchTypeImpl.class, 3, ___uri, ___local, ___qname));
                    return ;
                case  3 :
                    if (("Condition" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                        context.popAttributes();
                        state = 4;
                        return ;
                    }
                    break;
                case  4 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case  0 :
                    spawnHandlerFromLeaveElement((((SearchTypeImpl) owner()).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    return ;
                default:
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  4 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  2 :
                    // Unlike the element and text paths, attribute events in state 2 do not
                    // consult xsi:type and always create SearchTypeImpl.
                    _Condition = ((SearchTypeImpl) spawnChildFromEnterAttribute(SearchTypeImpl.class, 3, ___uri, ___local, ___qname));
                    return ;
                case  0 :
                    spawnHandlerFromEnterAttribute((((SearchTypeImpl) owner()).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    return ;
                default:
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  2 :
                    _Condition = ((SearchTypeImpl) spawnChildFromLeaveAttribute(SearchTypeImpl.class, 3, ___uri, ___local, ___qname));
                    return ;
                case  4 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  0 :
                    spawnHandlerFromLeaveAttribute((((SearchTypeImpl) owner()).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    return ;
                default:
                    break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                Class child;
                // Text in states 1 and 3 matches no case and is dropped without reaching the
                // superclass. Runtime errors raised while spawning are passed to
                // handleUnexpectedTextException.
                switch (state) {
                    case  4 :
                        revertToParentFromText(value);
                        return ;
                    case  2 :
                        child = lookupXsiType();
                        if (child!= null) {
                            _Condition = ((SearchType) spawnChildFromText(child, 3, value));
                            return ;
                        }
                        _Condition = ((SearchTypeImpl) spawnChildFromText(SearchTypeImpl.class, 3, value));
                        return ;
                    case  0 :
                        spawnHandlerFromText((((SearchTypeImpl) owner()).new Unmarshaller(context)), 1, value);
                        return ;
                    default:
                        break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    public ClosedSearchTypeImpl() {
        super();
        // The adaptor is created only after super() returns and is passed through setAdaptor, so
        // the superclass keeps the same instance.
        setAdaptor(new ClosedSearchTypeAdapt(this));
    }

    /**
     * Overrides the superclass setter so both levels hold the same adaptor.
     */
    protected void setAdaptor(ClosedSearchTypeAdapt adaptor) {
        this.adaptor = adaptor;
        super.setAdaptor(adaptor);
    }

    public String toString() {
        // The text form comes entirely from the adaptor built in the constructor.
        return adaptor.toString();
    }

}
