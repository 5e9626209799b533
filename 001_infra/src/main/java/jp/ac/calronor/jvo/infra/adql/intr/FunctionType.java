package jp.ac.calronor.jvo.infra.adql.intr;

import java.util.List;

/**
 * 一般関数(Function)を表すインターフェイス。
 *
 */
public interface FunctionType extends ScalarExpressionType {

  /**
   * 関数名(FunctionName)を返す。
   *
   * @return 関数名
   */
  String getName();

  /**
   * 関数名(FunctionName)を設定する。
   *
   * @param name 関数名
   */
  void setName(String name);

  /**
   * 引数のリストを返す。
   *
   * @return 引数のリスト
   */
  List getArgs();

}
