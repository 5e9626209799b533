/*
 * Reads and writes an XML element made of inherited search content followed by an Arg child
 * holding a scalar expression and a Pattern child holding an atom. serializeBody writes the
 * superclass body first, then Arg, then Pattern, each in the serializer's fixed order of
 * namespaces, attributes and body. The inner Unmarshaller is a state machine driven by element,
 * attribute and text events, and it fills _Arg and _Pattern on its owning instance. Text output
 * comes from a LikePredTypeAdapt that the constructor attaches and that is also passed to the
 * superclass.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.ProxyGroup;

import javax.xml.bind.DatatypeConverter;
import javax.xml.namespace.QName;

import jp.ac.calronor.jvo.infra.adql.adapt.LikePredTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.AtomType;
import jp.ac.calronor.jvo.infra.adql.intr.LikePredType;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.Util;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class LikePredTypeImpl extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.SearchTypeImpl implements LikePredType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Filled by the unmarshaller while inside Arg; may hold a subtype, and then serializeBody adds
     * an xsi:type attribute for it.
     */
    protected jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType _Arg;
    /**
     * Written by serializeBody only when it is an AtomType; the unmarshaller always stores an
     * AtomTypeImpl here.
     */
    protected jp.ac.calronor.jvo.infra.adql.intr.AtomType _Pattern;
    public final static Class version = (jp.ac.calronor.jvo.infra.adql.v1_0.impl.JAXBVersion.class);
    /**
     * Shared by all instances and built on the first createRawValidator call, then reused.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Set by the constructor through setAdaptor and used by toString.
     */
    private LikePredTypeAdapt adaptor;

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return LikePredType.class;
    }

    public jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType getArg() {
        return ((jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType) _Arg);
    }

    public void setArg(jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType value) {
        _Arg = ((jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType) value);
    }

    public jp.ac.calronor.jvo.infra.adql.intr.AtomType getPattern() {
        return ((jp.ac.calronor.jvo.infra.adql.intr.AtomType) _Pattern);
    }

    public void setPattern(jp.ac.calronor.jvo.infra.adql.intr.AtomType value) {
        _Pattern = ((jp.ac.calronor.jvo.infra.adql.intr.AtomType) value);
    }

    /**
     * The handler is an inner instance bound to this object, so every value it parses lands in
     * this object's _Arg and _Pattern.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new LikePredTypeImpl.Unmarshaller(context);
    }

    /**
     * Each child follows the same call order: startElement, namespace declarations,
     * endNamespaceDecls, attributes, endAttributes, body, endElement; attributes cannot be written
     * before the namespace block is closed.
     */
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        super.serializeBody(((XMLSerializer) context));
        context.startElement("http://www.ivoa.net/xml/ADQL/v1.0", "Arg");
        // A primary interface other than ScalarExpressionType marks a subtype, so the XML Schema
        // instance namespace and the namespace of the subtype's QName from Table.reverseLookup0
        // must be declared before the declaration block closes.
        if (((ValidatableObject)ProxyGroup.blindWrap(this._Arg, ValidatableObject.class, null)).getPrimaryInterface() != jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType.class) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
            context.getNamespaceContext().declareNamespace(Table.reverseLookup0(this._Arg).getNamespaceURI(),Table.reverseLookup0(this._Arg).getPrefix(), false);
        }
        // Lets the child declare its own namespaces inside the Arg start tag.
        context.childAsURIs(((JAXBObject) this._Arg), "Arg");
        context.endNamespaceDecls();
        // Same test as above; the declared prefixes now let printQName write the subtype name as
        // the xsi:type value.
        if (((ValidatableObject)ProxyGroup.blindWrap(this._Arg, ValidatableObject.class, null)).getPrimaryInterface() != jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType.class) {
            context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            context.text(DatatypeConverter.printQName(Table.reverseLookup0(this._Arg), context.getNamespaceContext()), "Arg");
            context.endAttribute();
        }
        // The child's own attributes follow xsi:type, and endAttributes closes the start tag
        // before the body.
        context.childAsAttributes(((JAXBObject) this._Arg), "Arg");
        context.endAttributes();
        context.childAsBody(((JAXBObject) this._Arg), "Arg");
        context.endElement();
        context.startElement("http://www.ivoa.net/xml/ADQL/v1.0", "Pattern");
        // A null Pattern also fails the instanceof test, so it goes to
        // Util.handleTypeMismatchError just like a value of any other type.
        if ((this._Pattern) instanceof AtomType) {
            context.childAsURIs(((JAXBObject) this._Pattern), "Pattern");
        } else {
            if ((this._Pattern) instanceof AtomType) {
                context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
                context.childAsURIs(((JAXBObject) this._Pattern), "Pattern");
            } else {
                Util.handleTypeMismatchError(context, this, "Pattern", this._Pattern);
            }
        }
        context.endNamespaceDecls();
        // Attribute phase of Pattern; it repeats the AtomType test, so a value that is not an
        // AtomType is reported again here.
        if ((this._Pattern) instanceof AtomType) {
            context.childAsAttributes(((JAXBObject) this._Pattern), "Pattern");
        } else {
            if ((this._Pattern) instanceof AtomType) {
                context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                context.text(DatatypeConverter.printQName(new QName("http://www.ivoa.net/xml/ADQL/v1.0", "atomType"), context.getNamespaceContext()), null);
                context.endAttribute();
                context.childAsAttributes(((JAXBObject) this._Pattern), "Pattern");
            } else {
                Util.handleTypeMismatchError(context, this, "Pattern", this._Pattern);
            }
        }
        context.endAttributes();
        // Body phase of Pattern, with the same type test as the two phases above.
        if ((this._Pattern) instanceof AtomType) {
            context.childAsBody(((JAXBObject) this._Pattern), "Pattern");
        } else {
            if ((this._Pattern) instanceof AtomType) {
                context.childAsBody(((JAXBObject) this._Pattern), "Pattern");
            } else {
                Util.handleTypeMismatchError(context, this, "Pattern", this._Pattern);
            }
        }
        context.endElement();
    }

    /**
     * Adds no attributes of its own, because Arg and Pattern are written only as child elements in
     * serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        super.serializeAttributes(((XMLSerializer) context));
    }

    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        super.serializeURIs(((XMLSerializer) context));
    }

    /**
     * serializeBody compares a child's value with this result, as it does for _Arg, to decide
     * whether xsi:type is needed.
     */
    public Class getPrimaryInterface() {
        return (LikePredType.class);
    }

    /**
     * Every call returns a new declaration, but all of them wrap the single shared grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                ""
                );
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 before the inherited content; 1 waiting for Arg; 2 inside Arg; 3 Arg's child done;
     * 4 waiting for Pattern; 5 inside Pattern; 6 Pattern's child done; 7 finished; 8, 9 and 10
     * step through an xsi:type attribute on Pattern.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----------");
        }

        /**
         * this(context) runs first, so the assignment overrides whatever state the base
         * constructor set, letting a handler start partway through.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Each state casts this enclosing instance to write the parsed children into its fields.
         */
        public Object owner() {
            return (jp.ac.calronor.jvo.infra.adql.v1_0.impl.LikePredTypeImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // The state is read once; every branch that changes it returns at once, so one event
            // triggers at most one transition.
            int ___state = state;
            if (___state == 0) {
                // The inherited content is parsed by a SearchTypeImpl handler on the same owner;
                // when that handler finishes, this one resumes at state 1.
                spawnHandlerFromEnterElement((((SearchTypeImpl) owner()).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                return ;
            }
            if (___state == 1) {
                // Names are compared by identity, so a match needs the same string instances the
                // context supplies for these names.
                if ("Arg" == ___local && "http://www.ivoa.net/xml/ADQL/v1.0" == ___uri) {
                    // Makes Arg's attributes available to lookup1 and to the child; they are
                    // popped when Arg ends in state 3.
                    context.pushAttributes(__atts, false);
                    state = 2;
                    return ;
                }
            }
            if (___state == 2) {
                // If Arg carries xsi:type, the class mapped from it is created; otherwise
                // ScalarExpressionTypeImpl is used. Either way the child returns control at state
                // 3.
                Class child = lookup1();
                if (child!= null) {
                    ((LikePredTypeImpl) owner())._Arg = ((jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType)spawnChildFromEnterElement(child, 3, ___uri, ___local, ___qname, __atts));
                    return ;
                }
                ((LikePredTypeImpl) owner())._Arg = ((ScalarExpressionTypeImpl)spawnChildFromEnterElement((ScalarExpressionTypeImpl.class), 3, ___uri, ___local, ___qname, __atts));
                return ;
            }
            if (___state == 4) {
                if ("Pattern" == ___local && "http://www.ivoa.net/xml/ADQL/v1.0" == ___uri) {
                    context.pushAttributes(__atts, false);
                    state = 5;
                    return ;
                }
            }
            if (___state == 5) {
                // A Literal start creates an AtomTypeImpl directly; the Pattern end then moves
                // state 6 to 7.
                if ("Literal" == ___local && "http://www.ivoa.net/xml/ADQL/v1.0" == ___uri) {
                    ((LikePredTypeImpl) owner())._Pattern = ((AtomTypeImpl)spawnChildFromEnterElement((AtomTypeImpl.class), 6, ___uri, ___local, ___qname, __atts));
                    return ;
                }
                // When Pattern has an xsi:type, consumeAttribute sends it through this handler's
                // attribute states, and the same element event is sent again to the handler that
                // is current afterwards.
                int attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                if (attIdx >= 0) {
                    context.consumeAttribute(attIdx);
                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                    return ;
                }
                ((LikePredTypeImpl) owner())._Pattern = ((AtomTypeImpl)spawnChildFromEnterElement((AtomTypeImpl.class), 6, ___uri, ___local, ___qname, __atts));
                return ;
            }
            // After Pattern closes, every further event goes back to the handler that spawned this
            // one.
            if (___state == 7) {
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
            // Once xsi:type has been read, Pattern is an AtomTypeImpl whether or not the element
            // is Literal; the type name does not choose the class.
            if (___state == 10) {
                if ("Literal" == ___local && "http://www.ivoa.net/xml/ADQL/v1.0" == ___uri) {
                    ((LikePredTypeImpl) owner())._Pattern = ((AtomTypeImpl)spawnChildFromEnterElement((AtomTypeImpl.class), 6, ___uri, ___local, ___qname, __atts));
                    return ;
                }
                ((LikePredTypeImpl) owner())._Pattern = ((AtomTypeImpl)spawnChildFromEnterElement((AtomTypeImpl.class), 6, ___uri, ___local, ___qname, __atts));
                return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Eats the attribute so the child does not see it again; returns null when the current
         * element has no xsi:type.
         */
        private Class lookup1()
            throws SAXException
        {
            int idx = (context).getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            if (idx >= 0) {
                return Table.lookup0((context).eatAttribute(idx), context);
            }
            return null;
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___state = state;
            if (___state == 0) {
                spawnHandlerFromLeaveElement((((SearchTypeImpl) owner()).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                return ;
            }
            // An empty Arg still gets a child: its end event creates the object, which hands the
            // same end back at state 3.
            if (___state == 2) {
                Class child = lookup1();
                if (child!= null) {
                    ((LikePredTypeImpl) owner())._Arg = ((jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType)spawnChildFromLeaveElement(child, 3, ___uri, ___local, ___qname));
                    return ;
                }
                ((LikePredTypeImpl) owner())._Arg = ((ScalarExpressionTypeImpl)spawnChildFromLeaveElement((ScalarExpressionTypeImpl.class), 3, ___uri, ___local, ___qname));
                return ;
            }
            if (___state == 3) {
                // Pops the attributes pushed when Arg started, so Pattern reads its own set.
                if ("Arg" == ___local && "http://www.ivoa.net/xml/ADQL/v1.0" == ___uri) {
                    context.popAttributes();
                    state = 4;
                    return ;
                }
            }
            // An empty Pattern element is handled the same way, by creating an AtomTypeImpl from
            // its end event.
            if (___state == 5) {
                int attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                if (attIdx >= 0) {
                    context.consumeAttribute(attIdx);
                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                    return ;
                }
                ((LikePredTypeImpl) owner())._Pattern = ((AtomTypeImpl)spawnChildFromLeaveElement((AtomTypeImpl.class), 6, ___uri, ___local, ___qname));
                return ;
            }
            // Moving to 7 means the next unmatched event leaves this handler.
            if (___state == 6) {
                if ("Pattern" == ___local && "http://www.ivoa.net/xml/ADQL/v1.0" == ___uri) {
                    context.popAttributes();
                    state = 7;
                    return ;
                }
            }
            if (___state == 7) {
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return ;
            }
            if (___state == 10) {
                ((LikePredTypeImpl) owner())._Pattern = ((AtomTypeImpl)spawnChildFromLeaveElement((AtomTypeImpl.class), 6, ___uri, ___local, ___qname));
                return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___state = state;
            if (___state == 0) {
                spawnHandlerFromEnterAttribute((((SearchTypeImpl) owner()).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                return ;
            }
            // Unlike element and text events here, an attribute event inside Arg does not check
            // xsi:type and always creates ScalarExpressionTypeImpl.
            if (___state == 2) {
                ((LikePredTypeImpl) owner())._Arg = ((ScalarExpressionTypeImpl)spawnChildFromEnterAttribute((ScalarExpressionTypeImpl.class), 3, ___uri, ___local, ___qname));
                return ;
            }
            if (___state == 5) {
                // xsi:type on Pattern only advances to state 8; no child is created until the
                // attribute is fully read.
                if ("type" == ___local && "http://www.w3.org/2001/XMLSchema-instance" == ___uri) {
                    state = 8;
                    return ;
                }
                ((LikePredTypeImpl) owner())._Pattern = ((AtomTypeImpl)spawnChildFromEnterAttribute((AtomTypeImpl.class), 6, ___uri, ___local, ___qname));
                return ;
            }
            if (___state == 7) {
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return ;
            }
            if (___state == 10) {
                ((LikePredTypeImpl) owner())._Pattern = ((AtomTypeImpl)spawnChildFromEnterAttribute((AtomTypeImpl.class), 6, ___uri, ___local, ___qname));
                return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___state = state;
            if (___state == 0) {
                spawnHandlerFromLeaveAttribute((((SearchTypeImpl) owner()).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                return ;
            }
            if (___state == 2) {
                ((LikePredTypeImpl) owner())._Arg = ((ScalarExpressionTypeImpl)spawnChildFromLeaveAttribute((ScalarExpressionTypeImpl.class), 3, ___uri, ___local, ___qname));
                return ;
            }
            if (___state == 5) {
                int attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                if (attIdx >= 0) {
                    context.consumeAttribute(attIdx);
                    context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                    return ;
                }
                ((LikePredTypeImpl) owner())._Pattern = ((AtomTypeImpl)spawnChildFromLeaveAttribute((AtomTypeImpl.class), 6, ___uri, ___local, ___qname));
                return ;
            }
            if (___state == 7) {
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return ;
            }
            // The end of xsi:type moves to 10, where the next event creates the Pattern object.
            if (___state == 9) {
                if ("type" == ___local && "http://www.w3.org/2001/XMLSchema-instance" == ___uri) {
                    state = 10;
                    return ;
                }
            }
            if (___state == 10) {
                ((LikePredTypeImpl) owner())._Pattern = ((AtomTypeImpl)spawnChildFromLeaveAttribute((AtomTypeImpl.class), 6, ___uri, ___local, ___qname));
                return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * A RuntimeException thrown while parsing or storing a value is passed to
         * handleUnexpectedTextException instead of escaping.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int ___state = state;
                if (___state == 0) {
                    spawnHandlerFromText((((SearchTypeImpl) owner()).new Unmarshaller(context)), 1, value);
                    return ;
                }
                if (___state == 2) {
                    Class child = lookup1();
                    if (child!= null) {
                        ((LikePredTypeImpl) owner())._Arg = ((jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType)spawnChildFromText(child, 3, value));
                        return ;
                    }
                    ((LikePredTypeImpl) owner())._Arg = ((ScalarExpressionTypeImpl)spawnChildFromText((ScalarExpressionTypeImpl.class), 3, value));
                    return ;
                }
                if (___state == 5) {
                    int attIdx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().text(value);
                        return ;
                    }
                    ((LikePredTypeImpl) owner())._Pattern = ((AtomTypeImpl)spawnChildFromText((AtomTypeImpl.class), 6, value));
                    return ;
                }
                // There is no return here, but the checks below test the local copy, still 7, so
                // none of them runs.
                if (___state == 7) {
                    revertToParentFromText(value);
                }
                // This text is the xsi:type value; it is dropped and only the state advances.
                if (___state == 8) {
                    state = 9;
                    return ;
                }
                if (___state == 10) {
                    ((LikePredTypeImpl) owner())._Pattern = ((AtomTypeImpl)spawnChildFromText((AtomTypeImpl.class), 6, value));
                    return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

	/**
	 * Every instance gets an adaptor wrapping itself, so toString works straight after
	 * construction.
	 */
	public LikePredTypeImpl() {
		setAdaptor( new LikePredTypeAdapt(this) );
	}

	/**
	 * Storing the adaptor and passing it to SearchTypeImpl keeps this class and its superclass on
	 * the same adaptor object.
	 */
	protected void setAdaptor(LikePredTypeAdapt adaptor) {

		this.adaptor = adaptor;


		super.setAdaptor(adaptor);
	}

	/**
	 * Depends on adaptor being set; a null passed to setAdaptor would make this call throw
	 * NullPointerException.
	 */
	public String toString() {
		return adaptor.toString();
	}

}
