/*
 * Opens PrintWriters on files and creates temporary files with unique names in a configured
 * directory. A static block runs once when the class loads: it picks the temporary directory and
 * creates it if needed, then reads whether temporary files are deleted at JVM exit.
 * getTempFilename builds a name prefix from the caller's class name, a millisecond timestamp and a
 * wrapping counter. The synchronized getTempFilename methods are the only callers of the counter,
 * so the counter is shared state guarded by them. The write, print and println helpers each open,
 * write and close a file in one call.
 */
package jp.ac.calronor.jvo.infra.io;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.util.JVOProperties;

/**
 * JVOFileWriter.
 */
public class JVOFileWriter {
    private static String tmpDir;
    
    /**
     * Starts at -1 so the first counter value handed out is 0.
     */
    private static int counter = -1;
    
    private static boolean deleteOnExit = true;
    
    /**
     * The counter wraps from 999 back to 0, so it always fits the three-digit field in the name.
     */
    private final static int MAX_NUMBER = 999;

    private final static String KEY_TMPDIR = "tmp.dir";
    
    static {
    	// A JVM system property overrides the JVOProperties path setting under the same key; an
    	// empty value counts as unset.
    	tmpDir = System.getProperty(KEY_TMPDIR);
    	if (tmpDir == null || "".equals(tmpDir)) {
    		tmpDir = JVOProperties.getInstance().getPathProperty(KEY_TMPDIR);
    	}
    	JVOLogger.trace("tmpdir = " + tmpDir);
    	File d = new File(tmpDir);
    	if (!d.exists()) {
    		// Missing parent directories are created too.
    		d.mkdirs();
    	}
    	String delete = JVOProperties.getInstance().getProperty("tmp.delete.onexit");
    	// Only "no" or "false", in any case, turns deletion off; an absent or other value leaves
    	// it on.
    	if ("no".equalsIgnoreCase(delete) || "false".equalsIgnoreCase(delete)) {
    		deleteOnExit = false;
    	}
    }

    /**
     * Increments first and then returns the value, so calls give 0, 1, 2, ... 999, 0 again.
     */
    private static int getCounter() {
        incrementCounter();
        return counter;
    }    

    private static void incrementCounter() {
        counter++;
        if (counter > MAX_NUMBER) {
            counter = 0;
        }
    }
    
    /**
     * ファイル名を指定して出力用 PrintWriter を取得する.
     * @param filename ファイル名
     * @return PrintWriter オブジェクト
     */
    public static PrintWriter open(String filename)
        throws IOException {
    	// FileWriter uses the default encoding and truncates an existing file.
    	return new PrintWriter(new BufferedWriter(new FileWriter(filename)));
    }
    
    /**
     * ファイル名を指定して出力用 PrintWriter を取得する.
     * @param filename ファイル名
     * @param append <code>true</code> の場合は出力データを既存のファイルの末尾に追加する.
     *               <code>false</code> の場合は既存のファイルを上書きする.
     * @return PrintWriter オブジェクト
     */
    public static PrintWriter open(String filename, boolean append)
        throws IOException {
    	return new PrintWriter(new BufferedWriter(new FileWriter(filename, append)));
    }
    
    /**
     * テンポラリーファイルを作成し, そのファイル名を返す.
     * @param o クラスのインスタンス
     * @return テンポラールファイル名
     */
    public static synchronized String getTempFilename(Object o) {
    	// Asks for deletion at exit, which the tmp.delete.onexit property can still turn off.
    	return getTempFilename(o, true);
    }
    
    /**
     * テンポラリーファイルを作成し, そのファイル名を返す.
     * @param o クラスのインスタンス
     * @param deleteOnExit 終了時にファイルを削除するかどうか
     *                     (プロパティ tmp.delete.onexit が偽の場合は削除しない)
     * @return テンポラールファイル名
     */
    public static synchronized String getTempFilename(Object o, boolean deleteOnExit) {
        try {
        	File d = new File(tmpDir);
        	StringWriter sw = new StringWriter();
        	PrintWriter pw = new PrintWriter(sw);
        	SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMddHHmmssSSS");
        	String date = dateFormat.format(new Date());
        	// For o = "a", the prefix is "java.lang.String_" followed by the yyMMddHHmmssSSS
        	// timestamp, then "_000_" on the first call. The object's class is used, not its
        	// value.
        	pw.printf("%1$s_%2$s_%3$03d_", o.getClass().getName(), date, getCounter());
        	pw.flush();
        	// createTempFile adds its own unique part and ".tmp" to the prefix and creates the
        	// empty file inside tmpDir.
        	File tmpFile = File.createTempFile(sw.toString(), ".tmp", d);
        	pw.close();
        	sw.close();
        	// A file is marked for deletion only when both the argument and the class-wide setting
        	// allow it.
        	if (deleteOnExit && JVOFileWriter.deleteOnExit) {
        		JVOLogger.trace("deleteOnExit is true");
        		tmpFile.deleteOnExit();
        	} else {
        		JVOLogger.trace("deleteOnExit is false");
            }
        	return tmpFile.getAbsolutePath();
        } catch (IOException e) {
            JVOLogger.error("*** error : " + e.getMessage(), e);
            // On failure the caller receives null, not an exception.
            return null;
        }
    }
    
    public static void write(String s, String filename) throws IOException {
		PrintWriter pw = open(filename);
		// println adds the platform line separator after s, and close flushes the buffered text to
		// the file.
		pw.println(s);
		pw.close();
    }
    
    public static void write(String s, String filename, boolean append) throws IOException {
		PrintWriter pw = open(filename, append);
		pw.println(s);
		pw.close();
    }
    
    public static void print(String s, String filename, boolean append) throws IOException {
		PrintWriter pw = open(filename, append);
		// Unlike println, print adds no line separator.
		pw.print(s);
		pw.close();
    }
    
    public static void println(String s, String filename, boolean append) throws IOException {
		PrintWriter pw = open(filename, append);
		pw.println(s);
		pw.close();
    }
    
    public static void main(String argv[]) 
    throws Exception {
    	String o = "a";
    	String path = getTempFilename(o);
    	JVOLogger.trace("path = " + path);
    }
    
}
