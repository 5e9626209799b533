/*
 * XML binding for an ADQL v1.0 function node. It keeps the Allow option, a single Arg and the Args
 * list, writes them as child elements, and supplies an unmarshaller and a validator. String output
 * goes to a FunctionTypeAdapt created in the constructor and also registered with the superclass,
 * so both levels share one adapter. Subclasses can install a more specific adapter through
 * setAdaptor.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import java.util.ArrayList;
import java.util.List;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

import jp.ac.calronor.jvo.infra.adql.adapt.FunctionTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.FunctionType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionItemType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionOptionType;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer;

import org.xml.sax.SAXException;

/**
 * 関数(Function)の共通部分。関数名は各サブクラスが持つ。
 * Allow と Arg は集約関数、Args はその他の関数の引数。
 */
public abstract class FunctionTypeImpl extends ScalarExpressionTypeImpl implements FunctionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    protected SelectionOptionType _Allow;
    protected SelectionItemType _Arg;
    protected ListImpl _Args;
    public final static Class version = (JAXBVersion.class);
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return FunctionType.class;
    }

    public SelectionOptionType getAllow() {
        return _Allow;
    }

    public void setAllow(SelectionOptionType value) {
        _Allow = value;
    }

    public SelectionItemType getArg() {
        return _Arg;
    }

    public void setArg(SelectionItemType value) {
        _Arg = value;
    }

    protected ListImpl _getArgs() {
        // The list is created on first use; getArgs returns this live list, which callers fill and
        // FunctionTypeAdapt reads.
        if (_Args == null) {
            _Args = new ListImpl(new ArrayList());
        }
        return _Args;
    }

    public List getArgs() {
        return _getArgs();
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new FunctionTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Superclass content is written first, then Allow, then each argument.
        super.serializeBody(context);
        if (_Allow != null) {
            // Each child follows the serializer's fixed order: open element, namespace URIs, end
            // of declarations, attributes, end of attributes, body, close.
            context.startElement("http://www.ivoa.net/xml/ADQL/v1.0", "Allow");
            context.childAsURIs(((JAXBObject) _Allow), "Allow");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Allow), "Allow");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Allow), "Allow");
            context.endElement();
        }
        // A null list writes no Arg elements and is not created.
        int len = ((_Args == null) ? 0 : _Args.size());
        for (int idx = 0; idx < len; idx++) {
            // Every Args entry is written as an element named Arg.
            context.startElement("http://www.ivoa.net/xml/ADQL/v1.0", "Arg");
            context.childAsURIs(((JAXBObject) _Args.get(idx)), "Args");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Args.get(idx)), "Args");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Args.get(idx)), "Args");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // There are no attributes or namespaces of its own; only the superclass's are written.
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
        // The grammar is built once and cached in a static field shared by all instances, and each
        // call wraps it in a new declaration.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----");
        }

        public Object owner() {
            // The unmarshaller reports this enclosing object as its owner, so parsed content is
            // stored into it.
            return FunctionTypeImpl.this;
        }

    }

    private FunctionTypeAdapt adaptor;

    public FunctionTypeImpl() {
        // The adapter is created with this node, so its getName and getArgs calls read this
        // object.
        setAdaptor(new FunctionTypeAdapt(this));
    }

    protected void setAdaptor(FunctionTypeAdapt adaptor) {
        this.adaptor = adaptor;
        // Passing the adapter up makes the superclass use the same adapter object.
        super.setAdaptor(adaptor);
    }

    public String toString() {
        // Output such as name(arg1, arg2) comes from FunctionTypeAdapt.
        return adaptor.toString();
    }

}
