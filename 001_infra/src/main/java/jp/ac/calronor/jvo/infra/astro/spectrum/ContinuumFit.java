/*
 * Fits a polynomial continuum to x-y spectrum data while iteratively rejecting points whose
 * residuals fall outside a band of sigma multiples, so that lines do not pull the fit. execute
 * rescales x onto [-1, 1]. Each iteration then evaluates the current coefficients, measures the
 * residual scatter of the points still in use, reselects points by the limits and solves the
 * least-squares normal equations for new coefficients. After the last iteration the model is
 * evaluated at every input point and returned with the coefficients in FitResults.
 */
package jp.ac.calronor.jvo.infra.astro.spectrum;

import org.apache.commons.math.linear.RealMatrix;
import org.apache.commons.math.linear.RealMatrixImpl;

public class ContinuumFit {

	public ContinuumFit() {
	}

	/**
	 * Fit a polynomial curve to a continuum that can contain emission or
	 * absorption lines.
	 * 
	 * @param specData
	 *            data arrays containing x-y
	 * @param maxOrd
	 *            maximum order of polynomial curve
	 * @param maxItr
	 *            number of iterations
	 * @param uppLim
	 *            exclude data above uppLim*sigma
	 * @param lowLim
	 *            exclude data below lowLim*sigma
	 */

	public FitResults execute(double[][] specData, int maxOrd, int maxItr,
			double uppLim, double lowLim) {

		int maxorder = maxOrd;
		int maxitr = maxItr;
		double upperLimit = uppLim;
		double lowerLimit = lowLim;
		double data[][];

		int orgDataSize = specData.length;
		data = new double[orgDataSize][2];

		for (int i = 0; i < orgDataSize; i++) {
			data[i][0] = specData[i][0];
			data[i][1] = specData[i][1];
		}

		double[] sol = new double[maxorder + 1];
		for (int i = 0; i < maxorder + 1; i++)
			sol[i] = 0.0;

		double[] x = new double[maxorder + 1];
		double[][] normalizedData = new double[orgDataSize][2];

		double w, c;

		double[][] useData = new double[orgDataSize][2];
		double[] fitData = new double[orgDataSize];
		double[] deltaY = new double[orgDataSize];
		boolean[] useFlag = new boolean[orgDataSize];

		// Maps the first x to -1 and the last to +1: for x from 4000 to 6000, w = 2000 and c =
		// 10000, so x = 5000 becomes 0.
		w = -data[0][0] + data[orgDataSize - 1][0];
		c = data[0][0] + data[orgDataSize - 1][0];
		for (int i = 0; i < orgDataSize; i++) {
			normalizedData[i][0] = (2.0 * data[i][0] - c) / w;
			normalizedData[i][1] = data[i][1];
		}

		for (int i = 0; i < orgDataSize; i++) {
			fitData[i] = data[i][1];
			deltaY[i] = 0.0;
			useFlag[i] = true;
		}

		// The first pass starts from all-zero coefficients, so its residuals are the raw y values
		// and the first rejection clips around zero; with maxItr = 0 the returned model is all
		// zeros.
		for (int m = 0; m < maxitr; m++) {

			int ud = 0;
			double sDeltaY2 = 0.0;
			for (int k = 0; k < orgDataSize; k++) {
				for (int i = 0; i < maxorder + 1; i++)
					x[i] = Math.pow(normalizedData[k][0], i);

				fitData[k] = 0.0;
				for (int i = 0; i < maxorder + 1; i++) {
					fitData[k] = fitData[k] + sol[i] * x[i];
				}

				deltaY[k] = normalizedData[k][1] - fitData[k];
				if (useFlag[k]) {
					sDeltaY2 = sDeltaY2 + ((normalizedData[k][1] - fitData[k]) * (normalizedData[k][1] - fitData[k]));
					ud++;
				}

			} // for k

			// The scatter uses only points kept by the previous pass, but the selection below
			// tests every point against it.
			double sigmaY = Math.sqrt(sDeltaY2 / ud);

			int datasize = 0;

			int n = 0;
			for (int k = 0; k < orgDataSize; k++) {
				// Both limits are applied with their sign, so lowLim must be negative to keep
				// points below the fit; main uses +10 and -10.
				if ((deltaY[k] < upperLimit * sigmaY)
						&& (deltaY[k] > lowerLimit * sigmaY)) {
					useData[n][0] = normalizedData[k][0];
					useData[n][1] = normalizedData[k][1];
					n++;
					useFlag[k] = true;
				} else {
					useFlag[k] = false;
				}
			}

			datasize = n;

			// Normal equations: sx[i][j] sums x^(i+j) and sy[i] sums y*x^i over the kept points.
			double[][] sx = new double[maxorder + 1][maxorder + 1];
			double[] sy = new double[maxorder + 1];

			for (int i = 0; i < maxorder + 1; i++) {
				sy[i] = 0.0;
				for (int j = 0; j < maxorder + 1; j++)
					sx[i][j] = 0.0;
			}

			for (int k = 0; k < datasize; k++) {
				for (int i = 0; i < maxorder + 1; i++)
					x[i] = Math.pow(useData[k][0], i);
				for (int i = 0; i < maxorder + 1; i++) {
					sy[i] = sy[i] + useData[k][1] * x[i];
					for (int j = 0; j < maxorder + 1; j++) {
						sx[i][j] = sx[i][j] + x[i] * x[j];
					}
				}
			}

			RealMatrix coeffsM = new RealMatrixImpl(sx);

			sol = coeffsM.solve(sy);

		} // for m

		// Evaluate the model using the final solution
		for (int k = 0; k < orgDataSize; k++) {
			for (int i = 0; i < maxorder + 1; i++)
				x[i] = Math.pow(normalizedData[k][0], i);
			fitData[k] = 0.0;
			for (int i = 0; i < maxorder + 1; i++) {
				fitData[k] = fitData[k] + sol[i] * x[i];
			}
		}

		FitResults fitRes = new FitResults();

		fitRes.setYModel(fitData);
		// Coefficients of ascending powers of the normalized x, not of the original x.
		fitRes.setParam(sol);
		return fitRes;
	}

// ---------------------------------------------------------

	public static void main(String argv[]) throws Exception {

		String dataStr[][] = FitsSpectralDataReader.read(argv[0]);

		int npoly = Integer.parseInt(argv[1]);

		// The first two entries of each row are skipped; row 0 holds x and row 1 holds y.
		double[][] data = new double[dataStr[0].length - 2][2];
		for (int i = 2; i < dataStr[0].length; i++) {
			data[i-2][0] = Double.parseDouble(dataStr[0][i]);
			data[i-2][1] = Double.parseDouble(dataStr[1][i]);
		}

		ContinuumFit fit = new ContinuumFit();

		fit.execute(data, npoly, 10, 10.0, -10.0);

	}

}
