/*
 * Names the spectral-axis units as sixteen fixed constants whose public ids group them: 0 to 5 are
 * lengths, 6 to 10 frequencies and 11 to 15 energies. A static map filled at class load resolves
 * exact unit strings through getUnit. toString prints the name stored in strValue at the
 * constant's id.
 */
package jp.ac.calronor.jvo.infra.units;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility class for UnitConverter.
 *
 */
public class UnitForWavelength {
	/**
	 * The trailing comma adds no element, leaving sixteen names indexed by ids 0 to 15 in the same
	 * order as the id constants.
	 */
	private static String[] strValue = { "A", "nm", "um", "mm", "cm", "m", "Hz", "kHz", "MHz", "GHz", "THz", "eV",
			"keV", "MeV", "GeV", "TeV", };

	public static final int _L_A = 0; // Angstrom
	public static final int _L_nm = 1; // nanometer
	public static final int _L_um = 2; // micrometer
	public static final int _L_mm = 3; // millimeter
	public static final int _L_cm = 4; // centimeter
	public static final int _L_m = 5; // meter
	public static final int _F_Hz = 6; // Hz
	public static final int _F_kHz = 7; // kHz
	public static final int _F_MHz = 8; // MHz
	public static final int _F_GHz = 9; // GHz
	public static final int _F_THz = 10; // THz
	public static final int _E_eV = 11; // eV
	public static final int _E_keV = 12; // keV
	public static final int _E_MeV = 13; // MeV
	public static final int _E_GeV = 14; // GeV
	public static final int _E_TeV = 15; // TeV

	public static final UnitForWavelength L_A = new UnitForWavelength(_L_A);
	public static final UnitForWavelength L_nm = new UnitForWavelength(_L_nm);
	public static final UnitForWavelength L_um = new UnitForWavelength(_L_um);
	public static final UnitForWavelength L_mm = new UnitForWavelength(_L_mm);
	public static final UnitForWavelength L_cm = new UnitForWavelength(_L_cm);
	public static final UnitForWavelength L_m = new UnitForWavelength(_L_m);
	public static final UnitForWavelength F_Hz = new UnitForWavelength(_F_Hz);
	public static final UnitForWavelength F_kHz = new UnitForWavelength(_F_kHz);
	public static final UnitForWavelength F_MHz = new UnitForWavelength(_F_MHz);
	public static final UnitForWavelength F_GHz = new UnitForWavelength(_F_GHz);
	public static final UnitForWavelength F_THz = new UnitForWavelength(_F_THz);
	public static final UnitForWavelength E_eV = new UnitForWavelength(_E_eV);
	public static final UnitForWavelength E_keV = new UnitForWavelength(_E_keV);
	public static final UnitForWavelength E_MeV = new UnitForWavelength(_E_MeV);
	public static final UnitForWavelength E_GeV = new UnitForWavelength(_E_GeV);
	public static final UnitForWavelength E_TeV = new UnitForWavelength(_E_TeV);

	/**
	 * Keys are exact and case-sensitive: frequency units accept both "Hz" and "HZ" endings, while
	 * lengths and energies accept only the spelling shown, so "NM" or "kev" resolve to null.
	 */
	private static final Map<String, UnitForWavelength> unitMap = new HashMap<String, UnitForWavelength>();
	static {
		unitMap.put("m", L_m);
		unitMap.put("A", L_A);
		unitMap.put("nm", L_nm);
		unitMap.put("um", L_um);
		unitMap.put("mm", L_mm);
		unitMap.put("cm", L_cm);
		unitMap.put("Hz", F_Hz);
		unitMap.put("HZ", F_Hz);
		unitMap.put("kHz", F_kHz);
		unitMap.put("kHZ", F_kHz);
		unitMap.put("MHz", F_MHz);
		unitMap.put("MHZ", F_MHz);
		unitMap.put("GHz", F_GHz);
		unitMap.put("GHZ", F_GHz);
		unitMap.put("THz", F_THz);
		unitMap.put("THZ", F_THz);
		unitMap.put("eV", E_eV);
		unitMap.put("keV", E_keV);
		unitMap.put("MeV", E_MeV);
		unitMap.put("GeV", E_GeV);
		unitMap.put("TeV", E_TeV);
	}

	private int value;

	/**
	 * Constructor for UnitForWavelength class.
	 * 
	 * @param value
	 */
	private UnitForWavelength(int value) {
		this.value = value;
	}

	/**
	 * Returns null for any string that is not a key.
	 */
	public static UnitForWavelength getUnit(String unit) {
		return unitMap.get(unit);
	}

	public int getId() {
		return this.value;
	}

	/**
	 * Every name in strValue is also a key in unitMap, so the output of toString resolves back to
	 * the same constant through getUnit.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(strValue[this.value]);
		return sb.toString();
	}
}
