/*
 * JUnit tests that use DataTransferHTTP against local HTTP ports. Port 8080 is expected to serve a
 * page and port 8081 is expected to refuse the connection. Downloads go to Tomcat.html in the
 * working directory, which tearDown removes. The asynchronous test busy-waits until its notifier
 * replaces the CONTINUED status.
 */
package jp.ac.calronor.jvo.infra.net;

import java.io.File;

import jp.ac.calronor.jvo.infra.ProcessStatus;

import junit.framework.TestCase;


public class DataTransferTest extends TestCase {

	/**
	 * Written by Notifer on the transfer thread and read by the test thread.
	 */
	protected ProcessStatus stat;
	private String dest;

	public DataTransferTest(String name) {
		super(name);

		this.dest = "Tomcat.html";
	}

	public void testSynchronousTransfer() {
		String src = "http://localhost:8080/";
                    
		DataTransfer trans = new DataTransferHTTP();
		boolean result = false;
		try {
			result = trans.synchronousTransfer(dest, src);
		} catch (Exception e) {
			fail("Transfer exeption : " + e.getMessage());
			return;
		}
		if (!result) {
			fail("result is false");
			return;
		}
		try {
			File file = new File(dest);
			if (!file.exists()) {
				fail("File not exists.");
			}
			file.delete();
		} catch (Exception e) {
			fail("File throws exception : " + e.getMessage());
			return;
		}
	}

	public void testAsynchronousTransfer() {
		String src = "http://localhost:8080/";

		stat = ProcessStatus.CONTINUED;
                    
		DataTransfer trans = new DataTransferHTTP();
		DataTransfer.DataTransferNotifier notifer = new Notifer();

		try {
			trans.asynchronousTransfer(dest, src, notifer);
		} catch (Exception e) {
			fail("Transfer exeption : " + e.getMessage());
			return;
		}
		// wait until the notifier replaces the CONTINUED status
		while (stat.value() == 7){
		}
		// A missing file fails in both branches; an existing file passes only when the status
		// value is 4.
		try {
			File file = new File(dest);
			if (!file.exists()) {
				if (stat.value() == 5) {
					fail("Transfer failed. but status is not");
				} else {
					fail("File not exists. And status is not FAILD");
				}
			} else {
				if (stat.value() != 4) {
					fail("Transfer success. but status is not");
				}
			}
			file.delete();
		} catch (Exception e) {
			fail("File throws exception : " + e.getMessage());
			return;
		}
	}

	/**
	 * Inner class, so it can write the enclosing test's stat field directly.
	 */
	class Notifer implements DataTransfer.DataTransferNotifier {
		public Notifer(){
		}

		public void notify(
			ProcessStatus status
		) {
			stat = status;
		}
	}

	/**
	 * Passes only if the transfer throws; a normal return fails the test.
	 */
	public void testSynchronousTransferFail() {
		String src = "http://localhost:8081/";

		DataTransfer trans = new DataTransferHTTP();

		try {
			trans.synchronousTransfer(dest, src);
		} catch (Exception e) {
			return;
		}
		fail("Transfer not excepted");
	}

	protected void tearDown() {
		try {
			File file = new File(dest);
			if (file.exists())
				file.delete();

		} catch (Exception e) {
		}
	}
}
