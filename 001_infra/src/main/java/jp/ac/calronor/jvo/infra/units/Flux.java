/*
 * Represents a flux unit in one of two systems, each a shared constant whose id selects its
 * printed name in strValue. An instance can also carry a wavelength range with its own unit, which
 * the getters convert to a requested unit through WaveLengthUnitConverter. Its scale factor stays
 * at Factor.ONE, and equivalent compares only the system id.
 */
package jp.ac.calronor.jvo.infra.units;

public class Flux extends Unit {

	private static String[] strValue = { "erg/s/cm2", "J/s/m2"};
	
	private static final int _CGS = 0;// erg/s/cm2
	private static final int _MKS = 1;// J/s/m2

	public static final Flux CGS = new Flux(_CGS);
	public static final Flux MKS = new Flux(_MKS);

	private int value;
	/**
	 * NaN with a null unit unless the four-argument constructor supplies a range; both public
	 * constants use the one-argument constructor, so for them the getters pass NaN and null to the
	 * converter.
	 */
	private double waveLengthMin = Double.NaN;
	private double waveLengthMax = Double.NaN;
	private Unit waveLengthUnit = null;
	/**
	 * Never reassigned in this class, so getFactor returns Factor.ONE for every instance.
	 */
	private Factor factor = Factor.ONE;

	private Flux(int value) {
		this.value = value;
	}

	private Flux(int value, double waveLengthMin, double waveLengthMax, Unit waveLengthUnit) {
		this.value = value;
		this.waveLengthMin = waveLengthMin;
		this.waveLengthMax = waveLengthMax;
		this.waveLengthUnit = waveLengthUnit;
	}

	public double getWaveLengthMin(Unit unit) {
		return WaveLengthUnitConverter.convert(this.waveLengthMin, this.waveLengthUnit, unit);
	}

	public double getWaveLengthMax(Unit unit) {
		return WaveLengthUnitConverter.convert(this.waveLengthMax, this.waveLengthUnit, unit);
	}

	public Factor getFactor() {
		return this.factor;
	}

	private int getValue() {
		return this.value;
	}

	/**
	 * Compares ids only, so a non-Flux unit is never equivalent and the two constants are never
	 * equivalent to each other.
	 */
	@Override
	public boolean equivalent(Unit unit) {
		if (unit instanceof Flux) {
			if (this.value == ((Flux) unit).getValue()) {
				return true;
			}
		}
		return false;
	}

	public String toString() {
		return strValue[this.value];
	}

}
