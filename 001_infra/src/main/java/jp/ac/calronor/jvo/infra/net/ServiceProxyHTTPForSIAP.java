/*
 * Simple image access proxy over HTTP that converts responses the same way as the cone search
 * proxy. convToObj reads the response with JVOFileReader, deserializes it and translates it into a
 * VOTable 1.1 JAXB object, falling back to the unchanged input string on any exception. Unlike the
 * cone search version, it logs no start message. Both executeQuery overloads return null whatever
 * the query.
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

public class ServiceProxyHTTPForSIAP extends ServiceProxyHTTP {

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
		// 未サポートなので、実装しない。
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
	public VOTable executeQuery(SelectSQL select, VOTable vot)
			throws VOException, SocketTimeoutException {
		// 未サポートなので、実装しない。
		return null;
	}

	/* (非 Javadoc)
	 * @see jp.ac.calronor.jvo.infra.net.ServiceProxyHTTP#convToObj(java.lang.String)
	 */
	@Override
	protected Object convToObj(String str) throws VOException {
		String str0 = str;
		
		try{
			// Any exception from the read, deserialize or translate step is caught below,
			// unchecked ones included.
			Object obj = VODataUtilities.deserialize( JVOFileReader.read(str) );
			VOTABLE vot = VODataUtilities.translate( obj );
			return vot;
			
		}catch(Exception e ){
			JVOLogger.error("deserialize to VOTABLEType (Ver.1.1) failed. try once. msg=" + e.getMessage() );
			
			// Returning str instead of throwing means the caller gets a String rather than a
			// VOTABLE and has to check the result with instanceof.
			return str;
		}
		
	}

	/**
	 * テストコード
	 * @param args
	 */
	public static void main(String [] args){
		
		
		
	}
	
}
