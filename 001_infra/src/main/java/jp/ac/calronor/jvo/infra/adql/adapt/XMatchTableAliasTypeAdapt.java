package jp.ac.calronor.jvo.infra.adql.adapt;

import jp.ac.calronor.jvo.infra.adql.intr.XMatchTableAliasType;

/**
 * <p>Title: XMatchTableAliasTypeAdapt </p>
 *
 * {@link jp.ac.calronor.jvo.infra.adql.intr.XMatchTableAliasType XMatchTableAliasType} クラスをラップするアダプタクラス。
 *
 */
public class XMatchTableAliasTypeAdapt {
  private XMatchTableAliasType xMatchTableAlias;

  /**
   * コンストラクタ。
   *
   * @param xMatchTableAlias 対応する {@link jp.ac.calronor.jvo.infra.adql.intr.XMatchTableAliasType XMatchTableAliasType} クラス
   */
  public XMatchTableAliasTypeAdapt(XMatchTableAliasType xMatchTableAlias) {
    // The reference is stored as given, without a null check.
    this.xMatchTableAlias = xMatchTableAlias;
  }

}
