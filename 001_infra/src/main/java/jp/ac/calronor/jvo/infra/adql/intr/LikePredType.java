package jp.ac.calronor.jvo.infra.adql.intr;

/**
 * 文字列比較(LikePredicate)を表すインターフェイス。
 */
public interface LikePredType extends SearchType {
  /**
   * 文字列比較の対象文字列を返す。
   *
   * @return 対象文字列
   */
  ScalarExpressionType getArg();

  /**
   * 文字列比較の対象文字列を設定する。
   *
   * @param newarg 対象文字列
   */
  void setArg(ScalarExpressionType newarg);

  /**
   * 文字列比較の対象パターンを返す。
   *
   * @return 対象パターン
   */
  AtomType getPattern();

  /**
   * 文字列比較の対象パターンを設定する。
   *
   * @param newpattern 対象パターン
   */
  void setPattern(AtomType newpattern);
}
