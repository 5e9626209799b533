/*
 * JUnit 3 tests that drive SelectSQLImpl, which parses ADQL SELECT text and answers questions
 * about it. They cover alias and table lookup, regenerating normalized SQL, splitting a query into
 * per-table queries that read earlier results from an uploaded table, count queries, join and
 * WHERE analysis, HTTP parameter strings, TOP limits, constant substitution with evaluation, and
 * copying. Each test builds its own SelectSQLImpl from a literal string, so no state passes
 * between tests. Any exception is logged through JVOLogger and turned into a failure with fail().
 * Several tests only check that parsing finishes and trace the regenerated text.
 */
package jp.ac.calronor.jvo.infra.adql;

import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.db.StringSQL;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.net.HttpParameterQuery;

import junit.framework.TestCase;

/**
 * The JUnit 3 runner finds and runs each public method whose name starts with test_.
 */
public class SelectSQLTester extends TestCase {
	/**
	 * The name tells the runner which test method this instance runs.
	 */
	public SelectSQLTester(String name) { super(name); }

	public void test_1() {
		try {
			String sql = "SELECT * FROM a t1, TAP_UPLOAD.votable t2";
			SelectSQL select = new SelectSQLImpl(sql);
			//========== 別名リスト ==========
			List<String> list = select.getTableAliasNames();
			assertNotNull(list);
			// Aliases come back upper-cased and in FROM order, so the lower-case "t1" is reported
			// as "T1" and comes before "T2".
			assertEquals(2, list.size());
			assertEquals("T1", list.get(0));
			assertEquals("T2", list.get(1));
			//========== T1, T2 ==========
			String name1 = select.getTableNameFromAliasName("T1");
			assertNotNull(name1);
			assertEquals("A", name1);
			String name2 = select.getTableNameFromAliasName("T2");
			assertNotNull(name2);
			// Resolving an alias drops the TAP_UPLOAD schema prefix, so T2 maps to plain
			// "VOTABLE", while the regenerated SQL below keeps the prefix.
			assertEquals("VOTABLE", name2);
			String[] tables = select.getTableList();
			assertNotNull(tables);
			assertEquals(2, tables.length);
			assertEquals("A", tables[0]);
			assertEquals("VOTABLE", tables[1]);
			StringSQL s1 = select.getADQLs();
			assertNotNull(s1);
			// Regenerated SQL upper-cases identifiers and writes an explicit AS before each alias,
			// even though the input used bare aliases.
			assertEquals(s1.toString(), "SELECT * FROM A AS T1, TAP_UPLOAD.VOTABLE AS T2");
			StringSQL s2 = select.getADQLs("T1");
			assertNotNull(s2);
			// Asking for one alias keeps only that table in FROM and drops the other one.
			assertEquals(s2.toString(), "SELECT * FROM A AS T1");
			StringSQL s3 = select.getADQLs("T2");
			assertNotNull(s3);
			assertEquals(s3.toString(), "SELECT * FROM TAP_UPLOAD.VOTABLE AS T2");
			List tlist = new ArrayList();
			tlist.add("T1");
			StringSQL s4 = select.getADQLs(tlist);
			assertNotNull(s4);
			assertEquals(s4.toString(), "SELECT * FROM A AS T1");
			// The same list object is extended, so s5 is built from both T1 and T2 and matches the
			// full query.
			tlist.add("T2");
			StringSQL s5 = select.getADQLs(tlist);
			assertNotNull(s5);
			assertEquals(s5.toString(), "SELECT * FROM A AS T1, TAP_UPLOAD.VOTABLE AS T2");
		}
		catch (Exception e) { JVOLogger.error("*** error : " + e.getMessage(), e); fail(); }
	}

	public void test_2() {
		try {
			String[] sql = {
				"SELECT * FROM ivo://jvo/agn:TAP_UPLOAD.tables t",
				"SELECT * FROM ivo://jvo/agn:veron_2010 t",
				"SELECT * FROM SCHEMA.tables t",
				"SELECT * FROM ivo://jvo/agn:",
				"SELECT * FROM http://jvo/agn:"
			};
			// The inputs include an ivo identifier with a schema, a plain schema, and identifiers
			// that end at the colon with no table or alias; the test only checks that each one
			// parses and can be traced.
			for (int i=0; i<sql.length; i++) {
				SelectSQL select = new SelectSQLImpl(sql[i]);
				JVOLogger.trace("sql[" + i + "] = " + select);
			}
		}
		catch (Exception e) { JVOLogger.error("*** error : " + e.getMessage(), e); fail(); }
	}

	public void test_3() {
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT ir.object, ir.flux_iso_45, opt.number, opt.mag_auto_B, ");
			sb.append("       opt.mag_auto_V,  opt.mag_auto_R,  opt.mag_auto_I, ");
			sb.append("       opt.mag_auto_Z, ");
			sb.append("       opt.ra_j2000, opt.dec_j2000, ");
			sb.append("       img.title, img.band_name, img.access_ref");
			sb.append(" FROM  ivo://jvo/subaru/sxds/v1.0:sxds_r AS opt, ");
			sb.append("       ivo://jvo/swire:xmm_lss AS ir, ");
			sb.append("       ivo://jvo/subaru/spcam:image_nocut AS img ");
			// The WHERE clause mixes a condition on opt alone, a distance condition between ir and
			// opt, and conditions tying img to opt, so each derived query keeps only the
			// conditions its target table needs.
			sb.append(" WHERE Point(opt.ra_j2000, opt.dec_j2000) WITHIN Circle(34.2, -5.0, 0.01) AND opt.mag_auto_R < 23");
			sb.append("       AND distance((ir.ra, ir.dec), (opt.ra_j2000, opt.dec_j2000)) < 2 [arcsec] ");
			sb.append("       AND img.region = BOX((opt.ra_j2000, opt.dec_j2000), 0.02, 0.02) ");
			sb.append("       AND img.band_name = 'W-C-RC' ");
			//===== SQL =====
			SelectSQL select = new SelectSQLImpl(sb.toString());
			//===== IR のSQLを作成 =====
			List tlist = new ArrayList();
			tlist.add("OPT");
			// OPT is treated as already fetched, so its columns are read from TAP_UPLOAD.VOTABLE
			// under alias _VOT, and only the IR table is queried. Only the distance condition is
			// kept: the Circle and mag_auto_R conditions touch OPT alone, and the img conditions
			// name IMG. The ivo prefix keeps its case while the table name is upper-cased.
			StringSQL s1 = select.getADQLs(tlist, "IR");
			String s1b = "SELECT _VOT.NUMBER, _VOT.MAG_AUTO_B, _VOT.MAG_AUTO_V, _VOT.MAG_AUTO_R, _VOT.MAG_AUTO_I, "
						+ "_VOT.MAG_AUTO_Z, _VOT.RA_J2000, _VOT.DEC_J2000, IR.OBJECT, IR.FLUX_ISO_45 "
						+ "FROM ivo://jvo/swire:XMM_LSS AS IR, TAP_UPLOAD.VOTABLE AS _VOT "
						+ "WHERE distance((IR.RA,IR.DEC), (_VOT.RA_J2000,_VOT.DEC_J2000)) < 2 [arcsec] ";
			assertEquals( s1.toString(), s1b );
			//===== IMG のSQLを作成 =====
			tlist.add("IR");
			// With OPT and IR both in the list, IR's columns now come from _VOT too, for example
			// IR.OBJECT becomes _VOT.OBJECT. BOX((x, y), w, h) is rewritten as Box(x, y, w, h).
			StringSQL s2 = select.getADQLs(tlist, "IMG");
			String s2b = "SELECT _VOT.NUMBER, _VOT.MAG_AUTO_B, _VOT.MAG_AUTO_V, _VOT.MAG_AUTO_R, _VOT.MAG_AUTO_I, "
						+ "_VOT.MAG_AUTO_Z, _VOT.RA_J2000, _VOT.DEC_J2000, _VOT.OBJECT, _VOT.FLUX_ISO_45, "
						+ "IMG.TITLE, IMG.BAND_NAME, IMG.ACCESS_REF "
						+ "FROM ivo://jvo/subaru/spcam:IMAGE_NOCUT AS IMG, TAP_UPLOAD.VOTABLE AS _VOT "
						+ "WHERE IMG.REGION = Box(_VOT.RA_J2000, _VOT.DEC_J2000, 0.02, 0.02) AND IMG.BAND_NAME = 'W-C-RC'";
			assertEquals( s2.toString(), s2b );
		}
		catch (Exception e) { JVOLogger.error("*** error : " + e.getMessage(), e); fail(); }
	}

	public void test_4() {
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT ir.object, ir.flux_iso_45, opt.number, opt.mag_auto_B, ");
			sb.append("       opt.mag_auto_V,  opt.mag_auto_R,  opt.mag_auto_I, ");
			sb.append("       opt.mag_auto_Z, ");
			sb.append("       opt.ra_j2000, opt.dec_j2000, ");
			sb.append("       img.title, img.band_name, img.access_ref");
			sb.append(" FROM  ivo://jvo/subaru/sxds/v1.0:sxds_r AS opt, ");
			sb.append("       ivo://jvo/swire:xmm_lss AS ir, ");
			sb.append("       ivo://jvo/subaru/spcam:image_nocut AS img ");
			sb.append(" WHERE Point(opt.ra_j2000, opt.dec_j2000) WITHIN Circle(34.2, -5.0, 0.01) AND opt.mag_auto_R < 23");
			sb.append("       AND distance((ir.ra, ir.dec), (opt.ra_j2000, opt.dec_j2000)) < 2 [arcsec] ");
			sb.append("       AND img.region = BOX((opt.ra_j2000, opt.dec_j2000), 0.02, 0.02) ");
			sb.append("       AND img.band_name = 'W-C-RC' ");
			//===== SQL =====
			SelectSQL select = new SelectSQLImpl(sb.toString());
			//===== IR, IMGのSQLを作成 =====
			List tlist1 = new ArrayList();
			tlist1.add("OPT");
			tlist1.add("IR");
			List tlist2 = new ArrayList();
			tlist2.add("IMG");
			// Aliases in the first list are mapped to _T1 over TABLE1 and those in the second to
			// _T2 over TABLE2. Columns become quoted "ALIAS.COLUMN" names so that same-named
			// columns from OPT and IR stay distinct. Circle(34.2, -5.0, 0.01) is rewritten as
			// Circle(Point(34.2,-5.0), 0.01), and every WHERE condition is kept.
			StringSQL s1 = select.getADQLs(tlist1, tlist2);
			String s1b = "SELECT _T1.\"OPT.NUMBER\", _T1.\"OPT.MAG_AUTO_B\", _T1.\"OPT.MAG_AUTO_V\", _T1.\"OPT.MAG_AUTO_R\", "
						+ "_T1.\"OPT.MAG_AUTO_I\", _T1.\"OPT.MAG_AUTO_Z\", _T1.\"OPT.RA_J2000\", _T1.\"OPT.DEC_J2000\", "
						+ "_T1.\"IR.OBJECT\", _T1.\"IR.FLUX_ISO_45\", _T2.\"IMG.TITLE\", _T2.\"IMG.BAND_NAME\", "
						+ "_T2.\"IMG.ACCESS_REF\" FROM TABLE1 AS _T1, TABLE2 AS _T2 WHERE "
						+ "Point(_T1.\"OPT.RA_J2000\",_T1.\"OPT.DEC_J2000\") WITHIN Circle(Point(34.2,-5.0), 0.01) AND "
						+ "_T1.\"OPT.MAG_AUTO_R\" < 23 AND distance((_T1.\"IR.RA\",_T1.\"IR.DEC\"), (_T1.\"OPT.RA_J2000\",_T1.\"OPT.DEC_J2000\")) < 2 [arcsec]  AND "
						+ "_T2.\"IMG.REGION\" = Box(_T1.\"OPT.RA_J2000\", _T1.\"OPT.DEC_J2000\", 0.02, 0.02) AND "
						+ "_T2.\"IMG.BAND_NAME\" = 'W-C-RC'";
			// Both strings are traced so that a mismatch in the long expected text can be compared
			// in the log.
			JVOLogger.trace("s1=" + s1.toString());
			JVOLogger.trace("s1b=" + s1b);
			assertEquals( s1.toString(), s1b );
		}
		catch (Exception e) { JVOLogger.error("*** error : " + e.getMessage(), e); fail(); }
	}

	public void test_5() {
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT t.a, t.b, t.c FROM tab t");
			SelectSQL select1 = new SelectSQLImpl(sb.toString());
			SelectSQL select2 = select1.getSelectCount();
			String s2a = select2.toString();
			// The count query replaces the select list with count(*) and keeps FROM with its
			// explicit AS alias.
			String s2b = "SELECT count(*) FROM TAB AS T";
			JVOLogger.trace(s2a);
			assertEquals( s2a, s2b );
		}
		catch (Exception e) { JVOLogger.error("*** error : " + e.getMessage(), e); fail(); }
	}

	public void test_6() {
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT * FROM tab1 t1, tab2 t2, tab3 t3");
			sb.append(" WHERE t1.a = t2.a AND t3.b = 'a' AND t1.b = 'b'");
			SelectSQL select1 = new SelectSQLImpl(sb.toString());
			// The lookup accepts a lower-case alias and returns upper-case aliases linked to it by
			// a column equality. t3 is only compared with a literal, so it gets an empty array
			// rather than null.
			String[] s1 = select1.getTableAliasForJoin("t1");
			assertNotNull(s1);
			assertEquals(1, s1.length);
			assertEquals("T2", s1[0]);
			String[] s2 = select1.getTableAliasForJoin("t2");
			assertNotNull(s2);
			assertEquals(1, s2.length);
			assertEquals("T1", s2[0]);
			String[] s3 = select1.getTableAliasForJoin("t3");
			assertNotNull(s3);
			assertEquals(0, s3.length);
		}
		catch (Exception e) { JVOLogger.error("*** error : " + e.getMessage(), e); fail(); }
	}

	public void test_7() {
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT * FROM tab1 t1, tab2 t2, tab3 t3");
			sb.append(" WHERE t1.a = t2.a AND t3.b = 'a' AND t1.b = 'b'");
			SelectSQL select1 = new SelectSQLImpl(sb.toString());
			// Columns are grouped by alias in order of first appearance. t1 yields A from t1.a =
			// t2.a, then B from t1.b = 'b'.
			String[] s1 = select1.getColumnsInWhere("t1");
			assertNotNull(s1);
			assertEquals(2, s1.length);
			assertEquals("A", s1[0]);
			assertEquals("B", s1[1]);
			String[] s2 = select1.getColumnsInWhere("t2");
			assertNotNull(s2);
			assertEquals(1, s2.length);
			assertEquals("A", s2[0]);
			String[] s3 = select1.getColumnsInWhere("t3");
			assertNotNull(s3);
			assertEquals(1, s3.length);
			assertEquals("B", s3[0]);
		}
		catch (Exception e) { JVOLogger.error("*** error : " + e.getMessage(), e); fail(); }
	}

	public void test_8() {
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT * FROM tab ");
			sb.append(" WHERE Region('Circle 30 0 0.1') AND band = 'R'");
			//===== SQL =====
			SelectSQL select = new SelectSQLImpl(sb.toString());
			//===== HTTPクエリを生成 ======
			HttpParameterQuery p1 = select.getParamQuery();
			assertNotNull(p1);
			// Region('Circle 30 0 0.1') becomes POS=30.0,0.0 and SIZE=0.2, which is twice the 0.1
			// radius. The band condition becomes BAND=R, and the keys appear in alphabetical
			// order.
			assertEquals("BAND=R&POS=30.0,0.0&SIZE=0.2", p1.toString());
			//===== Cone Search のHTTPクエリを生成 =====
			HttpParameterQuery p2 = select.getParamQueryForConeSearch();
			assertNotNull(p2);
			// The cone search form uses the radius directly, SR=0.1, with RA=30.0 and DEC=0.0.
			assertEquals("DEC=0.0&RA=30.0&SR=0.1", p2.toString());
			//===== TAP のHTTPクエリを生成 =====
			HttpParameterQuery p3 = select.getParamQueryForTAP();
			assertNotNull(p3);
			// For TAP, the table without an alias gets _T0, the bare column band becomes _T0.BAND,
			// and the region shape is upper-cased with its numbers written as doubles. FORMAT,
			// REQUEST and LANG follow QUERY.
			assertEquals("QUERY=SELECT * FROM TAB AS _T0 WHERE Region('CIRCLE 30.0 0.0 0.1') AND _T0.BAND = 'R&FORMAT=votable&REQUEST=doQuery&LANG=ADQL", p3.toString());
		}
		catch (Exception e) { JVOLogger.error("*** error : " + e.getMessage(), e); fail(); }
	}

	public void test_9() {
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT * FROM tab1 t1, tab2 t2, tab3, t3");
			sb.append(" WHERE t1.a = t2.a AND t3.a = 'a'");
			SelectSQL select = new SelectSQLImpl(sb.toString());
			boolean b1 = select.hasJoinConditionFor("t1", "t2");
			// Only t1 and t2 are tied by a column equality (t1.a = t2.a). t3 appears only beside a
			// literal, so both pairs that include it give false.
			assertEquals(true, b1);
			boolean b2 = select.hasJoinConditionFor("t1", "t3");
			assertEquals(false, b2);
			boolean b3 = select.hasJoinConditionFor("t2", "t3");
			assertEquals(false, b3);
		}
		catch (Exception e) { JVOLogger.error("*** error : " + e.getMessage(), e); fail(); }
	}

	public void test_10() {
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT * FROM tab t1");
			SelectSQL select = new SelectSQLImpl(sb.toString());
			select.setMaxrec(100);
			String s1 = select.toString();
			// setMaxrec(100) is rendered as TOP 100 right after SELECT.
			String s2 = "SELECT TOP 100 * FROM TAB AS T1";
			assertEquals(s1, s2);
		}
		catch (Exception e) { JVOLogger.error("*** error : " + e.getMessage(), e); fail(); }
	}

	public void test_11() {
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT t1.a, t2.b, t2.a + t2.b");
			sb.append(" FROM tab1 t1, tab2 t2");
			sb.append(" WHERE t1.a = 10 AND t2.b + t1.a = 10");
			SelectSQL select = new SelectSQLImpl(sb.toString());
			// setValue replaces a column with a constant, and evaluate folds the expressions. t1.a
			// = 10 becomes 10 = 10, which is true and is dropped from the AND, and T2.B+T1.A
			// becomes T2.B+10.
			select.setValue("t1", "a", 10);
			String s1a = select.evaluate().toString();
			String s1b = "SELECT 10, T2.B, T2.A+T2.B FROM TAB1 AS T1, TAB2 AS T2 WHERE T2.B+10 = 10";
			assertEquals(s1a, s1b);
			// Values build up on the same object. After t2.a = 10, the select expression T2.A+T2.B
			// becomes 10+T2.B.
			select.setValue("t2", "a", 10);
			String s2a = select.evaluate().toString();
			String s2b = "SELECT 10, T2.B, 10+T2.B FROM TAB1 AS T1, TAB2 AS T2 WHERE T2.B+10 = 10";
			assertEquals(s2a, s2b);
			// With b = 5 as well, 10+5 folds to 15, and T2.B+10 = 10 becomes 15 = 10, which is
			// false, so the whole WHERE is FALSE.
			select.setValue("t2", "b", 5);
			String s3a = select.evaluate().toString();
			String s3b = "SELECT 10, 5, 15 FROM TAB1 AS T1, TAB2 AS T2 WHERE FALSE";
			assertEquals(s3a, s3b);
		}
		catch (Exception e) { JVOLogger.error("*** error : " + e.getMessage(), e); fail(); }
	}

	public void test_12() {
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT t1.a, t2.b, t2.a + t2.b");
			sb.append(" FROM tab1 t1, tab2 t2");
			sb.append(" WHERE t1.a = 10 AND t2.b + t1.a = 10");
			SelectSQL select1 = new SelectSQLImpl(sb.toString());
			// The copy must render exactly as the source does.
			SelectSQL select2 = select1.getCopy();
			String s1 = select1.toString();
			String s2 = select2.toString();
			assertEquals(s1, s2);
		}
		catch (Exception e) { JVOLogger.error("*** error : " + e.getMessage(), e); fail(); }
	}

	public void test_13() {
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT * ")
			  .append(" FROM ivo://jvo/alma:cube_cutout t")
			  .append(" WHERE Region('Circle 180.4707 -18.868 0.002')")
			  .append(" and jfrange = '343.8e9/344.0e9'")
			  .append(" and BINF1 = 1 and BINF3 = 1");
			// Only construction is checked. The WHERE clause holds a Region and non-ADQL
			// parameters such as jfrange, joined with a lower-case "and".
			new SelectSQLImpl(sb.toString());
		}
		catch (Exception e) { JVOLogger.error("*** error : " + e.getMessage(), e); fail(); }
	}

	public void test_14() {
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT * ")
			  .append(" WHERE Region('Circle 266.40 -28.94 0.02')")
			  ;

			// The statement has no FROM clause, and the test only checks that parsing succeeds.
			SelectSQL select = new SelectSQLImpl(sb.toString());
			String s = select.toString();
			JVOLogger.trace("s=" + s);
		}
		catch (Exception e) { JVOLogger.error("*** error : " + e.getMessage(), e); fail(); }
	}

	public void test_15() {
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT * FROM registry ")
			  .append(" WHERE /identifier like '%ivo://obspm.fr/toto%'")
			  ;
			// The registry query uses a column written as a slash-prefixed path.
			SelectSQL select = new SelectSQLImpl(sb.toString());
			String s = select.toString();
			JVOLogger.trace("s=" + s);
		}
		catch (Exception e) { JVOLogger.error("*** error : " + e.getMessage(), e); fail(); }
	}

	/**
	 * This runs outside the JUnit runner. It parses a long registry query whose conditions are
	 * //-prefixed paths, including an attribute step, joined by AND across several lines.
	 */
	public static void main(String[] argv) throws Exception {
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT * FROM registry\n")
			  .append(" WHERE //identifier like '%jvo%'\n")
			  .append(" AND //identifier like '%sxds%'\n")
			  .append(" AND //title like '%jvo%'\n")
			  .append(" AND //title like '%sxds%'\n")
			  .append(" AND //shortName like '%jvo%'\n")
			  .append(" AND //shortName like '%sxds%'\n")
			  .append(" AND //publisher like '%jvo%'\n")
			  .append(" AND //publisher like '%sxds%'\n")
			  .append(" AND //name like '%jvo%'\n")
			  .append(" AND //name like '%sxds%'\n")
			  .append(" AND //email like '%jvo%'\n")
			  .append(" AND //email like '%sxds%'\n")
			  .append(" AND //subject like '%jvo%'\n")
			  .append(" AND //subject like '%sxds%'\n")
			  .append(" AND //source like '%jvo%'\n")
			  .append(" AND //source like '%sxds%'\n")
			  .append(" AND //referenceURL like '%jvo%'\n")
			  .append(" AND //referenceURL like '%sxds%'\n")
			  .append(" AND //type like '%jvo%'\n")
			  .append(" AND //type like '%sxds%'\n")
			  .append(" AND //contentLevel like '%jvo%'\n")
			  .append(" AND //contentLevel like '%sxds%'\n")
			  .append(" AND //capability/@standardID like '%jvo%'\n")
			  .append(" AND //capability/@standardID like '%sxds%'\n")
			  .append(" AND //accessURL like '%jvo%'\n")
			  .append(" AND //accessURL like '%sxds%'\n")
			  .append(" AND //waveband like '%jvo%'\n")
			  .append(" AND //waveband like '%sxds%'\n")
			  .append(" AND //description like '%jvo%'\n")
			  .append(" AND //description like '%sxds%'\n")
			  ;

			SelectSQL select = new SelectSQLImpl(sb.toString());
			String s = select.toString();
			JVOLogger.trace("s=" + s);
		}
		catch( Exception e ){
			JVOLogger.error("*** error : " + e.getMessage(), e);
			fail();
		}
	}
}
