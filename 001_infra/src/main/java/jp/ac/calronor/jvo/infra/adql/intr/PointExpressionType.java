/*
 * Declares a point among spatial value expressions. Its x, y and optional frame can be set from
 * plain numbers or from scalar expressions, and are read back as expressions, with the frame as an
 * atom.
 */
package jp.ac.calronor.jvo.infra.adql.intr;

/**
 * <p>Title:PointExpressionType </p>
 *
 */
public interface PointExpressionType extends SpaceValueExpressionType {
  public void setPoint(double x, double y);

  public void setPoint(double x, double y, String frame);

  /**
   * Takes both coordinates from one SpaceCoordsType object instead of separate x and y values.
   */
  public void setPoint(SpaceCoordsType point);

  public void setPoint(ScalarExpressionType x, ScalarExpressionType y);

  public void setPoint(ScalarExpressionType x, ScalarExpressionType y,
                       String frame);

  public void setPoint(ScalarExpressionType x, ScalarExpressionType y,
                       AtomType frame);

  public boolean isShortExpression();

  public void setShortExpression(boolean isShortExpression);

  public ScalarExpressionType getX();

  public ScalarExpressionType getY();

  public AtomType getFrame();

}
