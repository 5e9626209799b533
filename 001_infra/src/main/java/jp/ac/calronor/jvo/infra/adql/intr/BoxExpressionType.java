package jp.ac.calronor.jvo.infra.adql.intr;

import java.sql.SQLException;

import jp.ac.calronor.jvo.infra.adql.ADQLException;

/**
 * <p>Title: BoxExpressionType</p>
 *
 * <p>Description: BoxFunction</p>
 *
 */
public interface BoxExpressionType extends SpaceValueExpressionType {
  /**
   * Boxの中心座標
   *
   * @return 中心座標
   */
  public ScalarExpressionType getCenter();

  /**
   * Boxの中心座標
   *
   * @param center 中心座標
   */
  public void setCenter(ScalarExpressionType center);

  /**
   * With a frame name, the center is set in that coordinate frame. The overloads without one take
   * no frame.
   */
  public void setCenter(String frame, ScalarExpressionType center);

  /**
   * The center is given as two plain numbers instead of an expression.
   */
  public void setCenter(double ra, double dec);

  public void setCenter(String frame, double ra, double dec);

  /**
   * Boxの短軸の長さ
   *
   * @return 短軸の長さ
   */
  public ScalarExpressionType getSizeX();

  /**
   * Boxの短軸の長さ
   *
   * @param sizeX 短軸の長さ
   */
  public void setSizeX(ScalarExpressionType sizeX);

  /**
   * Numeric form of setSizeX, for callers that have no expression.
   */
  public void setSizeX(double sizeX);

  /**
   * Boxの長軸の長さ
   *
   * @return 長軸の長さ
   */
  public ScalarExpressionType getSizeY();

  /**
   * Boxの長軸の長さ
   *
   * @param sizeY 長軸の長さ
   */
  public void setSizeY(ScalarExpressionType sizeY);

  public void setSizeY(double sizeY);

  /**
   * Callers must handle SQLException here, which differs from the ADQLException thrown by
   * getRegion.
   */
  public double getArea() throws SQLException;

  /**
   * 変換後のBoxRegionを返す
   *
   * @return 変換後のBoxRegion
   * @throws ADQLException 変換エラーの場合
   */
  public RegionSearchType getRegion() throws ADQLException;
}
