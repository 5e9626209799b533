/*
 * Represents an ADQL math function call as the generic function type plus a Name string. On
 * output, Name is written as an unqualified attribute ahead of the inherited attributes, and body
 * and namespace output are left to the parent. Reading reuses the parent's unmarshaller with only
 * the owner changed.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import com.sun.xml.bind.JAXBObject;

import jp.ac.calronor.jvo.infra.adql.intr.FunctionType;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.Util;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer;

import org.xml.sax.SAXException;

/**
 * 数学関数(ABS, CEILING, ... TRUNCATE)。
 */
public class MathFunctionTypeImpl extends FunctionTypeImpl implements FunctionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    protected String _Name;
    public final static Class version = (JAXBVersion.class);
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
        return new MathFunctionTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        super.serializeBody(context);
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        context.startAttribute("", "Name");
        try {
            // A conversion failure goes to the runtime Util instead of escaping, and endAttribute
            // still runs afterwards.
            context.text(_Name, "Name");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        // The Name attribute comes first, followed by the attributes of the parent function type.
        super.serializeAttributes(context);
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        super.serializeURIs(context);
    }

    public Class getPrimaryInterface() {
        // Reports the generic FunctionType interface, the same as PRIMARY_INTERFACE_CLASS, not a
        // math-specific one.
        return (FunctionType.class);
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // Built on the first call and shared by all instances through the static field.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Keeps the parent's states and event handlers. Only owner differs, so events are handled as
     * for any function but tied to this object.
     */
    public class Unmarshaller
        extends FunctionTypeImpl.Unmarshaller
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context);
        }

        public Object owner() {
            return MathFunctionTypeImpl.this;
        }

    }

}
