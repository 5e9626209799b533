/*
 * Converts a number between wavelength, frequency, photon energy and wavenumber units by routing
 * every conversion through metres. The int overload of convert maps the value to metres with
 * meterValue and then to the target with meterValueOf. Prefixed lengths and angstroms go through
 * JScience Amount, while Hz, keV and cm^-1 use reciprocal formulas built on the constants at the
 * bottom. The Unit overload first turns each WaveLength into an int id plus a prefix-scaled value
 * with unit2id, and then delegates to the int overload.
 */
package jp.ac.calronor.jvo.infra.units;

import javax.measure.unit.NonSI;
import javax.measure.unit.SI;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

import org.jscience.physics.amount.Amount;

/**
 * 波長単位変換Convertor
 * <pre>
 * 対応単位
 * ・KEV  : keV(Factor:ONE Fixed)
 * ・HZ : Hz-h
 * ・M : meter
 * ・CM : centi meter
 * ・MM : milli meter
 * ・UM : micro meter
 * ・NM : nano meter
 * ・CM_1 : centi meter^-1
 * ・A : angstrom
 * </pre>
 */
public class WaveLengthUnitConverter {
	/**
	 * These are the ids for the int overload. unit2id never yields CM_1, so cm^-1 is reachable
	 * only by passing these ints directly, and any other int is rejected by meterValue or
	 * meterValueOf.
	 */
	public final static int KEV=0;
	public final static int HZ=1;
	public final static int M  =2;
	public final static int CM =3;
	public final static int MM =4;
	public final static int UM =5;
	public final static int NM =6;
	public final static int CM_1 =7;
	public final static int A =8;

	/**
	 * (static method)
	 * 与えられたfValueとfUnitで表される値を指定されたtUnitの値に変換する
	 * @param fValue 変換したい数値(Double)
	 * @param fUnit 変換したい元の数値の単位
	 * @param tUnit 変換したい単位
	 * @return 指定した値を指定したtUnitの値に変換した結果
	 * 
	 * @exception UnsupportedOperationException 指定された単位以外の単位を指定した場合
	 * @exception IllegalArgumentException 変換元の値に0を指定した場合
	 */
	public static double convert(final double fValue, final Unit fUnit, final Unit tUnit) throws UnsupportedOperationException{
		// The target is normalised from 1.0, so to.value is the size of one target unit in its
		// base id. It is 1.0 for metre and angstrom, because the id carries their prefix instead.
		ValueUnit from = unit2id(fValue, fUnit);
		ValueUnit to = unit2id(1.0, tUnit);

		// Dividing by to.value rescales the result from the base unit to the prefixed target. For
		// an eV target, to.value is f.getFactor()/1000, so a result in keV is divided into units
		// of that prefixed eV.
		return convert(from.value, from.unit, to.unit) / to.value;
	}

	/**
	 * 使用されるタイプ変換（値とunitの作成）
	 */
	private static class ValueUnit{
		private double value;
		private int unit;
		
		private ValueUnit(final double value, final int unit){
			this.value = value;
			this.unit = unit;
		}
	}
	
	/**
	 * 与えられたUnitのタイプ変換(WaveLengthUnitConverter専用) 
	 * @param value
	 * @param unit
	 * @return unit ID stored 
	 */
	private static ValueUnit unit2id(double value, final Unit unit) {
		int unitId = -1;
		Factor f = unit.getFactor(); 
		// equivalent ignores the factor, so cm, mm, um and nm all land here and the factor alone
		// picks the id. The value is left unscaled because meterValue applies the prefix for these
		// ids.
		if(unit.equivalent(WaveLength.m)){
			if(f.equals(Factor.ONE)){
				unitId = WaveLengthUnitConverter.M;
			}else if(f.equals(Factor.CENTI)){
				unitId = WaveLengthUnitConverter.CM; 
			}else if(f.equals(Factor.MILLI)){
				unitId = WaveLengthUnitConverter.MM;
			}else if(f.equals(Factor.MICRO)){
				unitId = WaveLengthUnitConverter.UM;
			}else if(f.equals(Factor.NANO)){
				unitId = WaveLengthUnitConverter.NM; 
			}else{
				String msg = "unsupported factor for meter: " + f.toString();
				throw new UnsupportedOperationException(msg);
			}
		}else if(unit.equivalent(WaveLength.A)){
			unitId = WaveLengthUnitConverter.A;
			if(!(f.equals(Factor.ONE))){
				String msg = "unsupported factor for Angustrom: " + f.toString();
				throw new UnsupportedOperationException(msg);
			}
		}else if(unit.equivalent(WaveLength.Hz)){
			// HZ has no prefixed ids, so the accepted prefixes are folded into the value, which
			// leaves it in plain hertz.
			unitId = WaveLengthUnitConverter.HZ;
			if(!(f.equals(Factor.ONE)) &&
				!(f.equals(Factor.KILO)) &&
				!(f.equals(Factor.MEGA)) &&
				!(f.equals(Factor.GIGA))){
				String msg = "unsupported factor for HZ: " + f.toString();
				throw new UnsupportedOperationException(msg);
			}
			value = value * f.getFactor();
		}else if(unit.equivalent(WaveLength.eV)){
			// Every accepted eV prefix maps to the single KEV id, so the value below is rescaled
			// into keV.
			unitId = WaveLengthUnitConverter.KEV;
			if(!(f.equals(Factor.ONE)) &&
				!(f.equals(Factor.KILO)) &&
				!(f.equals(Factor.MEGA)) &&
				!(f.equals(Factor.GIGA)) &&
				!(f.equals(Factor.TERA))){
				String msg = "unsupported factor for eV: " + f.toString();
				throw new UnsupportedOperationException(msg);
			}
			// eV単位の値をkeV単位に変換する
			value = value * f.getFactor() / 1000.0;
		}else{
			String msg = "unsupported unit: " + unit.toString();
			throw new UnsupportedOperationException(msg);
		}
		return new ValueUnit(value, unitId);
	}
	
	/**
	 * (static method)
	 * 与えられたfValueとfUnitで表される値を指定されたtUnitの値に変換する
	 * @param fValue 変換したい数値(Double)
	 * @param fUnit 変換したい元の数値の単位
	 * @param tUnit 変換したい単位
	 * @return 指定した値を指定したtUnitの値に変換した結果
	 * 
	 * @exception UnsupportedOperationException 指定された単位以外の単位を指定した場合
	 * @exception IllegalArgumentException 変換元の値に0を指定した場合
	 */
	public static double convert(double fValue, final int fUnit, final int tUnit) throws UnsupportedOperationException{
		// Every pair goes through metres, including a unit converted to itself. For example, -1 cm
		// becomes -0.01 m and then -1 cm again, and the zero checks of the reciprocal helpers
		// apply on either leg.
		fValue = meterValue(fValue, fUnit);
		return meterValueOf(fValue, tUnit);
	}
	
	/**
	 * value,unitで指定される値を全てMeter単位に変換する。
	 * @param value 変換元数値
	 * @param unit 変換元数値の単位
	 * @return 指定した値をMeter単位の値に変換した数値
	 * 
	 * @exception UnsupportedOperationException 未対応の単位を指定した場合
	 */
	private static double meterValue(final double value, final int unit) throws UnsupportedOperationException{
		// Linear units convert through JScience. HZ, KEV and CM_1 are reciprocal to length, so
		// they use the helpers below instead of a scale factor.
		switch(unit){
			case WaveLengthUnitConverter.M:
				return value;
			case WaveLengthUnitConverter.CM:
				return Amount.valueOf(value,SI.CENTI(SI.METER)).doubleValue(SI.METER);
			case WaveLengthUnitConverter.MM:
				return Amount.valueOf(value,SI.MILLI(SI.METER)).doubleValue(SI.METER);
			case WaveLengthUnitConverter.UM:
				return Amount.valueOf(value,SI.MICRO(SI.METER)).doubleValue(SI.METER);
			case WaveLengthUnitConverter.NM:
				return Amount.valueOf(value,SI.NANO(SI.METER)).doubleValue(SI.METER);
			case WaveLengthUnitConverter.A:
				return Amount.valueOf(value,NonSI.ANGSTROM).doubleValue(SI.METER);
			case WaveLengthUnitConverter.HZ:
				return convertHZToMeter(value);
			case WaveLengthUnitConverter.KEV:
				return convertKEVToMeter(value);
			case WaveLengthUnitConverter.CM_1:
				return convertCM_1ToMeter(value);
			default:
				JVOLogger.error("unit=[" + String.valueOf(unit) + "] is unsupported.");
				throw new UnsupportedOperationException("unit=[" + String.valueOf(unit) + "] is unsupported.");
		}
	}

	/**
	 * @param meterValue Meter単位で表された値
	 * @param unit 変換先の単位
	 * @exception UnsupportedOperationException 未対応の単位を指定した場合
	 * @return メーター値を指定した単位の値に変換した結果
	 * 
	 */
	private static double meterValueOf(final double meterValue, final int unit) throws UnsupportedOperationException{
		switch(unit){
			case WaveLengthUnitConverter.M:
				return meterValue;
			case WaveLengthUnitConverter.CM:
				return Amount.valueOf(meterValue,SI.METER).doubleValue(SI.CENTI(SI.METER));				
			case WaveLengthUnitConverter.MM:
				return Amount.valueOf(meterValue,SI.METER).doubleValue(SI.MILLI(SI.METER));
			case WaveLengthUnitConverter.UM:
				return Amount.valueOf(meterValue,SI.METER).doubleValue(SI.MICRO(SI.METER));
			case WaveLengthUnitConverter.NM:
				return Amount.valueOf(meterValue,SI.METER).doubleValue(SI.NANO(SI.METER));
			case WaveLengthUnitConverter.A:
				return Amount.valueOf(meterValue,SI.METER).doubleValue(NonSI.ANGSTROM);
			case WaveLengthUnitConverter.HZ:
				return convertMeterToHZ(meterValue);
			case WaveLengthUnitConverter.KEV:
				return convertMeterToKEV(meterValue);
			case WaveLengthUnitConverter.CM_1:
				return convertMeterToCM_1(meterValue);
			default:
				JVOLogger.error("unit=[" + String.valueOf(unit) + "] is unsupported.");
				throw new UnsupportedOperationException("unit=[" + String.valueOf(unit) + "] is unsupported.");
		}
	}
	
	/*************************** 波長長換算用Util ***********************************/
	private static final double J_PER_KEV = 1.60217653e-19;    // J/eV
	private static final double MPERJ_MM = 1.9864455003959036e-25;  //J*m
	private static final double MPERS = (2.99792458e8); //m/sec
	private static final double CM_1PERM = (1.0e-2); //m/cm
	
	/**
	 * Divides the J·m constant by the energy in joules, where keV×1000 gives eV and ×J_PER_KEV
	 * gives J. For 1 keV, 1.98645e-25 / 1.60218e-16 ≈ 1.23984e-9 m.
	 */
	private static double convertKEVToMeter(final double value)
	{
		// Zero is rejected explicitly because double division by zero returns Infinity instead of
		// throwing.
		if (value == 0) {
			JVOLogger.error("param is 0");
			throw new IllegalArgumentException("param is 0");
		}
		return ((MPERJ_MM)/(value*1000.0 * J_PER_KEV));
	}
	
	/**
	 * For example, 1e8 Hz gives 2.99792458e8 / 1e8 = 2.99792458 m.
	 */
	private static double convertHZToMeter(final double value)
	{
		if (value == 0) {
			JVOLogger.error("param is 0");
			throw new IllegalArgumentException("param is 0");
		}
		return MPERS / value;
	}
	
	private static double convertCM_1ToMeter(final double value)
	{
		return CM_1PERM / value;
	}

	/**
	 * Inverts convertKEVToMeter: the J·m constant over metres gives joules, J_PER_KEV turns joules
	 * into eV, and the last factor turns eV into keV. For 100 m the result is 1.23984e-8 eV, which
	 * is 1.23984e-11 keV.
	 */
	private static double convertMeterToKEV(final double meterValue)
	{
		if (meterValue == 0) {
			JVOLogger.error("param is 0");
			throw new IllegalArgumentException("param is 0");
		}

		final double ret = ((MPERJ_MM)/(meterValue * J_PER_KEV));
		return ret * (1.0 / 1000.0);
	}

	/**
	 * MPERS / x serves both directions because this reciprocal mapping is its own inverse; 1 m
	 * gives 299792458 Hz.
	 */
	private static double convertMeterToHZ(final double meterValue) {
		if (meterValue == 0) {
			JVOLogger.error("param is 0");
			throw new IllegalArgumentException("param is 0");
		}
		return MPERS / meterValue;
	}
	
	/**
	 * For 1 m the result is 0.01 / 1 = 0.01 cm^-1.
	 */
	private static double convertMeterToCM_1(final double meterValue)
	{
		if (meterValue == 0) {
			JVOLogger.error("param is 0");
			throw new IllegalArgumentException("param is 0");
		}
		return CM_1PERM / meterValue;
	}

}
