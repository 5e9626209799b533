package jp.ac.calronor.jvo.infra.adql.intr;

import java.util.List;

/**
 * 条件の積(Intersection)を表すインターフェイス。
 *
 */
public interface IntersectionSearchType extends SearchType {

  /**
   * 条件句(SearchConditionType)のリストを返す。
   *
   * @return 条件句のリスト
   */
  List getCondition();

}
