/*
 * Writes small FITS files with nom.tam.fits and checks the float data that FitsCubeUtilities and
 * FITSUtilities produce from them. The image helper adds a CDELT-only WCS to each axis, runs the
 * image command through main with a channel range, and reads the first HDU of the output. Other
 * tests check plane binning with getCubeFloat and reading 16-bit and 8-bit integer images as
 * float.
 */
package jp.ac.calronor.jvo.infra.astro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import nom.tam.fits.BasicHDU;
import nom.tam.fits.Fits;
import nom.tam.fits.Header;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FitsCubeUtilitiesTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** CDELT だけの 3 軸キューブ (CD も PC もなし) から、チャネル平均の画像を CD 付きで作る。 */
	@Test
	public void imageOfCdeltOnlyCube() throws Exception {
		// The value 10k + 4j + i encodes channel, row and column, so any average can be worked out
		// by hand.
		float[][][] cube = new float[3][2][4]; // [spectral][y][x]
		for (int k = 0; k < 3; k++)
			for (int j = 0; j < 2; j++)
				for (int i = 0; i < 4; i++)
					cube[k][j][i] = 10 * k + 4 * j + i;
		// Channels 1 to 2 average 10 × 1.5 = 15, so row 1 is 19 + i, that is 19 to 22.
		BasicHDU<?> img = image(cube, new String[] { "RA---TAN", "DEC--TAN", "FREQ" }, "1", "2");
		assertEquals(2, img.getHeader().getIntValue("NAXIS"));
		// With neither CD nor PC in the input, the diagonal CD terms equal CDELT1 and CDELT2 from
		// the helper's axis table.
		assertEquals(-0.001, img.getHeader().getDoubleValue("CD1_1"), 1e-12);
		assertEquals(0.001, img.getHeader().getDoubleValue("CD2_2"), 1e-12);
		float[][] data = (float[][]) img.getKernel();
		// mean of channels 1 and 2: 15 + 4j + i
		assertArrayEquals(new float[] { 19, 20, 21, 22 }, data[1], 1e-5f);
	}

	/** 8x6x5x2 キューブ (RA, DEC, VRAD, STOKES) の画像は、チャネルと偏波の平均。 */
	@Test
	public void imageOfCubeWithStokesAxis() throws Exception {
		float[][][][] cube = new float[2][5][6][8]; // [stokes][spectral][y][x]
		for (int p = 0; p < 2; p++)
			for (int k = 0; k < 5; k++)
				for (int j = 0; j < 6; j++)
					for (int i = 0; i < 8; i++)
						cube[p][k][j][i] = 100 * p + 10 * k + 8 * j + i;
		// Channels 0 to 4 average 10 × 2 = 20, and the two Stokes planes average 100 × 0.5 = 50.
		// Row 5 is then 70 + 40 + i, that is 110 to 117.
		BasicHDU<?> img = image(cube, new String[] { "RA---TAN", "DEC--TAN", "VRAD", "STOKES" }, "0", "4");
		float[][] data = (float[][]) img.getKernel();
		// mean over p and k: 70 + 8j + i
		assertArrayEquals(new float[] { 110, 111, 112, 113, 114, 115, 116, 117 }, data[5], 1e-4f);
	}

	/** 10 面を 4 面ずつビニングすると、両端 1 面を除いた 1-4 面と 5-8 面の平均になる。 */
	@Test
	public void binningOfPlanesStartsAtCorner() throws Exception {
		float[][][] cube = new float[10][1][1]; // [spectral][y][x]
		for (int k = 0; k < 10; k++)
			cube[k][0][0] = k;
		Fits f = new Fits();
		f.addHDU(Fits.makeHDU(cube));
		File in = tmp.newFile("planes.fits");
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(in))) {
			f.write(out);
		}
		// Binning 4 along the third axis: (1+2+3+4)/4 = 2.5 and (5+6+7+8)/4 = 6.5, and the two end
		// entries are NaN.
		float[] data = FitsCubeUtilities.getCubeFloat(new int[] { 1, 1, 4 }, in.getPath()).getDataArray();
		assertArrayEquals(new float[] { Float.NaN, 2.5f, 6.5f, Float.NaN }, data, 1e-5f);
	}

	/** BITPIX 16 と 8 (符号なし) の画像も float で読む。 */
	@Test
	public void extractImageFloatOfIntegerImages() throws Exception {
		// (byte) 200 is stored as a signed Java byte, but the BITPIX 8 FITS image is unsigned, so
		// it must read back as 200.
		Object[] images = { new short[][] { { -3, 7 } }, new byte[][] { { 5, (byte) 200 } } };
		float[][] expected = { { -3, 7 }, { 5, 200 } };
		for (int n = 0; n < 2; n++) {
			Fits f = new Fits();
			f.addHDU(Fits.makeHDU(images[n]));
			File in = tmp.newFile("int" + n + ".fits");
			try (DataOutputStream out = new DataOutputStream(new FileOutputStream(in))) {
				f.write(out);
			}
			assertArrayEquals(expected[n], FITSUtilities.extractImageFloat(in.getPath()), 0f);
		}
	}

	/** 各軸 CDELT だけの WCS を付けてキューブを書き、image --spmin --spmax の結果を読む。 */
	private BasicHDU<?> image(Object cube, String[] ctype, String spmin, String spmax) throws Exception {
		Fits f = new Fits();
		BasicHDU<?> hdu = Fits.makeHDU(cube);
		Header h = hdu.getHeader();
		// Each row holds CRVAL, CDELT and CRPIX for one axis. Only the first ctype.length rows are
		// used.
		double[][] axis = { { 150.0, -0.001, 2.0 }, { 2.0, 0.001, 1.0 }, { 1.0e11, 1.0e6, 1.0 }, { 1.0, 1.0, 1.0 } };
		for (int n = 0; n < ctype.length; n++) {
			h.addValue("CTYPE" + (n + 1), ctype[n], "");
			h.addValue("CRVAL" + (n + 1), axis[n][0], "");
			h.addValue("CDELT" + (n + 1), axis[n][1], "");
			h.addValue("CRPIX" + (n + 1), axis[n][2], "");
		}
		h.addValue("EQUINOX", 2000.0, "");
		f.addHDU(hdu);
		File in = tmp.newFile("cube.fits");
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(in))) {
			f.write(out);
		}
		File out = new File(tmp.getRoot(), "image.fits");

		// Calls the command-line entry with the same arguments a user would type.
		FitsCubeUtilities.main(new String[] { "image", "--spmin", spmin, "--spmax", spmax,
				"-i", in.getPath(), "-o", out.getPath() });

		return new Fits(out).readHDU();
	}
}
