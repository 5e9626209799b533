package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import jp.ac.calronor.jvo.infra.adql.intr.IncludeTableType;

/**
 * IncludeTable 向け ADQLインターフェースのスタブ実装クラス
 * 
 * @see jp.ac.calronor.jvo.infra.adql.intr.IncludeTableType
 */
public class IncludeTableTypeImpl
	extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.XMatchTableAliasTypeImpl
	implements jp.ac.calronor.jvo.infra.adql.intr.IncludeTableType, com.sun.xml.bind.JAXBObject, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject
{

	protected java.lang.String _Name;
	
	
	public static final java.lang.Class version = jp.ac.calronor.jvo.infra.adql.v1_0.impl.JAXBVersion.class;
	private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
		return jp.ac.calronor.jvo.infra.adql.intr.IncludeTableType.class;
	}
	

	
	public java.lang.String getName() {
		return _Name;
	}
	
	
	
	public void setName( java.lang.String value ) {
		_Name = value;
	}
	public class Unmarshaller
		extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl
	{
		
		public Unmarshaller( jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
			super(context, "-----");
		}
		
		protected Unmarshaller( jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context, int startState) {
			this(context);
			state = startState;
		}
		
		public java.lang.Object owner() {
			return IncludeTableTypeImpl.this;
		}
		
		public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
			throws org.xml.sax.SAXException
		{
			java.lang.String ___tmp = null;
			int ___found = -2;
			while (true) {
				switch (state) {
				case (0) :
					if (___found == -2) {
						___found = context.getAttribute("", "Name");
						if (___found>=0) {
							// found the attribute we are looking for.
							// store the value to a temporary variable
							___tmp = context.eatAttribute(___found);
						}
					}
					if (___found>=0) {
						// we found an attribute that has the expected name.
						// go to the next state and take over the value
						// stored in the temporary variable.
						state = 3;
						eatText1(___tmp);
						continue;
					}
					break;
				case (3) :
					// hand the following events to a nested unmarshaller
					spawnHandlerFromEnterElement((((XMatchTableAliasTypeImpl) IncludeTableTypeImpl.this).new Unmarshaller(context)), 4, ___uri, ___local, ___qname, __atts);
					return;
				case (4) :
					// finished; hand control back to the parent handler
					revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
					return;
				}
				super.enterElement(___uri, ___local, ___qname, __atts);
				return;
			}
		}
		
		private void eatText1(java.lang.String value)
			throws org.xml.sax.SAXException
		{
			try { _Name = ((java.lang.String) value); } catch (java.lang.Exception e) { handleParseConversionException(e); }
		}
		
		public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws org.xml.sax.SAXException
		{
			java.lang.String ___tmp = null;
			int ___found = -2;
			while (true) {
				switch (state) {
				case (0) :
					if (___found == -2) {
						___found = context.getAttribute("", "Name");
						if (___found>=0) {
							// found the attribute we are looking for.
							// store the value to a temporary variable
							___tmp = context.eatAttribute(___found);
						}
					}
					if (___found>=0) {
						// we found an attribute that has the expected name.
						// go to the next state and take over the value
						// stored in the temporary variable.
						state = 3;
						eatText1(___tmp);
						continue;
					}
					break;
				case (3) :
					// hand the following events to a nested unmarshaller
					spawnHandlerFromLeaveElement((((XMatchTableAliasTypeImpl) IncludeTableTypeImpl.this).new Unmarshaller(context)), 4, ___uri, ___local, ___qname);
					return;
				case (4) :
					// finished; hand control back to the parent handler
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
			case (3) :
				// hand the following events to a nested unmarshaller
				spawnHandlerFromEnterAttribute((((XMatchTableAliasTypeImpl) IncludeTableTypeImpl.this).new Unmarshaller(context)), 4, ___uri, ___local, ___qname);
				return;
			case (4) :
				// finished; hand control back to the parent handler
				revertToParentFromEnterAttribute(___uri, ___local, ___qname);
				return;
			case (0) :
				if (( "Name" == ___local )&&( "" == ___uri )) {
					state = 1;
					return;
				}
				break;
			}
			super.enterAttribute(___uri, ___local, ___qname);
		}
		
		public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws org.xml.sax.SAXException
		{
			java.lang.String ___tmp = null;
			int ___found = -2;
			while (true) {
				switch (state) {
				case (3) :
					// hand the following events to a nested unmarshaller
					spawnHandlerFromLeaveAttribute((((XMatchTableAliasTypeImpl) IncludeTableTypeImpl.this).new Unmarshaller(context)), 4, ___uri, ___local, ___qname);
					return;
				case (4) :
					// finished; hand control back to the parent handler
					revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
					return;
				case (2) :
					if (( "Name" == ___local )&&( "" == ___uri )) {
						state = 3;
						return;
					}
					break;
				case (0) :
					if (___found == -2) {
						___found = context.getAttribute("", "Name");
						if (___found>=0) {
							// found the attribute we are looking for.
							// store the value to a temporary variable
							___tmp = context.eatAttribute(___found);
						}
					}
					if (___found>=0) {
						// we found an attribute that has the expected name.
						// go to the next state and take over the value
						// stored in the temporary variable.
						state = 3;
						eatText1(___tmp);
						continue;
					}
					break;
				}
				super.leaveAttribute(___uri, ___local, ___qname);
				return;
			}
		}
		
		public void handleText(java.lang.String value)
			throws org.xml.sax.SAXException
		{
			try {
				java.lang.String ___tmp = null;
				int ___found = -2;
				while (true) {
					switch (state) {
					case (1) :
						state = 2;
						eatText1(value);
						return;
					case (3) :
						// hand the following events to a nested unmarshaller
						spawnHandlerFromText((((XMatchTableAliasTypeImpl) IncludeTableTypeImpl.this).new Unmarshaller(context)), 4, value);
						return;
					case (0) :
						if (___found == -2) {
							___found = context.getAttribute("", "Name");
							if (___found>=0) {
								// found the attribute we are looking for.
								// store the value to a temporary variable
								___tmp = context.eatAttribute(___found);
							}
						}
						if (___found>=0) {
							// we found an attribute that has the expected name.
							// go to the next state and take over the value
							// stored in the temporary variable.
							state = 3;
							eatText1(___tmp);
							continue;
						}
						return;
					case (4) :
						// finished; hand control back to the parent handler
						revertToParentFromText(value);
						return;
					}
					return;
				}
			} catch (java.lang.RuntimeException e) {
				handleUnexpectedTextException(value, e);
			}
		}
	}
	
	public jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler createUnmarshaller( jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
		return new IncludeTableTypeImpl.Unmarshaller(context);
	}
	
	private static com.sun.msv.grammar.Grammar schemaFragment;
	public void serializeBody( jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
		throws org.xml.sax.SAXException
	{
		super.serializeBody(context);
	}
	
	public void serializeAttributes( jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
		throws org.xml.sax.SAXException
	{
		context.startAttribute("", "Name");
		try {
			context.text(( java.lang.String ) _Name, "Name");
		} catch (java.lang.Exception e) {
			jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.Util.handlePrintConversionException(this,e,context);
		}
		context.endAttribute();
		super.serializeAttributes(context);
	}
	
	public void serializeURIs( jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
		throws org.xml.sax.SAXException
	{
		super.serializeURIs(context);
	}
	
	public java.lang.Class getPrimaryInterface() {
		return IncludeTableType.class;
	}
	
	public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
		if( schemaFragment == null) {
			schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
				 ""
			);
		}
		return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
	}
	
	private jp.ac.calronor.jvo.infra.adql.adapt.IncludeTableTypeAdapt adaptor = new jp.ac.calronor.jvo.infra.adql.adapt.IncludeTableTypeAdapt(this);
	public java.lang.String toString() {
		return adaptor.toString();
	}
	
}
