package jp.ac.calronor.jvo.infra.adql.intr;

import java.util.List;

/**
 * 結合表を表すインターフェイス。
 *
 */
public interface JoinTableType extends FromTableType {

  /**
   * テーブルリストを取得する。
   *
   * @return テーブルリスト
   */
  public List<FromTableType> getTables();

}
