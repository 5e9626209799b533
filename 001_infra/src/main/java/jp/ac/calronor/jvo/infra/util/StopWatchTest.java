/*
 * JUnit 3 test that checks StopWatch's whole-second elapsed time while it runs, after stop and
 * after a restart, using one-second sleeps.
 */
package jp.ac.calronor.jvo.infra.util;

import java.util.concurrent.TimeUnit;

import junit.framework.TestCase;

public class StopWatchTest extends TestCase {

	/**
	 * StopWatchのテスト.
	 */
	public void testStopWatch() {
		StopWatch sw = new StopWatch();
		try {
			sw.start();
			assertEquals(sw.getSeconds(), 0L);
			TimeUnit.SECONDS.sleep(1);
			assertEquals(sw.getSeconds(), 1L);
			TimeUnit.SECONDS.sleep(1);
			assertEquals(sw.getSeconds(), 2L);
			sw.stop();
			assertEquals(sw.getSeconds(), 2L);
			// start sets endTime back to zero, so elapsed time again counts from the new start.
			sw.start();
			assertEquals(sw.getSeconds(), 0L);
			TimeUnit.SECONDS.sleep(1);
			assertEquals(sw.getSeconds(), 1L);
			TimeUnit.SECONDS.sleep(1);
			assertEquals(sw.getSeconds(), 2L);
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}
	}

}
