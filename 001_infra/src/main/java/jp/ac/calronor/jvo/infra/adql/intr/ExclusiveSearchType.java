package jp.ac.calronor.jvo.infra.adql.intr;

/**
 * 排除条件(Exclusion)を表すインターフェイス。
 *
 */
public interface ExclusiveSearchType extends SearchType {
  /**
   * 排除条件の検索項目式を返す。
   *
   * @return　検索項目式
   */
  ScalarExpressionType getExpression();

  /**
   * 排除条件の検索項目式を設定する。
   *
   * @param expression 検索項目式
   */
  void setExpression(ScalarExpressionType expression);

  /**
   * 排除条件の除外集合を返す。
   *
   * @return 除外集合
   */
  InclusionSetType getSet();

  /**
   * 排除条件の除外集合を設定する。
   *
   * @param set 除外集合
   */
  void setSet(InclusionSetType set);

}
