/*
 * Transfers one or many sources to destinations, either blocking until done or in the background.
 * A background transfer returns an id that cancel and isActive accept, and its notifier receives
 * the final status.
 */
package jp.ac.calronor.jvo.infra.net;

import jp.ac.calronor.jvo.infra.ProcessStatus;
import jp.ac.calronor.jvo.infra.VOException;

public interface DataTransfer {

	public boolean synchronousTransfer(
		String dest,
		String src
	) throws VOException;
	
	public boolean synchronousTransfer(
		String[] dest,
		String[] src
	) throws VOException;
	
	public boolean synchronousTransfer(
		String dest,
		String[] src
	) throws VOException;

	/**
	 * The returned id identifies the background transfer for cancel and isActive.
	 */
	public int asynchronousTransfer(
		String dest, 
		String src,
		DataTransferNotifier notifier
	) throws VOException;

	public int asynchronousTransfer(
		String[] dest, 
		String[] src,
		DataTransferNotifier notifier
	) throws VOException;

	public int asynchronousTransfer(
		String dest, 
		String[] src,
		DataTransferNotifier notifier
	) throws VOException;

 	public void cancel (
		int transID
	) throws VOException;

 	public void terminate() ;

 	public boolean isActive(
		int transID
	) ;


	public interface DataTransferNotifier {
		public void notify(ProcessStatus status);
	}

}
