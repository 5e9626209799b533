package jp.ac.calronor.jvo.infra.adql.intr;

import java.sql.SQLException;

import jp.ac.calronor.jvo.infra.adql.ADQLException;

/**
 * <p>Title: CircleExpressionType</p>
 *
 * <p>Description: CircleFunction</p>
 *
 */
public interface CircleExpressionType extends SpaceValueExpressionType {
  /**
   * Circleの中心座標
   *
   * @return 中心座標
   */
  public ScalarExpressionType getCenter();

  /**
   * Circleの中心座標
   *
   * @param center : 中心座標
   */
  public void setCenter(ScalarExpressionType center);

  /**
   * With a frame name, the center is set in that coordinate frame.
   */
  public void setCenter(String frame, ScalarExpressionType center);

  /**
   * Here the center is x and y, where the box setter names them ra and dec.
   */
  public void setCenter(double x, double y);

  public void setCenter(String frame, double x, double y);

  /**
   * Circleの半径
   *
   * @return 半径
   */
  public ScalarExpressionType getRadius();

  /**
   * Circleの半径
   *
   * @param radius 半径
   */
  public void setRadius(ScalarExpressionType radius);

  public void setRadius(double radius);

  /**
   * 変換したCircleRegionを返す
   * @return CircleRegion
   * @throws ADQLException 変換エラーの場合
   */
  public RegionSearchType getRegion() throws ADQLException;

  /**
   * Throws SQLException, unlike getRegion, which throws ADQLException.
   */
  public double getArea() throws SQLException;

}
