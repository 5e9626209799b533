/*
 * Checks the Htm class against the HTM index. Names and ids must convert both ways. A point lookup
 * must find known level-0 trixels and the trixel holding a computed centre. A circle's level-12
 * ranges must hold the centre and a point just inside the edge, but not a point twice the radius
 * out.
 */
package jp.ac.calronor.jvo.infra.htm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import edu.jhu.htm.core.Domain;
import edu.jhu.htm.core.HTMindexImp;
import edu.jhu.htm.core.HTMrange;
import edu.jhu.htm.geometry.Circle;

import org.junit.Test;

/** HTM の id・名前・点検索・円の範囲 (JHU HTM の代替 stubs の上で) を確かめる。 */
public class HtmTest {

	@Test
	public void idAndNameRoundTrip() throws Exception {
		// Level-0 names map to 8 for S0 through 15 for N3. The level-5 name N012023 maps to 12683
		// and back.
		assertEquals(8, new Htm("S0").getId());
		assertEquals(15, new Htm("N3").getId());
		assertEquals(12683, new Htm("N012023").getId());
		assertEquals("N012023", new Htm(12683).getName());
		assertEquals(5, new Htm(12683).getLevel());
		try {
			// 16 has an odd bit length, so it names no trixel and getName throws.
			new Htm(16).getName();
			fail("16 is no HTM id");
		} catch (IllegalStateException e) {
			// an id of odd bit length is refused
		}
	}

	@Test
	public void lookupFindsKnownTrixels() throws Exception {
		assertEquals(15, new HTMindexImp(0).lookupId(45, 45));   // N3
		assertEquals(8, new HTMindexImp(0).lookupId(45, -45));   // S0
		assertEquals(10, new HTMindexImp(0).lookupId(200, -10)); // S2
		double[] c = new Htm(12683).getCenterRaDec();
		assertEquals(12683, new HTMindexImp(5).lookupId(c[0], c[1]));
		// the lookup descends into the child that holds the point
		double[] child = new Htm(12683 << 2).getCenterRaDec();
		assertEquals(12683 << 2, new HTMindexImp(6).lookupId(child[0], child[1]));
	}

	@Test
	public void circleRangeHoldsCentreAndEdge() throws Exception {
		double ra = 123.4, dec = 56.7, r = 3.0; // r in arc minutes
		HTMindexImp idx = new HTMindexImp(12);
		Domain dom = new Circle(ra, dec, r).getDomain();
		// Output level 12 matches the index level, so the range ids are comparable with
		// idx.lookupId.
		dom.setOlevel(12);
		HTMrange range = new HTMrange();
		dom.intersect(idx, range, false);
		assertTrue(holds(range, idx.lookupId(ra, dec)));
		// r / 60 turns arc minutes into degrees. 0.999 of that is just inside the edge, and twice
		// it is outside.
		assertTrue(holds(range, idx.lookupId(ra, dec + r / 60 * 0.999)));
		assertTrue(!holds(range, idx.lookupId(ra, dec + r / 60 * 2)));
	}

	private static boolean holds(HTMrange range, long id) {
		// reset rewinds the range, so each call walks all pairs, and a {0, 0} pair ends the walk.
		range.reset();
		for (long[] lohi = range.getNext(); lohi[0] != 0 || lohi[1] != 0; lohi = range.getNext()) {
			if (lohi[0] <= id && id <= lohi[1]) {
				return true;
			}
		}
		return false;
	}
}
