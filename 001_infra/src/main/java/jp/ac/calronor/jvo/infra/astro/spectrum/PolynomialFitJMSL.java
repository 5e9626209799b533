package jp.ac.calronor.jvo.infra.astro.spectrum;

import com.imsl.stat.LinearRegression;

import java.util.Arrays;

/**
 * Sigma-clipping polynomial fit using the JMSL LinearRegression class.
 */
public class PolynomialFitJMSL implements PolynomialFit {

	@Override
	public FitResults execute(double[] xdata, double[] ydata, double[] weight,
			double fitXmin, double fitXmax, int ndim, double maxDeviation)
			throws FittingException {

		// A negative fitXmin or fitXmax leaves that side unbounded. The order check applies only
		// when both are set.
		if (fitXmin >= 0 && fitXmax >= 0 && fitXmin >= fitXmax) {
			throw new FittingException("invalid fitting range : " + fitXmin + " "
					+ fitXmax);
		}
		if (xdata == null) {
			throw new FittingException("xdata is null");
		}
		if (ydata == null) {
			throw new FittingException("ydata is null");
		}
		if (ndim < 0) {
			throw new FittingException("invalid polynomical index : " + ndim);
		}

		// create reduced arrays
		int npnt = 0;
		for (int i = 0; i < xdata.length; i++) {
			if (fitXmin >= 0 && xdata[i] < fitXmin) {
				continue;
			}
			if (fitXmax >= 0 && xdata[i] > fitXmax) {
				continue;
			}
			npnt++;
		}

		// array for data specified as valid range (fitXmin - fitXmax)
		double[] x = new double[npnt];
		double[] y = new double[npnt];

		// array for rejection judgement (valid if mask[i] = 0, invalid
		// otherwise)
		int[] mask0 = new int[npnt];
		int[] mask = new int[npnt];
		int cnt = 0;
		// These range tests must match the counting loop so cnt ends at npnt. The cnt < npnt guard
		// keeps writes inside the arrays.
		for (int i = 0; i < xdata.length; i++) {
			// invalidate the buffers by default
			if (cnt < npnt) {
				mask0[cnt] = 1;
				mask[cnt] = 1;
			}
			// assign valid data
			if (fitXmin >= 0 && xdata[i] < fitXmin) {
				continue;
			}
			if (fitXmax >= 0 && xdata[i] > fitXmax) {
				continue;
			}

			y[cnt] = ydata[i];
			x[cnt] = xdata[i];

			// validate use of this data
			mask0[cnt] = 0;
			// validate judgement mask
			mask[cnt] = 0;

			cnt++;
		}

		try {
			// judge the validity of each point (data[i]) by
			// normalized variation from the mean.
			FitResults result = null;
			int maxtry = 5;
			// Each pass refits with the current mask, then rebuilds the whole mask from the new
			// fit, so a point rejected earlier can return.
			for (int i = 0; i < maxtry; i++) {
				// execute fitting using data not rejected yet
				result = execute(ndim, x, y, mask);

				// calculate deviation for each point using fit results
				double[] dev = new double[mask0.length];
				int ngood = 0;
				double s1 = 0.0;
				double s2 = 0.0;
				for (int j = 0; j < mask0.length; j++) {
					// this point is out of fitting range
					if (mask0[j] != 0) {
						dev[j] = Double.NEGATIVE_INFINITY;
						continue;
					}
					dev[j] = Math.abs(result.getYData()[j]
							- result.getYModel()[j]);
					ngood++;
					s1 += dev[j];
					s2 += dev[j] * dev[j];
				}

				// calculate mean value for abs of deviation
				double ave = s1 / (double) ngood;
				// and sigma of that
				double sig = Math.sqrt((s2 - ave * ave * ngood)
						/ (double) (ngood - 1));

				// determine how many values has Double.NEGATIVE_INFINITY
				// which means out of fitting range, and they
				// are arranged at the head of elements, thus
				// inteded values follow them
				Arrays.sort(dev);
				int nout = 0;
				for (int j = 0; j < dev.length; j++) {
					if (dev[j] != Double.NEGATIVE_INFINITY) {
						break;
					}
					nout++;
				}
				// define factor used for narrowing threshold for rejection
				// according to iteration
				double scale = 3.9 - 2 * (double) i / (double) (maxtry - 1);
				// check each point for rejection
				for (int j = 0; j < mask0.length; j++) {
					// abs of deviation for the j-th point
					dev[j] = Math.abs(result.getYData()[j]
							- result.getYModel()[j]);
					// Check if it is in valid range
					if (mask0[j] != 0) {
						// set 1 if this data is not in valid range
						mask[j] = 1;
						continue;
					}
					// Check if data in valid range has larger value
					// than allowed, yes = invalid, no = valid
					if (dev[j] > ave + maxDeviation * scale * sig) {
						mask[j] = 1;
					} else {
						mask[j] = 0;
					}
				}
			}

			// re-calculate using final results
			result = execute(ndim, x, y, mask);
			return result;
		} finally {
		}

	}

	/**
	 * Least squares on unmasked points only. The model is returned at every x, masked points
	 * included.
	 */
	private FitResults execute(int ndim, double[] x, double[] y, int[] mask) {

		try {
			int npnt = 0;
			double xmin = Double.MAX_VALUE;
			double xmax = -Double.MAX_VALUE;
			for (int i = 0; i < mask.length; i++) {
				if (mask[i] != 0) {
					continue;
				}
				npnt++;
				if (x[i] > xmax) {
					xmax = x[i];
				}
				if (x[i] < xmin) {
					xmin = x[i];
				}
			}

			double[][] mat = new double[npnt][ndim];
			double[] y0 = new double[npnt];

			// Normalisation uses the unmasked points' own min and max, so w and c can change
			// between passes. The coefficients only hold with these values.
			double w = -xmin + xmax;
			// twice the center of the range
			double c = xmin + xmax;
			int idx = 0;
			for (int i = 0; i < mask.length; i++) {
				if (mask[i] != 0) {
					continue;
				}
				for (int j = 0; j < ndim; j++) {
					double x0 = (2 * x[i] - c) / w;
					mat[idx][j] = Math.pow(x0, j);
					y0[idx] = y[i];
				}
				idx++;
			}
			// No extra intercept is added because column 0 (x0^0 = 1) is the constant term.
			LinearRegression fit = new LinearRegression(ndim, false);
			fit.update(mat, y0);

			double[] coef = fit.getCoefficients();
			double[] coefErr = new double[coef.length];
			for (int i = 0; i < coef.length; i++) {
				coefErr[i] = fit.getCoefficientTTests().getStandardError(i);
			}
			FitResults fitRes = new FitResults();
			double[] ymodel = new double[x.length];
			for (int i = 0; i < x.length; i++) {
				ymodel[i] = model(coef, w, c, x[i]);
			}
			fitRes.setXData(x);
			fitRes.setYData(y);
			fitRes.setYModel(ymodel);
			fitRes.setParam(coef);
			fitRes.setParamErr(coefErr);
			fitRes.setNdof((int) fit.getANOVA()
					.getDegreesOfFreedomForModel());
			// chi2 is the unweighted error sum of squares.
			fitRes.setChi2(fit.getANOVA().getSumOfSquaresForError());
			return fitRes;
		} finally {
		}

	}

	public static double model(double[] params, double w, double c, double x) {
		double x0 = (2 * x - c) / w;
		double s = 0;
		for (int i = 0; i < params.length; i++) {
			s += params[i] * Math.pow(x0, i);
		}
		return s;
	}
}
