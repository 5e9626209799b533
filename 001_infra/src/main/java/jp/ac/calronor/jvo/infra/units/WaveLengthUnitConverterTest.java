/*
 * Exercises the int overload of WaveLengthUnitConverter.convert. It covers each unit converted to
 * or from metres, several cross-unit pairs that pass through metres, a negative value, and the
 * error paths. Expected values follow from the reciprocal formulas and the JScience scale factors,
 * rounded by the shared formatter. The failure tests check both exception types:
 * UnsupportedOperationException for ids outside 0 to 8, and IllegalArgumentException for zero
 * reaching a reciprocal helper.
 */
package jp.ac.calronor.jvo.infra.units;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import junit.framework.TestCase;

/**
 * Each test formats the result with the static df, parses it back and compares string forms, so
 * values only match to the pattern's fraction digits. applyPattern persists across tests, so each
 * test sets its own pattern before formatting.
 */
public class WaveLengthUnitConverterTest extends TestCase {

	/** for result comparison */
	private static DecimalFormat df =
		(DecimalFormat)NumberFormat.getPercentInstance(Locale.JAPAN);
	/**
	 * @see junit.framework.TestCase#setUp()
	 */
	public void setUp() {
	}

	/**
	 * @see junit.framework.TestCase#tearDown()
	 */
	public void tearDown() {}
	
	/**
	 * 1 keV gives 1.239841875e-9 m. Fifteen fraction digits round that to 0.000000001239842, which
	 * parses back as 1.239842E-9.
	 */
	public void test_KEV_to_M(){
		double fValue = 1.0;
		
		int fUnit = WaveLengthUnitConverter.KEV;
		int tUnit = WaveLengthUnitConverter.M;
		
		double tValue =
			WaveLengthUnitConverter.convert(fValue, fUnit, tUnit);
		
		double ret = 1.239842E-9;
		// None of the patterns used here contains a percent sign or a grouping separator, so
		// values format as plain digits with '.' under Locale.JAPAN, which Double.parseDouble can
		// read back.
		df.applyPattern("#.###############");
		assertEquals(String.valueOf(Double.parseDouble(
				df.format(tValue))),	String.valueOf(ret));
	}

	/**
	 * 1e8 Hz gives 2.99792458 m, which #.## formats as "3" and parses as 3.0.
	 */
	public void test_HZ_to_M(){
		double fValue = 1.0e8;
		
		int fUnit = WaveLengthUnitConverter.HZ;
		int tUnit = WaveLengthUnitConverter.M;
		
		double tValue =
			WaveLengthUnitConverter.convert(fValue, fUnit, tUnit);
		
		double ret = 3.0;
		df.applyPattern("#.##");
		assertEquals(String.valueOf(Double.parseDouble(
				df.format(tValue))),	String.valueOf(ret));
	}
	
	/**
	 * M needs no scaling on either leg, so 10.1 comes back unchanged.
	 */
	public void test_M_to_M(){
		double fValue = 10.1;
		
		int fUnit = WaveLengthUnitConverter.M;
		int tUnit = WaveLengthUnitConverter.M;
		
		double tValue =
			WaveLengthUnitConverter.convert(fValue, fUnit, tUnit);
		
		double ret = fValue;
		df.applyPattern("#.#");
		assertEquals(String.valueOf(Double.parseDouble(
				df.format(tValue))),	String.valueOf(ret));
	}
	
	public void test_CM_to_M(){
		double fValue = 1000.0;
		
		int fUnit = WaveLengthUnitConverter.CM;
		int tUnit = WaveLengthUnitConverter.M;
		
		double tValue =
			WaveLengthUnitConverter.convert(fValue, fUnit, tUnit);
		
		// 10 m formats as "10" under #.#, and parses as 10.0.
		double ret = 10.0;
		df.applyPattern("#.#");
		assertEquals(String.valueOf(Double.parseDouble(
				df.format(tValue))),	String.valueOf(ret));
	}

	public void test_MM_to_M(){
		double fValue = 1000.0;
		
		int fUnit = WaveLengthUnitConverter.MM;
		int tUnit = WaveLengthUnitConverter.M;
		
		double tValue =
			WaveLengthUnitConverter.convert(fValue, fUnit, tUnit);
		
		double ret = 1.0;
		df.applyPattern("#.#");
		assertEquals(String.valueOf(Double.parseDouble(
				df.format(tValue))),	String.valueOf(ret));
	}

	public void test_UM_to_M(){
		double fValue = 1.0e6;
		
		int fUnit = WaveLengthUnitConverter.UM;
		int tUnit = WaveLengthUnitConverter.M;
		
		double tValue =
			WaveLengthUnitConverter.convert(fValue, fUnit, tUnit);
		
		double ret = 1.0;
		df.applyPattern("#.#");
		assertEquals(String.valueOf(Double.parseDouble(
				df.format(tValue))),	String.valueOf(ret));
	}

	public void test_NM_to_M(){
		double fValue = 1.0e9;
		
		int fUnit = WaveLengthUnitConverter.NM;
		int tUnit = WaveLengthUnitConverter.M;
		
		double tValue =
			WaveLengthUnitConverter.convert(fValue, fUnit, tUnit);
		
		double ret = 1.0;
		df.applyPattern("#.#");
		assertEquals(String.valueOf(Double.parseDouble(
				df.format(tValue))),	String.valueOf(ret));
	}

	/**
	 * 1 cm^-1 gives 0.01 / 1 = 0.01 m through convertCM_1ToMeter.
	 */
	public void test_CM_1_to_M(){
		double fValue = 1.0;
		
		int fUnit = WaveLengthUnitConverter.CM_1;
		int tUnit = WaveLengthUnitConverter.M;
		
		double tValue =
			WaveLengthUnitConverter.convert(fValue, fUnit, tUnit);
		
		double ret = 0.01;
		df.applyPattern("#.##");
		assertEquals(String.valueOf(Double.parseDouble(
				df.format(tValue))),	String.valueOf(ret));
	}

	/**
	 * 1e10 angstroms is 1 m; JScience applies the 1e-10 scale.
	 */
	public void test_A_to_M(){
		double fValue = 1.0e10;
		
		int fUnit = WaveLengthUnitConverter.A;
		int tUnit = WaveLengthUnitConverter.M;
		
		double tValue =
			WaveLengthUnitConverter.convert(fValue, fUnit, tUnit);
		
		double ret = 1.0;
		df.applyPattern("#.#");
		assertEquals(String.valueOf(Double.parseDouble(
				df.format(tValue))),	String.valueOf(ret));
	}

	/**
	 * 100 m gives 1.23984e-11 keV. Fourteen fraction digits round that to 0.0000000000124, which
	 * parses as 1.24E-11.
	 */
	public void test_M_to_KEV(){
		double fValue = 100.0;
		
		int fUnit = WaveLengthUnitConverter.M;
		int tUnit = WaveLengthUnitConverter.KEV;
		
		double tValue =
			WaveLengthUnitConverter.convert(fValue, fUnit, tUnit);
		
		double ret = 1.24E-11;
		df.applyPattern("#.##############");
		assertEquals(String.valueOf(Double.parseDouble(
				df.format(tValue))),	String.valueOf(ret));
	}
	
	/**
	 * Both sides become "2.99792458E8" under String.valueOf once they pass through the same
	 * format.
	 */
	public void test_M_to_HZ(){
		double fValue = 1.0;
		
		int fUnit = WaveLengthUnitConverter.M;
		int tUnit = WaveLengthUnitConverter.HZ;

		double tValue =
			WaveLengthUnitConverter.convert(fValue, fUnit, tUnit);
		
		double ret = 299792458.0;
		df.applyPattern("#.###########");
		// 期待値も同じ書式を通して比較する
		assertEquals(String.valueOf(Double.parseDouble(
				df.format(tValue))),	String.valueOf(Double.parseDouble(df.format(ret))));
	}

	public void test_M_to_CM(){
		double fValue = 10.0;
		
		int fUnit = WaveLengthUnitConverter.M;
		int tUnit = WaveLengthUnitConverter.CM;
		
		double tValue =
			WaveLengthUnitConverter.convert(fValue, fUnit, tUnit);
		
		double ret = 1000.0;
		df.applyPattern("#.#");
		assertEquals(String.valueOf(Double.parseDouble(
				df.format(tValue))),	String.valueOf(ret));
	}

	public void test_M_to_MM(){
		double fValue = 5.0;
		
		int fUnit = WaveLengthUnitConverter.M;
		int tUnit = WaveLengthUnitConverter.MM;
		
		double tValue =
			WaveLengthUnitConverter.convert(fValue, fUnit, tUnit);
		
		double ret = 5000.0;
		df.applyPattern("#.#");
		assertEquals(String.valueOf(Double.parseDouble(
				df.format(tValue))),	String.valueOf(ret));
	}

	public void test_M_to_UM(){
		double fValue = 2.0;
		
		int fUnit = WaveLengthUnitConverter.M;
		int tUnit = WaveLengthUnitConverter.UM;
		
		double tValue =
			WaveLengthUnitConverter.convert(fValue, fUnit, tUnit);
		
		// String.valueOf prints 2000000.0 in plain form because it is below 1e7, and the tValue
		// side prints the same way.
		double ret = 2000000.0;
		df.applyPattern("#.########");
		assertEquals(String.valueOf(Double.parseDouble(
				df.format(tValue))),	String.valueOf(ret));
	}

	public void test_M_to_NM(){
		double fValue = 11.1;
		
		int fUnit = WaveLengthUnitConverter.M;
		int tUnit = WaveLengthUnitConverter.NM;
		
		double tValue =
			WaveLengthUnitConverter.convert(fValue, fUnit, tUnit);
		
		// 11.1 m is 1.11e10 nm, and String.valueOf gives "1.11E10". Two fraction digits absorb any
		// binary rounding error before the parse.
		double ret = 1.11e10;
		df.applyPattern("#.##");
		assertEquals(String.valueOf(Double.parseDouble(
				df.format(tValue))),	String.valueOf(ret));
	}

	public void test_M_to_CM_1(){
		double fValue = 1.0;
		
		int fUnit = WaveLengthUnitConverter.M;
		int tUnit = WaveLengthUnitConverter.CM_1;
		
		double tValue =
			WaveLengthUnitConverter.convert(fValue, fUnit, tUnit);
		
		// 1 m gives 0.01 / 1 = 0.01 cm^-1.
		double ret = 0.01;
		df.applyPattern("#.##");
		assertEquals(String.valueOf(Double.parseDouble(
				df.format(tValue))),	String.valueOf(ret));
	}

	public void test_M_to_A(){
		double fValue = 1.0;
		
		int fUnit = WaveLengthUnitConverter.M;
		int tUnit = WaveLengthUnitConverter.A;
		
		double tValue =
			WaveLengthUnitConverter.convert(fValue, fUnit, tUnit);
		
		double ret = 1.0e10;
		df.applyPattern("#.#");
		assertEquals(String.valueOf(Double.parseDouble(
				df.format(tValue))),	String.valueOf(ret));
	}
	
	/**
	 * 1e-9 keV goes to about 1.23984 m, then 2.99792458e8 / 1.23984 gives about 241798951.94 Hz.
	 */
	public void test_KEV_to_HZ(){
		double fValue = 1.0e-9;
		
		int fUnit = WaveLengthUnitConverter.KEV;
		int tUnit = WaveLengthUnitConverter.HZ;
		
		double tValue =
			WaveLengthUnitConverter.convert(fValue, fUnit, tUnit);
		
		double ret = 241798951.94;
		df.applyPattern("#.##");
		assertEquals(String.valueOf(Double.parseDouble(
				df.format(tValue))),	String.valueOf(ret));
	}


	/**
	 * 1e8 Hz is 2.99792458 m, which is 2997924.58 µm.
	 */
	public void test_Hz_to_UM(){
		double fValue = 1.0e8;
		
		int fUnit = WaveLengthUnitConverter.HZ;
		int tUnit = WaveLengthUnitConverter.UM;
		
		double tValue =
			WaveLengthUnitConverter.convert(fValue, fUnit, tUnit);
		
		double ret = 2997924.58;
		df.applyPattern("#.##");
		assertEquals(String.valueOf(Double.parseDouble(
				df.format(tValue))),	String.valueOf(ret));
	}

	/**
	 * 2.99792458 m is 29979245800 angstroms, which String.valueOf prints as "2.99792458E10" on
	 * both sides.
	 */
	public void test_Hz_to_A(){
		double fValue = 1.0e8;
		
		int fUnit = WaveLengthUnitConverter.HZ;
		int tUnit = WaveLengthUnitConverter.A;
		
		double tValue =
			WaveLengthUnitConverter.convert(fValue, fUnit, tUnit);
		
		double ret = 29979245800.0;
		df.applyPattern("#.#");
		assertEquals(String.valueOf(Double.parseDouble(
				df.format(tValue))),	String.valueOf(ret));
	}
	
	/**
	 * 5 cm goes to 0.05 m and then to 50000 µm.
	 */
	public void test_CM_to_UM(){
		double fValue = 5.0;
		
		int fUnit = WaveLengthUnitConverter.CM;
		int tUnit = WaveLengthUnitConverter.UM;
		
		double tValue =
			WaveLengthUnitConverter.convert(fValue, fUnit, tUnit);
		
		double ret = 50000.0;
		df.applyPattern("#.#");
		assertEquals(String.valueOf(Double.parseDouble(
				df.format(tValue))),	String.valueOf(ret));
	}

	/**
	 * 1 angstrom is 1e-10 m, which gives about 12398.4 eV, or 12.3984 keV. #.## formats that as
	 * "12.4", matching String.valueOf(12.40).
	 */
	public void test_A_to_KEV(){
		double fValue = 1.0;
		
		int fUnit = WaveLengthUnitConverter.A;
		int tUnit = WaveLengthUnitConverter.KEV;
		
		double tValue =
			WaveLengthUnitConverter.convert(fValue, fUnit, tUnit);
		
		double ret = 12.40;
		df.applyPattern("#.##");
		assertEquals(String.valueOf(Double.parseDouble(
				df.format(tValue))),	String.valueOf(ret));
	}

	/**
	 * The linear units have no sign check, so -1 cm goes through -0.01 m and back to -1 cm.
	 */
	public void test_CM_to_CM(){
		double fValue = -1.0;
		
		int fUnit = WaveLengthUnitConverter.CM;
		int tUnit = WaveLengthUnitConverter.CM;
		
		double tValue =
			WaveLengthUnitConverter.convert(fValue, fUnit, tUnit);
		
		double ret = -1.0;
		df.applyPattern("#.#");
		assertEquals(String.valueOf(Double.parseDouble(
				df.format(tValue))),	String.valueOf(ret));
	}
	
	//例外入力チェック　
	public void test_illegal_param1() {
		// 9 is outside the ids 0 to 8, so meterValue throws in its default branch before the zero
		// value matters.
		double fValue = 0.0;
		
		int fUnit = 9;
		int tUnit = WaveLengthUnitConverter.M;
		
		try{
			WaveLengthUnitConverter.convert(fValue, fUnit, tUnit);
			fail();
		}catch(UnsupportedOperationException e){
			// fail() throws an AssertionFailedError, which this handler does not catch, so the
			// test fails if convert returns normally.
			assertTrue(true);
		}
	}
	
	public void test_illegal_param2() {
		// meterValue(0, M) returns 0 without a zero check, so the exception comes from the default
		// branch of meterValueOf.
		double fValue = 0.0;
		
		int fUnit = WaveLengthUnitConverter.M;
		int tUnit = -1;
		
		try{
			WaveLengthUnitConverter.convert(fValue, fUnit, tUnit);
			fail();
		}catch(UnsupportedOperationException e){
			assertTrue(true);
		}
	}

	// 変換元の値に0を指定した場合
	   public void test_illegal_param3() {
			// convertKEVToMeter rejects the zero on the way into metres.
			double fValue = 0.0;
			
			int fUnit = WaveLengthUnitConverter.KEV;
			int tUnit = WaveLengthUnitConverter.M;
			
			try{
				WaveLengthUnitConverter.convert(fValue, fUnit, tUnit);
				fail();
			}catch(IllegalArgumentException e){
				assertTrue(true);
			}
		}
	   public void test_illegal_param4() {
			// convertHZToMeter rejects the zero on the way into metres.
			double fValue = 0.0;
			
			int fUnit = WaveLengthUnitConverter.HZ;
			int tUnit = WaveLengthUnitConverter.M;
			
			try{
				WaveLengthUnitConverter.convert(fValue, fUnit, tUnit);
				fail();
			}catch(IllegalArgumentException e){
				assertTrue(true);
			}
		}

	// 変換先の単位への変換で0を指定した場合
	   public void test_illegal_param5() {
			// The M leg passes 0 through, and convertMeterToKEV then rejects it.
			double fValue = 0.0;
			
			int fUnit = WaveLengthUnitConverter.M;
			int tUnit = WaveLengthUnitConverter.KEV;
			
			try{
				WaveLengthUnitConverter.convert(fValue, fUnit, tUnit);
				fail();
			}catch(IllegalArgumentException e){
				assertTrue(true);
			}
		}
	   public void test_illegal_param6() {
			// The M leg passes 0 through, and convertMeterToHZ then rejects it.
			double fValue = 0.0;
			
			int fUnit = WaveLengthUnitConverter.M;
			int tUnit = WaveLengthUnitConverter.HZ;
			
			try{
				WaveLengthUnitConverter.convert(fValue, fUnit, tUnit);
				fail();
			}catch(IllegalArgumentException e){
				assertTrue(true);
			}
		}
	   public void test_illegal_param7() {
			// The M leg passes 0 through, and convertMeterToCM_1 then rejects it.
			double fValue = 0.0;
			
			int fUnit = WaveLengthUnitConverter.M;
			int tUnit = WaveLengthUnitConverter.CM_1;
			
			try{
				WaveLengthUnitConverter.convert(fValue, fUnit, tUnit);
				fail();
			}catch(IllegalArgumentException e){
				assertTrue(true);
			}
		}
}
