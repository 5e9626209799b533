/*
 * Fits the curve y = p0 / (p1 + x) + p2 to accumulated (x, y) points with the Levenberg–Marquardt
 * optimizer from Commons Math. The points live in two parallel lists. execute() seeds the fit from
 * a linear regression taken at p1 = 80 and fits once with unit weights. It then refits from that
 * result with every weight set to the inverse of the residual variance. The stored result backs
 * getBestParam, getChi2, getRMS, getSigma, predict and getStd, so execute must run after the last
 * addData or removeData.
 */
package jp.ac.calronor.jvo.infra.astro.spectrum;

import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.io.JVOFileReader;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

import org.apache.commons.math3.analysis.differentiation.DerivativeStructure;
import org.apache.commons.math3.analysis.differentiation.MultivariateDifferentiableVectorFunction;
import org.apache.commons.math3.optimization.PointVectorValuePair;
import org.apache.commons.math3.optimization.general.LevenbergMarquardtOptimizer;
import org.apache.commons.math3.stat.regression.SimpleRegression;

public class FitOffset {

    /**
     * x and y values are kept at matching indices; every add and remove touches both lists, so the
     * two lists stay the same length.
     */
    private List<Double> xlist;
    private List<Double> ylist;

    /**
     * The model evaluated by the optimizer; it reads the points from this instance each time it is
     * called.
     */
    private Func func;
    private LevenbergMarquardtOptimizer optimizer = new LevenbergMarquardtOptimizer();
    /**
     * Set by execute() and null until then; getBestParam, getChi2, getRMS and getSigma check for
     * that null.
     */
    private PointVectorValuePair result;

    public FitOffset() {
        this.xlist = new ArrayList<Double>();
        this.ylist = new ArrayList<Double>();
        this.func = new Func();
    }

    public void addData(double x, double y) {
        this.xlist.add(x);
        this.ylist.add(y);
    }

    /**
     * The int argument selects List.remove(int), so this removes by position, not by value.
     */
    public void removeData(int ind) {
        this.xlist.remove(ind);
        this.ylist.remove(ind);
    }

    public int countData() {
        return this.xlist.size();
    }

    public double getX(int ind) {
        return this.xlist.get(ind);
    }

    public double getY(int ind) {
        return this.ylist.get(ind);
    }

    /**
     * Both passes share one optimizer, so getChi2, getRMS and getSigma reflect the second,
     * weighted pass.
     */
    public void execute() {
        try {
            final double[] target = new double[this.countData()];
            double[] weight = new double[this.countData()];
            for (int i = 0; i < this.countData(); i++) {
                target[i] = this.getY(i);
                weight[i] = 1.0;
            }

            final int maxEval = 1000000;

            double guess[] = this.calculateGuess();

            // initial fitting
            this.result = this.optimizer.optimize(maxEval, this.func, target, weight,
                                                  guess);

            // estimate the variance
            double s1 = 0;
            double s2 = 0;
            // Residuals of the first fit: predict() returns the model values stored in result.
            double y2[] = this.predict();
            int n = this.countData();
            for (int i = 0; i < n; i++) {
                double y1 = this.getY(i);
                s1 += (y1 - y2[i]);
                s2 += (y1 - y2[i]) * (y1 - y2[i]);
            }

            double ave = s1 / n;
            // Sample variance of the residuals, with n·mean² taken off the sum of squares; it
            // needs at least two points. Example: residuals 1, -1 and 2 give s1 = 2, ave = 2/3, s2
            // = 6 and sg2 = (6 − 4/3)/2 ≈ 2.33.
            double sg2 = (s2 - ave * ave * n) / (n - 1);

            // Giving every point the same weight does not move the minimum, but it scales the
            // chi-square and the sigmas reported after the second pass.
            for (int i = 0; i < n; i++) {
                weight[i] = 1.0 / sg2;
            }

            // final fitting again
            guess = this.getBestParam();
            // Starts from the first-pass parameters with the new weights and overwrites result.
            this.result = this.optimizer.optimize(maxEval, this.func, target, weight,
                                                  guess);

        } finally {
        }

    }

    /**
     * calculate the initial guess
     */
    public double[] calculateGuess() {
        SimpleRegression reg = new SimpleRegression();
        for (int i = 0; i < this.countData(); i++) {
            double x = this.getX(i);
            double y = this.getY(i);
            // With p1 fixed at 80 the model becomes linear in u = 1/(x + 80), as y = p0·u + p2, so
            // the regression slope and intercept estimate p0 and p2. For x = 20, u = 0.01.
            double x2 = 1.0 / (x + 80.0);

            reg.addData(x2, y);
        }
        double guess[] = new double[3];
        guess[0] = reg.getSlope();
        guess[1] = 80.0;
        guess[2] = reg.getIntercept();

        return guess;

    }

    /**
     * get the best parameter NOTE: If execute() method have never been invoked,
     * this method returns null.
     */
    public double[] getBestParam() {
        if (this.result == null) {
            return null;
        }
        return this.result.getPoint();
    }

    /**
     * get chi-square NOTE: If execute() method have never been invoked, this
     * method returns NaN.
     */
    public double getChi2() {
        // Chi-square and RMS come from the optimizer's state after the latest optimize call in
        // execute().
        if ((this.optimizer == null) || (this.result == null)) {
            return Double.NaN;
        }
        return this.optimizer.getChiSquare();
    }

    public double getRMS() {
        if ((this.optimizer == null) || (this.result == null)) {
            return Double.NaN;
        }
        return this.optimizer.getRMS();
    }

    /**
     * Returns an estimate of the standard deviation of the parameters. The
     * returned values are the square roots of the diagonal components of the
     * covariance matrix.
     */
    public double[] getSigma() {
        if ((this.optimizer == null) || (this.result == null)) {
            return null;
        }
        // Passed to computeSigma as the singularity threshold used when inverting for the
        // covariance matrix.
        final double covarianceThreshold = 1.e-20;
        double[] param = this.result.getPoint();
        return this.optimizer.computeSigma(param, covarianceThreshold);
    }

    /**
     * Model values at each stored x from the last fit; execute() must have run, because result is
     * read directly.
     */
    public double[] predict() {
        double[] value = this.result.getValue();
        return value;
    }

    public double getStd() {
        double y2[] = this.predict();
        double s1 = 0;

        for (int i = 0; i < this.countData(); i++) {
            double y1 = this.getY(i);
            s1 += (y1 - y2[i]) * (y1 - y2[i]);
        }
        // Divides by n − 3 for the three fitted parameters. Example: 5 points whose squared
        // residuals sum to 8 give sqrt(8/2) = 2.
        double std = s1 / (this.countData() - 3);

        std = Math.sqrt(std); // standard deviation

        return std;

    }

    /**
     * Supplies both plain values and DerivativeStructure values, so the optimizer can take the
     * Jacobian by automatic differentiation.
     */
    private class Func implements MultivariateDifferentiableVectorFunction {

        /**
         * function definition
         */
        public double[] value(double[] p) {
            double[] values = new double[FitOffset.this.countData()];
            for (int i = 0; i < FitOffset.this.countData(); i++) {
                // One model value per stored point, in list order, matching the target array built
                // in execute().
                values[i] = p[0] / (p[1] + FitOffset.this.getX(i)) + p[2];
            }
            return values;
        }

        /**
         * function definition
         */
        public DerivativeStructure[] value(DerivativeStructure[] p) {
            DerivativeStructure[] values = new DerivativeStructure[FitOffset.this.countData()];
            for (int i = 0; i < FitOffset.this.countData(); i++) {
                values[i] = p[0]
                        .divide(p[1].add(FitOffset.this.getX(i))).add(p[2]);
            }
            return values;
        }

    }

    /**
     * Reads lines of three space-separated numbers x, y1 and y2 from the file named by the first
     * argument. It fits y1 + 2000·y2 and y2 separately. It then traces each fit's parameters with
     * their sigmas, followed by fit2's data against its prediction.
     */
    public static void main(String argv[]) throws Exception {
        LineNumberReader reader = JVOFileReader.open(argv[0]);
        String line = null;

        FitOffset fit1 = new FitOffset();
        FitOffset fit2 = new FitOffset();

        while ((line = reader.readLine()) != null) {
            // Splits on a single space, so consecutive spaces yield empty columns that parseDouble
            // rejects.
            String cols[] = line.split(" ");
            double x = Double.parseDouble(cols[0]);
            double y1 = Double.parseDouble(cols[1]);
            double y2 = Double.parseDouble(cols[2]);
            y1 += (y2 * 2000.0);

            fit1.addData(x, y1);
            fit2.addData(x, y2);
        }

        fit1.execute();
        fit2.execute();

        double result1[] = fit1.getBestParam();
        double sg1[] = fit1.getSigma();
        for (int i = 0; i < result1.length; i++) {
            JVOLogger.trace("result1[" + i + "]= " + result1[i] + " " + sg1[i]);
        }

        double result2[] = fit2.getBestParam();
        double sg2[] = fit2.getSigma();
        for (int i = 0; i < result2.length; i++) {
            JVOLogger.trace("result2[" + i + "]= " + result2[i] + " " + sg2[i]);
        }

        double y2[] = fit2.predict();
        for (int i = 0; i < fit2.countData(); i++) {
            double x = fit2.getX(i);
            double y = fit2.getY(i);
            JVOLogger.trace("DATA: " + x + " " + y + " " + y2[i]);
        }
    }
}
