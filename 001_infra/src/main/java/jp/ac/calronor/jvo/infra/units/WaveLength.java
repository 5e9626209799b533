/*
 * Defines a fixed set of wavelength, frequency and energy units as shared constants, each pairing
 * a base-quantity index (angstrom, metre, hertz or electronvolt) with a power-of-ten Factor.
 * WaveLengthUnitConverter tells the bases apart with equivalent, which compares only the index,
 * and reads the prefix separately through getFactor.
 */
package jp.ac.calronor.jvo.infra.units;

/**
 * 波長単位
 * 
 *
 */
public class WaveLength extends Unit {
	
	/**
	 * Indexed by the value field, so the order here must match the _A, _m, _Hz and _eV indices
	 * below.
	 */
	private static String[] strValue = {"A", "m", "Hz", "eV"};  
	
	private static final int _A = 0;
	private static final int _m = 1;
	private static final int _Hz = 2;
	private static final int _eV = 3;

	
	/**
	 * The constructors are private, so these constants are the only WaveLength instances.
	 */
	public final static WaveLength A = new WaveLength(WaveLength._A);

	public final static WaveLength m = new WaveLength(WaveLength._m);
	/**
	 * cm through um share the metre index and differ only in their Factor.
	 */
	public final static WaveLength cm = new WaveLength(WaveLength._m, Factor.CENTI);
	public final static WaveLength mm = new WaveLength(WaveLength._m, Factor.MILLI);
	public final static WaveLength nm = new WaveLength(WaveLength._m, Factor.NANO);
	public final static WaveLength um = new WaveLength(WaveLength._m, Factor.MICRO);


	public final static WaveLength Hz = new WaveLength(WaveLength._Hz);
	public final static WaveLength kHz = new WaveLength(WaveLength._Hz, Factor.KILO);
	public final static WaveLength MHz = new WaveLength(WaveLength._Hz, Factor.MEGA);
	public final static WaveLength GHz = new WaveLength(WaveLength._Hz, Factor.GIGA);

	public final static WaveLength eV = new WaveLength(WaveLength._eV);
	public final static WaveLength keV = new WaveLength(WaveLength._eV, Factor.KILO);
	public final static WaveLength MeV = new WaveLength(WaveLength._eV, Factor.MEGA);	

	
	private int value; 
	private Factor factor;

	/**
	 * コンストラクタ
	 * @param value 値
	 */
	private WaveLength(final int value){
		this(value, Factor.ONE);
	}
	
	/**
	 * コンストラクタ
	 * @param value 値
	 * @param factor Factor(10のn乗の乗数)
	 */
	private WaveLength(final int value, final Factor factor){
		this.value = value;
		this.factor = factor;
	}

	/**
	 * Factorを設定する
	 * @param factor Factor(10のn乗の乗数)
	 */
	public void setFactor(Factor factor) {
		// The instances are the shared static constants above, so changing the factor here changes
		// it for every holder of that constant.
		this.factor = factor;
	}
	
	/**
	 * @see jp.ac.calronor.jvo.infra.units.Unit#getFactor()
	 */
	public Factor getFactor() {
		return this.factor;
	}
	
	/**
	 * @return value
	 */
	private int getValue(){
		return this.value;
	}
	
	/**
	 * @see jp.ac.calronor.jvo.infra.units.Unit#equivalent(jp.ac.calronor.jvo.infra.units.Unit)
	 */
	public boolean equivalent(final Unit unit) {
		// Only the base index is compared, so WaveLength.nm.equivalent(WaveLength.m) is true and
		// the prefix is ignored. A null argument or a non-WaveLength argument fails the instanceof
		// test and gives false.
		if((unit instanceof WaveLength) && (value == ((WaveLength)unit).getValue())){
			return true;
		}
		return false;
	}
	
	/**
	 * @return 単位の種類
	 */
	public String toString(){
		// Returns only the base symbol, for example "m" for nm, because the factor is not
		// included.
		return strValue[this.value];
	}
}
