package jp.ac.calronor.jvo.infra.fit;

import com.imsl.stat.NonlinearRegression;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

import org.apache.commons.math3.linear.MatrixUtils;
import org.apache.commons.math3.linear.RealMatrix;

/**
 * JMSLを用いた非線形最小自乗フィッティング実装クラス.
 */
public class CurveFittingJMSL {

    
    /** データモデル */
    private ModelFunction model;
    
    /**
     * コンストラクタ.
     * @param model 近似曲線関数
     */
    public CurveFittingJMSL(ModelFunction model) {
        // The same model computes the residuals during solving and the fitted curve afterwards.
        this.model = model;
    }
    
    
    /**
     * JMSLを用いた非線形最小自乗
     * @param x 独立変数の配列
     * @param y 数値の配列
     * @param yerr 数値に対応する誤差の配列、±で同じ値
     *             x,yと個数が同じ
     * @param param 関数パラメータの初期値
     * @param scale 関数パラメータのスケール
     * @param stepDe フィットでスロープを計算するときの差分の大きさ
     * @return フィッティング結果
     * @throws FittingException
     */
    public FittingResult execute(double[] x, double[] y, double[] yerr,
                                double[] param, double[] scale, double[] stepDe) throws FittingException {
        // データの求め方
        // yerrが大きすぎるのは計算しないようにする
        int count = 0;
        // A yerr of 1e+20 or more, or of zero, marks a point for leaving out of the copies. yerr must have at
        // least x.length entries.
        for (int i=0; i<x.length; i++) {           
            if (yerr[i] != 0 && yerr[i] < 1e+20) {
                count++;
            }            
        }        
        double[] x2 = new double[count];
        double[] y2 = new double[count];
        double[] yerr2 = new double[count];
        count = 0;
        for (int i=0; i<x.length; i++) {
            if (yerr[i] != 0 && yerr[i] < 1e+20) {
                x2[count] = x[i];
                y2[count] = y[i];
                yerr2[count] = yerr[i]; 
                count++;
            }
        }
        
        // The function is built on the filtered x, y and yerr copies, one observation per index.
        UserFunction f = new UserFunction(x2,y2,yerr2);
        // The number of parameters is fixed by param.length. stepDe needs at least that many
        // entries.
        NonlinearRegression fit = new NonlinearRegression(param.length);

        // Set initial guess
        fit.setGuess(param);
        // Set scaling
        if (scale != null && scale.length == param.length) {
            // scale is ignored when it is null or when its length differs from param.
            fit.setScale(scale);
        }

        // 数値微分のstep幅を指定
        f.setStepDe(stepDe);

        // ステップの大きさ
        fit.setStepTolerance(1e-9);

        // 1ステップの変化の大きさ
        fit.setMaxStepsize(1e+3);

        // 初期値に対する信頼区間
        fit.setInitialTrustRegion(1e+3);

        // ステップの回数
        fit.setMaxIterations(500);

        try {
            JVOLogger.debug("solve");
            // Only the three exceptions caught below are converted. Anything else from solve
            // propagates unchanged.
            double[] coef = fit.solve(f);

            JVOLogger.debug("error=" + fit.getErrorStatus());
            
            // フィットしたグラフのX,Y値を取得
            // フィットした結果
            FittingResult fitRes = new FittingResult();
            
            // The curve is evaluated at the input x values, so it has x.length points and fitx is
            // a copy of x.
            double[] fitx = new double[x.length];
            double[] fity = new double[x.length];
            for (int i=0; i<x.length; i++) {
                fitx[i] = x[i];
                fity[i] = model.getY(coef, x[i]);                
            }
            fitRes.setFit(fitx, fity);

            // The input arrays are stored by reference, not copied.
            fitRes.setXY(x, y, yerr);
            
            // パラメータ取得
            fitRes.setParam(coef);

            // 求めた係数の誤差を計算
            double[] coefErr = new double[coef.length];
            // R is the QR factor of the weighted Jacobian, so the covariance is (R^T R)^-1 and each
            // parameter error is the square root of its diagonal entry.
            double[][] r = fit.getR();
            RealMatrix rm = MatrixUtils.createRealMatrix(r);
            double[][] cov = MatrixUtils.inverse(rm.transpose().multiply(rm)).getData();
            for (int i=0; i<coef.length; i++) {
                for (int j=0; j<coef.length; j++) {
                    if (i==j) {
                        coefErr[i] = Math.sqrt(cov[i][j]);
                    }
                    // Every element of R is logged at info level, coef.length squared lines per
                    // fit.
                    JVOLogger.info("R[" + i + "][" + j + "]= " + fit.getR()[i][j]);
                }
            }
            fitRes.setParamErr(coefErr);

            return fitRes;
        } catch (NonlinearRegression.TooManyIterationsException e) {
            // Each solver failure is logged and rethrown with its message only. The original
            // exception is not chained as a cause.
            JVOLogger.error("*** error : ", e);
            throw new FittingException(e.getMessage());

        } catch (NonlinearRegression.NegativeFreqException e) {
            JVOLogger.error("*** error : ", e);
            throw new FittingException(e.getMessage());
            
        } catch (NonlinearRegression.NegativeWeightException e) {
            JVOLogger.error("*** error : ", e);
            throw new FittingException(e.getMessage());
        }
    }





    /**
     * User implementation of Derivative
     */
    public class UserFunction implements NonlinearRegression.Derivative {
        
        /** x値 */
        private double[] xdata;

        /** y値 */
        private double[] ydata;
        
        /** y値の誤差 */
        private double[] yerror;
        
        /** フィッティング差分刻み */
        private double[] stepDe;
        
        /**
         * The arrays are held by reference, so changes by the caller are seen by the solver.
         */
        public UserFunction(double[] xdata, double[] ydata, double[] yerror) {
            this.xdata = xdata;
            this.ydata = ydata;
            this.yerror = yerror;
        }

        /**
         * This must be called before derivative runs, and needs one step per parameter.
         */
        public void setStepDe(double[] stepDe) {
            this.stepDe = stepDe;
        }

        /**
         * 近似格子点のchi2に与えるweight、発生回数、目的値との差をセット.
         * 
         * chi2 = sum[ Wi * ni * |f(x:a)-y|^2 ]
         * (a: 推定パラメータ、Wi:重み、ni:数、x:近似格子点、y:観測値)
         *
         * 次の数値をreturn値とする
         *   weight[0]  : 重み = 1/(yerror^2)
         *   frequency[0]: 数を1に設定、誤差情報はweightに入れる
         *   residual[0] : ydata - f(x;a)
         *     (best is zero to minimize chi2)
         *
         * @param param     I: アルゴリズムが作ったパラメータ変数
         *                      パラメータ数は外部から与えた初期値の個数(param.size)
         * @param iobs      I: 格子点ID
         * @param frequency O: 発生回数
         * @param weight    O: 重み=1/(yerror*yerror)
         * @param residual  O: 目的値-推定値(データ値-フィッティング曲線の縦軸座標)
         * @return 値をセットした場合はtrue
         */
        public boolean f(double[] param, int iobs, double[] frequency, double[] weight, double[] residual) {
            boolean iend = false;

            // 入力データがnullか配列の長さ分を超えている場合はnokを返す
            if (xdata == null || ydata == null) {
                // Returning false tells the solver that nothing was set for this index.
                return false;
            }
            if (iobs >= xdata.length || iobs < 0) {
                return false;
            }

            // weight (σ)^-2
            weight[0] = 1.0/(yerror[iobs]*yerror[iobs]);

            // frequency
            frequency[0] = 1.0;

            // residual
            iend = true;
            
            // データ値と現パラメータ推定値でのfの値との差
            residual[0] = ydata[iobs] - model.getY(param, xdata[iobs]);

            return iend;
        }

        /**
         * 推定パラメータ毎の近似格子点のchi2に与える傾きをセット.
         * 
         * 次の数値をreturn値とする
         *   weight[0] : 重み = 1/(yerror^2)
         *   frequency[0] : 数を1に設定、誤差はweightに入れる
         *   grad[i]   : パラメータ毎の微分値
         *
         * @param param     I: アルゴリズムが作ったパラメータ変数
         *                      パラメータ数は外部から与えた初期値の個数(param.size)
         * @param iobs      I: 格子点ID
         * @param frequency O: 発生回数
         * @param weight    O: 重み=1/(yerror^2)
         * @param grad      O: 推定値の微分値
         * @return 値をセットした場合はtrue
         */
        public boolean derivative(double[] param, int iobs, double[] frequency, double[] weight, double[] grad) {
            boolean iend = false;

            // 入力データがnullか配列の長さ分を超えている場合はnokを返す
            if (xdata == null || ydata == null) {
                return false;
            }
            if (iobs >= xdata.length || iobs < 0) {
                iend = false;
                return iend;
            }

            // weight (σ)^-2
            weight[0] = 1.0/(yerror[iobs]*yerror[iobs]);
            // frequency
            frequency[0] = 1.0;

            // grad
            iend = true;

            // 現パラメータ推定値に対するyの値を差分から数値微分
            double[] param2 = new double[param.length];

            // A copy is used so the solver's own parameter array is never modified.
            for (int i=0; i<param.length; i++) {
                param2[i] = param[i];
            }

            // Central difference of the residual: (r(a+h/2) - r(a-h/2)) / h. For the model y = a*x
            // at x = 2 with h = 0.1, this gives -0.2 / 0.1 = -2. The sign is that of the residual,
            // not of the model. A step of 0 yields NaN.
            for (int i=0; i<param2.length; i++) {
                param2[i] = param[i] - stepDe[i]*0.5;
                double y0 = ydata[iobs] - model.getY(param2, xdata[iobs]);
                param2[i] = param[i] + stepDe[i]*0.5;
                double y1 = ydata[iobs] - model.getY(param2, xdata[iobs]);
                grad[i] = (y1 - y0) / stepDe[i];  //傾き
                // The parameter is restored so that each gradient varies only one parameter.
                param2[i] = param[i];  //元に戻す
            }
            return iend;
        }
    }
}
