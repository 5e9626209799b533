package jp.ac.calronor.jvo.infra.astro;

/**
 * ピクセル座標を表すクラス
 */
public class CoordPix {

    /** ピクセルx, y */
    private double xpix, ypix;

    /**
     * コンストラクタ<br>
     */
    public CoordPix() {
    }

    /**
     * コンストラクタ<br>
     *
     * @param x ピクセルx
     * @param y ピクセルy
     */
    public CoordPix(double x, double y) {
        // No range is enforced, so values may be fractional or negative; the no-argument
        // constructor leaves both at 0.0.
        this.xpix = x;
        this.ypix = y;
    }

    /**
     * x座標値を取得
     * @return x座標値
     */
    public double getXpix() {
    	return this.xpix;
    }
    
    /**
     * x座標値を設定
     * @param xpix x座標値
     */
    public void setXpix(double xpix) {
    	this.xpix = xpix;
    }
    
    /**
     * y座標値を取得
     * @return y座標値
     */
    public double getYpix() {
    	return this.ypix;
    }

    /**
     * y座標値を設定
     * @param ypix y座標値
     */
    public void setYpix(double ypix) {
    	this.ypix = ypix;
    }
    
}
