package jp.ac.calronor.jvo.infra.adql.intr;

import java.util.List;

/**
 * 値指定のリスト(ConstantSet)を取得する。
 *  ここで扱うArgument型は
 *  Atom
 *  ColumnReference
 *  Function
 *  FunctionWithSet
 *  BinaryOperation
 *  ClosedExpr
 *  のいずれかである。
 */
public interface ConstantListSet extends InclusionSetType {
  /**
  * 値指定のリスト
  * @return 値指定のリスト
  */
  List getItem();

}
