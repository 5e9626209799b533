package jp.ac.calronor.jvo.infra.adql.intr;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;

/**
 * 選択リストの並び順、方向の指定(OrderExpression)を表すインターフェイス。
 */
public interface OrderExpressionType extends CommonType {
  /**
   * OrderByItemのリストを返す。
   *
   * @return リスト　OrderItemクラス
   */
  List getItem();

  /**
   * 本オブジェクトが持つカラムリストを返す。
   *
   * @return カラムリスト　ColumnReferenceクラス
   * @throws ADQLParseException ADQL解析例外
   */
  List getColumnList() throws ADQLException;

  /**
   * 本オブジェクトが持つカラムリストを返す。
   *
   * @param table 指定のテーブル
   * @return カラムリスト　ColumnReferenceクラス
   * @throws ADQLParseException ADQL解析例外
   */
  List getColumnList(PrimaryTableType table) throws ADQLException;

  /**
   * 本オブジェクトが持つテーブルリストを返す。
   *
   * @return テーブルリスト　FromTableTypeクラス
   * @throws ADQLParseException ADQL解析例外
   */
  List getTableList() throws ADQLException;
}
