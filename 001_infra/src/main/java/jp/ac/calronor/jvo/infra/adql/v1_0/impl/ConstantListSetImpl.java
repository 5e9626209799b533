/*
 * Holds an ADQL constant list as an ordered list of literal items and converts it to and from XML
 * in the JAXB runtime style. serializeBody writes the inherited content first, then one ADQL
 * "Item" element per list entry. The nested Unmarshaller is a state machine: the superclass
 * handler first reads the inherited content, then each "Item" element becomes a child literal
 * appended to the same list. toString is handed to a ConstantListSetAdapt built around this
 * instance.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.ProxyGroup;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import jp.ac.calronor.jvo.infra.adql.adapt.ConstantListSetAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.ConstantListSet;
import jp.ac.calronor.jvo.infra.adql.intr.LiteralType;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ConstantListSetImpl extends InclusionSetTypeImpl implements ConstantListSet, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Backing list of Item children, null until first requested through _getItem; serialization
     * treats null as an empty list.
     */
    protected ListImpl _Item;
    public final static Class version = JAXBVersion.class;
    /**
     * Grammar shared by all instances, built on the first createRawValidator call and reused after
     * that.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS()
    {
        return ConstantListSet.class;
    }

    /**
     * Creates the list lazily, so getItem and the unmarshaller always receive the same non-null
     * ListImpl instance.
     */
    protected ListImpl _getItem()
    {
        if(_Item == null)
            _Item = new ListImpl(new ArrayList());
        return _Item;
    }

    /**
     * Returns the live backing list rather than a copy, so entries added by callers are written
     * out by serializeBody.
     */
    public List getItem()
    {
        return _getItem();
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new ConstantListSetImpl.Unmarshaller(context);
    }

    /**
     * Writes one "Item" element per entry, using the serializer's fixed order: namespace
     * declarations, then attributes, then body, then element end.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _Item == null ? 0 : _Item.size();
        // Inherited content is serialized before the items, which keeps the items after the
        // base-type content in the output.
        super.serializeBody(context);
        while(idx != len)
        {
            context.startElement("http://www.ivoa.net/xml/ADQL/v1.0", "Item");
            int i = idx;
            // An entry whose primary interface is a subtype of LiteralType needs an xsi:type, so
            // its namespace must be declared before the declarations are closed.
            if(((ValidatableObject)ProxyGroup.blindWrap(_Item.get(i), ValidatableObject.class, null)).getPrimaryInterface() != LiteralType.class)
            {
                context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
                context.getNamespaceContext().declareNamespace(Table.reverseLookup0(_Item.get(i)).getNamespaceURI(), Table.reverseLookup0(_Item.get(i)).getPrefix(), false);
            }
            // The index is advanced here but reset from idx on the next steps, so every call in
            // one pass refers to the same entry.
            context.childAsURIs((JAXBObject)_Item.get(i++), "Item");
            context.endNamespaceDecls();
            i = idx;
            if(((ValidatableObject)ProxyGroup.blindWrap(_Item.get(i), ValidatableObject.class, null)).getPrimaryInterface() != LiteralType.class)
            {
                // Writes xsi:type as a QName resolved against the namespaces declared above,
                // letting a reader rebuild the concrete subtype.
                context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                context.text(DatatypeConverter.printQName(Table.reverseLookup0(_Item.get(i)), context.getNamespaceContext()), "Item");
                context.endAttribute();
            }
            // The child's own attributes have to come before endAttributes, after which only body
            // content may be written.
            context.childAsAttributes((JAXBObject)_Item.get(i++), "Item");
            context.endAttributes();
            // idx is advanced only after the body is written; for example, with two entries the
            // loop runs for idx 0 and 1 and stops when idx equals 2.
            context.childAsBody((JAXBObject)_Item.get(idx), "Item");
            idx++;
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _Item == null ? 0 : _Item.size();
        super.serializeAttributes(context);
        while(idx != len) 
        {
            idx++;
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _Item == null ? 0 : _Item.size();
        super.serializeURIs(context);
        do
        {
            if(idx == len)
                break;
            idx++;
        } while(true);
    }

    public Class getPrimaryInterface()
    {
        return ConstantListSet.class;
    }

    /**
     * Each call returns a new REDocumentDeclaration, but all of them share the cached static
     * grammar.
     */
    public DocumentDeclaration createRawValidator()
    {
        if(schemaFragment == null)
            schemaFragment = SchemaDeserializer.deserialize("");
        return new REDocumentDeclaration(schemaFragment);
    }
    /*-----------------------------------------------------
     *  アダプタクラスの準備
     *  ConstantListSet の処理を委譲するアダプタ
     *-----------------------------------------------------*/
    private  ConstantListSetAdapt
        adaptor = new ConstantListSetAdapt( this );
    /**
     *  toString -> adaptor
     */
    public String
        toString()
    {
        // Text form comes from the adaptor rather than from the JAXB fields.
        return adaptor.toString();
    }

/**
 * States: 0 runs the inherited content, 1 expects the first Item, 2 is inside an Item start tag, 3
 * is inside the child literal, and 4 follows a complete Item, where either another Item or a
 * return to the parent can come next.
 */
public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
{

    public Unmarshaller(UnmarshallingContext context)
    {
        super(context, "-----");
    }

    /**
     * Lets a handler be resumed at a given state instead of starting at 0.
     */
    protected Unmarshaller(UnmarshallingContext context, int state)
    {
        this(context);
        this.state = state;
    }

    /**
     * Children built during unmarshalling are stored into this enclosing instance.
     */
    public Object owner()
    {
        return ConstantListSetImpl.this;
    }

    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
        throws SAXException
    {
        switch(state)
        {
        case 0: // '\0'
            // The InclusionSetTypeImpl handler consumes the inherited part and then returns
            // control here in state 1.
            spawnHandlerFromEnterElement((((InclusionSetTypeImpl) ConstantListSetImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
            return;

        case 4: // '\004'
            // After a complete Item, another Item opens the next entry; any other element ends the
            // list and goes back to the parent handler.
            if("Item" == ___local && "http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)
            {
                context.pushAttributes(__atts, false);
                state = 2;
                return;
            } else
            {
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return;
            }

        case 2: // '\002'
            // A child carrying xsi:type is built as the mapped class; without one it defaults to
            // LiteralTypeImpl, and in both cases it is appended in document order.
            Class child = lookupType();
            if(child != null)
                _getItem().add((LiteralType)spawnChildFromEnterElement(child, 3, ___uri, ___local, ___qname, __atts));
            else
                _getItem().add((LiteralTypeImpl)spawnChildFromEnterElement(LiteralTypeImpl.class, 3, ___uri, ___local, ___qname, __atts));
            return;

        case 1: // '\001'
            // State 1 accepts only an Item; anything else falls through to the base handler.
            if("Item" == ___local && "http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)
            {
                context.pushAttributes(__atts, false);
                state = 2;
                return;
            }
            break;

        case 3: // '\003'
            break;
        }
        super.enterElement(___uri, ___local, ___qname, __atts);
    }

    /**
     * Consumes the xsi:type attribute when it is present, so the child handler does not see it
     * again, and returns null when it is absent.
     */
    private Class lookupType()
        throws SAXException
    {
        int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
        if(idx >= 0)
            return Table.lookup0(context.eatAttribute(idx), context);
        else
            return null;
    }

    public void leaveElement(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        switch(state)
        {
        case 0: // '\0'
            spawnHandlerFromLeaveElement((((InclusionSetTypeImpl) ConstantListSetImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
            return;

        case 3: // '\003'
            // Closing Item pops the attributes pushed when it opened, keeping the context stack
            // balanced, and moves to state 4.
            if("Item" == ___local && "http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)
            {
                context.popAttributes();
                state = 4;
                return;
            } else
            {
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }

        // An Item that closes right after opening still gets a child literal, so an empty element
        // yields an entry rather than being skipped.
        case 2: // '\002'
            Class child = lookupType();
            if(child != null)
                _getItem().add((LiteralType)spawnChildFromLeaveElement(child, 3, ___uri, ___local, ___qname));
            else
                _getItem().add((LiteralTypeImpl)spawnChildFromLeaveElement(LiteralTypeImpl.class, 3, ___uri, ___local, ___qname));
            return;

        case 4: // '\004'
            // In state 4 any closing tag belongs to the parent element, so control is returned to
            // it.
            revertToParentFromLeaveElement(___uri, ___local, ___qname);
            return;
        }
        super.leaveElement(___uri, ___local, ___qname);
    }

    public void enterAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        switch(state)
        {
        case 0: // '\0'
            spawnHandlerFromEnterAttribute((((InclusionSetTypeImpl) ConstantListSetImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
            return;

        case 4: // '\004'
            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
            return;

        case 2: // '\002'
            // Attribute events inside an Item start a LiteralTypeImpl child directly; xsi:type is
            // not looked up on this path.
            _getItem().add((LiteralTypeImpl)spawnChildFromEnterAttribute(LiteralTypeImpl.class, 3, ___uri, ___local, ___qname));
            return;

        case 1: // '\001'
            break;

        case 3: // '\003'
            break;
        }
        super.enterAttribute(___uri, ___local, ___qname);
    }

    public void leaveAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        switch(state)
        {
        case 0: // '\0'
            spawnHandlerFromLeaveAttribute((((InclusionSetTypeImpl) ConstantListSetImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
            return;

        case 4: // '\004'
            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
            return;

        case 2: // '\002'
            _getItem().add((LiteralTypeImpl)spawnChildFromLeaveAttribute(LiteralTypeImpl.class, 3, ___uri, ___local, ___qname));
            return;

        case 1: // '\001'
            break;

        case 3: // '\003'
            break;
        }
        super.leaveAttribute(___uri, ___local, ___qname);
    }

    public void handleText(String value)
        throws SAXException
    {
        // A RuntimeException thrown while building a child from text is passed to
        // handleUnexpectedTextException instead of escaping the handler.
        try
        {
            switch(state)
            {
            case 0: // '\0'
                spawnHandlerFromText((((InclusionSetTypeImpl) ConstantListSetImpl.this).new Unmarshaller(context)), 1, value);
                return;

            case 4: // '\004'
                revertToParentFromText(value);
                return;

            case 2: // '\002'
                Class child = lookupType();
                if(child != null)
                    _getItem().add((LiteralType)spawnChildFromText(child, 3, value));
                else
                    _getItem().add((LiteralTypeImpl)spawnChildFromText(LiteralTypeImpl.class, 3, value));
                return;

            // Text is ignored while waiting for the first Item and inside a child that has already
            // been handed off.
            case 1: // '\001'
                return;

            case 3: // '\003'
                return;
            }
        }
        catch(RuntimeException e)
        {
            handleUnexpectedTextException(value, e);
        }
    }
}

}
