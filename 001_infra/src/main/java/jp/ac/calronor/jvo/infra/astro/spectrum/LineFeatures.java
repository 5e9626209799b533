/*
 * Collects LineFeature records in the order they are added, plus an average and a sigma that only
 * same-package or subclass code can set. add builds one record from ten values and appends it, and
 * the indexed getters read single fields back from the record at that position.
 */
package jp.ac.calronor.jvo.infra.astro.spectrum;

import java.util.ArrayList;
import java.util.List;

public class LineFeatures {
	/**
	 * Getters index into this list, so idx must lie between 0 and countLine()−1 or List.get throws
	 * IndexOutOfBoundsException.
	 */
	private List<LineFeature> list = new ArrayList<LineFeature>();
	private double ave;
	private double sig;

	public LineFeatures() {
	}

	public int countLine() {
		return list.size();
	}

	/**
	 * ave and sig stay 0.0 until these setters are called.
	 */
	protected void setAve(double ave) {
		this.ave = ave;
	}

	public double getAve() {
		return ave;
	}

	protected void setSig(double sig) {
		this.sig = sig;
	}

	public double getSig() {
		return sig;
	}

	/**
	 * There is no duplicate check, so adding the same values twice gives two entries.
	 */
	public void add(double center, double eqwidth, double fwhm, double sum,
			double sigma, double width, double fluxMax, double pixCenter,
			double pixWidth, double base) {
		LineFeature lf = new LineFeature();
		lf.center = center;
		lf.eqwidth = eqwidth;
		lf.fwhm = fwhm;
		lf.sum = sum;
		lf.sigma = sigma;
		lf.width = width;
		lf.fluxMax = fluxMax;
		lf.pixCenter = pixCenter;
		lf.pixWidth = pixWidth;
		lf.base = base;
		list.add(lf);
	}

	public double getCenter(int idx) {
		return list.get(idx).center;
	}

	public double getPixCenter(int idx) {
		return list.get(idx).pixCenter;
	}

	public double getEqwidth(int idx) {
		return list.get(idx).eqwidth;
	}

	public double getFwhm(int idx) {
		return list.get(idx).fwhm;
	}

	public double getWidth(int idx) {
		return list.get(idx).width;
	}

	public double getPixWidth(int idx) {
		return list.get(idx).pixWidth;
	}

	public double getSum(int idx) {
		return list.get(idx).sum;
	}

	public double getSigma(int idx) {
		return list.get(idx).sigma;
	}

	public double getFluxMax(int idx) {
		return list.get(idx).fluxMax;
	}

	public double getBase(int idx) {
		return list.get(idx).base;
	}

	/**
	 * Returns the stored object itself, so changing its fields changes what later getters return.
	 */
	public LineFeature getLine(int idx) {
		return list.get(idx);
	}

}
