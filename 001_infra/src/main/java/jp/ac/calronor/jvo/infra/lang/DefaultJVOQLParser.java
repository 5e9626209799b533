package jp.ac.calronor.jvo.infra.lang;

import jp.ac.calronor.jvo.infra.adql.SelectSQL;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionListType;
import jp.ac.calronor.jvo.infra.db.StringSQL;
import jp.ac.calronor.jvo.infra.net.HttpParameterQuery;

/**
 * 特に何もしないデフォルトの JVOQLParser<br>
 * すべてのパースメソッドは null を返す.
 */
public class DefaultJVOQLParser implements QLParser {

	/**
	 * 何もしないパース.
     * @param ql JVOQL2 select 文
     * @return パース済み select 文
     * @exception ParseException パースエラー
	 */
	public SelectSQL parse(SelectType ql)
		throws ParseException {
		// Every method here returns null and never throws, so callers must handle a null result.
		// The SelectType and HttpParameterQuery overloads are not in QLParser and are reachable
		// only through this class type.
		return null;
	}

	/**
	 * 何もしないパース.
     * @param ql JVOQL2 select 文
     * @return パース済み select 文
     * @exception ParseException パースエラー
	 */
	@Override
	public SelectSQL parse(StringSQL ql)
		throws ParseException {
		return null;
	}

	/**
	 * 何もしないパース.
     * @param ql JVOQL2 select 文
     * @return パース済み select 文
     * @exception ParseException パースエラー
	 */
	public SelectSQL parse(HttpParameterQuery ql)
		throws ParseException {
		return null;
	}

	/**
	 * 何もしないパース.
	 * @param condition 条件句
	 * @return 検索条件
     */
	@Override
	public SearchType parseCondition(String condition)
		throws ParseException {
		return null;
	}

	/**
	 * 何もしないパース.
	 * @param slist セレクションリスト
	 * @return セレクションリスト
     */
	@Override
	public SelectionListType parseSelectionList(String slist)
		throws ParseException {
		return null;
	}

}
