/*
 * Stores a boolean as the inherited string value "true" or "false" and converts in both
 * directions. toString comes from a BooleanTypeAdapt.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import jp.ac.calronor.jvo.infra.adql.adapt.BooleanTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.BooleanType;

public class BooleanTypeImpl extends StringTypeImpl implements BooleanType {

	private BooleanTypeAdapt adapt;
	// `true`, `false`
	public boolean isValue() {
		// Case-insensitive, so "TRUE" reads as true, while any other text, or null, reads as
		// false.
		if( "true".equalsIgnoreCase(getValue()) )
			return true;
		else
			return false;
	}

	public void setValue(boolean value) {
		if( value )
			setValue("true");
		else
			setValue("false");
	}
	
	public BooleanTypeImpl() {
		this.setAdaptor(new BooleanTypeAdapt(this));
	}
	
	/**
	 * Only stores the adaptor locally; toString is the one method here that uses it.
	 */
	protected void setAdaptor(BooleanTypeAdapt adaptor) {
		this.adapt = adaptor;
	}

	public String toString() {
		return adapt.toString();
	}

}
