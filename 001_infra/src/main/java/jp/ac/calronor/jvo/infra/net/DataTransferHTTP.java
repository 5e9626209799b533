/*
 * Downloads URLs to local files with HTTPRequester GET requests. Synchronous calls fetch the pairs
 * in order on the caller's thread. Asynchronous calls take an id from a FormedCounter and register
 * a TransferExecuter in a static map shared by all instances. They then run it on a new thread,
 * which reports to the notifier and removes itself from the map. cancel, isActive and terminate
 * look transfers up in that map, so a finished transfer is no longer known.
 */
package jp.ac.calronor.jvo.infra.net;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jp.ac.calronor.jvo.infra.ProcessStatus;
import jp.ac.calronor.jvo.infra.VOException;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.util.FormedCounter;

public class DataTransferHTTP implements DataTransfer {

	/**
	 * Maps Integer id to TransferExecuter and is created by the first constructor call.
	 */
	private static Map transfers = null;
	private static FormedCounter transIDCounter= null;

	public DataTransferHTTP() {
		// The class lock lets concurrent first constructions create exactly one map and one
		// counter.
		synchronized (DataTransferHTTP.class) {
			if (transfers == null) {
				JVOLogger.debug("DataTransferHTTP first created");
				transfers = Collections.synchronizedMap(new HashMap());
				transIDCounter = new FormedCounter(4);
			}
		}
	}

	public boolean synchronousTransfer(
		String dest, 
		String src
	) throws VOException {
		return synchronousTransfer(new String[] {dest}, new String[] {src});
	}

	public boolean synchronousTransfer(
		String dest, 
		String[] src
	) throws VOException {
		// The single destination is repeated for every source; for example "out" with three
		// sources gives three copies of "out", so each download is written to the same path.
		String[] dests = new String[src.length];
		for (int iLoop = 0; iLoop < src.length; iLoop++) {
			dests[iLoop] = dest;
		}
		return synchronousTransfer(dests, src);
	}

	public boolean synchronousTransfer(
		String[] dest, 
		String[] src
	) throws VOException {
		JVOLogger.debug("synchronousTransfer called", new Object[] {dest, src});
		// Lengths must match because dest[i] pairs with src[i].
		if (dest.length != src.length) {
			JVOLogger.error("Copying file num not match");
			throw new VOException("copy file num is not match");
		}
		// The first failing pair throws, so later pairs are not fetched and earlier files stay on
		// disk.
		for (int iLoop = 0; iLoop < src.length; iLoop++) {
			execGet(dest[iLoop], src[iLoop]);
		}
		JVOLogger.debug("synchronousTransfer done");
		// Returns true or throws; this method never returns false.
		return true;
	}

	public int asynchronousTransfer(
		String dest, 
		String src,
		DataTransfer.DataTransferNotifier notifier
	) throws VOException {
		return asynchronousTransfer(new String[] { dest }, new String[] { src }, notifier);
	}
	
	public int asynchronousTransfer(
		String dest, 
		String[] src,
		DataTransfer.DataTransferNotifier notifier
	) throws VOException {
		String[] dests = new String[src.length];
		for (int iLoop = 0; iLoop < src.length; iLoop++) {
			dests[iLoop] = dest;
		}
		return asynchronousTransfer(dests, src, notifier);
	}

	public int asynchronousTransfer(
		String[] dest, 
		String[] src,
		DataTransfer.DataTransferNotifier notifier
	) throws VOException {
		JVOLogger.debug("asynchronousTransfer called", new Object[] {dest, src, notifier});
		if (dest.length != src.length) {
			JVOLogger.error("Copying file num not match");
			throw new VOException("copy file num is not match");
		}
		int id;
		try {
			id = transIDCounter.getCount();
		} catch (Exception e) {
			throw new VOException(e);
		}

		TransferExecuter te = new TransferExecuter(dest, src, id, notifier);
		Thread thread = new Thread(te);
		// Registering before start means the thread's removal in finTransfer cannot happen before
		// the entry exists.
		transfers.put(new Integer(id), te);
		thread.start();
	
		return id;
	}

	public void cancel(
		int id
	) throws VOException{
		TransferExecuter te;
		if ((te = getExecuter(id)) == null) {
			JVOLogger.error("Transfer id " + id + " not exist");
			throw new VOException("Transfer id " + id + " not exist");
		}
		// Only RUNNING transfers can be cancelled; one whose thread has not yet entered run is
		// still WAITING and is rejected.
		if (te.getStatus() != ProcessStatus.RUNNING) {
			JVOLogger.error("Transfer id " + id + " not running");
			throw new VOException("Transfer id " + id + " not running");
		}
		te.cancel();
	}

	public void terminate() {
		TransferExecuter te;
		JVOLogger.debug("All Transfer tarminating...");
		// Iterating a synchronizedMap needs its lock; threads that finish meanwhile block in
		// finTransfer until the loop ends.
		synchronized (transfers) {
			for (Iterator it = transfers.keySet().iterator(); it.hasNext(); ) {
				te = getExecuter((Integer)it.next());
				te.cancel();
			}
		}
		JVOLogger.debug("All Transfer tarminating done");
	}

	public boolean isActive(
		int id
	) {
		TransferExecuter te;
		if ((te = getExecuter(id)) == null) {
			return false;
		}
		if (te.getStatus() == ProcessStatus.RUNNING) {
			return true;
		}
		return false;
	}

	/**
	 * The local file name comes first and the URL second, matching the dest then src order used by
	 * the callers.
	 */
	protected void execGet(
		String localName,
		String url
	) throws VOException {
		try {
			JVOLogger.debug("Data Transfering from " + url + " to " + localName);
			HTTPRequester.requestBinaryGET(url, null, localName);
		} catch (Exception e) {
			throw new VOException(e);
		}
	}

	protected void finTransfer(
		int id
	) {
		JVOLogger.debug("Data Transfer ID " + id + " finished");
		transfers.remove(new Integer(id));
	}

	private TransferExecuter getExecuter(
		int id
	) {
		return getExecuter(new Integer(id));
	}
	private TransferExecuter getExecuter(
		Integer id
	) {
		return (TransferExecuter)transfers.get(id);
	}
	
	class TransferExecuter implements Runnable {
		private volatile ProcessStatus status;
		private int transID;
		private String[] dest;
		private String[] src;
		private DataTransfer.DataTransferNotifier notifier;

		public TransferExecuter(
			String[] dest, 
			String[] src,
			int id, 
			DataTransfer.DataTransferNotifier notifier
		) {
			JVOLogger.debug("Data Transfer created ( ID = " + id + " )");
			status = ProcessStatus.WAITING;
			transID = id;
			this.dest = dest;
			this.src = src;
			this.notifier = notifier;
		}
		
		public void run(){
			synchronized (this) {
				// The switch to RUNNING happens under the same lock as cancel, so a cancel that
				// lands first keeps CANCELED and no file is fetched.
				if (status == ProcessStatus.WAITING) {
					status = ProcessStatus.RUNNING;
				}
			}
			if(dest.length == src.length) {
				// Status is checked before each file, so a cancel takes effect between files, not
				// in the middle of one.
				for(int iLoop = 0; iLoop < src.length && status == ProcessStatus.RUNNING; iLoop++) {
					try{
						execGet(dest[iLoop], src[iLoop]);
					}catch (Exception e) {
						JVOLogger.error("Transfer failed", e);
						status = ProcessStatus.FAILED;
						break;
					}
				}
				// Only a status whose value is 2 is turned into OK; CANCELED and FAILED stay as
				// set.
				if (status.value() == 2) {
					status = ProcessStatus.OK;
				}
			} else {
				status = ProcessStatus.FAILED;
			}
			// The notifier runs on the transfer thread, before the entry is removed from the map.
			if (notifier != null) {
				notifier.notify(status);
			}
			finTransfer(transID);
		}

		/**
		 * Synchronized with the status change in run; the running loop sees CANCELED before its
		 * next file.
		 */
		public synchronized void cancel() {
			status = ProcessStatus.CANCELED;
			JVOLogger.warn("Data Transfer ID " + transID + " canceled");
		}
		
		public ProcessStatus getStatus() {
			return status;
		}
	}
}
