package jp.ac.calronor.jvo.infra.adql.intr;

/**
 * ADQLの集約関数(AggregateFunction)を表すインターフェイス。
 */
public interface AggregateFunctionType extends FunctionType {
  /**
   * 集約関数の選択肢(allow)を返す。
   *
   * @return 集約関数の選択肢
   */
  SelectionOptionType getAllow();

  /**
   * 集約関数の選択肢(allow)を設定する。
   *
   * @param allow 集約関数の選択肢
   */
  void setAllow(SelectionOptionType allow);

  /**
   * 集約関数の引数(AggregateSetFunction)を返す
   *
   * @return 集約関数の引数
   */
  SelectionItemType getArg();

  /**
   * 集約関数の引数(AggregateSetFunction)を設定する。
   *
   * @param arg 集約関数の引数
   */
  void setArg(SelectionItemType arg);
}
