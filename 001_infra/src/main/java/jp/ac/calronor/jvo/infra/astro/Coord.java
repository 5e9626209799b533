package jp.ac.calronor.jvo.infra.astro;

/**
 * 天球座標を表すクラス
 */
public class Coord {

    /** 赤経, 赤緯 (度) */
    private double ra, dec;

    /**
     * コンストラクタ<br>
     */
    public Coord() {
    }

    /**
     * 赤経を取得
     * @return 赤経 (度)
     */
    public double getRa() {
    	return this.ra;
    }

    /**
     * 赤経を設定
     * @param ra 赤経 (度)
     */
    public void setRa(double ra) {
    	this.ra = ra;
    }

    /**
     * 赤緯を取得
     * @return 赤緯 (度)
     */
    public double getDec() {
    	return this.dec;
    }

    /**
     * 赤緯を設定
     * @param dec 赤緯 (度)
     */
    public void setDec(double dec) {
    	this.dec = dec;
    }

}
