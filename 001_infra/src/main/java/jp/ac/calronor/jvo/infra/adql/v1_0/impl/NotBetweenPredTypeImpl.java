/*
 * XML binding for a negated "between" predicate that reuses the between predicate's serialization
 * and parsing unchanged. Writing the body, attributes and namespace URIs is left entirely to
 * BetweenPredTypeImpl. Parsing starts in the inner Unmarshaller. In state 0, any event hands off
 * to the superclass's handler bound to this same object and moves to state 1. In state 1, the next
 * event returns control to the enclosing handler. The constructor installs an adaptor, which
 * toString depends on.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import jp.ac.calronor.jvo.infra.adql.adapt.NotBetweenPredTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.NotBetweenPredType;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class NotBetweenPredTypeImpl extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.BetweenPredTypeImpl implements NotBetweenPredType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

	/**
	 * One grammar shared by all instances; it is built on the first createRawValidator call and
	 * then reused.
	 */
	private static Grammar schemaFragment;
	/**
	 * A second reference to the adaptor the superclass also holds, so toString can use the negated
	 * predicate's adaptor.
	 */
	private NotBetweenPredTypeAdapt adaptor;
	public final static Class version = (jp.ac.calronor.jvo.infra.adql.v1_0.impl.JAXBVersion.class);

	private static final Class PRIMARY_INTERFACE_CLASS() {
		return NotBetweenPredType.class;
	}

	/**
	 * The handler is an inner class, so whatever it parses fills this instance rather than a new
	 * one.
	 */
	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		return new NotBetweenPredTypeImpl.Unmarshaller(context);
	}

	/**
	 * Nothing extra is written for the negation, so the output is the same as for a between
	 * predicate.
	 */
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

	public Class getPrimaryInterface() {
		return NotBetweenPredType.class;
	}

	/**
	 * Only the first call deserializes the grammar; each call wraps the cached grammar in a new
	 * REDocumentDeclaration.
	 */
	public DocumentDeclaration createRawValidator() {
		if (schemaFragment == null) {
			schemaFragment = SchemaDeserializer.deserialize("");
		}
		return new REDocumentDeclaration(schemaFragment);
	}

	public class Unmarshaller
		extends AbstractUnmarshallingEventHandlerImpl
	{


		public Unmarshaller(UnmarshallingContext context) {
			super(context, "--");
		}

		/**
		 * Lets a caller start the handler in a chosen state, for example 1, to return control to
		 * the parent on the next event.
		 */
		protected Unmarshaller(UnmarshallingContext context, int startState) {
			this(context);
			state = startState;
		}

		public Object owner() {
			return NotBetweenPredTypeImpl.this;
		}

		public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
			throws SAXException
		{
			switch (state) {
			case 0:
				if ((("Arg" == ___local)&&("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri))) {
					// The cast picks BetweenPredTypeImpl's inner Unmarshaller, so the between
					// content is parsed into this object. When that handler finishes, this one
					// continues in state 1.
					spawnHandlerFromEnterElement((((BetweenPredTypeImpl) NotBetweenPredTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
					return ;
				} else {
					spawnHandlerFromEnterElement((((BetweenPredTypeImpl) NotBetweenPredTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
					return ;
				}
			case 1:
				// State 1 means the delegated content is finished, so the event is passed back to
				// the parent handler.
				revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
				return ;
			}
			// Any state other than 0 or 1 falls through to the base class's default handling.
			super.enterElement(___uri, ___local, ___qname, __atts);
		}

		public void leaveElement(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			switch (state) {
			case 0:
				// Even a closing tag in state 0 goes through the between handler first, so empty
				// content is still routed through it.
				spawnHandlerFromLeaveElement((((BetweenPredTypeImpl) NotBetweenPredTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
				return ;
			case 1:
				revertToParentFromLeaveElement(___uri, ___local, ___qname);
				return ;
			}
			super.leaveElement(___uri, ___local, ___qname);
		}

		public void enterAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			switch (state) {
			case 0:
				spawnHandlerFromEnterAttribute((((BetweenPredTypeImpl) NotBetweenPredTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
				return ;
			case 1:
				revertToParentFromEnterAttribute(___uri, ___local, ___qname);
				return ;
			}
			super.enterAttribute(___uri, ___local, ___qname);
		}

		public void leaveAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			switch (state) {
			case 0:
				spawnHandlerFromLeaveAttribute((((BetweenPredTypeImpl) NotBetweenPredTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname);
				return ;
			case 1:
				revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
				return ;
			}
			super.leaveAttribute(___uri, ___local, ___qname);
		}

		public void handleText(String value)
			throws SAXException
		{
			try {
				switch (state) {
				case 0:
					spawnHandlerFromText((((BetweenPredTypeImpl) NotBetweenPredTypeImpl.this).new Unmarshaller(context)), 1, value);
					return ;
				case 1:
					revertToParentFromText(value);
					return ;
				}
			} catch (RuntimeException e) {
				// Runtime errors raised while handling text are passed to the base class's
				// text-error handling.
				handleUnexpectedTextException(value, e);
			}
		}

	}

	public NotBetweenPredTypeImpl() {
		// The adaptor is given this object, so it can read the predicate's own values.
		setAdaptor(new jp.ac.calronor.jvo.infra.adql.adapt.NotBetweenPredTypeAdapt(this));
	}

	/**
	 * Keeps the adaptor here and passes it up, so the between-level code and toString share one
	 * object.
	 */
	protected void setAdaptor(NotBetweenPredTypeAdapt adaptor) {
		this.adaptor = adaptor;
		super.setAdaptor(adaptor);
	}

	public String toString() {
		// Depends on the constructor having set the adaptor; the adaptor produces the text form.
		return this.adaptor.toString();
	}

}
