/*
 * Maps a union search, a search made of a list of Condition child searches, to and from XML on top
 * of the SearchTypeImpl base. Writing emits the base content first, then one Condition element per
 * list entry. An entry whose type is not plain SearchType also gets an xsi:type attribute. Reading
 * runs the inner Unmarshaller state machine, which first hands events to the base handler and then
 * collects each Condition child into the same lazily created list. An adaptor made in the
 * constructor supplies toString.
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

import jp.ac.calronor.jvo.infra.adql.adapt.UnionSearchTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;
import jp.ac.calronor.jvo.infra.adql.intr.UnionSearchType;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class UnionSearchTypeImpl
    extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.SearchTypeImpl
    implements jp.ac.calronor.jvo.infra.adql.intr.UnionSearchType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Holds the Condition children in document order. It stays null until _getCondition first
     * runs, and the serialize methods treat null as an empty list.
     */
    protected ListImpl _Condition;
    public final static Class version = JAXBVersion.class;
    private static Grammar schemaFragment;
    /**
     * Set once by the constructor through setAdaptor, and used by toString.
     */
    private UnionSearchTypeAdapt adaptor;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return UnionSearchType.class;
    }

    /**
     * Creates the backing list on first use, so getCondition and the unmarshaller never see null
     * and always add to one shared list.
     */
    protected ListImpl _getCondition() {
        if (_Condition == null) {
            _Condition = new ListImpl(new ArrayList());
        }
        return _Condition;
    }

    public List getCondition() {
        return this._getCondition();
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new UnionSearchTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the base content, then one Condition element per entry. The serializer takes each
     * element in phases: namespace declarations, then attributes, then body. So each entry is read
     * three times, through the copies idx_0, idx_1 and idx0. Only the last increment of idx0 moves
     * the loop on.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
     {
        int idx0 = 0;
        int len0;
        if (_Condition == null) {
            len0 = 0;
        } else {
            len0 = _Condition.size();
        }
        super.serializeBody(context);
        while (idx0 != len0) {
            context.startElement("http://www.ivoa.net/xml/ADQL/v1.0", "Condition");
            int idx_0 = idx0;
            // An entry whose primary interface is a subtype of SearchType needs xsi:type. Its
            // namespace and the namespace of its type QName from Table.reverseLookup0 must be
            // declared before the declarations close.
            if (((ValidatableObject) ProxyGroup.blindWrap(_Condition.get(idx_0), ValidatableObject.class, null)).getPrimaryInterface() != SearchType.class) {
                context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
                context.getNamespaceContext().declareNamespace(Table.reverseLookup0(_Condition.get(idx_0)).getNamespaceURI(), Table.reverseLookup0(_Condition.get(idx_0)).getPrefix(), false);
            }
            context.childAsURIs(((JAXBObject) _Condition.get(idx_0++)), "Condition");
            context.endNamespaceDecls();
            int idx_1 = idx0;
            if (((ValidatableObject) ProxyGroup.blindWrap(_Condition.get(idx_1), ValidatableObject.class, null)).getPrimaryInterface() != SearchType.class) {
                context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                // Writes the subtype name as a QName, using the prefixes declared above, so a
                // reader can pick the right class back.
                context.text(DatatypeConverter.printQName(Table.reverseLookup0(_Condition.get(idx_1)), context.getNamespaceContext()), "Condition");
                context.endAttribute();
            }
            context.childAsAttributes(((JAXBObject) _Condition.get(idx_1++)), "Condition");
            context.endAttributes();
            // This is the only increment of the loop index idx0, so each pass writes exactly one
            // entry.
            context.childAsBody(((JAXBObject) _Condition.get(idx0++)), "Condition");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx0 = 0;
        int len0;
        if (_Condition == null) {
            len0 = 0;
        } else {
            len0 = _Condition.size();
        }
        // Attributes come only from the base type, because Condition children are written as
        // elements, not attributes.
        super.serializeAttributes(context);
        while (idx0 != len0) {
            idx0 += 1;
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
     {
        int idx0 = 0;
        int len0;
        if (_Condition == null) {
            len0 = 0;
        } else {
            len0 = _Condition.size();
        }
        super.serializeURIs(context);
        while (idx0 != len0) {
            idx0 += 1;
        }
    }

    public Class getPrimaryInterface() {
        return UnionSearchType.class;
    }

    /**
     * The grammar is built on the first call and then shared by all instances through the static
     * field. Each call returns a new declaration over that grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize(
                "");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Parses a union search as a state machine. State 0 passes events to the base handler and
     * resumes in 1. State 1 requires a Condition start and moves to 2. State 2 spawns a child for
     * the content and resumes in 3. State 3 waits for the Condition end and moves to 4. State 4
     * either starts another Condition or returns to the parent. Because state 1 does not return to
     * the parent, at least one Condition must appear.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----");
        }

        /**
         * Sets state after the normal constructor runs, so parsing can resume partway through the
         * structure.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return UnionSearchTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            Class child;
            int idx_2 = state;
            switch (idx_2) {
                case  0 :
                    spawnHandlerFromEnterElement(((SearchTypeImpl) UnionSearchTypeImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                    return ;
                case  1 :
                    // The names are compared by reference. The values passed in must therefore be
                    // the same String instances as these literals, such as interned strings.
                    if (("Condition" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                        // The Condition element's attributes are pushed so lookupChildType can
                        // read its xsi:type in state 2. They are popped again when the element
                        // ends, in state 3.
                        context.pushAttributes(__atts, false);
                        state = 2;
                        return ;
                    }
                    break;
                case  4 :
                    if (("Condition" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 2;
                        return ;
                    }
                    // Any element after the last Condition ends this union, and the event is
                    // handed back to the enclosing handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                case  2 :
                    // The first event inside a Condition decides the child's class. With xsi:type
                    // present, the class is the one Table.lookup0 resolves; otherwise it is plain
                    // SearchTypeImpl. The child is added before it is filled, so list order
                    // matches document order.
                    child = lookupChildType();
                    if (child!= null) {
                        ((UnionSearchTypeImpl) UnionSearchTypeImpl.this)._getCondition().add(((SearchType) spawnChildFromEnterElement(child, 3, ___uri, ___local, ___qname, __atts)));
                        return ;
                    }
                    ((UnionSearchTypeImpl) UnionSearchTypeImpl.this)._getCondition().add(((SearchTypeImpl) spawnChildFromEnterElement(SearchTypeImpl.class, 3, ___uri, ___local, ___qname, __atts)));
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        private Class lookupChildType()
            throws SAXException
        {
            // The attribute is consumed when found, so the child handler does not see xsi:type as
            // one of its own attributes.
            int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            if (idx >= 0) {
                return Table.lookup0(context.eatAttribute(idx), context);
            }
            return null;
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            Class child;
            int idx_3 = state;
            switch (idx_3) {
                case  0 :
                    spawnHandlerFromLeaveElement(((SearchTypeImpl) UnionSearchTypeImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                    return ;
                case  3 :
                    // Popping here balances the push made when the Condition started. State 4 then
                    // allows either another Condition or the end of the union.
                    if (("Condition" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                        context.popAttributes();
                        state = 4;
                        return ;
                    }
                    break;
                case  4 :
                    // In state 4 the closing tag belongs to the union's own element or an outer
                    // one, so the parent handles it.
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case  2 :
                    child = lookupChildType();
                    if (child!= null) {
                        ((UnionSearchTypeImpl) UnionSearchTypeImpl.this)._getCondition().add(((SearchType) spawnChildFromLeaveElement(child, 3, ___uri, ___local, ___qname)));
                        return ;
                    }
                    ((UnionSearchTypeImpl) UnionSearchTypeImpl.this)._getCondition().add(((SearchTypeImpl) spawnChildFromLeaveElement(SearchTypeImpl.class, 3, ___uri, ___local, ___qname)));
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int idx_4 = state;
            switch (idx_4) {
                case  0 :
                    spawnHandlerFromEnterAttribute(((SearchTypeImpl) UnionSearchTypeImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                    return ;
                case  4 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                // An attribute event at the start of a Condition spawns a plain SearchTypeImpl
                // child without checking xsi:type, unlike the element and text paths.
                case  2 :
                    ((UnionSearchTypeImpl) UnionSearchTypeImpl.this)._getCondition().add(((SearchTypeImpl) spawnChildFromEnterAttribute(SearchTypeImpl.class, 3, ___uri, ___local, ___qname)));
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int idx_5 = state;
            switch (idx_5) {
                case  0 :
                    spawnHandlerFromLeaveAttribute(((SearchTypeImpl) UnionSearchTypeImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                    return ;
                case  4 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  2 :
                    ((UnionSearchTypeImpl) UnionSearchTypeImpl.this)._getCondition().add(((SearchTypeImpl) spawnChildFromLeaveAttribute(SearchTypeImpl.class, 3, ___uri, ___local, ___qname)));
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                // Text in states 1 and 3 matches no case and is dropped without error. Text in
                // state 2 starts a child just as an element would.
                int idx_6 = state;
                switch (idx_6) {
                    case  0 :
                        spawnHandlerFromText(((SearchTypeImpl) UnionSearchTypeImpl.this).new Unmarshaller(context), 1, value);
                        return ;
                    case  4 :
                        revertToParentFromText(value);
                        return ;
                    case  2 :
                        Class child = lookupChildType();
                        if (child!= null) {
                            ((UnionSearchTypeImpl) UnionSearchTypeImpl.this)._getCondition().add(((SearchType) spawnChildFromText(child, 3, value)));
                            return ;
                        }
                        ((UnionSearchTypeImpl) UnionSearchTypeImpl.this)._getCondition().add(((SearchTypeImpl) spawnChildFromText(SearchTypeImpl.class, 3, value)));
                        return ;
                }
            } catch (RuntimeException e) {
                // A runtime failure while handling text, for example in a child handler, is passed
                // on as an unexpected-text error.
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * The adaptor wraps this instance and is also handed to the base class through setAdaptor.
     */
    public UnionSearchTypeImpl() {
        this.setAdaptor(new UnionSearchTypeAdapt(this));
    }

    /**
     * Keeps a typed reference here for toString, and also passes the adaptor to the base class so
     * both levels use the same object.
     */
    protected void setAdaptor(UnionSearchTypeAdapt adaptor){
        this.adaptor = adaptor;
        super.setAdaptor(adaptor);
    }

    /**
     * Text comes from the adaptor, not from the field values directly.
     */
    public String toString(){
        return adaptor.toString();
    }

}
