/*
 * Contract for calling a remote operation, named by endpoint, namespace, operation and action,
 * with positional parameters; a timeout can be set and read.
 */
package jp.ac.calronor.jvo.infra.net;

import java.io.IOException;
import java.rmi.RemoteException;

import javax.wsdl.WSDLException;

public interface DIIProxy {
	
	public abstract void setTimeout(int timeout);
	public abstract int getTimeout();
	
	public abstract Object invoke(String endpoint,
							 	  String nsURL,
								  String operation,
								  String action,
								  Object[] params)
		throws RemoteException, WSDLException, IOException;

}
