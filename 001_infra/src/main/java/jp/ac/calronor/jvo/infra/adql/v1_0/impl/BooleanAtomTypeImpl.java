/*
 * Represents a boolean atom as a comparison predicate. Its default state compares one integer atom
 * holding 0 with itself using "=". booleanValue and toString are answered by its
 * BooleanAtomTypeAdapt.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import jp.ac.calronor.jvo.infra.adql.adapt.BooleanAtomTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.AtomType;
import jp.ac.calronor.jvo.infra.adql.intr.BooleanAtomType;
import jp.ac.calronor.jvo.infra.adql.intr.BooleanType;
import jp.ac.calronor.jvo.infra.adql.intr.IntegerType;

public class BooleanAtomTypeImpl extends ComparisonPredTypeImpl implements
		BooleanAtomType {

	private BooleanType literal;
	
	private BooleanAtomTypeAdapt adapt;
	
	public BooleanType getLiteral() {
		return literal;
	}

	public void setLiteral(BooleanType value) {
		this.literal = value;
	}

	public BooleanAtomTypeImpl() {
		this.setAdaptor(new BooleanAtomTypeAdapt(this));
		AtomType atom = new AtomTypeImpl();
		IntegerType it = new IntegerTypeImpl();
		it.setValue(0L);
		atom.setLiteral(it);
		// The same atom object is added as both arguments, so changing the literal of one argument
		// changes the other.
		getArg().add(atom);
		getArg().add(atom);
		setComparison("=");
	}
	
	/**
	 * Keeps its own reference for booleanValue and toString, and also hands the adaptor to the
	 * superclass.
	 */
	protected void setAdaptor(BooleanAtomTypeAdapt adaptor) {
		this.adapt = adaptor;
		super.setAdaptor(adaptor);
		
	}
	public String toString() {
		return adapt.toString();
	}

	public boolean booleanValue() {
		return adapt.booleanValue();
	}

}
