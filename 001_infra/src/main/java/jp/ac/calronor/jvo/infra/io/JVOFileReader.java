/*
 * Reads all of a character source into one String, with the platform default encoding. The public
 * read overloads build a reader and pass it to one private loop that copies 1024-character chunks.
 * A read failure is logged and gives null instead of an exception. open instead hands back a
 * LineNumberReader that the caller must close.
 */
package jp.ac.calronor.jvo.infra.io;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * ファイル入力を行うクラス.
 */
public class JVOFileReader {

    /**
     * InputStream からデータを読み込む.
     * @param is 入力ストリーム
     * @return ファイルの内容, エラーが発生した場合は null を返す.
     */
    public static String read(InputStream is){
    	InputStreamReader reader = null;
        try {
            reader = new InputStreamReader(is);
            // Returns null when the private loop hits a read error.
            return read(reader);
        }
        finally{
            if (reader != null){
                try {
                    // Closing the InputStreamReader also closes the caller's InputStream, so the
                    // stream cannot be used after this method.
                    reader.close();
                }
                catch (Exception e) {
                    JVOLogger.error("*** error : " + e.getMessage(), e);
                }
            }
        }
    }
    
    /**
     * ファイルからデータを読み込む.
     * @param fileName ファイル名
     * @return ファイルの内容, エラーが発生した場合は null を返す.
     */
    public static String read(String fileName){
        FileReader reader = null;
        try {
        	// A missing or unreadable file is caught below, logged and turned into a null return.
        	reader = new FileReader(fileName);
            return read(reader);
        }
        catch (Exception ex){
        	JVOLogger.error(ex.getMessage(), ex);
            return null;
        }
        finally{
            if (reader != null){
                try {
                    reader.close();
                }
                catch (Exception e) {
                    JVOLogger.error("*** error : " + e.getMessage(), e);
                }
            }
        }
    }

    private static String read(InputStreamReader reader){
        StringBuffer text = new StringBuffer();
        char buf[] = new char[1024];
        try{
            while (true){
                // Reads up to 1024 characters at a time until -1 marks the end of input, so the
                // input length is not limited by the buffer.
                int len = reader.read(buf, 0, buf.length);
                if (len == -1) break;
                text.append(buf, 0, len);
            }
        }catch (Exception ex){
        	JVOLogger.error(ex.getMessage(), ex);
            // Text read before the failure is discarded; the caller only gets null.
            return null;
        }
        return text.toString();
    }
    
    /**
     * ファイル名を指定して読み取り用 LineNumberReader を取得する.
     * @param filename ファイル名
     * @return LineNumberReader オブジェクト
     */
    public static LineNumberReader open(String filename)
        throws IOException {
    	// Throws IOException directly if the file cannot be opened.
    	return new LineNumberReader(new FileReader(filename));
    }
    
    public static void main(String argv[]) 
    throws Exception {
    	// /proc/loadavg exists only on Linux; on other systems read logs the error and returns
    	// null.
    	String loadAvgs = read("/proc/loadavg");
    	JVOLogger.debug(loadAvgs);
    }
}
