/*
 * Offers static helpers for text files and paths: reading a whole file into a String, writing or
 * appending a String, renaming, deleting, creating and listing files. The readText and writeText
 * overloads each fill in a null charset and, for writing, an append flag of false, then pass to
 * the fullest overload. Only those fullest overloads do I/O and logging. Each of them logs a
 * failure through JVOLogger and then rethrows the same exception. The class keeps no state.
 */
package jp.ac.calronor.jvo.infra.io;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * ファイルユーティリティクラス.<br>
 * ファイルの読み込み,書き込み等を行う.
 */
public final class FileUtilities {
    /**
     * ファイルパスよりファイル名を取得する.
     * @param filepath ファイルパス
     * @return ファイル名
     */
    public static String getFilename(String filepath) {
    	// A null path is logged and treated as an empty string, so the method returns "" instead
    	// of throwing.
    	if (filepath == null) {
    		JVOLogger.warn("file path is null");
    		filepath = "";
    	}
    	
        // Only the platform separator is searched. With '/' as separator, "/data/in/a.txt" gives
        // index 8 and the result "a.txt". A path ending in the separator gives "", and a path
        // using the other platform's separator is returned whole.
        int index = filepath.lastIndexOf(File.separatorChar);

        String filename = null;
        if (index < 0) {
            filename = filepath;
        } else {
            filename = filepath.substring(index + 1);
        }

        return filename;
    }
    
    /**
     * 指定されたファイルの内容(テキスト)を文字列型で返す.
     * エンコーディングにはデフォルト設定を使用する.
     * @param file ファイル名
     * @return ファイル内容
     * @throws FileNotFoundException 指定されたファイルが見つからない場合
     * @throws IOException ファイルの入出力処理に異常があった場合
     */
    public static String readText(String file) 
        throws FileNotFoundException, IOException {
        // A null charset makes the full overload use the platform default encoding.
        return FileUtilities.readText(file, null);
    }
    
    /**
     * 指定されたファイルの内容(テキスト)を文字列型で返す.
     * @param file ファイル名
     * @param charaSet エンコーディング(<code>null</code>でデフォルトを使用)
     * @return ファイル内容
     * @throws FileNotFoundException 指定されたファイルが見つからない場合
     * @throws IOException ファイルの入出力処理に異常があった場合
     */
    public static String readText(String file, String charaSet) 
        throws FileNotFoundException, IOException {
        BufferedReader reader = null;
        StringBuffer textBuffer = new StringBuffer();
        String text;

        try{
        	// charaSetが指定された場合
            if (charaSet != null) {
                // The stream is opened before the reader is built, so a missing file fails here
                // with FileNotFoundException. The same stream can then be reused by the fallback
                // reader below.
                FileInputStream in = new FileInputStream(file);
                try {
                    reader = new BufferedReader(
                        new InputStreamReader(in,
                                charaSet));
                } catch(UnsupportedEncodingException e) {
                	// An unknown charset name does not fail the read; it is logged and the file is
                	// decoded with the default encoding.
                	JVOLogger.error("charaSet is unsupported.[" + charaSet + "], so default encoding.");
                	reader = new BufferedReader(
                        new InputStreamReader(in));
                }                
            } else{
                reader = new BufferedReader(
                    new InputStreamReader(new FileInputStream(file)));
            }
            
            String line;
            // readLine strips line terminators and the loop re-adds "\n" to every line. CRLF files
            // therefore come back with LF only, a last line without a terminator gains one, and an
            // empty file yields "".
            while ((line = reader.readLine()) != null) {
                textBuffer.append(line + "\n");
            }
            
            // The reader is closed here and again in finally; a second close of a closed
            // BufferedReader has no effect.
            reader.close();

            text = textBuffer.toString();
            
        } catch(FileNotFoundException ex) {
            if (file != null) {
                JVOLogger.error("file [" + file + "] not found.", ex);
            } else {
                JVOLogger.error("file not found. (file name is null)", ex);
            }
            
            throw ex;
        } catch(IOException ex) {
            if (file != null) {
                JVOLogger.error("cannot open (or read) file [" + file + "].", ex);
            } else {
                JVOLogger.error("cannot open (or read) file. (file name is null)", ex);
            }
            
            throw ex;            
        } finally {
        	try {
        		// If this close fails while another exception is already propagating, the close
        		// exception thrown from finally replaces it.
        		if (reader != null) reader.close();
        	} catch (IOException ex) {
                if (file != null) {
                    JVOLogger.error("cannot close file [" + file + "].", ex);
                } else {
                    JVOLogger.error("cannot close file. (file name is null)", ex);
                }
                
                throw ex;
        	}        	
        }
        
        // text is assigned only on the success path, so every failure leaves by an exception
        // instead of returning null.
        return text;
    }

    /**
     * 渡された文字列を指定されたファイルに出力する.
     * 既に書き出し先に指定されているファイルが存在する場合は、
     * ファイルを上書き(overwrite)する.
     * 追記(append)したい場合は、
     * FileUtilities#writeText(String file, String text, boolean append) を使用する.
     * @param file ファイル名
     * @param text 出力内容
     * @throws FileNotFoundException ファイルオープンに失敗した場合
     * @throws IOException ファイル書き込みに失敗した場合
     */    
    public static void writeText(String file, String text)
        throws FileNotFoundException, IOException {
        // The null resolves to the String charset overload because null cannot be a boolean, so
        // the default encoding is used and the file is overwritten.
        FileUtilities.writeText(file, text, null);
    }

    /**
     * 渡された文字列を指定されたファイルへ出力する.
     * 追記(append)オプションを指定した場合には、
     * 既に書き出し先に指定されているファイルが存在する場合、
     * ファイルを上書きせずに追記する.
     * @param file ファイル名
     * @param text 出力内容
     * @param append 追記オプション
     * @throws FileNotFoundException ファイルオープンに失敗した場合
     * @throws IOException  ファイル書き込みに失敗した場合
     */
    public static void writeText(String file, String text, boolean append)
        throws FileNotFoundException, IOException {
        // Uses the default encoding and keeps the caller's append choice.
        FileUtilities.writeText(file, text, null, append);
    }
    
    /**
     * 渡された文字列を指定されたファイルへ出力する.
     * @param file ファイル名
     * @param text 出力内容
     * @param charaSet エンコーディング(<code>null</code>の場合デフォルトを使用)
     * @throws FileNotFoundException ファイルオープン(作成)に失敗した場合
     * @throws IOException ファイルクローズに失敗した場合もしくは内容出力に失敗
     */
    public static void writeText(String file, String text, String charaSet)
        throws FileNotFoundException, IOException {
        FileUtilities.writeText(file, text, charaSet, false);
    }    

    /**
     * 渡された文字列を指定されたファイルへ出力する.
     * @param file ファイル名
     * @param text 出力内容
     * @param charaSet エンコーディング(<code>null</code>の場合デフォルトを使用)
     * @param append <code>true</code>の場合ファイルが既に存在した場合には内容を追記(append)する.
     *               <code>false</code>が場合ファイルが既に存在した場合にはファイルを上書き(overwrite)する.
     * @throws FileNotFoundException ファイルオープン(作成)に失敗した場合
     * @throws IOException ファイルクローズに失敗した場合もしくは内容出力に失敗
     */    
    public static void writeText(String file, String text, String charaSet, boolean append) 
        throws FileNotFoundException, IOException {
        BufferedWriter writer = null;
        
        try {
            if (charaSet != null) {
                // append=false truncates an existing file as soon as it is opened, before any text
                // is written.
                FileOutputStream out = new FileOutputStream(file, append);
                try {
                    writer = new BufferedWriter(
                                  new OutputStreamWriter(
                                      out, charaSet));
                } catch(UnsupportedEncodingException e) {
                    // As in readText, an unknown charset is logged and the default encoding is
                    // used instead of failing.
                    JVOLogger.error("charaSet is unsupported.[" + charaSet + "], so default encoding.");
                    writer = new BufferedWriter(
                                  new OutputStreamWriter(out));
                }                
            } else {
                writer = new BufferedWriter(
                            new OutputStreamWriter(new FileOutputStream(file, append)));
            }
            
            // The text is written exactly as given; no line terminator is added.
            writer.write(text);
        } catch(FileNotFoundException ex) {
            if (file != null) {
                JVOLogger.error("file [" + file + "] not found.", ex);
            } else {
                JVOLogger.error("file not found. (file name is null)", ex);
            }
            
            throw ex;
        } catch(IOException ex) {
        	if (file != null) {
                JVOLogger.error("cannot open (or write) [" + file + "].", ex);
            } else {
                JVOLogger.error("cannot open (or write) file. (file name is null)", ex);
            }
        	throw ex;
        } finally {
        	try {
        		// Closing the BufferedWriter flushes its buffer, so the data reaches the file only
        		// here. A failure at this point is logged and rethrown from finally.
        		if (writer != null) writer.close();
        	} catch (IOException ex) {
        		if (file != null) {
                    JVOLogger.error("cannot close file [" + file + "].", ex);
                } else {
                    JVOLogger.error("cannot close file. (file name is null)", ex);
                }
        		throw ex;
        	}
        }
    }
    
    /**
     * ファイル名の変更を行う.
     * @param oldFileName 変更前のファイル名(フルパス名)
     * @param newFileName 変更後のファイル名(フルパス名)
     * @return 成功した場合は<code>true</code>,失敗した場合は<code>false</code>
     */
    public static boolean renameFile(String oldFileName, String newFileName) {
        File newFile = new File(newFileName);
        File oldFile = new File(oldFileName);

        // Failure is reported through the false return, not an exception, and the caller gets no
        // reason for it.
        return oldFile.renameTo(newFile);
    }

    /**
     * ファイルを削除する.
     * @param fileName 削除するファイル名(フルパス名)
     * @return 削除に成功した場合<code>true</code>,失敗した場合<code>false</code>
     */
    public static boolean deleteFile(String fileName) {
        File deleteFile = new File(fileName);
        // Returns false when the file does not exist or cannot be removed; a directory is removed
        // only when empty.
        return deleteFile.delete();
    }

    /**
     * 新しいファイルを作成する.
     * @param fileName ファイル名
     * @param filePath ファイル作成パス
     * @return ファイル作成に成功した場合<code>true</code>,失敗した場合<code>false</code>
     * @throws IOException ファイル作成に失敗した場合
     */
    public static boolean createFile(String fileName, String filePath)
        throws IOException {
        try {
            // The two parts are joined with no separator, so filePath must end with one, as in
            // "/tmp/" + "a.txt". createNewFile returns false when the file already exists.
            File newFile = new File(filePath + fileName);
            return newFile.createNewFile();
        } catch (IOException e) {
            throw e;
        }
    }
    
    /**
     * 指定されたディレクトリ内でファイル名パターンに合致するすべてのファイルを取得する.
     * @param directoryPath ディレクトリパス
     * @param fileNamePattern ファイル名パターン(正規表現形式, <code>null</code>の場合はすべて)
     * @return ファイルリスト 要素が無い場合は要素数0の配列
     */
    public static File[] listFiles(String directoryPath, String fileNamePattern) {
    	JVOLogger.debug("FileUtilities#listFiles() called");
    	
    	// A null path and a path that is not an existing directory are both rejected with
    	// IllegalArgumentException, not an empty array.
    	if (directoryPath == null) {
    		JVOLogger.error("directoryPath is null");
    		throw new IllegalArgumentException("directoryPath is null");
    	}
    	File dir = new File(directoryPath);
    	if (!dir.isDirectory()) {
    		throw new IllegalArgumentException("directoryPath=[" + dir.getAbsolutePath() + "] is not directory");
    	}
    	File[] files = dir.listFiles();
    	// File.listFiles returns null on an I/O error; that case is turned into an empty result.
    	if (files == null) {
    		files = new File[0];
    	}
    	List<File> retList = new ArrayList<File>();
    	for (int ii = 0; ii < files.length; ii++) {
    		File file = files[ii];
    		// matches must cover the whole name: ".*\\.xml" accepts "a.xml", but "xml" does not.
    		// Only direct entries are checked, and subdirectories are included when their names
    		// match.
    		if (fileNamePattern == null || file.getName().matches(fileNamePattern)) {
    			retList.add(file);
    		}
    	}
    	// Entries keep the order File.listFiles gave them; no sorting is done.
    	return (File[])retList.toArray(new File[0]);
    }
}
