package jp.ac.calronor.jvo.infra.adql.intr;

/**
 * リテラルを表すインターフェイス。
 *
 */
public interface LiteralType extends CommonType {

  /**
   * 文字列としての値を取得する。
   *
   * @return 値
   */
  public String getStringValue();

  /**
   * ADQL定数リテラルと比較する。
   * 数値または文字型のみ比較可能、時間型は比較しない。
   *
   * @param objB ADQL定数リテラル
   * @param unit 識別の単位系
   * @return 一致の場合trueを返す
   */
  public boolean compareTo(LiteralType objB, String unit, double factor);

}
