/*
 * Maps flux-density unit names in text to thirteen fixed constants, whose ids are public so
 * callers can branch on getId. A static map, filled once at class load, resolves exact spellings
 * through getUnit, while toString prints the name stored in strValue at the constant's id.
 * Prefixed Jy and Jy/beam units get their own ids rather than a separate factor.
 */
package jp.ac.calronor.jvo.infra.units;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility class for UnitConverter.
 *
 */
public class UnitForFluxDensity {
	/**
	 * Indexed by id, so entry order must follow the id constants 0 to 12.
	 */
	private static String[] strValue = { "Jy", "mJy", "uJy", "Mag(AB)", "Mag(Vega)", "erg/s/cm2/Hz", "erg/s/cm2/keV",
			"erg/s/cm2/eV", "erg/s/cm2/A", "erg/s/cm2/nm", "Jy/beam", "mJy/beam", "uJy/beam" };
	public static final int _Jy = 0;
	public static final int _Jy_milli = 1; //Jy * 1.0e-3
	public static final int _Jy_micro = 2; //Jy * 1.0e-6
	public static final int _MAG_AB = 3;
	public static final int _MAG_VEGA = 4;
	public static final int _CGS_Hz = 5; //erg/s/cm2/Hz
	public static final int _CGS_keV = 6; //erg/s/cm2/keV
	public static final int _CGS_eV = 7; //erg/s/cm2/eV
	public static final int _CGS_A = 8; //erg/s/cm2/Angstrom
	public static final int _CGS_nm = 9; //erg/s/cm2/nm
	public static final int _JyPerBeam = 10; //Jy/beam
	public static final int _JyPerBeam_milli = 11; //Jy/beam * 1.0e-3
	public static final int _JyPerBeam_micro = 12; //Jy/beam * 1.0e-6

	public static final UnitForFluxDensity Jy = new UnitForFluxDensity(_Jy);
	public static final UnitForFluxDensity Jy_milli = new UnitForFluxDensity(_Jy_milli);
	public static final UnitForFluxDensity Jy_micro = new UnitForFluxDensity(_Jy_micro);
	public static final UnitForFluxDensity MagAB = new UnitForFluxDensity(_MAG_AB);
	public static final UnitForFluxDensity MagVega = new UnitForFluxDensity(_MAG_VEGA);
	public static final UnitForFluxDensity CGS_Hz = new UnitForFluxDensity(_CGS_Hz);
	public static final UnitForFluxDensity CGS_keV = new UnitForFluxDensity(_CGS_keV);
	public static final UnitForFluxDensity CGS_eV = new UnitForFluxDensity(_CGS_eV);
	public static final UnitForFluxDensity CGS_A = new UnitForFluxDensity(_CGS_A);
	public static final UnitForFluxDensity CGS_nm = new UnitForFluxDensity(_CGS_nm);
	public static final UnitForFluxDensity JyPerBeam = new UnitForFluxDensity(_JyPerBeam);
	public static final UnitForFluxDensity JyPerBeam_milli = new UnitForFluxDensity(_JyPerBeam_milli);
	public static final UnitForFluxDensity JyPerBeam_micro = new UnitForFluxDensity(_JyPerBeam_micro);

	/**
	 * Keys match exactly and case-sensitively, so each accepted spelling has its own entry;
	 * getUnit returns null for any other string, including null, as HashMap.get does for an absent
	 * key.
	 */
	private static final Map<String, UnitForFluxDensity> unitMap = new HashMap<String, UnitForFluxDensity>();
	static {
		unitMap.put("Jy", UnitForFluxDensity.Jy);
		unitMap.put("mJy", UnitForFluxDensity.Jy_milli);
		unitMap.put("uJy", UnitForFluxDensity.Jy_micro);
		unitMap.put("Mag", UnitForFluxDensity.MagAB); //For Mag Data. To process same as Mag_AB.
		unitMap.put("Mag_AB", UnitForFluxDensity.MagAB);
		unitMap.put("Mag_Vega", UnitForFluxDensity.MagVega);
		unitMap.put("erg/s/cm2/Hz", UnitForFluxDensity.CGS_Hz);
		unitMap.put("erg/s/cm2/keV", UnitForFluxDensity.CGS_keV);
		unitMap.put("erg/s/cm2/eV", UnitForFluxDensity.CGS_eV);
		unitMap.put("erg/s/cm2/A", UnitForFluxDensity.CGS_A);
		unitMap.put("erg/s/cm2/nm", UnitForFluxDensity.CGS_nm);
		// Several capitalisations of the beam units are accepted, and only the ones listed here
		// resolve.
		unitMap.put("Jy/beam", UnitForFluxDensity.JyPerBeam);
		unitMap.put("Jy/BEAM", UnitForFluxDensity.JyPerBeam);
		unitMap.put("Jy/Beam", UnitForFluxDensity.JyPerBeam);
		unitMap.put("JY/BEAM", UnitForFluxDensity.JyPerBeam);
		unitMap.put("mJy/beam", UnitForFluxDensity.JyPerBeam_milli);
		unitMap.put("mJy/BEAM", UnitForFluxDensity.JyPerBeam_milli);
		unitMap.put("mJy/Beam", UnitForFluxDensity.JyPerBeam_milli);
		unitMap.put("uJy/beam", UnitForFluxDensity.JyPerBeam_micro);
		unitMap.put("uJy/BEAM", UnitForFluxDensity.JyPerBeam_micro);
		unitMap.put("uJy/Beam", UnitForFluxDensity.JyPerBeam_micro);
	}

	private int value;

	/**
	 * Constructor for UnitForFluxDensity class.
	 * 
	 * @param value
	 */
	private UnitForFluxDensity(int value) {
		this.value = value;
	}

	/**
	 * Returns null when the text is not a key; UnitUtilities.getUnitForFluxDensity offers a
	 * case-insensitive lookup that throws instead.
	 */
	public static UnitForFluxDensity getUnit(String unit) {
		return unitMap.get(unit);
	}

	public int getId() {
		return this.value;
	}

	/**
	 * The printed name is not always a map key: MagAB prints as "Mag(AB)" while the map holds
	 * "Mag" and "Mag_AB", so toString output cannot always be passed back to getUnit.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(strValue[this.value]);
		return sb.toString();
	}
}
