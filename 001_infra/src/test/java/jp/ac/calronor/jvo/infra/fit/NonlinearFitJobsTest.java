/*
 * Fits synthetic data with known parameters through CurveFittingJMSL with a ModelFunction, through
 * BlackbodyFitJMSL and through PolynomialFitJMSL, and checks the recovered parameters. It also
 * checks the parameter errors of a straight-line fit and that a point with zero error is left out.
 * The data carry no noise, so the fits should land on the true values within tight tolerances.
 */
package jp.ac.calronor.jvo.infra.fit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import jp.ac.calronor.jvo.infra.astro.spectrum.BlackbodyFitJMSL;
import jp.ac.calronor.jvo.infra.astro.spectrum.FitResults;
import jp.ac.calronor.jvo.infra.astro.spectrum.PolynomialFitJMSL;

import org.junit.Test;

public class NonlinearFitJobsTest {

	/** ガウス曲線・黒体・多項式 (外れ値 1 点) の合成データから、既知のパラメータを取り戻す。 */
	@Test
	public void fitsRecoverKnownParameters() throws Exception {
		// The parameters are amplitude, centre, width and constant offset: p0 exp(-(x-p1)^2/(2
		// p2^2)) + p3. The start {3, 27, 6, 0.5} differs from the true {5, 30, 4, 1} in every
		// parameter.
		ModelFunction gauss = new ModelFunction() {
			public double getY(double[] p, double x) {
				return p[0] * Math.exp(-(x - p[1]) * (x - p[1]) / (2 * p[2] * p[2])) + p[3];
			}
		};
		double[] x = new double[60], y = new double[60], e = new double[60];
		for (int i = 0; i < 60; i++) {
			x[i] = i;
			y[i] = gauss.getY(new double[] { 5, 30, 4, 1 }, i);
			e[i] = 0.05;
		}
		FittingResult g = new CurveFittingJMSL(gauss).execute(x, y, e, new double[] { 3, 27, 6, 0.5 },
				new double[] { 1, 1, 1, 1 }, new double[] { 1e-4, 1e-4, 1e-4, 1e-4 });
		assertArrayEquals(new double[] { 5, 30, 4, 1 },
				new double[] { g.getParam(0), g.getParam(1), g.getParam(2), g.getParam(3) }, 1e-6);

		double[][] spec = new double[50][2]; // Angstrom, flux
		for (int i = 0; i < 50; i++) {
			spec[i][0] = 3000 + 120 * i;
			// The model takes wavelength in metres, so the Angstrom axis is scaled by 1e-10. The
			// tolerance 2e-26 on 2e-20 is a relative 1e-6.
			spec[i][1] = BlackbodyFitJMSL.model(new double[] { 2.0e-20, 5500 }, spec[i][0] * 1.0e-10);
		}
		double[] bb = new BlackbodyFitJMSL().execute(spec).getParam();
		assertEquals(2.0e-20, bb[0], 2.0e-26);
		assertEquals(5500, bb[1], 1e-3);

		double[] px = new double[40], py = new double[40];
		for (int i = 0; i < 40; i++) {
			px[i] = 100 + 2 * i;
			// x runs from 100 to 178, and t = (2x - 278)/78 maps that range to -1 at x = 100 and
			// +1 at x = 178. The expected coefficients are in t. At i = 20 an outlier of 30 is
			// added, and it must not pull the coefficients.
			double t = (2 * px[i] - 278) / 78.0;
			py[i] = 3 - 2 * t + 0.5 * t * t + (i == 20 ? 30 : 0);
		}
		FitResults p = new PolynomialFitJMSL().execute(px, py, new double[40], -1, -1, 3, 3.0);
		assertArrayEquals(new double[] { 3, -2, 0.5 }, p.getParam(), 1e-9);
	}

	/** 直線 a + b x (x = 0..99, 誤差 0.2) のパラメータ誤差は、共分散 (R^T R)^-1 からの標準誤差。 */
	@Test
	public void fitErrorsAreStandardErrors() throws Exception {
		ModelFunction line = new ModelFunction() {
			public double getY(double[] p, double x) {
				return p[0] + p[1] * x;
			}
		};
		double[] x = new double[100], y = new double[100], e = new double[100];
		for (int i = 0; i < 100; i++) {
			x[i] = i;
			y[i] = 2 + 0.5 * i;
			e[i] = 0.2;
		}
		FittingResult r = new CurveFittingJMSL(line).execute(x, y, e, new double[] { 1, 1 },
				new double[] { 1, 1 }, new double[] { 1e-4, 1e-4 });
		// sxx is the sum of (x - 49.5)^2 for x = 0..99, which is n(n^2-1)/12 = 83325. The
		// intercept error is sigma sqrt(1/n + mean^2/sxx), and the slope error is sigma/sqrt(sxx),
		// about 0.000693.
		double sxx = 100 * (100 * 100 - 1) / 12.0;
		assertEquals(0.2 * Math.sqrt(0.01 + 49.5 * 49.5 / sxx), r.getParamErr(0), 1e-9);
		assertEquals(0.2 / Math.sqrt(sxx), r.getParamErr(1), 1e-9);
	}

	/** 誤差 0 の点は (FittingResult の chi2 と同じく) 使わず、残りの点で直線を求める。 */
	@Test
	public void fitLeavesOutZeroErrorPoint() throws Exception {
		ModelFunction line = new ModelFunction() {
			public double getY(double[] p, double x) {
				return p[0] + p[1] * x;
			}
		};
		double[] x = new double[20], y = new double[20], e = new double[20];
		for (int i = 0; i < 20; i++) {
			x[i] = i;
			y[i] = 2 + 0.5 * i;
			// Point 7 gets error 0. The data are exact, so the expected answer of 2 and 0.5 holds
			// as long as that point does not enter with a weight of 1/0.
			e[i] = i == 7 ? 0 : 0.2;
		}
		FittingResult r = new CurveFittingJMSL(line).execute(x, y, e, new double[] { 1, 1 },
				new double[] { 1, 1 }, new double[] { 1e-4, 1e-4 });
		assertArrayEquals(new double[] { 2, 0.5 }, new double[] { r.getParam(0), r.getParam(1) }, 1e-9);
	}
}
