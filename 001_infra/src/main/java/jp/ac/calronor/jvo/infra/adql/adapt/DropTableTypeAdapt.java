/*
 * Prints a dropped table alias as its name prefixed with "!", inheriting every other behaviour
 * from the alias adapter.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import jp.ac.calronor.jvo.infra.adql.intr.DropTableType;

/**
 * @exclude
 */
public class DropTableTypeAdapt
	extends XMatchTableAliasTypeAdapt
{
	private DropTableType o;
	public DropTableTypeAdapt(DropTableType o)
	{
		super(o);
		this.o = o;
	}
	public String toString()
	{
		return "!" + o.getName();
	}
}
