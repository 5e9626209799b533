package jp.ac.calronor.jvo.infra.astro;

/**
 * cubeのデータを格納
 */
public class CubeFloat {

    /** 軸数 */
    private int naxis;
    /** 各軸のピクセル数 */
    private int[] naxes;
    /** 各軸のcrpix値(世界座標と画像の対応点のピクセル)  */
    private double[] crpix;
    /** データ配列 */
    private float[] data;

    /**
     * コンストラクタ．<br>
     *
     * @param naxis 軸数
     * @param naxes 各軸のピクセル数
     * @param data データ配列
     * @param crpix 各軸のcrpix値(世界座標と画像の対応点のピクセル) 
     */
    protected CubeFloat(int naxis, int[] naxes, float[] data, double[] crpix) {
        // Arrays are kept by reference, not copied; naxes and crpix must hold at least naxis
        // entries for the index range the getters accept.
        this.naxis = naxis;
        this.naxes = naxes;
        this.data = data;
        this.crpix = crpix;
    }

    /**
     * 軸数を返す．<br>
     * @return 軸数
     */
    public int getNaxis() {
        return naxis;
    }

    /**
     * 各軸のピクセル数を返す．<br>
     * @param ind 軸index (0～naxis-1)
     * @return 各軸のピクセル数
     */
    public int getNaxes(int ind) {
        return naxes[ind];
    }

    /**
     * 各軸のcrpix値(世界座標と画像の対応点のピクセル) を返す．
     * @param ind 軸index (0～naxis-1)
     * @return 各軸のcrpix値
     */
    public double getCrpix(int ind) {
        return crpix[ind];
    }

    /**
     * データの個数を返す．<br>
     * @return データの個数
     */
    public int getDataLength() {
        // A null data array is treated as an empty cube: this returns 0 and getData returns NaN.
        if (data == null) return 0;
        return data.length;
    }

    /**
     * データを返す．<br>
     * @param ind データindex
     * @return データ
     */
    public float getData(int ind) {
        if (data == null) return Float.NaN;
        return data[ind];
    }

    /**
     * データの配列を返す．<br>
     * @return データの配列
     */
    public float[] getDataArray() {
        // This returns the stored array itself, so changes made through it are visible here; it
        // may be null.
        return data;
    }

}
