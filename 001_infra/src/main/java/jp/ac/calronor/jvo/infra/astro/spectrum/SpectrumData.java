/*
 * Holds a spectrum as parallel x and y arrays of equal length, plus one integer flag per point
 * starting at 0, and x and y units parsed from header strings by the unit classes.
 */
package jp.ac.calronor.jvo.infra.astro.spectrum;

import jp.ac.calronor.jvo.infra.units.UnitForFluxDensity;
import jp.ac.calronor.jvo.infra.units.UnitForWavelength;

public class SpectrumData {

	private double[] x;
	private double[] y;
	private int[] flag;

	private UnitForWavelength unitX;
	private UnitForFluxDensity unitY;

	/**
	 * Keeps the caller's arrays by reference, so later changes to them show through getX and getY.
	 */
	protected SpectrumData(double[] x, double[] y) {
		if (x == null || y == null) {
			String msg = "null array is not allowed";
			throw new IllegalArgumentException(msg);
		}

		if (x.length != y.length) {
			String msg = "inconsistent array size for x and y : " + x.length + " != " + y.length;
			throw new IllegalArgumentException(msg);
		}

		this.x = x;
		this.y = y;
		this.flag = new int[x.length];

		for (int i=0; i<x.length; i++) {
			flag[i] = 0;
		}
	}

	public void setUnitX(String unitX) {
		UnitForWavelength unit = UnitForWavelength.getUnit(unitX);

		this.unitX = unit;
	}

	protected void setUnitX(UnitForWavelength unitX) {
		this.unitX = unitX;
	}

	public UnitForWavelength getUnitX() {
		return unitX;
	}

	public void setUnitY(String unitY) {
		UnitForFluxDensity unit = UnitForFluxDensity.getUnit(unitY);

		this.unitY = unit;
	}

	protected void setUnitY(UnitForFluxDensity unitY) {
		this.unitY = unitY;
	}

	public UnitForFluxDensity getUnitY() {
		return unitY;
	}

	public int getSize() {
		return x.length;
	}

	public double getX(int index) {
		return x[index];
	}

	public double getY(int index) {
		return y[index];
	}

	/**
	 * Out-of-range indices are ignored here, while getFlag, getX and getY throw
	 * ArrayIndexOutOfBoundsException for them.
	 */
	public void setFlag(int index, int flag) {
		if (index < 0 || index >= this.flag.length) return;

		this.flag[index] = flag;
	}

	public int getFlag(int index) {
		return flag[index];
	}

}
