package jp.ac.calronor.jvo.infra.net;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import jp.ac.calronor.jvo.infra.InvalidFormatException;
import jp.ac.calronor.jvo.infra.UnexpectedException;
import jp.ac.calronor.jvo.infra.data.votable.VOTable;
import jp.ac.calronor.jvo.infra.io.JVOFileWriter;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 *  VO Service にアクセスするクラスの抽象クラス
 * VO Cone Search やSIAに準拠したサービス、または、それらにパラメータの順序を合わせた
 *  サービスに接続する機能をもつ
 */

public abstract class VOServiceProxy{
    private static long counter = 0l;
    
    /**
     * VO Service にアクセスするメソッド。抽象メソッド(abstract method)
     */
    public abstract VOTable doQuery(String query) throws VOServiceException;
    
    
    /**
     * Builds a form-encoded body. Keys are lower-cased but not encoded, values are UTF-8 encoded,
     * and pairs are joined in map iteration order. Example: {QUERY="a b"} gives "query=a+b". A
     * null value makes URLEncoder throw NullPointerException.
     */
    protected String joinParam(Map paramMap){
        try{
            Iterator<Map.Entry<String, String>> it = paramMap.entrySet().iterator();
            StringBuffer sb = new StringBuffer();
            
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
               
                String name =  entry.getKey().toLowerCase();
                String value = URLEncoder.encode(entry.getValue(), "UTF-8");    
                
                // The separator goes before every pair except the first, so there is no trailing
                // "&".
                if (sb.length() > 0) {
                    sb.append("&"); 
                }
                
                sb.append(name).append("=").append(value);
                
                JVOLogger.trace(name + " = " + value);
            }
            return sb.toString();
        
        } catch (UnsupportedEncodingException e) {
            JVOLogger.error("*** error : " + e.getMessage(), e);
            // Every JVM must support UTF-8, so this path is not expected to run.
            throw new UnexpectedException(e.getMessage());
        }
    }
    
    /**
     * read from HTTP service and parses the result as VOTable
     * @param in stream of the HTTP response
     * @return parsed VOTable
     * @throws VOServiceException Thrown when :
     *  <ul>
     *   <li> if read timeout occurs during saving HTTP access result as a file
     *   <li> if read I/O error occurs during saving HTTP access result as a file
     *   <li> if parsing saved XML file failed.
     * </ul>
     */
    protected VOTable readHttpForVOTable(InputStream in) throws VOServiceException{
        // The whole response is first copied to a temp file and only then parsed from disk. Both
        // streams are closed even when the copy fails; errors on close are only logged.
        OutputStream out = null;
        String path = null;
        try{
            // read to save as a temp file.
            path = getFilename();
            JVOLogger.debug("saved to = " + path);
            out = new FileOutputStream(path);
            // Copies in chunks of 100 * 1024 = 102400 bytes.
            byte[] buff = new byte[100 * 1024];
            int c = 0;
            while ((c = in.read(buff)) != -1) {
                out.write(buff, 0, c);
            }
        }catch(IOException e){
            JVOLogger.error("*** errror " + e.getMessage(), e);
            String msg = "I/O error during the HTTP access";
            throw new VOServiceException(VOServiceException.IO_ERROR, msg);
        }finally{
            try{
                if (out != null) {
                    out.close();
                }
            }catch(IOException e){
                JVOLogger.error("*** errror " + e.getMessage(), e);
                //ignore
            }
            try{
                in.close();
            }catch(IOException e){
                JVOLogger.error("*** errror " + e.getMessage(), e);
                //ignore
            }            
        }
        // Reached only after a complete copy, because a copy failure throws before this point.
        try{
            VOTable vot = VOTable.load(path);
            return vot;
        }catch(IOException e){
            JVOLogger.error("*** errror " + e.getMessage(), e);
            String msg = "I/O error during　reading VOTable saved on the disk";
            throw new VOServiceException(VOServiceException.IO_ERROR, msg);
        }catch(InvalidFormatException e){
            JVOLogger.error("*** errror " + e.getMessage(), e);
            throw new VOServiceException(VOServiceException.OTHER, e.getMessage());
        }
    }
    
    private String getFilename() throws IOException {
        try {
            return JVOFileWriter.getTempFilename(this);
        } catch (java.lang.Throwable e) {
            throw e;
        }
    }

}
