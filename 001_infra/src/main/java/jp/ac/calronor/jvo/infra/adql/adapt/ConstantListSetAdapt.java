/*
 * Renders the items of a constant list set as comma-separated text using each item's own toString;
 * an empty list gives an empty string.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import jp.ac.calronor.jvo.infra.adql.intr.ConstantListSet;

public class ConstantListSetAdapt extends InclusionSetTypeAdapt {

	private ConstantListSet o;

	public ConstantListSetAdapt(ConstantListSet o) {
		super(o);
		this.o = o;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		for(int i=0; i < o.getItem().size(); i++) {
			if(i > 0) sb.append(", ");
			sb.append(o.getItem().get(i));
		}
		return sb.toString();
	}
}
