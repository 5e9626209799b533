/*
 * Maps a circle region, made of a list of center coordinates and a single radius, to and from the
 * Center and Radius elements of the STC region namespace, layered on the ShapeType base class.
 * Reading goes through the inner Unmarshaller, a state machine driven by parse events that fills
 * the outer object's _Center list and _Radius field. Writing visits the same fields after the
 * superclass, in separate URI, attribute and body passes. The has_Radius flag links the two
 * directions: setRadius or a parsed Radius sets it, and each serialization pass checks it first.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.region.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.serializer.Util;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer;
import jp.ac.calronor.jvo.infra.adql.v1_0.region.CircleType;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CircleTypeImpl extends ShapeTypeImpl implements CircleType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {


    /**
     * Stays null until _getCenter first runs, so code that only reads it has to allow for null, as
     * the serialize methods do.
     */
    protected ListImpl _Center;
    /**
     * Needed because a double defaults to 0.0, which cannot show whether a radius was ever given.
     */
    protected boolean has_Radius;
    protected double _Radius;


    @SuppressWarnings("unused")
	private static final Class PRIMARY_INTERFACE_CLASS() {
        return CircleType.class;
    }

    /**
     * Holds a reference to the JAXBVersion class, not a string.
     */
    public static final Class version = JAXBVersion.class;


    /**
     * Creates the backing list on first use, so a circle that has never been touched serializes an
     * empty Center element rather than failing.
     */
    protected ListImpl _getCenter() {
        if (_Center == null) {
            _Center = new ListImpl(new ArrayList());
        }
        return _Center;
    }

    /**
     * Returns the stored list itself, so callers add or remove coordinates on it directly; the
     * serializer expects every entry to be a Double.
     */
    public List getCenter() {
        return _getCenter();
    }

    /**
     * Gives 0.0 when no radius was ever set or parsed; check has_Radius to tell the two apart.
     */
    public double getRadius() {
        return _Radius;
    }

    public void setRadius(double value) {
        _Radius = value;
        has_Radius = true;
    }

    /**
     * The handler is an inner instance, so everything it parses is written into this object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new CircleTypeImpl.Unmarshaller(context);
    }

    /**
     * A missing radius is reported through the context, but writing carries on and emits the
     * default 0.0.
     */
    public void serializeBody(XMLSerializer context) throws SAXException {
        int idx_0 = 0;
        int len_0 = ((_Center == null) ? 0 : _Center.size());
        if (!has_Radius) {
            context.reportError(Util.createMissingObjectError(this, "Radius"));
        }
        super.serializeBody(context);
        context.startElement("http://www.ivoa.net/xml/STC/STCregion/v1.10", "Center");
        int idx_1 = idx_0;
        while (idx_1!= len_0) {
            try {
                idx_1 ++;
            } catch (Exception e) {
                jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
        }
        context.endNamespaceDecls();
        int idx_2 = idx_0;
        while (idx_2!= len_0) {
            try {
                idx_2 ++;
            } catch (Exception e) {
                jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
        }
        context.endAttributes();
        // Each center value goes to context.text separately; for a list of 1.0 and 2.0 it is
        // called twice. An entry that is not a Double throws ClassCastException, which reaches the
        // print-conversion handler, and the loop moves on to the next entry.
        while (idx_0 != len_0) {
            try {
                context.text(DatatypeConverter.printDouble(((Double)_Center.get(idx_0 ++)).doubleValue()), "Center");
            } catch (Exception e) {
                jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
        }
        context.endElement();
        context.startElement("http://www.ivoa.net/xml/STC/STCregion/v1.10", "Radius");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(DatatypeConverter.printDouble(_Radius), "Radius");
        } catch (Exception e) {
            jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * Repeats the missing-radius check before delegating attributes to the superclass; Center adds
     * no attributes of its own.
     */
    public void serializeAttributes(XMLSerializer context) throws SAXException {
        int idx_0 = 0;
        int len_0 = ((_Center == null) ? 0 : _Center.size());
        if (!has_Radius) {
            context.reportError(Util.createMissingObjectError(this, "Radius"));
        }
        super.serializeAttributes(context);
        while (idx_0!= len_0) {
            try {
                idx_0 ++;
            } catch (Exception e) {
            	jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
        }
    }

    /**
     * Same pattern as serializeAttributes, but for namespace URIs.
     */
    public void serializeURIs(XMLSerializer context) throws SAXException {
        int idx_0 = 0;
        int len_0 = ((_Center == null) ? 0 : _Center.size());
        if (!has_Radius) {
            context.reportError(Util.createMissingObjectError(this, "Radius"));
        }
        super.serializeURIs(context);
        while (idx_0!= len_0) {
            try {
                idx_0 ++;
            } catch (Exception e) {
                jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
        }
    }

    public Class getPrimaryInterface() {
        return CircleType.class;
    }

    /**
     * Builds the grammar once and caches it in the static field shared by all instances, then
     * wraps it in a new declaration on each call.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return  new REDocumentDeclaration(schemaFragment);
    }

    private static Grammar schemaFragment;

    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "");
        }

        /**
         * Allows a handler to start in a given state instead of at state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return CircleTypeImpl.this;
        }

        /**
         * States: 0 start, 1 waits for Center, 2 and 3 inside Center, 4 waits for Radius, 5 and 6
         * inside Radius, 7 done. Any event that arrives in state 7 is handed back to the parent
         * handler.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            switch (state) {
                case  0 :
                    // If coord_system_id is still pending, consuming it first triggers the
                    // attribute events, and the element event is then sent again to whichever
                    // handler is current. This keeps the attribute ahead of child elements.
                    attIdx = context.getAttribute("", "coord_system_id");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    break;
                case  1 :
                    if (("Center" == ___local)&&("http://www.ivoa.net/xml/STC/STCregion/v1.10" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 2;
                        return ;
                    }
                    break;
                case  4 :
                    if (("Radius" == ___local)&&("http://www.ivoa.net/xml/STC/STCregion/v1.10" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 5;
                        return ;
                    }
                    break;
                case  7 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            switch (state) {
                case  0 :
                    attIdx = context.getAttribute("", "coord_system_id");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    break;
                // Only state 3 accepts the Center end tag. If Center had no text, the handler is
                // still in state 2 and the event falls through to super.leaveElement.
                case  3 :
                    if (("Center" == ___local)&&("http://www.ivoa.net/xml/STC/STCregion/v1.10" == ___uri)) {
                        context.popAttributes();
                        state = 4;
                        return ;
                    }
                    break;
                case  6 :
                    if (("Radius" == ___local)&&("http://www.ivoa.net/xml/STC/STCregion/v1.10" == ___uri)) {
                        context.popAttributes();
                        state = 7;
                        return ;
                    }
                    break;
                case  7 :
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
                    if (("coord_system_id" == ___local)&&("" == ___uri)) {
                        // Hands the attribute to a new handler of this class and passes 1 as the
                        // state to resume in, so the next element expected is Center.
                        spawnHandlerFromEnterAttribute(CircleTypeImpl.this.new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                        return ;
                    }
                    break;
                case  7 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            switch (state) {
                case  0 :
                    attIdx = context.getAttribute("", "coord_system_id");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    break;
                case  7 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text that arrives in any state not listed, such as whitespace between elements, is
         * dropped. A RuntimeException raised here goes to handleUnexpectedTextException.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                switch (state) {
                    case  0 :
                        int attIdx = context.getAttribute("", "coord_system_id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return ;
                        }
                        break;
                    case  7 :
                        revertToParentFromText(value);
                        return ;
                    case  2 :
                        state = 3;
                        eatText1(value);
                        return ;
                    // Staying in state 3 lets several text events inside one Center each add a
                    // value.
                    case  3 :
                        state = 3;
                        eatText1(value);
                        return ;
                    // Moving to 6 means only the first text event in Radius is parsed.
                    case  5 :
                        state = 6;
                        eatText2(value);
                        return ;
                }
                return ;
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            try {
                // The whitespace is collapsed before parsing, so " 10.5 " becomes 10.5, which is
                // boxed and appended. On a parse failure the list is left unchanged and the error
                // goes to handleParseConversionException.
                _getCenter().add(new Double(DatatypeConverter.parseDouble(WhiteSpaceProcessor.collapse(value))));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(String value)
            throws SAXException
        {
            try {
                // has_Radius is set only after a successful parse, so a bad value leaves the
                // circle marked as having no radius.
                _Radius = DatatypeConverter.parseDouble(WhiteSpaceProcessor.collapse(value));
                has_Radius = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
