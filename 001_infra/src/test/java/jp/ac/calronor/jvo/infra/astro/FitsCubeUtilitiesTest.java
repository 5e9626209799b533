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
		float[][][] cube = new float[3][2][4]; // [spectral][y][x]
		for (int k = 0; k < 3; k++)
			for (int j = 0; j < 2; j++)
				for (int i = 0; i < 4; i++)
					cube[k][j][i] = 10 * k + 4 * j + i;
		Fits f = new Fits();
		BasicHDU<?> hdu = Fits.makeHDU(cube);
		Header h = hdu.getHeader();
		String[] ctype = { "RA---TAN", "DEC--TAN", "FREQ" };
		double[][] axis = { { 150.0, -0.001, 2.0 }, { 2.0, 0.001, 1.0 }, { 1.0e11, 1.0e6, 1.0 } };
		for (int n = 0; n < 3; n++) {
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

		FitsCubeUtilities.main(new String[] { "image", "--spmin", "1", "--spmax", "2",
				"-i", in.getPath(), "-o", out.getPath() });

		Fits r = new Fits(out);
		BasicHDU<?> img = r.readHDU();
		assertEquals(2, img.getHeader().getIntValue("NAXIS"));
		assertEquals(-0.001, img.getHeader().getDoubleValue("CD1_1"), 1e-12);
		assertEquals(0.001, img.getHeader().getDoubleValue("CD2_2"), 1e-12);
		float[][] data = (float[][]) img.getKernel();
		// mean of channels 1 and 2: 15 + 4j + i
		assertArrayEquals(new float[] { 19, 20, 21, 22 }, data[1], 1e-5f);
	}
}
