/*
 * Wraps a SubQuerySetType so it can be handled as an inclusion-set node, keeping its own typed
 * reference to it.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import jp.ac.calronor.jvo.infra.adql.intr.SubQuerySetType;

public class SubQuerySetAdapt extends InclusionSetTypeAdapt {
	private SubQuerySetType subQuerySet;

	public SubQuerySetAdapt(SubQuerySetType subQuerySet) {
		super(subQuerySet);
		this.subQuerySet = subQuerySet;
	}
}
