/*
 * Runs the splot chain in a temporary work folder. A FITS spectrum is written, mkflsp.splot writes
 * the cl script ccc.txt, send2.saw2 runs it, conv2.epsgif2 turns the plot into a GIF in the
 * temporary root, and rmv.epsfl empties the folder. Each step uses the files the step before left
 * behind. The GIF is then scanned for its frame and its curve to check the line's position and
 * shape.
 */
package jp.ac.calronor.jvo.infra.astro.spectrum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import nom.tam.fits.BasicHDU;
import nom.tam.fits.Fits;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SplotPipelineTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * splot の cl スクリプトを作業フォルダに書き、cl (stubs/bin/cl) で EPS に描き、ImageMagick で GIF にし、
	 * rmv で作業フォルダを空にする。3000〜6500 のスペクトルの 4000〜6000 を描くので、5000 の輝線が枠の中央の山として出る。
	 */
	@Test
	public void splotChainMakesGifOfSpectrumThenClearsFolder() throws Exception {
		File dir = tmp.newFolder("work");
		float[] flux = new float[3501];
		for (int i = 0; i < flux.length; i++) {
			// A Gaussian of height 5 and sigma 20 sits at 5000 (index 2000) on a continuum of 1.
			flux[i] = (float) (1 + 5 * Math.exp(-Math.pow((3000 + i - 5000) / 20.0, 2) / 2));
		}
		BasicHDU<?> hdu = Fits.makeHDU(flux);
		hdu.getHeader().addValue("CRVAL1", 3000.0, "");
		hdu.getHeader().addValue("CDELT1", 1.0, "");
		Fits fits = new Fits();
		fits.addHDU(hdu);
		fits.write(new File(dir, "spec.fits"));

		mkflsp.splot("spec.fits", "4000", "6000", dir.getPath());
		File script = new File(dir, "ccc.txt");
		assertTrue(Files.readAllLines(script.toPath())
				.contains("splot spec.fits xmin=4000 xmax=6000 graphic=epsf"));
		send2.saw2(dir.getPath());
		String gif = conv2.epsgif2("spec.fits", "4000", "6000", dir.getPath(), "w", tmp.getRoot().getPath(), "spec");
		// The file name joins the prefix, xmin, xmax and "w".
		assertEquals(new File(tmp.getRoot(), "spec40006000w.gif").getPath(), gif);

		BufferedImage img = ImageIO.read(new File(gif));
		assertEquals(640, img.getWidth());
		assertEquals(480, img.getHeight());
		// the frame: the outermost columns and rows that are dark over more than half the image
		int left = 640, right = 0, top = 480, bottom = 0;
		for (int x = 0; x < 640; x++) {
			for (int y = 0; y < 480; y++) {
				// A column that is dark over more than 240 of the 480 rows is a frame side. A row
				// that is dark over more than 320 of the 640 columns is the top or bottom.
				if (dark(img, x, y) && darkRun(img, x, y, 0, 1) > 240) { left = Math.min(left, x); right = Math.max(right, x); }
				if (dark(img, x, y) && darkRun(img, x, y, 1, 0) > 320) { top = Math.min(top, y); bottom = Math.max(bottom, y); }
			}
		}
		// the curve: its highest dark point in each column inside the frame
		int[] curve = new int[640];
		int peak = left + 3;
		for (int x = left + 3; x <= right - 3; x++) {
			// The scan goes down from 3 px inside the top edge; a column with no dark pixel stops
			// at bottom - 3.
			int y = top + 3;
			while (y < bottom - 3 && !dark(img, x, y)) y++;
			curve[x] = y;
			if (y < curve[peak]) peak = x;
		}
		// 5000 is the middle of 4000 to 6000, so the peak should sit at the frame's centre.
		assertEquals((left + right) / 2.0, peak, 3);
		int quarter = (right - left) / 4;
		// The Gaussian is symmetric, so 4500 and 5500 should be drawn at the same height.
		assertEquals(curve[left + quarter], curve[right - quarter], 1);
		assertTrue(curve[left + quarter] < bottom - 3 && curve[left + quarter] - curve[peak] > (bottom - top) / 2);

		rmv.epsfl(dir.getPath());
		assertEquals(0, dir.list().length);
	}

	/** 不透明で暗い画素 (GIF の地は透明)。 */
	private static boolean dark(BufferedImage img, int x, int y) {
		int argb = img.getRGB(x, y);
		// A pixel counts as dark when its alpha is above 127 and its blue channel is below 128.
		return argb >>> 24 > 127 && (argb & 0xff) < 128;
	}

	private static int darkRun(BufferedImage img, int x, int y, int dx, int dy) {
		int n = 0;
		while (x < img.getWidth() && y < img.getHeight() && dark(img, x, y)) { x += dx; y += dy; n++; }
		return n;
	}
}
