package jp.ac.calronor.jvo.infra.adql.intr;

/**
 * 整数を表すインターフェイス。
 *
 */
public interface IntegerType extends NumberType {

  /**
   * 値を返す。
   *
   * @return 値
   */
  public long getValue();

  /**
   * 値を設定する。
   *
   * @param value 値
   */
  public void setValue(long value);
}
