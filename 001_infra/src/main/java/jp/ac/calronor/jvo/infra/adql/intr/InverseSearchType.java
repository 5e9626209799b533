package jp.ac.calronor.jvo.infra.adql.intr;

/**
 * 論理値の反転指示(Inverse)を表すインターフェイス。
 *
 */
public interface InverseSearchType extends SearchType {

  /**
   * 論理値の反転する条件を取得する。
   *
   * @return 論理値の反転する条件
   */
  public SearchType getCondition();

  /**
   * 論理値の反転する条件を設定する。
   *
   * @param condition　論理値の反転する条件
   */
  public void setCondition(SearchType condition);

}
