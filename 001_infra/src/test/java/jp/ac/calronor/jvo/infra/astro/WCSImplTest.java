/*
 * Checks WCSImpl projections and the frame conversions in WCSUtilities. It sets up TAN and SIN
 * headers around the same reference point and maps pixels to sky coordinates. It also uses a
 * header with the declination axis first, maps pixels back with WCSLib.wcsfwd, and converts a
 * B1950 position to J2000 and galactic coordinates and back.
 */
package jp.ac.calronor.jvo.infra.astro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import jp.ac.calronor.jvo.infra.astro.wcs.WCS;
import jp.ac.calronor.jvo.infra.astro.wcs.WCSException;
import jp.ac.calronor.jvo.infra.astro.wcs.WCSImpl;
import jp.ac.calronor.jvo.infra.astro.wcs.WCSLib;
import jp.ac.calronor.jvo.infra.astro.wcs.WCSUtilities;

import org.junit.Test;

public class WCSImplTest {

	/** TAN ヘッダのピクセル座標から天球座標へ、さらに B1950・銀河座標との変換。 */
	@Test
	public void pixelToSkyAndFrames() throws Exception {
		WCSImpl wcs = new WCSImpl();
		wcs.setWCS(new int[] { 100, 100 }, new double[] { 101.853603, -16.754852 },
				new double[] { 50.5, 50.5 }, new double[] { -0.01, 0.0, 0.0, 0.01 }, "TAN", "FK5");
		// The reference pixel 50.5, 50.5 must map exactly to the reference sky position.
		double[] ref = WCSUtilities.pix2wcs(wcs, new double[] { 50.5, 50.5 }, WCS.WCS_BEST, 0.0);
		assertEquals(101.853603, ref[0], 1e-9);
		assertEquals(-16.754852, ref[1], 1e-9);
		// 10 pixels north: 0.1 deg of arc, tan(0.1 deg) on the plane, so dec = dec0 + atan(...)
		double[] north = WCSUtilities.pix2wcs(wcs, new double[] { 50.5, 60.5 }, WCS.WCS_BEST, 0.0);
		assertEquals(101.853603, north[0], 1e-9);
		assertEquals(-16.654852, north[1], 1e-6);
		// CTYPE が赤緯を先に並べるヘッダ: 結果は赤経・赤緯の順で、逆変換は同じピクセルに戻る
		WCSImpl decFirst = new WCSImpl();
		// The same sky geometry with the axes swapped: the reference values are in dec, ra order,
		// and the per-pixel steps are swapped to match.
		decFirst.setWCS(new int[] { 100, 100 }, new double[] { -16.754852, 101.853603 },
				new double[] { 50.5, 50.5 }, new double[] { 0.01, 0.0, 0.0, -0.01 }, "TAN", "FK5");
		decFirst.getHeader().addValue("CTYPE1", "DEC--TAN", "");
		decFirst.getHeader().addValue("CTYPE2", "RA---TAN", "");
		// 10 pixels along axis 1, which is now declination, reach the same sky point as 10 pixels
		// north in the first header.
		double[] sky = WCSUtilities.pix2wcs(decFirst, new double[] { 60.5, 50.5 }, WCS.WCS_BEST, 0.0);
		assertEquals(north[0], sky[0], 1e-9);
		assertEquals(north[1], sky[1], 1e-9);
		// wcsfwd takes coordinates in the header's axis order, dec then ra, and returns the pixel
		// 60.5, 50.5.
		double[] pix = new WCSLib(decFirst).wcsfwd(new double[] { sky[1], sky[0] });
		assertEquals(60.5, pix[0], 1e-9);
		assertEquals(50.5, pix[1], 1e-9);
		// SIN: 1000 pixels north is 10 deg on the plane, asin(sin 10 deg) of arc
		WCSImpl sin = new WCSImpl();
		sin.setWCS(new int[] { 100, 100 }, new double[] { 101.853603, -16.754852 },
				new double[] { 50.5, 50.5 }, new double[] { -0.01, 0.0, 0.0, 0.01 }, "SIN", "FK5");
		sky = WCSUtilities.pix2wcs(sin, new double[] { 50.5, 1050.5 }, WCS.WCS_BEST, 0.0);
		assertEquals(-16.754852 + Math.toDegrees(Math.asin(Math.toRadians(10.0))), sky[1], 1e-9);
		// Mapping the sky point forward must return the same 1050.5 row, so the SIN projection
		// round-trips.
		pix = new WCSLib(sin).wcsfwd(sky);
		assertEquals(1050.5, pix[1], 1e-9);
		// 画像 (J2000) と違う分点は変換しない
		try {
			// Asking for equinox 1950 from this FK5 header must throw WCSException.
			WCSUtilities.pix2wcs(sin, new double[] { 50.5, 50.5 }, WCS.WCS_BEST, 1950.0);
			fail();
		} catch (WCSException e) {
		}

		// Sirius: B1950 (101.295, -16.699) -> J2000 -> galactic
		double[] j2000 = WCSUtilities.fk425(101.295, -16.699);
		assertEquals(101.853603, j2000[0], 1e-5);
		assertEquals(-16.754852, j2000[1], 1e-5);
		double[] gal = WCSUtilities.fk52gal(j2000[0], j2000[1]);
		assertEquals(227.504711, gal[0], 1e-5);
		assertEquals(-8.418953, gal[1], 1e-5);
		// Going from galactic back to FK5 must reproduce the J2000 position to 1e-9.
		double[] back = WCSUtilities.gal2fk5(gal[0], gal[1]);
		assertEquals(j2000[0], back[0], 1e-9);
		assertEquals(j2000[1], back[1], 1e-9);
	}
}
