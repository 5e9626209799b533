/*
 * Converts flux values between flux-density units, using JY as the pivot: jyValue turns the source
 * into JY and jyValueOf turns JY into the target. The overloads taking Unit objects first map each
 * Unit through unit2id to an integer id plus a pre-scaled value, call the integer overloads, then
 * divide by the target's scale. Extra inputs ride along in fixed slots: a band id for Vega MAG,
 * energy bounds for ERG_per_CM2_per_S, and a wavelength, carried in the eneLow slot, for the per-Å
 * and per-nm units. Shorter overloads fill unused slots with -1.
 */
package jp.ac.calronor.jvo.infra.units;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

public class EnergyUnitConverter {
	
	/**
	 * Unit ids 0 to 7 select the branch in jyValue and jyValueOf. They stay apart from the band
	 * ids starting at 100, which travel in a separate parameter.
	 */
	public static final int JY     = 0;
	public static final int MJY    = 1;
	public static final int UJY    = 2;
	public static final int ERG_per_CM2_per_S = 3;
	public static final int MAG_AB = 4;
	public static final int MAG    = 5;
	/**
	 * Band ids passed as bandNameForVegaMag. convertMAGToJY and convertJYToMAG switch on them, and
	 * -1 means no band.
	 */
	public static final int U      = 100;
	public static final int B      = 101;
	public static final int V      = 102;
	public static final int Rc     = 103;
	public static final int Ic     = 104;
	public static final int J      = 105;
	public static final int H      = 106;
	public static final int Ks      = 107;
	public static final int ERG_per_CM2_per_S_per_A = 6;
	public static final int ERG_per_CM2_per_S_per_NM = 7;

	/**
	 * The target is mapped with value 1.0, so to.value holds only the target's scale, and the
	 * result is divided by it. For example, a CGS_PER_FREQ target gives to.value = 1.0/1.0E-23 =
	 * 1.0E23, so 1 JY comes back as 1.0E-23. The band name matters only when either side is MAG.
	 */
	public static double convert(final double fValue, final Unit fUnit, final Unit tUnit, final String bandName) 
		throws UnsupportedOperationException {
		final ValueUnit from = unit2id(fValue, fUnit);
		final ValueUnit to = unit2id(1.0, tUnit);
		JVOLogger.debug("fUnit = " + fUnit);
		JVOLogger.debug("tUnit = " + tUnit);
		JVOLogger.debug("fValue = " + fValue);
		JVOLogger.debug("from.unit = " + from.unit);
		JVOLogger.debug("to.unit = " + to.unit);
		JVOLogger.debug("to.value = " + to.value);
		JVOLogger.debug("bandName = " + bandName);
		return convert(from.value, from.unit, to.unit, bandName) / to.value;
	}


	/**
	 * Without a band, a MagVega source or target reaches convertMAGToJY or convertJYToMAG with
	 * band -1 and ends in IllegalArgumentException.
	 */
	public static double convert(final double fValue, final Unit fUnit, final Unit tUnit) 
		throws UnsupportedOperationException {
		final ValueUnit from = unit2id(fValue, fUnit);
		final ValueUnit to = unit2id(1.0, tUnit);
		JVOLogger.debug("fUnit = " + fUnit);
		JVOLogger.debug("tUnit = " + tUnit);
		JVOLogger.debug("fValue = " + fValue);
		JVOLogger.debug("from.unit = " + from.unit);
		JVOLogger.debug("to.unit = " + to.unit);
		JVOLogger.debug("to.value = " + to.value);

		return convert(from.value, from.unit, to.unit) / to.value;
	}

	/**
	 * Holds the result of unit2id: the value already rescaled for the unit, and an id the integer
	 * overloads understand.
	 */
	private static class ValueUnit {
		private double value;
		private int unit;
		private ValueUnit(double value, int unit) {
			this.value = value;
			this.unit = unit;
		}
	}

	/**
	 * Maps a Unit to an id and folds any unit-specific scale into value. The Jy family is picked
	 * by the Factor prefix. Every other branch requires Factor.ONE and otherwise throws
	 * UnsupportedOperationException.
	 */
	private static ValueUnit unit2id(double value, Unit unit) {
		int unitId = -1;

		Factor f = unit.getFactor();
		if(unit.equivalent(FluxDensity.Jy)) {
			// CENTI, MILLI and NANO multiply the value by the factor and report JY. MICRO keeps
			// the value unscaled and reports UJY, so jyValue later divides it by 1000000.
			if(f.equals(Factor.ONE)) {
				unitId = JY;
			} else if(f.equals(Factor.CENTI)) {
				unitId = JY;
				value = value * f.getFactor();
			} else if(f.equals(Factor.MILLI)) {
				unitId = JY;
				value = value * f.getFactor();
			} else if(f.equals(Factor.MICRO)) {
				unitId = UJY;
			} else if(f.equals(Factor.NANO)) {
				unitId = JY;
				value = value * f.getFactor();
			} else {
				final String msg = "unsupported factor for meter: " + f.toString(); 
				throw new UnsupportedOperationException(msg);
			} 
		} else if(unit.equals(FluxDensity.MagAB)) {
			unitId = MAG_AB;			
			if(! f.equals(Factor.ONE)) {
				final String msg = "unsupported factor for Mag(AB): " + f.toString(); 
				throw new UnsupportedOperationException(msg);
			}
		} else if(unit.equals(FluxDensity.MagVega)) {
			unitId = MAG;			
			if(! f.equals(Factor.ONE)) {
				final String msg = "unsupported factor for Mag(Vega): " + f.toString(); 
				throw new UnsupportedOperationException(msg);
			}
		} else if(unit.equals(FluxDensity.CGS_PER_FREQ)) {
			unitId = JY;
			if(! f.equals(Factor.ONE)) {
				final String msg = "unsupported factor for flux density in CGS : " + f.toString(); 
				throw new UnsupportedOperationException(msg);
			}
			// Dividing by 1.0E-23 turns erg/cm2/s/Hz into JY; for example, 2.0E-23 becomes 2.0.
			value = value / 1.0E-23;
		} else if(unit.equals(FluxDensity.CGS_PER_keV)) {
			unitId = JY;			
			if(! f.equals(Factor.ONE)) {
				final String msg = "unsupported factor for flux density in CGS : " + f.toString();
				throw new UnsupportedOperationException(msg);
			}
			// A per-keV density becomes per-Hz when multiplied by dE/dν = h. Here h is Planck's
			// constant in J·s divided by the elementary charge (J per eV) and by 1000 (eV per
			// keV). The final /1.0E-23 then gives JY.
			value = value * 6.62606896E-34 / 1.60217653E-19 / 1000.0 / 1.0E-23;
		} else if(unit.equals(FluxDensity.CGS_PER_eV)) {
			unitId = JY;			
			if (!f.equals(Factor.ONE)) {
				final String msg = "unsupported factor for flux density in CGS : " + f.toString();
				throw new UnsupportedOperationException(msg);
			}
			// Same as the keV case but without the /1000, since the energy is already in eV.
			value = value * 6.62606896E-34 / 1.60217653E-19 / 1.0E-23;
		} else if(unit.equals(FluxDensity.CGS_PER_A)) {
			// Per-wavelength ids keep the raw value. The wavelength needed to reach JY comes later
			// through the lambda overload.
			unitId = ERG_per_CM2_per_S_per_A;			
			if(! f.equals(Factor.ONE)) {
				final String msg = "unsupported factor for CGS_PER_A: " + f.toString(); 
				throw new UnsupportedOperationException(msg);
			}
		} else if(unit.equals(FluxDensity.CGS_PER_nm)) {
			unitId = ERG_per_CM2_per_S_per_NM;			
			if(! f.equals(Factor.ONE)) {
				final String msg = "unsupported factor for CGS_PER_nm: " + f.toString(); 
				throw new UnsupportedOperationException(msg);
			}
		} else {
			final String msg = "unsupported flux density unit : " + unit.toString();
			throw new UnsupportedOperationException(msg);
		}
		return new ValueUnit(value, unitId);
	}

	/**
	 * This method does not work for the conversion related to ERG (per Å and per nm as well) or Vega MAG.
	 */
	public static double convert(double fValue, int fUnit, int tUnit) throws UnsupportedOperationException {
		// Band and energies are passed as -1 here, so the rejected units would get no meaningful
		// inputs. MAG passes this check but then fails for band -1.
		if(fUnit == ERG_per_CM2_per_S || tUnit == ERG_per_CM2_per_S
				|| fUnit == ERG_per_CM2_per_S_per_A || fUnit == ERG_per_CM2_per_S_per_NM) {
			final String msg = "flux expressed in erg/cm2/s cannot be converted this method.";
			throw new UnsupportedOperationException(msg);
		}
		// The source becomes JY first and then the target; for example, 2500 MJY becomes 2.5 JY,
		// which becomes 2500000 UJY.
		fValue = jyValue(fValue, fUnit);
		return jyValueOf(fValue, tUnit);
	}

	public static double convert(double fValue, int fUnit, int tUnit, String bandNameForVegaMag) throws UnsupportedOperationException {
		// Names are matched case-sensitively, and "K" maps to the Ks band id. Null or any other
		// string falls into the else branch.
		if("U".equals(bandNameForVegaMag)) {
			return convert(fValue, fUnit, tUnit, U);
		} else if("B".equals(bandNameForVegaMag)) {
			return convert(fValue, fUnit, tUnit, B);
		} else if("V".equals(bandNameForVegaMag)) {
			return convert(fValue, fUnit, tUnit, V);
		} else if("Rc".equals(bandNameForVegaMag)) {
			return convert(fValue, fUnit, tUnit, Rc);
		} else if("Ic".equals(bandNameForVegaMag)) {
			return convert(fValue, fUnit, tUnit, Ic);
		} else if("J".equals(bandNameForVegaMag)) {
			return convert(fValue, fUnit, tUnit, J);
		} else if("H".equals(bandNameForVegaMag)) {
			return convert(fValue, fUnit, tUnit, H);
		} else if("K".equals(bandNameForVegaMag)) {
			return convert(fValue, fUnit, tUnit, Ks);
		} else {
            StringBuffer sb = new StringBuffer();
			sb.append("unsupprted band name for converting mag_vega: " + bandNameForVegaMag);
			sb.append(". supprted band names are: B, V, Rc, Ic, J, H, and K.");
			throw new UnsupportedOperationException(sb.toString());
		}
	}

	/**
	 * This method does not work for the conversion related to ERG (per Å and per nm as well).
	 */
	public static double convert(double fValue, int fUnit, int tUnit, int bandNameForVegaMag)
		throws UnsupportedOperationException {
		// Same gate as the three-argument form. Here the band id reaches both directions, so a
		// Vega magnitude can be read or written.
		if(fUnit == ERG_per_CM2_per_S || tUnit == ERG_per_CM2_per_S
				|| fUnit == ERG_per_CM2_per_S_per_A || fUnit == ERG_per_CM2_per_S_per_NM) {
			final String msg = "flux expressed in erg/cm2/s cannot be converted this method.";
			throw new UnsupportedOperationException(msg);
		}
		fValue = jyValue(fValue, fUnit, bandNameForVegaMag);
		return jyValueOf(fValue, tUnit, bandNameForVegaMag);
	}

	/**
	 * This method handles conversion from or to ERG/CM2/S. But, this method does not work for the conversion from/to ERG/CM2/S/A.
	 */
	public static double convert(double fValue, int fUnit, int tUnit, double eneLow, double eneUpp)
		throws UnsupportedOperationException {
		// eneLow and eneUpp let ERG_per_CM2_per_S be spread over, or integrated across, the band's
		// frequency width. Vega MAG is refused because no band id is carried.
		if(fUnit == MAG || tUnit == MAG) {
			final String msg = "Vega magnitude cannot be converted this method.";
			throw new UnsupportedOperationException(msg);
		}
		fValue = jyValue(fValue, fUnit, eneLow, eneUpp);
		return jyValueOf(fValue, tUnit, eneLow, eneUpp);
	}

	public static double convert(double fValue, int fUnit, int tUnit, int bandName, double eneLow, double eneUpp)
		throws UnsupportedOperationException {
		// All extras are passed through without an upfront check, so unsupported ids are caught
		// only by the default branches of the switches.
		fValue = jyValue(fValue, fUnit, bandName, eneLow, eneUpp);
		return jyValueOf(fValue, tUnit, bandName, eneLow, eneUpp);
	}

	/**
	 * This method only works for conversion from ERG/CM2/S/A or ERG/CM2/S/NM to JY. 
	 */
	public static double convert(double fValue, int fUnit, int tUnit, double lambda) throws UnsupportedOperationException {
		// Only a JY target is accepted. The wavelength later travels in the eneLow slot, where
		// jyValue reads it back as lambda.
		if(tUnit != JY) {
			final String msg = "flux expressed by this notation cannot be converted this method.";
			throw new UnsupportedOperationException(msg);
		}
		if((fUnit == ERG_per_CM2_per_S_per_A) || (fUnit == ERG_per_CM2_per_S_per_NM)) {
			return jyValue(fValue, fUnit, lambda);
		} else {
			final String msg = "flux expressed by this notation cannot be converted this method.";
			throw new UnsupportedOperationException(msg);
		}
	}

	/**
	 * These wrappers fill unused slots with -1. The slots are read only by the cases that need
	 * them.
	 */
	private static double jyValue(double value, int unit) throws UnsupportedOperationException {
		return jyValue(value, unit, -1, -1, -1);
	}

	private static double jyValueOf(double jyValue, int unit) throws UnsupportedOperationException {
		return jyValueOf(jyValue, unit, -1, -1, -1);
	}

	private static double jyValue(double value, int unit, int bandNameForVegaMag) throws UnsupportedOperationException {
		return jyValue(value, unit, bandNameForVegaMag, -1, -1);
	}

	private static double jyValueOf(double jyValue, int unit, int bandNameForVegaMag) throws UnsupportedOperationException {
		return jyValueOf(jyValue, unit, bandNameForVegaMag, -1, -1);
	}

	private static double jyValue(double value, int unit, double eneLow, double eneUpp)
		throws UnsupportedOperationException {
		return jyValue(value, unit, -1, eneLow, eneUpp);
	}

	private static double jyValueOf(double jyValue, int unit, double eneLow, double eneUpp)
		throws UnsupportedOperationException {
		return jyValueOf(jyValue, unit, -1, eneLow, eneUpp);
	}

	private static double jyValue(double value, int unit, double lambda)
		throws UnsupportedOperationException {
		return jyValue(value, unit, -1, lambda, -1);
	}

	/**
	 * Dispatches on the source id to a JY result, and each case reads only the extras it needs.
	 */
	private static double jyValue(double value, int unit, int bandNameForVegaMag, double eneLow, double eneUpp)
		throws UnsupportedOperationException {
		double lambda;

		switch(unit) {
		case JY:
			return value;
		case MJY:
			return convertMJYToJY(value);
		case UJY:
			return convertUJYToJY(value);
		case ERG_per_CM2_per_S:
			return convertERG_per_CM2_per_SToJY(value, eneLow, eneUpp);
		case MAG_AB:
			return convertMAG_ABToJY(value);
		case MAG:
			return convertMAGToJY(value, bandNameForVegaMag);
		case ERG_per_CM2_per_S_per_A:
			// eneLow carries the wavelength for the per-wavelength units
			lambda = eneLow;
			return convertERG_per_CM2_per_S_per_AToJY(value, lambda);
		case ERG_per_CM2_per_S_per_NM:
			lambda = eneLow;
			return convertERG_per_CM2_per_S_per_NMToJY(value, lambda);
		default:
			JVOLogger.error("unit=[" + String.valueOf(unit) + "] is unsupported.");
			throw new UnsupportedOperationException("unit=[" + String.valueOf(unit) + "] is unsupported.");
		}
	}

	/**
	 * Inverse dispatch from JY. There are no per-wavelength cases, so those ids as a target fall
	 * into default and throw.
	 */
	private static double jyValueOf(double jyValue, int unit, int bandNameForVegaMag, double eneLow, double eneUpp)
		throws UnsupportedOperationException {
		switch(unit) {
		case JY:
			return jyValue;
		case MJY:
			return convertJYToMJY(jyValue);
		case UJY:
			return convertJYToUJY(jyValue);
		case ERG_per_CM2_per_S:
			return convertJYToERG_per_CM2_per_S(jyValue, eneLow, eneUpp);
		case MAG_AB:
			return convertJYToMAG_AB(jyValue);
		case MAG:
			return convertJYToMAG(jyValue, bandNameForVegaMag);
		default:
			JVOLogger.error("unit=[" + String.valueOf(unit) + "] is unsupported.");
			throw new UnsupportedOperationException("unit=[" + String.valueOf(unit) + "] is unsupported.");
		}
	}

	private static double convertMJYToJY(double value) {
		// MJY is treated as 1/1000 of JY here, and convertJYToMJY multiplies by the same 1000.
		return value / 1000.0;
	}

	private static double convertUJYToJY(double value) {
		return value / 1000000.0;
	}

	private static double convertERG_per_CM2_per_SToJY(double value, double eneLow,
							    double eneUpp) {
		// Keeps the bandwidth positive; equal bounds would divide by zero below.
		if(eneUpp <= eneLow) {
			throw new IllegalArgumentException("eneUpp must be greater than eneLow");
		}
		int kev = 0;
		int hz = 1;
		// Ids 0 and 1 are passed to WaveLengthUnitConverter as keV and Hz, turning each energy
		// bound into a frequency.
		double fLow = 
			WaveLengthUnitConverter.convert(eneLow, kev, hz);
		double fUpp =
			WaveLengthUnitConverter.convert(eneUpp, kev, hz);
		double df = fUpp - fLow;
		// The band-integrated flux divided by the bandwidth in Hz gives a mean density in
		// erg/cm2/s/Hz, and /1.0E-23 turns that into JY.
		return value / df / 1.0E-23;
	}

	private static double convertMAG_ABToJY(double value) {
		// At m = 0 this gives 10^(-48.6/2.5) ≈ 3.63E-20 erg/cm2/s/Hz, which is about 3631 JY.
		return Math.pow(10.0, -(value + 48.6) / 2.5) / 1.0E-23;
	}

	private static double convertMAGToJY(double value, int bandName) {
		final double v = value;
		// Each case scales by the band's zero-magnitude flux. Optical bands give it in
		// erg/cm2/s/Hz and multiply by 1E23 to reach JY, while J, H and Ks give it directly in JY.
		// For example, V at m = 5 gives 0.01 * 3.68E-20 * 1E23 = 36.8 JY.
		switch(bandName) {
		case U:
			return Math.pow(10.0, -v / 2.5) * 1.86E-20 * 1E23;
		case B:
			return Math.pow(10.0, -v / 2.5) * 4.18E-20 * 1E23;
		case V :
			return Math.pow(10.0, -v / 2.5) * 3.68E-20 * 1E23;
		case Rc :
			return Math.pow(10.0, -v / 2.5) * 3.10E-20 * 1E23;
		case Ic :
			return Math.pow(10.0, -v / 2.5) * 2.46E-20 * 1E23;
		case J :
			return Math.pow(10.0, -v / 2.5) * 1630.0;
		case H :
			return Math.pow(10.0, -v / 2.5) * 1050.0;
		case Ks :
			return Math.pow(10.0, -v / 2.5) * 667.0;
		default :
			throw new IllegalArgumentException("unsupported conversion: bandName id = " + bandName);
		}
	}

	private static double convertERG_per_CM2_per_S_per_AToJY(double value, double lambda) {
		// Converts flux per unit wavelength to flux per unit frequency in the form value * lambda²
		// / 299.792458, then /1.0E-23 gives JY.
		return (value / 299.792458 * lambda * lambda) / 1.0E-23;
	}

	private static double convertERG_per_CM2_per_S_per_NMToJY(double value, double lambda) {
		// Same as the per-Å form with an extra /10, which rescales a per-nm density to per-Å.
		return (value / 299.792458 * lambda * lambda / 10.0) / 1.0E-23;
	}

	private static double convertJYToMJY(double jyValue) {
		return jyValue * 1000.0;
	}

	private static double convertJYToUJY(double jyValue) {
		return jyValue * 1000000.0;
	}

	private static double convertJYToERG_per_CM2_per_S(double jyValue, double eneLow,
							   double eneUpp) {
		if(eneUpp <= eneLow) {
			throw new IllegalArgumentException("eneUpp must be greater than eneLow");
		}
		int kev = 0;
		int hz = 1;
		double fLow = 
			WaveLengthUnitConverter.convert(eneLow, kev, hz);
		double fUpp =
			WaveLengthUnitConverter.convert(eneUpp, kev, hz);
		// Inverse of convertERG_per_CM2_per_SToJY: JY becomes erg/cm2/s/Hz through 1.0E-23 and is
		// then multiplied by the bandwidth in Hz.
		return jyValue * (fUpp - fLow) * 1.0E-23;
	}

	private static double convertJYToMAG_AB(double jyValue) {
		// The base-10 log is taken as ln(x)/ln(10), so 3631 JY gives about 0. An input of 0 JY
		// gives positive infinity, and a negative input gives NaN.
		return -2.5 * Math.log(jyValue * 1.0E-23) / Math.log(10.0) - 48.6;	
	}

	private static double convertJYToMAG(double jyValue, final int bandName) {
		// Inverse of convertMAGToJY. Optical cases convert JY to erg/cm2/s/Hz and divide by the
		// same zero-magnitude flux, while near-infrared cases divide JY directly. For example,
		// 36.8 JY in V gives -2.5 * log10(0.01) = 5.
		switch(bandName) {
		case U:
			return -2.5 * Math.log((jyValue * 1.0E-23) / 1.86E-20) / Math.log(10.0);
		case B:
			return -2.5 * Math.log((jyValue * 1.0E-23) / 4.18E-20) / Math.log(10.0);			
		case V :
			return -2.5 * Math.log((jyValue * 1.0E-23) / 3.68E-20) / Math.log(10.0);
		case Rc :
			return -2.5 * Math.log((jyValue * 1.0E-23) / 3.10E-20) / Math.log(10.0);
		case Ic :
			return -2.5 * Math.log((jyValue * 1.0E-23) / 2.46E-20) / Math.log(10.0);
		case J :
			return -2.5 * Math.log((jyValue) / 1630) / Math.log(10.0);
		case H :
			return -2.5 * Math.log((jyValue) / 1050) / Math.log(10.0);
		case Ks :
			return -2.5 * Math.log((jyValue) / 667) / Math.log(10.0);
		default:
			throw new IllegalArgumentException("unsupported conversion: " + bandName);
		}
	}

}
