package jp.ac.calronor.jvo.infra.adql.intr;

/**
 * OrderOptionを表すインタフェース。
 */
public interface OrderOptionType extends CommonType {
  /**
   * 並び順の方向を返す。
   *
   * @return 並び順の方向
   */
  String getDirection();

  /**
   * 並び順の方向を設定する。
   *
   * @param direction 並び順の方向
   */
  void setDirection(String direction);
}
