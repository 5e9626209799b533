/*
 * Binds a NOT LIKE predicate from the ADQL v1.0 XML schema by reusing all of LikePredTypeImpl's
 * content. Serialization of body, attributes and namespace URIs passes straight to the parent, so
 * the XML written is whatever the parent writes. Parsing goes through the inner Unmarshaller,
 * which hands the first event it sees to a parent-class unmarshaller on this same object and then
 * yields to its own parent handler. A NotLikePredTypeAdapt built in the constructor is shared with
 * the parent and produces the text from toString.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import jp.ac.calronor.jvo.infra.adql.adapt.NotLikePredTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.NotLikePredType;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class NotLikePredTypeImpl
    extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.LikePredTypeImpl
    implements NotLikePredType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return NotLikePredType.class;
    }

    /**
     * The handler is an inner-class instance, so everything it parses is stored on this object
     * rather than on a new one.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new NotLikePredTypeImpl.Unmarshaller(context);
    }



    /**
     * Body, attributes and URIs add nothing of their own; any change to the parent's output
     * changes this type's output as well.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        super.serializeBody(context);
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

    /**
     * Reports NotLikePredType rather than the parent's interface, so callers that look up the
     * bound type see the narrower NOT LIKE type.
     */
    public Class getPrimaryInterface() {
        return NotLikePredType.class;
    }

    private static Grammar schemaFragment;

    /**
     * The grammar is held in a static field, deserialized on the first call and reused by every
     * later call in any instance; each call still wraps it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((
                ""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    public final static Class version = JAXBVersion.class;

    /**
     * State 0 hands the event to a child handler and moves to state 1;
     * state 1 returns control to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--");
        }

        /**
         * Runs the public constructor first and only then sets the state, so a handler created
         * this way resumes from the given state instead of state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return (NotLikePredTypeImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
            throws SAXException
        {
            // In state 0 every element, Arg or not, is given to a new LikePredTypeImpl
            // unmarshaller working on this object, and this handler moves to state 1. For an
            // incoming Arg element, the child consumes Arg and its content; when control comes
            // back here in state 1, the next element is returned to the enclosing handler for
            // dispatch.
            switch (state) {
                case  0 :
                    if (("Arg" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                        spawnHandlerFromEnterElement(((LikePredTypeImpl) NotLikePredTypeImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, attrs);
                        return ;
                    }
                    spawnHandlerFromEnterElement(((LikePredTypeImpl) NotLikePredTypeImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, attrs);
                    return ;
                case  1 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                    return ;
                default :
                    super.enterElement(___uri, ___local, ___qname, attrs);
                    return ;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // Delegating a leave event in state 0 covers an empty predicate: if the closing tag is
            // the first event, the parent-class handler still runs and decides what it means.
            switch (state) {
                case  0 :
                    spawnHandlerFromLeaveElement(((LikePredTypeImpl) NotLikePredTypeImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                    return ;
                case  1 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                default :
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    spawnHandlerFromEnterAttribute(((LikePredTypeImpl) NotLikePredTypeImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                    return ;
                case  1 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default :
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    spawnHandlerFromLeaveAttribute(((LikePredTypeImpl) NotLikePredTypeImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                    return ;
                case  1 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default :
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            // State 1 exits through break rather than return, with the same effect; any other
            // state drops the text. A RuntimeException thrown while dispatching is handed to
            // handleUnexpectedTextException instead of escaping.
            try {
                switch (state) {
                    case  0 :
                        spawnHandlerFromText(((LikePredTypeImpl) NotLikePredTypeImpl.this).new Unmarshaller(context), 1, value);
                        return ;
                    case  1 :
                        revertToParentFromText(value);
                        break;
                    default :
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * Kept here as well as in the parent so toString can use the NOT LIKE adaptor type directly.
     */
    private NotLikePredTypeAdapt adaptor;

    /**
     * Passes this object to the adaptor and installs it through the overriding setAdaptor, so this
     * class and LikePredTypeImpl end up holding the same adaptor instance.
     */
    public NotLikePredTypeImpl() {
        setAdaptor(new NotLikePredTypeAdapt(this));
    }
    
    protected void setAdaptor(NotLikePredTypeAdapt adaptor) {
        this.adaptor = adaptor;
        super.setAdaptor(this.adaptor);
    }
    
    /**
     * The text comes entirely from the adaptor, so the NOT LIKE rendering is defined in
     * NotLikePredTypeAdapt.
     */
    public String toString() {
        return this.adaptor.toString();
    }
}
