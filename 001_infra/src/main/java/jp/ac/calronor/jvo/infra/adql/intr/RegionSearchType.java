package jp.ac.calronor.jvo.infra.adql.intr;

import jp.ac.calronor.jvo.infra.adql.ADQLException;

/**
 * <p>Title: RegionSearchType </p>
 *
 * <p>Description: 領域指定の検索条件を表すインターフェイス。</p>
 *
 */
public interface RegionSearchType extends BooleanValueFunctionType {
  public SpaceRegionType getRegion();

  /**
   * 領域指定をセットする。
   * @param space
   * @throws ADQLException
   */
  public void setRegion(SpaceRegionType space) throws ADQLException;

  /**
   * 領域指定の表現をセットするメソッド。
   *
   * @param textRegion Box|Circle|Polygon構文のいずれか
   * @throws ADQLException ADQL処理失敗例外
   */
  public void setExpression(String textRegion) throws ADQLException;

  public String getExpression();

  /**
   * Sets the ra and dec columns together, as one pair.
   */
  public void setColumnRaDec(ColumnReferenceType ra, ColumnReferenceType dec);

  /**
   * Exposes the factory, so callers can create objects of the same implementation.
   */
  public ObjectFactory getFactory();

}
