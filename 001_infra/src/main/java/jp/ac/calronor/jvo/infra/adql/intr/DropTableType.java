package jp.ac.calronor.jvo.infra.adql.intr;

/**
 * <p>Title: DropTableType</p>
 *
 */
public interface DropTableType extends XMatchTableAliasType {
  /**
   * テーブル名を返す。　
   * @return テーブル名
   */
  public String getName();

  /**
   * テーブル名を設定する。
   * @param name テーブル名
   */
  public void setName(String name);

}
