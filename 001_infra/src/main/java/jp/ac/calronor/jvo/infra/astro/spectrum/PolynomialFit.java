/*
 * Contract for polynomial fits over x/y data with weights, an x range, a term count and a
 * deviation limit.
 */
package jp.ac.calronor.jvo.infra.astro.spectrum;

public interface PolynomialFit {
	public FitResults execute(double[] xdata, double[] ydata, double[] weight,
			double fitXmin, double fitXmax, int ndim, double maxDeviation)
			throws FittingException;
}
