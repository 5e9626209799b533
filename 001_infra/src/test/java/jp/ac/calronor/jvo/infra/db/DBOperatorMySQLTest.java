/*
 * Drives DBOperatorImpl against a MariaDB configured as mysql. It creates a throwaway table s4_obj
 * in database jvo, checks table listing, pattern matching, column metadata, counts and query
 * results, then drops the table. A second operator on database frames prepares a frames table with
 * one public and one non-public row and runs MySQLTester.main, whose output tmp.dat must hold only
 * the public row. Each table is dropped before it is created, so a leftover from an earlier run
 * does not break CREATE TABLE.
 */
package jp.ac.calronor.jvo.infra.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import jp.ac.calronor.jvo.infra.util.JVOProperties;

/**
 * DB 層を .ci/start-db が起動する MariaDB (設定 mysql, データベース jvo) で使い、
 * MySQLTester を設定 mysqltester.url のデータベース frames に対して走らせる。
 */
public class DBOperatorMySQLTest {

	@Test
	public void tablesColumnsAndQueriesOnMariaDB() throws Exception {
		DBOperator op = new DBOperatorImpl("mysql", "jvo");
		assertEquals(DBMSType.MYSQL, op.getDBMSType());
		op.dropTable("s4_obj");
		op.execute("CREATE TABLE s4_obj (id integer, name varchar(16), ra double)");
		op.execute("INSERT INTO s4_obj VALUES (1, 'M31', 10.68), (2, 'M33', 23.46)");

		List<String> tables = new ArrayList<String>();
		for (TableMetaData t : op.getTables()) {
			tables.add(t.getTableName());
		}
		assertEquals(Arrays.asList("s4_obj"), tables);	// データベース jvo の表だけ
		// The backslash escapes the LIKE wildcard underscore, so s4\_% matches names that start
		// with s4_ literally. With no other table in jvo, the not-matching list comes back as null
		// rather than as an empty array.
		assertArrayEquals(new String[] { "s4_obj" }, op.getTablesMatch("s4\\_%"));
		assertEquals(null, op.getTablesNotMatch("s4\\_%"));

		ColumnMetaData[] cols = op.getColumns("s4_obj");
		assertEquals(3, cols.length);
		assertEquals("name", cols[1].getColumnName());
		assertEquals(DataType.VARCHAR, cols[1].getTypeID());
		assertEquals(DataType.DOUBLE, cols[2].getTypeID());

		// connection.max より多い問い合わせでも接続はプールに戻る
		int max = Integer.parseInt(JVOProperties.getInstance().getProperty("connection.max"));
		// Runs max + 1 counts, one more than connection.max. If a query kept its connection out of
		// the pool, the last call would find none free.
		for (int i = 0; i <= max; i++) {
			assertEquals(2, op.getCount("s4_obj"));
		}
		// Only M33 has ra 23.46 > 20, and each cell comes back as a string.
		String[][] rows = op.getQueryResultTable("SELECT id, name FROM s4_obj WHERE ra > 20");
		assertArrayEquals(new String[] { "2", "M33" }, rows[0]);
		op.dropTable("s4_obj");

		// MySQLTester <passwd>: frames.frames の公開行を ./tmp.dat に書く (利用者 reader)
		DBOperator frames = new DBOperatorImpl("mysql", "frames");
		frames.dropTable("frames");
		frames.execute("CREATE TABLE frames (Frame_ID varchar(16), Instr varchar(8), Date_Obs date,"
				+ " PublicFlag varchar(3), Publictime datetime, FileName varchar(64))");
		frames.execute("INSERT INTO frames VALUES ('F1', 'SUP', '2004-01-02', 'ON', '2005-01-01 00:00:00', 'f1.fits'),"
				+ " ('F2', 'SUP', '2004-01-03', 'OFF', NULL, 'f2.fits')");
		// tmp.dat is written in the working directory, and deleting it first makes the check see
		// only this run's output. F2, with PublicFlag OFF and no Publictime, is the row expected
		// to be left out, and the columns are joined with |.
		new File("tmp.dat").delete();
		MySQLTester.main(new String[] { "reader" });
		assertEquals(Arrays.asList("F1|SUP|2004-01-02|ON|2005-01-01 00:00:00|f1.fits"),
				Files.readAllLines(new File("tmp.dat").toPath()));
	}
}
