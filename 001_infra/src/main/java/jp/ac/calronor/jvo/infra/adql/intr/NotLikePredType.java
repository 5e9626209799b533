package jp.ac.calronor.jvo.infra.adql.intr;

/**
 * 否定の文字列比較(NOT LikePredicate)を表すインターフェイス。
 */
public interface NotLikePredType extends LikePredType {
}
