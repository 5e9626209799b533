package jp.ac.calronor.jvo.infra.adql.intr;

/**
 * 括弧でくくられた数式表現(ClosedExpr)を表すインターフェイス。
 */
public interface ClosedExprType extends ScalarExpressionType {
  /**
   * 括弧でくくられた数式表現を返す。
   *
   * @return 括弧でくくられた数式表現
   */
  ScalarExpressionType getArg();

  /**
   * 括弧でくくられた数式表現を設定する。
   *
   * @param arg 括弧でくくられた数式表現
   */
  void setArg(ScalarExpressionType arg);
}
