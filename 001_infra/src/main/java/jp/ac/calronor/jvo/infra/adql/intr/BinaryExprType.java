package jp.ac.calronor.jvo.infra.adql.intr;

import java.util.List;

/**
 * 2項演算(BinaryOperation)を表すインターフェイス。
 */
public interface BinaryExprType extends ScalarExpressionType {

  /**
   * 演算子(BinaryOperator)を返す。
   *
   * @return 演算子
   */
  String getOper();

  /**
   * 演算子(BinaryOperator)を設定する。
   *
   * @param oper 演算子
   */
  void setOper(String oper);

  /**
   * 値指定のリスト(Arguments)を取得する。
   * ここで扱うArgument型は
   *  Atom|
   *  ColumnReference|
   *  Function|
   *  FunctionWithSet|
   *  AggregateSetFunction|
   *  UnaryOperation|
   *  BinaryOperation|
   *  ClosedExpr
   *  のいずれかである。
   *
   * @return 値指定のリスト
   */
  List getArg();

}
