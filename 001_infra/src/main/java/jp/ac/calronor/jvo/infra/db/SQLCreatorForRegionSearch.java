/*
 * Builds SQL text that limits a sky search around a point (right ascension, declination, radius in
 * degrees) using Hierarchical Triangular Mesh ids, over catalogs split into tables named base name
 * plus "_" plus a level-6 trixel index. The JHU HTM library turns the search circle into id ranges
 * at a level picked from the radius. Each range is widened to level-20 bounds by shifting, then
 * either emitted as one htm condition or grouped per table, where the stored htm holds only the
 * low 28 bits below the table's trixel. Per-table subqueries are joined with union, and a second
 * path filters each level-6 table with a PGSphere scircle test instead. All members are static and
 * keep no state between calls.
 */
package jp.ac.calronor.jvo.infra.db;

import edu.jhu.htm.core.Domain;
import edu.jhu.htm.core.HTMException;
import edu.jhu.htm.core.HTMindex;
import edu.jhu.htm.core.HTMindexImp;
import edu.jhu.htm.core.HTMrange;
import edu.jhu.htm.core.HTMrangeIterator;
import edu.jhu.htm.geometry.Circle;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * 領域検索のための SQL 文を作成するクラスです。
 * 
 * HTM を用いた領域検索のための SQL文を作成します。<br>
 * * HTM (Hierarchical Triangular Mesh)を用いた近傍検索のための SQL を作成するためのクラスです。<br>
 * 
 */
public class SQLCreatorForRegionSearch {

	/** HTM テーブル分割に使う単位レベル */
	private static final int HTM_TABLE_LEVEL = 6;

	/** HTM 検索で分割する単位レベル */
	private static final int HTM_ROW_LEVEL = 20;

	// Htm ID のレベルを求める
	// Herarchical Triangular Mesh のレベルを与えられている HtmID から
	// 逆に算出する。
	// @param value HTM ID
	// @return Herarchical Triangular Mesh のレベル
	private static int getHtmLevel(long value) {
		// Level-0 ids occupy 8 to 15 and each finer level appends two bits, so stripping two bits
		// at a time until the value drops below 16 counts the level; for example 35 becomes 8
		// after one shift, giving level 1.
		int lev = 0;
		long x = value;
		while (x >= 16) {
			x = (x >> 2);
			lev++;
		}
		return lev;
	}

	// 指定された座標・サーチ半径に対応する Htm ID が連続する領域を示す Iterator を求める
	// @param ra 座標・赤経
	// @param dec 座標・赤緯
	// @param sr サーチ半径[等級(deg)]
	// @param htm_level HTM_INDEX として使う分割レベル
	// @return HTM ID の Iterator。 もともとの HTM が分割されたレベルを保持する
	private static Iterator getHTMrangeIterator(double ra, double dec,
			double sr, int htm_index_level) throws HTMException {
		// Circle takes its radius in arcminutes, so the degree radius is multiplied by 60; the
		// domain is intersected with an index at the given level, and callers cast each element
		// the iterator yields to Long.
		Circle circle = new Circle(ra, dec, sr * 60.0); // 度をminuteに変換
		Domain dom = circle.getDomain();
		HTMindex si = new HTMindexImp(htm_index_level);
		dom.setOlevel(htm_index_level);
		HTMrange range = new HTMrange();
		dom.intersect((HTMindexImp) si, range, true);
		Iterator iter = new HTMrangeIterator(range, false);

		return iter;
	}

	/**
	 * Maps the radius to an index level by its size in arcminutes: sr 0.3 is 18 arcminutes and
	 * gives level 10, sr 0.01 is 0.6 arcminutes and gives 15, and anything up to 0.17 arcminutes
	 * gives 20.
	 */
	private static int getHTMIndexLevel(double sr) {
		double arcmin = sr * 60.0; // 度からミニッツに変換
		int htmLevel = 0;
		if (arcmin > 5.38) {
			htmLevel = 10;
		} else if (arcmin > 0.17) {
			htmLevel = 15;
		} else {
			htmLevel = 20;
		}
		return htmLevel;
	}

	// 1 テーブル分の サブクエリを求めるのに利用するメソッド
	private static String sqlForEachTable(String tableName, double ra,
			double dec, double sr) {
		/**
		 * <pre>
		 *  以下のような検索式になる
		 * SELECT id,name,ra,dec,pos_err,htm,org_id,
		 * catalog_id,band_id,flux,flux_err,flux_unit,flux_srch,
		 * not_available,point
		 * FROM usno_xxx
		 * WHERE
		 * point @ scircle(spoint(180/180.*pi(), 60/180.*pi()),90/180.*pi())
		 */
		StringBuffer sb = new StringBuffer();
		// Centre and radius go in as degree values, and the SQL divides by 180 and multiplies by
		// pi() to get the radians that spoint and scircle take.
		sb.append(
				"SELECT id,name,ra,dec,pos_err,htm,org_id,")
				.append(
						"catalog_id,band_id,flux,flux_err,flux_unit,flux_srch,")
				.append("not_available,point").append(" FROM ").append(
						tableName).append(
						" WHERE point @ scircle(spoint(@@ra@@/180.*pi(), @@dec@@/180.*pi())").append(
						", @@radius@@/180.*pi())");

		// Placeholders are filled with String.valueOf output, so a small value such as 0.0001 is
		// written as 1.0E-4.
		sb = replace(sb, "@@ra@@", String.valueOf(ra));
		sb = replace(sb, "@@dec@@", String.valueOf(dec));
		sb = replace(sb, "@@radius@@", String.valueOf(sr));
		return sb.toString();
	}

	// 1 テーブル分の サブクエリを求めるのに利用するメソッド
	private static String sqlForEachTable(String tableName, Map map, int htm_u) {
		StringBuilder s = new StringBuilder();
		s
				.append(
						"select id,name,org_id,ra,dec,pos_err,link_ref,")
				.append(
						"cat_id,band_name,band_center,band_unit,flux,")
				.append("flux_err,flux_unit,flux_srch, ");

		//2^28
		long hmt_shift = 0x10000000;
		// 2^28 is 4^14, the number of level-20 ids under one level-6 trixel, so table index times
		// 2^28 plus the stored local htm rebuilds the full level-20 id; the product is a long, so
		// index 65535 gives about 1.76e13 without overflow.
		s.append(htm_u * hmt_shift).append("+htm as htmid from ").append(
				tableName);

		StringBuilder b = new StringBuilder("");
		List list = (List) map.get(tableName);
		// tableName must be a key of map, since a missing entry gives null here; an empty list
		// means the whole table lies inside the area, so no WHERE clause is added.
		if (list.isEmpty()) {
			// TODO: ※ この場合全領域を意味している。そこで、本質的には
			// 下位の htm table_level => HTM_TABLE_LEVEL にテーブル名を
			// 変える必要がある ※ 以下の式のままで、全領域を対象にするので
			// （動かないわけではないので）正確性を問わないなら、そのままでも良い
			b.append(s);
		} else {
			b.append(s);
			b.append(" where ");
			for (int ii = 0; ii < list.size(); ii++) {
				if (ii != 0)
					b.append(" or ");
				b.append(list.get(ii));
			}
		}
		return b.toString();
	}

	// 1 テーブル分の UNION を一つの サブクエリにするメソッド
	private static String sqlForEachTable(String tableName, long htm_u, List ranges) {
		StringBuilder s = new StringBuilder();
		s
				.append(
						"select id,name,org_id,ra,dec,pos_err,link_ref,")
				.append(
						"cat_id,band_name,band_center,band_unit,flux,")
				.append("flux_err,flux_unit,flux_srch, ");

		//2^28
		long hmt_shift = 0x10000000;
		s.append(htm_u * hmt_shift).append("+htm as htmid from ").append(
				tableName);

		StringBuilder b = new StringBuilder("");

		// Same as the map-based overload except the conditions are passed in directly and the
		// table index is a long.
		if (ranges.isEmpty()) {
			b.append(s);
		} else {
			b.append(s);
			b.append(" where ");
			for (int i = 0; i < ranges.size(); i++) {
				if (i != 0)
					b.append(" or ");
				b.append(ranges.get(i));
			}
		}
		return b.toString();
	}

	/**
	 * 領域を求めるための HTM ID の以下の条件からSQLのHTM検索条件文字列を作成する。
	 * 
	 * for example: htm between xxx and yyy or htm = zzz
	 */
	public static String createHtmCondition(double ra, double dec, double sr)
			throws SQLException {
		try {
			// Each range id is widened to its first and last level-20 descendants: shifting by
			// twice the level gap gives the first, and shifting id+1 the same way then subtracting
			// 1 gives the last; a level-18 id v spans v·16 to v·16+15.
			int htm_row_level = HTM_ROW_LEVEL;
			int htm_index_level = getHTMIndexLevel(sr);
			Iterator iter = getHTMrangeIterator(ra, dec, sr, htm_index_level);
			StringBuilder sb = new StringBuilder();
			while (iter.hasNext()) {
				long v = ((Long) iter.next()).longValue();
				int lev = getHtmLevel(v);
				long w = v;
				v <<= (htm_row_level - lev) * 2;
				w += 1;
				w <<= (htm_row_level - lev) * 2;
				w -= 1;

				String condition = null;
				if (lev >= htm_row_level) {
					condition = "htm = " + String.valueOf(v);
				} else {
					condition = "htm between " + v + " and " + w;
				}

				if (sb.length() > 0) {
					sb.append(" or ");
				}
				sb.append(condition);
			}
			// No ranges from the library gives an empty string.
			return sb.toString();
		} catch (HTMException e) {
			// Library failures are logged and rethrown as SQLException carrying only the message
			// text, not the cause.
			JVOLogger.error("*** error", e);
			// HTMException は SQLException でラップする
			throw new SQLException("internal error : HTMException "
					+ e.getMessage());
		}
	}

	/**
	 * 指定された座標・サーチ半径に対応するサブクエリを求める
	 * 
	 * @param tableBaseName
	 *            元のテーブル名 指定されたテーブル名の後に "_hoge" の hoge の部分に htm_id
	 *            を追加したものが実際に検索に使用されるテーブル名になる
	 * @param ra
	 *            座標・赤経
	 * @param dec
	 *            座標・赤緯
	 * @param sr
	 *            サーチ半径[等級(deg)]
	 * @return FROM 句に与えることで使用できるサブクエリ
	 */
	public static String createSubquery(String tableBaseName, double ra,
			double dec, double sr) throws SQLException {
		// Radii over 1.1 degrees are rejected with an unchecked IllegalArgumentException, not
		// SQLException, before any HTM work.
		if (sr > 1.1) {
			// 半径を制限した場合エラーを返す.
			JVOLogger
					.error("search radius is too wide. less than 1 degree. sr=["
							+ sr + "]");
			throw new IllegalArgumentException(
					"search radius is too wide. less than 1 degree. sr=[" + sr
							+ "]");
		}

		try {
			int htm_row_level = HTM_ROW_LEVEL;
			int htm_table_level = HTM_TABLE_LEVEL;
			// htm_shift is 28, the number of level-20 bits below a level-6 trixel, and htm_mask
			// keeps those low bits, which is the part the per-table htm column holds.
			int htm_shift = (htm_row_level - htm_table_level) * 2;
			int htm_mask = (1 << htm_shift) - 1;

			int htm_index_level = getHTMIndexLevel(sr);
			// map takes a table name to its list of htm conditions, an empty list meaning the
			// whole table; htmidMap takes the same name to its level-6 index for rebuilding full
			// ids.
			Map map = new HashMap();
			Map htmidMap = new HashMap();

			JVOLogger.trace("htm_level=" + htm_index_level);
			Iterator iter = getHTMrangeIterator(ra, dec, sr, htm_index_level);
			while (iter.hasNext()) {
				long v = ((Long) iter.next()).longValue();
				int lev = getHtmLevel(v);
				JVOLogger.trace("htm=" + v + " (" + lev + ")");

				long w = v;
				v <<= (htm_row_level - lev) * 2;
				w += 1;
				w <<= (htm_row_level - lev) * 2;
				w -= 1;

				// A trixel at level 6 or coarser covers one or more whole tables, so every table
				// index in its span is registered with an empty list; put replaces any list
				// already stored under that name.
				if (lev <= htm_table_level) {
					int i1 = (int) (v >> htm_shift);
					int i2 = (int) (w >> htm_shift);

					// Only indexes from 8·4^6 = 32768 to 16·4^6−1 = 65535, the range of level-6
					// ids, are kept.
					for (int ii = i1; ii <= i2; ii++) {
						String tableName = tableBaseName + "_"
								+ String.valueOf(ii);
						// 範囲外の htm_id のテーブルは対象にしない
						if (32768 <= ii && ii <= 65535) {
							map.put(tableName, new ArrayList());
							htmidMap.put(tableName, new Integer(ii));
						}
					}
				} else {
					// A finer trixel lies inside a single table found from its top bits, and its
					// condition uses only the low 28 bits; a level-20 id (32770<<28)+5 goes to
					// table base_32770 as htm = 5.
					int ii = (int) (v >> htm_shift);
					String tableName = tableBaseName + "_"
							+ String.valueOf(v >> htm_shift);
					if (32768 <= ii && ii <= 65535) {
						if (!map.containsKey(tableName)) {
							map.put(tableName, new ArrayList());
							htmidMap.put(tableName, new Integer(ii));
						}
						List a = (List) map.get(tableName);
						if (lev >= htm_row_level) {
							String s = "htm = "
									+ String.valueOf(v & htm_mask);
							a.add(s);
						} else {
							int i1 = (int) (v & htm_mask);
							int i2 = (int) (w & htm_mask);
							String s = "htm between " + i1 + " and " + i2;
							a.add(s);
						}
					}
				}
			}

			// HashMap key order is unspecified, so the order of the unioned subqueries can differ
			// between runs; an empty map, as when every index falls outside 32768..65535, is an
			// error.
			Set set = map.keySet();
			String[] tableNames = (String[]) set.toArray(new String[0]);
			if (tableNames == null || tableNames.length <= 0) {
				JVOLogger.error("internal error : region condition not founded.");
				throw new SQLException("internal error : region condition not founded.");
			}
			StringBuilder b = new StringBuilder();
			for (int ii = 0; ii < tableNames.length; ii++) {
				String tableName = tableNames[ii];
				int htm_u = ((Integer) htmidMap.get(tableName)).intValue();
				JVOLogger.debug("htm_u=" + htm_u);
				String s = sqlForEachTable(tableName, map, htm_u);
				if (ii != 0)
					b.append(" union ");
				b.append(s);
			}
			return b.toString();
		} catch (HTMException e) {
			JVOLogger.error("*** error", e);
			// HTMException は SQLException でラップする
			throw new SQLException("internal error : HTMException "
					+ e.getMessage());
		}
	}

	/**
	 * 指定された座標・サーチ半径に対応するサブクエリを PGSphere 対応で求める
	 * 
	 * @param tableBaseName
	 *            元のテーブル名 指定されたテーブル名の後に "_hoge" の hoge の部分に htm_id を追加したも
	 *            のが実際に検索に使用されるテーブル名になる。
	 * @param ra
	 *            座標・赤経
	 * @param dec
	 *            座標・赤緯
	 * @param sr
	 *            サーチ半径[等級(deg)]
	 * 
	 * @return PGSphere の scircle を用いた、FROM 句に与えることで使用できるクエリ
	 */
	public static String createSubqueryForPGSphere(String tableBaseName,
			double ra, double dec, double sr) throws SQLException {
		if (sr > 1.1) {
			// 半径を制限した場合エラーを返す.
			JVOLogger
					.error("search radius is too wide. less than 1 degree. sr=["
							+ sr + "]");
			throw new IllegalArgumentException(
					"search radius is too wide. less than 1 degree. sr=[" + sr
							+ "]");
		}

		try {
			// Ranges are taken at the table level and each id from the iterator is appended as is
			// to the base name, without the 32768..65535 filter used by createSubquery.
			int level = HTM_TABLE_LEVEL; 

			Map map = new HashMap();
			Map htmidMap = new HashMap();

			Iterator iter = getHTMrangeIterator(ra, dec, sr, level);
			List<String> tlist = new ArrayList<String>();
			while (iter.hasNext()) {
				long v = ((Long) iter.next()).longValue();
				String tableName = tableBaseName + "_" + String.valueOf(v);
				tlist.add(tableName);
			}

			if (tlist.size() <= 0) {
				JVOLogger.error("internal error : region condition not founded.");
				throw new SQLException("internal error : region condition not founded.");
			}
			StringBuilder b = new StringBuilder();
			for(int i=0; i<tlist.size(); i++){
				String tableName = tlist.get(i);
				// Every table gets the same scircle filter on point, so the area test is done by
				// PGSphere rather than by htm bounds.
				String s = sqlForEachTable(tableName, ra, dec, sr);
				if (i != 0)
					b.append(" UNION ");
				b.append(s);
			}
			return b.toString();
		} catch (HTMException e) {
			JVOLogger.error("*** error", e);
			// HTMException は SQLException でラップする
			throw new SQLException("internal error : HTMException "
					+ e.getMessage());
		}
	}

	// HTM ID の範囲を指定してサブクエリを求める
	public static String createSubquery(String tableBaseName,
			long htm_min, long htm_max) throws SQLException {
		int htm_row_level = HTM_ROW_LEVEL;
		int htm_table_level = HTM_TABLE_LEVEL;
		int htm_shift = (htm_row_level - htm_table_level) * 2;
		int htm_mask = (1 << htm_shift) - 1;

		// Both bounds are level-20 ids; each table index in this span gets one between condition,
		// its full span clipped to the bounds and masked to local bits. For htm_min (32768<<28)+5
		// and htm_max (32769<<28)+10 this gives table _32768 between 5 and 268435455 and table
		// _32769 between 0 and 10.
		long low = (htm_min >> htm_shift);
		long upp = (htm_max >> htm_shift);

		StringBuffer sb = new StringBuffer();
		for (long i = low; i <= upp; i++) {
			String tableName = tableBaseName + "_" + String.valueOf(i);
			if (i >= 32768 && i <= 65535) {
				long low2 = (i << htm_shift);
				long upp2 = ((i + 1) << htm_shift) - 1;
				if (low2 <= htm_max && upp2 >= htm_min) {
					if (low2 <= htm_min) {
						low2 = htm_min;
					}
					if (upp2 > htm_max) {
						upp2 = htm_max;
					}
					low2 &= htm_mask;
					upp2 &= htm_mask;
					String s = "htm between " + low2 + " and " + upp2;
					List list = new ArrayList();
					list.add(s);

					String sql = sqlForEachTable(tableName, i, list);
					if (sb.length() > 0) {
						sb.append(" union ");
					}
					sb.append(sql);
				}
			}
		}
		// Unlike the radius overload, no valid table gives an empty string rather than an
		// exception.
		return sb.toString();
	}

	private static StringBuffer replace(StringBuffer sb, String from, String to) {
		int ind = -1;
		// Each pass searches again from the end, so every occurrence of from is replaced.
		while ((ind = sb.lastIndexOf(from)) >= 0) {
			sb = sb.replace(ind, ind + from.length(), to);
		}
		return sb;
	}

	/**
	 * テスト用のためのmain関数 SQLの文字列を出すだけ 
	 */
	public static void main(String[] argv) throws Exception {
		try {
			// Builds the subquery for ra 30, dec 0 and radius 0.3 degrees, which is 18 arcminutes
			// and index level 10, and logs it at trace level.
			String condition = SQLCreatorForRegionSearch.createSubquery("test",
					30, 0, 0.3);
			JVOLogger.trace("condition = " + condition);
		} catch (Throwable e) {
			throw (e);
		}
	}

}
