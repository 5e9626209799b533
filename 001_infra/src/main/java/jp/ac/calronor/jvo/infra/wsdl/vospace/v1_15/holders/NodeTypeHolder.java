/*
 * JAX-RPC holder that carries a NodeType into or out of a remote call through its public value
 * field, which is null until set.
 */
package jp.ac.calronor.jvo.infra.wsdl.vospace.v1_15.holders;

public final class NodeTypeHolder implements javax.xml.rpc.holders.Holder {
    public jp.ac.calronor.jvo.infra.wsdl.vospace.v1_15.NodeType value;

    public NodeTypeHolder() {
    }

    public NodeTypeHolder(jp.ac.calronor.jvo.infra.wsdl.vospace.v1_15.NodeType value) {
        this.value = value;
    }

}
