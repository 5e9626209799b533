/*
 * Declares a spatial value expression that holds and exposes a single space region.
 */
package jp.ac.calronor.jvo.infra.adql.intr;

/**
 * <p>Title:RegionExpressionType </p>
 *
 */
public interface RegionExpressionType extends SpaceValueExpressionType {
  public SpaceRegionType getSpaceRegion();

  public void setSpaceRegion(SpaceRegionType spaceRegion);
}
