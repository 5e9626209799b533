/*
 * Client-side JAX-RPC service contract that gives the portal port's address and stubs for the
 * stored address or a given URL.
 */
package jp.ac.calronor.jvo.infra.wsdl.jc.v1_0;

public interface PortalInterfaceService extends javax.xml.rpc.Service {
    public String getJVOPortalPortAddress();

    public JVOPortalPortType getJVOPortalPort() throws javax.xml.rpc.ServiceException;

    public JVOPortalPortType getJVOPortalPort(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
