/*
 * Declares the operations a JVO registry search agent offers, each of which can fail with
 * VOException. Callers can list and look up publishing registries, read catalog, table, column and
 * function metadata, register and remove resources and publishing registry addresses, trigger
 * metadata harvesting, and reload the database. Searches come in three forms: by identifiers, by
 * an ADQL where clause with paging values, and by keyword with a start and count. No
 * implementation is given here, so results, paging base and behaviour on empty input depend on the
 * implementing class.
 */
package jp.ac.calronor.jvo.infra.net;

import jp.ac.calronor.jvo.infra.VOException;
import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.WhereType;
import jp.ac.calronor.jvo.infra.schema.axis.jvo.analysis.v1_0.AnalysisFunctionInfo;
import jp.ac.calronor.jvo.infra.schema.axis.jvo.analysis.v1_0.PortType;
import jp.ac.calronor.jvo.infra.schema.axis.jvo.catalog.v1_0.MetaCatalog;
import jp.ac.calronor.jvo.infra.schema.axis.jvo.column.v1_0.MetaColumn;
import jp.ac.calronor.jvo.infra.schema.axis.jvo.function.v1_0.MetaFunction;
import jp.ac.calronor.jvo.infra.schema.axis.jvo.registry.v1_0.MetaRegistry;
import jp.ac.calronor.jvo.infra.schema.axis.jvo.table.v1_0.MetaTable;
import jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0.JVOResources;
import jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0.MetaRegistries;
import jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0.RegisteredServiceInfo;
import jp.ac.calronor.jvo.infra.schema.axis.registryif.v1_0.VOResources;

import org.apache.axis.types.PositiveInteger;

/**
 * JVO レジストリへのクエリ実行エージェントのインターフェース。
 */
public interface JVORegistrySearchProxy {

  public MetaRegistry[] getPublishingRegistries() throws VOException;

  public MetaRegistry getPublishingRegistry(String identity) throws VOException;
  
  public MetaRegistries getPublishingRegistryByResourceID(String resourceid, Boolean includeSubtypes) throws VOException;

  /**
   * The table name and column name narrow the search; the meaning of the optional flag is left to
   * the implementation.
   */
  public VOResources getDBResourcesByTableID(String tableName,
			String columnName,Boolean optional) throws VOException;
  public VOResources getDBResourcesByUCDName(String ucdName,
			Boolean optional) throws VOException;
  
  public MetaCatalog[] getCatalogs() throws VOException;
  public  MetaTable[] getTables( String catalogName ) throws VOException;
  public  MetaColumn[] getColumns( String catalogName, String tableName ) throws VOException;
  public MetaFunction[] getFunctions(String type) throws VOException;
  
  /**
   * Registration, removal and harvesting return a String rather than a typed result; its content
   * is defined by the implementation.
   */
  public String registResource(String identifier)
	throws VOException;
  public String removeResource(String identifier)
	throws VOException;
  
  public String harvestMetaDataAll()throws VOException;
  public String harvestMetaData(String identifier) 	throws VOException;
  public String harvestDBMetaData(String tableName,String[] columnList) 	throws VOException;

  public RegisteredServiceInfo getRegisteredService(String identifier)
		throws VOException;
  
  public RegisteredServiceInfo[] getRegisteredServices()
		throws VOException;
  
  public MetaCatalog getCatalog(String catalogName) throws VOException;
  public  MetaTable getTable( String catalogName,String tableName ) throws VOException;
  public  MetaColumn getColumn( String catalogName,String tableName ,String colName) throws VOException;
  public MetaFunction getFunction(String name,String param) throws VOException;

  /**
   * Pairs with removePublishingRegistryAddress, which takes only the identifier, so the identifier
   * is the key for a stored registry address.
   */
  public String registPublishingRegistryAddress(String identifier,String serviceEndpoint,
  			String title,String description)
			throws VOException;
  public String removePublishingRegistryAddress(String identifier)
		throws VOException;
  
  public JVOResources getResources(String[] identifier)
		throws VOException;
  
  public void reloadDatabase()
		throws VOException;

  
	public AnalysisFunctionInfo[] searchAnalysisFunctions(String keyword, boolean ignoreCase, boolean unrelease) throws VOException;
	public PortType[] getAnalysisFunctionImples(String identifier,String uri) throws VOException;
	

	/**
	 * The where clause uses the generated ADQL schema type, and the paging values use the Axis
	 * PositiveInteger type, which cannot hold zero or negative numbers.
	 */
	public JVOResources jvoSearch(WhereType where, PositiveInteger optional, PositiveInteger max, Boolean byte64) throws VOException;

	/**
	 * Interface methods are implicitly public even without the modifier; the two overloads differ
	 * only in whether start and count are PositiveInteger or plain int.
	 */
	JVOResources jvoKeywordSearch(String identifier, boolean sword,final PositiveInteger start, final PositiveInteger count,Boolean byte64) throws VOException;
	JVOResources jvoKeywordSearch(String identifier, boolean sword,final int start, final int count,Boolean byte64) throws VOException;

}
