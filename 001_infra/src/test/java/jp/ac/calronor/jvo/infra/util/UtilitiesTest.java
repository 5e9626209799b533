/*
 * Runs several util helpers against real files in the working directory and against a live monitor
 * thread. v13.csv is written first: the copy command, the CSV readers and the line count all read
 * it, so its six lines, three of them starting with #, decide the later results. Counter and
 * FormedCounter share count.dat, so the file is deleted before each one to make it start from its
 * own initial value. The monitor test puts an in-memory log4j appender on JVOLogger's logger to
 * catch each sleep report. The command test uses a shell script that writes 100000-byte bursts to
 * both output streams.
 */
package jp.ac.calronor.jvo.infra.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import jp.ac.calronor.jvo.infra.io.JVOFileReader;
import jp.ac.calronor.jvo.infra.io.JVOFileWriter;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.monitor.MemoryMonitor;

import org.apache.log4j.Appender;
import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;

import org.junit.Test;

/**
 * コピー、カウンタ (count.dat)、CSV の行取り出し、Groovy、一時ファイル、座標、日付、メモリ監視。
 */
public class UtilitiesTest {

	@Test
	public void utilitiesWorkOnFilesTheyAreGiven() throws Throwable {
		try (PrintWriter w = new PrintWriter("v13.csv")) {
			w.print("# a\n# b\nx,1\ny,2\n# c\nz,3\n");
		}
		// The old copy is deleted first, so the comparison below can only pass on what
		// CommandUtilities.main writes in this run.
		new File("v13-copy.csv").delete();
		CommandUtilities.main(new String[] { "v13.csv", "v13-copy.csv" });
		assertEquals(Files.readAllLines(new File("v13.csv").toPath()), Files.readAllLines(new File("v13-copy.csv").toPath()));

		// Counter は 100 から 5 回数えて count.dat に 105、次の実行はそこから続ける
		new File("count.dat").delete();
		Counter.main(new String[0]);
		assertEquals("105", new String(Files.readAllBytes(new File("count.dat").toPath())));
		Counter.main(new String[0]);
		assertEquals("110", new String(Files.readAllBytes(new File("count.dat").toPath())));
		// FormedCounter (96, 2 桁) は 97, 98, 99 の次で上限 100 を越える
		new File("count.dat").delete();
		FormedCounter.main(new String[0]);
		assertEquals("100", new String(Files.readAllBytes(new File("count.dat").toPath())));
		// Built with 6 and a width of 2, the value comes back zero-padded as 07, one past the
		// start, just as 96 leads to 97 in the main run.
		FormedCounter c = new FormedCounter(6, 2);
		assertEquals("07", c.getCountValue());

		// The # lines are dropped and the three data lines come back in file order.
		assertArrayEquals(new String[] { "x,1", "y,2", "z,3" }, CSVDataUtilities.getLineData("v13.csv", "#", true));
		// The extra arguments 2 and 1 return only the second data line, y,2.
		assertArrayEquals(new String[] { "y,2" }, CSVDataUtilities.getLineData("v13.csv", "#", true, 2, 1));
		assertEquals(3, CSVDataUtilities.getLineNumber("v13.csv", "#", true));

		// The script's last expression is the result: 1 + 2 + … + 10 = 55.
		assertEquals(55, GroovyUtilities.execute("def s = 0; (1..10).each { s += it }; s"));

		String tmp = JVOFileWriter.getTempFilename(this);
		assertTrue(tmp.startsWith(JVOProperties.getInstance().getProperty("tmp.dir")));
		// trim removes the line break that write keeps, so the text read back is compared without
		// it.
		JVOFileWriter.write("line 1\n", tmp);
		assertEquals("line 1", JVOFileReader.read(tmp).trim());

		// 座標: "ra dec"、60 進 (時:分:秒 度:分:秒)、座標系の変換、半径の単位
		assertArrayEquals(new double[] { 10.625, 41.2 }, Coordinate.parseRegionCenter("00:42:30 +41:12:00"), 1e-9);
		assertArrayEquals(new double[] { 10.8, -41.7 }, Coordinate.parseRegionCenter("10.8 , -41.7", "J2000_FK5"), 1e-9);
		// -1 度から 0 度の赤緯: 符号は度の欄の文字列から
		assertArrayEquals(new double[] { 10.68458, -0.5 }, Coordinate.parseRegionCenter("00:42:44.3 -00:30:00"), 1e-5);
		assertArrayEquals(new double[] { 266.405, -28.936 }, Coordinate.parseRegionCenter("0 0", "GALACTIC"), 1e-3);
		assertArrayEquals(new double[] { 0.6407, 0.2784 }, Coordinate.parseRegionCenter("00:00:00 +00:00:00", "B1950_FK4"), 1e-4);
		// 30 arcmin / 60 = 0.5 degrees.
		assertEquals(0.5, Coordinate.getRadiusOfDeg("30", "arcmin"), 1e-12);

		// The clock varies, so only the shape of the formatted text and the zone name GMT are
		// checked.
		assertTrue(DateUtilities.getDate("GMT", "yyyy-MM-dd HH:mm z").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d GMT"));
	}

	@Test
	public void memoryMonitorGoesOnWithANewInterval() throws Exception {
		// 監視スレッドのログ "sleep = <秒> s ..." を受け取る
		final BlockingQueue<String> sleeps = new LinkedBlockingQueue<String>();
		Appender appender = new AppenderSkeleton() {
			protected void append(LoggingEvent e) {
				// Only the sleep reports are queued, so each poll below waits for the monitor's
				// next one.
				if (e.getRenderedMessage().startsWith("sleep = "))
					sleeps.add(e.getRenderedMessage());
			}
			public void close() {}
			public boolean requiresLayout() { return false; }
		};
		Logger.getLogger(JVOLogger.class).addAppender(appender);
		MemoryMonitor mm = MemoryMonitor.getInstance();
		mm.startMonitor();
		// If nothing arrives in 10 s, poll returns null and the test ends with an error here.
		assertTrue(sleeps.poll(10, TimeUnit.SECONDS).startsWith("sleep = 100000 s"));
		// 間隔を変えると眠っているスレッドが起き、新しい間隔で続ける
		mm.setInterval(60000);
		String next = sleeps.poll(10, TimeUnit.SECONDS);
		assertTrue(String.valueOf(next), next != null && next.startsWith("sleep = 60 s"));
		assertTrue(mm.isAlive());
		mm.terminate();
		// 止めた監視も再び開始でき、同じ間隔で続け、同じ参照から止められる
		mm.join(10000);
		mm.startMonitor();
		next = sleeps.poll(10, TimeUnit.SECONDS);
		assertTrue(String.valueOf(next), next != null && next.startsWith("sleep = 60 s"));
		mm.terminate();
		MemoryMonitor.getInstance().join(10000);
		assertTrue(!MemoryMonitor.getInstance().isAlive());
		// The appender is removed so this test's queue gets no more log events.
		Logger.getLogger(JVOLogger.class).removeAppender(appender);
	}

	/** 標準出力と標準エラー出力をパイプより多く書き、標準入力より先に出力するコマンドも終わりまで読む。 */
	@Test(timeout = 60000)
	public void commandsWritingMoreThanAPipeHoldsComplete() throws Exception {
		try (PrintWriter w = new PrintWriter("v13.sh")) {
			// The script writes 100000 'e' to stderr, 100000 'o' to stdout, 100000 more 'e' to
			// stderr, and finally two bytes printed with printf.
			w.print("head -c 100000 /dev/zero | tr '\\0' e >&2\n"
					+ "head -c 100000 /dev/zero | tr '\\0' o\n"
					+ "head -c 100000 /dev/zero | tr '\\0' e >&2\n"
					+ "printf '\\316\\261'\n");
		}
		StringBuffer out = new StringBuffer();
		assertTrue(CommandUtilities.execute("sh", "v13.sh", out));
		// The last 'o' at index 99999 shows all 100000 arrived; the trailing bytes decode to
		// something other than 'o'.
		assertEquals(99999, out.lastIndexOf("o"));
		StringBuffer err = new StringBuffer();
		out = new StringBuffer();
		assertEquals(0, CommandUtilities.execute("sh", "v13.sh", out, err, "UTF-8"));
		// 2 × 100000 'e' from the two bursts.
		assertEquals(200000, err.length());
		assertTrue(out.toString().endsWith("o\u03b1"));
		// OutputStream には文字をエンコードし直して書く
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		assertEquals(0, CommandUtilities.execute("sh", "v13.sh", bytes, new ByteArrayOutputStream(), "UTF-8"));
		// 100000 'o' plus the two printf bytes give 100002.
		assertEquals(100002, bytes.size());
		assertEquals(out.toString(), bytes.toString("UTF-8"));

		// cat は読みながら書く
		try (PrintWriter w = new PrintWriter("v13-in.txt")) {
			for (int i = 0; i < 30000; i++)
				w.println("line " + i);
		}
		out = new StringBuffer();
		// v13-in.txt, 30000 lines, goes to cat's standard input, and its output must come back
		// unchanged.
		assertTrue(CommandUtilities.executeWithRedirection("cat", null, "v13-in.txt", out));
		assertEquals(new String(Files.readAllBytes(new File("v13-in.txt").toPath())), out.toString());
	}
}
