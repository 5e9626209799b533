/*
 * Sends an ADQL query built from a SelectSQL to the synchronous endpoint of a TAP service and
 * returns the reply as a VOTable. Without an upload table, executeQuery turns the TAP parameters
 * into "key=value" strings and hands them to the inherited enforce with "GET". With an upload
 * table, the query goes through enforce(URL, Map, VOTable) to invoke_POST. invoke_POST writes the
 * table to a temporary file and sends it, together with every parameter, as one multipart POST,
 * then reads the reply with readHTTP. convToObj overrides the inherited hook so that a saved
 * response file is loaded as a VOTable.
 */
package jp.ac.calronor.jvo.infra.net;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import jp.ac.calronor.jvo.infra.InvalidFormatException;
import jp.ac.calronor.jvo.infra.UnexpectedException;
import jp.ac.calronor.jvo.infra.VOException;
import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.SelectSQL;
import jp.ac.calronor.jvo.infra.adql.SelectSQLImpl;
import jp.ac.calronor.jvo.infra.data.votable.VOTable;
import jp.ac.calronor.jvo.infra.io.JVOFileWriter;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;

public 
class ServiceProxyForTAP extends ServiceProxyHTTP {
	
	public ServiceProxyForTAP() {}
	
	public ServiceProxyForTAP(URL url) {
		super(url);
	}

	/**
	 * Builds the query string for the "/sync" endpoint: each TAP parameter value is URL-encoded
	 * before it is joined to its key, so QUERY "SELECT * FROM t" becomes "QUERY=SELECT+*+FROM+t".
	 */
	public VOTable executeQuery(SelectSQL select) 
	throws VOException, SocketTimeoutException, IOException {
		
		try {
			JVOLogger.trace("executeQuery");
			
			HttpParameterQuery param = select.getParamQueryForTAP();
			Map<String, String> paramMap = param.getParameters();
		
			String[] queryParams = null;
			// Only a null map takes the whole-table fallback; an empty map gives a zero-length
			// parameter array, which differs from the upload overload below.
			if (paramMap != null) {
				String[] key = 
					(String[]) paramMap.keySet().toArray(new String[0]);
				queryParams = new String[key.length];
				for (int i = 0; i < key.length; i++) {
					String paramValue = (String) paramMap.get(key[i]);
					String value = URLEncoder.encode(paramValue, "UTF-8");
					queryParams[i] = key[i] + "=" + value;
				}
			} else {
				// An empty table list throws ArrayIndexOutOfBoundsException here, before any
				// request is made.
				String tname = select.getTableList()[0];
				queryParams = new String[3];
				// These strings are written already URL-encoded, because this branch skips
				// URLEncoder.
				queryParams[0] = "QUERY=SELECT+%2A+FROM+" + tname;
				queryParams[1] = "REQUEST=doQuery";
				queryParams[2] = "LANG=ADQL";
			}
				
			JVOLogger.trace("url = " + this.url);
			JVOLogger.trace("param = " + paramMap);
			
			URL syncUrl = new URL(this.url.toString() + "/sync");  
				
			// The cast throws ClassCastException if the inherited call returns anything other than
			// a VOTable.
			VOTable result = (VOTable) enforce(syncUrl, "GET", queryParams);
			
			JVOLogger.trace("result = " + result);
			
			JVOLogger.trace("resource.count = " + result.getResourceCount());
			// The nested checks exist only so that the trace logging cannot index an empty
			// resource or table list.
			if (result.getResourceCount() > 0) {
				JVOLogger.trace("table.count = " +
						result.getResource(0).getTableCount());
				if (result.getResource(0).getTableCount() > 0) {
					if (result.getResource(0).getTable(0).getData() != null) {
						JVOLogger.trace("record.count = " +
								result.getResource(0).getTable(0).getData()
								.countRecord());
					} else {
						JVOLogger.trace("record.count = 0");
					}
				}
			}
			
			return result;
		} 
		catch (UnsupportedEncodingException e) {
			JVOLogger.error("*** error : " + e.getMessage(), e);
			throw new VOException(e.getMessage());
		} 
		catch (ADQLException e) {
			JVOLogger.error("*** error : " + e.getMessage(), e);
			throw new VOException(e.getMessage());
		} 
		catch (MalformedURLException e) {
			JVOLogger.error("*** error : " + e.getMessage(), e);
			throw new VOException(e.getMessage());
		}
	}

	/**
	 * Upload variant: the values stay unencoded because they travel as multipart text parts rather
	 * than in a URL, and both a null map and an empty map receive the whole-table default.
	 */
	public VOTable executeQuery(SelectSQL select, VOTable vot) 
	throws VOException, SocketTimeoutException, IOException {
		
		try {
			JVOLogger.trace("executeQuery");
			
			HttpParameterQuery param = select.getParamQueryForTAP();
			Map<String, String> paramMap = param.getParameters();
		
			String[] queryParams = null;
			if (paramMap == null || paramMap.size() == 0) {
				if (paramMap == null) {
					paramMap = new HashMap<String, String>();
				}
				String tname = select.getTableList()[0];
				paramMap.put("QUERY", "SELECT * FROM " + tname);
				paramMap.put("REQUEST", "doQuery");
				paramMap.put("LANG", "ADQL");
			}
			
			// refer to the uploaded table by its TAP upload name
			String query = (String) paramMap.get("QUERY");
			// A non-empty map must contain QUERY, otherwise query is null and this call throws
			// NullPointerException.
			if (query.indexOf("#UPLOAD") >= 0) {
				// Every occurrence is replaced, e.g. "SELECT * FROM #UPLOAD" becomes "SELECT *
				// FROM TAP_UPLOAD.votable".
				query = query.replace("#UPLOAD", "TAP_UPLOAD.votable");
				paramMap.put("QUERY", query);
			}
				
			JVOLogger.trace("url = " + this.url);
			JVOLogger.trace("param = " + paramMap);
			
			URL syncUrl = new URL(this.url.toString() + "/sync");  
				
			VOTable result = (VOTable) enforce(syncUrl, paramMap, vot);
			
			JVOLogger.trace("result = " + result);
			
			JVOLogger.trace("resource.count = " + result.getResourceCount());
			if (result.getResourceCount() > 0) {
				JVOLogger.trace("table.count = " +
						result.getResource(0).getTableCount());
				if (result.getResource(0).getTableCount() > 0) {
					if (result.getResource(0).getTable(0).getData() != null) {
						JVOLogger.trace("record.count = " +
								result.getResource(0).getTable(0).getData()
								.countRecord());
					} else {
						JVOLogger.trace("record.count = 0");
					}
				}
			}
			
			return result;
		} 
		catch (MalformedURLException e) {
			JVOLogger.error("*** error : " + e.getMessage(), e);
			throw new VOException(e.getMessage());
		} 
		catch (ADQLException e) {
			JVOLogger.error("*** error : " + e.getMessage(), e);
			throw new VOException(e.getMessage());
		}
	}

	/**
	 * Public entry point for uploads; it adds nothing and forwards straight to invoke_POST.
	 */
	public Object enforce(URL node, Map paramMap, VOTable vot) 
	throws VOException, IOException {
		
		return invoke_POST(node, paramMap, vot);
	}
	
	/**
	 * Serialises vot as VOTable 1.2 XML to a temporary file, posts it as the "file" part with one
	 * text part per parameter, and parses the reply; the finally block both shuts down the client
	 * and removes the file.
	 */
	private Object invoke_POST(URL node, Map params, VOTable vot) 
	throws VOException, IOException {
		DefaultHttpClient client = new DefaultHttpClient();
		File fileUpload = null;
		try {
			String path = JVOFileWriter.getTempFilename(this);
			// The temporary file is assigned to fileUpload before it is written, so the
			// finally block deletes it even when writing fails partway.
			fileUpload = new File(path);
			vot.saveAsXML("1.2", path);
			
			HttpPost httppost = new HttpPost(node.toString());
			
			String charset = "UTF-8";
			FileBody xmlBody = new FileBody(
					fileUpload
					,"tap-response.xml"
					, "application/x-votable+xml"
					, charset);
			MultipartEntity reqEntity = new MultipartEntity();
			
			reqEntity.addPart("file", xmlBody);
			
			String[] pname = 
				(String[]) params.keySet().toArray(new String[0]);
			for (int i = 0; i < pname.length; i++) {
				// Each parameter value must be a String; any other type throws ClassCastException
				// here.
				String pvalue = (String) params.get(pname[i]);
				StringBody sbody = new StringBody(
						pvalue, "text/plain", Charset.forName(charset));
				reqEntity.addPart(pname[i], sbody);
			}
			
			httppost.setEntity(reqEntity);
			
			JVOLogger.debug("executing request " + httppost.getRequestLine());
			
			HttpResponse response = ((HttpClient) client).execute(httppost);
 
			JVOLogger.debug("httpResponse " + response);
			JVOLogger.debug("status : " + response.getStatusLine());
			
			// Only 404 is treated as an error here; every other status, error codes included, has
			// its body passed to readHTTP.
			if (response.getStatusLine().getStatusCode() == 404) {
				
				String msg = "requested url not found : " + node;
				
				JVOLogger.error("*** error : " + msg);
				
				throw new VOException(msg);
			}
			
			HttpEntity resEntity = response.getEntity();
			
			// The body is read completely here, before the finally block shuts down the connection
			// manager, which would otherwise close the stream underneath it.
			Object result = readHTTP(resEntity.getContent());
			
			return result;
		}
		catch (UnsupportedEncodingException e) {
			JVOLogger.error("*** error : " + e.getMessage(), e);
			throw new VOException(e.getMessage());
		} 
		catch (IOException e) {
			JVOLogger.error("*** error : " + e.getMessage(), e);
			throw new IOException(e.getMessage());
		} 
		finally {
			try { 
				((HttpClient) client).getConnectionManager().shutdown(); 
			} catch (Exception e) {
				JVOLogger.error("*** error : " + e.getMessage(), e);
			}
			if (fileUpload != null) {
				fileUpload.delete();
			}
		}
	}
	
	private Object invoke_POST2(URL node, Object[] params, VOTable vot) 
	throws VOException {
	      joinParam(params, "&");
	      
	      try {
			String path = JVOFileWriter.getTempFilename(this);
			vot.saveAsXML("1.2", path);
				
		      HttpURLConnection con = (HttpURLConnection) node.openConnection();
		      con.setDoOutput(true);
		      con.setRequestMethod("POST");

		      File file = new File(path);
		      JVOLogger.trace("path = " + path);
		      
		      String boundary = generateBoundary();
		      con.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		      con.connect();
		      
		      OutputStream out = con.getOutputStream();
		      String charset = "Shift_JIS";
		      out.write(("--" + boundary + "\r\n").getBytes(charset));
		      out.write("Content-Disposition: form-data; name=\"QUERY\"\r\n".getBytes(charset));
		      out.write("Content-Type: application/x-url-encoded\r\n\r\n".getBytes(charset));
		      out.write("QUERY=SELECT * FROM TABLE\r\n".getBytes(charset));
		      out.write(("--" + boundary + "\r\n").getBytes(charset));
		      out.write("Content-Disposition: form-data; name=\"file\"; filename=\"".getBytes(charset));
		      out.write(file.getName().getBytes(charset));
		      out.write("\"\r\n".getBytes(charset));
		      out.write("Content-Type: application/x-votable+xml\r\n\r\n".getBytes(charset));
		  
		      InputStream in = new FileInputStream(file);
		      byte[] bytes = new byte[1024];
		      int ret;
		      while ((ret = in.read(bytes)) > 0) {
		        out.write(bytes, 0, ret);
		        out.flush();
		      }
		  
		      out.write("\r\n".getBytes(charset));
		      out.write(("--" + boundary + "--" + "\r\n").getBytes(charset));
		  
		      in.close();
		      out.flush();
		      out.close();
		      Object result = readHTTP(con.getInputStream());
		      return result;
		} 
		catch (IOException e) {
		      JVOLogger.error("*** error : " + e.getMessage(), e);
		      String msg = "failed to access " + node 
		      		+ " : message = " + e.getMessage();
		      throw new VOException(msg);
		}
	}
	
	private static char[] byte2char(byte[] byteArray) {
		char[] charArray = new char[byteArray.length];
		for (int i = 0; i < charArray.length; i++) {
			charArray[i] = (char)byteArray[i];
		}
		return charArray;
	}
	 
	private String generateBoundary() {
		String chars = "1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-_";
		return chars;
	}

	
	private Object invoke_GET(URL node, Object[] params, VOTable vot) 
	throws VOException, IOException {
		URL reqURL = null;
		
		String accessURL = node.toString();
		String url = null;
		
		int index = accessURL.indexOf('?');
		

        boolean metadataQuery = false;
        if (params != null) {
        	for (int i = 0; i < params.length; i++) {
        		// Each element must be a String; the comparison ignores case, so "FORMAT=METADATA"
        		// also switches on metadata mode.
        		if (((String)params[i]).equalsIgnoreCase("format=metadata")) {
        			metadataQuery = true;
        		}
        	}
   
        }
        JVOLogger.debug("metadataQuery = " + metadataQuery);

		
		if (index != -1) {
			// merge the queries in the access URL with the given parameters
			Map defaultQueryMap = new HashMap();
			url = accessURL.substring(0, index).trim();
			String queries = accessURL.substring(index).trim();
			StringTokenizer queryTokens = 
				new StringTokenizer(queries, "?&");
			while (queryTokens.hasMoreTokens()) {
				String query = queryTokens.nextToken().trim();
				StringTokenizer pairTokens = 
					new StringTokenizer(query, "=");
				// Only tokens that split into exactly two parts are kept: "a=" yields one token
				// and "q=x=y" three, so both are silently dropped.
				if (pairTokens.countTokens() == 2) {
					String key = pairTokens.nextToken();
					String value = pairTokens.nextToken();
					defaultQueryMap.put(key, value);
				}
			}
			for (int i = 0; params != null && i < params.length; i++) {
				String query = params[i].toString();
				StringTokenizer pairTokens = 
					new StringTokenizer(query, "=");
				if (pairTokens.countTokens() == 2) {
					String key = pairTokens.nextToken();
					String value = pairTokens.nextToken();
					defaultQueryMap.put(key, value);
				}
			}
			// Map keys are case-sensitive, so "FORMAT" and "format" are separate entries, and the
			// filter below drops any format key whose value is not metadata.
			Set keySet = defaultQueryMap.keySet();
			String[] keys = (String[]) keySet.toArray(new String[0]);
			List plist = new ArrayList();
			for (int i = 0; i < keys.length; i++) {
				String value = (String) defaultQueryMap.get(keys[i]);
				if (keys[i].equalsIgnoreCase("format")
					&& metadataQuery && !value.equalsIgnoreCase("metadata")) {
					continue;
				}
				plist.add(keys[i] + "=" + value);
			}
			// The merged order follows HashMap iteration, not the order of the original URL or
			// params.
			params = plist.toArray(new Object[0]);
		} else {
			url = accessURL;
		}
		String param = joinParam(params, "&");
		try {
			// When nothing is left to join, node is used as given, including any query part it
			// already carried.
			if (param.length() == 0) {
				reqURL = node;
			} else {
				reqURL = new URL(url + "?" + param);
			}
			
			JVOLogger.debug("Request URL = " + reqURL.toString());
			
			HttpURLConnection con = (HttpURLConnection) reqURL.openConnection();
			Object result = readHTTP(con.getInputStream());
			return result;
		} 
		catch (UnknownHostException e) {
			JVOLogger.error("*** error : " + e.getMessage(), e);
			
			String host = null;
			if (reqURL != null) {
				host = reqURL.getHost();
			}
			throw new VOException(
				"Resolving " + host + "... failed: Name or service not knwon");
		}
		catch (UnknownServiceException e) {
			JVOLogger.error("*** error : " + e.getMessage(), e);
			
			String host = null;
			if (reqURL != null) {
				host = reqURL.getHost();
			}
			throw new VOException(
				"Host " + host + " does not accept HTTP protocol");
		}
		catch (MalformedURLException e) {
			JVOLogger.error("*** error : " + e.getMessage(), e);
			
			throw new VOException("invalid request url to the name resolver: " + url + "?" + param);
		} 
		catch (ProtocolException e) {
			JVOLogger.error("*** error : " + e.getMessage(), e);
			
			throw new UnexpectedException(e.getMessage());
		}
		catch (IOException e) {
			JVOLogger.error("*** error : " + e.getMessage(), e);
			
			throw new IOException("HTTP Acssess error : " + e.getMessage());
		}
	}
	
	/**
	 * The I/O and format errors are replaced by VOExceptions with fixed messages, so the original
	 * detail survives only in the log.
	 */
	protected Object convToObj(String filepath) throws VOException {
		
		JVOLogger.trace("convToObj(filepath)");
		
		JVOLogger.trace("filepath = " + filepath);
		
		try {
			VOTable vot = VOTable.load(filepath);
			return vot;
		} catch (IOException e) {
			JVOLogger.error("*** error : " + e.getMessage(), e);
			
			String msg = "I/O error ocrrued in reading VOTable";
			throw new VOException(msg);
		} catch (InvalidFormatException e) {
			JVOLogger.error("*** error : " + e.getMessage(), e);
			
			String msg = "invalid VOTable format";
			throw new VOException(msg);
		}
	}
	
	/**
	 * Manual run: loads the VOTable named by the first argument and posts it together with a fixed
	 * query; it throws ArrayIndexOutOfBoundsException when no argument is given.
	 */
	public static void main(String[] argv) throws Exception {
		
		String sql = "select * from table1";
		SelectSQL select = new SelectSQLImpl(sql);
		VOTable vot = VOTable.load(argv[0]);
		URL url = new URL("http://localhost:1234/skynode/do/tap/qso");
		ServiceProxyForTAP proxy = new ServiceProxyForTAP(url);
		
		proxy.executeQuery(select, vot);
	}
}
