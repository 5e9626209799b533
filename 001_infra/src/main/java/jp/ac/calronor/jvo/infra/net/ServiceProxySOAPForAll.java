/*
 * SOAP proxy implementation whose two public enforce entry points both throw UnsupportedException.
 * The private enforce overload forwards to the inherited invoke_STUB, which in ServiceProxySOAP
 * also throws UnsupportedException. As a result, no path in this class completes a remote call,
 * and the constructor only logs that it was created.
 */
package jp.ac.calronor.jvo.infra.net;

import java.net.SocketTimeoutException;
import java.net.URL;

import jp.ac.calronor.jvo.infra.UnsupportedException;
import jp.ac.calronor.jvo.infra.VOException;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * ServiceProxy implement class for SOAP.
 */
public class ServiceProxySOAPForAll extends ServiceProxySOAP {

	public ServiceProxySOAPForAll() {
		JVOLogger.debug("ServiceProxySOAPForAll created");
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * jp.ac.calronor.jvo.infra.net.ServiceProxy#enforce(java.net.URL,java.lang.String
	 * ,java.lang.Object[])
	 */
	@Override
	public Object enforce(URL url, String operation, Object[] args)
			throws VOException, SocketTimeoutException {
		throw new UnsupportedException("this method is no longer supported.");
	}

	private Object enforce(URL node, InterfaceType it, Object args[])
			throws VOException, SocketTimeoutException {
		return invoke_STUB(node, it, args);
	}

	@Override
	public Object enforce(ServiceNode node, Object[] param)
			throws VOException, SocketTimeoutException {
		throw new UnsupportedException("this method is no longer supported.");
	}

	public static void main(String[] args) {
	}
}
