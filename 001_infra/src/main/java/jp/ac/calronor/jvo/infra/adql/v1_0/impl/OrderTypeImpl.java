/*
 * Represents one ORDER BY item: a scalar expression and an optional ordering option. Serialization
 * writes only child elements in the ADQL v1.0 namespace, Expression first and then Order when it
 * is non-null, and this type emits no attributes or namespace output of its own. Its unmarshaller
 * handles no events itself, so any element or attribute reaching it is rejected by the base class.
 * String forms and text replacement come from an OrderTypeAdapt bound to this object.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import jp.ac.calronor.jvo.infra.adql.adapt.OrderTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.OrderOptionType;
import jp.ac.calronor.jvo.infra.adql.intr.OrderType;
import jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer;

import org.xml.sax.SAXException;

public class OrderTypeImpl implements OrderType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    protected ScalarExpressionType _Expression;
    protected OrderOptionType _Order;
    public final static Class version = (JAXBVersion.class);
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return OrderType.class;
    }

    public ScalarExpressionType getExpression() {
        return _Expression;
    }

    public void setExpression(ScalarExpressionType value) {
        _Expression = value;
    }

    public OrderOptionType getOrder() {
        return _Order;
    }

    public void setOrder(OrderOptionType value) {
        _Order = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new OrderTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Each child follows a fixed sequence: open the element, let the child declare namespaces,
        // close the declarations, write its attributes, close the attributes, then write its body
        // and end tag. The serializer needs declarations before attributes and attributes before
        // content.
        context.startElement("http://www.ivoa.net/xml/ADQL/v1.0", "Expression");
        context.childAsURIs(((JAXBObject) _Expression), "Expression");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _Expression), "Expression");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _Expression), "Expression");
        context.endElement();
        if (_Order != null) {
            context.startElement("http://www.ivoa.net/xml/ADQL/v1.0", "Order");
            context.childAsURIs(((JAXBObject) _Order), "Order");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Order), "Order");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Order), "Order");
            context.endElement();
        }
    }

    /**
     * Left empty because this type has no attributes; its data are the child elements written in
     * serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (OrderType.class);
    }

    public DocumentDeclaration createRawValidator() {
        // Built on the first call and shared by all instances through the static field.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            // Seven states, all marked '-', so whitespace-only text is ignored while every other
            // event falls to the base class's error methods.
            super(context, "-------");
        }

        public Object owner() {
            return OrderTypeImpl.this;
        }

    }

    /**
     * Created with each instance and bound to it; setAdaptor lets a subclass put another in its
     * place.
     */
    private OrderTypeAdapt adaptor = new OrderTypeAdapt(this);
    protected void setAdaptor(OrderTypeAdapt a){adaptor=a;}
    /**
     * Both replacement methods and both toString forms go through whichever adaptor is current, so
     * setAdaptor changes all four at once.
     */
    public void replaceWith(String replacement){adaptor.replaceWith(replacement);}
    public String getReplacement(){return adaptor.getReplacement();}
    public String toString(){return adaptor.toString();}
    public String toString(boolean original){return adaptor.toString(original);}

}
