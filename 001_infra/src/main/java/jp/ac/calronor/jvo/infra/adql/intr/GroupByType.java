package jp.ac.calronor.jvo.infra.adql.intr;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;

/**
 * 集約用カラムの集合(GroupByClause)を表すインターフェイス。
 *
 */
public interface GroupByType extends CommonType {
  /**
   * COLUMN_REFERENCEのリストを返す。
   *
   * @return カラムのリスト
   */
  List getColumn();

  /**
   * COLUMN_REFERENCEのリストを返す
   *
   * @return カラムのリスト
   */
  List getColumnList() throws ADQLException;

  /**
   * COLUMN_REFERENCEのリストを返す
   * @param table テーブル
   *
   * @return カラムのリスト
   */
  List getColumnList(PrimaryTableType table) throws ADQLException;

  /**
   * テーブルのリストを返す<br>
   * 物理テーブルだけを対象にする。<br>
   * ビューやエイリアスは対象にせず、<br>
   * そのテーブルが参照しているテーブルで置き換える。<br>
   *
   * @return テーブルリスト
   * @throws ADQLParseException ADQL解析例外
   */
  List getTableList() throws ADQLException;
}
