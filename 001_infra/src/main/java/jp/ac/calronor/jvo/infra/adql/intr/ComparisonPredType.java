package jp.ac.calronor.jvo.infra.adql.intr;

import java.util.List;

/**
 * 比較(ComparisonPredicate)を表すインターフェイス。
 */
public interface ComparisonPredType extends SearchType {
  /**
   * 値指定のリスト(Arguments)を取得する。
   * ここで扱うArguments型は
   *   SelectionOption|
   *   ColumnReference|
   *   ScalarSubQuery|
   *   AtomType|
   *   ClosedExpr
   */
  List getArg();

  /**
   * 比較演算子を取得する。
   *
   * @return 比較演算子
   */
  String getComparison();

  /**
   * 比較演算子を設定する。
   *
   * @param comparison 比較演算子
   */
  void setComparison(String comparison);

}
