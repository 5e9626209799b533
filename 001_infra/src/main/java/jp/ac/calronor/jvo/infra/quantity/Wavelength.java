package jp.ac.calronor.jvo.infra.quantity;

import jp.ac.calronor.jvo.infra.units.UnitForWavelength;

/**
 * A wavelength, frequency or photon energy value paired with its unit.
 */
public class Wavelength{

	private UnitForWavelength unit;
	private double value;

	public Wavelength(double value, UnitForWavelength unit){
		this.value = value;
		this.unit = unit;
	}

	public UnitForWavelength getUnit(){
		return unit;
	}

	/**
	 * Only the value can change; the unit stays fixed. The new value is not converted, so the
	 * caller must pass it in the existing unit.
	 */
	public void setValue(double value){
		this.value = value;
	}

	public double getValue(){
		return value;
	}

	@Override
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append(value);
		sb.append("[").append(getUnit()).append("]");
		return sb.toString();
	}
}
