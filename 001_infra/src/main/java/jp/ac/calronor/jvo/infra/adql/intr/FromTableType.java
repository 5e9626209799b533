package jp.ac.calronor.jvo.infra.adql.intr;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;

/**
 * テーブル参照を表すインターフェイス。
 *
 */
public interface FromTableType extends CommonType {

  /**
   * 置換後のFROM句を返す
   *
   * @return オブジェクト
   *
   * @throws ADQLException
   */
  public FromTableType replace(FromTableType oldFrom, FromTableType newFrom) throws
      ADQLException;

  /**
   * 指定したテーブル参照を除去した結果を返す。
   *
   * @return 除去後のテーブル参照
   */
  public FromTableType remove(FromTableType fromParam) throws ADQLException;

  /**
   * テーブル参照の仕様条件式を返す。<br>
   * 条件つき結合の場合のみ、<br>
   * 条件つき結合のSearch指定と、それ以下のFromTableの仕様条件を含む。
   *
   * @return 結合条件
   * @throws ADQLParseException ADQL解析例外
   */
  public SearchType getConditionAll() throws ADQLException;

  /**
   * テーブル参照のカラムリストを返す。
   *
   * @return カラム情報リスト
   * @throws ADQLParseException ADQL解析例外
   */
  public List<ColumnReferenceType> getColumnList() throws ADQLException;

  /**
   * テーブル参照の、指定したテーブルのカラムリストを返す。
   *
   * @param table テーブル
   * @return カラム情報リスト
   * @throws ADQLParseException ADQL解析例外
   */
  public List<ColumnReferenceType> getColumnList(PrimaryTableType table) throws ADQLException;

  /**
   * テーブル参照で選択可能なテーブルリストを返す。<br>
   *
   * @return テーブルリスト
   * @throws ADQLParseException ADQL解析例外
   */
  public List<TableType> getTableList() throws ADQLException;

  /**
   * テーブル参照で選択可能なテーブルリストを返す。<br>
   * ただし、サブクエリを削除する。
   *
   * @return テーブルリスト
   * @throws ADQLParseException ADQL解析例外
   */
  public List<TableType> getTableListExcludeSubquery() throws ADQLException;
}
