package jp.ac.calronor.jvo.infra.adql.intr;

/**
 * <p>Title: IntoClause</p>
 *
 * <p>Description: 検索結果の書き出し先クラス</p>
 *
 */
public interface IntoType extends CommonType {
  /**
   * 書き出し先テーブル名
   *
   * @return テーブル名
   */
  public String getTableName();

  /**
   * 書き出し先テーブル名
   */
  public void setTableName(String tableName);

}
