package jp.ac.calronor.jvo.infra.adql.intr;

import jp.ac.calronor.jvo.infra.adql.ADQLException;

/**
 * 真偽値関数(BooleanValue function)を表すインターフェイス。
 *
 */
public interface BooleanValueFunctionType extends SearchType {

  /**
   * 真偽値関数を返す。
   * @return 真偽値関数
   */
  public FunctionType getFunction();

  /**
   * 真偽値関数を設定する。
   * @param function 真偽値関数
   */
  public void setFunction(FunctionType function) throws ADQLException;
}
