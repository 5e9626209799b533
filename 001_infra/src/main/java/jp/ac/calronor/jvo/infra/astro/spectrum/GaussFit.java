/*
 * Fits a Gaussian profile h·exp(-½((x−m)/s)²) to sampled (x, y) pairs by damped least squares
 * (Levenberg–Marquardt), starting from the given height, center and width. execute uses GaussProf
 * for both the residuals and the partial derivatives of every iteration, and returns {h, m, s, rms
 * of residuals}.
 */
package jp.ac.calronor.jvo.infra.astro.spectrum;

import org.apache.commons.math.linear.InvalidMatrixException;
import org.apache.commons.math.linear.RealMatrix;
import org.apache.commons.math.linear.RealMatrixImpl;

public class GaussFit {

	public static double[] execute(double[][] specData, double ih, double im,
			double is) {

		int orgDataSize = specData.length;

		double lambda = 10.0;

		// Only the first two columns are copied, so each specData row needs x in column 0 and y in
		// column 1.
		double[][] data = new double[orgDataSize][2];

		for (int i = 0; i < orgDataSize; i++) {
			data[i][0] = specData[i][0];
			data[i][1] = specData[i][1];
		}

		double sol[] = new double[3];

		sol[0] = ih;
		sol[1] = im;
		sol[2] = is;

		double[] diffs = new double[3];
		double eps = 1.0e-6;
		double sDeltaY2 = 0.0;

		// sDeltaY2 always holds the squared-residual sum of the currently accepted sol.
		for (int k = 0; k < orgDataSize; k++) {
			sDeltaY2 += (data[k][1] - GaussProf(sol, data[k][0]))
					* (data[k][1] - GaussProf(sol, data[k][0]));
		}

		// Starts huge so the loop runs at least once; it ends when an accepted step improves the
		// sum by no more than eps, or on the singular-matrix path.
		double dDeltaY2 = 1.0e+20;
		while (dDeltaY2 > eps) {
			double[][] sx = new double[3][3];
			double[] sy = new double[3];

			for (int i = 0; i < 3; i++) {
				sy[i] = 0.0;
				for (int j = 0; j < 3; j++) {
					sx[i][j] = 0.0;
				}
			}

			for (int k = 0; k < orgDataSize; k++) {
				double[] x = new double[3];

				// These are dG/dh = G/h, dG/dm = G(x−m)/s² and dG/ds = G(x−m)²/s³.
				x[0] = GaussProf(sol, data[k][0]) / sol[0];
				x[1] = GaussProf(sol, data[k][0]) * (data[k][0] - sol[1])
						/ (sol[2] * sol[2]);
				x[2] = GaussProf(sol, data[k][0])
						* (((data[k][0] - sol[1]) / sol[2])
						* ((data[k][0] - sol[1]) / sol[2])) / sol[2];
				for (int i = 0; i < 3; i++) {
					sy[i] += (data[k][1] - GaussProf(sol, data[k][0])) * x[i];
					for (int j = 0; j < 3; j++) {
						sx[i][j] += x[i] * x[j];
					}
				}
			}
			// Scaling the diagonal by 1+lambda damps the step; with the starting lambda of 10 the
			// factor is 11.
			for (int i = 0; i < 3; i++) {
				sx[i][i] *= 1.0 + lambda;
			}

			try {
				RealMatrix coeffsM;
				coeffsM = new RealMatrixImpl(sx);

				diffs = coeffsM.solve(sy);

				double newsol[] = new double[3];
				for (int i = 0; i < 3; i++) {
					newsol[i] = sol[i] + diffs[i];
				}

				double cDeltaY2 = 0.0;
				for (int k = 0; k < orgDataSize; k++) {
					cDeltaY2 += (data[k][1] - GaussProf(newsol, data[k][0]))
							* (data[k][1] - GaussProf(newsol, data[k][0]));
				}
				// A worse step is discarded and damping raised tenfold (10 → 100); a better one is
				// kept and damping lowered (10 → 1). A rejected step leaves dDeltaY2 unchanged, so
				// the loop retries.
				if (cDeltaY2 > sDeltaY2) {
					lambda *= 10.0;
				} else {
					for (int i = 0; i < 3; i++) {
						sol[i] = newsol[i];
					}
					dDeltaY2 = sDeltaY2 - cDeltaY2;
					sDeltaY2 = cDeltaY2;
					lambda /= 10.0;
				}

			} catch (InvalidMatrixException e) {
				// Height is zeroed and center and width revert to the inputs; dDeltaY2 = 0 ends
				// the loop, while sDeltaY2 keeps the last accepted sum used for the rms.
				sol[0] = 0.0;
				sol[1] = im;
				sol[2] = is;
				dDeltaY2 = 0.0;
			}
		}
		double fitRMS = Math.sqrt(sDeltaY2 / orgDataSize);

		double[] results = new double[4];
		results[0] = sol[0];
		results[1] = sol[1];
		results[2] = sol[2];
		results[3] = fitRMS;

		return results;
	}

	/**
	 * params must be ordered {h, m, s}.
	 */
	public static double GaussProf(double[] params, double x) {
		double h;
		double m;
		double s;
		h = params[0];
		m = params[1];
		s = params[2];

		return h * Math.exp(-0.5 * ((x - m) / s) * ((x - m) / s));
	}

}
