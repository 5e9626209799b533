package jp.ac.calronor.jvo.infra.adql.intr;

/**
 * 数値を表すインターフェイス。
 *
 */
public interface NumberType extends LiteralType {

  /**
   * 単位系 "ADQL" での数値を取得する。
   *
   * @return 値
   */
  public double doubleValue();

  /**
   * 単位系 "ADQL" での数値を取得する。
   *
   * @return 値
   */
  public long longValue();

}
