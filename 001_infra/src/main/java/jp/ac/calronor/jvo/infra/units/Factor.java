/*
 * Defines nine fixed scale prefixes as shared constants, each holding an id that selects both its
 * printed prefix in strValue and its numeric multiplier in getFactor. The constructor is private,
 * so only these nine instances exist. Because equals is not overridden, comparing them with equals
 * is reference identity, which FluxDensity relies on.
 */
package jp.ac.calronor.jvo.infra.units;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * 係数の定義クラス<br>
 */
public class Factor {

	/**
	 * Indexed by the id, so its order must match the id constants: id 0 prints as an empty prefix,
	 * id 6 as "M".
	 */
	private static String[] strValue = { "", "n", "u", "m", "c", "k", "M", "G", "T" };

	private static final int _ONE = 0;// 1
	private static final int _NANO = 1;// 1.E-9
	private static final int _MICRO = 2;// 1.E-6
	private static final int _MILLI = 3;// 1.E-3
	private static final int _CENTI = 4;// 1.E-2
	private static final int _KILO = 5;// 1.E+3
	private static final int _MEGA = 6;// 1.E+6
	private static final int _GIGA = 7;// 1.E+9
	private static final int _TERA = 8;// 1.E+12

	public static final Factor ONE = new Factor(_ONE);
	public static final Factor NANO = new Factor(_NANO);
	public static final Factor MICRO = new Factor(_MICRO);
	public static final Factor MILLI = new Factor(_MILLI);
	public static final Factor CENTI = new Factor(_CENTI);
	public static final Factor KILO = new Factor(_KILO);
	public static final Factor MEGA = new Factor(_MEGA);
	public static final Factor GIGA = new Factor(_GIGA);
	public static final Factor TERA = new Factor(_TERA);

	private int value;

	private Factor(int value) {
		this.value = value;
	}

	public String toString() {
		return strValue[this.value];
	}

	public double getFactor() {
		switch (this.value) {
		case _ONE:
			return 1.0;
		case _NANO:
			return 1.E-9;
		case _MICRO:
			return 1.E-6;
		case _MILLI:
			return 1.E-3;
		case _CENTI:
			return 1.E-2;
		case _KILO:
			return 1.E+3;
		case _MEGA:
			return 1.E+6;
		case _GIGA:
			return 1.E+9;
		case _TERA:
			return 1.E+12;
		// Reached only for an id outside 0 to 8, which none of the nine constants carries; the
		// error is logged and 1.0 returned, so the value passes through unscaled.
		default:
			JVOLogger.error("unknown factor id = " + this.value);
			return 1.0;
		}
	}

}
