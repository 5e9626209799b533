/*
 * Read-only description of one table column: its database, table, name and position, plus a
 * DataType whose id, names and array size it passes on.
 */
package jp.ac.calronor.jvo.infra.db;

public class ColumnMetaData {

	private String dbName,tableName,columnName;
	private DataType dtype;
	private int position;
	
	public ColumnMetaData(String dbName, String tableName, String columnName, DataType dtype, int position){
		this.dbName = dbName;
		this.tableName = tableName;
		this.columnName = columnName;
		this.dtype = dtype;
		this.position = position;
	}
	
	public String getDBName(){
		return dbName;
	}
	
	public String getTableName(){
		return tableName;
	}
	
	public String getColumnName(){
		return columnName;
	}
	
	public int getTypeID(){
		return dtype.getId();
	}

	/**
	 * Only ArrayDataType values carry a size, so scalar columns report 1 here and callers need no
	 * separate case for them.
	 */
	public int getArraysize(){
		if (dtype instanceof ArrayDataType){
			return ((ArrayDataType)dtype).getArraysize();
		}else {
			return 1;
		}
	}
	
	public String getTypeName(){
		return dtype.getName();
	}
	
	public String getLocalTypeName(){
		return dtype.getLocalName();
	}

	public int getPosition(){
		return position;
	}
}
