/*
 * Maps a function element that carries a Name attribute to and from XML, adding that one attribute
 * on top of FunctionTypeImpl. When writing, serializeAttributes emits Name and then lets the
 * superclass emit its own attributes, while the body and URIs come entirely from the superclass.
 * When reading, the inner Unmarshaller is a state machine whose state field is shared by all of
 * its event methods. It first obtains Name, either by taking it from the context's pending
 * attributes or from attribute and text events. It then hands every later event to the
 * superclass's unmarshaller and finally returns control to its parent handler.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import jp.ac.calronor.jvo.infra.adql.intr.FunctionType;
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

public class TrigonometricFunctionTypeImpl extends FunctionTypeImpl implements FunctionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Stays null until a Name value is read by the unmarshaller or passed to setName.
     */
    protected String _Name;
    public final static Class version = (JAXBVersion.class);
    /**
     * Shared by every instance and built on the first call to createRawValidator, so later calls
     * reuse the same grammar.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return FunctionType.class;
    }

    public String getName() {
        return _Name;
    }

    public void setName(String value) {
        _Name = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new TrigonometricFunctionTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        super.serializeBody(context);
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // The attribute is opened before the try block and closed after it, so endAttribute still
        // runs when converting the value fails and the exception goes to Util.
        context.startAttribute("", "Name");
        try {
            context.text(_Name, "Name");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        // Name is written before any attribute supplied by the superclass.
        super.serializeAttributes(context);
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        super.serializeURIs(context);
    }

    public Class getPrimaryInterface() {
        return (FunctionType.class);
    }

    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States are 0 (Name not yet seen), 1 (inside the Name attribute, waiting for its text), 2
     * (text read, waiting for the attribute to close), 3 (Name done, the rest belongs to the
     * superclass) and 4 (superclass handler finished, return to the parent).
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            // Lets a caller resume at a given state instead of state 0, which the other
            // constructor leaves in place.
            state = startState;
        }

        public Object owner() {
            return (TrigonometricFunctionTypeImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            // The loop repeats only after the `continue` in state 0, so that the same event is
            // processed again in state 3 once Name has been taken.
            do {
                switch (state) {
                    case  0 :
                        // Takes Name from the attributes the context is still holding for the
                        // current element. For example, an element opened with Name present moves
                        // 0 → 3 here and is then delegated within the same call.
                        attIdx = context.getAttribute("", "Name");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 3;
                            eatName($value);
                            continue;
                        }
                        break;
                    case  3 :
                        if (("Allow" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                            // Each branch of state 3 starts the superclass's unmarshaller on this
                            // same object and asks for state 4 when that handler completes.
                            spawnHandlerFromEnterElement((((FunctionTypeImpl) TrigonometricFunctionTypeImpl.this).new Unmarshaller(context)), 4, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("Arg" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                            spawnHandlerFromEnterElement((((FunctionTypeImpl) TrigonometricFunctionTypeImpl.this).new Unmarshaller(context)), 4, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        spawnHandlerFromEnterElement((((FunctionTypeImpl) TrigonometricFunctionTypeImpl.this).new Unmarshaller(context)), 4, ___uri, ___local, ___qname, __atts);
                        return ;
                    case  4 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            } while (true);
            // Reached when no case returns, for example in state 0 when Name is absent, or in
            // state 1 or 2.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        private void eatName(final String $value)
            throws SAXException
        {
            try {
                // The cast is applied to a value already typed String. Any exception is passed to
                // handleParseConversionException, and _Name keeps its earlier value.
                _Name = ((String)$value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            do {
                switch (state) {
                    case  0 :
                        // Closing the element while still in state 0 gives a last chance to
                        // consume a pending Name attribute before delegating.
                        attIdx = context.getAttribute("", "Name");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 3;
                            eatName($value);
                            continue;
                        }
                        break;
                    case  3 :
                        spawnHandlerFromLeaveElement((((FunctionTypeImpl) TrigonometricFunctionTypeImpl.this).new Unmarshaller(context)), 4, ___uri, ___local, ___qname);
                        return ;
                    case  4 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // Only the unqualified Name attribute starts the attribute path. Any other
                    // attribute in state 0 goes to the superclass handler.
                    if (("Name" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    spawnHandlerFromEnterAttribute((((FunctionTypeImpl) TrigonometricFunctionTypeImpl.this).new Unmarshaller(context)), 4, ___uri, ___local, ___qname);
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
            int attIdx;
            do {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "Name");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 3;
                            eatName($value);
                            continue;
                        }
                        break;
                    case  2 :
                        // Closing the Name attribute after its text has been read completes the
                        // attribute path and moves to state 3, the same state reached by eating a
                        // pending attribute.
                        if (("Name" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        spawnHandlerFromLeaveAttribute((((FunctionTypeImpl) TrigonometricFunctionTypeImpl.this).new Unmarshaller(context)), 4, ___uri, ___local, ___qname);
                        return ;
                    case  4 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(final String value)
            throws SAXException
        {
            try {
                do {
                    switch (state) {
                        case  0 :
                            // In state 0, text first triggers consumption of a pending Name. If
                            // there is none, the text is dropped without error.
                            int attIdx = context.getAttribute("", "Name");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                state = 3;
                                eatName($value);
                                continue;
                            }
                            return ;
                        case  1 :
                            // Text inside the Name attribute becomes its value. A second text
                            // event would arrive in state 2, match no case and be ignored.
                            state = 2;
                            eatName(value);
                            return ;
                        case  3 :
                            // From state 3 the text starts the superclass handler, and state 4
                            // takes effect after that handler returns.
                            spawnHandlerFromText((((FunctionTypeImpl) TrigonometricFunctionTypeImpl.this).new Unmarshaller(context)), 4, value);
                            return ;
                        case  4 :
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                } while (true);
            } catch (RuntimeException e) {
                // Only RuntimeExceptions are routed here. SAXExceptions from the delegating calls
                // still propagate to the caller.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
