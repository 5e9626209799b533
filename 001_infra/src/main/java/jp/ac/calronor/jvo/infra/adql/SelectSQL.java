/*
 * Defines the operations on a parsed SELECT query that clients use to inspect its tables and
 * conditions, derive further queries, turn it into SQL text or HTTP parameter queries, and set
 * values. The getADQLx variants, getSelectCount, evaluate and getCopy return SelectSQL objects,
 * while the getADQLs variants return StringSQL text.
 */
package jp.ac.calronor.jvo.infra.adql;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.intr.SelectType;
import jp.ac.calronor.jvo.infra.db.StringSQL;
import jp.ac.calronor.jvo.infra.net.HttpParameterQuery;

/**
 * ADQLxからDB Clientに必要な方式に変更する際に使用する。
 *
 */
public interface SelectSQL {

	/**
	 * Gives the parsed query tree that ADQLUtilities.extractXmatchCondition reads for table
	 * aliases and WHERE conditions.
	 */
	public SelectType getSelectType();

	public List<String> getTableAliasNames() throws ADQLException;

	public String getTableNameFromAliasName(String tableNameAlias) throws ADQLException;

	public String[] getTableList() throws ADQLException;

	/**
	 * Overloads take nothing, a table alias, a fromIndex list, fromIndex with an alias, or
	 * fromIndex with selectIndex.
	 */
	public StringSQL getADQLs() throws ADQLException;

	public StringSQL getADQLs(String tableNameAlias) throws ADQLException;

	public StringSQL getADQLs(List fromIndex) throws ADQLException;

	public StringSQL getADQLs(List fromIndex, String tableNameAlias) throws ADQLException;

	public StringSQL getADQLs(List fromIndex, List selectIndex) throws ADQLException;

	/**
	 * Same argument forms as getADQLs except the no-argument one, returning SelectSQL instead of
	 * StringSQL.
	 */
	public SelectSQL getADQLx(String tableNameAlias) throws ADQLException;

	public SelectSQL getADQLx(List fromIndex) throws ADQLException;

	public SelectSQL getADQLx(List fromIndex, String tableNameAlias) throws ADQLException;

	public SelectSQL getADQLx(List fromIndex, List selectIndex) throws ADQLException;

	public SelectSQL getSelectCount() throws ADQLException;

	/**
	 * Unlike most methods here, this and getColumnsInWhere declare no checked exception.
	 */
	public String[] getTableAliasForJoin(String columnAliasName);

	public String[] getColumnsInWhere(String tableAliasName);

	public HttpParameterQuery getParamQuery() throws ADQLException;

	public HttpParameterQuery getParamQueryForConeSearch() throws ADQLException;

	public HttpParameterQuery getParamQueryForTAP() throws ADQLException;

	public HttpParameterQuery getParamQuery(String siaOption) throws ADQLException;

	public boolean hasJoinConditionFor(String tableAliasName, String additionalTableAliasName) throws ADQLException;

	/**
	 * Takes an Integer rather than an int, so null is a possible argument.
	 */
	public void setMaxrec(Integer maxrec);

	/**
	 * setValue、String版
	 * @param tableNameAlias
	 * @param columnNameAlias
	 * @param value
	 */
	public void setValue(String tableNameAlias, String columnNameAlias, String value) throws ADQLException;

	/**
	 * setValue、int版
	 * @param tableNameAlias
	 * @param columnNameAlias
	 * @param value
	 */
	public void setValue(String tableNameAlias, String columnNameAlias, int value) throws ADQLException;

	/**
	 * setValue、double版
	 * @param tableNameAlias
	 * @param columnNameAlias
	 * @param value
	 */
	public void setValue(String tableNameAlias, String columnNameAlias, double value) throws ADQLException;

	/**
	 * setValue、long版
	 * @param tableNameAlias
	 * @param columnNameAlias
	 * @param value
	 */
	public void setValue(String tableNameAlias, String columnNameAlias, long value) throws ADQLException;

	/**
	 * setValue、boolean版
	 * @param tableNameAlias
	 * @param columnNameAlias
	 * @param value
	 */
	public void setValue(String tableNameAlias, String columnNameAlias, boolean value) throws ADQLException;

	public SelectSQL evaluate() throws ADQLException;

	/**
	 * 新しいインスタンス生成を作成
	 */
	public SelectSQL getCopy() throws ADQLException;
}
