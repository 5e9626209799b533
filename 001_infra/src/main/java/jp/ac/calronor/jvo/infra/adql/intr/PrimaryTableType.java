package jp.ac.calronor.jvo.infra.adql.intr;

/**
 * テーブルを表すインターフェイス。
 *
 */
public interface PrimaryTableType extends FromTableType {
  /**
   * テーブルのエイリアス設定をする。
   *
   * @param aliasName エイリアス名
   */
  public void setAlias(String aliasName);

  /**
   * テーブルのエイリアス設定を取得する。
   *
   * @return エイリアス名
   */
  public String getAlias();

}
