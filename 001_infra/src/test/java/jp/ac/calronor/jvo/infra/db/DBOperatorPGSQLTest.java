/*
 * Exercises the DB layer on PostgreSQL (configured as pgsql, database jvo) through one long
 * scenario on table s4_star. It covers bulk COPY from a file and from a string, table and column
 * metadata, index creation, and TableForRDB insert, update, select and delete, and it ends with
 * the statement pool of CommonConnectionHolder. The steps build on each other: the row counts and
 * id lists assume every earlier load and delete ran, so they cannot be reordered freely.
 */
package jp.ac.calronor.jvo.infra.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.PrintWriter;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * DB 層を .ci/start-db が起動する PostgreSQL (設定 pgsql, データベース jvo) で使う。
 */
public class DBOperatorPGSQLTest {

	/** TableForRDB の使い方どおりの小さな表 (id が主キー) */
	static class Star extends TableForRDB {
		/**
		 * Fills the column-to-SQL-type map first, then attaches the operator and calls init. The
		 * three getters give the table name, the column order and the key column id.
		 */
		Star(DBOperator op) throws Exception {
			getDataTypes().put("id", "integer");
			getDataTypes().put("name", "varchar");
			getDataTypes().put("mag", "double precision");
			setDBOperator(op);
			init();
		}
		public String getTableName() { return "s4_star"; }
		public String[] getColumnNames() { return new String[] { "id", "name", "mag" }; }
		public String[] getPrimaryKey() { return new String[] { "id" }; }
	}

	@Test
	public void tablesColumnsCopyIndexAndRowsOnPostgreSQL() throws Exception {
		DBOperatorImpl op = new DBOperatorImpl("pgsql", "jvo");
		op.dropTable("s4_star");
		Star star = new Star(op);
		star.create();
		assertEquals(DBMSType.POSTGRESQL, op.getDBMSType());

		try (PrintWriter w = new PrintWriter("s4_star.dat")) {
			w.println("1|Vega|0.03");
			// The trailing empty field gives Deneb no magnitude, and the count query below checks
			// that it was loaded as NULL rather than as a value.
			w.println("2|Deneb|");
		}
		op.copyFromFile("s4_star", "s4_star.dat", "|");
		assertEquals(2, op.getCount("s4_star"));
		assertEquals("0", op.getQueryResult("SELECT count(*) FROM s4_star WHERE mag IS NOT NULL AND id = 2"));

		List<String> tables = Arrays.asList(op.getTablesMatch("s4\\_%"));
		assertEquals(Arrays.asList("s4_star"), tables);
		assertFalse(Arrays.asList(op.getTablesNotMatch("s4\\_%")).contains("s4_star"));
		boolean listed = false;
		for (TableMetaData t : op.getTables()) {
			listed |= t.getTableName().equals("s4_star");
		}
		assertTrue(listed);

		// The table was created in lower case but is queried in upper case, so the column lookup
		// has to match the name without regard to case.
		ColumnMetaData[] cols = op.getColumns("S4_STAR");
		assertEquals(3, cols.length);
		assertEquals("mag", cols[2].getColumnName());
		assertEquals(DataType.DOUBLE, cols[2].getTypeID());
		assertEquals("double precision", cols[2].getLocalTypeName());
		assertEquals(Types.VARCHAR, op.getDtype("s4_star", "name"));
		assertEquals(1, op.getColumn("s4_star", "name").getArraysize());	// getColumns と同じく配列でない

		op.createIndex("s4_star", "id");
		// createIndex names the index index_ followed by the table name.
		assertEquals("index_s4_star", op.getQueryResult("SELECT indexname FROM pg_indexes WHERE tablename = 's4_star'"));

		star.setValue("id", 3);
		star.setValue("name", "Altair");
		star.setValue("mag", 0.77);
		star.insert();
		// The key is added only after the first insert, so that insert succeeds and the second
		// insert of id 3 then violates the key.
		op.execute("ALTER TABLE s4_star ADD PRIMARY KEY (id)");
		try {
			star.insert();	// 同じ主キーの行は入らず、そのことが呼び出し側に届く
			fail("duplicate key not reported");
		} catch (SQLException expected) {
		}
		// update writes the new mag into the row whose key id is 3.
		star.setValue("mag", 0.76);
		star.update();
		Star found = new Star(op);
		found.setValue("id", 3);
		found.setValue("name", null);	// select("*") は値を持つキーだけを読む
		found.setValue("mag", null);
		found.select("*");
		assertEquals("Altair", found.getValue("name"));
		assertEquals(0.76, (Double) found.getValue("mag"), 1e-9);
		found.delete();
		// After id 3 is deleted, the table holds ids 1 and 2 from the file and ids 4 and 5 from
		// this string, with Rigel again having a NULL mag.
		op.copyFromString("s4_star", "4|Sirius|-1.46\n5|Rigel|", "|");	// COPY した接続で次の問い合わせも通る
		assertArrayEquals(new String[] { "1", "2", "4", "5" }, op.getQueryResultArray("SELECT id FROM s4_star ORDER BY id"));

		op.dropTable("s4_star");
		assertEquals(null, op.getTablesMatch("s4\\_%"));

		// 同じキーの文は、使用中なら返されるまで他の呼び出し側に渡らない
		final CommonConnectionHolder com = ConnectionManager.getInstance().getCommonConnection("pgsql", "jvo");
		// The first getPS takes the statement under key s4_one, and the thread returns it after
		// 300 ms. The second getPS for the same key must wait until then. released[0] is set just
		// before release, so it reads true only if the second call blocked until the release.
		final java.sql.PreparedStatement held = com.getPS("s4_one", "SELECT 1");
		final boolean[] released = new boolean[1];
		new Thread() {
			public void run() {
				try {
					Thread.sleep(300);
				} catch (InterruptedException e) {
				}
				released[0] = true;
				com.release(held);
			}
		}.start();
		java.sql.PreparedStatement next = com.getPS("s4_one", "SELECT 1");
		assertTrue(released[0]);
		com.release(next);
	}
}
