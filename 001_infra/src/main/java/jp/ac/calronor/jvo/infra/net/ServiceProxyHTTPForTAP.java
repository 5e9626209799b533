/*
 * TAP proxy over HTTP whose convToObj reads a response with JVOFileReader, deserializes it and
 * translates it into a VOTable 1.1 JAXB object. A null input is rejected up front with
 * IllegalArgumentException. Any failure after that check is logged and the input string is
 * returned unchanged, so a caller receives either a VOTABLE or a String. Both executeQuery
 * overloads return null.
 */
package jp.ac.calronor.jvo.infra.net;

import java.net.SocketTimeoutException;

import jp.ac.calronor.jvo.infra.VOException;
import jp.ac.calronor.jvo.infra.adql.SelectSQL;
import jp.ac.calronor.jvo.infra.data.votable.VOTable;
import jp.ac.calronor.jvo.infra.io.JVOFileReader;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.VOTABLE;
import jp.ac.calronor.jvo.infra.util.VODataUtilities;

public class ServiceProxyHTTPForTAP extends ServiceProxyHTTP {

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * jp.ac.calronor.jvo.infra.net.ServiceProxyHTTP#executeQuery(jp.ac.calronor.jvo.infra
	 * .adql.SelectSQL)
	 */
	@Override
	public VOTable executeQuery(SelectSQL select) throws VOException,
			SocketTimeoutException {
		// 未サポート
		return null; // とりあえず。
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * jp.ac.calronor.jvo.infra.net.ServiceProxyHTTP#executeQuery(jp.ac.calronor.jvo.infra
	 * .adql.SelectSQL, jp.ac.calronor.jvo.infra.data.votable.VOTable)
	 */
	@Override
	public VOTable executeQuery(SelectSQL select, VOTable vot)
			throws VOException, SocketTimeoutException {
		// 未サポート
		return null; // とりあえず。
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see jp.ac.calronor.jvo.infra.net.ServiceProxyHTTP#convToObj(java.lang.String)
	 */
	@Override
	protected Object convToObj(String str) throws VOException {
		JVOLogger.debug("ServiceProxyHTTPForTAP#convToObj( String str ) start");

		// The null check sits before the try on purpose. Inside it, the IllegalArgumentException
		// would be caught by the general catch and replaced by the string fallback.
		if (str == null) {
			JVOLogger.error("param is null");
			throw new IllegalArgumentException( "param is null" );
		}
		
		try{
			// Checked and unchecked failures in these three calls both end in the catch, so a
			// malformed document never propagates an exception to the caller.
			Object obj = VODataUtilities.deserialize( JVOFileReader.read(str) );
			VOTABLE vot = VODataUtilities.translate( obj );
			return vot;
			
		}catch(Exception e ){
			JVOLogger.error("deserialize to VOTABLEType (Ver.1.1) failed. msg=" + e.getMessage() );
			
			// VOTABLEに変換できない場合は文字列を返す
			return str;
		}
		
	}

}
