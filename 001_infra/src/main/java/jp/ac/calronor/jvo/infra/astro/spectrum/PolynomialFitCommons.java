/*
 * Fits a polynomial to a spectrum with outlier rejection, using Commons Math ordinary least
 * squares. execute first fits all points, then compares each residual with the mean and spread of
 * residuals in a sliding window around it that skips its near neighbours. It keeps points within
 * maxDeviation of that local scatter and refits only those. The result carries the full x and y
 * data, the second fit's coefficients and its model at every x, computed by model in the same
 * rescaled variable.
 */
package jp.ac.calronor.jvo.infra.astro.spectrum;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

import org.apache.commons.math.stat.regression.OLSMultipleLinearRegression;

public class PolynomialFitCommons {
	/**
	 * Windows count array indices, not x units: with 200 and 20 the offsets run from −100 to 99
	 * minus −10..10, so up to 179 neighbours.
	 */
	private int bgWindow = 200;
	private int fgWindow = 20;

	public PolynomialFitCommons() {
	}

	public FitResults execute(double[][] specData, int ndim, double maxDeviation)
			throws FittingException {
		double[] xdata = new double[specData.length];
		double[] ydata = new double[specData.length];
		// ndim is the number of terms, powers 0 to ndim−1, so ndim = 3 gives a quadratic.
		double[][] x = new double[specData.length][ndim];

		// Rescaling x0 = (2x − c)/w maps the first x to −1 and the last to +1; for x from 4000 to
		// 6000, w = 2000, c = 10000 and x = 5000 gives 0. First and last x must differ or w is
		// zero.
		double w = -specData[0][0] + specData[specData.length - 1][0];
		// twice the center of the range
		double c = specData[0][0] + specData[specData.length - 1][0];

		for (int i = 0; i < specData.length; i++) {
			xdata[i] = specData[i][0];
			ydata[i] = specData[i][1];
			for (int j = 0; j < ndim; j++) {
				double x0 = (2 * xdata[i] - c) / w;
				x[i][j] = Math.pow(x0, j);
			}
		}
		OLSMultipleLinearRegression fit = new OLSMultipleLinearRegression();
		fit.newSampleData(ydata, x);
		double[] residual = fit.estimateResiduals();
		// array of deviations measured in a sigma
		double[] stddev = new double[residual.length];
		// calc std.err.
		int ngood = 0;
		for (int i = 0; i < residual.length; i++) {
			// −1 marks a point with fewer than two neighbours or zero local sigma; such points are
			// left out of the refit.
			stddev[i] = -1.0;
			int count = 0;
			double s1 = 0.0;
			double s2 = 0.0;
			for (int j = -bgWindow / 2; j < bgWindow / 2; j++) {
				int k = i + j;
				if (j < -fgWindow / 2 || j > fgWindow / 2) {
					if (k >= 0 && k < residual.length) {
						s1 += residual[k];
						s2 += residual[k] * residual[k];
						count++;
					}
				}
			}
			if (count > 1) {
				double ave = s1 / (double) count;
				// Sample variance from running sums: (Σr² − n·mean²)/(n−1).
				double sig = (s2 - ave * ave * count) / (double) (count - 1);
				if (sig > 0) {
					sig = Math.sqrt(sig);
				} else {
					sig = 0.0;
				}
				if (sig <= 0) {
					continue;
				}
				stddev[i] = Math.abs((residual[i] - ave) / sig);
				if (stddev[i] <= maxDeviation) {
					JVOLogger.debug("stddev at " + xdata[i] + " : " + stddev[i]);
					ngood++;
				} else {
					JVOLogger.debug("reject : " + xdata[i]);
				}
			}
		}

		double[][] x2 = new double[ngood][ndim];
		double[] y2 = new double[ngood];
		// The same tests as the first pass, applied in the same order, fill exactly ngood slots.
		for (int i = 0, index = 0; i < residual.length; i++) {
			if (stddev[i] < 0) {
				continue;
			}
			if (!(stddev[i] > maxDeviation)) {
				if (index < ngood) {
					y2[index] = ydata[i];
					for (int j = 0; j < ndim; j++) {
						x2[index][j] = x[i][j];
					}
					index++;
				} else {
					break;
				}
			}
		}
		fit.newSampleData(y2, x2);

		try {
			double[] coef = fit.estimateRegressionParameters();
			JVOLogger.debug("coef[0] = " + coef[0]);
			JVOLogger.debug("coef[1] = " + coef[1]);
			FitResults fitRes = new FitResults();
			double[] fitModel = new double[specData.length];
			for (int i = 0; i < specData.length; i++) {
				// The model is evaluated at every original x, rejected points included, with the
				// same w and c.
				fitModel[i] = model(coef, w, c, xdata[i]);
			}
			fitRes.setXData(xdata);
			fitRes.setYData(ydata);
			fitRes.setYModel(fitModel);
			fitRes.setParam(coef);
			return fitRes;
		} finally {
		}
	}

	/**
	 * params[i] multiplies x0 to the power i; lambda is the x value being evaluated.
	 */
	public static double model(double[] params, double w, double c, double lambda) {
		double s = 0;
		double x0 = (2 * lambda - c) / w;
		for (int i = 0; i < params.length; i++) {
			s += params[i] * Math.pow(x0, i);
		}
		return s;
	}

}
