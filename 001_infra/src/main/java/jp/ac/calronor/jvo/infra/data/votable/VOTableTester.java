/*
 * Command-line test routines for loading VOTables, detecting their type and merging them. test_0
 * converts one file to version 1.1 XML, and test_1 logs the type of every .xml file in a
 * directory. test_2, test_3 and test_4 each load every .xml file in a directory and keep those of
 * one type: IMAGE, SPECTRUM or CATALOG. Each then merges its tables with VOTableUnion into a
 * version 1.2 file in the working directory. Each routine rethrows any failure unchanged, so one
 * file that fails to load stops the whole run.
 */
package jp.ac.calronor.jvo.infra.data.votable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.portal.util.VOTableUnion;

public class VOTableTester {

    /**
     * VOTableを読み込み、バージョン1.1のXMLとして保存する
     * @param fnIn
     * @param fnOut
     * @throws Exception
     */
    public static void test_0(String fnIn, String fnOut) throws Exception {
        try {
            VOTable vot = VOTable.load(fnIn);
            // The output version is fixed at 1.1 whatever the input version is.
            vot.saveAsXML("1.1", fnOut);
            
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * ディレクトリ以下の接尾辞が.xmlファイルのVOTableの種別を表示する
     * @param argv
     * @throws Exception
     */
    public static void test_1(String[] argv) throws Exception {
        try {
            // ディレクトリ
            File dir = new File(argv[0]);
            
            // ディレクトリを走査
            File[] files = dir.listFiles();
            
            // listFiles returns null when argv[0] is not a directory or cannot be listed, and this
            // loop then throws NullPointerException; a missing argv[0] fails earlier with
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < files.length; i++) {
                // The suffix test is case-sensitive, so a file named "A.XML" is skipped.
                if (files[i].getName().endsWith(".xml")) {
                    VOTable vot = VOTable.load(files[i].getAbsolutePath());
                    // Each line holds the file name and the type reported by the loaded table,
                    // logged at trace level.
                    JVOLogger.trace(files[i].getName() + "  " + vot.getType());
                }
            }
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * ディレクトリ以下の接尾辞が.xmlファイルのVOTableのうち、
     * IMAGEのものを重ねあわせて、１つのVOTableにまとめる
     * @param argv
     * @throws Exception
     */
    public static void test_2(String[] argv) throws Exception {
        try {
            // ディレクトリ
            File dir = new File(argv[0]);
            
            // ディレクトリを走査
            File[] files = dir.listFiles();
            
            // 画像のリスト
            List<VOTable> list1 = new ArrayList<VOTable>();
            // Kept index-aligned with list1, so names[i] is the file name of tables[i] when both
            // are passed to the union.
            List<String> list2 = new ArrayList<String>();
            for (int i = 0; i < files.length; i++) {
                if (files[i].getName().endsWith(".xml")) {
                    VOTable vot = VOTable.load(files[i].getAbsolutePath());
                    String type = vot.getType();
                    // Every .xml file is fully loaded before its type is checked, so any file that
                    // fails to load aborts the run even if it is not an image.
                    if ("IMAGE".equals(type)) {
                        list1.add(vot);
                        list2.add(files[i].getName());
                    }
                }
            }
            
            VOTable[] tables = (VOTable[]) list1.toArray(new VOTable[0]);
            String[] names = (String[]) list2.toArray(new String[0]);
                    
            VOTable out = VOTableUnion.execute(tables, names);
            // Written as version 1.2 to out.xml, relative to the working directory.
            out.saveAsXML("1.2", "out.xml");
            
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * ディレクトリ以下の接尾辞が.xmlファイルのVOTableのうち、
     * SPECTRUMのものを重ねあわせて、１つのVOTableにまとめる
     * @param argv
     * @throws Exception
     */
    public static void test_3(String[] argv) throws Exception {
        try {
            // ディレクトリ
            File dir = new File(argv[0]);
            
            // ディレクトリを走査
            File[] files = dir.listFiles();
            
            // スペクトルのリスト
            List<VOTable> list1 = new ArrayList<VOTable>();
            List<String> list2 = new ArrayList<String>();
            for (int i = 0; i < files.length; i++) {
                if (files[i].getName().endsWith(".xml")) {
                    VOTable vot = VOTable.load(files[i].getAbsolutePath());
                    String type = vot.getType();
                    // Same flow as test_2, keeping only SPECTRUM tables and writing spe.xml.
                    if ("SPECTRUM".equals(type)) {
                        list1.add(vot);
                        list2.add(files[i].getName());
                    }
                }
            }
            
            VOTable[] tables = (VOTable[]) list1.toArray(new VOTable[0]);
            String[] names = (String[]) list2.toArray(new String[0]);
                    
            VOTable out = VOTableUnion.execute(tables, names);
            out.saveAsXML("1.2", "spe.xml");
            
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * ディレクトリ以下の接尾辞が.xmlファイルのVOTableのうち、
     * CATALOGのものを重ねあわせて、１つのVOTableにまとめる
     * @param argv
     * @throws Exception
     */
    public static void test_4(String[] argv) throws Exception {
        try {
            // ディレクトリ
            File dir = new File(argv[0]);
            
            // ディレクトリを走査
            File[] files = dir.listFiles();
            
            // カタログのリスト
            List<VOTable> list1 = new ArrayList<VOTable>();
            List<String> list2 = new ArrayList<String>();
            for (int i = 0; i < files.length; i++) {
                if (files[i].getName().endsWith(".xml")) {
                    VOTable vot = VOTable.load(files[i].getAbsolutePath());
                    String type = vot.getType();
                    // Same flow again for CATALOG tables, written to cat.xml.
                    if ("CATALOG".equals(type)) {
                        list1.add(vot);
                        list2.add(files[i].getName());
                    }
                }
            }
            
            VOTable[] tables = (VOTable[]) list1.toArray(new VOTable[0]);
            String[] names = (String[]) list2.toArray(new String[0]);
                    
            VOTable out = VOTableUnion.execute(tables, names);
            out.saveAsXML("1.2", "cat.xml");
            
        } catch (Throwable e) {
            throw e;
        }
    }

    public static void main(String[] argv) throws Exception {
        // Only test_4 runs, and argv[0] must name the directory to scan.
        test_4(argv);
    }
}
