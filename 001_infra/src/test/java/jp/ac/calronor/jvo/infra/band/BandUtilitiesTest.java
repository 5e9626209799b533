/*
 * Checks unit conversion and band lookup in one test. It covers wavelength to frequency, Vega to
 * AB magnitude in K, the static converters for wavelength, energy and flux density, and
 * BandUtilities mapping a value with its unit, or a band name, to a band.
 */
package jp.ac.calronor.jvo.infra.band;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import jp.ac.calronor.jvo.infra.converter.ConverterForFluxDensity;
import jp.ac.calronor.jvo.infra.converter.ConverterForWavelength;
import jp.ac.calronor.jvo.infra.quantity.FluxDensity;
import jp.ac.calronor.jvo.infra.quantity.Wavelength;
import jp.ac.calronor.jvo.infra.units.EnergyUnitConverter;
import jp.ac.calronor.jvo.infra.units.UnitForFluxDensity;
import jp.ac.calronor.jvo.infra.units.UnitForWavelength;
import jp.ac.calronor.jvo.infra.units.WaveLengthUnitConverter;

import org.junit.Test;

/**
 * 波長・周波数・エネルギーの単位変換、フラックス密度の変換、値と単位からの波長帯。
 */
public class BandUtilitiesTest {

	@Test
	public void convertsUnitsAndFindsBands() {
		// ConverterForWavelength の main と同じ 1 nm -> Hz
		Wavelength hz = ConverterForWavelength.convert(new Wavelength(1, UnitForWavelength.L_nm),
				new Wavelength(0, UnitForWavelength.F_Hz));
		// c / 1 nm = 2.99792458e8 / 1e-9 Hz, checked to within 1e6 Hz.
		assertEquals(2.99792458e17, hz.getValue(), 1e6);
		assertEquals(UnitForWavelength.F_Hz, hz.getUnit());
		// ConverterForFluxDensity の main と同じ K=18.4 (Vega) -> AB
		FluxDensity ab = ConverterForFluxDensity.convert(
				new FluxDensity(18.4, UnitForFluxDensity.MagVega, BandForInfrared.K),
				new FluxDensity(0, UnitForFluxDensity.MagAB, BandForInfrared.K));
		// In K the AB value is about 1.84 mag above the Vega value.
		assertEquals(20.24, ab.getValue(), 0.01);

		// hc / 1 keV = 1.239842e-9 m; the MeV case below uses the same relation.
		assertEquals(1.239842e-9, WaveLengthUnitConverter.convert(1.0, WaveLengthUnitConverter.KEV, WaveLengthUnitConverter.M), 1e-15);
		// 1 Jy is 1000 mJy.
		assertEquals(59050.0, EnergyUnitConverter.convert(59.05, EnergyUnitConverter.JY, EnergyUnitConverter.MJY), 1e-9);
		// 波数 2 cm^-1 は波長 0.5 cm = 0.005 m
		assertEquals(0.005, WaveLengthUnitConverter.convert(2.0, WaveLengthUnitConverter.CM_1, WaveLengthUnitConverter.M), 1e-15);
		// F_nu = F_E * h: 1 erg/s/cm2/eV は ConverterForFluxDensity と同じ 4.136e8 Jy、/keV はその 1/1000
		assertEquals(4.135667e8, EnergyUnitConverter.convert(1.0,
				jp.ac.calronor.jvo.infra.units.FluxDensity.CGS_PER_eV, jp.ac.calronor.jvo.infra.units.FluxDensity.Jy), 1e2);
		assertEquals(4.135667e5, EnergyUnitConverter.convert(1.0,
				jp.ac.calronor.jvo.infra.units.FluxDensity.CGS_PER_keV, jp.ac.calronor.jvo.infra.units.FluxDensity.Jy), 1e-1);
		// 波長あたりのフラックスは、波長を与えなければ Jy にならない
		try {
			// With no wavelength given, this call throws UnsupportedOperationException; reaching
			// fail means it did not throw.
			EnergyUnitConverter.convert(1.0, jp.ac.calronor.jvo.infra.units.FluxDensity.CGS_PER_A,
					jp.ac.calronor.jvo.infra.units.FluxDensity.Jy);
			fail("no wavelength");
		} catch (UnsupportedOperationException expected) {
		}

		WavelengthBand opt = BandUtilities.getWavelengthBand(5500, "A");
		assertTrue(opt instanceof BandForOptical);
		// The band name is "OPT_" followed by the wavelength in angstroms.
		assertEquals("OPT_5500.0A", opt.toString());
		// 500 nm is turned into 5000 angstroms before the band is named.
		assertEquals("OPT_5000.0A", BandUtilities.getWavelengthBand(500, "nm").toString());
		assertTrue(BandUtilities.getWavelengthBand(1500, "A") instanceof BandForUV);
		// 100 GHz is a wavelength of 3 mm, which falls in the millimetre band.
		assertTrue(BandUtilities.getWavelengthBand(100, "GHz") instanceof BandForMillimeter);
		// "Ks" resolves to the K band.
		assertEquals(BandForInfrared.K, BandUtilities.getWavelengthBand("Ks"));
		// 小文字の r, i は SDSS のバンド、大文字は Johnson のバンド
		assertEquals(BandForOptical.r, BandUtilities.getWavelengthBand("r"));
		assertEquals(BandForOptical.R, BandUtilities.getWavelengthBand("R"));
		// 1 MeV のガンマ線は hc/E = 0.0124 A
		assertEquals(0.012398, BandUtilities.getWavelengthBand(1, "MeV").getWavelength(), 1e-6);
	}
}
