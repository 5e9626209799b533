package jp.ac.calronor.jvo.infra.fit;

/**
 * フィッティングの結果.
 */
public class FittingResult {


    /** データX */
    double[] x;

    /** データY */
    double[] y;
    
    /** YErr */
    double[] yerr;

    /** フィットX */
    double[] fitx;

    /** フィットY */
    double[] fity;
    
    /** フィットパラメータ */
    double[] param;
    
    /** フィットパラメータの誤差 */
    double[] paramErr;

    
    /**
     * フィット曲線の点数.
     * @return フィット曲線の点数
     */
    public int getNumData() {
        // The count of fit points, which is x.length when filled by execute. This throws
        // NullPointerException before setFit.
        return fitx.length;
    }


    /**
     * パラメータ数.
     * @return パラメータ数
     */
    public int getNumParam() {
        return param.length;
    }

    
    /**
     * フィットX値.
     * @param i 点の番号
     * @return フィットX値
     */
    public double getFitX(int i) {
        return fitx[i];
    }


    /**
     * フィットY値.
     * @param i 点の番号
     * @return フィットY値
     */
    public double getFitY(int i) {
        return fity[i];
    }

    
    /**
     * フィット曲線のパラメータをセットする.
     * @param fitx X値
     * @param fity Y値
     */
    protected void setFit(double[] fitx, double[] fity) {
        // The arrays are kept by reference, not copied.
        this.fitx = fitx;
        this.fity = fity;
    }
    
    
    /**
     * X値.
     * @param i 点の番号
     * @return X値
     */
    public double getX(int i) {
        return x[i];
    }


    /**
     * Y値.
     * @param i 点の番号
     * @return Y値
     */
    public double getY(int i) {
        return y[i];
    }

    
    /**
     * YErr値.
     * @param i 点の番号
     * @return YErr値
     */
    public double getYErr(int i) {
        return yerr[i];
    }
    
    
    /**
     * データ曲線のパラメータをセットする.
     * @param x X値
     * @param y Y値
     * @param yerr Y値の誤差
     */
    protected void setXY(double[] x, double[] y, double[] yerr) {
        // The arrays are kept by reference. yerr must be at least as long as x for getChi2 and
        // getNum.
        this.x = x;
        this.y = y;
        this.yerr = yerr;
    }

    
    /**
     * パラメータの値.
     * @param i パラメータの番号
     * @return パラメータの値
     */
    public double getParam(int i) {
        return param[i];
    }


    /**
     * パラメータの値をセットする.
     * @param param パラメータ
     */
    protected void setParam(double[] param) {
        this.param = param;
    }


    /**
     * パラメータの誤差.
     * @param i パラメータの番号
     * @return パラメータの誤差
     */
    public double getParamErr(int i) {
        return paramErr[i];
    }

    
    /**
     * パラメータの誤差をセットする.
     * @param paramErr パラメータの誤差
     */
    protected void setParamErr(double[] paramErr) {
        this.paramErr = paramErr;
    }
    
    
    /**
     * 自由度chi2.
     * @return 自由度chi2 
     */
    public double getChi2() {
        // Only points with 0 < yerr < 1e+20 are summed, and the plain sum is returned. For
        // example, y = 5, fity = 3 and yerr = 1 add 4.
        double chi2 = 0;
        for (int i=0; i<x.length; i++) {
            if (yerr[i] > 0 && yerr[i] < 1.0E+20) {
                double tmp = (y[i]-fity[i])/yerr[i];
                chi2 += tmp*tmp;
            }
        }
        return chi2;
    }

    
    /**
     * 自由度chi2用のデータ数.
     * @return 自由度chi2用のデータ数
     */
    public int getNum() {
        int count = 0;
        for (int i=0; i<x.length; i++) {
            // Uses the same filter as getChi2, so the two refer to the same points.
            if (yerr[i] > 0 && yerr[i] < 1.0E+20) {
                count++;
            }
        }
        return count;
    }


}
