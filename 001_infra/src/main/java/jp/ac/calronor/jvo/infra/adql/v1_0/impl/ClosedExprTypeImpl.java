/*
 * Models an ADQL closed (parenthesised) expression that wraps one scalar expression argument,
 * adding an "Arg" child element after whatever the inherited scalar-expression content holds.
 * Serialization writes the inherited body first and then the Arg element, adding an xsi:type
 * attribute when the argument is a subtype. Unmarshalling runs a small state machine in the inner
 * Unmarshaller: it first lets the superclass handler consume its part, then reads the Arg element
 * and spawns a child handler for the argument's concrete class. An adapter created in the
 * constructor supplies toString.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.ProxyGroup;
import com.sun.xml.bind.validator.SchemaDeserializer;

import javax.xml.bind.DatatypeConverter;

import jp.ac.calronor.jvo.infra.adql.adapt.ClosedExprTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.ClosedExprType;
import jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ClosedExprTypeImpl
    extends ScalarExpressionTypeImpl
    implements ClosedExprType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * The single wrapped argument, filled during unmarshalling in state 2 and written inside the
     * Arg element by serializeBody.
     */
    protected ScalarExpressionType _Arg;
    public final static Class version = (jp.ac.calronor.jvo.infra.adql.v1_0.impl.JAXBVersion.class);

    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return ClosedExprType.class;
    }

    public ScalarExpressionType getArg() {
        return _Arg;
    }

    public void setArg(ScalarExpressionType value) {
        _Arg = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ClosedExprTypeImpl.Unmarshaller(context);
    }

    /**
     * The calls must follow the serializer's phases in order: start element, namespace
     * declarations, endNamespaceDecls, attributes, endAttributes, body, endElement.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        super.serializeBody(context);
        context.startElement("http://www.ivoa.net/xml/ADQL/v1.0", "Arg");
        // When the argument's primary interface is a subtype rather than ScalarExpressionType
        // itself, its namespace and the xsi namespace must be declared before endNamespaceDecls
        // closes that phase.
        if (((ValidatableObject) ProxyGroup.blindWrap(_Arg, ValidatableObject.class, null)).getPrimaryInterface() != ScalarExpressionType.class) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
            // Table.reverseLookup0 supplies the QName of the argument's type, and its namespace
            // and prefix are declared so the xsi:type value below can be printed with that prefix.
            context.getNamespaceContext().declareNamespace(Table.reverseLookup0(_Arg).getNamespaceURI(), Table.reverseLookup0(_Arg).getPrefix(), false);
        }
        context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Arg), "Arg");
        context.endNamespaceDecls();
        // Repeats the subtype test from the namespace phase, because the xsi:type attribute may
        // only be written during the attribute phase.
        if (((ValidatableObject) ProxyGroup.blindWrap(_Arg, ValidatableObject.class, null)).getPrimaryInterface() != ScalarExpressionType.class) {
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            context.text(DatatypeConverter.printQName(Table.reverseLookup0(_Arg), context.getNamespaceContext()), "Arg");
            context.endAttribute();
        }
        context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Arg), "Arg");
        context.endAttributes();
        context.childAsBody(((com.sun.xml.bind.JAXBObject) _Arg), "Arg");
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

    public java.lang.Class getPrimaryInterface() {
        return ClosedExprType.class;
    }

    /**
     * Builds the schema grammar once and keeps it in a static field, so every instance and every
     * later call reuses the same Grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = (Grammar) SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    private static Grammar schemaFragment;


    /**
     * States run 0 to 4. In state 0 the superclass part is parsed, state 1 waits for the Arg start
     * tag, and state 2 spawns the argument's handler. State 3 waits for the Arg end tag, and in
     * state 4 control returns to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----");
        }

        /**
         * Lets a caller start the machine part way through, for example already past the inherited
         * content.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return ClosedExprTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // The first event of any kind goes to a superclass Unmarshaller bound to this
                    // same object, so the inherited fields are filled in place; once that handler
                    // finishes, this machine resumes in state 1.
                    spawnHandlerFromEnterElement((((ScalarExpressionTypeImpl) ClosedExprTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                    return ;
                case  1 :
                    if (("Arg" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                        // The Arg element's attributes are pushed so that lookupChildType can
                        // still read xsi:type when the next event arrives in state 2.
                        context.pushAttributes(__atts, false);
                        state = 2;
                        return ;
                    }
                    break;
                case  2 :
                    {
                        Class type = lookupChildType();
                        if (type!= null){
                            // The spawned child parses the Arg content and hands control back in
                            // state 3; its result becomes the argument.
                            _Arg = ((jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType) spawnChildFromEnterElement(type, 3, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        // With no xsi:type attribute, the argument defaults to the base
                        // ScalarExpressionTypeImpl class.
                        _Arg = ((ScalarExpressionTypeImpl) spawnChildFromEnterElement((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl.class), 3, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                // After the Arg element closes, any further event belongs to the enclosing element
                // and is passed back to the parent handler.
                case  4 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Returns null when the pushed attributes carry no xsi:type. Otherwise it consumes the
         * attribute with eatAttribute, so the child handler does not see it again, and resolves
         * the name through Table.lookup0.
         */
        private Class lookupChildType()
            throws SAXException
        {
            int attIdx;
            if ((attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type")) >= 0) {
                return Table.lookup0(context.eatAttribute(attIdx), context);
            } else {
                return null;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    spawnHandlerFromLeaveElement((((ScalarExpressionTypeImpl) ClosedExprTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    return ;
                case  2 :
                    {
                        Class type = lookupChildType();
                        if (type!= null){
                            // An empty Arg element produces a leave event while still in state 2,
                            // so the child is spawned here as well and immediately sees its own
                            // end tag.
                            _Arg = ((jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType) spawnChildFromLeaveElement(type, 3, ___uri, ___local, ___qname));
                            return ;
                        }
                        _Arg = ((ScalarExpressionTypeImpl) spawnChildFromLeaveElement((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl.class), 3, ___uri, ___local, ___qname));
                        return ;
                    }
                case  3 :
                    if (("Arg" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                        // This pop matches the push made when the Arg start tag was accepted,
                        // restoring the outer attribute frame before moving to state 4.
                        context.popAttributes();
                        state = 4;
                        return ;
                    }
                    break;
                case  4 :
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
                    spawnHandlerFromEnterAttribute((((ScalarExpressionTypeImpl) ClosedExprTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    return ;
                case  2 :
                    // Attribute events in state 2 skip the xsi:type lookup and always spawn the
                    // default ScalarExpressionTypeImpl child.
                    _Arg = ((ScalarExpressionTypeImpl) spawnChildFromEnterAttribute((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl.class), 3, ___uri, ___local, ___qname));
                    return ;
                case  4 :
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
                    spawnHandlerFromLeaveAttribute((((ScalarExpressionTypeImpl) ClosedExprTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    return ;
                case  2 :
                    _Arg = ((ScalarExpressionTypeImpl) spawnChildFromLeaveAttribute((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl.class), 3, ___uri, ___local, ___qname));
                    return ;
                case  4 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            // A RuntimeException raised while text is converted is handed to
            // handleUnexpectedTextException, which decides how the failure is reported.
            try {
                switch (state) {
                    case  0 :
                        spawnHandlerFromText((((ScalarExpressionTypeImpl) ClosedExprTypeImpl.this).new Unmarshaller(context)), 1, value);
                        return ;
                    case  2 :
                        {
                            Class type = lookupChildType();
                            if (type!= null){
                                _Arg = ((jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType) spawnChildFromText(type, 3, value));
                                return ;
                            }
                            _Arg = ((ScalarExpressionTypeImpl) spawnChildFromText((jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl.class), 3, value));
                            return ;
                        }
                    case  4 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    private ClosedExprTypeAdapt adapter;

    /**
     * The adapter wraps this instance and is registered through setAdaptor, so both this class and
     * the superclass hold a reference to it.
     */
    public ClosedExprTypeImpl() {
        adapter = new ClosedExprTypeAdapt(this);
        setAdaptor(adapter);
    }

    /**
     * This override keeps a typed copy of the adapter locally and also passes it up, so the
     * superclass uses the same adapter instance.
     */
    protected void setAdaptor(ClosedExprTypeAdapt adapter) {
        this.adapter = adapter;
        super.setAdaptor(adapter);
    }

    /**
     * Text form comes entirely from the adapter rather than from the fields of this object.
     */
    public String toString() {
        return adapter.toString();
    }

}
