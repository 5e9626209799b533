/*
 * Stand-in for com.imsl.stat.LinearRegression of the commercial IMSL/JMSL library, which no
 * registry serves. Only the members the project calls. The fit is commons-math3's ordinary least
 * squares (OLSMultipleLinearRegression).
 */
package com.imsl.stat;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.stat.regression.OLSMultipleLinearRegression;

/**
 * Multiple linear regression of y on the columns of x. nCoefficients counts the intercept when
 * there is one, so x then has nCoefficients-1 columns.
 */
public class LinearRegression {

    /** Standard errors of the coefficients. */
    public class CoefficientTTests {
        private final double[] se;

        CoefficientTTests(double[] se) { this.se = se; }

        public double getStandardError(int i) { return se[i]; }
    }

    private final int nCoefficients;
    private final boolean intercept;
    private final List<double[]> xrows = new ArrayList<double[]>();
    private final List<Double> yvals = new ArrayList<Double>();
    private OLSMultipleLinearRegression ols;

    public LinearRegression(int nCoefficients, boolean intercept) {
        this.nCoefficients = nCoefficients;
        this.intercept = intercept;
    }

    /** Adds the observations, one row of x for each y, and fits all of them. */
    public void update(double[][] x, double[] y) {
        for (int i = 0; i < y.length; i++) {
            xrows.add(x[i].clone());
            yvals.add(y[i]);
        }
        double[] all = new double[yvals.size()];
        for (int i = 0; i < all.length; i++) {
            all[i] = yvals.get(i);
        }
        ols = new OLSMultipleLinearRegression();
        ols.setNoIntercept(!intercept);
        ols.newSampleData(all, xrows.toArray(new double[all.length][]));
    }

    public double[] getCoefficients() {
        return ols.estimateRegressionParameters();
    }

    public CoefficientTTests getCoefficientTTests() {
        return new CoefficientTTests(ols.estimateRegressionParametersStandardErrors());
    }

    public ANOVA getANOVA() {
        return new ANOVA(intercept ? nCoefficients - 1 : nCoefficients,
                ols.calculateResidualSumOfSquares());
    }
}
