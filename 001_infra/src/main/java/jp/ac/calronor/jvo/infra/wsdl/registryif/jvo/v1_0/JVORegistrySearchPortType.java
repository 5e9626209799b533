/*
 * Declares the registry search SOAP operations as a java.rmi.Remote interface whose methods return
 * Axis bean types or arrays of them and report failures as RemoteException or the shared
 * registryif ErrorResponse. JVORegistrySearchSOAPImpl implements it. Lookups take identifier or
 * name Strings. The four searches at the end take a WhereType condition tree from the ADQL schema
 * package plus from and to bounds typed as Axis PositiveInteger, which under XML Schema can be
 * neither zero nor negative. jvoSearch and jvoKeywordSearch also take a boxed Boolean
 * identifierOnly flag.
 */
package jp.ac.calronor.jvo.infra.wsdl.registryif.jvo.v1_0;

import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.WhereType;
import jp.ac.calronor.jvo.infra.schema.axis.jvo.analysis.v1_0.AnalysisFunctionInfo;
import jp.ac.calronor.jvo.infra.schema.axis.jvo.analysis.v1_0.PortType;
import jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0.ArrayOfMetaCatalog;
import jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0.ArrayOfMetaColumn;
import jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0.ArrayOfMetaFunction;
import jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0.ArrayOfMetaRegistry;
import jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0.ArrayOfMetaTable;
import jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0.JVOColumns;
import jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0.JVOResources;
import jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0.JVOTables;
import jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0.MetaRegistries;
import jp.ac.calronor.jvo.infra.schema.axis.registryif.v1_0.VOResources;
import jp.ac.calronor.jvo.infra.wsdl.registryif.v1_0.ErrorResponse;

public interface JVORegistrySearchPortType extends java.rmi.Remote {
    
    /**
     * getPublishingRegistries takes no filter. getPublishingRegistry narrows the lookup by a
     * registry identifier but still returns the array wrapper type.
     */
    public ArrayOfMetaRegistry  	getPublishingRegistries() throws java.rmi.RemoteException, ErrorResponse;
    
    public ArrayOfMetaRegistry  	getPublishingRegistry(java.lang.String registryIdentifier) throws java.rmi.RemoteException, ErrorResponse;
    
    /**
     * Returns MetaRegistries rather than ArrayOfMetaRegistry; identifiersOnly is a boxed Boolean,
     * so null is expressible at the Java level.
     */
    public MetaRegistries   		getPublishingRegistryByResourceID(java.lang.String resourceIdentifier, java.lang.Boolean identifiersOnly) throws java.rmi.RemoteException, ErrorResponse;

    /**
     * The first String is the table identifier and the second the registry identifier;
     * implementations bind them by position, so swapping the arguments silently changes what is
     * asked for.
     */
    public VOResources 	   			getDBResourcesByTableID(java.lang.String tableIdentifier, java.lang.String registryIdentifier, java.lang.Boolean identifiersOnly) throws java.rmi.RemoteException, ErrorResponse;
    
    public VOResources 	   			getDBResourcesByUCDName(java.lang.String ucd, java.lang.Boolean identifiersOnly) throws java.rmi.RemoteException, ErrorResponse;
    
    /**
     * getCatalogs, getTables, getColumns and getFunctions take a database identifier where they
     * take any key. getCatalog, getTable, getColumn and getFunction instead take a catalog name
     * plus narrower names.
     */
    public ArrayOfMetaCatalog   	getCatalogs() throws java.rmi.RemoteException, ErrorResponse;

    public ArrayOfMetaTable   		getTables(java.lang.String dbIdentifier) throws java.rmi.RemoteException, ErrorResponse;
    
    public ArrayOfMetaColumn   		getColumns(java.lang.String dbIdentifier, java.lang.String tableName) throws java.rmi.RemoteException, ErrorResponse;

    public ArrayOfMetaFunction   	getFunctions(java.lang.String dbIdentifier) throws java.rmi.RemoteException, ErrorResponse;

    public ArrayOfMetaCatalog   	getCatalog(java.lang.String catalogName) throws java.rmi.RemoteException, ErrorResponse;

    public ArrayOfMetaTable   		getTable(java.lang.String catalogName, java.lang.String tableName) throws java.rmi.RemoteException, ErrorResponse;

    public ArrayOfMetaColumn   		getColumn(java.lang.String catalogName, java.lang.String tableName, java.lang.String columnName) throws java.rmi.RemoteException, ErrorResponse;

    public ArrayOfMetaFunction   	getFunction(java.lang.String catalogName, java.lang.String functionName) throws java.rmi.RemoteException, ErrorResponse;

    public JVOResources 	   		getResources(java.lang.String[] requestIdentifiers) throws java.rmi.RemoteException, ErrorResponse;

    public JVOResources 	   		getResourceAll() throws java.rmi.RemoteException, ErrorResponse;
    
    /**
     * target and or are primitive booleans, so unlike the boxed Boolean flags elsewhere in this
     * interface they can never be null.
     */
    public AnalysisFunctionInfo[]	searchAnalysisFunctions(java.lang.String keyword, boolean target, boolean or) throws java.rmi.RemoteException, ErrorResponse;
    
    /**
     * PortType here is the imported analysis bean class, unrelated to the PortType-suffixed
     * interfaces; the two Strings are a port identifier and an operation name.
     */
    public PortType[]			 	getAnalysisFunctionImples(java.lang.String portID, java.lang.String operationName) throws java.rmi.RemoteException, ErrorResponse;
    
    //基本的なjvo用の条件検索
    public JVOResources jvoSearch(WhereType conditions, org.apache.axis.types.PositiveInteger from, org.apache.axis.types.PositiveInteger to, java.lang.Boolean identifierOnly) throws java.rmi.RemoteException, ErrorResponse;

    //キーワード検索
    public JVOResources jvoKeywordSearch(java.lang.String keywords, boolean condition, org.apache.axis.types.PositiveInteger from, org.apache.axis.types.PositiveInteger to, java.lang.Boolean identifierOnly) throws java.rmi.RemoteException, ErrorResponse;

    //カラム検索
    public JVOColumns searchColumns(WhereType conditions, org.apache.axis.types.PositiveInteger from, org.apache.axis.types.PositiveInteger to) throws java.rmi.RemoteException, ErrorResponse;

    //テーブル検索
    public JVOTables searchTables(WhereType conditions, org.apache.axis.types.PositiveInteger from, org.apache.axis.types.PositiveInteger to) throws java.rmi.RemoteException, ErrorResponse;
}
