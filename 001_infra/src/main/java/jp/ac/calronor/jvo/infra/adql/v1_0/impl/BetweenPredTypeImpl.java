/*
 * Maps an ADQL between-predicate to and from XML: the inherited search content comes first,
 * followed by one or more Arg elements, each holding a scalar expression. Serialization writes the
 * superclass's output and then one Arg element per list item, adding an xsi:type attribute when an
 * item's primary interface is more specific than ScalarExpressionType. Unmarshalling runs a small
 * state machine in the inner Unmarshaller. It first hands events to the superclass's handler, then
 * appends one child per Arg element to the same lazily created list that getArg exposes. An
 * adaptor set in the constructor is shared with the superclass and supplies toString.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import com.sun.xml.bind.ProxyGroup;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import jp.ac.calronor.jvo.infra.adql.adapt.BetweenPredTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.BetweenPredType;
import jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject;

public class BetweenPredTypeImpl extends SearchTypeImpl implements BetweenPredType, com.sun.xml.bind.JAXBObject, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject
{

    /**
     * Holds the Arg children in document order; stays null until first read through _getArg or
     * filled by unmarshalling, and serializing treats null as zero items.
     */
    protected ListImpl _Arg;
    public final static Class version = (jp.ac.calronor.jvo.infra.adql.v1_0.impl.JAXBVersion.class);
    /**
     * Shared by all instances and filled on the first createRawValidator call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Same object that setAdaptor passes to the superclass; toString depends on it, and the
     * constructor sets it.
     */
    private BetweenPredTypeAdapt adaptor;
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (BetweenPredType.class);
    }

    /**
     * Creates the list on first use so every caller, the unmarshaller included, adds to one shared
     * instance.
     */
    protected ListImpl _getArg() {
        if (_Arg == null) {
            _Arg = new ListImpl(new ArrayList());
        }
        return _Arg;
    }

    /**
     * Returns the held list itself, so items added or removed through it are exactly what
     * serializeBody later writes.
     */
    public List getArg() {
        return this._getArg();
    }

    public jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler createUnmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
        return new BetweenPredTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx1 = 0;
        // Size is read before the loop, and a null list gives zero, so no Arg element is written;
        // with two items, two Arg elements follow the inherited body.
        int len1 = _Arg == null ?0 :_Arg.size();
        // Inherited content goes out before any Arg, matching the order the unmarshaller reads:
        // superclass content from state 0, Arg elements from state 1.
        super.serializeBody(context);
        while (idx1!= len1) {
            context.startElement("http://www.ivoa.net/xml/ADQL/v1.0", "Arg");
            int i0 = idx1;
            // An item whose primary interface is ScalarExpressionType needs no type marker; any
            // other item is a more specific type, so the xsi namespace and the namespace of its
            // schema type name are declared before namespace declarations close.
            if (((ValidatableObject) ProxyGroup.blindWrap(_Arg.get(i0), ValidatableObject.class, null)).getPrimaryInterface()!= ScalarExpressionType.class) {
                context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
                context.getNamespaceContext().declareNamespace(Table.reverseLookup0(_Arg.get(i0)).getNamespaceURI(), Table.reverseLookup0(_Arg.get(i0)).getPrefix(), false);
            }
            // The child's namespaces are declared inside this element before endNamespaceDecls
            // ends that phase; the serializer then takes attributes, then body content, in that
            // order.
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Arg.get(i0)), "Arg");
            context.endNamespaceDecls();
            int i1 = idx1;
            // Same test as above, now in the attribute phase: a subtype gets an xsi:type attribute
            // whose value is its type name printed against the namespaces declared earlier.
            if (((ValidatableObject) ProxyGroup.blindWrap(_Arg.get(i1), ValidatableObject.class, null)).getPrimaryInterface()!= ScalarExpressionType.class) {
                context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                context.text(DatatypeConverter.printQName(Table.reverseLookup0(_Arg.get(i1)), context.getNamespaceContext()), "Arg");
                context.endAttribute();
            }
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Arg.get(i1)), "Arg");
            context.endAttributes();
            // The index advances only here, after the i0 and i1 copies have served the earlier
            // phases, so all three phases read the same item.
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Arg.get(idx1++)), "Arg");
            context.endElement();
        }
    }

    public void serializeAttributes(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx6 = 0;
        int len6 = _Arg == null ?0 :_Arg.size();
        super.serializeAttributes(context);
        // Only the superclass writes attributes; this loop steps past each Arg index and emits
        // nothing.
        while (idx6!= len6) {
            idx6 += 1;
        }
    }

    public void serializeURIs(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx9 = 0;
        int len9 = _Arg == null ?0 :_Arg.size();
        super.serializeURIs(context);
        // As in serializeAttributes, only the superclass call produces output.
        while (idx9!= len9) {
            idx9 += 1;
        }
    }

    public Class getPrimaryInterface() {
        return (BetweenPredType.class);
    }

    /**
     * Builds a validator over the schema grammar for this type; the grammar is deserialized once
     * into the static field and reused by later calls on any instance.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = ((com.sun.msv.grammar.Grammar) com.sun.xml.bind.validator.SchemaDeserializer.deserialize(""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 is before the inherited content, 1 expects the first Arg, 2 is inside an Arg
     * before its child, 3 waits for the Arg end tag after the child, 4 follows an Arg, where
     * another Arg or the parent may come next.
     */
    public class Unmarshaller
        extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
            super(context, "-----");
        }

        protected Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return (BetweenPredTypeImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0 :
                    // Any first event goes to the superclass's handler, which resumes this one in
                    // state 1 once the inherited content is consumed.
                    spawnHandlerFromEnterElement((((SearchTypeImpl) BetweenPredTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                    return ;
                case  1 :
                    // At least one Arg is required: anything other than an Arg start tag in the
                    // ADQL namespace falls through to the superclass handling.
                    if ("Arg" == ___local) {
                        if ("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri) {
                            // The Arg attributes are pushed so lookupChildType can find an
                            // xsi:type among them in state 2; they are popped at the matching end
                            // tag in state 3.
                            context.pushAttributes(__atts, false);
                            state = 2;
                            return ;
                        }
                    }
                    break;
                case  2 :
                    // With an xsi:type the child is built as the named class, otherwise as
                    // ScalarExpressionTypeImpl; either way it is appended and this handler resumes
                    // at state 3.
                    Class ___cls11 = lookupChildType();
                    if (___cls11!= null) {
                        _getArg().add(((ScalarExpressionType)(spawnChildFromEnterElement(___cls11, 3, ___uri, ___local, ___qname, __atts))));
                        return ;
                    }
                    _getArg().add(((ScalarExpressionTypeImpl)(spawnChildFromEnterElement(ScalarExpressionTypeImpl.class, 3, ___uri, ___local, ___qname, __atts))));
                    return ;
                case  4 :
                    if ("Arg" == ___local) {
                        if ("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri) {
                            context.pushAttributes(__atts, false);
                            state = 2;
                            return ;
                        }
                    }
                    // Anything other than another Arg ends this predicate and returns the event to
                    // the parent handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        // resolves the child class from an xsi:type attribute, if present
        private Class lookupChildType()
            throws org.xml.sax.SAXException
        {
            // A negative index means no xsi:type is present; when found, the attribute is consumed
            // so the child does not see it again, and its value is mapped to a class through
            // Table.lookup0.
            int idx15 = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            if (idx15 >= 0) {
                return ((Class) Table.lookup0(context.eatAttribute(idx15), context));
            }
            return null;
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0 :
                    spawnHandlerFromLeaveElement((((SearchTypeImpl) BetweenPredTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    return ;
                // An Arg that closes with no child content still gets a child object, built from
                // the end event.
                case  2 :
                    Class ___cls17 = lookupChildType();
                    if (___cls17!= null) {
                        _getArg().add(((ScalarExpressionType)(spawnChildFromLeaveElement(___cls17, 3, ___uri, ___local, ___qname))));
                        return ;
                    }
                    _getArg().add(((ScalarExpressionTypeImpl)(spawnChildFromLeaveElement(ScalarExpressionTypeImpl.class, 3, ___uri, ___local, ___qname))));
                    return ;
                case  3 :
                    // Closing Arg matched: drop its pushed attributes and move to state 4.
                    if ("Arg" == ___local) {
                        if ("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri) {
                            context.popAttributes();
                            state = 4;
                            return ;
                        }
                    }
                    break;
                case  4 :
                    // The end tag of the enclosing element after the last Arg hands control back
                    // to the parent.
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0 :
                    spawnHandlerFromEnterAttribute((((SearchTypeImpl) BetweenPredTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    return ;
                // Attribute events inside an Arg build the default ScalarExpressionTypeImpl
                // without consulting xsi:type.
                case  2 :
                    _getArg().add(((ScalarExpressionTypeImpl)(spawnChildFromEnterAttribute(ScalarExpressionTypeImpl.class, 3, ___uri, ___local, ___qname))));
                    return ;
                case  4 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0 :
                    spawnHandlerFromLeaveAttribute((((SearchTypeImpl) BetweenPredTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    return ;
                case  2 :
                    _getArg().add(((ScalarExpressionTypeImpl)(spawnChildFromLeaveAttribute(ScalarExpressionTypeImpl.class, 3, ___uri, ___local, ___qname))));
                    return ;
                case  4 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            try {
                switch (state) {
                    case  0 :
                        spawnHandlerFromText((((SearchTypeImpl) BetweenPredTypeImpl.this).new Unmarshaller(context)), 1, value);
                        return ;
                    // Text directly inside an Arg starts the child the same way a start tag does,
                    // including the xsi:type lookup.
                    case  2 :
                        Class ___cls22 = lookupChildType();
                        if (___cls22!= null) {
                            _getArg().add(((ScalarExpressionType)(spawnChildFromText(___cls22, 3, value))));
                            return ;
                        }
                        _getArg().add(((ScalarExpressionTypeImpl)(spawnChildFromText(ScalarExpressionTypeImpl.class, 3, value))));
                        return ;
                    case  4 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                // Runtime exceptions raised while handling text are passed to
                // handleUnexpectedTextException rather than propagating from here.
                handleUnexpectedTextException(value, e);
            }
        }

    }

    public BetweenPredTypeImpl() {
        super();
        // The adaptor wraps this instance and is installed at both levels before the object is
        // used.
        setAdaptor(new BetweenPredTypeAdapt(this));
    }

    protected void setAdaptor(BetweenPredTypeAdapt adapt) {
        adaptor = adapt;
        // Passing it up keeps the superclass's adaptor the same object as this class's.
        super.setAdaptor(adapt);
    }

    public String toString() {
        // The text form comes entirely from the adaptor.
        return adaptor.toString();
    }

}
