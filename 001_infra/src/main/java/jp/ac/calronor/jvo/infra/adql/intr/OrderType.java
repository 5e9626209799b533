package jp.ac.calronor.jvo.infra.adql.intr;

/**
 * 並び順の指定(OrderByItem)を表すインターフェイス。
 *
 */
public interface OrderType extends CommonType {
  /**
   * 並べ替え対象の数式表現を返す。
   *
   * @return 数式表現
   */
  ScalarExpressionType getExpression();

  /**
   * 並べ替え対象の数式表現を設定する。
   *
   * @param expression 数式表現
   */
  void setExpression(ScalarExpressionType expression);

  /**
   * 並び順の方向を返す。
   *
   * @return 並び順の方向
   */
  OrderOptionType getOrder();

  /**
   * 並び順の方向を設定する。
   *
   * @param order 並び順の方向
   */
  void setOrder(OrderOptionType order);
}
