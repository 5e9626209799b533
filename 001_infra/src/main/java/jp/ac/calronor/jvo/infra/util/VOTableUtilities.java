/*
 * Gives callers and a command line simple entry points onto the VOTable readers.
 * getVOTableMetadata and getVOTable first ask checkVersion for the file's version through a
 * VOTableScanner, set that version on a VOTableReaderPull and then read the metadata; on any
 * failure they log, call the reader's deleteDataFile and rethrow as VOException. getField and
 * getData return one reader's field list or one field's values, while vot2csv(String, String) and
 * read go through VOTable.load instead. The three-argument vot2csv reads records one by one and
 * builds "#" header lines and delimited rows in memory. main parses -i, -o and -h plus a command
 * word and runs the file-to-file vot2csv.
 */
package jp.ac.calronor.jvo.infra.util;

import jargs.gnu.CmdLineParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.InvalidFormatException;
import jp.ac.calronor.jvo.infra.VOException;
import jp.ac.calronor.jvo.infra.data.votable.VOTable;
import jp.ac.calronor.jvo.infra.data.votable.VOTableReaderException;
import jp.ac.calronor.jvo.infra.data.votable.VOTableReaderPull;
import jp.ac.calronor.jvo.infra.data.votable.VOTableScanner;
import jp.ac.calronor.jvo.infra.data.votable.VOTableString;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * VOTableを処理するユーティリティ。
 * 
 */
public class VOTableUtilities {
	
	public VOTableUtilities() {
	}
	
	/**
	 * Returns the VOTable text that readMetadata produced, after setting the version on the reader
	 * so that the read uses it.
	 */
	public static String getVOTableMetadata(String path) throws VOException {
		VOTableReaderPull votableReader = null;
		try {
			votableReader = new VOTableReaderPull(0);
			String version = checkVersion(path);
			JVOLogger.trace("version = " + version);
			// The scanner may report "1.0:us-vo"; the reader is given plain "1.0" for it, and any
			// other value, null included, is passed on unchanged.
			if ("1.0:us-vo".equals(version)) {
				votableReader.setVersion("1.0");
			} else {
				votableReader.setVersion(version);
			}
			
			votableReader.readMetadata(path);
			String votable = votableReader.getVotable();
			return votable;
        }
        catch (Exception e) {
            JVOLogger.error("*** Error: " + e.getMessage(), e);
            // votableReader is null here only if its constructor threw; otherwise deleteDataFile
            // is called before the error goes out as a VOException that keeps only the message.
            if (votableReader != null) {
            	votableReader.deleteDataFile();
            }
            throw new VOException(e.getMessage());
        }
	}

	/**
	 * Works like getVOTableMetadata, but also asks the reader to save TABLEDATA with "|" as the
	 * delimiter, and pairs the VOTable text with one File for each path the reader reports.
	 */
	public static VOTableString getVOTable(String path) throws VOException {
		VOTableReaderPull votableReader = null;
		try {
			votableReader = new VOTableReaderPull(0);
			String version = checkVersion(path);
			if ("1.0:us-vo".equals(version)) {
				votableReader.setVersion("1.0");
			} else {
				votableReader.setVersion(version);
			}
			// These options are set before readMetadata so that they apply to that read.
			votableReader.saveTabledata(true);
			votableReader.setDelimiterForTabledata("|");
			
			votableReader.readMetadata(path);
			String votable = votableReader.getVotable();
			String tabledataPath[] = votableReader.getTabledataPath();
			File[] tabledata = null;
			// If the reader reports no TABLEDATA paths, the File array stays null and
			// VOTableString receives null.
			if (tabledataPath != null) {
				tabledata = new File[tabledataPath.length];
				for (int ii = 0; ii < tabledataPath.length; ii++) {
					tabledata[ii] = new File(tabledataPath[ii]);
				}
			}
			VOTableString vot = new VOTableString(votable, tabledata);
			return vot;
        }
        catch (Exception e) {
            JVOLogger.error("*** Error: " + e.getMessage(), e);
            if (votableReader != null) {
            	votableReader.deleteDataFile();
            }
            throw new VOException(e.getMessage());
        }
	}
	
	/**
	 * Only scans the file for its version; the table itself is not parsed here.
	 */
	public static String checkVersion(String filepath) throws IOException, VOException {
		VOTableScanner scanner = new VOTableScanner();
		scanner.setPath(filepath);
		String version = scanner.getVersion();
		return version;
    }
	
    public static List getField(String filepath) throws VOException {
    	try {
            VOTableReaderPull reader = new VOTableReaderPull(filepath);
            // scanField(0) builds the list; its element type is set by the reader, so the List is
            // returned raw.
            List flist = reader.scanField(0);
            return flist;
        }
        catch (Exception e) {
            JVOLogger.error("*** Error: " + e.getMessage(), e);
            throw new VOException(e.getMessage());
        }        	
    }

    /**
     * The reader is built with 2 and given the field id before read, so getDataList holds that
     * field's values; toArray throws ArrayStoreException if any element is not a String.
     */
    public static String[] getData(int id, String filepath) throws VOException {
        try {
            VOTableReaderPull reader = new VOTableReaderPull(2);
            reader.setFieldId(id);
            reader.read(filepath);
            List list = reader.getDataList();
            String [] s = (String [])list.toArray(new String[0]);
            return s;
        }        
        catch (Exception e) {
            JVOLogger.error("*** Error: " + e.getMessage(), e);
            // Unlike the other methods, the VOException thrown here carries no message; the cause
            // is only in the log.
            throw new VOException();
        }        	
    }

    /**
     * Converts a VOTable file to a PSV(pipe-separated values) file.
     * @param fnIn
     * @param fnOut
     * @throws VOException
     * @throws FileNotFoundException
     * @throws IOException
     */
    public static void vot2csv(String fnIn, String fnOut) throws VOException, FileNotFoundException, IOException {

        // Only InvalidFormatException is converted to VOException; I/O errors from loading or
        // saving propagate as declared.
        try {
            VOTable vot = VOTable.load(fnIn);
            vot.saveAsPSV(fnOut);
            return;
        } catch (InvalidFormatException e) {
            JVOLogger.error("votable load exception", e);
            throw new VOException(e.getMessage());
        }
    }

    /**
     * Reads a VOTable file.
     * @param fn
     * @return
     * @throws VOException
     * @throws FileNotFoundException
     * @throws IOException
     */
    public static VOTable read(String fn) throws VOException, FileNotFoundException, IOException {

        try {
            VOTable vot = VOTable.load(fn);
            return vot;
        } catch (InvalidFormatException e) {
            JVOLogger.error("votable load exception", e);
            throw new VOException(e.getMessage());
        }
    }

    /**
     * Lists only the vot2csv command, since main handles no other command.
     */
    private static void printUsage() {
        System.err.println("Usage: jp.ac.calronor.jvo.infra.data.votable.VOTableUtilities <command> [OPTIONS]");
        System.err.println("");
        System.err.println("Commands are: ");
        System.err.println("   vot2csv -i <votable file name> -o <csv file name>");
        System.err.println("");
        System.err.println("Options are: ");
        System.err.println("   -i,   --in  <file-name>      file path ");
        System.err.println("   -o,   --out <file-name>      file path ");
        System.err.println("   -h,   --help                 shows this help");
    }

    /**
     * @param votPath 変換対象のVOTABLEのファイルパス
     * @param columns 変換後に表示させるカラム名の配列
     * @param delimiter CSVの区切り文字
     * @return 変換後のCSV文字列
     * @throws VOException VOTABLEカラムで条件に含まれるカラムがない場合に発生
     */
    public static String vot2csv(String votPath, String[] columns, String delimiter) throws VOException, FileNotFoundException, IOException {
        // Inputs are checked in order: a null path gives IllegalArgumentException, a missing file
        // gives FileNotFoundException naming only the file, not its full path, and a non-VOTable
        // gives IllegalArgumentException.
        if (votPath == null) {
            JVOLogger.error("votPath is null.");
            throw new IllegalArgumentException("votPath is null.");
        }
        File tmpFile = new File(votPath);
        if (!tmpFile.exists()) {
            JVOLogger.error("votPath=[" + votPath + "] is not found.");
            throw new FileNotFoundException("votPath=[" + tmpFile.getName() + "] is not found.");
        }

        VOTableReaderPull reader = new VOTableReaderPull(1);
        if (!reader.isVotable(votPath)) {
            JVOLogger.error("votPath=[" + votPath + "] is not votable type.");
            throw new IllegalArgumentException("votPath=[" + new File(votPath).getName() + "] is not votable type");
        }

        // A new reader is built for the reading below; the one used by isVotable is not reused.
        reader = new VOTableReaderPull(1);
        // A null delimiter means tab, so the values 12.3 and -4.5 would be written as
        // "12.3\t-4.5".
        if (delimiter == null) {
            delimiter = "\t";
        }
        // Header lines and data rows each end with the platform line separator.
        String r = System.getProperty("line.separator");
        StringWriter sw = null;
        try {
            reader.setFile(votPath);
            reader.init();
            sw = new StringWriter();

            Integer[] columnPos = null;

            // With no names given, every field is selected in file order; three fields give
            // columnPos {0, 1, 2}.
            if (columns == null || columns.length == 0) {
                //columnsの指定がない場合は全カラムの位置を作成
                columnPos = new Integer[reader.getCountField()];
                for (int ii=0; ii < columnPos.length; ii++) {
                    columnPos[ii] = ii;
                }
            } else {
                //columnsの指定がある場合はvotableのカラムにあるかチェック
                List<Integer> columnPosList = new ArrayList<Integer>();
                // Each requested name is matched exactly, case included, to the first field with
                // that name; unknown names are skipped without error, and output order follows
                // columns. For fields ra, dec and columns {"dec", "x", "ra"}, columnPos becomes
                // {1, 0}.
                for (int ii=0; ii < columns.length; ii++) {
                    for (int ik=0; ik < reader.getCountField(); ik++) {
                        String getColumn = reader.getFieldName(ik);
                        if (columns[ii].equals(getColumn)) {
                            columnPosList.add(ik);
                            break;
                        }
                    }
                }
                columnPos = columnPosList.toArray(new Integer[0]);
            }
            
            //ヘッダーを作成
            if (columnPos.length == 0) {
                StringBuilder sb = new StringBuilder();
                for (int ii=0; ii < columns.length; ii++) {
                    sb.append(columns[ii]).append(" ");
                }
                throw new VOException("columns=[" + sb.toString() + "] is not found in votable.");
            }

            // Each header line has the form "# index name datatype(arraysize) unit //
            // description", where index is the output position, not the field index; arraysize is
            // shown only when it is non-null and not "1", for example "char(8)".
            for (int ii=0; ii<columnPos.length; ii++) {
                StringBuilder sb = new StringBuilder();
                sb.append("#");
                sb.append(" ").append(ii);
                sb.append(" ").append(reader.getFieldName(columnPos[ii].intValue()));
                sb.append(" ").append(reader.getDatatype(columnPos[ii].intValue()));
                if (!"1".equals(reader.getArraysize(columnPos[ii])) && reader.getArraysize(columnPos[ii]) != null) {
                	sb.append("(").append(reader.getArraysize(columnPos[ii].intValue())).append(")");
                }
                if (reader.getUnit(columnPos[ii]) != null) {
                    sb.append(" ").append(reader.getUnit(columnPos[ii].intValue()));
                }
                if (reader.getDescription(columnPos[ii]) != null) {
                	sb.append(" // ").append(reader.getDescription(columnPos[ii].intValue()));
                }
                sw.append(sb.toString()).append(r);
            }

            //データを作成
            while (reader.next()) {
                List record = reader.getRecord();
                if (record.size() == 0) {
                    continue;
                }
                StringBuilder line = new StringBuilder();
                for (int ii=0; ii < columnPos.length; ii++) {
                    int pos = columnPos[ii];
                    // columnPos holds field indexes, so each value is taken from the record by its
                    // field position and cast to String.
                    String s = (String)record.get(pos);
                    s = s.replaceAll("\n","").trim();
                    //1番目以降は区切り文字から始まる
                    if (ii > 0) {
                        line.append(delimiter);
                    }
                    line.append(s);
                }
                // A row can be empty only when one column is selected and its value is empty; such
                // a row is not written.
                if (line.length() > 0) {
                    sw.append(line.toString()).append(r);
                }
            }
            return sw.toString();
        } catch (VOTableReaderException e) {
            JVOLogger.error("votable reader exception", e);
            throw new VOException(e.getMessage());
        } finally {
            if (sw != null) {
                sw.close();
            }
        }
    }

    /**
     * A parse error or -h prints the usage and exits with status 2, as does a missing command
     * word. Only vot2csv is run, with the -i and -o values passed as given, possibly null; an
     * unknown command only prints a message.
     */
    public static void main(String argv[]) throws Exception {
        CmdLineParser parser = new CmdLineParser();

        // オプション
        CmdLineParser.Option opt_i = parser.addStringOption('i', "in");
        CmdLineParser.Option opt_o = parser.addStringOption('o', "out");
        CmdLineParser.Option opt_h = parser.addBooleanOption('h', "help");

        // コマンドラインを解析
        try {
            parser.parse(argv);
        }
        catch(CmdLineParser.OptionException e) {
            printUsage();
            System.exit(2);
        }

        // オプションを取得
        // ヘルプ
        Boolean h =
            (Boolean) parser.getOptionValue(opt_h);

        if (h != null) {
            printUsage();
            System.exit(2);
        }

        //コマンド
        String[] command = parser.getRemainingArgs();
        if (command == null || command.length == 0) {
            System.err.println("command is not specified");
            printUsage();
            System.exit(2);
        }

        if ("vot2csv".equals(command[0])) {
            // votable ファイル
            String fnIn =
                (String) parser.getOptionValue(opt_i);

            //出力ファイル
            String fnOut =
                (String) parser.getOptionValue(opt_o);

            vot2csv(fnIn, fnOut);
        } else {
            System.err.println("unknown command : " + command[0]);
        }
    }
}
