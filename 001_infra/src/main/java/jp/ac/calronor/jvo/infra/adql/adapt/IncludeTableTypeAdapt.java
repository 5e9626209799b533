package jp.ac.calronor.jvo.infra.adql.adapt;

import jp.ac.calronor.jvo.infra.adql.intr.IncludeTableType;

/**
 * {@link jp.ac.calronor.jvo.infra.adql.intr.IncludeTableType IncludeTableType} クラスをラップするアダプタクラス。
 */
public class IncludeTableTypeAdapt
	extends XMatchTableAliasTypeAdapt
{
	private IncludeTableType o;
	public IncludeTableTypeAdapt(IncludeTableType o)
	{
		super(o);
		this.o = o;
	}
	public String toString()
	{
		// Rendered as the bare name; DropTableTypeAdapt adds "!" for a dropped table.
		return o.getName();
	}
}
