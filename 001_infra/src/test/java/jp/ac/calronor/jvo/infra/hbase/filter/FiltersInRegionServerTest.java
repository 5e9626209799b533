/*
 * Starts an in-process HBase 0.94 mini cluster, loads three rows into table cat, and runs the
 * project's filters and comparators in real scans. Each row key is 8 zero bytes, a 4-byte table id
 * and an 8-byte primary key. Each cell's qualifier is a whole VOTable FIELD element, whose
 * datatype tells the filters how to compare the bytes. The scan helper turns results into a map
 * from primary key to sorted field names, so each test compares one string. The java.version
 * property is replaced before HBase classes load and restored after the cluster stops.
 */
package jp.ac.calronor.jvo.infra.hbase.filter;

import static org.junit.Assert.assertEquals;

import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.hadoop.hbase.HBaseTestingUtility;
import org.apache.hadoop.hbase.KeyValue;
import org.apache.hadoop.hbase.client.HTable;
import org.apache.hadoop.hbase.client.Put;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.client.ResultScanner;
import org.apache.hadoop.hbase.client.Scan;
import org.apache.hadoop.hbase.filter.CompareFilter.CompareOp;
import org.apache.hadoop.hbase.filter.Filter;
import org.apache.hadoop.hbase.filter.RowFilter;
import org.apache.hadoop.hbase.util.Bytes;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * hbase.filter のフィルタを Scan に載せ、プロセス内の HBase 0.94 region server で動かす。
 */
public class FiltersInRegionServerTest {

	/**
	 * Initialized before the static block below, so it captures the real value that stopCluster
	 * restores.
	 */
	private static final String JAVA_VERSION = System.getProperty("java.version");

	static {
		// HBase 0.94 の ClassSize は "17.0.x" を解釈できないので、読み込まれる前に 1.x にする
		System.setProperty("java.version", "1.8.0_999");
	}

	private static final byte[] D = Bytes.toBytes("d");
	private static final String RA = "<FIELD name=\"ra\" datatype=\"double\"/>";
	private static final String NUM = "<FIELD name=\"num\" datatype=\"long\"/>";
	private static final String LABEL = "<FIELD name=\"label\" datatype=\"char\"/>";

	private static HBaseTestingUtility util;
	private static HTable table;

	@BeforeClass
	public static void startCluster() throws Exception {
		util = new HBaseTestingUtility();
		// Port -1 turns off the web UIs, and two client retries make a failure end sooner.
		util.getConfiguration().setInt("hbase.master.info.port", -1);
		util.getConfiguration().setInt("hbase.regionserver.info.port", -1);
		util.getConfiguration().setInt("hbase.client.retries.number", 2);
		util.startMiniCluster();
		table = util.createTable(Bytes.toBytes("cat"), D);
		// 行キー: 8 バイト + tableId (4 バイト) + 主キー
		Object[][] rows = {{1, 1L, 10.5, 3L, "a"}, {1, 2L, 200.0, -5L, "b"}, {2, 3L, -1.25, 7L, "c"}};
		for (Object[] r : rows) {
			Put put = new Put(Bytes.add(Bytes.toBytes(0L), Bytes.toBytes((Integer) r[0]), Bytes.toBytes((Long) r[1])));
			put.add(D, Bytes.toBytes(RA), Bytes.toBytes((Double) r[2]));
			put.add(D, Bytes.toBytes(NUM), Bytes.toBytes((Long) r[3]));
			put.add(D, Bytes.toBytes(LABEL), Bytes.toBytes((String) r[4]));
			table.put(put);
		}
		// flushCommits pushes the buffered puts to the server before any test scans.
		table.flushCommits();
	}

	@AfterClass
	public static void stopCluster() throws Exception {
		if (table != null) {
			table.close();
		}
		util.shutdownMiniCluster();
		// Restores the value saved in JAVA_VERSION, so later tests in the same JVM see the real
		// version.
		System.setProperty("java.version", JAVA_VERSION);
	}

	@Test
	public void fieldQualifierFilterKeepsNamedFields() throws Exception {
		// RA in upper case still keeps the ra field, so names match regardless of case, and num is
		// dropped.
		assertEquals("{1=[label, ra], 2=[label, ra], 3=[label, ra]}",
				scan(new FieldQualifierFilter(new String[] {"RA", "label"})));
	}

	/**
	 * The threshold is text, parsed by the datatype in the FIELD qualifier. ra < 100 keeps rows 1
	 * (10.5) and 3 (-1.25) and drops 200. num > 0 keeps 3 and 7 and drops -5. Compared as raw
	 * bytes, -5 would sort above the positive longs because its first byte has the sign bit set.
	 */
	@Test
	public void fieldColumnValueFilterComparesByDatatype() throws Exception {
		// DOUBLE: DoubleBinaryComparator, numerical order (-1.25 < 10.5 < 200)
		assertEquals("{1=[label, num, ra], 3=[label, num, ra]}",
				scan(new FieldColumnValueFilter(D, Bytes.toBytes("ra"), CompareOp.LESS, Bytes.toBytes("100"))));
		// LONG: LongBinaryComparator, negative values too
		assertEquals("{1=[label, num, ra], 3=[label, num, ra]}",
				scan(new FieldColumnValueFilter(D, Bytes.toBytes("num"), CompareOp.GREATER, Bytes.toBytes("0"))));
	}

	/**
	 * This variant takes the qualifier, a binary operand and a Java value type. num < 0 keeps row
	 * 2 (-5), ra >= 10.5 keeps rows 1 and 2, and label = c keeps row 3.
	 */
	@Test
	public void singleColumnValueFilterComparesByValueType() throws Exception {
		assertEquals("{2=[label, num, ra]}", scan(new SingleColumnValueFilter(D, Bytes.toBytes(NUM), CompareOp.LESS,
				Bytes.toBytes(0L), Long.class)));
		assertEquals("{1=[label, num, ra], 2=[label, num, ra]}", scan(new SingleColumnValueFilter(D, Bytes.toBytes(RA),
				CompareOp.GREATER_OR_EQUAL, Bytes.toBytes(10.5), Double.class)));
		assertEquals("{3=[label, num, ra]}", scan(new SingleColumnValueFilter(D, Bytes.toBytes(LABEL), CompareOp.EQUAL,
				Bytes.toBytes("c"), String.class)));
	}

	/**
	 * Uses HBase's own SingleColumnValueFilter with LongBinaryComparator, so the comparator must
	 * work through the offset-and-length compareTo that this HBase version calls.
	 */
	@Test
	public void longBinaryComparatorOrdersNegativeLongsInHBaseFilter() throws Exception {
		// HBase 0.94 の SingleColumnValueFilter は compareTo(byte[], int, int) を呼ぶ
		assertEquals("{2=[label, num, ra]}", scan(new org.apache.hadoop.hbase.filter.SingleColumnValueFilter(D,
				Bytes.toBytes(NUM), CompareOp.LESS, new LongBinaryComparator(Bytes.toBytes(0L)))));
	}

	@Test
	public void tableIdComparatorSelectsRowsOfOneTable() throws Exception {
		// Compares the table-id part of the row key, and only row 3 was written with table id 2.
		assertEquals("{3=[label, num, ra]}", scan(new RowFilter(CompareOp.EQUAL, new TableIdComparator(2))));
	}

	/** primary key -> names of the fields returned */
	private static String scan(Filter filter) throws Exception {
		// Scans the whole table with the filter, reads each qualifier's name attribute, and takes
		// the primary key at byte offset 12, after the 8 + 4 leading bytes. The scanner is closed
		// even on failure. TreeMap and TreeSet sort the keys and names, so the returned string is
		// stable.
		Scan scan = new Scan();
		scan.setFilter(filter);
		Map<Long, TreeSet<String>> rows = new TreeMap<Long, TreeSet<String>>();
		ResultScanner scanner = table.getScanner(scan);
		try {
			for (Result r : scanner) {
				TreeSet<String> names = new TreeSet<String>();
				for (KeyValue kv : r.raw()) {
					names.add(FieldColumnValueFilter.extractMatchString("name", Bytes.toString(kv.getQualifier())));
				}
				rows.put(Bytes.toLong(r.getRow(), 12), names);
			}
		} finally {
			scanner.close();
		}
		return rows.toString();
	}
}
