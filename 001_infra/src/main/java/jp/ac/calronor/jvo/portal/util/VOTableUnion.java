/*
 * Merges several VOTables into a new VOTable with one resource and one table. Its columns are the
 * union of all input columns, matched by name (or by ID when the name is empty), followed by a
 * char column holding each row's source name. A first pass over every table of every input builds
 * the output fields in first-seen order. A second pass streams the rows of each DataCSV-backed
 * table into one "|"-delimited file, putting each value at its union column. getTables flattens an
 * input's resources, and getKey gives the matching key used by both passes.
 */
package jp.ac.calronor.jvo.portal.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.ac.calronor.jvo.infra.data.votable.DataCSV;
import jp.ac.calronor.jvo.infra.data.votable.DataType;
import jp.ac.calronor.jvo.infra.data.votable.Field;
import jp.ac.calronor.jvo.infra.data.votable.Resource;
import jp.ac.calronor.jvo.infra.data.votable.Table;
import jp.ac.calronor.jvo.infra.data.votable.VOTable;
import jp.ac.calronor.jvo.infra.io.JVOFileWriter;

/**
 * 同じ種別（IMAGE, SPECTRUM, CATALOG）の複数のVOTableを、1つのTABLEにまとめるクラス。
 */
public class VOTableUnion {

    /** 各行の出所（VOTableの名前）を入れるカラムの名前 */
    public static final String SOURCE_FIELD = "source";

    /**
     * 複数のVOTableを1つのVOTableにまとめる。<br>
     * カラムは名前で対応付け、全VOTableのカラムを最初に現れた順に並べ、最後に出所のカラム（source）を加える。
     * 各VOTableの全TABLEの行をこの順に追加し、そのVOTableに無いカラムは空とする。
     *
     * @param tables まとめるVOTable
     * @param names 各VOTableの名前（source カラムの値）
     * @return 1つのRESOURCE・TABLEを持つVOTable
     * @throws IOException データファイルの読み書きに失敗した場合
     */
    public static VOTable execute(VOTable[] tables, String[] names) throws IOException {
        VOTable out = new VOTable();
        Resource resource = new Resource();
        Table table = new Table();
        resource.addTable(table);
        out.addResource(resource);

        // カラムの和集合（名前 → 出力カラム）
        Map<String, Field> fields = new LinkedHashMap<String, Field>();
        // Holds IDs already given to output fields. A later field whose ID is already here is
        // copied without an ID, so no two copied fields share one.
        Set<String> ids = new HashSet<String>();
        for (int i = 0; i < tables.length; i++) {
            for (Table t : getTables(tables[i])) {
                for (int j = 0; j < t.getFieldCount(); j++) {
                    Field f = t.getField(j);
                    String key = getKey(f);
                    // The first table to show a key decides that column's datatype, unit, UCD and
                    // other attributes. Later fields with the same key only map onto it.
                    if (fields.containsKey(key)) {
                        continue;
                    }
                    Field f2 = ids.add(f.getId()) ? new Field(f.getId(), f.getName(), f.getDatatype())
                        : new Field(f.getName(), f.getDatatype());
                    f2.setUnit(f.getUnit());
                    f2.setUcd(f.getUcd());
                    f2.setUtype(f.getUtype());
                    f2.setArraysize(f.getArraysize());
                    f2.setPrecision(f.getPrecision());
                    f2.setWidth(f.getWidth());
                    f2.setXtype(f.getXtype());
                    f2.setType(f.getType());
                    f2.setDescription(f.getDescription());
                    fields.put(key, f2);
                    table.addField(f2);
                }
            }
        }
        // The source column always sits last, at index keys.size(), after every union column.
        Field source = new Field(SOURCE_FIELD, DataType.CHAR);
        source.setArraysize("*");
        table.addField(source);
        // The position of a key in this list is its output column index, and the row pass below
        // relies on that.
        List<String> keys = new ArrayList<String>(fields.keySet());

        // 行をまとめて1つのデータファイルに書く
        String empty = JVOFileWriter.getTempFilename(out);
        // Writes an empty file at the temporary name so the DataCSV has a file behind it before it
        // is opened in mode "W".
        JVOFileWriter.write("", empty);
        DataCSV data = new DataCSV(empty);
        data.setDelimiter("|");
        data.setParentTable(table);
        table.setData(data);
        data.open("W");
        try {
            for (int i = 0; i < tables.length; i++) {
                for (Table t : getTables(tables[i])) {
                    // Tables whose data is not DataCSV still add columns in the first pass, but
                    // they contribute no rows.
                    if (!(t.getData() instanceof DataCSV)) {
                        continue;
                    }
                    // Maps each input column to its output column. For inputs A(ra, dec) and
                    // B(dec, mag), the keys are ra, dec, mag, and B's index is {1, 2}.
                    int[] index = new int[t.getFieldCount()];
                    for (int j = 0; j < index.length; j++) {
                        index[j] = keys.indexOf(getKey(t.getField(j)));
                    }
                    DataCSV in = (DataCSV) t.getData();
                    in.open();
                    try {
                        String[] record;
                        while ((record = in.nextRecord()) != null) {
                            // A new row for each record. Columns this table lacks stay null, so
                            // B's record (5, 17) becomes [null, 5, 17, name].
                            String[] record2 = new String[keys.size() + 1];
                            // Values past the table's field count are dropped, and a short record
                            // leaves its remaining columns null.
                            for (int j = 0; j < record.length && j < index.length; j++) {
                                record2[index[j]] = record[j];
                            }
                            // names needs an entry for every index of tables.
                            record2[keys.size()] = names[i];
                            data.addRecord(record2);
                        }
                    } finally {
                        in.close();
                    }
                }
            }
        } finally {
            // Closing in finally releases the output file even when reading an input fails part
            // way.
            data.close();
        }
        return out;
    }

    /** VOTableの全RESOURCEの全TABLE */
    private static List<Table> getTables(VOTable vot) {
        // Tables are listed resource by resource, in order, and this order becomes the row order
        // of the merged output.
        List<Table> list = new ArrayList<Table>();
        for (int i = 0; i < vot.getResourceCount(); i++) {
            Resource r = vot.getResource(i);
            for (int j = 0; j < r.getTableCount(); j++) {
                list.add(r.getTable(j));
            }
        }
        return list;
    }

    /** カラムを対応付けるキー（名前、無ければID） */
    private static String getKey(Field f) {
        String name = f.getName();
        // Both a null name and an empty name fall back to the ID.
        if (name == null || "".equals(name)) {
            name = f.getId();
        }
        return name;
    }
}
