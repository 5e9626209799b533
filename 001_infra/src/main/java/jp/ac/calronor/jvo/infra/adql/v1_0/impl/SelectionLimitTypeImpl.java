/*
 * SelectionLimitTypeImpl binds a selection limit that carries an optional long Top attribute. It
 * also keeps an offset that exists only on the Java object. Serialization writes Top only when
 * has_Top is set. The inner Unmarshaller reads Top in one of two ways: from attribute events
 * (states 0, 1, 2 and then 3), or by pulling it from the context's pending attributes when any
 * other event arrives in state 0. Once it reaches state 3, every further event is returned to the
 * parent handler. The text form and the replacement string come from a SelectionLimitTypeAdapt
 * created in the constructor.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.validator.SchemaDeserializer;

import javax.xml.bind.DatatypeConverter;

import jp.ac.calronor.jvo.infra.adql.adapt.SelectionLimitTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionLimitType;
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

public class SelectionLimitTypeImpl implements SelectionLimitType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Serialization tests this flag rather than _Top, so a Top that was explicitly set to -1 is
     * still written, while the -1 default on its own is never written.
     */
    protected boolean has_Top = false;
    protected long _Top = -1;

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return(SelectionLimitType.class);
    }

    public long getTop() {
        return _Top;
    }

    /**
     * Setting the flag here is what makes serializeAttributes emit the value, for example
     * setTop(10) produces Top="10".
     */
    public void setTop(long value) {
        _Top = value;
        has_Top = true;
    }

    public static final Class version = JAXBVersion.class;

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return(new Unmarshaller(context));
    }

    public void serializeBody(XMLSerializer context) throws SAXException {
    }

    /**
     * The attribute is written with no namespace, and its text comes from
     * DatatypeConverter.printLong. A conversion failure is passed to
     * Util.handlePrintConversionException, and the attribute is still closed afterwards.
     */
    public void serializeAttributes(XMLSerializer context) throws SAXException {
        if (has_Top) {
            context.startAttribute("", "Top");
            try {
                context.text(DatatypeConverter.printLong(_Top), "Top");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    public void serializeURIs(XMLSerializer context) throws SAXException {
    }

    public Class getPrimaryInterface() {
        return(SelectionLimitType.class);
    }

    private static Grammar schemaFragment;

    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return SelectionLimitTypeImpl.this;
        }
        /**
         * In state 0, a child element has begun before any Top attribute event was seen. The
         * handler therefore looks Top up among the current attributes, consumes and parses it if
         * present, and then falls through to case 3 to return control to the parent. States 1 and
         * 2 break out of the loop to the base class.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts) throws SAXException {
            while (true) {
                switch (state) {
                case  0 :
                    {
                        int attIdx;
                        if ((attIdx = context.getAttribute("", "Top"))>= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                        } else {
                            state = 3;
                        }
                    }

                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }
        /**
         * Whitespace is collapsed before parsing, so " 25 " becomes 25 and marks has_Top. A
         * non-numeric value makes parseLong throw before either field is assigned, so both keep
         * their previous values while handleParseConversionException reports the error.
         */
        private void eatText1(String value) throws SAXException {
            try {
                SelectionLimitTypeImpl.this._Top = DatatypeConverter.parseLong(WhiteSpaceProcessor.collapse(value));
                SelectionLimitTypeImpl.this.has_Top = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }
        public void leaveElement(String ___uri, String ___local, String ___qname) throws SAXException {
            while (true) {
                switch (state) {
                case  0 :
                    {
                        int attIdx;
                        if ((attIdx = context.getAttribute("", "Top"))>= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                        } else {
                            state = 3;
                        }
                    }

                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }
        /**
         * In state 0, a Top attribute with no namespace moves to state 1 to wait for its text. Any
         * other attribute sets state 3 and falls through, so that attribute goes to the parent.
         * The == tests compare String references, not contents.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
            while (true) {
                switch (state) {
                case  0 :
                    if (("Top" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    } else {
                        state = 3;
                    }

                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }
        /**
         * State 0 pulls Top from the context and then continues the loop, which now runs case 3
         * and reverts to the parent. State 2 is the end of the Top attribute and finishes at state
         * 3. State 1, or a state 2 end of some other attribute, goes to the base class.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
            while (true) {
                switch (state) {
                case  0 :
                    {
                        int attIdx;
                        if ((attIdx = context.getAttribute("", "Top"))>= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                        } else {
                            state = 3;
                        }
                    }
                    continue;
                // For example, with Top="5" the sequence is: enterAttribute moves 0 to 1,
                // handleText("5") moves to 2 and stores 5, and leaveAttribute moves to 3. The next
                // event after that goes to the parent.
                case  2 :
                    if (("Top" == ___local)&&("" == ___uri)) {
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
        public void handleText(String value) throws SAXException {
            try {
                while (true) {
                    switch (state) {
                    case  0 :
                        {
                            int attIdx;
                            if ((attIdx = context.getAttribute("", "Top"))>= 0) {
                                String v = context.eatAttribute(attIdx);
                                state = 3;
                                eatText1(v);
                            } else {
                                state = 3;
                            }
                        }
                        continue;
                    // State 1 means the Top attribute is open, so this text is its value; the
                    // state moves to 2 so that the matching leaveAttribute is recognised.
                    case  1 :
                        state = 2;
                        eatText1(value);
                        return;
                    // In state 3 the limit is complete, so the text belongs to the parent, and a
                    // RuntimeException raised there is reported by the catch below.
                    case  3 :
                        revertToParentFromText(value);
                        return;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }
    }

    /**
     * The adapter is created in the constructor with this object, so the delegating methods rely
     * on it from construction onwards.
     */
    private SelectionLimitTypeAdapt adapt;
    public SelectionLimitTypeImpl() {
    	adapt = new SelectionLimitTypeAdapt( SelectionLimitTypeImpl.this );
    }
    protected void setAdaptor(SelectionLimitTypeAdapt adapt) {
    	this.adapt = adapt;
    }
    public void replaceWith(String replacement) {
    	adapt.replaceWith( replacement );
    }
    public String getReplacement() {
    	return adapt.getReplacement();
    }

    /**
     * The offset starts at -1. It is neither written by serializeAttributes nor read by the
     * Unmarshaller, so it lives only on the Java object.
     */
    private long offset = -1;
    public void setOffset(long value) {
    	offset = value;
    }
    public long getOffset() {
    	return offset;
    }

    /**
     * Both text forms are produced by the adapter, with the verbose flag passed through as given.
     */
    public String toString() {
    	return adapt.toString();
    }
    public String toString(boolean verbose){
    	return adapt.toString(verbose);
    }
}
