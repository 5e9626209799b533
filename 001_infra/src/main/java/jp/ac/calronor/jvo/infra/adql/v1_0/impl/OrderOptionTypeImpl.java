/*
 * Holds the single Direction string of an order option, writes it as an unqualified XML attribute,
 * and reads it back through the inner state-machine Unmarshaller. The unmarshaller's states are 0
 * (looking for Direction), 1 (inside the attribute, waiting for its text), 2 (value stored,
 * waiting for the attribute to close) and 3 (finished, control handed back to the parent handler).
 * Both the attribute events and the element-level shortcut that takes Direction straight from the
 * context fill the same _Direction field. Replacement and string output are not done here but
 * delegated to an OrderOptionTypeAdapt built around this instance.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import jp.ac.calronor.jvo.infra.adql.adapt.OrderOptionTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.OrderOptionType;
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

public class OrderOptionTypeImpl implements OrderOptionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{


    // Field descriptors

    protected java.lang.String _Direction;
    public final static java.lang.Class version = (jp.ac.calronor.jvo.infra.adql.v1_0.impl.JAXBVersion.class);

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return jp.ac.calronor.jvo.infra.adql.intr.OrderOptionType.class;
    }

    /**
     * Gets the value of the direction property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public java.lang.String getDirection() {
        return _Direction;
    }

    /**
     * Sets the value of the direction property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDirection(java.lang.String value) {
        _Direction = value;
    }

    /**
     * Each call returns a fresh inner Unmarshaller tied to this object, so whatever it parses is
     * written straight into this instance's _Direction.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new OrderOptionTypeImpl.Unmarshaller(context);
    }

    /**
     * Empty because this type has no child elements or text; all of its content is the Direction
     * attribute.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Writes Direction with an empty namespace URI. A conversion failure is passed to
     * Util.handlePrintConversionException instead of escaping the try, so endAttribute still runs
     * and the start/end pair stays balanced.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        context.startAttribute("", "Direction");
        try {
            context.text(((String) _Direction), "Direction");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    /**
     * Nothing to declare, since the only attribute is unqualified.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return OrderOptionType.class;
    }

    /**
     * The grammar is built on the first call, kept in the static schemaFragment and shared by
     * every instance; each call still wraps it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Static cache that stays null until createRawValidator first runs.
     */
    private static Grammar schemaFragment;

    /**
     * A non-static inner class, so it can assign OrderOptionTypeImpl.this._Direction directly; the
     * current position in the parse is kept in the inherited state field.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume parsing at a chosen state instead of the one the base constructor
         * leaves.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing object, the instance being filled by this handler.
         */
        public Object owner() {
            return OrderOptionTypeImpl.this;
        }

        /**
         * A start tag in state 0 means the attribute events never arrived, so Direction is fetched
         * from the context's attribute list, the state is set to 3 and the loop runs again; state
         * 3 then hands the element back to the parent. If Direction is absent the loop breaks and
         * the base class deals with the unexpected element.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            outer : while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "Direction");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            // The state is set to 3 before storing the value, so the continue that
                            // follows lands in the hand-back case instead of looking for the
                            // attribute again.
                            state = 3;
                            eatText1($value$);
                        } else {
                            break outer;
                        }
                        continue outer;
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores the value unchanged; any exception raised while storing goes to
         * handleParseConversionException rather than up to the caller.
         */
        private void eatText1(final java.lang.String value)
            throws SAXException
        {
            try {
                OrderOptionTypeImpl.this._Direction = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Follows the same pattern as enterElement, so a closing tag reached in state 0 still
         * picks up Direction from the context before returning to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            outer : while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "Direction");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1($value$);
                        } else {
                            break outer;
                        }
                        continue outer;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Only Direction in the empty namespace moves state 0 to 1; any other attribute, or any
         * attribute arriving in states 1 and 2, falls through to the base class.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    if (("Direction" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Trace for Direction with value v: enterAttribute moves 0 to 1, handleText(v) stores v
         * and moves 1 to 2, and this method, on seeing Direction close, moves 2 to 3.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            outer : while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "Direction");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1($value$);
                        } else {
                            break outer;
                        }
                        continue outer;
                    case  2 :
                        if (("Direction" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * In state 1 the text is the Direction value, so it is stored and the state moves to 2.
         * Runtime failures are routed to handleUnexpectedTextException.
         */
        public void handleText(final java.lang.String value)
            throws SAXException
        {
            try {
                int attIdx;
                outer : while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "Direction");
                            if (attIdx >= 0) {
                                final String $value$ = context.eatAttribute(attIdx);
                                state = 3;
                                eatText1($value$);
                            } else {
                                // With no Direction in the context, text seen in state 0 is
                                // dropped without calling the base class.
                                return ;
                            }
                            continue outer;
                        case  1 :
                            state = 2;
                            eatText1(value);
                            return ;
                        case  3 :
                            revertToParentFromText(value);
                            return;
                    }
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    // delegate for replacement and string conversion
    private OrderOptionTypeAdapt adaptor = new OrderOptionTypeAdapt(this);

    /**
     * Swaps the delegate, so later replaceWith, getReplacement and toString calls all go through
     * the new adaptor.
     */
    protected void setAdaptor(OrderOptionTypeAdapt a){
        adaptor = a;
    }

    public void replaceWith(String r){
        adaptor.replaceWith(r);
    }

    public String getReplacement(){
        return adaptor.getReplacement();
    }

    /**
     * The string form is entirely up to the adaptor; this class adds nothing to it.
     */
    public String toString() {
        return adaptor.toString();
    }

    public String toString(boolean isFirst) {
        return adaptor.toString(isFirst);
    }

}
