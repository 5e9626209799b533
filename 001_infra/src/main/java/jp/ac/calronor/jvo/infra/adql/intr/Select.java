package jp.ac.calronor.jvo.infra.adql.intr;

/**
 *  イントリンシックタイプ。
 */
public interface Select extends SelectType {

}
