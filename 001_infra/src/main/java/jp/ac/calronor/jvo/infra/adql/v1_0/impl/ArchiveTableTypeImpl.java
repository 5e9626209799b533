/*
 * Models a FROM-clause table that carries an archive name and an alias. Those two values live in
 * plain fields. Name, schema, database and the FromTableType operations (replace, remove, full
 * condition, column and table lists) are all forwarded to a TableTypeAdapt built in the
 * constructor and also registered with FromTableTypeImpl. Identifier, short name, XPath name and
 * case sensitivity are accepted but not kept: their setters do nothing and their getters return
 * null or false.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.adapt.TableTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.FromTableType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;
import jp.ac.calronor.jvo.infra.adql.intr.TableType;

public class ArchiveTableTypeImpl
	extends FromTableTypeImpl
	implements TableType 
{

	/**
	 * The archive is held only in this field and is not passed to the adaptor.
	 */
	protected String _Archive;
	public String getArchive() {
		return _Archive;
	}

	public void setArchive(String value) {
		_Archive = value;
	}
	
	/**
	* 絞り込みを実施するテーブルに別名をつける名前です。
	*/
	protected String _Alias;

	public String getAlias() {
	    return _Alias;
	}

	public void setAlias(String value) {
	    _Alias = value;
	}
	
	private TableTypeAdapt adaptor;
	
	// Constructors
	
	public ArchiveTableTypeImpl() {
		super();
		// The adaptor wraps this object, so its operations act on this table.
		setAdaptor(new TableTypeAdapt(this));
	}
	
	/**
	 * The same adaptor is pushed to the superclass, so inherited behaviour and the delegating
	 * methods below share its state.
	 */
	protected void setAdaptor(TableTypeAdapt adaptor) {
		this.adaptor = adaptor;
		super.setAdaptor(this.adaptor);
	}

	/**
	 * @see jp.ac.calronor.jvo.infra.adql.intr.TableType#hasDelimitedName()
	 */
	public boolean hasDelimitedName() {
		return adaptor.hasDelimitedName();
	}

	/**
	 * @see jp.ac.calronor.jvo.infra.adql.intr.TableType#setIdentifier(java.lang.String)
	 */
	public void setIdentifier(String name) {
	}

	/**
	 * @see jp.ac.calronor.jvo.infra.adql.intr.TableType#getIdentifier()
	 */
	public String getIdentifier() {
		// Callers get null whatever was set and need to handle it.
		return null;
	}

	/**
	 * @see jp.ac.calronor.jvo.infra.adql.intr.TableType#setShortName(java.lang.String)
	 */
	public void setShortName(java.lang.String value) {
	}

	/**
	 * @see jp.ac.calronor.jvo.infra.adql.intr.TableType#getShortName()
	 */
	public java.lang.String getShortName() {
		return null;
	}

	public boolean isCaseSensitive() {
		// Always false, and setCaseSensitive has no effect on it.
		return false;
	}
	
	public void setCaseSensitive(boolean value) {
	}
	
	/**
	 * テーブル名をセットします。
	 * @see jp.ac.calronor.jvo.infra.adql.intr.TableType#setName(java.lang.String)
	 */
	public void setName(String name) {
		// The name is stored in the adaptor rather than in a field, so getName and toString
		// reflect it.
		adaptor.setName(name);
	}

	/**
	 * テーブル名をとりだします。
	 * @see jp.ac.calronor.jvo.infra.adql.intr.TableType#getName()
	 */
	public String getName() {
		return adaptor.getName();
	}

	/**
	 * @see jp.ac.calronor.jvo.infra.adql.intr.TableType#getXpathName()
	 */
	public String getXpathName() {
		return null;
	}

	/**
	 * @see jp.ac.calronor.jvo.infra.adql.intr.TableType#setXpathName(java.lang.String)
	 */
	public void setXpathName(java.lang.String value) {
	}

	/**
	 * @see jp.ac.calronor.jvo.infra.adql.intr.FromTableType#replace(jp.ac.calronor.jvo.infra.adql.intr.FromTableType, jp.ac.calronor.jvo.infra.adql.intr.FromTableType)
	 */
	public FromTableType replace(FromTableType pre, FromTableType nt) throws ADQLException {
		// The result comes from the adaptor, including any ADQLException it raises.
		return adaptor.replace(pre, nt);
	}

	/**
	 * @see jp.ac.calronor.jvo.infra.adql.intr.FromTableType#remove(jp.ac.calronor.jvo.infra.adql.intr.FromTableType)
	 */
	public FromTableType remove(FromTableType table) throws ADQLException {
		return adaptor.remove(table);
	}

	/**
	 * @see jp.ac.calronor.jvo.infra.adql.intr.FromTableType#getConditionAll()
	 */
	public SearchType getConditionAll() throws ADQLException {
		return adaptor.getConditionAll();
	}

	/**
	 * @see jp.ac.calronor.jvo.infra.adql.intr.FromTableType#getColumnList()
	 */
	public List getColumnList() throws ADQLException {
		return adaptor.getColumnList();
	}

	/**
	 * @see jp.ac.calronor.jvo.infra.adql.intr.FromTableType#getColumnList(jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType)
	 */
	public List getColumnList(PrimaryTableType table) throws ADQLException {
		// The table argument is passed through unchanged, and the adaptor decides which columns
		// belong to it.
		return adaptor.getColumnList(table);
	}

	/**
	 * @see jp.ac.calronor.jvo.infra.adql.intr.FromTableType#getTableList()
	 */
	public List getTableList() throws ADQLException {
		return adaptor.getTableList();
	}

	public void setSchema(String shcema) {
		// Schema and DB are both held in the adaptor, like the name.
		adaptor.setSchema(shcema);
	}
	
	public String getSchema() {
		return adaptor.getSchema();
	}
	
	public void setDB(String db) {
		adaptor.setDB(db);
	}
	
	public String getDB() {
		return adaptor.getDB();
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// The text comes entirely from the adaptor.
		return (adaptor.toString());
	}
}
