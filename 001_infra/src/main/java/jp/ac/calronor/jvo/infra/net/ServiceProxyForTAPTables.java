/*
 * Fetches the table metadata of a TAP service: getTableset issues a GET to "<url>/tables" through
 * the inherited enforce and parses the returned string with Tableset.load. convToObj returns the
 * response file as raw text, so all parsing happens in getTableset. Both executeQuery overloads
 * throw UnsupportedOperationException, so this proxy cannot run queries.
 */
package jp.ac.calronor.jvo.infra.net;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URL;

import jp.ac.calronor.jvo.infra.InvalidFormatException;
import jp.ac.calronor.jvo.infra.VOException;
import jp.ac.calronor.jvo.infra.adql.SelectSQL;
import jp.ac.calronor.jvo.infra.data.votable.VOTable;
import jp.ac.calronor.jvo.infra.io.FileUtilities;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.resource.vositables.Tableset;

public class ServiceProxyForTAPTables extends ServiceProxyHTTP {
	
	public ServiceProxyForTAPTables(URL url) {
		super(url);
	}
	
	/**
	 * Returns the whole file as text rather than parsing it; an IOException becomes a VOException
	 * with a fixed message.
	 */
	protected Object convToObj(String filepath) throws VOException {
		
		JVOLogger.trace("convToObj(filepath)");
		
		JVOLogger.trace("filepath = " + filepath);
		
		try {
			return FileUtilities.readText(filepath);
		} catch (IOException e) {
			JVOLogger.error("*** error : " + e.getMessage(), e);
			
			String msg = "I/O error ocrrued in Tableset";
			throw new VOException(msg);
		}
	}
	
	public Tableset getTableset() throws VOException, IOException, InvalidFormatException {
		
		JVOLogger.trace("getTableset called.");
		
		if (url == null) {
			JVOLogger.error("url is null");
			throw new IllegalArgumentException("url is null");	
		}
		
		String tmpUrl = url.toString().replaceFirst("\\?", "");
		URL tablesUrl = new URL(tmpUrl + "/tables");
		JVOLogger.debug("tableset url=" + tablesUrl.toString());
		// The result is cast to String, and any other return type throws ClassCastException.
		String xmldata = (String) enforce(tablesUrl, "GET", new Object[0]);
		Tableset tableSet = Tableset.load(xmldata);
		return tableSet;
	}
	
	public VOTable executeQuery(SelectSQL select) 
	throws VOException, SocketTimeoutException, IOException {
		
		throw new UnsupportedOperationException("executeQuery unsupported operation");
		
	}

	public VOTable executeQuery(SelectSQL select, VOTable vot) 
	throws VOException, SocketTimeoutException, IOException {
		
			throw new UnsupportedOperationException("executeQuery unsupported operation");
	}
}
