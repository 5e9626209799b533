/*
 * Checks EnergyUnitConverter.convert against expected values for integer unit ids 0 to 2, for ids
 * 6 and 7 with an extra lambda argument, and for the FluxDensity per-keV and per-eV constants; it
 * also checks that id 8 is rejected. Each test converts a value and rounds the result with the
 * shared formatter df to the decimals its pattern allows. It then parses that text back to a
 * double and compares the string forms, so a test passes when the values agree at that precision.
 * The formatter is static and shared, so each test applies its own pattern just before formatting.
 */
package jp.ac.calronor.jvo.infra.units;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import junit.framework.TestCase;

public class EnergyUnitConverterTest extends TestCase {

	/**
	 * Created as a percent format, but applyPattern with a pattern lacking a percent sign resets
	 * the multiplier to 1, so once a test sets its pattern the output is the plain number rounded
	 * to that pattern's decimals; the Japanese locale uses a dot as decimal separator, which
	 * Double.parseDouble needs.
	 */
	private static DecimalFormat df = (DecimalFormat) NumberFormat.getPercentInstance(Locale.JAPAN);

	public void setUp() {// do nothing.
	}

	public void tearDown() {// do nothing.
	}

	public void test_JY_to_JY() {
		double fValue = 100.0;
		int fUnit = 0;
		int tUnit = 0;
		// Identical source and target ids are expected to leave the value unchanged.
		double tValue = EnergyUnitConverter.convert(fValue, fUnit, tUnit);
		double ret = 100.0;
		df.applyPattern("#.##");
		// Example: 100.0 formats as "100", parses back to 100.0 and prints "100.0", matching
		// String.valueOf(100.0).
		assertEquals(String.valueOf(Double.parseDouble(df.format(tValue))), String.valueOf(ret));
	}

	public void test_JY_to_MJY() {
		double fValue = 59.05;
		int fUnit = 0;
		int tUnit = 1;
		double tValue = EnergyUnitConverter.convert(fValue, fUnit, tUnit);
		// With id 1 as target the expected result is 1000 times the input: 59.05 becomes 59050.0.
		double ret = 59050.0;
		df.applyPattern("#.##");
		assertEquals(String.valueOf(Double.parseDouble(df.format(tValue))), String.valueOf(ret));
	}

	public void test_JY_to_UJY() {
		double fValue = 0.5;
		int fUnit = 0;
		int tUnit = 2;
		double tValue = EnergyUnitConverter.convert(fValue, fUnit, tUnit);
		// Target id 2 expects a factor of one million: 0.5 becomes 500000.0.
		double ret = 500000.0;
		df.applyPattern("#.##");
		assertEquals(String.valueOf(Double.parseDouble(df.format(tValue))), String.valueOf(ret));
	}

	public void test_MJY_to_JY() {
		double fValue = 1.23;
		int fUnit = 1;
		int tUnit = 0;
		double tValue = EnergyUnitConverter.convert(fValue, fUnit, tUnit);
		double ret = 0.00123;
		// 0.00123 needs six decimal places; "#.##" would round it to 0 and the comparison would
		// fail.
		df.applyPattern("#.######");
		assertEquals(String.valueOf(Double.parseDouble(df.format(tValue))), String.valueOf(ret));
	}

	public void test_MJY_to_MJY() {
		double fValue = 11.23;
		int fUnit = 1;
		int tUnit = 1;
		double tValue = EnergyUnitConverter.convert(fValue, fUnit, tUnit);
		double ret = 11.23;
		df.applyPattern("#.##");
		assertEquals(String.valueOf(Double.parseDouble(df.format(tValue))), String.valueOf(ret));
	}

	public void test_MJY_to_UJY() {
		double fValue = 1.23;
		int fUnit = 1;
		int tUnit = 2;
		double tValue = EnergyUnitConverter.convert(fValue, fUnit, tUnit);
		// From id 1 to id 2 the expected ratio is again 1000: 1.23 becomes 1230.0.
		double ret = 1230.0;
		df.applyPattern("#.##");
		assertEquals(String.valueOf(Double.parseDouble(df.format(tValue))), String.valueOf(ret));
	}

	public void test_UJY_to_JY() {
		// Built as 1.23 times one million, so dividing by one million gives back 1.23 after
		// rounding to two decimals.
		double fValue = 1.23 * 1000000;
		int fUnit = 2;
		int tUnit = 0;
		double tValue = EnergyUnitConverter.convert(fValue, fUnit, tUnit);
		double ret = 1.23;
		df.applyPattern("#.##");
		assertEquals(String.valueOf(Double.parseDouble(df.format(tValue))), String.valueOf(ret));
	}

	public void test_UJY_to_MJY() {
		double fValue = 0.53;
		int fUnit = 2;
		int tUnit = 1;
		double tValue = EnergyUnitConverter.convert(fValue, fUnit, tUnit);
		double ret = 0.00053;
		// 0.53 divided by 1000 is 0.00053, which needs five decimal places to survive the
		// rounding.
		df.applyPattern("#.#####");
		assertEquals(String.valueOf(Double.parseDouble(df.format(tValue))), String.valueOf(ret));
	}

	public void test_UJY_to_UJY() {
		double fValue = 0.12;
		int fUnit = 2;
		int tUnit = 2;
		double tValue = EnergyUnitConverter.convert(fValue, fUnit, tUnit);
		double ret = 0.12;
		df.applyPattern("#.##");
		assertEquals(String.valueOf(Double.parseDouble(df.format(tValue))), String.valueOf(ret));
	}

	public void test_ERG_per_CM2_per_S_per_A_to_JY() {
		double fValue = 2.99792458e-21;
		double lambda = 0.9;
		int fUnit = 6;
		int tUnit = 0;
		// This overload takes the wavelength as a fourth argument; the expected 0.81 equals lambda
		// squared for lambda 0.9.
		double tValue = EnergyUnitConverter.convert(fValue, fUnit, tUnit, lambda);
		double ret = 0.81;
		df.applyPattern("#.##");
		assertEquals(String.valueOf(Double.parseDouble(df.format(tValue))), String.valueOf(ret));
	}

	public void test_ERG_per_CM2_per_S_per_NM_to_JY() {
		double fValue = 2.99792458e-21;
		double lambda = 6.0;
		int fUnit = 7;
		int tUnit = 0;
		double tValue = EnergyUnitConverter.convert(fValue, fUnit, tUnit, lambda);
		// With id 7 and lambda 6.0 the expected 3.6 is lambda squared divided by ten, 36 / 10.
		double ret = 3.6;
		df.applyPattern("#.##");
		assertEquals(String.valueOf(Double.parseDouble(df.format(tValue))), String.valueOf(ret));
	}

	public void test_ERG_per_CM2_per_S_per_keV_to_JY() {
		double fValue = 1.5192661357255364e-05;
		Unit fUnit = FluxDensity.CGS_PER_keV;
		Unit tUnit = FluxDensity.Jy;
		// This overload takes Unit objects rather than integer ids.
		double tValue = EnergyUnitConverter.convert(fValue, fUnit, tUnit);
		double ret = 6.28;
		df.applyPattern("#.##");
		assertEquals(String.valueOf(Double.parseDouble(df.format(tValue))), String.valueOf(ret));
	}

	public void test_ERG_per_CM2_per_S_per_eV_to_JY() {
		// This per-eV input is the per-keV input divided by 1000, and both cases expect 6.28 Jy.
		double fValue = 1.5192661357255363e-08;
		Unit fUnit = FluxDensity.CGS_PER_eV;
		Unit tUnit = FluxDensity.Jy;
		double tValue = EnergyUnitConverter.convert(fValue, fUnit, tUnit);
		double ret = 6.28;
		df.applyPattern("#.##");
		assertEquals(String.valueOf(Double.parseDouble(df.format(tValue))), String.valueOf(ret));
	}

	public void test_illegal_param1() {
		double fValue = 0.0;
		int fUnit = 8;
		int tUnit = 2;
		try {
			EnergyUnitConverter.convert(fValue, fUnit, tUnit);
			// Reached only if no exception was thrown; source id 8 must make convert throw
			// UnsupportedOperationException.
			fail();
		} catch (UnsupportedOperationException e) {
			assertTrue(true);
		}
	}

	public void test_illegal_param2() {
		double fValue = 0.0;
		int fUnit = 2;
		int tUnit = 8;
		try {
			// Same rule with id 8 as the target id.
			EnergyUnitConverter.convert(fValue, fUnit, tUnit);
			fail();
		} catch (UnsupportedOperationException e) {
			assertTrue(true);
		}
	}
}
