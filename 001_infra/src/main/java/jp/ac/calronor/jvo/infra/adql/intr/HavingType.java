package jp.ac.calronor.jvo.infra.adql.intr;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;

/**
 * 集約結果の行の絞り込み条件(HavingClause)を表すインターフェイス。
 */
public interface HavingType extends CommonType {

  /**
   * 集約結果の行の絞り込み条件を返す。
   *
   * @return 絞り込み条件
   */
  SearchType getCondition();

  /**
   * 集約結果の行の絞り込み条件を設定する。
   *
   * @param condition 絞り込み条件
   */
  void setCondition(SearchType condition);

  /**
   * 検索条件のカラムリストを返す。
   *
   * @return カラム情報リスト
   * @throws ADQLParseException ADQL解析例外
   */
  List getColumnList() throws ADQLException;

  /**
   * 検索条件の、指定したテーブルのカラムリストを返す。
   *
   * @param table テーブル
   * @return カラム情報リスト
   * @throws ADQLParseException ADQL解析例外
   */
  List getColumnList(PrimaryTableType table) throws ADQLException;

  /**
   * 検索条件で選択可能なテーブルリストを返す。<br>
   * 結合が交差のみの、テーブル名のリスト(ADQL上の物理テーブル名基準)。<br>
   * テーブルの定義は、サブクエリの配下まで対象化する。<br>
   * エイリアスは含まない。
   *
   * @return テーブルリスト
   * @throws ADQLParseException ADQL解析例外
   */
  List getTableList() throws ADQLException;

}
