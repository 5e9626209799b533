package jp.ac.calronor.jvo.infra.adql.intr;

/**
 * <p>Title: IncludeTableType</p>
 *
 * <p>Description: Includeテーブル</p>
 *
 */
public interface IncludeTableType extends XMatchTableAliasType {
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
