package jp.ac.calronor.jvo.infra.adql.intr;

/**
 * <p>Description: 括弧で囲まれた条件式(ClosedSearchType)を表すインターフェイス。
 * </p>
 *
 */
public interface ClosedSearchType extends SearchType {

  /**
   * 括弧で囲まれた条件式を返す。
   *
   * @return 括弧で囲まれた条件式
   */
  public SearchType getCondition();

  /**
   * 括弧で囲まれた条件式を設定する。
   *
   * @param condition 括弧で囲まれた条件式
   */
  public void setCondition(SearchType condition);
}
