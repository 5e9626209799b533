package jp.ac.calronor.jvo.infra.adql.intr;

/**
 * 論理値の原子(Atom)を表すインターフェイス。
 *
 */
public interface BooleanAtomType extends SearchType {

  /**
   * リテラル表現(Literal)を取得する。
   *
   * @return リテラル表現
   */
  public BooleanType getLiteral();

  /**
   * リテラル表現型(Literal)を設定する。
   *
   * @param literal リテラル表現
   */
  public void setLiteral(BooleanType literal);

  /**
   * ブール値を返す。
   *
   * @return ブール値
   */
  boolean booleanValue();

}
