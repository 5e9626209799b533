/*
 * Server-side JVORegistryUpdatePortType implementation in which each String operation returns null
 * and each void operation returns at once. No arguments are read, no state is kept and no
 * exception is thrown.
 */
package jp.ac.calronor.jvo.infra.wsdl.registryif.jvo.v1_0;

import jp.ac.calronor.jvo.infra.wsdl.registryif.v1_0.ErrorResponse;

public class JVORegistryUpdateSOAPImpl implements JVORegistryUpdatePortType {

    public java.lang.String registResource(java.lang.String serviceData) throws java.rmi.RemoteException, ErrorResponse {
       return null;
    }

    public java.lang.String removeResource(java.lang.String serviceIdentifier) throws java.rmi.RemoteException, ErrorResponse {
       return null;
    }
    
    public java.lang.String harvestMetaDataAll() throws java.rmi.RemoteException, ErrorResponse {
       return null;
    }

    public java.lang.String harvestMetaData(java.lang.String serviceIdentifier) throws java.rmi.RemoteException, ErrorResponse {
       return null;
    }

    /**
     * serviceIdentifier fills the interface's dbIdentifier slot and tableName its requests slot;
     * parameters bind by position, not by name.
     */
    public java.lang.String harvestDBMetaData(java.lang.String serviceIdentifier, java.lang.String[] tableName) throws java.rmi.RemoteException, ErrorResponse {
       return null;
    }
    
    /**
     * description and url fill the interface's registryType and registryAddress slots.
     */
    public void registPublishingRegistryAddress(java.lang.String name, java.lang.String identifier, java.lang.String description, java.lang.String url) throws java.rmi.RemoteException, ErrorResponse {
    }

    /**
     * url here occupies the interface's identifier slot.
     */
    public void removePublishingRegistryAddress(java.lang.String url) throws java.rmi.RemoteException, ErrorResponse {
    }

    public void reloadDatabase() throws java.rmi.RemoteException, ErrorResponse {
    }
}
