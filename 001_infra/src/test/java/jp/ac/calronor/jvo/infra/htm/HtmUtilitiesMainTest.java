/*
 * Runs HtmUtilities.main for its htmList, circle2htm and wcs2htm commands with small input files
 * in the working directory. It checks the written trixel ids against radecToHtm at chosen points.
 * htmList and circle2htm get the same circle and level, so they must produce the same ids in the
 * same order.
 */
package jp.ac.calronor.jvo.infra.htm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** HTM ツール (HtmUtilities main): htmList と circle2htm の半径は度で与える。 */
public class HtmUtilitiesMainTest {

	@Test
	public void htmListAndCircle2htmCoverTheCircle() throws Exception {
		try (PrintWriter w = new PrintWriter("region.txt")) {
			// id 7, centre (30, 10), radius 0.05 degrees. Each output line is the id, a comma and
			// one level-12 trixel.
			w.println("7 30.0 10.0 0.05");
		}
		HtmUtilities.main(new String[] {"htmList", "-i", "region.txt", "-o", "htmlist.txt", "-l", "12"});
		HtmUtilities.main(new String[] {"circle2htm", "-r", "30", "-d", "10", "-s", "0.05", "-l", "12", "-o", "circle.txt"});

		List<String> ids = new ArrayList<String>();
		for (String line : Files.readAllLines(new File("htmlist.txt").toPath())) {
			assertTrue(line, line.startsWith("7,"));
			ids.add(line.substring(2));
		}
		// 10.0499 is just inside the 0.05 radius, and 10.2 is well outside.
		assertTrue(ids.contains(String.valueOf(HtmUtilities.radecToHtm(12, 30.0, 10.0))));
		assertTrue(ids.contains(String.valueOf(HtmUtilities.radecToHtm(12, 30.0, 10.0499))));
		assertTrue(!ids.contains(String.valueOf(HtmUtilities.radecToHtm(12, 30.0, 10.2))));
		// circle2htm writes all ids on one comma-separated line, which must equal htmList's ids
		// for the same circle.
		assertEquals(ids, Arrays.asList(Files.readAllLines(new File("circle.txt").toPath()).get(0).split(",")));
	}

	/** wcs2htm: 0.1 度角の TAN 画像 (150, 2) の四辺形に触れる trixel */
	@Test
	public void wcs2htmCoversTheImage() throws Exception {
		try (PrintWriter w = new PrintWriter("wcs.txt")) {
			w.println("img1 2 100 100 50.5 50.5 150.0 2.0 -0.001 0 0 0.001 FK5 TAN");
		}
		HtmUtilities.main(new String[] {"wcs2htm", "-i", "wcs.txt", "-o", "wcshtm.txt", "-l", "10"});

		List<String> ids = new ArrayList<String>();
		for (String line : Files.readAllLines(new File("wcshtm.txt").toPath())) {
			String[] f = line.split(",");
			assertEquals("img1", f[0]);
			ids.add(f[1]);
		}
		// The image reaches about 0.05 degrees from (150, 2) on each axis, so (150.049, 2.049)
		// lies inside a corner and (150.2, 2.2) lies outside.
		assertTrue(ids.contains(String.valueOf(HtmUtilities.radecToHtm(10, 150.0, 2.0))));
		assertTrue(ids.contains(String.valueOf(HtmUtilities.radecToHtm(10, 150.049, 2.049))));
		assertTrue(!ids.contains(String.valueOf(HtmUtilities.radecToHtm(10, 150.2, 2.2))));
	}
}
