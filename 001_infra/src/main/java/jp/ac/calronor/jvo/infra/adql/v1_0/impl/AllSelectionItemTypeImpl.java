/*
 * Holds one "all" selection item in the query's XML model and reuses SelectionItemTypeImpl for
 * nearly all of its behaviour. Body, attribute and URI output go straight to the parent class. The
 * inner Unmarshaller is a two-state handler: on the first SAX event it starts the parent type's
 * unmarshaller, and once that handler finishes, control goes back up the chain. toString goes
 * through an AllSelectionItemTypeAdapt created for this instance, and the constructor registers
 * the same adaptor with the parent class so both layers share it.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import jp.ac.calronor.jvo.infra.adql.adapt.AllSelectionItemTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.AllSelectionItemType;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class AllSelectionItemTypeImpl
    extends SelectionItemTypeImpl
    implements AllSelectionItemType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    public static final java.lang.Class version = (JAXBVersion.class);
    /**
     * The grammar is cached in a static field after the first createRawValidator call, so all
     * instances share it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private AllSelectionItemTypeAdapt adaptor = new AllSelectionItemTypeAdapt(this);

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return AllSelectionItemType.class;
    }

    /**
     * The handler is an inner instance bound to this object, so whatever the parsed content sets
     * lands on this instance.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new AllSelectionItemTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        super.serializeBody(context);
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        super.serializeAttributes(context);
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        super.serializeURIs(context);
    }

    public java.lang.Class getPrimaryInterface() {
        return AllSelectionItemType.class;
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is deserialized only on the first call; every call still returns a new
        // declaration wrapped around the shared grammar.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * State 0 means nothing has been consumed yet, and state 1 means the parent handler has
     * finished and the next event belongs to the enclosing handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "");
        }

        /**
         * Passing 1 as startState skips delegation, so the first event is handed straight back to
         * the parent context.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return AllSelectionItemTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // The cast lets this code create SelectionItemTypeImpl's own inner
                    // Unmarshaller on this same outer object, so the parent's fields are filled on
                    // this instance; 1 is the state this handler resumes in once the spawned
                    // handler returns.
                    spawnHandlerFromEnterElement((((SelectionItemTypeImpl) AllSelectionItemTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                    return ;
                case  1 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // A closing tag that arrives before anything else is consumed is still passed
                    // through the parent handler first, just as an opening tag would be.
                    spawnHandlerFromLeaveElement((((SelectionItemTypeImpl) AllSelectionItemTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    return ;
                case  1 :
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
                    // Attributes follow the same two-step pattern, so an attribute on the item is
                    // read by the parent type's handler.
                    spawnHandlerFromEnterAttribute((((SelectionItemTypeImpl) AllSelectionItemTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    return ;
                case  1 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    spawnHandlerFromLeaveAttribute((((SelectionItemTypeImpl) AllSelectionItemTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
                    return ;
                case  1 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Unlike the other event methods, there is no fallback to super here, so text that arrives
         * in any state other than 0 or 1 is dropped.
         */
        public void handleText(String value) throws SAXException {
            try {
                switch (state) {
                    case  0 :
                        spawnHandlerFromText((((SelectionItemTypeImpl) AllSelectionItemTypeImpl.this).new Unmarshaller(context)), 1, value);
                        return ;
                    case  1 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                // Runtime failures while text is handled are passed on together with the text that
                // triggered them.
                handleUnexpectedTextException(value, e);
            }
        }

    }	// inner class

    public AllSelectionItemTypeImpl() {
        super();
        // Field initializers have run by the time this line executes, so the adaptor passed here
        // is the one built for this instance.
        setAdaptor(adaptor);
    }

    /**
     * The typed reference is kept here, and the same object is handed to the parent so that both
     * classes operate on one adaptor.
     */
    protected void setAdaptor(AllSelectionItemTypeAdapt adaptor) {
        this.adaptor = adaptor;
        super.setAdaptor(adaptor);
    }

    public String toString() {
        return adaptor.toString();
    }

}
