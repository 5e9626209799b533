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

    public LinearRegression(int nCoefficients, boolean intercept) {
        this.nCoefficients = nCoefficients;
        this.intercept = intercept;
    }

    /** Adds the observations: one row of x for each y. */
    public void update(double[][] x, double[] y) {
        for (int i = 0; i < y.length; i++) {
            xrows.add(x[i].clone());
            yvals.add(y[i]);
        }
    }

    OLSMultipleLinearRegression fit() {
        double[] y = new double[yvals.size()];
        for (int i = 0; i < y.length; i++) {
            y[i] = yvals.get(i);
        }
        OLSMultipleLinearRegression ols = new OLSMultipleLinearRegression();
        ols.setNoIntercept(!intercept);
        ols.newSampleData(y, xrows.toArray(new double[y.length][]));
        return ols;
    }

    public double[] getCoefficients() {
        return fit().estimateRegressionParameters();
    }

    public CoefficientTTests getCoefficientTTests() {
        return new CoefficientTTests(fit().estimateRegressionParametersStandardErrors());
    }

    public ANOVA getANOVA() {
        return new ANOVA(intercept ? nCoefficients - 1 : nCoefficients,
                fit().calculateResidualSumOfSquares());
    }
}
