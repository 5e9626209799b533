package jp.ac.calronor.jvo.infra.adql.intr;

import java.util.List;

/**
 * 介在指示(BetweenPredicate)を表すインターフェイス。
 */
public interface BetweenPredType extends SearchType {

  /**
   * 値指定のリスト(Arguments)を取得する。
   * ここで扱うArgument型は
   *  ColumnReferenceType|
   *  SelectionOption|
   *  AtomType|
   *  TimestampType
   *  のいずれかである。
   */
  List getArg();

}
