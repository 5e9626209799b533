package jp.ac.calronor.jvo.infra.fit;

/**
 * モデル関数のインターフェイス.
 */
public interface ModelFunction {


    /**
     * Y値の取得.
     * @param param パラメータ値の配列
     * @param x 独立変数値
     * @return Y値
     */
    public double getY(double[] param, double x);
    
}
