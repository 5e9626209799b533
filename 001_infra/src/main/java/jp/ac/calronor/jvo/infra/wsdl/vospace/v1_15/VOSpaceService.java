/*
 * Service view of a VOSpace port: its default address, and a VOSpacePortType proxy at that address
 * or at a given URL, with lookup failures reported as ServiceException.
 */
package jp.ac.calronor.jvo.infra.wsdl.vospace.v1_15;

/**
 * JAX-RPC Service view of a VOSpace, implemented by VOSpaceServiceLocator.
 */
public interface VOSpaceService extends javax.xml.rpc.Service {
    public java.lang.String getVOSpacePortAddress();

    public jp.ac.calronor.jvo.infra.wsdl.vospace.v1_15.VOSpacePortType getVOSpacePort() throws javax.xml.rpc.ServiceException;

    public jp.ac.calronor.jvo.infra.wsdl.vospace.v1_15.VOSpacePortType getVOSpacePort(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
