/*
 * Holds one spectral line's measured properties as public mutable fields, with no validation.
 */
package jp.ac.calronor.jvo.infra.astro.spectrum;

public class LineFeature {
	public double center;
	public double eqwidth;
	public double fwhm;
	public double sum;
	public double sigma;
	public double width;
	public double fluxMax;
	public double pixCenter;
	public double pixWidth;
	public double base;
}
