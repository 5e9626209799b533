package jp.ac.calronor.jvo.infra.adql.intr;

/**
 * 実数を表すインターフェイス。
 *
 */
public interface RealType extends NumberType {

  /**
   * 値を取得する。
   *
   * @return 値
   */
  public double getValue();

  /**
   * 値を設定する。
   *
   * @param value 実数
   */
  public void setValue(double value);
}
