/*
 * Builds region-search SQL for a 0.3 degree circle around (30, 0) twice, once with pg_sphere and
 * once with HTM ranges. It then fills the matching per-triangle tables with 32 points at known
 * distances and runs both subqueries. Tables are named base_<level-6 HTM id>. tables() first
 * creates every table the SQL refers to, so the queries run even where no point lands, and each
 * point then creates its own table if needed. pg_sphere must return exactly the points in the
 * circle, while HTM may return more but must include all of them and none farther than 0.5
 * degrees.
 */
package jp.ac.calronor.jvo.infra.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import edu.jhu.htm.core.HTMfunc;
import edu.jhu.htm.core.HTMindexImp;

/**
 * SQLCreatorForRegionSearch の SQL を pg_sphere 入りの PostgreSQL (設定 pgsql, jvo) で実行する。
 * 表は HTM レベル 6 の三角形ごとに &lt;base&gt;_&lt;htm id&gt;、点は (30, 0) の周りに置く。
 */
public class RegionSearchSQLTest {

	/**
	 * Circle centre (RA, DEC) and radius SR, all in degrees.
	 */
	private static final double RA = 30, DEC = 0, SR = 0.3;

	@Test
	public void subqueriesSelectThePointsInTheCircle() throws Exception {
		DBOperator op = new DBOperatorImpl("pgsql", "jvo");
		drop(op);
		String pgs = SQLCreatorForRegionSearch.createSubqueryForPGSphere("s3p", RA, DEC, SR);
		String htm = SQLCreatorForRegionSearch.createSubquery("s3h", RA, DEC, SR);
		for (String t : tables(pgs + " " + htm)) {
			create(op, t);
		}

		List<Integer> inside = new ArrayList<Integer>();
		List<Integer> far = new ArrayList<Integer>();
		// 8 distances times 4 position angles give ids 1 to 32. Distances 0 to 0.28 fall inside
		// 0.3, giving 16 points. 0.32 and 0.45 lie just outside and are not checked for HTM, and
		// 0.6 and 1.0 give the 8 far points.
		double[] dist = { 0, 0.1, 0.2, 0.28, 0.32, 0.45, 0.6, 1.0 };
		double[] pa = { 0, 100, 200, 300 };
		int id = 0;
		for (double d : dist) {
			for (double a : pa) {
				// These are offsets in degrees along the position angle. The true angular distance
				// r is recomputed from unit vectors rather than assumed equal to d.
				double ra = RA + d * Math.sin(Math.toRadians(a));
				double dec = DEC + d * Math.cos(Math.toRadians(a));
				double r = Math.toDegrees(HTMfunc.distance(HTMfunc.radecToVector(RA, DEC), HTMfunc.radecToVector(ra, dec)));
				id++;
				if (r <= SR) inside.add(id);
				if (r > 0.5) far.add(id);
				long id20 = new HTMindexImp(20).lookupId(ra, dec);
				// A level-20 id has 14 more levels of 2 bits each than a level-6 id. Shifting
				// right by 28 bits therefore gives the level-6 triangle that names the table, and
				// masking with 0x0FFFFFFF keeps the low 28 bits stored in the htm column.
				long table = id20 >> 28;
				create(op, "s3p_" + table);
				create(op, "s3h_" + table);
				// The statement key includes the table number, so each table gets its own prepared
				// statement. spoint takes radians, hence radians() on ra and dec.
				op.executeByPS("s3p" + table, "INSERT INTO s3p_" + table
						+ " (id, ra, dec, point) VALUES (?, ?, ?, spoint(radians(?), radians(?)))",
						new Object[] { id, ra, dec, ra, dec },
						new int[] { Types.INTEGER, Types.DOUBLE, Types.DOUBLE, Types.DOUBLE, Types.DOUBLE });
				op.executeByPS("s3h" + table, "INSERT INTO s3h_" + table + " (id, ra, dec, htm) VALUES (?, ?, ?, ?)",
						new Object[] { id, ra, dec, id20 & 0x0FFFFFFF },
						new int[] { Types.INTEGER, Types.DOUBLE, Types.DOUBLE, Types.BIGINT });
			}
		}
		assertEquals(16, inside.size());

		// pg_sphere: 円の中の点ちょうど
		assertEquals(inside, Arrays.asList(op.getQueryResultIntArray("SELECT id FROM (" + pgs + ") q ORDER BY id")));
		// HTM: 円にかかる三角形の点 (円の中の点をすべて含み、遠い点は含まない)
		List<Integer> byHtm = Arrays.asList(op.getQueryResultIntArray("SELECT id FROM (" + htm + ") q ORDER BY id"));
		assertTrue(byHtm.containsAll(inside));
		for (Integer f : far) {
			assertFalse(byHtm.contains(f));
		}
		drop(op);
	}

	/**
	 * Collects the table names the generated SQL reads from. (?i) is needed because the pg_sphere
	 * subquery writes FROM and the HTM one writes from.
	 */
	private static List<String> tables(String sql) {
		List<String> list = new ArrayList<String>();
		Matcher m = Pattern.compile("(?i)from (s3[ph]_\\d+)").matcher(sql);
		while (m.find()) {
			list.add(m.group(1));
		}
		return list;
	}

	/**
	 * s3p tables get the point spoint column that the pg_sphere query tests, and s3h tables get
	 * the htm bigint column for the HTM ranges. IF NOT EXISTS lets the same table be requested
	 * once per point.
	 */
	private static void create(DBOperator op, String table) throws Exception {
		if (table.startsWith("s3p")) {
			op.execute("CREATE TABLE IF NOT EXISTS " + table + " (id integer, name text, ra double precision,"
					+ " dec double precision, pos_err real, htm bigint, org_id integer, catalog_id integer,"
					+ " band_id integer, flux real, flux_err real, flux_unit text, flux_srch real,"
					+ " not_available boolean, point spoint)");
		} else {
			op.execute("CREATE TABLE IF NOT EXISTS " + table + " (id integer, name text, org_id integer,"
					+ " ra double precision, dec double precision, pos_err real, link_ref text, cat_id integer,"
					+ " band_name text, band_center real, band_unit text, flux real, flux_err real,"
					+ " flux_unit text, flux_srch real, htm bigint)");
		}
	}

	/**
	 * getTablesMatch returns null when nothing matches, hence the null check. The escaped
	 * underscore keeps LIKE from treating it as a wildcard.
	 */
	private static void drop(DBOperator op) throws Exception {
		for (String pattern : new String[] { "s3p\\_%", "s3h\\_%" }) {
			String[] t = op.getTablesMatch(pattern);
			for (int i = 0; t != null && i < t.length; i++) {
				op.dropTable(t[i]);
			}
		}
	}
}
