package jp.ac.calronor.jvo.infra.adql.intr;

/**
 * すべてのカラムの射影(AllColumns)を表すインターフェイス。
 */
public interface AllSelectionItemType extends SelectionItemType {
}
