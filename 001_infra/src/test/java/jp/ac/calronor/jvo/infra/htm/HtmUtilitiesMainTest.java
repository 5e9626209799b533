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

/** HTM ツール (HtmUtilities main) の htmList と circle2htm: 半径は度で与える。 */
public class HtmUtilitiesMainTest {

	@Test
	public void htmListAndCircle2htmCoverTheCircle() throws Exception {
		try (PrintWriter w = new PrintWriter("region.txt")) {
			w.println("7 30.0 10.0 0.05");
		}
		HtmUtilities.main(new String[] {"htmList", "-i", "region.txt", "-o", "htmlist.txt", "-l", "12"});
		HtmUtilities.main(new String[] {"circle2htm", "-r", "30", "-d", "10", "-s", "0.05", "-l", "12", "-o", "circle.txt"});

		List<String> ids = new ArrayList<String>();
		for (String line : Files.readAllLines(new File("htmlist.txt").toPath())) {
			assertTrue(line, line.startsWith("7,"));
			ids.add(line.substring(2));
		}
		assertTrue(ids.contains(String.valueOf(HtmUtilities.radecToHtm(12, 30.0, 10.0))));
		assertTrue(ids.contains(String.valueOf(HtmUtilities.radecToHtm(12, 30.0, 10.0499))));
		assertTrue(!ids.contains(String.valueOf(HtmUtilities.radecToHtm(12, 30.0, 10.2))));
		assertEquals(ids, Arrays.asList(Files.readAllLines(new File("circle.txt").toPath()).get(0).split(",")));
	}
}
