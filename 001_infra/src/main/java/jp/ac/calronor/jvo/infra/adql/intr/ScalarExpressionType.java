package jp.ac.calronor.jvo.infra.adql.intr;

/**
 * 数式表現を表すインターフェイス。
 */
public interface ScalarExpressionType extends SelectionItemType {
}
