package jp.ac.calronor.jvo.infra.adql.intr;

/**
 * 抽出条件(Inclusion)を表すインターフェイス。
 *
 */
public interface InclusiveSearchType extends SearchType {
  /**
   * 抽出条件の検索項目式を返す。
   *
   * @return　検索項目式
   */
  ScalarExpressionType getExpression();

  /**
   * 抽出条件の検索項目式を設定する。
   *
   * @param expression 検索項目式
   */
  void setExpression(ScalarExpressionType expression);

  /**
   * 抽出条件の抽出集合を返す。
   *
   * @return 抽出集合
   */
  InclusionSetType getSet();

  /**
   * 抽出条件の抽出集合を設定する。
   *
   * @param set 抽出集合
   */
  void setSet(InclusionSetType set);

}
