/*
 * Static helpers for reading VOTable files. Version detection goes through VOTableScanner, and the
 * reported version configures a VOTableReaderPull before that reader extracts metadata, column
 * values, field lists or saved tabledata files. Other helpers walk the first RESOURCE and TABLE of
 * a JAXB version 1.1 tree, or turn a file into delimited text with a commented header. Most
 * failures are logged and rethrown as VOException. main offers a vot2csv command that writes a
 * loaded VOTable to a file through saveAsPSV.
 */
package jp.ac.calronor.jvo.infra.data.votable;

import jargs.gnu.CmdLineParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.InvalidFormatException;
import jp.ac.calronor.jvo.infra.VOException;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.FIELD;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.RESOURCE;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.TABLE;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.TABLEDATA;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.TD;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.TR;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.VOTABLE;

/**
 * VOTableユーティリティクラス
 * 
 */
public class VOTableUtilities {

    /**
     * VOTableのメタデータを取得する。
     * 
     * @param file ファイル・パス
     * @return VOTableのメタデータ部
     * @throws VOException 読み取りに失敗した場合
     * @throws InvalidFormatException 不正なVOTableファイルだった場合
     */
    public static String getVOTableMetadata(String file) 
            throws VOException, InvalidFormatException {

        // Declared outside the try so the catch block can remove any data files the reader has
        // written.
        VOTableReaderPull reader = null;
        try {
            reader = new VOTableReaderPull(0);

            // The version string drives the reader: the tag "1.0:us-vo" is passed on as "1.0", and
            // every other value, null included, goes through as reported.
            String version = checkVersion(file);
            JVOLogger.trace("version = " + version);
            if ("1.0:us-vo".equals(version)) {
                reader.setVersion("1.0");
            } else {
                reader.setVersion(version);
            }
            // Metadata is read first, and only then is the text fetched with getVotable.
            reader.readMetadata(file);
            String s = reader.getVotable();
            return s;

        } catch (Exception e) {
            // タグ：バージョン不正とか・フォーマットエラーとか
            JVOLogger.error("*** Error: " + e.getMessage(), e);
            // Every failure, format errors included, leaves as a VOException that carries only the
            // message; the stack trace is kept only in the log.
            if (reader != null){
                reader.deleteDataFile();
            }
            // VOTableが読み取れなかったのだから不正なフォーマット
            throw new VOException(e.getMessage());
        }
    }

    /**
     * VOTableを取得する。
     * VOTableのメタデータ部と、data部からの参照先を取得する。
     * 
     * <pre>
     * 返り値の VOTableString.data には、
     * 保存されたtabledataのファイルが含まれる場合がある。
     * </pre>
     * 
     * @param file
     * @return VOTableString
     * @throws VOException
     * @throws InvalidFormatException 不正なVOTableファイルの場合
     */
    public static VOTableString getVOTable(String file) throws VOException, InvalidFormatException {

        VOTableReaderPull reader = null;
        try {
            reader = new VOTableReaderPull(0);

            String version = checkVersion(file);
            JVOLogger.trace("version=" + version);

            // Versions above 1.3 are rejected, so "1.4" throws "unsupported votable version [1.4]"
            // while "1.2" passes. A null version makes parseDouble throw NullPointerException, and
            // a non-numeric one such as "1.0:us-vo" throws NumberFormatException. Both are
            // swallowed below and reading goes on.
            try {
                double v = Double.parseDouble(version);
                if (v > 1.3) {
                    String msg = "unsupported votable version [" + v + "]";
                    JVOLogger.trace(msg);
                    throw new VOException(msg);
                }
            } catch (VOException e) {
                // Rethrows the rejection so the catch-all below cannot swallow it.
                throw e;
            } catch (Exception e) {
                // 数字が読み取れないバージョンなどもある。そのときは勝手にやる。
            }

            if ("1.0:us-vo".equals(version)) {
                reader.setVersion("1.0");
            } else {
                reader.setVersion(version);
            }

            // Both settings are made before readMetadata so they apply to this read: tabledata is
            // saved, and | is the tabledata delimiter.
            reader.saveTabledata(true);
            reader.setDelimiterForTabledata("|");
            reader.readMetadata(file);

            // 返り値
            String vot = reader.getVotable();
            // A null path array leaves data null, which VOTableString reports as a data count of
            // zero.
            String[] tabledataPath = reader.getTabledataPath();
            File[] data = null;
            if (tabledataPath != null) {
                data = new File[tabledataPath.length];
                for (int i = 0; i < tabledataPath.length; i++) {
                    data[i] = new File(tabledataPath[i]);
                }
            }
            VOTableString vot2 = new VOTableString(vot, data);
            return vot2;

        } catch (IOException e) {
            // ＩＯエラー：ストレージ系の調査
            JVOLogger.error("*** error : " + e.getMessage(), (e));
            // The original message is replaced with a fixed one, so the details appear only in the
            // log.
            String msg = "I/O error occured while loading VOTable.";
            throw new VOException(msg);

        } catch (VOTableReaderException e) {
            // 不正なバージョンなどならないとは思うが・・・
            JVOLogger.error("*** error : " + e.getMessage(), (e));
            throw new VOException(e.getMessage());
        } catch (RuntimeException e) {
            // タグ：バージョン不正とか・フォーマットエラーとか
            JVOLogger.error("*** error : " + e.getMessage(), (e));
            // On this runtime-failure path, saved tabledata files are deleted before the
            // VOException is thrown.
            if (reader != null){
                reader.deleteDataFile();
            }
            // VOTableが読み取れなかったのだから不正なフォーマット
            throw new VOException(e.getMessage());
        }
    }

    /**
     * VOTableのバージョンを調べる。
     * 
     * @param file ファイル・パス
     * @return ＶＯＴａｂｌｅバージョン
     * @throws IOException 入出力エラー
     * @throws VOException その他のエラー
     */
    public static String checkVersion(String file) throws IOException, VOException {
        // A new scanner is made for each call, so no parser state is shared between checks.
        try {
            VOTableScanner scanner = new VOTableScanner();
            scanner.setPath(file);
            String version = scanner.getVersion();
            return version;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * フィールドを取得する。
     * 
     * @param file ファイル・パス
     * @return フィールドオブジェクトのリスト
     * @throws VOException 読み取りに失敗した場合
     */
    public static List getField(String file) throws VOException {

        try {
            // This reader is built from the path, and whatever raw List scanField(0) gives is
            // returned untyped.
            VOTableReaderPull reader = new VOTableReaderPull(file);
            List flist = reader.scanField(0);
            return flist;

        } catch (Exception e) {
            // 文書ツリー読み取りエラーなど
            JVOLogger.error("*** Error: " + e.getMessage(), e);
            throw new VOException(e.getMessage());
        }
    }

    /**
     * カラム毎のデータを取得する。
     * 
     * @param index          カラムの添え字
     * @param file ファイル・パス
     * @return 列データ
     * @throws VOException 読み取りに失敗した場合
     */
    public static String[] getData(int index, String file) throws VOException {

        try {
            VOTableReaderPull reader = new VOTableReaderPull(2);
            // The column index is set before read runs, and getDataList is queried afterwards.
            reader.setFieldId(index);
            reader.read(file);
            List list = reader.getDataList();
            // Any element that is not a String makes toArray throw ArrayStoreException, which the
            // catch below turns into a VOException.
            String[] array = (String[]) list.toArray(new String[0]);
            return array;

        } catch (Exception e) {
            // 読み取りエラーが発生してしまったのだから不正なデータ
            JVOLogger.error("*** Error: " + e.getMessage(), e);
            // Thrown without a message, so the cause is only in the log.
            throw new VOException();
        }
    }

    /**
     * VOTable をパイプ区切りテキスト（PSV）に変換する。
     * 
     * @param fnIn VOTableファイルのパス
     * @param fnOut 出力ファイルのパス
     * @throws VOException 不正なフォーマットの場合
     * @throws FileNotFoundException ファイルが見つからない場合
     * @throws IOException 入出力エラー
     */
    public static void vot2csv(String fnIn, String fnOut) 
            throws VOException, FileNotFoundException, IOException {

        try {
            // Format errors become VOException, while I/O errors pass through unchanged.
            VOTable vot = VOTable.load(fnIn);
            vot.saveAsPSV(fnOut);

        } catch (InvalidFormatException e) {
            JVOLogger.error("votable load exception", e);
            throw new VOException(e.getMessage());
        }
    }

    /**
     * 先頭のRESOURCEの先頭のTABLEからFIELD要素を取得する。
     * 
     * @param vot
     * @return FIELD要素の配列
     */
    public static FIELD[] getField(VOTABLE vot) {
        try {
            // Only the first RESOURCE and its first TABLE are examined; a null anywhere on this
            // path makes the method return an empty array.
            RESOURCE res = (RESOURCE) vot.getRESOURCE().get(0);
            TABLE table = (TABLE) res.getTABLE().get(0);
            List flist = table.getFIELDOrPARAMOrGROUP();
            // PARAMやGROUPも含まれるので、FIELD要素のみを抽出する
            List retList = new ArrayList();
            for (int i = 0; i < flist.size(); i++) {
                // The list mixes FIELD, PARAM and GROUP entries. For example, [PARAM, FIELD ra,
                // GROUP, FIELD dec] yields [ra, dec] in their original order.
                if (flist.get(i) instanceof FIELD) {
                    retList.add(flist.get(i));
                }
            }
            return (FIELD[]) retList.toArray(new FIELD[0]);

        } catch (NullPointerException e) {
            return new FIELD[0];
        }
    }

    /*
     * これ意味なかった・・・ Tableに任せておけばよかった・・・
     */
    public static String[][] getData(VOTABLE vot) {

        try {
            RESOURCE res = (RESOURCE) vot.getRESOURCE().get(0);
            TABLE table = (TABLE) res.getTABLE().get(0);
            TABLEDATA data = table.getDATA().getTABLEDATA();

            // レコード数を数える
            int nrec = data.getTR().size();
            // A table with no rows returns null, whereas a null on the path to the rows returns an
            // empty 0x0 array.
            if (nrec <= 0) {
                return null;
            }

            // カラム数を数える
            TR tr = (TR) data.getTR().get(0);
            // The column count comes from the first row and is applied to every row. If row 0 has
            // 3 cells, only cells 0 to 2 are copied from each row.
            int ncol = tr.getTD().size();

            // データをコピーする
            String[][] ret = new String[nrec][ncol];
            TD td = null;
            for (int i = 0; i < nrec; i++) {
                tr = (TR) data.getTR().get(i);
                for (int j = 0; j < ncol; j++) {
                    td = (TD) tr.getTD().get(j);
                    // Cell values are cast to String as stored.
                    ret[i][j] = (String) td.getValue();
                }
            }
            if (ret != null) {
                return ret;
            }
            return new String[0][0];

        } catch (NullPointerException e) {
            return new String[0][0];
        }
    }

    /**
     * VOTable を読み取りオブジェクトに変換する。
     * 
     * @param path パス
     * @return VOTable オブジェクト
     * @throws VOException 不正なフォーマットの場合
     * @throws FileNotFoundException ファイルが見つからない場合
     * @throws IOException 入出力エラー
     */
    public static VOTable read(String path) 
            throws VOException, FileNotFoundException, IOException {

        try {
            VOTable vot = VOTable.load(path);
            return vot;
        }
        catch(InvalidFormatException e) {
            JVOLogger.error("votable load exception", e);
            throw new VOException(e.getMessage());
        }
    }

    /**
     * 使い方を表示する。
     */
    private static void printUsage() {
        // Writes to standard error only; the caller decides whether to exit.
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
     * VOTable の指定された表を区切り文字付きテキストに変換する。
     *
     * @param votPath VOTableファイル
     * @param columns 対象の表示カラム。nullの場合は全カラムを返す。
     * @param delimiter 区切文字。nullの場合はTABを使う。下記のようなCSVファイルの例を想定しています。
     * <p><pre>
カラム名:RA, 単位:degree, 型:float, データ:0.001
カラム名:DEC, 単位:arcmin, 型:string, データ:5d20m10.4s
カラム名:E, 単位:, 型:float, データ:0.3
     * </pre></p>
     * @return CSVファイルのテキストデータ
     * @exception FileNotFoundException ファイルが存在しない
     * @exception IOException
     */
    public static String vot2csv(String votPath, String[] columns, String delimiter) 
            throws VOException, FileNotFoundException, IOException {

        // Preconditions: a null path throws IllegalArgumentException. A missing file throws
        // FileNotFoundException, whose message carries only the file name while the log gets the
        // full path.
        if(votPath==null) {
            final String errInfo = "votPath is null.";
            JVOLogger.error(errInfo);
            throw new IllegalArgumentException(errInfo);
        }
        File tmpFile = new File(votPath);
        if(!tmpFile.exists()) {
            final String errInfo = "votPath=[" + votPath + "] is not found.";
            JVOLogger.error(errInfo);
            throw new FileNotFoundException("votPath=[" + tmpFile.getName() + "] is not found.");

        }
        // This reader only answers isVotable; a fresh one does the actual reading below.
        VOTableReaderPull reader = new VOTableReaderPull(1);
        if(!reader.isVotable(votPath)) {
            final String errInfo = "votPath=[" + votPath + "] is not votable type.";
            JVOLogger.error(errInfo);
            throw new IllegalArgumentException("votPath=[" + 
                    new File(votPath).getName() + "] is not votable type");

        }

        reader = new VOTableReaderPull(1);
        // デリミタ
        if (delimiter == null) {
            // The default delimiter is a tab.
            delimiter = "\t";
        }

        // 改行文字の取得
        String r = System.getProperty("line.separator");
        StringWriter sw = null;
        try {
            // ファイルの取得
            reader.setFile(votPath);

            // VOTable の初期化処理
            reader.init();

            // 出力バッファ
            sw = new StringWriter();

            // 出力カラムの抽出
            Integer[] columnPos = null;
            // For each requested name, the first field with an exactly equal name is taken.
            // Unknown names are dropped, the order follows columns, and a name given twice appears
            // twice. For example, columns {"DEC","X","RA"} over fields RA(0) and DEC(1) gives
            // columnPos {1, 0}.
            if (columns != null && columns.length != 0) {
                // 出力カラムの指定あり。指定されたカラムのみを抽出する。
                List<Integer> columnPosList = new ArrayList<Integer>();
                for (int ii = 0; ii < columns.length; ii++) {
                    for (int ik = 0; ik < reader.getCountField(); ik++) {
                        String getColumn = reader.getFieldName(ik);
                        if (columns[ii].equals(getColumn)) {
                            columnPosList.add(ik);
                            break;
                        }
                    }
                }

                // columnPosList に指定されたカラムのみが含まれている。
                // これをコピーする。
                columnPos = columnPosList.toArray(new Integer[0]);

            } else {
                // 出力カラムの指定なし。全てのカラムを返す。
                columnPos = new Integer[reader.getCountField()];
                for (int ii = 0; ii < columnPos.length; ii++) {
                    columnPos[ii] = ii;
                }
            }

            // An empty selection throws VOException listing the requested names. This happens when
            // every name missed, or when the table has no fields.
            if (columnPos.length == 0) {
                // 出力カラムの抽出に失敗した。
                StringBuilder sb = new StringBuilder();
                if (columns != null) {
                    for (int ii = 0; ii < columns.length; ii++) {
                        sb.append(columns[ii]).append(" ");
                    }
                }
                throw new VOException("columns=[" + sb.toString() + "] is not found in votable.");
            }

            // カラムの説明を書き込み
            for (int ii = 0; ii < columnPos.length; ii++) {
                // Header lines look like "# 0 RA double(2) deg // text". The number is the output
                // position, not the source field index. The array size is shown only when it is
                // non-null and not "1", and the unit and description only when they are non-null.
                StringBuilder sb = new StringBuilder();
                sb.append("#");
                sb.append(" ").append(ii); // カラム番号の設定
                sb.append(" ").append(reader.getFieldName(columnPos[ii])); // カラム名の設定
                sb.append(" ").append(reader.getDatatype(columnPos[ii]));
                if (!"1".equals(reader.getArraysize(columnPos[ii]))
                        && reader.getArraysize(columnPos[ii]) != null) {
                    sb.append("(").append(reader.getArraysize(columnPos[ii])).append(")");
                }
                if (reader.getUnit(columnPos[ii]) != null) {
                    sb.append(" ").append(reader.getUnit(columnPos[ii]));
                }
                if (reader.getDescription(columnPos[ii]) != null) {
                    sb.append(" // ").append(reader.getDescription(columnPos[ii]));
                }
                // Header lines end with the platform line separator held in r, as data rows do.
                sw.append(sb.toString()).append(r);
            }

            // レコードを読み取り、 csv に加える。
            while (reader.next()) {

                // 一行読み取り
                List record = reader.getRecord();

                // 行データを書式変換する。
                if (record.size() == 0) {
                    // Empty records are skipped without output.
                    continue;
                }
                StringBuilder line = new StringBuilder();
                for (int ii = 0; ii < columnPos.length; ii++) {
                    int pos = columnPos[ii];
                    // Newlines are removed and the value is trimmed, so " 1.5\n" becomes "1.5".
                    String s = ((String) record.get(pos)).replaceAll("\n", "").trim();
                    if (ii > 0) {
                        // 先頭以外はデリミタを挿入
                        line.append(delimiter);
                    }
                    line.append(s);
                }

                // With a single output column, an empty value gives an empty line, which is
                // dropped; with two or more columns, the delimiter keeps the line non-empty.
                if (line.length() > 0) {
                    sw.append(line.toString()).append(r);
                }
            }

            // 返して下さいな。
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
     * このクラスのメイン・メソッドです。
     * 
     * @param argv  アルギュメント
     */
    public static void main(String[] argv) throws Exception {

        // Recognised options: -i/--in and -o/--out take file paths, and -h/--help is a flag.
        CmdLineParser parser = new CmdLineParser();
        CmdLineParser.Option opt_i = parser.addStringOption('i', "in");
        CmdLineParser.Option opt_o = parser.addStringOption('o', "out");
        CmdLineParser.Option opt_h = parser.addBooleanOption('h', "help");

        try {
            parser.parse(argv);
        } catch (CmdLineParser.OptionException e) {
            // Parse errors and the help flag both print usage and exit with status 2.
            printUsage();
            System.exit(2);
        }

        Boolean h = (Boolean) parser.getOptionValue(opt_h);
        if (h != null) {
            printUsage();
            System.exit(2);
        }

        // These are the arguments left after option parsing; the first one names the command.
        String[] command = parser.getRemainingArgs();
        if (command == null || command.length == 0) {
            System.err.println("command is not specified");
            printUsage();
            System.exit(2);
        }

        if ("vot2csv".equals(command[0])) {
            String fnIn = (String) parser.getOptionValue(opt_i);
            String fnOut = (String) parser.getOptionValue(opt_o);            
            // Input and output paths are passed as given, and are null when the option was
            // omitted.
            vot2csv(fnIn, fnOut);
        }
        else {
            // An unknown command prints a message, but main still ends normally.
            System.err.println("unknown command : " + command[0]);
        }
    }    
}
