/*
 * Static helpers that read, convert, combine and write VOTables held as JAXB 1.1 object trees
 * (VOTABLE, RESOURCE, TABLE, DATA, TABLEDATA, TR, TD), with a few overloads for the streaming
 * VOTable/DataCSV model. deserialize and translate choose a JAXB class or a text rewrite from the
 * namespace or DTD text found in the XML, so that 1.0, 1.2 and VizieR-style documents end up as
 * 1.1 trees the other methods accept. Many methods look only at the first TABLE of the first
 * RESOURCE. They find a column's cells by its position among the FIELD entries alone, because that
 * is the order of the TDs in each TR. join and the xmatch methods put the input TD objects
 * themselves into result rows, while merge appends clones, and join and merge renumber FIELD IDs
 * to C0, C1, … through updateFieldID before field lists are combined. Editing helpers change the
 * given tree in place and return it, and the getFactory-based builders share one static
 * ObjectFactory.
 */
package jp.ac.calronor.jvo.infra.util;

import edu.jhu.htm.core.HTMfunc;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import jp.ac.calronor.jvo.infra.InvalidFormatException;
import jp.ac.calronor.jvo.infra.UnexpectedException;
import jp.ac.calronor.jvo.infra.VOException;
import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ConditionNotFoundException;
import jp.ac.calronor.jvo.infra.adql.SelectSQL;
import jp.ac.calronor.jvo.infra.adql.intr.AtomType;
import jp.ac.calronor.jvo.infra.adql.intr.BooleanAtomType;
import jp.ac.calronor.jvo.infra.adql.intr.ColumnReferenceType;
import jp.ac.calronor.jvo.infra.adql.intr.ComparisonPredType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionListType;
import jp.ac.calronor.jvo.infra.adql.intr.TableType;
import jp.ac.calronor.jvo.infra.astro.AstroUtilities;
import jp.ac.calronor.jvo.infra.data.MetadataForColumn;
import jp.ac.calronor.jvo.infra.data.votable.DataCSV;
import jp.ac.calronor.jvo.infra.data.votable.Field;
import jp.ac.calronor.jvo.infra.data.votable.Resource;
import jp.ac.calronor.jvo.infra.data.votable.Table;
import jp.ac.calronor.jvo.infra.data.votable.VOTable;
import jp.ac.calronor.jvo.infra.data.votable.VOTableReaderException;
import jp.ac.calronor.jvo.infra.data.votable.VOTableReaderPull;
import jp.ac.calronor.jvo.infra.data.votable.VOTableScanner;
import jp.ac.calronor.jvo.infra.io.JVOFileReader;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.net.NameResolverProxy;
import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0.CatalogService;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.DataType;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.INFO;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.OPTION;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.AnyTEXT;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.DATA;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.FIELD;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.FIELDref;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.GROUP;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.ObjectFactory;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.PARAM;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.PARAMref;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.RESOURCE;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.TABLE;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.TABLEDATA;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.TD;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.TR;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.VOTABLE;
import jp.ac.calronor.jvo.infra.xml.XMLUtilities;

/**
 * Every member is static except xmatch(SelectSQL, Map), which is the only one that needs an
 * instance of this class.
 */
public class VODataUtilities {
    /** JAXBのObjectFactory */
    private static ObjectFactory factory = new ObjectFactory();

    /**
     * VOTABLE (xml形式)からメタデータ（header）を抜き出す
     * 
     * header は tag を含む <DATA> タグまでを抜き出したものである。
     * 
     * @param file xml file path
     * @return Metadata
     * @throws VOException
     * @throws InvalidFormatException
     */
    public static String getVOTableMetadata(String file) throws VOException, InvalidFormatException {
        // Delegates to the votable package; the header text it returns is what checkVersion
        // searches and what convertToText parses in place of the whole file.
        return jp.ac.calronor.jvo.infra.data.votable.VOTableUtilities.getVOTableMetadata(file);
    }

    /**
     * Asks the scanner for a version attribute first and falls back to reading the header only
     * when the scanner finds none. A header naming the US-VO DTD then gives "1.0". Any other
     * header gives null, because version is still null on that path. An InvalidFormatException
     * raised inside the try becomes "unknown", while IOException and VOException reach the caller.
     */
    public static String checkVersion(String file) throws java.io.IOException, VOException {
        try {
            VOTableScanner scanner = new VOTableScanner();
            scanner.setPath(file);
            String version = scanner.getVersion();

            if (version != null) {
                return version;
            }

            String metadata = getVOTableMetadata(file);
            if (metadata.indexOf("http://us-vo.org/xml/VOTable.dtd") < 0) {
                return version;
            } else {
                return "1.0";
            }
        } catch (InvalidFormatException e) {
            return "unknown";
        } finally {
        }
    }

    /**
     * VOTABLE のメタデータからバージョンを調べる
     * 
     * VOTABLE 1.0 の場合は "1.0" を返す。<br>
     * 
     * VOTABLE 1.1 の場合は "1.1" を返す。version属性の値は リターンされない。<br>
     * 
     * CDS(vizier)形式の場合は、"1.1" を返す。<br>
     * 
     * 判別できない場合は、null を返す。
     * 
     * @param metadata メタデータ
     * @return バージョン　null の可能性あり
     * @throws VOException
     * @throws IOException
     */
    public static String checkVersionOfMetadata(String metadata) throws VOException, IOException {
        // Works on header text that is already in memory, so no file is opened. The two DTD tests
        // run only when the scanner reports no version.
        try {
            VOTableScanner scanner = new VOTableScanner();
            String version = scanner.getVersionFromMetadata(metadata);

            if (version != null) {
                return version;
            }

            if (metadata.indexOf("http://us-vo.org/xml/VOTable.dtd") >= 0) {
                return "1.0";
            }

            // Runs after the US-VO test, so a header that mentions both DTDs reports "1.0".
            if (metadata.indexOf("http://cdsweb.u-strasbg.fr/xml/VOTable.dtd") >= 0) {
                return "1.1";
            }

            return version;
        } finally {
        }
    }

    /**
     * The whole file is read into one string and bound to the 1.1 classes. Any exception from
     * reading or binding is logged and replaced by a VOException that has neither message nor
     * cause, so the reason appears only in the log.
     */
    public static VOTABLE getVOTABLE(String file) throws VOException {
        try {
            String xml = JVOFileReader.read(file);
            VOTABLE vot = (VOTABLE) XMLUtilities.deserialize(xml, VOTABLE.class);
            return vot;

        } catch (Exception e) {
            JVOLogger.error("error", e);
            throw new VOException();
        }
    }

    /**
     * VOTableからCSV形式で標準出力に出力する。
     * 
     * 主にデバッグ用のメソッド。
     * 
     * @param vot
     * @throws VOException
     */
    public static void printCSV(VOTABLE vot) throws VOException {
        // Assumes the first RESOURCE has a TABLE with DATA and TABLEDATA. If a level is missing,
        // an IndexOutOfBoundsException or NullPointerException is thrown instead of a VOException.
        RESOURCE resource = vot.getRESOURCE().get(0);
        TABLE table = resource.getTABLE().get(0);
        DATA data = table.getDATA();
        TABLEDATA tdata = data.getTABLEDATA();
        List tr = tdata.getTR();
        for (int i = 0; i < tr.size(); i++) {
            List td = ((TR) tr.get(i)).getTD();
            for (int j = 0; j < td.size(); j++) {
                // A bar goes before every cell except the first, so a row with cells a, b and c
                // prints as a|b|c with no trailing bar.
                if (j > 0) {
                    System.out.print("|");
                }
                System.out.print(((TD) td.get(j)).getValue());
            }
            System.out.println("");
        }
    }

    /**
     * 複数のVOTable をxmatchする。
     * 
     * @param select selectSQL
     * @param votmap TableType をキーとしVOTableファイルのパスをマッピングしたハッシュマップ
     * @return xmatch した VOTABLE
     * @throws VOException
     */
    public VOTABLE xmatch(SelectSQL select, Map votmap) throws VOException {
        // Matches the tables of the map pairwise. For each i except the last, and for each j from
        // 1, both files are loaded and the WHERE clause is asked for an xmatch condition between
        // the two tables. If one exists, the pair is cross-matched into vot3. A table that has
        // already gone into vot3 is stood in for by vot3 itself, so the result accumulates across
        // pairs. If no pair is ever matched, the method returns null.
        try {
            VOTABLE vot3 = null;
            // The key order is the map's own iteration order, and it decides which table is the
            // left side of each pair.
            TableType[] vot = (TableType[]) votmap.keySet().toArray(new TableType[0]);
            List matched = new ArrayList();
            for (int i = 0; i < vot.length - 1; i++) {
                String file = (String) votmap.get(vot[i]);
                VOTABLE vot1 = null;
                // A table already merged into the running result is represented by that result, so
                // its file is not read again.
                if (matched.contains(vot[i])) {
                    vot1 = vot3;
                } else {
                    vot1 = (VOTABLE) XMLUtilities.deserialize(JVOFileReader.read(file), VOTABLE.class);
                }
                for (int j = 1; j < vot.length; j++) {
                    file = (String) votmap.get(vot[j]);
                    VOTABLE vot2;
                    if (matched.contains(vot[j])) {
                        vot2 = vot3;
                    } else {
                        vot2 = (VOTABLE) XMLUtilities.deserialize(JVOFileReader.read(file), VOTABLE.class);
                    }
                    List tlist = new ArrayList();
                    tlist.add(vot[i].getAlias());
                    tlist.add(vot[j].getAlias());
                    // select2 is the statement narrowed to the aliases of this pair.
                    SelectSQL select2 = select.getADQLx(tlist);
                    SearchType st;
                    try {
                        // A missing condition between the two tables is not an error; the pair is
                        // skipped, and so is a null condition.
                        st = select.getSelectType().getWhere().getCondition().getXmatchCondition(vot[i], vot[j]);
                    } catch (ConditionNotFoundException e) {
                        continue;
                    }
                    if (st == null) {
                        continue;
                    }

                    // Both sides are the same result object when both tables are already in it,
                    // and that object is not matched with itself.
                    if (vot1 == vot2) {
                        continue;
                    }

                    // The new result becomes the left side, so the remaining j of this i are
                    // matched against the accumulated table.
                    vot3 = xmatch(vot1, vot2, select2.getSelectType().getSelectionList(), st);
                    vot1 = vot3;
                    if (!matched.contains(vot[i])) {
                        matched.add(vot[i]);
                    }
                    if (!matched.contains(vot[j])) {
                        matched.add(vot[j]);
                    }
                }
            }

            return vot3;
        } catch (ADQLException e) {
            // Only an ADQLException is caught here. It is logged and turned into a VOException
            // with no message.
            JVOLogger.error("error", e);
            throw new VOException();
        }
    }

    /**
     * xmatch
     * 
     * @param vot  xmatch対象votable 1
     * @param vot2 xmatch対象votable 2
     * @param selectionList select xxx where の xxx部分
     * @param xmatchCondition 条件
     * @return xmatch した VOTABLE
     * @throws VOException
     */
    public static VOTABLE xmatch(VOTABLE vot, VOTABLE vot2, SelectionListType selectionList, SearchType xmatchCondition)
        throws VOException {
        // Only a comparison predicate can carry the distance limit, so any other search type is
        // rejected.
        if (!(xmatchCondition instanceof ComparisonPredType)) {
            throw new VOException("xmatch condition is not defined.");
        }

        ComparisonPredType xmatch = (ComparisonPredType) xmatchCondition;
        Object degreeObj = null;
        List arglist = xmatch.getArg();
        // Each AtomType argument is evaluated in order and its value overwrites degreeObj, so the
        // last atom wins even when it evaluates to null.
        for (int i = 0; i < arglist.size(); i++) {
            if (arglist.get(i) instanceof AtomType) {
                AtomType atom = (AtomType) arglist.get(i);
                degreeObj = atom.evaluate();
            }
        }
        if (degreeObj == null) {
            throw new VOException("xmatch condition is not defined.");
        }
        double degree = 0D;
        // The limit must evaluate to a Number. For example, Integer 1 becomes a limit of 1.0
        // degree, while a String such as "0.1" is rejected.
        if (degreeObj instanceof Number) {
            degree = ((Number) degreeObj).doubleValue();
        } else {
            throw new VOException("xmatch condition is not defined.");
        }

        // The limit passed on is in degrees and is compared with the separation of each row pair.
        return xmatch(vot, vot2, degree);
    }

    /**
     * テーブル結合する。
     * 
     * 結合した結果はAの全カラムに引き続いてBの全カラムのデータが配置されるようになる。
     * 
     * @param map key=テーブルエイリアス, value=VOTable となっているマップ
     * @param select SELECT文
     * @return join 済VOTABLE
     * @throws VOException
     */
    public static VOTABLE join(Map<String, VOTABLE> map, SelectSQL select) throws VOException {
        // Builds the product of two tables: every left row is paired with every right row that
        // meets the xmatch condition, if any, and each result row holds the left cells followed
        // by the right cells. Left and right are the
        // first two keys in the map's iteration order, so that order decides which columns come
        // first. The map needs at least two entries, and any further entries are ignored.
        JVOLogger.debug("select = " + select);

        // 結合対象のテーブルエイリアスを取得
        String[] talias = map.keySet().toArray(new String[0]);

        // WHERE AND条件
        SearchType search = null;
        // Without a WHERE condition, search and xmatch stay null and the result is the full
        // product. For example, 3 left rows and 4 right rows give 12 rows.
        if ((select.getSelectType().getWhere() != null) && (select.getSelectType().getWhere().getCondition() != null)) {
            search = select.getSelectType().getWhere().getCondition();
        }

        // XMATCH部分を取り出す。
        SearchType xmatch = null;
        // clist holds the condition's column references for each side: index 0 for the first alias
        // and 1 for the second. setColumnValue later writes each row's cells into these
        // references, before xmatch.evaluate() is called for that pair.
        List<ColumnReferenceType> clist1 = new ArrayList<ColumnReferenceType>();
        List<ColumnReferenceType> clist2 = new ArrayList<ColumnReferenceType>();
        List<List> clist = new ArrayList<List>();
        clist.add(clist1);
        clist.add(clist2);
        if (search != null) {
            try {
                TableType[] t = new TableType[2];
                // The aliases come from the map keys, so each key must name a table of the
                // statement; the cast expects a TableType.
                t[0] = (TableType) select.getSelectType().getTableByAlias(talias[0]);
                t[1] = (TableType) select.getSelectType().getTableByAlias(talias[1]);
                xmatch = search.getXmatchCondition(t[0], t[1]);
                for (int i = 0; i < 2; i++) {
                    // If one side's columns can't be listed, that side keeps an empty list.
                    // getColumnIndex then returns an empty array and setColumnValue writes nothing
                    // for it.
                    try {
                        clist.get(i).addAll(xmatch.getColumnList(t[i]));
                    } catch (ADQLException e) {
                        // do nothing
                    }
                }
            } catch (ConditionNotFoundException e) {
                // When no xmatch condition links the two aliases, the result is an unfiltered
                // product, not an error.
                JVOLogger.debug("xmatch condition not found");
            } catch (ADQLException e) {
                // Any other ADQLException from the lookup is logged and rethrown as a VOException
                // with the same message.
                JVOLogger.error("*** error : " + e.getMessage(), e);
                throw new VOException(e.getMessage());
            }
        }
        JVOLogger.debug("xmatch = " + xmatch);

        // 左右のVOTableをマップから取り出す
        VOTABLE[] vot = new VOTABLE[3];

        // VOTableの左右のトップレベルのTR要素を取り出す
        List<List> trList = new ArrayList<List>();
        // カラムのインデックス値
        List<int[]> cindex = new ArrayList<int[]>();
        // 左右のFIELド要素
        List<List> flist = new ArrayList<List>();
        // Only the first two aliases are read; the third slot of vot receives the output table.
        for (int i = 0; i < 2; i++) {
            vot[i] = map.get(talias[i]);

            // TR を取り出す
            trList.add(getTRList(vot[i]));

            // カラムのインデックス値
            cindex.add(getColumnIndex(vot[i], clist.get(i)));

            // field
            flist.add(getPrimaryTable(vot[i]).getFIELDOrPARAMOrGROUP());
        }

        // 出力VOTABLE
        vot[2] = createEmptyVOTable();

        // FIELD の ID を重複しないように変更する
        int findex = 0;
        List f2 = new ArrayList();
        // updateFieldID renumbers the FIELD IDs in place and continues the count across both
        // sides. For example, 3 left FIELDs and 2 right ones become C0, C1, C2 and then C3, C4.
        // The lists are the input tables' own live JAXB lists, so the inputs' FIELDs are renamed
        // too. The renaming comes after cindex was found by name, so the indexes are unaffected.
        for (int i = 0; i < 2; i++) {
            findex = updateFieldID(flist.get(i), findex);
        }

        // 出力VOTABLEのトップレベルのTR要素を取り出す
        TABLE table3 = getPrimaryTable(vot[2]);
        // createEmptyVOTable already built DATA and TABLEDATA, so this chain can't be null.
        TABLEDATA tdata3 = table3.getDATA().getTABLEDATA();

        // FIELDを追加する
        table3.getFIELDOrPARAMOrGROUP().addAll(flist.get(0));
        // The same FIELD objects now belong to both the inputs and the output; nothing is copied.
        table3.getFIELDOrPARAMOrGROUP().addAll(flist.get(1));
        List flist3 = table3.getFIELDOrPARAMOrGROUP();

        // VOTableの左右のトップレベルのTR要素を取り出す
        for (int i = 0; i < trList.get(0).size(); i++) {
            // The left row's cells go into the left condition columns once per left row. The inner
            // loop then writes the right columns for each right row, so the condition sees exactly
            // one left/right pair at a time.
            TR tr1 = (TR) trList.get(0).get(i);
            setColumnValue(clist.get(0), tr1, cindex.get(0));

            for (int j = 0; j < trList.get(1).size(); j++) {
                TR tr2 = (TR) trList.get(1).get(j);
                setColumnValue(clist.get(1), tr2, cindex.get(1));

                // left right 合体した行を作成する
                boolean b = true;
                if (xmatch != null) {
                    // xmatch 条件を適用する
                    BooleanAtomType batom = xmatch.evaluate();

                    // xmatch 処理結果
                    JVOLogger.trace("batom = " + batom);
                    // A null evaluation result stops the whole join with a VOException instead of
                    // dropping that pair.
                    if (batom == null) {
                        String msg = "counld not evaluate condition : " + xmatch;
                        JVOLogger.error("*** error : " + msg);
                        throw new VOException(msg);
                    }
                    b = batom.booleanValue();
                }

                // 結果にレコードを追加する。
                if (b) {
                    // The new row holds the very TD objects of both input rows, left first.
                    // Editing a cell of the result therefore also changes the input table it came
                    // from.
                    TR tr3 = getFactory().createTR();

                    tr3.getTD().addAll(tr1.getTD());
                    tr3.getTD().addAll(tr2.getTD());

                    tdata3.getTR().add(tr3);
                }
            }
        }

        return vot[2];
    }

    /**
     * The shared factory is used by join, createEmptyVOTable and the clone methods. Several other
     * builders here create their own ObjectFactory instead.
     */
    private static ObjectFactory getFactory() {
        return factory;
    }

    /**
     * 空のVOTable を作成する。
     * 
     * @return 空のVOTABLE
     */
    private static VOTABLE createEmptyVOTable() {
        // Builds the minimal chain VOTABLE, RESOURCE, TABLE, DATA, TABLEDATA with no FIELDs and no
        // rows, so getPrimaryTable and getDATA().getTABLEDATA() work on the result at once.
        ObjectFactory factory = getFactory();

        VOTABLE vot = factory.createVOTABLE();

        RESOURCE res = factory.createRESOURCE();
        TABLE tab = factory.createTABLE();
        DATA data = factory.createDATA();
        TABLEDATA tdata = factory.createTABLEDATA();

        vot.getRESOURCE().add(res);
        res.getTABLE().add(tab);
        tab.setDATA(data);
        data.setTABLEDATA(tdata);
        return vot;
    }

    /**
     * カラムに行から値を設定する
     * 
     * @param clist カラム名
     * @param tr 行
     * @param cindex カラムのインデックス値
     */
    private static void setColumnValue(List<ColumnReferenceType> clist, TR tr, int[] cindex) {
        // If any argument is null, the method does nothing.
        if ((clist == null) || (cindex == null) || (tr == null)) {
            return;
        }

        // clist and cindex run in parallel: reference i takes the cell at cindex[i]. For example,
        // with cindex {2, 5} the first reference gets the third cell and the second reference the
        // sixth.
        for (int i = 0; i < clist.size(); i++) {
            TD td = (TD) tr.getTD().get(cindex[i]);
            String value = td.getValue();

            // ColumnReferenceType -> AtomTypeに値を設定する
            clist.get(i).setValue(value);
        }
    }

    /**
     * Maps each column reference to the position of the first FIELD whose name matches ignoring
     * case. Positions count FIELDs only, so they index TD lists directly. A name that matches no
     * FIELD is logged and thrown as a VOException. A null list gives an empty array.
     */
    private static int[] getColumnIndex(VOTABLE vot, List<ColumnReferenceType> clist) throws VOException {
        if (clist == null) {
            return new int[0];
        }

        RESOURCE r = vot.getRESOURCE().get(0);
        TABLE t = r.getTABLE().get(0);

        List flist = getFIELDTypeList(t);
        int[] index = new int[clist.size()];
        for (int i = 0; i < clist.size(); i++) {
            // -1 means not found until some FIELD matches, and the check below turns a remaining
            // -1 into the error.
            index[i] = -1;

            for (int j = 0; j < flist.size(); j++) {
                FIELD f = (FIELD) flist.get(j);

                if (f.getName().equalsIgnoreCase(clist.get(i).getName())) {
                    index[i] = j;
                    break;
                }
            }

            if (index[i] < 0) {
                String msg = "column " + clist.get(i).getName() + " is not found in VOTable";
                JVOLogger.error("*** error : " + msg);
                throw new VOException(msg);
            }
        }

        return index;
    }

    /**
     * プライマリテーブル を取り出す
     * 
     * @param vot
     * @return プライマリテーブル
     */
    private static TABLE getPrimaryTable(VOTABLE vot) {
        // Like many helpers here, this sees only the first TABLE of the first RESOURCE. An empty
        // list at either level throws IndexOutOfBoundsException.
        RESOURCE r = vot.getRESOURCE().get(0);
        return r.getTABLE().get(0);
    }

    /**
     * VOTable の Xmatch を実行する
     * 
     * @param vot VOTable 左
     * @param vot2 VOTable 右
     * @param degreeOfXMatch 度(degree)
     * @return XMatch した VOTable
     */
    public static VOTABLE xmatch(VOTABLE vot, VOTABLE vot2, double degreeOfXMatch) throws VOException {

        // Positional cross-match. It finds the RA and Dec columns of each table, then compares
        // every left row with every right row, keeping the pairs whose angular separation is below
        // the limit in degrees. The output has the left table's FIELD, PARAM and GROUP entries
        // followed by the right's, all shared objects. Each output row is the left row's TDs
        // followed by the right row's. The work grows with the product of the two row counts.
        try {
            int l;
            int m;
            int l2;
            int m2;
            String value2 = null;
            String value3 = null;
            double doubledegree = degreeOfXMatch;

            // -1 means not yet found. The UCD pass may set these, and the name pass then fills
            // only those still at -1.
            l = (int) -1;
            m = (int) -1;
            l2 = (int) -1;
            m2 = (int) -1;

            // The output chain is the same empty VOTABLE, RESOURCE, TABLE, DATA, TABLEDATA
            // structure that createEmptyVOTable builds.
            ObjectFactory factory = new ObjectFactory();
            VOTABLE vot3 = factory.createVOTABLE();
            RESOURCE res3 = factory.createRESOURCE();
            vot3.getRESOURCE().add(res3);
            TABLE tab3 = factory.createTABLE();
            res3.getTABLE().add(tab3);
            DATA data3 = factory.createDATA();
            TABLEDATA tdata3 = factory.createTABLEDATA();
            data3.setTABLEDATA(tdata3);
            tab3.setDATA(data3);

            RESOURCE res = vot.getRESOURCE().get(0);
            RESOURCE res2 = vot2.getRESOURCE().get(0);
            TABLE tab = res.getTABLE().get(0);
            TABLE tab2 = res2.getTABLE().get(0);
            List fieList = tab.getFIELDOrPARAMOrGROUP();
            List fieList2 = tab2.getFIELDOrPARAMOrGROUP();

            // PARAM and GROUP entries are kept too, in their original order. The shared FIELD
            // objects get their IDs changed later by checkFieldID, which changes them in the input
            // tables as well.
            tab3.getFIELDOrPARAMOrGROUP().addAll(fieList);
            tab3.getFIELDOrPARAMOrGROUP().addAll(fieList2);

            // Only the FIELDs have cells, so a column's TD index is its place among the FIELDs;
            // PARAM and GROUP entries are left out of the lists searched below.
            fieList = new ArrayList();
            fieList2 = new ArrayList();
            for (int k = 0; k < tab.getFIELDOrPARAMOrGROUP().size(); k++) {
                if (tab.getFIELDOrPARAMOrGROUP().get(k) instanceof FIELD) {
                    fieList.add(tab.getFIELDOrPARAMOrGROUP().get(k));
                }
            }
            for (int k = 0; k < tab2.getFIELDOrPARAMOrGROUP().size(); k++) {
                if (tab2.getFIELDOrPARAMOrGROUP().get(k) instanceof FIELD) {
                    fieList2.add(tab2.getFIELDOrPARAMOrGROUP().get(k));
                }
            }

            int count = 0;

            // Both the UCD1 names (POS_EQ_RA_MAIN) and the UCD1+ names (pos.eq.ra;meta.main) are
            // accepted. When several FIELDs carry one of them, the last one wins.
            for (int k = 0; k < fieList.size(); k++) {
                FIELD f = (FIELD) fieList.get(k);
                String name = f.getUcd();
                if (name != null) {
                    if ((name.equals("POS_EQ_RA_MAIN") || name.equals("pos.eq.ra;meta.main"))) {
                        l = k;
                    }
                    if ((name.equals("POS_EQ_DEC_MAIN") || name.equals("pos.eq.dec;meta.main"))) {
                        m = k;
                    }
                }
            }

            // Fallback for a table with no position UCD. The first FIELD whose ID, or name when it
            // has no ID, is exactly "ra" or "dec" (case matters) is taken.
            for (int k = 0; k < fieList.size(); k++) {
                FIELD f = (FIELD) fieList.get(k);
                String name = f.getID();
                if (name == null) {
                    name = f.getName();
                }
                if (l < 0 && name.equals("ra")) {
                    l = k;
                }
                if (m < 0 && name.equals("dec")) {
                    m = k;
                }
            }

            // The same two passes, UCD first and then ID or name, locate the right table's columns
            // in l2 and m2.
            for (int k = 0; k < fieList2.size(); k++) {
                FIELD f1 = (FIELD) fieList2.get(k);
                String name1 = f1.getUcd();
                if (name1 != null) {
                    if ((name1.equals("POS_EQ_RA_MAIN") || name1.equals("pos.eq.ra;meta.main"))) {
                        l2 = k;
                    }
                    if ((name1.equals("POS_EQ_DEC_MAIN") || name1.equals("pos.eq.dec;meta.main"))) {
                        m2 = k;
                    }
                }
            }

            for (int k = 0; k < fieList2.size(); k++) {
                FIELD f = (FIELD) fieList2.get(k);
                String name = f.getID();
                if (name == null) {
                    name = f.getName();
                }
                if (l2 < 0 && name.equals("ra")) {
                    l2 = k;
                }
                if (m2 < 0 && name.equals("dec")) {
                    m2 = k;
                }
            }

            // The IDs are made unique once both tables' position columns are found by their IDs.
            checkFieldID(tab3.getFIELDOrPARAMOrGROUP());

            DATA data = tab.getDATA();
            TABLEDATA tdata = data.getTABLEDATA();
            List trList = tdata.getTR();

            for (int i = 0; i < trList.size(); i++) {
                TR tr = (TR) trList.get(i);
                List tdList = tr.getTD();
                // If no RA or Dec column was found, its index is still -1 and get(-1) throws
                // IndexOutOfBoundsException. The finally clause catches nothing, so the exception
                // reaches the caller unchecked; this happens only when the left table has rows.
                TD td = (TD) tdList.get(l);
                TD td1 = (TD) tdList.get(m);
                String value = td.getValue();
                String value1 = td1.getValue();

                // The right table's row list is looked up again for each left row, and it is the
                // same list every time.
                DATA data2 = tab2.getDATA();
                TABLEDATA tdata2 = data2.getTABLEDATA();
                List trList2 = tdata2.getTR();

                for (int n = 0; n < trList2.size(); n++) {
                    TR tr2 = (TR) trList2.get(n);
                    List tdList2 = tr2.getTD();
                    TD td2 = (TD) tdList2.get(l2);
                    TD td3 = (TD) tdList2.get(m2);
                    value2 = td2.getValue();
                    value3 = td3.getValue();

                    // Every cell must parse as decimal degrees. A blank value or a sexagesimal one
                    // such as 12:30:00 throws NumberFormatException.
                    double ra = Double.parseDouble(value);
                    double dec = Double.parseDouble(value1);
                    double v1[] = HTMfunc.radecToVector(ra, dec);

                    double ra2 = Double.parseDouble(value2);
                    double dec2 = Double.parseDouble(value3);
                    double v2[] = HTMfunc.radecToVector(ra2, dec2);
                    // The HTM library turns each position into a vector. distance gives the angle
                    // between the two, which this code treats as radians.
                    double rad = HTMfunc.distance(v1, v2);
                    // The angle is converted to degrees before a strict comparison, so a pair
                    // exactly at the limit is left out. For example, 0.001 rad is about 0.0573
                    // degrees, which matches with a limit of 0.06 but not with 0.05.
                    double degree = rad * 180 / Math.PI;
                    if (degree < doubledegree) {
                        TR tr3 = factory.createTR();

                        // The output row shares the TD objects of both input rows.
                        tr3.getTD().addAll(tdList);
                        tr3.getTD().addAll(tdList2);

                        tdata3.getTR().add(tr3);
                        count++;
                    }
                }
            }

            return vot3;
        } finally {

        }
    }

    /**
     * Makes FIELD IDs unique in list order, ignoring case. A FIELD without an ID first takes its
     * name. While its ID equals an earlier one, it gets the suffix _1, _2 and so on, added to its
     * own ID. For example, IDs ra, RA, ra become ra, RA_1, ra_2: the third is tried as ra_1,
     * clashes with RA_1, and ends as ra_2. Entries that are not FIELDs are ignored.
     */
    private static void checkFieldID(List field) {
        List field2 = new ArrayList();

        for (int i = 0; i < field.size(); i++) {
            if (field.get(i) instanceof FIELD) {
                FIELD f = (FIELD) field.get(i);
                String id1 = f.getID();
                if (id1 == null) {
                    id1 = f.getName();
                    f.setID(id1);
                }

                int count = 1;
                boolean ok = false;
                do {
                    ok = true;
                    for (int j = 0; j < field2.size(); j++) {
                        String id2 = (String) field2.get(j);
                        if (id1.equalsIgnoreCase(id2)) {
                            id1 = f.getID() + "_" + count;
                            count++;
                            ok = false;
                        }
                    }
                } while (!ok);

                f.setID(id1);
                field2.add(id1);
            }
        }

    }

    /**
     * VOTABLEの座標情報を元にVOTable を XMatch する。
     * UCD により判断する。
     * 
     * @param vot VOTABLE1
     * @param vot2 VOTABLE2
     * @param degreeOfXMatch 度(degree)
     * @return XMatch した VOTable
     * @throws VOException
     */
    public static VOTABLE xmatchOLD(VOTABLE vot, VOTABLE vot2, double degreeOfXMatch) throws VOException {
        // A variant that recognises only the UCD1 names POS_EQ_RA_MAIN and POS_EQ_DEC_MAIN, with
        // column 0 as the default for both. It leaves the FIELD IDs unchanged. The output layout
        // and the strict degree comparison are the same as in xmatch(VOTABLE, VOTABLE, double).
        try {
            JAXBContext jc = JAXBContext.newInstance("jp.ac.calronor.jvo.infra.data.votable.v1_1");

            int l;
            int m;
            String value2 = null;
            String value3 = null;

            l = (int) 0;
            m = (int) 0;

            ObjectFactory factory = new ObjectFactory();
            VOTABLE vot3 = factory.createVOTABLE();

            RESOURCE res3 = factory.createRESOURCE();
            vot3.getRESOURCE().add(res3);
            TABLE tab3 = factory.createTABLE();
            res3.getTABLE().add(tab3);
            DATA data3 = factory.createDATA();
            TABLEDATA tdata3 = factory.createTABLEDATA();
            data3.setTABLEDATA(tdata3);
            tab3.setDATA(data3);

            RESOURCE res = vot.getRESOURCE().get(0);
            RESOURCE res2 = vot2.getRESOURCE().get(0);
            TABLE tab = res.getTABLE().get(0);
            TABLE tab2 = res2.getTABLE().get(0);
            List fieList = tab.getFIELDOrPARAMOrGROUP();
            List fieList2 = tab2.getFIELDOrPARAMOrGROUP();

            tab3.getFIELDOrPARAMOrGROUP().addAll(fieList);
            tab3.getFIELDOrPARAMOrGROUP().addAll(fieList2);

            // Every entry of the left table must be a FIELD with a UCD, or the cast or the equals
            // call throws.
            for (int k = 0; k < fieList.size(); k++) {
                FIELD f = (FIELD) fieList.get(k);
                String name = f.getUcd();
                if ((name.equals("POS_EQ_RA_MAIN"))) {
                    l = k;
                }
                if ((name.equals("POS_EQ_DEC_MAIN"))) {
                    m = k;
                }
            }

            DATA data = tab.getDATA();
            TABLEDATA tdata = data.getTABLEDATA();
            List trList = tdata.getTR();

            for (int i = 0; i < trList.size(); i++) {
                TR tr = (TR) trList.get(i);
                List tdList = tr.getTD();
                TD td = (TD) tdList.get(l);
                TD td1 = (TD) tdList.get(m);
                String value = td.getValue();
                String value1 = td1.getValue();

                // l and m are reused here for the right table's RA and Dec positions.
                for (int k = 0; k < fieList2.size(); k++) {
                    FIELD f = (FIELD) fieList2.get(k);
                    String name = f.getUcd();
                    if ((name.equals("POS_EQ_RA_MAIN"))) {
                        l = k;
                    }
                    if ((name.equals("POS_EQ_DEC_MAIN"))) {
                        m = k;
                    }
                }

                DATA data2 = tab2.getDATA();
                TABLEDATA tdata2 = data2.getTABLEDATA();
                List trList2 = tdata2.getTR();

                for (int n = 0; n < trList2.size(); n++) {
                    TR tr2 = (TR) trList2.get(n);
                    List tdList2 = tr2.getTD();
                    TD td2 = (TD) tdList2.get(l);
                    TD td3 = (TD) tdList2.get(m);
                    value2 = td2.getValue();
                    value3 = td3.getValue();

                    double ra = Double.parseDouble(value);
                    double dec = Double.parseDouble(value1);
                    double v1[] = HTMfunc.radecToVector(ra, dec);

                    double ra2 = Double.parseDouble(value2);
                    double dec2 = Double.parseDouble(value3);
                    double v2[] = HTMfunc.radecToVector(ra2, dec2);
                    double rad = HTMfunc.distance(v1, v2);
                    double degree = rad * 180 / Math.PI;
                    if (degree < degreeOfXMatch) {
                        TR tr3 = factory.createTR();

                        tr3.getTD().addAll(tdList);
                        tr3.getTD().addAll(tdList2);

                        tdata3.getTR().add(tr3);
                    }
                }
            }

            return vot3;
        } catch (JAXBException ex) {
            JVOLogger.error("XML file is not valid.", ex);
            throw new VOException("XML file is not valid.", ex);
        } finally {
        }
    }

    /**
     * プライマリーテーブルの全カラム名を配列にして返す。
     * 
     * @param vot JAXBオブジェクト
     * @return カラム名配列
     * @throws VOException
     */
    public static String[] getFieldName(VOTABLE vot) throws VOException {
        // Returns the names of the FIELD entries only, in order, skipping PARAMs and GROUPs; a
        // FIELD without a name contributes null.
        try {
            RESOURCE r = vot.getRESOURCE().get(0);
            TABLE t = r.getTABLE().get(0);

            List list = t.getFIELDOrPARAMOrGROUP();

            List flist = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof FIELD) {
                    String name = ((FIELD) list.get(i)).getName();
                    flist.add(name);
                }
            }
            return (String[]) flist.toArray(new String[0]);

        } finally {
        }
    }

    /**
     * 指定したカラム名の値を配列にして返す。
     * 
     * @param vot プライマリーテーブルにデータを持つ JAXBオブジェクト
     * @param name カラム名
     * @return カラムのデータ配列
     * @throws VOException カラムが無い場合に発生
     */
    public static String[] getColumnByName(VOTABLE vot, String name) throws VOException {
        // j counts the FIELDs before the match, so it is the cell index. When no name matches, j
        // ends equal to the FIELD count and the check below rejects it.
        try {
            RESOURCE r = vot.getRESOURCE().get(0);
            TABLE t = r.getTABLE().get(0);

            List flist = t.getFIELDOrPARAMOrGROUP();

            int j = 0;
            for (int i = 0; i < flist.size(); i++) {
                if (flist.get(i) instanceof FIELD) {
                    FIELD f = (FIELD) flist.get(i);

                    // A FIELD without a name never matches, because equalsIgnoreCase(null) is
                    // false.
                    if (name.equalsIgnoreCase(f.getName())) {
                        break;
                    }

                    j++;
                }
            }

            // For example, with a PARAM p followed by FIELDs a and b, asking for "b" gives j = 1,
            // the second cell of each row.
            if (j >= getFIELDTypeList(t).size()) {
                throw new VOException("column not found for " + name);
            }

            int ind = j;

            List trList = t.getDATA().getTABLEDATA().getTR();

            List value = new ArrayList();

            for (int i = 0; i < trList.size(); i++) {
                TR tr = (TR) trList.get(i);

                TD td = (TD) tr.getTD().get(ind);
                value.add(td.getValue());
            }

            return (String[]) value.toArray(new String[0]);
        } catch (NullPointerException e) {
            // 無いときは、length=0の配列を返す。
            JVOLogger.error("*** Error: " + e.getMessage());
            // A NullPointerException anywhere above, such as from a table without DATA or
            // TABLEDATA or a null name, is logged and turned into an empty array. A caller
            // therefore can't tell an empty column from a missing data block.
            return new String[0];
        } finally {
        }
    }

    /**
     * Version for the streaming VOTable model. The column is found by name among the table's
     * fields, ignoring case, and then every record of the data store is read and the value at that
     * index kept.
     */
    public static String[] getColumnByName(VOTable vot, String name) throws VOException {
        try {
            Resource r = vot.getResource(0);
            Table t = r.getTable(0);

            int ind = -1;
            for (int i = 0; i < t.getFieldCount(); i++) {
                Field f = t.getField(i);
                if (name.equalsIgnoreCase(f.getName())) {
                    ind = i;
                    break;
                }
            }
            if (ind < 0) {
                throw new VOException("column not found for " + name);
            }

            List<String> values = new ArrayList<String>();
            // The cast requires the table's data to be a DataCSV.
            DataCSV data = (DataCSV) t.getData();
            try {
                data.open();
    
                String[] array = null;
                // An error while reading is logged and swallowed, so the values read before it are
                // still returned.
                while ((array = data.nextRecord()) != null) {
                    values.add(array[ind]);
                }
            } catch (Exception e) {
                JVOLogger.error("*** error : " + e.getMessage(), e);
            } finally {
                // The store is closed whether the read loop ended normally or not, and a failure
                // to close is only logged.
                if (data != null) {
                    // close DataCSV
                    try {
                        data.close();
                    } catch (IOException e) {
                        JVOLogger.error("*** error : " + e.getMessage(), e);
                    }
                }
            }

            return values.toArray(new String[0]);
        } catch (NullPointerException e) {
            // 無いときは、length=0の配列を返す。
            JVOLogger.error("*** Error: " + e.getMessage());
            return new String[0];
        } finally {
        }
    }

    /**
     * Returns a List of TR objects.
     * 
     * @param vot JAXBオブジェクト
     * 
     * @return Returns a List of TR objects.
     */
    public static List getTRList(VOTABLE vot) {
        // Returns the live TR list of the first table, so adding or removing entries changes the
        // VOTABLE itself. A missing DATA or TABLEDATA throws NullPointerException.
        RESOURCE r = vot.getRESOURCE().get(0);
        TABLE t = r.getTABLE().get(0);
        DATA d = t.getDATA();
        TABLEDATA tdata = d.getTABLEDATA();
        List trList = tdata.getTR();

        return trList;
    }

    /**
     * 指定したカラム名、レコードの値を返す。
     * 
     * @param vot プライマリーテーブルにデータを持つ JAXBオブジェクト
     * @param name カラム名
     * @param rec レコード番号
     * @return カラムのデータ
     */
    public static String getColumnByNameAndRec(VOTABLE vot, String name, int rec) {
        // rec is a 0-based row index. An out-of-range rec throws IndexOutOfBoundsException, which
        // is not caught here because only NullPointerException is.
        try {
            RESOURCE r = vot.getRESOURCE().get(0);
            TABLE t = r.getTABLE().get(0);

            List flist = t.getFIELDOrPARAMOrGROUP();

            boolean find = false;
            int j = 0;
            for (int i = 0; i < flist.size(); i++) {
                if (flist.get(i) instanceof FIELD) {
                    FIELD f = (FIELD) flist.get(i);

                    if (name.equalsIgnoreCase(f.getName())) {
                        find = true;
                        break;
                    }

                    j++;
                }
            }
            // An unknown name gives a warning and null, which is the same result as a null cell
            // value or a null level on the way down.
            if (!find) {
                JVOLogger.warn("name=[" + name + "] is not found.");

                return null;
            }

            int ind = j;

            List trList = t.getDATA().getTABLEDATA().getTR();
            TR tr = (TR) trList.get(rec);
            TD td = (TD) tr.getTD().get(ind);

            return td.getValue();
        } catch (NullPointerException e) {
            // 無いときは、nullを返す。
            JVOLogger.error("*** Error: " + e.getMessage());
            return null;
        } finally {
        }
    }

    /**
     * column を構成するparam を優先して抜き出すver.
     * 
     * @param votable VOTABLEクラスインスタンス
     * @return MetadataForColumn[]
     * @throws VOException
     */
    public static MetadataForColumn[] getColumns(Object votable) throws VOException {
        // With paramOnly false, both INPUT: params and output columns are kept.
        return getColumns(votable, false);
    }

    /**
     * VOTABLEからカラムを抜き出す。
     * 
     * @param votable VOTABLEクラス(v1.0またはv1.1)
     * @param paramOnly trueならINPUT行のみとする。
     * @return MetadataForColumn[]
     * @throws VOException
     */
    public static MetadataForColumn[] getColumns(Object votable, boolean paramOnly) throws VOException {
        // The getters are called through reflection by name, so either the 1.0 or the 1.1 JAXB
        // VOTABLE can be passed as a plain Object.
        try {
            List rlist = (List) votable.getClass().getMethod("getRESOURCE", (Class[]) null).invoke(votable,
                (Object[]) null);

            // An empty RESOURCE list throws IndexOutOfBoundsException here; the null check below
            // covers only a null entry.
            Object resource = rlist.get(0);

            if (resource == null) {
                return new MetadataForColumn[0];
            }

            List list = new ArrayList();
            // Resource-level entries come first and then the table's entries. This order decides
            // which of two entries with the same name is met first in the merge loop below.
            if (resource instanceof RESOURCE) {
                // v1.1
                List plist = (List) resource.getClass().getMethod("getINFOOrCOOSYSOrPARAM", (Class[]) null).invoke(
                    resource, (Object[]) null);

                List tlist = (List) resource.getClass().getMethod("getTABLE", (Class[]) null).invoke(resource,
                    (Object[]) null);

                Object table = tlist.get(0);

                List flist = (List) table.getClass().getMethod("getFIELDOrPARAMOrGROUP", (Class[]) null).invoke(table,
                    (Object[]) null);

                list.addAll(plist);
                list.addAll(flist);
            } else {
                // v1.0
                List plist = (List) resource.getClass().getMethod("getPARAM", (Class[]) null).invoke(resource,
                    (Object[]) null);

                List tlist = (List) resource.getClass().getMethod("getTABLE", (Class[]) null).invoke(resource,
                    (Object[]) null);

                Object table = tlist.get(0);

                List flist = (List) table.getClass().getMethod("getFIELD", (Class[]) null).invoke(table,
                    (Object[]) null);

                list.addAll(plist);
                list.addAll(flist);
            }

            VOException paramErrorException = null;

            // mapは大文字、小文字を区別しない、且つ登録順を保持するため、LinkedHashMap
            Map map = new LinkedHashMap();

            for (int i = 0; i < list.size(); i++) {
                try {
                    // タグ名はRESOURCE からTABLEにあるPARAMとFIELDのみ。
                    // GROUPに関してはこのメソッドの対象か否かは微妙。

                    MetadataForColumn c = getColumn(list.get(i), paramOnly);
                    JVOLogger.trace(i + " " + c);
                    // getColumn returns null for an entry it drops: a PARAM with a value, POS or
                    // SIZE, or an entry without the INPUT: prefix when paramOnly is set.
                    if (c != null) {
                        String name = c.getName();
                        // Names are compared in upper case, so a param INPUT:ra and a FIELD named
                        // RA meet under the same key.
                        if (map.get(name.toUpperCase()) != null) {
                            MetadataForColumn c2 = (MetadataForColumn) map.get(name.toUpperCase());

                            // When the stored entry is an INPUT param and the new one is an output
                            // column, the param is kept and also marked as output. Any blank UCD,
                            // description, unit, datatype or arraysize it has is filled from the
                            // column. Any other duplicate, such as two inputs or two outputs, is
                            // ignored and the first one kept.
                            if (c2.getInput() && c.getOutput()) {
                                c2.setOutput(true);
                                if ((c2.getUcd() == null) || "".equals(c2.getUcd())) {
                                    c2.setUcd(c.getUcd());
                                }

                                if ((c2.getDescription() == null) || "".equals(c2.getDescription())) {
                                    c2.setDescription(c.getDescription());
                                }

                                if ((c2.getUnit() == null) || "".equals(c2.getUnit())) {
                                    c2.setUnit(c.getUnit());
                                }

                                if ((c2.getDatatype() == null) || "".equals(c2.getDatatype())) {
                                    c2.setDatatype(c.getDatatype());
                                }

                                if ((c2.getArraysize() == null) || "".equals(c2.getArraysize())) {
                                    c2.setArraysize(c.getArraysize());
                                }
                            } else if (c2.getOutput() && c.getInput()) {
                                c.setOutput(true);
                                if ((c.getUcd() == null) || "".equals(c.getUcd())) {
                                    c.setUcd(c2.getUcd());
                                }

                                if ((c.getDescription() == null) || "".equals(c.getDescription())) {
                                    c.setDescription(c2.getDescription());
                                }

                                if ((c.getUnit() == null) || "".equals(c.getUnit())) {
                                    c.setUnit(c2.getUnit());
                                }

                                if ((c.getDatatype() == null) || "".equals(c.getDatatype())) {
                                    c.setDatatype(c2.getDatatype());
                                }

                                if ((c.getArraysize() == null) || "".equals(c.getArraysize())) {
                                    c.setArraysize(c2.getArraysize());
                                }

                                map.put(c2.getName().toUpperCase(), c);
                            }
                        } else {
                            map.put(c.getName().toUpperCase(), c);
                        }
                    }
                } catch (VOException e) {
                    // A failure on one entry is logged and only that entry is left out.
                    JVOLogger.error("*** error : " + e.getMessage(), e);
                }
            }

            return (MetadataForColumn[]) map.values().toArray(new MetadataForColumn[0]);
        } catch (InvocationTargetException e) {
            // A getter that throws becomes a VOException with its message. A missing or
            // inaccessible method means an unexpected class was passed, and that becomes an
            // UnexpectedException.
            JVOLogger.error("*** error : " + e.getMessage(), e);
            throw new VOException(e.getMessage());
        } catch (NoSuchMethodException e) {
            JVOLogger.error("*** error : " + e.getMessage(), e);
            throw new UnexpectedException("system error : unexpected error in VODataUtilities.getColumns()");
        } catch (IllegalAccessException e) {
            JVOLogger.error("*** error : " + e.getMessage(), e);
            throw new UnexpectedException("system error : unexpected error in VODataUtilities.getColumns()");
        } finally {
        }
    }

    /**
     * getColumns の補助メソッド
     * 
     * @param param
     * @param paramOnly
     * @return
     * @throws VOException
     */
    public static MetadataForColumn getColumn(Object param, boolean paramOnly) throws VOException {
        // Turns one PARAM, FIELD or similar JAXB object into column metadata by calling its
        // getters by name through reflection.
        try {
            String value = null;

            JVOLogger.debug("param = " + param.getClass().getName());
            // PARAM values are read with getValue in 1.1 and getValue2 in 1.0. Other kinds, such
            // as FIELD, have no value read, and when paramOnly is set they are dropped at this
            // point.
            if (param instanceof PARAM) {
                value = (String) param.getClass().getMethod("getValue", (Class[]) null).invoke(param, (Object[]) null);
            } else if (param instanceof jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.PARAM) {
                value = (String) param.getClass().getMethod("getValue2", (Class[]) null).invoke(param, (Object[]) null);
            } else {
                if (paramOnly) {
                    return null;
                }
            }
            JVOLogger.debug("value = " + value);

            // A PARAM that carries a value yields null. Only PARAMs without a value and other
            // entry kinds go on.
            if (value != null) {
                return null;
            }

            boolean input = false;
            boolean output = false;

            String name = (String) param.getClass().getMethod("getName", (Class[]) null).invoke(param, (Object[]) null);
            if (name == null) {
                name = "";
            }

            // The case-sensitive prefix "INPUT:" (6 characters) marks an input. For example,
            // "INPUT:mag" becomes the name "mag" with input true. Any other name is an output
            // column, which is dropped when paramOnly is set.
            if (name.startsWith("INPUT:")) {
                name = name.substring(6);
                input = true;
            } else {
                if (paramOnly) {
                    return null;
                }
                output = true;
            }

            // POS and SIZE are excluded in any letter case, after the INPUT: prefix has been
            // removed, so INPUT:pos is excluded too.
            if (name.equalsIgnoreCase("POS")) {
                return null;
            }

            if (name.equalsIgnoreCase("SIZE")) {
                return null;
            }

            Object desc = param.getClass().getMethod("getDESCRIPTION", (Class[]) null).invoke(param, (Object[]) null);

            String unit = (String) param.getClass().getMethod("getUnit", (Class[]) null).invoke(param, (Object[]) null);

            String ucd = (String) param.getClass().getMethod("getUcd", (Class[]) null).invoke(param, (Object[]) null);

            String id = (String) param.getClass().getMethod("getID", (Class[]) null).invoke(param, (Object[]) null);

            // The JAXB datatype is the DataType enum: its value() is the XML name, e.g. "double".
            Object datatypeObj = param.getClass().getMethod("getDatatype", (Class[]) null).invoke(param,
                (Object[]) null);
            String datatype = (datatypeObj == null) ? null
                : (String) datatypeObj.getClass().getMethod("value", (Class[]) null).invoke(datatypeObj, (Object[]) null);

            String precision = (String) param.getClass().getMethod("getPrecision", (Class[]) null).invoke(param,
                (Object[]) null);

            // The JAXB width is a BigInteger.
            Object widthObj = param.getClass().getMethod("getWidth", (Class[]) null).invoke(param,
                (Object[]) null);
            // A missing width stays null instead of becoming the text "null".
            String width = (widthObj == null) ? null : widthObj.toString();

            String utype = (String) param.getClass().getMethod("getUtype", (Class[]) null).invoke(param, (Object[]) null);

            String arraysize = (String) param.getClass().getMethod("getArraysize", (Class[]) null)
                                             .invoke(param, (Object[]) null);

            MetadataForColumn column = new MetadataForColumn();

            // The description parts are joined with single spaces; for example, content parts
            // "Right" and "ascension" give "Right ascension".
            if (desc != null) {
                List cont = (List) desc.getClass().getMethod("getContent", (Class[]) null).invoke(desc, (Object[]) null);
                StringBuffer sb = new StringBuffer();
                if (desc != null) {
                    for (int i = 0; i < cont.size(); i++) {
                        if (i > 0) {
                            sb.append(" ");
                        }
                        sb.append(cont.get(i));
                    }
                }
                column.setDescription(sb.toString());
            }

            // A nameless entry takes its ID as its name. This includes a name that was exactly
            // "INPUT:" and became empty after the prefix was removed.
            if ((name == null) || "".equals(name)) {
                name = id;
            }
            column.setName(name);
            column.setUnit(unit);
            column.setUcd(ucd);
            column.setId(id);
            column.setDatatype(datatype);
            column.setPrecision(precision);
            column.setWidth(width);
            column.setUtype(utype);
            column.setArraysize(arraysize);
            column.setInput(input);
            column.setOutput(output);

            return column;
        } catch (Exception e) {
            // Any failure, including a getter that the given class doesn't have, becomes a
            // VOException without message.
            JVOLogger.error("error", e);
            throw new VOException();
        }
    }

    /**
     * Lighter form of getColumn for a 1.1 FIELD. Only name, unit, UCD and description are filled,
     * and nothing is filtered, so INPUT: prefixes and POS or SIZE names stay as they are. The
     * input and output flags are not set here.
     */
    public static MetadataForColumn getColumnForFIELD(FIELD field) throws VOException {
        if (field == null) {
            JVOLogger.error("param is null");
            throw new IllegalArgumentException("param is null");
        }
        try {
            String name = (String) field.getClass().getMethod("getName", (Class[]) null).invoke(field, (Object[]) null);

            String unit = (String) field.getClass().getMethod("getUnit", (Class[]) null).invoke(field, (Object[]) null);

            String ucd = (String) field.getClass().getMethod("getUcd", (Class[]) null).invoke(field, (Object[]) null);

            Object desc = field.getClass().getMethod("getDESCRIPTION", (Class[]) null).invoke(field, (Object[]) null);

            MetadataForColumn column = new MetadataForColumn();

            if (desc != null) {
                List cont = (List) desc.getClass().getMethod("getContent", (Class[]) null).invoke(desc, (Object[]) null);
                StringBuffer sb = new StringBuffer();
                if (desc != null) {
                    for (int i = 0; i < cont.size(); i++) {
                        if (i > 0) {
                            sb.append(" ");
                        }
                        sb.append(cont.get(i));
                    }
                }
                column.setDescription(sb.toString());
            }

            column.setName(name);
            column.setUnit(unit);
            column.setUcd(ucd);

            return column;
        } catch (Exception e) {
            JVOLogger.error("error", e);
            throw new VOException();
        }
    }

    /**
     * ivoaのJAXB VOTABLEクラスを返す。
     * 
     * @param vot
     * @return jaxbVOTABLE
     * @throws VOException
     */
    public static VOTABLE translate(Object vot) throws VOException {
        // The object is serialized and the conversion chosen from the namespace text in the XML,
        // so any of the JAXB VOTABLE classes can be passed. The tests run in a fixed order: 1.1,
        // 1.0, 1.2, then VizieR.
        String str = XMLUtilities.serialize(vot);

        // VOTABLE 1.1の場合、そのままキャストして返す
        if (str.indexOf("\"http://www.ivoa.net/xml/VOTable/v1.1\"") >= 0) {
            JVOLogger.debug("VOTable version : ivoa/1.1");
            // A 1.1 tree is returned as the same object, only cast.
            return (VOTABLE) vot;
        }

        // VOTABLE 1.0の場合、1.1に変換して返す
        if (str.indexOf("\"http://www.ivoa.net/xml/VOTable/v1.0\"") >= 0) {
            JVOLogger.debug("VOTable version : ivoa/1.0");
            jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.VOTABLE vot2 = (jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.VOTABLE) vot;

            // Before re-binding, the 1.0 tree is patched in place, which changes the caller's
            // object. PARAMs and FIELDs without a datatype become char with arraysize *. Null
            // PARAM, OPTION and INFO names and values become empty strings.
            if ((vot2.getRESOURCE() != null) && (vot2.getRESOURCE().size() >= 1)) {
                jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.RESOURCE r = vot2.getRESOURCE().get(0);

                List plist = r.getPARAM();
                for (int i = 0; i < plist.size(); i++) {
                    jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.PARAM p = (jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.PARAM) plist.get(i);

                    if (p.getDatatype() == null) {
                        p.setDatatype(DataType.fromValue("char"));
                        p.setArraysize("*");
                    }

                    if (p.getName() == null) {
                        p.setName("");
                    }

                    if (p.getValue() == null) {
                        p.setValue("");
                    }

                    if (p.getVALUES() != null) {
                        List optList = p.getVALUES().getOPTION();
                        for (int j = 0; j < optList.size(); j++) {
                            OPTION opt = (OPTION) optList.get(j);
                            if (opt.getValue() == null) {
                                opt.setValue("");
                            }
                        }
                    }
                }

                List infoList = r.getINFO();
                for (int i = 0; i < infoList.size(); i++) {
                    INFO info = (INFO) infoList.get(i);
                    if (info.getValue() == null) {
                        info.setValue("");
                    }
                    if (info.getName() == null) {
                        info.setName("");
                    }
                }

                // Only the first TABLE's FIELDs are patched, and a RESOURCE without TABLE throws
                // IndexOutOfBoundsException here.
                jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.TABLE t = r.getTABLE().get(0);
                List flist = t.getFIELD();
                for (int i = 0; i < flist.size(); i++) {
                    jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.FIELD f = (jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.FIELD) flist.get(i);

                    if (f.getName() == null) {
                        // A nameless FIELD is named "F_" followed by the decimal digits of the
                        // object's hash code.
                        f.setName("F_" + f.hashCode());
                    }

                    if (f.getDatatype() == null) {
                        f.setDatatype(DataType.fromValue("char"));
                        f.setArraysize("*");
                    }
                }
            }

            // The conversion is done on the text: every 1.0 namespace string is replaced by the
            // 1.1 one, and the result is bound to the 1.1 classes. The 1.0 content must therefore
            // also be valid as 1.1. Serialization happens even when the tree has no RESOURCE to
            // patch.
            String str2 = serialize(vot2);
            str2 = str2.replaceAll("http:\\/\\/www\\.ivoa\\.net\\/xml\\/VOTable\\/v1\\.0",
                "http://www.ivoa.net/xml/VOTable/v1.1");
            VOTABLE vot3 = (VOTABLE) XMLUtilities.deserialize(str2, VOTABLE.class);

            return vot3;
        }

        // VOTABLE 1.2の場合、1.1に変換して返す
        if (str.indexOf("\"http://www.ivoa.net/xml/VOTable/v1.2\"") >= 0) {
            JVOLogger.debug("VOTable version : ivoa/1.2");
            jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.VOTABLE vot2 = (jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.VOTABLE) vot;

            // 1.2 is treated the same way without patching. The namespace is swapped, and the
            // version attribute is rewritten so that version="1.2" becomes version="1.1".
            String str2 = serialize(vot2);
            str2 = str2.replaceAll("http:\\/\\/www\\.ivoa\\.net\\/xml\\/VOTable\\/v1\\.2",
                "http://www.ivoa.net/xml/VOTable/v1.1");
            str2 = str2.replaceAll("version=\"1\\.2", "version=\"1.1");
            VOTABLE vot4 = (VOTABLE) XMLUtilities.deserialize(str2, VOTABLE.class);

            return vot4;
        }

        // VOTABLE CDS形式の場合、1.1に変換して返す
        if (str.indexOf("\"http://vizier.u-strasbg.fr/xml/VOTable-1.1.xsd\"") >= 0) {
            JVOLogger.debug("VOTable version : vizier/1.1");
            // The VizieR schema location is replaced with the 1.1 namespace, and INFO elements are
            // stripped by regex before binding. Without the DOTALL flag, "." does not cross line
            // breaks, so each pattern removes text only within one line. An INFO element spread
            // over several lines is therefore not removed by the first pattern.
            String str2 = str;
            str2 = str.replaceAll("http:\\/\\/vizier\\.u-strasbg\\.fr\\/xml\\/VOTable-1.1.xsd",
                "http://www.ivoa.net/xml/VOTable/v1.1");
            str2 = str2.replaceAll("<INFO.*>.*</INFO>", "");
            str2 = str2.replaceAll("<INFO.*/>", "");

            VOTABLE vot3 = null;
            try {
                vot3 = (VOTABLE) XMLUtilities.deserialize(str2, VOTABLE.class);
            } catch (Exception e) {
                str2 = str2.replaceAll("FIELD ID=", "FIELD name=");
                vot3 = (VOTABLE) XMLUtilities.deserialize(str2, VOTABLE.class);
            }

            return vot3;
        }

        // An XML string with none of the known namespaces is logged in full and rejected with a
        // message-less VOException.
        JVOLogger.error("unsupported votable = " + str);
        throw new VOException();
    }

    /**
     * ivoaのVOTABLEオブジェクトをString形式にして返す。
     * 
     * @param vot ivoaのVOTABLEオブジェクト
     * @return 文字列
     * @throws VOException
     */
    public static String serialize(Object vot) throws VOException {
        return XMLUtilities.serialize(vot);
    }

    /**
     * ivoaのversionが異なる、VOTableを読み込む。
     * 
     * @param str String形式のVOTable
     */
    public static Object deserialize(String str) throws VOException {
        // The JAXB class is chosen by looking for namespace or DTD text anywhere in the string, in
        // a fixed order. 1.1 is tested first, so a document that mentions the 1.1 namespace
        // anywhere, even in text content, is bound as 1.1.
        Object obj = null;

        if (str.indexOf("http://www.ivoa.net/xml/VOTable/v1.1") >= 0) {
            JVOLogger.debug("VOTable version : ivoa/1.1");
            obj = XMLUtilities.deserialize(str, VOTABLE.class);
        } else if (str.indexOf("http://www.ivoa.net/xml/VOTable/v1.0") >= 0) {
            JVOLogger.debug("VOTable version : ivoa/1.0");
            obj = XMLUtilities.deserialize(str, jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.VOTABLE.class);
        } else if (str.indexOf("http://vizier.u-strasbg.fr/xml/VOTable-1.1.xsd") >= 0) {
            // VizieR documents are bound to their own v1_1_cds classes after INFO lines are
            // stripped; unlike translate, nothing is converted to 1.1 here.
            JVOLogger.debug("VOTable version : vizier/1.1");
            String str2 = str;
            str2 = str2.replaceAll("<INFO.*>.*</INFO>", "");
            str2 = str2.replaceAll("<INFO.*/>>", "");
            obj = XMLUtilities.deserialize(str2, jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1_cds.VOTABLE.class);
        } else if (str.indexOf("<!DOCTYPE VOTABLE SYSTEM \"http://us-vo.org/xml/VOTable.dtd\">") >= 0) {
            JVOLogger.debug("VOTable version : US-VO (1.0)");
            // A DTD-based US-VO document is rewritten into 1.0 namespace form before binding. The
            // DOCTYPE, INFO and DESCRIPTION elements are removed, the opening VOTABLE tag is
            // replaced, and TABLEDATA is wrapped in DATA when DATA is missing.
            String str2 = str;
            // <!DOCTYPE VOTABLE SYSTEM "http://us-vo.org/xml/VOTable.dtd">の行を削除
            str2 = str.replaceFirst("<!DOCTYPE VOTABLE SYSTEM \"http://us-vo.org/xml/VOTable.dtd\">", "");

            // <INFO name="xxxxxx" value="xxxxxxx" 属性を削除
            str2 = str2.replaceAll("<INFO.*>.*</INFO>", "");
            // Removes self-closing INFO elements that the first pattern left, again one line at a
            // time.
            str2 = str2.replaceAll("<INFO.*/>", "");

            // VOTABLEの属性を削除する。
            str2 = str2.replaceFirst("<VOTABLE.*>", "<VOTABLE xmlns=\"http://www.ivoa.net/xml/VOTable/v1.0\">");

            // VOTABLEにxmlns属性を追加
            str2 = str2.replaceFirst("<VOTABLE.*version=\"1.0\">", "<VOTABLE xmlns=\"http://www.ivoa.net/xml/VOTable/v1.0\">");


            // <DESCRIPTION> xxxxxxx </DESCRIPTION>を削除する。
            str2 = str2.replaceAll("<DESCRIPTION>.*</DESCRIPTION>", "");
            str2 = str2.replaceAll("<DESCRIPTION.*/>", "");

            // n1 and n2 are the positions of the first TABLEDATA and the first DATA. When no DATA
            // comes before TABLEDATA (n2 < 0 or n2 > n1), one DATA pair is added around the first
            // TABLEDATA only. For example, <TABLE><TABLEDATA>…</TABLEDATA></TABLE> becomes
            // <TABLE><DATA><TABLEDATA>…</TABLEDATA></DATA></TABLE>.
            int n1 = str2.indexOf("<TABLEDATA");
            int n2 = str2.indexOf("<DATA");
            int n3 = str2.indexOf("</TABLEDATA>");

            // <DATA とをつける
            if ((n2 < 0) || (n2 > n1)) {
                // </data> を </TABLEDATA></DATA> に置換
                str2 = str2.replaceFirst("</TABLEDATA>", "</TABLEDATA></DATA>");

                // <TABLEDATA  を <DATA><TABLEDATA に置換
                str2 = str2.replaceFirst("<TABLEDATA", "<DATA><TABLEDATA");
            }

            obj = XMLUtilities.deserialize(str2, jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.VOTABLE.class);
        } else if (str.indexOf("http://www.ivoa.net/xml/VOTable/v1.2") >= 0) {
            JVOLogger.debug("VOTable version : ivoa/1.2");
            obj = XMLUtilities.deserialize(str, jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2.VOTABLE.class);
        } else if ((str.indexOf("<VOTABLE version=\"1.0\">") >= 0) || (str.indexOf("xmlns") < 0)) {
            JVOLogger.debug("VOTable version : 1.0");
            String str2 = str;
            str2 = str.replaceFirst("<VOTABLE", "<VOTABLE xmlns=\"http://www.ivoa.net/xml/VOTable/v1.0\"");
            obj = XMLUtilities.deserialize(str2, jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0.VOTABLE.class);
        } else {
            // Everything else is rejected with a VOException that has no message.
            throw new VOException();
        }

        return obj;
    }

    /**
     * VOTABLE からエレメントのrの数を取り出す。
     * 
     * @param vot VOTABLE
     * @param resourceIndex RESOURCEのインデックス値, 一番目は0
     * @param tableIndex TABLEのインデックス値, 一番目は０
     * @return エレメントのrの数
     */
    public static int countRecords(VOTABLE vot, int resourceIndex, int tableIndex) {
        // A missing level gives 0 instead of an exception. An index past the end still throws
        // IndexOutOfBoundsException, because only emptiness is checked.
        if (vot == null) {
            return 0;
        }

        if (vot.getRESOURCE() == null) {
            return 0;
        }

        if (vot.getRESOURCE().size() == 0) {
            return 0;
        }

        RESOURCE res = vot.getRESOURCE().get(resourceIndex);
        if (res.getTABLE() == null) {
            return 0;
        }

        if (res.getTABLE().size() == 0) {
            return 0;
        }

        TABLE tab = res.getTABLE().get(tableIndex);
        if (tab.getDATA() == null) {
            return 0;
        }

        DATA data = tab.getDATA();
        if (data.getTABLEDATA() == null) {
            return 0;
        }

        TABLEDATA tdata = data.getTABLEDATA();
        if (tdata.getTR() == null) {
            return 0;
        }
        List trList = tdata.getTR();

        return trList.size();
    }

    /**
     * Unlike the VOTABLE overload, this one compares the indexes with the counts, so an index past
     * the end gives 0.
     */
    public static int countRecords(VOTable vot, int resourceIndex, int tableIndex) {
        if (vot == null) {
            return 0;
        }

        if (vot.getResourceCount() <= resourceIndex) {
            return 0;
        }

        if (vot.getResource(resourceIndex).getTableCount() <= tableIndex) {
            return 0;
        }

        Table table = vot.getResource(resourceIndex).getTable(tableIndex);
        if (table.getData() == null) {
            return 0;
        }

        return table.getData().countRecord();
    }

    /**
     * VOTABLE からエレメントのr、TABLE、RESOURCEN、TYPE=RESULTSのの数を取り出す。
     * 
     * @param vot VOTABLE
     * @return エレメントのrの数
     */
    public static int countRecords(VOTABLE vot) {
        // Counts the rows of the first table only. vot must not be null, since it is dereferenced
        // without a check.
        if (vot.getRESOURCE().size() == 0) {
            return 0;
        }

        RESOURCE res = vot.getRESOURCE().get(0);
        if (res.getTABLE().size() == 0) {
            return 0;
        }

        TABLE tab = res.getTABLE().get(0);
        if (tab.getDATA() == null) {
            return 0;
        }

        DATA data = tab.getDATA();
        if (data.getTABLEDATA() == null) {
            return 0;
        }

        TABLEDATA tdata = data.getTABLEDATA();
        if (tdata.getTR() == null) {
            return 0;
        }
        List trList = tdata.getTR();

        return trList.size();
    }

    /**
     * VOTABLEファイル からエレメントのrの数を取り出す。
     * <p>
     * 
     * <pre>
     * RESOURCE TYPE=RESULTのり、TABLE、DATA、TABLEDATA、TRの数を返す。
     *   TYPEがないこともあるし、RESOURCE自体がないこともある。
     * </pre>
     * 
     * @param filePath VOTABLEファイルのパス
     * @return エレメントのrの数
     */
    public static int countRecords(String filePath) {
        /*-----------------------------------------------------------------
         * TODO Error時に例外発生させるかよく考えろ
         *----------------------------------------------------------------*/

        VOTableReaderPull vot = new VOTableReaderPull(3);
        try {
            // 指定された条件のもとvoファイルを読み込み、結果を配列に追加
            // 条件は指定された数値とFIELDのindexのbetweenになるということ
            vot.read(filePath, -1, -1);
            // Errors come back as codes instead of exceptions: -1 for a reader error and -2 for an
            // I/O error. Callers must test for negative values before using the count.
            return vot.getCountRecords(0);
        } catch (VOTableReaderException e) {
            JVOLogger.error("*** Error: " + e.getMessage());
            return -1;
        } catch (IOException e) {
            JVOLogger.error("*** IOException: " + e.getMessage());
            return -2;
        }
    }

    /**
     * VOTableから指定したフォーマットにそってスペースで区切った出力をする。
     * 
     * @param vot
     */
    public static void writeFormatted(VOTABLE vot, String output) throws FileNotFoundException {
        // The stream opened here is closed by the OutputStream overload, since closing its
        // PrintStream also closes the wrapped streams.
        writeFormatted(vot, new FileOutputStream(output));
    }

    /**
     * VOTableから指定したフォーマットにそってスペースで区切った出力をする。
     * 
     * @param vot
     * @param output 出力先
     */
    public static void writeFormatted(VOTABLE vot, OutputStream output) {
        // The output has one "# n name ucd [unit] description" line per FIELD, then a blank line,
        // then the numbered column header and the aligned rows written by writeValueForFormatted.
        TABLE t = (vot.getRESOURCE().get(0)).getTABLE().get(0);
        List flist = getFIELDTypeList(t);
        PrintStream pw = null;
        try {
            FIELD[] fTypes = (FIELD[]) flist.toArray(new FIELD[0]);
            pw = new PrintStream(new BufferedOutputStream(output));
            writeHeader(pw, fTypes);
            pw.print("\n");
            DATA dType = t.getDATA();
            // A table without DATA or TABLEDATA still gets its header lines, and the finally block
            // closes the stream on these early returns too.
            if (dType == null) {
                return;
            }
            TABLEDATA tType = dType.getTABLEDATA();
            if (tType == null) {
                return;
            }
            List trList = tType.getTR();
            writeValueForFormatted(pw, fTypes, (TR[]) trList.toArray(new TR[0]), " ");
        } finally {
            if (pw != null) {
                pw.close();
            }
        }
    }

    /**
     * VOTableからCSV形式で出力する。
     * 
     * @param vot
     * @param separator 区切り文字
     * @throws FileNotFoundException
     */
    public static void writeCSV(VOTABLE vot, String output, String separator) throws FileNotFoundException {
        writeCSV(vot, new FileOutputStream(output), separator);
    }

    /**
     * VOTableからCSV形式で出力する。
     * 
     * @param vot
     * @param separator 区切り文字
     */
    public static void writeCSV(VOTABLE vot, OutputStream output, String separator) {
        // Header lines are the resource's INFO entries ("# INFO: name value text") followed by one
        // line per FIELD. The rows come next, with the separator between trimmed cells. Unlike
        // writeFormatted, no blank line separates the header from the rows.
        RESOURCE r = vot.getRESOURCE().get(0);
        TABLE t = r.getTABLE().get(0);
        List ilist = getINFOTypeList(r);
        List flist = getFIELDTypeList(t);
        PrintStream pw = null;
        try {
            pw = new PrintStream(new BufferedOutputStream(output));
            writeHeader(pw, (jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.INFO[]) ilist.toArray(new jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.INFO[0]));
            writeHeader(pw, (FIELD[]) flist.toArray(new FIELD[0]));
            DATA dType = t.getDATA();
            if (dType == null) {
                return;
            }
            TABLEDATA tType = dType.getTABLEDATA();
            if (tType == null) {
                return;
            }
            List trList = tType.getTR();
            writeValueForCSV(pw, (TR[]) trList.toArray(new TR[0]), separator);
        } finally {
            if (pw != null) {
                pw.close();
            }
        }
    }

    /**
     * Filters the mixed INFO/COOSYS/PARAM list of a 1.1 RESOURCE down to its INFO entries, keeping
     * their order.
     */
    private static List getINFOTypeList(RESOURCE r) {
        List retList = new ArrayList();
        List ilist = r.getINFOOrCOOSYSOrPARAM();
        for (int ii = 0; ii < ilist.size(); ii++) {
            if (ilist.get(ii) instanceof jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.INFO) {
                retList.add(ilist.get(ii));
            }
        }
        return retList;
    }

    /**
     * Returns a new list holding only the FIELD entries. Their positions match the cell positions
     * in each TR, which is why column lookups here use it.
     */
    private static List getFIELDTypeList(TABLE t) {
        List retList = new ArrayList();
        List flist = t.getFIELDOrPARAMOrGROUP();
        for (int ii = 0; ii < flist.size(); ii++) {
            if (flist.get(ii) instanceof FIELD) {
                retList.add(flist.get(ii));
            }
        }
        return retList;
    }

    private static void writeHeader(PrintStream pw, jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.INFO[] iTypes) {
        for (int ii = 0; ii < iTypes.length; ii++) {
            pw.println(info2text(ii, iTypes[ii]));
            pw.print("");
        }
    }

    private static void writeHeader(PrintStream pw, FIELD[] fTypes) {
        for (int ii = 0; ii < fTypes.length; ii++) {
            pw.println(field2text(ii, fTypes[ii]));
            pw.print("");
        }
    }

    /**
     * Null parts print as the word null through string concatenation. For example, name "status",
     * value "OK" and no text give "# INFO: status OK null".
     */
    public static String info2text(int nfield, jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.INFO itype) {
        StringBuffer sb = new StringBuffer();
        sb.append("# INFO: " + itype.getName());
        sb.append(" " + itype.getValue());
        sb.append(" " + itype.getInfoValue());
        return sb.toString();
    }

    /**
     * nfield is 0-based and printed 1-based. For example, index 0 for FIELD ra with UCD
     * pos.eq.ra;meta.main, unit deg and description "Right ascension" gives "# 1 ra
     * pos.eq.ra;meta.main [deg] Right ascension". A missing UCD or unit prints as null.
     */
    public static String field2text(int nfield, FIELD ftype) {
        StringBuffer sb = new StringBuffer();
        sb.append("# " + (nfield + 1) + " " + ftype.getName());
        sb.append(" " + ftype.getUcd());
        sb.append(" [" + ftype.getUnit() + "]");
        StringBuffer desc = new StringBuffer();
        AnyTEXT text = ftype.getDESCRIPTION();
        if (text != null) {
            if (text.getContent() != null) {
                List list = text.getContent();
                for (int i = 0; i < list.size(); i++) {
                    if (i > 0) {
                        desc.append(" ");
                    }
                    desc.append(list.get(i));
                }
            }
        }
        sb.append(" " + VODataUtilities.deleteLF(desc.toString()));
        return sb.toString();
    }

    /**
     * Same layout for the streaming Field model. A null description prints as the word null,
     * because append writes "null" for a null reference.
     */
    public static String field2text(int nfield, Field ftype) {
        StringBuffer sb = new StringBuffer();
        sb.append("# " + (nfield + 1) + " " + ftype.getName());
        sb.append(" " + ftype.getUcd());
        sb.append(" [" + ftype.getUnit() + "]");
        StringBuffer desc = new StringBuffer();
        desc.append(ftype.getDescription());
        sb.append(" " + VODataUtilities.deleteLF(desc.toString()));
        return sb.toString();
    }

    /**
     * Each cell is trimmed before printing, so the TD value must not be null.
     */
    private static void writeValueForCSV(PrintStream pw, TR[] trTypes, String separator) {
        for (int ii = 0; ii < trTypes.length; ii++) {
            List tdList = trTypes[ii].getTD();
            for (int ik = 0; ik < tdList.size(); ik++) {
                String value = ((TD) tdList.get(ik)).getValue().trim();
                if (ik > 0) {
                    pw.print(separator);
                }
                pw.print(value);
            }
            pw.println("");
        }
    }

    /**
     * Works in two passes. The first finds the widest trimmed value per column. The second builds
     * one format of left-justified %-Ns fields, each followed by the separator, and prints the
     * numbered header and every row with it.
     */
    private static void writeValueForFormatted(PrintStream pw, FIELD[] fTypes, TR[] trTypes, String separator) {
        int[] maxLength = new int[fTypes.length];
        // The width pass reads cells by FIELD position, so every row must have a cell for each
        // FIELD.
        for (int iRow = 0; iRow < fTypes.length; iRow++) {
            List columnDataList = new ArrayList();// 一列のデータ
            for (int iLine = 0; iLine < trTypes.length; iLine++) {
                List tdList = trTypes[iLine].getTD();
                String value = ((TD) tdList.get(iRow)).getValue().trim();
                columnDataList.add(value);
            }
            maxLength[iRow] = VODataUtilities.getMaxStringLength((String[]) columnDataList.toArray(new String[0]));
        }// get max length

        StringBuilder sbLine = new StringBuilder();
        for (int iRow = 0; iRow < maxLength.length; iRow++) {
            sbLine.append("%-");
            int max = maxLength[iRow];
            // Each width is at least 3, which is the length of the first header cell "# 1". For
            // example, column widths 1 and 7 with a space separator give the format "%-3s %-7s ",
            // including the trailing separator.
            if (max < 3) {
                max = 3;
            }
            sbLine.append(String.valueOf(max));
            sbLine.append("s");
            sbLine.append(separator);
        }
        String rowFormat = sbLine.toString();
        // get header
        StringBuilder hsb = new StringBuilder();
        Formatter hformatter = new Formatter(hsb, Locale.JAPAN);
        List countList = new ArrayList();
        for (int iRow = 0; iRow < fTypes.length; iRow++) {
            String data = null;
            // Only the first header cell gets the "# " prefix; the others are the bare numbers 2,
            // 3, and so on.
            if (iRow == 0) {
                data = "# " + String.valueOf(iRow + 1);
            } else {
                data = String.valueOf(iRow + 1);
            }
            countList.add(data);
        }
        hformatter.format(rowFormat, countList.toArray(new Object[0]));
        pw.print(hsb.toString());
        pw.println("");

        // get body
        for (int iLine = 0; iLine < trTypes.length; iLine++) {
            List lineDataList = new ArrayList();
            List tdList = trTypes[iLine].getTD();
            for (int iRow = 0; iRow < tdList.size(); iRow++) {
                String cValue = ((TD) tdList.get(iRow)).getValue().trim();
                // An empty cell is passed to the formatter as a single space.
                if (cValue.length() == 0) {
                    cValue = " ";
                }
                lineDataList.add(cValue);
            }
            StringBuilder sb = new StringBuilder();
            Formatter formatter1 = new Formatter(sb, Locale.JAPAN);
            // Formatter ignores extra arguments, but a row with fewer cells than columns throws
            // MissingFormatArgumentException.
            formatter1.format(rowFormat, lineDataList.toArray(new Object[0]));
            pw.print(sb.toString());
            pw.println("");
        }
    }

    /**
     * Removes line feeds only; carriage returns stay, so "a\r\nb" becomes "a\rb".
     */
    public static String deleteLF(String data) {
        if (data == null) {
            JVOLogger.error("param is null");
            throw new IllegalArgumentException("param is null");
        }
        return data.replaceAll("\n", "");
    }

    /**
     * An empty array gives 0, so a column with no rows gets the minimum width of 3.
     */
    private static int getMaxStringLength(String[] data) {
        int maxLength = 0;
        int length = 0;
        for (int ii = 0; ii < data.length; ii++) {
            length = data[ii].length();
            if (length > maxLength) {
                maxLength = length;
            }
        }
        return maxLength;
    }

    /**
     * ファイルを引数とするconvertToText()のオーバーロードメソッド
     * @param input 入力ファイル名
     * @param output 出力ファイル名
     */
    public static void convertToText(String input, String output) throws VOTableReaderException, FileNotFoundException,
        VOException, IOException, InvalidFormatException {
        // The separator is a single space.
        convertToText(input, output, " ");
    }

    /**
     * VOTable を区切り文字を区切りとするtext形式に変換する。
     * 
     * @param input 入力
     * @param output 出力
     * @param separator 区切り文字
     * @throws VOTableReaderException
     * @throws FileNotFoundException
     * @throws VOException
     * @throws IOException
     * @throws InvalidFormatException
     */
    public static void convertToText(String input, String output, String separator) throws VOTableReaderException,
        FileNotFoundException, VOException, IOException, InvalidFormatException {
        // メタデータを取り出す。
        VOTABLE vot = (VOTABLE) XMLUtilities.deserialize(VODataUtilities.getVOTableMetadata(input), VOTABLE.class);

        // 先頭のtableを取り出す。
        TABLE t = (vot.getRESOURCE().get(0)).getTABLE().get(0);

        // FIELD metadata comes from the header alone, bound as 1.1. The rows are then streamed
        // separately by VOTableReaderPull, so they are not bound as JAXB objects here.
        List flist = new ArrayList();
        List list = t.getFIELDOrPARAMOrGROUP();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof FIELD) {
                flist.add(list.get(i));
            }
        }

        PrintStream pw = null;
        try {
            // output
            pw = new PrintStream(new BufferedOutputStream(new FileOutputStream(output)));

            // カラム名をコメント行として１行を出力する。
            for (int i = 0; i < flist.size(); i++) {
                FIELD f = (FIELD) flist.get(i);
                pw.print("# " + (i + 1) + " " + f.getName());
                pw.print(" " + f.getUcd());
                pw.print(" [" + f.getUnit() + "]");
                pw.println("");
            }

            VOTableReaderPull reader = new VOTableReaderPull(1);
            reader.setFile(input);
            // The reader is pointed at the same input file and initialised before the first call
            // to next().
            reader.init();

            while (reader.next()) {
                List record = reader.getRecord();

                JVOLogger.debug(record.size() + "");
                for (int i = 0; i < record.size(); i++) {
                    // Line feeds are removed and the value trimmed, and an empty result is written
                    // as the word null. Every column therefore keeps a token: cells "1.5", " " and
                    // "x" print as "1.5 null x".
                    String s = ((String) record.get(i)).replaceAll("\n", "").trim();

                    // null check
                    if ("".equals(s)) {
                        s = "null";
                    }

                    if (i > 0) {
                        pw.print(separator);
                    }
                    pw.print(s);
                }

                // end of the line
                pw.println("");
            }
            pw.close();
        } catch (VOTableReaderException e) {
            JVOLogger.error("** Error: " + e.getMessage());
            // Reader, file and I/O errors are logged and rethrown unchanged, and the stream is
            // still closed in finally.
            throw e;
        } catch (FileNotFoundException e) {
            JVOLogger.error("** Error: " + e.getMessage());
            throw e;
        } catch (IOException e) {
            JVOLogger.error("** Error: " + e.getMessage());
            throw e;
        } finally {
            if (pw != null) {
                pw.close();
            }
        }
    }

    /**
     * Unlike getColumnIndex, this returns the position in the mixed FIELD/PARAM/GROUP list. It
     * equals the cell index only when no PARAM or GROUP comes before the matching FIELD.
     */
    private static int getFieldIndexByName(TABLE t, String fieldName) {
        List list = t.getFIELDOrPARAMOrGROUP();

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof FIELD) {
                FIELD f = (FIELD) list.get(i);
                if (fieldName.equalsIgnoreCase(f.getName())) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * VOTableをマージ(vot1のn行目とvot2を列方向に連結)
     * 
     * @param vot1
     * @param nrec vot1 のレコード番号
     * @param vot2
     * @return マージ後のVOTable
     */
    public static VOTABLE merge(VOTABLE vot1, int nrec, VOTABLE vot2) {
        // Appends one row of vot1 to every row of vot2. vot2's FIELDs are renumbered C0, C1, …,
        // and copies of vot1's FIELDs and GROUPs follow with the next numbers. Each vot2 row then
        // gets clones of the cells of vot1's row nrec at its end. vot2 is changed and returned,
        // while vot1's entries are only copied. PARAM entries of vot1 are not carried over.
        try {
            RESOURCE r1 = vot1.getRESOURCE().get(0);
            RESOURCE r2 = vot2.getRESOURCE().get(0);
            TABLE t1 = r1.getTABLE().get(0);
            TABLE t2 = r2.getTABLE().get(0);

            List flist1 = t1.getFIELDOrPARAMOrGROUP();
            List flist2 = t2.getFIELDOrPARAMOrGROUP();

            // vot2
            int findex = 0;

            // FIELD の ID を重複しないように変更する
            findex = updateFieldID(flist2, findex);

            // FIELDをクローンしつつ、IDの重複をしないように変更する
            List flist3 = new ArrayList();
            for (int i = 0; i < flist1.size(); i++) {
                if (flist1.get(i) instanceof FIELD) {
                    flist3.add(VODataUtilities.clone((FIELD) flist1.get(i)));
                } else if (flist1.get(i) instanceof GROUP) {
                    flist3.add(VODataUtilities.clone((GROUP) flist1.get(i)));
                }
            }
            // Numbering continues from vot2's count. For example, 4 FIELDs in vot2 (C0 to C3) and
            // 2 in vot1 make the copies C4 and C5.
            findex = updateFieldID(flist3, findex);

            // FIELDを追加する
            t2.getFIELDOrPARAMOrGROUP().addAll(flist3);

            // VOTableの左右のトップレベルのTR要素を取り出す
            List trList1 = t1.getDATA().getTABLEDATA().getTR();
            List trList2 = t2.getDATA().getTABLEDATA().getTR();

            // nrec is 0-based, and an index past vot1's rows throws IndexOutOfBoundsException.
            TR tr1 = (TR) trList1.get(nrec);
            for (int i = 0; i < trList2.size(); i++) {
                TR tr2 = (TR) trList2.get(i);
                for (int j = 0; j < tr1.getTD().size(); j++) {
                    // The cells are cloned for each target row, so no TD object is shared between
                    // rows or with vot1.
                    tr2.getTD().add(VODataUtilities.clone((TD) tr1.getTD().get(j)));
                }
            }

            return vot2;
        } finally {
        }
    }

    // FIELD の ID を重複しないように変更する
    public static int updateFieldID(List flist, int startID) {
        // Gives every FIELD in the list the ID "C" plus a running number starting at startID, and
        // fills an empty name with the old ID. It then points the FIELDrefs of GROUPs in the same
        // list at the renamed FIELDs. It returns the next unused number so calls can be chained.
        // For example, startID 2 with three FIELDs gives C2, C3 and C4 and returns 5.
        Map<String, FIELD> fidMap = new HashMap<String, FIELD>();

        int findex = startID;
        for (int i = 0; i < flist.size(); i++) {
            if (flist.get(i) instanceof FIELD) {
                FIELD field = (FIELD) flist.get(i);
                String oldID = field.getID();
                String newID = "C" + findex;

                field.setID(newID);
                JVOLogger.trace(i + " " + field.getName() + " : " + oldID + " --> " + newID + " " + field);

                // The map is keyed by old ID, so FIELDs that share an ID, or that all lack one,
                // share a key and the last one wins.
                fidMap.put(oldID, field);

                // name = ID
                if ((field.getName() == null) || "".equals(field.getName())) {
                    field.setName(oldID);
                }

                findex++;
            }
        }

        // GROUP の FIELDref も更新する
        for (int i = 0; i < flist.size(); i++) {
            if (flist.get(i) instanceof GROUP) {
                GROUP group = (GROUP) flist.get(i);

                List refList = group.getFIELDrefOrPARAMrefOrPARAM();
                for (int k = 0; k < refList.size(); k++) {
                    if (refList.get(k) instanceof FIELDref) {
                        FIELDref fref = (FIELDref) refList.get(k);

                        String oldID = ((FIELD) fref.getRef()).getID();
                        // ref is an IDREF and holds the FIELD itself. A FIELD of this list is
                        // renumbered in place and is already the one referred to; a FIELDref copied
                        // from another table refers to that table's FIELD and takes its copy here.
                        FIELD newField = flist.contains(fref.getRef()) ? null : fidMap.get(oldID);
                        // A ref whose old ID is not in the map keeps its current target.
                        if (newField != null) {
                            fref.setRef(newField);
                        }
                        JVOLogger.debug(i + " " + "FIELDref" + " : " + oldID + " --> " + ((FIELD) fref.getRef()).getID() + " " + fref);
                    }
                }
            }
        }

        return findex;
    }

    /**
     * フィールドをクローンする。
     * 
     * @return フィールドのクローン
     */
    public static FIELD clone(FIELD field1) {
        // The attributes are copied one by one. Child elements such as DESCRIPTION are not copied,
        // and ref points to the same object as in the original.
        FIELD field2 = VODataUtilities.getFactory().createFIELD();

        field2.setID(field1.getID());
        field2.setUnit(field1.getUnit());

        field2.setDatatype(field1.getDatatype());
        field2.setPrecision(field1.getPrecision());
        field2.setWidth(field1.getWidth());

        field2.setRef(field1.getRef());
        field2.setName(field1.getName());
        field2.setUcd(field1.getUcd());
        field2.setUtype(field1.getUtype());
        field2.setArraysize(field1.getArraysize());

        return field2;
    }

    /**
     * TD要素をクローンする。
     * 
     * @return TD要素のクローン
     */
    public static TD clone(TD td1) {
        // Only the text value is copied.
        TD td2 = VODataUtilities.getFactory().createTD();
        td2.setValue(td1.getValue());
        return td2;
    }

    /**
     * GROUP要素をクローンする。
     * 
     * @return GROUP要素のクローン
     */
    public static GROUP clone(GROUP group1) {
        // Copies the attributes and clones each child by kind. DESCRIPTION becomes null through
        // clone(AnyTEXT). PARAM children become null entries through clone(PARAM), and so does a
        // child of any other kind.
        GROUP group2 = VODataUtilities.getFactory().createGROUP();

        group2.setID(group1.getID());
        group2.setName(group1.getName());
        group2.setRef(group1.getRef());
        group2.setUcd(group1.getUcd());
        group2.setUtype(group1.getUtype());

        group2.setDESCRIPTION(VODataUtilities.clone(group1.getDESCRIPTION()));

        List list = group1.getFIELDrefOrPARAMrefOrPARAM();
        for (int i = 0; i < list.size(); i++) {
            Object o2 = null;
            if (list.get(i) instanceof FIELDref) {
                o2 = clone((FIELDref) list.get(i));
            } else if (list.get(i) instanceof PARAMref) {
                o2 = clone((PARAMref) list.get(i));
            } else if (list.get(i) instanceof PARAM) {
                o2 = clone((PARAM) list.get(i));
            } else if (list.get(i) instanceof GROUP) {
                o2 = clone((GROUP) list.get(i));
            }
            group2.getFIELDrefOrPARAMrefOrPARAM().add(o2);
        }

        return group2;
    }

    /**
     * AnyTEXT要素のクローン。常に null を返す。
     * 
     * @return null
     */
    public static AnyTEXT clone(AnyTEXT text1) {
        return null;
    }

    /**
     * FIELDref要素をクローンする。
     * 
     * @return FIELDref要素のクローン
     */
    public static FIELDref clone(FIELDref fref1) {
        FIELDref fref2 = VODataUtilities.getFactory().createFIELDref();
        // The copy refers to the same FIELD object as the original. updateFieldID later re-points
        // it when that FIELD is not in the list being renumbered.
        fref2.setRef(fref1.getRef());
        return fref2;
    }

    /**
     * PARAMref要素をクローンする。
     * 
     * @return PARAMref要素のクローン
     */
    public static PARAMref clone(PARAMref pref1) {
        PARAMref pref2 = VODataUtilities.getFactory().createPARAMref();
        // The copy refers to the same PARAM object as the original.
        pref2.setRef(pref1.getRef());
        return pref2;
    }

    /**
     * PARAM要素のクローン。常に null を返す。
     * 
     * @return null
     */
    public static PARAM clone(PARAM param1) {
        return null;
    }

    /**
     * INFO要素をクローンする。
     * 
     * @return INFO要素のクローン
     */
    public static jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.INFO clone(jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.INFO info1) {
        // Copies ID, name, value and infoValue only.
        jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.INFO info2 = VODataUtilities.getFactory().createINFO();

        info2.setID(info1.getID());
        info2.setName(info1.getName());
        info2.setValue(info1.getValue());
        info2.setInfoValue(info1.getInfoValue());

        return info2;
    }

    /**
     * VOTableのプライマリテーブルの各フィールドにテーブルエイリアスを付加する。（Field nameに付加する）
     * 
     * @param tableAlias テーブルエイリアス
     * @param vot 検索結果テーブル
     * @param tableAliasList SELECT句で検索したエイリアス
     * @return VOTableのフィールド名にテーブルエイリアスを付加したvot
     */
    public static VOTABLE addTableAliasToFieldName(String tableAlias, VOTABLE vot, String[] tableAliasList) {
        if (tableAlias == null) {
            JVOLogger.error("tableAlias is null");
            throw new IllegalArgumentException("tableAlias is null");
        }
        if (vot == null) {
            JVOLogger.error("vot is null");
            throw new IllegalArgumentException("vot is null");
        }

        if (tableAliasList == null) {
            JVOLogger.error("tableAliasList is null");
            throw new IllegalArgumentException("tableAliasList is null");
        }

        List<FIELD> fieldList = new ArrayList<FIELD>();
        RESOURCE r = vot.getRESOURCE().get(0);
        TABLE t = r.getTABLE().get(0);

        List flist = t.getFIELDOrPARAMOrGROUP();
        for (int i = 0; i < flist.size(); i++) {
            if (flist.get(i) instanceof FIELD) {
                fieldList.add((FIELD) flist.get(i));
            }
        }

        // Renames each FIELD to alias.name unless its name already starts with one of the listed
        // aliases followed by a dot, ignoring case. For example, alias t1 with list {t1, t2} turns
        // ra into t1.ra and leaves t2.dec unchanged.
        for (int i = 0; i < fieldList.size(); i++) {
            FIELD field = (FIELD) fieldList.get(i);
            String name = field.getName();
            // A FIELD with neither name nor ID is skipped entirely, including its ID. A FIELD with
            // only an ID uses that ID as the base, so ID mag becomes the name t1.mag.
            if (name == null || "".equals(name)) {
                // name が無いときは ID を使う
                name = field.getID();
                if (name == null || "".equals(name)) {
                    continue;
                }
            }

            // IDs follow the FIELD position, so the third FIELD gets C2 even when the second one
            // was skipped.
            field.setID("C" + i);

            boolean hasTableAlias = false;
            for (int j = 0; j < tableAliasList.length; j++) {
                if (tableAliasList[j] != null) {
                    if (startsWithIgnoreCase(name, tableAliasList[j] + ".")) {
                        hasTableAlias = true;
                        break;
                    }
                }
            }

            if (hasTableAlias == false) {
                field.setName(tableAlias + "." + name);
            }
        }
        return vot;
    }

    /**
     * String のstartsWithの大文字小文字無視ver.
     * 
     * @param data str
     * @param prefix 前に付加するstr
     * @return 文字列
     */
    private static boolean startsWithIgnoreCase(String data, String prefix) {
        // Upper-casing both strings makes the prefix test ignore case.
        data = data.toUpperCase();
        prefix = prefix.toUpperCase();
        return data.startsWith(prefix);
    }

    /**
     * VOTableをマージ(vot1のレコード番号1の行とvot2を列方向に連結)
     * 
     * @param argv[0] VOTableのファイル1
     * @param argv[1] VOTableのファイル2
     */
    private static void merge(String[] argv) {
        // Command-line helper that merges the second row (index 1) of the first file into every
        // row of the second file and logs the result. Errors are only logged.
        try {
            VOTABLE vot1 = (VOTABLE) XMLUtilities.deserialize(JVOFileReader.read(argv[0]), VOTABLE.class);
            VOTABLE vot2 = (VOTABLE) XMLUtilities.deserialize(JVOFileReader.read(argv[1]), VOTABLE.class);

            VOTABLE vot3 = VODataUtilities.merge(vot1, 1, vot2);
            JVOLogger.debug("merged = " + serialize(vot3));
        } catch (Exception e) {
            JVOLogger.error("error", e);
        }
    }

    /**
     * VOTableをマージ(fromVOTableをtoVOTableに追加する。カラムは一致しているとする。)<br>
     * 
     * @RESOURCE下のTABLEは１つとする。
     * @param fromVOTable from
     * @param toVOTable to
     * @return マージ後のVOTABLE
     * @throws VOException
     */
    public static VOTABLE addVOTableRecord(VOTABLE fromVOTable, VOTABLE toVOTable) throws VOException {
        // -1 means no row limit.
        return addVOTableRecord(fromVOTable, toVOTable, -1);
    }

    /**
     * VOTableをマージ(fromVOTableをtoVOTableに追加する。カラムは一致しているとする。)<br>
     * 
     * @RESOURCE下のTABLEは１つとする。
     * @param fromVOTable from
     * @param toVOTable to
     * @return マージ後のVOTable
     * @throws VOException
     */
    public static VOTable addVOTableRecord(VOTable fromVOTable, VOTable toVOTable) throws VOException {
        // -1 means no row limit.
        return addVOTableRecord(fromVOTable, toVOTable, -1);
    }

    /**
     * VOTableをマージ(fromVOTableをtoVOTableに追加する。カラムは一致しているとする。)<br>
     * 
     * @RESOURCE下のTABLEは１つとする。
     * @param fromVOTable from
     * @param toVOTable to
     * @param max toVOTable のレコード上限
     * @return マージ後のVOTABLE
     * @throws VOException
     */
    public static VOTABLE addVOTableRecord(VOTABLE fromVOTable, VOTABLE toVOTable, int max) throws VOException {
        // parameter disable all
        if (fromVOTable == null && toVOTable == null) {
            JVOLogger.error("parameter is null.");
            throw new IllegalArgumentException("parameter is null.");
        }

        // parameter disable fromVOTable
        if (fromVOTable == null) {
            // When one side is null, the other is returned unchanged.
            return toVOTable;
        }

        // parameter disable toVOTable
        if (toVOTable == null) {
            return fromVOTable;
        }

        // getTR returns a detached empty list when a level is missing, so a toVOTable without DATA
        // or TABLEDATA receives nothing.
        List fTRList = getTR(fromVOTable);

        if (fTRList.size() == 0) {
            return toVOTable;
        }

        List tTRList = getTR(toVOTable);

        for (int ii = 0; ii < fTRList.size(); ii++) {

            // The limit is checked before each append, so this call never grows toVOTable beyond
            // max rows. For example, max 5 with 3 existing and 4 incoming rows adds 2. A toVOTable
            // already at or over max gets none.
            if (max != -1) {
                if (tTRList.size() >= max) {
                    return toVOTable;
                }
            }
            // The TR objects are added by reference and fromVOTable keeps them, so both tables
            // share those rows.
            tTRList.add(fTRList.get(ii));
        }

        return toVOTable;
    }

    /**
     * VOTableをマージ(fromVOTableをtoVOTableに追加する。カラムは一致しているとする。)<br>
     * 
     * @RESOURCE下のTABLEは１つとする。
     * @param fromVOTable from
     * @param toVOTable to
     * @param max toVOTable のレコード上限
     * @return マージ後のVOTable
     * @throws VOException
     */
    public static VOTable addVOTableRecord(VOTable fromVOTable, VOTable toVOTable, int max) throws VOException {

        // parameter disable all
        if (fromVOTable == null && toVOTable == null) {
            JVOLogger.error("parameter is null.");
            throw new IllegalArgumentException("parameter is null.");
        }

        // parameter disable fromVOTable
        if (fromVOTable == null) {
            return toVOTable;
        }

        // parameter disable toVOTable
        if (toVOTable == null) {
            return fromVOTable;
        }

        DataCSV data1 = null;
        DataCSV data2 = null;
        try {
            // Both tables must hold DataCSV data; the source is read record by record and each
            // record is written to the target through printRecord.
            data1 = (DataCSV) fromVOTable.getResource(0).getTable(0).getData();
            data2 = (DataCSV) toVOTable.getResource(0).getTable(0).getData();
            JVOLogger.trace("data1 = " + data1.getDataPath());
            JVOLogger.trace("data2 = " + data2.getDataPath());

            // append data
            data1.open();
            // The target store is opened with mode "W" and true, unlike the source, which is
            // opened with no arguments for reading.
            data2.open("W", true);

            String[] line = null;
            while ((line = data1.nextRecord())!= null) {
                JVOLogger.trace("line=" + line);
                data2.printRecord(line);
            }

            // close
            data1.close();
            data2.close();
        }catch (IOException e) {
            JVOLogger.error("*** error : " + e.getMessage(), e);
            throw new VOException("I/O error during reading/writing VOTable");
        }catch(NullPointerException e) {
            // ここでcatchするのは、votableのdataを見つけられなかった時
            JVOLogger.error("*** error : " + e.getMessage(), e);
            throw new VOException("invalid votable : table data not found in the votable.");
        } finally {
            // Both stores are closed again here, and a failure while closing is dropped.
            if (data1 != null) {
                try {
                    data1.close();
                } catch (IOException e) {
                }
            }
            if (data2 != null) {
                try {
                    data2.close();
                } catch (IOException e) {
                }
            }
        }

        return toVOTable;
    }

    /**
     * votからmax行目より後の行を削除する。<br>
     * 
     * @RESOURCE下のTABLEは１つとする。
     * @param vot VOTable
     * @param max 残す行数
     * @return 削除後のVOTABLE
     * @throws VOException
     */
    public static VOTABLE deleteVOTableRecord(VOTABLE vot, int max) throws VOException {
        JVOLogger.debug("VODataUtilities#deleteVOTableRecord(VOTABLE vot, int max) start");

        // parameter disable all
        if (vot == null) {
            JVOLogger.error("parameter is null.");
            throw new IllegalArgumentException("parameter is null.");
        }

        // Keeps the first max rows by deleting rows max+1 up to the end. For example, max 10 on 25
        // rows deletes rows 11 to 25, and max 0 deletes every row. A negative max is rejected
        // because max+1 is below 1. Integer.MAX_VALUE overflows max+1 to a negative and is
        // rejected too.
        vot = deleteVOTableRecord(vot, max + 1, Integer.MAX_VALUE);

        return vot;
    }

    /**
     * votからfrom行目からto行目までを削除する。<br>
     * from以降を繰り上げる
     * 
     * @RESOURCE下のTABLEは１つとする。
     * @param vot VOTable
     * @param from 削除する最初の行、1 ... n
     * @param to 削除する最後の行、1 ... n
     * @return 削除後のVOTABLE
     * @throws VOException
     */
    public static VOTABLE deleteVOTableRecord(VOTABLE vot, int from, int to) throws VOException {
        JVOLogger.debug("VODataUtilities#deleteVOTableRecord(VOTABLE vot, int max) start");

        // parameter disable all
        if (vot == null) {
            JVOLogger.error("parameter is null.");
            throw new IllegalArgumentException("parameter is null.");
        }

        // parameter count disable
        if (from < 1 || to < 1) {
            JVOLogger.error("from=[" + from + "],to=[" + to + "] start 1.");
            throw new IllegalArgumentException("from=[" + from + "],to=[" + to + "] start 1.");
        }

        // parameter check1
        if (from > to) {
            JVOLogger.error("from > to is illegal");
            throw new IllegalArgumentException("from > to is illegal");
        }

        // getTR gives a detached empty list when a level is missing; nothing is deleted then.
        List trList = getTR(vot);

        // 削除する
        for (int deleteCnt = (to - from + 1); deleteCnt > 0; deleteCnt--) {
            // Each pass removes the row now at position from, because later rows shift up. The
            // loop stops early once the list is shorter than from. For example, 5 rows with from 2
            // and to 3 removes rows 2 and 3, leaving rows 1, 4 and 5.
            if (trList.size() < from) {
                break;
            }
            trList.remove(from - 1);
        }

        return vot;
    }

    /**
     * VOTABLEのtrエレメントのリスト全てを返す。
     * 
     * @param vot VOTABLE
     * @return List<TR>
     */
    private static List getTR(VOTABLE vot) {
        // Follows the first RESOURCE, first TABLE, DATA and TABLEDATA. It returns the live TR list
        // when every level exists, even if that list is empty, and a new detached list otherwise.
        // isTrue stops the walk at the first missing level.
        JVOLogger.debug("VODataUtilities#getTR(VOTABLE vot) start");

        boolean isTrue = true;

        // 数から判定する要素
        RESOURCE r = null;
        TABLE t = null;
        DATA d = null;
        TABLEDATA td = null;

        // VOTABLE RESOURCE TABLE DATA TABLEDATA TRのリスト
        List retTrList = new ArrayList();

        if (isTrue) {
            if (vot == null) {
                isTrue = false;
            }
        }

        if (isTrue) {
            // RESOURCE list
            List rList = vot.getRESOURCE();

            if (rList == null || rList.size() == 0) {
                isTrue = false;
            } else {
                r = (RESOURCE) rList.get(0);
                if (r == null) {
                    isTrue = false;
                }
            }
        }

        if (isTrue) {
            // TABLE list
            List tList = r.getTABLE();
            if (tList == null || tList.size() == 0) {
                isTrue = false;
            } else {
                t = (TABLE) tList.get(0);
                if (t == null) {
                    isTrue = false;
                }
            }
        }

        if (isTrue) {
            // DATA
            d = t.getDATA();
            if (d == null) {
                isTrue = false;
            }
        }

        if (isTrue) {
            // TABLEADATA
            td = d.getTABLEDATA();
            if (td == null) {
                isTrue = false;
            }
        }

        if (isTrue) {
            // TRリスト生成
            retTrList = td.getTR();
            if (retTrList == null || retTrList.size() == 0) {
                isTrue = false;
            }
        }

        return retTrList;
    }

    /**
     * VOTABLEエレメント 指定したカラム名のデータタイプを返す。
     * 
     * @param vot VOTABLE
     * @param name カラム名
     * @return データタイプ
     */
    public static String getColumnDataTypeByName(VOTABLE vot, String name) {
        // The first FIELD whose name matches, ignoring case, gives its datatype's XML name, such
        // as "double"; no match gives null. A matching FIELD without a datatype throws
        // NullPointerException.
        RESOURCE r = vot.getRESOURCE().get(0);
        TABLE t = r.getTABLE().get(0);

        List flist = t.getFIELDOrPARAMOrGROUP();

        for (int i = 0; i < flist.size(); i++) {
            if (flist.get(i) instanceof FIELD) {
                FIELD f = (FIELD) flist.get(i);
                JVOLogger.debug("name = " + name + "  --> " + f.getName());

                if (name.equalsIgnoreCase(f.getName())) {
                    String type = f.getDatatype().value();
                    JVOLogger.debug("type =" + type);
                    return type;
                }
            }
        }

        return null;
    }

    /**
     * VOTABLE のカラム名をStringの配列として返す。
     * 
     * @param vot VOTABLE
     * @return String配列
     */
    public static String[] getColumnName(VOTABLE vot) {
        // Like getFieldName, but returns an empty array when the first RESOURCE has no TABLE.
        RESOURCE r = vot.getRESOURCE().get(0);
        List tableList = r.getTABLE();
        if (tableList == null || tableList.size() == 0) {
            return new String[0];
        } else {
            TABLE t = (TABLE) tableList.get(0);

            List flist = t.getFIELDOrPARAMOrGROUP();
            List cList = new ArrayList();
            for (int i = 0; i < flist.size(); i++) {
                if (flist.get(i) instanceof FIELD) {
                    FIELD f = (FIELD) flist.get(i);
                    cList.add(f.getName());
                }
            }
            return (String[]) cList.toArray(new String[0]);
        }
    }

    /**
     * VOTABLE 指定したカラム名のデータタイプをセットする
     * 
     * @param vot VOTABLE
     * @param name カラム名
     * @param value データタイプ(データタイプ一覧も参考)
     */
    public static VOTABLE setColumnDataTypeByName(VOTABLE vot, String name, String value) {
        // Every FIELD that matches the name gets the type and arraysize "*", not just the first
        // one. The value must be a name that DataType.fromValue accepts, such as "int".
        RESOURCE r = vot.getRESOURCE().get(0);
        TABLE t = r.getTABLE().get(0);

        List flist = t.getFIELDOrPARAMOrGROUP();

        for (int i = 0; i < flist.size(); i++) {
            if (flist.get(i) instanceof FIELD) {
                FIELD f = (FIELD) flist.get(i);
                JVOLogger.debug("name = " + name + "  --> " + f.getName());

                if (name.equalsIgnoreCase(f.getName())) {
                    f.setDatatype(jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.DataType.fromValue(value));
                    f.setArraysize("*");
                }
            }
        }

        return vot;
    }

    /**
     * vot下のresource下のtable下のdata下のがtdata下のTR全てに同じTDを設定して
     * VOTABLEのカラムを追加する。
     * 
     * @param vot VOTABLE
     * @param field 属性の付加
     * @param td 値
     * @param index 追加するカラムの位置0...n 0のときは先頭
     * @return 追加後のVOTABLE
     */
    public static VOTABLE addColumn(VOTABLE vot, FIELD field, TD td, int index) {
        if (vot == null) {
            JVOLogger.error("vot is null");
            throw new IllegalArgumentException("vot is null");
        }

        if (td == null) {
            JVOLogger.error("td is null");
            throw new IllegalArgumentException("td is null");
        }

        // The same TD object is placed in every row, so editing one cell later changes it in all
        // rows. countRecords gives the row count of the first table, which is the array length the
        // overload below checks.
        int count = VODataUtilities.countRecords(vot);
        List<TD> tdList = new ArrayList<TD>();
        for (int ii = 0; ii < count; ii++) {
            tdList.add(td);
        }

        return addColumn(vot, field, (TD[]) tdList.toArray(new TD[0]), index);
    }

    /**
     * vot下のresource下のtable下のdata下のがtdata下のTR全てにTDを設定して
     * VOTABLEのカラムを追加する。
     * 
     * @param vot VOTABLE
     * @param field 属性の付加
     * @param tds 値
     * @param index 追加するカラムの位置0...n 0のときは先頭 最大はもちろんTDの数
     * @return 追加後のVOTABLE
     */
    public static VOTABLE addColumn(VOTABLE vot, FIELD field, TD[] tds, int index) {
        if (vot == null) {
            JVOLogger.error("vot is null");
            throw new IllegalArgumentException("vot is null");
        }

        if (field == null) {
            JVOLogger.error("field is null");
            throw new IllegalArgumentException("field is null");
        }

        if (tds == null) {
            JVOLogger.error("td is null");
            throw new IllegalArgumentException("td is null");
        }

        // VOTABLE
        RESOURCE r = vot.getRESOURCE().get(0);

        // TABLE
        TABLE t = r.getTABLE().get(0);

        // DATA
        DATA data = t.getDATA();
        // A table without DATA or TABLEDATA throws NullPointerException here.
        TABLEDATA tdata = data.getTABLEDATA();

        // TR list
        List<TR> trList = tdata.getTR();

        // tdListとtrListのサイズは等しくないといけない
        if (trList.size() != tds.length) {
            JVOLogger.error("trList.size=[" + trList.size() + "] != tdList.size=[" + tds.length + "]");
            throw new IllegalArgumentException("trList.size=[" + trList.size() + "] != tdList.size=[" + tds.length
                + "]");
        }

        // フィールドの個数
        int fieldCnt = 0;

        // フィールドリスト
        List flist = t.getFIELDOrPARAMOrGROUP();

        // フィールドの数をカウントアップ
        for (int ii = 0; ii < flist.size(); ii++) {
            if (flist.get(ii) instanceof FIELD) {
                fieldCnt++;
            }
        }

        // index は最大でカラムの個数
        if (index < 0 || index > fieldCnt) {
            // A negative or too large index appends the column at the end; for example, with 4
            // FIELDs an index of 9 becomes 4.
            index = fieldCnt;
        }

        // FIELDリストの中のindex番目に要素を追加する手前のFiledのflistインデックス値
        for (int ii = 0; ii < flist.size(); ii++) {
            // The FIELD is inserted index places after the first FIELD entry of the mixed list. It
            // lands at cell position index only when no PARAM or GROUP sits between the FIELDs
            // before that point.
            if (flist.get(ii) instanceof FIELD) {
                // ここで追加する
                flist.add(ii + index, field);
                break;
            }
        }

        // TR list 全てに追加する
        for (int ii = 0; ii < trList.size(); ii++) {
            TR tr = trList.get(ii);
            List<TD> tdList = tr.getTD();
            // The cell is inserted at the same index in every row, and later cells shift right.
            tdList.add(index, tds[ii]);
        }

        return vot;
    }

    /**
     * 属性と値から FIELD を生成する
     * 
     * @param id id
     * @param name name
     * @param dataType dataType
     * @param arraySize arraysize
     * @param unit unit
     * @return FIELDインスタンス
     * @throws VOException
     */
    public static FIELD createFIELD(String id, String name, String dataType, String arraySize, String unit)
        throws VOException {
        // In this overload arraySize comes before unit, and it is passed on in the right slot of
        // the full overload.
        return createFIELD(id, name, dataType, unit, null, arraySize, null, null, null, null);
    }

    /**
     * 属性と値から FIELD を生成する
     * 
     * @param id id
     * @param name name
     * @param dataType データタイプ(データタイプ一覧も参考)
     * @param unit unit
     * @param ucd ucd
     * @param arraySize arraysize
     * @param precision precision
     * @param width width
     * @param utype utype
     * @param description 要素
     * @return FIELDインスタンス
     * @throws VOException
     */
    public static FIELD createFIELD(String id, String name, String dataType, String unit, String ucd,
        String arraySize, String precision, String width, String utype, String description) throws VOException {
        ObjectFactory factory = new ObjectFactory();

        // param check dataType null,""は除外
        if ((dataType != null) && !"".equals(dataType.trim())) {
            // Only the twelve VOTable datatype names are accepted, and case matters. A null or
            // blank dataType skips the check.
            if (!(dataType.equals("boolean") || dataType.equals("bit") || dataType.equals("unsignedByte")
                || dataType.equals("short") || dataType.equals("int") || dataType.equals("long")
                || dataType.equals("char") || dataType.equals("unicodeChar") || dataType.equals("float")
                || dataType.equals("double") || dataType.equals("floatComplex") || dataType.equals("doubleComplex"))) {
                JVOLogger.error("dataType=[" + dataType + "] format is illegal.");
                throw new IllegalArgumentException("dataType=[" + dataType + "] format is illegal.");
            }
        }

        // param check precision
        if ((precision != null) && !"".equals(precision.trim())) {
            // Precision is an optional E or F followed by a positive integer with no leading zero.
            // "3", "F2" and "E10" pass; "0", "02" and "f2" fail.
            String format = "[EF]?[1-9][0-9]*";
            Pattern pattern = Pattern.compile(format);
            Matcher matcher = pattern.matcher(precision);
            if (!matcher.matches()) {
                JVOLogger.error("precsion=[" + precision + "] format is not " + format);
                throw new IllegalArgumentException("precsion=[" + precision + "] format is not " + format);
            }
        }

        // param check ucd
        if ((ucd != null) && !"".equals(ucd.trim())) {
            // A UCD may contain only letters, digits, underscore, dot, semicolon and hyphen.
            // pos.eq.ra;meta.main passes, while VOX:Image_Title fails because of its colon.
            String format = "[A-Za-z0-9_.;\\-]*";
            Pattern pattern = Pattern.compile(format);
            Matcher matcher = pattern.matcher(ucd);
            if (!matcher.matches()) {
                JVOLogger.error("ucd=[" + ucd + "] format is not " + format);
                throw new IllegalArgumentException("ucd=[" + ucd + "] format is not " + format);
            }
        }

        // param check width
        BigInteger bWidth = null;
        // Width must parse as a long greater than 0, so "0", "-5" and "abc" are rejected. A value
        // beyond the long range fails through the NumberFormatException branch. The range error
        // thrown inside the try is an IllegalArgumentException, not a NumberFormatException, so it
        // passes straight through.
        if ((width != null) && !"".equals(width.trim())) {
            try {
                bWidth = BigInteger.valueOf(Long.parseLong(width));
                if (bWidth.doubleValue() <= 0) {
                    JVOLogger.error("width=[" + width + "] format is illegal. width > 0");
                    throw new IllegalArgumentException("width=[" + width + "] format is illegal. width > 0");
                }
            } catch (NumberFormatException e) {
                JVOLogger.error("width=[" + width + "] format is illegal. width > 0");
                throw new IllegalArgumentException("width=[" + width + "] format is illegal. width > 0");
            }
        }

        try {
            FIELD f = factory.createFIELD();
            // Only non-null arguments are set, so a null leaves that attribute absent.
            if (id != null) {
                f.setID(id);
            }

            if (name != null) {
                f.setName(name);
            }

            if (dataType != null) {
                f.setDatatype(jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.DataType.fromValue(dataType));
            }

            if (unit != null) {
                f.setUnit(unit);
            }

            if (ucd != null) {
                f.setUcd(ucd);
            }

            if (arraySize != null) {
                f.setArraysize(arraySize);
            }

            if (precision != null) {
                f.setPrecision(precision);
            }

            if (width != null) {
                f.setWidth(bWidth);
            }

            if (utype != null) {
                f.setUtype(utype);
            }

            if (description != null) {
                // DESCRIPTION 要素の内容
                AnyTEXT text = factory.createAnyTEXT();
                List contentList = text.getContent();
                contentList.add(description);
                f.setDESCRIPTION(text);
            }

            return f;
        } finally {
        }
    }

    /**
     * VOTableのTDエレメントを生成する。
     * 
     * @param value values
     * @return TDエレメント
     * @throws VOException
     */
    public static TD createTD(String value) throws VOException {
        ObjectFactory factory = new ObjectFactory();
        try {
            TD d = factory.createTD();
            d.setValue(value);
            return d;
        } finally {
        }
    }

    /**
     * VOTableのTRエレメントを生成する。
     * 
     * @param tds td
     * @return TRエレメント
     * @throws VOException
     */
    public static TR createTR(TD[] tds) throws VOException {
        // The given TD objects themselves are added, in order, without copying.
        ObjectFactory factory = new ObjectFactory();
        if (tds == null) {
            JVOLogger.error("param is null");
            throw new IllegalArgumentException("param is null");
        }

        try {
            TR r = factory.createTR();
            List list = r.getTD();
            for (int ii = 0; ii < tds.length; ii++) {
                list.add(tds[ii]);
            }
            return r;
        } finally {
        }
    }

    /**
     * 要素からVOTableを生成する。
     * 
     * @param field field配列
     * @param tr tr配列
     * @return VOTABLE
     */
    public static VOTABLE createVOTable(FIELD[] field, TR[] tr) throws VOException {
        // Builds the one-resource, one-table chain and adds an empty DESCRIPTION to the VOTABLE.
        // It then adds the FIELDs and rows as given, without checking each row's cell count
        // against the FIELDs.
        JVOLogger.debug("VODataUtilities#createVOTable() start");

        if (field == null) {
            JVOLogger.error("filed is null.");
            throw new IllegalArgumentException("field is null");
        }

        if (tr == null) {
            JVOLogger.error("tr is null.");
            throw new IllegalArgumentException("tr is null");
        }

        try {
            ObjectFactory factory = new ObjectFactory();

            // VOTable要素
            VOTABLE vot = factory.createVOTABLE();

            // VOTABLE要素のRESOURCE要素
            RESOURCE r = factory.createRESOURCE();
            // RESOURCE要素をVOTABLE要素に追加
            vot.getRESOURCE().add(r);

            // 要素 VOTABELのdescription要素
            AnyTEXT text = factory.createAnyTEXT();
            // 要素をVOTABLE要素に追加
            vot.setDESCRIPTION(text);

            // TABLE要素
            TABLE t = factory.createTABLE();
            // TABLE要素をRESOURCE要素に追加
            r.getTABLE().add(t);

            // DATA要素
            DATA data = factory.createDATA();
            // DATA要素をTABLE要素に追加
            t.setDATA(data);

            // TABLEDATA要素
            TABLEDATA tdata = factory.createTABLEDATA();
            // TABLEDATA要素をDATA要素に追加
            data.setTABLEDATA(tdata);

            // FIELD list
            List filedList = t.getFIELDOrPARAMOrGROUP();
            for (int ii = 0; ii < field.length; ii++) {
                filedList.add(field[ii]);
            }

            // TR list
            List<TR> trList = tdata.getTR();
            for (int ii = 0; ii < tr.length; ii++) {
                trList.add(tr[ii]);
            }

            return vot;
        } finally {
        }
    }

    /**
     * VOTable の全IDの値を取得する。
     * 
     * @param vot VOTable
     * @return IDの一覧
     */
    public static List<String> getID(VOTABLE vot) {
        // Collects the IDs of FIELD entries only, skipping FIELDs without an ID and keeping
        // duplicates.
        List<String> retList = new ArrayList<String>();

        if (vot == null) {
            JVOLogger.error("vot is null");
            throw new IllegalArgumentException("vot is null");
        }

        RESOURCE r = vot.getRESOURCE().get(0);
        TABLE t = r.getTABLE().get(0);
        List flist = t.getFIELDOrPARAMOrGROUP();
        for (int ii = 0; ii < flist.size(); ii++) {
            Object data = flist.get(ii);
            if (data instanceof FIELD) {
                String id = ((FIELD) data).getID();
                if (id != null) {
                    retList.add(id);
                }
            }
        }

        return retList;
    }

    /**
     * VOTableに既存しないIDを生成する。 ID属性をユニークに生成する
     * 
     * @param vot VOTable
     * @return ID
     */
    public static String createID(VOTABLE vot) {
        if (vot == null) {
            JVOLogger.error("vot is null");
            throw new IllegalArgumentException("vot is null");
        }

        // Tries "0", "1", … and returns the first one not used as a FIELD ID. For example, IDs 0,
        // 1 and C2 give "2". Only FIELD IDs count.
        List<String> fieldIDValueList = getID(vot);
        int ii = 0;
        while (fieldIDValueList.contains(String.valueOf(ii))) {
            ii++;
        }
        return String.valueOf(ii);
    }

    /**
     * vot のcolumn名、レコード番号を指定し、値をセットする。
     * 
     * @param vot VOTABLE
     * @param name カラム名
     * @param rec レコード
     * @param value セットする値
     * @return VOTABLE セット後のVOTABLE
     */
    public static VOTABLE setColumnByNameAndRec(VOTABLE vot, String name, int rec, String value) {
        JVOLogger.debug("VODataUtilities#setColumnByNameAndRec() start");

        if (vot == null) {
            JVOLogger.error("vot is null.");
            throw new IllegalArgumentException("vot is null.");
        }
        if (name == null) {
            JVOLogger.error("name is null.");
            throw new IllegalArgumentException("name is null.");
        }
        if (value == null) {
            JVOLogger.error("value is null.");
            throw new IllegalArgumentException("value is null.");
        }

        // VOTABLE
        RESOURCE r = vot.getRESOURCE().get(0);
        TABLE t = r.getTABLE().get(0);

        // TR
        List trList = t.getDATA().getTABLEDATA().getTR();
        // rec is 0-based and must be below the row count.
        if (rec < 0 || trList.size() < (rec + 1)) {
            JVOLogger.error("rec=[" + rec + "] is illegal. vot record=[" + trList.size() + "]");
            throw new IllegalArgumentException("rec=[" + rec + "] is illegal. vot record=[" + trList.size() + "]");
        }

        // フィールドリスト
        List flist = t.getFIELDOrPARAMOrGROUP();

        // カラム名取得フラグ
        boolean getColName = false;

        // フィールドのループ
        int j = 0;
        // j counts the FIELDs before the first match, giving the cell index; only that one cell is
        // set.
        for (int i = 0; i < flist.size(); i++) {
            if (flist.get(i) instanceof FIELD) {
                FIELD f = (FIELD) flist.get(i);
                JVOLogger.debug("name = " + name + "  --> " + f.getName());

                if (name.equalsIgnoreCase(f.getName())) {
                    // カラム名取得成功
                    getColName = true;
                    break;
                }
                j++;
            }
        }
        if (!getColName) {
            // 存在しないカラム名を設定しようとしているときの処理
            JVOLogger.error("name=[" + name + "] is not found.");
            throw new IllegalArgumentException("name=[" + name + "] is not found.");
        }

        int ind = j;
        JVOLogger.debug("trList.size() = " + trList.size());
        TR tr = (TR) trList.get(rec);

        // setValueでセット
        TD td = (TD) tr.getTD().get(ind);
        td.setValue(value);

        return vot;
    }

    /**
     * VOTableを生成する。TDにFIELD id属性を生成する。
     * 
     * @param coordinates ra,dec 天体名 or スペース またはカンマ区切りの度 ra,dec or ra dec０x,0x
     * @return VOTABLE
     */
    public static VOTABLE createVOTable(String coordinates) throws VOException {
        JVOLogger.debug("VODataUtilities#createVOTable() start");

        if (coordinates == null) {
            JVOLogger.error("coordinates is null.");
            throw new IllegalArgumentException("coordinates is null.");
        }

        try {
            // TR list
            List<TR> trList = new ArrayList<TR>();
            // 引数をセパレータでtrエレメント数の配列分割
            String[] values = coordinates.split("\n");

            for (int ii = 0; ii < values.length; ii++) {
                double ra = 0D;
                double dec = 0D;
                String[] coords = values[ii].replace(',', ' ').split("\\s+");

                // valuesを数字か天体名か判定しレンジ比較で値をセットする。
                switch (coords.length) {
                // 天体名で指定されたときはradecに強制置換
                    case 1:
                        // A single token is a target name resolved to J2000 degrees. A name
                        // containing a space, such as "M 31", splits into two tokens and fails as
                        // coordinates with "get votable failed".
                        NameResolverProxy proxy = new NameResolverProxy();
                        String[] crd = proxy.getCoordinate(coords[0]).getCoordDegJ2000();
                        ra = Double.parseDouble(crd[0]);
                        dec = Double.parseDouble(crd[1]);
                        break;
                    case 2:
                        // A colon in the first token selects sexagesimal parsing for both parts;
                        // otherwise both must be decimal degrees.
                        if (coords[0].indexOf(":") >= 0) {
                            ra = AstroUtilities.sexag2degForRa(coords[0]);
                            dec = AstroUtilities.sexag2degForDec(coords[1]);
                        } else {
                            ra = Double.parseDouble(coords[0]);
                            dec = Double.parseDouble(coords[1]);
                        }

                        break;
                    default:
                        throw new VOException("illegal format include=[" + coords + "]");
                }

                // TD list
                TD[] tds = new TD[2];
                // Coordinates are stored as Double.toString text, so 10.5 stays "10.5" while
                // 0.00001 becomes "1.0E-5".
                tds[0] = createTD(String.valueOf(ra));
                tds[1] = createTD(String.valueOf(dec));

                TR tr = createTR(tds);
                trList.add(tr);
            }

            // カラム名はraとdecにしておくように。
            FIELD[] fields = new FIELD[2];
            // Every table made here has the same two FIELDs: IDs "0" and "1", names ra and dec,
            // datatype double, arraysize "1" and unit deg.
            fields[0] = createFIELD("0", "ra", "double", "1", "deg");
            fields[1] = createFIELD("1", "dec", "double", "1", "deg");

            // VOTABLEの生成
            TR[] trs = (TR[]) trList.toArray(new TR[0]);

            // 渡された天体名、座標からVOTableを作成
            VOTABLE retVot = null;

            retVot = createVOTable(fields, trs);

            return retVot;
        } catch (NumberFormatException e) {
            // A number parse error or an InvalidFormatException from the parsing calls becomes a
            // VOException, and a VOException passes through unchanged.
            JVOLogger.error("get votable failed.", e);
            throw new VOException("get votable failed.");
        } catch (InvalidFormatException e) {
            JVOLogger.error("get votable failed.", e);
            throw new VOException("get votable failed.");
        } catch (VOException e) {
            throw e;
        } finally {
        }
    }

    /**
     * VOTableからFIELD要素の全要素を取得する。
     * 
     * @param vot VOTable
     * @return FIELD要素配列
     */
    public static FIELD[] getFIELD(VOTABLE vot) {
        if (vot == null) {
            JVOLogger.error("param is null");
            throw new IllegalArgumentException("param is null");
        }

        // Unlike getFieldName, a VOTABLE without RESOURCE or TABLE is rejected with an
        // IllegalArgumentException that names the missing level.
        List rList = vot.getRESOURCE();
        if (rList.size() == 0) {
            JVOLogger.error("RESOURCE size == 0");
            throw new IllegalArgumentException("RESOURCE size == 0");
        }

        List tList = ((RESOURCE) rList.get(0)).getTABLE();
        if (tList.size() == 0) {
            JVOLogger.error("TABLE size == 0");
            throw new IllegalArgumentException("TABLE size == 0");
        }

        TABLE t = (TABLE) tList.get(0);
        List<FIELD> flist = getFIELDTypeList(t);
        return (FIELD[]) flist.toArray(new FIELD[0]);
    }

    /**
     * VOTableにinfoエレメントを新たに生成し追加する。
     * 
     * @param vot vot
     * @param name String
     * @param value String
     * @param value2 String
     */
    public static void addInfo(VOTABLE vot, String name, String value, String value2) {
        // Adds an INFO that has no ID.
        addInfo(vot, (String) null, name, value, value2);
    }

    /**
     * VOTableにinfoエレメントを新たに生成し追加する。
     * 
     * @param vot vot
     * @param id String
     * @param name String
     * @param value String
     * @param value2 String
     */
    public static void addInfo(VOTABLE vot, String id, String name, String value, String value2) {
        try {
            ObjectFactory factory = new ObjectFactory();

            // id,name,value,value2からinfoを生成
            jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.INFO info = factory.createINFO();

            // id
            if (id != null) {
                info.setID(id);
            }

            // name
            info.setName(name);

            // value
            info.setValue(value);

            // value2
            info.setInfoValue(value2);

            RESOURCE resource = null;
            // A VOTABLE with no RESOURCE gets a new empty one. Otherwise the INFO goes to the end
            // of the first RESOURCE's INFO/COOSYS/PARAM list.
            if (vot.getRESOURCE() == null || vot.getRESOURCE().size() == 0) {
                resource = factory.createRESOURCE();
                vot.getRESOURCE().add(resource);
            } else {
                resource = (RESOURCE) vot.getRESOURCE().get(0);
            }

            resource.getINFOOrCOOSYSOrPARAM().add(info);
        } finally {
        }
    }

    /**
     * RESOURCE要素 votableExtをvotに関連付けする。
     * 
     * @param vot VOTABLE
     * @param name String
     * @param votExt VOTABLE
     */
    public static void addTable(VOTABLE vot, String name, VOTABLE votExt) {
        // Moves votExt's first RESOURCE into vot by reference and renames it. That RESOURCE object
        // then belongs to both trees, so the new name shows in votExt as well.
        RESOURCE res = (RESOURCE) votExt.getRESOURCE().get(0);
        vot.getRESOURCE().add(res);
        res.setName(name);
    }

    /**
     * vot下のresource下のtable下の全FIELD要素に属性nameを設定する。<br>
     * nameが無いときはIDと同じ値にする。
     * 
     * @param vot VOTABLE
     * @return 全FIELD要素のname属性のセットされたVOTABLE
     * @throws VOException
     */
    public static VOTABLE setFIELDNameAttribute(VOTABLE vot) throws VOException {
        if (vot == null) {
            JVOLogger.error("param is null");
            throw new IllegalArgumentException("param is null");
        }

        // VOTABLE/resource/table
        if ((vot.getRESOURCE() == null) || (vot.getRESOURCE().size() == 0)) {
            throw new VOException("RESOURCE is not found in the VOTable.");
        }

        RESOURCE resource = (RESOURCE) vot.getRESOURCE().get(0);

        if ((resource.getTABLE() == null) || (resource.getTABLE().size() == 0)) {
            throw new VOException("TABLE is not found in the VOTable.");
        }

        // フィールド要素の取得
        TABLE t = (TABLE) resource.getTABLE().get(0);
        List flist = t.getFIELDOrPARAMOrGROUP();

        // A FIELD with neither name nor ID is only logged, and setName then stores its null or
        // empty ID.
        for (int i = 0; i < flist.size(); i++) {
            if (flist.get(i) instanceof FIELD) {
                FIELD ftype = (FIELD) flist.get(i);
                // ID/nameの設定
                if (ftype.getName() == null || "".equals(ftype.getName())) {
                    if (ftype.getID() == null || "".equals(ftype.getID())) {
                        JVOLogger.error("field name and id not found");
                    }
                    ftype.setName(ftype.getID());
                }
            }
        }

        return vot;
    }

    /**
     * dataTypeを取得する。voの属性で決める。 <br>
     * (catalog image spectrum の判定) <br>
     * spectrum: VOX:Spectrum_axes VOX:Spectrum_units VOX:Spectrum_dimeq
     * VOX:Spectrum_scaleq or VOX:Spectrum_format の内1つ以上存在する場合 は、spectrum image:
     * VOX:Image_Title 存在する場合は、image それ以外の場合 catalog
     * 
     * @param data String
     * @return String dataType
     * @throws VOException
     */
    public static String getDataType(String data) throws VOException {
        if (data == null) {
            JVOLogger.error("param is null.");
            throw new IllegalArgumentException("param is null.");
        }

        String dataType = null;

        // DataTypeの判定
        try {
            // The text must bind as a 1.1 VOTABLE. Any failure, including a table without RESOURCE
            // or TABLE, is wrapped in a VOException that carries the cause.
            VOTABLE vot = (VOTABLE) XMLUtilities.deserialize(data, VOTABLE.class);

            // ucdの取得
            FIELD[] fields = VODataUtilities.getFIELD(vot);

            // Spectrum UCDs are tested first, so a table with both a VOX:Spectrum_ UCD and
            // VOX:Image_Title counts as a spectrum. Matching is exact and case-sensitive.
            if (containsUcd(fields, "VOX:Spectrum_axes") || containsUcd(fields, "VOX:Spectrum_units")
                || containsUcd(fields, "VOX:Spectrum_dimeq") || containsUcd(fields, "VOX:Spectrum_scaleq")
                || containsUcd(fields, "VOX:Spectrum_format")) {
                dataType = "spectrum";
            } else if (containsUcd(fields, "VOX:Image_Title")) {
                dataType = "image";
            } else {
                dataType = "catalog";
            }
        } catch (Exception e) {
            JVOLogger.error("getDataType failed. message=[" + e.getMessage() + "]", e);
            throw new VOException("getDataType failed. message=[" + e.getMessage() + "]", e);
        }

        JVOLogger.debug("dataType=[" + dataType + "]");
        return dataType;
    }

    /**
     * VOTable のFIELD UCDに指定したUCDが含まれていないかの確認を行う。
     * 
     * @param fields FIELD配列(VOTableのProduction)
     * @param ucd String
     * @return true(含まれている) flase（含まれていない）
     */
    private static boolean containsUcd(FIELD[] fields, String ucd) {
        for (FIELD field : fields) {
            // ucd.equals(null) is false, so FIELDs without a UCD never match.
            if (ucd.equals(field.getUcd())) {
                return true;
            }
        }
        return false;
    }

    /**
     * mainメソッド
     */
    public static void main2(String[] argv) throws Exception {
        // Loads the same file twice and appends the first copy's records to the second copy's
        // data. The result is saved as version 1.2 to tmp.xml in the working directory.
        VOTable vot1 = VOTable.load(argv[0]);
        VOTable vot2 = VOTable.load(argv[0]);
        VOTable vot3 = addVOTableRecord(vot1, vot2);
        vot3.saveAsXML("1.2", "tmp.xml");
    }

    /**
     * mainメソッド
     * <p>
     * mergeを指定したときはmergeをする。
     * <code>merge file1 file2</code>
     * </p>
     * <p>
     * toTextを指定したときは区切り文字をスペースとして標準テキスト出力をする。
     * <code>toText file1 file2</code>
     * </p>
     */
    public static void main(String[] argv) throws Exception {
        // The commands merge and toText take two file arguments and parse-vor takes one. A missing
        // argument throws ArrayIndexOutOfBoundsException.
        if (argv.length <= 0) {
            JVOLogger.error("you need to specify a command name merge or toText.");
        } else if ("merge".equals(argv[0])) {
            // merge
            String[] argv2 = new String[2];
            argv2[0] = argv[1];
            argv2[1] = argv[2];
            // argv2 carries the two file paths without the command word.
            merge(argv2);
        } else if ("toText".equals(argv[0])) {
            // format
            convertToText(argv[1], argv[2]);
        } else if ("parse-vor".equals(argv[0])) {
            // Binds the XML through XMLUtilities.deserialize(String) and expects a CatalogService;
            // any other type throws ClassCastException at the cast. The object is then serialized
            // again, so the round trip can be compared in the log.
            String xml = JVOFileReader.read(argv[1]);
            JVOLogger.trace("xml=" + xml);
            Object res = XMLUtilities.deserialize(xml);
            JVOLogger.debug("res = " + res);
            CatalogService res2 = (CatalogService) res;
            JVOLogger.trace("identifier=" + res2.getIdentifier());
            String xml2 = XMLUtilities.serialize(res);
            JVOLogger.debug("xml2 = " + xml2);
        } else {
            JVOLogger.error("invalid command name " + argv[0]);
        }
    }
}
