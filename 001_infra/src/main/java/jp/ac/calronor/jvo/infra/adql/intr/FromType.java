package jp.ac.calronor.jvo.infra.adql.intr;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;

/**
 * ADQLのテーブル参照(FromClause)を表すインターフェイス。
 *
 */
public interface FromType extends CommonType {
  /**
   * FROM句の仕様条件式をすべて返す。<br>
   * 条件付き結合の場合は、結合条件とそれ以下のFROM句の条件を含む。<br>
   * UsingJoinの場合は、using指定の等号の仕様条件を含む。
   *
   * @return 結合条件
   * @throws ADQLParseException ADQL解析例外
   */
  SearchType getConditionAll() throws ADQLException;

  /**
   * FROM句の置換後情報を返す。<br>
   *
   * @return 置換後のFROM句
   * @throws ADQLParseException ADQL解析例外
   */
  FromType replace(FromTableType oldType, FromTableType newType) throws ADQLException;

  /**
   * FROM句の除去後情報を返す。<br>
   *
   * @return 除去後のFROM句
   * @throws ADQLParseException ADQL解析例外
   */
  FromType remove(FromTableType fromType)
      throws ADQLException;

  /**
   * FROM句のカラムリストを返す。
   *
   * @return カラム情報リスト
   * @throws ADQLParseException ADQL解析例外
   */
  List<ColumnReferenceType> getColumnList() throws ADQLException;

  /**
   * FROM句の、指定したテーブルのカラムリストを返す。
   *
   * @param table テーブル
   * @return カラム情報リスト
   * @throws ADQLParseException ADQL解析例外
   */
  List<ColumnReferenceType> getColumnList(PrimaryTableType table) throws ADQLException;

  /**
   * FROM句で選択可能なテーブルリストを返す。<br>
   * 結合が交差のみの、テーブル名のリスト(ADQL上の物理テーブル名基準)。<br>
   * テーブルの定義は、サブクエリの配下まで対象化する。<br>
   * エイリアスは含まない。
   *
   * @return テーブルリスト
   * @throws ADQLParseException ADQL解析例外
   */
  List<FromTableType> getTableList() throws ADQLException;

  /**
   * FROM句で選択可能なテーブルリストを返す。<br>
   * 結合が交差のみの、テーブル名のリスト(ADQL上の物理テーブル名基準)。<br>
   * テーブルの定義は、サブクエリの配下まで対象化する。<br>
   * エイリアスは含まない。
   *
   * @return テーブルリスト
   */
  List<FromTableType> getTable();

}
