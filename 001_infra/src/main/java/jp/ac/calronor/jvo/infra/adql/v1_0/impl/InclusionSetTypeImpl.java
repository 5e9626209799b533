/*
 * Binds the inclusion set element to an object that carries no attributes, children or text of its
 * own. Its nested unmarshaller only passes each parsing event back to the parent handler, and the
 * serialize methods write nothing. Replacement text and string output are delegated to an adaptor
 * object that holds this instance, and a subclass can swap that adaptor.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import com.sun.xml.bind.JAXBObject;

import jp.ac.calronor.jvo.infra.adql.adapt.InclusionSetTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.InclusionSetType;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer;

/**
 * ADQL InclusionSetType ADQLインターフェースのスタブ実装クラス
 * 
 * @see jp.ac.calronor.jvo.infra.adql.intr.InclusionSetType
 */
public class InclusionSetTypeImpl
	implements InclusionSetType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

	public static final java.lang.Class version = jp.ac.calronor.jvo.infra.adql.v1_0.impl.JAXBVersion.class;
	private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
		return InclusionSetType.class;
	}
	/**
	 * The state machine has only state 0. In that state every element, attribute and text event is
	 * handed straight back to the parent, so no event changes this object.
	 */
	public class Unmarshaller
		extends AbstractUnmarshallingEventHandlerImpl
	{
		
		public Unmarshaller( UnmarshallingContext context) {
			super(context, "");
		}
		
		/**
		 * Delegates to the public constructor first, then overrides the starting state. Any start
		 * state other than 0 sends element and attribute events to the superclass handlers.
		 */
		protected Unmarshaller( UnmarshallingContext context, int startState) {
			this(context);
			state = startState;
		}
		
		public java.lang.Object owner() {
			return InclusionSetTypeImpl.this;
		}
		
		public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
			throws org.xml.sax.SAXException
		{
			while (true) {
				switch (state) {
				case (0) :
					// no content of its own; hand control back to the parent handler
					revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
					return;
				}
				// Reached only when the state is not 0, so the superclass handling applies instead
				// of the revert.
				super.enterElement(___uri, ___local, ___qname, __atts);
				return;
			}
		}
		
		public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws org.xml.sax.SAXException
		{
			while (true) {
				switch (state) {
				case (0) :
					// no content of its own; hand control back to the parent handler
					revertToParentFromLeaveElement(___uri, ___local, ___qname);
					return;
				}
				super.leaveElement(___uri, ___local, ___qname);
				return;
			}
		}
		
		public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws org.xml.sax.SAXException
		{
			switch (state) {
			case (0) :
				// no content of its own; hand control back to the parent handler
				revertToParentFromEnterAttribute(___uri, ___local, ___qname);
				return;
			}
			super.enterAttribute(___uri, ___local, ___qname);
		}
		
		public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws org.xml.sax.SAXException
		{
			while (true) {
				switch (state) {
				case (0) :
					// no content of its own; hand control back to the parent handler
					revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
					return;
				}
				super.leaveAttribute(___uri, ___local, ___qname);
				return;
			}
		}
		
		public void handleText(java.lang.String value)
			throws org.xml.sax.SAXException
		{
			try {
				// Unlike the element and attribute handlers, a text event in a state other than 0
				// is dropped silently rather than passed to the superclass.
				while (true) {
					switch (state) {
					case (0) :
						// no content of its own; hand control back to the parent handler
						revertToParentFromText(value);
						return;
					}
					return;
				}
			} catch (java.lang.RuntimeException e) {
				// A runtime failure while reverting is reported together with the text that caused
				// it.
				handleUnexpectedTextException(value, e);
			}
		}
	}
	
	/**
	 * Each call builds a new handler bound to this instance through the public constructor, so its
	 * state is left as the superclass sets it.
	 */
	public UnmarshallingEventHandler createUnmarshaller( UnmarshallingContext context) {
		return new InclusionSetTypeImpl.Unmarshaller(context);
	}
	
	private static com.sun.msv.grammar.Grammar schemaFragment;
	/**
	 * The body, the attributes and the namespace URIs are all empty, so serializing this object
	 * writes nothing under the element.
	 */
	public void serializeBody( XMLSerializer context)
		throws org.xml.sax.SAXException
	{
	}
	
	public void serializeAttributes( XMLSerializer context)
		throws org.xml.sax.SAXException
	{
	}
	
	public void serializeURIs( XMLSerializer context)
		throws org.xml.sax.SAXException
	{
	}
	
	public java.lang.Class getPrimaryInterface() {
		return InclusionSetType.class;
	}
	
	public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
		// The grammar is built on the first call and cached in the static field, so later calls on
		// any instance reuse it. Each call still wraps it in a new declaration.
		if( schemaFragment == null) {
			schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
				 ""
			);
		}
		return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
	}
	
	/**
	 * Every replacement and string method below forwards to this adaptor, so their results depend
	 * on whichever adaptor setAdaptor last installed.
	 */
	private InclusionSetTypeAdapt adaptor = new InclusionSetTypeAdapt(this);
	protected void setAdaptor(InclusionSetTypeAdapt value) { adaptor = value; }
	public void replaceWith(java.lang.String value) {
		adaptor.replaceWith(value);
	}
	
	public java.lang.String getReplacement() {
		return adaptor.getReplacement();
	}
	
	public java.lang.String toString() {
		return adaptor.toString();
	}
	
	/**
	 * The formatting flag is passed to the adaptor unchanged.
	 */
	public java.lang.String toString(boolean fmt) {
		return adaptor.toString(fmt);
	}
	
}
