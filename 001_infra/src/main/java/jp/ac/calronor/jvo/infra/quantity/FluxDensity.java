package jp.ac.calronor.jvo.infra.quantity;

import jp.ac.calronor.jvo.infra.band.WavelengthBand;
import jp.ac.calronor.jvo.infra.units.UnitForFluxDensity;

/**
 * A flux density value paired with its unit. A band is stored only through the three-argument
 * constructor, so every factory except createIn_MagVega leaves it null.
 */
public class FluxDensity{

	private UnitForFluxDensity unit;
	private double value;
	private WavelengthBand band;

	/**
	 * Use MagAB. Return FluxDensity.
	 * @param mag Flux Density[MagAB, or else]
	 * @return Return Flux Density
	 */
	public static FluxDensity createIn_MagAB(double mag) {
		// No band is stored here, so the result does not record which band the AB magnitude refers
		// to.
		FluxDensity flux = new FluxDensity(mag, UnitForFluxDensity.MagAB);
		return flux;
	}

	/**
	 * Use MagVega. Return FluxDensity.
	 * @param mag Flux Density[MagVega, or else]
	 * @param band Wavelength band
	 * @return Return Flux Density
	 */
	public static FluxDensity createIn_MagVega(double mag, WavelengthBand band) {
		// This is the only factory that records a band; Vega magnitudes are kept together with the
		// band they were given for.
		FluxDensity flux = new FluxDensity(mag, UnitForFluxDensity.MagVega, band);
		return flux;
	}

	/**
	 * Use Jy. Return FluxDensity.
	 * @param flux Flux Density[Jy, or else]
	 * @return Return Flux Density
	 */
	public static FluxDensity createIn_Jy(double flux) {
		FluxDensity result =new FluxDensity(flux, UnitForFluxDensity.Jy);
		return result;
	}

	/**
	 * Use mJy. Return FluxDensity.
	 * @param flux Flux Density[mJy, or else]
	 * @return Return Flux Density
	 */
	public static FluxDensity createIn_mJy(double flux) {
		FluxDensity result =new FluxDensity(flux, UnitForFluxDensity.Jy_milli);
		return result;
	}

	/**
	 * Use μJy. Return FluxDensity.
	 * @param flux Flux Density[μJy, or else]
	 * @return Return Flux Density
	 */
	public static FluxDensity createIn_uJy(double flux) {
		FluxDensity result =new FluxDensity(flux, UnitForFluxDensity.Jy_micro);
		return result;
	}

	/**
	 * Use CGS_Hz. Return FluxDensity.
	 * @param flux Flux Density[CGS unit. CGS_Hz, or else]
	 * @return Return Flux Density
	 */
	public static FluxDensity createIn_CGS_Hz(double flux) {
		FluxDensity result =new FluxDensity(flux, UnitForFluxDensity.CGS_Hz);
		return result;
	}

	/**
	 * Use CGS_keV. Return FluxDensity.
	 * @param flux Flux Density[CGS unit. CGS_keV, or else]
	 * @return Return Flux Density
	 */
	public static FluxDensity createIn_CGS_keV(double flux) {
		FluxDensity result =new FluxDensity(flux, UnitForFluxDensity.CGS_keV);
		return result;
	}

	/**
	 * Use CGS_eV. Return FluxDensity.
	 * @param flux Flux Density[CGS unit. CGS_eV, or else]
	 * @return Return Flux Density
	 */
	public static FluxDensity createIn_CGS_eV(double flux) {
		FluxDensity result =new FluxDensity(flux, UnitForFluxDensity.CGS_eV);
		return result;
	}

	/**
	 * Use CGS_A. Return FluxDensity.
	 * @param flux Flux Density[CGS unit. CGS_A, or else]
	 * @return Return Flux Density
	 */
	public static FluxDensity createIn_CGS_A(double flux) {
		FluxDensity result =new FluxDensity(flux, UnitForFluxDensity.CGS_A);
		return result;
	}

	/**
	 * Use CGS_nm. Return FluxDensity.
	 * @param flux Flux Density[CGS unit. CGS_nm, or else]
	 * @return Return Flux Density
	 */
	public static FluxDensity createIn_CGS_nm(double flux) {
		FluxDensity result =new FluxDensity(flux, UnitForFluxDensity.CGS_nm);
		return result;
	}

	/**
	 * Leaves band null, so getBand and toString must cope with a missing band.
	 */
	public FluxDensity(double value, UnitForFluxDensity unit){
		this.value = value;
		this.unit = unit;
		this.band = null;
	}

	public FluxDensity(double value, UnitForFluxDensity unit, WavelengthBand band){
		this.value = value;
		this.unit = unit;
		this.band = band;
	}

	public UnitForFluxDensity getUnit(){
		return unit;
	}

	/**
	 * Only the value can change; unit and band stay fixed. The new value is not converted, so the
	 * caller must pass it in the existing unit.
	 */
	public void setValue(double value){
		this.value = value;
	}

	public double getValue(){
		return value;
	}

	public WavelengthBand getBand(){
		return band;
	}

	@Override
	public String toString(){
		// A null band is appended as the text "null", so a value of 3.5 with no band ends in
		// "@null".
		StringBuffer sb = new StringBuffer();
		sb.append(value);
		sb.append("[").append(getUnit()).append("]");
		sb.append("@").append(getBand());
		return sb.toString();
	}
}
