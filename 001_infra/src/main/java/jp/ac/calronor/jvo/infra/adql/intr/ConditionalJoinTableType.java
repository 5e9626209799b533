package jp.ac.calronor.jvo.infra.adql.intr;

/**
 * 条件つき結合(ConditonalJoinTable)を表すインターフェイス。
 */
public interface ConditionalJoinTableType extends JoinTableType {
  /**
   * 結合条件(SearchCondition)を返す。
   *
   * @return 結合条件
   */
  SearchType getCondition();

  /**
   * 結合条件(SearchCondition)を設定する。
   *
   * @param condition 結合条件
   */
  void setCondition(SearchType condition);

  /**
   * 接続子(JoinOper)を返す。
   *
   * @return 接続子
   */
  String getQualifier();

  /**
   * 接続子(JoinOper)を設定する。
   *
   * @param qualifier 接続子
   */
  void setQualifier(String qualifier);

}
