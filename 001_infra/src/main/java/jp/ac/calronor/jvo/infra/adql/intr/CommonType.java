package jp.ac.calronor.jvo.infra.adql.intr;

/**
 * 共通インターフェイス。
 * 文字列表現、入れ替え操作を持つ。
 */
public interface CommonType {
  /**
   * Valueを入れ替える。
   *
   * @param newValue 入れ替え後文字列
   */
  void replaceWith(String newValue);

  /**
   * 入れ替え後文字列を返す。
   *
   * @return 入れ替え後文字列
   */
  String getReplacement();

  /**
   * 文字列表現を返す。
   *
   * @param doReplace trueの場合は入れ替え後文字列.nullの場合は、もとの実体を返す
   */
  String toString(boolean doReplace);
}
