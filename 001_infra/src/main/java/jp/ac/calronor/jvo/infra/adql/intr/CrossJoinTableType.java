package jp.ac.calronor.jvo.infra.adql.intr;

/**
 * 交差結合(CrossJoinTable)を表すインターフェイス。
 */
public interface CrossJoinTableType extends JoinTableType {
}
