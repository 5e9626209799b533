/*
 * Holds the parts of an ADQL SELECT statement as plain fields and forwards every other SelectType
 * operation to a SelectTypeAdapt. The fields are the selection list, FROM, WHERE, GROUP BY,
 * HAVING, ORDER BY, and the SelectionLimitType and SelectionOptionType parts. The adapter is built
 * with this instance at creation and never replaced, so it can reach those parts through the
 * public getters. The forwarded calls form families. Column and table lookups come first. The
 * getADQLs overloads return StringSQL, the getADQLx overloads return a SelectType, and the
 * getParamQuery variants return an HttpParameterQuery. In-place edits such as table renaming
 * follow. Failures from the adapter surface as ADQLException.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.adapt.SelectTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.ColumnReferenceType;
import jp.ac.calronor.jvo.infra.adql.intr.FromType;
import jp.ac.calronor.jvo.infra.adql.intr.GroupByType;
import jp.ac.calronor.jvo.infra.adql.intr.HavingType;
import jp.ac.calronor.jvo.infra.adql.intr.OrderExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionLimitType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionListType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionOptionType;
import jp.ac.calronor.jvo.infra.adql.intr.TableType;
import jp.ac.calronor.jvo.infra.adql.intr.WhereType;
import jp.ac.calronor.jvo.infra.db.StringSQL;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.net.HttpParameterQuery;

public class SelectTypeImpl
    
  implements SelectType
{
  
  /**
   * Each part is a bare reference with a getter and setter; the setter stores the value as given,
   * accepts null and checks nothing, so an absent clause is simply null.
   */
  private WhereType _Where;
  public WhereType getWhere() { return  _Where; }
	public void setWhere(WhereType value) { _Where = value; }
  
  private FromType _From;
  public FromType getFrom(){ return  _From; }
  public void setFrom(FromType value){ _From = value; }
  
  private SelectionLimitType _Restrict;
  public SelectionLimitType getRestrict(){ return  _Restrict; }
  public void setRestrict(SelectionLimitType value){ _Restrict = value; }
  
  private OrderExpressionType _OrderBy;
  public OrderExpressionType getOrderBy() { return  _OrderBy; }
  public void setOrderBy(OrderExpressionType value) { _OrderBy = value; }
  
  private SelectionOptionType _Allow;
  public SelectionOptionType getAllow(){ return  _Allow; }
  public void setAllow(SelectionOptionType value){ _Allow = value; }
  
  private HavingType _Having;
  public HavingType getHaving(){ return  _Having; }
  public void setHaving(HavingType value){ _Having = value; }
  
  private SelectionListType _SelectionList;
  public SelectionListType getSelectionList() { return  _SelectionList; }
  public void setSelectionList(SelectionListType value) { _SelectionList = value; }
  
  private GroupByType _GroupBy;
  public GroupByType getGroupBy() { return  _GroupBy; }
  public void setGroupBy(GroupByType value) { _GroupBy = value; }

    
  /**
   * No setter replaces this field, so one adapter serves the object for its whole life; it
   * receives this during field initialisation.
   */
  private SelectTypeAdapt adapt = new SelectTypeAdapt(this);

  @Override
  public void replaceWith(String s) {
    adapt.replaceWith(s);
  }

  @Override
  public String getReplacement() {
    return adapt.getReplacement();
  }

  /**
   * キャッシュが持ったままになっているカラム
   * @return キャッシュされたカラム
   * @throws ADQLException　セット式の場合 */
  @Override
  public List<ColumnReferenceType> getColumnList() throws ADQLException {
    return adapt.getColumnList();
  }

  /**
   * キャッシュが持ったままになっているカラム
   * @param table　指定されたテーブル
   * @return キャッシュされたカラム
   * @throws ADQLException セット式の場合 */
  @Override
  public List<ColumnReferenceType> getColumnList(PrimaryTableType table) throws ADQLException {
    return adapt.getColumnList(table);
  }

  /**
   * Maps the interface method getColumnListExclucdeFromPart onto the adapter's
   * getColumnListExcludeFromPart; the two names differ by one letter, so renaming either side
   * means updating this line.
   */
  @Override
  public List<ColumnReferenceType> getColumnListExclucdeFromPart() throws ADQLException {
    return adapt.getColumnListExcludeFromPart();
  }

  /**
   * Two getColumn forms, one by table alias plus column name and one by column name alone; both
   * return a list rather than a single column.
   */
  @Override
  public List<ColumnReferenceType> getColumn(String tableAlias, String column) throws ADQLException {
    return adapt.getColumn(tableAlias, column);
  }

  @Override
  public List<ColumnReferenceType> getColumn(String columnName) throws ADQLException {
    return adapt.getColumn(columnName);
  }

  @Override
  public List getTableList() throws ADQLException {
    return adapt.getTableList();
  }

  /**
   * Looks up a PrimaryTableType by its alias through the adapter.
   */
  @Override
  public PrimaryTableType getTableByAlias(String tableAlias) throws ADQLException {
    return adapt.getTableByAlias(tableAlias);
  }

  /**
   * 前提条件：SelectionColumnのgetColumnList(null)を使う場合は、ColumnReferenceのgetBasicColumn()を実行済みの状態にする
   * 前提条件：parserによるクエリのパース時に、setParentが行われている
   * 前提条件：parserによるクエリのパース時に、テーブルに対して"*"が多い場合に setTableTypeToColumn が呼び出されている
   *
   * @return
   * @throws ADQLException
   */
  @Override
  public StringSQL getADQLs() throws ADQLException {
    return adapt.getADQLs();
  }


  /**
   * The getADQLs overloads narrow the statement to one table, a pair or a list of tables; the
   * preconditions stated for the no-argument form are documented only there.
   */
  @Override
  public StringSQL getADQLs(TableType table) throws ADQLException {
    return adapt.getADQLs(table);
  }

  @Override
  public StringSQL getADQLs(TableType table1, TableType table2) throws ADQLException {
    return adapt.getADQLs(table1, table2);
  }

  @Override
  public StringSQL getADQLs(List table) throws ADQLException {
    return adapt.getADQLs(table);
  }

  /**
   * 最下層からunionの順にcallされる
   * @param queriedTables
   * @param table
   * @return
   * @throws ADQLException
   */
  @Override
  public StringSQL getADQLs(List queriedTables, TableType table) throws ADQLException {
    return adapt.getADQLs(queriedTables, table);
  }

  /**
   * Mirrors the getADQLs family with the same argument shapes, but returns a SelectType instead of
   * StringSQL.
   */
  @Override
  public SelectType getADQLx() throws ADQLException {
    return adapt.getADQLx();
  }

  @Override
  public SelectType getADQLx(TableType table) throws ADQLException {
    return adapt.getADQLx(table);
  }

  @Override
  public SelectType getADQLx(TableType table1, TableType table2) throws ADQLException {
    return adapt.getADQLx(table1, table2);
  }

  @Override
  public SelectType getADQLx(List tlist) throws ADQLException {
    return adapt.getADQLx(tlist);
  }

  @Override
  public SelectType getADQLx(List queriedTables, TableType table) throws ADQLException {
    // Writes a trace entry through JVOLogger before forwarding; only this overload and the
    // two-list one do so.
    JVOLogger.trace("");
    return adapt.getADQLx(queriedTables, table);
  }

  @Override
  public SelectType getADQLx(List tlist1, List tlist2) throws ADQLException {
    JVOLogger.trace("");
    return adapt.getADQLx(tlist1, tlist2);
  }

  /**
   * Three parameter-query builders take no arguments: the general one, one for cone search and one
   * for TAP; the overloads below take one table, a pair or a list.
   */
  @Override
  public HttpParameterQuery getParamQuery() throws ADQLException {
    return adapt.getParamQuery();
  }

  @Override
  public HttpParameterQuery getParamQueryForConeSearch() throws ADQLException {
    return adapt.getParamQueryForConeSearch();
  }
  
  @Override
  public HttpParameterQuery getParamQueryForTAP() throws ADQLException {
    return adapt.getParamQueryForTAP();
  }


  @Override
  public HttpParameterQuery getParamQuery(TableType table) throws ADQLException {
    return adapt.getParamQuery(table);
  }

  @Override
  public HttpParameterQuery getParamQuery(TableType table1, TableType table2) throws ADQLException {
    return adapt.getParamQuery(table1, table2);
  }

  @Override
  public HttpParameterQuery getParamQuery(List tlist) throws ADQLException {
    return adapt.getParamQuery(tlist);
  }


  /**
   * These edit the statement in place through the adapter and return nothing; setTableTypeToColumn
   * and checkObject declare ADQLException, while the removal and renaming methods declare none.
   */
  @Override
  public void setTableTypeToColumn() throws ADQLException {
    adapt.setTableTypeToColumn();
  }

  @Override
  public void checkObject() throws ADQLException {
    adapt.checkObject();
  }

  @Override
  public void removeAuthorityName() {
    adapt.removeAuthorityName();
  }

  @Override
  public void removeCatalogName() {
    adapt.removeCatalogName();
  }

  @Override
  public void setNewTableName(String tableAlias, String newTableName) {
    adapt.setNewTableName(tableAlias, newTableName);
  }

  /**
   * Both evaluate and getCopy return a SelectType from the adapter; whether either is a new object
   * depends on the adapter.
   */
  @Override
  public SelectType evaluate() {
    return adapt.evaluate();
  }

  @Override
  public SelectType getCopy() throws ADQLException {
    return adapt.getCopy();
  }

  /**
   * Both text forms come from the adapter, and this class builds no text itself.
   */
  @Override
  public String toString() {
    return adapt.toString();
  }

  @Override
  public String toString(boolean wsArea) {
    return adapt.toString(wsArea);
  }
}
