/*
 * JUnit 3 tests that pin down how Tableset turns tableset XML into a tree of TableSchema, Table
 * and Column objects, and how it rejects bad input. Each XML fixture comes from a getDataN helper.
 * testLoadString hands the text straight to load(String), while testLoadFile writes it to test.txt
 * with creFile, loads it through load(File) and removes it with delFile. The assertions walk the
 * result from getSchema down through getTableList, getColumnList and getDataType, checking each
 * text child, each attribute and the order of siblings. Rejection cases expect
 * IllegalArgumentException for null or missing input and InvalidFormatException for malformed
 * text, and testGetVersion checks version extraction from a namespace string.
 */
package jp.ac.calronor.jvo.infra.resource.vositables;

import java.io.File;
import java.math.BigInteger;
import java.util.List;

import jp.ac.calronor.jvo.infra.InvalidFormatException;

import junit.framework.TestCase;

import org.apache.commons.io.FileUtils;

/**
 * The class has no fields, so each test method builds its own state from scratch; creFile and
 * delFile are called only from testLoadFile, and the only file they create is the relative path
 * test.txt.
 */
public class TablesetTest extends TestCase {
	/**
	 * Eight well-formed fixtures run in one shared try block, followed by three rejection cases
	 * that each have their own try. When a normal case fails, by exception or by assertion, the
	 * method ends, so the fixtures after it are not reached. Because each rejection case has its
	 * own try, its expected exception is caught locally and control moves on to the next case.
	 */
	public void testLoadString() {
		// Any Exception thrown by load or by the getters in this block, including
		// InvalidFormatException, counts as a failure through the catch at the end of the block.
		// Assertion failures are not caught there, because AssertionFailedError is an Error and
		// not an Exception, so they propagate directly.
		try {
			Tableset ts = null;
			List<TableSchema> tslist = null;
			TableSchema tsc = null;
			Table t = null;
			// These five locals are reused by every fixture below, each load overwriting the
			// previous result, so every check reads the tree built by the most recent load.
			Column c = null;
			
			//正常系
			ts = Tableset.load(getData1());
			// getData1 gives one schema holding one table that holds one column. The checks cover
			// every text child of schema, table and column, the type attribute of table, and all
			// dataType attributes plus its text content, so each field is read from the place
			// where the fixture puts it.
			tslist = ts.getSchema();
			assertEquals(tslist.size(), 1);
			tsc = tslist.get(0);
			assertEquals(tsc.getName(), "schema-name");
			assertEquals(tsc.getTitle(), "schema-title");
			assertEquals(tsc.getDescription(), "schema-description");
			assertEquals(tsc.getUtype(), "schema-utype");
			assertEquals(tsc.getTableList().size(), 1);
			// get(0) cannot go out of range here, because the assertion just above has already
			// required the table list to have size 1 and stops the test otherwise.
			t = (Table) tsc.getTableList().get(0);
			assertEquals(t.getName(), "table-name");
			assertEquals(t.getTitle(), "table-title");
			assertEquals(t.getDescription(), "table-description");
			assertEquals(t.getUtype(), "table-utype");
			assertEquals(t.getType(), "table-type");
			assertEquals(t.getColumnList().size(), 1);
			// Same guard as for the table: the column list size was asserted to be 1 first, so
			// index 0 exists.
			c = (Column) t.getColumnList().get(0);
			assertEquals(c.getName(), "column-name");
			assertEquals(c.getDescription(), "column-description");
			assertEquals(c.getUnit(), "column-unit");
			assertEquals(c.getUcd(), "column-ucd");
			assertEquals(c.getUtype(), "column-utype");
			// assertEquals against the String "1" uses equals, so getArraysize has to return text
			// equal to "1"; a numeric object holding 1 would not be equal to the String and would
			// fail.
			assertEquals(c.getDataType().getArraysize(), "1");
			assertEquals(c.getDataType().getDelim(), "column-delim");
			assertEquals(c.getDataType().getExtendedSchema(), "column-extendedSchema");
			assertEquals(c.getDataType().getExtendedType(), "column-extendedType");
			assertEquals(c.getDataType().getValue(), "column-value");
			// BigInteger.equals compares the numeric value, so this passes for any BigInteger
			// holding 2, however it was built. In getData1 size is "2" while arraysize is "1", so
			// swapping the two attributes would fail either here or at the arraysize check.
			assertEquals(c.getDataType().getSize(), new BigInteger(String.valueOf(2)));

			//正常系(column2個)
			ts = Tableset.load(getData2());
			// getData2 adds a second column to the same table. Checking index 0 and then index 1
			// requires getColumnList to keep the document order: column-name1 with arraysize "1"
			// and size 1 must come before column-name2 with arraysize "2" and size 2.
			tslist = ts.getSchema();
			assertEquals(tslist.size(), 1);
			tsc = tslist.get(0);
			assertEquals(tsc.getName(), "schema-name");
			assertEquals(tsc.getTitle(), "schema-title");
			assertEquals(tsc.getDescription(), "schema-description");
			assertEquals(tsc.getUtype(), "schema-utype");
			assertEquals(tsc.getTableList().size(), 1);
			t = (Table) tsc.getTableList().get(0);
			assertEquals(t.getName(), "table-name");
			assertEquals(t.getTitle(), "table-title");
			assertEquals(t.getDescription(), "table-description");
			assertEquals(t.getUtype(), "table-utype");
			assertEquals(t.getType(), "table-type");
			assertEquals(t.getColumnList().size(), 2);
			c = (Column) t.getColumnList().get(0);
			assertEquals(c.getName(), "column-name1");
			assertEquals(c.getDescription(), "column-description1");
			assertEquals(c.getUnit(), "column-unit1");
			assertEquals(c.getUcd(), "column-ucd1");
			assertEquals(c.getUtype(), "column-utype1");
			assertEquals(c.getDataType().getArraysize(), "1");
			assertEquals(c.getDataType().getDelim(), "column-delim1");
			assertEquals(c.getDataType().getExtendedSchema(), "column-extendedSchema1");
			assertEquals(c.getDataType().getExtendedType(), "column-extendedType1");
			assertEquals(c.getDataType().getValue(), "column-value1");
			assertEquals(c.getDataType().getSize(), new BigInteger(String.valueOf(1)));
			c = (Column) t.getColumnList().get(1);
			assertEquals(c.getName(), "column-name2");
			assertEquals(c.getDescription(), "column-description2");
			assertEquals(c.getUnit(), "column-unit2");
			assertEquals(c.getUcd(), "column-ucd2");
			assertEquals(c.getUtype(), "column-utype2");
			assertEquals(c.getDataType().getArraysize(), "2");
			assertEquals(c.getDataType().getDelim(), "column-delim2");
			assertEquals(c.getDataType().getExtendedSchema(), "column-extendedSchema2");
			assertEquals(c.getDataType().getExtendedType(), "column-extendedType2");
			assertEquals(c.getDataType().getValue(), "column-value2");
			assertEquals(c.getDataType().getSize(), new BigInteger(String.valueOf(2)));

			//正常系(table2個)
			ts = Tableset.load(getData3());
			// getData3 puts two tables with two columns each under one schema. Columns are
			// numbered 1 to 4 across the whole document, so the second table's list must start
			// again at index 0 with column-name3. This requires each Table to hold only its own
			// columns rather than a list shared across the schema.
			tslist = ts.getSchema();
			assertEquals(tslist.size(), 1);
			tsc = tslist.get(0);
			assertEquals(tsc.getName(), "schema-name");
			assertEquals(tsc.getTitle(), "schema-title");
			assertEquals(tsc.getDescription(), "schema-description");
			assertEquals(tsc.getUtype(), "schema-utype");
			assertEquals(tsc.getTableList().size(), 2);
			t = (Table) tsc.getTableList().get(0);
			assertEquals(t.getName(), "table-name1");
			assertEquals(t.getTitle(), "table-title1");
			assertEquals(t.getDescription(), "table-description1");
			assertEquals(t.getUtype(), "table-utype1");
			assertEquals(t.getType(), "table-type1");
			assertEquals(t.getColumnList().size(), 2);
			c = (Column) t.getColumnList().get(0);
			assertEquals(c.getName(), "column-name1");
			assertEquals(c.getDescription(), "column-description1");
			assertEquals(c.getUnit(), "column-unit1");
			assertEquals(c.getUcd(), "column-ucd1");
			assertEquals(c.getUtype(), "column-utype1");
			assertEquals(c.getDataType().getArraysize(), "1");
			assertEquals(c.getDataType().getDelim(), "column-delim1");
			assertEquals(c.getDataType().getExtendedSchema(), "column-extendedSchema1");
			assertEquals(c.getDataType().getExtendedType(), "column-extendedType1");
			assertEquals(c.getDataType().getValue(), "column-value1");
			assertEquals(c.getDataType().getSize(), new BigInteger(String.valueOf(1)));
			c = (Column) t.getColumnList().get(1);
			assertEquals(c.getName(), "column-name2");
			assertEquals(c.getDescription(), "column-description2");
			assertEquals(c.getUnit(), "column-unit2");
			assertEquals(c.getUcd(), "column-ucd2");
			assertEquals(c.getUtype(), "column-utype2");
			assertEquals(c.getDataType().getArraysize(), "2");
			assertEquals(c.getDataType().getDelim(), "column-delim2");
			assertEquals(c.getDataType().getExtendedSchema(), "column-extendedSchema2");
			assertEquals(c.getDataType().getExtendedType(), "column-extendedType2");
			assertEquals(c.getDataType().getValue(), "column-value2");
			assertEquals(c.getDataType().getSize(), new BigInteger(String.valueOf(2)));
			t = (Table) tsc.getTableList().get(1);
			assertEquals(t.getName(), "table-name2");
			assertEquals(t.getTitle(), "table-title2");
			assertEquals(t.getDescription(), "table-description2");
			assertEquals(t.getUtype(), "table-utype2");
			assertEquals(t.getType(), "table-type2");
			assertEquals(t.getColumnList().size(), 2);
			c = (Column) t.getColumnList().get(0);
			assertEquals(c.getName(), "column-name3");
			assertEquals(c.getDescription(), "column-description3");
			assertEquals(c.getUnit(), "column-unit3");
			assertEquals(c.getUcd(), "column-ucd3");
			assertEquals(c.getUtype(), "column-utype3");
			assertEquals(c.getDataType().getArraysize(), "3");
			assertEquals(c.getDataType().getDelim(), "column-delim3");
			assertEquals(c.getDataType().getExtendedSchema(), "column-extendedSchema3");
			assertEquals(c.getDataType().getExtendedType(), "column-extendedType3");
			assertEquals(c.getDataType().getValue(), "column-value3");
			assertEquals(c.getDataType().getSize(), new BigInteger(String.valueOf(3)));
			c = (Column) t.getColumnList().get(1);
			assertEquals(c.getName(), "column-name4");
			assertEquals(c.getDescription(), "column-description4");
			assertEquals(c.getUnit(), "column-unit4");
			assertEquals(c.getUcd(), "column-ucd4");
			assertEquals(c.getUtype(), "column-utype4");
			assertEquals(c.getDataType().getArraysize(), "4");
			assertEquals(c.getDataType().getDelim(), "column-delim4");
			assertEquals(c.getDataType().getExtendedSchema(), "column-extendedSchema4");
			assertEquals(c.getDataType().getExtendedType(), "column-extendedType4");
			assertEquals(c.getDataType().getValue(), "column-value4");
			assertEquals(c.getDataType().getSize(), new BigInteger(String.valueOf(4)));

			//正常系(schema2個)
			ts = Tableset.load(getData4());
			// getData4 has two schema elements, each with one table and one column. Unlike the
			// other well-formed fixtures it has no xml-stylesheet instruction before the root, so
			// load must also accept a document that starts directly at the root element. The
			// suffixes 1 and 2 tie each table and column to its parent schema, which catches
			// children attached to the wrong schema.
			tslist = ts.getSchema();
			assertEquals(tslist.size(), 2);
			tsc = tslist.get(0);
			assertEquals(tsc.getName(), "schema-name1");
			assertEquals(tsc.getTitle(), "schema-title1");
			assertEquals(tsc.getDescription(), "schema-description1");
			assertEquals(tsc.getUtype(), "schema-utype1");
			assertEquals(tsc.getTableList().size(), 1);
			t = (Table) tsc.getTableList().get(0);
			assertEquals(t.getName(), "table-name1");
			assertEquals(t.getTitle(), "table-title1");
			assertEquals(t.getDescription(), "table-description1");
			assertEquals(t.getUtype(), "table-utype1");
			assertEquals(t.getType(), "table-type1");
			assertEquals(t.getColumnList().size(), 1);
			c = (Column) t.getColumnList().get(0);
			assertEquals(c.getName(), "column-name1");
			assertEquals(c.getDescription(), "column-description1");
			assertEquals(c.getUnit(), "column-unit1");
			assertEquals(c.getUcd(), "column-ucd1");
			assertEquals(c.getUtype(), "column-utype1");
			assertEquals(c.getDataType().getArraysize(), "1");
			assertEquals(c.getDataType().getDelim(), "column-delim1");
			assertEquals(c.getDataType().getExtendedSchema(), "column-extendedSchema1");
			assertEquals(c.getDataType().getExtendedType(), "column-extendedType1");
			assertEquals(c.getDataType().getValue(), "column-value1");
			assertEquals(c.getDataType().getSize(), new BigInteger(String.valueOf(1)));
			tsc = tslist.get(1);
			assertEquals(tsc.getName(), "schema-name2");
			assertEquals(tsc.getTitle(), "schema-title2");
			assertEquals(tsc.getDescription(), "schema-description2");
			assertEquals(tsc.getUtype(), "schema-utype2");
			assertEquals(tsc.getTableList().size(), 1);
			t = (Table) tsc.getTableList().get(0);
			assertEquals(t.getName(), "table-name2");
			assertEquals(t.getTitle(), "table-title2");
			assertEquals(t.getDescription(), "table-description2");
			assertEquals(t.getUtype(), "table-utype2");
			assertEquals(t.getType(), "table-type2");
			assertEquals(t.getColumnList().size(), 1);
			c = (Column) t.getColumnList().get(0);
			assertEquals(c.getName(), "column-name2");
			assertEquals(c.getDescription(), "column-description2");
			assertEquals(c.getUnit(), "column-unit2");
			assertEquals(c.getUcd(), "column-ucd2");
			assertEquals(c.getUtype(), "column-utype2");
			assertEquals(c.getDataType().getArraysize(), "2");
			assertEquals(c.getDataType().getDelim(), "column-delim2");
			assertEquals(c.getDataType().getExtendedSchema(), "column-extendedSchema2");
			assertEquals(c.getDataType().getExtendedType(), "column-extendedType2");
			assertEquals(c.getDataType().getValue(), "column-value2");
			assertEquals(c.getDataType().getSize(), new BigInteger(String.valueOf(2)));

			//正常系(column20個)
			ts = Tableset.load(getData5());
			// getData5 has one table with twenty columns that differ only in their name. The size
			// check of 20 comes before the loop, so get(ii) in the loop stays within the list once
			// that check has passed.
			tslist = ts.getSchema();
			assertEquals(tslist.size(), 1);
			tsc = tslist.get(0);
			assertEquals(tsc.getName(), "schema-name");
			assertEquals(tsc.getTitle(), "schema-title");
			assertEquals(tsc.getDescription(), "schema-description");
			assertEquals(tsc.getUtype(), "schema-utype");
			assertEquals(tsc.getTableList().size(), 1);
			t = (Table) tsc.getTableList().get(0);
			assertEquals(t.getName(), "table-name");
			assertEquals(t.getTitle(), "table-title");
			assertEquals(t.getDescription(), "table-description");
			assertEquals(t.getUtype(), "table-utype");
			assertEquals(t.getType(), "table-type");
			assertEquals(t.getColumnList().size(), 20);
			for (int ii=0; ii<20; ii++) {
				c = (Column) t.getColumnList().get(ii);
				// The expected suffix is ii+1 because the fixture numbers columns from 1 while
				// list indexes start at 0. For example, ii = 0 expects column-name1 and ii = 19
				// expects column-name20, which checks both completeness and order.
				assertEquals(c.getName(), "column-name" + String.valueOf(ii+1));
				assertEquals(c.getDescription(), "column-description");
				assertEquals(c.getUnit(), "column-unit");
				assertEquals(c.getUcd(), "column-ucd");
				assertEquals(c.getUtype(), "column-utype");
				// String.valueOf(1) yields "1", the same String form of arraysize that the other
				// cases compare against.
				assertEquals(c.getDataType().getArraysize(), String.valueOf(1));
				assertEquals(c.getDataType().getDelim(), "column-delim");
				assertEquals(c.getDataType().getExtendedSchema(), "column-extendedSchema");
				assertEquals(c.getDataType().getExtendedType(), "column-extendedType");
				assertEquals(c.getDataType().getValue(), "column-value");
				// Every column in getData5 has size 1, so only the name varies from one loop pass
				// to the next; the other fields are checked for sameness across all twenty
				// columns.
				assertEquals(c.getDataType().getSize(), new BigInteger(String.valueOf(1)));
			}

			//正常系(table0:column0)
			ts = Tableset.load(getData6());
			// getData6 keeps the table element but gives it no column children. The table and all
			// its own fields must still be present, which the table-level checks verify before the
			// column list is touched.
			tslist = ts.getSchema();
			assertEquals(tslist.size(), 1);
			tsc = tslist.get(0);
			assertEquals(tsc.getName(), "schema-name");
			assertEquals(tsc.getTitle(), "schema-title");
			assertEquals(tsc.getDescription(), "schema-description");
			assertEquals(tsc.getUtype(), "schema-utype");
			assertEquals(tsc.getTableList().size(), 1);
			t = (Table) tsc.getTableList().get(0);
			assertEquals(t.getName(), "table-name");
			assertEquals(t.getTitle(), "table-title");
			assertEquals(t.getDescription(), "table-description");
			assertEquals(t.getUtype(), "table-utype");
			assertEquals(t.getType(), "table-type");
			// getColumnList must return an empty list, not null, for a table without columns:
			// size() on null would throw NullPointerException, which the catch at the end of the
			// block turns into a failure.
			assertEquals(t.getColumnList().size(), 0);

			//正常系(schema:table0)
			ts = Tableset.load(getData7());
			// getData7 stops at the schema level: the four text children of schema are present but
			// there is no table element.
			tslist = ts.getSchema();
			assertEquals(tslist.size(), 1);
			tsc = tslist.get(0);
			assertEquals(tsc.getName(), "schema-name");
			assertEquals(tsc.getTitle(), "schema-title");
			assertEquals(tsc.getDescription(), "schema-description");
			assertEquals(tsc.getUtype(), "schema-utype");
			// As with columns, an absent table element must produce an empty, non-null table list
			// of size 0.
			assertEquals(tsc.getTableList().size(), 0);

			//正常系(table:0)
			ts = Tableset.load(getData8());
			// getData8 has a root element with no schema element inside it.
			tslist = ts.getSchema();
			// The smallest accepted tableset: load must return an object whose getSchema list is
			// empty, rather than null or an exception.
			assertEquals(tslist.size(), 0);

		} catch (Exception e) {
			// The stack trace is printed before fail() because fail() is called without a message,
			// so the printed trace is the only record of which exception stopped the normal cases.
			e.printStackTrace();
			fail();
		}
		
		// The cast selects the load(String) overload; a bare null literal would match both
		// load(String) and load(File) and would not compile. The test requires null to be rejected
		// with IllegalArgumentException.
		try {
			//異常系(null)
			Tableset.load((String)null);
			// Reaching this line means load returned normally, which is itself the failure. fail()
			// throws AssertionFailedError, an Error, so the catch (Exception e) below does not
			// catch it and the test is reported as failed.
			fail();
		} catch (IllegalArgumentException e) {
			//例外発生（成功）
			assertTrue(true);
		} catch (Exception e) {
			// Any other exception type for null input, for example an InvalidFormatException or a
			// NullPointerException, is treated as the wrong outcome and fails the test.
			e.printStackTrace();
			fail();
		}
		
		// A plain word with no markup is not XML at all. The test requires load(String) to report
		// it as InvalidFormatException; IllegalArgumentException or any unchecked parser error
		// would instead fall into the catch (Exception e) branch and fail.
		try {
			//異常系(不正文字列)
			Tableset.load("test");
			fail();
		} catch (InvalidFormatException e) {
			//例外発生（成功）
			assertTrue(true);
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}
		
		// getData9_invalid is not well-formed: its root is named tableset1 and its final end tag
		// is both unterminated and named differently from the root. The test requires load to turn
		// this into InvalidFormatException.
		try {
			//異常系(不正フォーマット)
			Tableset.load(getData9_invalid());
			fail();
		} catch (InvalidFormatException e) {
			//例外発生（成功）
			assertTrue(true);
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}
	}
	
	/**
	 * testLoadFile repeats the eight well-formed fixtures through load(File), so a case that
	 * passes in testLoadString but fails here implicates reading from the file rather than
	 * parsing. Each case writes the fixture, loads it and deletes the file before checking the
	 * tree, so the assertions work on the in-memory result and no longer need the file.
	 */
	public void testLoadFile() {
		// The relative name resolves against the working directory of the test process. The same
		// path is reused for every case, and each creFile call replaces whatever the previous case
		// wrote there.
		String fileName = "test.txt";
		
		//正常系
		try {
			Tableset ts = null;
			List<TableSchema> tslist = null;
			TableSchema tsc = null;
			Table t = null;
			Column c = null;
			File file = null;
			
			//正常系(column1個)
			creFile(fileName, getData1());
			// creFile wrote the fixture in euc-jp. Every fixture is plain ASCII, so the bytes on
			// disk are identical to their UTF-8 form.
			ts = Tableset.load(new File(fileName));
			// The boolean returned by delFile is ignored here. A delete that fails leaves test.txt
			// in place, and the next creFile then overwrites it.
			delFile(fileName);
			tslist = ts.getSchema();
			assertEquals(tslist.size(), 1);
			tsc = tslist.get(0);
			assertEquals(tsc.getName(), "schema-name");
			assertEquals(tsc.getTitle(), "schema-title");
			assertEquals(tsc.getDescription(), "schema-description");
			assertEquals(tsc.getUtype(), "schema-utype");
			assertEquals(tsc.getTableList().size(), 1);
			t = (Table) tsc.getTableList().get(0);
			assertEquals(t.getName(), "table-name");
			assertEquals(t.getTitle(), "table-title");
			assertEquals(t.getDescription(), "table-description");
			assertEquals(t.getUtype(), "table-utype");
			assertEquals(t.getType(), "table-type");
			assertEquals(t.getColumnList().size(), 1);
			c = (Column) t.getColumnList().get(0);
			assertEquals(c.getName(), "column-name");
			assertEquals(c.getDescription(), "column-description");
			assertEquals(c.getUnit(), "column-unit");
			assertEquals(c.getUcd(), "column-ucd");
			assertEquals(c.getUtype(), "column-utype");
			assertEquals(c.getDataType().getArraysize(), "1");
			assertEquals(c.getDataType().getDelim(), "column-delim");
			assertEquals(c.getDataType().getExtendedSchema(), "column-extendedSchema");
			assertEquals(c.getDataType().getExtendedType(), "column-extendedType");
			assertEquals(c.getDataType().getValue(), "column-value");
			// As in the string test, size "2" and arraysize "1" differ in this fixture, so the two
			// attributes have to reach separate fields after a file load as well.
			assertEquals(c.getDataType().getSize(), new BigInteger(String.valueOf(2)));

			//正常系(column2個)
			creFile(fileName, getData2());
			// The same path now receives the getData2 content. The two-column order check below
			// applies to the file route exactly as it did to the string route.
			ts = Tableset.load(new File(fileName));
			delFile(fileName);
			tslist = ts.getSchema();
			assertEquals(tslist.size(), 1);
			tsc = tslist.get(0);
			assertEquals(tsc.getName(), "schema-name");
			assertEquals(tsc.getTitle(), "schema-title");
			assertEquals(tsc.getDescription(), "schema-description");
			assertEquals(tsc.getUtype(), "schema-utype");
			assertEquals(tsc.getTableList().size(), 1);
			t = (Table) tsc.getTableList().get(0);
			assertEquals(t.getName(), "table-name");
			assertEquals(t.getTitle(), "table-title");
			assertEquals(t.getDescription(), "table-description");
			assertEquals(t.getUtype(), "table-utype");
			assertEquals(t.getType(), "table-type");
			assertEquals(t.getColumnList().size(), 2);
			c = (Column) t.getColumnList().get(0);
			assertEquals(c.getName(), "column-name1");
			assertEquals(c.getDescription(), "column-description1");
			assertEquals(c.getUnit(), "column-unit1");
			assertEquals(c.getUcd(), "column-ucd1");
			assertEquals(c.getUtype(), "column-utype1");
			assertEquals(c.getDataType().getArraysize(), "1");
			assertEquals(c.getDataType().getDelim(), "column-delim1");
			assertEquals(c.getDataType().getExtendedSchema(), "column-extendedSchema1");
			assertEquals(c.getDataType().getExtendedType(), "column-extendedType1");
			assertEquals(c.getDataType().getValue(), "column-value1");
			assertEquals(c.getDataType().getSize(), new BigInteger(String.valueOf(1)));
			c = (Column) t.getColumnList().get(1);
			assertEquals(c.getName(), "column-name2");
			assertEquals(c.getDescription(), "column-description2");
			assertEquals(c.getUnit(), "column-unit2");
			assertEquals(c.getUcd(), "column-ucd2");
			assertEquals(c.getUtype(), "column-utype2");
			assertEquals(c.getDataType().getArraysize(), "2");
			assertEquals(c.getDataType().getDelim(), "column-delim2");
			assertEquals(c.getDataType().getExtendedSchema(), "column-extendedSchema2");
			assertEquals(c.getDataType().getExtendedType(), "column-extendedType2");
			assertEquals(c.getDataType().getValue(), "column-value2");
			assertEquals(c.getDataType().getSize(), new BigInteger(String.valueOf(2)));

			//正常系(table2個)
			creFile(fileName, getData3());
			// With two tables, the second table's columns must again start at index 0 with
			// column-name3, so reading from a file must not merge the two column lists either.
			ts = Tableset.load(new File(fileName));
			delFile(fileName);
			tslist = ts.getSchema();
			assertEquals(tslist.size(), 1);
			tsc = tslist.get(0);
			assertEquals(tsc.getName(), "schema-name");
			assertEquals(tsc.getTitle(), "schema-title");
			assertEquals(tsc.getDescription(), "schema-description");
			assertEquals(tsc.getUtype(), "schema-utype");
			assertEquals(tsc.getTableList().size(), 2);
			t = (Table) tsc.getTableList().get(0);
			assertEquals(t.getName(), "table-name1");
			assertEquals(t.getTitle(), "table-title1");
			assertEquals(t.getDescription(), "table-description1");
			assertEquals(t.getUtype(), "table-utype1");
			assertEquals(t.getType(), "table-type1");
			assertEquals(t.getColumnList().size(), 2);
			c = (Column) t.getColumnList().get(0);
			assertEquals(c.getName(), "column-name1");
			assertEquals(c.getDescription(), "column-description1");
			assertEquals(c.getUnit(), "column-unit1");
			assertEquals(c.getUcd(), "column-ucd1");
			assertEquals(c.getUtype(), "column-utype1");
			assertEquals(c.getDataType().getArraysize(), "1");
			assertEquals(c.getDataType().getDelim(), "column-delim1");
			assertEquals(c.getDataType().getExtendedSchema(), "column-extendedSchema1");
			assertEquals(c.getDataType().getExtendedType(), "column-extendedType1");
			assertEquals(c.getDataType().getValue(), "column-value1");
			assertEquals(c.getDataType().getSize(), new BigInteger(String.valueOf(1)));
			c = (Column) t.getColumnList().get(1);
			assertEquals(c.getName(), "column-name2");
			assertEquals(c.getDescription(), "column-description2");
			assertEquals(c.getUnit(), "column-unit2");
			assertEquals(c.getUcd(), "column-ucd2");
			assertEquals(c.getUtype(), "column-utype2");
			assertEquals(c.getDataType().getArraysize(), "2");
			assertEquals(c.getDataType().getDelim(), "column-delim2");
			assertEquals(c.getDataType().getExtendedSchema(), "column-extendedSchema2");
			assertEquals(c.getDataType().getExtendedType(), "column-extendedType2");
			assertEquals(c.getDataType().getValue(), "column-value2");
			assertEquals(c.getDataType().getSize(), new BigInteger(String.valueOf(2)));
			t = (Table) tsc.getTableList().get(1);
			assertEquals(t.getName(), "table-name2");
			assertEquals(t.getTitle(), "table-title2");
			assertEquals(t.getDescription(), "table-description2");
			assertEquals(t.getUtype(), "table-utype2");
			assertEquals(t.getType(), "table-type2");
			assertEquals(t.getColumnList().size(), 2);
			c = (Column) t.getColumnList().get(0);
			assertEquals(c.getName(), "column-name3");
			assertEquals(c.getDescription(), "column-description3");
			assertEquals(c.getUnit(), "column-unit3");
			assertEquals(c.getUcd(), "column-ucd3");
			assertEquals(c.getUtype(), "column-utype3");
			assertEquals(c.getDataType().getArraysize(), "3");
			assertEquals(c.getDataType().getDelim(), "column-delim3");
			assertEquals(c.getDataType().getExtendedSchema(), "column-extendedSchema3");
			assertEquals(c.getDataType().getExtendedType(), "column-extendedType3");
			assertEquals(c.getDataType().getValue(), "column-value3");
			assertEquals(c.getDataType().getSize(), new BigInteger(String.valueOf(3)));
			c = (Column) t.getColumnList().get(1);
			assertEquals(c.getName(), "column-name4");
			assertEquals(c.getDescription(), "column-description4");
			assertEquals(c.getUnit(), "column-unit4");
			assertEquals(c.getUcd(), "column-ucd4");
			assertEquals(c.getUtype(), "column-utype4");
			assertEquals(c.getDataType().getArraysize(), "4");
			assertEquals(c.getDataType().getDelim(), "column-delim4");
			assertEquals(c.getDataType().getExtendedSchema(), "column-extendedSchema4");
			assertEquals(c.getDataType().getExtendedType(), "column-extendedType4");
			assertEquals(c.getDataType().getValue(), "column-value4");
			assertEquals(c.getDataType().getSize(), new BigInteger(String.valueOf(4)));

			//正常系(schema2個)
			creFile(fileName, getData4());
			// getData4 has no leading processing instruction, so this case also checks that a file
			// starting directly at the root element is accepted.
			ts = Tableset.load(new File(fileName));
			delFile(fileName);
			tslist = ts.getSchema();
			assertEquals(tslist.size(), 2);
			tsc = tslist.get(0);
			assertEquals(tsc.getName(), "schema-name1");
			assertEquals(tsc.getTitle(), "schema-title1");
			assertEquals(tsc.getDescription(), "schema-description1");
			assertEquals(tsc.getUtype(), "schema-utype1");
			assertEquals(tsc.getTableList().size(), 1);
			t = (Table) tsc.getTableList().get(0);
			assertEquals(t.getName(), "table-name1");
			assertEquals(t.getTitle(), "table-title1");
			assertEquals(t.getDescription(), "table-description1");
			assertEquals(t.getUtype(), "table-utype1");
			assertEquals(t.getType(), "table-type1");
			assertEquals(t.getColumnList().size(), 1);
			c = (Column) t.getColumnList().get(0);
			assertEquals(c.getName(), "column-name1");
			assertEquals(c.getDescription(), "column-description1");
			assertEquals(c.getUnit(), "column-unit1");
			assertEquals(c.getUcd(), "column-ucd1");
			assertEquals(c.getUtype(), "column-utype1");
			assertEquals(c.getDataType().getArraysize(), "1");
			assertEquals(c.getDataType().getDelim(), "column-delim1");
			assertEquals(c.getDataType().getExtendedSchema(), "column-extendedSchema1");
			assertEquals(c.getDataType().getExtendedType(), "column-extendedType1");
			assertEquals(c.getDataType().getValue(), "column-value1");
			assertEquals(c.getDataType().getSize(), new BigInteger(String.valueOf(1)));
			tsc = tslist.get(1);
			assertEquals(tsc.getName(), "schema-name2");
			assertEquals(tsc.getTitle(), "schema-title2");
			assertEquals(tsc.getDescription(), "schema-description2");
			assertEquals(tsc.getUtype(), "schema-utype2");
			assertEquals(tsc.getTableList().size(), 1);
			t = (Table) tsc.getTableList().get(0);
			assertEquals(t.getName(), "table-name2");
			assertEquals(t.getTitle(), "table-title2");
			assertEquals(t.getDescription(), "table-description2");
			assertEquals(t.getUtype(), "table-utype2");
			assertEquals(t.getType(), "table-type2");
			assertEquals(t.getColumnList().size(), 1);
			c = (Column) t.getColumnList().get(0);
			assertEquals(c.getName(), "column-name2");
			assertEquals(c.getDescription(), "column-description2");
			assertEquals(c.getUnit(), "column-unit2");
			assertEquals(c.getUcd(), "column-ucd2");
			assertEquals(c.getUtype(), "column-utype2");
			assertEquals(c.getDataType().getArraysize(), "2");
			assertEquals(c.getDataType().getDelim(), "column-delim2");
			assertEquals(c.getDataType().getExtendedSchema(), "column-extendedSchema2");
			assertEquals(c.getDataType().getExtendedType(), "column-extendedType2");
			assertEquals(c.getDataType().getValue(), "column-value2");
			assertEquals(c.getDataType().getSize(), new BigInteger(String.valueOf(2)));

			//正常系(column20個)
			creFile(fileName, getData5());
			// All twenty columns must survive the file route in document order; the size assertion
			// of 20 runs first and keeps the loop's get(ii) within bounds.
			ts = Tableset.load(new File(fileName));
			delFile(fileName);
			tslist = ts.getSchema();
			assertEquals(tslist.size(), 1);
			tsc = tslist.get(0);
			assertEquals(tsc.getName(), "schema-name");
			assertEquals(tsc.getTitle(), "schema-title");
			assertEquals(tsc.getDescription(), "schema-description");
			assertEquals(tsc.getUtype(), "schema-utype");
			assertEquals(tsc.getTableList().size(), 1);
			t = (Table) tsc.getTableList().get(0);
			assertEquals(t.getName(), "table-name");
			assertEquals(t.getTitle(), "table-title");
			assertEquals(t.getDescription(), "table-description");
			assertEquals(t.getUtype(), "table-utype");
			assertEquals(t.getType(), "table-type");
			assertEquals(t.getColumnList().size(), 20);
			for (int ii=0; ii<20; ii++) {
				c = (Column) t.getColumnList().get(ii);
				assertEquals(c.getName(), "column-name" + String.valueOf(ii+1));
				assertEquals(c.getDescription(), "column-description");
				assertEquals(c.getUnit(), "column-unit");
				assertEquals(c.getUcd(), "column-ucd");
				assertEquals(c.getUtype(), "column-utype");
				assertEquals(c.getDataType().getArraysize(), String.valueOf(1));
				assertEquals(c.getDataType().getDelim(), "column-delim");
				assertEquals(c.getDataType().getExtendedSchema(), "column-extendedSchema");
				assertEquals(c.getDataType().getExtendedType(), "column-extendedType");
				assertEquals(c.getDataType().getValue(), "column-value");
				assertEquals(c.getDataType().getSize(), new BigInteger(String.valueOf(1)));
			}

			//正常系(table0:column0)
			creFile(fileName, getData6());
			// A table with no columns, read from a file, must still give a present table with an
			// empty column list.
			ts = Tableset.load(new File(fileName));
			delFile(fileName);
			tslist = ts.getSchema();
			assertEquals(tslist.size(), 1);
			tsc = tslist.get(0);
			assertEquals(tsc.getName(), "schema-name");
			assertEquals(tsc.getTitle(), "schema-title");
			assertEquals(tsc.getDescription(), "schema-description");
			assertEquals(tsc.getUtype(), "schema-utype");
			assertEquals(tsc.getTableList().size(), 1);
			t = (Table) tsc.getTableList().get(0);
			assertEquals(t.getName(), "table-name");
			assertEquals(t.getTitle(), "table-title");
			assertEquals(t.getDescription(), "table-description");
			assertEquals(t.getUtype(), "table-utype");
			assertEquals(t.getType(), "table-type");
			// Zero columns again means an empty list rather than null, because size() is called on
			// the result.
			assertEquals(t.getColumnList().size(), 0);

			//正常系(schema:table0)
			creFile(fileName, getData7());
			// A schema without tables, read from a file, must give an empty table list.
			ts = Tableset.load(new File(fileName));
			delFile(fileName);
			tslist = ts.getSchema();
			assertEquals(tslist.size(), 1);
			tsc = tslist.get(0);
			assertEquals(tsc.getName(), "schema-name");
			assertEquals(tsc.getTitle(), "schema-title");
			assertEquals(tsc.getDescription(), "schema-description");
			assertEquals(tsc.getUtype(), "schema-utype");
			assertEquals(tsc.getTableList().size(), 0);

			//正常系(table:0)
			creFile(fileName, getData8());
			// A root without schema elements, read from a file, must give an empty schema list.
			ts = Tableset.load(new File(fileName));
			delFile(fileName);
			tslist = ts.getSchema();
			assertEquals(tslist.size(), 0);

		} catch (Exception e) {
			// Any exception from creFile, load or the getters ends up here. The trace is printed,
			// and fail() ends the method, so the rejection cases below do not run after a normal
			// case fails.
			e.printStackTrace();
			fail();
		}
		
		// The cast selects load(File). A null File must be rejected with the same
		// IllegalArgumentException as a null String.
		try {
			//異常系(null)
			Tableset.load((File)null);
			// Reached only if load(null) returned a result, which makes the test fail.
			fail();
		} catch (IllegalArgumentException e) {
			//例外発生（成功）
			assertTrue(true);
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}
		
		// This assumes that no file named unknown exists in the working directory. A missing file
		// must be reported as IllegalArgumentException; an I/O exception such as
		// FileNotFoundException would fall into the catch (Exception e) branch and fail the test.
		try {
			//異常系(存在しないファイル)
			File unknown = new File("unknown");
			Tableset.load(unknown);
			// Returning normally for a path that does not exist counts as a failure.
			fail();
		} catch (IllegalArgumentException e) {
			//例外発生（成功）
			assertTrue(true);
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}

		// fileName is set to test.txt again inside the try, so the finally block deletes the same
		// path that creFile writes. Because the delete is in finally, it runs whether the case
		// passes, fails or throws.
		try {
			//異常系(不正文字列)
			fileName = "test.txt";
			// Three letters that are not XML at all; the file route must reject them with
			// InvalidFormatException, just as load("test") does in testLoadString.
			creFile(fileName, "xxx");
			Tableset.load(new File(fileName));
			fail();
		} catch (InvalidFormatException e) {
			//例外発生（成功）
			assertTrue(true);
		} catch (Exception e) {
			e.printStackTrace();
			// A different exception type, or load returning normally through the fail() above,
			// fails the test, but the finally block still removes test.txt first.
			fail();
		} finally {
			//途中でcontinue等抜けた場合も、ファイルが消されること
			delFile(fileName);
		}
		
		// This case reuses test.txt and is cleaned up in the same way, by delFile in the finally
		// block.
		try {
			//異常系(不正フォーマット)
			fileName = "test.txt";
			// The start tag is xml but the end tag is xxxxml, so the document is not well-formed
			// and has to be reported as InvalidFormatException rather than parsed.
			creFile(fileName, "<xml>xxxx</xxxxml>");
			Tableset.load(new File(fileName));
			fail();
		} catch (InvalidFormatException e) {
			//例外発生（成功）
			assertTrue(true);
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		} finally {
			//途中でcontinue等抜けた場合も、ファイルが消されること
			delFile(fileName);
		}
	}
	
	/**
	 * Tableset.getVersion is checked on three inputs in separate try blocks. The VOSITables
	 * namespace string ending in v1.0 must yield "1.0", while a string without a version and null
	 * must both yield null instead of throwing.
	 */
	public void testGetVersion() {
		try {
			String data = "http://www.ivoa.net/xml/VOSITables/v1.0";
			// getVersion is static and needs no loaded Tableset; the input here is the same
			// namespace string that the fixtures bind to the vosi prefix.
			assertEquals(Tableset.getVersion(data), "1.0");
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}
		try {
			String data = "xxxx";
			// An unrecognised string must produce null. An exception would be caught below and
			// turned into fail().
			assertNull(Tableset.getVersion(data));
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}
		try {
			// null input must also return null. If getVersion threw NullPointerException here, the
			// catch would print it and fail the test.
			assertNull(Tableset.getVersion(null));
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}
	}
	
	/**
	 * creFile writes data to fileName with commons-io FileUtils.writeStringToFile in the euc-jp
	 * charset, replacing any existing content. Any exception is turned into a test failure, so
	 * callers need no handling of their own. Because fail() throws, a failed write stops the
	 * calling test before load runs.
	 */
	private void creFile(String fileName, String data) {
		try {
			// The three-argument form takes the charset as a name String; a name the platform does
			// not support would throw here and end in fail().
			FileUtils.writeStringToFile(new File(fileName), data, "euc-jp");
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}
	}
	
	/**
	 * delFile returns what File.delete reports, which is true only if the file existed and was
	 * removed. File.delete signals failure by returning false rather than by throwing, so the
	 * catch here sees only runtime exceptions such as SecurityException.
	 */
	private boolean delFile(String fileName) {
		// The initial false is never returned through the catch path, because fail() there throws.
		// A false result therefore always comes from File.delete itself, for example when test.txt
		// was already gone.
		boolean is = false;
		try {
			is = new File(fileName).delete();
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}
		// The finally blocks in testLoadFile call this even when the file was never written, in
		// which case the result is false.
		return is;
	}
	
	/**
	 * The fixture is one concatenated string without newlines, so the leading spaces in each piece
	 * become whitespace text between elements. It starts with an xml-stylesheet processing
	 * instruction and no XML declaration, declares the vosi, xsi and vs prefixes on the root, and
	 * gives dataType the xsi:type vs:TAPType. Each value repeats its own field name behind a
	 * schema-, table- or column- prefix, so a value landing in the wrong field shows up as a
	 * mismatch.
	 */
	private String getData1() {
		String data = 
			"<?xml-stylesheet href='/static/xsl/vosi.xsl' type='text/xsl'?>" +
			"<vosi:tableset " +
	    		" xmlns:vosi=\"http://www.ivoa.net/xml/VOSITables/v1.0\" " +
	    		" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
	    		" xmlns:vs=\"http://www.ivoa.net/xml/VODataService/v1.1\">" + 
			        "  <schema>" +
			        "    <name>schema-name</name>" + 
			        "    <title>schema-title</title>" + 
			        "    <description>schema-description</description>" +
			        "    <utype>schema-utype</utype>" + 
			        
			        "    <table type=\"table-type\">" +
			        "      <name>table-name</name>" + 
			        "      <title>table-title</title>" + 
			        "      <description>table-description</description>" +
			        "      <utype>table-utype</utype>" + 
			        
			        "      <column>" +
			        "        <name>column-name</name>" + 
			        "        <description>column-description</description>" +
			        "        <unit>column-unit</unit>" + 
			        "        <ucd>column-ucd</ucd>" + 
			        "        <utype>column-utype</utype>" +
                    "        <dataType arraysize=\"1\" delim=\"column-delim\" extendedType=\"column-extendedType\" extendedSchema=\"column-extendedSchema\" size=\"2\" xsi:type=\"vs:TAPType\">column-value</dataType>" +
			        "      </column>" +
			        
			        "    </table>" + 
			        
			        "  </schema>" + 
			        "</vosi:tableset>";
		return data;
	}
	
	/**
	 * Same wrapper as getData1 but with two columns whose values carry the suffixes 1 and 2.
	 * arraysize and size are 1 for the first column and 2 for the second, so swapped or merged
	 * columns are caught by the numeric checks as well as by the names.
	 */
	private String getData2() {
		String data = 
			"<?xml-stylesheet href='/static/xsl/vosi.xsl' type='text/xsl'?>" +
			"<vosi:tableset " +
	    		" xmlns:vosi=\"http://www.ivoa.net/xml/VOSITables/v1.0\" " +
	    		" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
	    		" xmlns:vs=\"http://www.ivoa.net/xml/VODataService/v1.1\">" + 
			        "  <schema>" +
			        "    <name>schema-name</name>" + 
			        "    <title>schema-title</title>" + 
			        "    <description>schema-description</description>" +
			        "    <utype>schema-utype</utype>" + 
			        
			        "    <table type=\"table-type\">" +
			        "      <name>table-name</name>" + 
			        "      <title>table-title</title>" + 
			        "      <description>table-description</description>" +
			        "      <utype>table-utype</utype>" + 
			        
			        "      <column>" +
			        "        <name>column-name1</name>" + 
			        "        <description>column-description1</description>" +
			        "        <unit>column-unit1</unit>" + 
			        "        <ucd>column-ucd1</ucd>" + 
			        "        <utype>column-utype1</utype>" +
                    "        <dataType arraysize=\"1\" delim=\"column-delim1\" extendedType=\"column-extendedType1\" extendedSchema=\"column-extendedSchema1\" size=\"1\" xsi:type=\"vs:TAPType\">column-value1</dataType>" +
			        "      </column>" +

			        "      <column>" +
			        "        <name>column-name2</name>" + 
			        "        <description>column-description2</description>" +
			        "        <unit>column-unit2</unit>" + 
			        "        <ucd>column-ucd2</ucd>" + 
			        "        <utype>column-utype2</utype>" +
                    "        <dataType arraysize=\"2\" delim=\"column-delim2\" extendedType=\"column-extendedType2\" extendedSchema=\"column-extendedSchema2\" size=\"2\" xsi:type=\"vs:TAPType\">column-value2</dataType>" +
			        "      </column>" +

			        "    </table>" + 
			        
			        "  </schema>" + 
			        "</vosi:tableset>";
		return data;
	}
	
	/**
	 * Two tables under one schema. The table values carry the suffixes 1 and 2, and the columns
	 * are numbered 1 to 4 across the document, with arraysize and size equal to the column number;
	 * for example column-name3 has arraysize "3" and size 3.
	 */
	private String getData3() {
		String data = 
			"<?xml-stylesheet href='/static/xsl/vosi.xsl' type='text/xsl'?>" +
			"<vosi:tableset " +
	    		" xmlns:vosi=\"http://www.ivoa.net/xml/VOSITables/v1.0\" " +
	    		" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
	    		" xmlns:vs=\"http://www.ivoa.net/xml/VODataService/v1.1\">" + 
			        "  <schema>" +
			        "    <name>schema-name</name>" + 
			        "    <title>schema-title</title>" + 
			        "    <description>schema-description</description>" +
			        "    <utype>schema-utype</utype>" + 
			        
			        "    <table type=\"table-type1\">" +
			        "      <name>table-name1</name>" + 
			        "      <title>table-title1</title>" + 
			        "      <description>table-description1</description>" +
			        "      <utype>table-utype1</utype>" + 
			        
			        "      <column>" +
			        "        <name>column-name1</name>" + 
			        "        <description>column-description1</description>" +
			        "        <unit>column-unit1</unit>" + 
			        "        <ucd>column-ucd1</ucd>" + 
			        "        <utype>column-utype1</utype>" +
                    "        <dataType arraysize=\"1\" delim=\"column-delim1\" extendedType=\"column-extendedType1\" extendedSchema=\"column-extendedSchema1\" size=\"1\" xsi:type=\"vs:TAPType\">column-value1</dataType>" +
			        "      </column>" +

			        "      <column>" +
			        "        <name>column-name2</name>" + 
			        "        <description>column-description2</description>" +
			        "        <unit>column-unit2</unit>" + 
			        "        <ucd>column-ucd2</ucd>" + 
			        "        <utype>column-utype2</utype>" +
                    "        <dataType arraysize=\"2\" delim=\"column-delim2\" extendedType=\"column-extendedType2\" extendedSchema=\"column-extendedSchema2\" size=\"2\" xsi:type=\"vs:TAPType\">column-value2</dataType>" +
			        "      </column>" +

			        "    </table>" + 
			        
			        "    <table type=\"table-type2\">" +
			        "      <name>table-name2</name>" + 
			        "      <title>table-title2</title>" + 
			        "      <description>table-description2</description>" +
			        "      <utype>table-utype2</utype>" + 
			        
			        "      <column>" +
			        "        <name>column-name3</name>" + 
			        "        <description>column-description3</description>" +
			        "        <unit>column-unit3</unit>" + 
			        "        <ucd>column-ucd3</ucd>" + 
			        "        <utype>column-utype3</utype>" +
                    "        <dataType arraysize=\"3\" delim=\"column-delim3\" extendedType=\"column-extendedType3\" extendedSchema=\"column-extendedSchema3\" size=\"3\" xsi:type=\"vs:TAPType\">column-value3</dataType>" +
			        "      </column>" +

			        "      <column>" +
			        "        <name>column-name4</name>" + 
			        "        <description>column-description4</description>" +
			        "        <unit>column-unit4</unit>" + 
			        "        <ucd>column-ucd4</ucd>" + 
			        "        <utype>column-utype4</utype>" +
                    "        <dataType arraysize=\"4\" delim=\"column-delim4\" extendedType=\"column-extendedType4\" extendedSchema=\"column-extendedSchema4\" size=\"4\" xsi:type=\"vs:TAPType\">column-value4</dataType>" +
			        "      </column>" +

			        "    </table>" + 
			        
			        "  </schema>" + 
			        "</vosi:tableset>";
		return data;
	}

	/**
	 * Two complete schema elements follow each other under the root, each with one table and one
	 * column, and every value inside the second schema ends in 2. There is no xml-stylesheet
	 * instruction before the root.
	 */
	private String getData4() {
		String data = 
			"<vosi:tableset " +
	    		" xmlns:vosi=\"http://www.ivoa.net/xml/VOSITables/v1.0\" " +
	    		" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
	    		" xmlns:vs=\"http://www.ivoa.net/xml/VODataService/v1.1\">" + 
			        "  <schema>" +
			        "    <name>schema-name1</name>" + 
			        "    <title>schema-title1</title>" + 
			        "    <description>schema-description1</description>" +
			        "    <utype>schema-utype1</utype>" + 
			        
			        "    <table type=\"table-type1\">" +
			        "      <name>table-name1</name>" + 
			        "      <title>table-title1</title>" + 
			        "      <description>table-description1</description>" +
			        "      <utype>table-utype1</utype>" + 
			        
			        "      <column>" +
			        "        <name>column-name1</name>" + 
			        "        <description>column-description1</description>" +
			        "        <unit>column-unit1</unit>" + 
			        "        <ucd>column-ucd1</ucd>" + 
			        "        <utype>column-utype1</utype>" +
                    "        <dataType arraysize=\"1\" delim=\"column-delim1\" extendedType=\"column-extendedType1\" extendedSchema=\"column-extendedSchema1\" size=\"1\" xsi:type=\"vs:TAPType\">column-value1</dataType>" +
			        "      </column>" +

			        "    </table>" + 
			        
			        "  </schema>" + 
			        
			        "  <schema>" +
			        "    <name>schema-name2</name>" + 
			        "    <title>schema-title2</title>" + 
			        "    <description>schema-description2</description>" +
			        "    <utype>schema-utype2</utype>" + 
			        
			        "    <table type=\"table-type2\">" +
			        "      <name>table-name2</name>" + 
			        "      <title>table-title2</title>" + 
			        "      <description>table-description2</description>" +
			        "      <utype>table-utype2</utype>" + 
			        
			        "      <column>" +
			        "        <name>column-name2</name>" + 
			        "        <description>column-description2</description>" +
			        "        <unit>column-unit2</unit>" + 
			        "        <ucd>column-ucd2</ucd>" + 
			        "        <utype>column-utype2</utype>" +
                    "        <dataType arraysize=\"2\" delim=\"column-delim2\" extendedType=\"column-extendedType2\" extendedSchema=\"column-extendedSchema2\" size=\"2\" xsi:type=\"vs:TAPType\">column-value2</dataType>" +
			        "      </column>" +

			        "    </table>" + 
			        
			        "  </schema>" + 
			        "</vosi:tableset>";
		return data;
	}

	/**
	 * The wrapper and the schema and table values match getData1. The table holds twenty column
	 * elements that are identical except for the name suffixes 1 to 20, and each has arraysize and
	 * size 1.
	 */
	private String getData5() {
		String data = "<?xml-stylesheet href='/static/xsl/vosi.xsl' type='text/xsl'?>" +"<vosi:tableset " +
	    		" xmlns:vosi=\"http://www.ivoa.net/xml/VOSITables/v1.0\" " +
	    		" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
	    		" xmlns:vs=\"http://www.ivoa.net/xml/VODataService/v1.1\">" + 
			        "  <schema>" +
			        "    <name>schema-name</name>" + 
			        "    <title>schema-title</title>" + 
			        "    <description>schema-description</description>" +
			        "    <utype>schema-utype</utype>" + 
			        
			        "    <table type=\"table-type\">" +
			        "      <name>table-name</name>" + 
			        "      <title>table-title</title>" + 
			        "      <description>table-description</description>" +
			        "      <utype>table-utype</utype>" + 
			        
			        "      <column>" +
			        "        <name>column-name1</name>" + 
			        "        <description>column-description</description>" +
			        "        <unit>column-unit</unit>" + 
			        "        <ucd>column-ucd</ucd>" + 
			        "        <utype>column-utype</utype>" +
                    "        <dataType arraysize=\"1\" delim=\"column-delim\" extendedType=\"column-extendedType\" extendedSchema=\"column-extendedSchema\" size=\"1\" xsi:type=\"vs:TAPType\">column-value</dataType>" +
			        "      </column>" +

			        "      <column>" +
			        "        <name>column-name2</name>" + 
			        "        <description>column-description</description>" +
			        "        <unit>column-unit</unit>" + 
			        "        <ucd>column-ucd</ucd>" + 
			        "        <utype>column-utype</utype>" +
                    "        <dataType arraysize=\"1\" delim=\"column-delim\" extendedType=\"column-extendedType\" extendedSchema=\"column-extendedSchema\" size=\"1\" xsi:type=\"vs:TAPType\">column-value</dataType>" +
			        "      </column>" +

			        "      <column>" +
			        "        <name>column-name3</name>" + 
			        "        <description>column-description</description>" +
			        "        <unit>column-unit</unit>" + 
			        "        <ucd>column-ucd</ucd>" + 
			        "        <utype>column-utype</utype>" +
                    "        <dataType arraysize=\"1\" delim=\"column-delim\" extendedType=\"column-extendedType\" extendedSchema=\"column-extendedSchema\" size=\"1\" xsi:type=\"vs:TAPType\">column-value</dataType>" +
			        "      </column>" +

			        "      <column>" +
			        "        <name>column-name4</name>" + 
			        "        <description>column-description</description>" +
			        "        <unit>column-unit</unit>" + 
			        "        <ucd>column-ucd</ucd>" + 
			        "        <utype>column-utype</utype>" +
                    "        <dataType arraysize=\"1\" delim=\"column-delim\" extendedType=\"column-extendedType\" extendedSchema=\"column-extendedSchema\" size=\"1\" xsi:type=\"vs:TAPType\">column-value</dataType>" +
			        "      </column>" +

			        "      <column>" +
			        "        <name>column-name5</name>" + 
			        "        <description>column-description</description>" +
			        "        <unit>column-unit</unit>" + 
			        "        <ucd>column-ucd</ucd>" + 
			        "        <utype>column-utype</utype>" +
                    "        <dataType arraysize=\"1\" delim=\"column-delim\" extendedType=\"column-extendedType\" extendedSchema=\"column-extendedSchema\" size=\"1\" xsi:type=\"vs:TAPType\">column-value</dataType>" +
			        "      </column>" +

			        "      <column>" +
			        "        <name>column-name6</name>" + 
			        "        <description>column-description</description>" +
			        "        <unit>column-unit</unit>" + 
			        "        <ucd>column-ucd</ucd>" + 
			        "        <utype>column-utype</utype>" +
                    "        <dataType arraysize=\"1\" delim=\"column-delim\" extendedType=\"column-extendedType\" extendedSchema=\"column-extendedSchema\" size=\"1\" xsi:type=\"vs:TAPType\">column-value</dataType>" +
			        "      </column>" +

			        "      <column>" +
			        "        <name>column-name7</name>" + 
			        "        <description>column-description</description>" +
			        "        <unit>column-unit</unit>" + 
			        "        <ucd>column-ucd</ucd>" + 
			        "        <utype>column-utype</utype>" +
                    "        <dataType arraysize=\"1\" delim=\"column-delim\" extendedType=\"column-extendedType\" extendedSchema=\"column-extendedSchema\" size=\"1\" xsi:type=\"vs:TAPType\">column-value</dataType>" +
			        "      </column>" +

			        "      <column>" +
			        "        <name>column-name8</name>" + 
			        "        <description>column-description</description>" +
			        "        <unit>column-unit</unit>" + 
			        "        <ucd>column-ucd</ucd>" + 
			        "        <utype>column-utype</utype>" +
                    "        <dataType arraysize=\"1\" delim=\"column-delim\" extendedType=\"column-extendedType\" extendedSchema=\"column-extendedSchema\" size=\"1\" xsi:type=\"vs:TAPType\">column-value</dataType>" +
			        "      </column>" +

			        "      <column>" +
			        "        <name>column-name9</name>" + 
			        "        <description>column-description</description>" +
			        "        <unit>column-unit</unit>" + 
			        "        <ucd>column-ucd</ucd>" + 
			        "        <utype>column-utype</utype>" +
                    "        <dataType arraysize=\"1\" delim=\"column-delim\" extendedType=\"column-extendedType\" extendedSchema=\"column-extendedSchema\" size=\"1\" xsi:type=\"vs:TAPType\">column-value</dataType>" +
			        "      </column>" +

			        "      <column>" +
			        "        <name>column-name10</name>" + 
			        "        <description>column-description</description>" +
			        "        <unit>column-unit</unit>" + 
			        "        <ucd>column-ucd</ucd>" + 
			        "        <utype>column-utype</utype>" +
                    "        <dataType arraysize=\"1\" delim=\"column-delim\" extendedType=\"column-extendedType\" extendedSchema=\"column-extendedSchema\" size=\"1\" xsi:type=\"vs:TAPType\">column-value</dataType>" +
			        "      </column>" +

			        "      <column>" +
			        "        <name>column-name11</name>" + 
			        "        <description>column-description</description>" +
			        "        <unit>column-unit</unit>" + 
			        "        <ucd>column-ucd</ucd>" + 
			        "        <utype>column-utype</utype>" +
                    "        <dataType arraysize=\"1\" delim=\"column-delim\" extendedType=\"column-extendedType\" extendedSchema=\"column-extendedSchema\" size=\"1\" xsi:type=\"vs:TAPType\">column-value</dataType>" +
			        "      </column>" +

			        "      <column>" +
			        "        <name>column-name12</name>" + 
			        "        <description>column-description</description>" +
			        "        <unit>column-unit</unit>" + 
			        "        <ucd>column-ucd</ucd>" + 
			        "        <utype>column-utype</utype>" +
                    "        <dataType arraysize=\"1\" delim=\"column-delim\" extendedType=\"column-extendedType\" extendedSchema=\"column-extendedSchema\" size=\"1\" xsi:type=\"vs:TAPType\">column-value</dataType>" +
			        "      </column>" +

			        "      <column>" +
			        "        <name>column-name13</name>" + 
			        "        <description>column-description</description>" +
			        "        <unit>column-unit</unit>" + 
			        "        <ucd>column-ucd</ucd>" + 
			        "        <utype>column-utype</utype>" +
                    "        <dataType arraysize=\"1\" delim=\"column-delim\" extendedType=\"column-extendedType\" extendedSchema=\"column-extendedSchema\" size=\"1\" xsi:type=\"vs:TAPType\">column-value</dataType>" +
			        "      </column>" +

			        "      <column>" +
			        "        <name>column-name14</name>" + 
			        "        <description>column-description</description>" +
			        "        <unit>column-unit</unit>" + 
			        "        <ucd>column-ucd</ucd>" + 
			        "        <utype>column-utype</utype>" +
                    "        <dataType arraysize=\"1\" delim=\"column-delim\" extendedType=\"column-extendedType\" extendedSchema=\"column-extendedSchema\" size=\"1\" xsi:type=\"vs:TAPType\">column-value</dataType>" +
			        "      </column>" +

			        "      <column>" +
			        "        <name>column-name15</name>" + 
			        "        <description>column-description</description>" +
			        "        <unit>column-unit</unit>" + 
			        "        <ucd>column-ucd</ucd>" + 
			        "        <utype>column-utype</utype>" +
                    "        <dataType arraysize=\"1\" delim=\"column-delim\" extendedType=\"column-extendedType\" extendedSchema=\"column-extendedSchema\" size=\"1\" xsi:type=\"vs:TAPType\">column-value</dataType>" +
			        "      </column>" +

			        "      <column>" +
			        "        <name>column-name16</name>" + 
			        "        <description>column-description</description>" +
			        "        <unit>column-unit</unit>" + 
			        "        <ucd>column-ucd</ucd>" + 
			        "        <utype>column-utype</utype>" +
                    "        <dataType arraysize=\"1\" delim=\"column-delim\" extendedType=\"column-extendedType\" extendedSchema=\"column-extendedSchema\" size=\"1\" xsi:type=\"vs:TAPType\">column-value</dataType>" +
			        "      </column>" +

			        "      <column>" +
			        "        <name>column-name17</name>" + 
			        "        <description>column-description</description>" +
			        "        <unit>column-unit</unit>" + 
			        "        <ucd>column-ucd</ucd>" + 
			        "        <utype>column-utype</utype>" +
                    "        <dataType arraysize=\"1\" delim=\"column-delim\" extendedType=\"column-extendedType\" extendedSchema=\"column-extendedSchema\" size=\"1\" xsi:type=\"vs:TAPType\">column-value</dataType>" +
			        "      </column>" +

			        "      <column>" +
			        "        <name>column-name18</name>" + 
			        "        <description>column-description</description>" +
			        "        <unit>column-unit</unit>" + 
			        "        <ucd>column-ucd</ucd>" + 
			        "        <utype>column-utype</utype>" +
                    "        <dataType arraysize=\"1\" delim=\"column-delim\" extendedType=\"column-extendedType\" extendedSchema=\"column-extendedSchema\" size=\"1\" xsi:type=\"vs:TAPType\">column-value</dataType>" +
			        "      </column>" +

			        "      <column>" +
			        "        <name>column-name19</name>" + 
			        "        <description>column-description</description>" +
			        "        <unit>column-unit</unit>" + 
			        "        <ucd>column-ucd</ucd>" + 
			        "        <utype>column-utype</utype>" +
                    "        <dataType arraysize=\"1\" delim=\"column-delim\" extendedType=\"column-extendedType\" extendedSchema=\"column-extendedSchema\" size=\"1\" xsi:type=\"vs:TAPType\">column-value</dataType>" +
			        "      </column>" +

			        "      <column>" +
			        "        <name>column-name20</name>" + 
			        "        <description>column-description</description>" +
			        "        <unit>column-unit</unit>" + 
			        "        <ucd>column-ucd</ucd>" + 
			        "        <utype>column-utype</utype>" +
                    "        <dataType arraysize=\"1\" delim=\"column-delim\" extendedType=\"column-extendedType\" extendedSchema=\"column-extendedSchema\" size=\"1\" xsi:type=\"vs:TAPType\">column-value</dataType>" +
			        "      </column>" +

			        "    </table>" + 
			        
			        "  </schema>" + 
			        "</vosi:tableset>";
		return data;
	}
	
	/**
	 * Same schema and table as getData1, but the table element closes right after its utype, with
	 * no column elements inside it.
	 */
	private String getData6() {
		String data = 
			"<?xml-stylesheet href='/static/xsl/vosi.xsl' type='text/xsl'?>" +
			"<vosi:tableset " +
	    		" xmlns:vosi=\"http://www.ivoa.net/xml/VOSITables/v1.0\" " +
	    		" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
	    		" xmlns:vs=\"http://www.ivoa.net/xml/VODataService/v1.1\">" + 
			        "  <schema>" +
			        "    <name>schema-name</name>" + 
			        "    <title>schema-title</title>" + 
			        "    <description>schema-description</description>" +
			        "    <utype>schema-utype</utype>" + 
			        
			        "    <table type=\"table-type\">" +
			        "      <name>table-name</name>" + 
			        "      <title>table-title</title>" + 
			        "      <description>table-description</description>" +
			        "      <utype>table-utype</utype>" + 
			        				        
			        "    </table>" + 
			        
			        "  </schema>" + 
			        "</vosi:tableset>";
		return data;
	}
	
	/**
	 * The schema element keeps its name, title, description and utype but contains no table
	 * element.
	 */
	private String getData7() {
		String data = 
			"<?xml-stylesheet href='/static/xsl/vosi.xsl' type='text/xsl'?>" +
			"<vosi:tableset " +
	    		" xmlns:vosi=\"http://www.ivoa.net/xml/VOSITables/v1.0\" " +
	    		" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
	    		" xmlns:vs=\"http://www.ivoa.net/xml/VODataService/v1.1\">" + 
			        "  <schema>" +
			        "    <name>schema-name</name>" + 
			        "    <title>schema-title</title>" + 
			        "    <description>schema-description</description>" +
			        "    <utype>schema-utype</utype>" + 
			        			        
			        "  </schema>" + 
			        "</vosi:tableset>";
		return data;
	}
	
	/**
	 * The root element contains no schema element, so a parse of this text has no schemas to
	 * report.
	 */
	private String getData8() {
		String data = 
			"<?xml-stylesheet href='/static/xsl/vosi.xsl' type='text/xsl'?>" +
			"<vosi:tableset " +
	    		" xmlns:vosi=\"http://www.ivoa.net/xml/VOSITables/v1.0\" " +
	    		" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
	    		" xmlns:vs=\"http://www.ivoa.net/xml/VODataService/v1.1\">" + 
		        "  xmlns:vs=\"http://www.ivoa.net/xml/VODataService/v1.1\">" + 
			        
			        "</vosi:tableset>";
		return data;
	}
	
	/**
	 * The root is named tableset1, has no vosi prefix, and carries xsi:schemaLocation and xsi:type
	 * attributes. The schema holds name2 and title2 in place of name and title. The document ends
	 * with an unterminated end tag naming a different element than the root, so an XML parser
	 * rejects it as not well-formed before any field is read.
	 */
	private String getData9_invalid() {
		String data = 
			"<?xml-stylesheet href='/static/xsl/vosi.xsl' type='text/xsl'?>" +
			"<tableset1 " +
	    		"xmlns:vs=\"http://www.ivoa.net/xml/VODataService/v1.1\" " +
	    		"          xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
	    		"          xsi:schemaLocation=\"http://www.ivoa.net/xml/VODataService/v1.1 http://vo.ari.uni-heidelberg.de/docs/schemata/VODataService-v1.1.xsd\" " +
	    		"          xsi:type=\"vs:Tableset\"" +
	    		">" + 
			        "  <schema>" +
			        "    <name2>schema-name</name2>" + 
			        "    <title2>schema-title</title2>" + 
			        
			        "  </schema>" + 
			        
			        "</tableset";
		return data;
	}
}
