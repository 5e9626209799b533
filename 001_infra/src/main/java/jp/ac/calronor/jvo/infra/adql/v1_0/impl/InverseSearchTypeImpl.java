/*
 * Maps an inverted search condition to and from XML, wrapping a single nested SearchType held in
 * _Condition. Unmarshalling runs through the inner Unmarshaller state machine: the superclass
 * handler reads the inherited content first, then a Condition element is entered, its child
 * condition is built by a spawned handler, and control returns to the parent once Condition
 * closes. Serialization follows the same order, writing the superclass body before the Condition
 * element. An InverseSearchTypeAdapt instance created in the constructor is shared with the
 * superclass and supplies toString.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.ProxyGroup;

import jp.ac.calronor.jvo.infra.adql.adapt.InverseSearchTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.InverseSearchType;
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

public class InverseSearchTypeImpl
    extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.SearchTypeImpl
    implements InverseSearchType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{
 
    /**
     * The nested condition being inverted; it is filled during unmarshalling and written by
     * serializeBody as the content of the Condition element.
     */
    protected SearchType _Condition;
    public static final Class version = (jp.ac.calronor.jvo.infra.adql.v1_0.impl.JAXBVersion.class);
    /**
     * Cached grammar shared by all instances, built on the first createRawValidator call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {return InverseSearchType.class;
    }

    @Override
    public SearchType getCondition() {
        return _Condition;
    }

    @Override
    public void setCondition(SearchType value) {
        _Condition = value;
    }

    @Override
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new InverseSearchTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the inherited body first so that the Condition element follows the superclass
     * content, matching the order the Unmarshaller expects when reading.
     */
    @Override
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        super.serializeBody(context);
        context.startElement("http://www.ivoa.net/xml/ADQL/v1.0", "Condition");
        // When the condition's primary interface is a subtype rather than SearchType itself,
        // readers need an xsi:type attribute to choose the class, so the XML Schema instance
        // namespace and the namespace of the type's QName are declared here.
        if (((ValidatableObject) ProxyGroup.blindWrap(_Condition, ValidatableObject.class, null)).getPrimaryInterface()!= SearchType.class) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
            context.getNamespaceContext().declareNamespace(Table.reverseLookup0(_Condition).getNamespaceURI(), Table.reverseLookup0(_Condition).getPrefix(), false);
        }
        // Namespace URIs used by the child are declared before endNamespaceDecls closes that
        // phase; the serializer takes namespaces, then attributes, then body, in that order.
        context.childAsURIs(((JAXBObject) _Condition), "Condition");
        context.endNamespaceDecls();
        // Same subtype test as above; the xsi:type value is printed as a QName using the prefixes
        // just declared, which is why the declarations must come first.
        if (((ValidatableObject) ProxyGroup.blindWrap(_Condition, ValidatableObject.class, null)).getPrimaryInterface()!= SearchType.class) {
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            context.text(javax.xml.bind.DatatypeConverter.printQName(Table.reverseLookup0(_Condition), context.getNamespaceContext()), "Condition");
            context.endAttribute();
        }
        // The child's own attributes go on the Condition element, then its content is written
        // inside it.
        context.childAsAttributes(((JAXBObject) _Condition), "Condition");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _Condition), "Condition");
        context.endElement();
    }

    @Override
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        super.serializeAttributes(context);
    }

    @Override
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        super.serializeURIs(context);
    }

    @Override
    public Class getPrimaryInterface() {
        return InverseSearchType.class;
    }

    /**
     * On the first call the grammar is deserialized into the static field and later calls reuse
     * it; each call still returns a new REDocumentDeclaration over that grammar.
     */
    @Override
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Tracks progress through the element in state: 0 start, 1 superclass content done, 2 inside
     * Condition, 3 child condition built, 4 Condition closed and ready to hand back to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----");
        }

        /**
         * Lets a caller resume parsing at a chosen state instead of state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Exposes the enclosing instance as the object this handler fills.
         */
        @Override
        public Object owner() {
            return (InverseSearchTypeImpl.this);
        }

        @Override
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            Object child;
            Class child1;
            switch (state) {
                // The first event of any kind hands off to a superclass Unmarshaller on the same
                // instance, which reads the inherited content and returns control here in state 1.
                case  0 :
                    spawnHandlerFromEnterElement((((SearchTypeImpl) InverseSearchTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                    return ;
                case  1 :
                    // Only the Condition element in the ADQL v1.0 namespace moves to state 2; its
                    // attributes are pushed so the xsi:type check in state 2 can see them.
                    if (("Condition" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 2;
                        return ;
                    }
                    // Any other element in state 1 is passed to the base handler.
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return ;
                case  2 :
                    // The xsi:type attribute, if present, is consumed and resolved to a class
                    // through Table.lookup0; a null result means no usable type was given.
                    attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                    if (attIdx >= 0) {
                        child1 = Table.lookup0(context.eatAttribute(attIdx), context);
                    } else {
                        child1 = null;
                    }
                    // A resolved type is built directly; otherwise execution falls out of the
                    // switch and the child is built as SearchTypeImpl. In both cases the spawned
                    // handler returns here in state 3.
                    if (child1!= null) {
                        child = ((SearchType)(SearchType) spawnChildFromEnterElement(child1, 3, ___uri, ___local, ___qname, __atts));
                        _Condition = ((SearchType) child);
                        return ;
                    } else {
                        child1 = SearchTypeImpl.class;
                    }
                    break;
                // After Condition closes, the next event belongs to the parent, so control is
                // reverted along with that event.
                case  4 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                default:
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            child = ((SearchTypeImpl)(SearchTypeImpl) spawnChildFromEnterElement(child1, 3, ___uri, ___local, ___qname, __atts));
            _Condition = ((SearchTypeImpl) child);
        }

        /**
         * Mirrors enterElement, so an end tag in state 0 or 2 still triggers the superclass
         * handoff or the child build before being processed.
         */
        @Override
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            Object child;
            Class child1;
            switch (state) {
                case  0 :
                    spawnHandlerFromLeaveElement((((SearchTypeImpl) InverseSearchTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    return ;
                case  2 :
                    attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                    if (attIdx >= 0) {
                        child1 = Table.lookup0(context.eatAttribute(attIdx), context);
                    } else {
                        child1 = null;
                    }
                    if (child1!= null) {
                        child = ((SearchType)(SearchType) spawnChildFromLeaveElement(child1, 3, ___uri, ___local, ___qname));
                        _Condition = ((SearchType) child);
                        return ;
                    } else {
                        child1 = SearchTypeImpl.class;
                    }
                    break;
                // Closing Condition pops the attributes pushed on entry, keeping the context's
                // attribute stack balanced, and moves to state 4.
                case  3 :
                    if (("Condition" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                        context.popAttributes();
                        state = 4;
                        return ;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
                case  4 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
            }
            child = ((SearchTypeImpl)(SearchTypeImpl) spawnChildFromLeaveElement(child1, 3, ___uri, ___local, ___qname));
            _Condition = ((SearchTypeImpl) child);
        }

        /**
         * Attribute events cannot carry an xsi:type choice here, so in state 2 the child is always
         * built as SearchTypeImpl.
         */
        @Override
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            Object child;
            switch (state) {
                case  0 :
                    spawnHandlerFromEnterAttribute((((SearchTypeImpl) InverseSearchTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    return ;
                // The attribute event is forwarded into the new child handler, which returns at
                // state 3.
                case  2 :
                    child = ((SearchTypeImpl)(SearchTypeImpl) spawnChildFromEnterAttribute(SearchTypeImpl.class, 3, ___uri, ___local, ___qname));
                    _Condition = ((SearchTypeImpl) child);
                    return ;
                case  4 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        /**
         * Same handling as enterAttribute, for the end of an attribute.
         */
        @Override
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            Object child;
            switch (state) {
                case  0 :
                    spawnHandlerFromLeaveAttribute((((SearchTypeImpl) InverseSearchTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    return ;
                case  2 :
                    child = ((SearchTypeImpl)(SearchTypeImpl) spawnChildFromLeaveAttribute(SearchTypeImpl.class, 3, ___uri, ___local, ___qname));
                    _Condition = ((SearchTypeImpl) child);
                    return ;
                case  4 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        /**
         * Text follows the same state rules as element start; any RuntimeException thrown while
         * handling it is passed to handleUnexpectedTextException instead of propagating directly.
         */
        @Override
        public void handleText(String value)
            throws SAXException
        {
            Object child;
            Class child1;
            try {
                switch (state) {
                    case  0 :
                        spawnHandlerFromText((((SearchTypeImpl) InverseSearchTypeImpl.this).new Unmarshaller(context)), 1, value);
                        return ;
                    case  2 :
                        int attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                        if (attIdx >= 0) {
                            child1 = Table.lookup0(context.eatAttribute(attIdx), context);
                        } else {
                            child1 = null;
                        }
                        if (child1!= null) {
                            child = ((SearchType)(SearchType) spawnChildFromText(child1, 3, value));
                            _Condition = ((SearchType) child);
                            return ;
                        } else {
                            child1 = SearchTypeImpl.class;
                        }
                        break;
                    case  4 :
                        revertToParentFromText(value);
                        return ;
                    default:
                        // In states 1 and 3, and any other state, text is dropped without error.
                        return ;
                }
                child = ((SearchTypeImpl)(SearchTypeImpl) spawnChildFromText(child1, 3, value));
                _Condition = ((SearchTypeImpl) child);
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * Adaptor shared with the superclass and used for the string form of this object.
     */
    private InverseSearchTypeAdapt adaptor;

    /**
     * Every instance gets its own adaptor bound to itself before any other use, so toString never
     * sees a null adaptor after construction.
     */
    public InverseSearchTypeImpl() {
        setAdaptor(new InverseSearchTypeAdapt(this));
    }

    /**
     * Stores the adaptor locally and also passes it to the superclass so both levels share the
     * same object.
     */
    protected void setAdaptor(InverseSearchTypeAdapt adaptor) {
        this.adaptor = adaptor;
        super.setAdaptor(adaptor);
    }

    /**
     * Delegates entirely to the adaptor; this class adds no formatting of its own.
     */
    @Override
    public String toString() {
        return adaptor.toString();
    }

}
