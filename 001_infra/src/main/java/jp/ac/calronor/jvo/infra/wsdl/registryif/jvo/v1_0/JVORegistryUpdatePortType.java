/*
 * Declares the registry update SOAP operations as a java.rmi.Remote interface. Operations taking
 * resource data or identifiers return a String, the publishing-registry entry operations and
 * reloadDatabase return nothing, and every failure surfaces as RemoteException or the registryif
 * ErrorResponse. JVORegistryUpdateSOAPImpl implements it.
 */
package jp.ac.calronor.jvo.infra.wsdl.registryif.jvo.v1_0;

import jp.ac.calronor.jvo.infra.wsdl.registryif.v1_0.ErrorResponse;

public interface JVORegistryUpdatePortType extends java.rmi.Remote {

    public java.lang.String registResource(java.lang.String registerData) throws java.rmi.RemoteException, ErrorResponse;

    public java.lang.String removeResource(java.lang.String identifier) throws java.rmi.RemoteException, ErrorResponse;

    public java.lang.String harvestMetaDataAll() throws java.rmi.RemoteException, ErrorResponse;
    
    public java.lang.String harvestMetaData(java.lang.String identifier) throws java.rmi.RemoteException, ErrorResponse;

    public java.lang.String harvestDBMetaData(java.lang.String dbIdentifier, java.lang.String[] requests) throws java.rmi.RemoteException, ErrorResponse;

    /**
     * All four parameters are Strings, so the compiler cannot catch a misordered call; the order
     * is name, identifier, type, then address.
     */
    public void registPublishingRegistryAddress(java.lang.String registryName, java.lang.String registryIdentifier, java.lang.String registryType, java.lang.String registryAddress) throws java.rmi.RemoteException, ErrorResponse;
    
    public void removePublishingRegistryAddress(java.lang.String identifier) throws java.rmi.RemoteException, ErrorResponse;

    public void reloadDatabase() throws java.rmi.RemoteException, ErrorResponse;

}
