package jp.ac.calronor.jvo.infra.monitor;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * memory monitor.
 */
public class MemoryMonitor extends Thread {
	
	/**
	 * One shared instance; getInstance marks it as a daemon thread, so it never keeps the JVM
	 * running on its own.
	 */
	private static MemoryMonitor mm = null;
	/**
	 * Milliseconds, as passed to sleep; the log divides by 1000, so 100000000 ms shows as "sleep =
	 * 100000 s".
	 */
	private static long sleepTime = 100000000;
	private static boolean running = true;
	private boolean  init  = true;

	/**
	 * get the singleton instance.
	 *
	 */
	public static synchronized MemoryMonitor getInstance() {
		if(mm == null) {
			mm = new MemoryMonitor();
			mm.setDaemon(true);
			mm.setName("MemoryMonitor");
		}
		return mm;
	}
		
	/**
	 * set interval
	 */
	public synchronized void setInterval(long interval) {
		JVOLogger.debug("set interval to " + interval);
		this.sleepTime = interval;
		JVOLogger.debug("mm.isAlive() = " + mm.isAlive());
		JVOLogger.debug("interrupt()");
		// The interrupt wakes the sleep in run, and the loop goes on with the new interval;
		// startMonitor starts the thread if it is not running yet.
		if (mm.isAlive())
			mm.interrupt();
		JVOLogger.debug("mm.isAlive() = " + mm.isAlive());
		JVOLogger.debug("startMonitor()");
		startMonitor();
		JVOLogger.debug("mm.isAlive() = " + mm.isAlive());
	}
	
	/**
	 * get interval
	 */
	public long getInterval() {
		return this.sleepTime;
	}
	
	/**
	 * terminate thread.
	 */
	public void terminate() {
		running = false;
		if (mm.isAlive())
			mm.interrupt();
	}

	/**
	 * start monitor.
	 */
	public synchronized void startMonitor() {
		running = true;
		if (!mm.isAlive()) {
			if (mm.getState() == Thread.State.TERMINATED) {
				synchronized (MemoryMonitor.class) {
					MemoryMonitor next = new MemoryMonitor();
					next.setDaemon(true);
					next.setName("MemoryMonitor");
					mm = next;
				}
			}
			JVOLogger.debug("start");
			mm.start();
		}
	}

	/**
	 * run thread.
	 */
	public void run() {
		JVOLogger.debug("run");
		JVOLogger.debug("running = " + running);
		while(running) {
			try {
				Runtime.getRuntime().gc();
				JVOLogger.memory("sleep = " + (this.sleepTime / 1000) + " s");
				// print thread info
				int m = Thread.activeCount();
				// enumerate may fill fewer slots than activeCount; empty slots add no name but
				// still add a comma.
				Thread[] tha = new Thread[m];
				Thread.enumerate(tha);
				StringBuffer sb = new StringBuffer();
				for (int i=0; i<tha.length; i++) {
					if (i>0)
						sb.append(",");
					if (tha[i] != null)
						sb.append(tha[i].getName());
				}
				JVOLogger.debug("Thread=" + sb.toString());
				sleep(this.sleepTime);
			} catch (InterruptedException e) {
				// An interrupt wakes the sleep: the loop ends after terminate, which cleared
				// running, and goes on after setInterval. Any other exception is logged and ends
				// the loop.
				continue;
			} catch (Exception e) {
				JVOLogger.error(e.getMessage(), e);
				break;
			}
		}
	}

}
