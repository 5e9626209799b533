/*
 * Wraps one parsed ADQL SelectType and answers questions about it, such as its table aliases and
 * names, join conditions between aliases, and the columns a WHERE clause uses for an alias. It
 * derives new queries from it: subqueries limited to chosen aliases, a count(*) variant and HTTP
 * parameter queries. Each derived query comes from a call on the wrapped SelectType and is wrapped
 * again in a new instance. The wrapped SelectType is shared state: setMaxrec, setValue and
 * setNewTableName change it in place, while getSelectCount and getCopy work on a copy. The
 * no-argument constructor sets no select, so most methods need one of the other constructors.
 */
package jp.ac.calronor.jvo.infra.adql;

import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.adql.intr.AggregateFunctionType;
import jp.ac.calronor.jvo.infra.adql.intr.AllSelectionItemType;
import jp.ac.calronor.jvo.infra.adql.intr.ColumnReferenceType;
import jp.ac.calronor.jvo.infra.adql.intr.ObjectFactory;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionLimitType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionListType;
import jp.ac.calronor.jvo.infra.adql.intr.TableType;
import jp.ac.calronor.jvo.infra.db.StringSQL;
import jp.ac.calronor.jvo.infra.lang.ParseException;
import jp.ac.calronor.jvo.infra.lang.QLParser;
import jp.ac.calronor.jvo.infra.lang.QLParserImpl;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.net.HttpParameterQuery;

public class SelectSQLImpl implements SelectSQL
{

	/**
	 * The query that every method reads or changes; only the constructors assign it.
	 */
	private SelectType select;

	public SelectSQLImpl()
	{
		super();
	}

	/**
	 * @param select
	 */
	public SelectSQLImpl( SelectType select )
	{
		super();
		this.select = select;
	}

	/**
	 * @param select
	 */
	public SelectSQLImpl( String select ) throws ParseException
	{
		super();
		// The text is wrapped in a StringSQL and parsed, so a syntax error surfaces as
		// ParseException and no instance is built.
		QLParser parser = new QLParserImpl();

		StringSQL query = new StringSQL( select );
		this.select = parser.parse( query ).getSelectType();
	}

    @Override
    public SelectType getSelectType()
    {
	    return select;
    }

    @Override
    public List<String> getTableAliasNames() throws ADQLException
    {
    	// Holds one entry per table, in the order getTableList returns them.
    	List aliasList = new ArrayList();
	    List tableList = select.getTableList();

	    for( int i = 0; i < tableList.size(); i++ ){
	    	aliasList.add( ((TableType)tableList.get( i )).getAlias() );
	    }
	    
    	return aliasList;
    }
    
    /**
     * Return the table name corresponding to the Alias name.
     */
    @Override
    public String getTableNameFromAliasName( String alias ) throws ADQLException
    {
    	// Any alias whose match is not a TableType, null included, gives the empty string rather
    	// than an error.
    	if( select.getTableByAlias( alias ) instanceof TableType ) {
    		return ((TableType)select.getTableByAlias( alias )).getName();
    	} else {
    		return "";
    	}
    }

    /**
     * 指定したテーブル間に結合条件が存在するかをチェックする.
     *
     * @param t1 第 1 テーブル (別名)
     * @param t2 第 2 テーブル (別名)
     * @return true : 結合条件が存在する<br>
     *         false: 結合条件が存在しない
     */
    @Override
    public boolean hasJoinConditionFor( String t1, String t2 ) throws ADQLException {

    	// Without a WHERE clause no join condition can exist, so no alias lookup is done.
    	if( select.getWhere() == null )
    		return false;

    	try {
    		TableType table1 = (TableType)select.getTableByAlias( t1 );
        	TableType table2 = (TableType)select.getTableByAlias( t2 );
        	// Only the thrown exception matters here; the returned condition is discarded.
        	select.getWhere().getCondition( table1, table2 ); // 存在しなかった場合は ConditionNotFoundException
    		
        	return true;
    	} catch ( ConditionNotFoundException e ){
    		return false;
    	} catch( TableNotFoundException e ) {
    		return false;
    	}
    }

    @Override
    public String[] getTableList() throws ADQLException
    {
	    List tlist = select.getTableList();
	    // Each index matches the table list position, so tables[i] and getTableAliasNames().get(i)
	    // describe the same table.
	    String[] tables = new String[tlist.size()];
	    
	    for( int i = 0; i < tlist.size(); i++ ){
	    	tables[i] = ((TableType)tlist.get( i )).getName();
	    }
	    
	    return tables;
    }

    @Override
    public StringSQL getADQLs() throws ADQLException
    {
	    // Renders the select directly, so a serialization failure propagates to the caller.
	    return new StringSQL( select.getADQLs().toString() );
    }

    @Override
    public StringSQL getADQLs( String table ) throws ADQLException
    {
	    // Each StringSQL overload builds the restricted query through the matching getADQLx and
	    // then renders it.
	    return getADQLx( table ).getADQLs();
    }

    @Override
    public StringSQL getADQLs( List tlist ) throws ADQLException
    {
	    return getADQLx( tlist ).getADQLs();
    }

    @Override
    public StringSQL getADQLs( List queriedTable, String table ) throws ADQLException
    {
	    return getADQLx( queriedTable, table ).getADQLs();
    }

    @Override
    public StringSQL getADQLs( List tlist1, List tlist2 ) throws ADQLException
    {
	    return getADQLx( tlist1, tlist2 ).getADQLs();
    }

    @Override
    public SelectSQL getADQLx( String table ) throws ADQLException
    {
    	// A single alias becomes a one-element list, so the list overload does the lookup and
    	// error handling.
    	List tlist = new ArrayList();
    	tlist.add( table );
    	
    	return getADQLx( tlist );
    }

    @Override
    public SelectSQL getADQLx( List tlist ) throws ADQLException
    {
    	try {
	    	List tableTypeList = new ArrayList();
	    	for( int i = 0; i < tlist.size(); i++ ){
	    		// Aliases are resolved in the order given, and the TableType list keeps that
	    		// order.
	    		tableTypeList.add( select.getTableByAlias( (String)tlist.get( i ) ) );
	    	}
	    	
	    	return new SelectSQLImpl( select.getADQLx( tableTypeList ) );
    	}
    	catch( TableNotFoundException e ) {
	    	// The cause is logged in full, but the new ADQLException carries only a fixed message
	    	// and does not chain it.
	    	JVOLogger.error( e.getMessage(), e );
    		throw new ADQLException( "TableNotFoundException" );
    	}
    }

    @Override
    public SelectSQL getADQLx( List queriedTables, String table ) throws ADQLException
    {
    	try {
	    	List tableTypeList = new ArrayList();
	    	for( int i = 0; i < queriedTables.size(); i++ ){
	    		tableTypeList.add( select.getTableByAlias( (String)queriedTables.get( i ) ) );
	    	}
	    	
	    	// The queried aliases are resolved as in the list overload, and the extra alias is
	    	// resolved on its own and passed as a second argument.
	    	return new SelectSQLImpl( select.getADQLx( tableTypeList, (TableType)select.getTableByAlias( table ) ) );
    	}
    	catch( TableNotFoundException e ) {
	    	JVOLogger.error( e.getMessage(), e );
    		throw new ADQLException( "TableNotFoundException" );
    	}
    }

    @Override
    public SelectSQL getADQLx( List tableList1, List tableList2 ) throws ADQLException
    {
    	try {
	    	// The two alias lists are resolved separately, and each keeps its own order.
	    	List tlist1 = new ArrayList();
	    	List tlist2 = new ArrayList();
	    	for( int i = 0; i < tableList1.size(); i++ ){
	    		tlist1.add( select.getTableByAlias( (String)tableList1.get( i ) ) );
	    	}
	    	for( int i = 0; i < tableList2.size(); i++ ){
	    		tlist2.add( select.getTableByAlias( (String)tableList2.get( i ) ) );
	    	}
	    	
	    	return new SelectSQLImpl( select.getADQLx( tlist1, tlist2 ) );
    	}
    	catch( TableNotFoundException e ) {
	    	JVOLogger.error( e.getMessage(), e );
    		throw new ADQLException( "TableNotFoundException" );
    	}
    }

    /**
     * Returns a copy of this query whose selection list is replaced by count(*).
     */
    @Override
    public SelectSQL getSelectCount() throws ADQLException
    {
    	try {
	    	// Works on a copy so this instance keeps its original selection list.
	    	SelectType select = this.select.getCopy();
	    	// The factory is requested for the copy, and it builds every new node below.
	    	ObjectFactory factory = ObjectFactoryManager.getInstance().createFactory( select );
	    	
	    	SelectionListType slist = factory.createSelectionListType();
	    	AggregateFunctionType count = factory.createAggregateFunctionType();
	    	AllSelectionItemType all = factory.createAllSelectionItemType();
	    	//
	    	// Function Name = (AVG|MAX|MIN|SUM|COUNT)
	    	//
	    	count.setName( "count" );
	    	// With the all-items argument, the selection list becomes the single item count(*),
	    	// while FROM and WHERE stay as the copy has them.
	    	count.setArg( all );
	    	slist.getItem().add( count );
	    	select.setSelectionList( slist );
	    	
	    	return new SelectSQLImpl( select );
    	}
    	catch( Throwable e ) {
    		throw e;
    	}
    }

    /**
     * 指定したテーブル(別名)に結合条件を持つテーブル別名の配列を返す.<br>
     * 存在しない場合は空の配列を返す.
     *
     */
    @Override
    public String[] getTableAliasForJoin( String tableAlias ){

    	// Without a WHERE clause no alias can be joined, so the result is empty.
    	if( select.getWhere() == null )
    		return new String[0];
    	
    	try {
    		List tlist = select.getTableList();
    		
        	SearchType condition = select.getWhere().getCondition();
        	
        	// The scan matches aliases ignoring case, so "A" finds a table aliased "a". The reset
        	// after each miss leaves baseTable non-null only on a match.
        	TableType baseTable = null;
        	for( int i = 0; i < tlist.size(); i++ ){
        		baseTable = (TableType)tlist.get( i );
        		if( baseTable.getAlias().equalsIgnoreCase( tableAlias ) ){
        			break;
        		}
        		baseTable = null;
        	}
        	
        	if( baseTable == null ){
        		JVOLogger.warn( "# Warning: table alias " + tableAlias + " is not found" );
        		return new String[0];
        	}
        	
        	TableType otherTable = null;
        	List tlist2 = new ArrayList();
        	for( int i = 0; i < tlist.size(); i++ ){
        		otherTable = (TableType)tlist.get( i );
        		// The base table is skipped by equals, so it never lists itself.
        		if( otherTable.equals( baseTable ) )
        			continue;
        	
	        	try {
		        	// A non-null join condition adds the other alias, and
		        	// ConditionNotFoundException means no join, so the scan goes on.
		        	if( condition.getJoinCondition(baseTable, otherTable) != null ){
		        		tlist2.add( otherTable.getAlias() );
		        	}
	        	} catch( ConditionNotFoundException e ){
	        		// not found condition.
	        	} catch( ADQLException e ) {
	        		JVOLogger.error( "### Warining: ADQLException " + e.getMessage(), e );
	        		// Any other ADQLException drops the whole result, even aliases found earlier.
	        		return new String[0];
	        	}
        	}
        	
        	// The order follows the table list, minus the base table and any table with no join.
        	return (String[])(String[])tlist2.toArray( new String[0] );
    	} catch( TableNotFoundException e ) {
    		return new String[0];
    	} catch( ADQLException e ) {
    		JVOLogger.error( "### Warning: ADQLException " + e.getMessage(), e );
    		return new String[0];
    	} 
    }
    
    /**
     * 指定したテーブル(別名)の制約に含まれるカラムの配列を返す.
     * 存在しない場合は空の配列を返す.
     *
     */
    @Override
    public String[] getColumnsInWhere( String tableAlias ){
     
    	if( select.getWhere() == null )
    		return new String[0];
    	
    	try {
    		SearchType condition = select.getWhere().getCondition();
    		// An unknown alias throws TableNotFoundException, which below becomes an empty array.
    		PrimaryTableType primaryTable = select.getTableByAlias( tableAlias );

    		// Only the column names are kept, in the order getColumnList returns.
    		List clist = condition.getColumnList( primaryTable );
    		String[] carray = new String[clist.size()];
    		ColumnReferenceType column = null;
    		for( int i = 0; i < clist.size(); i++ ){
    			column = (ColumnReferenceType)clist.get( i );
    			carray[i] = column.getName();
    		}
    		
    		return carray;

    	}catch( TableNotFoundException e ){
    		return new String[0];
    	}catch( ColumnNotFoundException e ){
    		return new String[0];
    	}catch( ADQLException e ) {
    		JVOLogger.error( "### Warining: ADQLException " + e.getMessage(), e );
    		return new String[0];
    	} 
    }

    /**
     * Same result as getParamQuery.
     */
    public HttpParameterQuery getSIAP() throws ADQLException
    {
    	return getParamQuery();
    }

    @Override
    public HttpParameterQuery getParamQuery() throws ADQLException
    {
	    return select.getParamQuery();
    }

    @Override
    public HttpParameterQuery getParamQueryForConeSearch() throws ADQLException
    {
	    return select.getParamQueryForConeSearch();
    }
    
    @Override
    public HttpParameterQuery getParamQueryForTAP() throws ADQLException
    {
	    return select.getParamQueryForTAP();
    }
    
    public HttpParameterQuery getSIAP( String table ) throws ADQLException
    {
	    // Same result as getParamQuery(table); the alias is resolved to its TableType first.
	    return select.getParamQuery( (TableType)select.getTableByAlias( table ) );
    }
    
    @Override
    public HttpParameterQuery getParamQuery( String table ) throws ADQLException
    {
	    return select.getParamQuery( (TableType)select.getTableByAlias( table ) );
    }
    
    public void setNewTableName( String tableAlias, String newTableName )
    {
    	select.setNewTableName( tableAlias, newTableName );
    }
    
    @Override
    public void setMaxrec( Integer maxrec )
    {
    	// A null maxrec leaves any existing limit as it is.
    	if( maxrec == null ){
    		JVOLogger.trace( "maxrec is null" );
    		return;
    	}
    	
    	try {
	    	SelectType select = getSelectType();
	    	
	    	// An existing restriction is reused and a new one is created only when absent, so
	    	// maxrec 100 sets TOP 100 and replaces any earlier value.
	    	SelectionLimitType limit = select.getRestrict();
	    	
	    	if( limit == null ){
	    		ObjectFactory factory = ObjectFactoryManager.getInstance().createFactory( select );
	    		limit = factory.createSelectionLimitType();
	    		select.setRestrict( limit );
	    	}
	    	
	    	limit.setTop( maxrec.intValue() );

    	}catch( ADQLException e ) {
    		// A failure is only logged, so the query may be left without the new limit and the
    		// caller is not told.
    		JVOLogger.error( "*** error : " + e.getMessage(), e );
    	} 
    }

    private void setValue( String tableAlias, String column, Object value )
    	throws ColumnNotFoundException, ADQLException { 
    	SelectType select = getSelectType();
    	// Alias and column are upper-cased before the lookup. Every matching reference receives
    	// the value, so a column used twice is set in both places.
    	List<ColumnReferenceType> clist = select.getColumn(
    			tableAlias.toUpperCase(), column.toUpperCase() );
	    for( int i = 0; i < clist.size(); i++ ){
	    	clist.get(i).setValue( value );
	    }
    }
 
    @Override
    public void setValue( String tableAlias, String column, String value )
			throws ColumnNotFoundException, ADQLException {
    	// The cast to Object selects the private overload rather than calling this one again.
    	setValue( tableAlias, column, (Object)value );
    }

    @Override
    public void setValue( String tableAlias, String column, int value )
			throws ColumnNotFoundException, ADQLException {
    	// Each primitive overload boxes its value and shares the private method's lookup.
    	setValue( tableAlias, column, new Integer(value) );
    }
    
    @Override
    public void setValue( String tableAlias, String column, double value )
			throws ColumnNotFoundException, ADQLException {
    	setValue( tableAlias, column, new Double(value) );
    }
    
    @Override
    public void setValue( String tableAlias, String column, long value )
			throws ColumnNotFoundException, ADQLException {
    	setValue( tableAlias, column, new Long(value) );
    }
    
    @Override
    public void setValue( String tableAlias, String column, boolean value )
			throws ColumnNotFoundException, ADQLException {
    	setValue( tableAlias, column, Boolean.valueOf(value) );
    }

    @Override
    public SelectSQL evaluate() throws ADQLException
    {
    	SelectType select = getSelectType();
    	// When evaluate returns the same object, this instance is returned, and otherwise the
    	// result is wrapped.
    	SelectType ev = select.evaluate();
    	if( select == ev ) return this;
	    return new SelectSQLImpl( ev );
    }

    public String serialize(String version) throws ADQLException {
    	return "";
    }

    @Override
    public SelectSQL getCopy() throws ADQLException {
    	// The wrapped query is the SelectType's own copy, so changes to the result reach this one
    	// only as far as that copy shares nodes.
    	SelectSQL select2 = new SelectSQLImpl(select.getCopy());
 	   return select2;
    }

	/**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
    	try{
	        // Any Exception while rendering gives the empty string, so printing or logging this
	        // object never throws one.
	        return select.getADQLs().toString();
    	} catch( Exception e ){
    		return "";
    	}
    }

    public static void main( String[] argv ) throws Exception
    {
    }

}
