/*
 * Checks the SQL text of the region-search helpers for a 0.3 degree circle at (30, 0). The HTM
 * condition must cover the level-20 ids of the centre and of a point just inside the edge, but not
 * of a point at 0.5 degrees. Both subqueries must read the table named after the level-6 trixel of
 * the centre.
 */
package jp.ac.calronor.jvo.infra.db;

import static org.junit.Assert.assertTrue;

import edu.jhu.htm.core.HTMindexImp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** 円領域検索の SQL (HTM 条件と pg_sphere のサブクエリ) を確かめる。 */
public class SQLCreatorForRegionSearchTest {

	@Test
	public void conditionAndSubqueriesCoverTheCircle() throws Exception {
		String cond = SQLCreatorForRegionSearch.createHtmCondition(30, 0, 0.3);
		HTMindexImp idx = new HTMindexImp(20);
		assertTrue(covers(cond, idx.lookupId(30, 0)));
		assertTrue(covers(cond, idx.lookupId(30, 0.2997)));
		assertTrue(!covers(cond, idx.lookupId(30, 0.5)));

		long table = new HTMindexImp(6).lookupId(30, 0);
		String pg = SQLCreatorForRegionSearch.createSubqueryForPGSphere("cat", 30, 0, 0.3);
		// pg_sphere gets its degrees converted to radians in SQL, as value/180.*pi().
		assertTrue(pg, pg.contains(" FROM cat_" + table + " WHERE point @ scircle(spoint(30.0/180.*pi(), "
				+ "0.0/180.*pi()), 0.3/180.*pi())"));
		String sub = SQLCreatorForRegionSearch.createSubquery("cat", 30, 0, 0.3);
		assertTrue(sub, sub.contains(" from cat_" + table + " where htm between "));
	}

	/** whether a level-20 id lies in one of the terms "htm = n" / "htm between a and b" */
	private static boolean covers(String cond, long id) {
		// Group 1 holds n of an "htm = n" term, which is treated as the range n to n. Groups 2 and
		// 3 hold a and b of a between term. For "htm between 5 and 9", id 7 matches.
		Matcher m = Pattern.compile("htm (?:= (\\d+)|between (\\d+) and (\\d+))").matcher(cond);
		while (m.find()) {
			long lo = Long.parseLong(m.group(1) != null ? m.group(1) : m.group(2));
			long hi = Long.parseLong(m.group(1) != null ? m.group(1) : m.group(3));
			if (lo <= id && id <= hi) {
				return true;
			}
		}
		return false;
	}
}
