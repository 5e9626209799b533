/*
 * Binds an XML element that holds a list of nested search conditions to a Java object, and reads
 * or writes that element in the ADQL namespace. Serialization writes the inherited content through
 * the superclass, then one Condition element per list entry, adding an xsi:type attribute whenever
 * an entry's primary interface is not the base SearchType. Parsing runs the inner Unmarshaller
 * state machine, which first hands the inherited content to the superclass handler and then
 * collects one child object per Condition element into the same list. String rendering is passed
 * to an adaptor object that the constructor installs.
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

import jp.ac.calronor.jvo.infra.adql.adapt.IntersectionSearchTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.IntersectionSearchType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class IntersectionSearchTypeImpl
    extends SearchTypeImpl
    implements IntersectionSearchType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Holds the parsed or caller-supplied conditions; it stays null until _getCondition first
     * creates it, so the serializers treat null as an empty list.
     */
    protected ListImpl _Condition;
    public static final Class version = JAXBVersion.class;
    private static Grammar schemaFragment;
    private IntersectionSearchTypeAdapt adaptor;

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return IntersectionSearchType.class;
    }

    /**
     * Creates the list on first access, so callers never see null; later calls return the same
     * instance.
     */
    protected ListImpl _getCondition() {
        if (_Condition == null) {
            _Condition = new ListImpl(new ArrayList());
        }
        return _Condition;
    }

    /**
     * Returns the field's list itself, so entries a caller adds here are the ones serializeBody
     * later writes out.
     */
    public List getCondition() {
        return this._getCondition();
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new IntersectionSearchTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the superclass body first and then the conditions in list order. For example, with
     * two entries len is 2, the loop runs for idx 0 and 1, and it emits two Condition elements;
     * with a null or empty list only the superclass output appears.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _Condition == null ? 0 : _Condition.size();
        super.serializeBody(context);
        while (idx!= len) {
            context.startElement("http://www.ivoa.net/xml/ADQL/v1.0", "Condition");
            // idx_0, idx_1 and idx each start at the same position and each advance by one per
            // pass, so all three phases of one pass address the same entry.
            int idx_0 = idx;
            // Reads the entry's primary interface to decide whether its concrete type differs from
            // the element's declared type and so needs an xsi:type marker.
            Class interfaceName = ((ValidatableObject) ProxyGroup.blindWrap(_Condition.get(idx_0), ValidatableObject.class, null)).getPrimaryInterface();
            if (interfaceName!= SearchType.class) {
                // Namespace declarations must all be made before endNamespaceDecls, so the xsi
                // namespace and the namespace of the type's QName are declared here, ahead of the
                // attribute that uses them.
                context.getNamespaceContext().declareNamespace("http://www.w3.org/2001/XMLSchema-instance", null, true);
                context.getNamespaceContext().declareNamespace(Table.reverseLookup0(_Condition.get(idx_0)).getNamespaceURI(), Table.reverseLookup0(_Condition.get(idx_0)).getPrefix(), false);
            }
            context.childAsURIs(((JAXBObject)_Condition.get(idx_0++)), "Condition");
            context.endNamespaceDecls();
            // Second phase of the same entry: its attributes, including any xsi:type, must be
            // written before endAttributes closes the start tag.
            int idx_1 = idx;
            interfaceName = ((ValidatableObject) ProxyGroup.blindWrap(_Condition.get(idx_1), ValidatableObject.class, null)).getPrimaryInterface();
            if (interfaceName!= SearchType.class) {
                context.startAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
                // Prints the entry's type QName using the prefixes declared above, so the
                // attribute value resolves against the namespaces just declared.
                context.text(DatatypeConverter.printQName(Table.reverseLookup0(_Condition.get(idx_1)), context.getNamespaceContext()), "Condition");
                context.endAttribute();
            }
            context.childAsAttributes(((JAXBObject)_Condition.get(idx_1++)), "Condition");
            context.endAttributes();
            // Third phase: the entry's content goes inside the open Condition element before it is
            // closed.
            context.childAsBody(((JAXBObject)_Condition.get(idx++)), "Condition");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _Condition == null ? 0 : _Condition.size();
        super.serializeAttributes(context);
        while (idx!= len) {
            idx += 1;
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _Condition == null ? 0 : _Condition.size();
        super.serializeURIs(context);
        while (idx!= len) {
            idx += 1;
        }
    }

    public Class getPrimaryInterface() {
        return IntersectionSearchType.class;
    }

    /**
     * Builds the grammar on first use and caches it in the static field, so later calls only wrap
     * the cached grammar in a new declaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Parses this element through a state machine: 0 hands the inherited content to the superclass
     * handler and resumes at 1; 1 expects the first Condition; 2 is inside a Condition and expects
     * its content; 3 waits for that Condition to close; 4 accepts another Condition or returns
     * control to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----");
        }

        /**
         * Lets a parse resume at a given state rather than at the start.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Names the object being filled, which is the enclosing instance whose list receives each
         * child.
         */
        public Object owner() {
            return ((Object) IntersectionSearchTypeImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            Class child;
            switch (state) {
                case  0 :
                    spawnHandlerFromEnterElement(((SearchTypeImpl) IntersectionSearchTypeImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname, __atts);
                    return ;
                case  1 :
                    // Compares names by identity, so a match needs the passed strings to be the
                    // same instances as these literals. State 1 has no branch back to the parent,
                    // so content without any Condition here reaches the superclass handler
                    // instead.
                    if (("Condition" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                        // Saves the Condition element's attributes so the child handler in state 2
                        // can look up xsi:type on it.
                        context.pushAttributes(__atts, false);
                        state = 2;
                        return ;
                    }
                    break;
                case  2 :
                    // inside <Condition>: the child type follows xsi:type when present
                    child = lookupXsiType();
                    if (child!= null) {
                        _getCondition().add(((SearchType) spawnChildFromEnterElement(child, 3, ___uri, ___local, ___qname, __atts)));
                        return ;
                    }
                    // Without xsi:type the child is parsed as the base SearchTypeImpl; in either
                    // case the child resumes this handler in state 3 when it finishes.
                    _getCondition().add(((SearchTypeImpl) spawnChildFromEnterElement(SearchTypeImpl.class, 3, ___uri, ___local, ___qname, __atts)));
                    return ;
                case  4 :
                    // A further Condition repeats the cycle through state 2; any other element
                    // ends this list and goes back to the parent handler.
                    if (("Condition" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 2;
                        return ;
                    }
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                default:
                    break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        // Resolves the class named by xsi:type on the current element, or null if absent.
        private Class lookupXsiType()
            throws SAXException
        {
            // A negative index means the attribute is absent. eatAttribute consumes the value,
            // which Table.lookup0 then resolves to a class in the current context.
            int idx = context.getAttribute("http://www.w3.org/2001/XMLSchema-instance", "type");
            if (idx >= 0) {
                return Table.lookup0(context.eatAttribute(idx), context);
            } else {
                return null;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            Class child;
            switch (state) {
                case  0 :
                    spawnHandlerFromLeaveElement(((SearchTypeImpl) IntersectionSearchTypeImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                    return ;
                // An empty Condition closes before any child element starts, so the child is still
                // created here, with the same xsi:type choice as on element entry.
                case  2 :
                    child = lookupXsiType();
                    if (child!= null) {
                        _getCondition().add(((SearchType) spawnChildFromLeaveElement(child, 3, ___uri, ___local, ___qname)));
                        return ;
                    }
                    _getCondition().add(((SearchTypeImpl) spawnChildFromLeaveElement(SearchTypeImpl.class, 3, ___uri, ___local, ___qname)));
                    return ;
                case  3 :
                    // Restores the attribute set saved when the Condition opened and moves to
                    // state 4, where another Condition or the end of the list may follow.
                    if (("Condition" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
                        context.popAttributes();
                        state = 4;
                        return ;
                    }
                    break;
                case  4 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                default:
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    spawnHandlerFromEnterAttribute(((SearchTypeImpl) IntersectionSearchTypeImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                    break;
                case  2 :
                    // Unlike the element and text paths, this branch does not look up xsi:type and
                    // always creates a base SearchTypeImpl child.
                    _getCondition().add(((SearchTypeImpl) spawnChildFromEnterAttribute(SearchTypeImpl.class, 3, ___uri, ___local, ___qname)));
                    break;
                case  4 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    break;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    spawnHandlerFromLeaveAttribute(((SearchTypeImpl) IntersectionSearchTypeImpl.this).new Unmarshaller(context), 1, ___uri, ___local, ___qname);
                    break;
                case  2 :
                    _getCondition().add(((SearchTypeImpl) spawnChildFromLeaveAttribute(SearchTypeImpl.class, 3, ___uri, ___local, ___qname)));
                    break;
                case  4 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    break;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            // A RuntimeException raised while a child converts the text is passed to
            // handleUnexpectedTextException rather than escaping directly.
            try {
                Class child;
                switch (state) {
                    case  0 :
                        spawnHandlerFromText(((SearchTypeImpl) IntersectionSearchTypeImpl.this).new Unmarshaller(context), 1, value);
                        break;
                    case  2 :
                        child = lookupXsiType();
                        if (child!= null) {
                            _getCondition().add(((SearchType) spawnChildFromText(child, 3, value)));
                            break;
                        }
                        _getCondition().add(((SearchTypeImpl) spawnChildFromText(SearchTypeImpl.class, 3, value)));
                        break;
                    case  4 :
                        revertToParentFromText(value);
                        break;
                }
                return ;
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    public IntersectionSearchTypeImpl() {
        // Installs the adaptor at construction, so toString has an adaptor once construction
        // completes.
        setAdaptor(new IntersectionSearchTypeAdapt(this));
    }

    /**
     * Stores the adaptor for toString and also gives it to the superclass, so both levels share
     * one adaptor.
     */
    protected void setAdaptor(IntersectionSearchTypeAdapt adaptor) {
        this.adaptor = adaptor;
        super.setAdaptor(adaptor);
    }

    /**
     * Builds the text through the adaptor, not through the fields of this class.
     */
    public String toString() {
        return adaptor.toString();
    }

}
