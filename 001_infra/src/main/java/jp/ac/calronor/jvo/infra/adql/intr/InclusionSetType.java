package jp.ac.calronor.jvo.infra.adql.intr;

/**
 * 絞り込み集合(Inclusion)を表すインターフェイス。
 *
 */
public interface InclusionSetType extends CommonType {
}
