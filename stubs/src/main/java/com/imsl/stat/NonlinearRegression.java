/*
 * Stand-in for com.imsl.stat.NonlinearRegression of the commercial IMSL/JMSL library, which no
 * registry serves. Only the members the project calls. The fit is done by commons-math3's
 * Levenberg-Marquardt optimizer.
 */
package com.imsl.stat;

import org.apache.commons.math3.exception.TooManyEvaluationsException;
import org.apache.commons.math3.fitting.leastsquares.LeastSquaresBuilder;
import org.apache.commons.math3.fitting.leastsquares.LeastSquaresOptimizer;
import org.apache.commons.math3.fitting.leastsquares.LevenbergMarquardtOptimizer;
import org.apache.commons.math3.fitting.leastsquares.MultivariateJacobianFunction;
import org.apache.commons.math3.linear.Array2DRowRealMatrix;
import org.apache.commons.math3.linear.ArrayRealVector;
import org.apache.commons.math3.linear.QRDecomposition;
import org.apache.commons.math3.linear.RealMatrix;
import org.apache.commons.math3.linear.RealVector;
import org.apache.commons.math3.util.Pair;

/**
 * Nonlinear least squares: minimises sum of frq*wt*e^2 over the observations that the user
 * function fills, e being the residual it returns.
 */
public class NonlinearRegression {

    /** Fills frq[0], wt[0] and the residual e[0] of observation iobs; false past the last one. */
    public interface Function {
        boolean f(double[] theta, int iobs, double[] frq, double[] wt, double[] e);
    }

    /** A Function that also gives de[j], the derivative of the residual by theta[j]. */
    public interface Derivative extends Function {
        boolean derivative(double[] theta, int iobs, double[] frq, double[] wt, double[] de);
    }

    public static class TooManyIterationsException extends Exception {
        public TooManyIterationsException(String msg) { super(msg); }
    }

    public static class NegativeFreqException extends Exception {
        public NegativeFreqException(String msg) { super(msg); }
    }

    public static class NegativeWeightException extends Exception {
        public NegativeWeightException(String msg) { super(msg); }
    }

    private final int nParameters;
    private double[] guess;
    private double[] scale;
    private double stepTolerance = Math.pow(2.220446049250313e-16, 2.0 / 3.0);
    private double initialTrustRegion = 100.0;
    private int maxIterations = 100;
    private int errorStatus;
    private double[][] r;

    public NonlinearRegression(int nParameters) {
        this.nParameters = nParameters;
        this.guess = new double[nParameters];
        this.scale = new double[nParameters];
        java.util.Arrays.fill(scale, 1.0);
    }

    public void setGuess(double[] guess) { this.guess = guess.clone(); }

    /** Diagonal scaling: the optimizer works in scale[j]*theta[j]. */
    public void setScale(double[] scale) { this.scale = scale.clone(); }

    /** Stop when the relative change of the scaled parameters is at or below this. */
    public void setStepTolerance(double stepTolerance) { this.stepTolerance = stepTolerance; }

    /**
     * Bound on the scaled step. commons-math3's optimizer has no fixed bound: its trust region
     * starts at the initial trust region and follows the fit, so the value is not used.
     */
    public void setMaxStepsize(double maxStepsize) { }

    /** Factor of the first trust region of the scaled parameters. */
    public void setInitialTrustRegion(double initialTrustRegion) {
        this.initialTrustRegion = initialTrustRegion;
    }

    public void setMaxIterations(int maxIterations) { this.maxIterations = maxIterations; }

    public int getErrorStatus() { return errorStatus; }

    /** Upper triangular R of the QR decomposition of the weighted Jacobian at the solution. */
    public double[][] getR() { return r; }

    public double[] solve(final Function f)
            throws TooManyIterationsException, NegativeFreqException, NegativeWeightException {
        final double[] frq = new double[1];
        final double[] wt = new double[1];
        final double[] e = new double[1];
        int n = 0;
        while (f.f(guess.clone(), n, frq, wt, e)) {
            n++;
        }
        final int nobs = n;

        MultivariateJacobianFunction model = new MultivariateJacobianFunction() {
            public Pair<RealVector, RealMatrix> value(RealVector point) {
                double[] theta = unscale(point.toArray());
                double[] sw = new double[nobs];
                double[] val = new double[nobs];
                for (int i = 0; i < nobs; i++) {
                    f.f(theta, i, frq, wt, e);
                    if (frq[0] < 0) throw new IllegalStateException("frq:" + i);
                    if (wt[0] < 0) throw new IllegalStateException("wt:" + i);
                    sw[i] = Math.sqrt(frq[0] * wt[0]);
                    val[i] = sw[i] * e[0];
                }
                double[][] jac = jacobian(f, theta, val, sw);
                return new Pair<RealVector, RealMatrix>(new ArrayRealVector(val, false),
                        new Array2DRowRealMatrix(jac, false));
            }
        };

        double[] start = new double[nParameters];
        for (int j = 0; j < nParameters; j++) {
            start[j] = guess[j] * scale[j];
        }
        LeastSquaresBuilder b = new LeastSquaresBuilder()
            .model(model)
            .target(new double[nobs])
            .start(start)
            .maxIterations(maxIterations)
            .maxEvaluations(Integer.MAX_VALUE);
        LevenbergMarquardtOptimizer lm = new LevenbergMarquardtOptimizer()
            .withInitialStepBoundFactor(initialTrustRegion)
            .withParameterRelativeTolerance(stepTolerance);
        LeastSquaresOptimizer.Optimum opt;
        try {
            opt = lm.optimize(b.build());
        } catch (org.apache.commons.math3.exception.TooManyIterationsException ex) {
            errorStatus = 1;
            throw new TooManyIterationsException(ex.getMessage());
        } catch (TooManyEvaluationsException ex) {
            errorStatus = 1;
            throw new TooManyIterationsException(ex.getMessage());
        } catch (IllegalStateException ex) {
            errorStatus = 2;
            String m = ex.getMessage();
            if (m != null && m.startsWith("frq:")) {
                throw new NegativeFreqException("negative frequency at observation " + m.substring(4));
            }
            if (m != null && m.startsWith("wt:")) {
                throw new NegativeWeightException("negative weight at observation " + m.substring(3));
            }
            throw ex;
        }
        errorStatus = 0;
        double[] theta = unscale(opt.getPoint().toArray());

        // Jacobian by theta itself (not scaled) at the solution, weighted; R has a positive
        // diagonal, so R^T R = J^T W J.
        RealMatrix jac = opt.getJacobian();
        for (int i = 0; i < nobs; i++) {
            for (int j = 0; j < nParameters; j++) {
                jac.multiplyEntry(i, j, scale[j]);
            }
        }
        RealMatrix qr = new QRDecomposition(jac).getR();
        r = new double[nParameters][nParameters];
        for (int i = 0; i < nParameters && i < nobs; i++) {
            double sign = qr.getEntry(i, i) < 0 ? -1.0 : 1.0;
            for (int j = i; j < nParameters; j++) {
                r[i][j] = sign * qr.getEntry(i, j);
            }
        }
        return theta;
    }

    private double[] unscale(double[] p) {
        double[] theta = new double[nParameters];
        for (int j = 0; j < nParameters; j++) {
            theta[j] = p[j] / scale[j];
        }
        return theta;
    }

    /**
     * Weighted Jacobian of the residuals by the scaled parameters: analytic for a Derivative,
     * else forward differences.
     */
    private double[][] jacobian(Function f, double[] theta, double[] val, double[] sw) {
        int nobs = val.length;
        double[][] jac = new double[nobs][nParameters];
        double[] frq = new double[1];
        double[] wt = new double[1];
        if (f instanceof Derivative) {
            double[] de = new double[nParameters];
            for (int i = 0; i < nobs; i++) {
                ((Derivative) f).derivative(theta, i, frq, wt, de);
                for (int j = 0; j < nParameters; j++) {
                    jac[i][j] = sw[i] * de[j] / scale[j];
                }
            }
        } else {
            double[] e = new double[1];
            double[] t = theta.clone();
            for (int j = 0; j < nParameters; j++) {
                double h = 1.4901161193847656e-8 * Math.max(Math.abs(theta[j]), 1.0 / Math.abs(scale[j]));
                t[j] = theta[j] + h;
                for (int i = 0; i < nobs; i++) {
                    f.f(t, i, frq, wt, e);
                    jac[i][j] = (sw[i] * e[0] - val[i]) / (h * scale[j]);
                }
                t[j] = theta[j];
            }
        }
        return jac;
    }
}
