package jp.ac.calronor.jvo.infra.adql.intr;

/**
 * 原子(Atom)を表すインターフェイス。
 *
 */
public interface AtomType extends ScalarExpressionType {

  /**
   * 単位表記(UnitName)を取得する。
   */
  String getUnit();

  /**
   * 単位表記(UnitName)を設定する。
   *
   * @param unit 単位表記
   */
  void setUnit(String unit);

  /**
   * リテラル表現(Literal)を取得する。
   *
   * @return リテラル表現
   */
  LiteralType getLiteral();

  /**
   * リテラル表現(Literal)を設定する。
   *
   * @param literal リテラル表現
   */
  void setLiteral(LiteralType literal);

  /**
   * 数値を取得する。
   *
   * @return 数値
   * @throws ClassCastException リテラル表現がリアルのときに発生する。
   */
  double doubleValue();

  /**
   * 指定された 単位系での数値を取得する。
   *
   * @param unit 単位系
   * @return 指定された 単位系での数値
   * @throws ClassCastException リテラル表現がリアルのときに発生する。
   */
  double doubleValue(String unit);

  /**
   * 定義された 単位系での数値を取得する。
   *
   * @return 定義された単位系での数値
   * @throws ClassCastException リテラル表現がリアルのときに発生する。
   */
  double doubleValueInThisUnit();

  /**
   * 数値を取得する。
   *
   * @return 数値
   * @throws ClassCastException リテラル表現が数値のときに発生する。
   */
  long longValue();

  /**
   * 文字列を取得する。
   *
   * @return 文字列
   * @throws ClassCastException リテラル表現が文字列のときに発生する。
   */
  String stringValue();

  /**
   * ほかの Atom と原子表現の一致を比較する。
   *
   * @param atom Atom
   * @param unit 単位系
   * @return 一致の場合はtrue
   * @throws ClassCastException リテラル表現が数値のときに発生する。
   */
  boolean compareTo(AtomType atom, String unit);

}
