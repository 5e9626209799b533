package jp.ac.calronor.jvo.infra.adql.intr;

/**
 * カッコでくくられた結合表を表すインターフェイス。
 * 親子関係にあるFromTableTypeのインスタンスを
 * 括弧でくくったものを扱う。
 */

public interface ParenthesedJoinTableType extends PrimaryTableType {

  /**
   * カッコでくくられた結合表内の結合表を取得する。
   *
   * @return 括弧付き結合表
   */
  public JoinTableType getJoinTable();

  /**
   * カッコでくくられた結合表内の結合表を設定する。
   *
   * @param joinTable　括弧付き結合表
   */
  public void setJoinTable(JoinTableType joinTable);
}
