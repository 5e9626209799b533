/*
 * Parses STC region strings through STCParserImpl and checks the parsed centres and sizes, overlap
 * tests between shapes, and that malformed shapes are refused.
 */
package jp.ac.calronor.jvo.infra.lang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import jp.ac.calronor.jvo.infra.adql.intr.SpaceRegionType;

/**
 * STC の領域。
 */
public class STCParserImplTest {

    private static SpaceRegionType region(String stc) throws ParseException {
        return new STCParserImpl(stc).parseSpaceRegion();
    }

    /** 円と箱 (10 進数と 60 進数, 単位) をパースし, 重なりを判定する。 */
    @Test
    public void parsesRegionsAndTellsOverlap() throws Exception {
        SpaceRegionType a = region("Circle ICRS 10.0 20.0 1.0");
        SpaceRegionType near = region("circle 10.5 20.5 1");
        SpaceRegionType far = region("Circle 50 -20 1.0");
        // The sexagesimal centre 12:00:00 -30:00:00 becomes 180.0 and -30.0 degrees, and sizes of
        // 30 and 60 arcmin become 0.5 and 1.0 degrees.
        SpaceRegionType box = region("Box 12:00:00 -30:00:00 30 60 arcmin");

        // Centres half a degree apart on each axis, each with a one-degree radius, overlap; a
        // centre tens of degrees away does not.
        assertTrue(a.overlapsWith(near));
        assertFalse(a.overlapsWith(far));
        assertArrayEquals(new double[] { 180.0, -30.0 }, box.getCoords(), 1e-9);
        assertArrayEquals(new double[] { 0.5, 1.0 }, box.getSize(), 1e-9);
        assertTrue(box.overlapsWith(region("Circle 180.4 -30 0.2")));
    }

    /** 大きさの数が形に合わない, 未知の形の領域は ParseException になる。 */
    @Test
    public void rejectsMalformedRegion() {
        // A circle missing its radius, a box with only one size, a circle with an extra number and
        // a polygon are each rejected.
        for (String stc : new String[] { "Circle 10 20", "Box 1 2 3", "Circle 1 2 3 4", "Polygon 1 2 3 4 5 6" }) {
            try {
                region(stc);
                fail(stc);
            } catch (ParseException e) {
                // expected
            }
        }
    }
}
