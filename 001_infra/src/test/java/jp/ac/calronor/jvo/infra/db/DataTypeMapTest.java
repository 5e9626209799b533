/*
 * Table-driven check of DataTypeFactory for each DBMSType. A type name looked up with JDBC type
 * OTHER must yield the expected JDBC type and normalized local name. A known JDBC type must win
 * over a conflicting name, and array variants must carry the [] suffix or an arraysize held at 0.
 */
package jp.ac.calronor.jvo.infra.db;

import static org.junit.Assert.assertEquals;

import java.sql.Types;

import org.junit.Test;

/**
 * 5 つの DBMS の型表 (DataTypeFor*) で、DB の型名・JDBC 型から JDBC 型と DB の型名へ。
 * Oracle, SQL Server はサーバなしで型表だけを使う。
 */
public class DataTypeMapTest {

	/** {DBMS, DB の型名, 期待する JDBC 型, 期待する DB の型名} (JDBC 型 OTHER で名前から引く) */
	private static final Object[][] BY_NAME = {
		{ DBMSType.POSTGRESQL, "int8", Types.BIGINT, "bigint" },
		{ DBMSType.POSTGRESQL, "timestamptz", Types.TIMESTAMP, "timestamp" },
		{ DBMSType.POSTGRESQL, "spoint", Types.VARCHAR, "text" },
		{ DBMSType.POSTGRESQL_PGSPHERE, "spoint", Types.OTHER, "spoint" },
		{ DBMSType.POSTGRESQL_PGSPHERE, "SCIRCLE", Types.OTHER, "scircle" },
		{ DBMSType.MYSQL, "smallint", Types.INTEGER, "integer" },
		{ DBMSType.MYSQL, "decimal", Types.BIGINT, "bigint" },
		{ DBMSType.ORACLE, "boolean", Types.BOOLEAN, "boolean" },
		{ DBMSType.ORACLE, "number", Types.VARCHAR, "text" },
		{ DBMSType.SQLSERVER, "double precision", Types.DOUBLE, "double precision" },
		{ DBMSType.SQLSERVER, "char varying", Types.VARCHAR, "text" },
	};

	/**
	 * Each BY_NAME row is {DBMS, name, JDBC type, local name}, and the message prefix names the
	 * failing row. spoint becomes text on plain PostgreSQL but stays spoint with pg_sphere, and
	 * SCIRCLE shows that name matching ignores case.
	 */
	@Test
	public void localNamesAndJdbcTypesOfAllFiveDbms() {
		for (Object[] c : BY_NAME) {
			DataType t = new DataTypeFactory((DBMSType) c[0]).getInstance(Types.OTHER, (String) c[1]);
			assertEquals(c[0] + " " + c[1], c[2], t.getJDBCDataType());
			assertEquals(c[0] + " " + c[1], c[3], t.getLocalName());
		}
		// 既知の JDBC 型は名前より優先し、REAL は FLOAT に読む
		for (DBMSType d : new DBMSType[] { DBMSType.POSTGRESQL, DBMSType.POSTGRESQL_PGSPHERE,
				DBMSType.MYSQL, DBMSType.ORACLE, DBMSType.SQLSERVER }) {
			DataTypeFactory f = new DataTypeFactory(d);
			// SMALLINT with the name integer still gives SHORT, so the JDBC code is read before
			// the name.
			assertEquals(DataType.SHORT, f.getInstance(Types.SMALLINT, "integer").getId());
			assertEquals(Types.FLOAT, f.getInstance(Types.REAL, "x").getJDBCDataType());
			assertEquals(DataType.DOUBLE, f.getInstance(DataType.DOUBLE).getId());
		}
		// 配列
		assertEquals("double precision[]", new DataTypeFactory(DBMSType.POSTGRESQL).getInstance(DataType.DOUBLE, 0).getLocalName());
		assertEquals(0, ((ArrayDataType) new DataTypeFactory(DBMSType.MYSQL).getInstance(DataType.INT, -3)).getArraysize());
	}
}
