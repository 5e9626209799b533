/*
 * Defines the flux-density units as shared constants, each pairing an id that picks the base name
 * in strValue with a Factor for scale. Jy, mJy and uJy share one id and differ only in factor, and
 * toString joins the factor prefix to the base name. equivalent looks only at the id, so callers
 * must compare scale separately through getFactor.
 */
package jp.ac.calronor.jvo.infra.units;

/**
 * フラックス密度の定義クラス<br>
 */
public class FluxDensity extends Unit {

	private static String[] strValue = { "Jy", "Mag(AB)", "Mag(Vega)", "erg/s/cm2/Hz", "erg/s/cm2/keV", "erg/s/cm2/eV", "erg/s/cm2/A", "erg/s/cm2/nm" };

	private static final int _Jy = 0;
	private static final int _MAG_AB = 1;
	private static final int _MAG_VEGA = 2;
	private static final int _CGS_PER_FREQ = 3;
	private static final int _CGS_PER_keV = 4;
	private static final int _CGS_PER_eV = 5;
	private static final int _CGS_PER_A = 6;
	private static final int _CGS_PER_nm = 7;

	public static final FluxDensity Jy = new FluxDensity(_Jy);
	/**
	 * These share the Jy id, so equivalent treats them as the same unit as Jy; only the factor
	 * tells them apart.
	 */
	public static final FluxDensity mJy = new FluxDensity(_Jy, Factor.MILLI);
	public static final FluxDensity uJy = new FluxDensity(_Jy, Factor.MICRO);
	public static final FluxDensity MagAB = new FluxDensity(_MAG_AB);
	public static final FluxDensity MagVega = new FluxDensity(_MAG_VEGA);
	public static final FluxDensity CGS_PER_FREQ = new FluxDensity(_CGS_PER_FREQ);
	public static final FluxDensity CGS_PER_keV = new FluxDensity(_CGS_PER_keV);
	public static final FluxDensity CGS_PER_eV = new FluxDensity(_CGS_PER_eV);
	public static final FluxDensity CGS_PER_A = new FluxDensity(_CGS_PER_A);
	public static final FluxDensity CGS_PER_nm = new FluxDensity(_CGS_PER_nm);

	private int value;
	private Band band;
	private Factor factor;

	/**
	 * コンストラクタ
	 * @param value 
	 */
	private FluxDensity(int value) {
		this(value, Factor.ONE);
	}

	/**
	 * コンストラクタ<br>
	 * @param value
	 * @param factor
	 */
	private FluxDensity(int value, Factor factor) {
		this.value = value;
		this.factor = factor;
	}

	/**
	 * 係数を持つことができるか判断する
	 */
	private void setFactor(Factor factor) {
		// Only the Jy id may take a prefix other than Factor.ONE; the check works because each
		// Factor constant is a single instance and equals here is reference identity.
		if (this.value == FluxDensity._Jy || factor.equals(Factor.ONE)) {
			this.factor = factor;
		} else {
			String msg = "factor should be 1 for the unit " + this;
			throw new UnsupportedOperationException(msg);
		}
	}

	/** 
	 * Return factor
	 * @return factor
	 */
	public Factor getFactor() {
		return this.factor;
	}

	/**
	 * 単位id取得<br>
	 */
	private int getValue() {
		return this.value;
	}

	/**
	 * 等号<br>
	 * @return this と 引数 unit の単位が等しいかtrue=equivalent, false=not equivalent
	 * @param unit 比較に用いる単位
	 */
	public boolean equivalent(Unit unit) {
		if (unit instanceof FluxDensity) {
			// Example: mJy.equivalent(Jy) is true because both ids are 0, even though their
			// factors are 1.E-3 and 1.
			if (this.value == ((FluxDensity)unit).getValue()) {
					return true;
			}
		}
		return false;
	}

	/**
	 * 単位の表示<br>
	 */
	public String toString() {
		StringBuffer sb=new StringBuffer();
		// Example: mJy prints "m" followed by "Jy"; unprefixed units get the empty prefix and
		// print as, say, "Jy".
		sb.append(this.factor.toString());
		sb.append(strValue[this.value]);
		return sb.toString();
	}
}
