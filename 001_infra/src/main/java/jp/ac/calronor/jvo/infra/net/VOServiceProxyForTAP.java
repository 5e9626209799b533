/*
 * Sends a query to a TAP endpoint by HTTP POST and parses the reply as a VOTable. The constructor
 * fixes the endpoint URL. doQuery puts REQUEST, LANG and QUERY parameters into a map, and
 * joinParam from VOServiceProxy lowercases the names, URL-encodes the values and joins them with
 * '&' into the POST body. The response stream is passed to readHttpForVOTable, which saves it to a
 * temp file and loads it. Network failures are turned into VOServiceException with an error code.
 */
package jp.ac.calronor.jvo.infra.net;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import jp.ac.calronor.jvo.infra.data.votable.VOTable;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 *  TAP サービスにアクセスするクラスの実装クラス
 */

public class VOServiceProxyForTAP extends VOServiceProxy{
    
    private URL url;
    
    public VOServiceProxyForTAP(URL url){
        this.url = url;
        JVOLogger.trace("VOServiceProxyForTAP created");
        JVOLogger.trace("url = "+url);
    }
    
    /**
     * TAP サービスに ADQL のクエリを POST で送り、結果を VOTable として返すメソッド
     */
     @Override
     public VOTable doQuery(String sql) throws VOServiceException{
        JVOLogger.debug("doQuery(sql) start");
        // A null query is rejected before any connection is opened, with an unchecked exception
        // rather than VOServiceException.
        if(sql == null){
            JVOLogger.error("sql is null");
            throw new IllegalArgumentException("sql is null");
        }
        // HashMap gives no fixed parameter order in the body, which form-encoded POST does not
        // require.
        Map paramMap = new HashMap();
        paramMap.put("REQUEST", "doQuery");
        paramMap.put("LANG", "ADQL");
        paramMap.put("QUERY", sql);
        
        String post = null;
        post = joinParam(paramMap);
        
        try{
				
            HttpURLConnection con = (HttpURLConnection)url.openConnection();
            con.setDoOutput(true);
            con.setRequestMethod("POST");
		
            PrintWriter out = new PrintWriter(con.getOutputStream());
            
            out.print(post);
            // Closing the writer completes the request body; it must happen before getInputStream,
            // which sends the request and waits for the reply.
            out.close();           
            VOTable result = readHttpForVOTable(con.getInputStream());
			return result;
        } catch (ProtocolException e) {
            JVOLogger.error("*** errror " + e.getMessage(), e);
            String msg = "protocol error";
            throw new VOServiceException(VOServiceException.OTHER, msg);
        } catch (IOException e) {
            JVOLogger.error("*** errror " + e.getMessage(), e);
            String msg = "I/O error during the HTTP access";
            throw new VOServiceException(VOServiceException.IO_ERROR, msg);
        }
    }
    
    

    /**
     * Manual run: queries a fixed endpoint and writes the result to tmp.xml as VOTable 1.2.
     */
    public static void main(String[] argv) throws Exception {
        String urlString = "http://skynode.example:8060/skynode/do/tap/moircs/sync";
        
        URL url = new URL(urlString);
        VOServiceProxyForTAP op = new VOServiceProxyForTAP(url);
        
        String sql = "SELECT  * FROM jview_ccd WHERE Region('Circle 348.08714167 10.78696036 0.1')"; 

        VOTable vot = op.doQuery(sql);
        vot.saveAsXML("1.2", "tmp.xml"); 
    }
    
}
