/*
 * SkyNode proxy over HTTP that performs no work. Both executeQuery overloads return null, and
 * convToObj throws a VOException on every call, so any caller relying on conversion for this
 * standard gets an error instead of a result.
 */
package jp.ac.calronor.jvo.infra.net;

import java.net.SocketTimeoutException;

import jp.ac.calronor.jvo.infra.VOException;
import jp.ac.calronor.jvo.infra.adql.SelectSQL;
import jp.ac.calronor.jvo.infra.data.votable.VOTable;

public class ServiceProxyHTTPForSkyNode extends ServiceProxyHTTP {

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * jp.ac.calronor.jvo.infra.net.ServiceProxyHTTP#executeQuery(jp.ac.calronor.jvo.infra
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
	 * jp.ac.calronor.jvo.infra.net.ServiceProxyHTTP#executeQuery(jp.ac.calronor.jvo.infra
	 * .adql.SelectSQL, jp.ac.calronor.jvo.infra.data.votable.VOTable)
	 */
	@Override
	public VOTable executeQuery(SelectSQL select, VOTable vot) throws VOException, SocketTimeoutException {
		// 未サポート
		return null;
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see jp.ac.calronor.jvo.infra.net.ServiceProxyHTTP#convToObj(java.lang.String)
	 */
	@Override
	protected Object convToObj(String str) throws VOException {
		// TODO 自動生成されたメソッド・スタブ
		throw new VOException("Not inplemented");
	}

}
