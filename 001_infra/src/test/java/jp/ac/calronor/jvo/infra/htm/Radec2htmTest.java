/*
 * Converts one position to an HTM id through HtmUtilities' command-line entry point, then checks
 * that the id has the requested level and falls inside an HTM range that AstroUtilities builds
 * around the same position. Input and output pass through files in a temporary folder, so main
 * must finish before the output is read.
 */
package jp.ac.calronor.jvo.infra.htm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import edu.jhu.htm.core.HTMrange;
import jp.ac.calronor.jvo.infra.astro.AstroUtilities;

/**
 * HtmUtilities radec2htm (SpaceCoordsType.getHTM) の id は, 同じ位置の
 * AstroUtilities.getHTMrange (SpaceRegionType.getHTMrange) の範囲に入る。
 */
public class Radec2htmTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void radec2htmIdLiesInRangeAroundPosition() throws Exception {
        File in = tmp.newFile("radec.txt");
        File out = new File(tmp.getRoot(), "htm.txt");
        // One record with three space-separated tokens; the first token is echoed back as the key
        // of the output line.
        Files.write(in.toPath(), "7 180.5 -45.25\n".getBytes(StandardCharsets.UTF_8));
        HtmUtilities.main(new String[] { "-i", in.getPath(), "-o", out.getPath(), "-l", "10", "radec2htm" });

        List<String> lines = Files.readAllLines(out.toPath(), StandardCharsets.UTF_8);
        assertEquals(1, lines.size());
        assertTrue(lines.get(0), lines.get(0).startsWith("7,"));
        // Skips the echoed "7," prefix, leaving only the id.
        long id = Long.parseLong(lines.get(0).substring(2));
        assertEquals(10, HtmUtilities.getHtmLevel(id));

        HTMrange range = AstroUtilities.getHTMrange(180.5, -45.25, 0.01, 10, 10);
        boolean inside = false;
        range.reset();
        // The range yields pairs of low and high ids, and iteration stops at null or at a pair
        // whose low end is not positive.
        for (long[] r = range.getNext(); r != null && r[0] > 0; r = range.getNext()) {
            inside |= (r[0] <= id && id <= r[1]);
        }
        assertTrue(range.toString(), inside);
    }
}
