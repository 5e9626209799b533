package jp.ac.calronor.jvo.infra.adql.intr;

/**
 * 否定の介在指示(NOT BetweenPredicate)を表すインターフェイス。
 */
public interface NotBetweenPredType extends BetweenPredType {
}
