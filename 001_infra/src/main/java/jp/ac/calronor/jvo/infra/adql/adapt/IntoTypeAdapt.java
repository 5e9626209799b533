/*
 * Wraps an INTO clause node, adding nothing beyond the common adapter behaviour.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import jp.ac.calronor.jvo.infra.adql.intr.IntoType;

public class IntoTypeAdapt extends CommonTypeAdapt {
	
	private IntoType o;

	public IntoTypeAdapt(IntoType o) {
		super(o);
		this.o = o;
	}

}
