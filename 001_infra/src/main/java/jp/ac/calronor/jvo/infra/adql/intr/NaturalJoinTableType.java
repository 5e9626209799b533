package jp.ac.calronor.jvo.infra.adql.intr;

/**
 * 自然結合(NaturalJoinTable)を表すインターフェイス。
 */
public interface NaturalJoinTableType extends JoinTableType {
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
