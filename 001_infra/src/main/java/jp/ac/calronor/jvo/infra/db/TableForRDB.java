/*
 * Reads and writes one record of a database table, holding its column values in maps keyed by
 * column name and building parameterized SQL from the table name, column names and primary key
 * that each subclass supplies. The public operations select, insert, update, delete and create
 * each pass execute the names of a SQL-building method and a binding method, which execute finds
 * by reflection and invokes on this object. The statement comes from a shared connection holder
 * that caches it by SQL text. setDBOperator must come before init, and init must run before any
 * binding, because the binding methods unbox the JDBC type codes that init stores.
 */
package jp.ac.calronor.jvo.infra.db;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.ac.calronor.jvo.infra.BadParameterException;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * Base class for a table stored in a relational database.
 */
public abstract class TableForRDB {

	protected DBOperator op;
	/**
	 * Holds the runtime subclass, so the reflective lookups in execute also find public methods
	 * that a subclass overrides.
	 */
	protected Class clazz = getClass();

	/**
	 * Current column values. After a select that returns several rows, a column's value is a List
	 * with one entry per row.
	 */
	private Map		values  	= new LinkedHashMap();		// Key, Value pairs
	/**
	 * Maps each column to its DBMS type name. The iteration order of its keys sets the column
	 * order for INSERT, CREATE and insert binding, which keeps getInsertSQL and setParamForInsert
	 * aligned.
	 */
	private Map		dataTypes	= new LinkedHashMap();		// Key, Value pairs
	/**
	 * Maps each column to its Integer JDBC type code. A column with no entry here makes the
	 * binding methods throw NullPointerException when the code is unboxed.
	 */
	private Map		SQLTypes	= new LinkedHashMap();		// Key, Value pairs

	public abstract String getTableName();
	public abstract String[] getColumnNames();
	public abstract String[] getPrimaryKey();

	protected void init()
		throws BadParameterException
	{
		setSQLTypes();
	}

	protected Map getValues() {
		return values;
	}

	protected Map  getDataTypes() {
		return dataTypes;
	}

	protected Map  getSQLTypes() {
		return SQLTypes;
	}

	/**
	 * Reads each declared column's type name from dataTypes, so those entries must be put before
	 * init runs. A null op throws NullPointerException here.
	 */
	protected void setSQLTypes()
		throws BadParameterException
	{
		JVOLogger.debug("setSQLTypes()");
		String[] column = getColumnNames();
		for (int i = 0; i < column.length; i++) {
			int type = op.getJDBCDataType( (String)getDataTypes().get(column[i]) );
			getSQLTypes().put(column[i], new Integer(type));
		}
	}

	public void setDBOperator( DBOperator dbOperator )
	{
		this.op = dbOperator;
	}

	/**
	 * Set the values of the given attribute ("*" for all) from the result set.
	 */
	protected void setValues(String attribute, ResultSet rs)
		throws SQLException, DataNotFoundException
	{
		JVOLogger.debug("setValues(rs)");

		// A "*" reloads every key already present in values. Any other value reloads only the
		// named column.
		if ("*".equals(attribute))
		{
			setValues(rs);
		}
		else
		{
			setValues(new String[]{ attribute }, rs);
		}
	}

	protected void setValues(ResultSet rs)
		throws SQLException, DataNotFoundException
	{
		JVOLogger.debug("setValues(rs)");
		String[] ar = null;
		// Only columns already present in values are read back, so a "*" select fills just the
		// keys set earlier, such as the primary key.
		ar = (String[])getValues().keySet().toArray(new String[0]);
		setValues(ar, rs);
	}

	/**
	 * The first row stores plain values. The second row turns each key's value into a List that
	 * holds the first row's value. Each row then appends its own value. Example: three rows with
	 * id 1, 2 and 3 leave id as [1, 2, 3]. With no rows, values is left unchanged and
	 * DataNotFoundException is thrown.
	 */
	protected void setValues(String[] keys, ResultSet rs)
		throws SQLException, DataNotFoundException
	{
		List  list = null;
		int    idx = 0;

		while (rs.next()) {
			for (int i = 0; i < keys.length; i++) {
				if( idx == 0 ){
					setValue(keys[i], rs.getObject(keys[i]));

				} else {
					// more than one row: collect the values of each key into a list
					if( idx == 1 ) {
						Object pre = getValue(keys[i]);
						list = new ArrayList();
						list.add(pre);
						setValue(keys[i], list);
					} else {
						// This cast depends on the second row having already replaced every key's
						// value with a List.
						list = (List)getValue(keys[i]);
					}

					list.add( rs.getObject( keys[i] ) );
				}
			}
			idx++;
		}

		if( idx == 0 ){
			throw new DataNotFoundException("data not found");
		}
	}

	/**
	 * Example: dataTypes keys a and b on table t give "INSERT INTO t (a, b) VALUES (? , ? )".
	 */
	public String getInsertSQL() {
		StringBuffer sb = new StringBuffer();
		sb.append("INSERT INTO ").append(getTableName()).append(" (");
		int i = 0;
		Iterator it = getDataTypes().keySet().iterator();
		while(it.hasNext()) {
			String key = (String)it.next();
			if(i > 0)
				sb.append(", ");
			sb.append(key);
			i++;
		}
		sb.append(") VALUES (");
		for(int n = 0; n < i; n++) {
			if(n > 0)
				sb.append(", ");
			sb.append("? ");
		}
		sb.append(")");
		return sb.toString();
	}

	/**
	 * create UPDATE statement for the columns with non-null values.
	 *
	 * @return String
	 */
	public String getUpdateSQL() {

		StringBuffer sb1 = new StringBuffer();
		StringBuffer sb2 = new StringBuffer();
		String[] ColumnNames = getColumnNames();
		String[] PrimaryKey  = getPrimaryKey();

		sb1.append("UPDATE ").append(getTableName()).append(" SET (");

		// Columns whose value is null are skipped. setParamForUpdate applies the same test, so the
		// placeholders and the bound values stay in step. Example: columns a, b and c with b null
		// and key a give "UPDATE t SET (a, c) =  (?, ?) WHERE a = ?".
		int nUpd = 0;
		for(int i = 0; i < ColumnNames.length; i++) {
			try {
				if(getValue(ColumnNames[i]) == null) continue;
			} catch (SQLException ignore){
				JVOLogger.error("*** Error: " + ignore.getMessage());
				continue;
			}
			if(nUpd > 0){
				sb1.append(", ");
				sb2.append(", ");
			}
			sb1.append(ColumnNames[i]);
			sb2.append("?");
			nUpd++;
		}

		sb1.append(") =  (").append(sb2).append(") ");
		sb1.append("WHERE ");

		for(int i = 0; i < PrimaryKey.length; i++) {
			if(i > 0)
				sb1.append(" AND ");
			sb1.append(PrimaryKey[i]).append(" = ?");
		}

		return sb1.toString();
	}


	/**
	 * s is the select list, which select passes through as the attribute, for example "*" or a
	 * single column name.
	 */
	public String getSelectSQL(String s) {
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT ").append(s);
		sb.append(" FROM ").append(getTableName());
		sb.append(" WHERE ");
		for(int i = 0; i < getPrimaryKey().length; i++) {
			if(i > 0)
				sb.append(" AND ");
			sb.append(getPrimaryKey()[i]).append(" = ? ");
		}
		return sb.toString();
	}

	public String getDeleteSQL() {
		StringBuffer sb = new StringBuffer();
		sb.append("DELETE FROM ").append(getTableName());
		sb.append(" WHERE ");
		for(int i = 0; i < getPrimaryKey().length; i++) {
			if(i > 0)
				sb.append(" AND ");
			sb.append(getPrimaryKey()[i]).append(" = ? ");
		}
		return sb.toString();
	}

	public String getCreateSQL() {
		StringBuffer sb = new StringBuffer();
		Iterator it = getDataTypes().keySet().iterator();
		int i = 0;
		sb.append("CREATE TABLE ").append(getTableName()).append(" (");
		while(it.hasNext()) {
			String col = (String)it.next();
			if(i > 0)
				sb.append(", ");
			sb.append(col).append(" ").append(getDataTypes().get(col));
			i++;
		}
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Binds in dataTypes order at positions 1 to n, matching getInsertSQL. A null value is bound
	 * as null with the column's type code.
	 */
	public void setParamForInsert(PreparedStatement ps)
		throws SQLException
	{
		int i = 0;
		Iterator it = getDataTypes().keySet().iterator();
		while(it.hasNext()) {
			String key = (String)it.next();
			int dtype  = ((Integer)getSQLTypes().get(key)).intValue();
			ps.setObject(i + 1, getValues().get(key), dtype);
			i++;
		}
	}

	/**
	 * Binds the non-null columns first and then the primary key columns, matching the placeholder
	 * order of getUpdateSQL. Values must not change between building the SQL and binding it, or
	 * the counts differ.
	 */
	public void setParamForUpdate(PreparedStatement ps)
		throws SQLException
	{
		JVOLogger.debug("setParamForUpdate(ps)");

		String[] ColumnNames = getColumnNames();
		String[] PrimaryKey  = getPrimaryKey();

		int nUpd = 0;
		JVOLogger.debug("ps = " + ps);
		for(int i = 0; i < ColumnNames.length; i++) {
			try {
				if(getValue(ColumnNames[i]) == null) continue;
			}catch (SQLException ignore){
				JVOLogger.error("*** Error: "+ignore.getMessage());
				continue;
			}
			int dtype = ((Integer)getSQLTypes().get(ColumnNames[i])).intValue();
			JVOLogger.debug(ColumnNames[i]);
			JVOLogger.debug((nUpd+1)+", "+getValue(ColumnNames[i])+", "+dtype);
			ps.setObject(nUpd + 1, getValue(ColumnNames[i]), dtype);
			nUpd++;
		}
		for(int i = 0; i < PrimaryKey.length; i++) {
			int dtype = ((Integer)getSQLTypes().get(getPrimaryKey()[i])).intValue();
			ps.setObject(nUpd + 1, getValue(PrimaryKey[i]), dtype);
			nUpd++;
		}
	}

	public void setParamForSelect(PreparedStatement ps)
		throws SQLException
	{
		// Binds the primary key columns at positions 1 to n, in the same order as the WHERE clause
		// of getSelectSQL.
		for(int i = 0; i < getPrimaryKey().length; i++) {
			int dtype = ((Integer)getSQLTypes().get(getPrimaryKey()[i])).intValue();
			try {
				ps.setObject(i + 1, getValues().get(getPrimaryKey()[i]), dtype);
			} catch (SQLException e) {
				JVOLogger.error("*** error in ps.setObject() : " + ps);
				throw e;
			}
		}
	}

	public void setParamForDelete(PreparedStatement ps)
		throws SQLException
	{
		for(int i = 0; i < getPrimaryKey().length; i++) {
			int dtype = ((Integer)getSQLTypes().get(getPrimaryKey()[i])).intValue();
			ps.setObject(i + 1, getValues().get(getPrimaryKey()[i]), dtype);
		}
	}

	/**
	 * Returns null both for a column that is absent and for a column stored as null. After a
	 * multi-row select, the result may be a List.
	 */
	public Object getValue( String attribute )
		throws SQLException
	{
		Map m = getValues();
		return m.get(attribute);
	}

	public void setValue( String attribute, Object value )
	{
		getValues().put( attribute, value );
	}

	public String getDTypeForInt()
	{
		return op.getDataTypeForInt();
	}

	public String getDTypeForLong()
	{
		return op.getDataTypeForLong();
	}

	public String getDTypeForDouble()
	{
		return op.getDataTypeForDouble();
	}

	public String getDTypeForVChar()
	{
		return op.getDataTypeForVChar();
	}

	public String getDTypeForBoolean()
	{
		return op.getDataTypeForBoolean();
	}

	public String getDTypeForTimestamp()
	{
		return op.getDataTypeForTimestamp();
	}

	/**
	 * The selected columns are loaded into values by setValues. DataNotFoundException reaches the
	 * caller when no row matches. This method is not synchronized, unlike insert, update and
	 * delete.
	 */
	public void select(String attribute)
		throws SQLException, DataNotFoundException
	{
		try	{
			execute( "getSelectSQL", "setParamForSelect", attribute );
		} catch (SQLException ex){
			JVOLogger.error("*** Error: SQLException in select() ", ex);
			throw ex;
		}
	}

	public void create()
		throws SQLException
	{
		try	{
			// SQL errors are logged here and not passed to the caller.
			execute( "getCreateSQL", null, null );
		} catch (DataNotFoundException e) {
			JVOLogger.error( "*** Error: ConnectionNotFound ", e );
		} catch (SQLException ex){
			JVOLogger.error("*** Error: SQLException in create() ", ex);
		}
	}

	/**
	 * DataNotFoundException is only logged here. SQLException is logged and rethrown.
	 */
	public synchronized void update()
		throws SQLException
	{
		try	{
			execute( "getUpdateSQL", "setParamForUpdate", null );
		} catch (DataNotFoundException e) {
			JVOLogger.error( "*** Error: ConnectionNotFound ", e );
		} catch (SQLException ex){
			JVOLogger.error("*** Error: SQLException in insert() ", ex);
			throw ex;
		}
	}

	public synchronized void insert()
		throws SQLException
	{
		try	{
			execute( "getInsertSQL", "setParamForInsert", null );
		} catch (DataNotFoundException e) {
			JVOLogger.error( "*** Error: DataNotFound " + e.getMessage(), e );
		} catch (SQLException ex){
			JVOLogger.error( "*** Error: SQLException in insert() " + ex.getMessage(), ex );
			throw ex;
		}
	}

	public synchronized void delete()
		throws SQLException
	{
		try {
			execute( "getDeleteSQL", "setParamForDelete", null );
		} catch (DataNotFoundException ex) {
			JVOLogger.error("*** Error: DataNotFound " + ex.getMessage(), ex );
		} catch (SQLException ex) {
			JVOLogger.error("*** Error: SQLException in delete() " + ex.getMessage(), ex );
			throw ex;
		}
	}

	/**
	 * A non-null attribute picks the one-argument String SQL builder, runs a query and loads the
	 * result. A null attribute picks the no-argument builder and calls ps.execute() with no result
	 * handling.
	 */
	public void execute( String getSQL, String setParam, String attribute )
		throws SQLException, DataNotFoundException
	{

		if(op == null) {
			throw new SQLException("DBOperator is not set");
		}

		String sql = null;
		PreparedStatement ps  = null;
		ResultSet rs   = null;
		// Fetched before the try so that the finally block can hand the statement back to the same
		// holder, which is chosen by op's DBMS and database.
		CommonConnectionHolder com = ConnectionManager.getInstance().getCommonConnection(op.getDBMS(), op.getDB());

		try {

			//get SQL
			if ( attribute != null ) {
				// getMethod finds public methods only. Each builder and binder named by the
				// callers here is public.
				final Method method1 = clazz.getMethod( getSQL, new Class[] { String.class } );
				sql = (String)method1.invoke( this, new Object[] { attribute } );
			} else {
				final Method method = clazz.getMethod( getSQL, (Class[])null );
				sql = (String)method.invoke( this, (Object[])null );
			}

			// The SQL text is the cache key. When no cached statement comes back, the holder is
			// asked to prepare one from the same text.
			String key = sql;
			ps = com.getPS( key );
			if( ps == null )
				ps = com.getPS( key, sql );

			//set parameter
			if ( setParam != null ) {
				final Method method = clazz.getMethod( setParam, new Class[] { PreparedStatement.class } );
				method.invoke( this, new Object[] { ps } );
			}

			JVOLogger.debug( "sql = " + ps );

			final Date startTime = new Date();
			if ( attribute != null ) {
				rs = ps.executeQuery();
				setValues(attribute, rs);
			} else {
				ps.execute();
			}
			final Date endTime = new Date();
			JVOLogger.debug("OK (" + ( endTime.getTime() - startTime.getTime() ) + " ms)");

		} catch (IllegalAccessException e) {
			JVOLogger.error("error",e);
			throw new SQLException("IllegalAccessException");
		} catch (NoSuchMethodException e) {
			JVOLogger.error("error",e);
			throw new SQLException("NotSuchMethodExdeption");
		} catch (InvocationTargetException e) {
			JVOLogger.error("error",e);
			throw new SQLException("InvocationtargetExdeption");
		} finally {
			// rs stays null on the non-query path. The catch absorbs the resulting
			// NullPointerException so that release still runs.
			try { rs.close(); } catch (Exception ignore) {}
			com.release(ps);
		}
	}
}
