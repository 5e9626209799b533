package jp.ac.calronor.jvo.infra.wsdl.vospace.v1_15;

/**
 * JAX-RPC endpoint interface of a VOSpace service.
 */
public interface VOSpacePortType extends java.rmi.Remote {

    /**
     * Creates the node at the URI it names; the holder then holds the node as the service
     * created it.
     */
    public void createNode(jp.ac.calronor.jvo.infra.wsdl.vospace.v1_15.holders.NodeTypeHolder node) throws java.rmi.RemoteException;
}
