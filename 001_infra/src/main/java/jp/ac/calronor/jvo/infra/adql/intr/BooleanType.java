package jp.ac.calronor.jvo.infra.adql.intr;

/**
 * 論理値を表すインターフェイス。
 *
 */
public interface BooleanType extends LiteralType {

  /**
   * @return ブール値
   */
  public boolean isValue();

  /**
   * @param value 論理値
   */
  public void setValue(boolean value);
}
