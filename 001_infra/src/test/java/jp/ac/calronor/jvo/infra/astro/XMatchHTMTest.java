/*
 * Cross-matches two small catalogues, written to the working directory as text with "# n - NAME"
 * headers, through XMatchHTM.main, then checks the data lines of xmatch.txt. Each primary row
 * should get its nearest target within 2 arcsec, or "---" when there is none.
 */
package jp.ac.calronor.jvo.infra.astro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.htm.HtmUtilities;

import org.junit.Test;

/** 2 つのカタログの突き合わせ (半径 2 秒角、HTM レベル 16)。 */
public class XMatchHTMTest {

	@Test
	public void matchesNearestWithinTwoArcsec() throws Exception {
		// 1 と 101 は 1.44 秒角離れ、別の trixel にある
		assertTrue(HtmUtilities.radecToHtm(16, 10.0, 20.0) != HtmUtilities.radecToHtm(16, 10.0, 20.0004));
		try (PrintWriter w = new PrintWriter("prim.txt")) {
			w.println("# 1 - ID\n# 2 - RA\n# 3 - DEC");
			w.println("1 10.0 20.0\n2 150.0 -30.0");
		}
		try (PrintWriter w = new PrintWriter("targ.txt")) {
			w.println("# 1 - ID_MAIN\n# 2 - POS_EQ_RA_MAIN\n# 3 - POS_EQ_DEC_MAIN");
			// 102 is 0.0005 degrees (1.8 arcsec) away and so also inside the radius; the expected
			// pair takes 101 because it is closer.
			w.println("101 10.0 20.0004\n102 10.0 19.9995\n103 150.0 -30.001");
		}
		XMatchHTM.main(new String[] {"prim.txt", "targ.txt", "xmatch.txt"});

		List<String> data = new ArrayList<String>();
		for (String line : Files.readAllLines(new File("xmatch.txt").toPath())) {
			if (!line.startsWith("#")) {
				data.add(line);
			}
		}
		assertEquals(2, data.size());
		// The last field is the separation in arcsec, written with six decimals.
		assertTrue(data.contains("1 10.0 20.0  101 10.0 20.0004  1.440000"));
		// 103 は 3.6 秒角で範囲外
		assertTrue(data.contains("2 150.0 -30.0  ---"));
	}
}
