/*
 * Holds a drop-table element's Name attribute on top of the cross-match table alias data it
 * inherits, and converts it between XML and objects. Serialization writes Name before the
 * inherited attributes and leaves body and namespace output to the superclass. Unmarshalling runs
 * the inner Unmarshaller as a state machine: it first takes the Name attribute, then hands later
 * events to the superclass's unmarshaller and finally returns control to the parent handler.
 * toString is delegated to a DropTableTypeAdapt built in the constructor.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import com.sun.xml.bind.JAXBObject;

import jp.ac.calronor.jvo.infra.adql.adapt.DropTableTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.DropTableType;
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

public class DropTableTypeImpl extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.XMatchTableAliasTypeImpl implements DropTableType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Name attribute value; written by setName and by the unmarshaller's eatText1, read by
     * serializeAttributes.
     */
    protected java.lang.String _Name;

    private final static Class PRIMARY_INTERFACE_CLASS()
    {
        return DropTableType.class;
    }

    public java.lang.String getName()
    {
        return _Name;
    }

    public void setName(java.lang.String value)
    {
        _Name = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new DropTableTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // No element content of its own; the body is whatever the cross-match alias superclass
        // writes.
        super.serializeBody(context);
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // The attribute is opened before its text and closed after the try, so a conversion
        // failure reported through Util still leaves a matched start/end pair; Name is written
        // ahead of any attributes the superclass adds.
        context.startAttribute("", "Name");
        try {
            context.text(_Name, "Name");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        super.serializeAttributes(context);
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        super.serializeURIs(context);
    }

    public Class getPrimaryInterface()
    {
        return DropTableType.class;
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator()
    {
        // The grammar is a static field shared by all instances and built on the first call only,
        // then wrapped in a new verifier declaration on every call.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Drives unmarshalling through the state field: 0 waits for Name, 1 and 2 are inside a Name
     * attribute delivered as separate events, 3 means Name is done and superclass content follows,
     * 4 means that content has been handled.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object being filled is the enclosing DropTableTypeImpl, so eatText1 writes straight
         * into its _Name.
         */
        public Object owner() {
            return DropTableTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
// In state 0 a Name attribute already collected by the context is consumed here; state becomes 3
// and the loop reruns, so the same event then goes to the superclass unmarshaller. Example:
// enterElement with Name present runs 0, eat, 3, spawn, and resumes later in 4.
LOOP:
            do {
                switch (state) {
                    case  0 :
                        if ((((attIdx = (context).getAttribute("", "Name"))) >= 0)) {
                            java.lang.String attrValue = (context).eatAttribute(attIdx);
                            state = 3;
                            eatText1(attrValue);
                            continue LOOP;
                        }
                        break;
                    case  3 :
                        // Pushes a fresh superclass unmarshaller bound to this same object to
                        // handle the event; when it finishes, this handler resumes in state 4.
                        spawnHandlerFromEnterElement((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.XMatchTableAliasTypeImpl) DropTableTypeImpl.this).new Unmarshaller(context)), 4, ___uri, ___local, ___qname, __atts);
                        return ;
                    case  4 :
                        // Name and the inherited content are both consumed, so the event goes back
                        // to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            } while(true);
            // Reached only when state 0 finds no Name attribute, or when the state has no case
            // here, such as 1 or 2; the base class decides what happens then.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        private void eatText1(java.lang.String value)
            throws SAXException
        {
            try {
                // The value is already a String, so the cast itself cannot fail; any exception is
                // still passed to handleParseConversionException.
                _Name = (java.lang.String) value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
LOOP:
            do {
                switch (state) {
                    case  0 :
                        if ((((attIdx = (context).getAttribute("", "Name"))) >= 0)) {
                            java.lang.String attrValue = (context).eatAttribute(attIdx);
                            state = 3;
                            eatText1(attrValue);
                            continue LOOP;
                        }
                        break;
                    case  3 :
                        spawnHandlerFromLeaveElement((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.XMatchTableAliasTypeImpl) DropTableTypeImpl.this).new Unmarshaller(context)), 4, ___uri, ___local, ___qname);
                        return ;
                    case  4 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while(true);
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // The test uses ==, so it matches only when the runtime passes the same String
                    // instances as these literals, such as interned names; a match moves to state
                    // 1 to await the attribute text.
                    if ((("Name" == ___local)&&("" == ___uri))) {
                        state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    spawnHandlerFromEnterAttribute((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.XMatchTableAliasTypeImpl) DropTableTypeImpl.this).new Unmarshaller(context)), 4, ___uri, ___local, ___qname);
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
LOOP:
            do {
                switch (state) {
                    case  0 :
                        if ((((attIdx = (context).getAttribute("", "Name"))) >= 0)) {
                            java.lang.String attrValue = (context).eatAttribute(attIdx);
                            state = 3;
                            eatText1(attrValue);
                            continue LOOP;
                        }
                        break;
                    case  2 :
                        // Leaving the Name attribute opened in state 1 and filled in state 2
                        // completes it and moves to state 3.
                        if ((("Name" == ___local)&&("" == ___uri))) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        spawnHandlerFromLeaveAttribute((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.XMatchTableAliasTypeImpl) DropTableTypeImpl.this).new Unmarshaller(context)), 4, ___uri, ___local, ___qname);
                        return ;
                    case  4 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while(true);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            int attIdx;
            try {
LOOP:
                do {
                    switch (state) {
                        case  0 :
                            if ((((attIdx = (context).getAttribute("", "Name"))) >= 0)) {
                                java.lang.String attrValue = (context).eatAttribute(attIdx);
                                state = 3;
                                eatText1(attrValue);
                                continue LOOP;
                            }
                            break;
                        // Text arriving between enterAttribute and leaveAttribute for Name is the
                        // attribute value; it is stored and state moves to 2 to await
                        // leaveAttribute.
                        case  1 :
                            state = 2;
                            eatText1(value);
                            return ;
                        case  3 :
                            spawnHandlerFromText((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.XMatchTableAliasTypeImpl) DropTableTypeImpl.this).new Unmarshaller(context)), 4, value);
                            return ;
                        case  4 :
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                } while(true);
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

	/**
	 * Produces the string form; created in the constructor with a reference back to this object.
	 */
	private DropTableTypeAdapt adapt;
	
	public DropTableTypeImpl()
	{
		adapt = new DropTableTypeAdapt(this);
	}
	
	public String toString()
	{
		return adapt.toString();
	}
	
    public final static Class version = (JAXBVersion.class);
}
