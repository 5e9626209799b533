package jp.ac.calronor.jvo.infra.lang;

import jp.ac.calronor.jvo.infra.adql.SelectSQL;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionListType;
import jp.ac.calronor.jvo.infra.db.StringSQL;

/**
 * Query が格納された StringSQL を指定された QL でパースし、
 * パースした結果をセットした状態の SelectSQL を返す.
 */
public interface QLParser {
    /**
     * パースを行う.
     * @param ql パース対象の select 文
     * @return パース済み select 文
     * @exception ParseException パースエラー
     */
    SelectSQL parse(StringSQL ql) throws ParseException;
    
    /**
     * 検索条件をパースをを行う (ADQL 1.0).
     * @param condition 条件句
     * @return 検索条件
     */
    SearchType parseCondition(String condition) throws ParseException;
    
    /**
     * セレクションリストのパースを行う (ADQL 1.0).
     * @param slist セレクションリスト
     * @return セレクションリスト
     */
    SelectionListType parseSelectionList(String slist) throws ParseException;
}
