package jp.ac.calronor.jvo.infra.adql.intr;

/**
 * 数式表現(column)を表すインターフェイス。
 */
public interface AliasSelectionItemType extends SelectionItemType {
  /**
   * 数式表現(ScalarExpression)を返す。
   *
   * @return 数式表現
   */
  ScalarExpressionType getExpression();

  /**
   * 数式表現(ScalarExpression)を設定する。
   *
   * @param expression 数式表現
   */
  void setExpression(ScalarExpressionType expression);

  /**
   * 別名(as)を返す。
   *
   * @return 別名
   */
  String getAs();

  /**
   * 別名(as)を設定する。
   *
   * @param as 別名
   */
  void setAs(String as);
}
