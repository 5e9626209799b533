package jp.ac.calronor.jvo.infra.adql.adapt;

import jp.ac.calronor.jvo.infra.adql.intr.InclusionSetType;
import jp.ac.calronor.jvo.infra.adql.intr.SubQuerySetType;

/**
 * Adapter for the set of an IN condition. A sub-query set prints its SELECT; the enclosing
 * parentheses come from InclusiveSearchTypeAdapt / ExclusiveSearchTypeAdapt.
 */
public class InclusionSetTypeAdapt extends CommonTypeAdapt {

	private InclusionSetType o;

	public InclusionSetTypeAdapt(InclusionSetType o) {
		super(o);
		this.o = o;
	}

	@Override
	public String toString() {
		if (o instanceof SubQuerySetType) {
			return String.valueOf(((SubQuerySetType) o).getSelection());
		}
		return "";
	}
}
