/*
 * Turns unit strings into UnitForWavelength or UnitForFluxDensity constants by trying
 * case-insensitive comparisons in a fixed order. Unlike the getUnit lookups on those classes,
 * which return null for an unknown key, these methods log an error and throw
 * UnsupportedOperationException.
 */
package jp.ac.calronor.jvo.infra.units;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

public class UnitUtilities {

	/**
	 * Convert unit string for wavelength to 'UnitForWavelength' value.
	 * 
	 * @param strUnit
	 *            unit for wavelength.
	 * @return UnitForWavelength value.
	 */
	public static UnitForWavelength getUnitForWavelength(String strUnit) {
		UnitForWavelength unit = null;
		// equalsIgnoreCase returns false for null, so a null strUnit falls through every branch to
		// the exception.
		if ("A".equalsIgnoreCase(strUnit)) {
			unit = UnitForWavelength.L_A;
		} else if ("nm".equalsIgnoreCase(strUnit)) {
			unit = UnitForWavelength.L_nm;
		} else if ("um".equalsIgnoreCase(strUnit)) {
			unit = UnitForWavelength.L_um;
		} else if ("mm".equalsIgnoreCase(strUnit)) {
			unit = UnitForWavelength.L_mm;
		} else if ("m".equalsIgnoreCase(strUnit)) {
			unit = UnitForWavelength.L_m;
		} else if ("Hz".equalsIgnoreCase(strUnit)) {
			unit = UnitForWavelength.F_Hz;
		} else if ("kHz".equalsIgnoreCase(strUnit)) {
			unit = UnitForWavelength.F_kHz;
		} else if ("MHz".equalsIgnoreCase(strUnit)) {
			unit = UnitForWavelength.F_MHz;
		} else if ("GHz".equalsIgnoreCase(strUnit)) {
			unit = UnitForWavelength.F_GHz;
		} else if ("eV".equalsIgnoreCase(strUnit)) {
			unit = UnitForWavelength.E_eV;
		} else if ("keV".equalsIgnoreCase(strUnit)) {
			unit = UnitForWavelength.E_keV;
		} else if ("MeV".equalsIgnoreCase(strUnit)) {
			unit = UnitForWavelength.E_MeV;
		} else {
			JVOLogger.error("unit=[" + strUnit + "] is unsupported.");
			throw new UnsupportedOperationException("unit=[" + strUnit + "] is unsupported.");
		}
		return unit;
	}

	/**
	 * Convert unit string for flux density to 'UnitForFluxDensity' value.
	 * 
	 * @param strUnit
	 *            unit for flux density.
	 * @return UnitForFluxDensity value
	 */
	public static UnitForFluxDensity getUnitForFluxDensity(String strUnit) {
		UnitForFluxDensity unit = null;
		// "mag" and "mag_AB" both give MagAB, so plain magnitudes are treated as AB, as the "Mag"
		// key in UnitForFluxDensity also does.
		if ("mag".equalsIgnoreCase(strUnit)) {
			unit = UnitForFluxDensity.MagAB;
		} else if ("Jy".equalsIgnoreCase(strUnit)) {
			unit = UnitForFluxDensity.Jy;
		} else if ("mJy".equalsIgnoreCase(strUnit)) {
			unit = UnitForFluxDensity.Jy_milli;
		} else if ("uJy".equalsIgnoreCase(strUnit)) {
			unit = UnitForFluxDensity.Jy_micro;
		} else if ("erg/s/cm2/Hz".equalsIgnoreCase(strUnit)) {
			unit = UnitForFluxDensity.CGS_Hz;
		} else if ("erg/s/cm2/eV".equalsIgnoreCase(strUnit)) {
			unit = UnitForFluxDensity.CGS_eV;
		} else if ("erg/s/cm2/keV".equalsIgnoreCase(strUnit)) {
			unit = UnitForFluxDensity.CGS_keV;
		} else if ("erg/s/cm2/A".equalsIgnoreCase(strUnit)) {
			unit = UnitForFluxDensity.CGS_A;
		} else if ("erg/s/cm2/nm".equalsIgnoreCase(strUnit)) {
			unit = UnitForFluxDensity.CGS_nm;
		} else if ("mag_AB".equalsIgnoreCase(strUnit)) {
			unit = UnitForFluxDensity.MagAB;
		} else if ("mag_VEGA".equalsIgnoreCase(strUnit)) {
			unit = UnitForFluxDensity.MagVega;
		} else {
			JVOLogger.error("unit=[" + strUnit + "] is unsupported.");
			throw new UnsupportedOperationException("unit=[" + strUnit + "] is unsupported.");
		}
		return unit;
	}
}
