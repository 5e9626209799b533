/*
 * Server-side JVORegistrySearchPortType implementation in which every operation returns null
 * without reading its arguments, throwing nothing and holding no state. Several parameter names
 * differ from the interface's, but Java binds parameters by position, so the interface's names
 * describe what each slot carries. It also defines two getRegisteredService methods that the
 * interface does not declare; only a reference typed as this class can reach them.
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
import jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0.ArrayOfRegisteredService;
import jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0.JVOColumns;
import jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0.JVOResources;
import jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0.JVOTables;
import jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0.MetaRegistries;
import jp.ac.calronor.jvo.infra.schema.axis.registryif.v1_0.VOResources;
import jp.ac.calronor.jvo.infra.wsdl.registryif.v1_0.ErrorResponse;

public class JVORegistrySearchSOAPImpl implements JVORegistrySearchPortType {

    /**
     * Callers receive null instead of an empty array wrapper for every lookup here, so consumers
     * must check for null.
     */
    public ArrayOfMetaRegistry getPublishingRegistries() throws java.rmi.RemoteException, ErrorResponse {
       return null;
    }
    public ArrayOfMetaRegistry getPublishingRegistry(java.lang.String identifier) throws java.rmi.RemoteException, ErrorResponse {
       return null;
    }
    public MetaRegistries getPublishingRegistryByResourceID(java.lang.String serviceIdentifier, java.lang.Boolean identifiersOnly) throws java.rmi.RemoteException, ErrorResponse {
       return null;
    }
    
    /**
     * The second parameter is named tableName here but fills the interface's registryIdentifier
     * slot, so callers pass the registry identifier in it.
     */
    public VOResources getDBResourcesByTableID(java.lang.String identifier, java.lang.String tableName, java.lang.Boolean identifiersOnly) throws java.rmi.RemoteException, ErrorResponse {
       return null;
    }
    public VOResources getDBResourcesByUCDName(java.lang.String ucdName, java.lang.Boolean identifiersOnly) throws java.rmi.RemoteException, ErrorResponse {
       return null;
    }
    public ArrayOfMetaCatalog getCatalogs() throws java.rmi.RemoteException, ErrorResponse {
       return null;
    }
    /**
     * serviceIdentifier fills the interface's dbIdentifier slot, here and in getColumns and
     * getFunctions.
     */
    public ArrayOfMetaTable getTables(java.lang.String serviceIdentifier) throws java.rmi.RemoteException, ErrorResponse {
       return null;
    }
    public ArrayOfMetaColumn getColumns(java.lang.String serviceIdentifier, java.lang.String tableName) throws java.rmi.RemoteException, ErrorResponse {
       return null;
    }
    public ArrayOfMetaFunction getFunctions(java.lang.String serviceIdentifier) throws java.rmi.RemoteException, ErrorResponse {
       return null;
    }
    /**
     * identifier fills the interface's catalogName slot, as serviceIdentifier does in getTable,
     * getColumn and getFunction.
     */
    public ArrayOfMetaCatalog getCatalog(java.lang.String identifier) throws java.rmi.RemoteException, ErrorResponse {
       return null;
    }
    public ArrayOfMetaTable getTable(java.lang.String serviceIdentifier, java.lang.String name) throws java.rmi.RemoteException, ErrorResponse {
       return null;
    }
    public ArrayOfMetaColumn getColumn(java.lang.String serviceIdentifier, java.lang.String tableName, java.lang.String name) throws java.rmi.RemoteException, ErrorResponse {
       return null;
    }
    public ArrayOfMetaFunction getFunction(java.lang.String serviceIdentifier, java.lang.String name) throws java.rmi.RemoteException, ErrorResponse {
       return null;
    }

    //旧インターフェース
    public ArrayOfRegisteredService getRegisteredService(java.lang.String identifier) throws java.rmi.RemoteException, ErrorResponse {
       // Returns null; neither this method nor getRegisteredServices is in
       // JVORegistrySearchPortType, so code holding only the interface type cannot call them.
       return null;
    }

    public ArrayOfRegisteredService getRegisteredServices() throws java.rmi.RemoteException, ErrorResponse {
       return null;
    }
    public JVOResources getResources(java.lang.String[] identifier) throws java.rmi.RemoteException, ErrorResponse{
       return null;
    }
    public JVOResources getResourceAll() throws java.rmi.RemoteException, ErrorResponse{
       return null;
    }
    
    /**
     * nameOnly and orValue fill the interface's target and or slots, in that order.
     */
    public AnalysisFunctionInfo[]  searchAnalysisFunctions(java.lang.String keyword, boolean nameOnly, boolean orValue) throws java.rmi.RemoteException, ErrorResponse {
        return null;
    }
    /**
     * identifier and function fill the interface's portID and operationName slots.
     */
    public PortType[]  getAnalysisFunctionImples(String identifier, String function) throws java.rmi.RemoteException, ErrorResponse {
        return null;
     }

    //条件検索
    public JVOResources jvoSearch(WhereType where, org.apache.axis.types.PositiveInteger from, org.apache.axis.types.PositiveInteger max, java.lang.Boolean identifiersOnly) throws java.rmi.RemoteException, ErrorResponse {
        // where fills the interface's conditions slot and max its to slot; a null WhereType is
        // accepted because it is never read.
        return null;
     }
    
    //キーワード検索
    public JVOResources jvoKeywordSearch(java.lang.String keywords, boolean orValues, org.apache.axis.types.PositiveInteger from, org.apache.axis.types.PositiveInteger max, java.lang.Boolean identifiersOnly) throws java.rmi.RemoteException, ErrorResponse {
        // orValues fills the interface's condition slot and max its to slot.
        return null;
     }
    //カラム検索
    public JVOColumns searchColumns(WhereType where, org.apache.axis.types.PositiveInteger from, org.apache.axis.types.PositiveInteger max) throws java.rmi.RemoteException, ErrorResponse {
        // As in jvoSearch, max is the interface's to bound; the column and table searches both
        // return null.
        return null;
     }
    public JVOTables searchTables(WhereType where, org.apache.axis.types.PositiveInteger from, org.apache.axis.types.PositiveInteger max) throws java.rmi.RemoteException, ErrorResponse {
        return null;
     }
}
