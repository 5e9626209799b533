/*
 * Exercises TablesetConverter, which turns the JAXB-bound data-service objects (Tableset,
 * TableSchema, Table, TableParam and the DataType family) into the resource-side vositables model.
 * Each test builds an input tree from the bottom up: data type, then parameters, then table,
 * schema and tableset. It converts the tree at one level and walks the result back down, checking
 * every copied field, the two extra QName attributes at each level, and the order of columns and
 * flags. Most tests end by converting null, which must give null. Several feed all-null fields to
 * pin the defaults: arraysize "1" and delim " ". No state is shared between test methods, and each
 * block makes its own converter.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.vositables.v1_0;

import java.math.BigInteger;
import java.util.Map;

import javax.xml.namespace.QName;

import jp.ac.calronor.jvo.infra.resource.vositables.Column;
import jp.ac.calronor.jvo.infra.resource.vositables.DataType;
import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.ForeignKey;
import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.TAPDataType;
import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.TAPType;
import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.Table;
import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.TableDataType;
import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.TableParam;
import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.TableSchema;
import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.VOTableType;

import junit.framework.TestCase;

/**
 * JUnit 3 style case: methods whose names start with test are found by reflection. Each try block
 * turns an unexpected exception into a printed stack trace plus fail(). Assertion failures are
 * errors, not Exceptions, so they pass through the catch and stop the method there, and later
 * blocks do not run.
 */
public class TablesetConverterTest extends TestCase {
	/**
	 * Converts a full tableset, schema, table, column and data type tree from the top. This checks
	 * that the Tableset overload carries every nested level through, not just its own fields.
	 */
	public void testConvertTableSet() {
		try {
			String arraysize = "1";
			String delim = "delim";
			String schema = "schema";
			String type = "type";
			String value = "value";
			// One VOTableType instance is later set as the data type of both parameters. That is
			// why the data-type assertions for column 0 and column 1 expect identical values.
			VOTableType d = new VOTableType();
			d.setArraysize(arraysize);
			d.setDelim(delim);
			d.setExtendedSchema(schema);
			d.setExtendedType(type);
			d.setValue(value);
			QName q1 = new QName("q1");
			String qValue1 = "qValue1";
			QName q2 = new QName("q2");
			String qValue2 = "qValue2";
			// getOtherAttributes hands back the object's own map, so putting into it is how extra
			// attributes are set. The same two keys, q1 and q2, are added at every level, so each
			// converted level must report a size of exactly 2.
			Map<QName, String> map = d.getOtherAttributes();
			map.put(q1, qValue1);
			map.put(q2, qValue2);
			String pDesc = "pdesc";
			String pName = "pname";
			// std is a Boolean object rather than a primitive. The null-field case in
			// testConvertTableParam relies on this to check that an unset std stays null after
			// conversion.
			Boolean pStd = Boolean.TRUE;
			String pUcd = "pucd";
			String pUnit = "punit";
			String pUtype = "putype";
			String flagValue1 = "f1";
			String flagValue2 = "f2";
			TableParam tp1 = new TableParam();
			tp1.setDataType(d);
			tp1.setDescription(pDesc);
			tp1.setName(pName);
			tp1.setStd(pStd);
			tp1.setUcd(pUcd);
			tp1.setUnit(pUnit);
			tp1.setUtype(pUtype);
			// Flags are appended through the list returned by getFlag, f1 first and f2 second, so
			// the converted flag list can be checked by index.
			tp1.getFlag().add(flagValue1);
			tp1.getFlag().add(flagValue2);
			Map<QName, String> mapTp = tp1.getOtherAttributes();
			mapTp.put(q1, qValue1);
			mapTp.put(q2, qValue2);
			String pDesc2 = "pdesc2";
			String pName2 = "pname2";
			Boolean pStd2 = Boolean.TRUE;
			String pUcd2 = "pucd2";
			String pUnit2 = "punit2";
			String pUtype2 = "putype2";
			String flagValue12 = "f12";
			String flagValue22 = "f22";
			// A second parameter with different values in every field lets the assertions prove
			// that column order is kept. Index 0 must carry the pdesc set and index 1 the pdesc2
			// set.
			TableParam tp2 = new TableParam();
			tp2.setDataType(d);
			tp2.setDescription(pDesc2);
			tp2.setName(pName2);
			tp2.setStd(pStd2);
			tp2.setUcd(pUcd2);
			tp2.setUnit(pUnit2);
			tp2.setUtype(pUtype2);
			tp2.getFlag().add(flagValue12);
			tp2.getFlag().add(flagValue22);
			Map<QName, String> mapTp2 = tp2.getOtherAttributes();
			mapTp2.put(q1, qValue1);
			mapTp2.put(q2, qValue2);
			String taDesc = "taDesc";
			String taName = "taName";
			String taTitle = "taTitle";
			String taType = "taType";
			String taUtype = "taUtype";
			// The table holds its parameters through getColumn. On the resource side they come
			// back as Column objects from getColumnList.
			Table ta = new Table();
			ta.setDescription(taDesc);
			ta.setName(taName);
			ta.setTitle(taTitle);
			ta.setType(taType);
			ta.setUtype(taUtype);
			ta.getColumn().add(tp1);
			ta.getColumn().add(tp2);
			Map<QName, String> mapTp3 = ta.getOtherAttributes();
			mapTp3.put(q1, qValue1);
			mapTp3.put(q2, qValue2);
			String tsDesc = "tsDesc";
			String tsName = "tsName";
			String tsTitle = "tsTitle";
			String tsUtype = "tsUtype";
			// The schema level has description, name, title and utype but no type field, unlike
			// the table level above.
			TableSchema ts = new TableSchema();
			ts.setDescription(tsDesc);
			ts.setName(tsName);
			ts.setTitle(tsTitle);
			ts.setUtype(tsUtype);
			Map<QName, String> mapTp4 = ts.getOtherAttributes();
			mapTp4.put(q1, qValue1);
			mapTp4.put(q2, qValue2);
			// Exactly one table is added, so the converted schema must report a table list of size
			// 1.
			ts.getTable().add(ta);
			// Unqualified Tableset is the JAXB class from this test's own package. The converter
			// returns the resource Tableset, which is why the result variable is written with its
			// fully qualified name.
			Tableset tset = new Tableset();
			Map<QName, String> mapTp5 = tset.getOtherAttributes();
			mapTp5.put(q1, qValue1);
			mapTp5.put(q2, qValue2);
			tset.getSchema().add(ts);
			TablesetConverter t = new TablesetConverter();
			// The static type of tset selects the Tableset overload of convert; the other
			// overloads in this file take the lower levels.
			jp.ac.calronor.jvo.infra.resource.vositables.Tableset tableSet = t.convert(tset);

			// Checks run from the top down: tableset attributes, then its single schema, that
			// schema's single table, and then both columns with their data types.
			assertEquals(tableSet.getOtherAttributes().size(), 2);
			assertEquals((String) tableSet.getOtherAttributes().get(q1),
					qValue1);
			assertEquals((String) tableSet.getOtherAttributes().get(q2),
					qValue2);

			assertEquals(tableSet.getSchema().size(), 1);
			jp.ac.calronor.jvo.infra.resource.vositables.TableSchema tableSchema = tableSet
					.getSchema().get(0);
			assertEquals(tableSchema.getDescription(), tsDesc);
			assertEquals(tableSchema.getName(), tsName);
			assertEquals(tableSchema.getTitle(), tsTitle);
			assertEquals(tableSchema.getUtype(), tsUtype);
			assertEquals(tableSchema.getOtherAttributes().size(), 2);
			assertEquals((String) tableSchema.getOtherAttributes().get(q1),
					qValue1);
			assertEquals((String) tableSchema.getOtherAttributes().get(q2),
					qValue2);

			// One table went in, so exactly one must come out, and get(0) is then that table.
			assertEquals(tableSchema.getTableList().size(), 1);
			jp.ac.calronor.jvo.infra.resource.vositables.Table table = tableSchema
					.getTableList().get(0);
			assertEquals(table.getDescription(), taDesc);
			assertEquals(table.getName(), taName);
			assertEquals(table.getTitle(), taTitle);
			assertEquals(table.getType(), taType);
			assertEquals(table.getUtype(), taUtype);
			assertEquals(table.getOtherAttributes().size(), 2);

			assertEquals(table.getOtherAttributes().size(), 2);
			assertEquals((String) table.getOtherAttributes().get(q1), qValue1);
			assertEquals((String) table.getOtherAttributes().get(q2), qValue2);

			// Two parameters were added, tp1 then tp2, so the list must hold two columns in that
			// order.
			assertEquals(table.getColumnList().size(), 2);
			Column c = table.getColumnList().get(0);
			// The column's data type is a resource DataType built from the shared VOTableType, so
			// all five string fields and both attributes must match d.
			DataType dataType = c.getDataType();
			assertEquals(dataType.getArraysize(), arraysize);
			assertEquals(dataType.getDelim(), delim);
			assertEquals(dataType.getExtendedSchema(), schema);
			assertEquals(dataType.getExtendedType(), type);
			assertEquals(dataType.getValue(), value);
			assertEquals(dataType.getOtherAttributes().size(), 2);
			assertEquals((String) dataType.getOtherAttributes().get(q1),
					qValue1);
			assertEquals((String) dataType.getOtherAttributes().get(q2),
					qValue2);

			assertEquals(c.getDescription(), pDesc);
			assertEquals(c.getName(), pName);
			// isStd returns the Boolean itself, so it is compared with the Boolean.TRUE that was
			// set.
			assertEquals(c.isStd(), pStd);
			assertEquals(c.getUcd(), pUcd);
			assertEquals(c.getUnit(), pUnit);
			assertEquals(c.getUtype(), pUtype);
			// Two flags in and two out, in insertion order: f1 at index 0, f2 at index 1.
			assertEquals(c.getFlagList().size(), 2);
			assertEquals((String) c.getFlagList().get(0), flagValue1);
			assertEquals((String) c.getFlagList().get(1), flagValue2);

			assertEquals(c.getOtherAttributes().size(), 2);
			assertEquals((String) c.getOtherAttributes().get(q1), qValue1);
			assertEquals((String) c.getOtherAttributes().get(q2), qValue2);
			// The same variables are reused for the second column. Its data type must repeat the
			// shared values, while its own fields must be the second parameter's set.
			c = table.getColumnList().get(1);
			dataType = c.getDataType();
			assertEquals(dataType.getArraysize(), arraysize);
			assertEquals(dataType.getDelim(), delim);
			assertEquals(dataType.getExtendedSchema(), schema);
			assertEquals(dataType.getExtendedType(), type);
			assertEquals(dataType.getValue(), value);
			assertEquals(dataType.getOtherAttributes().size(), 2);
			assertEquals((String) dataType.getOtherAttributes().get(q1),
					qValue1);
			assertEquals((String) dataType.getOtherAttributes().get(q2),
					qValue2);

			assertEquals(c.getDescription(), pDesc2);
			assertEquals(c.getName(), pName2);
			assertEquals(c.isStd(), pStd2);
			assertEquals(c.getUcd(), pUcd2);
			assertEquals(c.getUnit(), pUnit2);
			assertEquals(c.getUtype(), pUtype2);
			assertEquals(c.getFlagList().size(), 2);
			assertEquals((String) c.getFlagList().get(0), flagValue12);
			assertEquals((String) c.getFlagList().get(1), flagValue22);
			assertEquals(c.getOtherAttributes().size(), 2);
			assertEquals((String) c.getOtherAttributes().get(q1), qValue1);
			assertEquals((String) c.getOtherAttributes().get(q2), qValue2);
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}

		// Null input to the Tableset overload must return null rather than throw. The cast is
		// needed so the compiler can choose among the overloaded convert methods for a bare null.
		try {
			TablesetConverter t = new TablesetConverter();
			assertNull(t.convert((Tableset) null));
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}
	}

	/**
	 * Same tree as above without the Tableset wrapper, converted from the schema level. The
	 * TableSchema overload on its own must therefore carry tables, columns and data types.
	 */
	public void testConvertTableSchema() {
		try {
			String arraysize = "1";
			String delim = "delim";
			String schema = "schema";
			String type = "type";
			String value = "value";
			VOTableType d = new VOTableType();
			d.setArraysize(arraysize);
			d.setDelim(delim);
			d.setExtendedSchema(schema);
			d.setExtendedType(type);
			d.setValue(value);
			QName q1 = new QName("q1");
			String qValue1 = "qValue1";
			QName q2 = new QName("q2");
			String qValue2 = "qValue2";
			Map<QName, String> map = d.getOtherAttributes();
			map.put(q1, qValue1);
			map.put(q2, qValue2);
			String pDesc = "pdesc";
			String pName = "pname";
			Boolean pStd = Boolean.TRUE;
			String pUcd = "pucd";
			String pUnit = "punit";
			String pUtype = "putype";
			String flagValue1 = "f1";
			String flagValue2 = "f2";
			TableParam tp1 = new TableParam();
			tp1.setDataType(d);
			tp1.setDescription(pDesc);
			tp1.setName(pName);
			tp1.setStd(pStd);
			tp1.setUcd(pUcd);
			tp1.setUnit(pUnit);
			tp1.setUtype(pUtype);
			tp1.getFlag().add(flagValue1);
			tp1.getFlag().add(flagValue2);
			Map<QName, String> mapTp = tp1.getOtherAttributes();
			mapTp.put(q1, qValue1);
			mapTp.put(q2, qValue2);
			String pDesc2 = "pdesc2";
			String pName2 = "pname2";
			Boolean pStd2 = Boolean.TRUE;
			String pUcd2 = "pucd2";
			String pUnit2 = "punit2";
			String pUtype2 = "putype2";
			String flagValue12 = "f12";
			String flagValue22 = "f22";
			TableParam tp2 = new TableParam();
			tp2.setDataType(d);
			tp2.setDescription(pDesc2);
			tp2.setName(pName2);
			tp2.setStd(pStd2);
			tp2.setUcd(pUcd2);
			tp2.setUnit(pUnit2);
			tp2.setUtype(pUtype2);
			tp2.getFlag().add(flagValue12);
			tp2.getFlag().add(flagValue22);
			Map<QName, String> mapTp2 = tp2.getOtherAttributes();
			mapTp2.put(q1, qValue1);
			mapTp2.put(q2, qValue2);
			String taDesc = "taDesc";
			String taName = "taName";
			String taTitle = "taTitle";
			String taType = "taType";
			String taUtype = "taUtype";
			Table ta = new Table();
			ta.setDescription(taDesc);
			ta.setName(taName);
			ta.setTitle(taTitle);
			ta.setType(taType);
			ta.setUtype(taUtype);
			ta.getColumn().add(tp1);
			ta.getColumn().add(tp2);
			Map<QName, String> mapTp3 = ta.getOtherAttributes();
			mapTp3.put(q1, qValue1);
			mapTp3.put(q2, qValue2);
			String tsDesc = "tsDesc";
			String tsName = "tsName";
			String tsTitle = "tsTitle";
			String tsUtype = "tsUtype";
			TableSchema ts = new TableSchema();
			ts.setDescription(tsDesc);
			ts.setName(tsName);
			ts.setTitle(tsTitle);
			ts.setUtype(tsUtype);
			Map<QName, String> mapTp4 = ts.getOtherAttributes();
			mapTp4.put(q1, qValue1);
			mapTp4.put(q2, qValue2);
			ts.getTable().add(ta);
			// convert(ts) picks the TableSchema overload and returns the resource TableSchema.
			TablesetConverter t = new TablesetConverter();
			jp.ac.calronor.jvo.infra.resource.vositables.TableSchema tableSchema = t
					.convert(ts);
			assertEquals(tableSchema.getDescription(), tsDesc);
			assertEquals(tableSchema.getName(), tsName);
			assertEquals(tableSchema.getTitle(), tsTitle);
			assertEquals(tableSchema.getUtype(), tsUtype);
			assertEquals(tableSchema.getOtherAttributes().size(), 2);
			assertEquals((String) tableSchema.getOtherAttributes().get(q1),
					qValue1);
			assertEquals((String) tableSchema.getOtherAttributes().get(q2),
					qValue2);

			// The schema's single table, then its two columns, are checked exactly as in
			// testConvertTableSet.
			assertEquals(tableSchema.getTableList().size(), 1);
			jp.ac.calronor.jvo.infra.resource.vositables.Table table = tableSchema
					.getTableList().get(0);
			assertEquals(table.getDescription(), taDesc);
			assertEquals(table.getName(), taName);
			assertEquals(table.getTitle(), taTitle);
			assertEquals(table.getType(), taType);
			assertEquals(table.getUtype(), taUtype);
			assertEquals(table.getOtherAttributes().size(), 2);

			assertEquals(table.getOtherAttributes().size(), 2);
			assertEquals((String) table.getOtherAttributes().get(q1), qValue1);
			assertEquals((String) table.getOtherAttributes().get(q2), qValue2);

			assertEquals(table.getColumnList().size(), 2);
			Column c = table.getColumnList().get(0);
			DataType dataType = c.getDataType();
			assertEquals(dataType.getArraysize(), arraysize);
			assertEquals(dataType.getDelim(), delim);
			assertEquals(dataType.getExtendedSchema(), schema);
			assertEquals(dataType.getExtendedType(), type);
			assertEquals(dataType.getValue(), value);
			assertEquals(dataType.getOtherAttributes().size(), 2);
			assertEquals((String) dataType.getOtherAttributes().get(q1),
					qValue1);
			assertEquals((String) dataType.getOtherAttributes().get(q2),
					qValue2);

			assertEquals(c.getDescription(), pDesc);
			assertEquals(c.getName(), pName);
			assertEquals(c.isStd(), pStd);
			assertEquals(c.getUcd(), pUcd);
			assertEquals(c.getUnit(), pUnit);
			assertEquals(c.getUtype(), pUtype);
			assertEquals(c.getFlagList().size(), 2);
			assertEquals((String) c.getFlagList().get(0), flagValue1);
			assertEquals((String) c.getFlagList().get(1), flagValue2);

			assertEquals(c.getOtherAttributes().size(), 2);
			assertEquals((String) c.getOtherAttributes().get(q1), qValue1);
			assertEquals((String) c.getOtherAttributes().get(q2), qValue2);
			c = table.getColumnList().get(1);
			dataType = c.getDataType();
			assertEquals(dataType.getArraysize(), arraysize);
			assertEquals(dataType.getDelim(), delim);
			assertEquals(dataType.getExtendedSchema(), schema);
			assertEquals(dataType.getExtendedType(), type);
			assertEquals(dataType.getValue(), value);
			assertEquals(dataType.getOtherAttributes().size(), 2);
			assertEquals((String) dataType.getOtherAttributes().get(q1),
					qValue1);
			assertEquals((String) dataType.getOtherAttributes().get(q2),
					qValue2);

			assertEquals(c.getDescription(), pDesc2);
			assertEquals(c.getName(), pName2);
			assertEquals(c.isStd(), pStd2);
			assertEquals(c.getUcd(), pUcd2);
			assertEquals(c.getUnit(), pUnit2);
			assertEquals(c.getUtype(), pUtype2);
			assertEquals(c.getFlagList().size(), 2);
			assertEquals((String) c.getFlagList().get(0), flagValue12);
			assertEquals((String) c.getFlagList().get(1), flagValue22);
			assertEquals(c.getOtherAttributes().size(), 2);
			assertEquals((String) c.getOtherAttributes().get(q1), qValue1);
			assertEquals((String) c.getOtherAttributes().get(q2), qValue2);
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}

		try {
			TablesetConverter t = new TablesetConverter();
			// A null TableSchema, cast to pick its overload, must convert to null.
			assertNull(t.convert((TableSchema) null));
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}
	}

	/**
	 * An empty ForeignKey converts to null. This is the only check on that overload here, and no
	 * populated key is tried. No try block is used, so an exception would surface as a test error
	 * rather than a failure.
	 */
	public void testConvertForeignKey() {
		TablesetConverter t = new TablesetConverter();
		ForeignKey f = new ForeignKey();
		assertNull(t.convert(f));
	}

	/**
	 * Builds only the data type, two parameters and one table, and converts from the table level.
	 * The Table overload must then produce both columns with their data types and keep their
	 * order.
	 */
	public void testConvertTable() {
		try {
			String arraysize = "1";
			String delim = "delim";
			String schema = "schema";
			String type = "type";
			String value = "value";
			VOTableType d = new VOTableType();
			d.setArraysize(arraysize);
			d.setDelim(delim);
			d.setExtendedSchema(schema);
			d.setExtendedType(type);
			d.setValue(value);
			QName q1 = new QName("q1");
			String qValue1 = "qValue1";
			QName q2 = new QName("q2");
			String qValue2 = "qValue2";
			Map<QName, String> map = d.getOtherAttributes();
			map.put(q1, qValue1);
			map.put(q2, qValue2);
			String pDesc = "pdesc";
			String pName = "pname";
			Boolean pStd = Boolean.TRUE;
			String pUcd = "pucd";
			String pUnit = "punit";
			String pUtype = "putype";
			String flagValue1 = "f1";
			String flagValue2 = "f2";
			TableParam tp1 = new TableParam();
			tp1.setDataType(d);
			tp1.setDescription(pDesc);
			tp1.setName(pName);
			tp1.setStd(pStd);
			tp1.setUcd(pUcd);
			tp1.setUnit(pUnit);
			tp1.setUtype(pUtype);
			tp1.getFlag().add(flagValue1);
			tp1.getFlag().add(flagValue2);
			Map<QName, String> mapTp = tp1.getOtherAttributes();
			mapTp.put(q1, qValue1);
			mapTp.put(q2, qValue2);
			String pDesc2 = "pdesc2";
			String pName2 = "pname2";
			Boolean pStd2 = Boolean.TRUE;
			String pUcd2 = "pucd2";
			String pUnit2 = "punit2";
			String pUtype2 = "putype2";
			String flagValue12 = "f12";
			String flagValue22 = "f22";
			TableParam tp2 = new TableParam();
			tp2.setDataType(d);
			tp2.setDescription(pDesc2);
			tp2.setName(pName2);
			tp2.setStd(pStd2);
			tp2.setUcd(pUcd2);
			tp2.setUnit(pUnit2);
			tp2.setUtype(pUtype2);
			tp2.getFlag().add(flagValue12);
			tp2.getFlag().add(flagValue22);
			Map<QName, String> mapTp2 = tp2.getOtherAttributes();
			mapTp2.put(q1, qValue1);
			mapTp2.put(q2, qValue2);
			String taDesc = "taDesc";
			String taName = "taName";
			String taTitle = "taTitle";
			String taType = "taType";
			String taUtype = "taUtype";
			Table ta = new Table();
			ta.setDescription(taDesc);
			ta.setName(taName);
			ta.setTitle(taTitle);
			ta.setType(taType);
			ta.setUtype(taUtype);
			ta.getColumn().add(tp1);
			ta.getColumn().add(tp2);
			Map<QName, String> mapTp3 = ta.getOtherAttributes();
			mapTp3.put(q1, qValue1);
			mapTp3.put(q2, qValue2);

			// convert(ta) picks the Table overload; the result's fields, attributes and both
			// columns follow.
			TablesetConverter t = new TablesetConverter();
			jp.ac.calronor.jvo.infra.resource.vositables.Table table = t.convert(ta);
			assertEquals(table.getDescription(), taDesc);
			assertEquals(table.getName(), taName);
			assertEquals(table.getTitle(), taTitle);
			assertEquals(table.getType(), taType);
			assertEquals(table.getUtype(), taUtype);
			assertEquals(table.getOtherAttributes().size(), 2);

			assertEquals(table.getOtherAttributes().size(), 2);
			assertEquals((String) table.getOtherAttributes().get(q1), qValue1);
			assertEquals((String) table.getOtherAttributes().get(q2), qValue2);

			// The column count must be 2, with tp1's values at index 0 and tp2's at index 1.
			assertEquals(table.getColumnList().size(), 2);
			Column c = table.getColumnList().get(0);
			DataType dataType = c.getDataType();
			assertEquals(dataType.getArraysize(), arraysize);
			assertEquals(dataType.getDelim(), delim);
			assertEquals(dataType.getExtendedSchema(), schema);
			assertEquals(dataType.getExtendedType(), type);
			assertEquals(dataType.getValue(), value);
			assertEquals(dataType.getOtherAttributes().size(), 2);
			assertEquals((String) dataType.getOtherAttributes().get(q1),
					qValue1);
			assertEquals((String) dataType.getOtherAttributes().get(q2),
					qValue2);

			assertEquals(c.getDescription(), pDesc);
			assertEquals(c.getName(), pName);
			assertEquals(c.isStd(), pStd);
			assertEquals(c.getUcd(), pUcd);
			assertEquals(c.getUnit(), pUnit);
			assertEquals(c.getUtype(), pUtype);
			assertEquals(c.getFlagList().size(), 2);
			assertEquals((String) c.getFlagList().get(0), flagValue1);
			assertEquals((String) c.getFlagList().get(1), flagValue2);

			assertEquals(c.getOtherAttributes().size(), 2);
			assertEquals((String) c.getOtherAttributes().get(q1), qValue1);
			assertEquals((String) c.getOtherAttributes().get(q2), qValue2);
			c = table.getColumnList().get(1);
			dataType = c.getDataType();
			assertEquals(dataType.getArraysize(), arraysize);
			assertEquals(dataType.getDelim(), delim);
			assertEquals(dataType.getExtendedSchema(), schema);
			assertEquals(dataType.getExtendedType(), type);
			assertEquals(dataType.getValue(), value);
			assertEquals(dataType.getOtherAttributes().size(), 2);
			assertEquals((String) dataType.getOtherAttributes().get(q1),
					qValue1);
			assertEquals((String) dataType.getOtherAttributes().get(q2),
					qValue2);

			assertEquals(c.getDescription(), pDesc2);
			assertEquals(c.getName(), pName2);
			assertEquals(c.isStd(), pStd2);
			assertEquals(c.getUcd(), pUcd2);
			assertEquals(c.getUnit(), pUnit2);
			assertEquals(c.getUtype(), pUtype2);
			assertEquals(c.getFlagList().size(), 2);
			assertEquals((String) c.getFlagList().get(0), flagValue12);
			assertEquals((String) c.getFlagList().get(1), flagValue22);
			assertEquals(c.getOtherAttributes().size(), 2);
			assertEquals((String) c.getOtherAttributes().get(q1), qValue1);
			assertEquals((String) c.getOtherAttributes().get(q2), qValue2);
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}

		try {
			TablesetConverter t = new TablesetConverter();
			// A null Table must give null.
			assertNull(t.convert((Table) null));
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}
	}

	/**
	 * Three cases for the TableParam overload: a fully populated parameter, one with every
	 * optional field null, and null itself.
	 */
	public void testConvertTableParam() {
		try {
			String arraysize = "1";
			String delim = "delim";
			String schema = "schema";
			String type = "type";
			String value = "value";
			VOTableType d = new VOTableType();
			d.setArraysize(arraysize);
			d.setDelim(delim);
			d.setExtendedSchema(schema);
			d.setExtendedType(type);
			d.setValue(value);
			QName q1 = new QName("q1");
			String qValue1 = "qValue1";
			QName q2 = new QName("q2");
			String qValue2 = "qValue2";
			Map<QName, String> map = d.getOtherAttributes();
			map.put(q1, qValue1);
			map.put(q2, qValue2);
			String pDesc = "pdesc";
			String pName = "pname";
			Boolean pStd = Boolean.TRUE;
			String pUcd = "pucd";
			String pUnit = "punit";
			String pUtype = "putype";
			String flagValue1 = "f1";
			String flagValue2 = "f2";
			// Single parameter with a VOTableType data type, two flags and two extra attributes.
			// It is converted directly to one Column.
			TableParam tp = new TableParam();
			tp.setDataType(d);
			tp.setDescription(pDesc);
			tp.setName(pName);
			tp.setStd(pStd);
			tp.setUcd(pUcd);
			tp.setUnit(pUnit);
			tp.setUtype(pUtype);
			tp.getFlag().add(flagValue1);
			tp.getFlag().add(flagValue2);
			Map<QName, String> mapTp = tp.getOtherAttributes();
			mapTp.put(q1, qValue1);
			mapTp.put(q2, qValue2);
			TablesetConverter t = new TablesetConverter();
			// convert(tp) returns a Column whose data type is converted along with it, so the
			// nested data-type asserts also test that path.
			Column c = t.convert(tp);
			DataType dataType = c.getDataType();
			assertEquals(dataType.getArraysize(), arraysize);
			assertEquals(dataType.getDelim(), delim);
			assertEquals(dataType.getExtendedSchema(), schema);
			assertEquals(dataType.getExtendedType(), type);
			assertEquals(dataType.getValue(), value);
			assertEquals(dataType.getOtherAttributes().size(), 2);
			assertEquals((String) dataType.getOtherAttributes().get(q1),
					qValue1);
			assertEquals((String) dataType.getOtherAttributes().get(q2),
					qValue2);

			assertEquals(c.getDescription(), pDesc);
			assertEquals(c.getName(), pName);
			assertEquals(c.isStd(), pStd);
			assertEquals(c.getUcd(), pUcd);
			assertEquals(c.getUnit(), pUnit);
			assertEquals(c.getUtype(), pUtype);
			assertEquals(c.getFlagList().size(), 2);
			assertEquals((String) c.getFlagList().get(0), flagValue1);
			assertEquals((String) c.getFlagList().get(1), flagValue2);
			assertEquals(c.getOtherAttributes().size(), 2);
			assertEquals((String) c.getOtherAttributes().get(q1), qValue1);
			assertEquals((String) c.getOtherAttributes().get(q2), qValue2);
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}

		// Second case: every optional field is null and the data type is a TAPType carrying only a
		// value, with no attributes and no flags. It pins how the parameter path treats missing
		// input.
		try {
			String arraysize = null;
			String delim = null;
			String schema = null;
			String type = null;
			String value = "value";
			BigInteger size = null;

			// A TAPType, not a VOTableType, is used as the parameter's data type here, so the
			// parameter path is also tried with the other subtype.
			TAPType d = new TAPType();
			d.setArraysize(arraysize);
			d.setDelim(delim);
			d.setExtendedSchema(schema);
			d.setExtendedType(type);
			d.setValue(value);
			d.setSize(size);

			String pDesc = null;
			String pName = null;
			Boolean pStd = null;
			String pUcd = null;
			String pUnit = null;
			String pUtype = null;
			TableParam tp = new TableParam();
			tp.setDataType(d);
			tp.setDescription(pDesc);
			tp.setName(pName);
			tp.setStd(pStd);
			tp.setUcd(pUcd);
			tp.setUnit(pUnit);
			tp.setUtype(pUtype);
			TablesetConverter t = new TablesetConverter();
			Column c = t.convert(tp);
			DataType dataType = c.getDataType();
			// Unset arraysize must come out as "1" and unset delim as " ", while extendedSchema,
			// extendedType and the other nulls stay null.
			assertEquals(dataType.getArraysize(), "1");
			assertEquals(dataType.getDelim(), " ");
			assertEquals(dataType.getExtendedSchema(), schema);
			assertEquals(dataType.getExtendedType(), type);
			assertEquals(dataType.getValue(), value);
			// No attributes were put, yet size() is called on the result. The converted attribute
			// map must therefore exist and be empty, not null.
			assertEquals(dataType.getOtherAttributes().size(), 0);

			assertEquals(c.getDescription(), pDesc);
			assertEquals(c.getName(), pName);
			assertEquals(c.isStd(), pStd);
			assertEquals(c.getUcd(), pUcd);
			assertEquals(c.getUnit(), pUnit);
			assertEquals(c.getUtype(), pUtype);
			// The same holds for flags: none were added, so getFlagList must return an empty list,
			// not null.
			assertEquals(c.getFlagList().size(), 0);
			assertEquals(c.getOtherAttributes().size(), 0);
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}

		try {
			TablesetConverter t = new TablesetConverter();
			// A null TableParam must give null.
			assertNull(t.convert((TableParam) null));
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}
	}

	/**
	 * Tests the overload for the base JAXB DataType: a populated instance, an all-null instance
	 * and null.
	 */
	public void testConvertDataType() {
		try {
			String arraysize = "1";
			String delim = "delim";
			String schema = "schema";
			String type = "type";
			String value = "value";
			// Written fully qualified because the imported name DataType already refers to the
			// resource class.
			jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.DataType d = new jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.DataType();
			d.setArraysize(arraysize);
			d.setDelim(delim);
			d.setExtendedSchema(schema);
			d.setExtendedType(type);
			d.setValue(value);
			QName q1 = new QName("q1");
			String qValue1 = "qValue1";
			QName q2 = new QName("q2");
			String qValue2 = "qValue2";
			Map<QName, String> map = d.getOtherAttributes();
			map.put(q1, qValue1);
			map.put(q2, qValue2);
			TablesetConverter t = new TablesetConverter();
			jp.ac.calronor.jvo.infra.resource.vositables.DataType dataType = t
					.convert(d);
			assertEquals(dataType.getArraysize(), arraysize);
			assertEquals(dataType.getDelim(), delim);
			assertEquals(dataType.getExtendedSchema(), schema);
			assertEquals(dataType.getExtendedType(), type);
			assertEquals(dataType.getValue(), value);
			// The base DataType input has no size set, and the result's size must be null.
			assertNull(dataType.getSize());
			assertEquals(dataType.getOtherAttributes().size(), 2);
			assertEquals((String) dataType.getOtherAttributes().get(q1),
					qValue1);
			assertEquals((String) dataType.getOtherAttributes().get(q2),
					qValue2);
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}

		// Every field null, including value. Only arraysize and delim gain defaults ("1" and " ");
		// the rest stay null.
		try {
			String arraysize = null;
			String delim = null;
			String schema = null;
			String type = null;
			String value = null;
			jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.DataType d = new jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.DataType();
			d.setArraysize(arraysize);
			d.setDelim(delim);
			d.setExtendedSchema(schema);
			d.setExtendedType(type);
			d.setValue(value);
			TablesetConverter t = new TablesetConverter();
			jp.ac.calronor.jvo.infra.resource.vositables.DataType dataType = t
					.convert(d);
			assertEquals(dataType.getArraysize(), "1");
			assertEquals(dataType.getDelim(), " ");
			assertEquals(dataType.getExtendedSchema(), schema);
			assertEquals(dataType.getExtendedType(), type);
			assertEquals(dataType.getValue(), value);
			assertNull(dataType.getSize());
			// No attributes in means an empty, non-null attribute map out.
			assertEquals(dataType.getOtherAttributes().size(), 0);
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}

		try {
			TablesetConverter t = new TablesetConverter();
			// The cast picks the base DataType overload for the null check.
			assertNull(t.convert((jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.DataType) null));
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}

	}

	/**
	 * Passes subtype instances through the TableDataType overload by casting: first a TAPType with
	 * size 5, then a VOTableType, then null.
	 */
	public void testConvertTableDataType() {
		try {
			String arraysize = "1";
			String delim = "delim";
			String schema = "schema";
			String type = "type";
			String value = "value";

			String sizeValue = "5";
			// Size is a BigInteger made from "5". The result is read with intValue and compared to
			// Integer.parseInt("5"), so both sides are 5.
			BigInteger size = new BigInteger(sizeValue);
			TAPType d = new TAPType();
			d.setArraysize(arraysize);
			d.setDelim(delim);
			d.setExtendedSchema(schema);
			d.setExtendedType(type);
			d.setValue(value);
			d.setSize(size);
			QName q1 = new QName("q1");
			String qValue1 = "qValue1";
			QName q2 = new QName("q2");
			String qValue2 = "qValue2";
			Map<QName, String> map = d.getOtherAttributes();
			map.put(q1, qValue1);
			map.put(q2, qValue2);
			TablesetConverter t = new TablesetConverter();
			// The cast makes the compiler pick the TableDataType overload even though the object
			// is a TAPType. The size assertion below then requires that overload to keep a
			// TAPType's size.
			jp.ac.calronor.jvo.infra.resource.vositables.DataType dataType = t
					.convert((TableDataType) d);
			assertEquals(dataType.getArraysize(), arraysize);
			assertEquals(dataType.getDelim(), delim);
			assertEquals(dataType.getExtendedSchema(), schema);
			assertEquals(dataType.getExtendedType(), type);
			assertEquals(dataType.getValue(), value);
			assertEquals(dataType.getSize().intValue(),
					Integer.parseInt(sizeValue));
			assertEquals(dataType.getOtherAttributes().size(), 2);
			assertEquals((String) dataType.getOtherAttributes().get(q1),
					qValue1);
			assertEquals((String) dataType.getOtherAttributes().get(q2),
					qValue2);
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}

		// Same overload with a VOTableType instance; only the shared string fields and attributes
		// are checked, not size.
		try {
			String arraysize = "1";
			String delim = "delim";
			String schema = "schema";
			String type = "type";
			String value = "value";

			VOTableType d = new VOTableType();
			d.setArraysize(arraysize);
			d.setDelim(delim);
			d.setExtendedSchema(schema);
			d.setExtendedType(type);
			d.setValue(value);
			QName q1 = new QName("q1");
			String qValue1 = "qValue1";
			QName q2 = new QName("q2");
			String qValue2 = "qValue2";
			Map<QName, String> map = d.getOtherAttributes();
			map.put(q1, qValue1);
			map.put(q2, qValue2);

			TablesetConverter t = new TablesetConverter();
			jp.ac.calronor.jvo.infra.resource.vositables.DataType dataType = t
					.convert((TableDataType) d);
			assertEquals(dataType.getArraysize(), arraysize);
			assertEquals(dataType.getDelim(), delim);
			assertEquals(dataType.getExtendedSchema(), schema);
			assertEquals(dataType.getExtendedType(), type);
			assertEquals(dataType.getValue(), value);
			assertEquals(dataType.getOtherAttributes().size(), 2);
			assertEquals((String) dataType.getOtherAttributes().get(q1),
					qValue1);
			assertEquals((String) dataType.getOtherAttributes().get(q2),
					qValue2);
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}

		try {
			TablesetConverter t = new TablesetConverter();
			// A null TableDataType must give null.
			assertNull(t.convert((TableDataType) null));
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}

	}

	/**
	 * The same populated TAPType is cast to TAPDataType, so the TAPDataType overload must copy
	 * every string field, the size and both attributes.
	 */
	public void testConvertTAPDataType() {
		try {
			String arraysize = "1";
			String delim = "delim";
			String schema = "schema";
			String type = "type";
			String value = "value";

			String sizeValue = "5";
			BigInteger size = new BigInteger(sizeValue);
			TAPType d = new TAPType();
			d.setArraysize(arraysize);
			d.setDelim(delim);
			d.setExtendedSchema(schema);
			d.setExtendedType(type);
			d.setValue(value);
			d.setSize(size);
			QName q1 = new QName("q1");
			String qValue1 = "qValue1";
			QName q2 = new QName("q2");
			String qValue2 = "qValue2";
			Map<QName, String> map = d.getOtherAttributes();
			map.put(q1, qValue1);
			map.put(q2, qValue2);
			TablesetConverter t = new TablesetConverter();
			// The cast selects the TAPDataType overload rather than the TAPType one tested below.
			jp.ac.calronor.jvo.infra.resource.vositables.DataType dataType = t
					.convert((TAPDataType) d);
			assertEquals(dataType.getArraysize(), arraysize);
			assertEquals(dataType.getDelim(), delim);
			assertEquals(dataType.getExtendedSchema(), schema);
			assertEquals(dataType.getExtendedType(), type);
			assertEquals(dataType.getValue(), value);
			// Size 5 must survive the TAPDataType path as well.
			assertEquals(dataType.getSize().intValue(),
					Integer.parseInt(sizeValue));
			assertEquals(dataType.getOtherAttributes().size(), 2);
			assertEquals((String) dataType.getOtherAttributes().get(q1),
					qValue1);
			assertEquals((String) dataType.getOtherAttributes().get(q2),
					qValue2);
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}

		try {
			TablesetConverter t = new TablesetConverter();
			// A null TAPDataType must give null.
			assertNull(t.convert((TAPDataType) null));
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}

	}

	/**
	 * Direct TAPType overload: a populated case with size 5, a case with only value set and size
	 * null, and null itself.
	 */
	public void testConvertTAPType() {

		try {
			String arraysize = "1";
			String delim = "delim";
			String schema = "schema";
			String type = "type";
			String value = "value";

			String sizeValue = "5";
			BigInteger size = new BigInteger(sizeValue);
			TAPType d = new TAPType();
			d.setArraysize(arraysize);
			d.setDelim(delim);
			d.setExtendedSchema(schema);
			d.setExtendedType(type);
			d.setValue(value);
			d.setSize(size);
			QName q1 = new QName("q1");
			String qValue1 = "qValue1";
			QName q2 = new QName("q2");
			String qValue2 = "qValue2";
			Map<QName, String> map = d.getOtherAttributes();
			map.put(q1, qValue1);
			map.put(q2, qValue2);
			TablesetConverter t = new TablesetConverter();
			jp.ac.calronor.jvo.infra.resource.vositables.DataType dataType = t
					.convert(d);
			assertEquals(dataType.getArraysize(), arraysize);
			assertEquals(dataType.getDelim(), delim);
			assertEquals(dataType.getExtendedSchema(), schema);
			assertEquals(dataType.getExtendedType(), type);
			assertEquals(dataType.getValue(), value);
			assertEquals(dataType.getSize().intValue(),
					Integer.parseInt(sizeValue));
			assertEquals(dataType.getOtherAttributes().size(), 2);
			assertEquals((String) dataType.getOtherAttributes().get(q1),
					qValue1);
			assertEquals((String) dataType.getOtherAttributes().get(q2),
					qValue2);
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}

		// arraysize, delim, schema, type and size are null while value stays set. This separates
		// the defaulted fields from those passed through.
		try {
			String arraysize = null;
			String delim = null;
			String schema = null;
			String type = null;
			String value = "value";

			BigInteger size = null;
			TAPType d = new TAPType();
			d.setArraysize(arraysize);
			d.setDelim(delim);
			d.setExtendedSchema(schema);
			d.setExtendedType(type);
			d.setValue(value);
			d.setSize(size);

			TablesetConverter t = new TablesetConverter();
			jp.ac.calronor.jvo.infra.resource.vositables.DataType dataType = t
					.convert(d);
			// The defaults again: arraysize "1" and delim " ".
			assertEquals(dataType.getArraysize(), "1");
			assertEquals(dataType.getDelim(), " ");
			assertEquals(dataType.getExtendedSchema(), schema);
			assertEquals(dataType.getExtendedType(), type);
			assertEquals(dataType.getValue(), value);
			// A null size is not defaulted and must stay null.
			assertNull(dataType.getSize());
			assertEquals(dataType.getOtherAttributes().size(), 0);
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}

		try {
			TablesetConverter t = new TablesetConverter();
			// A null TAPType must give null.
			assertNull(t.convert((TAPType) null));
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}

	}

	/**
	 * VOTableType overload: a populated case, a case with only value set, and null.
	 */
	public void testConvertVOTableType() {
		try {
			String arraysize = "1";
			String delim = "delim";
			String schema = "schema";
			String type = "type";
			String value = "value";

			VOTableType d = new VOTableType();
			d.setArraysize(arraysize);
			d.setDelim(delim);
			d.setExtendedSchema(schema);
			d.setExtendedType(type);
			d.setValue(value);
			QName q1 = new QName("q1");
			String qValue1 = "qValue1";
			QName q2 = new QName("q2");
			String qValue2 = "qValue2";
			Map<QName, String> map = d.getOtherAttributes();
			map.put(q1, qValue1);
			map.put(q2, qValue2);
			TablesetConverter t = new TablesetConverter();
			jp.ac.calronor.jvo.infra.resource.vositables.DataType dataType = t
					.convert(d);
			assertEquals(dataType.getArraysize(), arraysize);
			assertEquals(dataType.getDelim(), delim);
			assertEquals(dataType.getExtendedSchema(), schema);
			assertEquals(dataType.getExtendedType(), type);
			assertEquals(dataType.getValue(), value);
			// Both extra attributes must be copied, with their values under the same QName keys.
			assertEquals(dataType.getOtherAttributes().size(), 2);
			assertEquals((String) dataType.getOtherAttributes().get(q1),
					qValue1);
			assertEquals((String) dataType.getOtherAttributes().get(q2),
					qValue2);
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}

		// Optional fields are null and no attributes are added, checking the same defaults through
		// the VOTableType overload.
		try {
			String arraysize = null;
			String delim = null;
			String schema = null;
			String type = null;
			String value = "value";

			VOTableType d = new VOTableType();
			d.setArraysize(arraysize);
			d.setDelim(delim);
			d.setExtendedSchema(schema);
			d.setExtendedType(type);
			d.setValue(value);
			TablesetConverter t = new TablesetConverter();
			jp.ac.calronor.jvo.infra.resource.vositables.DataType dataType = t
					.convert(d);
			assertEquals(dataType.getArraysize(), "1");
			assertEquals(dataType.getDelim(), " ");
			assertEquals(dataType.getExtendedSchema(), schema);
			assertEquals(dataType.getExtendedType(), type);
			assertEquals(dataType.getValue(), value);
			// VOTableType input carries no size, so the converted size must be null.
			assertNull(dataType.getSize());
			assertEquals(dataType.getOtherAttributes().size(), 0);
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}

		try {
			TablesetConverter t = new TablesetConverter();
			// A null VOTableType must give null.
			assertNull(t.convert((VOTableType) null));
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}
	}
}
