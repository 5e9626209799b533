/*
 * Maps an ADQL aggregate-function XML element to a Java object, reading it from SAX events and
 * writing it back out as XML. It handles only the "Name" attribute itself and hands all other
 * content to the FunctionTypeImpl base class, both when serializing and when unmarshalling.
 * Unmarshalling runs through the inner Unmarshaller state machine: state 0 reads Name, state 3
 * delegates to the base unmarshaller, and state 4 returns control to the parent handler. An
 * adaptor object built with each instance supplies the text form of the object.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import com.sun.msv.verifier.DocumentDeclaration;

import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.adql.adapt.AggregateFunctionTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.AggregateFunctionType;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.Util;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Adds a Name attribute and an argument list on top of FunctionTypeImpl; body content, URIs and
 * the remaining attributes come from the superclass.
 */
public class AggregateFunctionTypeImpl extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.FunctionTypeImpl implements AggregateFunctionType, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Set from the "Name" attribute during unmarshalling and written back by serializeAttributes;
     * it stays null until either happens.
     */
    protected java.lang.String _Name;
    /**
     * Links this class to JAXBVersion so the two are loaded together.
     */
    public final static java.lang.Class version = (jp.ac.calronor.jvo.infra.adql.v1_0.impl.JAXBVersion.class);

    /**
     * Reports AggregateFunctionType as the interface this object implements, overriding whatever
     * the superclass reports.
     */
    @Override
    public Class getPrimaryInterface() {
        return PRIMARY_INTERFACE_CLASS();
    }

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return AggregateFunctionType.class;
    }

    public java.lang.String getName() {
        return _Name;
    }

    public void setName(java.lang.String value) {
        _Name = value;
    }

    /**
     * Each call returns a new handler bound to this instance, so unmarshalled values go straight
     * into its fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new AggregateFunctionTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        super.serializeBody(context);
    }

    /**
     * Writes this class's own attribute before the superclass attributes, so Name comes first in
     * the output.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // The attribute has no namespace, matching the "" URI that the unmarshaller checks.
        context.startAttribute("", "Name");
        try {
            context.text(((String) _Name), "Name");
        } catch (Exception e) {
            // Conversion failures go to the shared runtime helper instead of escaping, and
            // endAttribute still runs afterwards.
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

    /**
     * Static, so the grammar is deserialized once and shared by every instance that validates.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Builds the grammar on first use, then wraps it in a new regular-expression document
     * declaration on each call.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Inner class, so it writes fields of the enclosing instance; its int state field moves
     * through states 0 to 4 as the events arrive.
     */
    public class Unmarshaller
        extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----");
        }

        /**
         * Lets a caller resume in the middle of the state machine, for example at 3 once Name is
         * already set.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return AggregateFunctionTypeImpl.this;
        }

        /**
         * Runs in a loop so that a state change made by eating an attribute is handled against the
         * same element event.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    // The Name attribute may already be in the context's pending attribute list;
                    // if so it is consumed directly, state jumps to 3 and the loop goes round
                    // again.
                    case  0 :
                        attIdx = context.getAttribute("", "Name");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1($value$);
                            continue;
                        }
                        break;
                    // Element names are compared with ==, so they match only the same String
                    // instance as the literal; in any case every element in state 3 goes to the
                    // base-class unmarshaller, which hands back at state 4.
                    case  3 :
                        if (("Allow" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                            spawnHandlerFromEnterElement((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.FunctionTypeImpl) AggregateFunctionTypeImpl.this).new Unmarshaller(context)), 4, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("Arg" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                            spawnHandlerFromEnterElement((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.FunctionTypeImpl) AggregateFunctionTypeImpl.this).new Unmarshaller(context)), 4, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        spawnHandlerFromEnterElement((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.FunctionTypeImpl) AggregateFunctionTypeImpl.this).new Unmarshaller(context)), 4, ___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        break;
                    // The base content is finished, so this handler gives the event back to its
                    // parent.
                    case  4 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // Reached from state 0 with no Name attribute, or from states 1 and 2, where an
                // element is not expected here.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Stores the attribute text as is; a runtime failure is reported through
         * handleParseConversionException.
         */
        private void eatText1(final java.lang.String $value$)
            throws SAXException
        {
            try {
                _Name = ($value$);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Follows the same pattern as enterElement, but a closing tag in state 3 always spawns the
         * base unmarshaller.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "Name");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1($value$);
                            continue;
                        }
                        break;
                    // Spawning the base handler on an end tag lets it finish with empty content
                    // before control moves on to state 4.
                    case  3 :
                        spawnHandlerFromLeaveElement((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.FunctionTypeImpl) AggregateFunctionTypeImpl.this).new Unmarshaller(context)), 4, ___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                    case  4 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Covers the route where the attribute arrives as its own events: enter (0 to 1), text (1
         * to 2), leave (2 to 3).
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // Only the unqualified Name attribute moves to state 1; any other attribute in
                    // state 0 goes to the superclass.
                    if (("Name" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    spawnHandlerFromEnterAttribute((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.FunctionTypeImpl) AggregateFunctionTypeImpl.this).new Unmarshaller(context)), 4, ___uri, ___local, ___qname);
                    return ;
                case  4 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Closes the attribute route; state 2 means the Name text has already been stored by
         * handleText.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "Name");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1($value$);
                            continue;
                        }
                        break;
                    // Only the matching leave event returns to state 3, so the attribute pair must
                    // be closed before base content is read.
                    case  2 :
                        if (("Name" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        spawnHandlerFromLeaveAttribute((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.FunctionTypeImpl) AggregateFunctionTypeImpl.this).new Unmarshaller(context)), 4, ___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                    case  4 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Runtime exceptions thrown while handling text are caught and reported through
         * handleUnexpectedTextException.
         */
        public void handleText(String value)
            throws SAXException
        {
            int attIdx;
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "Name");
                            if (attIdx >= 0) {
                                final String $value$ = context.eatAttribute(attIdx);
                                state = 3;
                                eatText1($value$);
                                continue;
                            }
                            break;
                        // State 1 is entered only after enterAttribute saw Name, so this text is
                        // the attribute value.
                        case  1 :
                            state = 2;
                            eatText1(value);
                            return ;
                        case  3 :
                            spawnHandlerFromText((((jp.ac.calronor.jvo.infra.adql.v1_0.impl.FunctionTypeImpl) AggregateFunctionTypeImpl.this).new Unmarshaller(context)), 4, value);
                            return ;
                        default:
                            break;
                        case  4 :
                            revertToParentFromText(value);
                            return ;
                    }
                    // Text in any state not handled above is ignored, and the superclass is not
                    // called.
                    return ;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    public AggregateFunctionTypeImpl() {
        // Field initializers run before the constructor body, so adaptor is already non-null here;
        // this call passes it on to the superclass as well.
        this.setAdaptor(adaptor);
    }

    /**
     * Keeps the local reference and the superclass copy pointing at the same adaptor.
     */
    protected void setAdaptor(AggregateFunctionTypeAdapt adaptor) {
        this.adaptor = adaptor;
        super.setAdaptor(adaptor);
    }

    List args;

    /**
     * Creates the list on first access, so callers never receive null and can add to it directly.
     */
    public List getArgs() {
        if (args == null) {
            args = new ArrayList();
        }
        return args;
    }

    /**
     * Built with this instance, so it reads this object's current state when asked for its text
     * form.
     */
    private AggregateFunctionTypeAdapt adaptor = new AggregateFunctionTypeAdapt(this);

    /**
     * Delegates completely to the adaptor, so the text follows its formatting rules, not the XML
     * form.
     */
    public String toString() {
        return adaptor.toString();
    }

}
