/*
 * Base class for SOAP proxies that holds the target URL, three service descriptors and two
 * timeouts. It does not implement enforce; ServiceProxySOAPForAll supplies that. Every invoke_
 * helper except invoke_STUB_REGISTRY throws UnsupportedException. invoke_STUB_REGISTRY builds
 * Apache Axis registry stubs and dispatches on the interface code to search, keyword search, or
 * the table, column and function lookups. Both executeQuery overloads return null, and the
 * timeouts are only stored here for subclasses to read through the protected getters.
 */
package jp.ac.calronor.jvo.infra.net;

import java.net.SocketTimeoutException;
import java.net.URL;
import java.rmi.RemoteException;

import jp.ac.calronor.jvo.infra.UnsupportedException;
import jp.ac.calronor.jvo.infra.VOException;
import jp.ac.calronor.jvo.infra.adql.SelectSQL;
import jp.ac.calronor.jvo.infra.data.votable.VOTable;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.WhereType;
import jp.ac.calronor.jvo.infra.wsdl.registryif.jvo.v1_0.JVORegistrySearchSOAPStub;
import jp.ac.calronor.jvo.infra.wsdl.registryif.v1_0.RegistrySearchSOAPStub;

import org.apache.axis.client.Service;
import org.apache.axis.types.PositiveInteger;

/**
 * abstruct class for SOAP stub.
 */
public abstract class ServiceProxySOAP implements ServiceProxy {

	/*
	 * 単一宣言
	 */
	protected URL url;
	/**
	 * identifier, title and shortName are filled together by setServiceInfo.
	 */
	private String identifier;
	private String title;
	private String shortName;

	/*
	 * 設定情報
	 */
	private int connectTimeout = -1;
	/**
	 * Both timeouts start at -1 and keep that value until a setter runs.
	 */
	private int readTimeout = -1;

	public ServiceProxySOAP() {
	}

	public ServiceProxySOAP(URL url) {
		this.url = url;
	}

	/** {@inheritDoc} */
	@Override
	public void setURL(URL url) {
		this.url = url;
	}

	/** {@inheritDoc} */
	@Override
	public void setTimeout(int timeout) {
		// Sets both timeouts to the same value. A later setConnectTimeout or setReadTimeout can
		// make them differ again.
		this.connectTimeout = timeout;
		this.readTimeout = timeout;
	}
	
	/**
	 * Returns the read timeout, so after the separate setters have been used it reflects
	 * setReadTimeout, not setConnectTimeout.
	 */
	protected int getTimeout() {
		return this.readTimeout;
	}

	@Override
	public void setConnectTimeout(int timeout) {
		this.connectTimeout = timeout;
	}
	
	protected int getConnectTimeout() {
		return this.connectTimeout;
	}

	@Override
	public void setReadTimeout(int timeout) {
		this.readTimeout = timeout;
	}
	
	protected int getReadTimeout() {
		return this.readTimeout;
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * jp.ac.calronor.jvo.infra.net.ServiceProxy#executeQuery(jp.ac.calronor.jvo.infra
	 * .adql.SelectSQL)
	 */
	@Override
	public VOTable executeQuery(SelectSQL select) throws VOException, SocketTimeoutException {
		// 未サポート
		return null;
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * jp.ac.calronor.jvo.infra.net.ServiceProxy#executeQuery(jp.ac.calronor.jvo.infra
	 * .adql.SelectSQL, jp.ac.calronor.jvo.infra.data.votable.VOTable)
	 */
	@Override
	public VOTable executeQuery(SelectSQL select, VOTable vot) throws VOException, SocketTimeoutException {
		// 未サポート
		return null;
	}

	protected Object invoke_JAX_RPC(URL node, InterfaceType it, Object args[])
			throws VOException {
		throw new UnsupportedException("this method is no longer supported.");
	}

	protected Object invoke_STUB(URL node, InterfaceType it, Object args[])
			throws VOException {
		// Throws UnsupportedException on every call, so the private enforce in
		// ServiceProxySOAPForAll, which routes here, fails the same way.
		throw new UnsupportedException("this method is no longer supported.");
	}

	private Object invoke_STUB_SkyNode(URL _node, InterfaceType it, Object _args[])
			throws VOException {
		throw new UnsupportedException("this method is no longer supported.");
	}

	private Object invoke_STUB_SIAP(URL node, InterfaceType it, Object args[])
			throws VOException {
		throw new UnsupportedException("this method is no longer supported.");
	}

	private Object invoke_STUB_REGISTRY(URL node, InterfaceType it, Object args[])
			throws VOException {
		JVOLogger.debug("Proxy by Registry Stub called");
		Service service;
		RegistrySearchSOAPStub stub;
		JVORegistrySearchSOAPStub stubjvo;
		try {
			JVOLogger.debug("Try to create stub");
			// Both stubs below are built on this one Axis Service, which has session maintenance
			// turned on.
			service = new Service();
			service.setMaintainSession(true);
			stub = new RegistrySearchSOAPStub(node, service);
			stubjvo = new JVORegistrySearchSOAPStub( node, service ) ;
		} catch (Exception e) {
			// Any failure while building the stubs is wrapped in a VOException before any remote
			// call is made.
			throw new VOException( e ) ;
		}

		try {
			JVOLogger.debug("Try to call Registry service");
			Object resp;
			// args are cast by position for each operation. For example, search expects a
			// WhereType, two PositiveIntegers and a Boolean in args[0] to args[3]. A wrong type or
			// a short array throws inside the try and is rethrown as a VOException.
			switch (it.value()) {
			case 18: // search
				resp = stub.search((WhereType) args[0],
						(PositiveInteger) args[1], (PositiveInteger) args[2],
						(Boolean) args[3]);
				break;
			case 19: // keywordSearch
				resp = stub.keywordSearch((String) args[0], (Boolean) args[1],
						(PositiveInteger) args[2], (PositiveInteger) args[3],
						(Boolean) args[4]);
				break;
			// getTables, getColumns and getFunctions go to the JVO-specific stub; search and
			// keywordSearch use the standard registry stub.
			case 21: // getTables
				resp = stubjvo.getTables( (String)args[0] );
				break;
			case 22: // getColumns
				resp = stubjvo.getColumns( (String)args[0], (String)args[1] );
				break;
			case 23: // getFunctions
				resp = stubjvo.getFunctions( (String)args[0] );
				break;
			default:
				// Thrown inside the try, so it is caught by one of the handlers below and rethrown
				// as a VOException.
				throw new VOException("Unknown interface");
			}

			return resp;

		} catch (RemoteException e) {
			// The new message names the node URL and keeps only the remote error's text; the
			// RemoteException is not attached as the cause.
			String msg = "failed to access remote service " + node
					+ " : message = " + e.getMessage();
			VOException voe = new VOException(msg);
			throw voe;
		} catch (Exception e) {
			throw new VOException( e ) ;
		}
	}

	protected Object invoke_WSIF(URL node, InterfaceType iftype, Object args[])
			throws VOException {
		throw new UnsupportedException("this method is no longer supported.");
	}

	/** {@inheritDoc} */
	@Override
	public void setServiceInfo(String identifier, String title, String shortName) {
		// Stores the three descriptors as given, nulls included.
		this.identifier = identifier;
		this.title = title;
		this.shortName = shortName;
	}
}
