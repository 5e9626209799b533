/*
 * SearchType adding a no-argument getCondition that returns a raw List.
 */
package jp.ac.calronor.jvo.infra.adql.intr;

import java.util.List;

public interface UnionSearchType extends SearchType {

	public List getCondition();
}
