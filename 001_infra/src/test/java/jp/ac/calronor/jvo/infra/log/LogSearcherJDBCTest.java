/*
 * Writes log records to the PostgreSQL table through log4j's JDBC configuration, first from a
 * child JVM running JVOLogger's main and then from this JVM. It then finds them with LogSearcher
 * by level, host, class and start time. Taking the start time first keeps rows from earlier runs
 * out, and comparing database session counts checks that searching leaves no connection open.
 */
package jp.ac.calronor.jvo.infra.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.Calendar;

import org.apache.log4j.LogManager;
import org.apache.log4j.PropertyConfigurator;
import org.apache.log4j.helpers.Loader;
import org.junit.Test;

/**
 * log4j-jdbc.properties (設定 logger.properties で指定) の JDBC アペンダが PostgreSQL の
 * ログ表 jvolog に書いた行を LogSearcher (設定 log.searcher.*) で探す。
 */
public class LogSearcherJDBCTest {

	private static final String CONF = "classes/log4j-jdbc.properties";

	@Test
	public void loggedRowsAreFoundByLevelClassHostAndTime() throws Exception {
		Calendar from = Calendar.getInstance();
		String host = InetAddress.getLocalHost().getHostName();

		// JVOLogger の main を利用者どおり -Dlogger.properties 付きの JVM で (FATAL "test" を1行、
		// ログファイルは logger.filename へ)
		File logFile = new File("v11/jvo.log");
		// Deleted first so the check below sees only this run's output.
		logFile.delete();
		// The child runs on this JVM's class path, and its console output goes to a separate file
		// so it does not mix with the test's output.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"-Dlogger.properties=" + CONF, "-Dlogger.filename=" + logFile.getAbsolutePath(),
				"-cp", System.getProperty("java.class.path"),
				JVOLogger.class.getName()).redirectErrorStream(true)
				.redirectOutput(new File("jvologger-main.log")).start();
		assertEquals(0, p.waitFor());
		assertTrue(new String(Files.readAllBytes(logFile.toPath())).contains("FATAL [JVOLogger] test"));

		// この JVM からの JVOLogger 呼び出し (INFO は表へ、DEBUG は Threshold=INFO で表に入らない)
		PropertyConfigurator.configure(CONF);
		try {
			JVOLogger.debug("v11 debug");
			JVOLogger.info("v11 info");
		} finally {
			// Restores the default configuration even if logging fails, so later tests do not
			// write to the database.
			LogManager.resetConfiguration();
			PropertyConfigurator.configure(Loader.getResource("log4j.properties"));
		}

		// The baseline is taken before the searcher exists, so any connection the searcher keeps
		// would raise the later count.
		int open = connections();
		LogSearcher searcher = LogSearcher.newInstance();
		LogSearchCriteria fatal = new LogSearchCriteria();
		fatal.setTimeFrom(from);
		fatal.setLevelThreshold("FATAL");
		fatal.setHostName(host, false, false);
		LogInfo[] rows = searcher.search(fatal);
		assertEquals(1, rows.length);
		assertEquals("test", rows[0].getMessage());
		assertEquals(host, rows[0].getHostName());

		LogSearchCriteria mine = new LogSearchCriteria();
		mine.setTimeFrom(from);
		// A DEBUG threshold would admit both calls, so finding exactly one row confirms the debug
		// line never reached the table. The simple class name matches the stored fully qualified
		// name.
		mine.setLevelThreshold("DEBUG");
		mine.setClassName("LogSearcherJDBCTest");
		rows = searcher.search(mine);
		assertEquals(1, rows.length);
		assertEquals("INFO", rows[0].getLevel());
		assertEquals("v11 info", rows[0].getMessage());
		assertEquals(getClass().getName(), rows[0].getClassName());
		assertEquals("loggedRowsAreFoundByLevelClassHostAndTime", rows[0].getMethodName());
		assertEquals("LogSearcherJDBCTest.java", rows[0].getFileName());
		// Caller location is stored, so this value is the source position of the JVOLogger.info
		// call above and changes if that call moves.
		assertEquals(45, rows[0].getLineNum());
		// 検索ごとの接続は検索の終わりに閉じる
		assertEquals(open, connections());
	}

	/**
	 * Counts sessions on the database other than the one this method opens.
	 */
	private static int connections() throws Exception {
		try (java.sql.Connection c = java.sql.DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/jvo", "jvo", "jvo");
				java.sql.ResultSet rs = c.createStatement().executeQuery(
						"SELECT count(*) FROM pg_stat_activity WHERE datname = 'jvo' AND pid <> pg_backend_pid()")) {
			rs.next();
			return rs.getInt(1);
		}
	}
}
