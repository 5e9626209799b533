/*
 * Runs the spectrum reduction classes on synthetic data. Echelle lines from lambda go into
 * FitSpecLine, and a small case checks how ChebychevFunc scales orders. Gaussian lines are written
 * to FITS by writeSpectrum and read back for FindFeatureOrg. In the ThAr calibration,
 * FindFeatureOrg's lines, mean and sigma feed IdentifySpecLine. Seeded noise keeps runs
 * repeatable, and all files live in the temporary folder.
 */
package jp.ac.calronor.jvo.infra.astro.spectrum;

import static org.junit.Assert.assertEquals;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Random;

import nom.tam.fits.BasicHDU;
import nom.tam.fits.Fits;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SpectrumJobsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** エシェル 6 次数の同定線から、次数のずれ 40 と 2 次元波長解を求める。 */
	@Test
	public void fitSpecLineFindsOrderOffsetAndSolution() {
		FitSpecLine fit = new FitSpecLine(2, 1);
		for (int ap = 1; ap <= 6; ap++) {
			for (int k = 0; k < 6; k++) {
				double pix = 100 + 350 * k + 7 * ap;
				// The true order is ap + 40, so aperture 1 is order 41, and the fit must recover
				// the offset 40.
				fit.add(ap, pix, lambda(ap + 40, pix), 1.0);
			}
		}
		fit.execute();
		assertEquals(40, fit.getOffset());
		// At pixel 1000 d is 0, so the expected value is 240000 / 43, about 5581.40.
		assertEquals(lambda(43, 1000.0), fit.predict(3, 1000.0), 1e-6);
	}

	/** 正規化した次数 o2 = -1 (最小の次数) での値: (p0 - p1 - p2) / 88。 */
	@Test
	public void chebychevFuncNormalisesOrders() {
		ChebychevFunc f = new ChebychevFunc(87, 1, 1);
		// The points at orders 1 and 3 set the order range, so order 1 becomes the normalised -1.
		f.addPoint(1, 100.0);
		f.addPoint(3, 300.0);
		double[] p = { 607.9351490909091, -0.5093337061585413, 0.18339476520304826, 0.0 };
		assertEquals((p[0] - p[1] - p[2]) / 88, f.value(p)[0], 1e-12);
	}

	/** 同じ輝線と雑音は、連続光 10 でも 1000 でも同じ 6 本。波長は FITS の画素 1 から数える。 */
	@Test
	public void findFeatureOrgIndependentOfContinuum() throws Exception {
		double[] centers = { 150, 420, 700, 1010, 1333, 1650 };
		for (double continuum : new double[] { 10, 1000 }) {
			// Both passes use the same seed and so get the same noise; only the continuum level
			// differs.
			Random noise = new Random(7);
			float[] flux = new float[2000];
			for (int i = 0; i < flux.length; i++) {
				double v = continuum + noise.nextGaussian();
				for (double c : centers) {
					// Each line peaks 200 above the continuum with a sigma of 2 pixels, since 8 is
					// 2 sigma squared.
					v += 200 * Math.exp(-(i - c) * (i - c) / 8.0);
				}
				flux[i] = (float) v;
			}
			SpectrumData data = FitsSpectralDataReader.readData(
					writeSpectrum(flux, 4000.0, 2.0, 1.0, "spec" + (int) continuum + ".fits"))[0];
			assertEquals(4000.0, data.getX(0), 0.0);
			FindFeatureOrg op = new FindFeatureOrg();
			op.setThreshold(100.0);
			op.setMinWidth(7);
			op.setMaxWidth(20);
			op.setData(data);
			op.execute();
			LineFeatures res = op.getLineFeatures();
			assertEquals(centers.length, res.countLine());
			double[] found = new double[res.countLine()];
			for (int j = 0; j < found.length; j++) {
				found[j] = res.getCenter(j);
			}
			// The result is not assumed to be in wavelength order, so the centres are sorted
			// before comparing.
			Arrays.sort(found);
			for (int j = 0; j < found.length; j++) {
				// For example, the line at index 150 is expected at 4300, within 4, which is two
				// pixels.
				assertEquals(4000.0 + 2 * centers[j], found[j], 4.0);
			}
		}
	}

	/** 50 点の短いスペクトルでも、既定の幅 (1〜64) で 4050 の輝線を見つける。 */
	@Test
	public void findFeatureOrgOnShortSpectrum() throws Exception {
		Random noise = new Random(3);
		double[] x = new double[50], y = new double[50];
		for (int i = 0; i < 50; i++) {
			x[i] = 4000 + 2 * i;
			y[i] = 10 + noise.nextGaussian() + 200 * Math.exp(-(i - 25) * (i - 25) / 8.0);
		}
		FindFeatureOrg op = new FindFeatureOrg();
		op.setData(x, y);
		op.execute();
		// The tolerance is 0, so the centre must be exactly x[25] = 4000 + 2 * 25.
		assertEquals(4050.0, op.getLineFeatures().getCenter(0), 0.0);
	}

	/** 2 次元の一次画像 (2 本のスペクトル) では、WAVELENGTH の後に各スペクトルの列が並ぶ。 */
	@Test
	public void readKeepsEverySpectrumOfImage() throws Exception {
		String[][] r = FitsSpectralDataReader.read(
				writeSpectrum(new float[][] { { 1, 2, 3 }, { 4, 5, 6 } }, 4000.0, 2.0, 1.0, "spec2d.fits"));
		assertEquals(3, r.length);
		// Entry 3 of each row holds the second pixel: 4000 + 2 * 1 in the wavelength row, then 2
		// and 5 from the two spectra.
		assertEquals("4002.0", r[0][3]);
		assertEquals("2.0", r[1][3]);
		assertEquals("5.0", r[2][3]);
	}

	/**
	 * Writes one HDU from a 1-D or 2-D array, with the linear wavelength keywords CRVAL1, CDELT1
	 * and CRPIX1, into the temporary folder and returns its path. Each call needs a new name,
	 * because newFile fails on an existing file.
	 */
	private String writeSpectrum(Object flux, double crval1, double cdelt1, double crpix1, String name)
			throws Exception {
		Fits f = new Fits();
		BasicHDU<?> hdu = Fits.makeHDU(flux);
		hdu.getHeader().addValue("CRVAL1", crval1, "");
		hdu.getHeader().addValue("CDELT1", cdelt1, "");
		hdu.getHeader().addValue("CRPIX1", crpix1, "");
		f.addHDU(hdu);
		File fits = tmp.newFile(name);
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(fits))) {
			f.write(out);
		}
		return fits.getPath();
	}

	/**
	 * Order times wavelength is 240000 + 2d + 1e-4 d^2, where d is the pixel distance from 1000.
	 */
	private static double lambda(int order, double pix) {
		double d = pix - 1000;
		return (240000.0 + 2.0 * d + 1e-4 * d * d) / order;
	}

	/** ThAr スペクトルの輝線を比較スペクトル・線リストと照合し、波長 = 600 + 0.0018 pix を得る。 */
	@Test
	public void identifySpecLineCalibratesThAr() throws Exception {
		double[][] lines = { { 123.4, 400 }, { 260.0, 120 }, { 388.7, 900 }, { 501.2, 250 },
				{ 655.5, 600 }, { 790.1, 150 }, { 905.0, 700 }, { 1040.3, 300 }, { 1188.8, 1000 },
				{ 1302.6, 200 }, { 1450.0, 500 }, { 1597.7, 350 } };
		float[] flux = new float[2000];
		for (int i = 0; i < flux.length; i++) {
			double v = 10.0 + 0.05 * Math.sin(i * 2.3) + 0.05 * Math.cos(i * 0.71);
			for (double[] l : lines) {
				// Each ThAr line is a Gaussian with a sigma of 1.5 pixels, on a continuum of 10
				// with a 0.05 ripple in place of random noise.
				v += l[1] * Math.exp(-(i - l[0]) * (i - l[0]) / 4.5);
			}
			flux[i] = (float) v;
		}
		String fits = writeSpectrum(flux, 0.0, 1.0, 1.0, "thar.fits");
		File thar = tmp.newFile("thar.dat");
		File comp = tmp.newFile("line-all.dat");
		try (PrintWriter w = new PrintWriter(thar); PrintWriter c = new PrintWriter(comp)) {
			w.println("# nm");
			c.println("# name1 name2 order wavelength(A) flux");
			for (double[] l : lines) {
				w.println(600.0 + 0.0018 * l[0]);
				// The line list is in nm, and the comparison file is in angstroms at ten times
				// that scale, with each line's height as its flux.
				c.println("ThAr red 1 " + (6000.0 + 0.018 * l[0]) + " " + l[1]);
			}
			w.println("601.93");
		}

		// as IdentifySpecLine.main does for each spectrum of the file
		SpectrumData data = FitsSpectralDataReader.readData(fits)[0];
		FindFeatureOrg op = new FindFeatureOrg();
		op.setThreshold(100.0);
		op.setMinWidth(7);
		op.setMaxWidth(20);
		op.setData(data);
		op.execute();
		IdentifySpecLine id = new IdentifySpecLine(thar.getPath(), comp.getPath());
		id.setPixSizeRange(0.001, 0.003);
		id.setMaxError(0.01);
		id.setMaxLine(10);
		id.setMaxBase(op.getAve() + op.getSig() * 3);
		// The window 598.2 to 605.4 holds the true span of 600 to 603.6, which is 2000 pixels at
		// 0.0018.
		id.setLineFeatures(op.getLineFeatures(), 598.2, 605.4);
		id.execute();

		IdentifySpecLine.MatchResult r = id.getBestResult();
		assertEquals(600.0, r.getCrval(), 0.003);
		assertEquals(0.0018, r.getCdelt(), 1e-6);
		// the comparison spectrum's match is the one candidate
		assertEquals(1, id.getNumberOfCandidate());
		assertEquals(600.0, id.getCrval(0), 0.003);
	}
}
